/*
 * Connects a RecoveryActivity to its layout. The constructor looks up each view under source by
 * id, stores it in the matching activity field, and attaches debounced click listeners that all
 * forward to target.onViewClicked. The eight clickable views are also kept in this object's own
 * fields, so unbind can still detach their listeners after it has cleared the activity's fields.
 * Construction therefore needs the layout to be inflated already. unbind may run only once, and
 * afterwards every bound activity field is null.
 */
package com.dorvobex.user.ui.garbage_type;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvobex.user.R;

public class RecoveryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private RecoveryActivity target;

    /**
     * Clickable views are kept apart from the activity's fields so that unbind can remove their
     * listeners independently.
     */
    private View viewBackView;
    private View viewLlAddress;
    private View viewTvAddAddress;
    private View viewLlSelectTime;
    private View viewTvNumber;
    private View viewRlCard;
    private View viewIvCard;
    private View viewTvOrderNow;

    public RecoveryActivity_ViewBinding(final RecoveryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the given description, when
        // the id is missing under source or the view has another type. A layout that drops or
        // retypes one of these ids therefore fails at bind time rather than later.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        // Clickable views are fetched as plain View, cast separately for the activity field, and
        // then saved here for listener removal.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
        target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", LinearLayout.class);
        viewBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap calls onViewClicked once. The same handler receives every
        // bound click, with v being the view that was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvAddAddressTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_address_txt, "field 'tvAddAddressTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
        target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
        viewTvAddAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNumberTxt = Utils.findRequiredViewAsType(source, R.id.tv_number_txt, "field 'tvNumberTxt'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTopBq = Utils.findRequiredViewAsType(source, R.id.tv_top_bq, "field 'tvTopBq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
        target.tvT = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tvT'", TextView.class);
        target.tvTohomeTime = Utils.findRequiredViewAsType(source, R.id.tv_tohome_time, "field 'tvTohomeTime'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onViewClicked'");
        target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
        viewLlSelectTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field names and ids cross over here: rcvRecoveryType takes rcv_item and rcvTypeItem
        // takes rcv_type, so renaming either id must keep these pairings.
        target.rcvRecoveryType = Utils.findRequiredViewAsType(source, R.id.rcv_item, "field 'rcvRecoveryType'", RecyclerView.class);
        target.rcvTypeItem = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcvTypeItem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
        target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        viewTvNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivCard and rlCard are bound to separate listeners, and each passes its own view as v to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
        target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
        viewIvCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onViewClicked'");
        target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
        viewRlCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_now, "field 'tvOrderNow' and method 'onViewClicked'");
        target.tvOrderNow = Utils.castView(view, R.id.tv_order_now, "field 'tvOrderNow'", TextView.class);
        viewTvOrderNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are bound without listeners and are only stored in the activity.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.activityRecovery = Utils.findRequiredViewAsType(source, R.id.activity_recovery, "field 'activityRecovery'", LinearLayout.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Target is copied to a local so the field can be nulled first, before the activity's
        // fields are cleared.
        RecoveryActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, so any code in the activity that reads
        // these fields after unbind sees null.
        target.titleTxt = null;
        target.backView = null;
        target.tvRight = null;
        target.llTop = null;
        target.tvAddAddressTxt = null;
        target.tvAddAddress = null;
        target.tvNumberTxt = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvTopBq = null;
        target.llAddress = null;
        target.llAddAddress = null;
        target.tvT = null;
        target.tvTohomeTime = null;
        target.tvSelectTime = null;
        target.llSelectTime = null;
        target.rcvRecoveryType = null;
        target.rcvTypeItem = null;
        target.tvNumber = null;
        target.ivCard = null;
        target.rlCard = null;
        target.tvOrderNow = null;
        target.tvNoData = null;
        target.activityRecovery = null;
        target.llData = null;
        target.rlBottom = null;

        // Removing each listener stops later clicks from reaching the activity, and nulling the
        // saved view releases it from this object.
        viewBackView.setOnClickListener(null);
        viewBackView = null;
        viewTvAddAddress.setOnClickListener(null);
        viewTvAddAddress = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewLlSelectTime.setOnClickListener(null);
        viewLlSelectTime = null;
        viewTvNumber.setOnClickListener(null);
        viewTvNumber = null;
        viewIvCard.setOnClickListener(null);
        viewIvCard = null;
        viewRlCard.setOnClickListener(null);
        viewRlCard = null;
        viewTvOrderNow.setOnClickListener(null);
        viewTvOrderNow = null;
    }
}
