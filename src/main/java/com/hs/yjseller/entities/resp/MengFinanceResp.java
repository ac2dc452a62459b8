/*
 * Holds a second set of income figures, a deposit amount and two Action objects, each with a
 * getter and setter that only store or return the value.
 */
package com.hs.yjseller.entities.resp;

import com.wellatra.library.groups.uikit.model.motion.action.Action;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the default one follows the field list, and changing
 * fields breaks reading older serialized copies.
 */
public class MengFinanceResp implements Serializable {
    /**
     * Figures are Strings starting at null, so a missing value reads as null and any sum or
     * comparison needs parsing first.
     */
    private String todayIncome = null; //今日收益
    private String monthIncome = null; //当月收入
    private String totalIncome = null; //总收益
    private String toConfirmIncome = null; //待结算收益
    private String depositAmount = null; //保证金
    /**
     * button and guide are separate Action references, both null until set.
     */
    private Action button = null;
    private Action guide = null;

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getToConfirmIncome() {
        return toConfirmIncome;
    }

    public void setToConfirmIncome(String toConfirmIncome) {
        this.toConfirmIncome = toConfirmIncome;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public Action getButton() {
        return button;
    }

    public void setButton(Action button) {
        this.button = button;
    }

    public Action getGuide() {
        return guide;
    }

    public void setGuide(Action guide) {
        this.guide = guide;
    }
}
