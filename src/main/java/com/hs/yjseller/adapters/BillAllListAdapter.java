/*
 * Binds BillAllListObject entries into swipeable rows, wrapping each row's inflated content in a
 * SlideView. The adapter listens to every SlideView and forwards slide events to an optional outer
 * listener. A row shows a description, an image, a signed balance, a creation time and a remark.
 * The remark comes from the HTML message, or failing that from the status code. Taps on the two
 * side icons carry the row position in their tags and reach MsgSliderCallback as flag or delete.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.BillAllListObject;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SlideView;
import com.hs.yjseller.view.SlideView.OnSlideListener;

public class BillAllListAdapter extends BaseAdapter<BillAllListObject> implements
		View.OnClickListener,OnSlideListener{

	public BillAllListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillAllListViewHolder viewHolder;
		View contentView;
		// The cast holds for recycled views because getView only ever returns a SlideView.
		SlideView slideView = (SlideView) convertView;

		if (slideView == null) {
			contentView = inflater.inflate(R.layout.item_bill_all_list, null);
			slideView = new SlideView(context, 1);
			slideView.setContentView(contentView);
			viewHolder = new BillAllListViewHolder(this, slideView);
			slideView.setOnSlideListener(this);
			slideView.setTag(viewHolder);
		} else {
			viewHolder = (BillAllListViewHolder) slideView.getTag();
		}
		BillAllListObject item = list.get(position);
		viewHolder.nameText.setText(item.getDesc());//标题
		// timeText is cleared, and the creation time goes into amountText further down.
		viewHolder.timeText.setText("");

		ImageLoaderUtil.displayImage(context, item.getImg(),
				viewHolder.avatarImage, getDisplayImageOptions());

		// A plus sign is prefixed when getOrderBalanceNum is zero or more. Otherwise the text of
		// getOrder_balance is shown unchanged.
		viewHolder.typeText.setText((item.getOrderBalanceNum()>=0?"+":"")+item.getOrder_balance());
		if (!Util.isEmpty(item.getCreate_time())) {
			viewHolder.amountText.setText(item.getCreate_time());
		} else {
			viewHolder.amountText.setText("");
		}
		if (!Util.isEmpty(item.getMessage())) {
			viewHolder.remarkText.setText(Html.fromHtml(item.getMessage()));//简述
		} else if (!Util.isEmpty(item.getStatus())) {
			// Status "0", "1" and "2" map to their own strings. Any other non-empty status falls
			// back to the return-failure string.
			if (item.getStatus().equals("0")) {
				viewHolder.remarkText.setText(context.getResources()
						.getString(R.string.bill_state_system_adjust));
			} else if (item.getStatus().equals("1")) {
				viewHolder.remarkText.setText(context.getResources()
						.getString(R.string.bill_state_order_income));
			} else if (item.getStatus().equals("2")) {
				viewHolder.remarkText.setText(context.getResources()
						.getString(R.string.bill_state_apply_cashback));
			} else {
				viewHolder.remarkText.setText(context.getResources()
						.getString(R.string.bill_state_order_return_fail));
			}
		} else {
			viewHolder.remarkText.setText("");
		}

		// The item keeps a reference to its current SlideView. shrink is called so that a recycled
		// row does not open in its previous item's slid state.
		item.setSlideView(slideView);
		item.getSlideView().shrink();

		// The position is stored in each icon's tag, because one shared click handler serves all
		// rows.
		viewHolder.leftIcon.setTag(position);
		viewHolder.leftIcon.setOnClickListener(this);

		viewHolder.rightIcon.setTag(position);
		viewHolder.rightIcon.setOnClickListener(this);

		return slideView;
	}

	/**
	 * Optional outer listener. While it is null, slide events from the rows are dropped.
	 */
	private OnSlideListener onSlideListener;
	

	@Override
	public void onSlide(View view, int status) {
		if (onSlideListener != null) {
			onSlideListener.onSlide(view, status);
		}
	}

	public void setOnSlideListener(OnSlideListener onSlideListener) {
		this.onSlideListener = onSlideListener;
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id: imgRigth triggers delete and imgLeft triggers flag, each with the
		// position parsed back from the tag. Without a callback, taps do nothing.
		switch (v.getId()) {
		case R.id.imgRigth:
			if (msgSliderCallback != null) {
				msgSliderCallback.onClickDelete(Integer.parseInt(v.getTag()
						.toString()));
			}
			break;
		case R.id.imgLeft:
			if (msgSliderCallback != null) {
				msgSliderCallback.onClickFlag(Integer.parseInt(v.getTag()
						.toString()));
			}
			break;
		}
	}

	private MsgSliderCallback msgSliderCallback;

	public void setMsgSliderCallback(MsgSliderCallback msgSliderCallback) {
		this.msgSliderCallback = msgSliderCallback;
	}

	/**
	 * 列表项滑动按钮的点击回调
	 * 
	 */
	public interface MsgSliderCallback {
		
		/**
		 * 点击了标识按钮
		 */
		public void onClickFlag(int postion);
		
		
		/**
		 * 点击了删除按钮
		 */
		public void onClickDelete(int postion);
	}

}
