/*
 * Holds a PictureInfo for the goods and a list of GoodsInfo action items. Both stay null until
 * set, so callers must null-check them before iterating or reading.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.List;

/**
 * 参与号码
 * 
 */
public class JoinNumResponse extends BaseObject {
	private PictureInfo goods;

	private List<GoodsInfo> actionItemList;

	public List<GoodsInfo> getActionItemList() {
		return this.actionItemList;
	}

	public void setActionItemList(List<GoodsInfo> actionItemList) {
		this.actionItemList = actionItemList;
	}

	public PictureInfo getGoods() {
		return this.goods;
	}

	public void setGoods(PictureInfo goods) {
		this.goods = goods;
	}
}
