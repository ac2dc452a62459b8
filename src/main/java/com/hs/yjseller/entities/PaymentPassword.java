/*
 * Carries five plain strings: the payment password, a code, a new payment password, an identity
 * card value and a card id. Nothing is validated, masked or converted; each value is returned
 * exactly as it was set.
 */
package com.hs.yjseller.entities;

public class PaymentPassword extends BaseEntities {

	private String payment_password;
	private String code;
	private String new_payment_password;
	private String identity_card;
	private String card_id;

	public String getPayment_password() {
		return payment_password;
	}

	public void setPayment_password(String payment_password) {
		this.payment_password = payment_password;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNew_payment_password() {
		return new_payment_password;
	}

	public void setNew_payment_password(String new_payment_password) {
		this.new_payment_password = new_payment_password;
	}

	public String getIdentity_card() {
		return identity_card;
	}

	public void setIdentity_card(String identity_card) {
		this.identity_card = identity_card;
	}

	public String getCard_id() {
		return card_id;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}


}
