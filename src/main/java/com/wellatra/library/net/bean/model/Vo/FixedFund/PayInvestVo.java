package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class PayInvestVo extends BaseObject {
    private String segue;
    private String formData;
    private String result;
    private String order_id;

    public String getSegue() {
        return segue;
    }

    public String getFormData() {
        return formData;
    }

    public String getResult() {
        return result;
    }

    public String getOrder_id() {
        return order_id;
    }
}
