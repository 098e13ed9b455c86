// Stand-in for the support library's RecyclerView: a LinearLayout that makes, binds and shows one row per item (no recycling, no scrolling).
package android.support.v7.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LinearLayoutManager layout;
    private final ItemAnimator itemAnimator = new DefaultItemAnimator();
    private List<ViewHolder> holders = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rows = this::layoutRows;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
        requestRows();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        holders = new ArrayList<>();
        requestRows();
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    /** Every row is kept anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Every row is kept anyway. */
    public void setItemViewCacheSize(int size) {
    }

    /** Rows are laid out on the main looper's next turn, as a layout pass would. */
    void requestRows() {
        handler.removeCallbacks(rows);
        handler.post(rows);
    }

    /** One row per item: the holder at the same position is re-bound if its view type still fits. */
    @SuppressWarnings("unchecked")
    private void layoutRows() {
        removeAllViews();
        List<ViewHolder> kept = holders;
        holders = new ArrayList<>();
        if (adapter == null || layout == null) {
            return;
        }
        int span = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
        // A grid is always stacked in vertical rows, even after setOrientation(HORIZONTAL); in the
        // support library a horizontal grid fills columns of spanCount items instead.
        setOrientation(span > 1 ? VERTICAL : layout.orientation);
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < kept.size() && kept.get(i).viewType == type ? kept.get(i) : adapter.onCreateViewHolder(this, type);
            holder.viewType = type;
            holder.position = i;
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            if (span == 1) {
                addView(item, layout.reverseLayout ? 0 : -1);
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LayoutParams params = item.getLayoutParams() == null ? new LayoutParams(0, LayoutParams.WRAP_CONTENT) : generateLayoutParams(item.getLayoutParams());
            params.width = 0;
            params.weight = 1;
            row.addView(item, params);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (view != null) {
                view.requestRows();
            }
        }

        /** The rows are re-bound. */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * This returns the position of the last bind, even while a notifyDataSetChanged is still
         * pending; the support library returns NO_POSITION (-1) until the next layout.
         */
        public final int getAdapterPosition() {
            return position;
        }

        /** Rows are never recycled here. */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    public abstract static class ItemAnimator {
    }
}
