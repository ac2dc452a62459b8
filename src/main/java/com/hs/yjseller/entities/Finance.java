/*
 * Holds withdrawal account settings: a mention type, account number, bank code and name, an Alipay
 * account, an account name and a boolean Alipay flag. Some fields are write-only, some read-only,
 * and some both.
 */
package com.hs.yjseller.entities;

public class Finance extends BaseEntities {
    /**
     * Has a setter but no getter here, so code cannot read the mention type back through this
     * class.
     */
    private String wom_mention_type;
    private String wom_account_num;
    private String wom_bank;
    private String wom_bank_name;
    private String wom_alipay_account;
    /**
     * Read-only, independent of wom_mention_type: setting the mention type does not change this
     * flag.
     */
    private boolean aliPay;
    private String wom_account_name;

    public void setWom_mention_type(String wom_mention_type) {
        this.wom_mention_type = wom_mention_type;
    }

    public String getWom_account_num() {
        return wom_account_num;
    }

    public void setWom_account_num(String wom_account_num) {
        this.wom_account_num = wom_account_num;
    }

    public String getWom_bank() {
        return wom_bank;
    }

    public void setWom_bank(String wom_bank) {
        this.wom_bank = wom_bank;
    }

    public String getWom_bank_name() {
        return wom_bank_name;
    }

    public String getWom_alipay_account() {
        return wom_alipay_account;
    }

    public void setWom_alipay_account(String wom_alipay_account) {
        this.wom_alipay_account = wom_alipay_account;
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public String getWom_account_name() {
        return wom_account_name;
    }
}
