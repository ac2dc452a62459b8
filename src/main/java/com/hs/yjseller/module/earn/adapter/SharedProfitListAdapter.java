/*
 * Shows task cards made from BizPicInfoBlock items. getView creates or recycles a row whose holder
 * and two click listeners live in view tags, points the listeners at the current position and
 * data, sizes the cover image, and fills the text, images and progress. switchItemState sets the
 * action button's text, size and enabled state, and which extra views are shown, from the item's
 * status code.
 */
package com.hs.yjseller.module.earn.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.horizontalProgressbar.HorizontalProgressBar;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.Business.Hermes.BizPicInfoBlock;
import com.wellatra.library.net.bean.model.PictureInfo.PicInfoBlock;
import com.wellatra.library.net.bean.model.PictureInfo.PictureInfoEx;

import java.util.List;

public class SharedProfitListAdapter extends CustomBaseAdapter<BizPicInfoBlock> {

	/**
	 * The height keeps a 282:125 width-to-height ratio. Example: a 1080px screen gives imgWidth
	 * 810 and imgHeight 810 * 125 / 282 = 359, using integer division.
	 */
	private int imgHeight;
	private int imgWidth;


	public SharedProfitListAdapter(Activity activity) {
		super(activity);
		imgWidth = (Util.getScreenWidth(activity) * 3) / 4;
		imgHeight = imgWidth * 125 / 282;
	}

