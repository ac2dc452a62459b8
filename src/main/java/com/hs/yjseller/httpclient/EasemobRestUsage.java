/*
 * Static helpers that send the app's instant-messaging, customer-service, contact and group HTTP
 * requests through request methods inherited from BaseV2RestUsage. Most methods fill a parameter
 * entity and serialize it with Gson into the data of a TourlIM wrapper. The wrapper's tourl names
 * the inner relative path, and the wrapper goes to one of two outer endpoints: TOURL_IM for user,
 * sentence, contact and group calls, TOURL_NEW_PORT_IM for cus-api calls. A few calls post their
 * entity straight to its own path. Identity fields are read at call time from EasemobHolder
 * (current IM uid and customer-service session values) and GlobalHolder (current user's mobile and
 * shop_id), so both must be filled first. Methods taking requestCode and originArgument build
 * their own GsonHttpResponseHandler; methods taking a handler use the caller's.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.google.gson.Gson;
import com.hs.yjseller.entities.AddFriendParam;
import com.hs.yjseller.entities.AddTempChatObject;
import com.hs.yjseller.entities.BatchFrequentSentencesObject;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupAttrMap;
import com.hs.yjseller.entities.ChatGroupParam;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.CreateFrequentSentencesObject;
import com.hs.yjseller.entities.CreateStartSentencesObject;
import com.hs.yjseller.entities.CusServiceJudgmentParam;
import com.hs.yjseller.entities.CusServiceParam;
import com.hs.yjseller.entities.CusServiceResponse;
import com.hs.yjseller.entities.EaseMessageImage;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.FrequentSentencesObject;
import com.hs.yjseller.entities.GetStartSentencesObject;
import com.hs.yjseller.entities.GetUserExObject;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.entities.MasterRelationshipGet;
import com.hs.yjseller.entities.ResponseStartSentencesObj;
import com.hs.yjseller.entities.ToNewUrlParam;
import com.hs.yjseller.entities.TourlIM;
import com.hs.yjseller.entities.UpdateStartSentencesObject;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EasemobRestUsage extends BaseV2RestUsage{
	/**
	 * Outer endpoint for wrapped user, sentence, contact and group calls; the wrapper's tourl
	 * carries the inner relative path and its data the JSON-encoded parameters.
	 */
	public static final String TOURL_IM = "/user/tourl";
	/**
	 * Outer endpoint used by every cus-api call in this class, again with the inner path carried
	 * in the wrapper's tourl.
	 */
	public static final String TOURL_NEW_PORT_IM = "/user/tourlnewport";

	private static final String GET_USER_INFO_SINGLE = "/user/getUserInfo";

	private static final String GET_USER_INFOS = "/user/getUserInfos";

	/**
	 * Inner path wrapped by get_user_info; getMutilUserInfoSync wraps GET_USER_INFOS instead.
	 */
	private static final String GET_USER_INFO = "user/getUserInfos";

	private static final String REGISTER_GET_USER_EX = "/user/registerGetUserEx";

	private static final String REGISTER_GET_USER = "/user/registerGetUser";

	/**
	 * Multipart upload target shared by easeIMUploadImg and easeIMUploadVoice, which send the file
	 * under the form field "file".
	 */
	public static final String UPLOAD_TOURL = "/upload/tourl";

	private static final String GET_FREQUENT_SENTENCES_RELATIVE_URL = "/user/getFrequentSentences";

	private static final String UPDATE_FREQUENT_SENTENCES_RELATIVE_URL = "/user/updateFrequentSentence";

	/**
	 * None of the cus-api paths below is sent on its own; each is placed in a TourlIM wrapper that
	 * goes to TOURL_NEW_PORT_IM.
	 */
	private static final String REQUEST_ANSWER_MD_CUS_MENU_RELATIVE_URL = "cus-api/autoAnswerQuestion";

	private static final String REQUEST_RECORD_MD_CUS_RELATIVE_URL = "cus-api/recordMsg";

	private static final String REQUEST_MD_CUS_SERVICE_RELATIVE_URL = "cus-api/requestPlatformService";

	private static final String REGISTER_GET_SUPPLERCUS_SERVICE_RELATIVE_URL = "/user/registerGetSupplerCusService";

	private static final String REQUEST_QUITE_LINEQUEUE_RELATIVE_URL = "/cus-api/quiteLineQueueBacth";

	private static final String REQUEST_OFF_LINE_SERVICE_RELATIVE_URL = "/cus-api/offLineService";

	private static final String REQUEST_END_SERVICE_SESSION_RELATIVE_URL = "/cus-api/endServiceSession";

	private static final String REQUEST_CUS_SERVICE_HEART_BEAT_RELATIVE_URL = "/cus-api/cusServiceHeartBeat";


	private static final String REQUEST_CUS_SERVICE_RELATIVE_URL = "/cus-api/requestCusService";

	private static final String REQUEST_CUS_TRANSFER_CONFIRM_RELATIVE_URL = "/cus-api/cusTransferConfirm";

	private static final String REQUEST_GET_LINE_QUEUE_STATUS_RELATIVE_URL = "/cus-api/getLineQueueStatus";

	private static final String REQUEST_GET_CUSSER_AND_SUPPLY_RELATIVE_URL = "/cus-api/getCusSerAndSupply";

	private static final String REQUEST_RECORD_JUDGMENT_RELATIVE_URL = "/cus-api/recordJudgment";

	private static final String REQUEST_GET_CUS_SERVICE_STATUS_RELATIVE_URL = "/cus-api/getCusServiceStatus";

	private static final String REQUEST_GET_TRANSFER_STATUS_RELATIVE_URL = "/cus-api/getTransferStatus";

	private static final String GET_START_SENTENCES_RELATIVE_URL = "/user/getStartSentence";

	private static final String CREATE_START_SENTENCES_RELATIVE_URL = "/user/createStartSentence";

	private static final String UPDATE_START_SENTENCES_RELATIVE_URL = "/user/updateStartSentence";

	private static final String CREATE_FREQUENT_SENTENCES_RELATIVE_URL = "/user/createFrequentSentence";

	private static final String DELETE_FREQUENT_SENTENCES_RELATIVE_URL = "/user/deleteFrequentSentence";

	private static final String BATCH_FREQUENT_SENTENCES_RELATIVE_URL = "/user/updateBatchFrequentSentence";

	/**
	 * The /imucGroup paths are wrapped and sent to TOURL_IM, most of them with the current IM uid
	 * from EasemobHolder as submitId.
	 */
	private static final String REQUEST_CREATE_GROUP_RELATIVE_URL = "/imucGroup/createGroup";

	private static final String ADD_FRIEND_URL = "/user/addFriend";

	private static final String ADD_TEMP_CHAT = "/user/addTempChat";

	private static final String REQUEST_INVITE_USER_TO_GROUP_RELATIVE_URL = "/imucGroup/inviteUserToGroup";

	private static final String REQUEST_INVITE_USERS_TO_GROUP_RELATIVE_URL = "/imucGroup/inviteUsersToGroup";

	private static final String REQUEST_UPDATE_USER_MSG_ALERT_RELATIVE_URL = "/imucGroup/updateUserMsgAlert";

	private static final String REQUEST_UPDATE_GROUP_ALERT_RELATIVE_URL = "/imucGroup/updateGroup";
	private static final String REQUEST_UPDATE_USER_NICK_RELATIVE_URL = "/imucGroup/updateNickName";

	private static final String REQUEST_LIST_USER_GROUP_RELATIVE_URL = "/imucGroup/listUserGroup";

	private static final String REQUEST_DELETE_USER_FROM_GROUP_RELATIVE_URL = "/imucGroup/deleteUserFromGroup";
	private static final String REQUEST_LIST_MEMBERS_GROUP_RELATIVE_URL = "/imucGroup/listMembersByGroupId";


	private static final String REQUEST_GET_GROUP_RELATIVE_URL = "/imucGroup/getGroup";
	private static final String REQUEST_GET_GROUP_INCREMENTS_RELATIVE_URL = "/imucGroup/getGroupIncrements";

	/**
	 * Shared by getGroupQrcodeBaseUrl and getPersonalQrcodeBaseUrl, which post a ToNewUrlParam
	 * here directly, with no TourlIM wrapper.
	 */
	private static final String REQUEST_GROUP_QORDE_BASE_URL = "/spread/tonewurl";

	private static final String ADD_FRIEND_WITH_SHOP_ID_URL = "/user/addFriendWithShopId";

	private static final String REQUEST_JOIN_GROUP_CHAT_RELATIVE_URL = "/imucGroup/operations/userJoinGroup";

	/**
	 * The two /shop paths receive a MasterRelationshipGet posted directly, and the handlers built
	 * for them do not get setCallIM(true).
	 */
	private static final String CHECK_RELATIONSHIP = "/shop/checkRelieve";

	private static final String CANCEL_RELATIONSHIP = "/shop/relievePartner";

	private static final String DELETE_FRIEND = "/user/deleteFriend";

	private static final String SET_BLACK_LIST = "/user/setBlackList";

	private static final String ADD_FRIEND_REMARK = "/user/remarkFriend";

	private static final String GET_USER_DETAIL = "/user/getContactUserDetailWithBiz";

	private static final String GET_CONTACT_USER_DETAIL = "/user/getContactUserDetail";

	private static final String GET_UPLOAD_FILE = "/imucTools/uploadFile?imucUid=";

	private static final String REQUEST_QUIT_GROUP_CHAT_RELATIVE_URL = "/imucGroup/quitGroupChat";

	/**
	 * Serializes the caller's condition into a wrapper for GET_USER_INFO and hands it, with the
	 * caller's handler, to postSync on TOURL_IM. It uses postSync, not executeRequestSync like
	 * most synchronous methods here.
	 */
	public static void get_user_info(Context context,
			GetUserExObject condition,
			GsonHttpResponseHandler handler) {
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(GET_USER_INFO);
		tourlObject.setData((new Gson()).toJson(condition));
		postSync(context, TOURL_IM, tourlObject, handler);
	}


	/**
	 * Wraps the condition the same way as get_user_info, but for REGISTER_GET_USER_EX. It logs the
	 * wrapper's toString() at debug level before sending, and it sends through post rather than
	 * postSync.
	 */
	public static void get_user_ex(Context context,
								   GetUserExObject condition,
								   GsonHttpResponseHandler handler) {
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REGISTER_GET_USER_EX);
		tourlObject.setData((new Gson()).toJson(condition));
		L.d("get_user_ex :"+tourlObject.toString());
		post(context, TOURL_IM, tourlObject, handler);
	}

	/**
	 * Posts the GetUserObject itself to REGISTER_GET_USER with no wrapper and no outer endpoint,
	 * whereas getUser wraps the same path for TOURL_IM.
	 */
	public static void get_user(Context context, GetUserObject condition,
								GsonHttpResponseHandler handler) {
		post(context, REGISTER_GET_USER, condition, handler);
	}

	/**
	 * Builds the lookup from its arguments and wraps it for REGISTER_GET_USER, with the handler
	 * decoding GetUserObject. Null attrKeys or settingKeys stay null on the condition, and default
	 * Gson leaves null fields out of the JSON.
	 */
	public static void getUser(Context context,int requestCode, String originArgument, String bizType,
									 String bizId,String imType,List<String> attrKeys,List<String> settingKeys){
		GetUserObject condition = new GetUserObject();
		condition.setBizType(bizType);
		condition.setBizId(bizId);
		condition.setImType(imType);
		condition.setAttrKeys(attrKeys);
		condition.setSettingKeys(settingKeys);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REGISTER_GET_USER);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument, GetUserObject.class,false).setCallIM(true));
	}

	/**
	 * Fixed case of getUser: for shopId "123" the condition carries bizType "1", bizId "123",
	 * imType "1" and both key lists null.
	 */
	public static void getVShoperUser(Context context,int requestCode, String originArgument, String shopId){
		String bizType = "1";
		String imType = "1";
		getUser(context,requestCode, originArgument,bizType,shopId,imType,null,null);
	}

	/**
	 * Fills the same fields as getVShoperUser, but with bizType "4" and the supplier
	 * customer-service path. It cannot simply delegate to getUser, because getUser always wraps
	 * REGISTER_GET_USER.
	 */
	public static void getWPSupplierUser(Context context,int requestCode, String originArgument, String shopId){
		GetUserObject condition = new GetUserObject();
		condition.setBizType("4");
		condition.setBizId(shopId);
		condition.setImType("1");
		condition.setAttrKeys(null);
		condition.setSettingKeys(null);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REGISTER_GET_SUPPLERCUS_SERVICE_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject, new GsonHttpResponseHandler(requestCode, originArgument, GetUserObject.class,false).setCallIM(true));
	}


	/**
	 * Reads mobile and shop_id from GlobalHolder's current user, so getUser() there must return
	 * non-null or the dereference throws NullPointerException. The imType, bizType and clientType
	 * fields are all fixed to "1".
	 */
	public static void getCusServiceStatus(Context context,int requestCode, String originArgument){
		CusServiceParam condition = new CusServiceParam();
		condition.setMobile(GlobalHolder.getHolder().getUser().mobile);
		condition.setBizId(GlobalHolder.getHolder().getUser().shop_id);
		condition.setImType("1");
		condition.setBizType("1");
		condition.setClientType("1");
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_GET_CUS_SERVICE_STATUS_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_NEW_PORT_IM, tourlObject, new GsonHttpResponseHandler(requestCode, originArgument, CusServiceResponse.class,false).setCallIM(true));
	}

	/**
	 * Only judgment, remark and msgId are set. The extra object is attached to the handler through
	 * setTargetObj, and the response is decoded as a plain String.
	 */
	public static void recordJudgment(Context context,int requestCode, String originArgument,int judgment,String remark,String msgId,Object object){
		CusServiceJudgmentParam condition = new CusServiceJudgmentParam();
		condition.setJudgement(judgment);
		condition.setRemark(remark);
		condition.setMsgId(msgId);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_RECORD_JUDGMENT_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_NEW_PORT_IM, tourlObject, new GsonHttpResponseHandler(requestCode, originArgument, String.class,false).setCallIM(true).setTargetObj(object));
	}
	/**
	 * Callers pass no handler: one is built here with a null first argument, a String response
	 * type, setIsCallSuperRefreshUI(false) and setShowLoading(false). Only cusServiceId and
	 * clientType "1" are set on the condition.
	 */
	public static void offLineServiceSync(Context context,String  cusServiceId){
		CusServiceParam condition = new CusServiceParam();
		condition.setCusServiceId(cusServiceId);
		condition.setClientType("1");
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_OFF_LINE_SERVICE_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_NEW_PORT_IM, tourlObject, new GsonHttpResponseHandler(null, String.class).setCallIM(true).setIsCallSuperRefreshUI(false).setShowLoading(false) );
	}
	/**
	 * bizId comes from the current user's shop_id and cusImucId from EasemobHolder's IM uid, so
	 * both holders must be set. merchantId, goodId and scenary are passed through unchanged.
	 */
	public static void requestCusService(Context context,int requestCode, String originArgument,String merchantId,String goodId,String scenary){
		CusServiceParam condition = new CusServiceParam();
		condition.setBizType("1");
		condition.setBizId(GlobalHolder.getHolder().getUser().shop_id);
		condition.setImType("1");
		condition.setMerchantId(merchantId);
		condition.setGoodId(goodId);
		condition.setScenary(scenary);
		condition.setCusImucId(EasemobHolder.getInstance().getImucUid());
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_CUS_SERVICE_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_NEW_PORT_IM, tourlObject, new GsonHttpResponseHandler(requestCode, originArgument, CusServiceResponse.class,false).setCallIM(true));
	}
	/**
	 * Platform-service variant: it sends to REQUEST_MD_CUS_SERVICE_RELATIVE_URL with a fixed
	 * merchant id and the caller's scence value.
	 */
	public static void requestMDCusService(Context context,int requestCode, String originArgument,int scence){
		CusServiceParam condition = new CusServiceParam();
		condition.setBizType("1");
		condition.setBizId(GlobalHolder.getHolder().getUser().shop_id);
		condition.setImType("1");
		condition.setMerchantId("1000000000");
		condition.setScence(scence);
		condition.setCusImucId(EasemobHolder.getInstance().getImucUid());
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_MD_CUS_SERVICE_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_NEW_PORT_IM, tourlObject, new GsonHttpResponseHandler(requestCode, originArgument, CusServiceResponse.class,false).setCallIM(true));
	}

	/**
	 * Builds the same request as requestMDCusService except that scence is never set. It uses the
	 * caller's handler and sends through executeRequestSync.
	 */
	public static void requestMDCusServiceSync(Context context,GsonHttpResponseHandler handler){
		CusServiceParam condition = new CusServiceParam();
		condition.setBizType("1");
		condition.setBizId(GlobalHolder.getHolder().getUser().shop_id);
		condition.setImType("1");
		condition.setMerchantId("1000000000");
		condition.setCusImucId(EasemobHolder.getInstance().getImucUid());
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_MD_CUS_SERVICE_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_NEW_PORT_IM, tourlObject,handler);
	}

	/**
	 * Sends the current IM uid as customerImucId with the question id and the fixed merchant id.
	 * The response is decoded with the Type that IMPictureInfoListToken supplies rather than with
	 * a plain class.
	 */
	public static void answerMDCusMenu(Context context,int requestCode, String originArgument,String questionId){
		CusServiceParam condition = new CusServiceParam();
		condition.setQuestionId(questionId);
		condition.setMerchantId("1000000000");
		condition.setCustomerImucId(EasemobHolder.getInstance().getImucUid());
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_ANSWER_MD_CUS_MENU_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_NEW_PORT_IM, tourlObject, new GsonHttpResponseHandler(requestCode, originArgument, new IMPictureInfoListToken().getType(),false).setCallIM(true));
	}

	/**
	 * The send flag, message text and ids are passed through as given. A handler with a null first
	 * argument and Object.class as response type is created here, so callers supply none.
	 */
	public static void recordMDCus(Context context,String serviceImucId,String msg,String msgId,boolean send){
		CusServiceParam condition = new CusServiceParam();
		condition.setServiceImucId(serviceImucId);
		condition.setSend(send);
		condition.setCustomerImucId(EasemobHolder.getInstance().getImucUid());
		condition.setMsg(msg);
		condition.setMsgId(msgId);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_RECORD_MD_CUS_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_NEW_PORT_IM, tourlObject, new GsonHttpResponseHandler(null, Object.class).setCallIM(true));
	}


	/**
	 * Calls setCallIM(true) on the caller's handler and passes that call's return value as the
	 * handler, instead of building a new one. customerTransferId and msg are the only fields set.
	 */
	public static void getTransferStatus(Context context,String customerTransferId,String msg,GsonHttpResponseHandler handler){
		CusServiceParam condition = new CusServiceParam();
		condition.setCustomerTransferId(customerTransferId);
		condition.setMsg(msg);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_GET_TRANSFER_STATUS_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_NEW_PORT_IM, tourlObject, handler.setCallIM(true));
	}

	/**
	 * Follows the same pattern as getTransferStatus, with lineQueueId in place of
	 * customerTransferId.
	 */
	public static void getLineQueueStatus(Context context,String lineQueueId,String msg,GsonHttpResponseHandler handler){
		CusServiceParam condition = new CusServiceParam();
		condition.setLineQueueId(lineQueueId);
		condition.setMsg(msg);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_GET_LINE_QUEUE_STATUS_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_NEW_PORT_IM, tourlObject, handler.setCallIM(true));
	}

	/**
	 * Built entirely from EasemobHolder's stored values: cusServiceId, aid sent as merchantId, and
	 * subMerchantId. Each beat therefore reports whatever those values are at the moment of the
	 * call.
	 */
	public static void cusServiceHeartBeatSync(Context context,GsonHttpResponseHandler handler){
		CusServiceParam condition = new CusServiceParam();
		condition.setCusServiceId(EasemobHolder.getInstance().getCusServiceId());
		condition.setMerchantId(EasemobHolder.getInstance().getAid());
		condition.setSubMerchantId(EasemobHolder.getInstance().getSubMerchantId());
		condition.setClientType("1");
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_CUS_SERVICE_HEART_BEAT_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_NEW_PORT_IM, tourlObject, handler);
	}


	/**
	 * Only serviceSessionId is set; every other field of the condition keeps the default of a new
	 * CusServiceParam.
	 */
	public static void endServiceSessionSync(Context context,String serviceSessionId,GsonHttpResponseHandler handler){
		CusServiceParam condition = new CusServiceParam();
		condition.setServiceSessionId(serviceSessionId);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_END_SERVICE_SESSION_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_NEW_PORT_IM, tourlObject,handler);
	}
	/**
	 * Only customerTransferId is set, and it is sent with the caller's handler through
	 * executeRequestSync.
	 */
	public static void cusTransferConfirmSync(Context context,String customerTransferId,GsonHttpResponseHandler handler){
		CusServiceParam condition = new CusServiceParam();
		condition.setCustomerTransferId(customerTransferId);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_CUS_TRANSFER_CONFIRM_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_NEW_PORT_IM, tourlObject,handler);
	}



	/**
	 * Puts the single imucId into a one-element list because the condition takes imucIds: "u1"
	 * becomes ["u1"]. fromImucId is the current IM uid.
	 */
	public static void getCusSerAndSupplySync(Context context,String imucId,GsonHttpResponseHandler handler){
		List<String> imucIds = new ArrayList<String>();
		imucIds.add(imucId);
		CusServiceParam condition = new CusServiceParam();
		condition.setImucIds(imucIds);
		condition.setFromImucId(EasemobHolder.getInstance().getImucUid());
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_GET_CUSSER_AND_SUPPLY_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_NEW_PORT_IM, tourlObject, handler);
	}

	/**
	 * Restricts attrKeys to ["nickName", "imgUrl"]. fromImucUid comes from the caller rather than
	 * from EasemobHolder.
	 */
	public static void getSingleUserInfoSync(Context context,
											 String imucUid,
											 String fromImucUid,
											 GsonHttpResponseHandler handler) {
		GetUserObject condition = new GetUserObject();
		condition.setImucUid(imucUid);
		condition.setFromImucUid(fromImucUid);
		List<String> attrKeys = new ArrayList<String>();
		attrKeys.add("nickName");
		attrKeys.add("imgUrl");
		condition.setAttrKeys(attrKeys);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(GET_USER_INFO_SINGLE);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM,tourlObject,handler);
	}

	/**
	 * Uses the same attribute list as getSingleUserInfoSync but without fromImucUid. The handler
	 * decodes GetUserObject with loading turned off, and this constructor call omits the trailing
	 * false argument used elsewhere.
	 */
	public static void getSingleUserInfo(Context context,int requestCode, String originArgument,String imucUid) {
		GetUserObject condition = new GetUserObject();
		condition.setImucUid(imucUid);
		List<String> attrKeys = new ArrayList<String>();
		attrKeys.add("nickName");
		attrKeys.add("imgUrl");
		condition.setAttrKeys(attrKeys);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(GET_USER_INFO_SINGLE);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM,tourlObject, new GsonHttpResponseHandler(requestCode, originArgument, GetUserObject.class).setCallIM(true).setShowLoading(false));
	}

	/**
	 * Differs from getSingleUserInfo only in leaving attrKeys null, which default Gson drops from
	 * the JSON, so no attribute list is sent.
	 */
	public static void getSingleUserAllInfo(Context context,int requestCode, String originArgument,String imucUid) {
		GetUserObject condition = new GetUserObject();
		condition.setImucUid(imucUid);
		condition.setAttrKeys(null);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(GET_USER_INFO_SINGLE);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM,tourlObject, new GsonHttpResponseHandler(requestCode, originArgument, GetUserObject.class).setCallIM(true).setShowLoading(false));
	}


	/**
	 * Batch form of getSingleUserInfoSync, sent through postSync with GET_USER_INFOS. The uid list
	 * is passed through unchanged, so an empty list serializes as an empty JSON array.
	 */
	public static void getMutilUserInfoSync(Context context,
											List<String> imucUids, String fromImucUid,
											GsonHttpResponseHandler handler) {
		GetUserObject condition = new GetUserObject();
		condition.setImucUids(imucUids);
		condition.setFromImucUid(fromImucUid);
		List<String> attrKeys = new ArrayList<String>();
		attrKeys.add("nickName");
		attrKeys.add("imgUrl");
		condition.setAttrKeys(attrKeys);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(GET_USER_INFOS);
		tourlObject.setData((new Gson()).toJson(condition));
		postSync(context, TOURL_IM,tourlObject,handler);
	}

	/**
	 * The tourl data is the JSON array of ids itself, not an object: ids a and b become ["a","b"].
	 * The handler is built internally with no request code, loading off and UI refresh off.
	 */
	public static void quiteMutilLineQueueSync(Context context,List<String> lineQueueIds){
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_QUITE_LINEQUEUE_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(lineQueueIds));
		executeRequestSync(context, TOURL_NEW_PORT_IM, tourlObject,new GsonHttpResponseHandler(null, String.class).setIsCallSuperRefreshUI(false).setShowLoading(false).setCallIM(true));
	}

	public static void quiteSingleLineQueueSync(Context context,String lineQueueId){
		// A null or empty id, as judged by Util.isEmpty, sends nothing. Otherwise Arrays.asList
		// makes a fixed-size one-element list for the batch call.
		if(!Util.isEmpty(lineQueueId)){
			quiteMutilLineQueueSync(context, Arrays.asList(lineQueueId));
		}
	}

	/**
	 * Wrapped counterpart of add_temp_chat, built from separate arguments, with the response
	 * decoded as GetUserObject.
	 */
	public static void addTempChat(Context context,int requestCode, String originArgument,String requestImucUid,String responseImucUid,String relationType) {
		AddTempChatObject condition = new AddTempChatObject();
		condition.setRequestImucUid(requestImucUid);
		condition.setResponseImucUid(responseImucUid);
		condition.setRelationType(relationType);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(ADD_TEMP_CHAT);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM,tourlObject, new GsonHttpResponseHandler(requestCode, originArgument, GetUserObject.class,false).setCallIM(true));
	}


	/**
	 *  上传图片 注意 后期如果需要添加到聊天记录中 请调用该方法
	 * @return false 上传失败 不添加聊天记录
	 */
    public static boolean easeIMUploadImg(Context context, int requestCode, String originArgument,
										  EaseMessageObject imageObject){
		// Stays false unless the image path passes Util.isEmpty and the file exists on disk; in
		// every other case the method returns without making a request.
		boolean upload = false;
		if(!Util.isEmpty(imageObject.getImage_uri())){
			File file = new File(imageObject.getImage_uri());
			if (file.exists()) {
				List<File> files = new ArrayList<>();
				HashMap<String, String> map = new HashMap<>();
				// The try covers only adding to the list and map. If either throws, the error is
				// logged and printed and false is returned before execute runs.
				try {
					files.add(file);
					map.put("imucUid",imageObject.getUser_id());
				} catch (Exception e) {
					L.v(
						"uploadMultiImg ==> " + file.getAbsolutePath()
								+ " not found");
					e.printStackTrace();
					return upload;
				}
				// Sends the file under the form field "file", with imucUid taken from the
				// message's user id. The message object is attached to the handler with
				// setTargetObj, and EaseMessageImage is the response type.
				execute(context, UPLOAD_TOURL, "file", files, map, new GsonHttpResponseHandler(requestCode, originArgument,EaseMessageImage.class).setTargetObj(imageObject).setShowLoading(false).setCallIM(true));
				// Becomes true as soon as execute returns, without looking at any server response,
				// so true means the upload was issued, not that it succeeded.
				upload = true;
			}
		}
		return upload;
	}


	/**
	 *  上传语音 注意 后期如果需要添加到聊天记录中 请调用该方法
	 * @return false 上传失败 不添加聊天记录
	 */
	public static boolean easeIMUploadVoice(Context context, int requestCode, String originArgument,
										  EaseMessageObject voiceObject){
		// Follows the same flow as easeIMUploadImg but checks getVoice_path() instead of the image
		// uri.
		boolean upload = false;
		if(!Util.isEmpty(voiceObject.getVoice_path())){
			File file = new File(voiceObject.getVoice_path());
			if (file.exists()) {
				List<File> files = new ArrayList<>();
				HashMap<String, String> map = new HashMap<>();
				try {
					files.add(file);
					map.put("imucUid",voiceObject.getUser_id());
				} catch (Exception e) {
					L.v(
							"easeIMUploadVoice上传语音 ==> " + file.getAbsolutePath()
									+ " not found");
					e.printStackTrace();
					return upload;
				}
				// The response type here is EaseMessageImage too, the same as for images, and the
				// message object again travels with the handler.
				execute(context, UPLOAD_TOURL, "file", files, map, new GsonHttpResponseHandler(requestCode, originArgument,EaseMessageImage.class).setTargetObj(voiceObject).setShowLoading(false).setCallIM(true));
				upload = true;
			}
		}
		return upload;
	}


	/**
	 * Posts the caller's AddTempChatObject straight to ADD_TEMP_CHAT without a wrapper, unlike
	 * addTempChat.
	 */
	public static void add_temp_chat(Context context,
			AddTempChatObject condition, GsonHttpResponseHandler handler) {
		post(context, ADD_TEMP_CHAT, condition, handler);
	}

	public static void get_start_sentences(Context context, int requestCode,
			String originArgument, String imucUid) {
		GetStartSentencesObject condition = new GetStartSentencesObject();
		condition.setImucUid(imucUid);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(GET_START_SENTENCES_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		// The handler gets two decoding targets: ResponseStartSentencesObj.class and the Type from
		// ResponseStartSentencesListToken.
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						ResponseStartSentencesObj.class,
						new ResponseStartSentencesListToken().getType(),false).setCallIM(true));
	}

	public static void create_start_sentences(Context context,
			int requestCode, String originArgument, String imucUid,
			String content) {
		CreateStartSentencesObject condition = new CreateStartSentencesObject();
		condition.setImucUid(imucUid);
		condition.setContent(content);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(CREATE_START_SENTENCES_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		// Uses the Type of ResponseStartSentencesSecondListToken in place of the list token used
		// by get_start_sentences.
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						ResponseStartSentencesObj.class,
						new ResponseStartSentencesSecondListToken().getType(),false).setCallIM(true));
	}

	/**
	 * Sends id, imucUid and content for the sentence being changed, and decodes the response as a
	 * String.
	 */
	public static void update_start_sentences(Context context,
			int requestCode, String originArgument, String id, String imucUid,
			String content) {
		UpdateStartSentencesObject condition = new UpdateStartSentencesObject();
		condition.setId(id);
		condition.setImucUid(imucUid);
		condition.setContent(content);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(UPDATE_START_SENTENCES_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						String.class,false).setCallIM(true));
	}

	/**
	 * Carries only imucUid, in a GetStartSentencesObject, and turns off the loading indicator. The
	 * response is decoded with FrequentSentencesListToken's Type.
	 */
	public static void get_frequent_sentences(Context context,
			int requestCode, String originArgument, String imucUid) {
		GetStartSentencesObject condition = new GetStartSentencesObject();
		condition.setImucUid(imucUid);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(GET_FREQUENT_SENTENCES_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						ResponseStartSentencesObj.class,
						new FrequentSentencesListToken().getType(),false).setCallIM(true).setShowLoading(false));
	}

	/**
	 * Sends deletions and the new ordering in one request. Either list may be null, and default
	 * Gson then leaves it out of the JSON.
	 */
	public static void batch_frequent_sentences(Context context,
			int requestCode, String originArgument, String imucUid,
			List<String> deletesId, List<String> sortId) {
		BatchFrequentSentencesObject condition = new BatchFrequentSentencesObject();
		condition.setImucUid(imucUid);
		condition.setDeletesId(deletesId);
		condition.setSortId(sortId);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(BATCH_FREQUENT_SENTENCES_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						String.class,false).setCallIM(true));
	}

	/**
	 * orderNum and updateTime are strings passed through without parsing. The handler pairs
	 * FrequentSentencesObject.class with FrequentSentencesSecondListToken's Type.
	 */
	public static void create_frequent_sentences(Context context,
			int requestCode, String originArgument, String imucUid,String content, String orderNum, String updateTime) {
		CreateFrequentSentencesObject condition = new CreateFrequentSentencesObject();
		condition.setImucUid(imucUid);
		condition.setContent(content);
		condition.setOrderNum(orderNum);
		condition.setUpdateTime(updateTime);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(CREATE_FREQUENT_SENTENCES_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						FrequentSentencesObject.class,new FrequentSentencesSecondListToken().getType(),false).setCallIM(true));
	}

	/**
	 * Serializes the caller's FrequentSentencesObject unchanged as the wrapper's data.
	 */
	public static void update_frequent_sentences(Context context,
			int requestCode, String originArgument,
			FrequentSentencesObject condition) {
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(UPDATE_FREQUENT_SENTENCES_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						String.class,false).setCallIM(true));
	}

	/**
	 * Every new group gets allowinvites true, approval false, public true and maxusers 500; only
	 * name, description and groupType vary by call. The current IM uid goes in submitId, and
	 * imucIds is passed through.
	 */
	public static void createGroup(Context context,int requestCode, String originArgument,String groupName,String groupDesc,List<String> imucIds,Integer groupType) {
		ChatGroupAttrMap attr = new ChatGroupAttrMap();
		attr.setGroupname(groupName);
		attr.setGroupDescription(groupDesc);
		attr.setAllowinvites(true);
		attr.setApproval(false);
		attr.setIsPublic(true);
		attr.setMaxusers(500);
		attr.setGroupType(groupType);
		ChatGroupParam condition= new ChatGroupParam();
		condition.setImucIds(imucIds);
		condition.setAttrMap(attr);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_CREATE_GROUP_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument, ChatGroup.class,false).setCallIM(true));
	}

	/**
	 * Sends only the group id; the response is decoded with the Type from StringListEighthToken.
	 */
	public static void listMembersByGroupId(Context context,int requestCode, String originArgument,String groupId) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_LIST_MEMBERS_GROUP_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						new StringListEighthToken().getType(),false).setCallIM(true));
	}
	/**
	 * pageNum and pageSize are strings passed through unchecked, and imucId is stored as imucUid.
	 */
	public static void listUserGroupSync(Context context,String imucId,String pageNum,String pageSize,GsonHttpResponseHandler handler) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setImucUid(imucId);
		condition.setPageNum(pageNum);
		condition.setPageSize(pageSize);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_LIST_USER_GROUP_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}

	public static void getGroupSync(Context context,String groupId, String esmobId,boolean isList, GsonHttpResponseHandler handler) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setEsmobId(esmobId);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		// The field is set to "true" only for list use. When isList is false it is left unset, not
		// set to "false".
		if(isList) {
			condition.setIgnoreUserDetail("true");
		}
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_GET_GROUP_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}
	/**
	 * Builds the same condition as getGroupSync plus lastUpdateTimeStamp, without
	 * ignoreUserDetail, and sends it to the increments path.
	 */
	public static void getGroupIncrementsSync(Context context,String groupId, String esmobId,String lastUpdateTimeStamp, GsonHttpResponseHandler handler) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setEsmobId(esmobId);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setLastUpdateTimeStamp(lastUpdateTimeStamp);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_GET_GROUP_INCREMENTS_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}

	public static void getContactUserDetail(Context context,int requestCode, String originArgument,String targetImucUid,String shopId) {
		ChatGroupParam condition= new ChatGroupParam();
		TourlIM tourlObject = new TourlIM();
		// A non-null targetImucUid takes precedence and selects GET_CONTACT_USER_DETAIL, keyed by
		// the current IM uid.
		if(targetImucUid != null) {
			condition.setTargetImucUid(targetImucUid);
			condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
			tourlObject.setTourl(GET_CONTACT_USER_DETAIL);
		} else if(shopId != null) {
			condition.setSubmitShopId(GlobalHolder.getHolder().getUser().shop_id);
			condition.setTargetShopId(shopId);
			tourlObject.setTourl(GET_USER_DETAIL);
		}

		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						ContactsObjectV3.class,false).setCallIM(true));
	}

	/**
	 * relationType is fixed to "0", the same value addFriendWithShopId uses. The submitter is the
	 * current IM uid.
	 */
	public static void addFriend(Context context,int requestCode, String originArgument,String targetImucUid,String msg) {
		AddFriendParam condition = new AddFriendParam();
		condition.setTargetImucUid(targetImucUid);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setMsg(msg);
		condition.setRelationType("0");
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(ADD_FRIEND_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						ContactsObjectV3.class,false).setCallIM(true));
	}

	/**
	 * Shop-id form of addFriend: the requester is identified by the current user's shop_id instead
	 * of the IM uid, and the response is decoded as ContactsObjectV3.
	 */
	public static void addFriendWithShopId(Context context,int requestCode, String originArgument,String targetShopId,String msg) {
		AddFriendParam condition = new AddFriendParam();
		condition.setTargetShopId(targetShopId);
		condition.setSubmitShopId(GlobalHolder.getHolder().getUser().shop_id);
		condition.setMsg(msg);
		condition.setRelationType("0");
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(ADD_FRIEND_WITH_SHOP_ID_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						ContactsObjectV3.class,false).setCallIM(true));
	}

	/**
	 * relationTye is passed through as given, with the current IM uid as submitId, and the
	 * response is decoded as a String.
	 */
	public static void deleteFriend(Context context,int requestCode, String originArgument,String targetImucUid,String relationTye) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setTargetImucUid(targetImucUid);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setRelationType(relationTye);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(DELETE_FRIEND);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						String.class,false).setCallIM(true));
	}

	/**
	 * Builds the same condition as deleteFriend but sends it through executeRequestSync with the
	 * caller's handler.
	 */
	public static void deleteFriendSync(Context context,String targetImucUid,String relationTye, GsonHttpResponseHandler handler) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setTargetImucUid(targetImucUid);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setRelationType(relationTye);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(DELETE_FRIEND);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject, handler);
	}

	/**
	 * isBlack is a string passed through unchanged, and the response is decoded as
	 * ContactsObjectV3.
	 */
	public static void setBlackList(Context context,int requestCode, String originArgument,String targetImucUid,String isBlack) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setTargetImucUid(targetImucUid);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setIsBlack(isBlack);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(SET_BLACK_LIST);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						ContactsObjectV3.class,false).setCallIM(true));
	}

	/**
	 * Decodes with the Type from ObjectArrayListToken, while cancelRelationship uses
	 * ObjectListToken. Neither call is wrapped.
	 */
	public static void checkRelationship(Context context,int requestCode, String originArgument,String masterShopId) {
		MasterRelationshipGet condition= new MasterRelationshipGet();
		condition.setMaster_shop_id(masterShopId);
		executeRequest(context, CHECK_RELATIONSHIP, condition,
				new GsonHttpResponseHandler(requestCode, originArgument,
						new ObjectArrayListToken().getType(),false));
	}

	public static void cancelRelationship(Context context,int requestCode, String originArgument,String masterShopId) {
		MasterRelationshipGet condition= new MasterRelationshipGet();
		condition.setMaster_shop_id(masterShopId);
		executeRequest(context, CANCEL_RELATIONSHIP, condition,
				new GsonHttpResponseHandler(requestCode, originArgument,
						new ObjectListToken().getType(),false));
	}

	/**
	 * Synchronous form of cancelRelationship: it posts directly to CANCEL_RELATIONSHIP with the
	 * caller's handler.
	 */
	public static void cancelRelationShipSync(Context context,String masterShopId, GsonHttpResponseHandler handler) {
		MasterRelationshipGet condition= new MasterRelationshipGet();
		condition.setMaster_shop_id(masterShopId);
		executeRequestSync(context, CANCEL_RELATIONSHIP, condition, handler);
	}

	/**
	 * Stores the remark and relationType alongside the target uid and the current IM uid, and
	 * decodes the response as ContactsObjectV3.
	 */
	public static void addFriendRemark(Context context,int requestCode, String originArgument,String targetImucUid,String remark,String relationType) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setTargetImucUid(targetImucUid);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setRemark(remark);
		condition.setRelationType(relationType);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(ADD_FRIEND_REMARK);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequest(context, TOURL_IM, tourlObject,
				new GsonHttpResponseHandler(requestCode, originArgument,
						ContactsObjectV3.class,false).setCallIM(true));
	}

	/**
	 * Builds the same condition as addFriendRemark, sent through executeRequestSync with the
	 * caller's handler.
	 */
	public static void addFriendRemarkSync(Context context,String targetImucUid,String remark,String relationType,GsonHttpResponseHandler handler) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setTargetImucUid(targetImucUid);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setRemark(remark);
		condition.setRelationType(relationType);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(ADD_FRIEND_REMARK);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject, handler);
	}

	/**
	 * submitId is always the current IM uid from EasemobHolder, and the submitId argument is
	 * stored through setType.
	 */
	public static void inviteUsersToGroupSync(Context context,String groupId,String submitId,List<String> imucIds,GsonHttpResponseHandler handler) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setImucIds(imucIds);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setType(submitId);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_INVITE_USERS_TO_GROUP_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}

	/**
	 * Stores the current IM uid as imucId, the submitId argument as submitId, and esmobId through
	 * setType.
	 */
	public static void inviteUserToGroupSync(Context context,String groupId,String submitId,String esmobId,GsonHttpResponseHandler handler) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setImucId(EasemobHolder.getInstance().getImucUid());
		condition.setSubmitId(submitId);
		condition.setType(esmobId);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_INVITE_USER_TO_GROUP_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}

	/**
	 * adminUid comes from the caller rather than from EasemobHolder, and imucUids is passed
	 * through unchanged.
	 */
	public static void delUsersFromGroupSync(Context context,String groupId,String adminUid,List<String> imucUids,GsonHttpResponseHandler handler) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setAdminUid(adminUid);
		condition.setImucUids(imucUids);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_DELETE_USER_FROM_GROUP_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}


	public static void updateUserMsgAlertSync(Context context, String groupId,String esmobId,boolean isShieldMSG, GsonHttpResponseHandler handler) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setImucUid(esmobId);
		// Boolean.toString turns the flag into the string "true" or "false". The esmobId argument
		// is stored as imucUid.
		condition.setAlertMessage(Boolean.toString(isShieldMSG));
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_UPDATE_USER_MSG_ALERT_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}

	/**
	 * This method and the next two share REQUEST_UPDATE_GROUP_ALERT_RELATIVE_URL. Each one sets a
	 * different attribute on a fresh ChatGroupAttrMap; this one sets only groupname.
	 */
	public static void updateGroupNameSync(Context context, String groupId,String newGroupName, GsonHttpResponseHandler handler) {
		ChatGroupAttrMap attr = new ChatGroupAttrMap();
		attr.setGroupname(newGroupName);
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setAttrMap(attr);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_UPDATE_GROUP_ALERT_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}

	/**
	 * Sets maxusers from fromUserCounts and allowinvites from isForbiInvite exactly as passed.
	 */
	public static void updateForbiInviteSync(Context context, String groupId,Integer fromUserCounts,boolean isForbiInvite,GsonHttpResponseHandler handler) {
		ChatGroupAttrMap attr = new ChatGroupAttrMap();
		attr.setMaxusers(fromUserCounts);
		attr.setAllowinvites(isForbiInvite);
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setAttrMap(attr);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_UPDATE_GROUP_ALERT_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}

	/**
	 * Stores the announcement text as the group description on the attribute map.
	 */
	public static void updateAnnouncementSync(Context context, String groupId,String announcement, GsonHttpResponseHandler handler) {
		ChatGroupAttrMap attr = new ChatGroupAttrMap();
		attr.setGroupDescription(announcement);
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setAttrMap(attr);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_UPDATE_GROUP_ALERT_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}

	/**
	 * Stores userId as ownerId and nickName as newName, with the current IM uid as submitter.
	 */
	public static void updateUserGroupNickSync(Context context,String userId,String groupId,String nickName, GsonHttpResponseHandler handler) {
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		condition.setOwnerId(userId);
		condition.setNewName(nickName);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_UPDATE_USER_NICK_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}

	/**
	 * Group QR link: urlType 2, channel "qrcode", ivid the current IM uid, qid the group id,
	 * isShortUrl "0". Unlike the other methods, groupId comes before originArgument in the
	 * parameter list.
	 */
	public static void getGroupQrcodeBaseUrl(Context context,int requestCode, String groupId,String originArgument) {
		ToNewUrlParam toNewUrl = new ToNewUrlParam();
		toNewUrl.setUrlType(2);
		toNewUrl.setChannelInfo("qrcode");
		toNewUrl.setIvid(EasemobHolder.getInstance().getImucUid());
		toNewUrl.setQid(groupId);
		toNewUrl.setIsShortUrl("0");
		executeRequest(context, REQUEST_GROUP_QORDE_BASE_URL, toNewUrl,
				new GsonHttpResponseHandler(requestCode, originArgument,
						String.class,false));
	}

	public static void getPersonalQrcodeBaseUrl(Context context,int requestCode, String originArgument,String qrcodeType,String qid,String phoneNum) {
		ToNewUrlParam toNewUrl = new ToNewUrlParam();
		toNewUrl.setUrlType(1);
		toNewUrl.setChannelInfo(qrcodeType);
		toNewUrl.setIvid(qid);
		// phone is set only when phoneNum is non-empty according to TextUtils.isEmpty.
		if(!TextUtils.isEmpty(phoneNum)){
			toNewUrl.setPhone(phoneNum);
		}
		// qrcodeType also serves as channelInfo and selects isShortUrl: "1" gives "1", and any
		// other value, null included, gives "0". For example, qrcodeType "1" with phoneNum ""
		// yields channel "1", short "1" and no phone.
		if("1".equals(qrcodeType)){
			toNewUrl.setIsShortUrl("1");
		}else{
			toNewUrl.setIsShortUrl("0");
		}
		executeRequest(context, REQUEST_GROUP_QORDE_BASE_URL, toNewUrl,
				new GsonHttpResponseHandler(requestCode, originArgument,
						String.class,false));
	}

	/**
	 * Sends the group id with the current IM uid as submitter to the quit path.
	 */
	public static void quitGroupChatSync(Context context, String groupId,GsonHttpResponseHandler handler){
		ChatGroupParam condition= new ChatGroupParam();
		condition.setGroupId(groupId);
		condition.setSubmitId(EasemobHolder.getInstance().getImucUid());
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_QUIT_GROUP_CHAT_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM, tourlObject,handler);
	}

	/**
	 * Sends a ChatGroupAttrMap itself as the data rather than a ChatGroupParam. The imucId
	 * argument goes into topicId, and the current user's shop_id goes into requestUserShopId.
	 */
	public static void businessTrainJoinGroupSync(Context context,String imucId,int groupType,GsonHttpResponseHandler handler){
		ChatGroupAttrMap condition= new ChatGroupAttrMap();
		condition.setTopicId(imucId);
		condition.setRequestUserShopId(GlobalHolder.getHolder().getUser().shop_id);
		condition.setGroupType(groupType);
		TourlIM tourlObject = new TourlIM();
		tourlObject.setTourl(REQUEST_JOIN_GROUP_CHAT_RELATIVE_URL);
		tourlObject.setData((new Gson()).toJson(condition));
		executeRequestSync(context, TOURL_IM,tourlObject,handler);
	}
}
