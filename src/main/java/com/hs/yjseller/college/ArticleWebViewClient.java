package com.hs.yjseller.college;

import android.content.Context;

import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.iwebview.HybridWebviewClient;

/**
 * Web client of the article screen; the title stays the one the screen set.
 */
class ArticleWebViewClient extends HybridWebviewClient {

    ArticleWebViewClient(CollegeArticleActivity activity, Context context, WebViewMethodController controller) {
        super(context, controller);
    }
}
