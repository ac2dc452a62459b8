/*
 * Returns a bank choice to the screen that started the hosting activity for a result. The adapter
 * updates the code and name on each bind, and a tap sends them back as "bankName" and "bankCode"
 * extras with RESULT_OK, then closes the screen.
 */
package com.hs.yjseller.module.financial.fixedfund.charge.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BankSelectClickListener implements View.OnClickListener {
	final FxFdBankAdapter adapter;
	private String bankCode;
	private String bankName;
	BankSelectClickListener(FxFdBankAdapter fxFdBankAdapter) {
		this.adapter = fxFdBankAdapter;
	}
	
    public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
    
    public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	@Override
    public void onClick(View v) {
	   Intent data = new Intent();
	   data.putExtra("bankName", bankName);
	   data.putExtra("bankCode", bankCode);
	   adapter.context.setResult(Activity.RESULT_OK, data);
	   adapter.context.finish();
    }
}
