/*
 * Wraps one map from share-param keys to values. Each setter stores its argument under a fixed
 * key, and each getter reads that key back cast to String, returning null if it was never set.
 * getShareParamsMap returns the field itself rather than a copy, so writes through it and through
 * the setters land in the same map.
 */
package com.hs.yjseller.share_sdk.shareInfo;

import android.graphics.Bitmap;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.util.HashMap;

/**
 * The share content for one platform, kept as the ShareSDK share-params map (title, text, url...).
 */
public class BaseShareFields {
    /**
     * The typed setters alone decide which key holds what. Most values are Strings, but imageData
     * holds a Bitmap and globalPageSegue a GlobalPageSegue.
     */
    private final HashMap<String, Object> shareParamsMap = new HashMap<String, Object>();

    public HashMap<String, Object> getShareParamsMap() {
        return shareParamsMap;
    }

    public String getTitle() {
        // If a non-String value was put under "title" through the map, this cast throws
        // ClassCastException; the other getters behave the same way.
        return (String) shareParamsMap.get("title");
    }

    public void setTitle(String title) {
        shareParamsMap.put("title", title);
    }

    public String getText() {
        return (String) shareParamsMap.get("text");
    }

    public void setText(String text) {
        shareParamsMap.put("text", text);
    }

    public String getUrl() {
        return (String) shareParamsMap.get("url");
    }

    public void setUrl(String url) {
        shareParamsMap.put("url", url);
    }

    public void setTitleUrl(String titleUrl) {
        // Stored under its own key, and no getter here reads it back.
        shareParamsMap.put("titleUrl", titleUrl);
    }

    public String getImagePath() {
        return (String) shareParamsMap.get("imagePath");
    }

    public void setImagePath(String imagePath) {
        shareParamsMap.put("imagePath", imagePath);
    }

    public String getImageUrl() {
        return (String) shareParamsMap.get("imageUrl");
    }

    public void setImageUrl(String imageUrl) {
        shareParamsMap.put("imageUrl", imageUrl);
    }

    public void setImageData(Bitmap imageData) {
        // Stores the Bitmap object, not a String, so this key must not be read through a String
        // getter.
        shareParamsMap.put("imageData", imageData);
    }

    public void setSubTitle(String subTitle) {
        shareParamsMap.put("subTitle", subTitle);
    }

    /** Read by the QR code platforms as "qrCodeUrl". */
    public void setQrcodeUrl(String qrcodeUrl) {
        shareParamsMap.put("qrCodeUrl", qrcodeUrl);
    }

    /** SMS recipient. */
    public void setAddress(String address) {
        shareParamsMap.put("address", address);
    }

    public void setGlobalPageSegue(GlobalPageSegue globalPageSegue) {
        shareParamsMap.put("globalPageSegue", globalPageSegue);
    }
}
