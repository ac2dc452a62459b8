package com.hs.yjseller.home.message;

import android.content.Context;
import android.content.Intent;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.utils.Util;

/**
 * Searches the messages of one single chat, given by its user id or, for a supplier's chat, the
 * supplier IM id; opened from the chat details, or from the global search with the keyword set.
 */
public class ChatMessageSearchActivity extends EaseMessageSearchDetailActivity {

	private static final String EXTRA_USER_ID_KEY = "userId";
	private static final String EXTRA_SUPPLIER_IMUC_ID_KEY = "supplierImucId";

	public static void startActivity(Context context, String userId, String supplierImucId, String relation) {
		context.startActivity(intent(context, userId, supplierImucId));
	}

	public static void startActivity(Context context, String userId, String supplierImucId, String relation, String nickName, String similarStr, int msgCount) {
		context.startActivity(intent(context, userId, supplierImucId).putExtra("nickName", nickName).putExtra("similarTxt", similarStr));
	}

	private static Intent intent(Context context, String userId, String supplierImucId) {
		return new Intent(context, ChatMessageSearchActivity.class).putExtra(EXTRA_USER_ID_KEY, userId)
				.putExtra(EXTRA_SUPPLIER_IMUC_ID_KEY, supplierImucId);
	}

	@Override
	protected void initData() {
		userId = getIntent().getStringExtra(EXTRA_USER_ID_KEY);
		supplierImucId = getIntent().getStringExtra(EXTRA_SUPPLIER_IMUC_ID_KEY);
		RefreshMessageOperation operation = new RefreshMessageOperation();
		refreshMessageObject = Util.isEmpty(userId) ? operation.queryBySupplyImucId(supplierImucId) : operation.queryByImucId(userId);
	}
}
