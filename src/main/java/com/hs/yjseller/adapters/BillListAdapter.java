/*
 * Lists account bill entries with an avatar, description, signed balance, time, optional remark
 * and a status line. For each bill, a chain of type checks picks how the name is ellipsized and
 * which image options load the avatar: either a fade-in set built once in the constructor or the
 * base adapter's default set.
 */
package com.hs.yjseller.adapters;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.Bill;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

public class BillListAdapter extends CustomBaseAdapter<Bill> {
	private DisplayImageOptions headerImgImageOptions;

	public BillListAdapter(Fragment context) {
		super(context);
		// Built once and shared by every row: a 200 ms fade-in, EXIF-aware decoding, memory and
		// disk caching, and a placeholder shown while loading or for an empty URI.
		headerImgImageOptions = new Builder().
				displayer(new FadeInBitmapDisplayer(200,true,true,false)).
				considerExifParams(true).
				cacheInMemory(true).
				cacheOnDisk(true).
				showImageOnLoading(R.drawable.shop_holder).
				showImageForEmptyUri(R.drawable.shop_holder).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillListViewHolder holder;
		if (convertView == null) {
			holder = new BillListViewHolder(this);
			convertView = inflater.inflate(R.layout.bill_list_item, null);
			holder.avatarImage = (CircleImageView) convertView
					.findViewById(R.id.avatar_img);
			holder.amountText = (TextView) convertView
					.findViewById(2131625758);
			holder.nameText = (TextView) convertView
					.findViewById(2131625336);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.time_text);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.type_text);
			holder.remarkText = (TextView) convertView
					.findViewById(R.id.remark_text);
			holder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(holder);
		} else {
			holder = (BillListViewHolder) convertView.getTag();
		}
		Bill item = dataList.get(position);
		DisplayImageOptions disc;
		// The checks run in order and the first matching type wins; ellipsize is set in every
		// branch because recycled views keep the last value.
		if(item.isSelfBillType()){
			holder.nameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			disc = getDisplayImageOptions();
		}else if(item.isRedEnveBillType()){
			holder.nameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			disc = headerImgImageOptions;
		}else if(item.isWpDisBillType()){
			holder.nameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			disc = getDisplayImageOptions();
		}else if(item.isFriendsCollectionBillType()){
			holder.nameText.setEllipsize(TextUtils.TruncateAt.MIDDLE );
			disc = headerImgImageOptions;
		}else if(item.isSelfDisBillType()){
			holder.nameText.setEllipsize(TextUtils.TruncateAt.END);
			disc = getDisplayImageOptions();
		}else if(item.isPartnerBillType()){
			//合伙人收益
			holder.nameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			disc = headerImgImageOptions;
		}else if(item.isPurchaseRebateType()){
			//采购返利
			holder.nameText.setEllipsize(TextUtils.TruncateAt.END);
			disc = headerImgImageOptions;
		}else if(item.isShareEarnRebateType() || item.isShareEarnOrderInfoType()){
			//分享赚收益
			holder.nameText.setEllipsize(TextUtils.TruncateAt.END);
			holder.remarkText.setEllipsize(TextUtils.TruncateAt.END);
			disc = headerImgImageOptions;
		}else if(item.isWithdrawalFeeType()){
			holder.nameText.setEllipsize(TextUtils.TruncateAt.END);
			disc = headerImgImageOptions;
		} else if (item.isColonelBillType()){
			holder.nameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			disc = headerImgImageOptions;
		}else{
			holder.nameText.setEllipsize(TextUtils.TruncateAt.END);
			disc = getDisplayImageOptions();
		}
		ImageLoaderUtil.displayImage(context, item.getImg(),
				holder.avatarImage,disc);

		holder.nameText.setText(item.getDesc());
		// Non-negative balances get a "+" prefix and negative ones a space; the balance goes into
		// timeText and the creation time into amountText, matching how these views are placed in
		// the row layout.
		holder.timeText.setText((item.getOrderBalanceNum() >= 0 ?"+":" ")+item.getOrder_balance());
		holder.amountText.setText(item.getCreate_time());
		// The remark row is hidden when there is no task name and shown again otherwise, since
		// recycled rows may have hidden it.
		if (Util.isEmpty(item.getTask_name())){
			holder.remarkText.setVisibility(View.GONE);
		}else {
			holder.remarkText.setVisibility(View.VISIBLE);
			holder.remarkText.setText(item.getTask_name());
		}
		// Message and status text are both parsed as HTML, with the message used in preference.
		if (!Util.isEmpty(item.getMessage()))
			holder.typeText.setText(Html.fromHtml(item.getMessage()));
		else
			holder.typeText.setText(Html.fromHtml(item.getStatusStr()));

		// The divider is hidden only under the last row.
		if(position==getCount()-1){
			holder.divider.setVisibility(View.GONE);
		}else{
			holder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
