/*
 * Callback type with one method that receives a URL string on long click.
 */
package com.hs.yjseller.utils;

public interface PhotoViewPagerPopWindow$OnLongClickListener {
    public void onLongClick(String url);
}
