/*
 * Holds a new-partner count and whether the address list was uploaded; the count is write-only
 * here, while the flag is readable and writable.
 */
package com.hs.yjseller.entities;

public class ContactsInfo extends BaseEntities {
    private int newPartnerNum;
    private boolean uploadAddressList;

    public void setNewPartnerNum(int newPartnerNum) {
        this.newPartnerNum = newPartnerNum;
    }

    public boolean isUploadAddressList() {
        return uploadAddressList;
    }

    public void setUploadAddressList(boolean uploadAddressList) {
        this.uploadAddressList = uploadAddressList;
    }
}
