// Stand-in for the support library's AppCompatActivity: a FragmentActivity (the layouts carry their own title bars).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
