/*
 * Adds a virtual goods item by posting the caller's AddVirtualObject through the V2 signing path
 * and parsing the reply into AddVirtual.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.AddVirtual;
import com.hs.yjseller.entities.AddVirtualObject;

/**
 * 素材库
 * 
 */
public class CollectionRestUsage extends BaseV2RestUsage {
	private static final String GOODS_ADD_VIRTUAL_RELATIVE_URL = "/goods/addVirtual";

	public static void addVirtual(int requestId, String tag, Context context,
			AddVirtualObject obj) {
		// Uses the three-argument handler constructor, with no trailing flag.
		executeRequest(context, GOODS_ADD_VIRTUAL_RELATIVE_URL, obj,
				new GsonHttpResponseHandler<AddVirtual>(requestId, tag,
						AddVirtual.class));
	}

}
