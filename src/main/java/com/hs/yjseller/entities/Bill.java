/*
 * Fund-detail record. It holds order and amount strings, a status code, a bill_type code and
 * display fields. Each bill_type from 0 to 12 has its own boolean predicate. isRefundType checks
 * status instead, and getStatusStr turns status into colour-tagged HTML. getOrderBalanceNum and
 * getBillItemId parse the numeric strings and fall back to 0 on failure.
 */
package com.hs.yjseller.entities;

/**
 * 基础资金明细实体
 * 
 */
public class Bill extends BaseEntities {
	private String order_no;
	private String order_balance;
	// 用户昵称 结算、提现明细对应字段 user_nick
	private String user_nick;
	// 交易状态：0待卖家发货,1待买家确认收货,2交易完成,3交易关闭,9退款成功
	private String status;
	private String flag;
	// 该条记录在db中的id
	private String id;
	// bill_item_id
	private String bill_item_id;
	// bill_type 0-自有商品售卖 1-微信红包 2-微铺分销 3-好友集货分销 4-自卖分销 5-合伙人场外分销 6-导购返现 7-下级店铺返现 8-新手任务
	// 提示不同类型的，小图标不一样
	private String bill_type;
	private String date_type;
	//商品图片
	private String img;
	//描述暂定做店铺昵称
	private String desc;
	private String create_time;

	// 任务名称（新手任务）
	private String task_name;
	//0 正向收入 1负向支出
	private int type;

	public String getTask_name() {
		return task_name;
	}

	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBill_item_id() {
		return bill_item_id;
	}

	public void setBill_item_id(String bill_item_id) {
		this.bill_item_id = bill_item_id;
	}

	public String getBill_type() {
		return bill_type;
	}

	public void setBill_type(String bill_type) {
		this.bill_type = bill_type;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getUser_nick() {
		return user_nick;
	}

	public void setUser_nick(String user_nick) {
		this.user_nick = user_nick;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getOrder_balance() {
		return order_balance;
	}

	public void setOrder_balance(String order_balance) {
		this.order_balance = order_balance;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	private String message;

	private String refund_no;

	public String getRefund_no() {
		return refund_no;
	}

	public void setRefund_no(String refund_no) {
		this.refund_no = refund_no;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Every bill_type predicate calls equals on a string literal, so a null bill_type returns
	 * false instead of throwing. A code such as "03" matches none of them.
	 */
	public boolean isSelfBillType() {
		if ("0".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isRedEnveBillType() {
		if ("1".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isWpDisBillType() {
		if ("2".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isFriendsCollectionBillType() {
		if ("3".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSelfDisBillType() {
		if ("4".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isPartnerBillType() {
		if ("5".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isPurchaseRebateType() {
		if ("6".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isFriendPurchaseRebateType() { //7 下级店铺返现
		if ("7".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isNoviceEarnType() { //8 新手任务
		if ("8".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isShareEarnRebateType() { //9 分销返现
		if ("9".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	//提现手续费
	public boolean isWithdrawalFeeType() {
		if ("10".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 分享赚：站外分享下单的奖励
	 */
	public boolean isShareEarnOrderInfoType() {
		if ("11".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This tests status, not bill_type. A bill with status "9" is a refund whatever its bill_type,
	 * and bill_type "9" alone means isShareEarnRebateType.
	 */
	public boolean isRefundType() {
		if ("9".equals(status)) {
			return true;
		} else {
			return false;
		}
	}

	public float getOrderBalanceNum() {
		float order_balance_num = 0.0f;
		try {
			// Any exception is caught, including the NullPointerException thrown for a null
			// order_balance, so "12.50" gives 12.5f while null or "abc" gives 0.0f after printing
			// a stack trace. A parsed 0 and a failed parse are therefore indistinguishable.
			order_balance_num = Float.parseFloat(order_balance);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return order_balance_num;
	}

	public int getBillItemId() {
		int bill_item_id_num = 0;
		try {
			// Same fallback as the balance parser. "1024" gives 1024, while null, "3.5" or a value
			// beyond int range gives 0.
			bill_item_id_num = Integer.parseInt(bill_item_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bill_item_id_num;
	}

	public String getDate_type() {
		return date_type;
	}

	public void setDate_type(String date_type) {
		this.date_type = date_type;
	}

	/**
	 * 获取订单状态
	 */
	public String getStatusStr() {
		// Defaults to a grey unknown-status label when status is null or unlisted. Codes "0" and
		// "1", the two states still waiting on a party, are coloured #f46746 and the rest #707070.
		// The result is HTML font markup, so it must be rendered by something that interprets the
		// tags.
		String statusTxt = "<font color='#707070'>" + "未知状态" + "</font>";
		if ("0".equals(status)) {
			statusTxt = "<font color='#f46746'>" + "待卖家发货" + "</font>";
		} else if ("1".equals(status)) {
			statusTxt = "<font color='#f46746'>" + "待买家确认收货" + "</font>";
		} else if ("2".equals(status)) {
			statusTxt = "<font color='#707070'>" + "交易完成" + "</font>";
		} else if ("3".equals(status)) {
			statusTxt = "<font color='#707070'>" + "交易关闭" + "</font>";
		} else if ("9".equals(status)) {
			statusTxt = "<font color='#707070'>" + "退款成功" + "</font>";
		}
		return statusTxt;
	}

	//合伙人返佣
	public boolean isColonelBillType() {
		if ("12".equals(bill_type)) {
			return true;
		} else {
			return false;
		}
	}
	
	
}
