/*
 * Shows a searchable, letter-indexed list of cities and returns the picked one to the screen that
 * started it. initData shows the current city from the "city" extra and wires up the side bar,
 * search box and list. loadCities then parses city.json from the assets on a worker thread and
 * installs the adapter on the UI thread. The adapter stays null until that load succeeds, and the
 * side-bar and search listeners check for it, so input before then is ignored. A row tap puts the
 * city's values into the launching intent and finishes with RESULT_OK; cancel finishes without a
 * result.
 */
package com.dorvobex.user.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvobex.user.R;
import com.dorvobex.user.model.ValueHolder;
import com.dorvobex.user.ui.adapter.CityListAdapter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.CityListUtils;
import com.dorvobex.user.view.ClearEditText;
import com.dorvobex.user.view.SideBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SelectCityActivity extends BaseActivity  implements SelectCityView{
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.activity_select_city)
    LinearLayout activitySelectCity;
    @BindView(R.id.lv_contact)
    ListView sortListView;
    private CityListAdapter cityAdapter;
    private List<ValueHolder> cityList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, which exposes the concrete SelectCityPresenter type.
        return newPresenter();
    }

    public SelectCityPresenter newPresenter() {
        return new SelectCityPresenter();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData() {
        // Starts as an empty list; loadCities later replaces it from the worker thread with the
        // parsed list.
        cityList = new ArrayList<ValueHolder>();
        Intent intent = getIntent();
        String city = intent.getStringExtra("city");
        // A missing extra gives null, which TextView shows as empty text.
        tvCity.setText(city);
        // Listeners are attached before loading so they are ready when data arrives; until then
        // their adapter checks make them no-ops.
        bindListeners();

        loadCities();

    }

    /**
     * 加载城市列表
     */
    protected void loadCities() {
        // The indicator is hidden in the UI-thread callback once parsing has finished.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuffer sb = new StringBuffer();
                    InputStream is = SelectCityActivity.this.getAssets().open("city.json");
                    // The whole asset is read into one buffer sized by available(), decoded as
                    // UTF-8, and parsed as a top-level JSON array.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    String text = new String(buffer, "utf-8");
                    is.close();
                    JSONArray provinceArray = new JSONArray(text);
                    cityList = CityListUtils.parseCityList(provinceArray);
                    // Creating and setting the adapter must happen on the UI thread, so only the
                    // reading and parsing stay on the worker; a null or empty result leaves the
                    // list without an adapter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (cityList != null && cityList.size() > 0) {
                                cityAdapter = new CityListAdapter(SelectCityActivity.this, cityList);
                                sortListView.setAdapter(cityAdapter);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // Parse and read errors are only logged, and no adapter is set.
                    e.printStackTrace();
                    Log.i("SelectCity","JSONException:"+e.toString());
                } catch (IOException e) {
                    Log.i("SelectCity","IOException:"+e.toString());
                    e.printStackTrace();
                }
            }

        }).start();

    }

    private void bindListeners() {

        // 设置右侧触摸监听
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.LetterChangeListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (cityAdapter != null) {
                    // 将所选字母转换成char类型
                    char sec = s.charAt(0);
                    // 该字母首次出现的位置，依据该位置可以定位到具体城市名
                    int position = cityAdapter.getPositionForSection(sec);
                    // Example: touching "B" gives 'B', and getPositionForSection returns the first
                    // row for that letter; when it returns -1 the list does not scroll.
                    if (position != -1) {
                        sortListView.setSelection(position);
                    }
                }
            }
        });
        // 输入过滤监听
        etInput.setOnTextChangeListener(new ClearEditText.OnTextChangeListener() {

            @Override
            public void onTextChange(String text) {
                if (cityAdapter != null) {
                    // The full cityList and the query go to CityListUtils along with the adapter;
                    // notifyDataSetChanged then redraws the visible rows.
                    CityListUtils.filterCities(cityAdapter, cityList, text);
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });
        // listview 点击事件
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // getItemAtPosition asks the adapter that is currently set, so the position is
                // read in the adapter's terms rather than as an index into cityList.
                ValueHolder city = (ValueHolder) parent.getItemAtPosition(position);
                // 显示点击的城市名
                Toast.makeText(SelectCityActivity.this, city.getFirstValue() + "-" + city.getThirdValue(),
                        Toast.LENGTH_SHORT).show();
                // The launching intent is reused as the result, so its original "city" extra is
                // overwritten with the chosen name. The first, third and fourth values become the
                // city, code and province extras.
                Intent intent = getIntent();
                intent.putExtra("city", city.getFirstValue());
                intent.putExtra("proviceStr", city.getFourthValue());//所属省的名字
                intent.putExtra("cCode", city.getThirdValue());//城市编号
                // setResult has to come before finish for the caller to receive it.
                SelectCityActivity.this.setResult(RESULT_OK,intent);
                SelectCityActivity.this.finish();

            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.dialog})
    public void onViewClicked(View view) {
        // Only tv_cancel has a case, and finishing without setResult leaves the caller with
        // RESULT_CANCELED. A click on dialog reaches this method but matches no case.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

}
