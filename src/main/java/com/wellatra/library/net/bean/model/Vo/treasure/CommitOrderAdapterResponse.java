/*
 * Public-field result of an order commit: order numbers, amount, quantity, payment number, an
 * isSupportBank int and the buyer wid.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;

import java.util.List;

public class CommitOrderAdapterResponse extends BaseObject {
	public List<String> orderNos;
	public double amount;
	public int quantity;
	public long paymentNo;
	public int isSupportBank;
	public long buyerWId;
}
