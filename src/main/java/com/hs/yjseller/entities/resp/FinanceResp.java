/*
 * Holds one finance summary for a user as plain mutable state: balances, income and turnover
 * figures, asset totals, a bank card count, a share action, a distribution-opening block and three
 * display entries. Every setter stores its argument as given and every getter returns the stored
 * reference, so nothing is computed, validated or copied here. Money and count values are Strings
 * that start at null, so a caller must test for null and parse them before any arithmetic. The two
 * nested classes are inner classes, so each of their instances is tied to an enclosing
 * FinanceResp.
 */
package com.hs.yjseller.entities.resp;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.message.MessageDialog;

import java.io.Serializable;

/**
 * 财务信息返回数据封装类
 */
public class FinanceResp implements Serializable {

    /**
     * Every field starts as null and stays null until its setter runs, so a missing value reads
     * back as null, not as zero. No serialVersionUID is declared, so Java serialization derives
     * one from the class shape, and adding, removing or renaming a field makes older serialized
     * copies unreadable.
     */
    private String wid = null;// 子用户唯一标识
    /**
     * Amounts are stored as text and never parsed here, so a value like "12.50" comes back exactly
     * as stored and a malformed one is not caught.
     */
    private String total_income = null;// 总收益
    private String balance = null;// 总余额
    private String withdrawals_balance = null; // 可提现金额
    private String to_confirm_balance = null; // 待结算金额
    private String turnover_direct = null; // 直接成交
    private String turnover_self = null; // 自营商成交
    private String turnover_fenxiao = null; // 分销商成交
    private String today_income = null; // 今日收益
    private String having_not_received = null; // 未领取红包
    private String today_shop_income = null; // 开店版-今日收入
    private String month_income = null; // 当月收入
    private String total_assets = null; // 总资产
    private String wellatra_assets = null; // 威盟资产
    private String other_assets = null; // 其他平台资产
    /**
     * Holds an Action object rather than a String, and it is stored and returned without
     * conversion.
     */
    private Action share_help_url = null;
    /**
     * The bank card count is a String, so comparing it with zero means parsing it first and
     * handling null.
     */
    private String bank_total = null;//银行卡绑定数目
    /**
     * Since FxFd is an inner class, a value for this field can only be made through an enclosing
     * FinanceResp; it is null until setFxfd runs.
     */
    private FxFd fxfd = null; //分销开通信息
    private String meng_withdrawable_income = null;
    /**
     * Kept apart from today_shop_income; setting one leaves the other unchanged.
     */
    private String today_open_shop_income_v2 = null; // 开店版-今日收入
    /**
     * The three FinanceInfo entries share one shape (icon, show flag, segue, subtitle, title) and
     * are set independently, so any of them may be null.
     */
    private FinanceInfo mtz_info = null;
    private FinanceInfo fixed_fund_info = null;
    private FinanceInfo seller_home_info = null;

    /**
     * Each setter keeps the passed reference, so later changes to that FinanceInfo object show
     * through this response.
     */
    public void setMtz_info(FinanceInfo mtz_info) {
        this.mtz_info = mtz_info;
    }

    public void setFixed_fund_info(FinanceInfo fixed_fund_info) {
        this.fixed_fund_info = fixed_fund_info;
    }

    public void setSeller_home_info(FinanceInfo seller_home_info) {
        this.seller_home_info = seller_home_info;
    }

    public FinanceInfo getMtz_info() {
        return mtz_info;

    }

    public FinanceInfo getFixed_fund_info() {
        return fixed_fund_info;
    }

