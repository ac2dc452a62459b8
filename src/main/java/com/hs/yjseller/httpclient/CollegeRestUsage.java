/*
 * Article list and detail requests that call BaseRestUsage.post directly rather than going through
 * BaseV2RestUsage.executeRequest. The caller builds the request object and supplies its own
 * handler, so the reply type is chosen outside this class.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.ArticleDetailObject;
import com.hs.yjseller.entities.ArticleListObject;

public class CollegeRestUsage extends BaseRestUsage {
	private static final String ARTICLE_LIST_RELATIVE_URL = "/info/articleList";
	private static final String ARTICLE_DETAIL_RELATIVE_URL = "/info/articleDetail";

	public static void list(Context context, ArticleListObject obj,
			CustomResponseHandler handler) {
		post(context, ARTICLE_LIST_RELATIVE_URL, obj, handler);
	}

	public static void detail(Context context, ArticleDetailObject obj,
			CustomResponseHandler handler) {
		post(context, ARTICLE_DETAIL_RELATIVE_URL, obj, handler);
	}

}
