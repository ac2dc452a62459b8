/*
 * Row entity for the full fund-detail list. It holds order, amount, status and type strings, a
 * SlideView reference kept with the row, a total count and a hidden flag. It overrides the
 * inherited shop_id accessors and replaces the JSON toString with a hand-built one.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.view.SlideView;

/**
 * 全部资金明细实体
 * 
 */
public class BillAllListObject extends BaseEntities {
	private int is_hidden;
	private String status;
	// 商品图片
	private String img;
	private String id;
	// 订单金额
	private String order_balance;
	// 用户昵称
	private String user_nick;
	// 时间 一个小时内 ***分钟前
	private String create_time;
	// 描述暂无 待确定
	private String desc;
	// 来自哪一个模块（交易类型：0自营商品售卖 1:分佣红包 2分享的商品下单 3集货 4代营商品售卖）
	// （0自营商品售卖：交易成功；3集货：关闭，其他：订单状态）
	private String bill_type;
	// 已冻结 资金下分销属于交易成功
	private String flag;
	// 订单号
	private String order_no;
	// 店铺id
	private String shop_id;

	/**
	 * Keeps a view reference inside the data object, so the row and its SlideView are carried
	 * together wherever this entity goes.
	 */
	private SlideView slideView;

	private int total_results;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	private String message;

	public int getTotal_results() {
		return total_results;
	}

	public void setTotal_results(int total_results) {
		this.total_results = total_results;
	}

	public SlideView getSlideView() {
		return slideView;
	}

	public void setSlideView(SlideView slideView) {
		this.slideView = slideView;
	}

	public String getBill_type() {
		return bill_type;
	}

	public void setBill_type(String bill_type) {
		this.bill_type = bill_type;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	/**
	 * These overrides read and write this class's own shop_id field. Through this object, the
	 * inherited shop_id in BaseEntities is never touched.
	 */
	@Override
	public String getShop_id() {
		return shop_id;
	}

	@Override
	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrder_balance() {
		return order_balance;
	}

	public void setOrder_balance(String order_balance) {
		this.order_balance = order_balance;
	}

	public String getUser_nick() {
		return user_nick;
	}

	public void setUser_nick(String user_nick) {
		this.user_nick = user_nick;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public float getOrderBalanceNum() {
		float order_balance_num = 0.0f;
		// Only NumberFormatException is caught. Non-numeric text such as "abc" yields 0.0f, but a
		// null order_balance throws NullPointerException out of this method.
		try {
			order_balance_num = Float.parseFloat(order_balance);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return order_balance_num;
	}

	@Override
	public String toString() {
		// Hand-built instead of BaseEntities' JSON. is_hidden, total_results, message and the
		// inherited fields are not included in the output.
		return "BillAllListObject{" +
				"status='" + status + '\'' +
				", img='" + img + '\'' +
				", id='" + id + '\'' +
				", order_balance='" + order_balance + '\'' +
				", user_nick='" + user_nick + '\'' +
				", create_time='" + create_time + '\'' +
				", desc='" + desc + '\'' +
				", bill_type='" + bill_type + '\'' +
				", flag='" + flag + '\'' +
				", order_no='" + order_no + '\'' +
				", shop_id='" + shop_id + '\'' +
				", slideView=" + slideView +
				'}';
	}

	public int getIs_hidden() {
		return is_hidden;
	}

	public void setIs_hidden(int is_hidden) {
		this.is_hidden = is_hidden;
	}
}
