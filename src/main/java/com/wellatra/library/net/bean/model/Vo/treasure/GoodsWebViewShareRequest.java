/*
 * Goods share request whose goodsId and periodsId come prefilled with fixed values, so a caller
 * that skips setting them sends those values instead of null or 0.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

/**
 * 商品分享
 * 
 */
@BeanName("getGoodsWebViewShare")
public class GoodsWebViewShareRequest extends BaseObject {
	public String shopId;
	public String goodsId = "100507444_261979";
	public String wid;
	public String shopType = "1";
	public long periodsId = 1131000002155979L;
}
