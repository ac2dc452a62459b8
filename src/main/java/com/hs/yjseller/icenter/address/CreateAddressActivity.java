/*
 * Screen for creating a new delivery address. It collects the receiver, phone, region, street
 * detail, default flag and an optional place label. Depending on the integer passed in by
 * startActivityForResult, it also asks for an ID number and front and back ID card photos. Camera
 * or gallery images are compressed by HandlPhotoTask and kept as local paths. On save, the form is
 * rebuilt into an AddressInfo and validated. Local ID photos are then uploaded one at a time
 * through idImgQueue, and only after that is the address posted. A successful post returns the
 * AddressInfo with its new id to the caller.
 */
package com.hs.yjseller.icenter.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.task.HandlPhotoTask;
import com.hs.yjseller.utils.AllCityDataUtil;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.FileUtil;
import com.hs.yjseller.utils.IDSeparatedTextWatcher;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.LocationUtil;
import com.hs.yjseller.utils.SelectProvinceCityWheelViewDialog;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.CustomKeyBoardView;
import com.hs.yjseller.view.MoreDropDownView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Acitivty - 创建新的收货地址信息
 *	
 */
public class CreateAddressActivity extends BaseActivity {

	/**
	 * Message what value that handleMessage treats as a finished location lookup.
	 */
	private static final int BD_LOCATION_TASK_ID = 1002;
	/**
	 * Level from the launching intent: 0 or less hides all ID fields, 1 shows only the ID number,
	 * 2 or more also shows the two photo pickers.
	 */
	int identityCardInfoInt;
	LinearLayout idCardPhotoLinLay;
	private ImageView idCardPositiveImgView;
	private ImageView idCardNegativeImgView;
	private EditText receiverNameEditText;
	/**
	 * Digit keypad inside flKeybord, used instead of the system keyboard for the ID number; any
	 * click or the back key hides the frame again.
	 */
	CustomKeyBoardView customKeyBoardView;
	FrameLayout flKeybord;
	LinearLayout idCardPositiveImgLinLay;
	LinearLayout idCardNegativeImgLinLay;
	RelativeLayout idCardPositiveReLay;
	RelativeLayout idCardPositiveImgReLay;
	RelativeLayout idCardNegativeReLay;
	RelativeLayout idCardNegativeImgReLay;
	private EditText contactNumEditText;
	private TextView provinceCityTxetView;
	private TextView locationTextView;
	private SelectProvinceCityWheelViewDialog selectProvinceCityWheelViewDialog;
	private EditText detailAddressEditText;
	private RelativeLayout defaultAddressLayout;
	private CheckBox defaultAddressCheckBox;
	private TextView defaultAddressCheckBoxText;
	private RelativeLayout personalIDTipReLay;
	private TextView upSaveView, tv_title;
	private Button saveBtn, backBtn;
	ScrollView scrollView;
	EditText personalIdEditText;
	
	private LinearLayout addressLabel;
	/**
	 * Texts of the place labels; getPlaceType maps them, in this order, to codes 1, 2 and 3.
	 */
	private ArrayList<String> addressTitle;
	private MoreDropDownView moreView;

	/**
	 * Puts the ID level under the private extra key; on success the caller gets RESULT_OK with the
	 * saved address under EXTRA_ADDRESS_INFO.
	 */
	public static void startActivityForResult(Activity activity,int identityCardInfo , int requestCode) {
		Intent intent = new Intent(activity, CreateAddressActivity.class);
		intent.putExtra(EXTRA_IDENTITY_CARD_INFO_INT_KEY, identityCardInfo);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * <br>
	 * 功能简述:	onCreate() Initialization UI
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_address);
		// A missing extra gives 0, so no ID fields are shown.
		identityCardInfoInt = getIntent().getIntExtra(
				EXTRA_IDENTITY_CARD_INFO_INT_KEY, 0);
		initView();
		// Restores the camera file name and the tapped picker view, so a photo result that arrives
		// after the activity was recreated still reaches the right side.
		if (savedInstanceState != null) {
			cameraImageFileName = savedInstanceState.getString("cameraImageFileName");
			int layId = savedInstanceState.getInt("currSelectPhotoLayId", View.NO_ID);
			if (layId != View.NO_ID) {
				currSelectPhotoLay = findViewById(layId);
			}
		}
		initTitleInfo();
		// handler is created here; where one already exists it is rebound to this instance
		// instead.
		if (handler == null) {
			handler =new CreateAddressHandler(this);
		} else {
			handler.setActivity(this);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Same keys that onCreate reads back.
		outState.putString("cameraImageFileName", cameraImageFileName);
		if (currSelectPhotoLay != null) {
			// Only the view id is stored, so the view can be looked up again after recreation.
			outState.putInt("currSelectPhotoLayId", currSelectPhotoLay.getId());
		}
	}

