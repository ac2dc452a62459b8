/*
 * Describes one goods-collect entry and also a batch of them. The scalar fields name one goods
 * item with its activity, scene, shop, topic and scenarios, while collect_data and del_data hold
 * nested GoodsCollect lists. Every field is write-only here.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class GoodsCollect extends BaseEntities {
    private String topic;
    private String scenarios;
    private String goods_id;
    private String activityId;
    private String scene;
    private String g_shop_id;
    /**
     * Both lists hold this same type, so one instance can carry a batch to collect and a batch to
     * delete; nested items may themselves hold lists.
     */
    private List<GoodsCollect> collect_data;
    private List<GoodsCollect> del_data;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setG_shop_id(String g_shop_id) {
        this.g_shop_id = g_shop_id;
    }

    public void setCollect_data(List<GoodsCollect> collect_data) {
        this.collect_data = collect_data;
    }

    public void setDel_data(List<GoodsCollect> del_data) {
        this.del_data = del_data;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setScenarios(String scenarios) {
        this.scenarios = scenarios;
    }
}
