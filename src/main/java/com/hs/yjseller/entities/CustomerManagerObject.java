/*
 * Holds a record of an id, two names, a phone, a wxid, an order count and an income sum, and
 * defines value equality. equals, hashCode and toString each use all seven fields, so two
 * instances are equal only when every field matches, and hashCode stays consistent with that.
 */
package com.hs.yjseller.entities;

public class CustomerManagerObject extends BaseEntities {
    private int id;
    private String name;
    private String normalName;
    private String phone;
    private String wxid;
    private int ordered;
    private String sumIncome;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormalName() {
        return normalName;
    }

    public void setNormalName(String normalName) {
        this.normalName = normalName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public int getOrdered() {
        return ordered;
    }

    public void setOrdered(int ordered) {
        this.ordered = ordered;
    }

    public String getSumIncome() {
        return sumIncome;
    }

    public void setSumIncome(String sumIncome) {
        this.sumIncome = sumIncome;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so a subclass instance can compare equal to a base
        // instance with the same fields; a null argument also returns false here.
        if (!(o instanceof CustomerManagerObject)) return false;

        CustomerManagerObject that = (CustomerManagerObject) o;

        // The primitive fields are compared first, as a cheap early exit before the String
        // comparisons.
        if (id != that.id) return false;
        if (ordered != that.ordered) return false;
        // Null-safe comparison: two null names are equal, while null against a value is not.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (normalName != null ? !normalName.equals(that.normalName) : that.normalName != null) return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
        // sumIncome is compared as a String, so "10" and "10.0" count as different.
        if (sumIncome != null ? !sumIncome.equals(that.sumIncome) : that.sumIncome != null) return false;
        if (wxid != null ? !wxid.equals(that.wxid) : that.wxid != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold seeded with id, where a null field adds 0. With id 1 and every
        // other field null or 0, the steps give 31, 961, 29791, 923521, 28629151 and then
        // 887503681. All fields are mutable, so changing one after the object is placed in a
        // HashSet or used as a HashMap key changes its hash.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (normalName != null ? normalName.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (wxid != null ? wxid.hashCode() : 0);
        result = 31 * result + ordered;
        result = 31 * result + (sumIncome != null ? sumIncome.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomerManagerObject{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", normalName='" + normalName + '\'' +
                ", phone='" + phone + '\'' +
                ", wxid='" + wxid + '\'' +
                ", ordered=" + ordered +
                ", sumIncome='" + sumIncome + '\'' +
                '}';
    }
}
