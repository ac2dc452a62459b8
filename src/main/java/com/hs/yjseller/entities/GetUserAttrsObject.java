/*
 * Exposes a nickname and an image URL as read-only values; no setter or constructor in this class
 * assigns either field.
 */
package com.hs.yjseller.entities;

public class GetUserAttrsObject extends BaseEntities {
    private String nickName;
    private String imgUrl;

    public String getNickName() {
        return nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
