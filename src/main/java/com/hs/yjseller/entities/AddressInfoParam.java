/*
 * Parameters for an address request: a wid, an address id and a card photo flag.
 */
package com.hs.yjseller.entities;

public class AddressInfoParam extends BaseEntities {
    private String wid;
    private String address_id;
    /**
     * Unlike the other two fields, this flag starts as "1" rather than null, so it is sent as "1"
     * unless a caller sets another value.
     */
    private String is_card_photo="1";

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getIs_card_photo() {
        return is_card_photo;
    }

    public void setIs_card_photo(String is_card_photo) {
        this.is_card_photo = is_card_photo;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

}
