/*
 * Builds the Intent that opens BindBankCardActivity_ from a Context, a platform Fragment or a
 * support Fragment. It can also add two extras, the card being edited and a password, under keys
 * defined on the activity. startForResult launches through the stored fragment when there is one,
 * so the result returns there.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.BankCard;

public class BindBankCardActivity_$IntentBuilder_ extends
		org.androidannotations.api.builder.ActivityIntentBuilder<BindBankCardActivity_$IntentBuilder_> {

	private Fragment fragment;
	private android.support.v4.app.Fragment fragmentSupport;

	public BindBankCardActivity_$IntentBuilder_(Context context) {
		super(context, BindBankCardActivity_.class);
	}

	public BindBankCardActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), BindBankCardActivity_.class);
		this.fragment = fragment;
	}

	public BindBankCardActivity_$IntentBuilder_(
			android.support.v4.app.Fragment fragmentSupport) {
		super(fragmentSupport.getActivity(), BindBankCardActivity_.class);
		this.fragmentSupport = fragmentSupport;
	}

	@Override
	public void startForResult(int requestCode) {
		if (fragmentSupport != null) {
			fragmentSupport.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}

	/**
	 * 编辑银行卡
	 */
	public BindBankCardActivity_$IntentBuilder_ editBankCard(
			BankCard editBankCard) {
		// Stored under EDIT_BANK_CARD_EXTRA and read back with getSerializable into editBankCard.
		return super.extra(BindBankCardActivity_.EDIT_BANK_CARD_EXTRA, editBankCard);
	}

	/**
	 * Stored under PASSWORD_EXTRA and read back as a String into password.
	 */
	public BindBankCardActivity_$IntentBuilder_ password(String password) {
		return super.extra(BindBankCardActivity_.PASSWORD_EXTRA, password);
	}
}