	/**
	 * 获取拍照或相机获取的图片的保存名字
	 */
	String cameraImageFileName;
	
	/**
	 * <br>
	 * 功能简述:	onActivityResult()
	 * <br>
	 * 功能详细描述: Handling the results callback image selection
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 5001:// 拍照返回
			if (resultCode == RESULT_OK) {
				showProgressDialog();
				// The camera is expected to have written to the image cache directory under
				// cameraImageFileName; if that file is missing, the result is dropped with no
				// message.
				String path = FileUtil.getDirectory(VKConstants.CACHE_IMG).getAbsolutePath()+ "/"+cameraImageFileName;
				File imgFile = new File(path);
				if (!imgFile.exists()) {
					dismissProgressDialog();
					return;
				}
				List<String> sourcePaths = Arrays.asList(path);
				// Compresses toward MAX_UPLOAD_SIZE; the compressed path comes back in refreshUI
				// under HANDL_PHOTO_TASK_ID.
				HandlPhotoTask task = new HandlPhotoTask(HANDL_PHOTO_TASK_ID, sourcePaths, MAX_UPLOAD_SIZE);
				execuTask(task);
			}
			break;
		case 5002:// 从相册选择返回
			if (resultCode == RESULT_OK && data != null && data.getData() != null) {
				showProgressDialog();
				// Resolves the picked URI to a file path; an empty or nonexistent path shows the
				// image error toast instead.
				String path = ImageUtils.getImagePathByUri(this, data.getData(), false);
				if (Util.isEmpty(path) || !new File(path).exists()) {
					ToastUtil.showCenter(this,getString(R.string.icenter_create_addr_img_error));
					dismissProgressDialog();
					return;
				}
				List<String> sourcePaths = Arrays.asList(path);
				HandlPhotoTask task = new HandlPhotoTask(HANDL_PHOTO_TASK_ID, sourcePaths, MAX_UPLOAD_SIZE);
				execuTask(task);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Size target for compressed ID photos: 350 * 1024 = 358400 bytes.
	 */
	private final long MAX_UPLOAD_SIZE = 350 * 1024;
	private final int HANDL_PHOTO_TASK_ID = 2001;
	/**
	 * Task ids that refreshUI switches on; they must stay distinct from SAVE_ADDRESS_TASK_ID (0).
	 */
	private final int UPLOAD_ID_IMG_TASK_ID = 2002;

