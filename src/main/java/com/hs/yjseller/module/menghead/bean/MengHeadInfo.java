/*
 * Data holder for the cute leader summary. It holds income, member count and withdrawable income
 * as strings, a guide action item, a page segue and a superNickName string. It has getters and no
 * setters.
 */
package com.hs.yjseller.module.menghead.bean;

import com.hs.yjseller.entities.BaseEntities;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.ActionItem;

public class MengHeadInfo extends BaseEntities {
    private String income;
    private String members;
    private String withdrawableIncome;
    private ActionItem guide;
    private GlobalPageSegue segue;
    private String superNickName;

    public String getIncome() {
        return income;
    }

    public String getMembers() {
        return members;
    }

    public String getWithdrawableIncome() {
        return withdrawableIncome;
    }

    public ActionItem getGuide() {
        return guide;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public String getSuperNickName() {
        return superNickName;
    }
}
