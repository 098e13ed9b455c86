// Stand-in for the support library's FragmentActivity: an Activity whose support fragment manager hands on to the framework's.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // Each call wraps the framework manager in a new object, whereas the support library
        // returns the same FragmentManager instance every time.
        return new FragmentManager(getFragmentManager());
    }
}
