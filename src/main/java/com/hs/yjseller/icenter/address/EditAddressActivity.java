/*
 * Provides the screen for editing one delivery address, either from address management or to
 * change the address on an order, with optional ID-number and ID-photo sections controlled by
 * identityCardInfoInt. onCreate reads the launch extras, binds and configures the views, and fills
 * them from the passed AddressInfo. Saving rebuilds a new AddressInfo from the form, validates it,
 * then uploads any local ID photos one at a time through idImgQueue before sending the edit. Every
 * asynchronous reply comes back through refreshUI keyed by task id, where uploaded URLs replace
 * the local paths held in iDPhotoFrontImgPath and iDPhotoBackImgPath. Results go back to the
 * caller as RESULT_OK with an action code and the committed address.
 */
package com.hs.yjseller.icenter.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.task.HandlPhotoTask;
import com.hs.yjseller.utils.AllCityDataUtil;
import com.hs.yjseller.utils.DialogUtil;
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
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Registers itself as the click listener for the form's views, and onClick dispatches on the
 * clicked view's id.
 */
public class EditAddressActivity extends BaseActivity {

    private static final String EXTRA_ADDRESS_ID_KEY = "addressId";
    private static final String EXTRA_OPERATION_MODE_KEY = "operationMode";
    private static final String EXTRA_IDENTITY_CARD_INFO_INT_KEY = "identityCardInfoInt";
    /**
     * Size limit passed to HandlPhotoTask together with each picked image path; 350 * 1024 =
     * 358400.
     */
    private final long MAX_UPLOAD_SIZE = 350 * 1024;
    /**
     * Task ids are handed to the asynchronous calls and come back as taskKey in refreshUI, so all
     * five ids in that switch must stay distinct.
     */
    private final int HANDL_PHOTO_TASK_ID = 2001;
    private final int UPLOAD_ID_IMG_TASK_ID = 2002;
    private final int REQUEST_USER_ADDRESS_TASK_ID = 2003;
    private final int REQUEST_CODE_CHOOSE = 1001;
    private static final int EDIT_ADDRESS_TASK_ID = 0;
    private static final int DELETE_ADDRESS_TASK_ID = 1;

    /**
     * Result extras read by the caller; EXTRA_ACTION is 2 after an edit or a chosen address with
     * an ID number, and 1 after a delete.
     */
    public static final String EXTRA_ORDER_NO_KEY = "orderNo";
    private static final String EXTRA_SELL_SHOP_ID_KEY = "sellShopId";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_DELETE = "delete";
    public static final String EXTRA_ADDRESS_INFO = "addressInfo";

    /**
     * msg.what value handled in handleMessage, whose data bundle carries "province", "city" and
     * "district" strings.
     */
    private static final int BD_LOCATION_TASK_ID = 1002;
    private RelativeLayout defaultAddressLayout;
    FrameLayout flKeybord;
    private Button saveBtn;
    private Button chooseBtn;
    private EditText receiverNameEditText;
    private EditText contactNumEditText;
    EditText personalIdEditText;
    private EditText detailAddressEditText;
    private TextView provinceCityTxetView;
    private TextView locationTextView;
    /**
     * Address returned to the caller: editInfo on delete, the form snapshot sent in
     * editAddressInfo, or the address picked on the choose screen.
     */
    private AddressInfo commitAddressInfo;
    private SelectProvinceCityWheelViewDialog selectProvinceCityWheelViewDialog;
    CheckBox defaultAddressCheckBox;
    private LinearLayout buttonLayout;
    private RelativeLayout personalIdLayout;
    private TextView defaultAddressCheckBoxText;
    /**
     * Created on the first onCreate, otherwise rebound to the current instance through
     * setActivity.
     */
    EditAddressHandler handler;


    /**
     * Address passed in at launch; it supplies address_id for every submit and the unmasked ID
     * number used as a fallback.
     */
    AddressInfo editInfo;
    private Button backBtn;
    TextView rightTxtView;
    private TextView tv_title;
    private MoreDropDownView moreView;
    CustomKeyBoardView customKeyBoardView;
    ScrollView scrollView;
    String orderNo;
    String sellShopId;

    /**
     * 操作模式: 一般是订单修改模式和地址管理模式
     */
    OperationMode operationMode = OperationMode.DEFAULT;

    /**
     * Region codes submitted with the address, taken from editInfo in setData and replaced by
     * lookups after a location result in handleMessage.
     */
    String currentProvinceKey;
    String currentCityKey;
    String currentZoneKey;
    boolean cleanText = false;
    /**
     * 0 hides every ID field; any value above 0 shows the ID number with the custom keypad; 2 or
     * more also shows the photo section.
     */
    int identityCardInfoInt;
    /**
     * 是否显示删除按钮
     */
    boolean canDelete;

    /**
     * 正面地址
     */
    private String iDPhotoFrontImgPath;
    /**
     * 反面地址
     */
    private String iDPhotoBackImgPath;
    /**
     * 地址类型
     */
    private String defaultAddressType;

    private LinearLayout addressLabel;
    private ArrayList<String> addressTitle;

    /*身份证相关*/
    LinearLayout idCardPhotoLinLay;
    /**
     * Each side has an outer RelativeLayout and an inner LinearLayout that both open the photo
     * dialog, and refreshUI treats either of them as the same side.
     */
    RelativeLayout idCardPositiveReLay;
    RelativeLayout idCardNegativeReLay;

    RelativeLayout idCardPositiveImgReLay;
    LinearLayout idCardPositiveImgLinLay;
    private ImageView idCardPositiveImgView;

    RelativeLayout idCardNegativeImgReLay;
    LinearLayout idCardNegativeImgLinLay;
    private ImageView idCardNegativeImgView;

    /**
     * Local ID photos still waiting to upload; requestIDImageQueue removes one per request, so
     * only one upload runs at a time.
     */
    private Queue<IDImageViewObj> idImgQueue = new LinkedBlockingQueue<>();

