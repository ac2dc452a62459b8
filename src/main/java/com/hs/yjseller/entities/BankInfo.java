/*
 * Bank details: a title, a logo and a register-bank flag that decides whether a branch is needed.
 */
package com.hs.yjseller.entities;

public class BankInfo extends BaseEntities {

    private String r_register_bank;
    private String bank_title;
    private String bank_logo;

    public BankInfo() {
        super();
    }
    /**
     * This constructor sets only the title; the logo and the flag stay null, so isNeedBranch
     * returns false.
     */
    public BankInfo(String bank_title){
        this.bank_title = bank_title;
    }

    public String getBank_title() {
        return bank_title;
    }

    public void setBank_title(String bank_title) {
        this.bank_title = bank_title;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    public String getR_register_bank() {
        return r_register_bank;
    }

    public void setR_register_bank(String r_register_bank) {
        this.r_register_bank = r_register_bank;
    }

    /**
     * True only for "1", ignoring case; null, "", "0" or "01" all give false, and a null flag is
     * safe because the literal is the receiver.
     */
    public boolean isNeedBranch(){
        if("1".equalsIgnoreCase(r_register_bank))
            return true;
        else return false;
    }
 }
