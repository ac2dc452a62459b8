/*
 * Holds the body of one message as received: order and shop ids, a title, subtitle and footer,
 * action items, a GlobalPageSegue, two lists of MDMessageItemObject, one list of NewMessages, and
 * an MDMessageOther with extra fields. Apart from isBuyerOrderType, each member only stores or
 * returns a value, and none has a default, so any of them can be null. MDMessageObj holds one of
 * these in its message field.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.entities.Model.NewMessages;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.ActionItem;

import java.util.List;

public class MDMessageInfo extends BaseEntities {

	private String md_order_type;
	private String sell_shop_id;
	private String content_type;
	private String order_no;
	private String footer;

	private List<ActionItem> actionItems;
	/**
	 * This segue is a typed GlobalPageSegue object, unlike the plain string segue on MDMessageObj
	 * and GoodsMessageObject.
	 */
	private GlobalPageSegue segue;
	private List<MDMessageItemObject> content;
	/**
	 * img and imgs are separate fields with different element types, MDMessageItemObject and
	 * NewMessages, and setting one does not fill the other.
	 */
	private List<MDMessageItemObject> img;
	private String title;
	private String subtitle;

	private List<NewMessages> imgs;

	/**
	 * Extra values such as shelves, refund_no, mobile and couponSn live in this nested object, so
	 * reading them needs a null check on getOther first.
	 */
	private MDMessageOther other;


	public List<ActionItem> getActionItems() {
		return actionItems;
	}

	public void setActionItems(List<ActionItem> actionItems) {
		this.actionItems = actionItems;
	}

	public String getMd_order_type() {
		return md_order_type;
	}

	public void setMd_order_type(String md_order_type) {
		this.md_order_type = md_order_type;
	}

	public String getSell_shop_id() {
		return sell_shop_id;
	}

	public void setSell_shop_id(String sell_shop_id) {
		this.sell_shop_id = sell_shop_id;
	}


	public List<MDMessageItemObject> getContent() {
		return content;
	}

	public void setContent(List<MDMessageItemObject> content) {
		this.content = content;
	}

	public List<MDMessageItemObject> getImg() {
		return img;
	}

	public void setImg(List<MDMessageItemObject> img) {
		this.img = img;
	}

	public List<NewMessages> getImgs() {
		return imgs;
	}

	public void setImgs(List<NewMessages> imgs) {
		this.imgs = imgs;
	}

	public String getContent_type() {
		return content_type;
	}

	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public MDMessageOther getOther() {
		return other;
	}

	public void setOther(MDMessageOther other) {
		this.other = other;
	}

	public GlobalPageSegue getSegue() {
		return segue;
	}

	public void setSegue(GlobalPageSegue segue) {
		this.segue = segue;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * True only when md_order_type is exactly "1"; null or any other string gives false, and
	 * because the literal is the receiver the check never throws.
	 */
	public boolean isBuyerOrderType() {
		return "1".equals(md_order_type);
	}
	
}