    /*这两个变量用来存储上一次所选照片的位置和要上传的文件路径*/
    String cameraImageFileName;
    /**
     * Kept across recreation by view id in onSaveInstanceState and looked up again in onCreate.
     */
    View currSelectPhotoLay;


    /**
     * 外部调用:地址管理页面调用
     *
     * @param activity
     * @param editInfo
     * @param canDelete
     */
    public static void startActivityFromManage(Activity activity, AddressInfo editInfo, boolean canDelete, int requestCode) {
        // No identity extra is passed, so identityCardInfoInt reads as 0 and the ID sections stay
        // hidden.
        activity.startActivityForResult(new Intent(activity, EditAddressActivity.class).putExtra(EXTRA_ADDRESS_INFO, editInfo).putExtra(EXTRA_OPERATION_MODE_KEY, OperationMode.OPERATION_ADDRESS_MANAGER).putExtra(EXTRA_DELETE, canDelete), requestCode);
    }

    /**
     * 外部调用:修改订单地址
     *
     * @param activity
     * @param editInfo
     * @param orderNo
     * @param sellShopId
     * @param identityCardInfoInt
     * @param requestCode
     */
    public static void startActivityForResultByOrder(Activity activity, AddressInfo editInfo, String orderNo, String sellShopId, int identityCardInfoInt, int requestCode) {
        // Order mode: the save button reads 提交, the choose button is hidden, and submit sends only
        // the identity fields for orderNo.
        activity.startActivityForResult(new Intent(activity, EditAddressActivity.class).putExtra(EXTRA_ADDRESS_INFO, editInfo).putExtra(EXTRA_ORDER_NO_KEY, orderNo).putExtra(EXTRA_SELL_SHOP_ID_KEY, sellShopId).putExtra(EXTRA_OPERATION_MODE_KEY, OperationMode.MODIFY_ORDER_ADDRESS).putExtra(EXTRA_IDENTITY_CARD_INFO_INT_KEY, identityCardInfoInt), requestCode);
    }

