/*
 * Keeps one shared copy of a password-login reply and the wid, mobile and encrypted password taken
 * from its "data" object. setResponseAndParse stores and parses in one step, while setResponse
 * only stores, leaving the parsed fields as they were. release clears all four fields.
 */
package com.hs.yjseller.holders;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPwdHolder {
	private JSONObject response;
	
	private String encrypted_password;
	private String mobile;
	private String wid;
	
	private static LoginPwdHolder holder;
	private LoginPwdHolder(){}
	
	public static LoginPwdHolder getHolder(){
		if(holder == null){
			holder = new LoginPwdHolder();
		}
		return holder;
	}

	public JSONObject getResponse() {
		return response;
	}

	public void setResponse(JSONObject response) {
		this.response = response;
	}
	
	/**
	 * Fields are read in the order wid, mobile, password; if one key is missing the exception is
	 * caught and that field and the ones after it keep their previous values. A null response is
	 * stored without touching the fields.
	 */
	public void setResponseAndParse(JSONObject response) {
		this.response = response;
		if (response != null) {
			try {
				JSONObject dataObject = response.getJSONObject("data");
				wid = dataObject.getString("wid");
				mobile = dataObject.getString("mobile");
				encrypted_password = dataObject.getString("password");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public String getEncrypted_password() {
		return encrypted_password;
	}

	public void setEncrypted_password(String encrypted_password) {
		this.encrypted_password = encrypted_password;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getWid() {
		return wid;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}
	
	public void release(){
		encrypted_password = null;
		mobile = null;
		wid = null;
		response = null;
	}
	
}
