// Stand-in for the support library's LinearLayoutManager.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    int orientation;
    boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /**
     * Any int is kept here; the support library throws IllegalArgumentException for values other
     * than HORIZONTAL and VERTICAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

}
