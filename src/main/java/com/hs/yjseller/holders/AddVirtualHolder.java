package com.hs.yjseller.holders;

/**
 * The collection (virtual goods) being created across the two steps: what was entered, and once added, its goods
 * id and buy URL. Step one asks isCanNext to skip a second request for unchanged inputs; release ends the flow.
 */
public class AddVirtualHolder {

	private static AddVirtualHolder holder = null;
	private String name;
	private String price;
	private String is_delivery;
	private boolean addSuccess;
	private String buy_url;
	private String goods_id;

	private AddVirtualHolder() {
	}

	public static AddVirtualHolder getHolder() {
		if (holder == null) {
			holder = new AddVirtualHolder();
		}
		return holder;
	}

	public void release() {
		holder = null;
	}

	/** True when the goods were already added with these same name, price and delivery flag. */
	public boolean isCanNext(String name, String price, String is_delivery) {
		return addSuccess && name.equals(this.name) && price.equals(this.price) && is_delivery.equals(this.is_delivery);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setIs_delivery(String is_delivery) {
		this.is_delivery = is_delivery;
	}

	public void setAddSuccess(boolean addSuccess) {
		this.addSuccess = addSuccess;
	}

	public String getBuy_url() {
		return buy_url;
	}

	public void setBuy_url(String buy_url) {
		this.buy_url = buy_url;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
}
