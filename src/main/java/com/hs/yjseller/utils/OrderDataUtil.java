/*
 * Links refund records to the order lines they belong to, matching by SKU id. dealWithOrderList
 * attaches each refund to its matching detail in place. dealWithOrderRefundList instead splits
 * each order into one copy per refund, and each copy carries only the matched detail. The
 * single-order methods wrap their argument in a one-element list and reuse the list methods, and
 * cloneOrderInfo makes the per-refund copies through a Gson round trip.
 */
package com.hs.yjseller.utils;

import com.google.gson.Gson;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefundInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OrderDataUtil {
	/**
	 * transfer datalist by order info list
	 */
	public static List<OrderInfo> dealWithOrderList(List<OrderInfo> order_list) {
		// Mutates the given objects and returns the same list; a null list comes back as null, and
		// details with an empty SKU id are never matched.
		if (order_list != null) {
			for (OrderInfo orderinfo : order_list) {
				if (orderinfo.getOrder_details() != null && orderinfo.getOrder_details().size() != 0) {
					for (OrderDetail orderDetail : orderinfo.getOrder_details()) {
						if (!Util.isEmpty(orderDetail.getSku_id()) && orderinfo.getRefund_list() != null) {
							for (RefundInfo refundInfo : orderinfo.getRefund_list()) {
								// Only the first refund with an equal SKU id is attached; later
								// refunds for the same SKU are passed over.
								if (orderDetail.getSku_id().equals(refundInfo.getSku_id())) {
									orderDetail.setRefund_info(refundInfo);
									break;
								}
							}
						}
					}
				}
			}

		}
		return order_list;
	}

	/**
	 * transfer data by order info
	 */
	public static OrderInfo dealWithOrder(OrderInfo orderinfo) {
		List<OrderInfo> list;
		if (orderinfo != null) {
			list = new ArrayList<>();
			list.add(orderinfo);
			list = dealWithOrderList(list);
			return list == null || list.size() == 0 ? null : list.get(0);
		}
		return null;
	}

	/**
	 * transfer data by order info list
	 */
	public static List<OrderInfo> dealWithOrderRefundList(List<OrderInfo> order_list) {
		List<OrderInfo> list;
		if (order_list == null) {
			list = null;
		} else {
			list = new ArrayList<>();
			for (OrderInfo orderinfo : order_list) {
				// Orders that are null, or that have no refunds or no details, add nothing, so the
				// result can differ in length from the input, e.g. orders with 3 and 0 refunds
				// give at most 3 entries.
				if (orderinfo != null && orderinfo.getRefund_list() != null && orderinfo.getRefund_list().size() != 0) {
					if (orderinfo.getOrder_details() != null && orderinfo.getOrder_details().size() != 0) {
						for (RefundInfo refundInfo : orderinfo.getRefund_list()) {
							// A fresh copy is made per refund so each output entry owns its own
							// details list and refund field; a null copy drops that refund.
							OrderInfo orderinfoItem = cloneOrderInfo(orderinfo);
							if (orderinfoItem != null) {
								for (OrderDetail orderDetail : orderinfo.getOrder_details()) {
									if (!Util.isEmpty(orderDetail.getSku_id())
											&& orderDetail.getSku_id().equals(refundInfo.getSku_id())) {
										List<OrderDetail> orderdetailList = new ArrayList<OrderDetail>();
										orderdetailList.add(orderDetail);
										orderinfoItem.setOrder_details(orderdetailList);
										orderinfoItem.setRefund_info(refundInfo);
										list.add(orderinfoItem);
										// A refund whose SKU matches no detail produces no entry.
										break;
									}
								}
							}
						}
					}
				}
			}

		}
		return list;
	}

	/**
	 * transfer data by order info
	 */
	public static OrderInfo dealWithOrderRefund(OrderInfo orderinfo) {
		List<OrderInfo> list;
		if (orderinfo != null) {
			// With a refund already set, the detail list is narrowed in place to the first detail
			// carrying the refund's SKU; if none matches, the list is left as it was.
			if (orderinfo.getRefund_info() != null) {
				if (orderinfo.getOrder_details() != null && orderinfo.getOrder_details().size() != 0) {
					RefundInfo refundInfo = orderinfo.getRefund_info();
					List<OrderDetail> orderdetailList = new ArrayList<OrderDetail>();
					for (OrderDetail orderDetail : orderinfo.getOrder_details()) {
						if (!Util.isEmpty(orderDetail.getSku_id())
								&& orderDetail.getSku_id().equals(refundInfo.getSku_id())) {
							orderdetailList.add(orderDetail);
							orderinfo.setOrder_details(orderdetailList);
							break;
						}
					}
				}
				return orderinfo;
			} else {
				list = new ArrayList<>();
				list.add(orderinfo);
				list = dealWithOrderRefundList(list);
				return list == null || list.size() == 0 ? null : list.get(0);
			}

		}
		return null;
	}

	/**
	 * Returns a deep copy made by serialising to JSON and parsing back, with details and refund
	 * list cleared for the caller to fill; null when serialising throws, gives empty JSON, or the
	 * copy has no order number.
	 */
	private static OrderInfo cloneOrderInfo(OrderInfo orderinfo) {
		try {
			Gson gson = new Gson();
			String json = gson.toJson(orderinfo);
			if (!Util.isEmpty(json)) {
				OrderInfo clone = gson.fromJson(json, OrderInfo.class);
				if (clone != null && !Util.isEmpty(clone.getOrder_no())) {
					clone.setOrder_details(null);
					clone.setRefund_list(null);
					return clone;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}
}
