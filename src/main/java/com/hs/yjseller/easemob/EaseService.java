/*
 * Sends chat messages through the Easemob SDK and tracks their delivery state in local storage.
 * Each send has two steps. A builder creates a text EMMessage whose body comes from an EaseUtils
 * generator, and saves a matching EaseMessageObject record. A send method then dispatches the
 * message. It goes directly through EMChatManager, or through the line-queue or transfer REST
 * calls when the conversation is in one of those states. Images are compressed and uploaded, and
 * voice files are uploaded, before they are sent; refreshUI picks up each result by task id.
 * sendSuccess and sendError update the stored record and the conversation list, then notify every
 * registered SendHandler. A single static event listener is shared by all service instances.
 */
package com.hs.yjseller.easemob;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.Spannable;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseService;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.database.operation.ChatGroupUserRelationOperation;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.database.operation.CustomerServiceOperation;
import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.easemob.task.CompressImageTask;
import com.hs.yjseller.entities.CMDGroupMessageObj;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.CusServiceLineQueue;
import com.hs.yjseller.entities.EaseMessageImage;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.SmileUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs as a long-lived service. Activities reach it through SenderBinder and call the builder and
 * send methods directly.
 */
public class EaseService extends BaseService {

	ContactsOperation contactsOperation;
	RefreshMessageOperation refreshMessageOperation;
	EaseMessageOperation easeMessageOperation;
	CustomerServiceOperation customerServiceOperation;
	ChatGroupOperation chatGroupOperation;
	private ChatGroupUserRelationOperation chatGroupUserRelationOperation;

	/**
	 * Creates the database helpers and the Gson instance once per service instance, so every send
	 * path reuses them.
	 */
	public EaseService() {
		contactsOperation = new ContactsOperation();
		refreshMessageOperation = new RefreshMessageOperation();
		easeMessageOperation = new EaseMessageOperation();
		customerServiceOperation = new CustomerServiceOperation();
		chatGroupOperation = new ChatGroupOperation();
		chatGroupUserRelationOperation = new ChatGroupUserRelationOperation();
		gson = new Gson();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind returns a new binder, but every binder hands back this same service instance.
		return new SenderBinder();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		L.v("EaseService ==================> 销毁");
		unRegisterEventListener();
		restoreEaseMsgStatusBySending();

		// Starts a new instance of this service as soon as the current one is destroyed.
		startService(new Intent(EaseService.this, EaseService.class));
	}

	@Override
	public void initUI() {
		// Resets leftover sending records before listening again. Unregistering first drops any
		// listener left in the static field, so the one registered next belongs to this instance.
		restoreEaseMsgStatusBySending();
		unRegisterEventListener();
		registerEventListener();
	}

	/**
	 * 初始化上次异常时，处于发送状态的消息
	 */
	private void restoreEaseMsgStatusBySending() {
		// Runs on its own thread so the database restore does not block service start-up.
		new Thread(new EaseServiceRestoreSendingTask(this)).start();
	}

	/**
	 * 注册事件监听
	 */
	private synchronized void registerEventListener() {
		// Uses double-checked locking on the static volatile field, so at most one listener is
		// created even when several instances race. If the SDK rejects the registration, the
		// service stops itself.
		if (receiverEMEventListener == null) {
			synchronized (EaseServiceEventListener.class) {
				if (receiverEMEventListener == null) {
					receiverEMEventListener = new EaseServiceEventListener(this);

					try {
						EMChatManager.getInstance().registerEventListener(receiverEMEventListener);
					} catch (Exception e) {
						e.printStackTrace();
						stopSelf();
					}
				}
			}
		}
	}

