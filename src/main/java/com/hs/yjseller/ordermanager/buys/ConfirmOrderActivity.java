/*
 * Drives the order confirmation screen. It takes split shop orders from the intent, then loads
 * either the buyer's saved addresses or, when any order is virtual-pay, the saved payment phone
 * numbers, and builds one block per shop order with running shop and grand totals. Each network
 * call carries a task id, and its reply arrives in refreshUI, which routes by that id and chains
 * the next step: address reply → shop blocks → freight request → delivery-range check. Coupon,
 * delivery and freight choices change the CartShopOrder objects in cartShopOrderList in place, and
 * totals are then recomputed from that list. The confirm button checks phone, address, ID card and
 * delivery range before the order-add request, whose reply leads to risk verification, payment, a
 * detail page or a web page.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.DeliveryListAdapter;
import com.hs.yjseller.adapters.DeliveryRangeGoodsListAdapter;
import com.hs.yjseller.adapters.PhoneNumberAdapter;
import com.hs.yjseller.adapters.ShopCouponAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.CartSelectedSku;
import com.hs.yjseller.entities.CartShopGoods;
import com.hs.yjseller.entities.CartShopOrder;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MobileInfo;
import com.hs.yjseller.entities.MobileInfoListVo;
import com.hs.yjseller.entities.Model.account.IdCardInfo;
import com.hs.yjseller.entities.OrderFreightBalance;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.OrderSuperNew;
import com.hs.yjseller.entities.SetupCenterOrder;
import com.hs.yjseller.entities.ShopCoupon;
import com.hs.yjseller.httpclient.CartRestUsage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.httpclient.VirtualPayUsage;
import com.hs.yjseller.icenter.address.ChooseAddressActivity;
import com.hs.yjseller.icenter.address.CreateAddressActivity;
import com.hs.yjseller.icenter.address.EditAddressActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.ordermanager.center.SetupCenterActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.QuantityView;
import com.hs.yjseller.view.ShopWithLabelView;
import com.hs.yjseller.webview.BaseWebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * All screen state lives in instance fields. cartShopOrderList is replaced as a whole only when a
 * cart order reply arrives; every other handler mutates its orders in place.
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Intent extra keys. startActivity writes them and initView reads them back, so both sides
     * must use these same constants.
     */
    private static final String EXTRA_CART_SHOP_ORDER_LIST_KEY = "cartShopOrderList";
    private static final String EXTRA_CART_SHOP_ORDER_CLEAR_LIST_KEY = "cartShopOrderClearList";
    private static final String EXTRA_ID_CARD_INFO_KEY = "idCardInfo";
    /**
     * Public because it names the extra in the result Intent this screen sets with RESULT_OK. That
     * happens only on the indiana branch of a successful order-add reply.
     */
    public static final String EXTRA_ORDER_NO_KEY = "orderNo";
    private static final String EXTRA_PLACE_ORDER_ID_KEY = "placeOrderId";
    private static final String EXTRA_GLOBAL_PAY_KEY = "globalPay";
    private static final String EXTRA_IS_FROM_CART_KEY = "isFromCart";

    /**
     * Placeholder texts for the ID card rows in initDefaultAddress, used when the address has no
     * ID number or is missing either ID photo.
     */
    private final String NOT_WRITE_TXT = "未填写";
    private final String NOT_UPLOAD_TXT = "未上传";
    /**
     * Task ids passed to the REST helpers. refreshUI switches on them to tell which request a
     * reply belongs to, so each must stay distinct. The package-private ones can also be used by
     * other classes in this package.
     */
    private final int ADDRESS_INFO_TASK_ID = 1001;
    private final int CART_DETAIL_TASK_ID = 1002;
    private final int CART_ORDERS_TASK_ID = 1003;
    private final int ORDER_ADD_TASK_ID = 1004;
    private final int WP_FREIGHT_TASK_ID = 1006;
    private final int PAY_MOBLIE_LIST_TASK_ID = 1007;
    final int CLEAN_MOBILE_TASK_ID = 1008;
    final int DELETE_MOBILE_TASK_ID = 1009;
    private final int QUERY_SUPER_NEW_GROUP_INFO = 1010;
    final int PAY_MOBILE_INFO = 1011;

    /**
     * Request codes for startActivityForResult that onActivityResult switches on. The edit-address
     * and choose-address screens both use CHOOSE_ADDRESS_REQUEST_CODE, so their results are
     * handled the same way.
     */
    private final int CREATE_ADDRESS_REQUEST_CODE = 101;
    private final int CHOOSE_ADDRESS_REQUEST_CODE = 102;
    private final int RISK_VER_CODE_REQUEST_CODE = 103;
    private final int GET_ADDRESS_PHONE_NUMBER_CODE = 104;

    protected TextView titleTxtView;
    protected RelativeLayout addressInfoReLay;
    protected RelativeLayout noAddressInfoReLay;
    protected LinearLayout confirmOrderItemLinLay;
    private RelativeLayout receiverAddressInfoReLay;
    private RelativeLayout orderNewGroupTip;
    private ImageView orderTipDetail;
    private TextView orderTipName;
    protected TextView addressTxtView, receiverNameTxtView, receiverMobileTxtView, idCardTxtView, idCardLabelTxtView, idCardPhotoTxtView, idCardPhotoLabelTxtView;
    protected MoreDropDownView moreDropDownView;

    protected LinearLayout notDeliveryAreaLinLay;
    protected LinearLayout idCardLinLay;
    protected LinearLayout idCardPhotoLinLay;

    private LinearLayout preferentialLinLay;
    private MoneyTextView preferentialPrice;
    private TextView receiverTitle;

    /**
     * Filled from the risk-verification result and sent with every later order-add request. Null
     * until a verification has returned.
     */
    private String cookie;
    /**
     * Only a non-empty code causes onActivityResult to resubmit the order on its own. The value
     * stays set and is reused by later submissions.
     */
    private String verifyCode;

    protected MoneyTextView totalPriceTxtView;
    protected Button okBtn;
    /**
     * The shop orders being confirmed. Read from the intent, swapped for the server's list by
     * dealV2CartShopOrders, and otherwise edited in place for remarks, selected coupons, delivery
     * choice, order tags, range flags and cached label widths.
     */
    protected List<CartShopOrder> cartShopOrderList;
    protected IdCardInfo idCardInfo;
    protected boolean isFromCart = false;
    private ImageView addressTypeImage;

    /**
     * Read from the intent, with the field's initial value 0 as the default when the extra is
     * absent.
     */
    protected int globalPay;

    /**
     * Bottom sheet for shop coupons. showShopCoupon creates it on first use and reuses the same
     * Dialog afterwards, giving it a new content view each time.
     */
    Dialog dialog;

    /**
     * Comma-joined cart item ids built by getCartItemIdStr and sent with the order-add request.
     * Stays empty when no goods carries a cart item id.
     */
    private String cartItemIdStr = "";
    protected String placeOrderId;
    private RelativeLayout phoneNumberRelay;
    EditText phoneNumberEditText;
    TextView phoneNumberType;
    ListView phoneNumberList;
    LinearLayout phoneNumberLayout;
    private MobileInfoListVo mobileListVo;
    /**
     * Saved payment numbers from the server. When it holds more than one number, an extra
     * MobileInfo flagged isClear "1" is appended at the end, so its size is then one more than the
     * server count.
     */
    ArrayList<MobileInfo> mobileList;
    PhoneNumberAdapter phoneNumberAdapter;
    /**
     * The saved number chosen by switchDefault. The PAY_MOBILE_INFO reply compares the typed
     * digits to it to decide whether to append the default marker.
     */
    MobileInfo defaultMobile;
    private ImageView addressList;
    /**
     * Address used for freight, ID card checks and the order request. Null makes
     * switchAddressStatus show the empty-address row, and okClick then opens address creation
     * instead of ordering.
     */
    AddressInfo defaultAddressInfo;
    /**
     * One entry per wp-type order, built by addShopGoodsView. Each entry holds that order's
     * shipment row and shop price view, so switchShipmentView can refresh them after a freight
     * reply without rebuilding the screen. Cleared at the start of every rebuild.
     */
    private List<CartShopOrderShipmentView> cartShopOrderShipmentViewList = new ArrayList<>();

    /**
     * Packs the split orders and options into the intent; the order list must be an ArrayList so
     * it travels as a Serializable extra.
     */
    public static void startActivity(Context context,
                                     ArrayList<CartShopOrder> cartShopOrderList,
                                     IdCardInfo idCardInfo,
                                     String placeOrderId,
                                     int globalPay,
                                     boolean isFromCart) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT: if the caller was itself started for a result, that result
        // target passes to this activity, so the RESULT_OK intent set later goes straight to the
        // original requester.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra(EXTRA_CART_SHOP_ORDER_LIST_KEY, cartShopOrderList);
        intent.putExtra(EXTRA_ID_CARD_INFO_KEY, idCardInfo);
        intent.putExtra(EXTRA_PLACE_ORDER_ID_KEY, placeOrderId);
        intent.putExtra(EXTRA_GLOBAL_PAY_KEY, globalPay);
        intent.putExtra(EXTRA_IS_FROM_CART_KEY, isFromCart);
        context.startActivity(intent);
    }

    /**
     * Routes results by request code. Address results replace defaultAddressInfo, recompute
     * freight and redraw the address block. A risk-verification result stores the code and cookie
     * and resubmits the order. A contact pick fills the phone field. Results with a code other
     * than RESULT_OK or without data are ignored, except for the guide call after creation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CREATE_ADDRESS_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // Freight must be requested again after the address changes, because delivery
                    // options, freight and range flags depend on it. switchAddressStatus then
                    // redraws the address and ID card rows for the new address.
                    defaultAddressInfo = (AddressInfo) data.getSerializableExtra("addressInfo");
                    requestWpFreight();
                    switchAddressStatus();
                }
                // Runs whatever the result code, so a cancelled creation still shows the guide
                // step that addAddressGuideView picks for the current address state.
                addAddressGuideView();
                break;
            case CHOOSE_ADDRESS_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    defaultAddressInfo = (AddressInfo) data.getSerializableExtra("addressInfo");
                    requestWpFreight();
                    switchAddressStatus();
                }
                break;
            case RISK_VER_CODE_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    verifyCode = data.getStringExtra("verifyCode");
                    cookie = data.getStringExtra("cookie");
                    // A blank code skips resubmission. When it is not blank, requestOrderAdd sends
                    // the stored cookie and code together with the order.
                    if (!Util.isEmpty(verifyCode)) {
                        requestOrderAdd();
                    }
                }
                break;
            case GET_ADDRESS_PHONE_NUMBER_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // Both phone pickers are hidden first, so the saved-number list and the
                    // contacts row do not stay open over the filled-in number.
                    ContentResolver reContentResolverol = getContentResolver();
                    phoneNumberList.setVisibility(View.GONE);
                    phoneNumberLayout.setVisibility(View.GONE);
                    // Any exception in the lookup, such as a null cursor or a number too short to
                    // split, is caught and ignored; the finally blocks still close the cursors
                    // that were opened.
                    try {
                        Uri contactData = data.getData();
                        if (contactData != null) {
                            // The picked contact's own row supplies its _ID. That value is then
                            // bound to the CONTACT_ID = ? selection to read the contact's rows
                            // from the phone data table.
                            Cursor cursor = this.getContentResolver()
                                    .query(contactData, null, null, null, null);
                            try {
                            if (cursor.moveToFirst()) {
                                String contactID = cursor.getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts._ID));
                                // 查询该联系人的电话号码
                                Cursor phone = reContentResolverol
                                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                null,
                                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                        + " = ?", new String[]{contactID}, null);
                                try {
                                // Each phone row overwrites the field, so with several numbers the
                                // last row wins. A number shorter than seven characters throws on
                                // substring(3, 7) and ends up in the outer catch.
                                while (phone.moveToNext()) {
                                    String usernumber = phone.getString(phone
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    // Spaces are stripped and the number is regrouped 3-4-rest:
                                    // "138 1234 5678" becomes "13812345678" and is shown again as
                                    // "138 1234 5678".
                                    usernumber = usernumber.replaceAll(" ", "");
                                    phoneNumberEditText.setText(usernumber
                                            .substring(0, 3)
                                            + " "
                                            + usernumber
                                            .substring(3, 7)
                                            + " "
                                            + usernumber
                                            .substring(7));
                                }
                                } finally {
                                    phone.close();
                                }
                            } else {
                                // An empty cursor for the picked contact leads to this dialog,
                                // which asks for the read-contacts permission. Its positive button
                                // opens this app's details page through
                                // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI built
                                // from getPackageName().
                                new AlertDialog.Builder(this).setMessage("app需要开启读取联系人权限")
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create().show();
                            }
                            } finally {
                                // Closed in finally, so the contact cursor is released even when
                                // the phone lookup or the formatting throws.
                                cursor.close();
                            }
                        }
                    } catch (Exception e) {}
                }
                break;
            default:
                break;
        }
    }

    /**
     * initView must run before initUI, because it reads the intent extras that initUI checks. With
     * an empty order list, initUI finishes the activity right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_order);
        initView();
        initUI();
    }

    /**
     * Binds the views, wires the address and confirm click handlers, sets up the phone section,
     * and hides the discount row and receiver title until data arrive. It reads the intent extras
     * last; the primitive fields use their own initial values as defaults.
     */
    private void initView() {
        titleTxtView = (TextView) findViewById(R.id.title_text);
        receiverNameTxtView = (TextView) findViewById(R.id.receiver_name_text);
        receiverMobileTxtView = (TextView) findViewById(R.id.receiver_mobile_text);
        addressTxtView = (TextView) findViewById(R.id.address_text);
        idCardLabelTxtView = (TextView) findViewById(R.id.id_card_label_txt_view);
        idCardTxtView = (TextView) findViewById(R.id.id_card_txt_view);
        idCardPhotoLabelTxtView = (TextView) findViewById(R.id.id_card_photo_label_txt_view);
        idCardPhotoTxtView = (TextView) findViewById(R.id.id_card_photo_txt_view);
        totalPriceTxtView = (MoneyTextView) findViewById(R.id.total_price_text);
        moreDropDownView = (MoreDropDownView) findViewById(R.id.more_dropdown_view);

        addressInfoReLay = (RelativeLayout) findViewById(R.id.address_info_relay);
        noAddressInfoReLay = (RelativeLayout) findViewById(R.id.no_address_info_relay);
        notDeliveryAreaLinLay = (LinearLayout) findViewById(R.id.not_delivery_area_linLay);
        idCardLinLay = (LinearLayout) findViewById(R.id.id_card_lin_lay);
        idCardPhotoLinLay = (LinearLayout) findViewById(R.id.id_card_photo_lin_lay);
        okBtn = (Button) findViewById(R.id.ok_btn);

        confirmOrderItemLinLay = (LinearLayout) findViewById(R.id.confirm_order_item_lin_lay);
        receiverAddressInfoReLay = (RelativeLayout) findViewById(R.id.receiver_address_info_relay);

        // Tapping a shown address opens editing or choosing, depending on whether overseas goods
        // are present. Tapping the empty-address row goes straight to creation.
        receiverAddressInfoReLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyAddressClick();
            }
        });
        noAddressInfoReLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createAddressClick();
            }
        });
        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                okClick();
            }
        });
        orderNewGroupTip = (RelativeLayout) findViewById(R.id.orderNewGroupTip);
        orderTipDetail = (ImageView) findViewById(R.id.orderTipDetail);
        orderTipName = (TextView) findViewById(R.id.orderTipName);
        initPhoneNumberLayout();
        preferentialLinLay = (LinearLayout) findViewById(R.id.preferential_lin_lay);
        preferentialLinLay.setVisibility(View.GONE);
        preferentialPrice = (MoneyTextView) findViewById(R.id.preferential_price);
        receiverTitle = (TextView) findViewById(R.id.receiver_title);
        receiverTitle.setVisibility(View.GONE);
        addressTypeImage = (ImageView) findViewById(R.id.address_type_image);
        // Extras are read after every view is bound, so nothing here depends on order data.
        // cartShopOrderList stays null when the extra is missing, and initUI treats that the same
        // as an empty list.
        if (getIntent() != null) {
            cartShopOrderList = (List<CartShopOrder>) getIntent().getSerializableExtra(EXTRA_CART_SHOP_ORDER_LIST_KEY);
            idCardInfo = (IdCardInfo) getIntent().getSerializableExtra(EXTRA_ID_CARD_INFO_KEY);
            placeOrderId = getIntent().getStringExtra(EXTRA_PLACE_ORDER_ID_KEY);
            globalPay = getIntent().getIntExtra(EXTRA_GLOBAL_PAY_KEY, globalPay);
            isFromCart = getIntent().getBooleanExtra(EXTRA_IS_FROM_CART_KEY, isFromCart);
        }
    }

    /**
     * Sets up the phone field used for virtual-pay orders: a text watcher, an adapter for saved
     * numbers, a contacts-pick row and a button for the saved-number list. The adapter is attached
     * to the ListView only when the saved numbers arrive in refreshUI.
     */
    private void initPhoneNumberLayout() {
        phoneNumberRelay = (RelativeLayout) findViewById(R.id.phone_number_relay);
        phoneNumberEditText = (EditText) findViewById(R.id.phone_number_text);
        phoneNumberType = (TextView) findViewById(R.id.phone_number_type);
        phoneNumberList = (ListView) findViewById(R.id.phone_number_list);
        phoneNumberLayout = (LinearLayout) findViewById(R.id.phone_number_layout);
        addressList = (ImageView) findViewById(R.id.address_list);
        phoneNumberAdapter = new PhoneNumberAdapter(this);
        phoneNumberAdapter.setPhoneNumberListener(new PhoneNumberItemListener(this));
        phoneNumberEditText.addTextChangedListener(new PhoneNumberTextWatcher(this));
        // Clicking an empty field shows the contacts-pick row and refills the adapter data from
        // mobileList, while the list itself stays hidden. Nothing happens when there are no saved
        // numbers or the field already holds text.
        phoneNumberEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNumberEditText.setCursorVisible(true);
                if (Util.isEmpty(phoneNumberEditText.getText().toString())) {
                    if (mobileList != null && mobileList.size() != 0) {
                        phoneNumberLayout.setVisibility(View.VISIBLE);
                        phoneNumberList.setVisibility(View.GONE);
                        phoneNumberAdapter.getDataList().clear();
                        phoneNumberAdapter.getDataList().addAll(mobileList);
                        setListViewHeightBasedOnChildren(phoneNumberList);
                    }
                }
            }
        });
        // The touch listener on the contacts row works alongside its click listener. The click
        // listener launches ACTION_PICK on the contacts content URI, and the reply comes back
        // under GET_ADDRESS_PHONE_NUMBER_CODE.
        addressList.setOnClickListener(new AddressListClickListener(this));
        phoneNumberLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getAddressDataIntent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(getAddressDataIntent, GET_ADDRESS_PHONE_NUMBER_CODE);
            }
        });
        phoneNumberLayout.setOnTouchListener(new PhoneNumberLayoutTouchListener(this));
    }

    /**
     * Gives a ListView an exact height so every row shows without inner scrolling. Each row is
     * built and measured with measure(0, 0), which is unspecified in both directions, and one
     * divider is added between each pair of rows. Example: three rows of 100px with a 2px divider
     * give 300 + 2 * 2 = 304px. A list with no adapter is left unchanged.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()是数据源的个数
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            listView.setLayoutParams(params);
        }
    }

    /**
     * Shows a toast and closes when there are no orders to confirm. Otherwise it picks the title
     * from isIndiana, collects the cart item ids once, and starts two independent requests:
     * addresses or saved phones through initAddressView, and banner info through
     * initSuperNewGroup.
     */
    @Override
    public void initUI() {
        if (cartShopOrderList != null && cartShopOrderList.size() != 0) {
            if(isIndiana()){
                titleTxtView.setText("完善订单");
            }else{titleTxtView.setText("确认订单");}

            IStatistics.getInstance(this).pageStatisticConfirmOrder(cartShopOrderList);

            getCartItemIdStr();
            initAddressView();
            initSuperNewGroup();
        } else {
            ToastUtil.showCenter(this, "拆单数据为空");
            finish();
        }
    }

    /**
     * Uses only the first order and its first goods, and returns early if either is missing. Its
     * reply is handled under QUERY_SUPER_NEW_GROUP_INFO.
     */
    private void initSuperNewGroup() {
        if (cartShopOrderList.get(0) == null
                || cartShopOrderList.get(0).getDetails() == null || cartShopOrderList.get(0).getDetails().size() <= 0 || cartShopOrderList.get(0).getDetails().get(0) == null)
            return;
        // The goods id is cut after its first underscore, so "12_345" sends "345". Without an
        // underscore, indexOf gives -1, substring(0) runs, and the whole id is sent.
        OrderRestUsage.querySuperNewGroupInfo(QUERY_SUPER_NEW_GROUP_INFO, getIdentification(), this, cartShopOrderList.get(0).getAid(), cartShopOrderList.get(0).getDetails().get(0).getGoods_id().substring(cartShopOrderList.get(0).getDetails().get(0).getGoods_id().indexOf("_") + 1), cartShopOrderList.get(0).getOrder_biz_activity_id(), cartShopOrderList.get(0).getDetails().get(0).getGoodsType());

    }

    /**
     * Picks the guide step by whether an address exists. When one does, it first advances the
     * application's tips task index before adding the guide view.
     */
    private void addAddressGuideView() {
        if (defaultAddressInfo == null) {
            addGuideView((char) 2, true);
        } else {
            VkerApplication.getInstance().autoAddTaskCurrentIndex();
            addGuideView((char) 4, true);
        }
    }

    /**
     * The one callback for every request started here. The switch on taskId decides what type
     * msg.getObj() holds. A branch that ends a chain of requests must close the progress dialog
     * itself, because the next request in a chain relies on that dialog still being open.
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case ADDRESS_INFO_TASK_ID:
                if (msg.getIsSuccess()) {
                    // Reset first, so a failed or empty reply leaves no address and the
                    // create-address row appears. The first address flagged default wins; if none
                    // is flagged, the first in the list is used.
                    defaultAddressInfo = null;
                    List<AddressInfo> addressInfoList = (List<AddressInfo>) msg.getObj();
                    if (addressInfoList != null && addressInfoList.size() != 0) {
                        for (AddressInfo addressInfo : addressInfoList) {
                            if (addressInfo.isDefault()) {
                                defaultAddressInfo = addressInfo;
                                break;
                            }
                        }
                        if (defaultAddressInfo == null) {
                            defaultAddressInfo = addressInfoList.get(0);
                        }
                    }
                }
                if (defaultAddressInfo != null) {
                    // An address of type "0" triggers a hint once. The flag in GlobalSimpleDB is
                    // cleared right after the hint shows, so later visits skip it unless the flag
                    // is set again.
                    if (defaultAddressInfo.getAddressType() != null && "0".equals(defaultAddressInfo.getAddressType())) {
                        if(GlobalSimpleDB.getConfirmOrderRemind(this)){
                            ToastUtil.showCenterForBusiness(this, "为提高您的收货体验,建议将常用地址分类呦!");
                            GlobalSimpleDB.saveConfirmOrderRemind(this,false);
                        }
                    }
                }
                // Shop blocks are built only once addresses have loaded, because initAddressView
                // cleared the container before the request. Freight is requested only when an
                // address exists. Without one, this chain ends here and the dialog is closed.
                switchAddressStatus();
                addShopGoodsView();
                if (defaultAddressInfo != null) {
                    requestWpFreight();
                } else {
                    dismissProgressDialog();
                }
                addAddressGuideView();
                break;
            case CART_ORDERS_TASK_ID:
                if (msg.getIsSuccess()) {
                    // Flattens the orders of every returned SetupCenterOrder into one list and
                    // carries the remarks over from the current list. It then rebuilds every shop
                    // block and requests freight again, since prices and coupons may have changed.
                    // Each empty or failed case closes the dialog opened by requestCartOrder.
                    ArrayList<SetupCenterOrder> clearCenterOrderList = (ArrayList<SetupCenterOrder>) msg.getObj();
                    if (clearCenterOrderList != null && clearCenterOrderList.size() != 0) {
                        List<CartShopOrder> latestCartShopOrderList = new ArrayList<>();
                        for (SetupCenterOrder clearCenterOrder : clearCenterOrderList) {
                            List<CartShopOrder> tmpCartShopOrderList = clearCenterOrder.getOrder();
                            if (tmpCartShopOrderList != null && tmpCartShopOrderList.size() != 0) {
                                latestCartShopOrderList.addAll(tmpCartShopOrderList);
                            }
                        }
                        if (latestCartShopOrderList != null && latestCartShopOrderList.size() != 0) {
                            dealV2CartShopOrders(latestCartShopOrderList);
                            // removeAllViews is needed because addShopGoodsView only appends
                            // blocks; without it the old shop blocks would stay above the new
                            // ones.
                            confirmOrderItemLinLay.removeAllViews();
                            addShopGoodsView();
                            requestWpFreight();
                        } else {
                            dismissProgressDialog();
                        }
                    } else {
                        dismissProgressDialog();
                    }
                } else {
                    dismissProgressDialog();
                }
                break;
            case ORDER_ADD_TASK_ID:
                // A returned url means the server asks for risk verification; its result returns
                // to onActivityResult, which resubmits. Otherwise the branches apply in order.
                // Indiana orders open the order detail and return the order number.
                // Clearance-center orders open SetupCenterActivity. A payable balance of zero or
                // less opens the finish web page when one is given, or else the detail page.
                // Anything else opens PayActivity and leaves this screen open.
                if (msg.getIsSuccess()) {
                    CartShopOrder cartShopOrder = (CartShopOrder) msg.getObj();
                    if (cartShopOrder != null) {
                        if (!Util.isEmpty(cartShopOrder.getUrl())) {
                            RiskVerCodeActivity.startActivityForResult(this, RISK_VER_CODE_REQUEST_CODE, cartShopOrder.getUrl());
                        } else {
                            if (isIndiana()) {
                                BuyerOrderInfoDetailActivity.startActivity(this, cartShopOrder.getOrder_no(), cartShopOrder.getShop_id());
                                setResult(RESULT_OK, new Intent().putExtra(EXTRA_ORDER_NO_KEY, cartShopOrder.getOrder_no()));
                                finish();
                            } else if (cartShopOrder.isNeedClearanceCenter()) {
                                if (cartShopOrder.getOrder_list() != null && cartShopOrder.getOrder_list().size() != 0) {
                                    SetupCenterActivity.startActivity(this, new ArrayList<OrderInfo>((List<OrderInfo>) cartShopOrder.getOrder_list()));
                                } else {
                                    ToastUtil.showCenter(this, "返回数据为空");
                                }
                                finish();
                            } else if (cartShopOrder.getOrderBuyerPayBalanceFloat() <= 0 && !Util.isEmpty(cartShopOrder.getOrder_finish_url())) {
                                BaseWebViewActivity.startActivity(this, cartShopOrder.getOrder_finish_url(), "", 0);
                                finish();
                            } else if (cartShopOrder.getOrderBuyerPayBalanceFloat() <= 0) {
                                BuyerOrderInfoDetailActivity.startActivity(this, cartShopOrder.getOrder_no(), cartShopOrder.getShop_id());
                                finish();
                            } else {
                                PayActivity.startActivity(this, cartShopOrder.getPayment_no(), cartShopOrder.getOrder_buyer_pay_balance(), cartShopOrder.getOrder_no(), cartShopOrder.getShop_id(), cartShopOrder.getAid(), cartShopOrder.getGlobalPayInt(), cartShopOrder.getIsSupportBankInt());
                            }
                        }
                    } else {
                        ToastUtil.showCenter(this, "下单返回数据异常");
                    }
                } else {
                    // The error body may also carry a verification url, and that is checked first.
                    // Codes "300001" and "300009" show dialogs with the server message. The second
                    // one appears only when an error body exists and adds a button handled by
                    // GoPayDialogListener. Any other failure uses the server toast.
                    CartShopOrder errorCartShopOrder = (CartShopOrder) msg.getErrorResponseObj();
                    if (errorCartShopOrder != null && !Util.isEmpty(errorCartShopOrder.getUrl())) {
                        RiskVerCodeActivity.startActivityForResult(this, RISK_VER_CODE_REQUEST_CODE, errorCartShopOrder.getUrl());
                    } else if ("300001".equals(msg.getCode())){
                        D.showCustomHorizontal(ConfirmOrderActivity.this, "提示", msg.getMsg(), "知道了", null, null);
                    }else if ("300009".equals(msg.getCode())) {
                        if(errorCartShopOrder != null){
                            D.showCustomHorizontal(ConfirmOrderActivity.this, "温馨提示", msg.getMsg(), "知道了", "去付款", new GoPayDialogListener(this, errorCartShopOrder));
                        }
                    } else{
                        ToastUtil.showCenterForServer(this, msg);
                    }
                }
                // Closed for every order-add outcome, including those that start another activity
                // or finish this one.
                dismissProgressDialog();
                break;
            // Merges freight, delivery options and range flags into the current orders. The
            // confirm button is then re-evaluated even when the request failed; in that case goods
            // keep their earlier range flags.
            case WP_FREIGHT_TASK_ID:
                if (msg.getIsSuccess()) {
                    List<CartShopOrder> wpCartShopOrderList = (List<CartShopOrder>) msg.getObj();
                    if (wpCartShopOrderList != null) {
                        dealWpFreightCartShopOrder(wpCartShopOrderList);
                    }
                }
                switchInDeliveryRangeStatus();
                dismissProgressDialog();
                break;
            case PAY_MOBLIE_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    // A list with more than one number gets an extra entry flagged isClear "1"
                    // appended after the server's entries.
                    mobileListVo = (MobileInfoListVo) msg.getObj();
                    mobileList = mobileListVo.getMobileInfoList();
                    if (mobileList != null && mobileList.size() > 0) {
                        if (mobileList.size() > 1) {
                            MobileInfo clearInfo = new MobileInfo();
                            clearInfo.setIsClear("1");
                            mobileList.add(clearInfo);
                        }

                        if (phoneNumberAdapter != null) {
                            // The number chosen by switchDefault fills the field only when it has
                            // at least 10 characters, grouped 3-4-rest: "13812345678" shows as
                            // "138 1234 5678". The field then starts with no cursor and no focus,
                            // and the adapter receives the whole list, appended entry included.
                            if (switchDefault(mobileList) != null && switchDefault(mobileList).getMobile() != null && switchDefault(mobileList).getMobile().length() >= 10) {
                                defaultMobile = switchDefault(mobileList);
                                phoneNumberEditText.setText(switchDefault(mobileList).getMobile().substring(0, 3) +" " + switchDefault(mobileList).getMobile().substring(3, 7) + " " +switchDefault(mobileList).getMobile().substring(7));
                            }
                            phoneNumberEditText.setCursorVisible( false);
                            phoneNumberEditText.clearFocus();
                            phoneNumberAdapter.getDataList().addAll(mobileList);
                            phoneNumberList.setAdapter(phoneNumberAdapter);
                            setListViewHeightBasedOnChildren(phoneNumberList);
                        }
                    }
                }
                // Virtual-pay orders skip the address request, so this is where their shop blocks
                // are built. The container was already cleared in initAddressView.
                switchAddressStatus();
                addShopGoodsView();
                break;
            case QUERY_SUPER_NEW_GROUP_INFO:
                // The banner appears only for non-empty text, and its click listener gets the
                // whole model. Otherwise the banner keeps its layout visibility.
                if (msg.getIsSuccess()) {
                    OrderSuperNew model = (OrderSuperNew) msg.getObj();
                    if (model != null && model.getBannerText() != null && !TextUtils.isEmpty(model.getBannerText())) {
                        orderNewGroupTip.setVisibility(View.VISIBLE);
                        orderTipName.setText(model.getBannerText());
                        orderNewGroupTip.setOnClickListener(new OrderNewGroupTipClickListener(this, model));
                    }
                }
                break;
            case PAY_MOBILE_INFO:
                if (msg.getIsSuccess()) {
                    MobileInfo mobileInfo = (MobileInfo) msg.getObj();
                    // Shows the number's description. When the field's digits, with spaces
                    // removed, equal the default number, the default marker is appended to the
                    // text.
                    if (mobileInfo != null && !TextUtils.isEmpty(mobileInfo.getMobileInfo())) {
                        if (phoneNumberEditText.getText() != null && mobileInfo.getMobileInfo() != null
                                && defaultMobile != null && defaultMobile.getMobile() != null
                                && defaultMobile.getMobile().equals(phoneNumberEditText.getText().toString().replaceAll(" ", ""))) {
                            phoneNumberType.setText(mobileInfo.getMobileInfo() + "(默认号码)");
                        } else {
                            phoneNumberType.setText(mobileInfo.getMobileInfo());
                        }
                        phoneNumberType.setVisibility(View.VISIBLE);
                    }
                }
                break;

        }
    }

    /**
     * Returns the first entry whose isDefault is "0". Returns null when no entry matches or the
     * list is empty.
     */
    private MobileInfo switchDefault(List<MobileInfo> d){
        for(MobileInfo i : d){
            if(i.getIsDefault()!=null && "0".equals(i.getIsDefault())){
                return i;
            }
        }
        return null;
    }

    /**
     * Copies each current order's buyer remark onto the matching new order, then replaces
     * cartShopOrderList with the new list. If either list is null or empty, nothing changes.
     */
    private void dealV2CartShopOrders(List<CartShopOrder> wpCartShopOrderList) {
        if (cartShopOrderList != null && cartShopOrderList.size() != 0 && wpCartShopOrderList != null && wpCartShopOrderList.size() != 0) {
            for (CartShopOrder wpCartShopOrder : wpCartShopOrderList) {
                for (CartShopOrder order : cartShopOrderList) {
                    // A current order with an empty aid and a shop id is matched by shop id; any
                    // other current order is matched by aid. The first match ends the inner
                    // search.
                    if (order.isAidEmpty() && !Util.isEmpty(order.getShop_id())) {
                        if (order.getShop_id().equals(wpCartShopOrder.getShop_id())) {
                            wpCartShopOrder.setRemark(order.getRemark());
                            break;
                        }
                    } else if (order.getAid().equals(wpCartShopOrder.getAid())) {
                        wpCartShopOrder.setRemark(order.getRemark());
                        break;
                    }
                }
            }
            cartShopOrderList = wpCartShopOrderList;
        }
    }

    /**
     * Clears the shop blocks before the request so the reply handler can rebuild them. Virtual-pay
     * orders need a phone number instead of an address, so they load saved numbers; all other
     * orders load addresses.
     */
    private void initAddressView() {
        switchAddressStatus();
        confirmOrderItemLinLay.removeAllViews();
        if (isHasVirtualPay()) {
            VirtualPayUsage.getPayMobileList(PAY_MOBLIE_LIST_TASK_ID, getIdentification(), ConfirmOrderActivity.this);
        } else {
            requestAddressInfo();
        }
    }

    /**
     * True when any single order is virtual-pay. One such order is enough to switch the whole
     * screen to the phone-number flow and away from addresses.
     */
    final boolean isHasVirtualPay() {
        if (cartShopOrderList != null && cartShopOrderList.size() != 0) {
            for (CartShopOrder order : cartShopOrderList) {
                if (order.isVirtualPay()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Asks the server to rebuild the cart orders from the current goods, so it returns fresh
     * prices, discounts and coupons. Orders without goods are left out, and biz fields are taken
     * per goods. Opens a progress dialog that the CART_ORDERS_TASK_ID reply closes.
     */
    final void requestCartOrder(String failureTimes) {
        if (cartShopOrderList != null && cartShopOrderList.size() != 0) {
            showProgressDialog();
            List<CartShopOrder> tmpCartShopOrderList = new ArrayList<>();
            for (CartShopOrder order : cartShopOrderList) {
                if (order.getDetails() != null && order.getDetails().size() != 0) {
                    CartShopOrder tmpCartShopOrder = new CartShopOrder();
                    tmpCartShopOrder.setShop_id(order.getShop_id());
                    tmpCartShopOrder.setAid(order.getAid());
                    tmpCartShopOrder.setTopic(order.getTopic());
                    // Selected shop coupons are sent only when failureTimes is "1". That is how
                    // showShopCoupon passes the buyer's coupon choice along; with any other value
                    // the coupon field is not set.
                    if ("1".equals(failureTimes)) {
                        tmpCartShopOrder.setSelected_shop_coupons(order.getSelected_shop_coupons());
                    }
                    List<CartSelectedSku> goodsList = new ArrayList<>();
                    for (CartShopGoods goods : order.getDetails()) {
                        CartSelectedSku cartSelectedSku = new CartSelectedSku();
                        cartSelectedSku.setGood_sku_id(goods.getSku_id());
                        cartSelectedSku.setGoods_num(goods.getSku_quantity());
                        cartSelectedSku.setGoods_id(goods.getGoods_id());
                        cartSelectedSku.setBiz_type(goods.getGoods_biz_type());
                        cartSelectedSku.setBiz_item_id(goods.getGoods_biz_item_id());
                        cartSelectedSku.setBiz_activity_id(goods.getGoods_biz_activity_id());
                        cartSelectedSku.setSellType(goods.getSellType());
                        goodsList.add(cartSelectedSku);
                    }
                    if (goodsList.size() != 0) {
                        tmpCartShopOrder.setGoods(goodsList);
                        tmpCartShopOrderList.add(tmpCartShopOrder);
                    }
                }
            }
            CartRestUsage.cartOrders(this, CART_ORDERS_TASK_ID, getIdentification(), tmpCartShopOrderList);
        }
    }

    /**
     * Opens the progress dialog that the address reply, or the freight reply it leads to, later
     * closes.
     */
    private void requestAddressInfo() {
        showProgressDialog();
        UserRestUsage.getUserAddressAll(ADDRESS_INFO_TASK_ID, getIdentification(), this);
    }

    /**
     * Checks ID card data, then submits the order. The check runs only when overseas goods are
     * present. For each order whose biz type is not "1", if any order requires card info, the
     * address must carry an ID number; otherwise a toast stops the request.
     */
    private void requestOrderAdd() {
        String addressId = null;
        if (defaultAddressInfo != null) {
            addressId = defaultAddressInfo.getAddress_id();
        }
        boolean isIdCardComplete = true;
        if (isHasOutSeaGoods()) {
            if (cartShopOrderList != null) {
                cartLoop:
                for (CartShopOrder cartShopOrder : cartShopOrderList) {
                    if (!"1".equals(cartShopOrder.getOrder_biz_type())) {
                        if (getIdentityCardInfoInt() != 0) {
                            if (TextUtils.isEmpty(defaultAddressInfo.getId_num())) {
                                isIdCardComplete = false;
                                break cartLoop;
                            }
                        }
                    }
                }
            }
        }
        if (!isIdCardComplete) {
            ToastUtil.showCenterForBusiness(this, "请填写身份证信息");
            return;
        }
        // The dialog cannot be cancelled while the order is being created. The ORDER_ADD_TASK_ID
        // reply closes it.
        showProgressDialogNoCancelable();
        // Virtual-pay orders send the typed digits, spaces removed, in the mobile slot and no
        // address fields. Other orders send every field of the chosen address. Both pass the
        // payload, the address id, the cart item ids, and any verification code, cookie and
        // place-order id.
        if (isHasVirtualPay()) {
            OrderRestUsage.orderBuyerAdd(ORDER_ADD_TASK_ID, getIdentification(), this, null,
                    phoneNumberEditText.getText().toString().replaceAll(" ", ""), null,
                    null, null, null, null, null, null,
                    getOrderAddData(), addressId, cartItemIdStr, verifyCode, cookie, placeOrderId);
        } else {
            OrderRestUsage.orderBuyerAdd(ORDER_ADD_TASK_ID, getIdentification(), this, defaultAddressInfo.getReceiver(),
                    defaultAddressInfo.getMobile(), defaultAddressInfo.getProvince_name(),
                    defaultAddressInfo.getCity_name(), defaultAddressInfo.getZone_name(),
                    defaultAddressInfo.getAddress(), defaultAddressInfo.getCity(), defaultAddressInfo.getProvince(),
                    defaultAddressInfo.getZone(),
                    getOrderAddData(), addressId, cartItemIdStr, verifyCode, cookie, placeOrderId);
        }
    }

    /**
     * Stops submission when getOrderAddData leaves nothing to order. For example, when every order
     * is a wp order whose goods are all outside the delivery range, nothing remains.
     */
    final void orderAddJudge() {
        List<CartShopOrder> orderList = getOrderAddData();
        if (orderList != null && orderList.size() != 0) {
            requestOrderAdd();
        } else {
            ToastUtil.showCenterForBusiness(this, "没有要下单的商品");
        }
    }

    /**
     * The parameter shadows the field, so this.cartShopOrderList is the screen's list and the
     * plain name is the reply. For each wp order, it finds the reply entry with the same order tag
     * and copies that entry's delivery id, freight and delivery options. Each goods then gets its
     * range flag from the reply sku with the same goods id and sku id.
     */
    private void dealWpFreightCartShopOrder(List<CartShopOrder> cartShopOrderList) {
        if (cartShopOrderList != null && cartShopOrderList.size() != 0 && this.cartShopOrderList != null && this.cartShopOrderList.size() != 0) {
            for (CartShopOrder cartShopOrder : this.cartShopOrderList) {
                if (cartShopOrder.isWpOrderType() && cartShopOrder.getDetails() != null) {
                    int index = -1;
                    for (int i = 0; i < cartShopOrderList.size(); i++) {
                        CartShopOrder tmpOrder = cartShopOrderList.get(i);
                        // Tags come from getOrderWpFreightData, so a reply matches only orders
                        // tagged by the request that method built. An order with an empty tag in
                        // the reply matches nothing.
                        if (!Util.isEmpty(tmpOrder.getOrder_tag()) && tmpOrder.getOrder_tag().equals(cartShopOrder.getOrder_tag())) {
                            index = i;
                            if (tmpOrder.getGoods() != null) {
                                cartShopOrder.setDelivery_id(tmpOrder.getDelivery_id());
                                cartShopOrder.setOrder_freight_balance(tmpOrder.getOrder_freight_balance());
                                cartShopOrder.setDelivery_list(tmpOrder.getDelivery_list());
                                for (CartShopGoods goods : cartShopOrder.getDetails()) {
                                    if (!Util.isEmpty(goods.getGoods_id()) && !Util.isEmpty(goods.getSku_id())) {
                                        for (CartSelectedSku tmpSku : tmpOrder.getGoods()) {
                                            if (goods.getGoods_id().equals(tmpSku.getGoods_id()) && goods.getSku_id().equals(tmpSku.getGood_sku_id())) {
                                                goods.setIs_in_delivery_range(tmpSku.getIs_in_delivery_range());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // A matched reply entry is removed, so each entry is used at most once.
                    // Copying happens only when the entry has goods, but the entry is removed
                    // either way.
                    if (index >= 0) {
                        cartShopOrderList.remove(index);
                    }
                }
            }
            switchShipmentView();
        }
    }

    /**
     * Builds the freight request from wp orders only. Orders without goods are not sent, but they
     * still get a tag.
     */
    private List<CartShopOrder> getOrderWpFreightData() {
        List<CartShopOrder> result = new ArrayList<>();
        if (cartShopOrderList != null && cartShopOrderList.size() != 0) {
            for (int i = 0; i < cartShopOrderList.size(); i++) {
                CartShopOrder order = cartShopOrderList.get(i);
                if (order.isWpOrderType()) {
                    CartShopOrder tmpOrder = new CartShopOrder();
                    String key = "";
                    if (!order.isAidEmpty()) {
                        key = order.getAid();
                    } else if (!Util.isEmpty(order.getShop_id())) {
                        key = order.getShop_id();
                    }
                    // The tag is written into cartShopOrderList itself, so the reply can be
                    // matched back. It is "index^key", where key is the aid, else the shop id,
                    // else empty. Example: order 2 with aid "A9" gets "2^A9".
                    order.setOrder_tag(String.format(Locale.getDefault(), "%d^%s", i, key));
                    tmpOrder.setOrder_tag(order.getOrder_tag());
                    tmpOrder.setShop_id(order.getShop_id());
                    tmpOrder.setAid(order.getAid());
                    tmpOrder.setShop_title(order.getShop_title());
                    tmpOrder.setTopic(order.getTopic());
                    tmpOrder.setOrder_type(order.getOrder_type());
                    if (order.getDetails() != null && order.getDetails().size() != 0) {
                        List<CartSelectedSku> goodsList = new ArrayList<>();
                        for (CartShopGoods goods : order.getDetails()) {
                            CartSelectedSku cartSelectedSku = new CartSelectedSku();
                            cartSelectedSku.setGood_sku_id(goods.getSku_id());
                            cartSelectedSku.setGoods_num(goods.getSku_quantity());
                            cartSelectedSku.setGoods_id(goods.getGoods_id());
                            // Here the biz fields come from the order, while getOrderAddData and
                            // requestCartOrder take them from each goods.
                            cartSelectedSku.setBiz_type(order.getOrder_biz_type());
                            cartSelectedSku.setBiz_activity_id(order.getOrder_biz_activity_id());
                            cartSelectedSku.setBiz_item_id(order.getOrder_biz_item_id());
                            cartSelectedSku.setSellType(goods.getSellType());
                            goodsList.add(cartSelectedSku);
                        }
                        if (goodsList.size() != 0) {
                            tmpOrder.setGoods(goodsList);
                            result.add(tmpOrder);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Joins every non-empty cart item id with commas and then drops the trailing comma.
     */
    private void getCartItemIdStr() {
        cartItemIdStr = "";
        if (cartShopOrderList != null && cartShopOrderList.size() != 0) {
            for (CartShopOrder cartShopOrder : cartShopOrderList) {
                if (cartShopOrder.getDetails() != null && cartShopOrder.getDetails().size() != 0) {
                    for (CartShopGoods goods : cartShopOrder.getDetails()) {
                        if (!Util.isEmpty(goods.getCart_item_id())) {
                            cartItemIdStr = cartItemIdStr + goods.getCart_item_id() + ",";
                        }
                    }
                }
            }
        }
        // Example: ids "11" and "12" build "11,12," and are trimmed to "11,12". With no ids the
        // string stays empty and is left as it is.
        if (cartItemIdStr.length() > 0) {
            cartItemIdStr = cartItemIdStr.substring(0, cartItemIdStr.length() - 1);
        }
    }

    /**
     * Builds the order-add payload from the current orders, copying the delivery choice, remark,
     * place-order id and selected coupons. Orders without goods are not sent.
     */
    private List<CartShopOrder> getOrderAddData() {
        List<CartShopOrder> cartShopOrderTmpList = new ArrayList<>();
        if (cartShopOrderList != null && cartShopOrderList.size() != 0) {
            for (CartShopOrder cartShopOrder : cartShopOrderList) {
                CartShopOrder tmpCartShopOrder = new CartShopOrder();
                tmpCartShopOrder.setShop_id(cartShopOrder.getShop_id());
                tmpCartShopOrder.setAid(cartShopOrder.getAid());
                tmpCartShopOrder.setTopic(cartShopOrder.getTopic());
                tmpCartShopOrder.setShop_title(cartShopOrder.getShop_title());
                tmpCartShopOrder.setShop_type(cartShopOrder.getShop_type());
                tmpCartShopOrder.setShop_logo(cartShopOrder.getShop_logo());
                tmpCartShopOrder.setOrder_type(cartShopOrder.getOrder_type());
                tmpCartShopOrder.setDelivery_id(cartShopOrder.getDelivery_id());
                tmpCartShopOrder.setRemark(cartShopOrder.getRemark());
                tmpCartShopOrder.setPlace_order_id(cartShopOrder.getPlace_order_id());
                tmpCartShopOrder.setSelected_shop_coupons(cartShopOrder.getSelected_shop_coupons());
                if (cartShopOrder.getDetails() != null && cartShopOrder.getDetails().size() != 0) {
                    List<CartSelectedSku> goodsList = new ArrayList<>();
                    for (CartShopGoods goods : cartShopOrder.getDetails()) {
                        // For wp orders, goods outside the delivery range are skipped; an order
                        // with no goods left is not sent at all. Goods in other order types are
                        // sent whatever their range flag.
                        if (cartShopOrder.isWpOrderType() && !goods.isInDeliveryRange()) {
                            continue;
                        }
                        CartSelectedSku cartSelectedSku = new CartSelectedSku();
                        cartSelectedSku.setGood_sku_id(goods.getSku_id());
                        cartSelectedSku.setGoods_num(goods.getSku_quantity());
                        cartSelectedSku.setGoods_id(goods.getGoods_id());
                        cartSelectedSku.setBiz_type(goods.getGoods_biz_type());
                        cartSelectedSku.setBiz_item_id(goods.getGoods_biz_item_id());
                        cartSelectedSku.setBiz_activity_id(goods.getGoods_biz_activity_id());
                        cartSelectedSku.setSellType(goods.getSellType());
                        goodsList.add(cartSelectedSku);
                    }
                    if (goodsList.size() != 0) {
                        tmpCartShopOrder.setGoods(goodsList);
                        cartShopOrderTmpList.add(tmpCartShopOrder);
                    }
                }
            }
        }
        return cartShopOrderTmpList;
    }

    /**
     * Needs both an address and orders. When no wp order exists there is nothing to price, so it
     * only refreshes the range state and closes the dialog, just as the freight reply would.
     */
    private void requestWpFreight() {
        if (defaultAddressInfo != null && cartShopOrderList != null && cartShopOrderList.size() != 0) {
            List<CartShopOrder> orderWpFreightList = getOrderWpFreightData();
            if (orderWpFreightList.size() != 0) {
                OrderRestUsage.orderBuyerWpFreight(WP_FREIGHT_TASK_ID, getIdentification(), this, defaultAddressInfo, orderWpFreightList,"0");
            } else {
                switchInDeliveryRangeStatus();
                dismissProgressDialog();
            }
        } else {
            switchInDeliveryRangeStatus();
            dismissProgressDialog();
        }
    }

    /**
     * Appends one inflated block per order, so callers must clear confirmOrderItemLinLay first or
     * old blocks stay. Each block shows the shop header, coupons, full-off discount, goods rows
     * with quantity and tax, commission, item count, shop total and shipment. Remark edits write
     * straight into the order.
     */
    private void addShopGoodsView() {
        if (cartShopOrderList != null) {
            Boolean isHasTax = null;
            // Cleared here because the list must hold exactly the wp orders of this rebuild.
            // switchShipmentView would otherwise update views that were removed from the screen.
            cartShopOrderShipmentViewList.clear();
            for (int j = 0, cartShopOrderListSize = cartShopOrderList.size(); j < cartShopOrderListSize; j++) {
                CartShopOrder cartShopOrder = cartShopOrderList.get(j);
                View view = inflater.inflate(R.layout.confirm_order_item_v2, null);
                confirmOrderItemLinLay.addView(view);
                RelativeLayout shopNameRelay = (RelativeLayout) view.findViewById(R.id.shop_name_relay);
                TextView shopNameTxtView = (TextView) view.findViewById(R.id.shop_name_text);
                ShopWithLabelView shopWithLabelView = (ShopWithLabelView) view.findViewById(R.id.shop_type_label);
                TextView mainWarehouseTxtView = (TextView) view.findViewById(R.id.main_warehouse_label);
                RelativeLayout multiShopBuyLabelRelay = (RelativeLayout) view.findViewById(R.id.multi_shop_buy_label_relay);
                TextView multiShopBuyLabelTxtView = (TextView) view.findViewById(R.id.multi_shop_buy_label_text);

                RelativeLayout shipmentRelay = (RelativeLayout) view.findViewById(R.id.shipment_relay);
                TextView shipmentTxtView = (TextView) view.findViewById(R.id.shipment_text);

                RelativeLayout shopTicketRelay = (RelativeLayout) view.findViewById(R.id.coupon_relay);
                TextView shopTicketDiscountTxt = (TextView) view.findViewById(R.id.coupon_discount_txt);
                TextView shopTicketTxtView2 = (TextView) view.findViewById(R.id.shop_coupon_text2);

                RelativeLayout orderTicketRelay = (RelativeLayout) view.findViewById(R.id.order_coupon_relay);
                TextView orderTicketTxtView = (TextView) view.findViewById(R.id.order_coupon_text);
                TextView orderTicketDiscountTxt = (TextView) view.findViewById(R.id.order_coupon_discount_txt);
                ImageView orderTicketIcon = (ImageView) view.findViewById(R.id.order_coupon_icon);

                RelativeLayout fullOffLayout = (RelativeLayout) view.findViewById(R.id.full_off_relay);
                TextView fullOffPrice = (TextView) view.findViewById(R.id.full_off_label);

                EditText remarkEditView = (EditText) view.findViewById(R.id.remark_edit_view);
                remarkEditView.clearFocus();

                TextView itemCountTxtView = (TextView) view.findViewById(R.id.item_count_text);
                MoneyTextView shopPriceTxtView = (MoneyTextView) view.findViewById(R.id.shop_price_text);

                //店铺抬头
                shopNameTxtView.setText(cartShopOrder.getShop_title());
                shopWithLabelView.setShopLabel(cartShopOrder.getShop_type(), cartShopOrder.getShopTypeTxt());
                RelativeLayout.LayoutParams shopLp = (RelativeLayout.LayoutParams) shopNameTxtView.getLayoutParams();
                RelativeLayout.LayoutParams shopLabelLp = (RelativeLayout.LayoutParams) shopWithLabelView.getLayoutParams();
                // With a warehouse city, the name sits left of the label and the label left of the
                // warehouse text. Without one, the warehouse text is hidden and the label follows
                // the name. An anchor of 0 removes a rule that was set earlier.
                if (!Util.isEmpty(cartShopOrder.getOrder_shipments_city())) {
                    mainWarehouseTxtView.setVisibility(View.VISIBLE);
                    mainWarehouseTxtView.setText(cartShopOrder.getOrder_shipments_city() + "仓发货");

                    shopLp.addRule(RelativeLayout.LEFT_OF, shopWithLabelView.getId());
                    shopLabelLp.addRule(RelativeLayout.RIGHT_OF, 0);
                    shopLabelLp.addRule(RelativeLayout.LEFT_OF, mainWarehouseTxtView.getId());
                } else {
                    mainWarehouseTxtView.setVisibility(View.GONE);
                    mainWarehouseTxtView.setText(null);

                    shopLp.addRule(RelativeLayout.LEFT_OF, 0);
                    shopLabelLp.addRule(RelativeLayout.LEFT_OF, 0);
                    shopLabelLp.addRule(RelativeLayout.RIGHT_OF, shopNameTxtView.getId());
                }
                shopNameTxtView.setLayoutParams(shopLp);
                shopWithLabelView.setLayoutParams(shopLabelLp);

                //店铺优惠券
                if (!Util.isEmpty(cartShopOrder.getShop_coupon_balance_text())) {
                    shopTicketTxtView2.setText("店铺优惠券" + cartShopOrder.getShop_coupon_balance_text());
                }
                // The coupon row shows only when coupons exist and the coupon balance is not
                // negative. Only the first coupon flagged selected counts, and its sn becomes the
                // order's selected list. If that coupon has no sn, the list is empty. Storing the
                // list on the order lets a later requestCartOrder("1") send the current choice.
                if (cartShopOrder.getCouponBalanceFloat() >= 0) {
                    if (cartShopOrder.getShop_coupons_list() != null && cartShopOrder.getShop_coupons_list().size() > 0) {
                        List<String> selectedCouponList = new ArrayList<>();
                        for (ShopCoupon shopCoupon : cartShopOrder.getShop_coupons_list()) {
                            if (shopCoupon.isSelected()) {
                                if (!Util.isEmpty(shopCoupon.getSn())) {
                                    selectedCouponList.add(shopCoupon.getSn());
                                }
                                break;
                            }
                        }
                        cartShopOrder.setSelected_shop_coupons(selectedCouponList);
                        shopTicketRelay.setVisibility(View.VISIBLE);
                        shopTicketDiscountTxt.setText(cartShopOrder.getShop_coupon_balance());
                        shopTicketRelay.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showShopCoupon(cartShopOrder);
                            }
                        });
                    } else {
                        shopTicketRelay.setVisibility(View.GONE);
                    }
                } else {
                    shopTicketRelay.setVisibility(View.GONE);
                }

                //订单优惠券
                if (!Util.isEmpty(cartShopOrder.getOrder_coupon_balance_text())) {
                    // The balance text is appended to the label text that comes from the layout.
                    // Since each rebuild inflates a fresh view, the text does not pile up.
                    orderTicketTxtView.setText(orderTicketTxtView.getText() + cartShopOrder.getOrder_coupon_balance_text());
                }
                if (cartShopOrder.getOrderCouponBalanceFloat() > 0) {
                    orderTicketRelay.setVisibility(View.VISIBLE);
                    orderTicketDiscountTxt.setText(cartShopOrder.getFormateOrderCouponBalance());
                } else {
                    orderTicketRelay.setVisibility(View.GONE);
                }
                if (!Util.isEmpty(cartShopOrder.getOrder_coupon_icon())) {
                    ImageLoaderUtil.displayImage(this, cartShopOrder.getOrder_coupon_icon(), orderTicketIcon);
                }

                //满减
                if (cartShopOrder.getFullOffDiscountFloat() > 0) {
                    // The full-off row shows only for a positive discount, using the order's
                    // discount balance string after the minus-yuan prefix.
                    fullOffLayout.setVisibility(View.VISIBLE);
                    fullOffPrice.setText("-￥" + cartShopOrder.getOrder_discount_balance());
                } else {
                    fullOffLayout.setVisibility(View.GONE);
                }

                LinearLayout orderItemGoodsLinLay = (LinearLayout) view.findViewById(R.id.order_item_goods_lin_lay);
                orderItemGoodsLinLay.removeAllViews();

                if (cartShopOrder.getDetails() != null && cartShopOrder.getDetails().size() != 0) {
                    for (int i = 0, goodsListSize = cartShopOrder.getDetails().size(); i < goodsListSize; i++) {
                        CartShopGoods goods = cartShopOrder.getDetails().get(i);
                        if (goods.isSeaGoods()) {
                            // Tracks whether any overseas goods' order has tax; the first sea
                            // goods sets the value and later ones OR into it.
                            if (isHasTax == null) {
                                isHasTax = cartShopOrder.isOrderHasTax();
                            } else {
                                isHasTax = isHasTax || cartShopOrder.isOrderHasTax();
                            }
                        }
                        View goodsView = inflater.inflate(R.layout.confirm_order_orders_item_v, null);
                        orderItemGoodsLinLay.addView(goodsView);
                        ImageView goodsImgView = (ImageView) goodsView.findViewById(R.id.goods_image);
                        CircleImageView avatarImageView = (CircleImageView) goodsView.findViewById(R.id.avatar_img);
                        LinearLayout standHonestyLinLay = (LinearLayout) goodsView.findViewById(R.id.stand_honesty_lin_lay);
                        TextView parcelTaxInfoTxtView = (TextView) goodsView.findViewById(R.id.parcel_tax_info_text);
                        TextView consolidatedTaxInfoTxtView = (TextView) goodsView.findViewById(R.id.consolidated_tax_info_text);
                        TextView parcelTaxLabelTxtView = (TextView) goodsView.findViewById(R.id.parcel_tax_label_text);
                        TextView consolidatedTaxLabelTxtView = (TextView) goodsView.findViewById(R.id.consolidated_tax_label_text);
                        TextView parcelTaxValueTxtView = (TextView) goodsView.findViewById(R.id.parcel_tax_value_text);
                        TextView consolidatedTaxValueTxtView = (TextView) goodsView.findViewById(R.id.consolidated_tax_value_text);
                        TextView standHonestyTxtView = (TextView) goodsView.findViewById(R.id.stand_honesty_text);
                        TextView goodsTitleLabelTxtView = (TextView) goodsView.findViewById(R.id.goods_title_label_text);
                        TextView goodsTitleTxtView = (TextView) goodsView.findViewById(R.id.goods_title_text);
                        MoneyTextView goodsPriceTxtView = (MoneyTextView) goodsView.findViewById(R.id.goods_price_text);
                        TextView goodsCountTxtView = (TextView) goodsView.findViewById(R.id.goods_number_text);
                        ImageView rightIconImage = (ImageView) goodsView.findViewById(R.id.right_icon_image);
                        RelativeLayout parcelTaxInfoRelLay = (RelativeLayout) goodsView.findViewById(R.id.parcel_tax_info_rel_lay);
                        RelativeLayout consolidatedTaxInfoRelLay = (RelativeLayout) goodsView.findViewById(R.id.consolidated_tax_info_rel_lay);
                        RelativeLayout naLabelRelLay = (RelativeLayout) goodsView.findViewById(R.id.na_label_rel_lay);
                        QuantityView buyCountInput = (QuantityView) goodsView.findViewById(R.id.buy_count_input);
                        ImageView trialGoodsTagView = (ImageView) goodsView.findViewById(R.id.trail_goods_tag);
                        if (!TextUtils.isEmpty(goods.getTrial_group_icon())) {
                            ImageLoaderUtil.displayImage(this, goods.getTrial_group_icon(), trialGoodsTagView);
                        }
                        //可购买数量
                        if (goods.getBuyMaxNumberInt() <= 0) {
                            // Buy limit: stock alone when no positive purchase limit is set,
                            // otherwise the smaller of the two. Stock 5 with a limit of 3 allows
                            // 3.
                            buyCountInput.setMaxCountNum(goods.getStockInt());
                        } else {
                            buyCountInput.setMaxCountNum(Math.min(goods.getStockInt(), goods.getBuyMaxNumberInt()));
                        }
                        // The rights icon is set only when the order's rights time is positive.
                        // Otherwise the icon keeps its visibility from the layout.
                        if (cartShopOrder.getOrderRightsTimeInt() > 0) {
                            if (!Util.isEmpty(cartShopOrder.getRights_logo_url())) {
                                rightIconImage.setVisibility(View.VISIBLE);
                                ImageLoaderUtil.displayImage(ConfirmOrderActivity.this, cartShopOrder.getRights_logo_url(), rightIconImage);
                            } else {
                                rightIconImage.setVisibility(View.GONE);
                            }
                        }

                        String numStr;
                        // An empty quantity shows and starts the quantity input at 1.
                        if (Util.isEmpty(goods.getSku_quantity())) {
                            numStr = "1";
                        } else {
                            numStr = goods.getSku_quantity();
                        }
                        goodsCountTxtView.setText("x" + numStr);
                        buyCountInput.setNumStr(numStr);
                        buyCountInput.setPageName("orderconfirm");
                        // Cart orders get no quantity editing: the label row is hidden and only
                        // the last goods row loses its padding. Direct purchases remove padding
                        // from every row and attach the add/subtract and text listeners. Those
                        // listeners receive this goods and its count label.
                        if (isFromCart) {
                            naLabelRelLay.setVisibility(View.GONE);
                            if (i == goodsListSize - 1) {
                                ((RelativeLayout) goodsView.findViewById(R.id.goods_item_relay)).setPadding(0, 0, 0, 0);
                            }
                        } else {
                            ((RelativeLayout) goodsView.findViewById(R.id.goods_item_relay)).setPadding(0, 0, 0, 0);
                            buyCountInput.setOnAddSubClickListener(new QuantityAddSubClickListener(this));
                            buyCountInput.setOnTextWatcherListener(new QuantityTextWatcherListener(this, goods, goodsCountTxtView));
                        }
                        ImageLoaderUtil.display(this, goods.getGoods_index_image(), goodsImgView);
                        ImageLoaderUtil.displayGoodsForeignLay(this, goods.isGlobalBuysGoodsType(), standHonestyLinLay, standHonestyTxtView, avatarImageView, goods.getOverseasTagName(), goods.getOverseasTagUrl(), getDisplayImageOptions());
                        goodsTitleLabelTxtView.setText(goods.getGoods_title());
                        ImageLoaderUtil.displayGoodsTagImage(this, goodsTitleLabelTxtView, goods.getGoods_title(), goods
                                .getTagImgUrlList());
                        goodsTitleTxtView.setText(goods.getSku_name());
                        goodsPriceTxtView.setShowMoney(goods.getUnit_price());
                        // For overseas goods the parcel and consolidated tax rows show
                        // independently. Non-overseas goods hide both rows.
                        if (goods.isSeaGoods()) {
                            if (goods.isHasParcelTax()) {
                                parcelTaxInfoRelLay.setVisibility(View.VISIBLE);
                                // A positive real tax shows a separate label and a two-decimal
                                // value. Zero or less puts the amount inline in the label and
                                // shows the info text instead.
                                if (goods.getRealTax() > 0){
                                    parcelTaxLabelTxtView.setText("行邮税");
                                    parcelTaxValueTxtView.setText("¥" + MathUtil.with2DECStr(goods.getDisplayTaxBalance() + ""));
                                    parcelTaxValueTxtView.setVisibility(View.VISIBLE);
                                    parcelTaxInfoTxtView.setVisibility(View.GONE);
                                }else {
                                    parcelTaxLabelTxtView.setText("行邮税：" + "¥" + MathUtil.with2DECStr(goods.getDisplayTaxBalance() + ""));
                                    parcelTaxValueTxtView.setVisibility(View.GONE);
                                    parcelTaxInfoTxtView.setVisibility(View.VISIBLE);
                                }

                            } else {
                                parcelTaxInfoRelLay.setVisibility(View.GONE);
                            }
                            if (goods.isHasConsolidatedTax()) {
                                consolidatedTaxInfoRelLay.setVisibility(View.VISIBLE);
                                if (goods.getRealConsolidatedTax() >0){
                                    consolidatedTaxLabelTxtView.setText("综合税");
                                    consolidatedTaxValueTxtView.setText("¥" + MathUtil.with2DECStr(goods.getConsolidated_tax_balance() + ""));
                                    consolidatedTaxValueTxtView.setVisibility(View.VISIBLE);
                                    consolidatedTaxInfoTxtView.setVisibility(View.GONE);
                                }else {
                                    consolidatedTaxLabelTxtView.setText("综合税：" + "¥" + MathUtil.with2DECStr(goods.getConsolidated_tax_balance() + ""));
                                    consolidatedTaxValueTxtView.setVisibility(View.GONE);
                                    consolidatedTaxInfoTxtView.setVisibility(View.VISIBLE);
                                }

                            } else {
                                consolidatedTaxInfoRelLay.setVisibility(View.GONE);
                            }
                        } else {
                            parcelTaxInfoRelLay.setVisibility(View.GONE);
                            consolidatedTaxInfoRelLay.setVisibility(View.GONE);
                        }
                    }

                }
                // Commission, item count and shop total are computed from the order's current
                // data. They are recomputed later by switchShipmentView and the delivery dialog
                // when freight changes.
                setCommissionView(cartShopOrder, multiShopBuyLabelTxtView, multiShopBuyLabelRelay);
                setGoodsTotalCount(cartShopOrder, itemCountTxtView);
                shopPriceTxtView.setShowMoney(calShopTotalPrice(cartShopOrder) + "");
                // Only wp orders are registered for refresh, since only they take part in the
                // freight request. setShipmentView is still applied to every order.
                if (cartShopOrder.isWpOrderType()) {
                    cartShopOrderShipmentViewList.add(new CartShopOrderShipmentView(this, cartShopOrder, shipmentRelay, shipmentTxtView, shopPriceTxtView));
                }
                setShipmentView(shipmentRelay, shipmentTxtView, shopPriceTxtView, cartShopOrder);
                setShopNameTxtViewMaxWidth(cartShopOrder, shopNameRelay, shopWithLabelView, shopNameTxtView, mainWarehouseTxtView);
                if (!Util.isEmpty(cartShopOrder.getRemark())) {
                    remarkEditView.setText(cartShopOrder.getRemark());
                }
                // Writes each edit back to the order, so getOrderAddData sends the latest remark
                // and dealV2CartShopOrders can carry it over after a cart reply.
                remarkEditView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        cartShopOrder.setRemark(s.toString());
                    }
                });
                // A biz type 2 of "5" on any order changes the confirm button text. Nothing in
                // this screen sets it back.
                if ("5".equals(cartShopOrder.getOrder_biz_type_2())){
                    okBtn.setText("立即申请");
                }
            }

            // The grand total is set once all blocks exist. The discount row shows only for a
            // positive sum of discounts.
            totalPriceTxtView.setShowMoney(calTotalPrice(cartShopOrderList) + "");
            if (calTotalPreferentialPrice(cartShopOrderList) > 0) {
                preferentialLinLay.setVisibility(View.VISIBLE);
                preferentialPrice.setShowMoney(calTotalPreferentialPrice(cartShopOrderList) + "");
            } else {
                preferentialLinLay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caps the shop name width so the name, label and warehouse text fit on one row. A width
     * cached on the order from an earlier layout is applied directly, which skips measuring on
     * rebuilds.
     */
    private void setShopNameTxtViewMaxWidth(CartShopOrder cartShopOrder, RelativeLayout shopNameRelay, ShopWithLabelView shopLabelTxtView, TextView shopNameTxtView, TextView mainWarehouseTxtView) {
        if (cartShopOrder.getLabelMaxWidth() > 0) {
            shopNameTxtView.setMaxWidth(cartShopOrder.getLabelMaxWidth());
        } else {
            // Without a cache it waits for the first layout pass. The listener removes itself
            // first, so it runs only once; below JELLY_BEAN it uses the older method name.
            shopNameRelay.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        shopNameRelay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        shopNameRelay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    int relLayWidth = shopNameRelay.getWidth();
                    // A zero container width ends the work without caching anything, so the next
                    // rebuild tries again.
                    if (relLayWidth == 0) {
                        return;
                    }
                    // Width needed: label width, plus both texts' drawn widths, plus 24dp. Limits
                    // are set only when this exceeds the container width.
                    int tmpWidth = 0;
                    tmpWidth += shopLabelTxtView.getWidth();
                    tmpWidth += (int) shopNameTxtView.getPaint().measureText(shopNameTxtView.getText().toString());
                    tmpWidth += (int) mainWarehouseTxtView.getPaint().measureText(mainWarehouseTxtView.getText().toString());
                    tmpWidth += DensityUtil.dp2px(ConfirmOrderActivity.this, 24);
                    if (tmpWidth > relLayWidth) {
                        int emptyWidth = 0;
                        // maxWidth is the space left beside the label. Two fifths of it are split,
                        // 4/7 to the name and 3/7 to the warehouse text. Example: a 700px
                        // container with a 100px label gives maxWidth 600 and maxRightTxtWidth
                        // 240. The name cap is then 240 * 4 / 7 = 137 and the warehouse cap 240 *
                        // 3 / 7 = 102, using integer division.
                        int maxWidth = relLayWidth - shopLabelTxtView.getWidth();
                        int shopNameWith = shopNameTxtView.getMeasuredWidth();
                        int maxRightTxtWidth = maxWidth * 2 / 5;
                        if (shopNameWith > maxWidth) {
                            // This branch runs when the name's measured width exceeds maxWidth and
                            // at least one text is over its share of the two fifths.
                            if (shopNameTxtView.getPaint().measureText(shopNameTxtView.getText().toString()) > maxRightTxtWidth * 4 / 7 || mainWarehouseTxtView.getPaint().measureText(mainWarehouseTxtView.getText().toString()) > maxRightTxtWidth * 3 / 7) {
                                if (shopNameTxtView.getPaint().measureText(shopNameTxtView.getText().toString()) > maxRightTxtWidth * 4 / 7 && mainWarehouseTxtView.getPaint().measureText(mainWarehouseTxtView.getText().toString()) > maxRightTxtWidth * 3 / 7) {
                                    shopNameTxtView.setMaxWidth(maxRightTxtWidth * 4 / 7);
                                    mainWarehouseTxtView.setMaxWidth(maxRightTxtWidth * 3 / 7);
                                    cartShopOrder.setLabelMaxWidth(maxRightTxtWidth * 4 / 7);
                                } else {
                                    // Only one text is over its share. The unused part of the
                                    // other text's share is added to its cap; for example, a 100px
                                    // name under a 137px share gives the warehouse text 37 + 102 =
                                    // 139px.
                                    emptyWidth = 0;
                                    if (shopNameTxtView.getMeasuredWidth() <= maxRightTxtWidth * 4 / 7 && mainWarehouseTxtView.getPaint().measureText(mainWarehouseTxtView.getText().toString()) > maxRightTxtWidth * 3 / 7) {
                                        emptyWidth = maxRightTxtWidth * 4 / 7 - shopNameTxtView.getMeasuredWidth();
                                        mainWarehouseTxtView.setMaxWidth(emptyWidth + maxRightTxtWidth * 3 / 7);
                                    } else if (shopNameTxtView.getPaint().measureText(shopNameTxtView.getText().toString()) > maxRightTxtWidth * 4 / 7 && mainWarehouseTxtView.getMeasuredWidth() <= maxRightTxtWidth * 3 / 7) {
                                        emptyWidth = maxRightTxtWidth * 3 / 7 - mainWarehouseTxtView.getMeasuredWidth();
                                        shopNameTxtView.setMaxWidth(emptyWidth + maxRightTxtWidth * 4 / 7);
                                    }
                                    cartShopOrder.setLabelMaxWidth(maxWidth);
                                }

                            } else {
                                // Neither text is over its share. The name is limited only to the
                                // space beside the label.
                                shopNameTxtView.setMaxWidth(maxWidth);
                                cartShopOrder.setLabelMaxWidth(maxWidth);
                            }
                        } else {
                            // The name already fits in maxWidth. Both texts are measured again
                            // without limits. If the warehouse text is wider than 3/7 of maxWidth,
                            // it gets what remains of the two-fifths share after the name, and the
                            // name gets the rest of maxWidth.
                            shopNameTxtView.measure(0, 0);
                            mainWarehouseTxtView.measure(0, 0);
                            int tmpShopWarehouseWidth = maxRightTxtWidth - shopNameTxtView.getMeasuredWidth();
                            int tmpShopNameWidth = maxWidth - tmpShopWarehouseWidth;
                            if (mainWarehouseTxtView.getMeasuredWidth() > maxWidth * 3 / 7) {
                                mainWarehouseTxtView.setMaxWidth(tmpShopWarehouseWidth);
                                shopNameTxtView.setMaxWidth(tmpShopNameWidth);
                                cartShopOrder.setLabelMaxWidth(maxWidth);
                            } else {
                                emptyWidth = 0;
                                // Otherwise the name may use its 4/7 share, or its own width when
                                // smaller, plus whatever the warehouse text leaves of its 3/7.
                                if (mainWarehouseTxtView.getPaint().measureText(mainWarehouseTxtView.getText().toString()) <= maxWidth * 3 / 7 && shopNameWith > maxWidth * 4 / 7) {
                                    emptyWidth = maxWidth * 3 / 7 - (int) mainWarehouseTxtView.getPaint().measureText(mainWarehouseTxtView.getText().toString());
                                    shopNameTxtView.setMaxWidth(emptyWidth + maxWidth * 4 / 7);
                                } else if (mainWarehouseTxtView.getPaint().measureText(mainWarehouseTxtView.getText().toString()) <= maxWidth * 3 / 7 && shopNameWith <= maxWidth * 4 / 7) {
                                    emptyWidth = maxWidth * 3 / 7 - (int) mainWarehouseTxtView.getPaint().measureText(mainWarehouseTxtView.getText().toString());
                                    shopNameTxtView.setMaxWidth(emptyWidth + shopNameWith);
                                }
                                cartShopOrder.setLabelMaxWidth(maxWidth);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sums the parsed quantities of the order's goods: quantities 2 and 3 show 5. An order without
     * goods shows 0.
     */
    private void setGoodsTotalCount(CartShopOrder cartShopOrder, TextView itemCountTxtView) {
        int totalGoodsCount = 0;
        if (cartShopOrder != null && cartShopOrder.getDetails() != null && cartShopOrder.getDetails().size() != 0) {
            for (CartShopGoods goods : cartShopOrder.getDetails()) {
                totalGoodsCount = totalGoodsCount + goods.getSkuQuantityInt();
            }
        }
        itemCountTxtView.setText("共" + totalGoodsCount + "件商品");
    }

    /**
     * More than one delivery option adds an arrow and makes the row open the selection dialog.
     * With one option or none, the arrow and its padding are removed.
     */
    private void setShipmentView(RelativeLayout shipmentRelay, final TextView shipmentTxtView, final MoneyTextView shopPriceTxtView, final CartShopOrder cartShopOrder) {
        shipmentTxtView.setText(cartShopOrder.getShowFreightBalanceTxt());
        if (cartShopOrder.getDelivery_list() != null && cartShopOrder.getDelivery_list().size() > 1) {
            shipmentTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shipment_right_icon_v2), null);
            shipmentTxtView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.app_margin));
            shipmentRelay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectDeliveryDialog(cartShopOrder.getDelivery_list(), shipmentTxtView, shopPriceTxtView, cartShopOrder);
                }
            });
        } else {
            shipmentTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            shipmentTxtView.setCompoundDrawablePadding(0);
        }
    }


    /**
     * After a freight reply, re-applies the shipment rows and shop totals for the registered wp
     * orders, then sets the grand total. With no registered views it does nothing, so totals stay
     * as they were.
     */
    private void switchShipmentView() {
        if (cartShopOrderShipmentViewList != null && cartShopOrderShipmentViewList.size() != 0) {
            for (CartShopOrderShipmentView cartShopOrderShipmentView : cartShopOrderShipmentViewList) {
                setShipmentView(cartShopOrderShipmentView.shipmentRelay, cartShopOrderShipmentView.shipmentTxtView, cartShopOrderShipmentView.shopPriceTxtView, cartShopOrderShipmentView.cartShopOrder);
                cartShopOrderShipmentView.shopPriceTxtView.setShowMoney(calShopTotalPrice(cartShopOrderShipmentView.cartShopOrder) + "");
            }
            totalPriceTxtView.setShowMoney(calTotalPrice(cartShopOrderList) + "");
        }
    }

    // 选择运送方式
    final void showSelectDeliveryDialog(final List<OrderFreightBalance> orderFreightBalanceList, final TextView shipmentTxtView, final MoneyTextView shopPriceTxtView, final CartShopOrder cartShopOrder) {
        // Lists the delivery options. Picking one stores its delivery id and freight on the order
        // and updates the shipment text when the new text is non-empty. It then recomputes the
        // shop total and grand total and closes the dialog. Cancel leaves the order unchanged.
        Builder delDialog = new Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.select_delivery_dialog_v, null);
        delDialog.setView(view);
        delDialog.setNegativeButton("取消", null);
        final AlertDialog alertDialog = delDialog.show();

        final ListView deliveryListView = (ListView) view.findViewById(R.id.select_delivery_list);
        DeliveryListAdapter deliveryListAdapter = new DeliveryListAdapter(this);
        deliveryListAdapter.getDataList().addAll(orderFreightBalanceList);
        deliveryListView.setAdapter(deliveryListAdapter);
        deliveryListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderFreightBalance orderFreightBalance = (OrderFreightBalance) parent.getAdapter().getItem(position);
                cartShopOrder.setDelivery_id(orderFreightBalance.getDelivery_id());
                cartShopOrder.setOrder_freight_balance(orderFreightBalance.getFreight_balance());
                if (!Util.isEmpty(cartShopOrder.getShowFreightBalanceTxt())) {
                    shipmentTxtView.setText(cartShopOrder.getShowFreightBalanceTxt());
                }
                shopPriceTxtView.setShowMoney(calShopTotalPrice(cartShopOrder) + "");
                totalPriceTxtView.setShowMoney(calTotalPrice(cartShopOrderList) + "");
                alertDialog.cancel();
            }
        });
    }

    /**
     * Same flow as showSelectDeliveryDialog: a pick sets the order's delivery id and freight, then
     * recomputes the shop and grand totals.
     */
    private void showSelectCouponDialog(final List<OrderFreightBalance> orderFreightBalanceList, final TextView shipmentTxtView, final MoneyTextView shopPriceTxtView, final CartShopOrder cartShopOrder) {
        Builder delDialog = new Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.select_delivery_dialog_v, null);
        delDialog.setView(view);
        delDialog.setNegativeButton("取消", null);
        final AlertDialog alertDialog = delDialog.show();

        final ListView deliveryListView = (ListView) view.findViewById(R.id.select_delivery_list);
        DeliveryListAdapter deliveryListAdapter = new DeliveryListAdapter(this);
        deliveryListAdapter.getDataList().addAll(orderFreightBalanceList);
        deliveryListView.setAdapter(deliveryListAdapter);
        deliveryListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderFreightBalance orderFreightBalance = (OrderFreightBalance) parent.getAdapter().getItem(position);
                cartShopOrder.setDelivery_id(orderFreightBalance.getDelivery_id());
                cartShopOrder.setOrder_freight_balance(orderFreightBalance.getFreight_balance());
                if (!Util.isEmpty(cartShopOrder.getShowFreightBalanceTxt())) {
                    shipmentTxtView.setText(cartShopOrder.getShowFreightBalanceTxt());
                }
                shopPriceTxtView.setShowMoney(calShopTotalPrice(cartShopOrder) + "");
                totalPriceTxtView.setShowMoney(calTotalPrice(cartShopOrderList) + "");
                alertDialog.cancel();
            }
        });
    }

    /**
     * Shows the summed commission with two decimals when it is positive, otherwise hides the row.
     */
    private void setCommissionView(CartShopOrder cartShopOrder, TextView multiShopBuyLabelTxtView, RelativeLayout multiShopBuyLabelRelay) {
        float totalPrice = calShopTotalCommission(cartShopOrder);
        if (totalPrice > 0) {
            multiShopBuyLabelTxtView.setText("" + MathUtil.with2DEC(Math.abs(totalPrice) + ""));
        } else {
            multiShopBuyLabelRelay.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes the given shop total and the grand total from the current orders. Call it after
     * changing an order so the views match the data.
     */
    final void reCalTotalPriceAndSetView(MoneyTextView shopPriceTxtView, CartShopOrder cartShopOrder) {
        shopPriceTxtView.setShowMoney(calShopTotalPrice(cartShopOrder) + "");
        totalPriceTxtView.setShowMoney(calTotalPrice(cartShopOrderList) + "");
    }

    /**
     * Sums quantity times per-unit commission: 2 units at 1.5 plus 1 unit at 0.8 give 3.8.
     */
    private float calShopTotalCommission(CartShopOrder cartShopOrder) {
        float totalPrice = 0f;
        if (cartShopOrder != null && cartShopOrder.getDetails() != null && cartShopOrder.getDetails().size() != 0) {
            for (CartShopGoods goods : cartShopOrder.getDetails()) {
                float commission = goods.getCommissionFloat();
                totalPrice = totalPrice + goods.getSkuQuantityInt() * commission;
            }
        }
        return totalPrice;
    }

    /**
     * Wraps a single order in a list so the shop total uses the same formula as the grand total.
     */
    private float calShopTotalPrice(CartShopOrder cartShopOrder) {
        if (cartShopOrder != null) {
            return calTotalPrice(Arrays.asList(cartShopOrder));
        }
        return 0;
    }

    /**
     * For each order with goods, it adds quantity × unit price for every goods, plus parcel and
     * consolidated tax when the goods has tax. It then adds the order's freight and subtracts the
     * order coupon, full-off and shop coupon amounts. Orders without goods add nothing, not even
     * freight.
     */
    private float calTotalPrice(List<CartShopOrder> cartShopOrderList) {
        float totalPrice = 0f;
        if (cartShopOrderList != null && cartShopOrderList.size() != 0) {
            for (CartShopOrder cartShopOrder : cartShopOrderList) {
                if (cartShopOrder.getDetails() != null && cartShopOrder.getDetails().size() != 0) {
                    for (CartShopGoods cartShopGoods : cartShopOrder.getDetails()) {
                        totalPrice = totalPrice + cartShopGoods.getSkuQuantityInt() * cartShopGoods.getUnitPriceFloat();
                        if (cartShopGoods.isHasTax()) {
                            if (cartShopGoods.isHasParcelTax()) {
                                totalPrice = totalPrice + cartShopGoods.getTaxBalanceFloat();
                            }
                            if (cartShopGoods.isHasConsolidatedTax()) {
                                totalPrice = totalPrice + cartShopGoods.getConsolidatedTaxBalanceFloat();
                            }
                        }
                    }
                    // Example for one order: 2 × 10.00, freight 5, order coupon 3, full-off 2 and
                    // shop coupon 0 give 20 + 5 − 3 − 2 − 0 = 20. The running total carries over
                    // between orders, so the result is the sum of the per-order results.
                    totalPrice = cartShopOrder.getOrderFreightBalanceFloat() + totalPrice - cartShopOrder.getOrderCouponBalanceFloat() - cartShopOrder.getFullOffDiscountFloat() - cartShopOrder.getCouponBalanceFloat();
                }
            }
        }
        return totalPrice;
    }

    /**
     * Adds the order coupon, full-off and shop coupon amounts of every order with goods. For the
     * example above this gives 3 + 2 + 0 = 5.
     */
    private float calTotalPreferentialPrice(List<CartShopOrder> cartShopOrderList) {
        float preferentialPrice = 0f;
        if (cartShopOrderList != null && cartShopOrderList.size() > 0) {
            for (CartShopOrder cartShopOrder : cartShopOrderList) {
                if (cartShopOrder.getDetails() != null && cartShopOrder.getDetails().size() > 0) {
                    preferentialPrice = preferentialPrice + cartShopOrder.getOrderCouponBalanceFloat() + cartShopOrder.getFullOffDiscountFloat() + cartShopOrder.getCouponBalanceFloat();
                }
            }
        }
        return preferentialPrice;
    }

    /**
     * Overridable exit; onKeyDown calls it for the back key.
     */
    protected void back() {
        finish();
    }

    /**
     * While the application's tips task is active, back is consumed and nothing happens. Otherwise
     * back() finishes, and the key still reaches super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (VkerApplication.getInstance().getShowTipsTask() != null) {
                return true;
            } else {
                back();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Driven by the guide. At index 2 it opens address creation; at index 3 it advances the index
     * and submits through okClick.
     */
    @Override
    protected void doShowTipsViewItem() {
        if (VkerApplication.getInstance().getShowTipsTask() != null) {
            if (VkerApplication.getInstance().getShowTipsTask().getCurrentIndex() == 2) {
                createAddressClick();
            } else if (VkerApplication.getInstance().getShowTipsTask().getCurrentIndex() == 3) {
                VkerApplication.getInstance().autoAddTaskCurrentIndex();
                okClick();
            }
        }
    }

    /**
     * Returns the highest ID card level any order requires: levels 0, 1 and 2 give 2. In
     * initDefaultAddress, 0 hides the ID rows and 2 also shows the photo row.
     */
    private int getIdentityCardInfoInt() {
        int result = 0;
        if (cartShopOrderList != null && cartShopOrderList.size() != 0) {
            for (CartShopOrder tmpOrder : cartShopOrderList) {
                result = Math.max(result, tmpOrder.getIdentityCardInfoInt());
            }
        }
        return result;
    }

    /**
     * With overseas goods the current address opens in the edit screen along with the required
     * card level; otherwise the choose screen opens. Both use the same request code, so
     * onActivityResult handles their results alike.
     */
    final void modifyAddressClick() {
        if (isHasOutSeaGoods()) {
            EditAddressActivity.startActivityForResultById(this, defaultAddressInfo, getIdentityCardInfoInt(), CHOOSE_ADDRESS_REQUEST_CODE);
        } else {
            ChooseAddressActivity.startActivityFromOrderListPage(this, defaultAddressInfo, CHOOSE_ADDRESS_REQUEST_CODE);
        }
    }

    /**
     * Passes the required ID card level to the creation screen. The result returns under
     * CREATE_ADDRESS_REQUEST_CODE.
     */
    final void createAddressClick() {
        CreateAddressActivity.startActivityForResult(this, getIdentityCardInfoInt(), CREATE_ADDRESS_REQUEST_CODE);
    }

    /**
     * There are two gates. Virtual-pay orders need a phone number before ordering; all other
     * orders go on only when the button tag is empty.
     */
    final void okClick() {
        if (isHasVirtualPay()) {
            String phone = phoneNumberEditText.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showCenterForBusiness(ConfirmOrderActivity.this, "请填写手机号码");
                return;
            }
            // The number needs at least 10 digits after spaces are removed: "138 1234 567" becomes
            // 10 digits and passes, while "138 1234" (7 digits) is refused.
            if (!TextUtils.isEmpty(phone) && phone.length() < 10) {
                ToastUtil.showCenterForBusiness(ConfirmOrderActivity.this, "请填写正确手机号码");
                return;
            }
            orderAddJudge();
        } else if (Util.isEmpty(okBtn.getTag())) {
            if (defaultAddressInfo == null) {
                createAddressClick();
            } else {
                IStatistics.getInstance(ConfirmOrderActivity.this).pageStatistic("orderconfirm", "confirm", "tap");
                List<CartShopGoods> tmpList = new ArrayList<>();
                // The list collects every goods outside the delivery range, even when other goods
                // are inside it. If any are collected, the buyer confirms in a dialog before
                // ordering.
                isAllWpGoodsNoInDeliveryRange(tmpList);
                if (tmpList.size() != 0) {
                    showNotInDeliveryGoodsTipDialog(tmpList);
                } else {
                    orderAddJudge();
                }
            }
        }
    }

    /**
     * True as soon as one goods in any order is overseas. This enables the ID card rows, the ID
     * check before ordering and the edit-address path.
     */
    private boolean isHasOutSeaGoods() {
        if (cartShopOrderList == null || cartShopOrderList.size() == 0) {
            return false;
        }
        for (CartShopOrder cartShopOrder : cartShopOrderList) {
            if (cartShopOrder.getDetails() != null && cartShopOrder.getDetails().size() != 0) {
                for (CartShopGoods goods : cartShopOrder.getDetails()) {
                    if (goods.isSeaGoods()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the order's coupons with its current selection. The Dialog is created once and gets
     * fresh content on each call.
     */
    final void showShopCoupon(CartShopOrder cartShopOrder) {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        }

        View menuView = LayoutInflater.from(this).inflate(R.layout.shop_coupon_dialog, null);

        ListView listView = (ListView) menuView.findViewById(R.id.shop_ticket_list);
        ShopCouponAdapter adapter = new ShopCouponAdapter(this);
        adapter.getDataList().addAll(cartShopOrder.getShop_coupons_list());
        adapter.setSelectedList(cartShopOrder.getSelected_shop_coupons());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShopCoupon shopCoupon = (ShopCoupon) parent.getAdapter().getItem(position);
                List<String> selectedCouponList = new ArrayList<>();
                // Tapping the selected coupon clears the choice; tapping another selects only that
                // one. In both cases the cart is requested again with "1" so the server recomputes
                // prices with the new coupon list.
                if (!shopCoupon.isSelected() && !Util.isEmpty(shopCoupon.getSn())) {
                    selectedCouponList.add(shopCoupon.getSn());
                }
                cartShopOrder.setSelected_shop_coupons(selectedCouponList);
                adapter.setSelectedList(selectedCouponList);
                dialog.dismiss();
                requestCartOrder("1");
            }
        });

        Button cancelBtn = (Button) menuView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(menuView);
        // Pins the sheet to the bottom at full width with no decor padding.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();// 显示对话框
    }

    /**
     * True when any order is of indiana type. That changes the title and sends a successful order
     * to the detail page with RESULT_OK.
     */
    private boolean isIndiana(){
        if(cartShopOrderList!=null && cartShopOrderList.size()!=0){
            for(CartShopOrder cartShopOrder : cartShopOrderList){
                if(cartShopOrder.isIndianaOrderType()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Virtual-pay screens show only the phone section and hide the address area. Otherwise the
     * address area shows either the filled address or the empty-address row.
     */
    private void switchAddressStatus() {
        if (isHasVirtualPay()) {
            phoneNumberRelay.setVisibility(View.VISIBLE);
            receiverAddressInfoReLay.setVisibility(View.GONE);
        } else {
            receiverAddressInfoReLay.setVisibility(View.VISIBLE);
            if (defaultAddressInfo != null) {
                addressInfoReLay.setVisibility(View.VISIBLE);
                noAddressInfoReLay.setVisibility(View.GONE);
                initDefaultAddress();
            } else {
                addressInfoReLay.setVisibility(View.GONE);
                noAddressInfoReLay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the address block and the ID card rows from defaultAddressInfo. Does nothing when it
     * is null.
     */
    private void initDefaultAddress() {
        if (defaultAddressInfo != null) {
            receiverNameTxtView.setText(defaultAddressInfo.getReceiver());
            receiverMobileTxtView.setText(defaultAddressInfo.getMobile());
            // Joins province, city, zone and street directly, with no separators, skipping empty
            // parts.
            String address = (Util.isEmpty(defaultAddressInfo.getProvince_name()) ? "" : defaultAddressInfo.getProvince_name()) + (Util.isEmpty(defaultAddressInfo.getCity_name()) ? "" : defaultAddressInfo.getCity_name()) + (Util.isEmpty(defaultAddressInfo.getZone_name()) ? "" : defaultAddressInfo.getZone_name()) + (Util.isEmpty(defaultAddressInfo.getAddress()) ? "" : defaultAddressInfo.getAddress());
            addressTxtView.setText("收货地址：" + address);
            // Types "1", "2" and "3" pick ic_order_address_company, ic_order_address_home and
            // ic_order_address_school. Any other or empty type hides the icon.
            if (!TextUtils.isEmpty(defaultAddressInfo.getAddressType())) {
                addressTypeImage.setVisibility(View.VISIBLE);
                if ("1".equals(defaultAddressInfo.getAddressType())) {
                    addressTypeImage.setBackgroundResource(R.drawable.ic_order_address_company);
                }else if ("2".equals(defaultAddressInfo.getAddressType())){
                    addressTypeImage.setBackgroundResource(R.drawable.ic_order_address_home);
                }
                else if ("3".equals(defaultAddressInfo.getAddressType())){
                    addressTypeImage.setBackgroundResource(R.drawable.ic_order_address_school);
                }
                else {
                    addressTypeImage.setVisibility(View.GONE);
                }
            } else {
                addressTypeImage.setVisibility(View.GONE);
            }
            int identityCardInfoInt = getIdentityCardInfoInt();
            // ID rows appear only with overseas goods and a non-zero card level. A missing ID
            // number turns the texts dark and adds the unfinished icon; otherwise the code name is
            // shown in grey.
            if (isHasOutSeaGoods() && identityCardInfoInt != 0) {
                idCardLinLay.setVisibility(View.VISIBLE);

                if (Util.isEmpty(defaultAddressInfo.getId_num())) {
                    idCardLabelTxtView.setTextColor(getResources().getColor(R.color.FF363636_100));
                    idCardTxtView.setTextColor(getResources().getColor(R.color.FF363636_100));
                    idCardTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5f));
                    idCardTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_confirm_order_id_card_info_unfinished), null);
                    idCardTxtView.setText(NOT_WRITE_TXT);
                } else {
                    idCardTxtView.setText(defaultAddressInfo.getCodeIdName());
                    idCardLabelTxtView.setTextColor(getResources().getColor(R.color.FF666666_100));
                    idCardTxtView.setTextColor(getResources().getColor(R.color.FF666666_100));

                    idCardTxtView.setCompoundDrawablePadding(0);
                    idCardTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                }

                // Level 2 also shows the photo row. It counts as finished only when both the front
                // and back photos are present.
                if (identityCardInfoInt == 2) {
                    idCardPhotoLinLay.setVisibility(View.VISIBLE);
                    boolean isIdCardPhotoFinished = true;
                    if (Util.isEmpty(defaultAddressInfo.getIDPhotoFront()) || Util.isEmpty(defaultAddressInfo.getIDPhotoBack())) {
                        isIdCardPhotoFinished = false;
                    }
                    if (isIdCardPhotoFinished) {
                        idCardPhotoLabelTxtView.setTextColor(getResources().getColor(R.color.FF666666_100));
                        idCardPhotoTxtView.setText("已上传");
                        idCardPhotoTxtView.setTextColor(getResources().getColor(R.color.FF666666_100));

                        idCardPhotoTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5f));
                        idCardPhotoTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_id_card_photo_finished), null);
                    } else {
                        idCardPhotoLabelTxtView.setTextColor(getResources().getColor(R.color.FF363636_100));
                        idCardPhotoTxtView.setText(NOT_UPLOAD_TXT);
                        idCardPhotoTxtView.setTextColor(getResources().getColor(R.color.FF363636_100));

                        idCardPhotoTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5f));
                        idCardPhotoTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_confirm_order_id_card_info_unfinished), null);
                    }
                } else {
                    idCardPhotoLinLay.setVisibility(View.GONE);
                }
            } else {
                idCardLinLay.setVisibility(View.GONE);
                idCardPhotoLinLay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Despite its name it checks every goods in every order, not only wp goods. It returns true
     * only when at least one goods exists and none is in range. When tmpList is given, it fills
     * the list with the out-of-range goods. Example: A in range and B not gives false, with
     * tmpList [B].
     */
    private boolean isAllWpGoodsNoInDeliveryRange(List<CartShopGoods> tmpList) {
        boolean result = false;
        Boolean isInDeliveryRangeResult = null;
        if (cartShopOrderList != null && cartShopOrderList.size() != 0) {
            for (CartShopOrder cartShopOrder : cartShopOrderList) {
                if (cartShopOrder.getDetails() != null && cartShopOrder.getDetails().size() != 0) {
                    for (CartShopGoods cartShopGoods : cartShopOrder.getDetails()) {
                        if (isInDeliveryRangeResult == null) {
                            isInDeliveryRangeResult = cartShopGoods.isInDeliveryRange();
                        } else {
                            isInDeliveryRangeResult = isInDeliveryRangeResult || cartShopGoods.isInDeliveryRange();
                        }
                        if (tmpList != null && !cartShopGoods.isInDeliveryRange()) {
                            tmpList.add(cartShopGoods);
                        }
                    }
                }
            }
        }
        // The result is false when there are no goods, because the Boolean stays null.
        result = isInDeliveryRangeResult != null && !isInDeliveryRangeResult;
        return result;
    }

    /**
     * When nothing can be delivered, it shows the notice and greys out and disables the button.
     */
    private void switchInDeliveryRangeStatus() {
        if (isAllWpGoodsNoInDeliveryRange(null)) {
            notDeliveryAreaLinLay.setVisibility(View.VISIBLE);
            okBtn.setBackgroundColor(getResources().getColor(R.color.FFCCCCCC));
            okBtn.setTextColor(getResources().getColor(R.color.FFEAEAEA));
            okBtn.setEnabled(false);
            okBtn.setClickable(false);
            // okClick checks this tag; setting it back to null in the other branch lets ordering
            // go on again.
            okBtn.setTag("disable");
        } else {
            notDeliveryAreaLinLay.setVisibility(View.GONE);
            okBtn.setBackgroundColor(getResources().getColor(R.color.FF35B6FF));
            okBtn.setTextColor(getResources().getColor(R.color.FFFFFFFF));
            okBtn.setEnabled(true);
            okBtn.setClickable(true);
            okBtn.setTag(null);
        }
    }

    /**
     * Lists the goods that cannot be delivered. The positive button still submits, and for wp
     * orders getOrderAddData leaves those goods out.
     */
    private void showNotInDeliveryGoodsTipDialog(List<CartShopGoods> tmpList) {
        Builder delDialog = new Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delivery_range_goods_view, null);
        delDialog.setView(view);

        ListView listView = (ListView) view.findViewById(R.id.delivery_range_goods_list);
        DeliveryRangeGoodsListAdapter adapter = new DeliveryRangeGoodsListAdapter(this);
        adapter.getDataList().addAll(tmpList);
        listView.setAdapter(adapter);

        delDialog.setNegativeButton("再逛逛", null);
        delDialog.setPositiveButton("去支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderAddJudge();
            }
        });
        delDialog.show();
    }
}
