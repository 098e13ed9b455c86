/*
 * City picker. It shows the city passed in the "city" extra and reads city.json from assets on a
 * worker thread. The data is parsed with CityListUtils, and the list adapter is installed on the
 * UI thread. Touching a side-bar letter scrolls to that letter's first row, and typing filters the
 * rows. Tapping a row returns its first value as "city" with RESULT_OK and finishes. The cancel
 * text finishes without setting a result.
 */
package com.dorvobex.user.ui.change_position;

import android.app.Activity;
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

import com.dorvobex.user.R;
import com.dorvobex.user.model.ValueHolder;
import com.dorvobex.user.ui.adapter.CityListAdapter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.CityListUtils;
import com.dorvobex.user.view.ClearEditText;
import com.dorvobex.user.view.SideBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ChangePositionActivity extends BaseActivity<ChangePositionView, ChangePositionPresenter> implements ChangePositionView {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.activity_change_position)
    LinearLayout activityChangePosition;
    @BindView(R.id.lv_contact)
    ListView sortListView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    @BindView(R.id.et_input)
    ClearEditText etInput;

    private CityListAdapter adapter;
    /**
     * The full city list. The worker thread replaces it with the parsed result, and the filter
     * always reads it as the unfiltered source.
     */
    private List<ValueHolder> cities;


    @Override
    public ChangePositionPresenter createPresenter() {
        return new ChangePositionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_position;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @Override
    protected void initData() {
        // Starts empty so it is never null before the worker thread finishes.
        cities = new ArrayList<>();
        String city = getIntent().getStringExtra("city");
        tvCityName.setText(city);
        setupListeners();
        loadCityData();
    }

    protected void loadCityData() {
        // Reading and parsing run off the main thread; only creating the adapter goes back to the
        // UI thread, because views must be touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuffer stringBuffer = new StringBuffer();


                    InputStream is = activity.getAssets().open("city.json");
                    int size = is.available();


                    byte[] buffer = new byte[size];


                    is.read(buffer);


                    is.close();
                    // The asset bytes are decoded as UTF-8.
                    String str = new String(buffer, "utf-8");


                    // The file's top level must be a JSON array. Otherwise a JSONException is
                    // logged, no adapter is set, and the letter jumps and filtering do nothing.
                    final JSONArray jsonData = new JSONArray(str);
                    cities = CityListUtils.parseCityList(jsonData);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty parse result also leaves the list without an
                            // adapter.
                            if (cities != null && cities.size() > 0) {
                                adapter = new CityListAdapter(activity, cities);
                                sortListView.setAdapter(adapter);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("CityLoader", "JSONException:" + e.toString());
                } catch (IOException e) {
                    Log.i("CityLoader", "IOException:" + e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void setupListeners() {
        //个性化字母检索
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.LetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    //通过初始字母获取该字母初次出现的列表位置
                    final int position = adapter.getPositionForSection(s.charAt(0));
                    //滑动到指定列表位置
                    if (position != -1) {
                        sortListView.setSelection(position);
                    }
                }
            }
        });

        etInput.setOnTextChangeListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                if (adapter != null) {
                    // The adapter's rows are rebuilt from the full list and the typed text, and
                    // then the list is redrawn.
                    CityListUtils.filterCities(adapter, cities, text);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's city, from the adapter's list, which a filter may have narrowed.
                ValueHolder holder = (ValueHolder) parent.getItemAtPosition(position);
                // Shows the first and third values joined by "-".
                Toast.makeText(activity, holder.getFirstValue() + "-" + holder.getThirdValue(), Toast.LENGTH_SHORT).show();
                // The launching intent is reused as the result, so its other extras go back as
                // well, with "city" replaced by the chosen value.
                Intent intent = getIntent();
                intent.putExtra("city", holder.getFirstValue());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_city_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_city_name:
                // Tapping the current city name does nothing.
                break;
        }
    }
}
