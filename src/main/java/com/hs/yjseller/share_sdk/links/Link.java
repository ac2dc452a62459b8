/*
 * A ShareSDK custom platform that copies text to the clipboard through LinksObject and shows a
 * toast; sharing to it involves no authorization or network step.
 */
package com.hs.yjseller.share_sdk.links;

import android.content.Context;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;

import com.hs.yjseller.thirdpat.links.LinksObject;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Custom share platform "copy link": puts the share text (which carries the link) on the clipboard.
 */
public class Link extends CustomPlatform {
    /**
     * The simple class name, which is also the platform name stored for the "copy" channel in
     * ShareMappingConstants.
     */
    public static final String NAME = Link.class.getSimpleName();
    private Context mContext;

    public Link(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getSortId() {
        return 40;
    }

    @Override
    protected boolean checkAuthorize(int i, Object o) {
        return false;
    }

    @Override
    public void share(Platform.ShareParams params) {
        // The text wins over the URL; the URL is copied only when no text was set.
        String text = params.getText() != null ? params.getText() : params.getUrl();
        LinksObject.getInstance(mContext).copyLinks(text);
        ToastUtil.show(mContext, "链接已复制");
    }
}
