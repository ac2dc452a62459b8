/*
 * Read-only result of an investment payment: a GlobalPageSegue, the formData and result strings,
 * and order_id. The getter getOrder_id keeps the field's snake-case name as it stands.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class PayInvestVo extends BaseObject {
    private GlobalPageSegue segue;
    private String formData;
    private String result;
    private String order_id;

    public GlobalPageSegue getSegue() {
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
