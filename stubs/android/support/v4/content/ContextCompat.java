// Stand-in for the support library's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        // This calls Context.getColor directly, which exists only from API 23; the support library
        // also serves older API levels through the resources.
        return context.getColor(id);
    }
}
