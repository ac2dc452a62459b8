/*
 * Read-only response: a spread URL, a spread type, a QR code string, and a nested Share holding
 * main, sub and merged titles and an image.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class SpreadHomepageResp extends BaseEntities {
    /**
     * share is null when it was never filled, so check it before reading its titles or image.
     */
    private Share share;
    private String spread_url;
    private String spread_type;
    private String qrcode;

    public Share getShare() {
        return share;
    }

    public String getSpread_url() {
        return spread_url;
    }

    public String getSpread_type() {
        return spread_type;
    }

    public String getQrcode() {
        return qrcode;
    }

    /** The invitation share texts and picture. */
    public static class Share extends BaseEntities {
        private String mainTitle;
        private String subTitle;
        private String mergeTitle;
        private String img;

        public String getMainTitle() {
            return mainTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getMergeTitle() {
            return mergeTitle;
        }

        public String getImg() {
            return img;
        }
    }
}