	private void initView() {

		scrollView = (ScrollView) findViewById(R.id.new_address_scroll_view);

		scrollView.setOnTouchListener(new CreateAddressTouchListener(this));
		
		upSaveView = (TextView)findViewById(R.id.more_tv_save);
		
		backBtn = (Button) findViewById(R.id.btnBack);
		tv_title = (TextView)findViewById(R.id.tv_title);
		moreView =  (MoreDropDownView) findViewById(R.id.more);
		receiverNameEditText = (EditText) findViewById(R.id.new_address_et_receiver_name);
		flKeybord = (FrameLayout) findViewById(R.id.fl);
		customKeyBoardView = (CustomKeyBoardView) findViewById(R.id.custom_key_board);
		// Four rows of three keys: the digits, plus X and a blank key on the last row.
		String[][] numbers = { { "1", "2", "3" }, { "4", "5", "6" },
				{ "7", "8", "9" }, { "X", "0", "" } };
		customKeyBoardView.setNumbels(numbers);
		saveBtn = (Button) findViewById(R.id.new_address_btn_save);
		contactNumEditText = (EditText) findViewById(R.id.new_address_et_contact_num);
		provinceCityTxetView = (TextView) findViewById(R.id.new_address_tv_selected_provice_city);
		detailAddressEditText = (EditText) findViewById(R.id.new_address_et_detail);
		personalIdEditText = (EditText) findViewById(R.id.new_id_et_detail);
		idCardPhotoLinLay = (LinearLayout) findViewById(R.id.id_card_picture_tip);
		idCardPositiveImgLinLay = (LinearLayout) findViewById(R.id.id_card_positive_pic);
		idCardPositiveImgLinLay.setOnClickListener(this);
		idCardNegativeImgLinLay = (LinearLayout) findViewById(R.id.id_card_negative_pic);
		idCardNegativeImgLinLay.setOnClickListener(this);
		idCardPositiveReLay = (RelativeLayout) findViewById(R.id.id_card_positive_pic_tip);
		idCardNegativeReLay = (RelativeLayout) findViewById(R.id.id_card_negative_pic_tip);
		idCardPositiveImgReLay = (RelativeLayout) findViewById(R.id.id_card_positive_pic_ly);
		idCardPositiveImgReLay.setOnClickListener(this);
		idCardNegativeImgReLay = (RelativeLayout) findViewById(R.id.id_card_negative_pic_ly);
		idCardNegativeImgReLay.setOnClickListener(this);
		idCardPositiveImgView = (ImageView) findViewById(R.id.id_card_positive_img);
		idCardNegativeImgView = (ImageView) findViewById(R.id.id_card_negative_img);
		personalIDTipReLay = (RelativeLayout) findViewById(R.id.id_card_photos_ly);
		// getAddressInstance strips spaces from this field, so any spacing this watcher adds is
		// not sent.
		personalIdEditText.addTextChangedListener(new IDSeparatedTextWatcher(
				personalIdEditText));
		// Must run after identityCardInfoInt is read and the ID views above are found, since it
		// only toggles their visibility and listeners.
		initIDInfoView();
		locationTextView = (TextView) findViewById(R.id.new_address_tv_get_position);
		defaultAddressLayout = (RelativeLayout) findViewById(R.id.new_address_cb_set_default_layout);
		
		defaultAddressCheckBox = (CheckBox) findViewById(R.id.new_address_cb_set_default);
		defaultAddressCheckBoxText = (TextView) findViewById(R.id.new_address_cb_set_default_tv);
		
		addressLabel = (LinearLayout)findViewById(R.id.new_address_llyt_labe);
		
		// The dialog and its selection listener are set up before the province text view gets its
		// click listener.
		initProvinceCityDialog();
		initAddressLabel();
		provinceCityTxetView.setOnClickListener(this);
		locationTextView.setOnClickListener(this);
		defaultAddressLayout.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
		upSaveView.setOnClickListener(this);
	}

	/**
	 * Builds the three labels with equal weight in one row; each label after the first gets a 25dp
	 * left margin.
	 */
	private void initAddressLabel() {
		addressTitle = new ArrayList<String>();
		addressTitle.add("家");
		addressTitle.add("学校");
		addressTitle.add("公司");
		for (int i = 0; i < addressTitle.size(); i++) {
			TextView item = new TextView(this);
			item.setGravity(Gravity.CENTER);
			item.setTextColor(Color.parseColor("#999999"));
			item.setText(addressTitle.get(i));
			item.setTextSize(15f);
			item.setBackgroundResource(R.drawable.icon_address_unselected);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
			if (i != 0) {
				params.leftMargin = DensityUtil.dp2px(this, 25f);
			}
			addressLabel.addView(item, params);
			item.setOnClickListener(new CreateAddressTagClickListener(this));
		}
	}
	
	/**
	 * Labels currently chosen; getPlaceType looks only at index 0.
	 */
	List<TextView> selectedPlace = new ArrayList<TextView>();
	
