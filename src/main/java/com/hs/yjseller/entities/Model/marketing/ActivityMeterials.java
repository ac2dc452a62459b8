/*
 * Holds the data of one marketing activity: the text fields special_title, special_coupon_desc and
 * special_tip, an int id, a pro_id, a url, three long time values and a GlobalPageSegue. Every
 * field has a plain getter and setter, and none of them checks its input. Numeric fields start at
 * 0 and reference fields start null.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class ActivityMeterials extends BaseObject {
    private String pro_id = null;
    private String url = null;
    private String special_title = null;
    private String special_coupon_desc = null;
    private String special_tip = null;
    /**
     * id is an int while pro_id is a String; they are separate fields, and nothing here ties one
     * to the other.
     */
    private int id = 0;
    /**
     * next_seckill_start_time, special_start_time and special_end_time read 0 until their setters
     * run. Nothing here checks that special_start_time comes before special_end_time or fixes the
     * unit of any of them.
     */
    private long next_seckill_start_time = 0;
    private long special_start_time = 0;
    private long special_end_time = 0;
    /**
     * Stays null until setSegue is called, so code that follows the segue must check for null
     * first.
     */
    private GlobalPageSegue segue = null;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPro_id() {
        return this.pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSpecial_title() {
        return this.special_title;
    }

    public void setSpecial_title(String special_title) {
        this.special_title = special_title;
    }

    public String getSpecial_coupon_desc() {
        return this.special_coupon_desc;
    }

    public void setSpecial_coupon_desc(String special_coupon_desc) {
        this.special_coupon_desc = special_coupon_desc;
    }

    public String getSpecial_tip() {
        return this.special_tip;
    }

    public void setSpecial_tip(String special_tip) {
        this.special_tip = special_tip;
    }

    public long getNext_seckill_start_time() {
        return this.next_seckill_start_time;
    }

    public void setNext_seckill_start_time(long next_seckill_start_time) {
        this.next_seckill_start_time = next_seckill_start_time;
    }

    public long getSpecial_start_time() {
        return this.special_start_time;
    }

    public void setSpecial_start_time(long special_start_time) {
        this.special_start_time = special_start_time;
    }

    public long getSpecial_end_time() {
        return this.special_end_time;
    }

    public void setSpecial_end_time(long special_end_time) {
        this.special_end_time = special_end_time;
    }

    public GlobalPageSegue getSegue() {
        return this.segue;
    }

    public void setSegue(GlobalPageSegue segue) {
        this.segue = segue;
    }
}
