/*
 * Screen where a buyer files a new refund for one order item or edits an existing one, started for
 * a result with an order, one of its items and a title. onCreate binds the views and reads the
 * extras, wires the click listeners, then initUI fills in the amount, instruction and voucher
 * fields and builds the type and reason wheel dialogs; missing order data closes the screen.
 * Saving checks the chosen type, the reason and a positive amount, uploads any locally picked
 * voucher images first, then sends a create or an update request chosen by the title. Photo
 * processing, upload and both requests report back through refreshUI, keyed by task id.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.WheelMenuAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefundInfo;
import com.hs.yjseller.entities.WheelMenuInfo;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.AlbumsActivity;
import com.hs.yjseller.market.task.HandlPhotoTask;
import com.hs.yjseller.utils.CommissionTextWatcher;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.SelectWheelViewDialog;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.DragLinearView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class RequestRefundActivity extends BaseActivity {
    /**
     * Public because it is also the key of the result intent that returns the updated detail after
     * a successful create.
     */
    public static final String EXTRA_ORDER_DETAIL_KEY = "orderDetail";
    private static final String EXTRA_ORDER_INFO_KEY = "orderInfo";
    /**
     * The title value also sets the mode: "修改申请" prefills from the existing refund, "申请退款" sends a
     * create, and any other title sends an update when the order already has refund info.
     */
    public static final String EXTRA_TITLE_NAME_KEY = "titleName";
    /**
     * Cap on voucher images, checked before the album opens and passed to the album as its limit.
     */
    private final int PHOTO_MAX_COUNT = 5;
    /**
     * Task id for processing the picked photos; it differs from 101–103, so refreshUI can tell the
     * four results apart.
     */
    private final int HANDL_PHOTO_TASK_ID = 1001;
    private LinearLayout refundTypeLinLay;
    protected OrderDetail orderDetail;
    protected EditText orderBalanceEditTxt;
    protected OrderInfo orderInfo;
    protected TextView titleTxtView;
    protected TextView refundTypeTxtView;
    protected TextView refundReasonTxtView, mostAmountLabelTxtView;
    protected EditText refundInstruTxtView;
    protected DragLinearView voucherDragLinearView;
    SelectWheelViewDialog selectRefundReasonDialog;
    private SelectWheelViewDialog selectRefundTypeDialog;
    private String titleName;
    /**
     * Request code 101 arrives only in onActivityResult, while task id 101 arrives only in
     * refreshUI, so the equal values do not collide.
     */
    private final int SELECTED_PHOTO_REQUEST_CODE = 101;
    private final int UPLOAD_IMG_TASK_ID = 101;
    private final int SAVE_REFUND_TASK_ID = 102;
    private final int UPDATE_REFUND_TASK_ID = 103;
    /**
     * Package-private; saveClick refuses to save while either is null, and requestRefund sends the
     * type's code and the reason's name.
     */
    WheelMenuInfo currRefundTypeMenu = null, currRefundReasonMenu = null;
    /**
     * JSON array of voucher image URLs sent with the request; requestSave sets it back to null
     * before each upload, so refreshUI can tell when the upload produced nothing.
     */
    private String vocherJson;

    public static void startActivityForRequest(Activity context, int requestCode, OrderInfo orderInfo, OrderDetail orderDetail, String title) {
        context.startActivityForResult(new Intent(context, RequestRefundActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo).putExtra(EXTRA_ORDER_DETAIL_KEY, orderDetail).putExtra(EXTRA_TITLE_NAME_KEY, title), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album's result is handled; other request codes are ignored.
        switch (requestCode) {
            case SELECTED_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // The album returns paths under "selectedPathList"; HandlPhotoTask processes
                    // them and hands them to refreshUI under HANDL_PHOTO_TASK_ID, which also
                    // closes the progress dialog opened here.
                    ArrayList<String> selectedPathList = (ArrayList<String>) data.getSerializableExtra("selectedPathList");
                    if (selectedPathList != null) {
                        showProgressDialog();
                        execuTask(new HandlPhotoTask(HANDL_PHOTO_TASK_ID, selectedPathList));
                    } else {
                        dismissProgressDialog();
                    }
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_sale);
        // The order matters: the views and extras must exist before initUI, and
        // initOnclickListener must assign refundTypeLinLay before initWheelDialog may disable it
        // in edit mode.
        initViewAndData();
        initOnclickListener();
        initUI();
        // Records a page view for the current page name.
        IStatistics.getInstance(RequestRefundActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(),"pv","view");
    }

    private void initViewAndData() {
        titleTxtView = (TextView) findViewById(R.id.title_txt);
        refundTypeTxtView = (TextView) findViewById(R.id.refund_type_txt);
        refundReasonTxtView = (TextView) findViewById(R.id.refund_reason_txt);
        mostAmountLabelTxtView = (TextView) findViewById(R.id.most_amount_label);
        orderBalanceEditTxt = (EditText) findViewById(R.id.refund_money_editTxt);
        refundInstruTxtView = (EditText) findViewById(R.id.refund_instru_txt);
        voucherDragLinearView = (DragLinearView) findViewById(R.id.voucher_linear_drag_view);
        orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO_KEY);
        orderDetail = (OrderDetail) getIntent().getSerializableExtra(EXTRA_ORDER_DETAIL_KEY);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs stay null if initUI finished early because of missing order data, hence the
        // null checks.
        if (selectRefundTypeDialog != null) {
            selectRefundTypeDialog.dismissDialog();
        }
        if (selectRefundReasonDialog != null) {
            selectRefundReasonDialog.dismissDialog();
        }
    }

    @Override
    public void initUI() {
        if (titleName == null) {
            titleTxtView.setText("申请退款");
        } else {
            titleTxtView.setText(titleName);
        }
        // Both extras are required; without either one the screen shows a toast and closes before
        // any dialog or voucher view is set up.
        if (orderInfo != null && orderDetail != null) {
            initTxt();
            initWheelDialog();
            initDragLinearView();
        } else {
            ToastUtil.showCenter(this, "订单数据为空");
            finish();
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case HANDL_PHOTO_TASK_ID:
                if (msg.getIsSuccess()) {
                    addVoucherImg((List<String>) msg.getObj());
                }
                dismissProgressDialog();
                break;
            case SAVE_REFUND_TASK_ID:
                if (msg.getIsSuccess()) {
                    ToastUtil.showCenterForBusiness(this, "申请成功");
                    // On a successful create, the returned RefundInfo is attached to the detail,
                    // and the detail goes back to the caller under EXTRA_ORDER_DETAIL_KEY.
                    RefundInfo refundInfo = (RefundInfo) msg.getObj();
                    orderDetail.setRefund_info(refundInfo);
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_ORDER_DETAIL_KEY, orderDetail));
                    finish();
                }
                dismissProgressDialog();
                break;
            case UPDATE_REFUND_TASK_ID:
                if (msg.getIsSuccess()) {
                    // A successful update returns RESULT_OK with no data.
                    setResult(RESULT_OK);
                    finish();
                }
                dismissProgressDialog();
                break;
            case UPLOAD_IMG_TASK_ID:
                if (msg.getIsSuccess()) {
                    // Newly uploaded URLs come first, followed by the vouchers that were already
                    // remote; for example, two uploads plus one existing URL give a three-element
                    // JSON array.
                    List<String> imgPathList = (List<String>) msg.getObj();
                    imgPathList.addAll(getImgHttpPathList());
                    if (imgPathList == null || imgPathList.size() == 0) {
                    } else {
                        try {
                            vocherJson = new Gson().toJson(imgPathList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // An empty vocherJson means the upload produced nothing, so a toast is shown and
                // no request is sent; otherwise requestRefund continues the save that requestSave
                // started.
                if (!Util.isEmpty(vocherJson)) {
                    requestRefund();
                } else {
                    ToastUtil.showCenter(this, "图片上传失败");
                    dismissProgressDialog();
                }
                break;
        }
    }

    private void initTxt() {
        String maxRefundPriceStr = "";
        // In edit mode the ceiling is the existing refund balance; otherwise it is the item's
        // refundable balance. Either way it is formatted through MathUtil.with2DECStr and used for
        // both the label and the prefilled amount.
        if ("修改申请".equals(titleName)) {
            maxRefundPriceStr = MathUtil.with2DECStr(orderInfo.getRefund_info().getRefund_balance() + "");
        } else {
            maxRefundPriceStr = MathUtil.with2DECStr(orderDetail.getRefundBalanceFloat() + "");
        }
        // Builds a label such as "(最多12.00,含运费)", where the freight note is added only when the
        // item's refund freight is above zero.
        String str = "(最多" + maxRefundPriceStr ;
        if (orderDetail.getRefundFreight() > 0){
            str += ",含运费";
        }
        str += ")";
        mostAmountLabelTxtView.setText(str);
        orderBalanceEditTxt.setText(maxRefundPriceStr);
        if (orderInfo.isUnShippedStatus()) {   // 未发货订单，禁止修改退款金额
            InputMethodUtil.hiddenSoftInput(this, orderBalanceEditTxt);
            orderBalanceEditTxt.setFocusable(false);
            orderBalanceEditTxt.setFocusableInTouchMode(false);
        } else {
            // Puts the cursor after the prefilled amount, so the user can edit it from the end.
            orderBalanceEditTxt.setSelection(orderBalanceEditTxt.length());
        }
        // Added after setText, so the prefilled amount does not go through this watcher.
        orderBalanceEditTxt.addTextChangedListener(new CommissionTextWatcher(orderBalanceEditTxt, Integer.MAX_VALUE, null));
        // Prefills the instruction from the existing refund's remark when there is one.
        if (orderInfo.getRefund_info() != null && orderInfo.getRefund_info().getRefund_remark() != null) {
            refundInstruTxtView.setText(orderInfo.getRefund_info().getRefund_remark());
        }
    }

    private float getMaxRefundPrice() {
        float maxRefundBalance = orderDetail.getSubTotalFloat();

        float orderFreightBalance = 0;
        if (!orderInfo.isShippedStatus() && !orderInfo.isWithoutLogisticsStatus()) {
            orderFreightBalance = orderInfo.getOrderFreightBalanceFloat();
        } else {
            orderFreightBalance = 0;
        }

        boolean isFreightRefund = true;
        if (orderInfo.getOrder_details() != null) {
            if (orderInfo.getOrder_details().size() > 1) {  // 判断是否包含有该订单下的其他退款商品
                for (OrderDetail od : orderInfo.getOrder_details()) {
                    if (orderDetail.isGoodsIdEmpty() ? !Util.isEmpty(orderDetail.getWp_goods_id()) && orderDetail.getWp_goods_id().equals(od.getWp_goods_id()) : !Util.isEmpty(orderDetail.getGoods_id()) && orderDetail.getGoods_id().equals(od.getGoods_id())) {
                    } else {
                        // 跳过自己，equals方法的值使用wpGoodsId还是goodsId
                        if (od.getRefund_info() == null) {
                            isFreightRefund = false;
                            break;
                        } else {
                            if ("0".equals(od.getRefund_info().getRefund_status())) {
                                continue;
                            } else if ("1".equals(od.getRefund_info().getRefund_status())) {
                                continue;
                            } else if ("2".equals(od.getRefund_info().getRefund_status())) {
                                continue;
                            } else if ("3".equals(od.getRefund_info().getRefund_status())) {
                                continue;
                            } else if ("4".equals(od.getRefund_info().getRefund_status())) {
                                isFreightRefund = false;
                                break;
                            } else if ("5".equals(od.getRefund_info().getRefund_status())) {
                                isFreightRefund = false;
                                break;
                            } else if ("6".equals(od.getRefund_info().getRefund_status())) {
                                isFreightRefund = false;
                                break;
                            } else if ("7".equals(od.getRefund_info().getRefund_status())) {
                                continue;// 7和0一样
                            }
                        }
                    }
                }
                if (isFreightRefund) {    // 可以退运费,退款金额再加上运费，再减去优惠券
                    maxRefundBalance = orderDetail.getSubTotalFloat() + orderFreightBalance - orderDetail.getGoodsCouponBalanceFloat();
                } else {    // 不可以退运费，退款金额就为减去优惠券
                    maxRefundBalance = orderDetail.getSubTotalFloat() - orderDetail.getGoodsCouponBalanceFloat();
                }
            } else { // 商品下只有一件可退商品
                maxRefundBalance = orderDetail.getSubTotalFloat() + orderFreightBalance - orderDetail.getGoodsCouponBalanceFloat();
            }
        }
        return maxRefundBalance;
    }

    private void initWheelDialog() {
        selectRefundTypeDialog = new SelectWheelViewDialog(this);
        selectRefundReasonDialog = new SelectWheelViewDialog(this);
        selectRefundTypeDialog.setOnSelectWheelListener(new RefundTypeWheelListener(this));
        selectRefundReasonDialog.setOnSelectWheelListener(new RefundReasonWheelListener(this));
        // 设置wheelView的item数据，使用自适应适配器
        if (orderInfo.isUnShippedStatus()) {   // 未发货订单退款方式只能是仅退款
            WheelMenuAdapter refundTypeAdapter = new WheelMenuAdapter(Arrays.asList(VKConstants.REFUND_ONLY));
            selectRefundTypeDialog.setWheelAdapter(refundTypeAdapter);
            WheelMenuAdapter reasonAdapter = new WheelMenuAdapter(Arrays.asList(VKConstants.BEFORE_SHIPMENT_REFUND_REASON));
            selectRefundReasonDialog.setWheelAdapter(reasonAdapter);

            selectRefundTypeDialog.getOnSelectWheelListener().ok(refundTypeAdapter, 0, VKConstants.REFUND_ONLY.getName());
        } else {
            // Shipped orders offer the default refund types and the after-shipment reasons, and
            // nothing is preselected.
            WheelMenuAdapter adapter = new WheelMenuAdapter(Arrays.asList(VKConstants.DEFAULT_REFUND_TYPE));
            selectRefundTypeDialog.setWheelAdapter(adapter);
            WheelMenuAdapter reasonAdapter = new WheelMenuAdapter(new ArrayList<WheelMenuInfo>(Arrays.asList(VKConstants.AFTER_SHIPMENT_REFUND_REASON)));
            selectRefundReasonDialog.setWheelAdapter(reasonAdapter);
        }
        // Edit mode preselects type index 0, and locks the type row when the existing refund_type
        // is "0".
        if ("修改申请".equals(titleName)) {
            int selRefundTypeInx = 0;
            WheelMenuAdapter adapter = (WheelMenuAdapter) selectRefundTypeDialog.getWheelAdapter();
            selectRefundTypeDialog.getOnSelectWheelListener().ok(adapter, selRefundTypeInx, VKConstants.REFUND_ONLY.getName());
            if (orderInfo.getRefund_info() != null && "0".equals(orderInfo.getRefund_info().getRefund_type())) {
                refundTypeLinLay.setClickable(false); // 当前是仅退款不允许修改
            }

            // Scans the reasons for one whose name matches the stored refund reason; the last
            // match wins. If none matches, currRefundReasonMenu stays null and saveClick asks the
            // user to pick one.
            int selReasonInx = -1;
            WheelMenuAdapter reasonAdapter = (WheelMenuAdapter) selectRefundReasonDialog.getWheelAdapter();
            for (int i = 0; i < reasonAdapter.getItemsCount(); i++) {
                WheelMenuInfo info = reasonAdapter.getItemObject(i);
                if (info.getName().equals(orderInfo.getRefund_info().getRefund_reason())) {
                    selReasonInx = i;
                    currRefundReasonMenu = info;
                }
            }
            if (currRefundReasonMenu != null) {
                selectRefundReasonDialog.getOnSelectWheelListener().ok(reasonAdapter, selReasonInx, currRefundReasonMenu.getName());
            }
        }
    }

    private void initDragLinearView() {
        // Existing vouchers are shown first; whether each one counts as remote is decided later by
        // its tag's prefix.
        if (orderInfo != null && orderInfo.getRefund_info() != null && orderInfo.getRefund_info().getRefundVouchers() != null && orderInfo.getRefund_info().getRefundVouchers().size() > 0) {
            addVoucherImg(orderInfo.getRefund_info().getRefundVouchers());
        }
        voucherDragLinearView.setOnAddClickListener(new RefundImageAddClickListener(this));
        voucherDragLinearView.setOnItemViewListener(new RefundImageItemListener(this));
        voucherDragLinearView.setDelImgResId(R.drawable.pic_delete);
    }

    /**
     * Each path becomes an ImageTagElement with a null first argument; getImgPathList and
     * getImgHttpPathList later read the resulting item views' tags.
     */
    private void addVoucherImg(List<String> paths) {
        if (paths != null) {
            LinkedList<DragLinearView.ImageTagElement> elementList = new LinkedList<DragLinearView.ImageTagElement>();
            for (String path : paths) {
                elementList.add(new DragLinearView.ImageTagElement(null, path));
            }
            voucherDragLinearView.addMutilItemView(elementList);
        }
    }

    final void startSelectImageActivity() {
        // Example: with 5 items shown, the toast blocks the album; with 3, the album opens knowing
        // 3 are taken and the limit is 5.
        int selectedCount = voucherDragLinearView.getItemCount();
        if (selectedCount >= PHOTO_MAX_COUNT) {
            ToastUtil.showCenterForBusiness(this, "最多选择 " + PHOTO_MAX_COUNT + " 张");
        } else {
            AlbumsActivity.startActivityForResult(RequestRefundActivity.this, SELECTED_PHOTO_REQUEST_CODE, selectedCount, PHOTO_MAX_COUNT);
        }
    }

    private List<String> getImgPathList() {
        List<View> viewList = voucherDragLinearView.getItemViewList();
        List<String> pathList = new ArrayList<String>();
        for (View view : viewList) {
            if (!Util.isEmpty(view.getTag()) && !view.getTag().toString().startsWith("http://") && !view.getTag().toString().startsWith("https://")) {
                pathList.add(view.getTag().toString());
            }
        }
        return pathList;
    }

    private List<String> getImgHttpPathList() {
        List<View> viewList = voucherDragLinearView.getItemViewList();
        List<String> pathList = new ArrayList<String>();
        for (View view : viewList) {
            if (!Util.isEmpty(view.getTag()) && (view.getTag().toString().startsWith("http://") || view.getTag().toString().startsWith("https://"))) {
                pathList.add(view.getTag().toString());
            }
        }
        return pathList;
    }

    private void requestSave() {
        // The progress dialog opened here is closed in refreshUI when the upload or the request
        // finishes.
        showProgressDialog();
        List<String> pathList = getImgPathList();
        // With no local images, the request goes out at once with the current vocherJson;
        // otherwise the upload finishes in refreshUI under UPLOAD_IMG_TASK_ID, which then calls
        // requestRefund.
        if (pathList == null || pathList.size() == 0) {
            requestRefund();
        } else {
            vocherJson = null;
            GoodsRestUsage.uploadProductImg(UPLOAD_IMG_TASK_ID, getIdentification(), this, pathList);
        }
    }

    private void requestRefund() {
        String wpGoodsId = "";
        String wpSkuId = "";
        // The wp goods and sku ids are used when the item has no goods id; otherwise its own goods
        // and sku ids are used.
        if (orderDetail.isGoodsIdEmpty()) {
            wpGoodsId = orderDetail.getWp_goods_id();
            wpSkuId = orderDetail.getWp_sku_id();
        } else {
            wpGoodsId = orderDetail.getGoods_id();
            wpSkuId = orderDetail.getSku_id();
        }
        // Only the "申请退款" title creates a refund. Any other title updates the order's existing
        // refund, passing its refund number and its original refund type instead of the selected
        // type; without refund info, nothing is sent.
        if ("申请退款".equals(titleName)) {
            OrderRestUsage.orderBuyerRefund(SAVE_REFUND_TASK_ID, getIdentification(), this, orderInfo.getOrder_no(), orderInfo.getShop_id(), wpGoodsId, wpSkuId, orderDetail.getGoods_type(), currRefundTypeMenu.getCode(), currRefundReasonMenu.getName(), orderBalanceEditTxt.getText().toString(), refundInstruTxtView.getText().toString(), vocherJson);
        } else if (orderInfo.getRefund_info() != null) {
            OrderRestUsage.updateRefund(UPDATE_REFUND_TASK_ID, getIdentification(), this, orderInfo.getOrder_no(), orderInfo.getRefund_info().getRefund_no(), orderInfo.getShop_id(), wpGoodsId, wpSkuId, orderDetail.getGoods_type(), currRefundReasonMenu.getName(), orderBalanceEditTxt.getText().toString(), refundInstruTxtView.getText().toString(), vocherJson, orderInfo.getRefund_info().getRefund_type());
        }
        // Records the commit tap whichever branch ran, including when no request was sent.
        IStatistics.getInstance(RequestRefundActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(),"commit","tap");
    }

    private void initOnclickListener() {
        // Kept as a field because initWheelDialog may turn off its clickability in edit mode.
        refundTypeLinLay = (LinearLayout) findViewById(R.id.refund_type_linLay);
        refundTypeLinLay.setOnClickListener(new RefundTypeClickListener(RequestRefundActivity.this));
        LinearLayout refundReasonLinLay = (LinearLayout) findViewById(R.id.refund_reason_linLay);
        refundReasonLinLay.setOnClickListener(new RefundReasonClickListener(RequestRefundActivity.this));
        Button refundSaveBtn = (Button) findViewById(R.id.save_btn);
        refundSaveBtn.setOnClickListener(new RefundSaveClickListener(RequestRefundActivity.this));
    }

    public void selectRefundTypeClick() {
        selectRefundTypeDialog.showDialog();
    }

    public void selectRefundReasonClick() {
        selectRefundReasonDialog.showDialog();
    }

    /**
     * Checks run in a fixed order: type, then reason, then amount. The first failure shows a toast
     * and stops the save.
     */
    public void saveClick() {
        // 退款类型
        if (currRefundTypeMenu == null) {
            ToastUtil.showCenterForBusiness(RequestRefundActivity.this, "请选择退款类型");
            return;
        }
        // 退款原因
        if (currRefundReasonMenu == null) {
            ToastUtil.showCenterForBusiness(RequestRefundActivity.this, "请选择退款原因");
            return;
        }
        float balance = 0;
        try {
            // Text that does not parse counts as 0 and is rejected below; for example, "abc" gives
            // 0 and a toast, while "12.50" passes.
            balance = Float.parseFloat(orderBalanceEditTxt.getText().toString());
        } catch (Exception e) {
            balance = 0;
            e.printStackTrace();
        }
        if (balance<=0) {
            ToastUtil.showCenterForBusiness(RequestRefundActivity.this, "请输入合理的退款金额");
            return;
        }
        // 调用接口，保存数据
        requestSave();

    }
}
