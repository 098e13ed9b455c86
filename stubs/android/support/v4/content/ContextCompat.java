// Stand-in for the support library's ContextCompat (obfuscated member names).
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /** getColor(context, colorRes). */
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
