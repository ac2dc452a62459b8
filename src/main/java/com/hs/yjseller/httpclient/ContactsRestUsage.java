/*
 * Builds and sends contact and partner requests. Each method fills a request object. All but
 * get_approve_master serialize that object with Gson into a TourlIM whose tourl names the target
 * endpoint and whose data holds the JSON text, then send that envelope to "/user/tourl". Each
 * reply goes to a GsonHttpResponseHandler that carries the caller's request code and tag and is
 * typed to the expected result. Methods that set bizId read the shop id from the user in
 * GlobalHolder, and submitter ids come from EasemobHolder.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.google.gson.Gson;
import com.hs.yjseller.entities.GetApprovePartnerObject;
import com.hs.yjseller.entities.GetContactsObject;
import com.hs.yjseller.entities.LocalContactInfo;
import com.hs.yjseller.entities.ResponseApprovePartnerObject;
import com.hs.yjseller.entities.ResponseContactsObject;
import com.hs.yjseller.entities.ResponsePartnerObject;
import com.hs.yjseller.entities.TourlIM;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class ContactsRestUsage extends BaseV2RestUsage {
	/**
	 * These are relative endpoint paths. Only GET_APPROVE_NEW_MASTER_URL is posted directly; the
	 * others travel as the tourl field of a TourlIM sent to "/user/tourl".
	 */
	private static final String GET_CONTACTS_RELATIVE_URL = "/user/queryContactUsersFromBiz";
	private static final String GET_NEW_PARTNER_URL = "/user/getNewFriendsList";
	private static final String GET_APPROVE_NEW_PARTNER_URL = "/user/confirmAddFriend";
	private static final String GET_APPROVE_NEW_MASTER_URL = "/shop/approvePartner";
	private static final String GET_APPLY_PARTNER_STATISTICS_URL = "/user/getNewFriendsCount";
	private static final String PUSH_LOCAL_CONTACTS_RELATIVE_URL = "/user/uploadContactUsers";

	/**
	 * The function argument becomes the handler's callback tag, while tag is sent as the request
	 * timeStamp. Page values are sent as strings, so a pageSize of 20 becomes "20".
	 */
	public static void get_contacts(Context context, int requestCode, String function, String tag, int pageSize, int pageNum) {
		GetContactsObject object = new GetContactsObject();
		object.setImType("1");
		object.setBizType("1");
		object.setRoleType("9999");
		// Needs a user in GlobalHolder, because its shop_id becomes bizId.
		object.setBizId(GlobalHolder.getHolder().getUser().shop_id);
		object.setPageSize(pageSize + "");
		object.setPageNum(pageNum + "");
		object.setTimeStamp(tag);
		
		TourlIM im = new TourlIM();
		im.setTourl(GET_CONTACTS_RELATIVE_URL);
		// The payload goes into the envelope's data field as JSON text, not as a nested object.
		im.setData(new Gson().toJson(object));
		executeRequest(context, "/user/tourl", im,
				new GsonHttpResponseHandler(requestCode, function, ResponseContactsObject.class, false).setCallIM(true));
	}

	/**
	 * Calls getNewPartner with isCallSuperRefreshUI set to true. The argument order is pageNum
	 * before pageSize, the reverse of get_contacts.
	 */
	public static void get_new_partner(Context context, int requestCode, String tag, int pageNum, int pageSize) {
		getNewPartner(context, requestCode, tag, pageNum, pageSize, true);
	}

	/**
	 * Unlike get_contacts, it sets no roleType or timeStamp. It passes isCallSuperRefreshUI on to
	 * the handler, so callers can switch that handler behaviour off.
	 */
	public static void getNewPartner(Context context, int requestCode, String tag, int pageNum, int pageSize, boolean isCallSuperRefreshUI) {
		GetContactsObject object = new GetContactsObject();
		object.setImType("1");
		object.setBizType("1");
		object.setBizId(GlobalHolder.getHolder().getUser().shop_id);
		object.setPageSize(pageSize + "");
		object.setPageNum(pageNum + "");
		TourlIM im = new TourlIM();
		im.setTourl(GET_NEW_PARTNER_URL);
		im.setData(new Gson().toJson(object));
		executeRequest(context, "/user/tourl", im,
				new GsonHttpResponseHandler(requestCode, tag, ResponsePartnerObject.class, false).setCallIM(true).setIsCallSuperRefreshUI(isCallSuperRefreshUI));
	}

	/**
	 * Posted straight to GET_APPROVE_NEW_MASTER_URL without the TourlIM envelope or setCallIM.
	 * stallUserId is sent as apply_id.
	 */
	public static void get_approve_master(Context context, int requestCode, String tag, String stallUserId, String reply_message, String status) {
		GetApprovePartnerObject object = new GetApprovePartnerObject();
		object.setApply_id(stallUserId);
		object.setReply_message(reply_message);
		object.setStatus(status);
		executeRequest(context, GET_APPROVE_NEW_MASTER_URL, object,
				new GsonHttpResponseHandler(requestCode, tag, ResponseApprovePartnerObject.class, false));
	}

	/**
	 * tag2 is sent as the applicant's IMUC id and the current Easemob user as the submitter. The
	 * handler parses the reply as a Boolean.
	 */
	public static void get_approve_partner(Context context, int requestCode, String tag, String tag2, int relationType, int isAgree, String msg) {
		GetApprovePartnerObject object = new GetApprovePartnerObject();
		object.setApplyImucId(tag2);
		object.setSubmitImucId(EasemobHolder.getInstance().getImucUid());
		object.setRelationType(relationType);
		object.setIsAgree(isAgree);
		object.setMsg(msg);
		
		TourlIM im = new TourlIM();
		im.setTourl(GET_APPROVE_NEW_PARTNER_URL);
		im.setData(new Gson().toJson(object));
		executeRequest(context, "/user/tourl", im,
				new GsonHttpResponseHandler(requestCode, tag, Boolean.class, false).setCallIM(true));
	}
	
	/**
	 * Builds the same body as get_approve_partner but sends it through executeRequestSync. The
	 * caller supplies the handler, so the caller chooses the response type and callbacks.
	 */
	public static void getApprovePartnerSync(Context context, String tag2, int relationType, int isAgree, String msg, GsonHttpResponseHandler handler) {
		GetApprovePartnerObject object = new GetApprovePartnerObject();
		object.setApplyImucId(tag2);
		object.setSubmitImucId(EasemobHolder.getInstance().getImucUid());
		object.setRelationType(relationType);
		object.setIsAgree(isAgree);
		object.setMsg(msg);
		
		TourlIM im = new TourlIM();
		im.setTourl(GET_APPROVE_NEW_PARTNER_URL);
		im.setData(new Gson().toJson(object));
		executeRequestSync(context, "/user/tourl", im, handler);
	}
	
	public static void applyPartnerStatistics(Context context, int requestCode, String tag, String timeStamp) {
		GetContactsObject object = new GetContactsObject();
		object.setImType("1");
		object.setBizType("1");
		object.setBizId(GlobalHolder.getHolder().getUser().shop_id);
		// A timestamp that Util.isEmpty treats as empty is sent as "0"; any other value passes
		// through unchanged.
		object.setTimeStamp(Util.isEmpty(timeStamp) ? "0" : timeStamp);
		
		TourlIM im = new TourlIM();
		im.setTourl(GET_APPLY_PARTNER_STATISTICS_URL);
		im.setData(new Gson().toJson(object));
		// The reply is parsed as an Integer count.
		executeRequest(context, "/user/tourl", im,
				new GsonHttpResponseHandler(requestCode, tag, Integer.class, false).setCallIM(true));
	}

	/**
	 * Sends only the submitter id and the contact list, with no imType, bizType or bizId, so it
	 * needs no user in GlobalHolder. The whole list is serialized into the envelope's data text in
	 * a single request.
	 */
	public static void pushLocalContacts(Context context, int requestCode, String tag, List<LocalContactInfo> localContacts) {
		GetContactsObject object = new GetContactsObject();
		object.setSubmitImucId(EasemobHolder.getInstance().getImucUid());
		object.setContacts(localContacts);
		
		TourlIM im = new TourlIM();
		im.setTourl(PUSH_LOCAL_CONTACTS_RELATIVE_URL);
		im.setData(new Gson().toJson(object));
		executeRequest(context, "/user/tourl", im, 
				new GsonHttpResponseHandler(requestCode, tag, String.class, false).setCallIM(true));
	}

}
