/*
 * Request made of seven public string fields naming the goods, goods type, shop and activity, plus
 * topic, sell type and scene.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;

public class GetGoodsStatusRequest  extends BaseEntities {
    public String goodsId;
    public String goodsType;
    public String shopId;
    public String activityId;
    public String topic;
    public String sellType;
    public String scene;

}
