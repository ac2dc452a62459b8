/*
 * Read-only freight entry for an order, exposing a delivery id, freight balance, fee and name,
 * plus a fee display string that is computed from fee whenever fee is present.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.MathUtil;

public class OrderFreightBalance extends BaseEntities {
    private String delivery_id;
    private String freight_balance;
    private String fee;
    private String name;
    private String formatFee;

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getFreight_balance() {
        return freight_balance;
    }

    public String getFee() {
        return fee;
    }

    public String getName() {
        return name;
    }

    public String getFormatFee() {
        // A null fee returns the stored formatFee. Otherwise formatFee is ignored and the result
        // is MathUtil.with2DECStr(fee).
        return fee == null ? formatFee : MathUtil.with2DECStr(fee);
    }
}
