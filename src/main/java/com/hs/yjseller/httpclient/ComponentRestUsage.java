/*
 * Page component endpoints for index, sub index, recommend, share and remind, each posted through
 * the V3 envelope path with a ComponentInfoReq or RemindInfoReq as the inner parameters. The calls
 * differ only in relative name, reply type and the handler's last flag. Names carry no leading
 * slash, unlike the V2 urls, and are passed to Protocols.getSimpleUrl.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.Model.marketing.GoodsRemind;
import com.hs.yjseller.entities.RemindInfoReq;
import com.hs.yjseller.module.optimization.entity.ClassifiedComponentInfoResp;
import com.hs.yjseller.module.optimization.entity.ComponentInfoReq;
import com.hs.yjseller.module.optimization.entity.ComponentListInfoResp;
import com.hs.yjseller.module.optimization.entity.RecommentComponentInfoResp;

public class ComponentRestUsage extends BaseV3RestUsage {

	private static final String URL_COMPONENT_LIST_INFO = "maps/index";
	private static final String URL_CLASSIFIED_SUBINDEX_INFO = "maps/subIndex";
	private static final String URL_GOODS_RECOMMENT_INFO = "maps/recommend";
	private static final String URL_SHARE_INFO = "maps/share";
	private static final String URL_REMIND = "maps/remind";

	public static void getComponentListInfo(int requestId, String tag, Context context, ComponentInfoReq componentInfoReq) {
		executeRequest(context, URL_COMPONENT_LIST_INFO, componentInfoReq, new GsonHttpResponseHandler<>(requestId, tag, ComponentListInfoResp.class, false));
	}

	public static void getClassifiedListInfo(int requestId, String tag, Context context, ComponentInfoReq componentInfoReq) {
		executeRequest(context, URL_CLASSIFIED_SUBINDEX_INFO, componentInfoReq, new GsonHttpResponseHandler<>(requestId, tag, ClassifiedComponentInfoResp.class, false));
	}

	public static void getRecommentListInfo(int requestId, String tag, Context context, ComponentInfoReq componentInfoReq) {
		executeRequest(context, URL_GOODS_RECOMMENT_INFO, componentInfoReq, new GsonHttpResponseHandler<>(requestId, tag, RecommentComponentInfoResp.class, false));
	}

	public static void getShareInfo(int requestId, String tag, Context context, ComponentInfoReq componentInfoReq) {
		// Parsed through the ComponentShareInfoType token rather than a class, unlike the other
		// three reads.
		executeRequest(context, URL_SHARE_INFO, componentInfoReq, new GsonHttpResponseHandler<>(requestId, tag, new ComponentShareInfoType().getType(), false));
	}

	public static void remind(int requestId, String tag, Context context, RemindInfoReq remindInfoReq) {
		// The only call here that passes true as the handler's last flag; the others pass false.
		executeRequest(context, URL_REMIND, remindInfoReq, new GsonHttpResponseHandler<>(requestId, tag, GoodsRemind.class, true));
	}

}