	public SharedProfitListAdapter(Fragment fragment) {
		super(fragment);
		// Same sizing as the Activity constructor, but it measures through the context that the
		// base class sets from the fragment.
		imgWidth = (Util.getScreenWidth(context) * 3) / 4;
		imgHeight = imgWidth * 125 / 282;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SharedProfitViewHolder viewHolder = null;
		SharedProfitTaskClickListener taskClickListener = null;
		SharedProfitItemClickListener itemClickListener = null;
		// The listeners are made once per inflated row and stored under view-id keys, so recycled
		// rows reuse them instead of making new ones on each bind.
		if (convertView == null) {
			viewHolder = new SharedProfitViewHolder(this);
			taskClickListener = new SharedProfitTaskClickListener(this);
			itemClickListener = new SharedProfitItemClickListener(this);
			convertView = inflater.inflate(R.layout.item_task_center_layout, null);

			viewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_bg_conver);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.tv_sub_title);
			viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_progress_tag);
			viewHolder.progressBar = (HorizontalProgressBar) convertView.findViewById(R.id.pb_progress_bar);
			viewHolder.percentView = (TextView) convertView.findViewById(R.id.btn_action);
			viewHolder.labelView = (TextView) convertView.findViewById(R.id.tv_earn_label);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_earn_status);
			viewHolder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.rb_bottom);
			viewHolder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.rb_action_layout);
			viewHolder.extraLayout = (RelativeLayout) convertView.findViewById(R.id.rl_extra);
			viewHolder.actionView = (TextView) convertView.findViewById(R.id.rl_action);
			viewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_exa_arrow);

			viewHolder.rootLayout.setOnClickListener(taskClickListener);
			viewHolder.percentView.setOnClickListener(itemClickListener);

			convertView.setTag(viewHolder);
			// Keyed tags need a resource id as the key. The ids of the two views serve as keys so
			// that both listeners can sit on the row beside the holder.
			convertView.setTag(viewHolder.rootLayout.getId(), taskClickListener);
			convertView.setTag(viewHolder.percentView.getId(), itemClickListener);
		} else {
			viewHolder = (SharedProfitViewHolder) convertView.getTag();
			taskClickListener = (SharedProfitTaskClickListener) convertView.getTag(viewHolder.rootLayout.getId());
			itemClickListener = (SharedProfitItemClickListener) convertView.getTag(viewHolder.percentView.getId());
		}
		// The position is reset on every bind because recycled listener objects still point at
		// whatever item the row showed before.
		taskClickListener.setPosition(position);
		itemClickListener.setPosition(position);
		BizPicInfoBlock bizPicInfoBlock = dataList.get(position);
		// For a null item, only the positions are updated. The rest of the row keeps the content
		// of its earlier bind.
		if (bizPicInfoBlock != null) {
			taskClickListener.setTaskId(bizPicInfoBlock.getBizId());
			taskClickListener.setActionType(bizPicInfoBlock.getBizStatus());
			itemClickListener.setBizPicInfo(bizPicInfoBlock);
			switchItemState(bizPicInfoBlock.getBizStatus(), viewHolder, position);
			PicInfoBlock picInfoBloc = bizPicInfoBlock.getPicInfoBloc();
			if (picInfoBloc != null) {
				PictureInfo pictureInfo = picInfoBloc.getPictureInfo();
				if (pictureInfo != null) {
					taskClickListener.setTitle(pictureInfo.getTitle());
					itemClickListener.setTitle(pictureInfo.getTitle());
					viewHolder.subtitleView.setText(pictureInfo.getTitle());
					// These change the existing layout params of the views. The title and the
					// action layout take the same height as the cover image, and the action layout
					// also takes its width.
					viewHolder.icon.getLayoutParams().width = imgWidth;
					viewHolder.icon.getLayoutParams().height = imgHeight;
					viewHolder.titleView.getLayoutParams().height = imgHeight;
					viewHolder.actionLayout.getLayoutParams().width = imgWidth;
					viewHolder.actionLayout.getLayoutParams().height = imgHeight;
					ImageLoaderUtil.displayImage(context, pictureInfo.getPictureUrl(), viewHolder.icon, getDisplayImageOptions());
					ImageLoaderUtil.displayImage(context, pictureInfo.getTitleIconUrl(), viewHolder.arrowIcon, getDisplayImageOptions());
					viewHolder.titleView.setText(Html.fromHtml(Util.isEmptyString(pictureInfo.getSubtitle())));
					List<String> extInfo = pictureInfo.getExtInfo();
					// The label and status are set only when there are exactly two entries: the
					// first for the label and the second for the status. Otherwise the recycled
					// row keeps its earlier text.
					if (extInfo != null && extInfo.size() == 2) {
						viewHolder.labelView.setText(Html.fromHtml(Util.isEmptyString(extInfo.get(0))));
						viewHolder.statusView.setText(Html.fromHtml(Util.isEmptyString(extInfo.get(1))));
					}
					taskClickListener.setPictureInfo(pictureInfo);
				}
				PictureInfoEx pictureInfoExt = picInfoBloc.getPictureInfoExt();
				// The progress text and bar change only when extended info is present.
				if (pictureInfoExt != null) {
					viewHolder.countView.setText(pictureInfoExt.getProgressDesc());
					viewHolder.progressBar.setProgress(pictureInfoExt.getProgress());
				}
			}
		}

		return convertView;
	}

	/**
	 * Resets first: the bottom layout and arrow are hidden and the button is enabled. Each case
	 * then turns on only what it needs. STATE_TASK_END and any other code match no case, so they
	 * keep the reset state and the button text from the row's earlier bind.
	 */
	private void switchItemState(int status, SharedProfitViewHolder viewHolder, int position) {
		viewHolder.bottomLayout.setVisibility(View.GONE);
		viewHolder.arrowIcon.setVisibility(View.GONE);
		viewHolder.percentView.setEnabled(true);
		switch (status) {
		case STATE_PROCESS:
			viewHolder.percentView.setText("抢任务");
			viewHolder.percentView.setTextSize(14);
			break;
		case STATE_SOLD_OUT:
			viewHolder.arrowIcon.setVisibility(View.VISIBLE);
			viewHolder.percentView.setText("抢光了");
			viewHolder.percentView.setEnabled(false);
			viewHolder.percentView.setTextSize(14);
			break;
		case STATE_NO_CHANCE:
			viewHolder.arrowIcon.setVisibility(View.VISIBLE);
			viewHolder.percentView.setText("机会已用完");
			viewHolder.percentView.setTextSize(12);
			viewHolder.percentView.setEnabled(false);
			break;
		// The only status that shows the bottom layout, and it leaves the button enabled.
		case STATE_ACCEPT_TASK:
			viewHolder.bottomLayout.setVisibility(View.VISIBLE);
			viewHolder.percentView.setText("继续分享");
			viewHolder.percentView.setTextSize(13);
			break;
		}
	}


	/**
	 * The status codes read from getBizStatus. They pick the case in switchItemState and are also
	 * passed to the task listener as its action type.
	 */
	public static final int STATE_PROCESS = 1; // 进行中

	public static final int STATE_NO_CHANCE = 2; // 机会用完

	public static final int STATE_SOLD_OUT = 3; // 被吸光

	public static final int STATE_ACCEPT_TASK = 4; // 继续任务

	public static final int STATE_TASK_END = 5; // 任务结束

	/**
	 * The refresh callback. It is package-private, so other classes in this package can reach it.
	 */
	SharedProfitListAdapter$OnRefreshListener onRefreshListener;
}
