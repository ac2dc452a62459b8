/*
 * Web page screen for one college message. afterInitSetting configures the right button with an
 * icon, hides the drop-down view, and builds a CollegeCardObject from the inherited title and url
 * plus the "desc" and "imageUrl" extras that CollegeMessageActivity2 puts in. setWebViewClient
 * keeps link navigation inside the same WebView.
 */
package com.hs.yjseller.chatting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.CollegeCardObject;
import com.hs.yjseller.webview.BaseWebViewActivity;

public class CollegeMessageDetailActivity extends BaseWebViewActivity {
    private String message=null;

    private String imageUrl=null;

    private CollegeCardObject collegeCardObject=null;

    @Override
    public void afterInitSetting() {
        // The base setup runs first, so the inherited title and url are read after it.
        super.afterInitSetting();
        hideRightBtn(false);
        setRightBtnOnlyImage(R.drawable.college_message_detail_activity_icon,0,0,0);
        hideMoreDropDownView(true);


        // getStringExtra returns null when the launching intent has no such extra, so the card
        // then gets a null content or image URL.
        message=getIntent().getStringExtra("desc");
        imageUrl=getIntent().getStringExtra("imageUrl");
        collegeCardObject=new com.hs.yjseller.entities.CollegeCardObject();
        collegeCardObject.setTitle(title);
        collegeCardObject.setDetail_url(url);
        collegeCardObject.setImageUrl(imageUrl);
        collegeCardObject.setContent(message);
    }

    @Override
    public void setWebViewClient() {
        getWebview().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // Loading the URL here and returning true keeps each link inside this WebView
                // instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
