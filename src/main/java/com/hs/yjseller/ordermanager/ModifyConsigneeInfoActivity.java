/*
 * Lets the user edit an order's consignee name, phone, province/city/zone and detail address, then
 * returns the updated order to the caller. The order arrives as a serializable extra. onCreate
 * binds the views, attaches click listeners, then fills the inputs and the three region wheels
 * from the order. saveClick validates the inputs and sends them through
 * OrderRestUsage.editAddress. On success, refreshUI copies the same values into orderInfo and
 * finishes with RESULT_OK. Region strings come from the order while regionPicked is false and from
 * the wheel selections once it is true.
 */
package com.hs.yjseller.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.utils.AllCityDataUtil;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ClearEditTextView;
import com.hs.yjseller.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改收货人信息Activity
 */
public class ModifyConsigneeInfoActivity extends BaseActivity {
	/** orderInfo在Extra里的key */
	public final static String EXTRA_ORDER_INFO_KEY = "orderInfo";
	/**
	 * Tags the edit request so refreshUI can pick out its response from other task ids passed to
	 * the base class.
	 */
	private final int EDIT_ADDRESS_TASK_ID = 1001;// 修改收货地址的taskId

	protected TextView titleTxtView;
	protected ClearEditTextView receiverNameEditTxt;
	protected ClearEditTextView phoneEditTxt;
	protected TextView provinceCityTxtView;
	protected LinearLayout provincesLinLay;
	protected WheelView provinceWheelView, cityWheelView, zoneWheelView;
	protected ClearEditTextView addressDetailEditTxt;
	protected Button saveBtn;

	/**
	 * Read from the launching intent; initUI finishes the screen when it is null, and most later
	 * methods dereference it.
	 */
	protected OrderInfo orderInfo;
	/** 是否已滚动省市区选择 */
	boolean regionPicked = false;

	/**
	 * Both launchers store the order under EXTRA_ORDER_INFO_KEY, and the result intent in
	 * refreshUI uses the same key, so callers read the updated order back with that key on
	 * RESULT_OK.
	 */
	public static void startActivityForResult(Activity activity, int requestCode, OrderInfo orderInfo) {
		activity.startActivityForResult(new Intent(activity, ModifyConsigneeInfoActivity.class).putExtra(
				EXTRA_ORDER_INFO_KEY, orderInfo), requestCode);
	}

	public static void startActivityForResult(Fragment fragment, int requestCode, OrderInfo orderInfo) {
		fragment.startActivityForResult(new Intent(fragment.getActivity(), ModifyConsigneeInfoActivity.class).putExtra(
				EXTRA_ORDER_INFO_KEY, orderInfo), requestCode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// initProvinceCityData reads its province, city and zone lists from AllCityDataUtil, which
		// is cleared here when the screen is destroyed.
		AllCityDataUtil.clear();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_consignee_info);

		// Order matters: initUI uses titleTxtView and orderInfo, which initViewAndData assigns
		// first.
		initViewAndData();
		initOnClickListener();
		initUI();
	}

