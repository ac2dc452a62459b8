/*
 * Adapts a list of WheelMenuInfo to the wheel view's adapter interface. The count is the list
 * size, the text at an index is that entry's name, and the maximum length is the longest name. The
 * caller's list is kept, not copied, so any changes to it show in the next call.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.WheelMenuInfo;
import com.hs.yjseller.view.wheelview.adapter.WheelAdapter;

import java.util.List;

/** A wheel of menu entries (code and name), showing the names; the list is the caller's, kept live. */
public class WheelMenuAdapter implements WheelAdapter {
    /**
     * Must not be null: the constructor stores it without a check, and every method reads it.
     */
    private final List<WheelMenuInfo> wheelMenuInfoList;

    public WheelMenuAdapter(List<WheelMenuInfo> wheelMenuInfoList) {
        this.wheelMenuInfoList = wheelMenuInfoList;
    }

    public List<WheelMenuInfo> getWheelMenuInfoList() {
        return wheelMenuInfoList;
    }

    public WheelMenuInfo getItemObject(int index) {
        // An index out of range, such as -1 or size(), gives null instead of throwing, and getItem
        // then returns null too.
        return index >= 0 && index < wheelMenuInfoList.size() ? wheelMenuInfoList.get(index) : null;
    }

    @Override
    public int getItemsCount() {
        return wheelMenuInfoList.size();
    }

    @Override
    public String getItem(int index) {
        WheelMenuInfo info = getItemObject(index);
        return info == null ? null : info.getName();
    }

    @Override
    public int getMaximumLength() {
        // An empty list gives 0, and a null name counts as length 0. Example: for names "A",
        // "Shoes" and null the result is 5.
        int max = 0;
        for (WheelMenuInfo info : wheelMenuInfoList) {
            max = Math.max(max, info.getName() == null ? 0 : info.getName().length());
        }
        return max;
    }
}
