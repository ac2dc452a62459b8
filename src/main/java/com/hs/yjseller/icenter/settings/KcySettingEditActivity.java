/*
 * Edits one text entry in one of two modes chosen by the string extra. When the extra is "kcy",
 * the screen loads the existing start sentence from the server on open and then creates or updates
 * it. Otherwise it creates a frequent sentence, or updates the one the caller passed in, and
 * returns it as the activity result. onCreate reads the extras, binds the views and then lets
 * initUI configure the mode; the right button goes to common_toplayout_right, which picks a
 * request from key, currentStatus, startSentencesObj and initObject. Each request shows a progress
 * dialog, and refreshUI handles the reply by its task id, dismissing the dialog and finishing on
 * success.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.FrequentSentencesObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseStartSentencesObj;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class KcySettingEditActivity extends BaseActivity {
	/**
	 * Task ids passed with each request and matched in refreshUI to tell which reply arrived, so
	 * each must stay distinct.
	 */
	private final int GET_START_SENTENCES_TASK_ID=1001;
	private final int GET_FREQUENT_SENTENCES_TASK_ID=1002;
	private final int CREATE_START_SENTENCES_TASK_ID=1003;
	private final int GCREATE_FREQUENT_SENTENCES_TASK_ID=1004;
	private final int UPDATE_START_SENTENCES_TASK_ID=1005;
	private final int UPDATE_FREQUENT_SENTENCES_TASK_ID=1006;
	EditText kcy_setting_edit;
	TextView kcy_setting_txt;
	TextView kcy_setting_numb;
	TextView leftBtn;
	TextView rightBtn;
	TextView title;
	public static final String KCY_OR_CYY_KEY="kcyOrCyy";
	String key;
	/**
	 * Only read in "kcy" mode; it holds STATUS_CREATE_KCY until the get reply returns at least one
	 * entry, then STATUS_UPDATE_KCY.
	 */
	private int currentStatus;
	private final int STATUS_CREATE_KCY=1;
	private final int STATUS_UPDATE_KCY=2;
	/**
	 * First entry of the get reply; its id is what updateStartSentences sends, and it stays null
	 * when the server has none.
	 */
	ResponseStartSentencesObj startSentencesObj=null;
	/**
	 * Frequent sentence supplied by the caller; when non-null, saving updates this object in place
	 * instead of creating a new one.
	 */
	FrequentSentencesObject initObject;

	public static void startActivity(Context context, String kcyOrCyy) {
		Intent intent = new Intent(context, KcySettingEditActivity.class);
		intent.putExtra(KCY_OR_CYY_KEY, kcyOrCyy);
		context.startActivity(intent);
	}

	/**
	 * The context is cast to Activity, so callers must be activities; the last argument is used as
	 * the request code.
	 */
	public static void startActivityForResult(Context context, String kcyOrCyy, FrequentSentencesObject initObject, int result) {
		Intent intent = new Intent(context, KcySettingEditActivity.class);
		intent.putExtra(KCY_OR_CYY_KEY, kcyOrCyy);
		intent.putExtra("initObject", initObject);
		((Activity)context).startActivityForResult(intent, result);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kcy_setting_edit);
		initVariable();
		findViewById();
		initUI();
	}
	private void initVariable() {
		Intent intent=getIntent();
		if(intent!=null){
			key=intent.getStringExtra(KCY_OR_CYY_KEY);
			// Null when started through startActivity, which leads saving in non-"kcy" mode down
			// the create path.
			initObject = (FrequentSentencesObject) intent.getSerializableExtra("initObject");
		}

	}

	private void findViewById() {
		kcy_setting_edit=(EditText)findViewById(R.id.kcy_setting_edit);
		kcy_setting_txt=(TextView)findViewById(R.id.kcy_setting_txt);
		kcy_setting_numb=(TextView)findViewById(R.id.kcy_setting_numb);
		leftBtn = (TextView)findViewById(R.id.btn_left);
		rightBtn = (TextView)findViewById(R.id.tb_right);
		title = (TextView)findViewById(R.id.tv_common_title);
		leftBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
	}

	@Override
	public void initUI() {
		// Every open starts in create status; only a non-empty get reply switches it to update.
		currentStatus=STATUS_CREATE_KCY;
		leftBtn.setCompoundDrawables(TOP_LEFT_COMPOUND,null,null,null);
		leftBtn.setCompoundDrawablePadding(5);
		rightBtn.setVisibility(View.VISIBLE);
		// Attached before any setText below, so preloaded text also refreshes the counter.
		kcy_setting_edit.addTextChangedListener(mTextWatcher);
		if("kcy".equals(key)){
			title.setText(getString(R.string.setting_item_kcy));
			rightBtn.setText("确定");
			kcy_setting_edit.setHint("例如：欢迎来到我的萌店~");
			// mTextWatcher reads the limit back from filter index 0, so this array must keep a
			// LengthFilter first.
			kcy_setting_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
			kcy_setting_numb.setText("0/100");
			// The text box is filled only when the reply reaches refreshUI.
			requestStartSentences();
		}else{
			kcy_setting_txt.setVisibility(View.INVISIBLE);
			title.setText(getString(R.string.setting_item_cyy));
			rightBtn.setText("保存");
			kcy_setting_edit.setHint("例如：欢迎来到我的萌店~");
			kcy_setting_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
			kcy_setting_numb.setText("0/50");
			if(initObject != null){
				kcy_setting_edit.setText(initObject.getContent());
				// Places the cursor after the preloaded text.
				kcy_setting_edit.setSelection(kcy_setting_edit.getText().length());
			}
		}	
	}

	/**
	 * 文本框监听
	 */
	TextWatcher mTextWatcher=new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			if(kcy_setting_edit.getText()!=null){
				// Shows current length over the first filter's limit, e.g. 12 characters in
				// non-"kcy" mode gives "12/50".
				kcy_setting_numb.setText(kcy_setting_edit.getText().toString().length()+"/"+(((InputFilter.LengthFilter)kcy_setting_edit.getFilters()[0]).getMax()));
			}
		}
	};

	private void createFrequentSentences(){
		L.d("createFrequentSentences imucUid:"+ EasemobHolder.getInstance().getImucUid());
		showProgressDialog();
		// Sends the current text with the imuc uid and the current time in milliseconds; the reply
		// arrives under GCREATE_FREQUENT_SENTENCES_TASK_ID.
		EasemobRestUsage.create_frequent_sentences(this,GCREATE_FREQUENT_SENTENCES_TASK_ID,getIdentification(),
				EasemobHolder.getInstance().getImucUid(),kcy_setting_edit.getText().toString(),"0",String.valueOf(System.currentTimeMillis()));
	}

	private void updateFrequentSentences(){
		if(initObject!= null){
			showProgressDialog();
			// The content is written into initObject before the request, so on success the same
			// object is returned as the result.
			initObject.setContent(kcy_setting_edit.getText().toString());
			EasemobRestUsage.update_frequent_sentences(this,UPDATE_FREQUENT_SENTENCES_TASK_ID,getIdentification(),
					initObject);
		}
	}
	
	/**
	 * 获取开场语请求
	 */
	private void requestStartSentences(){
		L.d("requestStartSentences imucUid:"+ EasemobHolder.getInstance().getImucUid());
		showProgressDialog();
		EasemobRestUsage.get_start_sentences(this, GET_START_SENTENCES_TASK_ID, getIdentification(), EasemobHolder.getInstance().getImucUid());
	}


	private void createStartSentences(){
		L.d("createStartSentences imucUid:"+ EasemobHolder.getInstance().getImucUid());
		showProgressDialog();
		EasemobRestUsage.create_start_sentences(this,CREATE_START_SENTENCES_TASK_ID, getIdentification(),
				EasemobHolder.getInstance().getImucUid(),kcy_setting_edit.getText().toString());
	}

	private void updateStartSentences(){
		L.d("createStartSentences imucUid:"+ EasemobHolder.getInstance().getImucUid());
		showProgressDialog();
		// Needs startSentencesObj to be set; common_toplayout_right checks that before calling.
		EasemobRestUsage.update_start_sentences(this,UPDATE_START_SENTENCES_TASK_ID, getIdentification(),
				startSentencesObj.getId(),EasemobHolder.getInstance().getImucUid(),kcy_setting_edit.getText().toString());
	}

	void common_toplayout_left(){
		finish();
	}
	
	void common_toplayout_right(){
		if("kcy".equals(key)){
			// Empty text shows a toast and sends nothing.
			if(kcy_setting_edit.getText().toString().length()>0){
				// In update status with no startSentencesObj, the click sends no request.
				if(currentStatus==STATUS_UPDATE_KCY){
					if(startSentencesObj!=null){
						updateStartSentences();
					}
				}else if(currentStatus==STATUS_CREATE_KCY){
					createStartSentences();
				}

			}else{
				ToastUtil.showCenterForBusiness(this, "没有填写开场语");
			}
		}else{
			if(kcy_setting_edit.getText().toString().length()>0){
				// Whether the caller passed an object decides update versus create.
				if(initObject != null){
					updateFrequentSentences();
				}else{
					createFrequentSentences();
				}

			}else{
				ToastUtil.showCenterForBusiness(this, "没有填写常用语");
			}
		}		
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_left:
			common_toplayout_left();
			break;
		case R.id.tb_right:
			common_toplayout_right();
			break;
		default:
			break;
		}
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
			case GCREATE_FREQUENT_SENTENCES_TASK_ID:
				if(msg.getIsSuccess()) {
					List objList = (List) msg.getObj();
					if(objList != null && objList.size() > 0){
						// Only the first element of the reply list is returned, under
						// "newFrequent"; an empty or null list shows the failure toast instead.
						setResult(Activity.RESULT_OK, new Intent().putExtra("newFrequent",(Serializable) objList.get(0)));
						finish();
					}else{
						ToastUtil.showCenterForBusiness(this, "创建信息失败");
					}
				}else{
					ToastUtil.showCenterForBusiness(this, "创建信息失败");
				}
				dismissProgressDialog();
				break;
			case UPDATE_FREQUENT_SENTENCES_TASK_ID:
				if(msg.getIsSuccess()) {
					ToastUtil.showCenterForBusiness(this,"更新常用语成功");
					// Returns the edited initObject under the same "newFrequent" key the create
					// path uses, with result code 0.
					setResult(0,new Intent().putExtra("newFrequent",initObject));
					finish();
				}else{
					ToastUtil.showCenterForBusiness(this, "更新常用语失败");
				}
				dismissProgressDialog();
				break;
			case CREATE_START_SENTENCES_TASK_ID:
				if(msg.getIsSuccess()) {
					ToastUtil.showCenterForBusiness(this,"创建开场语成功");
					currentStatus=STATUS_UPDATE_KCY;
					finish();
				}else{
					ToastUtil.showCenterForBusiness(this, "创建开场语失败");
				}
				dismissProgressDialog();
				break;
			case UPDATE_START_SENTENCES_TASK_ID:
				if(msg.getIsSuccess()) {
					ToastUtil.showCenterForBusiness(this,"更新开场语成功");
					currentStatus=STATUS_UPDATE_KCY;
					finish();
				}else{
					ToastUtil.showCenterForBusiness(this, "更新开场语失败");
				}
				dismissProgressDialog();
				break;
		case GET_START_SENTENCES_TASK_ID:
			if(msg.getIsSuccess()) {
				@SuppressWarnings("unchecked")
				List<ResponseStartSentencesObj> obj= (List<ResponseStartSentencesObj>) msg.getObj();
				// An empty list leaves create status, so the next save creates a start sentence;
				// no message is shown.
				if(obj!=null && obj.size()>0){ 
					startSentencesObj=obj.get(0);
					kcy_setting_edit.setText(startSentencesObj.getValue());
					kcy_setting_edit.setSelection(startSentencesObj.getValue().length());
					currentStatus=STATUS_UPDATE_KCY;
				}
			}else{
				// Status stays create after a failed load.
				ToastUtil.showCenter(this, "请求开场语失败");
			}
			dismissProgressDialog();
			break;
		}
		
	}

}
