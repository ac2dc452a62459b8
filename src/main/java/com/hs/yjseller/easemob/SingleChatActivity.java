/*
 * Runs one chat screen, single or group, on top of the Easemob IM library. The static goChat*
 * helpers build the launch intent, and initUI wires the title, the input bar, the emoji pagers,
 * the voice recorder and the message list, then binds EaseService. History is paged into
 * EaseChatAdapter by LoadMoreChatTask, and refreshUI routes that result and the other task and
 * REST results by id. Most outgoing messages take one path: EaseService builds an
 * EaseMessageObject, sendMsgIfBlack may keep it local, and otherwise it is appended, scrolled to
 * and sent. Shared fields such as refreshMessageObject, toChatUsername, supplyImucid and the block
 * flags decide which buttons appear and whether an action is redirected to consult transit, and
 * pending content is sent once after the first history page arrives.
 */
package com.hs.yjseller.easemob;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Type;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.EaseChatAdapter;
import com.hs.yjseller.adapters.EaseChatAdapter.IMenuClicked;
import com.hs.yjseller.adapters.FaceExpressionPagerAdapter;
import com.hs.yjseller.adapters.FaceGridAdapter;
import com.hs.yjseller.adapters.SingleChatCyyAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.database.operation.SubscriberOperation;
import com.hs.yjseller.easemob.task.LoadMoreChatTask;
import com.hs.yjseller.easemob.task.SaveDraftTxtTask;
import com.hs.yjseller.easemob.task.SaveUpdateEaseMsgObjTask;
import com.hs.yjseller.easemob.task.SearchUserGroupStatusTask;
import com.hs.yjseller.easemob.task.SearchUserStatusTask;
import com.hs.yjseller.easemob.task.UpdateEaseMessageObjTask;
import com.hs.yjseller.easemob.task.UpdateMDCusServiceInfoTask;
import com.hs.yjseller.entities.CMDGroupMessageObj;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.IMPictureInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;
import com.hs.yjseller.entities.MsgAssistResponse;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.AlbumsActivity;
import com.hs.yjseller.market.ConsultTransitActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.SmileUtils;
import com.hs.yjseller.utils.SoundPlayer;
import com.hs.yjseller.utils.SoundRecorder;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ChatEditText;
import com.hs.yjseller.view.DrawableCenterTextView;
import com.hs.yjseller.view.ExpandGridView;
import com.hs.yjseller.view.TopLoadMoreLisView;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;
import com.hs.yjseller.webview.BaseWebViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Activity behind the chat screen; it is the adapter's IMenuClicked, the service's SendHandler and
 * a NewMsgCallback, registering itself in initUI and removing itself in onDestroy.
 */
@EActivity
public class SingleChatActivity extends BaseFragmentActivity implements IMenuClicked, EaseService.SendHandler, NewMsgCallback {

    /**
     * Request codes for camera capture and the album picker; onActivityResult sends their results
     * only when easeService is already bound.
     */
    public static final int REQUEST_CODE_CAMERA = 180;
    public static final int REQUEST_CODE_LOCAL = 240;
    /**
     * Bundle key under which onSaveInstanceState stores cameraFile, so a recreated activity can
     * still find the photo the camera app wrote.
     */
    private static final String EXTRA_CAMERA_FILE_KEY = "cameraFile";

    // 代表分享详情
    private static final String EXTRA_IM_SHARE_EASE_MSG_OBJ_KEY = "imShareEaseMsgObj";
    /**
     * Intent extra keys that the static goChat* helpers put values under; the product keys carry
     * the same names as the product fields below.
     */
    private static final String EXTRA_PERSONAL_CONTACT_OBJ_KEY = "personalContactObj";
    private static final String EXTRA_MESSAGE_ID = "msgId";
    private static final String EXTRA_BIZ_TYPE_ID = "bizTypeId";
    private static final String EXTRA_AID = "aId";
    private static final String EXTRA_RELATION_TYPE_KEY = "relationType";
    private static final String EXTRA_IS_SHOW_TOP_LEFT_MESG_KEY = "isShowTopLeftMsg";
    private static final String EXTRA_LINE_QUEUE_ID_KEY = "lineQueueId";
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_SUPPLY_IMUCID = "supplyImucid";
    private static final String EXTRA_USER_NICKNAME = "nickname";
    private static final String EXTRA_USER_HEAD_IMG = "headImg";
    private static final String EXTRA_REFRESH_MESSAGE_OBJECT_KEY = "refreshMessageObject";

    private static final String EXTRA_ORDER_INFO_KEY = "orderInfo";

    private static final String EXTRA_MARKET_PRODUCT_KEY = "marketProduct";
    private static final String EXTRA_SEND_MESSAGE = "send_msg";

    private static final String EXTRA_PRODUCTION_ID = "product_id";
    private static final String EXTRA_PRODUCTION_ICON = "product_icon";
    private static final String EXTRA_PRODUCTION_TITLE = "product_title";
    private static final String EXTRA_GOODS_SALE_PRICE = "product_price";
    private static final String EXTRA_PRODUCTION_LINK = "product_link";
    private static final String EXTRA_PRODUCT_TYPE = "productType";
    private static final String EXTRA_WKITEM_ID = "wkItemId";
    private static final String EXTRA_SELLER_URL = "sellerUrl";

    /**
     * Request codes for screens started for a result; each has a case in onActivityResult.
     */
    public static final int REQUEST_CODE_FREQUENT_SENTENCES = 101;
    // 选择发送商品
    public static final int REQUEST_CODE_SELECT_PRODUCT = 102;
    public static final int REQUEST_CODE_CHAT_DETAIL = 103;
    public static final int REQUEST_CODE_SELECT_SUPPLIER_PRODUCT = 104;

    public static final int HANDLE_IMAGE_OVER = 220;

    // 评价提交
    public static final int REQUEST_RECORD_JUDGMENT_TASK_ID = 105;

    /**
     * Ids passed with REST calls and tasks; refreshUI switches on these ids to tell the results
     * apart.
     */
    public static final int GET_FREQUENT_SENTENCES_TASK_ID = 1002;

    public static final int SEARCH_USER_STATUS_TASK_ID = 1003;
    public static final int SEARCH_USER_GROUP_STATUS_TASK_ID = 1004;

    public static final int REQ_ID_SHOP_ATTENTION_ADD = 1005;
    public static final int REQ_ID_SHOP_DETAIL_FOR_FRIEND = 1006;

    public static final int UPDATE_MD_CUS_SERVICE_INFO_TASK_ID = 1007;

    public static final int RECORD_MD_CUS_TIME_TASK_ID = 1009;

    /**
     * Id of the other party or group; it keys the Easemob conversation, the status lookups and the
     * draft fallback. initUI closes the screen when it is empty, and resetImucid can replace it
     * after a consult transit.
     */
    @Extra
    String toChatUsername;// 对方username
    @Extra
    String nickname;
    @Extra
    String headImg;
    /**
     * Text to send automatically; it is sent at most once, by initListView when the service is
     * already bound or by autoSendMessage after the first history page, and set to null
     * afterwards.
     */
    @Extra
    String sendTxt;

    /**
     * Product details for a link message; when product_title and toChatUsername are both
     * non-empty, initListView adds them to the list as a link built by EaseUtils.getLinkMessage.
     */
    @Extra
    String product_id;
    @Extra
    String product_icon;
    @Extra
    String product_title;
    @Extra
    String product_price;
    @Extra
    String product_link;
    @Extra
    String productType;
    @Extra
    String wkItemId;
    @Extra
    String sellerUrl;

    /**
     * Business context of the chat; with a refreshMessageObject, initRelatedData overwrites these
     * from it. bizTypeId "4" selects the share and consult branches throughout the class.
     */
    @Extra
    String aId;
    @Extra
    String bizTypeId;
    @Extra
    String relationType;
    /**
     * Message id to open at: the first LoadMoreChatTask starts from it, and refreshUI scrolls to
     * the matching loaded message and then sets it to null so later pages scroll normally.
     */
    @Extra
    String msg_id;
    /**
     * Supplier IM id; it is not an extra here, initRelatedData fills it from refreshMessageObject.
     * It is copied onto outgoing messages, and when it is empty in a bizTypeId "4" chat,
     * reConsultTransit redirects the input actions.
     */
    String supplyImucid;
    /**
     * When true, initTitle labels the back button and registers the unread-count receiver.
     */
    @Extra
    boolean isShowTopLeftMsg;

    /**
     * Texts of the leave confirmation; common_toplayout_left clears txtMessage first and sets all
     * three only for official customer service, then shows the dialog only when txtMessage ended
     * up non-empty.
     */
    String txtMessage;
    String txtPositive;
    String txtNegative;

    /**
     * Shared message to forward; autoSendMessage passes it to sendIMShare after the first history
     * page.
     */
    @Extra
    protected EaseMessageObject imShareEaseMsgObj;
    /**
     * Contact card to send; initPersonalCardInfo passes a prompt naming the contact together with
     * PersonalCardConfirmListener.
     */
    @Extra
    protected ContactsObjectV3 personalContactObj;
    /**
     * Queue id taken from the record; any non-empty value makes isLineQueueing true, and "-1_APP"
     * also redirects input through reConsultTransit and skips the leave prompt.
     */
    String lineQueueId;

    private UnReadMsgCountReceiver unReadMsgCountReceiver;
    /**
     * Chat-list record for this conversation; its type, bizId, bizTypeId and customer-service
     * fields pick the title buttons, the bottom-bar action and group or single status lookup, and
     * it is attached to each outgoing message. It may be null, in which case most branches fall
     * back to bizTypeId and relationType.
     */
    @Extra
    protected RefreshMessageObject refreshMessageObject;

    /**
     * Order to send; sendIMOrderInfo sends it from autoSendMessage and again after a
     * SEND_ORDER_INFO result.
     */
    @Extra
    protected OrderInfo orderInfo;

    @Extra
    protected MarketProduct marketProduct;

    @ViewById
    protected RelativeLayout rootReLay;

    @ViewById
    LinearLayout cyy_layout;

    @ViewById
    ListView cyy_layout_list_view;

    @ViewById
    ProgressBar bankProgressBar;
    @ViewById
    LinearLayout cyy_layout_no_data_layout;

    /**
     * Message list with a top load-more header; requestLoadMoreChatRecord and the LOAD_MORE result
     * call its onLoadMoreComplete.
     */
    @ViewById
    TopLoadMoreLisView chatlistview;

    @ViewById
    RelativeLayout voiceReLay;
    @ViewById
    Button sendBtn;
    @ViewById
    Button im_voice_keyboard;
    @ViewById
    Button im_face_keyboard;
    @ViewById
    Button im_choose_more_keyboard;
    @ViewById
    Button im_voice;
    @ViewById
    Button im_face;
    @ViewById
    Button im_choose_more;
    @ViewById
    LinearLayout im_choose_more_layout_2;
    
    @ViewById
    LinearLayout im_choose_more_layout_camera;
    @ViewById
    LinearLayout im_choose_more_layout_photo;
    @ViewById
    LinearLayout im_choose_more_layout_cyy;
    @ViewById
    LinearLayout im_voice_arrow_layout;
    @ViewById
    ImageView im_voice_touch_icon;
    @ViewById
    ImageView im_voice_touch_icon_anim;
    @ViewById
    ImageView im_voice_touch_icon_anim2;
    @ViewById
    ImageView im_voice_touch_icon_anim3;
    @ViewById
    ImageView im_voice_touch_icon_anim4;
    @ViewById
    TextView im_voice_touch_info;
    @ViewById
    TextView im_voice_touch_time;

    @ViewById
    LinearLayout imUnReadMsgTipLinlay;
    @ViewById
    TextView imUnReadMsgTipTxtView;

    @ViewById
    DrawableCenterTextView classicTxtView;
    @ViewById
    DrawableCenterTextView xiongTxtView;
    @ViewById
    CirclePageIndicator faceViewPageIndicator;
    @ViewById
    CirclePageIndicator faceXiongViewPageIndicator;

    @ViewById
    ImageView iv_icon_camera;
    @ViewById
    ImageView iv_icon_photo;
    @ViewById
    ImageView iv_icon_order;


    @ViewById
    RelativeLayout layoutAttention;
    @ViewById
    TextView tvAttention;
    @ViewById
    ImageView ivAttentionClose;

    @ViewById
    RelativeLayout faceViewLayout;
    @ViewById
    ViewPager faceViewPager;

    @ViewById
    RelativeLayout faceXiongViewLayout;
    @ViewById
    ViewPager faceXiongViewPager;

    @ViewById
    View hiddenView;
    @ViewById
    LinearLayout moreLinLay;
    @ViewById
    ChatEditText contentEditTxt;
    @ViewById
    ImageView faceKeyBoardImgView;
    @ViewById
    ImageView faceImgView;
    @ViewById
    ImageView moreImgView;
    @ViewById
    ImageView voiceImgView;
    @ViewById
    ImageView voiceKeyBoardImgView;
    @ViewById
    ImageView userDetailImgView;

    @ViewById
    ImageView topRightImgView;


    @ViewById
    LinearLayout imFaceViewpagerLinLay;

    @ViewById
    protected LinearLayout imSendGoodsLinLay;
    @ViewById
    protected TextView imSendGoodsTxtView;

    @ViewById
    ImageView imArrowImgView;
    @ViewById
    RelativeLayout MDCusReLay;
    @ViewById
    TextView btnNotice;
    @ViewById
    TextView btnSafeGuard;
    @ViewById
    TextView commonToplayoutCount;

    /**
     * Name added as the last cell of each classic emoji page by createGridChildView.
     */
    private final String DEL_RES_NAME = "delete_expression";
    /**
     * Output file of the current camera capture; set before the camera starts, kept across
     * recreation, and cleared by sendCameraImg once sent so it is not sent twice.
     */
    private File cameraFile;

    /**
     * Holds the visible messages; sends and loaded history are added to its data list, and its
     * count drives scrolling and paging.
     */
    EaseChatAdapter adapter;
    /**
     * Task id for history pages; the first result under it also triggers autoSendMessage.
     */
    private final int LOAD_MORE_CHAT_TASK_ID = 1001;
    private EMConversation conversation;