    public static void startActivityForResultByOrder(Fragment fragment, AddressInfo editInfo, String orderNo, String sellShopId, int identityCardInfoInt, int requestCode) {
        // Started from the fragment's activity, so the result goes to that activity's
        // onActivityResult rather than to the fragment.
        fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), EditAddressActivity.class).putExtra(EXTRA_ADDRESS_INFO, editInfo).putExtra(EXTRA_ORDER_NO_KEY, orderNo).putExtra(EXTRA_SELL_SHOP_ID_KEY, sellShopId).putExtra(EXTRA_OPERATION_MODE_KEY, OperationMode.MODIFY_ORDER_ADDRESS).putExtra(EXTRA_IDENTITY_CARD_INFO_INT_KEY, identityCardInfoInt), requestCode);
    }

    /**
     * 外部调用:新加地址Id
     *
     * @param activity
     * @param editInfo
     * @param requestCode
     */

    public static void startActivityForResultById(Activity activity, AddressInfo editInfo, int identityCardInfoInt, int requestCode) {
        // No operation mode extra is passed, so operationMode reads as null and none of the
        // mode-specific branches apply; canDelete is false.
        activity.startActivityForResult(new Intent(activity, EditAddressActivity.class).putExtra(EXTRA_ADDRESS_INFO, editInfo).putExtra(EXTRA_IDENTITY_CARD_INFO_INT_KEY, identityCardInfoInt), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initExtra must run before initView, because the view setup reads identityCardInfoInt,
        // operationMode and editInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_address_layout);
        initExtra();
        initView();
        // Restored only after initView, so findViewById can resolve the saved layout id against
        // the inflated views.
        if (savedInstanceState != null) {
            cameraImageFileName = savedInstanceState.getString("cameraImageFileName");
            int layId = savedInstanceState.getInt("currSelectPhotoLayId", View.NO_ID);
            if (layId != View.NO_ID) {
                currSelectPhotoLay = findViewById(layId);
            }
        }
        initTitleInfo();
        scrollView.setOnTouchListener(new EditAddressTouchListener(this));
        initAddressInfo();
        // A handler that already exists is kept and pointed at this instance instead of being
        // replaced.
        if (handler == null) {
            handler = new EditAddressHandler(this);
        } else {
            handler.setActivity(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The camera file name is saved so a 5001 result that arrives after the activity is
        // recreated can still find the image file.
        super.onSaveInstanceState(outState);
        outState.putString("cameraImageFileName", cameraImageFileName);
        if (currSelectPhotoLay != null) {
            outState.putInt("currSelectPhotoLayId", currSelectPhotoLay.getId());
        }
    }


    private void initExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false, so launchers that do not pass EXTRA_DELETE hide the delete action.
            canDelete = intent.getBooleanExtra(EXTRA_DELETE, false);
            // When the extra is absent this is null, setData then leaves the form empty, and
            // initAddressInfo closes the screen.
            editInfo = (AddressInfo) intent.getSerializableExtra(EXTRA_ADDRESS_INFO);
            orderNo = intent.getStringExtra(EXTRA_ORDER_NO_KEY);
            sellShopId = intent.getStringExtra(EXTRA_SELL_SHOP_ID_KEY);
            identityCardInfoInt = intent.getIntExtra(EXTRA_IDENTITY_CARD_INFO_INT_KEY, 0);
            // Replaces the DEFAULT initializer; a launch without this extra leaves operationMode
            // null.
            operationMode = (OperationMode) intent.getSerializableExtra(EXTRA_OPERATION_MODE_KEY);
        }
    }

    private void initView() {
        rightTxtView = (TextView) findViewById(R.id.txt_right);
        flKeybord = (FrameLayout) findViewById(R.id.fl_keybord);
        customKeyBoardView = (CustomKeyBoardView) findViewById(R.id.custom_key_board_view);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        backBtn = (Button) findViewById(R.id.btn_left_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        moreView = (MoreDropDownView) findViewById(R.id.more_view);
        receiverNameEditText = (EditText) findViewById(R.id.add_address_name);
        contactNumEditText = (EditText) findViewById(R.id.add_address_phone);
        personalIdEditText = (EditText) findViewById(R.id.add_address_personal_id);
        personalIdLayout = (RelativeLayout) findViewById(R.id.rl_add_address_personal_id);
        idCardPhotoLinLay = (LinearLayout) findViewById(R.id.ll_id_card_photo);
        idCardPositiveReLay = (RelativeLayout) findViewById(R.id.rl_id_card_positive);
        idCardNegativeReLay = (RelativeLayout) findViewById(R.id.rl_id_card_negative);
        idCardPositiveImgReLay = (RelativeLayout) findViewById(R.id.rl_positive_img);
        idCardPositiveImgReLay.setOnClickListener(this);
        idCardNegativeImgReLay = (RelativeLayout) findViewById(R.id.rl_negative_img);
        idCardNegativeImgReLay.setOnClickListener(this);
        idCardPositiveImgLinLay = (LinearLayout) findViewById(R.id.ll_positive_img);
        idCardPositiveImgLinLay.setOnClickListener(this);
        idCardNegativeImgLinLay = (LinearLayout) findViewById(R.id.ll_negative_img);
        idCardNegativeImgLinLay.setOnClickListener(this);
        idCardPositiveImgView = (ImageView) findViewById(R.id.img_id_card_positive);
        idCardNegativeImgView = (ImageView) findViewById(R.id.img_id_card_negative);
        provinceCityTxetView = (TextView) findViewById(R.id.add_address_city_txt);
        detailAddressEditText = (EditText) findViewById(R.id.add_address_detail_addr);
        defaultAddressLayout = (RelativeLayout) findViewById(R.id.add_address_default);
        defaultAddressCheckBox = (CheckBox) findViewById(R.id.add_address_default_checkBox);
        defaultAddressCheckBoxText = (TextView) findViewById(R.id.add_address_default_checkBox_text);
        locationTextView = (TextView) findViewById(R.id.add_address_location);
        addressLabel = (LinearLayout) findViewById(R.id.address_label_layout);
        // Keypad for the ID number: four rows of three keys, the last row holding X, 0 and an
        // empty label.
        String[][] numbels = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"X", "0", ""}};
        customKeyBoardView.setNumbels(numbels);
        buttonLayout = (LinearLayout) findViewById(R.id.add_address_layout);
        saveBtn = (Button) findViewById(R.id.add_address_save_btn);
        chooseBtn = (Button) findViewById(R.id.add_address_choose_btn);
        provinceCityTxetView.setOnClickListener(this);
        defaultAddressLayout.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        chooseBtn.setOnClickListener(this);
        rightTxtView.setOnClickListener(this);
        locationTextView.setOnClickListener(this);
        defaultAddressCheckBoxText.setOnClickListener(this);
        defaultAddressCheckBox.setOnCheckedChangeListener(new EditAddressCheckedListener(this));
        // initIDInfoView must run before setData, because setData decides whether to load photos
        // from the photo section's visibility.
        initIDInfoView();
        switchBottomView();
        setData(editInfo);
    }

    /**
     * Runs after initView has already called setData, so a null editInfo reaches here with an
     * empty form, shows a toast and finishes.
     */
    private void initAddressInfo() {
        if (editInfo == null) {
            showToastMsgAndFinish("收货地址数据为空");
        }
    }

    /**
     * Order mode shows only 提交; any identity requirement outside order mode adds the choose
     * button; otherwise the button reads 保存 and the layout padding is cleared.
     */
    private void switchBottomView() {
        if (operationMode == OperationMode.MODIFY_ORDER_ADDRESS) {
            saveBtn.setText("提交");
            chooseBtn.setVisibility(View.GONE);
        } else if (identityCardInfoInt > 0) {
            saveBtn.setText("提交");
            chooseBtn.setVisibility(View.VISIBLE);
        } else {
            saveBtn.setText("保存");
            chooseBtn.setVisibility(View.GONE);
            buttonLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 根据上转入的身份证模式来控制身份证布局显示和输入控制:
     */
    private void initIDInfoView() {
        //根据获取到的服务类型来控制显示
        if (identityCardInfoInt > 0) {
            defaultAddressLayout.setVisibility(View.GONE);
            personalIdEditText.setVisibility(View.VISIBLE);
            personalIdLayout.setVisibility(View.VISIBLE);
            // TYPE_NULL stops the system keyboard from opening, so the ID number can only be typed
            // on customKeyBoardView through PersonalIdKeyboardListener.
            personalIdEditText.setInputType(InputType.TYPE_NULL);
            customKeyBoardView.setClickKeyBoardListener(new PersonalIdKeyboardListener(this, personalIdEditText));
            personalIdEditText.setOnFocusChangeListener(new EditAddressFocusListener(this));
            if (identityCardInfoInt >= 2) {
                //显示身份证照片
                idCardPhotoLinLay.setVisibility(View.VISIBLE);
                // A global layout listener on the photo section, added only when
                // identityCardInfoInt is 2 or more.
                idCardPhotoLinLay.getViewTreeObserver().addOnGlobalLayoutListener(new EditAddressLayoutListener(this));
            } else {
                idCardPhotoLinLay.setVisibility(View.GONE);
            }
        } else {
            defaultAddressLayout.setVisibility(View.VISIBLE);
            personalIdEditText.setVisibility(View.GONE);
            idCardPhotoLinLay.setVisibility(View.GONE);
            personalIdLayout.setVisibility(View.GONE);

        }
        //根据获取到的字段的情况来控制显示
        if (operationMode == OperationMode.OPERATION_ADDRESS_MANAGER) {
            //先更新编辑框的：为0时隐藏  identityCardInfoInt和身份证号码view
            if (editInfo != null && TextUtils.isEmpty(editInfo.getId_num())) {
                personalIdEditText.setVisibility(View.GONE);
                idCardPhotoLinLay.setVisibility(View.GONE);
            } else {
                personalIdEditText.setVisibility(View.VISIBLE);
                //根据身份证照片显示情况来显示照片编辑框
                if (Util.isEmpty(editInfo.getIDPhotoFront()) || Util.isEmpty(editInfo.getIDPhotoBack())) {
                    idCardPhotoLinLay.setVisibility(View.GONE);
                } else {
                    idCardPhotoLinLay.setVisibility(View.VISIBLE);
                }
            }

        } else if (operationMode == OperationMode.MODIFY_ORDER_ADDRESS) {
            //如果需要身份证
            if (identityCardInfoInt > 0) {
                // Value 1 without a stored ID number locks the phone, region and detail fields, so
                // only the name and ID stay editable. Value 2 with a stored ID number also locks
                // the name and ID, leaving only the photos. Values above 2 lock nothing.
                if (identityCardInfoInt == 1) {
                    //不用上传身份证照片
                    if (Util.isEmpty(editInfo.getId_num())) {
                        disableEditText(contactNumEditText);
                        provinceCityTxetView.setOnClickListener(null);
                        disableEditText(detailAddressEditText);
                    }
                } else if (identityCardInfoInt == 2) {
                    //需要上传身份证照片
                    if (Util.isEmpty(editInfo.getId_num())) {
                        disableEditText(contactNumEditText);
                        provinceCityTxetView.setOnClickListener(null);
                        disableEditText(detailAddressEditText);
                    } else {
                        disableEditText(receiverNameEditText);
                        disableEditText(contactNumEditText);
                        provinceCityTxetView.setOnClickListener(null);
                        disableEditText(detailAddressEditText);
                        disableEditText(personalIdEditText);
                    }
                }
            }
        }
    }

    /**
     * Clearing focus before making the field unfocusable stops a locked field from keeping the
     * cursor and taking input.
     */
    private void disableEditText(EditText editText) {
        editText.clearFocus();
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(null);
    }

    private void initTitleInfo() {
        tv_title.setText(getString(R.string.text_edit_address));
        moreView.setVisibility(View.GONE);
        // Both branches set the same text; only canDelete decides whether the delete action is
        // visible.
        if (canDelete) {
            rightTxtView.setText(getString(R.string.text_delete));
            rightTxtView.setCompoundDrawables(null, null, null, null);
            rightTxtView.setVisibility(View.VISIBLE);
        } else {
            rightTxtView.setText(getString(R.string.text_delete));
            rightTxtView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form from an address, called from initView and again when the choose screen
     * returns an address without an ID number, in which case that address also replaces editInfo.
     */
    private void setData(AddressInfo addressInfo) {
        if (addressInfo != null) {
            if (editInfo != addressInfo) {
                editInfo = addressInfo;
            }
            receiverNameEditText.setText(addressInfo.getReceiver());
            receiverNameEditText.setSelection(receiverNameEditText.getText().length());
            contactNumEditText.setText(addressInfo.getMobile());
            if (!TextUtils.isEmpty(addressInfo.getCodeIdName())) {
                personalIdEditText.setText(addressInfo.getCodeIdName());
                personalIdEditText.setSelection(personalIdEditText.getText().length());
                //如果id不空
                personalIdEditText.setOnTouchListener(new EditAddressClearTextListener(this));
            } else {
                //如果id空
                personalIdEditText.setText(null);
                personalIdEditText.setSelection(0);
            }
            personalIdEditText.addTextChangedListener(new IDSeparatedTextWatcher(personalIdEditText));
            // The region wheel dialog is created once and reused, and every call only resets its
            // selection and listener.
            if (selectProvinceCityWheelViewDialog == null) {
                selectProvinceCityWheelViewDialog = new SelectProvinceCityWheelViewDialog(EditAddressActivity.this);
            }
            selectProvinceCityWheelViewDialog.setProvinceCity(addressInfo.getProvince_name(), addressInfo.getCity_name(), addressInfo.getZone_name());
            selectProvinceCityWheelViewDialog.setOnSelectWheelListener(new EditAddressProvinceCityListener(this));
            updateProvinceCityInfo(addressInfo.getProvince_name(), addressInfo.getCity_name(), addressInfo.getZone_name());
            currentProvinceKey = addressInfo.getProvince();
            currentCityKey = addressInfo.getCity();
            // A null zone code becomes "", so getAddressInstance never submits a null zone key
            // from this source.
            currentZoneKey = addressInfo.getZone() != null ? addressInfo.getZone() : "";
            detailAddressEditText.setText(addressInfo.getAddress());
            //显示身份证照片情况:默认显示身份证正反面，如果有数据则显示对应照片
            if (idCardPhotoLinLay.getVisibility() == View.VISIBLE) {
                iDPhotoFrontImgPath = addressInfo.getIDPhotoFront();
                iDPhotoBackImgPath = addressInfo.getIDPhotoBack();
                // Memory and disk caching are off for the stored ID photos.
                DisplayImageOptions options = new Builder().cacheInMemory(false).cacheOnDisk(false).considerExifParams(true).build();
                ImageLoaderUtil.displayImage(this, addressInfo.getIDPhotoFront(), idCardPositiveImgView, options);
                ImageLoaderUtil.displayImage(this, addressInfo.getIDPhotoBack(), idCardNegativeImgView, options);
            }
            //设置默认地址状态
            if (addressInfo.isDefault()) {
                defaultAddressCheckBox.setChecked(true);
            } else {
                defaultAddressCheckBox.setChecked(false);
            }

            // Type codes "1", "2" and "3" match the labels built in initAddressLabel; "0" leaves
            // none highlighted.
            if (!"0".equals(addressInfo.getAddressType())) {
                defaultAddressType = addressInfo.getAddressType();
            } else {
                defaultAddressType = "0";
            }
            initAddressLabel();
        }
    }

    /**
     * Holds the highlighted label; getPlaceType reads only its first element.
     */
    List<TextView> selectedPlace = new ArrayList<TextView>();

    /**
     * Rebuilds the three labels, and label i is highlighted when defaultAddressType equals i + 1.
     * For example, type "2" highlights 学校, the second label. The layout and selectedPlace are
     * cleared first, so repeated calls never stack duplicate labels.
     */
    private void initAddressLabel() {
        addressTitle = new ArrayList<String>();
        addressTitle.add("家");
        addressTitle.add("学校");
        addressTitle.add("公司");
        addressLabel.removeAllViews();
        selectedPlace.clear();
        for (int i = 0; i < addressTitle.size(); i++) {
            TextView tv = new TextView(EditAddressActivity.this);
            tv.setGravity(Gravity.CENTER);
            if (defaultAddressType != null && defaultAddressType.equals("" + (i + 1))) {
                switchTxtBackground(tv, true);
                selectedPlace.add(tv);
            } else {
                switchTxtBackground(tv, false);
            }
            tv.setText(addressTitle.get(i));
            tv.setTextSize(15);
            // Width 0 with weight 1 splits the row equally among the three labels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            if (i != 0) {
                // Every label after the first is 25dp from the one before it.
                layoutParams.leftMargin = DensityUtil.dp2px(EditAddressActivity.this, 25);
            }
            addressLabel.addView(tv, layoutParams);
            tv.setOnClickListener(new EditAddressTagClickListener(this));
            // In order mode the labels are drawn but do not react to clicks, so the address type
            // cannot change.
            if (operationMode == OperationMode.MODIFY_ORDER_ADDRESS) {
                tv.setClickable(false);
            }
        }
    }

    /**
     * Red text and border mark the selected label; grey marks the others.
     */
    final void switchTxtBackground(TextView tv, boolean flag) {
        if (flag) {
            tv.setTextColor(Color.parseColor("#ff534c"));
            tv.setBackgroundResource(R.drawable.address_label_shape_red_border);
        } else {
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setBackgroundResource(R.drawable.address_label_shape_grag_border);
        }
    }

    /**
     * Hides the custom keypad and clears ID focus before the photo dialog opens, then passes the
     * tapped layout to the dialog listener.
     */
    public void selectPhotoClick(View view) {
        final View tempView = view;
        personalIdEditText.clearFocus();
        flKeybord.setVisibility(View.GONE);
        DialogUtil.show(this, "", new String[]{getString(R.string.take_photo), getString(R.string.album_selection), getString(R.string.cancel)}, new EditAddressPhotoDialogListener(this, tempView));
    }

    /**
     * Drives the upload chain: an empty queue submits the form, and an entry with an empty path is
     * skipped by recursing. A successful upload comes back to refreshUI, which calls this method
     * again. For example, with a local front photo and a back photo already stored as an http URL,
     * the queue holds only the front. After its upload the next poll is null and the submit runs.
     */
    private void requestIDImageQueue() {
        IDImageViewObj image = idImgQueue.poll();
        if (image == null) {
            // getAddressInstance is called again here instead of reusing the validated object, so
            // the uploaded URLs now stored in the photo path fields are what gets submitted.
            editAddressInfo(getAddressInstance());
        } else {
            String imagePath = image.imgPath;
            if (!Util.isEmpty(imagePath)) {
                List<String> filePaths = new ArrayList<>();
                filePaths.add(imagePath);
                GoodsRestUsage.uploadProductImg(UPLOAD_ID_IMG_TASK_ID, getIdentification(), this, filePaths, image.imgType);
            } else {
                requestIDImageQueue();
            }
        }
    }

    /**
     * 检查是否上传图片
     *
     * @param editInfo
     */
    private void checkUploadImg(AddressInfo editInfo) {
        showProgressDialog();
        // Clears entries left from an earlier failed attempt so every save starts a fresh chain.
        idImgQueue.clear();
        if (idCardPhotoLinLay.getVisibility() == View.VISIBLE) {
            if (!Util.isEmpty(editInfo.getIDPhotoFront()) && !editInfo.getIDPhotoFront().startsWith("http://")) {
                IDImageViewObj imageViewObj = new IDImageViewObj(editInfo.getIDPhotoFront(), IDImageViewObj.POSITIVE);
                idImgQueue.add(imageViewObj);
            }
            if (!Util.isEmpty(editInfo.getIDPhotoBack()) && !editInfo.getIDPhotoBack().startsWith("http://")) {
                IDImageViewObj imageViewObj = new IDImageViewObj(editInfo.getIDPhotoBack(), IDImageViewObj.NEGATIVE);
                idImgQueue.add(imageViewObj);
            }
        }
        requestIDImageQueue();
    }

    private void save() {
        HashMap<String, String> param = new HashMap<>();
        // Sends the selected label code ("0" when none) as tagid in the save statistics event
        // before validation.
        param.put("tagid", getPlaceType());
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "save", "tap", param);
        AddressInfo info = getAddressInstance();
        if (checkSubmitInfo(info)) {
            checkUploadImg(info);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every click first hides the custom keypad and drops focus from the ID field.
        personalIdEditText.clearFocus();
        flKeybord.setVisibility(View.GONE);
        switch (id) {
            case R.id.txt_right:
                // The address being deleted becomes the result payload that setActivityResult
                // returns after a successful delete.
                commitAddressInfo = editInfo;
                UserRestUsage.deleteUserAddress(DELETE_ADDRESS_TASK_ID, getIdentification(), this, editInfo);
                break;
            case R.id.add_address_save_btn:
                save();
                break;
            case R.id.add_address_choose_btn:
                ChooseAddressActivity.startActivityFromEditAddress(this, editInfo, identityCardInfoInt, REQUEST_CODE_CHOOSE);
                break;
            case R.id.rl_positive_img:
                selectPhotoClick(idCardPositiveImgReLay);
                break;
            case R.id.ll_positive_img:
                selectPhotoClick(idCardPositiveImgLinLay);
                break;
            case R.id.rl_negative_img:
                selectPhotoClick(idCardNegativeImgReLay);
                break;
            case R.id.ll_negative_img:
                selectPhotoClick(idCardNegativeImgLinLay);
                break;
            case R.id.add_address_default_checkBox_text:
            case R.id.add_address_default:
                defaultAddressCheckBox.performClick();
                break;
            case R.id.add_address_city_txt:
                if (selectProvinceCityWheelViewDialog != null) {
                    String middle = provinceCityTxetView.getText().toString().trim();
                    // The region text is "province city zone" joined by spaces, so "A B C" presets
                    // the wheel to A, B, C. Text with fewer than two tokens leaves the wheel's
                    // current selection unchanged.
                    String[] adds = middle.split(" ");
                    if (adds != null && adds.length > 1) {
                        selectProvinceCityWheelViewDialog.setProvinceCity(adds[0], adds[1], adds.length > 2 ? adds[2] : "");
                    }

                    selectProvinceCityWheelViewDialog.showDialog();
                }
                break;
            case R.id.add_address_location:
                initLBS();
                break;
        }
    }

    private void initLBS() {
        // The location callback is handled by LocationResultListener, and results arrive in
        // handleMessage.
        LocationUtil.getInstace(this).startLocation(new LocationResultListener(this));
    }


    /**
     * Turns a location result into region text and codes. A missing province shows a failure
     * dialog and stops. Each 市 character is removed from the province name before the name-to-key
     * lookups.
     */
    final void handleMessage(Message msg) {
        switch (msg.what) {
            case BD_LOCATION_TASK_ID:
                dismissProgressDialog();
                if (Util.isEmpty(msg.getData().getString("province"))) {
                    showSendTipDialog("定位", "定位失败了");
                    return;
                }
                String bdLocationCurrentProvinceName = msg.getData().getString("province");
                if (bdLocationCurrentProvinceName != null) {
                    bdLocationCurrentProvinceName = bdLocationCurrentProvinceName.replace("市", "");
                }
                String bdLocationCurrentCityName = msg.getData().getString("city");
                String bdLocationCurrentZoneName = msg.getData().getString("district");
                updateProvinceCityInfo(bdLocationCurrentProvinceName, bdLocationCurrentCityName, bdLocationCurrentZoneName);
                currentProvinceKey = AllCityDataUtil.getProvinceKeyByName(bdLocationCurrentProvinceName);
                // When the province name has no key, fixed fallback codes are used for the
                // province and city and the zone code is cleared.
                if (TextUtils.isEmpty(currentProvinceKey)) {
                    //无法匹配到省份时使用默认编码
                    currentProvinceKey = "990000";
                    currentCityKey = "990100";
                    currentZoneKey = "";
                } else {
                    currentCityKey = AllCityDataUtil.getCityKeyByName(bdLocationCurrentCityName);
                    currentZoneKey = AllCityDataUtil.getAreaKeyByName(bdLocationCurrentZoneName);
                }
                if (selectProvinceCityWheelViewDialog != null && !TextUtils.isEmpty(currentProvinceKey)) {
                    selectProvinceCityWheelViewDialog.setProvinceCity(bdLocationCurrentProvinceName, bdLocationCurrentCityName, bdLocationCurrentZoneName);
                }
                if (!Util.isEmpty(bdLocationCurrentProvinceName)) {
                    showSendTipDialog("定位", "您的地址为: " + bdLocationCurrentProvinceName + " " + bdLocationCurrentCityName + " " + bdLocationCurrentZoneName);
                }
                break;
        }
    }

    /**
     * Builds a new AddressInfo from the current form on every call and needs a non-null editInfo
     * for address_id.
     */
    private AddressInfo getAddressInstance() {

        AddressInfo addressInfo = new AddressInfo();

        addressInfo.setAddress_id(editInfo.getAddress_id());
        addressInfo.setReceiver(receiverNameEditText.getText().toString());
        addressInfo.setMobile(contactNumEditText.getText().toString());
        String middle = provinceCityTxetView.getText().toString().trim();
        // For text "P C" (an empty zone was trimmed away) adds has length 2, so the zone name
        // becomes "".
        String[] adds = middle.split(" ");
        addressInfo.setProvince(currentProvinceKey);
        addressInfo.setProvince_name(adds[0]);

        addressInfo.setCity(currentCityKey);
        addressInfo.setCity_name(adds[1]);

        addressInfo.setZone(currentZoneKey);
        addressInfo.setZone_name(adds.length >= 3 ? adds[2] : "");

        if (personalIdEditText.getVisibility() == View.VISIBLE) {
            // Spaces are removed before the ID is stored, so a separated display value is
            // submitted as one unbroken string.
            String personalIdStr = personalIdEditText.getText().toString().replace(" ", "");
            //区分隐藏ID和非隐藏ID
            if (!personalIdStr.contains("*")) {
                //用户输入的ID非隐藏 直接设置非隐藏ID
                addressInfo.setId_num(personalIdStr);
            } else if (!Util.isEmpty(editInfo.getId_num()) && !editInfo.getId_num().contains("*")) {
                //身份证本来是非隐藏ID
                addressInfo.setId_num(editInfo.getId_num());
            } else {
                addressInfo.setId_num(null);
            }
        }
        // ID fields are only written when their views are visible; a hidden section leaves them
        // unset on the new object.
        if (idCardPhotoLinLay.getVisibility() == View.VISIBLE) {
            addressInfo.setIDPhotoFront(iDPhotoFrontImgPath);
            addressInfo.setIDPhotoBack(iDPhotoBackImgPath);
        }
        //添加地址是否是默认点管理
        if (defaultAddressCheckBox.isChecked()) {
            addressInfo.setIs_default("1");
        } else {
            addressInfo.setIs_default("0");
        }
        addressInfo.setAddress(detailAddressEditText.getText().toString());
        // The address type is the code of the highlighted label, "0" when none is selected.
        addressInfo.setAddressType(getPlaceType());
        return addressInfo;
    }

    /**
     * 获取地址类型
     *
     * @return
     */
    private String getPlaceType() {
        String defaultAddressType = "0";
        if (selectedPlace != null && selectedPlace.size() > 0 && selectedPlace.get(0) != null && !TextUtils.isEmpty(selectedPlace.get(0))) {
            //家、公司、学校
            if ("家".equals(selectedPlace.get(0).getText().toString())) {
                defaultAddressType = "1";
            } else if ("学校".equals(selectedPlace.get(0).getText().toString())) {
                defaultAddressType = "2";
            } else if ("公司".equals(selectedPlace.get(0).getText().toString())) {
                defaultAddressType = "3";
            }
        }
        return defaultAddressType;
    }

    /**
     * 提交数据校验
     *
     * @param addressInfo
     * @return
     */
    private boolean checkSubmitInfo(AddressInfo addressInfo) {
        boolean flag = false;
        if (TextUtils.isEmpty(addressInfo.getReceiver().trim())) {
            showSendTipDialog("提示", "请填写收货人姓名！");
        } else if (TextUtils.isEmpty(addressInfo.getMobile().trim())) {
            showSendTipDialog("提示", "请填写联系电话！");
        } else if (TextUtils.isEmpty(addressInfo.getAddress().trim())) {
            showSendTipDialog("提示", "请填写详细地址！");
        } else if (personalIdEditText.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(addressInfo.getId_num()) && Util.isEmpty(personalIdEditText.getText().toString())) {
            showSendTipDialog("提示", "请填写身份证号码！");
        } else if (idCardPhotoLinLay.getVisibility() == View.VISIBLE &&
                (Util.isEmpty(addressInfo.getIDPhotoFront()) || (Util.isEmpty(addressInfo.getIDPhotoBack())))) {
            showSendTipDialog("提示", "请上传身份证照片！");
        } else {
            flag = true;
        }
        return flag;
    }

    private void showSendTipDialog(String title, String message) {
        // One-button tip dialog whose dismissal is handled by EditAddressDismissListener.
        DialogUtil.show(this, title, message, "知道了", new EditAddressDismissListener(this));
    }

    /**
     * Routes each asynchronous result by task id. Edit and delete finish the screen only on
     * success and leave it open on failure.
     */
    @Override
    public void refreshUI(int taskKey, MSG msg) {
        super.refreshUI(taskKey, msg);
        switch (taskKey) {
            case EDIT_ADDRESS_TASK_ID:
                if (msg.getIsSuccess()) {
                    //返回添加成功
                    setActivityResult(2);
                    finish();
                }
                dismissProgressDialog();
                break;
            case DELETE_ADDRESS_TASK_ID:
                dismissProgressDialog();
                if (msg.getIsSuccess()) {
                    //刷新地址管理fgm
                    setActivityResult(1);
                    finish();
                }
                break;
            case HANDL_PHOTO_TASK_ID:
                if (msg.getIsSuccess()) {
                    List<String> filePaths = (List<String>) msg.getObj();
                    if (filePaths != null && filePaths.size() != 0) {
                        final String imagePath = filePaths.get(0);
                        final String viewPath = "file:///" + (imagePath.startsWith("/") ? imagePath.replaceFirst("/", "") : imagePath);
                        // The layout recorded when the photo was chosen decides which side
                        // receives the path; with no recorded layout the image is dropped.
                        if (currSelectPhotoLay != null) {
                            if (currSelectPhotoLay == idCardPositiveImgReLay || currSelectPhotoLay == idCardPositiveImgLinLay) {
                                iDPhotoFrontImgPath = imagePath;
                                ImageLoaderUtil.displayImage(this, viewPath, idCardPositiveImgView);
                            } else if (currSelectPhotoLay == idCardNegativeImgReLay || currSelectPhotoLay == idCardNegativeImgLinLay) {
                                iDPhotoBackImgPath = imagePath;
                                ImageLoaderUtil.displayImage(this, viewPath, idCardNegativeImgView);
                            }
                        }
                    }
                }
                dismissProgressDialog();

                break;
            case UPLOAD_ID_IMG_TASK_ID:
                if (msg.getIsSuccess()) {

                    List<String> urls = (List<String>) msg.getObj();
                    // The target object carries the side string passed to uploadProductImg, so the
                    // matching path field is replaced by the returned URL.
                    String imgType = String.valueOf(msg.getTargetObj());
                    String strUrl = null;
                    if (urls != null && urls.size() != 0) {
                        strUrl = urls.get(0);
                    }
                    if (IDImageViewObj.POSITIVE.equals(imgType)) {
                        iDPhotoFrontImgPath = strUrl;//待提交正面：修改地址用
                    } else if (IDImageViewObj.NEGATIVE.equals(imgType)) {
                        iDPhotoBackImgPath = strUrl;//待提交反面：修改地址用
                    }
                    // An empty URL ends the chain without submitting; only a real URL continues to
                    // the next queued photo or to the submit.
                    if (!Util.isEmpty(strUrl)) {
                        requestIDImageQueue();
                    } else {
                        dismissProgressDialog();
                    }
                } else {
                    dismissProgressDialog();
                }

                break;
            case REQUEST_USER_ADDRESS_TASK_ID:
                if (msg.getIsSuccess()) {
                    editInfo = (AddressInfo) msg.getObj();
                }
                // A failed reload keeps the previous editInfo, and only a null address closes the
                // screen.
                if (editInfo != null) {
                    initAddressInfo();
                } else {
                    showToastMsgAndFinish(null);
                }
                dismissProgressDialog();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A chosen address without an ID number just refills the form. One with an ID number
            // is returned at once with action 2, without any server call.
            case REQUEST_CODE_CHOOSE:
                if (data != null) {
                    AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("addressInfo");
                    if (addressInfo != null) {
                        if (TextUtils.isEmpty(addressInfo.getId_num())) {
                            //刷新即时数据
                            setData(addressInfo);
                        } else {
                            commitAddressInfo = addressInfo;
                            Intent boData = new Intent();
                            boData.putExtra(EXTRA_ACTION, 2);
                            boData.putExtra(EXTRA_ORDER_NO_KEY, orderNo);
                            if (commitAddressInfo != null && editInfo != null) {
                                if (Util.isEmpty(commitAddressInfo.getId_num())) {
                                    commitAddressInfo.setId_num(editInfo.getId_num());
                                }
                            }
                            boData.putExtra(EXTRA_ADDRESS_INFO, commitAddressInfo);
                            setResult(RESULT_OK, boData);
                            finish();
                        }
                    }
                }
                break;
            case 5001:
                if (resultCode == RESULT_OK) {
                    showProgressDialog();
                    // Reads the image saved under cameraImageFileName in the image cache
                    // directory; a missing file only closes the progress dialog.
                    String imagePath = FileUtil.getDirectory(VKConstants.CACHE_IMG).getAbsolutePath() + "/" + cameraImageFileName;
                    if (!new File(imagePath).exists()) {
                        dismissProgressDialog();
                    } else {
                        execuTask(new HandlPhotoTask(HANDL_PHOTO_TASK_ID, Arrays.asList(imagePath), MAX_UPLOAD_SIZE));
                    }
                }
                break;
            case 5002:
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    showProgressDialog();
                    // Resolves the returned content URI to a file path; an unresolved or missing
                    // file shows a failure toast.
                    String imagePath = ImageUtils.getImagePathByUri(this, data.getData(), false);
                    if (!Util.isEmpty(imagePath) && new File(imagePath).exists()) {
                        execuTask(new HandlPhotoTask(HANDL_PHOTO_TASK_ID, Arrays.asList(imagePath), MAX_UPLOAD_SIZE));
                    } else {
                        ToastUtil.showCenter(this, getString(R.string.photo_selection_failed));
                        dismissProgressDialog();
                    }
                }
                break;
        }
    }

    /**
     * Copies the ID number from editInfo when the committed address has none, and overwrites its
     * type with the label currently selected on screen.
     */
    private void setActivityResult(int actionType) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ACTION, actionType);
        intent.putExtra(EXTRA_ORDER_NO_KEY, orderNo);
        if (commitAddressInfo != null && editInfo != null) {
            if (Util.isEmpty(commitAddressInfo.getId_num())) {
                commitAddressInfo.setId_num(editInfo.getId_num());
            }
            if (getAddressInstance().getAddressType() != null) {
                commitAddressInfo.setAddressType(getAddressInstance().getAddressType());
                Log.e("defaultAddressInfo", getAddressInstance().getAddressType() + "=====" + " edit result");
            }
        }
        intent.putExtra(EXTRA_ADDRESS_INFO, commitAddressInfo);
        setResult(RESULT_OK, intent);
    }

    /**
     * Order mode sends only the ID number, both photo URLs and the receiver for orderNo. Other
     * modes send the whole address. Both use EDIT_ADDRESS_TASK_ID, so refreshUI handles either
     * reply the same way.
     */
    private void editAddressInfo(AddressInfo addressInfo) {
        this.commitAddressInfo = addressInfo;
        if (operationMode == OperationMode.MODIFY_ORDER_ADDRESS) {
            OrderRestUsage.updateOrderIdentityInfo(EDIT_ADDRESS_TASK_ID, getIdentification(), this, orderNo, sellShopId, addressInfo.getId_num(), addressInfo.getIDPhotoFront(), addressInfo.getIDPhotoBack(), addressInfo.getReceiver());
        } else {
            UserRestUsage.editUserAddressNoProgress(EDIT_ADDRESS_TASK_ID, getIdentification(), this, addressInfo);
        }
    }

    /**
     * The single-space format is relied on by onClick and getAddressInstance, which split this
     * text on spaces, so a name containing a space would shift the tokens.
     */
    final void updateProvinceCityInfo(String provinceName, String cityName, String zoneName) {
        provinceName = provinceName + " " + cityName + " " + zoneName;
        provinceCityTxetView.setText(provinceName);
    }


    @Override
    public void backClick(View view) {
        // Calls AllCityDataUtil.clear() before the base back handling runs.
        AllCityDataUtil.clear();
        super.backClick(view);
    }

    /**
     * A back key press hides the custom keypad if it is showing. Otherwise it performs the back
     * button's click so both exits take one path. Either way the event is consumed, and other key
     * events go to the base class.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (flKeybord.getVisibility() == View.VISIBLE) {
                personalIdEditText.clearFocus();
                flKeybord.setVisibility(View.GONE);
            } else {
                backBtn.performClick();
            }
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    /**
     * Pairs a local photo path with its side; the side string travels with the upload and comes
     * back so the right path field is replaced.
     */
    public class IDImageViewObj {

        public static final String POSITIVE = "positive";
        public static final String NEGATIVE = "negative";
        public String imgPath;
        public String imgType;

        public IDImageViewObj(String imgPath, String imgType) {
            this.imgPath = imgPath;
            this.imgType = imgType;
        }
    }

    /**
     * Passed through the intent as a serializable extra and compared by identity in the view setup
     * and the submit.
     */
    public enum OperationMode {
        /**
         * 地址管理操作
         */
        OPERATION_ADDRESS_MANAGER,
        /**
         * 订单操作
         */
        MODIFY_ORDER_ADDRESS,
        /**
         * 默认
         */
        DEFAULT
    }

}
