/*
 * Models an account record as a flat set of mostly string fields: bank card details, alipay_*
 * fields, logos, bind status and credential values. Accessors are plain, and many fields are
 * either write-only or read-only. The one derived value is isBank, which reads mention_type and
 * ignores the bank and type fields. A nested bankInfoList can hold further BankCard objects.
 */
package com.hs.yjseller.entities;

import java.util.ArrayList;
import java.util.List;

public class BankCard extends BaseEntities {
    /**
     * alipay_account and alipay_name have setters only, and nothing in this class reads them back.
     */
    private String alipay_account;
    private String alipay_name;
    private String account_name;
    private String account;
    private String bank_name;
    private String bank;
    /**
     * aliPay is its own boolean read through isAliPay and is not derived from the alipay_*
     * strings.
     */
    private boolean aliPay;
    private String type;
    /**
     * enc_card_no and card_no are kept as separate strings, and neither getter transforms its
     * value.
     */
    private String enc_card_no;
    private Finance finance;
    private String bank_logo;
    private String bank_icon;
    private String card_type_name;
    /**
     * cashAccount has a getter but no setter, so it keeps its default false unless it is assigned
     * without one.
     */
    private boolean cashAccount;
    private String card_id;
    private String bank_bglogo;
    private String card_no;
    private String card_type;
    private String account_num;
    private String identity_card;
    private String phone;
    /**
     * account_security_code, account_expire and payment_password are write-only, with setters but
     * no getters in this class.
     */
    private String account_security_code;
    private String account_expire;
    private String payment_password;
    private String code;
    /**
     * getList returns the stored ArrayList reference, not a copy, so changes made through it alter
     * this object.
     */
    private ArrayList<String> list;
    /**
     * is_bind (string) and bind (boolean) are independent, and neither getter derives one from the
     * other.
     */
    private String is_bind;
    private boolean bind;
    /**
     * bankInfoList has no initializer or setter, so it stays null until assigned directly.
     */
    private List<BankCard> bankInfoList;
    private String mention_type;
    private String wid;

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    /** A bank card withdrawal (mention_type "0"), not another account. */
    public boolean isBank() {
        // Calling equals on the literal means a null mention_type yields false instead of
        // throwing.
        return "0".equals(mention_type);
    }

    /**
     * isBank does not read bank, so setting this field alone leaves isBank unchanged.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public String getType() {
        return type;
    }

    public String getEnc_card_no() {
        return enc_card_no;
    }

    public Finance getFinance() {
        return finance;
    }

    public void setFinance(Finance finance) {
        this.finance = finance;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public String getCard_type_name() {
        return card_type_name;
    }

    public boolean isCashAccount() {
        return cashAccount;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getBank_bglogo() {
        return bank_bglogo;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setAccount_num(String account_num) {
        this.account_num = account_num;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAccount_security_code(String account_security_code) {
        this.account_security_code = account_security_code;
    }

    public void setAccount_expire(String account_expire) {
        this.account_expire = account_expire;
    }

    public void setPayment_password(String payment_password) {
        this.payment_password = payment_password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public String getIs_bind() {
        return is_bind;
    }

    public boolean isBind() {
        return bind;
    }

    public List<BankCard> getBankInfoList() {
        return bankInfoList;
    }

    /**
     * Setting "0" makes isBank return true. Null or any other string, such as "1" or " 0", makes
     * it false, because the comparison is exact and case-sensitive.
     */
    public void setMention_type(String mention_type) {
        this.mention_type = mention_type;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
