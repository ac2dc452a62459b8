/*
 * Plain row model for a contacts list: an int type, a name, a phone, an image link, partner and
 * contribution counts as text, and sort letters. Every field has a getter and a setter and nothing
 * is derived, so callers fill sortLetters themselves before sorting or grouping by it.
 */
package com.hs.yjseller.entities;

public class ContactsModel extends BaseEntities {
    /**
     * A plain int that defaults to 0, so a type of 0 cannot be told apart from one never set.
     */
    private int type;
    private String name;
    private String phone;
    private String partnerNumb;
    private String imgUrl;
    private String contributionNumb;
    private String sortLetters;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPartnerNumb() {
        return partnerNumb;
    }

    public void setPartnerNumb(String partnerNumb) {
        this.partnerNumb = partnerNumb;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContributionNumb() {
        return contributionNumb;
    }

    public void setContributionNumb(String contributionNumb) {
        this.contributionNumb = contributionNumb;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
