/*
 * Read-only display values: an is_show flag kept as a string, a logo and content text.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class ZongAnInfo extends BaseEntities {
    private String is_show;
    private String logo;
    private String content;

    public String getIs_show() {
        return is_show;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }
}