	private synchronized void unRegisterEventListener() {
		// Errors from the SDK are only logged, and the field is cleared anyway, so the next
		// register call always builds a fresh listener.
		if (receiverEMEventListener != null) {
			try {
				EMChatManager.getInstance().unregisterEventListener(receiverEMEventListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			receiverEMEventListener = null;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		L.v("easeService onStartCommand=======>  " + Easemob.getInstance().isLogined() + "   " + EasemobHolder.getInstance().getImucUid());
		try {
			// Called on every start command; any SDK exception is logged and the start still
			// succeeds.
			EMChat.getInstance().setAppInited();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// START_STICKY asks Android to recreate the service after the process is killed.
		return START_STICKY;
	}

	/**
	 * These ids tag asynchronous results so refreshUI can tell them apart. They must match the ids
	 * passed to CompressImageTask and to the EasemobRestUsage upload calls.
	 */
	private final int COMPRESS_IMAGE_TASK_ID = 1001;
	private final int UPLOAD_IMAGE_TASK_ID = 1002;
	private final int UPLOAD_VOICE_TASK_ID = 1003;
	@Override
	public void refreshUI(int what, MSG msg) {
		super.refreshUI(what, msg);
		EaseMessageObject targetObj;
		EaseMessageObject obj;
		switch (what) {
		case COMPRESS_IMAGE_TASK_ID:
			obj = (EaseMessageObject) msg.getObj();
			if (msg.getIsSuccess()) {
				// The task can report success and still leave image_uri empty; that case is
				// treated as a compression failure too.
				if (Util.isEmpty(obj.getImage_uri())) {// 进行压缩失败
					sendError(obj);
				} else {// 开始上传压缩好的图片
					requestUploadImg(obj);
				}
			} else {// 进行压缩失败
				sendError(obj);
			}
			break;
		case UPLOAD_IMAGE_TASK_ID:
			targetObj = (EaseMessageObject) msg.getTargetObj();
			if (targetObj != null) {
				if (msg.getIsSuccess()) {
					EaseMessageImage image = (EaseMessageImage) msg.getObj();
					if (image != null) {
						L.v("上传图片成功=====================>  " + image.getSmallImageUrl() + " \n " + image.getFileUrl());
						// The URLs are stored before any sending, so the EMMessage built next and
						// any later resend use the uploaded addresses.
						targetObj.setImage_url(image.getFileUrl());
						targetObj.setImage_thumb_url(image.getSmallImageUrl());
						easeMessageOperation.addOrUpdateObj(targetObj);
						if (targetObj.isIMShareType()) {// 如果是IM分享 此时上传完图片应当发送文本
							// A share that carries an image goes out as a share text message
							// rebuilt with the new image URL, not as an image message.
							sendTextService(getIMShareForwardEaseMessageObjectAgain(targetObj.getRefreshMessageObject(), targetObj));
						}else {
							sendImageService(targetObj);
						}
					} else {// 上传图片失败
						sendError(targetObj);
					}
				} else {// 上传图片失败
					sendError(targetObj);
				}
			}
			break;
		case UPLOAD_VOICE_TASK_ID:// 上传语音文件
			targetObj = (EaseMessageObject) msg.getTargetObj();
			if (targetObj != null) {
				if (msg.getIsSuccess()) {
					EaseMessageImage voice = (EaseMessageImage) msg.getObj();
					if (voice != null) {
						L.v("上传语音成功=====================>  " + voice.getFileUrl());
						targetObj.setVoice_url(voice.getFileUrl());
						easeMessageOperation.addOrUpdateObj(targetObj);
						sendVoiceService(targetObj);
					} else {// 上传语音失败
						sendError(targetObj);
					}
				} else {// 上传语音失败
					sendError(targetObj);
				}
			}
			break;
		}

	}

	/**
	 * Static so that every service instance sees the same listener; volatile so the double-checked
	 * locking above reads a fully built object.
	 */
	private static volatile EaseServiceEventListener receiverEMEventListener = null;
	Gson gson;

	// ======================IM发送消息如果加入回调机制==开始===========================//
	private volatile static List<SendHandler> sendHandlerList = new ArrayList<SendHandler>();

	/**
	 * 注册发送消息时的handler
	 * 
	 * @param handler
	 */
	public static void registerIMHandler(SendHandler handler) {
		// Null handlers and duplicates are ignored, so each handler is notified at most once per
		// result.
		if (handler != null && !sendHandlerList.contains(handler)) {
			sendHandlerList.add(handler);
		}
	}

	/**
	 * 解除发送消息时的handler
	 * 
	 * @param handler
	 */
	public static void unRegisterIMHandler(SendHandler handler) {
		if (handler != null && sendHandlerList.contains(handler)) {
			sendHandlerList.remove(handler);
		}
	}

	/**
	 * 收到消息时回调
	 * 
	 * @param refreshMessageObject
	 * @param easeMessageObject
	 * @param isGroup
	 */
	final void newMsgCallback(RefreshMessageObject refreshMessageObject, EaseMessageObject easeMessageObject, boolean isGroup) {
		// This and the next three dispatchers each forward one kind of event to every entry of
		// NewMsgCallback.callbacks, and do nothing when that list is null or empty.
		if (NewMsgCallback.callbacks != null && NewMsgCallback.callbacks.size() > 0) {
			for (NewMsgCallback callback : NewMsgCallback.callbacks) {
				callback.newMsg(refreshMessageObject, easeMessageObject, isGroup);
			}
		}
	}

	/**
	 * 收到cmd消息时回调
	 * @param refreshMessageObject
	 * @param easeMessageObject
	 * @param isGroup
	 */
	final void newCMDMsgCallback(RefreshMessageObject refreshMessageObject, EaseMessageObject easeMessageObject, boolean isGroup) {
		// Forwards a command message with the same arguments that newMsgCallback receives.
		if (NewMsgCallback.callbacks != null && NewMsgCallback.callbacks.size() > 0) {
			for (NewMsgCallback callback : NewMsgCallback.callbacks) {
				callback.cmdMsg(refreshMessageObject, easeMessageObject, isGroup);
			}
		}
	}

	/**
	 * 收到cmd消息时应跳转面对面结果页
	 * @param messageObj
	 */
	final void newCMDFaceToFaceMsgCallback(CMDGroupMessageObj messageObj) {
		// Only the parsed command object is passed on, with no conversation or message record.
		if (NewMsgCallback.callbacks != null && NewMsgCallback.callbacks.size() > 0) {
			for (NewMsgCallback callback : NewMsgCallback.callbacks) {
				callback.cmdFaceToFaceMsg(messageObj);
			}
		}
	}

	/**
	 * 收到cmd消息时应跳转添加好友
	 * @param messageObj
	 */
	final void newCMDNewFriendCallback(CMDGroupMessageObj messageObj) {
		// Same fan-out as above, but it calls cmdNewFriendMsg on each callback.
		if (NewMsgCallback.callbacks != null && NewMsgCallback.callbacks.size() > 0) {
			for (NewMsgCallback callback : NewMsgCallback.callbacks) {
				callback.cmdNewFriendMsg(messageObj);
			}
		}
	}

	/**
	 * 发送失败或成功时，处理存储状态与最新消息内容
	 * @param object
	 */
	private void handlerSuccessOrError(EaseMessageObject object) {
		// Saves the record first, then updates the conversation-list row that shows the latest
		// message. For group chats, the group row is created if missing. The key is supplierImucId
		// when set, otherwise user_id. Example: supplierImucId empty, user_id "u1", no row for
		// "u1": the refresh object is written with the tip text and the record's timestamp.
		if (object != null) {
			easeMessageOperation.addOrUpdateObj(object);
			// Stays empty unless the group branch or the record's own tip text fills it, so an
			// existing row can be overwritten with an empty last message.
			String message = "";

			RefreshMessageObject refreshMessageObject = object.getRefreshMessageObject();
			if (refreshMessageObject != null && refreshMessageObject.isGroupType()) {
				refreshMessageObject.setTimestamp(object.getTimestamp());
				if (!refreshMessageOperation.isExitsByUserId(refreshMessageObject.getUser_id())) {
					refreshMessageObject.setMessage(object.getTipMessageByType());
					refreshMessageOperation.addOrUpdateObj(refreshMessageObject);
				}
				message = refreshMessageObject.getMessage();
			}

			String userId;
			if (Util.isEmpty(object.getSupplierImucId())) {
				userId = object.getUser_id();
			} else {
				userId = object.getSupplierImucId();
			}
			if (!Util.isEmpty(object.getTipMessageByType())) {
				// A tip text from the record takes precedence over the group row's stored message.
				message = object.getTipMessageByType();
			}

			if (!Util.isEmpty(userId)) {
				// An existing row only has its last message and time updated; a new row is only
				// written when a refresh object is available.
				if (refreshMessageOperation.getCountByImucId(userId) > 0) {
					refreshMessageOperation.updateLastMessageByUserId(userId, message, object.getTimestamp());
				} else if (refreshMessageObject != null) {
					refreshMessageObject.setMessage(message);
					refreshMessageObject.setTimestamp(object.getTimestamp());
					// Rows of type "11" are written through updateObjByType instead of the generic
					// add-or-update.
					if (refreshMessageObject.getType().equals("11")) {
						refreshMessageOperation.updateObjByType(refreshMessageObject,"11");
					} else {
						refreshMessageOperation.addOrUpdateObj(refreshMessageObject);
					}
				}
			}
		}
	}

	/**
	 * 发送成功后修改状态与消息列表的显示
	 * @param object
	 */
	final void sendSuccess(EaseMessageObject object) {
		if (object != null) {
			// Status "2" is stored on success and "4" on failure (below). Handlers run only after
			// the record and conversation row are saved, so they can reload from the database.
			object.setStatus("2");
			handlerSuccessOrError(object);

			for (SendHandler handler : sendHandlerList) {
				handler.onSuccess(object);
			}
		}
	}

	/**
	 * 发送失败后修改状态与消息列表的显示
	 * @param object
	 */
	final void sendError(EaseMessageObject object) {
		if (object != null) {
			object.setStatus("4");
			handlerSuccessOrError(object);

			for (SendHandler handler : sendHandlerList) {
				handler.onFailure(object);
			}
		}
	}

	/**
	 * 保存EM消息
	 * @param target
	 * @param message
	 */
	private void addEaseMessage(String target, EMMessage message) {
		// Group messages are added to the conversation looked up by group type; all others go to
		// the default conversation for the target. If the lookup throws, the message is simply not
		// stored locally.
		EMConversation conversation = null;
		try {
			if (message.getChatType() != null && message.getChatType() == EMMessage.ChatType.GroupChat) {
				conversation = EMChatManager.getInstance().getConversationByType(target, EMConversationType.GroupChat);
			} else {
				conversation = EMChatManager.getInstance().getConversation(target);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (conversation != null) {
			conversation.addMessage(message);
		}
	}

	/**
	 * 获取EM消息
	 * @param userId
	 * @param message
	 * @param refreshMessageObject
	 * @param needSaveMsg
	 * @return
	 */
	private EMMessage getEMMessage(String userId, String message, RefreshMessageObject refreshMessageObject, boolean needSaveMsg) {
		// Every message built here is a TXT message, even for images and voice; the payload is the
		// generated string. Passing needSaveMsg=false, as the resend builders do, keeps a second
		// copy out of the local conversation.
		EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
		if (refreshMessageObject != null && refreshMessageObject.isGroupType()) {
			// Group chat type is set only when a group refresh object is given; otherwise the SDK
			// default chat type applies.
			emMessage.setChatType(EMMessage.ChatType.GroupChat);
		}
		TextMessageBody txtBody = new TextMessageBody(message);
		emMessage.addBody(txtBody);
		emMessage.setReceipt(userId);
		if (needSaveMsg) {
			addEaseMessage(userId, emMessage);
		}
		return emMessage;
	}

	/**
	 * 获取订单Part EaseMessageOject
	 * @param refreshMessageObject
	 * @param orderInfo
	 * @param isForward
	 * @param isNotifyCallBack
	 * @return
	 */
	private EaseMessageObject getOrderInfoEaseMessageObject(RefreshMessageObject refreshMessageObject, OrderInfo orderInfo, boolean isForward, boolean isNotifyCallBack) {
		// Returns null unless a refresh object with a user id and an order are given. The order
		// becomes a key=value string joined by "&", which is both embedded in the message and
		// stored as the record's params.
		EaseMessageObject obj = null;
		if (refreshMessageObject != null && orderInfo != null && !Util.isEmpty(refreshMessageObject.getUser_id())) {
			String fromUserId = VkerApplication.getInstance().getChatFromUserNickName(refreshMessageObject.getImucIdOrCusServiceImucId());
			String relation = RefreshMessageObject.getSendRelation(refreshMessageObject.getRelation());

			String goodsIndexImage = null;
			String shopId = orderInfo.getShop_id();
			String wpOrderNo = orderInfo.getWp_order_no();
			String wpAid = orderInfo.getWp_aid();
			String orderNo = orderInfo.getOrder_no();
			String orderStatus = orderInfo.getOrderStatusTxt();
			String orderGoodsCount = null;
			String price = orderInfo.getTotalDisplayTxt();
			String freight = orderInfo.getOrder_freight_balance();
			// The first detail supplies the image and quantities are summed. Example: two details
			// with quantities 2 and 3 give orderGoodsCount "5" and the first detail's image. With
			// no details, count and image stay null.
			if (orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size() != 0) {
				int skuQuantity = 0;
				for (OrderDetail orderDetail : orderInfo.getOrder_details()) {
					if (goodsIndexImage == null) {
						goodsIndexImage = orderDetail.getGoods_index_image();
					}
					skuQuantity += orderDetail.getSkuQuantityInt();
				}
				orderGoodsCount = String.valueOf(skuQuantity);
			}

			StringBuffer orderInfoStr = new StringBuffer();
			try {
				// Only the image URL is URL-encoded, because the other values go into the string
				// as they are. If encoding throws, the image becomes null, which the appends below
				// write as the text "null".
				goodsIndexImage = URLEncoder.encode(goodsIndexImage, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				goodsIndexImage = null;
			}
			orderInfoStr.append("imgUrl=" + goodsIndexImage).append("&orderNo=" + orderNo).append("&orderStatus=" + orderStatus).append("&orderGoodsCount=" + orderGoodsCount).append
					("&price=" + price).append("&freight=" + freight).
					append("&orderSellerShopId=" + shopId).append("&wpOrderNo=" + wpOrderNo).append("&wpAid=" + wpAid);
			String message = EaseUtils.generateOrderInfoMessage(orderInfoStr.toString(), fromUserId, relation);

			L.v("发送的订单消息=======================>" + message);

			// Orders go to getImucIdOrCusServiceImucId, so a customer-service conversation
			// receives them at the service id rather than at the plain user id.
			EMMessage emMessage = getEMMessage(refreshMessageObject.getImucIdOrCusServiceImucId(), message, refreshMessageObject, true);
			obj = EaseUtils.saveOrderInfoEaseMessage("2", refreshMessageObject.getImucIdOrCusServiceImucId(), EasemobHolder.getInstance().getImucUid(), fromUserId, emMessage.getMsgId(), orderInfoStr.toString(), "1", relation, emMessage.getMsgTime(), isNotifyCallBack);
			obj.setForward(isForward);
			obj.setEmMessage(emMessage);
			obj.setRefreshMessageObject(refreshMessageObject);
		}
		return obj;
	}

	/**
	 * 订单消息
	 * @param refreshMessageObject
	 * @param orderInfo
	 * @return
	 */
	public EaseMessageObject getOrderInfoEaseMessageObject(RefreshMessageObject refreshMessageObject, OrderInfo orderInfo) {
		return getOrderInfoEaseMessageObject(refreshMessageObject, orderInfo, false, true);
	}

	/**
	 * 消息订单消息重发
	 * @param obj
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getOrderInfoEaseMessageObjectAgain(EaseMessageObject obj, RefreshMessageObject refreshMessageObject) {
		// Rebuilds the message from the stored params instead of the order, so a resend needs no
		// OrderInfo. refreshMessageObject must be non-null because its relation and recipient are
		// read.
		String userId = VkerApplication.getInstance().getChatFromUserNickName(obj.getUser_id());
		String relation = RefreshMessageObject.getSendRelation(refreshMessageObject.getRelation());
		String message = EaseUtils.generateOrderInfoMessage(obj.getParams(), userId, relation);
		L.v("重新发送的订单消息=======================>" + message);
		EMMessage emMessage = getEMMessage(refreshMessageObject.getImucIdOrCusServiceImucId(), message, refreshMessageObject, false);
		obj.setEmMessage(emMessage);
		obj.setRefreshMessageObject(refreshMessageObject);
		return obj;
	}

	/**
	 * 获取名片消息对象
	 * @param refreshMessageObject
	 * @param contactsObject
	 * @param isForward
	 * @param isNotifyCallBack
	 * @return
	 */
	private EaseMessageObject getPersonalCardEaseMessageObject(RefreshMessageObject refreshMessageObject, ContactsObjectV3 contactsObject, boolean isForward, boolean isNotifyCallBack) {
		EaseMessageObject obj = null;
		// Unlike orders, cards are addressed and saved under the conversation's plain user id.
		if (refreshMessageObject != null && contactsObject != null && !Util.isEmpty(refreshMessageObject.getUser_id())) {
			String fromUserId = VkerApplication.getInstance().getChatFromUserNickName(refreshMessageObject.getUser_id());
			String relation = RefreshMessageObject.getSendRelation(refreshMessageObject.getRelation());
			String message = EaseUtils.generatePersonalCardMessage(contactsObject.getAvatar(), contactsObject.getName(), contactsObject.getShopId(),contactsObject.getShopKey(),
					contactsObject.getImucUid(), fromUserId, relation);
			L.v("发送的名片消息=======================>" + message);
			EMMessage emMessage = getEMMessage(refreshMessageObject.getUser_id(), message, refreshMessageObject, true);
			obj = EaseUtils.savePersonalCardEaseMessage("2", refreshMessageObject.getUser_id(), EasemobHolder.getInstance().getImucUid(), fromUserId, emMessage.getMsgId(), contactsObject.getAvatar(), contactsObject.getName(), contactsObject
					.getShopId(),contactsObject.getShopKey(), contactsObject.getImucUid(), "1", relation, emMessage.getMsgTime(), isNotifyCallBack);
			obj.setForward(isForward);
			obj.setEmMessage(emMessage);
			obj.setRefreshMessageObject(refreshMessageObject);
		}
		return obj;
	}

	/**
	 * 获取名片消息对象
	 * @param refreshMessageObject
	 * @param contactsObject
	 * @return
	 */
	public EaseMessageObject getPersonalCardEaseMessageObject(RefreshMessageObject refreshMessageObject, ContactsObjectV3 contactsObject) {
		return getPersonalCardEaseMessageObject(refreshMessageObject, contactsObject, false, true);
	}

	/**
	 * 名片重发消息
	 * @param obj
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getPersonalCardEaseMessageObjectAgain(EaseMessageObject obj, RefreshMessageObject refreshMessageObject) {
		// All card fields come from the stored record, so the contact object is not needed again.
		String userId = VkerApplication.getInstance().getChatFromUserNickName(obj.getUser_id());
		String relation = RefreshMessageObject.getSendRelation(refreshMessageObject.getRelation());
		String message = EaseUtils.generatePersonalCardMessage(obj.getPersonalHeaderImg(), obj.getPersonalNickName(), obj.getPersonalShopId(),obj.getPersonalShopKey(), obj.getPersonalImucId(),
				userId, relation);
		L.v("重新发送的名片消息=======================>" + message);
		EMMessage emMessage = getEMMessage(obj.getUser_id(), message, refreshMessageObject, false);
		obj.setEmMessage(emMessage);
		obj.setRefreshMessageObject(refreshMessageObject);
		return obj;
	}

	/**
	 * IM分享消息重发
	 * @param refreshMessageObject
	 * @param obj
	 * @return
	 */
	public EaseMessageObject getIMShareForwardEaseMessageObjectAgain(RefreshMessageObject refreshMessageObject, EaseMessageObject obj) {
		// Uses the relation stored on the record, not the one derived from the refresh object, and
		// rebuilds with the record's current image_url, which refreshUI updates after an upload.
		String userId = VkerApplication.getInstance().getChatFromUserNickName(obj.getUser_id());
		String message = EaseUtils.generateIMShareMessage(obj.getShareType(), obj.getTitle(), obj.getContent(), obj.getImage_url(), obj.getLink_url(), obj.getGid(), userId, obj.getRelation());
		L.v("sendTextAgain 重新发送的商品消息 =======================>" + message);
		EMMessage emMessage = getEMMessage(obj.getUser_id(), message, refreshMessageObject, false);
		obj.setEmMessage(emMessage);
		obj.setRefreshMessageObject(refreshMessageObject);
		return obj;
	}

	/**
	 * 获取IM转发分享消息
	 * @param refreshMessageObject
	 * @param forwardEasemessageObject
	 * @return
	 */
	public EaseMessageObject getIMShareForwardEaseMessageObject(RefreshMessageObject refreshMessageObject, EaseMessageObject forwardEasemessageObject) {
		// Same builder as the plain share, with isForward set to true.
		return getIMShareEaseMessageObject(refreshMessageObject, forwardEasemessageObject, true, true);
	}

	/**
	 * 获取IM分享消息
	 * @param refreshMessageObject
	 * @param forward
	 * @return
	 */
	public EaseMessageObject getIMShareEaseMessageObject(RefreshMessageObject refreshMessageObject, EaseMessageObject forward) {
		return getIMShareEaseMessageObject(refreshMessageObject, forward, false, true);
	}

	/**
	 * 获取IM分享消息
	 * 
	 * @param refreshMessageObject
	 * @param forward
	 * @param isForward
	 * @param isNotifyCallBack
	 * @return
	 */
	private EaseMessageObject getIMShareEaseMessageObject(RefreshMessageObject refreshMessageObject, EaseMessageObject forward, boolean isForward, boolean isNotifyCallBack) {
		EaseMessageObject obj = null;
		// Returns null unless a conversation with a user id and a source message are given. Both
		// the local image_uri and the remote image_url of the source are saved, so a share with
		// only a local image can be uploaded later.
		if (refreshMessageObject != null && forward != null && !Util.isEmpty(refreshMessageObject.getUser_id())) {
			String fromUserId = VkerApplication.getInstance().getChatFromUserNickName(refreshMessageObject.getUser_id());
			String relation = RefreshMessageObject.getSendRelation(refreshMessageObject.getRelation());
			String message = EaseUtils.generateIMShareMessage(forward.getShareType(), forward.getTitle(), forward.getContent(), forward.getImage_url(), forward.getLink_url(), forward.getGid(), fromUserId, relation);
			L.v("发送的IM分享消息 =======================>" + message);
			EMMessage emMessage = getEMMessage(refreshMessageObject.getUser_id(), message, refreshMessageObject, true);
			obj = EaseUtils.saveIMShareEaseMessage("2", refreshMessageObject.getUser_id(), EasemobHolder.getInstance().getImucUid(), fromUserId, emMessage.getMsgId(), forward
					.getShareType(), forward.getTitle(), forward.getContent(), forward.getImage_uri(), forward.getImage_url(), forward.getLink_url(), forward.getGid(), "1", relation, emMessage.getMsgTime(), isNotifyCallBack);
			obj.setForward(isForward);
			obj.setEmMessage(emMessage);
			obj.setRefreshMessageObject(refreshMessageObject);
		}
		return obj;
	}

	/**
	 * 获取表情消息根据userId
	 * @param imucUid
	 * @param expressionFilterId
	 * @param isForward
	 * @param isNotifyCallBack
	 * @param relation
	 * @param refreshMessageObject
	 * @return
	 */
	private EaseMessageObject getLocalExpressionEaseMessageObject(String imucUid, String expressionFilterId, boolean isForward, boolean isNotifyCallBack, String relation, RefreshMessageObject
			refreshMessageObject) {
		EaseMessageObject obj = null;
		// Both the recipient and the expression id must be non-empty, otherwise null is returned.
		// The relation is passed through unchanged rather than derived.
		if (!Util.isEmpty(imucUid) && !Util.isEmpty(expressionFilterId)) {
			String fromUserId = VkerApplication.getInstance().getChatFromUserNickName(imucUid);
			String message = EaseUtils.generateLocalExpressionMessage(expressionFilterId, fromUserId, relation);
			L.v("发送的表情消息=======================>" + message);
			EMMessage emMessage = getEMMessage(imucUid, message, refreshMessageObject, true);
			obj = EaseUtils.saveLocalExpressionMessage("2", imucUid, EasemobHolder.getInstance().getImucUid(), fromUserId, emMessage.getMsgId(), expressionFilterId,
					"1", relation, emMessage.getMsgTime(), isNotifyCallBack);
			obj.setForward(isForward);
			obj.setEmMessage(emMessage);
			obj.setRefreshMessageObject(refreshMessageObject);
		}
		return obj;
	}

	/**
	 * 获取表情消息根据userId
	 * @param imucUid
	 * @param expressionFilterId
	 * @param relation
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getLocalExpressionEaseMessageObject(String imucUid, String expressionFilterId, String relation, RefreshMessageObject refreshMessageObject) {
		return getLocalExpressionEaseMessageObject(imucUid, expressionFilterId, false, true, relation, refreshMessageObject);
	}

	/**
	 * 表情消息重发
	 * @param obj
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getLocalExpressionEaseMessageObjectAgain(EaseMessageObject obj, RefreshMessageObject refreshMessageObject) {
		String userId = VkerApplication.getInstance().getChatFromUserNickName(obj.getUser_id());
		// Passes the record's image_uri where the first send passed the expression filter id.
		String message = EaseUtils.generateLocalExpressionMessage(obj.getImage_uri(), userId, obj.getRelation());
		L.v("发送的表情消息=======================>" + message);
		EMMessage emMessage = getEMMessage(obj.getUser_id(), message, refreshMessageObject, false);
		obj.setEmMessage(emMessage);
		obj.setRefreshMessageObject(refreshMessageObject);
		return obj;
	}

	/**
	 * 获取文本消息 根据userId
	 * @param imucUid
	 * @param message
	 * @param isForward
	 * @param isNotifyCallBack
	 * @param relation
	 * @param refreshMessageObject
	 * @return
	 */
	final EaseMessageObject getTxtEaseMessageObject(String imucUid, String message, boolean isForward, boolean isNotifyCallBack, String relation, RefreshMessageObject refreshMessageObject) {
		EaseMessageObject obj = null;
		// The raw text is saved with insertTxtMessage while the wrapped string goes into the
		// EMMessage, so a resend can wrap the stored text again.
		if (!Util.isEmpty(imucUid) && !Util.isEmpty(message)) {
			String fromUserId = VkerApplication.getInstance().getChatFromUserNickName(imucUid);
			String messageStr = EaseUtils.generateTxtMessage(message, fromUserId, relation);
			L.v("发送的文本消息=======================>" + messageStr);
			EMMessage emMessage = getEMMessage(imucUid, messageStr, refreshMessageObject, true);
			obj = EaseUtils.insertTxtMessage("2", imucUid, EasemobHolder.getInstance().getImucUid(), fromUserId, emMessage.getMsgId(), message, emMessage.getMsgTime(),
					isNotifyCallBack, relation);
			obj.setForward(isForward);
			obj.setEmMessage(emMessage);
			obj.setRefreshMessageObject(refreshMessageObject);
		}
		return obj;
	}

	/**
	 * 转发文本消息
	 * @param imucUid
	 * @param txt
	 * @param relation
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getTxtForwardEaseMessageObject(String imucUid, String txt, String relation, RefreshMessageObject refreshMessageObject) {
		return getTxtEaseMessageObject(imucUid, txt, true, true, relation, refreshMessageObject);
	}

	/**
	 * 文本消息重发
	 * @param obj
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getTxtEaseMessageObjectAgain(EaseMessageObject obj, RefreshMessageObject refreshMessageObject) {
		String userId = VkerApplication.getInstance().getChatFromUserNickName(obj.getUser_id());
		String message = EaseUtils.generateTxtMessage(obj.getTxt(), userId, obj.getRelation());
		L.v("sendTextAgain 重新发送的文本消息=======================>" + message);
		// The only resend that tolerates a null refresh object; it then falls back to the record's
		// user id as recipient.
		EMMessage emMessage = getEMMessage(refreshMessageObject != null ? refreshMessageObject.getImucIdOrCusServiceImucId() : obj.getUser_id(), message, refreshMessageObject, false);
		obj.setEmMessage(emMessage);
		obj.setRefreshMessageObject(refreshMessageObject);
		return obj;
	}

	/**
	 * 获取文本消息 根据userId
	 * @param imucUid
	 * @param message
	 * @param relation
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getTxtEaseMessageObject(String imucUid, String message, String relation, RefreshMessageObject refreshMessageObject) {
		return getTxtEaseMessageObject(imucUid, message, false, true, relation, refreshMessageObject);
	}

	/**
	 * 发送文本消息出去
	 * @param personalMessageObject
	 * @param cusServiceLineUpId
	 * @return
	 */
	public boolean sendTextTransferService(EaseMessageObject personalMessageObject, String cusServiceLineUpId) {
		boolean isExcuteSuccess = false;
		// Returns true once the REST request is issued, not when the message is delivered. The
		// cast works because every EMMessage built here has a TextMessageBody.
		if (personalMessageObject != null && personalMessageObject.getEmMessage() != null && !Util.isEmpty(cusServiceLineUpId)) {
			EasemobRestUsage.getTransferStatus(this, cusServiceLineUpId, ((TextMessageBody) personalMessageObject.getEmMessage().getBody()).getMessage(), new EaseServiceTransferStatusCallback(this,
					personalMessageObject, CusServiceLineQueue.class));
			isExcuteSuccess = true;
		}
		return isExcuteSuccess;
	}

	/**
	 * 发送文本消息出去
	 * @param easeMessageObject
	 * @param cusServiceLineUpId
	 * @return
	 */
	public boolean sendTextLineUpService(EaseMessageObject easeMessageObject, String cusServiceLineUpId) {
		boolean isExcuteSuccess = false;
		// Sends the text through the line-queue status call; EaseServiceLineQueueStatusCallback
		// receives the record for the response.
		if (easeMessageObject != null && easeMessageObject.getEmMessage() != null && !Util.isEmpty(cusServiceLineUpId)) {
			EasemobRestUsage.getLineQueueStatus(this, cusServiceLineUpId, ((TextMessageBody) easeMessageObject.getEmMessage().getBody()).getMessage(), new EaseServiceLineQueueStatusCallback
					(this, easeMessageObject, CusServiceLineQueue.class));
			isExcuteSuccess = true;
		}
		return isExcuteSuccess;
	}

	public boolean sendAtAllText(final String message, RefreshMessageObject refreshMessageObject) {
		boolean isExecuteSuccess = false;
		// Returns false for empty text, a missing conversation, or when no mention span is
		// produced for the placeholder user "-all_at". Otherwise the span text and a line break
		// are put in front of the message.
		if (!Util.isEmpty(message) && refreshMessageObject != null) {
			ChatGroupUser chatGroupUser = new ChatGroupUser();
			chatGroupUser.setImucUid("-all_at");
			Spannable spannable = SmileUtils.getAtObj(chatGroupUser);
			if (spannable != null) {
				StringBuffer sbuffer = new StringBuffer();
				sbuffer.append(spannable.toString()).append("\n" + message);
				isExecuteSuccess = sendTextService(getTxtForwardEaseMessageObject(refreshMessageObject.getUser_id(), sbuffer.toString(), refreshMessageObject.getRelation(),
						refreshMessageObject));
			}
		}
		return isExecuteSuccess;
	}

	/**
	 * 发送EMMessage消息出去
	 * @param easeMessageObject
	 * @return
	 */
	public boolean sendTextService(EaseMessageObject easeMessageObject) {
		return sendTextService(easeMessageObject, true);
	}

	/**
	 * 发送EMMessage消息出去
	 * @param easeMessageObject
	 * @param isNotifyCallBack
	 * @return
	 */
	final boolean sendTextService(EaseMessageObject easeMessageObject, boolean isNotifyCallBack) {
		boolean isExcuteSuccess = false;
		if (easeMessageObject != null && easeMessageObject.getEmMessage() != null) {
			RefreshMessageObject refreshMessageObject = easeMessageObject.getRefreshMessageObject();
			if (refreshMessageObject != null) {
				// The line-queue check comes before the transfer check, so a conversation flagged
				// as both goes through the line-queue call. Either way the return value only says
				// the message was dispatched.
				if (refreshMessageObject.isLineQueueing()) {
					sendTextLineUpService(easeMessageObject, refreshMessageObject.getLineQueueId());
					isExcuteSuccess = true;
					return isExcuteSuccess;
				} else if (refreshMessageObject.isTransfering()) {
					sendTextTransferService(easeMessageObject, refreshMessageObject.getCustomerTransferId());
					isExcuteSuccess = true;
					return isExcuteSuccess;
				}
			}
			sendEMMessage(easeMessageObject, isNotifyCallBack);
			isExcuteSuccess = true;
		}
		return isExcuteSuccess;
	}

	/**
	 * 获取商品转发消息
	 * @param imucUid
	 * @param title
	 * @param subTitle
	 * @param linkUrl
	 * @param linkIcon
	 * @param productType
	 * @param gid
	 * @param sellerUrl
	 * @param relation
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getGoodsForwardEaseMessageObject(String imucUid, String title, String subTitle, String linkUrl, String linkIcon, String productType, String gid, String sellerUrl,
			String relation, RefreshMessageObject refreshMessageObject) {
		return getGoodsEaseMessageObject(imucUid, title, subTitle, linkUrl, linkIcon, productType, gid, sellerUrl, relation, true, refreshMessageObject);
	}

	/**
	 * 获取商品消息
	 * @param imucUid
	 * @param title
	 * @param subTitle
	 * @param linkUrl
	 * @param linkIcon
	 * @param productType
	 * @param gid
	 * @param sellerUrl
	 * @param relation
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getGoodsEaseMessageObject(String imucUid, String title, String subTitle, String linkUrl, String linkIcon, String productType, String gid, String sellerUrl,
			String relation, RefreshMessageObject refreshMessageObject) {
		return getGoodsEaseMessageObject(imucUid, title, subTitle, linkUrl, linkIcon, productType, gid, sellerUrl, relation, false, refreshMessageObject);
	}

	/**
	 * 商品消息重发
	 * @param obj
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getGoodsEaseMessageObjectAgain(EaseMessageObject obj, RefreshMessageObject refreshMessageObject) {
		String userId = VkerApplication.getInstance().getChatFromUserNickName(obj.getUser_id());
		// Rebuilds from the stored link fields and relation; the title field is passed for both
		// the title and subtitle arguments.
		String message = EaseUtils.generateGoodsMessage(obj.getLink_title(), obj.getLink_title(), obj.getLink_url(), obj.getLink_icon(), obj.getProduct_type(), obj.getGid(), obj.getSeller_url(),
				userId, obj.getRelation());
		L.v("sendTextAgain 重新发送的商品消息=======================>" + message);
		EMMessage emMessage = getEMMessage(obj.getUser_id(), message, refreshMessageObject, false);
		obj.setEmMessage(emMessage);
		obj.setRefreshMessageObject(refreshMessageObject);
		return obj;
	}

	/**
	 * 获取商品消息
	 * @param imucUid
	 * @param title
	 * @param subTitle
	 * @param linkUrl
	 * @param linkIcon
	 * @param productType
	 * @param gid
	 * @param sellerUrl
	 * @param relation
	 * @param isForward
	 * @param refreshMessageObject
	 * @return
	 */
	private EaseMessageObject getGoodsEaseMessageObject(String imucUid, String title, String subTitle, String linkUrl, String linkIcon, String productType, String gid, String sellerUrl,
			String relation, boolean isForward, RefreshMessageObject refreshMessageObject) {
		EaseMessageObject obj = null;
		// Only the recipient is checked; other fields may be null and are passed to the generator
		// as they are. The notify flag given to insertGoodsMessage is always true here.
		if (!Util.isEmpty(imucUid)) {
			String fromUserId = VkerApplication.getInstance().getChatFromUserNickName(imucUid);
			String message = EaseUtils.generateGoodsMessage(title, subTitle, linkUrl, linkIcon, productType, gid, sellerUrl, fromUserId, relation);
			L.v("发送的商品消息=======================>" + message);
			EMMessage emMessage = getEMMessage(imucUid, message, refreshMessageObject, true);
			obj = EaseUtils.insertGoodsMessage("2", imucUid, EasemobHolder.getInstance().getImucUid(), fromUserId, emMessage.getMsgId(), "1",
					title, subTitle, linkUrl, linkIcon, productType, gid, sellerUrl, relation, emMessage.getMsgTime(), true);
			obj.setForward(isForward);
			obj.setEmMessage(emMessage);
			obj.setRefreshMessageObject(refreshMessageObject);
		}
		return obj;
	}

	/**
	 * 发送图片消息集合
	 * 
	 * @param imageObjects
	 */
	public void sendImageList(List<EaseMessageObject> imageObjects) {
		// Each image gets its own compression task with the same id, and each result comes back
		// separately through refreshUI.
		if (imageObjects.size() > 0) {
			for (EaseMessageObject image : imageObjects) {
				execuTask(new CompressImageTask(COMPRESS_IMAGE_TASK_ID, image));
			}
		}
	}

	/**
	 * 发送单张图片
	 * @param image
	 */
	public void sendImage(EaseMessageObject image) {
		if (image != null) {
			List<EaseMessageObject> images = new ArrayList<EaseMessageObject>();
			images.add(image);
			sendImageList(images);
		}
	}

	/**
	 * im发送图片上传图片并发送
	 * @param obj
	 */
	private void requestUploadImg(EaseMessageObject obj) {
		// A false return means the upload could not be started, so the record fails at once.
		// Otherwise the result arrives in refreshUI under UPLOAD_IMAGE_TASK_ID.
		if (!EasemobRestUsage.easeIMUploadImg(this, UPLOAD_IMAGE_TASK_ID, getIdentification(), obj)) {
			sendError(obj);
		}
	}

	/**
	 * im发送图片上传图片并发送
	 * @param imucUid
	 * @param path
	 * @param url
	 * @param isForward
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getImageEaseMessageObject(String imucUid, String path, String url, boolean isForward, RefreshMessageObject refreshMessageObject) {
		// Passes url as the image name with no remote or thumbnail URL, and false for the notify
		// flag; the forward variant below passes true.
		return getImageEaseMessageObject(imucUid, path, null, null, url, isForward, false, refreshMessageObject);
	}

	/**
	 * 消息的转发
	 * @param imucUid
	 * @param path
	 * @param image_url
	 * @param image_thumb_url
	 * @param imageName
	 * @param isForward
	 * @param refreshMessageObject
	 * @return
	 */
	public EaseMessageObject getImageForwardEaseMessageObject(String imucUid, String path, String image_url, String image_thumb_url, String imageName, boolean isForward,
			RefreshMessageObject refreshMessageObject) {
		return getImageEaseMessageObject(imucUid, path, image_url, image_thumb_url, imageName, isForward, true, refreshMessageObject);
	}

	/**
	 * 转发消息
	 * @param imucUid
	 * @param path
	 * @param image_url
	 * @param image_thumb_url
	 * @param imageName
	 * @param isForward
	 * @param isNotifyCallBack
	 * @return
	 */
	private EaseMessageObject getImageEaseMessageObject(String imucUid, String path, String image_url, String image_thumb_url, String imageName, boolean isForward, boolean isNotifyCallBack,
			RefreshMessageObject refreshMessageObject) {
		EaseMessageObject easeMessageObject = null;
		if (!Util.isEmpty(imucUid)) {
			// Either a local path or a remote URL is enough. The EMMessage is created only to get
			// a message id; sendImageService builds the message actually sent once the URLs are
			// known.
			if (!Util.isEmpty(path) || !Util.isEmpty(image_url)) {
				EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
				easeMessageObject = EaseUtils.insertImageMessage("2", imucUid, EasemobHolder.getInstance().getImucUid(), VkerApplication.getInstance().getChatFromUserNickName
						(imucUid), emMessage.getMsgId(), "1", path, image_url, image_thumb_url, imageName, isForward);
				// The factory already received isForward; this setter stores it again.
				easeMessageObject.setForward(isForward);

				easeMessageObject.setRefreshMessageObject(refreshMessageObject);
			}
		}
		return easeMessageObject;
	}

	public boolean sendImageService(EaseMessageObject easeMessageObject) {
		// The record must be non-null and have its upload URLs set. The recipient falls back to
		// the record's user id when the conversation supplies none.
		RefreshMessageObject refreshMessageObject = easeMessageObject.getRefreshMessageObject();
		String toChatUsername = null;
		if (refreshMessageObject != null) {
			toChatUsername = refreshMessageObject.getImucIdOrCusServiceImucId();
		}
		if (Util.isEmpty(toChatUsername)) {
			toChatUsername = easeMessageObject.getUser_id();
		}

		String impParam = null;
		String fromUserName = VkerApplication.getInstance().getChatFromUserNickName(easeMessageObject.getUser_id());
		String relation = easeMessageObject.getRelation();
		String imageUrl = easeMessageObject.getImage_url();
		String imageThumbUrl = easeMessageObject.getImage_thumb_url();
		// 创建一个图片消息
		impParam = EaseUtils.generateImageMessage(imageUrl, imageThumbUrl, fromUserName, relation);
		L.v("发送的图片消息=======================>" + impParam);
		// The message is created and saved to the local conversation before routing, so it is
		// stored even when it goes out through the line-queue or transfer call.
		easeMessageObject.setEmMessage(getEMMessage(toChatUsername, impParam, refreshMessageObject, true));

		// 如果发送图片.则先检查当前用户是否处于排队或者转接状态
		if (refreshMessageObject != null) {
			if (refreshMessageObject.isLineQueueing()) {
				sendTextLineUpService(easeMessageObject, refreshMessageObject.getLineQueueId());
				return true;
			} else if (refreshMessageObject.isTransfering()) {
				sendTextTransferService(easeMessageObject, refreshMessageObject.getCustomerTransferId());
				return true;
			}
		}

		// 发送消息
		sendEMMessage(easeMessageObject, true);
		return true;
	}

	public EaseMessageObject getVoiceEaseMessageObject(String imucUid, String path, String voice_url, String voice_length, RefreshMessageObject refreshMessageObject) {
		EaseMessageObject easeMessageObject = null;
		if (!Util.isEmpty(imucUid)) {
			// Unlike images, both the local path and the voice URL must be non-empty, or null is
			// returned.
			if (!Util.isEmpty(path) && !Util.isEmpty(voice_url)) {
				EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
				easeMessageObject = EaseUtils.insertVoiceMessage("2", imucUid, EasemobHolder.getInstance().getImucUid(), emMessage.getMsgId(),
						"1", path, voice_url, voice_length);
				easeMessageObject.setRefreshMessageObject(refreshMessageObject);
			}
		}
		return easeMessageObject;
	}

	public void sendVoice(EaseMessageObject easeMessageObject) {
		// The local file must still exist. If it does not, the user sees a toast and the record is
		// marked failed without an upload attempt.
		if (!Util.isEmpty(easeMessageObject.getVoice_path()) && new File(easeMessageObject.getVoice_path()).exists()) {
			requestUploadVoice(easeMessageObject);// 先上传语音
		} else {
			ToastUtil.showCenterForBusiness(this, "语音文件不存在");
			sendError(easeMessageObject);
		}
	}

	private void requestUploadVoice(EaseMessageObject easeMessageObject) {
		// A false return means the upload could not be started; otherwise refreshUI receives the
		// result under UPLOAD_VOICE_TASK_ID.
		if (!EasemobRestUsage.easeIMUploadVoice(this, UPLOAD_VOICE_TASK_ID, getIdentification(), easeMessageObject)) {
			sendError(easeMessageObject);// 发送语音失败
		}

	}

	private boolean sendVoiceService(EaseMessageObject easeMessageObject) {
		RefreshMessageObject refreshMessageObject = easeMessageObject.getRefreshMessageObject();
		String toUser = null;
		if (refreshMessageObject != null) {
			toUser = refreshMessageObject.getImucIdOrCusServiceImucId();
		}
		if (Util.isEmpty(toUser)) {
			toUser = easeMessageObject.getUser_id();
		}

		// The sender name is derived from the resolved recipient, while sendImageService uses the
		// record's user id.
		String fromUser = VkerApplication.getInstance().getChatFromUserNickName(toUser);
		String voicePath = easeMessageObject.getVoice_url();
		String voiceLength = easeMessageObject.getVoice_length();
		String relation = easeMessageObject.getRelation();

		String data = EaseUtils.generateVoiceMessage(voicePath, voiceLength, fromUser, relation);
		L.v("发送语音数据=========>" + data);
		easeMessageObject.setEmMessage(getEMMessage(toUser, data, refreshMessageObject, true));

		// 如果发送语音.则先检查当前用户是否处于排队或者转接状态
		if (refreshMessageObject != null) {
			if (refreshMessageObject.isLineQueueing()) {
				sendTextLineUpService(easeMessageObject, refreshMessageObject.getLineQueueId());
				return true;
			} else if (refreshMessageObject.isTransfering()) {
				sendTextTransferService(easeMessageObject, refreshMessageObject.getCustomerTransferId());
				return true;
			}
		}

		sendEMMessage(easeMessageObject, true);// 发送消息
		return true;
	}

	/**
	 * 请求面对面客服消息，告知后台
	 * @param refreshMessageObject
	 * @param imagePath
	 * @param voicePath
	 * @param isPayAttention
	 */
	final void requestRcdMessage(RefreshMessageObject refreshMessageObject, String imagePath, String voicePath, boolean isPayAttention) {
		if (refreshMessageObject != null) {
			// Only official customer-service conversations are reported to the backend; all others
			// are ignored.
			if (refreshMessageObject.isOfficialCusService()) {
				EasemobRestUsage.recordMDCus(this, refreshMessageObject.getImucIdOrCusServiceImucId(), imagePath, voicePath, isPayAttention);
			}
		}
	}

	/**
	 * 请求面对面客服消息，告知后台
	 * @param emMessage
	 * @param isNotifyCallBack
	 */
	final void requestRcdMessage(EMMessage emMessage, boolean isNotifyCallBack) {
		// Non-text bodies are skipped. The record task runs on the shared application pool rather
		// than the caller's thread.
		if (emMessage != null && emMessage.getBody() instanceof TextMessageBody) {// 只进行文本消息的添加记录
			TextMessageBody textMessageBody = (TextMessageBody) emMessage.getBody();
			EaseServiceRecordMessageTask task = new EaseServiceRecordMessageTask(this, emMessage, isNotifyCallBack, textMessageBody);
			VkerApplication.getPoolInstance().execute(task);
		}
	}

	/**
	 * @fun 发送消息
	 */
	private void sendEMMessage(EaseMessageObject easeMessageObject, boolean isNotifyCallBack) {
		// The callback holds this service, the record and the notify flag, so it can process the
		// SDK's send result for this record.
		IEMCallBack listener = new EaseServiceSendMessageCallback(this);
		listener.setObject(easeMessageObject);
		listener.setCallback(isNotifyCallBack);
		EMChatManager.getInstance().sendMessage(easeMessageObject.getEmMessage(), listener);
	}

	/**
	 * @param force
	 *            true强备同步,false定时同步
	 */
	public void requestSaveGroupInfoIncrementsThread(String groupImucUid, String groupId, boolean force) {
		requestSaveGroupInfoIncrementsThread(groupImucUid, groupId, force, null);
	}

	/**
	 * Throttles group sync. Without force it runs only when a stored, parseable, positive
	 * timestamp is more than 30 seconds old. Example: last 1000000, now 1025000 gives 25 s, so it
	 * is skipped; now 1031000 gives 31 s, so it runs. With force it always runs, even if parsing
	 * fails.
	 */
	public void requestSaveGroupInfoIncrementsThread(String groupImucUid, String groupId, boolean force, Runnable runnable) {
		final String lastTime = GlobalSimpleDB.getGroupLastUpdateTimeStamp(this, groupId);
		if ((force || !Util.isEmpty(lastTime))) {
			long currentTime = System.currentTimeMillis();
			long lastUpdateTime = 0;
			try {
				lastUpdateTime = Long.parseLong(lastTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (force || (lastUpdateTime > 0 && ((currentTime - lastUpdateTime) > 30 * 1000))) {
				VkerApplication.getInstance().getPoolInstance().execute(new EaseServiceGroupInfoSyncTask(this, groupImucUid, groupId, runnable));

			}
		}
	}

	/**
	 * 获取群组详细信息和成员列表
	 * @param masterImucUid
	 * @param groupId
	 * @return
	 */
	final ChatGroup requestSaveGroupInfoIncrements(String masterImucUid, final String groupId) {
		// The one-element array lets the handler hand back a group. Element 0 is read right after
		// the call returns, so the result is null unless the handler has filled it by then.
		final String lastTime = GlobalSimpleDB.getGroupLastUpdateTimeStamp(this, groupId);
		L.v("群增量更新时间==========>  " + lastTime + "  " + groupId);
		final ChatGroup[] chatGroup = new ChatGroup[1];
		EasemobRestUsage.getGroupIncrementsSync(this, masterImucUid, groupId, lastTime, new ChatGroupSyncHandler(this, null, ChatGroup.class, chatGroup, groupId).setCallIM(true));
		return chatGroup[0];
	}

	/**
	 * Receives the result of each send after the record and conversation row are saved; register
	 * through registerIMHandler.
	 */
	public interface SendHandler {

		/**
		 * 发送成功
		 * @param object
		 */
		void onSuccess(EaseMessageObject object);

		/**
		 * 发送失败
		 * @param object
		 */
		void onFailure(EaseMessageObject object);

	}

	/**
	 * Returns the running instance, so bound clients call the send methods on it directly.
	 */
	public class SenderBinder extends Binder {

		public EaseService getService() {
			return EaseService.this;
		}

	}

}
