/*
 * Web view screen for the earnings help page, which always loads the help URL from AppConfig
 * whatever URL it was given. Its share button builds a separate WebViewShare for each of six
 * channel keys: weixin, timeline, weibo, message, copy and qrcode. All six share the same link and
 * an image saved from a bundled drawable, but each has its own title and description. The map is
 * then handed to ShareUtil.
 */
package com.hs.yjseller.fortune;

import android.graphics.BitmapFactory;

import com.hs.yjseller.R;
import com.hs.yjseller.config.AppConfig;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Model.WebViewShare;

import java.util.HashMap;
import java.util.Map;

public class FortuneNoincomeActivity extends BaseWebViewActivity {

    @Override
    public void afterInitSetting() {
        super.afterInitSetting();
        setTitle("两步操作轻松赚钱");
        hideRightBtn(false);
        setRightBtnOnlyImage(R.drawable.webview_fenxiang, 0, 0, 0);
    }

    @Override
    public void rightClick() {
        htmlShare();
    }

    private void htmlShare() {
        Map<String, WebViewShare> map = new HashMap<String, WebViewShare>();
        WebViewShare webview_share_phone = new WebViewShare();
        webview_share_phone.setLink(AppConfig.getInstance().getFortune_help_url());
        // FileHelper.saveBitmap turns the decoded drawable into the value stored as the image URL.
        webview_share_phone.setImgUrl(FileHelper.saveBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.demo152)));

        //for微信
        webview_share_phone.setTitle("用萌店，两步操作轻松赚钱！点击查看详细的赚钱秘籍～");
        webview_share_phone.setDesc("轻松赚钱只需两步——添加商品、分享给好友，然后就坐等收入吧！");
        map.put("weixin", webview_share_phone);
        
        //for微信朋友圈
        webview_share_phone = newShare();
        webview_share_phone.setTitle("用萌店，两步操作轻松赚钱！点击查看赚钱秘籍～");
        webview_share_phone.setDesc("");
        map.put("timeline", webview_share_phone);        
        
        //for微博
        webview_share_phone = newShare();
        webview_share_phone.setTitle("【用萌店，两步操作轻松赚钱】添加商品、分享给好友，然后就坐等收入吧！点击查看详细的赚钱秘籍～");
        // The weibo, message and copy entries keep newShare's empty description and put their
        // whole text in the title.
        map.put("weibo", webview_share_phone);
        
        //for发短信
        webview_share_phone = newShare();
        webview_share_phone.setTitle("【用萌店，两步操作轻松赚钱】只需两步——添加商品、分享给好友，然后就坐等收入吧！点击查看详细的赚钱秘籍～");
        map.put("message", webview_share_phone);
        
        //for复制
        webview_share_phone = newShare();
        webview_share_phone.setTitle("【用萌店，两步操作轻松赚钱】只需两步——添加商品、分享给好友，然后就坐等收入吧！点击查看详细的赚钱秘籍～");
        map.put("copy", webview_share_phone);
        
        //for二维码
        webview_share_phone = newShare();
        webview_share_phone.setTitle("用萌店，两步操作轻松赚钱");
        webview_share_phone.setDesc("扫描下面二维码查看赚钱秘籍\n");
        map.put("qrcode", webview_share_phone);        
        
        ShareUtil.directShare(FortuneNoincomeActivity.this, null, map);
    }
    
    /**
     * Builds the common base for each channel: the help link, the saved drawable image and an
     * empty description, which callers overwrite where needed.
     */
    private WebViewShare newShare() {
        WebViewShare share = new WebViewShare();
        share.setLink(AppConfig.getInstance().getFortune_help_url());
        share.setImgUrl(FileHelper.saveBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.demo152)));
        share.setDesc("");
        return share;
    }

    @Override
    public void willLoading(String url) {
        // The incoming url is replaced, so the page shown is always the configured help URL.
        url = AppConfig.getInstance().getFortune_help_url();
        super.willLoading(url);
    }

}
