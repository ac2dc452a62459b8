/*
 * Turns a single launch request into an open chat session, finishing itself once the flow ends.
 * Each static starter sets a few extras, and AndroidAnnotations injects them into the @Extra
 * fields. initUI either goes straight to judgeIM when IM credentials are already stored, or first
 * fetches them and logs in. judgeIM picks one request chain from the flags, and each result comes
 * back through refreshUI keyed by its task id, where the next request is issued or the chat screen
 * is opened. The cusServiceResponse field is set by the customer-service lookups and read later by
 * goToChatWpCus, so those lookups must complete before the update task returns.
 */
package com.hs.yjseller.market;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.Button;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.Easemob;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.easemob.task.MySelfIMTask;
import com.hs.yjseller.easemob.task.UpdateCusServiceInfoTask;
import com.hs.yjseller.entities.CusServiceResponse;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.GetUserAttrsObject;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.MsgAssistResponse;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * AndroidAnnotations generates ConsultTransitActivity_ from this annotation, and every static
 * starter below uses its intent builder.
 */
@EActivity
public class ConsultTransitActivity extends BaseActivity {
    @Extra
    boolean isMDCustomer;
    @Extra
    MarketProduct marketProduct;
    @Extra
    boolean isMaster;
    @Extra
    boolean isPartner;
    @Extra
    String shopId;
    @Extra
    String aId;
    @Extra
    boolean isMySelf;
    @Extra
    boolean isFriend;
    @Extra
    protected OrderInfo orderInfo;
    @Extra
    boolean isForResult;
    @Extra
    boolean isMDer;
    /**
     * Kept so the phone-tip dialogs can read the phone list; they finish or toast when it is null.
     */
    Shop shopDetail;
    /**
     * Last response from either customer-service lookup, written in refreshUI and read by
     * goToChatWpCus and showNoCusServiceDialog.
     */
    CusServiceResponse cusServiceResponse;
    private final String CANCEL_TXT = "取消";
    boolean isPhoneDialogShown;
    /**
     * Task ids route asynchronous results into the switch in refreshUI, so each must stay distinct
     * from the others.
     */
    private final int EASEMOB_WP_USER_TASK_ID = 1001;
    private final int SHOP_DETAIL_TASK_ID = 1002;
    private final int ADD_TEMP_CHAT_TASK_ID = 1003;
    private final int EASEMOB_USER_TASK_ID = 1004;
    private final int WP_CUS_SERVICE_TASK_ID = 1005;
    private final int REQUEST_USER_INFO_TASK_ID = 1006;
    private final int UPDATE_CUS_SERVICE_INFO_TASK_ID = 1007;
    private final int GET_CUS_SERVICE_STATUS_TASK_ID = 1008;
    private final int MY_SELF_IM_TASK_ID = 1009;
    private final int WP_MD_CUS_SERVICE_TASK_ID = 1010;
    /**
     * Public keys under which goToChatWpCus returns its result extras when the screen was started
     * for a result.
     */
    public static final String EXTRA_SUPPLY_IMUCID_KEY = "supplyImucid";
    public static final String EXTRA_CUS_IMUCID_KEY = "cusImucid";
    public static final String EXTRA_LINE_QUEUE_ID_KEY = "lineQueueId";
    public static final String EXTRA_EASE_MESSAGE_OBJECT_KEY = "easeMessageObject";
    public static final String EXTRA_REFRESH_MESSAGE_OBJECT_KEY = "refreshMessageObject";
    private static final String EXTRA_AID_KEY = "aId";
    private static final String EXTRA_MARKET_PRODUCT_KEY = "marketProduct";
    private static final String EXTRA_SHOP_ID_KEY = "shopId";
    private static final String EXTRA_IS_MASTER_KEY = "isMaster";
    private static final String EXTRA_IS_PARTNER_KEY = "isPartner";
    private static final String EXTRA_IS_FRIEND_KEY = "isFriend";
    private static final String EXTRA_IS_MYSELF_KEY = "isMySelf";
    private static final String EXTRA_ORDER_INFO_KEY = "orderInfo";
    private static final String EXTRA_IS_FOR_RESULT_KEY = "isForResult";
    private static final String EXTRA_IS_MDER_KEY = "isMDer";
    private static final String EXTRA_IS_MD_CUSTOMER = "isMDCustomer";
    private static final String EXTRA_IS_SHOW_PROGRESS_KEY = "isShowProgress";

