/*
 * Read-only pair of a bank title and its linkcd value, both null until filled from outside the
 * class.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class BankInfoVo extends BaseObject {
    private String linkcd;
    private String title;

    public String getLinkcd() {
        return linkcd;
    }

    public String getTitle() {
        return title;
    }
}
