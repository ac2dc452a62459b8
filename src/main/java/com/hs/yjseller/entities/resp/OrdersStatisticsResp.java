/*
 * Holds five order counts, for pending payment, delivery, receipt and evaluation plus refunds, as
 * int fields with plain accessors.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

/**
 * 订单统计返回数据封装类
 */
public class OrdersStatisticsResp extends BaseEntities {
    /**
     * Counts are primitive ints starting at 0, so an unset count and a real zero look the same,
     * and the setters do not reject negatives.
     */
    private int pending_pay = 0;      //待支付
    private int pending_delivery = 0; //待发货
    private int pending_receipt = 0;  //待签收
    private int pending_evaluate = 0; //待评价
    /**
     * Refunds are counted apart from the four pending states, and nothing here sums them.
     */
    private int refund = 0;           //退款

    public int getPending_pay() {
        return pending_pay;
    }

    public void setPending_pay(int pending_pay) {
        this.pending_pay = pending_pay;
    }

    public int getPending_delivery() {
        return pending_delivery;
    }

    public void setPending_delivery(int pending_delivery) {
        this.pending_delivery = pending_delivery;
    }

    public int getPending_receipt() {
        return pending_receipt;
    }

    public void setPending_receipt(int pending_receipt) {
        this.pending_receipt = pending_receipt;
    }

    public int getPending_evaluate() {
        return pending_evaluate;
    }

    public void setPending_evaluate(int pending_evaluate) {
        this.pending_evaluate = pending_evaluate;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }
}
