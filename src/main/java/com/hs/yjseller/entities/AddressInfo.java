/*
 * Holds a delivery address entirely as strings: province, city and zone by name and by code,
 * receiver and contact fields, ID number and photo paths, and the default flag. Apart from
 * getCodeIdName, which masks a raw ID number when no masked form is set, and isDefault, the
 * members only read or write a field.
 */
package com.hs.yjseller.entities;

public class AddressInfo extends BaseEntities {
    private String province_name;
    private String city_name;
    private String zone_name;
    /**
     * The raw ID number; getCodeIdName masks it when codeIdName is null.
     */
    private String id_num;
    private String receiver;
    private String nickname;
    private String mobile;
    private String address;
    /**
     * The masked ID number as received; while it is null, getCodeIdName derives one from id_num.
     */
    private String codeIdName;
    private String addressType;
    private String address_id;
    /**
     * These codes sit beside the *_name fields, and nothing in this class keeps each pair in step.
     */
    private String city;
    private String province;
    private String zone;
    private String IDPhotoFront;
    private String IDPhotoBack;
    private String is_default;
    /**
     * wid and nickname can be set, but this class has no getter for them.
     */
    private String wid;

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The masked ID number; an address the ID form hands back (EditAddressActivity) holds only the number it took, shown masked as the server's. */
    public String getCodeIdName() {
        // The mask keeps the first six and last four characters with eight asterisks between, so
        // the result is always 18 characters long. For example, "123456789012345678" becomes
        // "123456********5678". With ten or fewer characters or a null id_num, the null codeIdName
        // is returned as is.
        return codeIdName == null && id_num != null && id_num.length() > 10 ? id_num.substring(0, 6) + "********" + id_num.substring(id_num.length() - 4) : codeIdName;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getIDPhotoFront() {
        return IDPhotoFront;
    }

    public void setIDPhotoFront(String IDPhotoFront) {
        this.IDPhotoFront = IDPhotoFront;
    }

    public String getIDPhotoBack() {
        return IDPhotoBack;
    }

    public void setIDPhotoBack(String IDPhotoBack) {
        this.IDPhotoBack = IDPhotoBack;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    /** Whether the stored is_default is "1", as the address lines write it. */
    public boolean isDefault() {
        // Any other value, null included, gives false.
        return "1".equals(is_default);
    }
}
