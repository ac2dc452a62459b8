/*
 * Public-field goods detail request; shopType starts as "1", findType as 0 and page as 1, and
 * periodsId is a Long that stays null until set.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

@BeanName("getGoodsDetail")
public class GoodsDetailRequest extends BaseObject {
	public String shopId;
	public String goodsId;
	public String wid;
	public String shopType = "1";
	public String periods;
	public int findType = 0;
	public Long periodsId;
	public int page = 1;
}
