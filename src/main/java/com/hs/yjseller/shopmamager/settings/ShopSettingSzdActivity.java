/*
 * Lets the user set the shop's location. The wheels fill provinceStr, cityStr and districtStr, the
 * edit box holds the street, and saving sends all four through ShopRestUsage.editLocation. The
 * shop read and updated is the application-wide instance from VkerApplication, so a successful
 * save changes what getShop returns elsewhere. For 北京, 上海, 天津 and 重庆, the wheel's second level is
 * stored as the district and the city stays empty. The two update methods switch the save button
 * to its active background only when both the location text and the street are non-empty.
 */
package com.hs.yjseller.shopmamager.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.AllCityDataUtil;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.LocationUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置-所在地
 */
public class ShopSettingSzdActivity extends BaseActivity {
    // 设置所在地任务ID
    private final int SET_LOCATION_TASK_ID = 1001;
    // 定位任务ID
    private final int BD_LOCATION_TASK_ID = 1002;

    // 头部控件
    TextView common_toplayout_left;
    TextView common_toplayout_right;
    TextView common_toplayout_title;

    // 省市区控件
    TextView setting_dz_txt;
    EditText setting_dz_edit;
    Button saveBtn;
    WheelView provinceWheelView;
    WheelView cityWheelView;

    private LinearLayout szdLayout;

    // 店铺基本信息实体类
    private Shop shop;

    /**
     * 列具体-省
     */
    String provinceStr;
    /**
     * 列具体-市
     */
    String cityStr;
    /**
     * 列具体-区
     */
    String districtStr;
    /**
     * 列具体-街道
     */
    String streetStr;

    /**
     * Views must be bound before initUI, which reads and fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopmanager_setting_szd);
        findViewById();
        initUI();
    }

    /**
     * Binds the views and routes clicks on save, back and the locate row to this activity's
     * onClick.
     */
    private void findViewById() {
        common_toplayout_left = (TextView) findViewById(R.id.common_toplayout_left);
        common_toplayout_right = (TextView) findViewById(R.id.common_toplayout_right);
        common_toplayout_title = (TextView) findViewById(R.id.common_toplayout_title);
        setting_dz_txt = (TextView) findViewById(R.id.setting_dz_txt);
        setting_dz_edit = (EditText) findViewById(R.id.setting_dz_edit);
        saveBtn = (Button) findViewById(R.id.save_menu);
        provinceWheelView = (WheelView) findViewById(R.id.whell_province);
        cityWheelView = (WheelView) findViewById(R.id.whell_city);
        szdLayout = (LinearLayout) findViewById(R.id.setting_location_btn_layout);
        saveBtn.setOnClickListener(this);
        common_toplayout_left.setOnClickListener(this);
        szdLayout.setOnClickListener(this);
    }