    public FinanceInfo getSeller_home_info() {
        return seller_home_info;

    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getWithdrawals_balance() {
        return withdrawals_balance;
    }

    public void setWithdrawals_balance(String withdrawals_balance) {
        this.withdrawals_balance = withdrawals_balance;
    }

    public String getTo_confirm_balance() {
        return to_confirm_balance;
    }

    public void setTo_confirm_balance(String to_confirm_balance) {
        this.to_confirm_balance = to_confirm_balance;
    }

    public String getTurnover_direct() {
        return turnover_direct;
    }

    public void setTurnover_direct(String turnover_direct) {
        this.turnover_direct = turnover_direct;
    }

    public String getTurnover_self() {
        return turnover_self;
    }

    public void setTurnover_self(String turnover_self) {
        this.turnover_self = turnover_self;
    }

    public String getTurnover_fenxiao() {
        return turnover_fenxiao;
    }

    public void setTurnover_fenxiao(String turnover_fenxiao) {
        this.turnover_fenxiao = turnover_fenxiao;
    }

    public String getToday_income() {
        return today_income;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }

    public String getHaving_not_received() {
        return having_not_received;
    }

    public void setHaving_not_received(String having_not_received) {
        this.having_not_received = having_not_received;
    }

    public String getToday_shop_income() {
        return today_shop_income;
    }

    public void setToday_shop_income(String today_shop_income) {
        this.today_shop_income = today_shop_income;
    }

    public String getMonth_income() {
        return month_income;
    }

    public void setMonth_income(String month_income) {
        this.month_income = month_income;
    }

    public String getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(String total_assets) {
        this.total_assets = total_assets;
    }

    public String getWellatra_assets() {
        return wellatra_assets;
    }

    public void setWellatra_assets(String wellatra_assets) {
        this.wellatra_assets = wellatra_assets;
    }

    public String getOther_assets() {
        return other_assets;
    }

    public void setOther_assets(String other_assets) {
        this.other_assets = other_assets;
    }

    public Action getShare_help_url() {
        return share_help_url;
    }

    public void setShare_help_url(Action share_help_url) {
        this.share_help_url = share_help_url;
    }

    public String getBank_total() {
        return bank_total;
    }

    public void setBank_total(String bank_total) {
        this.bank_total = bank_total;
    }

    public FxFd getFxfd() {
        return fxfd;
    }

    public void setFxfd(FxFd fxfd) {
        this.fxfd = fxfd;
    }

    public String getMeng_withdrawable_income() {
        return meng_withdrawable_income;
    }

    public void setMeng_withdrawable_income(String meng_withdrawable_income) {
        this.meng_withdrawable_income = meng_withdrawable_income;
    }

    public String getToday_open_shop_income_v2() {
        return today_open_shop_income_v2;
    }

    public void setToday_open_shop_income_v2(String today_open_shop_income_v2) {
        this.today_open_shop_income_v2 = today_open_shop_income_v2;
    }

    /**
     * Inner, not static: creating one needs an outer instance, as in resp.new FxFd(), and it keeps
     * a hidden reference to that FinanceResp, so serializing an FxFd also serializes its enclosing
     * response.
     */
    public class FxFd implements Serializable {
        /**
         * Status is free text; nothing here limits it to a set of values.
         */
        private String status;
        private MessageDialog dialog;

        /**
         * Both fields end up null, so a new FxFd has no status and no dialog until the setters
         * run.
         */
        public FxFd() {
            this.status = null;
            this.dialog = null;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public MessageDialog getDialog() {
            return dialog;
        }

        public void setDialog(MessageDialog dialog) {
            this.dialog = dialog;
        }
    }
    /**
     * Also an inner class, so each FinanceInfo is bound to an outer FinanceResp; it extends
     * BaseObject rather than implementing Serializable itself.
     */
    public class FinanceInfo extends BaseObject {
        private String iconUrl;
        /**
         * The show flag is a String, not a boolean, so callers decide how to read its text, and
         * null means it was never set.
         */
        private String isShow;
        /**
         * Navigation target kept as a GlobalPageSegue reference, stored and returned without
         * copying.
         */
        private GlobalPageSegue segue;
        private String subtitle;
        private String title;

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setSegue(GlobalPageSegue segue) {
            this.segue = segue;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIsShow() {
            return isShow;
        }

        public GlobalPageSegue getSegue() {
            return segue;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
