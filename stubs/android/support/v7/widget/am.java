// Stand-in for the support library's default item animator under its obfuscated name am; RecyclerView here runs no animations.
package android.support.v7.widget;

public class am extends SimpleItemAnimator {

    /** setSupportsChangeAnimations(supportsChangeAnimations). */
    public void a(boolean supportsChangeAnimations) {
        setSupportsChangeAnimations(supportsChangeAnimations);
    }
}