    /**
     * Loads the shared shop, sets up both wheels, and shows the stored location and street.
     * mTextWatcher is already set here because field initializers run before onCreate.
     */
    @Override
    public void initUI() {
        shop = VkerApplication.getInstance().getShop();

        common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back), null, null, null);
        common_toplayout_title.setText("所在地");

        provinceWheelView.setTextSize(13);
        cityWheelView.setTextSize(13);

        setting_dz_edit.addTextChangedListener(mTextWatcher);

        // The wheels start at their first items; nothing in initUI moves them to the stored
        // location.
        initProvinces();

        provinceStr = shop.getProvince();//省
        cityStr = shop.getCity();//市
        districtStr = shop.getArea();//区
        streetStr = shop.getStreet_address();//街道
        if (!Util.isEmpty(provinceStr)) {
            // For these four names only city and district are shown. For example, "徐汇" under 上海
            // shows as "上海 徐汇" when the city is 上海, while other provinces show all three parts.
            if (provinceStr.equals("北京") || provinceStr.equals("上海") || provinceStr.equals("天津") || provinceStr.equals("重庆")) {
                setting_dz_txt.setText(cityStr + " " + districtStr);
            } else {
                setting_dz_txt.setText(provinceStr + " " + cityStr + " " + districtStr);
            }
        }
        setting_dz_edit.setText(streetStr);
        // Moves the cursor to the end of the street text so typing continues after it.
        setting_dz_edit.setSelection(setting_dz_edit.getText().length());
    }

    /**
     * Acts only on SET_LOCATION_TASK_ID, but the progress dialog is dismissed for every task id.
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case SET_LOCATION_TASK_ID: {
                if (msg.getIsSuccess()) {//成功
                    // Values are copied into the shared shop only after the server confirms. A
                    // failed save leaves the shop unchanged and keeps the screen open.
                    shop.setProvince(provinceStr);
                    shop.setCity(cityStr);
                    shop.setArea(districtStr);
                    shop.setStreet_address(streetStr);
                    ToastUtil.showCenterForBusiness(ShopSettingSzdActivity.this, "设置成功");
                    finish();
                } else {
                    ToastUtil.showCenter(ShopSettingSzdActivity.this, "设置失败");
                }
            }
            break;
        }
        dismissProgressDialog();
    }

    /**
     * 初始化省市区
     */
    private void initProvinces() {
        // Fills the province wheel and gives the second wheel the area list of the first
        // province's first city. An empty list falls back to a new ArrayList, so get(0) is never
        // called on it.
        List<ProvinceCity> proviceList;
        List<ProvinceCity> cityList;
        List<ProvinceCity> areaList;
        proviceList = AllCityDataUtil.getProviceList();
        if (proviceList.size() != 0) {
            cityList = AllCityDataUtil.getCityList(proviceList.get(0).getKey());
        } else {
            cityList = new ArrayList<>();
        }
        if (cityList.size() != 0) {
            areaList = AllCityDataUtil.getAreaList(cityList.get(0).getKey());
        } else {
            areaList = new ArrayList<>();
        }
        provinceWheelView.setAdapter(new ProviceCityWhellAdapter(proviceList));
        cityWheelView.setAdapter(new ProviceCityWhellAdapter(areaList));

        provinceWheelView.addChangingListener(proviceWheelChangedListener);
        cityWheelView.addChangingListener(cityWheelChangedListener);
    }

    /**
     * Created at construction, so both listeners exist before initProvinces attaches them.
     */
    private ProvinceWheelChangedListener proviceWheelChangedListener = new ProvinceWheelChangedListener(this);

    private CityWheelChangedListener cityWheelChangedListener = new CityWheelChangedListener(this);

    /**
     * 通过省市区滚轮进行更新地址
     */
    public void updateTextViewByWhell() {
        // Rebuilds the location from the wheels' current items. All three strings are cleared
        // first, so a city or district from an earlier pick never survives a change.
        ProviceCityWhellAdapter provinceAdapter = (ProviceCityWhellAdapter) provinceWheelView.getAdapter();
        ProviceCityWhellAdapter cityAdapter = (ProviceCityWhellAdapter) cityWheelView.getAdapter();
        provinceStr = "";
        cityStr = "";
        districtStr = "";
        ProvinceCity provinceItem = provinceAdapter.getItemObject(provinceWheelView.getCurrentItem());
        ProvinceCity cityItem = cityAdapter.getItemObject(cityWheelView.getCurrentItem());

        // A null item leaves its string empty, which saveBtn then rejects with a toast.
        if (provinceItem != null) {
            provinceStr = provinceItem.getName();
        }
        if (cityItem != null) {
            // Example: province 北京 with second-wheel item X gives cityStr "" and districtStr "X",
            // shown as "北京  X" (two spaces from the empty city). For other provinces the item
            // becomes cityStr and districtStr stays empty.
            if (provinceStr.equals("北京") || provinceStr.equals("上海") || provinceStr.equals("天津") || provinceStr.equals("重庆")) {
                districtStr = cityItem.getName();
            } else {
                cityStr = cityItem.getName();
            }
        }
        setting_dz_txt.setText(provinceStr + " " + cityStr + " " + districtStr);
        if (setting_dz_txt.getText().length() > 0 && setting_dz_edit.getText().length() > 0) {//所在地 && 地址
            saveBtn.setBackgroundResource(R.drawable.login_loading_btn_bg);
        }
    }

    /**
     * 通过定位内容进行更新地址
     */
    public void updateTextViewByLocation() {
        // Shows whatever the four strings currently hold, using the same municipality rule as
        // initUI. An empty province leaves the location text unchanged.
        if (!Util.isEmpty(provinceStr)) {
            if (provinceStr.equals("北京") || provinceStr.equals("上海") || provinceStr.equals("天津") || provinceStr.equals("重庆")) {
                setting_dz_txt.setText(cityStr + " " + districtStr);
            } else {
                setting_dz_txt.setText(provinceStr + " " + cityStr + " " + districtStr);
            }
        }
        // The stored street replaces whatever the user had typed.
        setting_dz_edit.setText(streetStr);//街道
        setting_dz_edit.setSelection(setting_dz_edit.getText().length());
        if (setting_dz_txt.getText().length() > 0 && setting_dz_edit.getText().length() > 0) {
            saveBtn.setBackgroundResource(R.drawable.login_loading_btn_bg);
        }
    }

    SaveButtonCheckRunnable saveButtonCheckRunnable = new SaveButtonCheckRunnable(this);

    Handler handler = new ShopSettingSzdHandler(this);

    /**
     * Attached to the street edit box in initUI.
     */
    TextWatcher mTextWatcher = new AddressTextWatcher(this);

    final void showSendTipDialog(String msg) {
        // One-button dialog titled 定位, with LocationDialogCallback passed as its callback.
        D.show(this, "定位", msg, "知道了", new LocationDialogCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.setting_location_btn_layout:
                setting_location_btn_layout();
                break;
            case R.id.save_menu:
                saveBtn();
                break;
            case R.id.common_toplayout_left:
                common_toplayout_left();
                break;
            default:
                break;
        }
    }

    public void setting_location_btn_layout() {
        initLBS();
    }

    /**
     * Reads the street at save time, then checks in order: province, then city or district (either
     * one is enough, matching the municipality rule), then street. Example: province set but city
     * and district both empty shows "请设置所在市/区" and sends nothing.
     */
    public void saveBtn() {
        streetStr = setting_dz_edit.getText().toString();//街道
        if (provinceStr.isEmpty()) {
            ToastUtil.showCenterForBusiness(this, "请设置所在省");
        } else if (cityStr.isEmpty() && districtStr.isEmpty()) {
            ToastUtil.showCenterForBusiness(this, "请设置所在市/区");
        } else if (streetStr.isEmpty()) {
            ToastUtil.showCenterForBusiness(this, "请填写详细地址");
        } else {
            showProgressDialog();
            // refreshUI matches this id to apply the saved values.
            ShopRestUsage.editLocation(SET_LOCATION_TASK_ID, getIdentification(), this, provinceStr, cityStr, districtStr, streetStr);
        }
    }

    void common_toplayout_left() {
        back();
    }

    /**
     * Always returns RESULT_OK with an empty intent, whether or not anything was saved.
     */
    private void back() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes the back key-down so the default back handling does not also run. Key-up and
        // other keys go to normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 开始定位
     */
    private void initLBS() {
        // Starts a location request whose result goes to LocationResultCallback.
        LocationUtil.getInstace(this).startLocation(new LocationResultCallback(this));
    }

}
