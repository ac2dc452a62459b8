/*
 * Callback that receives a clicked position as an int.
 */
package com.hs.yjseller.module.search.viewholder;

public interface RelatedViewHolder$IClick {
    public void click(int pos);
}
