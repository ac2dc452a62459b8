/*
 * Converts an order-message response into a list of OrderMessageObject, one per datalist entry
 * that carries a message body. The single instance from getHolder owns one Gson, used only to turn
 * each entry's segue into a JSON string. parse copies the header fields, a parsed timestamp and
 * the message fields, then rebuilds the content and image item lists so each item is tagged with
 * its parent's type and id.
 */
package com.hs.yjseller.holders;

import com.google.gson.Gson;
import com.hs.yjseller.entities.AllMessageObject;
import com.hs.yjseller.entities.Datalist;
import com.hs.yjseller.entities.OrderMessageItemObject;
import com.hs.yjseller.entities.OrderMessageObject;
import com.hs.yjseller.utils.DateParser;
import com.hs.yjseller.utils.L;
import com.wellatra.library.net.bean.model.ActionItem;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageHolderV2 {

	private Gson gson = new Gson();

	private static OrderMessageHolderV2 holder;

	private OrderMessageHolderV2() {
	}

	/**
	 * Creates the instance on the first call and returns the same object afterwards, so every
	 * caller shares one Gson.
	 */
	public static OrderMessageHolderV2 getHolder() {
		if (holder == null) {
			holder = new OrderMessageHolderV2();
		}
		return holder;
	}

	/**
	 * A null response, null data, or a null or empty datalist each give an empty, non-null list,
	 * so callers can iterate without checks.
	 */
	public List<OrderMessageObject> parse(AllMessageObject allMessageObject) {
		List<OrderMessageObject> orders = new ArrayList<OrderMessageObject>();
		if (allMessageObject == null) {
			return orders;
		}
		if (allMessageObject.getData() == null) {
			return orders;
		}
		List<Datalist> datalists = allMessageObject.getData().getDatalist();
		if (datalists == null || datalists.size() <= 0) {
			return orders;
		}
		for (Datalist datalist : datalists) {
			OrderMessageObject o = new OrderMessageObject();
			o.setMessage_ctime(datalist.getMessage_ctime());
			// The creation time is parsed with the yyyy-MM-dd HH:mm:ss pattern, and the returned
			// long is stored as a string next to the raw text.
			long timestamp = DateParser.dateString2timestamp(o.getMessage_ctime(), "yyyy-MM-dd HH:mm:ss");
			L.i("order -> timestamp:" + timestamp);
			o.setMessage_timestamp(String.valueOf(timestamp));
			o.setMessage_type(datalist.getMessage_type());
			o.setMessage_id(datalist.getMessage_id());
			o.setIs_read(datalist.getIs_read());
			o.setShop_id(datalist.getShop_id());
			// An entry without a message body is skipped entirely. The header fields set above are
			// then thrown away, so the output can be shorter than datalist.
			if (datalist.getMessage() == null) {
				continue;
			}
			if (datalist.getMessage().getSegue() != null) {
				o.setSegue(gson.toJson(datalist.getMessage().getSegue()));
			}
			o.setFooter(datalist.getMessage().getFooter());
			o.setSubtitle(datalist.getMessage().getSubtitle());
			o.setOrder_no(datalist.getMessage().getOrder_no());
			o.setTitle(datalist.getMessage().getTitle());
			o.setContent_type(datalist.getMessage().getContent_type());
			o.setMd_order_type(datalist.getMessage().getMd_order_type());
			o.setSell_shop_id(datalist.getMessage().getSell_shop_id());
			if (datalist.getMessage().getOther() != null) {
				o.setRefund_no(datalist.getMessage().getOther().getRefund_no());
			}

			List<OrderMessageItemObject> contentObjects = datalist.getMessage().getContent();
			if (contentObjects != null && contentObjects.size() > 0) {
				// Content items are rebuilt rather than reused so each one carries the parent's
				// message type and id plus type "1". That tag sets them apart from image items,
				// which get "2".
				List<OrderMessageItemObject> contentObjectsNew = new ArrayList<OrderMessageItemObject>();
				for (OrderMessageItemObject o1 : contentObjects) {
					com.hs.yjseller.entities.OrderMessageItemObject tmp = new com.hs.yjseller.entities.OrderMessageItemObject();
					tmp.setMessage_type(o.getMessage_type());
					tmp.setMessage_id(o.getMessage_id());
					tmp.setValue(o1.getValue());
					tmp.setKey(o1.getKey());
					tmp.setType("1");
					L.d("parse:" + tmp.toString());
					contentObjectsNew.add(tmp);
				}
				o.setContentObjects(contentObjectsNew);
			}
			List<OrderMessageItemObject> imgs = datalist.getMessage().getImg();
			if (imgs != null && imgs.size() > 0) {
				List<OrderMessageItemObject> newImgs = new ArrayList<OrderMessageItemObject>();
				for (OrderMessageItemObject o1 : imgs) {
					com.hs.yjseller.entities.OrderMessageItemObject tmp = new com.hs.yjseller.entities.OrderMessageItemObject();
					tmp.setMessage_type(o.getMessage_type());
					tmp.setMessage_id(o.getMessage_id());
					tmp.setUrl(o1.getUrl());
					tmp.setTitle(o1.getTitle());
					tmp.setType("2");
					L.d("parse:" + tmp.toString());
					newImgs.add(tmp);
				}
				o.setImgObjects(newImgs);
			}
			List<ActionItem> actionItems = datalist.getMessage().getActionItems();
			if (actionItems != null && actionItems.size() > 0) {
				// Action items are passed through as the same list, not rebuilt; a null or empty
				// list leaves the field unset.
				o.setActionItems(actionItems);
			}
			orders.add(o);
		}
		return orders;
	}

}
