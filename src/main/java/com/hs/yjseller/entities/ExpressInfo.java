/*
 * Holds a single express title string with a matching getter and setter.
 */
package com.hs.yjseller.entities;

public class ExpressInfo extends BaseEntities {
    private String express_title;

    public String getExpress_title() {
        return express_title;
    }

    public void setExpress_title(String express_title) {
        this.express_title = express_title;
    }
}