    private final int CANCEL_VOICE_DISTANCE = 70;
    /**
     * Read by endRecordVoice: when true the recording is discarded instead of sent. onPause sets
     * it, so leaving the screen does not send a half-made voice message.
     */
    boolean isCancelVoiceSend = false;// 手动滑动上去 取消发送
    boolean isVoiceTooLong = false;// 大于最大长度 自动取消颜色

    /**
     * Request codes for consult transit, group detail, @-member picking, contact info and order
     * sending, each handled in onActivityResult.
     */
    private final int CONSULT_TRANSIT_REQUEST_CODE = 300;
    private final int CHAT_GROUP_DETAIL_REQUEST_CODE = 301;
    private final int SELECT_USER_AT_REQUEST_CODE = 302;
    public static final int CONTACT_INFO_REQUEST_CODE = 303;
    public static final int SEND_ORDER_INFO = 304;

    /**
     * Bound IM service that builds and sends messages; it is null until bound, which is why the
     * camera, album and product results check it and initListView only auto-sends when it is set.
     */
    EaseService easeService;
    /**
     * Ripple animation around the voice button; built once in initVoiceAnim, started by
     * startRecordVoice and ended by endRecordVoice.
     */
    private com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
    /**
     * One reused runnable, so playVoiceDelayRunnable can cancel a pending playback before posting
     * the next.
     */
    private PlayVoiceRunnable playVoiceRunnable = new PlayVoiceRunnable(this);

    /**
     * Used by initListView to look up the chat-list record when none was passed.
     */
    private RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();

    /**
     * Frequent-sentence adapter; initCyyListView creates it only for some biz and relation types,
     * so in other chats it stays null.
     */
    SingleChatCyyAdapter cyyAdapter;

    /**
     * Status flags set from refreshUI: a deleted contact also counts as blocked, and
     * isDelMySelfFromGroup is set when the group lookup reports the user is no longer a member.
     * sendMsgIfBlack reads them to keep messages local.
     */
    boolean isBeenBlack = false;
    boolean isBeenDelete = false;
    boolean isDelMySelfFromGroup = false;
    /**
     * Guards showUnReadTipAnim and hiddenUnReadTipAnim so neither starts while it is true.
     */
    boolean isAniming = false; // 未读消息条 动画

    /**
     * 首次加载聊天记录的标志
     */
    private boolean isFirstLoadMoreChatRecord = false;

    /**
     * Opens a chat with every launch detail supplied and the back label enabled; unlike the
     * private goChat it writes no chat-list row.
     */
    public static void goChat(Context context, String userId, String supplyImucid,
                              String aId, String bizTypeId, String relationType,
                              String nickname, String headImg, String msg_id, String lineQueueId,
                              RefreshMessageObject refreshMessageObject,
                              ContactsObjectV3 personalContactObj,
                              EaseMessageObject easeMessageObject) {
        SingleChatActivity_.intent(context)
                .extra(EXTRA_USER_ID, userId)
                .extra(EXTRA_AID, aId)
                .extra(EXTRA_BIZ_TYPE_ID, bizTypeId)
                .extra(EXTRA_RELATION_TYPE_KEY, relationType)
                .extra(EXTRA_USER_NICKNAME, nickname)
                .extra(EXTRA_USER_HEAD_IMG, headImg)
                .extra(EXTRA_MESSAGE_ID, msg_id)
                .extra(EXTRA_IS_SHOW_TOP_LEFT_MESG_KEY, true)
                .extra(EXTRA_SUPPLY_IMUCID, supplyImucid)
                .extra(EXTRA_LINE_QUEUE_ID_KEY, lineQueueId)
                .extra(EXTRA_REFRESH_MESSAGE_OBJECT_KEY, refreshMessageObject)
                .extra(EXTRA_PERSONAL_CONTACT_OBJ_KEY, personalContactObj)
                .extra(EXTRA_IM_SHARE_EASE_MSG_OBJ_KEY, easeMessageObject).start();
    }

    /**
     * Builds a chat-list record of type "6" with the current time and GlobalHolder's user wid,
     * writes it to the chat list when userId is non-empty and isInsertCustomerChatRecord is set,
     * and passes the same record as the launch extra so the screen and the list share it.
     */
    private static void goChat(Context context, String userId, String bizTypeId, String bizId, String relation,
                               String nickname, String headImg, boolean isInsertCustomerChatRecord) {
        RefreshMessageObject refreshMessageObject = new RefreshMessageObject();
        refreshMessageObject.setUser_id(userId);
        refreshMessageObject.setUser_nickname(nickname);
        refreshMessageObject.setUser_head_img(headImg);
        refreshMessageObject.setBizTypeId(bizTypeId);
        refreshMessageObject.setBizId(bizId);
        refreshMessageObject.setRelation(relation);
        refreshMessageObject.setTimestamp(String.valueOf(System.currentTimeMillis()));
        refreshMessageObject.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
        refreshMessageObject.setType("6");
        // 插入聊天列表
        if (!TextUtils.isEmpty(userId) && isInsertCustomerChatRecord) {
            new RefreshMessageOperation().insertOrUpdateNormal(refreshMessageObject);
        }
        SingleChatActivity_.intent(context).extra(EXTRA_USER_ID, userId)
                .extra(EXTRA_AID, bizId)
                .extra(EXTRA_BIZ_TYPE_ID, bizTypeId)
                .extra(EXTRA_RELATION_TYPE_KEY, relation)
                .extra(EXTRA_USER_NICKNAME, nickname)
                .extra(EXTRA_USER_HEAD_IMG, headImg)
                .extra(EXTRA_REFRESH_MESSAGE_OBJECT_KEY, refreshMessageObject).start();
    }

    /**
     * Relation "1" variant of goChat, which inserts the chat-list record.
     */
    public static void goChatMaster(Context context, String userId, String bizTypeId, String bizId, String nickname,
                                    String headImg) {
        goChat(context, userId, bizTypeId, bizId, "1", nickname, headImg, true);
    }

    /**
     * Like goChatMaster but also carries the product fields, so initListView shows a product link
     * message; the relation "1" record is written inline when userId is non-empty.
     */
    public static void goChatMasterGoods(Context context, String userId, String bizTypeId, String bizId, String nickname,
                                         String headImg,
                                         String product_id,
                                         String product_icon,
                                         String product_title,
                                         String product_price,
                                         String product_link,
                                         String productType,
                                         String wkitemid,
                                         String sellerurl) {
        // 插入聊天列表
        if (!TextUtils.isEmpty(userId)) {
            RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();
            RefreshMessageObject refreshMessageObject = new RefreshMessageObject();
            refreshMessageObject.setUser_id(userId);
            refreshMessageObject.setUser_nickname(nickname);
            refreshMessageObject.setUser_head_img(headImg);
            refreshMessageObject.setBizTypeId(bizTypeId);
            refreshMessageObject.setBizId(bizId);
            refreshMessageObject.setRelation("1");
            refreshMessageObject.setTimestamp(String.valueOf(System.currentTimeMillis()));
            refreshMessageObject.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
            refreshMessageObject.setType("6");
            refreshMessageOperation.insertOrUpdateNormal(refreshMessageObject);
        }
        SingleChatActivity_
                .intent(context)
                .extra(EXTRA_USER_ID, userId)
                .extra(EXTRA_BIZ_TYPE_ID, bizTypeId)
                .extra(EXTRA_RELATION_TYPE_KEY, "1")
                .extra(EXTRA_USER_NICKNAME, nickname)
                .extra(EXTRA_USER_HEAD_IMG, headImg)
                .extra(EXTRA_PRODUCTION_ID, product_id)
                .extra(EXTRA_PRODUCTION_ICON, product_icon)
                .extra(EXTRA_PRODUCTION_TITLE, product_title)
                .extra(EXTRA_GOODS_SALE_PRICE, product_price)
                .extra(EXTRA_PRODUCTION_LINK, product_link)
                .extra(EXTRA_PRODUCT_TYPE, productType)
                .extra(EXTRA_WKITEM_ID, wkitemid)
                .extra(EXTRA_SELLER_URL, sellerurl)
                .start();
    }

    /**
     * Relation "3" variant of goChat.
     */
    public static void goChatMDer(Context context, String userId, String bizTypeId, String bizId, String nickname,
                                  String headImg) {
        goChat(context, userId, bizTypeId, bizId, "3", nickname, headImg, true);
    }

    /**
     * Relation "-1" variant of goChat.
     */
    public static void goChatPartner(Context context, String userId, String bizTypeId, String bizId, String nickname,
                                     String headImg) {
        goChat(context, userId, bizTypeId, bizId, "-1", nickname, headImg, true);
    }

    /**
     * Relation "-4" variant of goChat.
     */
    public static void goChatFriend(Context context, String userId, String bizTypeId, String bizId, String nickname,
                                    String headImg) {
        goChat(context, userId, bizTypeId, bizId, "-4", nickname, headImg, true);
    }

    /**
     * Opens a shop chat with an order attached; autoSendMessage sends orderInfo after the first
     * history page.
     */
    public static void goChatShop(Context context, String userId, String supplyImucid, String lineQueueId,
                                  OrderInfo orderInfo, RefreshMessageObject refreshMessageObject) {
        SingleChatActivity_.intent(context).extra(EXTRA_USER_ID, userId)
                .extra(EXTRA_SUPPLY_IMUCID, supplyImucid)
                .extra(EXTRA_LINE_QUEUE_ID_KEY, lineQueueId)
                .extra(EXTRA_ORDER_INFO_KEY, orderInfo)
                .extra(EXTRA_REFRESH_MESSAGE_OBJECT_KEY, refreshMessageObject).start();
    }

    /**
     * Opens a chat carrying product link fields, a queue id and the record; the link appears
     * through initListView.
     */
    public static void goChatGoods(Context context, String userId, String supplyImucid,
                                   String product_id,
                                   String product_icon,
                                   String product_title,
                                   String product_price,
                                   String product_link,
                                   String productType,
                                   String wkItemId,
                                   String sellerUrl,
                                   MarketProduct marketProduct,
                                   String lineQueueId,
                                   RefreshMessageObject refreshMessageObject) {
        SingleChatActivity_
                .intent(context)
                .extra(EXTRA_USER_ID, userId)
                .extra(EXTRA_SUPPLY_IMUCID, supplyImucid)
                .extra(EXTRA_PRODUCTION_ID, product_id)
                .extra(EXTRA_PRODUCTION_ICON, product_icon)
                .extra(EXTRA_PRODUCTION_TITLE, product_title)
                .extra(EXTRA_GOODS_SALE_PRICE, product_price)
                .extra(EXTRA_PRODUCTION_LINK, product_link)
                .extra(EXTRA_PRODUCT_TYPE, productType)
                .extra(EXTRA_WKITEM_ID, wkItemId)
                .extra(EXTRA_SELLER_URL, sellerUrl)
                .extra(EXTRA_MARKET_PRODUCT_KEY, marketProduct)
                .extra(EXTRA_LINE_QUEUE_ID_KEY, lineQueueId)
                .extra(EXTRA_REFRESH_MESSAGE_OBJECT_KEY, refreshMessageObject)
                .start();
    }


    /**
     * Opens a group chat, optionally at a message id and with a card or share to send; it sets no
     * aId, bizTypeId or relation, which initRelatedData then takes from the record when one is
     * given.
     */
    public static void goGroupChat(Context context, String userId, String msg_id, RefreshMessageObject refreshMessageObject, ContactsObjectV3 personalContactObj,
                                   EaseMessageObject easeMessageObject) {
        SingleChatActivity_.intent(context).extra(EXTRA_USER_ID, userId)
                .extra(EXTRA_MESSAGE_ID, msg_id).
                        extra(EXTRA_REFRESH_MESSAGE_OBJECT_KEY, refreshMessageObject).
                        extra(EXTRA_PERSONAL_CONTACT_OBJ_KEY, personalContactObj)
                .extra(EXTRA_IM_SHARE_EASE_MSG_OBJ_KEY, easeMessageObject).
                        extra(EXTRA_IS_SHOW_TOP_LEFT_MESG_KEY, true).
                        start();
    }

    /**
     * Opens a customer-service chat with the supplier id and queue id; the record supplies the
     * rest through initRelatedData.
     */
    public static void goChatMdCustomer(Context context, String userId, String supplyImucid, String lineQueueId,
                                        RefreshMessageObject refreshMessageObject) {
        SingleChatActivity_.intent(context).extra(EXTRA_USER_ID, userId).
                extra(EXTRA_SUPPLY_IMUCID, supplyImucid)
                .extra(EXTRA_LINE_QUEUE_ID_KEY, lineQueueId)
                .extra(EXTRA_REFRESH_MESSAGE_OBJECT_KEY, refreshMessageObject).
                        start();
    }

