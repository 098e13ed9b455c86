/*
 * Edits the recovery-type lines of an existing order. The launching Intent supplies the order's
 * numbers, its area code and its original lines (orderBeans), which the list shows first. The
 * presenter then loads the area's categories, and showRecoveryList builds groups of subtypes,
 * ticking those the order already has. Confirming the bottom popup rebuilds the working list
 * updateBeans from every ticked subtype and sets editing. Deleting a line, or unticking an
 * original subtype, records that line's id in deselectedIds. submitOrder sends the working list
 * and those ids, and a success reply broadcasts a refresh and closes the screen.
 */
package com.dorvobex.user.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.MyOrderUpdateItemBean;
import com.dorvobex.user.bean.OrderItemBean;
import com.dorvobex.user.bean.OrderTypeItemBean;
import com.dorvobex.user.bean.UpdateOrderBean;
import com.dorvobex.user.eventbus.OrderRefreshEvent;
import com.dorvobex.user.ui.adapter.ItemTypeAdapter;
import com.dorvobex.user.ui.adapter.OrderTypeSelectAdapter;
import com.dorvobex.user.ui.adapter.UpdateOrderAdapter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the adapter's add, delete and update listener, and as the view of
 * OrderRecoveryPresenter.
 */
public class UpdateOrderActivity extends BaseActivity implements UpdateOrderAdapter.OnAddListener, UpdateOrderAdapter.OnDeleteListener,UpdateOrderAdapter.OnUpdateListener, OrderRecoveryView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_comfire)
    TextView tvComfire;
    @BindView(R.id.activity_update_order)
    LinearLayout activityUpdateOrder;

    private String tag = "UpdateOrderActivity";
    private UpdateOrderAdapter adapter;
    private String raauNo;
    private String orderNo;
    private String areaCode;

    /**
     * The order's original lines from the Intent. This class only reads them, for ids and for tick
     * state.
     */
    private ArrayList<UpdateOrderBean> orderBeans;
    /**
     * Rebuilt on each submit as copies of the lines to send; refreshUpdateList also empties it.
     */
    private ArrayList<UpdateOrderBean> selectedBeans = new ArrayList<>();
    /**
     * The working list shown while editing. It is built from popup picks, or is a copy of
     * orderBeans until the popup is first confirmed.
     */
    private ArrayList<UpdateOrderBean> updateBeans = new ArrayList<>();
    private List<OrderItemBean> itemGroups = new ArrayList<>();
    private List<OrderTypeItemBean> typeItems = new ArrayList<>();
    private PopupWindow popupWindow;
    private ItemTypeAdapter itemAdapter;
    private OrderTypeSelectAdapter typeAdapter;
    private int selectedIndex = 0;
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Ids of original lines the user dropped, stored as both key and value, so a repeated put
     * changes nothing. submitOrder sends the values.
     */
    private Map<String,String> deselectedIds = new HashMap<>();
    private Map<String,UpdateOrderBean> beanById = new HashMap<>();
    /**
     * The id and rrtsNo pairs sent on submit, rebuilt each time.
     */
    private List<MyOrderUpdateItemBean> orderItems = new ArrayList<>();
    /**
     * Set once the popup is confirmed. From then on, submitOrder maps working lines back to
     * original lines by rrtsNo instead of filtering them by deselectedIds.
     */
    private boolean editing = false;


    @Override
    public BasePresenter createPresenter() {
        // initData and submitOrder cast the inherited presenter field back to
        // OrderRecoveryPresenter.
        return newPresenter();
    }

    public OrderRecoveryPresenter newPresenter() {
        return new OrderRecoveryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("修改订单");
        Intent intent = getIntent();
        raauNo = intent.getStringExtra("raauNo");
        orderNo = intent.getStringExtra("orderNo");
        areaCode = intent.getStringExtra("areaCode");
        // The OrderBean extra must be present: its size is logged right away, so a missing list
        // throws here.
        orderBeans = intent.getParcelableArrayListExtra("OrderBean");
        Log.e(tag, "initViews: " + orderBeans.size()+",raauNo= "+raauNo+",orderNo= "+orderNo );

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        rcvData.setLayoutManager(layoutManager);
        // The adapter starts on orderBeans itself. Later deletes and popup confirms hand it
        // updateBeans instead.
        adapter = new UpdateOrderAdapter(activity,orderBeans, this, this, this);
        rcvData.setAdapter(adapter);

        // The popup and its adapters are built now, on the itemGroups list object that
        // showRecoveryList fills later.
        initPopup();
    }

    @Override
    protected void initData() {
        // showRecoveryList, showUpdateResult and showError each hide this indicator again.
        showLoading();
        ((OrderRecoveryPresenter) presenter).loadRecoveryList(areaCode);

    }


    @OnClick({R.id.back_view, R.id.tv_comfire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_comfire:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // Clearing first keeps a second submit, e.g. after a failed update, from sending the
        // previous lists again.
        if (selectedIds.size()>0){
            selectedIds.clear();
        }

        if (orderItems.size()>0){
            orderItems.clear();
        }

        if (selectedBeans.size()>0){
            selectedBeans.clear();
        }

        // Before any popup confirm or delete, the working list is the order's own lines.
        if (!editing && updateBeans.isEmpty()){
            updateBeans = new ArrayList<>(orderBeans);
        }

        // Example with editing: originals A (id 11, R1) and B (id 12, R2), and the popup confirmed
        // with R1 and R3 ticked, so the working list holds R1 and R3 with empty ids. R1 matches A,
        // so a copy of A with id 11 is sent. R3 matches nothing and is sent with its empty id.
        for (int i=0;i<updateBeans.size();i++){
            UpdateOrderBean orderBean = updateBeans.get(i);
            String rrtsNo = orderBean.getRrtsNo();
            if (editing){

                boolean flag = false;
                // Every original line with the same rrtsNo is copied, not just the first.
                for (int j=0;j<orderBeans.size();j++){
                    UpdateOrderBean originalBean = orderBeans.get(j);
                    if (rrtsNo.equals(originalBean.getRrtsNo())){
                        UpdateOrderBean copyBean = copyBean(originalBean);
                        selectedBeans.add(copyBean);
                        flag = true;
                    }
                }

                if (!flag){
                    UpdateOrderBean copyBean = copyBean(orderBean);
                    selectedBeans.add(copyBean);
                }
            }else {
                // Before any popup confirm the working list holds the order's own lines, ids
                // included; a line unticked in the popup is left out, as its id is sent.
                if (!deselectedIds.containsKey(orderBean.getId())){
                    selectedBeans.add(copyBean(orderBean));
                }
            }
        }

        // Only the id and rrtsNo of each kept line go into the request.
        for (int j=0;j<selectedBeans.size();j++){
            UpdateOrderBean orderBean = selectedBeans.get(j);
            Log.e(tag, "onViewClicked ,rrts: "+orderBean.getRrtsNo()+",id= "+orderBean.getId()+",name="+orderBean.getTypeName() );
            orderItems.add(new MyOrderUpdateItemBean(orderBean.getId(),orderBean.getRrtsNo()));
        }

        // Dropped ids are sent whichever mode is active, in the map's iteration order.
        for (Map.Entry<String, String> member : deselectedIds.entrySet()) {
            selectedIds.add(member.getValue());
        }

        // A list with nothing kept is refused with a toast, and no request is made.
        if (orderItems.size() > 0) {
            showLoading();
            ((OrderRecoveryPresenter) presenter).updateRecoveryType(selectedIds, raauNo, orderNo, orderItems);
        }else {
            AppUtils.showToast(activity,"至少需要保留一个数据");
        }
    }

    private void showPopup() {

        // A popup already on screen is closed before it is shown again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Until showRecoveryList has added at least one group, the popup is not shown.
        if (itemGroups.size() <= 0) {
            AppUtils.showToast(activity, "暂无数据");
            return;
        }

        // The window behind is dimmed to half opacity until the dismiss listener restores it.
        AppUtils.setBackgroundAlpha(activity, 0.5f);
        popupWindow.showAtLocation(activityUpdateOrder, Gravity.BOTTOM, 0, 0);
        itemAdapter.setNewData(itemGroups);
        itemAdapter.notifyDataSetChanged();
        // typeItems may point to another list than the one the adapter was built with, so it is
        // handed over again.
        typeAdapter.setNewData(typeItems);
        typeAdapter.notifyDataSetChanged();
    }

    private void initPopup() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_update_order_layout, null);

        int screenHeight = AppUtils.getScreenHeight(activity);
        // The popup is full width and three quarters of the screen high, e.g. 1920 - 1920 / 4 =
        // 1440 pixels. The last argument makes it focusable.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - screenHeight / 4, true);

        popupWindow.setContentView(contentView);
        // rcv_item holds the horizontal row of groups, and rcv_type the vertical list of subtypes
        // for the chosen group.
        RecyclerView rvTypes = contentView.findViewById(R.id.rcv_item);
        RecyclerView rvItems = contentView.findViewById(R.id.rcv_type);
        TextView tvConfirm = contentView.findViewById(R.id.tv_comfire);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(manager.HORIZONTAL);

        rvTypes.setLayoutManager(manager);
        itemAdapter = new ItemTypeAdapter(activity, R.layout.adapter_item_type_layout, itemGroups);
        rvTypes.setAdapter(itemAdapter);
        rvTypes.setItemViewCacheSize(20);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        rvItems.setLayoutManager(layoutManager);

        for (int i=0;i<itemGroups.size();i++){
            OrderItemBean itemBean = itemGroups.get(i);
            if (itemBean.isSelect()){
                itemBean.setSelect(false);
            }
        }
        typeAdapter = new OrderTypeSelectAdapter(activity, R.layout.adapter_type_layout, typeItems);
        rvItems.setAdapter(typeAdapter);

        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    try {
                        // Exactly the tapped group ends up highlighted, and typeItems switches to
                        // that group's own subtype list. Ticks made earlier stay on the shared
                        // subtype objects when another group is shown.
                        for (int i = 0; i < itemGroups.size(); i++) {
                            OrderItemBean orderItemBean = itemGroups.get(i);
                            if (i == position) {
                                selectedIndex = position;
                                orderItemBean.setSelect(true);
                                typeItems = orderItemBean.getItemBeanList();
                            } else {
                                orderItemBean.setSelect(false);
                            }
                        }

                        itemAdapter.setNewData(itemGroups);
                        itemAdapter.notifyDataSetChanged();
                        typeAdapter.setNewData(typeItems);
                        typeAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    // Toggling changes the subtype object shared with itemGroups, which
                    // refreshUpdateList reads on confirm.
                    OrderTypeItemBean itemBean = typeItems.get(position);
                    boolean select = itemBean.isSelect();
                    String rrtsNo = itemBean.getRrtsNo();

                    if (select){
                        itemBean.setSelect(false);
                        // Unticking records the id of the first original line with this rrtsNo. A
                        // subtype the order never had matches nothing and records nothing.
                        for (int i=0;i<orderBeans.size();i++){

                            UpdateOrderBean originalBean = orderBeans.get(i);
                            String rrtsNo1 = originalBean.getRrtsNo();
                            String id = originalBean.getId();
                            if (rrtsNo.equals(rrtsNo1)){
                                deselectedIds.put(id,id);
                                break;
                            }
                        }
                    }else {
                        itemBean.setSelect(true);
                        // Ticking it again removes that id, so the line no longer counts as
                        // dropped.
                        for (int i=0;i<orderBeans.size();i++){
                            UpdateOrderBean originalBean = orderBeans.get(i);
                            String rrtsNo1 = originalBean.getRrtsNo();
                            String id = originalBean.getId();
                            if (rrtsNo.equals(rrtsNo1)){
                                deselectedIds.remove(id);
                                break;
                            }
                        }
                    }

                    typeAdapter.setNewData(typeItems);
                    typeAdapter.notifyDataSetChanged();

                }
            }
        });

        //响应dismiss事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismiss, including the one after confirm, restores full opacity.
                AppUtils.setBackgroundAlpha(activity, 1f);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is rebuilt before editing is set. Closing without confirm leaves both
                // unchanged, but ticks and deselectedIds changed in the popup stay.
                refreshUpdateList();
                editing = true;
                popupWindow.dismiss();
            }
        });
    }

    private void refreshUpdateList() {

        // Both lists are emptied before the rebuild. updateBeans is only ever a copy of orderBeans
        // or a rebuilt list, so orderBeans is untouched.
        if (updateBeans.size()>0){
            updateBeans.clear();
        }

        if (selectedBeans.size()>0){
            selectedBeans.clear();
        }

        // Every ticked subtype in every group becomes a line, in group order and then subtype
        // order.
        for (int i=0;i<itemGroups.size();i++) {
            OrderItemBean itemBean = itemGroups.get(i);
            List<OrderTypeItemBean> typeBeans = itemBean.getItemBeanList();
            for (int j = 0; j < typeBeans.size(); j++) {
                OrderTypeItemBean typeBean = typeBeans.get(j);
                boolean select = typeBean.isSelect();
                String rrtsNo = typeBean.getRrtsNo();

                if (select) {
                    String name = typeBean.getName();
                    String unit = typeBean.getUnit();
                    String price = typeBean.getPrice();
                    String imgUrl = typeBean.getImgUrl();
                    // Only the type name, unit, price, rrtsNo and image come from the subtype; the
                    // id and the other fields are empty strings. In editing mode, submitOrder
                    // recovers them by matching rrtsNo against orderBeans.
                    UpdateOrderBean updateBean = new UpdateOrderBean("", "", "", "", name, unit, price, "", "", "", "", rrtsNo, imgUrl, "");
                    updateBeans.add(updateBean);
                }
            }
        }

        adapter.setItems(updateBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies field by field through the 14-argument constructor, so the lines sent are new objects
     * apart from orderBeans and updateBeans.
     */
    private UpdateOrderBean copyBean(UpdateOrderBean source) {
        String id = source.getId();
        String rorNo = source.getRorNo();
        String raauNo = source.getRaauNo();
        String orderNo = source.getOrderNo();
        String typeName = source.getTypeName();
        String unit = source.getUnit();
        String price = source.getPrice();
        String weight = source.getWeight();
        String amount = source.getAmount();
        String cafNo = source.getCafNo();
        String linkUrl = source.getLinkUrl();
        String rrtsNo = source.getRrtsNo();
        String rrtImgUrl = source.getRrtImgUrl();
        String createTime = source.getCreateTime();

        return new UpdateOrderBean(id,rorNo,raauNo,orderNo,typeName,unit,price,weight,amount,cafNo,linkUrl,rrtsNo,rrtImgUrl,createTime);
    }

    @Override
    public void onAdd(View view, int position) {
        // Adding a line and updating a line both just open the category popup.
        showPopup();
    }

    /**
     * Before any popup confirm, the first delete makes updateBeans a copy of orderBeans, so the
     * removal below leaves orderBeans whole.
     */
    @Override
    public void onDelete(View view, int position) {
        if (!editing && updateBeans.isEmpty()){
           updateBeans = new ArrayList<>(orderBeans);
        }

        if (updateBeans.size()>0){

            // The last remaining line cannot be deleted; a toast is shown instead.
            if (updateBeans.size()==1){
                AppUtils.showToast(activity,"至少选择一个类型");
                return;
            }

            // Example: originals A (id 11, R1) and B (id 12, R2), and B is deleted before any
            // confirm. The id is 12, every R2 subtype is unticked, deselectedIds holds 12, and the
            // list keeps only A.
            UpdateOrderBean orderBean1 = updateBeans.get(position);
            String rrtsNo1 = orderBean1.getRrtsNo();
            String id = orderBean1.getId();
            // A line rebuilt by a popup confirm has no id; the order's own line of the type has it.
            for (int i=0;i<orderBeans.size();i++){
                if (rrtsNo1.equals(orderBeans.get(i).getRrtsNo())){
                    id = orderBeans.get(i).getId();
                }
            }

            // The same rrtsNo is unticked in every group it appears in, so the popup agrees with
            // the list.
            for (int i=0;i<itemGroups.size();i++){
                OrderItemBean itemBean = itemGroups.get(i);
                List<OrderTypeItemBean> typeBeans = itemBean.getItemBeanList();
                for (int j=0;j<typeBeans.size();j++){
                    OrderTypeItemBean typeBean = typeBeans.get(j);
                    String rrtsNo = typeBean.getRrtsNo();
                    if (rrtsNo.equals(rrtsNo1)){
                        typeBean.setSelect(false);
                        deselectedIds.put(id,id);
                    }
                }
            }

            // position indexes the list the adapter shows, which before a confirm has the same
            // order as the copy made above.
            updateBeans.remove(position);
            adapter.setItems(updateBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdate(View view, int position) {
        showPopup();
    }

    @Override
    public void showRecoveryList(JSONArray datas) {

        // A missing key or a wrong type aborts the parse. Groups already added stay, and the error
        // is only printed.
        try {
            hideLoading();
            int len = datas.length();

            // An empty reply keeps whatever groups were loaded before.
            if (len > 0) {

                // The list is cleared in place rather than replaced, because the group adapter was
                // built on this same list object.
                if (itemGroups != null) {
                    itemGroups.clear();
                }

                for (int i = 0; i < len; i++) {
                    JSONObject object = (JSONObject) datas.get(i);
                    String typeName = object.getString("typeName");
                    String rrtNo = object.getString("rrtNo");
                    String cafNo = object.getString("cafNo");
                    String imgUrl = object.getString("imgUrl");

                    JSONArray recovertTypeVo = object.getJSONArray("apiRecoveryTypeSubVo");
                    int len2 = recovertTypeVo.length();

                    List<OrderTypeItemBean> orderTypeItemBeans = new ArrayList<>();
                    if (len2 > 0) {
                        for (int j = 0; j < len2; j++) {
                            JSONObject object1 = (JSONObject) recovertTypeVo.get(j);
                            String rrtNo2 = object1.getString("rrtNo");
                            String rrtsNo = object1.getString("rrtsNo");
                            String typeName1 = object1.getString("typeName");
                            String price = object1.getString("price");
                            String unit = object1.getString("unit");
                            String remark = object1.getString("remark");

                            // A subtype starts ticked when any original line has its rrtsNo.
                            boolean isSelect = false;
                            for (int k=0;k<orderBeans.size();k++){
                                if (rrtsNo.equals(orderBeans.get(k).getRrtsNo())){
                                    isSelect = true;
                                }
                            }

                            OrderTypeItemBean bean = new OrderTypeItemBean(rrtNo2, rrtsNo, typeName1, remark, price, unit,isSelect);
                            // The group's image is copied to each subtype, and refreshUpdateList
                            // uses it for rebuilt lines.
                            bean.setImgUrl(imgUrl);
                            orderTypeItemBeans.add(bean);
                        }
                    }
                    // Only the first group (i == 0) starts highlighted.
                    itemGroups.add(new OrderItemBean(typeName, imgUrl, typeName, rrtNo, cafNo, i == 0, orderTypeItemBeans));
                }

                // The popup shows the first group's subtypes until another group is tapped.
                typeItems = itemGroups.get(0).getItemBeanList();

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showUpdateResult(String msg, String code) {
        hideLoading();
        AppUtils.showToast(activity,msg);

        // Only the code "0" counts as success: it posts an OrderRefreshEvent and closes the
        // screen. Any other code leaves the screen open for another try.
        if ("0".equals(code)){
            EventBus.getDefault().post(new OrderRefreshEvent("0","刷新数据"));
            finish();
        }
    }

    @Override
    public void showError(String msg, String code) {
        // A failure only hides the loading indicator and shows the message; the edits stay as they
        // are.
        hideLoading();
        AppUtils.showToast(activity,msg);
    }
}
