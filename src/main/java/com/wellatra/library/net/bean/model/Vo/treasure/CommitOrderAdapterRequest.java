/*
 * Order commit request holding a buyer wid, a buyer IP as a long and a list of Goods lines, each
 * naming a goods ID, period ID, quantity and shop type.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.wellatra.library.net.annotation.BeanName;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

@BeanName("commit")
public class CommitOrderAdapterRequest extends BaseObject {
	public long buyerWId;
	public long buyerIp;
	/**
	 * Starts empty and never null, so Goods can be added directly.
	 */
	public List<Goods> goodsList = new ArrayList<>();

	public static class Goods {
		public String goodsId;
		public long periodsId;
		public int quantity;
		public String shopType = "1";
	}
}
