/*
 * Lets the user pick a delivery address for an order and returns it to the caller when leaving.
 * The caller's current choice arrives as an extra in tempInfo, and each load rebuilds the adapter
 * in selection mode and reselects the row with the same address id. setDefault and deleteAddress
 * record a row position, and refreshUI applies the reply for each task id before choosing between
 * the list and the empty layout. On back, backClick resolves tempInfo against the current list,
 * sets it as the result and finishes.
 */
package com.hs.yjseller.icenter.address;

import android.app.Activity;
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
 * 订单列表选择地址
 */
public class ChooseAddressActivity extends BaseActivity {

	private static final int GET_ALL_ADDRESS_TASK_ID = 0;
	/**
	 * Last successfully loaded list; a failed reload keeps the previous one.
	 */
	List<AddressInfo> addressList;
	private SwipeMenuListView address_listView;
	private MoreDropDownView moreView;
	private LinearLayout emptyLayout;
	private LinearLayout appendBtn;
	private Button backBtn;
	private TextView tv_title;
	AddressListAdapter mAdapter;
	private static final String EXTRA_ADDRESS_INFO = "addressInfo";
	private static final String EXTRA_IDENTITY_CARD_INFO_INT_KEY = "identityCardInfoInt";
	private static final int REQUEST_CODE_ADD_ADDRESS_ACT = 1002;
	int REQUEST_CODE_TO_ADDRESS_MANAGE = 1001;
	private static final int REQUEST_CODE_EDIT_ADDRESS_ACT = 1005;
	private static final int DELETE_ADDRESS_TASK_ID = 1003;
	private static final int SET_DEFAULT_ADDRESS_TASK_ID = 1004;
	/**
	 * Title-bar right button, wired to ManageClickListener and then hidden by initTitleInfo.
	 */
	TextView rightTxtView;
	/**
	 * Address currently chosen, first taken from the caller's extra and updated as rows change;
	 * backClick returns it. Null means no choice, and backClick then falls back to the first
	 * listed row.
	 */
	AddressInfo tempInfo;
	/**
	 * Row index of the pending set-default request, read back in refreshUI.
	 */
	private int setDefaultPosition;
	/**
	 * Row index of the pending delete; the list must keep its order until refreshUI removes this
	 * index.
	 */
	private int deletePosition;
	/**
	 * 记录从上一个页面携带来的用户实名制信息
	 */
	int identityCardInfoInt;
	
	/**
	 * 从订单列表页跳入
	 * @param activity 
	 * @param info 用户已经选择的地址
	 * @param requestCode
	 */
	public static void startActivityFromOrderListPage(Activity activity,AddressInfo info,int requestCode){
		// Carries only the chosen address, so identityCardInfoInt reads as 0 on this path.
		Intent intent = new Intent(activity, ChooseAddressActivity.class);
		intent.putExtra(EXTRA_ADDRESS_INFO, info);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 
	 * @param activity
	 * @param info 用户已经选择的地址
	 * @param requestCode
	 */
	public static void startActivityFromEditAddress(Activity activity,AddressInfo info,int identityCardInfoInt,int requestCode){
		Intent intent = new Intent(activity, ChooseAddressActivity.class);
		intent.putExtra(EXTRA_ADDRESS_INFO, info);
		// This screen only passes the value on to CreateAddressActivity.
		intent.putExtra(EXTRA_IDENTITY_CARD_INFO_INT_KEY, identityCardInfoInt);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_manager_activity);
		// initUi must run first, because initTitleInfo uses the views it finds and the swipe menu
		// has to be installed before the list loads.
		initUi();
		initTitleInfo();
		requestAddressInfo();
	}

	private void initUi() {
		initView();
		addDeleteItem();
	}

