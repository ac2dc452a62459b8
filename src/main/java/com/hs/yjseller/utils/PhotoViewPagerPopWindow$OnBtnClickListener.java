/*
 * Callback type whose one method takes a map of FilterTag values keyed by string.
 */
package com.hs.yjseller.utils;

import com.hs.yjseller.entities.FilterTag;

import java.util.Map;

public interface PhotoViewPagerPopWindow$OnBtnClickListener {
    public void onBtnClick(Map<String, FilterTag> filterTags);
}
