/*
 * Request for join numbers under the bean name selectJoinNum, carrying a goods ID, a shop type and
 * a period ID behind getters and setters.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

@BeanName("selectJoinNum")
public class JoinNumRequest extends BaseObject {

    private String goodsId;
    /**
     * Defaults to "1", so only callers that need another shop type must call setShopType.
     */
    private String shopType = "1";
    /**
     * Stays 0 until setPeriodsId is called.
     */
    private long periodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public long getPeriodsId() {
        return periodsId;
    }

    public void setPeriodsId(long periodsId) {
        this.periodsId = periodsId;
    }
}