    /**
     * Starts supplier consulting by aId only, which makes judgeIM take its final fallback branch.
     */
    public static void startActivityShopConsult(Context context, String aId) {
        ConsultTransitActivity_.intent(context).extra(EXTRA_AID_KEY, aId).start();
    }

    public static void startActivityMDCusConsult(Context context) {
        startActivityMDCusConsult(context, true);
    }

    /**
     * Launch paths that do not put this extra keep the initializer value true, so the progress
     * dialog shows by default.
     */
    @Extra
    boolean isShowProgress = true;

    /**
     * Sets isMDCustomer, which routes judgeIM to requestMDCusService.
     */
    public static void startActivityMDCusConsult(Context context, boolean isShowProgress) {
        ConsultTransitActivity_.intent(context).extra(EXTRA_IS_MD_CUSTOMER, true).extra(EXTRA_IS_SHOW_PROGRESS_KEY, isShowProgress).start();
    }

    /**
     * Sets both isForResult and isMDCustomer, so goToChatWpCus hands the chat ids back through
     * setResult instead of opening a chat. The int argument is passed to startForResult as the
     * request code.
     */
    public static void startActivityForResultMDCusConsult(Context context, int resultCode) {
        ConsultTransitActivity_.intent(context).extra(EXTRA_IS_FOR_RESULT_KEY, true).extra(EXTRA_IS_MD_CUSTOMER, true).startForResult(resultCode);
    }

    /**
     * aId comes from the order, and the order itself travels along so goToChatWpCus opens the shop
     * chat with it attached.
     */
    public static void startActivityShopConsultOrderInfo(Context context, OrderInfo orderInfo) {
        ConsultTransitActivity_.intent(context).extra(EXTRA_AID_KEY, orderInfo.getWp_aid()).extra(EXTRA_ORDER_INFO_KEY, orderInfo).start();
    }

    public static void startActivityShopConsult(Context context, String aId, boolean isShowProgress) {
        ConsultTransitActivity_.intent(context).extra(EXTRA_AID_KEY, aId).extra(EXTRA_IS_SHOW_PROGRESS_KEY, isShowProgress).start();
    }

    public static void startActivityForResultShopConsult(Context context, int resultCode, String aId) {
        ConsultTransitActivity_.intent(context).extra(EXTRA_AID_KEY, aId).extra(EXTRA_IS_FOR_RESULT_KEY, true).startForResult(resultCode);
    }

    /**
     * Without a role flag, the product alone leads judgeIM to take aId from
     * marketProduct.getAid().
     */
    public static void startActivityShopGoodsConsult(Context context, MarketProduct marketProduct) {
        ConsultTransitActivity_.intent(context).extra(EXTRA_MARKET_PRODUCT_KEY, marketProduct).start();
    }

    /**
     * Master, partner, friend and MDer starters all pass a shopId that judgeIM compares against
     * the current shop before looking up the remote user.
     */
    public static void startActivityMaster(Context mContext, String shopId) {
        ConsultTransitActivity_.intent(mContext).extra(EXTRA_SHOP_ID_KEY, shopId).extra(EXTRA_IS_MASTER_KEY, true).start();
    }

    public static void startActivityMasterGoods(Context mContext, MarketProduct marketProduct) {
        ConsultTransitActivity_.intent(mContext).extra(EXTRA_MARKET_PRODUCT_KEY, marketProduct).extra(EXTRA_IS_MASTER_KEY, true).start();
    }

    public static void startActivityPartner(Context mContext, String shopId) {
        ConsultTransitActivity_.intent(mContext).extra(EXTRA_SHOP_ID_KEY, shopId).extra(EXTRA_IS_PARTNER_KEY, true).start();
    }

