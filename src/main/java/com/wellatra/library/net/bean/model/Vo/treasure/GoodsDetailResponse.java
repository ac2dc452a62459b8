/*
 * Public-field response for one goods detail screen: GoodsInfo for the goods and the bottom
 * module, several PictureInfo blocks, six GlobalPageSegue targets, a string-keyed map of
 * WebViewShare entries, a picture list and a desc string. No field is initialized, so any of them
 * may be null and callers must check before use. Gson's toJson from BaseObject leaves out every
 * field still null.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.HashMap;
import java.util.List;

/**
 * 商品详情
 * 
 */
public class GoodsDetailResponse extends BaseObject {
	public GoodsInfo goods;
	public PictureInfo indiana;
	public PictureInfo toBeUnveiled;
	public PictureInfo lastAnnouncement;
	public GoodsInfo bottomModule;
	public GlobalPageSegue prevsAnnouncement;
	public GlobalPageSegue selectPeriods;
	public GlobalPageSegue shareBaskCtl;
	public GlobalPageSegue tuWenXiangQing;
	public GlobalPageSegue allJoinRecord;
	public GlobalPageSegue seeTaNum;
	public HashMap<String, WebViewShare> webViewShareMap;
	public PictureInfo goodsBottomModule;
	public PictureInfo periodsInfo;
	public List<PictureInfo> goodsPictureList;
	public String desc;
}
