/*
 * Read-only notice holding a title, content and two share subtitles, one for direct sharing and
 * one for QR-code sharing. Each is null until it is set elsewhere.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class BonusNoticeResp extends BaseEntities {
    private String title;
    private String content;
    private String directShareSubtitle;
    private String qrcodeShareSubtitle;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDirectShareSubtitle() {
        return directShareSubtitle;
    }

    public String getQrcodeShareSubtitle() {
        return qrcodeShareSubtitle;
    }
}
