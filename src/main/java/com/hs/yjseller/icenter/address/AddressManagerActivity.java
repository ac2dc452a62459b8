/*
 * Shows the user's saved delivery addresses, lets rows be deleted or made default, and opens
 * address creation. Each server call is sent with a task id and answered in refreshUI, which
 * dismisses the progress dialog, applies the reply for that task and then switches between the
 * list and the empty layout. setDefault and deleteAddress record a row position that refreshUI
 * applies when the reply arrives. Results from child screens trigger a full reload, and the last
 * action and address they reported are handed back to this screen's caller on back.
 */
package com.hs.yjseller.icenter.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.AddressListAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.List;

/**
 * 地址管理列表
 */
public class AddressManagerActivity extends BaseActivity {

	private static final int GET_ALL_ADDRESS_TASK_ID = 0;
	private List<AddressInfo> addressList;
	private SwipeMenuListView address_listView;
	private MoreDropDownView moreView;
	private LinearLayout emptyLayout;
	private LinearLayout appendBtn;
	private Button backBtn;
	private TextView tv_title;
	public static final String EXTRA_ACTION = "action";
	public static final String EXTRA_ADDRESS_INFO = "addressInfo";
	private AddressListAdapter mAdapter;
	private static final int REQUEST_CODE_ADD_ADDRESS_ACT = 1001;
	private static final int REQUEST_CODE_EDIT_ADDRESS_ACT = 1002;
	private static final int DELETE_ADDRESS_TASK_ID = 1003;
	private static final int SET_DEFAULT_ADDRESS_TASK_ID = 1004;
	private static final String EXTRA_IDENTITY_CARD_INFO_INT_KEY = "identityCardInfoInt";
	/**
	 * 记录action的变化
	 */
	private int action = -1;
	/**
	 * 记录最终收货地址
	 */
	private AddressInfo addressInfo_result;
	/**
	 * Row index of the pending set-default request, read back in refreshUI when the reply arrives.
	 */
	private int setDefaultPosition;
	/**
	 * Row index of the pending delete; refreshUI removes this index on success, so the list must
	 * keep its order between request and reply.
	 */
	private int deletePosition;
	/**
	 * 记录从上一个页面携带来的用户实名制信息
	 */
	int identityCardInfoInt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_manager_activity);
		initVariable();
		initUI();
	}

	private void initVariable() {
		Intent intent = getIntent();
		if (intent != null) {
			// Defaults to 0 when the caller gave no extra; here the value is only forwarded to
			// CreateAddressActivity.
			identityCardInfoInt = intent.getIntExtra(EXTRA_IDENTITY_CARD_INFO_INT_KEY, 0);
		}
	}

	@Override
	public void initUI() {
		initView();
		initTitleInfo();
		// The list stays empty until refreshUI handles GET_ALL_ADDRESS_TASK_ID for this request.
		requestAddressInfo();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		backBtn = (Button) findViewById(R.id.btn_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		moreView = (MoreDropDownView) findViewById(R.id.v_more);
		
		emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);
		address_listView = (SwipeMenuListView) findViewById(R.id.address_list_lv);
		addDeleteItem();
		appendBtn = (LinearLayout) findViewById(R.id.appendbtn_ll);
		appendBtn.setOnClickListener(this);
	}

	/**
	 * 初始化title
	 */
	private void initTitleInfo() {
		tv_title.setText(getString(R.string.order_address));
	}

	@Override
	public void backClick(View view) {
		// -1 means no child screen has reported an action, so no result is set and the caller gets
		// the default RESULT_CANCELED.
		if(action>-1){
			setActivityResult(action);
		}
		super.backClick(view);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Sends the back key through the title back button, so the hardware key acts like tapping
		// it.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			backBtn.performClick();
		}
		return super.dispatchKeyEvent(event);
	}

	private void addDeleteItem() {
		// step 1. create a MenuCreator
		DeleteMenuCreator creator = new DeleteMenuCreator(this);

		// set creator
		address_listView.setMenuCreator(creator);

		// step 2. listener item click event
		address_listView.setOnMenuItemClickListener(new DeleteMenuItemClickListener(this));
	}

	final void setDefault(int position) {
		setDefaultPosition = position;
		AddressInfo info = new AddressInfo();
		// Without a loaded list the request goes out with an AddressInfo that carries no id.
		if (addressList != null && addressList.get(setDefaultPosition) != null) {
			info.setAddress_id(addressList.get(setDefaultPosition).getAddress_id());
		}
		UserRestUsage.setDefaultAddress(SET_DEFAULT_ADDRESS_TASK_ID, getIdentification(), this, info);
	}

	final void deleteAddress(int position) {
		deletePosition = position;
		showProgressDialog();
		// Sends the whole row object, whereas setDefault sends only its id.
		AddressInfo info = addressList.get(position);
		UserRestUsage.deleteUserAddress(DELETE_ADDRESS_TASK_ID, getIdentification(), this, info);
	}

	/**
	 * 初始化地址列表
	 */
	private void initAddressList() {
		// Returns early only while no list has loaded yet. A failed load keeps the earlier list.
		if (addressList == null) {
			return;
		}
		// A new adapter is built on every load, so the list view always shows the latest loaded
		// list.
		mAdapter = new AddressListAdapter(this);
		mAdapter.setData(addressList);
		address_listView.setAdapter(mAdapter);
		mAdapter.setLayoutClickListener(new AddressLayoutClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.appendbtn_ll:
			// identityCardInfoInt is passed on unchanged to the create screen.
			CreateAddressActivity.startActivityForResult(this, identityCardInfoInt, REQUEST_CODE_ADD_ADDRESS_ACT);
			IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "newaddress", "tap");
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data!=null){
			Bundle bundle = data.getExtras();
			if(bundle!=null){
				// Any returned intent with extras is handled, whatever the request or result code;
				// a missing action becomes -1.
				action = bundle.getInt(EXTRA_ACTION, -1);
				addressInfo_result = (AddressInfo) bundle.getSerializable(EXTRA_ADDRESS_INFO);
				changeDate(addressInfo_result,action);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void changeDate(AddressInfo addressInfo,int action){
		// The arguments are not used; the list is simply reloaded. changeViewState here still sees
		// the old adapter, and refreshUI runs it again once the reload answers.
		requestAddressInfo();
		changeViewState();
	}

	private void changeViewState(){
		// The empty layout also shows while no adapter exists, which lasts until the first
		// successful load.
		if(mAdapter!=null&&!mAdapter.getData().isEmpty()){
			emptyLayout.setVisibility(View.GONE);
			address_listView.setVisibility(View.VISIBLE);
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
			address_listView.setVisibility(View.GONE);
		}
	}
	
	private void changeAddressState(AddressInfo info){
		if(info!=null&&info.isDefault()){
			List<AddressInfo>data = mAdapter.getData();
			if(data!=null){
				for(AddressInfo temp:data){
					if(temp.isDefault()){
						temp.setIs_default("0");
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Returns the last action and address from a child screen; addressInfo_result is null if the
	 * child sent none.
	 */
	private void setActivityResult(int action) {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_ACTION, action);
		intent.putExtra(EXTRA_ADDRESS_INFO, addressInfo_result);
		setResult(RESULT_OK, intent);
	}
	
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		dismissProgressDialog();
		switch (taskId) {
		case GET_ALL_ADDRESS_TASK_ID:
			if (msg.getIsSuccess()) {
				// A failed load keeps the previous addressList, and initAddressList still rebuilds
				// the adapter from it.
				addressList = (List<AddressInfo>) msg.getObj();
			}
			initAddressList();
			break;
		case DELETE_ADDRESS_TASK_ID:
			if (msg.getIsSuccess()) {
				// Removes by the index recorded in deleteAddress.
				mAdapter.getData().remove(deletePosition);
				mAdapter.notifyDataSetChanged();
				ToastUtil.showCenterForBusiness(this, "删除成功!");
			}
			dismissProgressDialog();
			break;
		case SET_DEFAULT_ADDRESS_TASK_ID:
			if (msg.getIsSuccess()) {
				List<AddressInfo> list = mAdapter.getData();
				// Swaps the new default with row 0 using two inserts and two removes. With
				// [A,B,C,D] and setDefaultPosition 2: add(0,C) gives [C,A,B,C,D], add(3,A) gives
				// [C,A,B,A,C,D], remove(1) gives [C,B,A,C,D], remove(3) gives [C,B,A,D].
				if (list.size() > 1) {
					AddressInfo firstInfo = list.get(0);
					// firstInfo is cleared before defaultInfo is set, so when both are the same
					// row (position 0) that row ends up marked default.
					firstInfo.setIs_default("0");
					AddressInfo defaultInfo = list.get(setDefaultPosition);
					defaultInfo.setIs_default("1");
					list.add(0, defaultInfo);
					list.add(setDefaultPosition + 1, firstInfo);
					list.remove(1);
					list.remove(setDefaultPosition + 1);
				} else if (list.size() == 1) {
					// With a single row only its flag changes and no reordering is needed.
					list.get(setDefaultPosition).setIs_default("1");
				}
				mAdapter.notifyDataSetChanged();
				ToastUtil.showCenterForBusiness(this, "设置成功!");
			}
			break;
		}
		// Runs after every task, failures included, so the visible layout matches whatever the
		// adapter now holds.
		changeViewState();
	}

	private void getDefaultItem(){
		for(AddressInfo tempInfo:addressList){
			if("1".equals(tempInfo.getIs_default())){
			}
		}
	}
	
	/**
	 * Scales dp by the screen density and truncates to int; at density 2.0, 80 dp gives 160 px.
	 */
	final int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	private void requestAddressInfo() {
		showProgressDialog();
		// The reply reaches refreshUI under GET_ALL_ADDRESS_TASK_ID, which also dismisses the
		// progress dialog.
		UserRestUsage.getUserAddressAll(GET_ALL_ADDRESS_TASK_ID, getIdentification(), this);
	}

	/**
	 * Starts without the identity extra, so identityCardInfoInt reads as 0 and no result comes
	 * back to the caller.
	 */
	public static void startActivity(Context context) {
		context.startActivity(new Intent(context, AddressManagerActivity.class));
	}

	/**
	 * context must be an Activity because of the cast below; the action and address extras come
	 * back through the caller's onActivityResult.
	 */
	public static void startActivityForResult(Context context, int requestCode, int identityCardInfoInt) {
		Intent intent = new Intent(context, AddressManagerActivity.class);
		intent.putExtra(EXTRA_IDENTITY_CARD_INFO_INT_KEY, identityCardInfoInt);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

}
