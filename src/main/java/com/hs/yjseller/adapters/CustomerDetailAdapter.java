/*
 * Renders one order per row. getView reuses cached views and writes the creation time, income,
 * goods title and image. switchOrderStatus then picks the status label, amount caption and amount
 * from the order and payment status codes.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.OrderListItemObject;
import com.hs.yjseller.utils.ImageLoaderUtil;

public class CustomerDetailAdapter extends CustomBaseAdapter<OrderListItemObject>{

	public CustomerDetailAdapter(Activity context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomerDetailViewHolder holder = null;
		if (convertView == null) {
			holder = new CustomerDetailViewHolder(this);
			convertView = inflater.inflate(R.layout.customer_detail_list_layout, null);
			// Go by what each field receives, not its name: nameText gets the amount caption,
			// addressText the amount, phoneText the creation time, timeText the goods title and
			// countText the status label.
			holder.imageView = (ImageView) convertView.findViewById(R.id.customerListImg);
			holder.nameText = (TextView) convertView.findViewById(R.id.orderPriceTag);
			holder.infoText = (TextView) convertView.findViewById(R.id.orderPriceText);
			holder.addressText = (TextView) convertView.findViewById(R.id.orderPriceAmont);
			holder.phoneText = (TextView) convertView.findViewById(R.id.customerListTime);
			holder.timeText = (TextView) convertView.findViewById(R.id.customerListName);
			holder.countText = (TextView) convertView.findViewById(R.id.customerOrderStatus);
			convertView.setTag(holder);
		} else {
			holder = (CustomerDetailViewHolder) convertView.getTag();
		}
		OrderListItemObject order = dataList.get(position);
		holder.phoneText.setText(order.getOrder_create_time());
		switchOrderStatus(order, holder, position);
		
		holder.infoText.setText("￥" + order.getOrder_income_balance());
		holder.timeText.setText(order.getGoods_title());
		// Order type "1" shows the shop logo, and any other type, including null, shows the goods
		// image.
		String imageUrl = "1".equals(order.getOrder_type()) ? order.getShop_logo() : order.getGoods_img();
		// Image options are sized from the image view's layout width and height.
		ImageLoaderUtil.displayImage(context, imageUrl, holder.imageView, getDisplayImageOptions(holder.imageView.getLayoutParams().width, holder.imageView.getLayoutParams().height));
		return convertView;
	}

	private void switchOrderStatus(OrderListItemObject obj, CustomerDetailViewHolder holder, int position) {
		// The status codes come from the list entry at position and the amounts from obj; getView
		// passes that same entry as obj.
		OrderListItemObject orderItem = dataList.get(position);
		// Status "0" with pay status "0" reads unpaid with the amount due, and any other pay
		// status reads pending with the paid amount. Status "1" is completed with the paid amount,
		// and "2" is closed with the amount due. Any other status sets none of the three texts, so
		// a recycled row keeps its previous ones.
		if("0".equals(orderItem.getOrder_status())){
			if ("0".equals(orderItem.getOrder_pay_status())) { // 未付款
				holder.countText.setText("未付款");
				holder.nameText.setText("应付款:");
				holder.addressText.setText("￥"+obj.getOrder_balance());
			} else if("1".equals(orderItem.getOrder_pay_status())){
				holder.countText.setText("待处理");
				holder.nameText.setText("实付款:");
				holder.addressText.setText("￥"+obj.getOrder_pay_balance());
			}else {
				holder.countText.setText("待处理");
				holder.nameText.setText("实付款:");
				holder.addressText.setText("￥"+obj.getOrder_pay_balance());
			}
		} else if ("1".equals(orderItem.getOrder_status())) {
			holder.countText.setText("已完成");
			holder.nameText.setText("实付款:");
			holder.addressText.setText("￥" + obj.getOrder_pay_balance());
		}else if("2".equals(orderItem.getOrder_status())) {
			holder.countText.setText("已关闭");
			holder.nameText.setText("应付款:");
			holder.addressText.setText("￥"+obj.getOrder_balance());
		}
	}
}
