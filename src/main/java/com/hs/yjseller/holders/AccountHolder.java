/*
 * Holds, as one shared instance, the state of the account flows: the last check-mobile,
 * edit-mobile and third-party server responses, the request objects built from them, and a
 * 60-second resend countdown. Callers first store a server response with a setter, then call a
 * generate or getter method that reads fields out of its "data" object and copies them into a
 * fresh request object. The countdown is started by startTiming, pushes remaining seconds to the
 * Handler set by setHandler, and is read by getSeconds and isOutOfSeconds. storeUser and
 * parseUserJSON carry a logged-in user from a server reply into the database and preferences.
 */
package com.hs.yjseller.holders;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalDBController;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.model.User;
import com.hs.yjseller.entities.AccountObject;
import com.hs.yjseller.entities.CheckMobileObject;
import com.hs.yjseller.entities.EditMobileObject;
import com.hs.yjseller.entities.ResetPwdObject;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.xgpush.IXgPushManager;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountHolder {
	private AccountObject accountObject;
	private JSONObject checkMobileResponseJSONObject;
	private JSONObject thirdPartResponseJSONObject;
	private EditMobileObject editMobileObject;
	private JSONObject editMobileResponseJSONObject;
	private CheckMobileObject checkMobileObject;
	private ResetPwdObject resetPwdObject;
	/**
	 * Created lazily by getHolder; every caller of getHolder gets this same instance and so shares
	 * all the fields below.
	 */
	private static AccountHolder holder;
	private boolean isThirdPart;
	private String thirdType;
	private String thirdUUid;
	private String nick_name;
	private String head_portrait;
	/**
	 * Wall-clock milliseconds at the last startTiming call; 0 means the countdown was never
	 * started, which isOutOfSeconds treats as expired.
	 */
	long lastSendTimestamp;
	private boolean modifyPwd = false;
	/**
	 * Receiver of countdown ticks; setting it to null makes the countdown thread stop at its next
	 * tick without posting.
	 */
	Handler handler;
	
	/**
	 * Filled as a side effect of parseUserJSON, not from the User it returns.
	 */
	private String is_first_login=null;
	private String gift=null;
	private String alert_message=null;

	private AccountHolder(){
		
	}
	
	public static AccountHolder getHolder(){
		if(holder == null){
			holder = new AccountHolder();
		}
		return holder;
	}
	
	/**
	 * Saves the user to the database, registers the shop id for push, then keeps the returned row
	 * key under "SAVED_USER_ID" for getStoredUserId. The context must be an Activity, because it
	 * is cast to one for the push registration.
	 */
	public void storeUser(Context context , User user){
		long key =  GlobalDBController.storeUser(user.account, user.type, user.uuid, user.state, user.mobile,user.token, user.wid,user.shop_id);
		L.d("saved id:"+user.shop_id);
		IXgPushManager.getInstance().registerAccountShopId((Activity) context, user.shop_id);
		GlobalSimpleDB.store(context, "SAVED_USER_ID", Long.valueOf(key));
	}
	
	/**
	 * Reads back the row key written by storeUser.
	 */
	public long getStoredUserId(Context context){
		return GlobalSimpleDB.getLong(context, "SAVED_USER_ID");
	}
	
	/**
	 * Resets the start time first, so getSeconds restarts at 60 before the thread's first tick.
	 */
	public void startTiming(){
		this.lastSendTimestamp = Calendar.getInstance().getTimeInMillis();
		// Posts the remaining seconds to the handler once per second until the countdown ends
		new Thread(new Runnable(){
			@Override
			public void run() {
				int seconds = 60;
				while(seconds > 0){
					try {
						// The thread's value comes from the timestamp rather than from counting,
						// so the shown seconds follow the clock even if sleeps run late; the last
						// tick posted is 0, which ends the loop.
						seconds = getSeconds();
						if(handler != null){
							android.os.Message msg = handler.obtainMessage();
							msg.obj = seconds;
							handler.sendMessage(msg);
						}else{
							break;
						}
						Thread.sleep(1000l);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
		}).start();
	}
	
	/**
	 * True before any countdown has started (timestamp 0) or once 60 seconds have passed, i.e.
	 * when a new code may be sent.
	 */
	public boolean isOutOfSeconds(){
		return this.lastSendTimestamp == 0l || getSeconds() == 0;
	}
	
    public int getSeconds(){
    	long elapsed = Calendar.getInstance().getTimeInMillis() - this.lastSendTimestamp;
    	// Remaining whole seconds of a 60-second window: elapsed 12500 ms gives 60 - 12 = 48,
    	// 59999 ms gives 1, and 60000 ms or more gives 0.
    	return elapsed < 60*1000l ? 60 - (int)elapsed/1000 : 0;
    }
	
	/**
	 * Builds an account from the stored check-mobile response plus the given password and mode.
	 * setCheckMobileResponseJSONObject must have been called first; "wid", "mobile" and "password"
	 * are required, and if one is absent the exception is caught, leaving it and every later field
	 * null.
	 */
	public AccountObject generateAccountObject(String password , String modifyPwd) {
		String wid=null;
		String mobile = null;
		String encrypted_password = null;
		String code = null;
		String is_thrid=null;
		String third_type=null;
		String third_uuid=null;
		String uuid=null;
		try{
			JSONObject dataObj = checkMobileResponseJSONObject.getJSONObject("data");
			wid = dataObj.getString("wid");
			mobile = dataObj.getString("mobile");
			encrypted_password = dataObj.getString("password");
			code = dataObj.has("code") ? dataObj.getString("code") : null;
			
			is_thrid=dataObj.has("is_third") ? dataObj.getString("is_third") : null;
			third_type = dataObj.has("third_type") ? dataObj.getString("third_type") : null;
			// When "third_uuid" is absent this takes the local uuid, which is still null at this
			// point.
			third_uuid = dataObj.has("third_uuid") ? dataObj.getString("third_uuid") : uuid;
		}catch(org.json.JSONException e){
			e.printStackTrace();
		}
		
		return generateAccountObject(mobile , password , code , modifyPwd  ,encrypted_password , wid,is_thrid,third_type,third_uuid);
	}
	
	/**
	 * Replaces accountObject with a new instance before filling it, so objects returned by earlier
	 * calls keep their old values.
	 */
	public AccountObject generateAccountObject(String mobile , String password , String code , String modifyPwd , String encrypted_password , String wid,String isThird,String thirdType,String third_uuid) {
		releaseAccountObject();
		this.accountObject.setMobile(mobile);
		this.accountObject.setPassword(password);
		this.accountObject.setCode(code);
		this.accountObject.setMode(modifyPwd);
		this.accountObject.setEncrypted_password(encrypted_password);
		this.accountObject.setWid(wid);
		this.accountObject.setIs_third(isThird);
		this.accountObject.setThird_type(thirdType);
		this.accountObject.setThird_uuid(third_uuid);
		
		return accountObject;
	}
	
	/**
	 * The boolean send flag becomes "1" or "0" in the request; like the other generate methods it
	 * starts from a fresh object.
	 */
	public CheckMobileObject generateCheckMobileObject(String mobile , String thirdPart,String thirdType,String thirdUuid , boolean send) {
		releaseCheckMobileObject();
		this.checkMobileObject.setMobile(mobile);
		this.checkMobileObject.setIs_third(thirdPart);
		this.checkMobileObject.setThird_type(thirdType);
		this.checkMobileObject.setThird_uuid(thirdUuid);
		this.checkMobileObject.setIs_send(send ? "1" : "0");
		return checkMobileObject;
	}
	
	/**
	 * Returns the filled editMobileObject field only when the given code is non-empty and equals
	 * the code in the stored edit-mobile response; otherwise returns null. For example, input
	 * "1234" against a response code "1234" fills mobile from the response, while a response with
	 * no "code" key always yields null.
	 */
	public EditMobileObject generateEditMobile(String code , String wid){
		// This local shadows the field and stays null unless the codes match.
		EditMobileObject editMobileObject = null;
		releaseEditMobileObject();
		JSONObject returnDataObject;
		String code4Back = null;
		String mobile  = null;
		try {
			returnDataObject = editMobileResponseJSONObject.getJSONObject("data");
			code4Back = returnDataObject.has("code") ? returnDataObject.getString("code") : null;
			mobile = returnDataObject.has("mobile") ? returnDataObject.getString("mobile") : null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(!Util.isEmpty(code) && code.equals(code4Back)){
			this.editMobileObject.setMobile(mobile);
			this.editMobileObject.setCode(code);
			this.editMobileObject.setWid(wid);
			editMobileObject = this.editMobileObject;
		}
		return editMobileObject;
	}
	
	
	/**
	 * Returns null when no check-mobile response is stored or when the input code does not match
	 * the response's "code"; on a match, builds an account with no encrypted password, taking
	 * mode, wid and the third-party fields from the response when present.
	 */
	public AccountObject generateRegisterAccountObject(String inputCode , String password){
		String code = null;
		String mobile  = null;
		String mode = null;
		String wid=null;
		String is_third=null;
		String thirdType=null;
		String thirdUuid=null;
		try {
			if(checkMobileResponseJSONObject!=null){
				JSONObject dataObject = checkMobileResponseJSONObject.getJSONObject("data");
				// "code" and "mobile" are required; a missing "code" leaves code null, so the
				// match check below fails and null is returned.
				code = dataObject.getString("code");
				mobile = dataObject.getString("mobile");
				mode = dataObject.has("mode") ? dataObject.getString("mode") : null;
				wid = dataObject.has("wid") ? dataObject.getString("wid") : null;
				is_third=dataObject.has("is_third") ? dataObject.getString("is_third") : null;
				thirdType=dataObject.has("third_type") ? dataObject.getString("third_type") : null;
				thirdUuid = dataObject.has("third_uuid") ? dataObject.getString("third_uuid") : null;
			}else{
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(!Util.isEmpty(code) && !Util.isEmpty(inputCode) && code.equals(inputCode)){
			return generateAccountObject(mobile, password, inputCode, mode, null, wid,is_third,thirdType,thirdUuid);
		}
		
		return null;
	}
	
	public ResetPwdObject generateResetPwdObject(String mobile , String password , String code){
		releaseResetPwdObject();
		this.resetPwdObject.setMobile(mobile);
		this.resetPwdObject.setPassword(password);
		this.resetPwdObject.setCode(code);
		return resetPwdObject;
	}
	
	public static void parseCheckMobileJSON(){
		
	}
	
	public void setEditMobileResponseJSONObject(
			JSONObject editMobileResponseJSONObject) {
		this.editMobileResponseJSONObject = editMobileResponseJSONObject;
	}
	
	public JSONObject getEditMobileResponseJSONObject() {
		return editMobileResponseJSONObject;
	}
	
	public void setCheckMobileResponseJSONObject(
			JSONObject checkMobileResponseJSONObject) {
		this.checkMobileResponseJSONObject = checkMobileResponseJSONObject;
	}
	
	public JSONObject getCheckMobileResponseJSONObject() {
		return checkMobileResponseJSONObject;
	}

	/**
	 * Copies the separately set nickname and avatar onto the current account each time it is read,
	 * so it requires an account to have been generated or set first.
	 */
	public AccountObject getAccountObject() {
		accountObject.setNick_name(nick_name);
		accountObject.setHead_portrait(head_portrait);
		return accountObject;
	}
	
	public void setAccountObject(AccountObject accountObject) {
		this.accountObject = accountObject;
	}
	/**
	 * Unlike isCaptchaValid, this does not check for a missing response; a response without
	 * "data.code" gives null.
	 */
	public String getCaptcha() {
		String code = null;
		try {
			code = checkMobileResponseJSONObject.getJSONObject("data").getString("code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}
	
	/**
	 * False when no response is stored, when it has no code, or when the input is null; otherwise
	 * an exact, case-sensitive string match.
	 */
	public boolean isCaptchaValid(String inputCaptcha){
		String code = null;
		try {
			code = checkMobileResponseJSONObject != null ? checkMobileResponseJSONObject.getJSONObject("data").getString("code") : null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code != null && inputCaptcha != null && code.equals(inputCaptcha);
	}

	public CheckMobileObject getCheckMobileObject() {
		return checkMobileObject;
	}

	public String getMobile() {
		String mobile = null;
		try {
			// Gives "" when no response is stored but null when the response lacks "data.mobile".
			mobile = checkMobileResponseJSONObject == null ? "" : checkMobileResponseJSONObject.getJSONObject("data").getString("mobile");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mobile;
	}
	
	public void setCheckMobileObject(CheckMobileObject checkMobileObject) {
		this.checkMobileObject = checkMobileObject;
	}
	
	public ResetPwdObject getResetPwdObject() {
		return resetPwdObject;
	}
	
	public void setResetPwdObject(ResetPwdObject resetPwdObject) {
		this.resetPwdObject = resetPwdObject;
	}
	
	/**
	 * These release methods drop the current object by replacing it with an empty new one rather
	 * than setting the field to null, so later setters on it do not throw.
	 */
	public void releaseAccountObject(){
		accountObject = new AccountObject();
	}
	
	public void releaseCheckMobileObject(){
		checkMobileObject = new CheckMobileObject();
	}
	
	public void releaseEditMobileObject(){
		editMobileObject = new EditMobileObject();
	}
	
	public void releaseResetPwdObject(){
		resetPwdObject = new ResetPwdObject();
	}

	public boolean isModifyPwd() {
		return modifyPwd;
	}

	public void setModifyPwd(boolean modifyPwd) {
		this.modifyPwd = modifyPwd;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public boolean isThirdPart() {
		return isThirdPart;
	}

	public void setThirdPart(boolean isThirdPart) {
		this.isThirdPart = isThirdPart;
	}

	public String getThirdType() {
		return thirdType;
	}

	public void setThirdType(String thirdType) {
		this.thirdType = thirdType;
	}

	public String getThirdUUid() {
		return thirdUUid;
	}

	public void setThirdUUid(String thirdUUid) {
		this.thirdUUid = thirdUUid;
	}

	public JSONObject getThirdPartResponseJSONObject() {
		return thirdPartResponseJSONObject;
	}

	/**
	 * Stores the third-party login reply and marks the holder as third-party only if the reply has
	 * a "data" object; a missing "type" or "uuid" keeps the previously stored value.
	 */
	public void setThirdPartResponseJSONObject(
			JSONObject thirdPartResponseJSONObject) {
		this.thirdPartResponseJSONObject = thirdPartResponseJSONObject;
		JSONObject data;
		try {
			data = thirdPartResponseJSONObject.getJSONObject("data");
			isThirdPart=true;
			if(data.has("type")){
				thirdType = data.getString("type");
			}
			if(data.has("uuid")){
				thirdUUid = data.getString("uuid");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getHead_portrait() {
		return head_portrait;
	}

	public void setHead_portrait(String head_portrait) {
		this.head_portrait = head_portrait;
	}
	
	public String getIs_first_login() {
		return is_first_login;
	}

	public void setIs_first_login(String is_first_login) {
		this.is_first_login = is_first_login;
	}

	public String getGift() {
		return gift;
	}

	public void setGift(String gift) {
		this.gift = gift;
	}

	/**
	 * Builds a User from the reply's "data", copying each key only when present, so absent keys
	 * keep the User's defaults; it also overwrites the holder's first-login, gift and alert
	 * message fields. If a present key has the wrong type, parsing stops there and later keys are
	 * skipped.
	 */
	public User parseUserJSON(JSONObject obj){
		User user = new User();
		try {
			JSONObject returnObject = obj.getJSONObject("data");
			if(returnObject.has("account")){
				// "account" is read as a JSON boolean, unlike the other fields, which are strings.
				user.account = returnObject.getBoolean("account");
			}
			if(returnObject.has("uuid")){
				user.uuid = returnObject.getString("uuid");
			}
			if(returnObject.has("type")){
				user.type = returnObject.getString("type");
			}
			if(returnObject.has("mobile")){
				user.mobile = returnObject.getString("mobile");
			}
			if(returnObject.has("state")){
				user.state = returnObject.getString("state");
			}
			if(returnObject.has("token")){
				user.token = returnObject.getString("token");
			}
			if(returnObject.has("wid")){
				user.wid = returnObject.getString("wid");
			}
			if(returnObject.has("is_first_login")){
				is_first_login = returnObject.getString("is_first_login");
			}
			if(returnObject.has("gift")){
				gift = returnObject.getString("gift");
			}
			if(returnObject.has("alert_message")){
				alert_message = returnObject.getString("alert_message");
			}
			if(returnObject.has("shop_id")){
				user.shop_id = returnObject.getString("shop_id");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return user;
	}
	
	public String getAlert_message() {
		return alert_message;
	}

	public void setAlert_message(String alert_message) {
		this.alert_message = alert_message;
	}

	public String generateSecondString(Resources resources , int seconds){
    	// Builds the countdown label by putting the seconds between the first resource string and
    	// the other two.
    	String timeString = resources.getString(R.string.timeString) + seconds + resources.getString(R.string.account_holder_text_2)+resources.getString(R.string.account_holder_text);
    	return timeString;
    }
}