	/**
	 * Selected labels are red with the selected background; unselected ones return to the grey
	 * look set in initAddressLabel.
	 */
	final void switchTxtBackground(TextView txt , boolean isSelected) {
		if (isSelected) {
			txt.setTextColor(Color.parseColor("#ff534c"));
			txt.setBackgroundResource(R.drawable.icon_address_selected);
		} else {
			txt.setTextColor(Color.parseColor("#999999"));
			txt.setBackgroundResource(R.drawable.icon_address_unselected);
		}
	}

	private void initIDInfoView() {
		if (identityCardInfoInt > 0) {
			personalIdEditText.setVisibility(View.VISIBLE);
			personalIDTipReLay.setVisibility(View.VISIBLE);
			// TYPE_NULL keeps the system keyboard from opening, so input comes through the custom
			// keypad listener.
			personalIdEditText.setInputType(InputType.TYPE_NULL);
			customKeyBoardView
					.setClickKeyBoardListener(new CreateAddressKeyboardListener(
							this, personalIdEditText));
			personalIdEditText
					.setOnFocusChangeListener(new CreateAddressFocusListener(
							this));
			// Photo pickers appear only from level 2 upward; the global layout listener is
			// attached only in that case.
			if (identityCardInfoInt >= 2) {
				idCardPhotoLinLay.setVisibility(View.VISIBLE);
				idCardPhotoLinLay
						.getViewTreeObserver()
						.addOnGlobalLayoutListener(
								new CreateAddressLayoutListener(this));
			} else {
				idCardPhotoLinLay.setVisibility(View.GONE);
			}
		} else {
			personalIdEditText.setVisibility(View.GONE);
			idCardPhotoLinLay.setVisibility(View.GONE);
			personalIDTipReLay.setVisibility(View.GONE);
		}
	}

