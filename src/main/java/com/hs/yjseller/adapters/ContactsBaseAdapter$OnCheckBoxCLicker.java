/*
 * Callback for selection changes keyed by shop key, plus a request to refresh the right button.
 */
package com.hs.yjseller.adapters;

public interface ContactsBaseAdapter$OnCheckBoxCLicker {
    public void addItem(String shopKey, String phoneNum, boolean fix);

    public void removeItem(String shopKey, boolean fix);

    public void updateRightBtn();
}
