/*
 * Read-only; the getter returns the encoded text unchanged, so decoding it is left to the caller.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class GetImageCodeResp extends BaseEntities {

    private String image;//	图片验证码的图片, PNG 的 Base64

    public String getImage() {
        return image;
    }
}