    public static void startActivityFriend(Context mContext, String shopId) {
        ConsultTransitActivity_.intent(mContext).extra(EXTRA_SHOP_ID_KEY, shopId).extra(EXTRA_IS_FRIEND_KEY, true).start();
    }

    public static void startActivityMDer(Context mContext, String shopId) {
        ConsultTransitActivity_.intent(mContext).extra(EXTRA_SHOP_ID_KEY, shopId).extra(EXTRA_IS_MDER_KEY, true).start();
    }

    public static void startActivityMySelf(Context mContext) {
        ConsultTransitActivity_.intent(mContext).extra(EXTRA_IS_MYSELF_KEY, true).start();
    }


    /**
     * Either starts the consult flow at once or first fetches the customer-service status that
     * supplies the IM login.
     */
    @Override
    public void initUI() {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in both
        // directions.
        getWindow().setLayout(-1, -1);
        if (isShowProgress) {
            showProgressDialogNoCancelable();
        }
        // Both the stored uid and password must be present. Otherwise requestGetCusServiceStatus
        // fetches them, and the GET_CUS_SERVICE_STATUS_TASK_ID case logs in before anything else
        // runs.
        if (!Util.isEmpty(EasemobHolder.getInstance().getImucUid()) && !Util.isEmpty(EasemobHolder.getInstance().getPasswd())) {
            judgeIM();
        } else {
            requestGetCusServiceStatus();
        }

    }

