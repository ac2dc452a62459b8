/*
 * Read-only article title and content. The getter keeps the field's spelling, article_tilte,
 * exactly as it is.
 */
package com.hs.yjseller.entities;

public class YdyObject extends BaseEntities {
    private String article_tilte;
    private String article_content;

    public String getArticle_tilte() {
        return article_tilte;
    }

    public String getArticle_content() {
        return article_content;
    }
}