	private void initTitleInfo() {
        tv_title.setText(getString(R.string.icenter_create_address_label));
        upSaveView.setText("保存");
        upSaveView.setTextColor(getResources().getColor(R.color.app_red));
        upSaveView.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Hold the local compressed file path after picking. After each upload, refreshUI replaces
	 * them with the path the upload returns.
	 */
	private String iDPhotoFrontImgPath;
	private String iDPhotoBackImgPath;

	/**
	 * Builds a fresh AddressInfo from the current widgets each call. Region fields are filled only
	 * when the region text has at least two space-separated parts: "A B" gives province A, city B
	 * and an empty zone name. The region keys come from the current*Key fields, not from the text.
	 */
	private AddressInfo getAddressInstance() {
		AddressInfo addressInfo = new AddressInfo();
		addressInfo.setReceiver(receiverNameEditText.getText().toString());
		addressInfo.setMobile(contactNumEditText.getText().toString());
		String[] provinceCity = getProvinceCity();
		if (provinceCity != null) {
			addressInfo.setProvince(currentProvinceKey);
			addressInfo.setProvince_name(provinceCity[0]);
			addressInfo.setCity(currentCityKey);
			addressInfo.setCity_name(provinceCity[1]);
			addressInfo.setZone(currentZoneKey);
			addressInfo.setZone_name(provinceCity.length>=3?provinceCity[2]:"");
		}
		if (defaultAddressCheckBox.isChecked()) {
			addressInfo.setIs_default("1");
		} else {
			addressInfo.setIs_default("0");
		}
		addressInfo.setAddress(detailAddressEditText.getText().toString());
		// The ID number is read only when its field is shown; "1234 5678" becomes "12345678".
		if (personalIdEditText.getVisibility() == View.VISIBLE) {
			addressInfo.setId_num(personalIdEditText.getText().toString()
					.replace(" ", ""));
		}
		// Photo paths are copied only while the photo section is visible, so hidden photos never
		// reach validation or upload.
		if (idCardPhotoLinLay.getVisibility() == View.VISIBLE) {
			addressInfo.setIDPhotoFront(iDPhotoFrontImgPath);
			addressInfo.setIDPhotoBack(iDPhotoBackImgPath);
		}
		addressInfo.setAddressType(getPlaceType());
		return addressInfo;
	}

	/**
	 * Returns "1", "2" or "3" for the first, second or third label text, and "0" when nothing is
	 * selected or the text matches none of them.
	 */
	private String getPlaceType() {
		if (selectedPlace != null && selectedPlace.size() > 0 && selectedPlace.get(0) != null && !TextUtils.isEmpty(selectedPlace.get(0))) {
			if ("家".equals(selectedPlace.get(0).getText().toString())) {
				return "1";
			} else if ("学校".equals(selectedPlace.get(0).getText().toString())) {
				return "2";
			} else if ("公司".equals(selectedPlace.get(0).getText().toString())) {
				return "3";
			}
		}
		return "0";
	}

	/**
	 * Pairs one photo path with its side tag. The tag is sent with the upload, and refreshUI
	 * compares the message's target object against these tags to decide which path to replace.
	 */
	public class IDImageViewObj {
		public static final String POSITIVE = "positive";// 身份证正面
		public static final String NEGATIVE = "negative";// 身份证反面
		public String imgPath;
		public String imgType;

		final CreateAddressActivity activity;

		public IDImageViewObj(CreateAddressActivity activity, String imgPath,
				String imgType) {
			this.activity = activity;
			this.imgPath = imgPath;
			this.imgType = imgType;
		}
	}

	/**
	 * 身份证照片上传队列，按顺序逐张上传
	 */
	private Queue<IDImageViewObj> idImgQueue = new LinkedBlockingQueue<IDImageViewObj>();

	/**
	 * Takes the next photo off the queue and starts its upload; the upload result in refreshUI
	 * calls this again, so uploads run strictly one after another. An entry with an empty path is
	 * skipped by recursing at once.
	 */
	private void requestIDImageQueue() {
		IDImageViewObj imgViewObj = idImgQueue.poll(); // 按顺序取出图片数据
		if (imgViewObj == null) {
			// Queue exhausted: the address is rebuilt here so it carries the uploaded photo paths,
			// not the local ones.
			saveAddressInfo(getAddressInstance());
			return;
		}

		String imgPath = imgViewObj.imgPath;
		if (!Util.isEmpty(imgPath)) {
			List<String> imgPathList = new ArrayList<String>();
			imgPathList.add(imgPath);
			GoodsRestUsage.uploadProductImg(UPLOAD_ID_IMG_TASK_ID, getIdentification(), this, imgPathList, imgViewObj.imgType);// 按顺序去上传图片
		} else {// 如果数据有异常，继续递归去上传
			requestIDImageQueue();
		}
	};

	/**
	 * Shows the progress dialog that the save or upload results later dismiss. The queue is
	 * cleared so entries left from an earlier failed attempt are not uploaded twice.
	 */
	private void checkUploadImg(AddressInfo addressInfo) {
		showProgressDialog();
		idImgQueue.clear();
		if (idCardPhotoLinLay.getVisibility() == View.VISIBLE) { // 检测身份证照片视图
			// Queues front, then back, but only a non-empty value that does not start with the
			// http scheme prefix; a value that already does is kept as is.
			if (!Util.isEmpty(addressInfo.getIDPhotoFront())
					&& !addressInfo.getIDPhotoFront().startsWith(
							"http://")) {
				idImgQueue.add(new IDImageViewObj(this, addressInfo
						.getIDPhotoFront(), IDImageViewObj.POSITIVE));
			}
			if (!Util.isEmpty(addressInfo.getIDPhotoBack())
					&& !addressInfo.getIDPhotoBack().startsWith(
							"http://")) {
				idImgQueue.add(new IDImageViewObj(this, addressInfo
						.getIDPhotoBack(), IDImageViewObj.NEGATIVE));
			}
		}
		requestIDImageQueue();
	}

	/**
	 * Nothing is uploaded or posted unless checkSubmitInfo passes.
	 */
	private void save() {
		AddressInfo addressInfo = getAddressInstance();
		if (this.checkSubmitInfo(addressInfo)) {
			checkUploadImg(addressInfo);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Any click first hides the custom keypad, drops ID focus and shows the save button again.
		personalIdEditText.clearFocus();
		flKeybord.setVisibility(View.GONE);
		saveBtn.setVisibility(View.VISIBLE);
		switch (id) {
		// Both save controls run the same save; they differ only in the statistics event they log.
		case R.id.new_address_btn_save:
			save();
			HashMap<String ,String> map = new HashMap<String ,String >();
			map.put("tagid", getPlaceType());
			IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "save", "tap", map);
			break;
		case R.id.more_tv_save://确认添加新地址
			save();
			IStatistics.getInstance(this).pageStatistic("address", "save", "tap");
			break;
		case R.id.new_address_tv_selected_provice_city:
			// Preselects the wheel with the current region text when it has at least two parts,
			// then opens it either way.
			if (selectProvinceCityWheelViewDialog != null) {
				String[] provinceCity = getProvinceCity();
				if (provinceCity != null) {
					if (provinceCity!= null && provinceCity.length > 1) {
						selectProvinceCityWheelViewDialog.setProvinceCity(
								provinceCity[0], provinceCity[1], provinceCity.length>2? provinceCity[2]:"");
					}
				}
				selectProvinceCityWheelViewDialog.showDialog();
			}
			break;
		case R.id.new_address_tv_get_position:
			initLBS();
			break;
		case R.id.new_address_cb_set_default_layout:
		case R.id.new_address_cb_set_default_tv:
			// Forwards to the checkbox so its checked state toggles like a direct tap.
			defaultAddressCheckBox.performClick();
			break;
		// Each side has two tappable views, and refreshUI accepts either one as meaning that side.
		case R.id.id_card_positive_pic:// 选择身份证正面照片
			selectPhotoClick(idCardPositiveImgLinLay);
			break;
		case R.id.id_card_positive_pic_ly:// 选择身份证正面照片
			selectPhotoClick(idCardPositiveImgReLay);
			break;
		case R.id.id_card_negative_pic:// 选择身份证反面照片
			selectPhotoClick(idCardNegativeImgLinLay);
			break;
		case R.id.id_card_negative_pic_ly:// 选择身份证反面照片
			selectPhotoClick(idCardNegativeImgReLay);
			break;
		}
	}

	View currSelectPhotoLay;

	/**
	 * Opens a three-item dialog; the listener receives the tapped view so the picked photo can be
	 * tied to its side.
	 */
	private void selectPhotoClick(View imgView) {
		personalIdEditText.clearFocus();
		flKeybord.setVisibility(View.GONE);
		D.show(this, "", new String[] { getString(R.string.upload_pic),getString(R.string.take_photo),getString(R.string.select_from_gallery),},
				new CreateAddressPhotoDialogListener(this,imgView));
	}


	/**
	 * Check the input parameter
	 */
	private boolean checkSubmitInfo(AddressInfo addressInfo) {
		// Checks run in order; the first failing one shows a tip dialog and stops the save.
		if (TextUtils.isEmpty(addressInfo.getReceiver().trim())) {
			String tipText = "收货人姓名不能为空！";
			showSendTipDialog("提示", tipText);
			return false;
		}
		if (TextUtils.isEmpty(addressInfo.getMobile().trim())) {
			String tipText = "收货人手机号不能为空！";
			showSendTipDialog("提示", tipText);
			return false;
		}
		if (TextUtils.isEmpty(addressInfo.getAddress().trim())) {
			String tipText = "详细地址不能为空！";
			showSendTipDialog("提示", tipText);
			return false;
		}
		// The ID number is required only while its field is visible.
		if (personalIdEditText.getVisibility() == View.VISIBLE && TextUtils.isEmpty(addressInfo.getId_num().trim())) {
			String tipText = "请填写身份证号码！";
			showSendTipDialog("提示", tipText);
			return false;
		}
		// While the photo section is visible, both sides must have a path.
		if (idCardPhotoLinLay.getVisibility() == View.VISIBLE
				&& (Util.isEmpty(addressInfo.getIDPhotoFront())
						|| Util.isEmpty(addressInfo.getIDPhotoBack()))) {
			String tipText = "请上传身份证照片！";
			showSendTipDialog("提示", tipText);
			return false;
		}
		return true;
	}

	private void showSendTipDialog(String title, String tipText) {
		D.show(this, title, tipText, "知道了", new CreateAddressDismissListener(this));
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		// On success only the first entry of the result map is used, and its value becomes the new
		// address id.
		case SAVE_ADDRESS_TASK_ID:
			dismissProgressDialog();
			if (msg.getIsSuccess()) {
				@SuppressWarnings("unchecked")
				Map<String, String> resultSet = (Map<String, String>) msg
						.getObj();
				if (resultSet != null) {
					Iterator<Map.Entry<String, String>> it = resultSet.entrySet()
							.iterator();
					if (it.hasNext()) {
						Map.Entry<String, String> entry = it.next();
						commitAddressInfo.setAddress_id(entry.getValue());
						// The address type is read again from the label selection at this moment.
						commitAddressInfo.setAddressType(getAddressInstance().getAddressType());
					}
				}
				Intent intent = new Intent();
				// Action 0 plus the saved address is what the caller receives with RESULT_OK.
				intent.putExtra(EXTRA_ACTION, 0);
				intent.putExtra(EXTRA_ADDRESS_INFO, commitAddressInfo);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		case HANDL_PHOTO_TASK_ID:
			if (msg.getIsSuccess()) {
				@SuppressWarnings("unchecked")
				List<String> list = (List<String>) msg.getObj();
				if (list != null && list.size() != 0) {
					String yaSuoPath = list.get(0);
					String loadUrl = "file:///"
							+ (yaSuoPath.startsWith("/") ? yaSuoPath
									.replaceFirst("/", "") : yaSuoPath);
					// The side is chosen by which picker view was last tapped; with none recorded,
					// the compressed image is dropped.
					if (currSelectPhotoLay != null) {
						if (currSelectPhotoLay == idCardPositiveImgReLay || currSelectPhotoLay == idCardPositiveImgLinLay ) {
							iDPhotoFrontImgPath = yaSuoPath;
							ImageLoaderUtil.displayImage(this, loadUrl,
									idCardPositiveImgView);
						} else if (currSelectPhotoLay == idCardNegativeImgReLay || currSelectPhotoLay == idCardNegativeImgLinLay ) {
							iDPhotoBackImgPath = yaSuoPath;
							ImageLoaderUtil.displayImage(this, loadUrl,
									idCardNegativeImgView);
						}
					}
				}
			}
			// The progress dialog is closed whether or not compression succeeded.
			dismissProgressDialog();
			break;
		case UPLOAD_ID_IMG_TASK_ID: {
			if (msg.getIsSuccess()) {
				@SuppressWarnings("unchecked")
				List<String> list = (List<String>) msg.getObj();
				// The side tag that was passed with this upload.
				String imgType = String.valueOf(msg.getTargetObj());
				String path = null;
				if (list != null && list.size() != 0) {
					path = list.get(0);
				}
				// The path for that side is overwritten even when the upload returned nothing.
				if (IDImageViewObj.POSITIVE.equals(imgType)) {
					iDPhotoFrontImgPath = path;
				} else if (IDImageViewObj.NEGATIVE.equals(imgType)) {
					iDPhotoBackImgPath = path;
				}
				// An empty result ends the chain here: the dialog closes and the address is not
				// posted.
				if (!Util.isEmpty(path)) {
					requestIDImageQueue();// 如果前一张图片上传成功，则判断后面是否需要上传，递归上传图片
				} else {
					dismissProgressDialog();
				}
				// Returning skips the trailing dismiss, because the chain continues or has already
				// been closed.
				return;
			}
			dismissProgressDialog();
		}
			break;
		}
	}

	/**
	 * Splits the region text on single spaces. It returns null for empty text or fewer than two
	 * parts; "A B C" gives [A, B, C].
	 */
	private String[] getProvinceCity() {
		String temp = provinceCityTxetView.getText().toString().trim();
		String[] trim = null;
		if (!TextUtils.isEmpty(temp)) {
			String[] splits = temp.split(" ");
			if (splits.length >= 2) {
				trim = splits;
			}
		}
		return trim;
	}

	/**
	 * Joins the parts with single spaces so that getProvinceCity can split them back.
	 */
	final void updateProvinceCityInfo(String province, String city,String zone) {
		String newStr = province +

		" " + city + " " + zone;
		provinceCityTxetView.setText(newStr);
	}

	private void initProvinceCityDialog() {
		if (selectProvinceCityWheelViewDialog == null) {
			selectProvinceCityWheelViewDialog = new SelectProvinceCityWheelViewDialog(
					this);
		}
		selectProvinceCityWheelViewDialog
				.setOnSelectWheelListener(new CreateAddressProvinceCityListener(
						this));
	}

	/**
	 * The listener receives the location result for this activity.
	 */
	private void initLBS() {
		LocationUtil.getInstace(this).startLocation(new CreateAddressLocationListener(this));
	}

	CreateAddressHandler handler;
	
	/**
	 * Handles the location result: an empty province shows a failure tip and changes nothing.
	 */
	final void handleMessage(Message msg) {
		switch (msg.what) {
		case BD_LOCATION_TASK_ID:
			dismissProgressDialog();
			if (Util.isEmpty(msg.getData().getString("province"))) {
				String tipText = "定位失败了";
				showSendTipDialog("定位", tipText);
				break;
			}
			String province = msg.getData().getString("province");
			if (province != null) {
				// Removes that character everywhere in the province name before the name is shown
				// and looked up.
				province = province.replace("市", "");
			}
			String city = msg.getData().getString("city");
			String zone = msg.getData().getString("district");
			updateProvinceCityInfo(province, city, zone);
			currentProvinceKey = AllCityDataUtil
					.getProvinceKeyByName(province);
			// An unmatched province falls back to fixed province and city keys with an empty zone
			// key; otherwise the city and zone keys are looked up by name.
			if (TextUtils.isEmpty(currentProvinceKey)) {//未匹配到省份时使用默认编码
				currentProvinceKey = "990000";
				currentCityKey = "990100";
				currentZoneKey = "";
			} else {
			currentCityKey = AllCityDataUtil.getCityKeyByName(city);
			currentZoneKey = AllCityDataUtil.getAreaKeyByName(zone);
			}
			if (selectProvinceCityWheelViewDialog != null && !TextUtils.isEmpty(currentProvinceKey)) {
				selectProvinceCityWheelViewDialog.setProvinceCity(province,
						city, zone);
			}
			// Confirms the located region in a tip dialog.
			if (!Util.isEmpty(province)) {
				String tipText = "您的地址为: "+ province + " " + city + " " + zone;
				showSendTipDialog("定位", tipText);
			}
			break;
		}
	};

	@Override
	public void backClick(View v) {
		// 在activity返回前清除数据
		AllCityDataUtil.clear();
		super.backClick(v);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back first closes the custom keypad if it is open; otherwise it goes through the back
		// button click, so backClick runs its cleanup. The event is consumed in both cases.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (flKeybord.getVisibility() == View.VISIBLE) {
					personalIdEditText.clearFocus();
					flKeybord.setVisibility(View.GONE);
				} else {
					backBtn.performClick();
				}
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Address last sent to the server; refreshUI adds the returned id to it before returning it to
	 * the caller.
	 */
	private AddressInfo commitAddressInfo;

	private void saveAddressInfo(AddressInfo areceiptAddressInfo) {
		commitAddressInfo = areceiptAddressInfo;
		UserRestUsage.addUserAddress(SAVE_ADDRESS_TASK_ID, getIdentification(),
				this, commitAddressInfo);
	}

	/**
	 * Task id for the address post, matched in refreshUI.
	 */
	private static final int SAVE_ADDRESS_TASK_ID = 0;
	public static final String EXTRA_ACTION = "action";
	public static final String EXTRA_ADDRESS_INFO = "addressInfo";
	private static final String EXTRA_IDENTITY_CARD_INFO_INT_KEY = "identityCardInfoInt";
	/**
	 * Region keys that getAddressInstance sends; handleMessage sets them from the located names.
	 */
	String currentProvinceKey;
	String currentCityKey;
	String currentZoneKey;

}
