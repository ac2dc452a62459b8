/*
 * Web view screen for an article that adds a share button to the title bar. The share description
 * and image come from the launching intent's "message" and "image_url" extras, while the title and
 * link come from the base web view's title and url. One share payload is handed to ShareUtil for
 * every channel key.
 */
package com.hs.yjseller.fortune;

import com.hs.yjseller.R;
import com.hs.yjseller.share_sdk.ShareMappingConstants;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Model.WebViewShare;

import java.util.HashMap;
import java.util.Map;

public class FortuneArticleActivity extends BaseWebViewActivity {
    
    private String message;
    private String image_url_origin; 

    @Override
    public void afterInitSetting() {
        super.afterInitSetting();
        // These are read after super.afterInitSetting so the base setup runs first. A missing
        // extra yields null, which is later passed as is to setDesc or setImgUrl.
        message = getIntent().getStringExtra("message");
        image_url_origin = getIntent().getStringExtra("image_url");
        hideRightBtn(false);
        setRightBtnOnlyImage(R.drawable.webview_fenxiang, 0, 0, 0);
    }

    private void htmlShare() {
        Map<String, WebViewShare> map = new HashMap<String, WebViewShare>();
        WebViewShare webview_share_phone = new WebViewShare();
        webview_share_phone.setTitle(title);        
        webview_share_phone.setDesc(message);
        webview_share_phone.setLink(url);
        webview_share_phone.setImgUrl(image_url_origin);
        // The same WebViewShare instance is mapped under every key in ShareMappingConstants.KEYS,
        // so every channel gets identical content.
        for (int i = 0; i < ShareMappingConstants.KEYS.length; i++) {
            map.put(ShareMappingConstants.KEYS[i], webview_share_phone);
        }
        ShareUtil.directShare(FortuneArticleActivity.this, null, map);//直接分享
    }

    @Override
    public void rightClick() {
        htmlShare();
    }
}