    /**
     * When the screen leaves the foreground it saves the draft, drops the wake lock and stops any
     * recording and playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        requestSaveDraftTxt();
        if (wakeLock.isHeld())
            wakeLock.release();
        // Marking the send as cancelled before endRecordVoice makes it discard the recording
        // instead of sending it.
        isCancelVoiceSend = true;
        endRecordVoice();
        stopVoice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindService throws when the connection was never bound, for example when initUI closed
        // the screen early; the exception is only logged.
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears the current chat id set by initEMConversation, then removes the handler, callback
        // and receiver registered in initUI and initReceiver.
        EasemobHolder.getInstance().setCurrentChatUsername("");
        EaseService.unRegisterIMHandler(this);
        NewMsgCallback.callbacks.remove(this);
        UnReadMsgCountReceiver.unRegisterNewMsgReceiver(this, unReadMsgCountReceiver);
    }

    /**
     * Task id for the menu answer request; refreshUI feeds its result into
     * requestUpdateMDCusServiceInfo.
     */
    public static final int ANSWER_MD_CUS_MENU_TASK_ID = 1008;
    /**
     * Dispatches the results of screens this activity starts; each case acts only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_FREQUENT_SENTENCES:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Replaces the frequent sentences with the edited list returned by that
                    // screen.
                    List newDatas = (List) data.getSerializableExtra("newFrequent");
                    cyyAdapter.getDataList().clear();
                    cyyAdapter.getDataList().addAll(newDatas);
                    cyyAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_CAMERA:
                // The camera wrote the photo to cameraFile, passed as EXTRA_OUTPUT, so the result
                // intent is not read.
                if (resultCode == Activity.RESULT_OK && easeService != null) {
                    sendCameraImg();
                }
                break;
            case REQUEST_CODE_LOCAL:
                if (resultCode == Activity.RESULT_OK && easeService != null) {
                    if (data != null) {
                        // Paths of the picked images and the original-size flag; sendImages skips
                        // empty paths.
                        List<String> selectedImagePathList = (List<String>) data.getSerializableExtra("selectedPathList");
                        boolean isOriginal = data.getBooleanExtra("isOriginal", false);
                        if(selectedImagePathList != null) {
                            sendImages(selectedImagePathList,isOriginal);
                        }
                    }
                }
                break;
            case CONSULT_TRANSIT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // After a consult transit the returned record replaces refreshMessageObject,
                    // initRelatedData refreshes the derived fields and the conversation moves to
                    // the new IM id when there is one. Pending input text is then sent to the new
                    // target, and the returned message is appended.
                    EaseMessageObject easeMessageObject = (EaseMessageObject) data.getSerializableExtra("easeMessageObject");
                    RefreshMessageObject newRefreshMessageObject = (RefreshMessageObject) data.getSerializableExtra("refreshMessageObject");
                    if (newRefreshMessageObject != null) {
                        refreshMessageObject = newRefreshMessageObject;
                        initRelatedData();
                        if(!Util.isEmpty(refreshMessageObject.getImucIdOrCusServiceImucId()))
                            resetImucid(refreshMessageObject.getImucIdOrCusServiceImucId());
                    }

                    String sendText = contentEditTxt.getText().toString();
                    if (!Util.isEmpty(sendText)) {
                        sendMsgClick();
                    }
                    if (easeMessageObject != null && adapter != null) {
                        adapter.getDataList().add(easeMessageObject);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case CHAT_GROUP_DETAIL_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Tip messages from the group detail screen are appended, the title and member
                    // count refreshed, and the list cleared when the chat was cleared there.
                    List<EaseMessageObject> cmdTipEaseMsgObjList = (List<EaseMessageObject>) data.getSerializableExtra("cmdTipEaseMsgObjList");
                    if (adapter != null && cmdTipEaseMsgObjList != null) {
                        adapter.getDataList().addAll(cmdTipEaseMsgObjList);
                        adapter.notifyDataSetChanged();
                    }
                    // 刷新头部 人数
                    ChatGroup chatGroup = (ChatGroup) data.getSerializableExtra("chatGroup");
                    if (chatGroup != null) {
                        setChatTitle(chatGroup.getGroupName());
                        setChatMemberCount(chatGroup.getAffiliationsCountInt());
                    }
                    if (data.getBooleanExtra("isClearChats", false)) {
                        adapter.getDataList().clear();
                        adapter.notifyDataSetChanged();
                        movePositionToLast();
                    }
                }
                break;
            case SELECT_USER_AT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // deleteChar removes one character first, then addAtJson inserts a fresh
                    // member object holding only the IM id and nickname.
                    ChatGroupUser chatGroupUser = (ChatGroupUser) data.getSerializableExtra("chatGroupUser");
                    if (chatGroupUser != null && !Util.isEmpty(chatGroupUser.getImucUid())) {
                        contentEditTxt.deleteChar();
                        ChatGroupUser newChatGroupUser = new ChatGroupUser();
                        newChatGroupUser.setImucUid(chatGroupUser.getImucUid());
                        newChatGroupUser.setNickName(chatGroupUser.getNickName());
                        contentEditTxt.addAtJson(newChatGroupUser);
                    }
                }
                break;
            case CONTACT_INFO_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_SELECT_PRODUCT:
                if (resultCode == Activity.RESULT_OK && easeService != null && data != null) {
                    List<MarketProduct> list = (List<MarketProduct>) data.getSerializableExtra("sendProductKey");
                    if (list != null) {
                        showSendGoodsTipDialog(list, false);
                    }
                }
                break;
            case REQUEST_CODE_SELECT_SUPPLIER_PRODUCT:
                if (resultCode == Activity.RESULT_OK && easeService != null && data != null) {
                    List<MarketProduct> list = (List<MarketProduct>) data.getSerializableExtra("selectedGoodsList");
                    if (list != null) {
                        showSendGoodsTipDialog(list, true);
                    }
                }
                break;
            case REQUEST_CODE_CHAT_DETAIL:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // 返回时为删除消息
                    if (data.getBooleanExtra("isClearChats", false)) {
                        adapter.getDataList().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case SEND_ORDER_INFO:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Sends the chosen order, then, when a send-type text came back, puts it in
                    // the input and sends it through sendMsgClick.
                    String orderSendType = data.getStringExtra("orderSendType");
                    orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                    sendIMOrderInfo();
                    if (!Util.isEmpty(orderSendType)) {
                        contentEditTxt.setText(orderSendType);
                        sendMsgClick();
                    }
                }
                break;
        }
    }

    /**
     * Keeps cameraFile across recreation, since the activity may be destroyed while the camera app
     * runs.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != outState) {
            outState.putSerializable(EXTRA_CAMERA_FILE_KEY, cameraFile);
        }

    }

    /**
     * Restores the cameraFile stored by onSaveInstanceState.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState) {
            cameraFile = (File) savedInstanceState.getSerializable(EXTRA_CAMERA_FILE_KEY);
        }
    }

    /**
     * On each return to the screen, single chats take the title from the record's display name,
     * and the contact or group status is queried again so the block and membership flags stay
     * current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(refreshMessageObject != null && refreshMessageObject.isIMSingleType()){
            // 重新设置 下头部昵称
            setChatTitle(refreshMessageObject.getDisplayNickName());
        }
        requestIMUserStatus();   
    }

    /**
     * An empty toChatUsername closes the screen at once. Handler registration, initRelatedData and
     * the service start come before the title, list and input setup, which read the fields
     * initRelatedData fills.
     */
    @Override
    public void initUI() {
        if(Util.isEmpty(toChatUsername)) {
            ToastUtil.showCenterForBusiness(this,"咨询失败 "+EXTRA_USER_ID+" 为空");
            finish();
            return;
        }
        VkerApplication.getInstance().exitClearTop(this);
        EaseService.registerIMHandler(this);
        NewMsgCallback.callbacks.add(this);
        initRelatedData();     
        // Starting the service as well as binding it keeps it running after onDestroy unbinds.
        startService(new Intent(this, EaseService.class));
        initTitle();
        initEMConversation();
        initIMService();

        // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while a voice message is recorded;
        // startRecordVoice acquires it, and endRecordVoice and onPause release it.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        // The recorder is created with micHandler; VoiceRecordTouchListener is attached to the mic
        // icon.
        soundRecorder = new SoundRecorder(micHandler);
        im_voice_touch_icon.setOnTouchListener(new VoiceRecordTouchListener(this));
        initCyyListView();
        initListView();
        initEditTxt();
        initVoiceAnim();
        initEmojIcon();
        initXiongIcon();
        initPersonalCardInfo();
        switchSendGoodsView();
        // The page view is counted only for bizTypeId "4" with a non-empty aId.
        if(!Util.isEmpty(aId) && "4".equals(bizTypeId)){
            IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(),
                    "pv", "view");
        }
    }

    /**
     * 右下角 客户界面 发送商品
     */
    private void switchSendGoodsView() {
        // Picks the label and listener of the bottom-right action; the first matching branch wins,
        // and nothing is set when the record is null. Example: a type "11" record hides the voice
        // button, shows the merchant bar with safeguard and notice buttons and makes the action
        // send an order.
        if (refreshMessageObject != null) {
            if ("6".equals(refreshMessageObject.getType())
                    && !Util.isEmpty(refreshMessageObject.getBizId()) && "4".equals(refreshMessageObject.getBizTypeId()) ) {
                imSendGoodsTxtView.setText("发送商品");
                imSendGoodsLinLay.setOnClickListener(new SendProductClickListener(SingleChatActivity.this));
                return;
            }
            
            if (refreshMessageObject.isGroupType()) {
                // 我的商品
                imSendGoodsTxtView.setText("我的商品");
                imSendGoodsLinLay.setOnClickListener(new MyProductClickListener(SingleChatActivity.this));
            } else if ("11".equals(refreshMessageObject.getType())) {
                // 商家
                voiceImgView.setVisibility(View.GONE);
                MDCusReLay.setVisibility(View.VISIBLE);
                btnSafeGuard.setOnClickListener(new SafeGuardClickListener(this));
                btnNotice.setOnClickListener(new NoticeClickListener(this));
                iv_icon_camera.setImageResource(R.drawable.im_chat_main_camera);
                iv_icon_photo.setImageResource(R.drawable.im_chat_main_photo);
                iv_icon_order.setImageResource(R.drawable.im_chat_main_send_order);
                imSendGoodsTxtView.setText("发送订单");
                imSendGoodsLinLay.setOnClickListener(new SendOrderClickListener(this)); 
            } else if (EasemobHolder.getInstance().isCusService() && refreshMessageObject.isCustomer()) {
                // 即时通讯客服 列表中系统客服 还是发送商品
                imSendGoodsTxtView.setText("发送商品");
                imSendGoodsLinLay.setOnClickListener(new CusServiceSendProductListener(SingleChatActivity.this)); 
            } else {
                // 我的商品
                imSendGoodsTxtView.setText("我的商品");
                imSendGoodsLinLay.setOnClickListener(new MyGoodsClickListener(SingleChatActivity.this));
            }
        }
    }


    /**
     * Copies the chat context out of the record, replacing the intent extras; with a null record
     * the extras stand. initUI calls it first, and onActivityResult again when a consult transit
     * returns a new record.
     */
    private void initRelatedData(){
        if(refreshMessageObject != null) {
            aId = refreshMessageObject.getBizId();
            bizTypeId = refreshMessageObject.getBizTypeId();
            relationType = refreshMessageObject.getRelation();
            nickname = refreshMessageObject.getDisplayNickName();
            headImg = refreshMessageObject.getUser_head_img();
            supplyImucid = refreshMessageObject.getSupplierImucId();
            lineQueueId = refreshMessageObject.getLineQueueId();

        }
    }

    /**
     * 隐藏 自己从群里面移除 对群界面的操作
     */
    final void switchDetailView(){
        // Only group chats change: the detail icon is hidden once the group lookup reports the
        // user removed, shown otherwise.
        if(refreshMessageObject != null && refreshMessageObject.isGroupType()){
            if(isDelMySelfFromGroup){
                userDetailImgView.setVisibility(View.GONE);
            }else {
                userDetailImgView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A type "6" chat with aId and bizTypeId "4" skips the lookup, group chats use the group
     * lookup, and every other case, including a null record, uses the user lookup.
     */
    final synchronized void requestIMUserStatus() {
        if(refreshMessageObject != null){
            if("6".equals(refreshMessageObject.getType())
                    && !Util.isEmpty(aId) && "4".equals(bizTypeId)){
                return;
            }
            if (refreshMessageObject.isGroupType()) {
                requestUserGroupStatus();
            } else {
                requestUserStatus();
            }
        }else {
            requestUserStatus();
        }      
    }

    /**
     * Saves the input text as draft under the record's user id, or under toChatUsername when there
     * is no record; initEditTxt shows the record's draft text when the screen opens.
     */
    private void requestSaveDraftTxt() {
        execuTask(new SaveDraftTxtTask(-1,
                refreshMessageObject != null ? refreshMessageObject.getUser_id() : toChatUsername,
                contentEditTxt.getText().toString()));
    }

    /**
     * The result arrives in refreshUI as a list holding the membership flag and the member count.
     */
    private void requestUserGroupStatus() {
        execuTask(new SearchUserGroupStatusTask(SEARCH_USER_GROUP_STATUS_TASK_ID, toChatUsername));
    }

    /**
     * The result arrives in refreshUI as a ContactsObjectV3 that sets the title and the block
     * flags.
     */
    private void requestUserStatus() {
        execuTask(new SearchUserStatusTask(SEARCH_USER_STATUS_TASK_ID, toChatUsername));
    }

    /**
     * When a contact card was passed, a prompt asking to send it is raised with
     * PersonalCardConfirmListener as the answer handler.
     */
    private void initPersonalCardInfo() {
        if (personalContactObj != null) {
            D.showCustomHorizontal(this, "",
                    "发送" + personalContactObj.getName() + "的名片?",
                    getString(R.string.base_cancel),
                    getString(R.string.base_ok),
                    new PersonalCardConfirmListener(this));
        }
    }

    /**
     * Marks this chat as current in EasemobHolder and fetches its conversation; resetImucid runs
     * it again after the target changes.
     */
    private void initEMConversation() {
        EasemobHolder.getInstance().setCurrentChatUsername(toChatUsername);
        conversation = getEMConversation();
    }

    /**
     * Type "8" opens the group conversation, any other type or a null record the single one, and a
     * missing conversation is replaced by a new EMConversation. If the SDK throws, the user is
     * told to log in to IM, the screen closes and null is returned.
     */
    private EMConversation getEMConversation() {
        String type = refreshMessageObject != null ? refreshMessageObject.getType() : "6";
        EMConversation conversation = null;
        try {
            conversation = "8".equals(type) ? EMChatManager.getInstance().getConversationByType(
                    toChatUsername, EMConversationType.GroupChat) : EMChatManager.getInstance().getConversationByType(
                    toChatUsername, EMConversationType.Chat);
            conversation = conversation == null ? new EMConversation(toChatUsername) : conversation;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenterForBusiness(this, "请先登录IM");
            backNoAnim();
        }
        return conversation;
    }

    /**
     * Loads frequent sentences for this IM user; refreshUI puts them into cyyAdapter.
     */
    final void requestFrequentSentences() {
        EasemobRestUsage.get_frequent_sentences(this, GET_FREQUENT_SENTENCES_TASK_ID, getIdentification(),
                EasemobHolder.getInstance().getImucUid());
    }

    /**
     * 提交 评价
     */
    public void requestSubmitCustomerServiceGrade(int rank, List<String> tags, EaseMessageObject easeMessageObject) {
        // Messages without a grade are ignored. A rank of zero or less only shows a prompt;
        // otherwise the tags are joined and sent with the grade's message id, with the message
        // passed along so refreshUI can mark it as commented.
        if (easeMessageObject == null || easeMessageObject.getCustomerServiceGrade() == null) {
            return;
        }
        if (rank <= 0) {
            ToastUtil.show(this, "请评分");
        } else {
            // Example: tags [fast, polite] give "fast,polite"; a null or empty list gives "".
            String tagStr = "";
            if (tags != null) {
                for (int i = 0; i < tags.size(); i++) {
                    tagStr += tags.get(i);
                    if (i != tags.size() - 1) {
                        tagStr += ",";
                    }
                }
            }
            showProgressDialog();
            EasemobRestUsage.recordJudgment(this, REQUEST_RECORD_JUDGMENT_TASK_ID, getIdentification(), rank, tagStr,
                    easeMessageObject.getCustomerServiceGrade().getMsgId(), easeMessageObject);
        }
    }

    /**
     * Frequent sentences are set up only for bizTypeId "2" or "3" or relationType "-3" or "3";
     * other chats hide their entry in the more panel. The footer, item and empty-view clicks are
     * wired before the list is requested.
     */
    private void initCyyListView() {
        if (("2".equals(bizTypeId) || "3".equals(bizTypeId))
                || "-3".equals(relationType) || "3".equals(relationType)) {
            // 常用语
            View footerView = LayoutInflater.from(this).inflate(R.layout.layout_chat_cyy_footer_child, null);
            footerView.setOnClickListener(new CyyFooterClickListener(SingleChatActivity.this));
            cyy_layout_list_view.addFooterView(footerView);
            cyyAdapter = new SingleChatCyyAdapter(this);
            cyy_layout_list_view.setAdapter(cyyAdapter);
            cyy_layout_list_view.setOnItemClickListener(new CyyItemClickListener(SingleChatActivity.this));
            cyy_layout_no_data_layout.setOnClickListener(new CyyNoDataClickListener(SingleChatActivity.this));
            requestFrequentSentences();
        } else {
            //置不可见
            im_choose_more_layout_2.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the keyboard hidden on open, then sets the title buttons by chat kind: official
     * service hides both icons; type "6" chats with bizTypeId "4" show the attention bar when no
     * subscriber row exists for aId; groups open group detail; non-buyers get the seller top-right
     * action. Without a record, only bizTypeId "2" hides the top-right icon.
     */
    private void initTitle() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        showTopLeftArrow();
        if (isShowTopLeftMsg) {
            topLeft.setText("消息");
            initReceiver();
        }

        topTitle.setText(nickname);
        if (refreshMessageObject != null) {

            if (refreshMessageObject.isOfficialCusService()) {
                topRightImgView.setVisibility(View.GONE);
                userDetailImgView.setVisibility(View.GONE);
            } else
                if ("6".equals(refreshMessageObject.getType())
                    && !Util.isEmpty(aId) && "4".equals(bizTypeId)) {
                // 分享
                topRightImgView.setVisibility(View.VISIBLE);
                topRightImgView.setOnClickListener(new TopRightClickListener(SingleChatActivity.this));
                userDetailImgView.setOnClickListener(new UserDetailClickListener(SingleChatActivity.this));
                // 关注部分
                List<SubscriberInfo> subscriberList = new SubscriberOperation().getSubscriberListByAid(aId);
                if (subscriberList == null || subscriberList.size() == 0) {
                    layoutAttention.setVisibility(View.VISIBLE);
                }
                tvAttention.setOnClickListener(new AttentionClickListener(this));
                ivAttentionClose.setOnClickListener(new AttentionCloseClickListener(this)); 
            } else if (refreshMessageObject.isGroupType()) {
                // 群组 暂时没有电话 
                userDetailImgView.setOnClickListener(new GroupDetailClickListener(SingleChatActivity.this));
            } else if (!refreshMessageObject.isBuyerType()) {
                topRightImgView.setVisibility(View.VISIBLE);
                topRightImgView.setOnClickListener(new SellerTopRightClickListener(SingleChatActivity.this));
                userDetailImgView.setOnClickListener(new DefaultUserDetailClickListener(SingleChatActivity.this));
            } else {
                userDetailImgView.setOnClickListener(new DefaultUserDetailClickListener(SingleChatActivity.this));
            }

        } else {
            // 没有传 refreshMessageObject 时 bizTypeId=2 不显示右上角按钮
            if (!"2".equals(bizTypeId)) {
                topRightImgView.setVisibility(View.VISIBLE);
                topRightImgView.setOnClickListener(new NoRefreshTopRightClickListener(SingleChatActivity.this));
            }
            userDetailImgView.setOnClickListener(new NoRefreshUserDetailClickListener(SingleChatActivity.this));
        }
    }

    /**
     * Requests the shop detail for the given alias shop id using the user's shop id, wid and
     * token; refreshUI opens the returned location in a web view.
     */
    final void requestShopInfoForFriend(String top_aid) {
        Shop shopReq = new Shop();
        shopReq.setShop_id(globalHolder.getUser().shop_id);
        shopReq.set_wid_(globalHolder.getUser().wid);
        shopReq.set_token_(globalHolder.getUser().token);
        shopReq.setAlias_shop_id(top_aid);
        ShopRestUsage.detailForFriend(REQ_ID_SHOP_DETAIL_FOR_FRIEND, getIdentification(), this, shopReq);
    }

    /**
     * Only a name with non-space characters replaces nickname and the title, so a blank remark
     * name leaves the old title in place.
     */
    final void setChatTitle(String new_nickname) {
        if(!Util.isEmpty(new_nickname) && new_nickname.trim().length() > 0){
            nickname = new_nickname;
            topTitle.setText(nickname);
        }
    }

    /**
     * Shows the count in brackets, e.g. 12 gives "(12)"; zero or a negative count hides it.
     */
    private void setChatMemberCount(int count) {
        if (count > 0) {
            commonToplayoutCount.setVisibility(View.VISIBLE);
            commonToplayoutCount.setText("(" + count + ")");
        } else {
            commonToplayoutCount.setVisibility(View.GONE);
        }
    }

    /**
     * Binds EaseService, skipped when easeService is already set.
     */
    private void initIMService() {
        if (easeService == null)
            bindService(new Intent(this, EaseService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Asks for confirmation before sending the picked products; ShowSendGoodsDialogListener gets
     * the list and whether they are supplier goods.
     */
    private void showSendGoodsTipDialog(final List<MarketProduct> marketProductList, final boolean isSupplierGoods) {
        D.showCustom(this, "", "发送该商品到当前聊天?", getString(R.string.base_cancel), getString(R.string.base_ok),
                new ShowSendGoodsDialogListener(SingleChatActivity.this, isSupplierGoods, marketProductList));
    }

    /**
     * Registers the unread-count receiver that onDestroy unregisters; only reached when
     * isShowTopLeftMsg is set.
     */
    private void initReceiver() {
        unReadMsgCountReceiver = UnReadMsgCountReceiver.registerUnReadMsgCountReceiver(this, null);
        unReadMsgCountReceiver.setOnUnReadMsgCountListener(new UnReadMsgCountListener(SingleChatActivity.this));
    }

    /**
     * Builds four ripple rings that each grow from 1.0 to 1.6 times their size while fading from
     * 0.8 to 0 alpha. Ring starts are staggered 0, 200, 400 and 600 ms, every animator repeats
     * Integer.MAX_VALUE times, and mode 1 is ValueAnimator.RESTART, so each cycle begins again
     * from the small, visible state.
     */
    private void initVoiceAnim() {
        // 语音动画 编辑器
        com.nineoldandroids.animation.ObjectAnimator sx = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim, "scaleX", 1.0f, 1.6f);
        sx.setRepeatCount(Integer.MAX_VALUE);
        sx.setRepeatMode(1);

        com.nineoldandroids.animation.ObjectAnimator sy = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim, "scaleY", 1.0f, 1.6f);
        sy.setRepeatCount(Integer.MAX_VALUE);
        sy.setRepeatMode(1);

        com.nineoldandroids.animation.ObjectAnimator alpha = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim, "alpha", 0.8f, 0f);
        alpha.setRepeatCount(Integer.MAX_VALUE);
        alpha.setRepeatMode(1);


        com.nineoldandroids.animation.ObjectAnimator sx2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim2, "scaleX", 1.0f, 1.6f);
        sx2.setRepeatCount(Integer.MAX_VALUE);
        sx2.setRepeatMode(1);
        sx2.setStartDelay(200);

        com.nineoldandroids.animation.ObjectAnimator sy2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim2, "scaleY", 1.0f, 1.6f);
        sy2.setRepeatCount(Integer.MAX_VALUE);
        sy2.setRepeatMode(1);
        sy2.setStartDelay(200);

        com.nineoldandroids.animation.ObjectAnimator alpha2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim2, "alpha", 0.8f, 0f);
        alpha2.setRepeatCount(Integer.MAX_VALUE);
        alpha2.setRepeatMode(1);
        alpha2.setStartDelay(200);


        com.nineoldandroids.animation.ObjectAnimator sx3 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim3, "scaleX", 1.0f, 1.6f);
        sx3.setRepeatCount(Integer.MAX_VALUE);
        sx3.setRepeatMode(1);
        sx3.setStartDelay(400);

        com.nineoldandroids.animation.ObjectAnimator sy3 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim3, "scaleY", 1.0f, 1.6f);
        sy3.setRepeatCount(Integer.MAX_VALUE);
        sy3.setRepeatMode(1);
        sy3.setStartDelay(400);

        com.nineoldandroids.animation.ObjectAnimator alpha3 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim3, "alpha", 0.8f, 0f);
        alpha3.setRepeatCount(Integer.MAX_VALUE);
        alpha3.setRepeatMode(1);
        alpha3.setStartDelay(400);


        com.nineoldandroids.animation.ObjectAnimator sx4 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim4, "scaleX", 1.0f, 1.6f);
        sx4.setRepeatCount(Integer.MAX_VALUE);
        sx4.setRepeatMode(1);
        sx4.setStartDelay(600);

        com.nineoldandroids.animation.ObjectAnimator sy4 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim4, "scaleY", 1.0f, 1.6f);
        sy4.setRepeatCount(Integer.MAX_VALUE);
        sy4.setRepeatMode(1);
        sy4.setStartDelay(600);

        com.nineoldandroids.animation.ObjectAnimator alpha4 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(im_voice_touch_icon_anim4, "alpha", 0.8f, 0f);
        alpha4.setRepeatCount(Integer.MAX_VALUE);
        alpha4.setRepeatMode(1);
        alpha4.setStartDelay(600);

        // setDuration on the set gives all twelve children 1200 ms, so one ring cycle lasts 1.2 s
        // under the overshoot interpolator.
        animatorSet.playTogether(sx, sy, alpha, sx2, sy2, alpha2, sx3, sy3, alpha3, sx4, sy4, alpha4);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(1200);
        animatorSet.addListener(new VoiceAnimListener(SingleChatActivity.this));
    }

    /**
     * Creates the adapter with this activity as menu handler and gives it the chat-list record,
     * queried by user id when none was passed. The header texts are blanked, and the roll, touch
     * and global layout listeners are attached.
     */
    private void initListView() {
        adapter = new EaseChatAdapter(this);
        adapter.setiMenuClicked(this);
        if (refreshMessageObject != null) {
            adapter.setToUserRefreshMessageObj(refreshMessageObject);
        } else {
            adapter.setToUserRefreshMessageObj(refreshMessageOperation.queryByUserIdOnlyTypeId(toChatUsername));
        }
        chatlistview.setAdapter(adapter);
        chatlistview.setHiddenHeadWhenComplete(true);
        chatlistview.setLoadMoreTxt("");
        chatlistview.setNoDataTxt("");
        chatlistview.setOnRollListener(new ChatListRollListener(SingleChatActivity.this));
        chatlistview.setOnTouchListener(new ChatListTouchListener(SingleChatActivity.this));
        // 带商品信息进入时 显示商品链接消息
        if (!TextUtils.isEmpty(toChatUsername) && !TextUtils.isEmpty(product_title)) {
            // A fresh TXT EMMessage is created only for its message id, which the local link
            // message reuses.
            EMMessage message = EMMessage.createSendMessage(Type.TXT);
            EaseMessageObject easeMessageObject = EaseUtils.getLinkMessage(toChatUsername, message.getMsgId(),
                    product_id, product_icon, product_title, product_price, product_link, productType, wkItemId,
                    sellerUrl);
            adapter.getDataList().add(easeMessageObject);
            adapter.notifyDataSetChanged();
        }
        // A sendTxt extra is sent as soon as the list and the service are ready.
        if (!Util.isEmpty(sendTxt) && easeService != null) {
            sendText(sendTxt);
            sendTxt = null;
        }

        chatlistview.getViewTreeObserver().addOnGlobalLayoutListener(new ChatListGlobalLayoutListener(SingleChatActivity.this));
    }

    /**
     * Pages history backwards. With an empty list it starts from msg_id and passes the unread
     * count; otherwise it anchors on the id of the first, oldest shown item. A first item without
     * an id falls back to the msg_id request, and a null item only ends the load.
     */
    final void requestLoadMoreChatRecord(){
        int newCount = 0;
        if(refreshMessageObject != null){
            newCount = refreshMessageObject.getCountNum();
        }
        if (adapter.getCount() == 0) {// IM聊天
            execuTask(new LoadMoreChatTask(LOAD_MORE_CHAT_TASK_ID, toChatUsername, msg_id, supplyImucid, relationType,newCount));
        } else {
            EaseMessageObject easeMessageObject = adapter.getItem(0);
            if (easeMessageObject != null) {
                if (easeMessageObject.getId() != null) {
                    execuTask(new LoadMoreChatTask(LOAD_MORE_CHAT_TASK_ID, toChatUsername, easeMessageObject.getId().intValue(),
                            supplyImucid, relationType));
                } else {
                    execuTask(new LoadMoreChatTask(LOAD_MORE_CHAT_TASK_ID, toChatUsername, msg_id, supplyImucid, relationType,newCount));
                }
            } else {
                chatlistview.onLoadMoreComplete(false);
            }
        }
    }

    /**
     * Classic emoji in two pages, names 1 to 20 and 21 to 35, each with a delete cell appended, so
     * 21 and 16 cells on a 7-column grid, three rows each.
     */
    private void initEmojIcon() {

        List<String> list = getFaceIconRes(1, 20);
        List<String> list2 = getFaceIconRes(21, 35);
        List<View> allGridList = new ArrayList<View>();
        View gridView1 = createGridChildView(list, 7, true, false);
        View gridView2 = createGridChildView(list2, 7, true, false);
        allGridList.add(gridView1);
        allGridList.add(gridView2);
        faceViewPager.setAdapter(new FaceExpressionPagerAdapter(SingleChatActivity.this, allGridList));

        faceViewPageIndicator.setPageColor(getResources().getColor(R.color.emoji_indicator_default));
        faceViewPageIndicator.setFillColor(getResources().getColor(R.color.emoji_indicator_selected));
        faceViewPageIndicator.setViewPager(faceViewPager);

    }

    /**
     * Bear stickers in five pages of ten on a 5-column grid with no delete cell, so two rows per
     * page; the grids are built with isXiong true.
     */
    private void initXiongIcon() {
        List<String> list = getXiongFaceIconRes(1, 10);
        List<String> list2 = getXiongFaceIconRes(11, 20);
        List<String> list3 = getXiongFaceIconRes(21, 30);
        List<String> list4 = getXiongFaceIconRes(31, 40);
        List<String> list5 = getXiongFaceIconRes(41, 50);
        List<View> allGridList = new ArrayList<View>();
        View gridView1 = createGridChildView(list, 5, false, true);
        View gridView2 = createGridChildView(list2, 5, false, true);
        View gridView3 = createGridChildView(list3, 5, false, true);
        View gridView4 = createGridChildView(list4, 5, false, true);
        View gridView5 = createGridChildView(list5, 5, false, true);
        allGridList.add(gridView1);
        allGridList.add(gridView2);
        allGridList.add(gridView3);
        allGridList.add(gridView4);
        allGridList.add(gridView5);
        faceXiongViewPager.setAdapter(new FaceExpressionPagerAdapter(SingleChatActivity.this, allGridList));

        faceXiongViewPageIndicator.setPageColor(getResources().getColor(R.color.emoji_indicator_default));
        faceXiongViewPageIndicator.setFillColor(getResources().getColor(R.color.emoji_indicator_selected));
        faceXiongViewPageIndicator.setViewPager(faceXiongViewPager);

    }

    /**
     * 获取表情图片名称
     */
    private List<String> getFaceIconRes(int start, int end) {
        // Both bounds are inclusive and names are the prefix plus the number, e.g. (1, 3) gives
        // ee_1, ee_2, ee_3.
        List<String> imgUrls = new ArrayList<String>();
        for (int i = start; i <= end; i++) {
            String lette = "ee_";
            String imagerUrl = lette + i;
            imgUrls.add(imagerUrl);
        }
        return imgUrls;
    }

    /**
     * 获取熊表情图片名称
     */
    private List<String> getXiongFaceIconRes(int start, int end) {
        // Numbers are zero-padded to three digits: 9 gives xiong009, 10 gives xiong010, 50 gives
        // xiong050.
        List<String> imgUrls = new ArrayList<String>();
        for (int i = start; i <= end; i++) {
            String lette = "xiong";
            String imagerUrl = "";
            if (i < 10) {
                imagerUrl = lette + "00" + i;
            } else {
                imagerUrl = lette + "0" + i;
            }
            imgUrls.add(imagerUrl);
        }
        return imgUrls;
    }

    /**
     * When requested, the delete entry is appended to the passed list itself; then one page is
     * inflated with a grid of the given column count, backed by a FaceGridAdapter, and
     * FaceItemClickListener receives isXiong.
     */
    private View createGridChildView(List<String> resList, int numColumns, boolean isShowDelete, boolean isXiong) {
        if (isShowDelete) {
            resList.add(DEL_RES_NAME);
        }
        View view = View.inflate(this, R.layout.layout_expression_face_view, null);
        ExpandGridView gridView = (ExpandGridView) view.findViewById(R.id.expandGridView);
        gridView.setNumColumns(numColumns);
        FaceGridAdapter mGvAdapter = new FaceGridAdapter(this).setXiongFace(isXiong);
        mGvAdapter.getDataList().addAll(resList);
        gridView.setAdapter(mGvAdapter);
        gridView.setOnItemClickListener(new FaceItemClickListener(SingleChatActivity.this, isXiong));
        return view;
    }

    /**
     * Wires the input listeners and, with a record, shows its unread count and restores the draft:
     * groups get an @-aware span and the @ listener, single chats plain text. A non-empty draft
     * moves the cursor to the end and opens the keyboard 300 ms later.
     */
    private void initEditTxt() {
        contentEditTxt.addTextChangedListener(new ContentTextWatcher(SingleChatActivity.this));
        contentEditTxt.setOnEditorActionListener(new ContentEditorActionListener(SingleChatActivity.this));
        contentEditTxt.setOnTouchListener(new ContentTouchListener(SingleChatActivity.this));
        if (refreshMessageObject != null) {
            // 未读消息
            imUnReadMsgTipTxtView.setText(refreshMessageObject.getCount()+"条新消息");
            // 回显草稿
            if (refreshMessageObject.isGroupType()) {
                if (!Util.isEmpty(refreshMessageObject.getDraftTipTxt())) {
                    contentEditTxt.setText(SmileUtils.getAtTextSpan(refreshMessageObject.getDraftTipTxt()));
                }
                contentEditTxt.setOnTxtListener(new AtTxtListener(SingleChatActivity.this));
            } else {
                contentEditTxt.setText(refreshMessageObject.getDraftTipTxt());
            }

            // 设置光标至last
            if (!Util.isEmpty(contentEditTxt.getText().toString())) {
                contentEditTxt.setSelection(contentEditTxt.getText().length()); 
                contentEditTxt.postDelayed(new ShowKeyboardRunnable(SingleChatActivity.this), 300);
            }
        }
    }

    /**
     * Returns the input bar to text mode with the keyboard hidden; the emoji, more,
     * frequent-sentence and voice panels and their toggles are all hidden.
     */
    final void hiddenBottomAllView() {
        contentEditTxt.setVisibility(View.VISIBLE);
        contentEditTxt.requestFocus();
        InputMethodUtil.hiddenSoftInput(this);

        faceKeyBoardImgView.setVisibility(View.GONE);
        imFaceViewpagerLinLay.setVisibility(View.GONE);
        moreLinLay.setVisibility(View.GONE);
        cyy_layout.setVisibility(View.GONE);
        voiceReLay.setVisibility(View.GONE);
        voiceKeyBoardImgView.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);
        imArrowImgView.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches the emoji panel to the classic pager and highlights its tab; xiongFaceClick mirrors
     * this for the bear set.
     */
    @Click
    public void classicFaceClick() {
        faceViewLayout.setVisibility(View.VISIBLE);
        faceXiongViewLayout.setVisibility(View.GONE);
        classicTxtView.setBackgroundColor(getResources().getColor(R.color.comment_item_bg));
        xiongTxtView.setBackgroundDrawable(getResources().getDrawable(R.drawable.im_emoji_indicator_divider_left));
    }

    @Click
    public void xiongFaceClick() {
        faceViewLayout.setVisibility(View.GONE);
        faceXiongViewLayout.setVisibility(View.VISIBLE);
        xiongTxtView.setBackgroundColor(getResources().getColor(R.color.comment_item_bg));
        classicTxtView.setBackgroundDrawable(getResources().getDrawable(R.drawable.im_emoji_indicator_divider_right));
    }

    /**
     * Opens the emoji panel in place of the keyboard and shows the keyboard toggle; the other
     * panels close.
     */
    @Click
    // 表情
    public void showSelectFaceClick() {
        contentEditTxt.setVisibility(View.VISIBLE);
        contentEditTxt.requestFocus();
        InputMethodUtil.hiddenSoftInput(this);

        faceKeyBoardImgView.setVisibility(View.VISIBLE);// 小键盘按钮显示
        imFaceViewpagerLinLay.setVisibility(View.VISIBLE);
        moreLinLay.setVisibility(View.GONE);
        cyy_layout.setVisibility(View.GONE);

        voiceKeyBoardImgView.setVisibility(View.GONE);
        voiceReLay.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);
        imArrowImgView.setVisibility(View.INVISIBLE);
    }

    /**
     * Toggles the more panel; while consult redirect applies the tap only starts the redirect.
     */
    @Click
    public void showMoreClick() {
        // 咨询改派
        if (reConsultTransit()) {
            return;
        }
        if (moreLinLay.getVisibility() == View.VISIBLE) {
            hiddenBottomAllView();
        } else {
            contentEditTxt.setVisibility(View.VISIBLE);
            contentEditTxt.requestFocus();
            InputMethodUtil.hiddenSoftInput(this);// 禁止弹出软键盘

            moreLinLay.setVisibility(View.VISIBLE);
            cyy_layout.setVisibility(View.GONE);

            faceKeyBoardImgView.setVisibility(View.GONE);
            imFaceViewpagerLinLay.setVisibility(View.GONE);

            voiceReLay.setVisibility(View.GONE);
            voiceKeyBoardImgView.setVisibility(View.GONE);
            hiddenView.setVisibility(View.GONE);
            imArrowImgView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns to keyboard input, closing every panel.
     */
    @Click
    public void showKeyBoardClick() {
        contentEditTxt.setVisibility(View.VISIBLE);
        contentEditTxt.requestFocus();
        InputMethodUtil.showSoftInput(this);// 显示弹出软键盘
        faceKeyBoardImgView.setVisibility(View.GONE);
        imFaceViewpagerLinLay.setVisibility(View.GONE);
        moreLinLay.setVisibility(View.GONE);
        cyy_layout.setVisibility(View.GONE);
        voiceKeyBoardImgView.setVisibility(View.GONE);
        voiceReLay.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);
        imArrowImgView.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches to voice input: the text field is hidden, the voice panel and keyboard toggle shown
     * and the arrow points down. Redirected while consult redirect applies.
     */
    @Click
    public void showVoiceClick() {
        if (reConsultTransit()) {
            return;
        }
        if (isOtherSupportVoice()) {
            contentEditTxt.requestFocus();
            InputMethodUtil.hiddenSoftInput(this);// 禁止弹出软键盘
            faceKeyBoardImgView.setVisibility(View.GONE);
            imFaceViewpagerLinLay.setVisibility(View.GONE);
            moreLinLay.setVisibility(View.GONE);
            cyy_layout.setVisibility(View.GONE);

            contentEditTxt.setVisibility(View.GONE);
            hiddenView.setVisibility(View.VISIBLE);
            imArrowImgView.setImageResource(R.drawable.im_voice_arrow_down);// 箭头向下
            imArrowImgView.setVisibility(View.VISIBLE);
            voiceKeyBoardImgView.setVisibility(View.VISIBLE);
            voiceReLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapses or expands the voice panel and flips the arrow to match.
     */
    @Click
    public void hiddenVoiceClick() {
        if (voiceReLay.getVisibility() == View.GONE) {
            imArrowImgView.setImageResource(R.drawable.im_voice_arrow_down);// 箭头向下
            voiceReLay.setVisibility(View.VISIBLE);
        } else {
            imArrowImgView.setImageResource(R.drawable.im_voice_arrow_up);// 箭头向上
            voiceReLay.setVisibility(View.GONE);
        }
    }

    /**
     * Redirect check for the send and panel actions: when lineQueueId is "-1_APP", or bizTypeId is
     * "4" with no supplier id, the action is replaced by consult transit (queue progress for
     * official service, the shop consult with aId otherwise), and true tells the caller to stop.
     */
    final boolean reConsultTransit() {
        if ("-1_APP".equals(lineQueueId) || ("4".equals(bizTypeId) && Util.isEmpty(supplyImucid))) {
            // 如果是分享 咨询主帐号 咨询改派 去咨询主帐号
            if(refreshMessageObject != null && refreshMessageObject.isOfficialCusService()){
                requestLookQueueProgress();
            }else {
                ConsultTransitActivity.startActivityForResultShopConsult(SingleChatActivity.this,
                        CONSULT_TRANSIT_REQUEST_CODE, aId);
            }
            return true;
        }
        return false;
    }

    /**
     * Opens the consult screen; its result returns under CONSULT_TRANSIT_REQUEST_CODE.
     */
    public void requestLookQueueProgress() {
        ConsultTransitActivity.startActivityForResultMDCusConsult(this,
                CONSULT_TRANSIT_REQUEST_CODE);
    }

    /**
     * Offers to call the platform number stored on the record; does nothing without a record or a
     * number.
     */
    public void callMDPhone() {
        if (refreshMessageObject != null && !Util.isEmpty(refreshMessageObject.getPlatformMobile())) {
            new AlertDialog.Builder(this)
                    .setMessage(
                            "确定拨打电话" + refreshMessageObject.getPlatformMobile() + "吗？").setCancelable(false)
                    .setPositiveButton("确定", new CallPositiveListener(this))
                    .setNegativeButton("取消", new CallNegativeListener(this))
                    .show();
        }
    }

    /**
     * Sends the input text unless redirected. Input of only spaces is cleared and not sent; empty
     * input does nothing.
     */
    @Click
    public void sendMsgClick() {
        // 咨询改派
        if (reConsultTransit()) {
            return;
        }
        String contentStr = contentEditTxt.getText().toString();
        if (!Util.isEmpty(contentStr)) {
            // 过滤消息空格
            if (contentStr.trim().length() > 0) {
                sendText(contentStr);
                contentEditTxt.setText("");
            } else {
                contentEditTxt.setText("");
                D.showCustomHorizontal(this, null, "不能发送空白消息", null, "确定", null);
            }
        }
    }

    /**
     * Back button. For official service a confirmation is shown while queueing, except for
     * "-1_APP" consults and result type "5", or while an agent is serving with no queue or
     * transfer; everything else finishes directly.
     */
    @Click
    void common_toplayout_left() {
        txtMessage = null;
        if(refreshMessageObject != null && refreshMessageObject.isOfficialCusService()){
            // 系统客服
            if (isLineQueueing() && !isOutOfService()) {
                // 排队中 or 咨询转接
                if("-1_APP".equals(lineQueueId)){
                    // App -1 咨询的 不提示离开
                }else {
                    txtMessage = "离开后，请及时回来查看排队进展，以免错过人工服务";
                    txtPositive = "确定";
                    txtNegative = "取消";
                }
            } else if (!Util.isEmpty(refreshMessageObject.getCurrCusServiceImucId()) && !isLineQueueing() && !isTransfering()) {
                // 人工服务中
                txtMessage = "离开后，聊天将在10分钟之内结束";
                txtPositive = "暂时离开";
                txtNegative = "继续聊天";
            }
        }

        if (!Util.isEmpty(txtMessage)) {
            new AlertDialog.Builder(this)
                    .setMessage(txtMessage).setCancelable(false)
                    .setPositiveButton(txtPositive, new LeaveConfirmPositiveListener(SingleChatActivity.this))
                    .setNegativeButton(txtNegative, new LeaveConfirmNegativeListener(SingleChatActivity.this)).show();
        } else {
            iFinish();
        }

    }

    /**
     * True only for result type "5", and false when it is empty; callers check the record before
     * calling.
     */
    private boolean isOutOfService(){
        return Util.isEmpty(refreshMessageObject.getResultType()) ? false : "5".equals(refreshMessageObject.getResultType());
    }

    /**
     * Hides the unread tip and scrolls the list to its first row.
     */
    @Click
    public void unReadMsgClick() {
        hiddenUnReadTipAnim();
        chatlistview.smoothScrollToPosition(0);
    }

    /**
     * Slides the unread tip in from its measured width to 0 over 800 ms; skipped when it is
     * already visible or isAniming is set. UnReadTipShowListener handles the animation events.
     */
    private void showUnReadTipAnim() {
        if (imUnReadMsgTipLinlay.getVisibility() != View.VISIBLE && !isAniming) {
            com.nineoldandroids.animation.ObjectAnimator objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(imUnReadMsgTipLinlay, "translationX",
                    imUnReadMsgTipLinlay.getMeasuredWidth(), 0);
            objectAnimator.setDuration(800);
            objectAnimator.addListener(new UnReadTipShowListener(SingleChatActivity.this));
            objectAnimator.start();
        }
    }

    /**
     * Slides the tip back out to its measured width; skipped when it is already invisible or
     * isAniming is set.
     */
    final void hiddenUnReadTipAnim() {
        if (imUnReadMsgTipLinlay.getVisibility() != View.INVISIBLE && !isAniming) {
            com.nineoldandroids.animation.ObjectAnimator objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(imUnReadMsgTipLinlay, "translationX", 0, imUnReadMsgTipLinlay
                    .getMeasuredWidth());
            objectAnimator.setDuration(800);
            objectAnimator.addListener(new UnReadTipHideListener(SingleChatActivity.this));
            objectAnimator.start();
        }
    }

    // *************************************************************************************************
    // 发送消息内容

    @Override
    public void onSuccess(EaseMessageObject easeMessageObject) {
        // Send results forward status "2" for success and "4" for failure, the same codes
        // sendMsgIfBlack sets on messages it keeps local.
        changeDataSendStatus(easeMessageObject, "2");
    }

    @Override
    public void onFailure(EaseMessageObject easeMessageObject) {
        changeDataSendStatus(easeMessageObject, "4");
    }

    /**
     * Null messages are dropped; runOnUiThread keeps the adapter update on the main thread
     * whatever thread reports the result.
     */
    private void changeDataSendStatus(EaseMessageObject easeMessageObject, String status) {
        if (easeMessageObject != null) {
            runOnUiThread(new ChangeSendStatusRunnable(SingleChatActivity.this, easeMessageObject, status));
        }
    }

    @Override
    public void newMsg(RefreshMessageObject refreshMessageObject, EaseMessageObject easeMessageObject, boolean isApnsMsg) {
        // Only non-null messages are posted to the UI thread; the record and the APNs flag are not
        // used here.
        if (easeMessageObject != null) {
            runOnUiThread(new NewMsgRunnable(SingleChatActivity.this, easeMessageObject));
        }
    }

    @Override
    public void cmdMsg(RefreshMessageObject refreshMessageObject, EaseMessageObject easeMessageObject, boolean isApnsMsg) {
        // Command messages are posted together with their record; the face-to-face and new-friend
        // commands below are ignored.
        if (easeMessageObject != null) {
            runOnUiThread(new CmdMsgRunnable(SingleChatActivity.this, easeMessageObject, refreshMessageObject));
        }
    }

    @Override
    public void cmdFaceToFaceMsg(CMDGroupMessageObj cmdGroupMessageObj) {

    }

    @Override
    public void cmdNewFriendMsg(CMDGroupMessageObj cmdMessageObj) {

    }

    @Override
    @TargetApi(21)
    public void refreshUI(int taskId, MSG msg) {
        // Results are routed by task id after the base class has seen them.
        super.refreshUI(taskId, msg);
        switch (taskId) {
            // Any message produced by the service-info update is appended and scrolled to.
            case UPDATE_MD_CUS_SERVICE_INFO_TASK_ID:
                if (msg.getIsSuccess()) {
                    MsgAssistResponse response = (MsgAssistResponse) msg.getObj();
                    if (response.getEaseMessageObject() != null) {
                        adapter.getList().add(response.getEaseMessageObject());
                        adapter.notifyDataSetChanged();
                        movePositionToLast();
                    }
                } else {
                    ToastUtil.showCenter(this, "请求咨询失败");
                }
                break;
            // The answer's picture list is passed back as the previous menu to update the service
            // info.
            case ANSWER_MD_CUS_MENU_TASK_ID:
                if (msg.getIsSuccess()) {
                    final ArrayList<IMPictureInfo> preCusMenuList = (ArrayList<IMPictureInfo>) msg.getObj();
                    if(preCusMenuList != null) {
                        requestUpdateMDCusServiceInfo(refreshMessageObject, null, preCusMenuList);
                    }
                }
                break;
            // On success the grade is marked commented, the list redrawn and the message saved;
            // the progress dialog closes either way.
            case REQUEST_RECORD_JUDGMENT_TASK_ID:
                if (msg.getIsSuccess()) {
                    EaseMessageObject easeMessageObject = (EaseMessageObject) msg.getTargetObj();
                    easeMessageObject.getCustomerServiceGrade().setAppCommented(true);
                    adapter.notifyDataSetChanged();
                    execuTask(new UpdateEaseMessageObjTask(-1, easeMessageObject));
                }
               dismissProgressDialog();
                break;
            // A successful load replaces the sentences; the empty view is shown only on failure,
            // so an empty successful list leaves the previous items in place.
            case GET_FREQUENT_SENTENCES_TASK_ID:
                if (msg.getIsSuccess()) {
                    List easemobFrequentSentencesList = (List) msg.getObj();
                    if (easemobFrequentSentencesList != null && easemobFrequentSentencesList.size() > 0) {
                        cyyAdapter.getDataList().clear();
                        cyyAdapter.getDataList().addAll(easemobFrequentSentencesList);
                        cyyAdapter.notifyDataSetChanged();
                        cyy_layout_no_data_layout.setVisibility(View.GONE);
                    } else {
                        cyy_layout_no_data_layout.setVisibility(View.GONE);
                    }
                } else {
                    cyy_layout_no_data_layout.setVisibility(View.VISIBLE);
                }
                bankProgressBar.setVisibility(View.GONE);
                break;
            case LOAD_MORE_CHAT_TASK_ID:
                // Older messages are inserted at index 0, and the list is positioned at
                // list.size() + 1, e.g. 20 loaded gives 21. With msg_id set, the adapter is
                // reattached, the index of the matching message is used instead, and msg_id is
                // cleared.
                List<EaseMessageObject> list = (List<EaseMessageObject>) msg.getObj();
                if (list.size() != 0) {
                    View v = chatlistview.getChildAt(0);
                    int top = (v == null) ? 0 : v.getTop() + chatlistview.getHeaderViewHeight();
                    adapter.getDataList().addAll(0, list);
                    adapter.notifyDataSetChanged();
                    int selectOffest = (list.size() + 1);// 加载更多刷新前 滑动到指定部分 
                    if (!Util.isEmpty(msg_id)) {
                        // 定位到指定消息
                        chatlistview.setAdapter(adapter);
                        for (int i = 0,length=list.size(); i < length; i++) {
                            EaseMessageObject chatEntity = list.get(i);
                            if (msg_id.equals(chatEntity.getEase_msg_id())) {
                                selectOffest = i;
                                break;
                            }
                        }
                        msg_id = null;
                    }else {
                        // Without a target message, 10 or more unread messages reset the record's
                        // count to "0" and show the unread tip.
                        if(refreshMessageObject != null && refreshMessageObject.getCountNum() >= 10){
                            // 未读消息较多时 显示未读提示
                            refreshMessageObject.setCount("0"); 
                            showUnReadTipAnim();
                        }
                    }
                    // setSelectionFromTop places the row at -60 from the top edge; setSelection is
                    // the fallback if it throws.
                    try {
                        chatlistview.setSelectionFromTop(selectOffest, -60);
                    } catch (Exception e) {
                        chatlistview.setSelection(selectOffest);
                    }
                    // A non-empty page passes false to onLoadMoreComplete, an empty page true.
                    chatlistview.onLoadMoreComplete(false);
                } else {
                    chatlistview.onLoadMoreComplete(true);
                }
                // Runs the pending sends once, after the first page arrives, even when that page
                // is empty.
                if (!isFirstLoadMoreChatRecord) {
                    isFirstLoadMoreChatRecord = true;
                    autoSendMessage();
                }
                break;
            // 用户信息
            case SEARCH_USER_STATUS_TASK_ID:
                // The remark name becomes the title; a deleted contact sets both flags, otherwise
                // deletion is cleared and the server's block flag copied.
                if (msg.getIsSuccess()) {
                    ContactsObjectV3 contactsObjectV3 = (ContactsObjectV3) msg.getObj();
                    if (contactsObjectV3 != null) {
                        setChatTitle(contactsObjectV3.getRemarkName());
                        if (contactsObjectV3.isBeenDelete()) {
                            isBeenBlack = true;
                            isBeenDelete = true;
                        } else {
                            isBeenDelete = false;
                            isBeenBlack = contactsObjectV3.isBeenBlack();
                        }
                    }
                }
                break;
            case SEARCH_USER_GROUP_STATUS_TASK_ID:
                // Element 0 is the membership flag and element 1 the member count;
                // switchDetailView runs even on failure, using the previous flag.
                if (msg.getIsSuccess()) {
                    List<Object> list2 = (List<Object>) msg.getObj();
                    boolean isExit = (Boolean) list2.get(0);
                    isDelMySelfFromGroup = !isExit;
                    setChatMemberCount((Integer) list2.get(1));
                }
                switchDetailView();
                break;
            case REQ_ID_SHOP_ATTENTION_ADD:
                if (msg.getIsSuccess()) {
                    layoutAttention.setVisibility(View.GONE);
                    Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
                }
                break;
            // Opens the shop's location and title in a web view; results that are not a Shop are
            // ignored.
            case REQ_ID_SHOP_DETAIL_FOR_FRIEND:
                Object object = msg.getObj();
                if (object != null && object instanceof Shop) {
                    Shop shop = (Shop) object;
                    BaseWebViewActivity.startActivity(SingleChatActivity.this, shop.getLocation(), shop.getTitle(), 0);
                }
                break;
        }
    }

    // *************************************************************************************************

    final void resetImucid(String new_toChatUsername){
        // Moves the chat to a new IM id and reloads the conversation for it; later sends and
        // status lookups use this id.
        toChatUsername = new_toChatUsername;
        EasemobHolder.getInstance().setCurrentChatUsername(toChatUsername);
        initEMConversation();
    }
    
    /**
     * Stops the ripple and the wake lock, then ends recording. With isCancelVoiceSend set, a
     * running recording is discarded; otherwise the file is sent when its length number is at
     * least 1, and a too-short notice is shown when it is not.
     */
    final void endRecordVoice() {
        if (animatorSet.isRunning() || animatorSet.isStarted()) {
            animatorSet.end();
        }
        im_voice_touch_info.setText("按住说话");
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        // The flag is read before it is cleared so the cancel path knows whether a recording
        // exists to discard.
        boolean wasRecording = soundRecorder.isRecorder_flag();
        soundRecorder.setRecorder_flag(false);
        if (isCancelVoiceSend) {
            if (wasRecording) {
                soundRecorder.stop();
                soundRecorder.discardRecording();
            } else {
                soundRecorder.stop();
            }
        } else {
            soundRecorder.stop();
            if (soundRecorder.getLengthNum() >= 1) {
                sendVoice(soundRecorder.getFilePath(), soundRecorder.getLength());
            } else {
                ToastUtil.showCenterForBusiness(this, "录音时间太短");
            }
        }
    }

    /**
     * Starts the ripple, keeps the screen awake and begins recording; on failure the wake lock is
     * released, any partial recording discarded and an error shown.
     */
    final void startRecordVoice() {
        if (!animatorSet.isStarted() && !animatorSet.isRunning()) {
            animatorSet.start();// 播放动画
        }
        im_voice_touch_info.setText("手指上滑，取消发送");
        try {
            wakeLock.acquire();
            soundRecorder.startDefault();
        } catch (Exception e) {
            e.printStackTrace();
            if (wakeLock.isHeld())
                wakeLock.release();
            if (soundRecorder != null)
                soundRecorder.discardRecording();
            ToastUtil.show(this, "录制失败");
        }
    }

    /**
     * 播放语音 动画 content view handler
     */
    public void playVoiceDelayRunnable(EaseMessageObject easeMessageObject) {
        // Delayed playback: each request cancels the pending one and runs 300 ms later, so rapid
        // taps play only the last message.
        if (easeMessageObject != null) {
            // 延迟 播放 runable
            playVoiceRunnable.setEaseMessageObject(easeMessageObject);
            chatlistview.removeCallbacks(playVoiceRunnable);
            chatlistview.postDelayed(playVoiceRunnable, 300);
        }
    }

    /**
     * 只保持当前一个语音播放
     */
    final void playVoiceOnlyOne(EaseMessageObject currEaseMessageObject) {
        // Prefers the local file when its path exists, else the URL. If something is playing it is
        // stopped; a tap on the playing message only stops it, while a tap on another message
        // switches to that one. With neither path nor URL an error is shown.
        if (currEaseMessageObject != null) {

            // 本地 or 服务器
            String voice_path = null;
            if (!Util.isEmpty(currEaseMessageObject.getVoice_path())
                    && new File(currEaseMessageObject.getVoice_path()).exists()) {
                voice_path = currEaseMessageObject.getVoice_path();
            } else {
                voice_path = currEaseMessageObject.getVoice_url();
            }

            if (!Util.isEmpty(voice_path)) {
                if (SoundPlayer.getInstance(SingleChatActivity.this).isPlaying()) {
                    // 播放的时候 点击语音 停止播放
                    stopVoice();
                    // 点击 不是同一个对象 则播放下一个对象
                    if (adapter.getVoiceEaseMessageObj() != currEaseMessageObject) {
                        playVoice(currEaseMessageObject, voice_path);
                    }
                } else {
                    playVoice(currEaseMessageObject, voice_path);
                }
            } else {
                ToastUtil.show(SingleChatActivity.this, "语言链接错误");
            }

        }
    }

    /**
     * Marks the message "1" and makes it the adapter's current voice item before playback so its
     * row redraws; VoicePlayCallback receives the player events.
     */
    private void playVoice(EaseMessageObject currEaseMessageObject, String voice_path) {
        currEaseMessageObject.setVoice_status("1");
        adapter.setVoiceEaseMessageObj(currEaseMessageObject);
        adapter.notifyDataSetChanged();
        SoundPlayer.getInstance(SingleChatActivity.this).play(voice_path, new VoicePlayCallback(SingleChatActivity.this));
    }

    /**
     * Stops the shared player and marks the current voice item "2" so its row redraws.
     */
    final void stopVoice() {
        SoundPlayer.getInstance(SingleChatActivity.this).stop();
        if (adapter.getVoiceEaseMessageObj() != null) {
            adapter.getVoiceEaseMessageObj().setVoice_status("2");
            adapter.notifyDataSetChanged();
        }
    }

    @Click
    void im_choose_more_layout_camera() {
        // Requires external storage, then honours the consult redirect, then creates the output
        // file and launches the camera with it as EXTRA_OUTPUT.
        if (!CommonUtils.isExitsSdcard()) {
            String st = getResources().getString(R.string.sd_card_does_not_exist);
            ToastUtil.show(this, st);
            return;
        }
        if (reConsultTransit()) {
            return;
        }
        cameraFile = FileHelper.getCameraFile(toChatUsername);
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
    }

    @Click
    void im_choose_more_layout_photo() {
        // Opens the album picker after the redirect check; the chosen paths return under
        // REQUEST_CODE_LOCAL.
        if (reConsultTransit()) {
            return;
        }
        AlbumsActivity.startActivityForResultByIM(SingleChatActivity.this,REQUEST_CODE_LOCAL);
    }

    @Click
    void im_choose_more_layout_cyy() {
        // Shows the frequent-sentence panel, closing the other panels and the keyboard.
        contentEditTxt.setVisibility(View.VISIBLE);
        InputMethodUtil.hiddenSoftInput(this);// 禁止弹出软键盘
        cyy_layout.setVisibility(View.VISIBLE);
        moreLinLay.setVisibility(View.GONE);
        faceKeyBoardImgView.setVisibility(View.GONE);
        imFaceViewpagerLinLay.setVisibility(View.GONE);
        voiceReLay.setVisibility(View.GONE);
        voiceKeyBoardImgView.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);
        imArrowImgView.setVisibility(View.INVISIBLE);

    }
    // *************************************************************************************************
    // 发送消息
    /**
     * 首次加载聊天记录后 自动发送待发消息
     */
    final void autoSendMessage() {
        // Sends queued content once the service is bound and the first page has loaded: camera
        // image first, then sendTxt, then the share, then the order. Each sender does nothing when
        // it has no content.
        if (easeService != null) {
            // 先发送图片 再发送分享和订单
            if (isFirstLoadMoreChatRecord) {
                sendCameraImg();
                if (!Util.isEmpty(sendTxt)) {
                    sendText(sendTxt);
                    sendTxt = null;
                }
                sendIMShare(imShareEaseMsgObj);
                sendIMOrderInfo();
            }
        }
    }

    /**
     * Broadcasts the photo to the media scanner, sends it as a non-original image and clears
     * cameraFile so a second call does nothing.
     */
    private void sendCameraImg() {
        if (cameraFile != null && cameraFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(cameraFile);
            intent.setData(uri);
            sendBroadcast(intent);
            sendSingleImage(cameraFile.getAbsolutePath(), false);
            cameraFile = null;
        }
    }

    /**
     * Builds an expression message for src, lets sendMsgIfBlack divert it, then appends, scrolls
     * and sends it with the supplier id and record attached.
     */
    public void sendLocalExpression(String src) {
        if (reConsultTransit()) {
            return;
        }
        EaseMessageObject easeMessageObject = easeService.getLocalExpressionEaseMessageObject(toChatUsername, src,
                RefreshMessageObject.getSendRelation(relationType),refreshMessageObject);
        if(easeMessageObject != null){
            if(sendMsgIfBlack(easeMessageObject,false)) return;
            easeMessageObject.setSupplierImucId(supplyImucid);
            adapter.getDataList().add(easeMessageObject);
            adapter.notifyDataSetChanged();
            movePositionToLast();
            easeMessageObject.setRefreshMessageObject(refreshMessageObject);
            easeService.sendTextService(easeMessageObject);
        }
    }

    /**
     * 重发消息
     */
    public void sendLocalExpressionAgain(EaseMessageObject oldEaseMessageObject) {
        // Resend: the service builds a new message from the old one, the block check runs on the
        // old one, and the new one is set to "1", redrawn and sent.
        if (reConsultTransit()) {
            return;
        }
        EaseMessageObject newEaseMessageObject = easeService.getLocalExpressionEaseMessageObjectAgain(
                oldEaseMessageObject,refreshMessageObject);
        if(newEaseMessageObject != null){
            if(sendMsgIfBlack(oldEaseMessageObject,true)) return;
            oldEaseMessageObject.setSupplierImucId(supplyImucid);
            // 更改原来的状态
            newEaseMessageObject.setStatus("1");
            adapter.notifyDataSetChanged();
            newEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
            easeService.sendTextService(newEaseMessageObject);
        }
    }

    /**
     * Same steps as sendLocalExpression without the redirect check, which sendMsgClick runs before
     * calling here.
     */
    public void sendText(String text) {
        EaseMessageObject easeMessageObject = easeService.getTxtEaseMessageObject(toChatUsername, text,
                RefreshMessageObject.getSendRelation(relationType),refreshMessageObject);
        if(easeMessageObject != null){
            if(sendMsgIfBlack(easeMessageObject,false)) return;
            easeMessageObject.setSupplierImucId(supplyImucid);
            adapter.getDataList().add(easeMessageObject);
            adapter.notifyDataSetChanged();
            movePositionToLast();
            easeMessageObject.setRefreshMessageObject(refreshMessageObject);
            easeService.sendTextService(easeMessageObject);
        }
    }

    /**
     * 发送失败再次发送
     */
    public void sendTextAgain(EaseMessageObject oldEaseMessageObject) {
        // Resends a failed text with the same steps as sendLocalExpressionAgain.
        if (reConsultTransit()) {
            return;
        }
        EaseMessageObject newEaseMessageObject = easeService.getTxtEaseMessageObjectAgain(oldEaseMessageObject,
                refreshMessageObject);
        if(newEaseMessageObject != null){
            if(sendMsgIfBlack(oldEaseMessageObject,true)) return;
            oldEaseMessageObject.setSupplierImucId(supplyImucid);
            // 更改原来的状态
            newEaseMessageObject.setStatus("1");
            adapter.notifyDataSetChanged();
            newEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
            easeService.sendTextService(newEaseMessageObject);
        }
    }

    /**
     * Sends the confirmed contact card; nothing happens when no card was passed.
     */
    final void sendPersonalCard() {
        // 个人名片
        if (personalContactObj != null) {
            EaseMessageObject easeMessageObject = easeService.getPersonalCardEaseMessageObject(
                    refreshMessageObject, personalContactObj);
            if(easeMessageObject != null){
                if(sendMsgIfBlack(easeMessageObject,false)) return;
                easeMessageObject.setSupplierImucId(supplyImucid);
                adapter.getDataList().add(easeMessageObject);
                adapter.notifyDataSetChanged();
                movePositionToLast();
                easeMessageObject.setRefreshMessageObject(refreshMessageObject);
                easeService.sendTextService(easeMessageObject);
            }
        }
    }

    /**
     * Resends a card: a new message is built from the failed one, set to "1" and sent.
     */
    public void sendPersonalCardAgain(EaseMessageObject oldEaseMessageObject) {
        EaseMessageObject newEaseMessageObject = easeService.getPersonalCardEaseMessageObjectAgain(
                oldEaseMessageObject, refreshMessageObject);
        if(newEaseMessageObject != null){
            if(sendMsgIfBlack(oldEaseMessageObject,true)) return;
            oldEaseMessageObject.setSupplierImucId(supplyImucid);
            // 更改原来的状态
            newEaseMessageObject.setStatus("1");
            adapter.notifyDataSetChanged();
            oldEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
            easeService.sendTextService(newEaseMessageObject);
        }
    }

    /**
     * 发送图片列表消息
     */
    private void sendImages(List<String> selectedImagePathList, boolean isOriginal) {
        // Builds one message per non-empty path and drops those the service cannot build. The
        // batch then goes through sendMsgIfBlack as a whole, is appended and sent as one list;
        // initIMService before sending does nothing while the service is bound.
        if (selectedImagePathList == null) {
            return;
        }
        List<EaseMessageObject> list = new ArrayList<EaseMessageObject>();
        if (selectedImagePathList.size() != 0) {
            for (String imagePath : selectedImagePathList) {
                if (!TextUtils.isEmpty(imagePath)) {
                    EaseMessageObject easeMessageObject = easeService.getImageEaseMessageObject(toChatUsername,
                            imagePath, RefreshMessageObject.getSendRelation(relationType), isOriginal,refreshMessageObject);
                    if (easeMessageObject != null) {
                        easeMessageObject.setSupplierImucId(supplyImucid);
                        easeMessageObject.setRefreshMessageObject(refreshMessageObject);
                        list.add(easeMessageObject);
                    }
                }
            }
        }
        if (list.size() != 0) {
            if(sendMsgIfBlack(list,false)) return;
            adapter.getDataList().addAll(list);
            adapter.notifyDataSetChanged();
            movePositionToLast();
            initIMService();
            easeService.sendImageList(list);
        }
    }

    /**
     * Wraps one path in a list for sendImages.
     */
    public void sendSingleImage(String imagePath, boolean isOriginal) {
        List<String> selectedImagePathList = new ArrayList<String>();
        selectedImagePathList.add(imagePath);
        sendImages(selectedImagePathList, isOriginal);
    }

    /**
     * 重新发送图片
     */
    public void sendSingleImageAgain(EaseMessageObject oldEaseMessageObject) {
        // Resends the existing image message itself rather than a copy, resetting it to "1".
        if (reConsultTransit()) {
            return;
        }
        if(sendMsgIfBlack(oldEaseMessageObject,true)) return;
        oldEaseMessageObject.setStatus("1");
        oldEaseMessageObject.setSupplierImucId(supplyImucid);
        oldEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
        adapter.notifyDataSetChanged();
        List<EaseMessageObject> list = new ArrayList<EaseMessageObject>();
        list.add(oldEaseMessageObject);
        easeService.sendImageList(list);
    }

    /**
     * Resends goods through a new message built from the failed one.
     */
    public void sendGoodsAgain(EaseMessageObject oldEaseMessageObject) {
        EaseMessageObject newEaseMessageObject = easeService.getGoodsEaseMessageObjectAgain(oldEaseMessageObject,
                refreshMessageObject);
        if(newEaseMessageObject != null){
            if(sendMsgIfBlack(oldEaseMessageObject,true)) return;
            oldEaseMessageObject.setSupplierImucId(supplyImucid);
            newEaseMessageObject.setStatus("1");
            adapter.notifyDataSetChanged();
            newEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
            easeService.sendTextService(newEaseMessageObject);
        }
    }

    /**
     * 发送订单信息 跟发送文字类似
     */
    private void sendIMOrderInfo() {
        // Sends orderInfo as an order message; does nothing when no order is set.
        if (orderInfo != null) {
            EaseMessageObject newEaseMessageObject = easeService.getOrderInfoEaseMessageObject(refreshMessageObject,
                    orderInfo);
            if(newEaseMessageObject != null){
                if(sendMsgIfBlack(newEaseMessageObject,false)) return;
                newEaseMessageObject.setSupplierImucId(supplyImucid);
                adapter.getDataList().add(newEaseMessageObject);
                adapter.notifyDataSetChanged();
                movePositionToLast();
                newEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
                easeService.sendTextService(newEaseMessageObject);
            }
        }
    }

    /**
     * Resends an order through a new message built from the failed one.
     */
    public void sendIMOrderInfoAgain(EaseMessageObject oldEaseMessageObject) {
        EaseMessageObject newEaseMessageObject = easeService.getOrderInfoEaseMessageObjectAgain(oldEaseMessageObject,
                refreshMessageObject);
        if(newEaseMessageObject != null){
            if(sendMsgIfBlack(oldEaseMessageObject,true)) return;
            oldEaseMessageObject.setSupplierImucId(supplyImucid);
            newEaseMessageObject.setStatus("1");
            adapter.notifyDataSetChanged();
            oldEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
            easeService.sendTextService(newEaseMessageObject);
        }
    }

    /**
     * Forwards the shared message: the service builds a new message from it, which is set to "1",
     * appended and scrolled to.
     */
    private void sendIMShare(EaseMessageObject oldEaseMessageObject) {
        if (oldEaseMessageObject != null) {
            EaseMessageObject newEaseMessageObject = easeService.getIMShareEaseMessageObject(refreshMessageObject,
                    oldEaseMessageObject);
            if(newEaseMessageObject != null){
                if(sendMsgIfBlack(newEaseMessageObject,false)) return;
                oldEaseMessageObject.setSupplierImucId(supplyImucid);
                newEaseMessageObject.setStatus("1");
                adapter.getDataList().add(newEaseMessageObject);
                adapter.notifyDataSetChanged();
                movePositionToLast();
                newEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
                // IM 分享消息
                if (Util.isEmpty(newEaseMessageObject.getImage_url())) {
                    easeService.sendImage(newEaseMessageObject);
                } else {
                    easeService.sendTextService(newEaseMessageObject);
                }
            }
        }
    }

    /**
     * Resends a share; here the block check runs on the newly built message.
     */
    public void sendIMShareAgain(EaseMessageObject oldEaseMessageObject) {
        EaseMessageObject newEaseMessageObject = easeService.getIMShareForwardEaseMessageObjectAgain(
                refreshMessageObject, oldEaseMessageObject);
        if(newEaseMessageObject != null){
            if(sendMsgIfBlack(newEaseMessageObject,true)) return;
            oldEaseMessageObject.setSupplierImucId(supplyImucid);
            newEaseMessageObject.setStatus("1");
            adapter.notifyDataSetChanged();
            oldEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
            easeService.sendTextService(newEaseMessageObject);
        }
    }

    /**
     * With a record, a link-send statistic is logged with its bizId first; then one goods message
     * is built, checked, appended and sent.
     */
    public void sendGoods(String nickName, String ease_msg_id, String pic_url, String url, String goodsSalePrice,
                          String bizId, String productType) {
        if(refreshMessageObject != null){
            // 用于统计链接点击
            IStatistics.getInstance(this).pageStatisticWithSupplier(
                    VkerApplication.getInstance().getPageName(),
                    "send_link", "tap",
                    refreshMessageObject.getBizId(),
                    bizId, 0);
        }
        EaseMessageObject easeMessageObject = easeService.getGoodsEaseMessageObject(toChatUsername, nickName, ease_msg_id, pic_url, url,
                goodsSalePrice, bizId, productType, RefreshMessageObject.getSendRelation(relationType), refreshMessageObject);
        if(easeMessageObject != null){
            if(sendMsgIfBlack(easeMessageObject,false)) return;
            easeMessageObject.setSupplierImucId(supplyImucid);
            adapter.getDataList().add(easeMessageObject);
            adapter.notifyDataSetChanged();
            movePositionToLast();
            easeMessageObject.setRefreshMessageObject(refreshMessageObject);
            easeService.sendTextService(easeMessageObject);
        }
    }

    /**
     * 供应商列表发送商品格式
     */
    final void sendSupplierGoodsList(List<MarketProduct> selectedGoodsList) {

        // One message per supplier product; the statistic is logged even when no message can be
        // built.
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(),
                "send_good", "tap");
        List<EaseMessageObject> list = new ArrayList<EaseMessageObject>();
        for (MarketProduct m : selectedGoodsList) {
            // The picture falls back to index_image when pic_url is empty.
            String pic_url = Util.isEmpty(m.getPic_url()) ? m.getIndex_image() : m.getPic_url();
            EaseMessageObject easeMessageObject = easeService.getGoodsEaseMessageObject(toChatUsername, m.getTitle(), m.getTitle(),
                    m.getUrl(), pic_url, m.getProduct_type(), m.getWk_itemid(), m.getUrl(), RefreshMessageObject.getSendRelation(relationType),
                    refreshMessageObject);
            if (easeMessageObject != null) {
                easeMessageObject.setSupplierImucId(supplyImucid);
                easeMessageObject.setRefreshMessageObject(refreshMessageObject);
                list.add(easeMessageObject);
            }

        }
        if (list.size() != 0) {
            if(sendMsgIfBlack(list,false)) return;
            adapter.getDataList().addAll(list);
            adapter.notifyDataSetChanged();
            movePositionToLast();
            for (EaseMessageObject easeMessageObject : list) {
                easeService.sendTextService(easeMessageObject);
            }
        }
    }

    /**
     * Like sendSupplierGoodsList but each message carries a promotional text with the price, e.g.
     * price 9.9 gives "小店有极品好货推荐,仅售¥9.9!快来看看吧~".
     */
    public void sendGoodsList(List<MarketProduct> selectedGoodsList) {

        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(),
                "send_good", "tap");
        List<EaseMessageObject> list = new ArrayList<EaseMessageObject>();
        for (MarketProduct m : selectedGoodsList) {
            String message = "小店有极品好货推荐,仅售¥" + m.getGoodsSalePrice() + "!快来看看吧~";
            EaseMessageObject easeMessageObject = easeService.getGoodsEaseMessageObject(toChatUsername, m.getTitle(), message,
                    m.getBuy_url(), m.getIndex_image(), m.getProduct_type(), m.getWk_itemid(), m.getUrl(), RefreshMessageObject.getSendRelation(relationType),
                    refreshMessageObject);
            if (easeMessageObject != null) {
                easeMessageObject.setSupplierImucId(supplyImucid);
                easeMessageObject.setRefreshMessageObject(refreshMessageObject);
                list.add(easeMessageObject);
            }

        }
        if (list.size() != 0) {
            if(sendMsgIfBlack(list,false)) return;
            adapter.getDataList().addAll(list);
            adapter.notifyDataSetChanged();
            movePositionToLast();
            for (EaseMessageObject easeMessageObject : list) {
                easeService.sendTextService(easeMessageObject);
            }
        }
    }

    /**
     * Resends the voice message itself, reset to "1".
     */
    public void sendVoiceAgain(EaseMessageObject oldEaseMessageObject) {
        if (reConsultTransit()) {
            return;
        }
        if(sendMsgIfBlack(oldEaseMessageObject,true)) return;
        oldEaseMessageObject.setStatus("1");
        oldEaseMessageObject.setSupplierImucId(supplyImucid);
        oldEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
        adapter.notifyDataSetChanged();
        oldEaseMessageObject.setRefreshMessageObject(refreshMessageObject);
        easeService.sendVoice(oldEaseMessageObject);
    }

    /**
     * False with a hint while queueing or waiting for a transfer, true otherwise.
     */
    private boolean isCanIMChat() {
        if (isLineQueueing()) {
            ToastUtil.showCenterForBusiness(SingleChatActivity.this, "排队状态只能发文字");
            return false;
        } else if (isTransfering()) {
            ToastUtil.showCenterForBusiness(SingleChatActivity.this, "正在等待客服接入,请稍候...");
            return false;
        }
        return true;
    }

    /**
     * Recordings from endRecordVoice arrive here with path and length; the message is built,
     * checked, appended through getList and sent.
     */
    public void sendVoice(String filePath, String fileName) {
        if (reConsultTransit()) {
            return;
        }
        EaseMessageObject easeMessageObject = easeService.getVoiceEaseMessageObject(toChatUsername, filePath, fileName,
                RefreshMessageObject.getSendRelation(relationType), refreshMessageObject);
        if(easeMessageObject != null){
            if(sendMsgIfBlack(easeMessageObject,false)) return;
            easeMessageObject.setSupplierImucId(supplyImucid);
            getList().add(easeMessageObject);
            adapter.notifyDataSetChanged();
            movePositionToLast();
            easeMessageObject.setRefreshMessageObject(refreshMessageObject);
            easeService.sendVoice(easeMessageObject);
        }
    }

    /**
     * 无效的情况
     * 1.自己跟自己聊天 直接入库
     * 2.已经从群里移除 不能聊天
     * 3.被对方拉黑 or 被删除 封装对象入库
     */
    private boolean sendMsgIfBlack(EaseMessageObject easeMessageObject,boolean isResend){
        // Wraps one message in a list; a null message counts as handled, so the caller stops.
        if(easeMessageObject == null){
            // 属于异常情况
            return true;
        }else {
            List<EaseMessageObject> easeMessageObjectList = new ArrayList<>();
            easeMessageObjectList.add(easeMessageObject);
            return sendMsgIfBlack(easeMessageObjectList,isResend);
        }
    }
    /**
     * True means the messages must not reach the server. Self-chat: all marked "2", shown and
     * saved locally. Blocked or removed: all marked "4"; a resend only raises a prompt, while a
     * first send also appends a blocked or deleted notice (not when removed from the group), then
     * shows and saves them locally. Otherwise false, and the caller sends.
     */
    private boolean sendMsgIfBlack(List<EaseMessageObject> easeMessageObjectList,boolean isResend){
        if(!Util.isEmpty(toChatUsername) && toChatUsername.equals(EasemobHolder.getInstance().getImucUid())){
            // 自己跟自己聊天
            if(easeMessageObjectList != null){
                for (EaseMessageObject easeMessageObject:easeMessageObjectList){
                    easeMessageObject.setStatus("2");
                }
                adapter.getDataList().addAll(easeMessageObjectList);
                adapter.notifyDataSetChanged();
                movePositionToLast(); 
                requestSaveUpdateEaseMsgObj(easeMessageObjectList);  
                return true;
            }
        }else if(isBeenBlack ||  isDelMySelfFromGroup){
            // 被拉黑 & 已经移除群
            if(easeMessageObjectList ==  null) return true;
            if(easeMessageObjectList != null){
                for (EaseMessageObject easeMessageObject:easeMessageObjectList){
                    easeMessageObject.setStatus("4");
                }
            }
            // 被对方删除 or 拉黑 只有重发才有对话框 
            if(isResend){
                D.showCustomHorizontal(this, null, "重发该消息", "取消", "重发", null);
            }else {
                if(!isDelMySelfFromGroup){
                    // 没有被移除群 才显示黑名单
                    EaseMessageObject  propEaseMessageObject = null;
                    if(isBeenDelete){
                        // 被对方删除
                        propEaseMessageObject = EaseUtils.getChatDelFriendEaseMsgObj(toChatUsername);
                    }else {
                        // 被对方拉黑
                        propEaseMessageObject = EaseUtils.getChatBlackEaseMsgObj(toChatUsername);
                    }
                    easeMessageObjectList.add(propEaseMessageObject);
                }
                adapter.getDataList().addAll(easeMessageObjectList);
                adapter.notifyDataSetChanged();
                movePositionToLast();
                requestSaveUpdateEaseMsgObj(easeMessageObjectList);
            }
            return true;
        }
        return false;
    }

    /**
     * Saves locally kept messages under task id 0, which refreshUI has no case for.
     */
    private void requestSaveUpdateEaseMsgObj(List<EaseMessageObject> easeMessageObjectList){
        execuTask(new SaveUpdateEaseMsgObjTask(0, easeMessageObjectList));
    }

    /**
     * True whenever lineQueueId is non-empty, or for bizTypeId "4" without a supplier id.
     */
    private boolean isLineQueueing() {
        return !Util.isEmpty(lineQueueId) || "-1_APP".equals(lineQueueId) || ("4".equals(bizTypeId) && Util.isEmpty(supplyImucid));
    }

    private boolean isTransfering() {
        // With a record, a non-empty customer transfer id means transferring; without one,
        // bizTypeId "4" with no supplier id.
        boolean isTransfering = false;
        if (refreshMessageObject != null) {
            if (!Util.isEmpty(refreshMessageObject.getCustomerTransferId())) {
                isTransfering = true;
            }
        } else {
            if ("4".equals(bizTypeId) && Util.isEmpty(supplyImucid)) {
                isTransfering = true;
            }
        }
        return isTransfering;
    }

    final boolean isOtherSupportVoice() {
        return true;
    }

    /**
     * 滑动到最后一条
     */
    final void movePositionToLast() {
        // Scrolls to the adapter count, one past the last index, so the list moves to its end.
        chatlistview.smoothScrollToPosition(adapter.getCount());
    }

    /**
     * Head image from the extra or, after initRelatedData, from the record.
     */
    public String getHeadImg() {
        return headImg;
    }

    /**
     * The adapter's list, used by sendVoice; the other senders use getDataList.
     */
    private List<EaseMessageObject> getList() {
        return adapter.getList();
    }

    /**
     * Menu taps from the adapter. Each tap first updates the service info; entries with a
     * description then either answer the menu question, logging it when it has a segue, or for
     * manual service open the queue screen.
     */
    @Override
    public void click(IMPictureInfo imPictureInfo) {
        // 问题一点击就算作状态1  service 服务器就不要在变更
        requestUpdateMDCusServiceInfo(refreshMessageObject,imPictureInfo, null);

        if(imPictureInfo != null && !Util.isEmpty(imPictureInfo.getDescript())){
            //跳问题菜单－点询问
            if (IMPictureInfo.isMenuClick(imPictureInfo.getType())) {

                if(imPictureInfo.getSegue() != null && imPictureInfo.getSegue().getSegue() != null){
                    IStatistics.getInstance(this).pageStatisticForSegue(VkerApplication.getInstance().getPageName(),
                            "questions", "tap",
                            null,-1, imPictureInfo.getSegue(), null);
                }

                answerMDCusMenu(imPictureInfo.getDescript());
            } else if (IMPictureInfo.isManualCusClick((imPictureInfo.getType()))) {
                //点人工服务－请求咨询－后面排队接入
                requestLookQueueProgress();
            }
        }
    }

    /**
     * Sends the question text; the answer arrives under ANSWER_MD_CUS_MENU_TASK_ID.
     */
    private void answerMDCusMenu(String descript) {
        EasemobRestUsage.answerMDCusMenu(this, ANSWER_MD_CUS_MENU_TASK_ID, getIdentification(), descript);
    }

    /**
     * Callers set either imPictureInfo for a tap or preCusMenuList for a menu answer; the result
     * returns under UPDATE_MD_CUS_SERVICE_INFO_TASK_ID.
     */
    private void requestUpdateMDCusServiceInfo(RefreshMessageObject refreshMessageObject, IMPictureInfo imPictureInfo, List<IMPictureInfo> preCusMenuList) {
        execuTask(new UpdateMDCusServiceInfoTask(UPDATE_MD_CUS_SERVICE_INFO_TASK_ID, refreshMessageObject, imPictureInfo, preCusMenuList));
    }

    // *************************************************************************************************
    // 录音

    private PowerManager.WakeLock wakeLock;
    /**
     * Created in initUI with micHandler; startRecordVoice and endRecordVoice drive it, and its
     * recorder flag tells endRecordVoice whether a recording exists.
     */
    private SoundRecorder soundRecorder;

    // 录音交互
    private Handler micHandler = new MicHandler(this);

    /**
     * IM 服务
     */
    private ServiceConnection serviceConnection = new EaseServiceConnection(SingleChatActivity.this);

}
