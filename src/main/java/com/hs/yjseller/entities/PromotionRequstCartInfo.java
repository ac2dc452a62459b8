/*
 * Groups a PromotionCartData payload with two int codes, from_where and operation_type, through
 * plain getters and setters.
 */
package com.hs.yjseller.entities;

public class PromotionRequstCartInfo extends BaseEntities {

	private int from_where;
	/**
	 * Held by reference and may be null; the two ints read 0 when unset and are stored without
	 * range checks.
	 */
	private PromotionCartData cart_data;
	private int operation_type;

	public int getFrom_where() {
		return from_where;
	}

	public void setFrom_where(int from_where) {
		this.from_where = from_where;
	}

	public PromotionCartData getCart_data() {
		return cart_data;
	}

	public void setCart_data(PromotionCartData cart_data) {
		this.cart_data = cart_data;
	}

	public int getOperation_type() {
		return operation_type;
	}

	public void setOperation_type(int operation_type) {
		this.operation_type = operation_type;
	}

}