	private void initViewAndData() {
		titleTxtView = (TextView) findViewById(R.id.header_txt);

		receiverNameEditTxt = (ClearEditTextView) findViewById(R.id.receiver_name_edit_txt);
		phoneEditTxt = (ClearEditTextView) findViewById(R.id.receiver_phone_edit_txt);
		addressDetailEditTxt = (ClearEditTextView) findViewById(R.id.address_detail_edit_txt);
		provinceCityTxtView = (TextView) findViewById(R.id.address_txtview);
		provinceWheelView = (WheelView) findViewById(R.id.province_wheelview);
		cityWheelView = (WheelView) findViewById(R.id.city_wheelview);
		zoneWheelView = (WheelView) findViewById(R.id.zone_wheelview);
		provincesLinLay = (LinearLayout)findViewById(R.id.provinces_linlay);
		
		saveBtn = (Button) findViewById(R.id.save_btn);

		orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO_KEY);
	}

	private void initOnClickListener() {
		TextView address = (TextView) findViewById(R.id.address_txtview);
		address.setOnClickListener(new AddressClickListener(this));
		Button saveBtn = (Button) findViewById(R.id.save_btn);
		saveBtn.setOnClickListener(new SaveClickListener(this));
	}

	@Override
	public void initUI() {
		titleTxtView.setText("修改收货人信息");
		// finish() does not end this method, so the else branch is what keeps iniTxt and the wheel
		// setup from running on a null order.
		if (orderInfo == null) {
			ToastUtil.showCenter(this, "订单数据为空");
			finish();
		}else{
			iniTxt(); //初始化输入框
			initProvinceCityData();	 //初始化省市区数据
		}
	}

	@Override
	public void refreshUI(int taskId, MSG message) {
		super.refreshUI(taskId, message);
		switch (taskId) {
		case EDIT_ADDRESS_TASK_ID:// 修改收货地址
			// On failure nothing is copied and the screen stays open; the progress dialog is
			// dismissed below in every case.
			if(message.getIsSuccess()){
				ToastUtil.showCenterForBusiness(this, "修改成功");
				
				//更新orderInfo并返回数据
				orderInfo.setReceiver_name(receiverNameEditTxt.getText().toString());
				orderInfo.setReceiver_mobile(phoneEditTxt.getText().toString());
				orderInfo.setReceiver_province(getCurrProviceStr());
				orderInfo.setReceiver_city(getCurrCityStr());
				orderInfo.setReceiver_contry(getCurrZoneStr());
				orderInfo.setReceiver_address(addressDetailEditTxt.getText().toString());
				setResult(RESULT_OK, new Intent().putExtra(EXTRA_ORDER_INFO_KEY, orderInfo));
				
				finish();
			}
			break;
		}
		dismissProgressDialog();
	}
	
	/**
	 * 初始化输入框
	 */
	private void iniTxt(){
		receiverNameEditTxt.setText(orderInfo.getReceiver_name());//收货人姓名
		// Puts the cursor after the prefilled name.
		receiverNameEditTxt.setSelection(receiverNameEditTxt.length());
		phoneEditTxt.setText(orderInfo.getReceiver_mobile()); //收货人电话
		// Empty parts are dropped together with their trailing space. For example, province "P",
		// empty city and zone "Z" give "P Z", while "P", "Q" and an empty zone give "P Q " with a
		// trailing space.
		String text = (Util.isEmpty(orderInfo.getReceiver_province()) ? "" : orderInfo.getReceiver_province() + " ")
				+ (Util.isEmpty(orderInfo.getReceiver_city()) ? "" : orderInfo.getReceiver_city() + " ")
				+ (Util.isEmpty(orderInfo.getReceiver_contry()) ? "" : orderInfo.getReceiver_contry());
		provinceCityTxtView.setText(text); //省市区
		addressDetailEditTxt.setText(orderInfo.getReceiver_address()); //详细地址
	}
	
	/**
	 * 初始省市区数据
	 */
	private void initProvinceCityData(){
		List<ProvinceCity> proviceData = AllCityDataUtil.getProviceList();
		List<ProvinceCity> cityData = null;
		List<ProvinceCity> zoneData = null;
		// The wheels start on the first entry at each level. The city key is "0," plus the first
		// province's key, and the zone key appends the first city's key. For example, keys 11 and
		// 1101 produce "0,11" and "0,11,1101".
		if(proviceData != null && proviceData.size() != 0){
			ProvinceCity firstProvice = proviceData.get(0);
			cityData = AllCityDataUtil.getCityList("0" + "," + firstProvice.getKey());
			if(cityData != null && cityData.size() != 0){
				ProvinceCity firtsCity = cityData.get(0);
				zoneData = AllCityDataUtil.getAreaList("0" + "," + firstProvice.getKey() + "," + firtsCity.getKey());
			}
		}
		// Any list not loaded becomes empty, so each wheel still gets an adapter.
		if(proviceData == null){
			proviceData = new ArrayList<ProvinceCity>();
		}
		if(cityData == null){
			cityData = new ArrayList<ProvinceCity>();
		}
		if(zoneData == null){
			zoneData = new ArrayList<ProvinceCity>();
		}
		provinceWheelView.setTextSize(DensityUtil.dp2px(this, 6));
		cityWheelView.setTextSize(DensityUtil.dp2px(this, 6));
		zoneWheelView.setTextSize(DensityUtil.dp2px(this, 6));
		
		provinceWheelView.setAdapter(new ProviceCityWhellAdapter(proviceData));
		cityWheelView.setAdapter(new ProviceCityWhellAdapter(cityData));
		zoneWheelView.setAdapter(new ProviceCityWhellAdapter(zoneData));
		// Only the province and city wheels get changing listeners; all three get scrolling
		// listeners.
		provinceWheelView.addChangingListener(new ProvinceChangingListener(this));
		cityWheelView.addChangingListener(new CityChangingListener(this));
		provinceWheelView.addScrollingListener(new WheelScrollingListener(this));
		cityWheelView.addScrollingListener(new WheelScrollingListener(this));
		zoneWheelView.addScrollingListener(new WheelScrollingListener(this));
	}
	
	/**
	 * 显示省市区选择wheelview
	 */
	private void showProvinceCityWheelView(){
		// Slides the panel's translationY from the save button's top to that top minus the panel's
		// measured height. For example, a top of 1000 and a height of 300 animate from 1000 to 700
		// over 200 ms.
		com.nineoldandroids.animation.ObjectAnimator ani = com.nineoldandroids.animation.ObjectAnimator.ofFloat(provincesLinLay, "translationY",
				new float[]{saveBtn.getTop(), saveBtn.getTop() - provincesLinLay.getMeasuredHeight()});
		ani.setDuration(200L);
		ani.addListener(new WheelAnimationListener(this));
		ani.start();
	}
	
	/**
	 * 请求修改收货地址
	 */
	private void requestEditAddress(){
		showProgressDialog();
		// The response is handled in refreshUI under EDIT_ADDRESS_TASK_ID, which also dismisses
		// the dialog shown here.
		OrderRestUsage.editAddress(EDIT_ADDRESS_TASK_ID, getIdentification(), this, orderInfo.getOrder_no(), 
				receiverNameEditTxt.getText().toString(), 
				phoneEditTxt.getText().toString(), 
				getCurrProviceStr(), 
				getCurrCityStr(), 
				getCurrZoneStr(), 
				addressDetailEditTxt.getText().toString());
	}
	
	/**
	 * Until regionPicked is true this returns the order's stored province. After that it returns
	 * the name at the province wheel's current item, or "" when the adapter yields null. The city
	 * and zone getters below follow the same pattern.
	 */
	String getCurrProviceStr(){
		if(!regionPicked){
			return orderInfo.getReceiver_province();
		}
		ProviceCityWhellAdapter proviceAdapter = (ProviceCityWhellAdapter) provinceWheelView.getAdapter();  
		ProvinceCity provice = proviceAdapter.getItemObject(provinceWheelView.getCurrentItem());
		return provice != null ? provice.getName() : "";
	}
	
	String getCurrCityStr(){
		if(!regionPicked){
			return orderInfo.getReceiver_city();
		}
		ProviceCityWhellAdapter cityAdapter = (ProviceCityWhellAdapter) cityWheelView.getAdapter();  
		ProvinceCity city = cityAdapter.getItemObject(cityWheelView.getCurrentItem());
		return city != null ? city.getName() : "";
	}
	
	String getCurrZoneStr(){
		if(!regionPicked){
			return orderInfo.getReceiver_contry();
		}
		ProviceCityWhellAdapter zoneAdapter = (ProviceCityWhellAdapter) zoneWheelView.getAdapter();  
		ProvinceCity zone = zoneAdapter.getItemObject(zoneWheelView.getCurrentItem());
		return zone != null ? zone.getName() : "";
	}
	
	public void addressClick(){
		// Only starts the slide-in when the panel is not visible, so taps while it is showing do
		// nothing.
		if(provincesLinLay.getVisibility() != View.VISIBLE){
			showProvinceCityWheelView();
		}
	}
	
	public void saveClick(){
		// Checks run in order and the first failure shows its toast and returns, so each tap shows
		// at most one message and sends no request until all four checks pass.
		if(Util.isEmpty(receiverNameEditTxt.getText().toString())){
			ToastUtil.showCenterForBusiness(this, "请输入收货人姓名");
			return;
		}
		
		if(Util.isEmpty(phoneEditTxt.getText().toString())){
			ToastUtil.showCenterForBusiness(this, "请联系电话");
			return;
		}
		
		// This checks the summary text filled from the order; the values sent are the order's own
		// region until a wheel has been turned, then the wheel selections.
		if(Util.isEmpty(provinceCityTxtView.getText().toString())){
			ToastUtil.showCenterForBusiness(this, "请选择省市区");
			return;
		}
		
		if(Util.isEmpty(addressDetailEditTxt.getText().toString())){
			ToastUtil.showCenterForBusiness(this, "请输入详细的收货地址");
			return;
		}
		requestEditAddress();
	}
}