	private void initView() {
		Intent intent = getIntent();
		if(intent!=null){
			// Null when the caller passed no address.
			tempInfo = (AddressInfo)intent.getSerializableExtra(EXTRA_ADDRESS_INFO);
			identityCardInfoInt = intent.getIntExtra(EXTRA_IDENTITY_CARD_INFO_INT_KEY, 0);
		}
		rightTxtView = (TextView)findViewById(R.id.txt_title_rightbtn);
		backBtn = (Button) findViewById(R.id.btn_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		moreView = (MoreDropDownView) findViewById(R.id.v_more);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);
		address_listView = (SwipeMenuListView) findViewById(R.id.address_list_lv);
		appendBtn = (LinearLayout) findViewById(R.id.appendbtn_ll);
		appendBtn.setOnClickListener(this);
		rightTxtView.setOnClickListener(new ManageClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.appendbtn_ll:
			IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "newaddress", "tap");
			CreateAddressActivity.startActivityForResult(this, identityCardInfoInt, REQUEST_CODE_ADD_ADDRESS_ACT);
			break;
		}
	}
	
	private void initTitleInfo() {
		tv_title.setText("收货地址");
		moreView.setVisibility(View.GONE);
		rightTxtView.setText("管理");
		rightTxtView.setCompoundDrawables(null, null, null, null);
		// The right button is hidden straight after being labelled, so the manage entry does not
		// appear on this screen.
		rightTxtView.setVisibility(View.GONE);
	}

	@Override
	public void backClick(View view) {
		// An empty or missing list leaves nothing to return; with rows but no earlier choice, the
		// first row is returned.
		if(addressList==null||addressList.isEmpty()){
			tempInfo = null;
		}else if(tempInfo==null){
			tempInfo = addressList.get(0);
		}
		// Swaps in the list's own object with the same id so the caller gets its latest fields; if
		// the id is no longer listed, the old tempInfo is returned as it is.
		if(addressList!=null&&tempInfo!=null&&tempInfo.getAddress_id()!=null){
			for(AddressInfo info:addressList){
				if(tempInfo.getAddress_id().equals(info.getAddress_id())){
					tempInfo=info;
				}
			}
		}
		// Finishes directly instead of calling the superclass, so leaving always reports
		// RESULT_OK.
		setActivityResult(tempInfo);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data!=null){
			Bundle bundle = data.getExtras();
			if(bundle!=null){
				// Reads the extra keys defined by AddressManagerActivity; only a returned address
				// triggers a reload, and the action is not used further.
				int action = bundle.getInt(AddressManagerActivity.EXTRA_ACTION, -1);
				AddressInfo addressInfo_result = (AddressInfo) bundle.getSerializable(AddressManagerActivity.EXTRA_ADDRESS_INFO);
				if(addressInfo_result!=null){
					changeDate(addressInfo_result,action);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void changeDate(AddressInfo addressInfo,int action){
		// Only reloads; the list and the selection are rebuilt when refreshUI gets the reply.
		requestAddressInfo();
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
	 * info may be null, and then the caller gets a null address extra under RESULT_OK.
	 */
	final void setActivityResult(AddressInfo info) {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_ADDRESS_INFO, info);
		setResult(RESULT_OK, intent);
	}
	
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case GET_ALL_ADDRESS_TASK_ID:
			// The load dismisses the dialog before rebuilding, delete dismisses it after its
			// update, and set-default shows none.
			dismissProgressDialog();
			if (msg.getIsSuccess()) {
				addressList = (List<AddressInfo>) msg.getObj();
			}
			initAddressList();
			break;
		case DELETE_ADDRESS_TASK_ID:
			if (msg.getIsSuccess()) {
				AddressInfo removedInfo = mAdapter.getData().remove(deletePosition);
				// If the removed row was the chosen one, tempInfo is cleared so that backClick
				// falls back to the first row.
				if(tempInfo!=null&&tempInfo.getAddress_id()!=null&&removedInfo!=null&&tempInfo.getAddress_id().equals(removedInfo.getAddress_id())){
					tempInfo = null;
				}
				mAdapter.notifyDataSetChanged();
				ToastUtil.showCenterForBusiness(this, "删除成功!");
			}
			dismissProgressDialog();
			break;
		case SET_DEFAULT_ADDRESS_TASK_ID:
			if (msg.getIsSuccess()) {
				List<AddressInfo> list = mAdapter.getData();
				if (list.size() > 1) {
					int selectedPos = mAdapter.getSelectedPositioin();
					if(selectedPos==setDefaultPosition){//判断之前被选中的地址是否是本次更改默认的
						// The new default moves to index 0, so a selection on it follows it there.
						mAdapter.setSelectedPosition(0);
					}else if(selectedPos==0){
						mAdapter.setSelectedPosition(1);
					}
					// Swaps the new default with row 0. With [A,B,C,D] and setDefaultPosition 2:
					// add(0,C) gives [C,A,B,C,D], add(3,A) gives [C,A,B,A,C,D], remove(1) gives
					// [C,B,A,C,D], remove(3) gives [C,B,A,D]. Here the default flag is set before
					// row 0 is cleared.
					AddressInfo defaultInfo = list.get(setDefaultPosition);
					defaultInfo.setIs_default("1");
					AddressInfo firstInfo = list.get(0);
					firstInfo.setIs_default("0");
					list.add(0, defaultInfo);
					list.add(setDefaultPosition + 1, firstInfo);
					list.remove(1);
					list.remove(setDefaultPosition + 1);
				} else if (list.size() == 1) {
					list.get(setDefaultPosition).setIs_default("1");
				}
				mAdapter.notifyDataSetChanged();
				ToastUtil.showCenterForBusiness(this, "设置成功!");
			}
			break;
		}
		
		// Runs after every task, failures included.
		changeViewState();
	}

	private void changeViewState(){
		// The empty layout shows until the first successful load creates an adapter.
		if(mAdapter!=null&&!mAdapter.getData().isEmpty()){
			emptyLayout.setVisibility(View.GONE);
			address_listView.setVisibility(View.VISIBLE);
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
			address_listView.setVisibility(View.GONE);
		}
	}
	
	private void initAddressList() {
		if (addressList == null) {
			return;
		}
		mAdapter = new AddressListAdapter(this);
		mAdapter.setData(addressList);
		// Turns on the adapter's display of a selected row, which the loop below sets.
		mAdapter.setHasSelectedView(true);
		//重新初始化数据后，保持之前选中的原有地址
		for(AddressInfo info:addressList){
			// Matches by address id because each load brings new objects.
			if(tempInfo!=null&&info.getAddress_id().equals(tempInfo.getAddress_id())){
				mAdapter.setSelectedPosition(addressList.indexOf(info));
				break;
			}
		}
		address_listView.setAdapter(mAdapter);
		mAdapter.setLayoutClickListener(new ChooseAddressLayoutClickListener(this));
	}

	private void requestAddressInfo() {
		showProgressDialog();
		UserRestUsage.getUserAddressAll(GET_ALL_ADDRESS_TASK_ID, getIdentification(), this);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			backBtn.performClick();
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Installs this screen's own menu creator and item listener, not the ones
	 * AddressManagerActivity uses.
	 */
	private void addDeleteItem() {
		// step 1. create a MenuCreator
		ChooseAddressMenuCreator creator = new ChooseAddressMenuCreator(this);

		// set creator
		address_listView.setMenuCreator(creator);

		// step 2. listener item click event
		address_listView.setOnMenuItemClickListener(new ChooseAddressMenuItemClickListener(this));
	}

	final void setDefault(int position) {
		setDefaultPosition = position;
		AddressInfo info = new AddressInfo();
		// Without a loaded list the request carries an AddressInfo with no id.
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
	 * Scales dp by the screen density and truncates to int; at density 1.5, 90 dp gives 135 px.
	 */
	final int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
}
