/*
 * Wraps the bank-card endpoints. List, add and the SMS code send an entity through executeRequest,
 * while bank lookup and delete build a small JSON body and post it through execute, which signs
 * it. Replies are parsed into BankCard, String, or the Type from BankCardListToken.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.BaseEntities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's bank cards: list, bank lookup of a card number, add (with SMS code), delete (with
 * the payment password) and the SMS code for adding.
 */
public class BankCardRestUsage extends BaseV2RestUsage {
	private static final String BANKCARD_LIST_URL = "/account/bankcardList";
	private static final String BANKCARD_INFO_URL = "/account/bankcardInfo";
	private static final String BANKCARD_ADD_URL = "/account/addBankcard";
	private static final String BANKCARD_DELETE_URL = "/account/delBankcard";
	private static final String BANKCARD_SEND_CODE_URL = "/account/bankcardSendCode";

	public static void getBankCardList(int requestCode, String tag, Context context) {
		// Parses with the Type from BankCardListToken rather than a Class.
		executeRequest(context, BANKCARD_LIST_URL, new BaseEntities(),
				new GsonHttpResponseHandler(requestCode, tag, new BankCardListToken().getType(), false));
	}

	public static void getBankCard(int requestCode, String tag, Context context, String cardNo) {
		JSONObject body = new JSONObject();
		try {
			// Only the card number goes into this body; execute adds the token fields and
			// signature.
			body.put("account_num", cardNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		execute(context, BANKCARD_INFO_URL, body, new GsonHttpResponseHandler(requestCode, tag, BankCard.class, false));
	}

	public static void addBankCard(int requestCode, String tag, Context context, BankCard bankCard) {
		executeRequest(context, BANKCARD_ADD_URL, bankCard, new GsonHttpResponseHandler(requestCode, tag, BankCard.class, false));
	}

	public static void deleteBankCard(int requestCode, String tag, Context context, String cardId, String paymentPassword) {
		JSONObject body = new JSONObject();
		try {
			// The payment password travels inside the body, so it is covered by the MD5 signature
			// that execute computes.
			body.put("card_id", cardId).put("payment_password", paymentPassword);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This is the only call in this class whose handler gets true as its fourth argument.
		execute(context, BANKCARD_DELETE_URL, body, new GsonHttpResponseHandler(requestCode, tag, String.class, true));
	}

	public static void sendBankCardCode(int requestCode, String tag, Context context, BankCard bankCard) {
		executeRequest(context, BANKCARD_SEND_CODE_URL, bankCard, new GsonHttpResponseHandler(requestCode, tag, String.class, false));
	}
}