    /**
     * Receives every task result by id and either issues the next request or opens the chat and
     * finishes.
     */
    @Override
    public void refreshUI(int taskType, MSG message) {
        super.refreshUI(taskType, message);
        switch (taskType) {
            // Opens a chat built from the returned object, then closes the transit screen whether
            // or not the task succeeded.
            case MY_SELF_IM_TASK_ID:
                if (message.getIsSuccess()) {
                    RefreshMessageObject refreshMessageObject = (RefreshMessageObject) message.getObj();
                    SingleChatActivity.goChat(this, refreshMessageObject.getUser_id(), null, refreshMessageObject.getBizId(), refreshMessageObject.getBizTypeId(), null, refreshMessageObject.getUser_nickname(), refreshMessageObject.getUser_head_img(), null, null, refreshMessageObject, null, null);
                }
                dismissProgressDialog();
                finish();
                break;
            case GET_CUS_SERVICE_STATUS_TASK_ID:
                if (message.getIsSuccess()) {
                    // This local shadows the field of the same name, so the status response is
                    // stored only in EasemobHolder and not in this activity's field.
                    CusServiceResponse cusServiceResponse = (CusServiceResponse) message.getObj();
                    if (cusServiceResponse != null) {
                        EasemobHolder.getInstance().setCusServiceResponse(cusServiceResponse);
                        // Storing the response is expected to fill in the uid and password, so
                        // they are checked again before easeMobLogin. If either is still empty,
                        // the screen toasts and finishes.
                        if (!Util.isEmpty(EasemobHolder.getInstance().getImucUid()) && !Util.isEmpty(EasemobHolder.getInstance().getPasswd())) {
                            easeMobLogin();
                        } else {
                            showToastMsgAndFinish("获取IM登录信息失败");
                        }
                    } else {
                        showToastMsgAndFinish("获取IM登录信息失败");
                    }
                } else {
                    showToastMsgAndFinish(null);
                }

                break;
            // Temp-chat registration and user-info results are not acted on; those requests run
            // without waiting for a reply.
            case ADD_TEMP_CHAT_TASK_ID:
                break;
            case REQUEST_USER_INFO_TASK_ID:
                break;
            case UPDATE_CUS_SERVICE_INFO_TASK_ID:
                // Reached only after WP_CUS_SERVICE_TASK_ID or WP_MD_CUS_SERVICE_TASK_ID has set
                // the cusServiceResponse field, which goToChatWpCus then reads. The screen
                // finishes either way.
                if (message.getIsSuccess()) {
                    MsgAssistResponse msgAssistResponse = (MsgAssistResponse) message.getObj();
                    goToChatWpCus(msgAssistResponse.getRefreshMessageObject(), msgAssistResponse.getEaseMessageObject());
                } else {
                    ToastUtil.showCenter(this, "请求咨询失败");
                }
                dismissProgressDialog();
                finish();
                break;
            case WP_CUS_SERVICE_TASK_ID:
                if (message.getIsSuccess()) {
                    cusServiceResponse = (CusServiceResponse) message.getObj();
                    if (cusServiceResponse == null) {
                        showToastMsgAndFinish("请求咨询失败");
                    } else {
                        // The no-service case stops the progress dialog first so the choice dialog
                        // is not hidden behind it, and this branch does not finish, which leaves
                        // the user to choose.
                        if (cusServiceResponse.isNoCusService()) {
                            dismissProgressDialog();
                            showNoCusServiceDialog();
                        } else {
                            // An assigned agent is only required when the response reports one,
                            // but supplier details with an imucId are required in every case. Each
                            // early return skips the update request.
                            if (cusServiceResponse.isHasCusService()) {
                                if (cusServiceResponse.getCusService() == null) {
                                    showToastMsgAndFinish("客服信息获取失败");
                                    return;
                                }

                                if (Util.isEmpty(cusServiceResponse.getCusService().getImucId())) {
                                    showToastMsgAndFinish("分配的客服imucid为空");
                                    return;
                                }
                            }
                            if (cusServiceResponse.getSupply() == null) {
                                showToastMsgAndFinish("供货商信息为空");
                                return;
                            }
                            if (Util.isEmpty(cusServiceResponse.getSupply().getImucId())) {
                                showToastMsgAndFinish("供货商imucid为空");
                                return;
                            }
                            requestUpdateCusServiceInfo(cusServiceResponse);
                        }

                    }
                } else {
                    showToastMsgAndFinish(null);
                }
                break;
            case WP_MD_CUS_SERVICE_TASK_ID:
                if (message.getIsSuccess()) {
                    // The MD customer path skips the supplier and agent checks done for
                    // WP_CUS_SERVICE_TASK_ID and sends any non-null response straight to the
                    // update task.
                    cusServiceResponse = (CusServiceResponse) message.getObj();
                    if (cusServiceResponse == null) {
                        showToastMsgAndFinish("请求咨询失败");
                    } else {
                        requestUpdateCusServiceInfo(cusServiceResponse);
                    }
                } else {
                    showToastMsgAndFinish(null);
                }
                break;
            case EASEMOB_USER_TASK_ID:
                if (message.getIsSuccess()) {
                    GetUserObject getUserObject = (GetUserObject) message.getObj();
                    // Missing attrs are replaced by an empty object so the nickname and image
                    // reads below do not dereference null.
                    GetUserAttrsObject getUserAttrsObject = getUserObject.getAttrs();
                    if (getUserAttrsObject == null) {
                        getUserAttrsObject = new GetUserAttrsObject();
                    }
                    String nickName = getUserAttrsObject.getNickName();
                    // The role flags are tested in the order master, friend, partner, MDer. Each
                    // one registers a temp chat from the local uid to the looked-up user, then
                    // opens the matching chat screen. Master with a product opens the goods
                    // variant and passes the product's fields.
                    if (isMaster) {
                        requestMasterAddTempChat(EasemobHolder.getInstance().getImucUid(), getUserObject.getImucUid());
                        if (marketProduct != null) {
                            SingleChatActivity.goChatMasterGoods(this, getUserObject.getImucUid(), getUserObject.getBizType(), getUserObject.getBizId(), nickName, getUserAttrsObject.getImgUrl(), marketProduct.getWp_goods_id(), marketProduct.getIndex_image(), marketProduct.getTitle(), marketProduct.getFormatGoodsSalePrice(), marketProduct.getUrl(), marketProduct.getProduct_type(), marketProduct.getWk_itemid(), marketProduct.getUrl());
                        } else {
                            SingleChatActivity.goChatMaster(this, getUserObject.getImucUid(), getUserObject.getBizType(), getUserObject.getBizId(), nickName, getUserAttrsObject.getImgUrl());
                        }
                    } else if (isFriend) {
                        requestFriendAddTempChat(EasemobHolder.getInstance().getImucUid(), getUserObject.getImucUid());
                        SingleChatActivity.goChatFriend(this, getUserObject.getImucUid(), getUserObject.getBizType(), getUserObject.getBizId(), nickName, getUserAttrsObject.getImgUrl());
                    } else if (isPartner) {
                        requestPartnerAddTempChat(EasemobHolder.getInstance().getImucUid(), getUserObject.getImucUid());
                        SingleChatActivity.goChatPartner(this, getUserObject.getImucUid(), getUserObject.getBizType(), getUserObject.getBizId(), nickName, getUserAttrsObject.getImgUrl());
                    } else if (isMDer) {
                        requestMDerAddTempChat(EasemobHolder.getInstance().getImucUid(), getUserObject.getImucUid());
                        SingleChatActivity.goChatMDer(this, getUserObject.getImucUid(), getUserObject.getBizType(), getUserObject.getBizId(), nickName, getUserAttrsObject.getImgUrl());
                    }

                }
                // The progress dialog closes and the screen finishes after this lookup whether it
                // succeeded or not.
                dismissProgressDialog();
                finish();
                break;
        }

    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so it ends only through the
     * confirm or cancel listener. Its width is 80% of the screen, for example 1080 px gives 864.
     */
    private void showNoCusServiceDialog() {
        if (cusServiceResponse == null) {
            showToastMsgAndFinish("请求咨询失败");
        } else {
            final Dialog dialog = new Dialog(this, R.style.dialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.common_dialog_layout);
            dialog.getWindow().getAttributes().width = (int) (Util.getScreenWidth(this) * 0.80);
            Button sure = (Button) window.findViewById(R.id.common_dialog_confirm_btn);
            Button cancel = (Button) window.findViewById(R.id.common_dialog_left_btn);
            sure.setOnClickListener(new ConsultTransitCallListener(this, dialog));
            cancel.setOnClickListener(new ConsultTransitCancelListener(this, dialog));
            dialog.show();


        }

    }

    /**
     * Chooses the request chain from the launch flags, and isMySelf wins over every other flag.
     */
    final void judgeIM() {

        if (isMySelf) {
            requestMySelf();
        } else if ((isMaster || isPartner || isMDer || isFriend)) {
            // A product overrides any passed shopId, and its aid is used unless isAidEmpty reports
            // it missing, in which case shop_id is used.
            if (marketProduct != null) {
                if (marketProduct.isAidEmpty()) {
                    shopId = marketProduct.getShop_id();
                } else {
                    shopId = marketProduct.getAid();
                }
            }
            if (Util.isEmpty(shopId)) {
                showToastMsgAndFinish("shopId为空,请求店铺信息失败");
            } else {
                // When the target shop is the current user's own shop, the flow chats with itself
                // through requestMySelf instead of looking up another user.
                if (shopId.equals(VkerApplication.getInstance().getShop().getShop_id())) {
                    requestMySelf();
                } else
                    requestVShoperUser();
            }
        } else if (isMDCustomer) {

            requestMDCusService();
        } else {
            // aId is taken from the product first, then from segue when still empty, and an empty
            // result ends the screen with a toast.
            if (marketProduct != null) {
                aId = marketProduct.getAid();
            }
            if (Util.isEmpty(aId) && segue != null) {
                aId = segue.getAid();
            }
            if (Util.isEmpty(aId)) {
                showToastMsgAndFinish("aId为空,请求供货商店铺信息失败");
                finish();
            } else {
                requestWpCusService();
            }
        }
    }

    private void requestGetCusServiceStatus() {
        EasemobRestUsage.getCusServiceStatus(this, GET_CUS_SERVICE_STATUS_TASK_ID, getIdentification());
    }

    /**
     * Uses the credentials stored by the status request, and ConsultTransitLoginCallback receives
     * the outcome.
     */
    private void easeMobLogin() {
        Easemob.getInstance().login(EasemobHolder.getInstance().getImucUid(), EasemobHolder.getInstance().getPasswd(), new ConsultTransitLoginCallback(this));
    }


    /**
     * Shows its own progress dialog because this path can be reached from judgeIM, including when
     * isShowProgress was false.
     */
    private void requestMySelf() {
        showProgressDialogNoCancelable();
        execuTask(new MySelfIMTask(MY_SELF_IM_TASK_ID));
    }


    /**
     * Its result arrives as UPDATE_CUS_SERVICE_INFO_TASK_ID and carries the message objects passed
     * on to goToChatWpCus.
     */
    private void requestUpdateCusServiceInfo(CusServiceResponse cusServiceResponse) {
        execuTask(new UpdateCusServiceInfoTask(UPDATE_CUS_SERVICE_INFO_TASK_ID, cusServiceResponse));
    }

    /**
     * The three ids are read before the queue override below, so the local lineQueueId passed on
     * keeps the response value while refreshMessageObject may carry "-1_APP". This requires the
     * cusServiceResponse field to be set.
     */
    private void goToChatWpCus(RefreshMessageObject refreshMessageObject, EaseMessageObject easeMessageObject) {
        String supplyImucid = refreshMessageObject.getSupplierImucId();
        String cusImucid = refreshMessageObject.getImucIdOrCusServiceImucId();
        String lineQueueId = refreshMessageObject.getLineQueueId();
        refreshMessageObject.setResultType(cusServiceResponse.getResultType());

        // The override applies only when the response is an official service and its getScence
        // value is exactly 1.
        if (cusServiceResponse.isOfficialCusService() && cusServiceResponse.getScence() == 1) {
            refreshMessageObject.setLineQueueId("-1_APP");
        }
        if (Util.isEmpty(cusImucid)) {
            showToastMsgAndFinish("imucid为空");
        } else {
            // The temp chat is registered before branching, so every exit below, including the
            // result-only one, records it. Branch priority is isForResult, then orderInfo, then
            // marketProduct, then isMDCustomer, then a plain shop chat.
            requestWpSupplierAddTempChat(EasemobHolder.getInstance().getImucUid(), cusImucid);
            if (isForResult) {
                setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_SUPPLY_IMUCID_KEY, supplyImucid).putExtra(EXTRA_CUS_IMUCID_KEY, cusImucid).putExtra(EXTRA_LINE_QUEUE_ID_KEY, lineQueueId).putExtra(EXTRA_REFRESH_MESSAGE_OBJECT_KEY, refreshMessageObject).putExtra(EXTRA_EASE_MESSAGE_OBJECT_KEY, easeMessageObject));
            } else if (orderInfo != null) {
                SingleChatActivity.goChatShop(this, cusImucid, supplyImucid, lineQueueId, orderInfo, refreshMessageObject);
            } else if (marketProduct != null) {
                // The image prefers pic_url and falls back to index_image when pic_url is empty.
                String imgUrl = "";
                if (Util.isEmpty(marketProduct.getPic_url())) {
                    imgUrl = marketProduct.getIndex_image();
                } else {
                    imgUrl = marketProduct.getPic_url();
                }
                SingleChatActivity.goChatGoods(this, cusImucid, supplyImucid, marketProduct.getWp_goods_id(), imgUrl, marketProduct.getTitle(), marketProduct.getFormatGoodsSalePrice(), marketProduct.getBuy_url(), marketProduct.getProduct_type(), marketProduct.getWk_itemid(), marketProduct.getUrl(), marketProduct, lineQueueId, refreshMessageObject);
            } else if (isMDCustomer) {
                SingleChatActivity.goChatMdCustomer(this, cusImucid, supplyImucid,lineQueueId,refreshMessageObject);
            } else {
                SingleChatActivity.goChatShop(this, cusImucid, supplyImucid, lineQueueId, null, refreshMessageObject);
            }
        }

    }

    /**
     * The phone button label is passed only when the shop has at least one number. Otherwise null
     * is passed for it, and a missing shop ends the screen with a toast.
     */
    private void showConsultTip() {
        if (shopDetail != null) {
            D.show(this, true, null, "很抱歉,该供货商还没有开通客服功能。", shopDetail.getPhoneList().size() != 0 ? "电话联系" : null, "知道了", new ConsultTipDialogListener(this)).setOnDismissListener(new ConsultTipDismissListener(this));
        } else {
            ToastUtil.showCenter(this, "该商家店铺获取失败");
            finish();
        }
    }


    /**
     * With no shop or no numbers it just finishes. Otherwise it appends CANCEL_TXT to the list
     * getPhoneList returns and copies it into an array, so two numbers give a three-entry array
     * with the cancel text last, which PhoneListClickListener receives.
     */
    final void showMutilPhoneDialog() {

        if (shopDetail == null || shopDetail.getPhoneList().size() == 0) {
            finish();
        } else {
            List<String> phoneList = shopDetail.getPhoneList();
            phoneList.add(CANCEL_TXT);
            String[] phones = new String[phoneList.size()];
            for (int i = 0; i < phoneList.size(); i++) {
                phones[i] = phoneList.get(i);
            }
            D.show(ConsultTransitActivity.this, null, phones, new PhoneListClickListener(this, phones));
        }
    }

    /**
     * Its result id, SHOP_DETAIL_TASK_ID, has no case in refreshUI, and the lookup is keyed by
     * aId, not shopId.
     */
    private void reuqestShopDetail() {
        showProgressDialogNoCancelable();
        FoundRestUsage.shopDetail(SHOP_DETAIL_TASK_ID, getIdentification(), this, aId);
    }

    /**
     * Without a product, goodId and sellType stay null and the request is made for the supplier
     * aId alone.
     */
    private void requestWpCusService() {
        String sellType = null;
        String goodId = null;
        if (marketProduct != null) {
            goodId = marketProduct.getWp_goods_id();
            sellType = marketProduct.getSellType();
        }
        EasemobRestUsage.requestCusService(this, WP_CUS_SERVICE_TASK_ID, getIdentification(), aId, goodId, sellType);
    }

    private void requestMDCusService() {
        // Sends 0 when started for a result and 1 otherwise.
        EasemobRestUsage.requestMDCusService(this, WP_MD_CUS_SERVICE_TASK_ID, getIdentification(), isForResult ? 0 : 1);
    }


    private void requestUserInfoByImucId(String imucId) {
        EasemobRestUsage.getSingleUserAllInfo(this, REQUEST_USER_INFO_TASK_ID, getIdentification(), imucId);
    }

    /**
     * Looks up the chat user for shopId, and the answer returns as EASEMOB_USER_TASK_ID.
     */
    private void requestVShoperUser() {
        EasemobRestUsage.getVShoperUser(this, EASEMOB_USER_TASK_ID, getIdentification(), shopId);
    }

    /**
     * The five temp-chat helpers share ADD_TEMP_CHAT_TASK_ID and differ only in the final string
     * argument each passes to addTempChat.
     */
    private void requestWpSupplierAddTempChat(String fromId, String targetImucId) {
        EasemobRestUsage.addTempChat(this, ADD_TEMP_CHAT_TASK_ID, getIdentification(), fromId, targetImucId, "2");
    }

    private void requestMasterAddTempChat(String fromId, String targetImucId) {
        EasemobRestUsage.addTempChat(this, ADD_TEMP_CHAT_TASK_ID, getIdentification(), fromId, targetImucId, "1");
    }

    private void requestFriendAddTempChat(String fromId, String targetImucId) {
        EasemobRestUsage.addTempChat(this, ADD_TEMP_CHAT_TASK_ID, getIdentification(), fromId, targetImucId, "-4");
    }

    private void requestPartnerAddTempChat(String fromId, String targetImucId) {
        EasemobRestUsage.addTempChat(this, ADD_TEMP_CHAT_TASK_ID, getIdentification(), fromId, targetImucId, "-1");
    }

    private void requestMDerAddTempChat(String fromId, String targetImucId) {
        EasemobRestUsage.addTempChat(this, ADD_TEMP_CHAT_TASK_ID, getIdentification(), fromId, targetImucId, "3");
    }


}
