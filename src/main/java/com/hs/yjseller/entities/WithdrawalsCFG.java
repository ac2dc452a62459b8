/*
 * Read-only withdrawal option: aliPay, bankCard and enable flags, plus a URL, a name and a
 * description. The flags are stored independently, so a caller decides what an entry with several
 * of them set means.
 */
package com.hs.yjseller.entities;

public class WithdrawalsCFG extends BaseEntities {
    private boolean aliPay;
    private boolean bankCard;
    private String cfg_url;
    private String cfg_name;
    private boolean enable;
    private String cfg_description;

    public boolean isAliPay() {
        return aliPay;
    }

    public boolean isBankCard() {
        return bankCard;
    }

    public String getCfg_url() {
        return cfg_url;
    }

    public String getCfg_name() {
        return cfg_name;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getCfg_description() {
        return cfg_description;
    }
}
