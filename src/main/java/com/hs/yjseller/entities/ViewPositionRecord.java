/*
 * Stores three ints, each with a getter and a setter: a first completely visible position, a view
 * offset and a recycler view height. Nothing is checked or derived, so negative values are kept as
 * given, and each getter returns 0 until its setter has run.
 */
package com.hs.yjseller.entities;

public class ViewPositionRecord extends BaseEntities {
    private int firstCompleteVisblefPosition;
    private int firstCompleteVisbleViewDx;
    private int recyclerViewHeight;

    public int getFirstCompleteVisblefPosition() {
        return firstCompleteVisblefPosition;
    }

    public void setFirstCompleteVisblefPosition(int firstCompleteVisblefPosition) {
        this.firstCompleteVisblefPosition = firstCompleteVisblefPosition;
    }

    public int getFirstCompleteVisbleViewDx() {
        return firstCompleteVisbleViewDx;
    }

    public void setFirstCompleteVisbleViewDx(int firstCompleteVisbleViewDx) {
        this.firstCompleteVisbleViewDx = firstCompleteVisbleViewDx;
    }

    public int getRecyclerViewHeight() {
        return recyclerViewHeight;
    }

    public void setRecyclerViewHeight(int recyclerViewHeight) {
        this.recyclerViewHeight = recyclerViewHeight;
    }
}
