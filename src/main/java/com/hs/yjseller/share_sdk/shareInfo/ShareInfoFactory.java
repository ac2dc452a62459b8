/*
 * Chooses a builder from the runtime type of object, or, for a String, from equality with a
 * builder's NAME. It returns that builder's per-platform map, and the tests run in order so the
 * first match wins. OtherHolder is handled inline, filling each platform's fields from
 * PartnerShareListener.fields. Any other object, including null, yields an empty map.
 */
package com.hs.yjseller.share_sdk.shareInfo;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;

import com.hs.yjseller.entities.ApplyFriend;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.utils.PartnerShareListener;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;
import java.util.List;

/**
 * Picks the share-content builder for what is shared (goods, shop, H5 share map, friend
 * invitation, picture, the NAME of a named share, or the partner invitation of OtherHolder) and returns its fields by platform name.
 */
public class ShareInfoFactory {
    @SuppressWarnings("unchecked")
    public static HashMap<String, BaseShareFields> create(Context context, List<Platform> platforms, Object object) {
        ICustomShareFields share = null;
        if (object instanceof MarketProduct) {
            share = new MarketProductShare(platforms, (MarketProduct) object);
        } else if (object instanceof Shop) {
            share = new ShopShare(platforms, (Shop) object);
        } else if (object instanceof HashMap) {
            // The cast is unchecked, so the map's values are not verified to be WebViewShare here.
            share = new HtmlShare(platforms, (HashMap<String, WebViewShare>) object);
        } else if (object instanceof ApplyFriend) {
            share = new ApplyFriendShare(context, platforms, (ApplyFriend) object);
        } else if (object instanceof Bitmap) {
            share = new BitmapShare(platforms, (Bitmap) object);
        } else if (CollectionStepTwoShare.NAME.equals(object)) {
            share = new CollectionStepTwoShare(context, platforms);
        } else if (InviteFriendShare.NAME.equals(object)) {
            share = new InviteFriendShare(context, platforms);
        } else if (object instanceof OtherHolder) {
            HashMap<String, BaseShareFields> partner = new HashMap<String, BaseShareFields>();
            // Here platforms must be non-null and contain no null entries, since each element is
            // dereferenced directly.
            for (Platform platform : platforms) {
                partner.put(platform.getName(), PartnerShareListener.fields(platform.getName()));
            }
            return partner;
        }
        // share stays null only when no branch matched.
        return share == null ? new HashMap<String, BaseShareFields>() : share.getMutiMap();
    }
}
