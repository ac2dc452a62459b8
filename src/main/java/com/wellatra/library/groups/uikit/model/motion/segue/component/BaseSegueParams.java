/*
 * Gathers the parameters a segue may carry: plain ids, a topic and a log value, goods details, a
 * free-form link map, channel, order, web and category parts, and a nested segue. This class only
 * stores them and applies no checks.
 */
package com.wellatra.library.groups.uikit.model.motion.segue.component;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import java.util.HashMap;

public class BaseSegueParams extends BaseObject {
    private String pid;
    private String aid;
    private String shop_id;
    private String spid;
    private String goods_id;
    /**
     * wp_goods_id and topic have getters but no setters here.
     */
    private String wp_goods_id;
    private String topic;
    /**
     * An int that is 0 until filled; there is no setter here.
     */
    private int log;
    private GoodsDetail goods;
    /**
     * goods has a setter but goodsDetail is read-only here, so the two GoodsDetail fields are
     * filled independently and may differ.
     */
    private GoodsDetail goodsDetail;
    /**
     * The getter hands out this same map, so changes made through it show up here.
     */
    private HashMap<String,Object> linkInfo;
    private MkChannel mc;
    private MdOrder order;
    private WebParam web;
    private Cat cat;
    /**
     * Read-only here, and typed GlobalPageSegue, so it can hold a Segue.
     */
    private GlobalPageSegue segue;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getWp_goods_id() {
        return wp_goods_id;
    }

    public String getTopic() {
        return topic;
    }

    public int getLog() {
        return log;
    }

    public GoodsDetail getGoods() {
        return goods;
    }

    public void setGoods(GoodsDetail goods) {
        this.goods = goods;
    }

    public GoodsDetail getGoodsDetail() {
        return goodsDetail;
    }

    public HashMap<String,Object> getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(HashMap<String,Object> linkInfo) {
        this.linkInfo = linkInfo;
    }

    public MkChannel getMc() {
        return mc;
    }

    public void setMc(MkChannel mc) {
        this.mc = mc;
    }

    public MdOrder getOrder() {
        return order;
    }

    public void setOrder(MdOrder order) {
        this.order = order;
    }

    public WebParam getWeb() {
        return web;
    }

    public void setWeb(WebParam web) {
        this.web = web;
    }

    public Cat getCat() {
        return cat;
    }

    public void setCat(Cat cat) {
        this.cat = cat;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }
}
