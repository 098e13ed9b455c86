/*
 * Plain RecyclerView adapter for editing an order's type lines. Each row shows an image, a name
 * and a unit price inside a SwipeMenuLayout. Its add, update and delete buttons call the listeners
 * supplied to the constructor. setItems replaces the list and redraws every row, and getItemCount
 * treats a null list as empty. After a button's listener runs, the swipe menu closes so the row
 * slides back.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.UpdateOrderBean;

import java.util.List;

public class UpdateOrderAdapter extends RecyclerView.Adapter<UpdateOrderAdapter.UpdateOrderViewHolder> {

    /**
     * Holds the caller's list reference. Changes made to that list show only after setItems or a
     * notify call.
     */
    private List<UpdateOrderBean> items;
    /**
     * Any of the three listeners may be null. The matching button then does nothing and its menu
     * stays open.
     */
    private OnAddListener onAddListener;
    private OnUpdateListener onUpdateListener;
    private OnDeleteListener onDeleteListener;
    private Context context;
    private String filterText = "";

    public UpdateOrderAdapter(Context context, List<UpdateOrderBean> items, OnAddListener onAddListener, OnUpdateListener updateListener, OnDeleteListener onDeleteListener) {
        this.context = context;
        this.items = items;
        this.onAddListener = onAddListener;
        this.onUpdateListener = updateListener;
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Swaps in the new list and rebinds every row without computing a diff.
     */
    public void setItems(List<UpdateOrderBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public UpdateOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but does not attach, so the row gets the parent's layout params
        // and RecyclerView adds it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_update_order_layout, parent, false);
        return new UpdateOrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final UpdateOrderViewHolder holder, final int position) {
        // position comes from RecyclerView and is below getItemCount, so items is non-null here.
        UpdateOrderBean item = items.get(position);

        Glide.with(context)
                .load(item.getRrtImgUrl())
                .placeholder(R.mipmap.ic_zhijin)
                .into(holder.iconView);

        holder.nameText.setText(item.getTypeName());
        // Shows the unit price as price, then "元/", then unit, for example "2.5元/" followed by the
        // unit.
        holder.contentText.setText(item.getPrice() + "元/" + item.getUnit());

        // New listeners are set on every bind, replacing those from the item this reused holder
        // showed before.
        holder.addText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != onAddListener) {
                    // Passes the position captured when the row was bound, and the caller uses it
                    // to index its own list.
                    onAddListener.onAdd(v, position);
                    // quickClose runs only after a listener is present and has been called.
                    holder.swipeMenuLayout.quickClose();
                }
            }
        });

        holder.updateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != onUpdateListener) {
                    onUpdateListener.onUpdate(v, position);
                    holder.swipeMenuLayout.quickClose();
                }

            }
        });

        holder.deleteText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != onDeleteListener) {
                    onDeleteListener.onDelete(v, position);
                    holder.swipeMenuLayout.quickClose();
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads from a null list.
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
     */
    class UpdateOrderViewHolder extends RecyclerView.ViewHolder {

        private final TextView contentText;
        private final TextView nameText;
        private final TextView addText;
        private final TextView updateText;
        private final TextView deleteText;
        private final ImageView iconView;
        private final SwipeMenuLayout swipeMenuLayout;

        public UpdateOrderViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            addText = (TextView) itemView.findViewById(R.id.tv_add);
            updateText = (TextView) itemView.findViewById(R.id.tv_update);
            deleteText = (TextView) itemView.findViewById(R.id.tv_delect);
            iconView = (ImageView) itemView.findViewById(R.id.iv_item_i);
            swipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeMenuLayout);
        }
    }

    /**
     * Callback types for the three swipe-menu buttons. Each receives the tapped view and the bound
     * position.
     */
    public interface OnAddListener {
        void onAdd(View view, int position);
    }

    public interface OnUpdateListener {
        void onUpdate(View view, int position);
    }

    public interface OnDeleteListener {
        void onDelete(View view, int position);
    }

}
