/*
 * Holds one search suggestion: its word and type, one chosen SuggestCategoryVo, a list of
 * categories, a segue string and attribute tags. Only word, type and suggestCategoryVo have
 * setters. Categories, segue and attributeTags are read-only here and stay null unless something
 * outside the class fills them.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class SuggestVo extends BaseObject {
    private List<SuggestCategoryVo> categories;
    private String word;
    private String type;
    /**
     * Held apart from categories: setting it does not add it to that list, and the list does not
     * feed it.
     */
    private SuggestCategoryVo suggestCategoryVo;
    private String segue;
    private List<String> attributeTags;

    /**
     * Returns the held list itself, not a copy, so a caller that changes it changes this object's
     * list.
     */
    public List<SuggestCategoryVo> getCategories() {
        return categories;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SuggestCategoryVo getSuggestCategoryVo() {
        return suggestCategoryVo;
    }

    public void setSuggestCategoryVo(SuggestCategoryVo suggestCategoryVo) {
        this.suggestCategoryVo = suggestCategoryVo;
    }

    public String getSegue() {
        return segue;
    }

    public List<String> getAttributeTags() {
        return attributeTags;
    }
}
