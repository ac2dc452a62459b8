/*
 * Carries the result of a withdrawal pre-check as strings: the amount, fee, real amount, a
 * message, a popup flag, a password-set flag and an HTML fragment. Helper methods turn the "1"
 * flags into booleans, format the amounts through MathUtil.with2DEC and parse the fee to a float.
 * setPasswordSuccess changes the password flag in place, so isSetPassword reflects it without a
 * new response.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.MathUtil;

public class PreWithdrawalsResponse extends BaseEntities {

	private String amount;
	private String out_message;
	private String pop_flag;
	private String fee_amount;
	private String real_amount;
	private String is_setpassword;
	private String withdrawals_html;
	
	public String getWithdrawals_html() {
		return withdrawals_html;
	}

	public void setWithdrawals_html(String withdrawals_html) {
		this.withdrawals_html = withdrawals_html;
	}

	public String getOut_message() {
		return out_message;
	}

	public void setOut_message(String out_message) {
		this.out_message = out_message;
	}

	public String getPop_flag() {
		return pop_flag;
	}

	public void setPop_flag(String pop_flag) {
		this.pop_flag = pop_flag;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getFee_amount() {
		return fee_amount;
	}

	public void setFee_amount(String fee_amount) {
		this.fee_amount = fee_amount;
	}

	public String getReal_amount() {
		return real_amount;
	}

	public void setReal_amount(String real_amount) {
		this.real_amount = real_amount;
	}

	public String getIs_setpassword() {
		return is_setpassword;
	}

	public void setIs_setpassword(String is_setpassword) {
		this.is_setpassword = is_setpassword;
	}

	/**
	 * Only the exact string "1" counts as true; null or any other value gives false.
	 */
	public boolean isShowDialog() {
		return "1".equals(pop_flag);
	}

	/**
	 * Writes "1" into is_setpassword, so later calls to isSetPassword return true.
	 */
	public void setPasswordSuccess() {
		this.is_setpassword = "1";
	}

	public boolean isSetPassword() {
		return "1".equals(is_setpassword);
	}

	/**
	 * The "" prefix turns whatever with2DEC returns into a String.
	 */
	public String getFormatAmount() {
		return "" + MathUtil.with2DEC(amount);
	}
	
	/**
	 * Float.parseFloat throws on a null or non-numeric fee_amount, and the catch only prints it,
	 * so the method returns 0 in that case; for example "1.5" gives 1.5f and "abc" gives 0.
	 */
	public float getFeeAmountFloat() {
		float feeAmount = 0;
		try {
			feeAmount = Float.parseFloat(fee_amount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return feeAmount;
	}
	public String getFormatFeeAmount() {
		return "" + MathUtil.with2DEC(fee_amount);
	}

	public String getFormatRealAmount() {
		return "" + MathUtil.with2DEC(real_amount);
	}
}
