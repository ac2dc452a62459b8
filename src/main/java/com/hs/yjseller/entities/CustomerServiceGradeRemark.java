/*
 * Describes one selectable item of a session rating: its id, the image URLs for the unclicked and
 * clicked states, and a list of remark texts. It is a plain bean, and the remark field is declared
 * after its accessors but behaves like the others.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class CustomerServiceGradeRemark extends BaseEntities{
    private String id; //评价项
    private String unclickedurl; //未点击时的图片url
    private String clickedurl; //点击后的图片url

    public List<String> getRemark() {
        return remark;
    }

    public void setRemark(List<String> remark) {
        this.remark = remark;
    }

    private List<String> remark;//评语

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnclickedurl() {
        return unclickedurl;
    }

    public void setUnclickedurl(String unclickedurl) {
        this.unclickedurl = unclickedurl;
    }

    public String getClickedurl() {
        return clickedurl;
    }

    public void setClickedurl(String clickedurl) {
        this.clickedurl = clickedurl;
    }
}
