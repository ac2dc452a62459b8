/*
 * Describes one payment option. It is built either empty, for filling field by field, or from a
 * resource id and a name plus an optional pc_type. The type checks compare pc_type with the exact
 * strings "alipay" and "newweipay". isLastBank builds on those checks, so only an entry of some
 * other pc_type can be flagged by lastbankid. bank_amount stays a string and is formatted through
 * MathUtil.with2DEC only when getFormatBankAmount is called.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.MathUtil;

public class PayMethod extends BaseEntities {

	/**
	 * transient, so default Java serialization skips it and a deserialized object has resId 0. It
	 * is set only through the constructors or setResId.
	 */
	private transient int resId;
	private String name;
	private String pc_type;
	private String is_wmpay;
	private String pro_id;
	private String bank_type;
	private String phone;
	private int global_pay;
	//order_type（支付方式种类），wid（客户id）
	private String order_type;
	private String wid;

	//return_mode 1 跳转银行Url页面 2 跳转页面
	private String return_mode;
	private String lastbankid;
	private String bank_amount;
	private String bank_id;
	private String pc_name;
	private String id;


	public PayMethod(){

	}

	public PayMethod(int resId ,String name){
		this.resId = resId;
		this.name = name;
	}

	public PayMethod(int resId ,String name,String pc_type){
		this.resId = resId;
		this.name = name;
		this.pc_type = pc_type;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns pc_type, the same value as getPc_type; there is no separate field behind this
	 * getter.
	 */
	public String getPay_number() {
		return pc_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPc_type() {
		return pc_type;
	}

	public void setPc_type(String pc_type) {
		this.pc_type = pc_type;
	}

	public String getIs_wmpay() {
		return is_wmpay;
	}

	public void setIs_wmpay(String is_wmpay) {
		this.is_wmpay = is_wmpay;
	}

	public String getPro_id() {
		return pro_id;
	}

	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}

	public String getBank_type() {
		return bank_type;
	}

	public void setBank_type(String bank_type) {
		this.bank_type = bank_type;
	}

	public String getPhone() {
		return phone;
	}

	public int getGlobal_pay() {
		return global_pay;
	}

	public void setGlobal_pay(int global_pay) {
		this.global_pay = global_pay;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}


	public String getWid() {
		return wid;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}

	public String getReturn_mode() {
		return return_mode;
	}

	public void setReturn_mode(String return_mode) {
		this.return_mode = return_mode;
	}

	public String getLastbankid() {
		return lastbankid;
	}

	public void setLastbankid(String lastbankid) {
		this.lastbankid = lastbankid;
	}

	public String getBank_amount() {
		return bank_amount;
	}

	public void setBank_amount(String bank_amount) {
		this.bank_amount = bank_amount;
	}

	public String getBank_id() {
		return bank_id;
	}

	public void setBank_id(String bank_id) {
		this.bank_id = bank_id;
	}

	public String getPc_name() {
		return pc_name;
	}

	public void setPc_name(String pc_name) {
		this.pc_name = pc_name;
	}

	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public boolean isNewweiPayType(){
		return "newweipay".equals(pc_type);
	}

	public boolean isAliPayType() {
		return "alipay".equals(pc_type);
	}

	/**
	 * Example: lastbankid "1" with pc_type "bank" gives true, while lastbankid "1" with pc_type
	 * "alipay" gives false. Any lastbankid other than exactly "1", null included, gives false.
	 */
	public boolean isLastBank(){
		return "1".equals(lastbankid) && !isAliPayType() && !isNewweiPayType();
	}

	/**
	 * The empty-string prefix turns whatever MathUtil.with2DEC returns into a String.
	 */
	public String getFormatBankAmount(){
		return "" + MathUtil.with2DEC(bank_amount);
	}

}
