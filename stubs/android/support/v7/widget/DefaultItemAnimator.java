// Stand-in for the support library's DefaultItemAnimator; RecyclerView here runs no animations.
package android.support.v7.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
