/*
 * Groups three BaseGoodsInfo parts of one goods item, named common, basic and activity, with a
 * getter and a setter for each. GoodsDetailInfo holds one Goods. Each part is null until its
 * setter is called, so code that reads one has to allow for null.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseGoodsInfo;
import com.hs.yjseller.webview.Model.BaseModel.BaseObject;

public class Goods extends BaseObject {
    private BaseGoodsInfo common;
    private BaseGoodsInfo basic;
    private BaseGoodsInfo activity;

    public BaseGoodsInfo getCommon() {
        return common;
    }

    public void setCommon(BaseGoodsInfo common) {
        this.common = common;
    }

    public BaseGoodsInfo getBasic() {
        return basic;
    }

    public void setBasic(BaseGoodsInfo basic) {
        this.basic = basic;
    }

    public BaseGoodsInfo getActivity() {
        return activity;
    }

    public void setActivity(BaseGoodsInfo activity) {
        this.activity = activity;
    }
}
