/*
 * Binds a list of BizPicInfoBlock entries into two row layouts: a share-profit layout for
 * positions inside the share range and a commission layout for all other positions, with
 * getItemViewType choosing between them. Callers set the share and commission boundary positions
 * and fill the header and footer maps before the list is drawn, and getView reads these on every
 * bind. Each inflated row stores its view holder and five click listeners as view tags, so a
 * recycled row reuses the same listener objects and only their position, type and data are
 * updated. Header strips and footers are shown only on the first and last row of each range.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.home.EarnFragment;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomImageView;
import com.hs.yjseller.view.horizontalProgressbar.HorizontalProgressBar;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.Business.Hermes.BizPicInfoBlock;
import com.wellatra.library.net.bean.model.MultiActionItem;
import com.wellatra.library.net.bean.model.PictureInfo.PicInfoBlock;
import com.wellatra.library.net.bean.model.PictureInfo.PictureInfoEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentEarnAdapter extends CustomBaseAdapter<BizPicInfoBlock> {
	/**
	 * View-type codes returned by getItemViewType; they also serve as keys into headerItems and
	 * footerItems and are passed to listeners as the row kind.
	 */
	public static final int TYPE_SHARE_PROFIT = 0;
	public static final int TYPE_COMMISSION_PROFIT = 1;
	public static final int TYPE_COUNT = 2;
	public static int getTypeCount(){return 2;}
	/**
	 * Values of BizPicInfoBlock.getBizStatus that the two switchItemState overloads branch on; the
	 * share layout handles 1 to 5 and the commission layout acts only on 1 and 2.
	 */
	public static final int STATE_PROCESS = 1;
	public static final int STATE_NO_CHANCE = 2;
	public static final int STATE_SOLD_OUT = 3;
	public static final int STATE_ACCEPT_TASK = 4;
	public static final int STATE_TASK_END = 5;
	/**
	 * These two share the values 1 and 2 with STATE_PROCESS and STATE_NO_CHANCE, and the
	 * commission layout's switchItemState shows the matching labels for 1 and 2.
	 */
	public static final int STATE_TASK_CONTINUE_SHARE = 1;//可继续分享
    public static final int STATE_TASK_JUST_BEGINNING = 2;//及将开始
	/**
	 * Only compared against zero: when it is 0, every position is a commission row, whatever the
	 * share bounds hold.
	 */
	private int shareItemSize;
	/**
	 * Inclusive adapter positions bounding each range; the row equal to a first value gets the
	 * header strip and the row equal to a last value gets the footer. All start at 0, so until
	 * they are set, position 0 is both the first and the last row of each range.
	 */
	private int firstShareItem, lastShareItem;
	private int firstCommissionItem, lastCommissionItem;
    /**
     * Picture size in pixels, fixed at construction: the width is three quarters of the screen and
     * the height keeps a 282:125 ratio using integer division, so a 1080 px screen gives 810 by
     * 359.
     */
    private int imgWidth, imgHeight;
	/**
	 * Keyed by view type; the getters return these live maps, so callers fill them directly and
	 * the next getView picks up the entries.
	 */
	private Map<Integer, MultiActionItem> headerItems = new HashMap<Integer, MultiActionItem>();
	private Map<Integer, Action> footerItems = new HashMap<Integer, Action>();
	/**
	 * Set only when the adapter is built from an EarnFragment; the Activity constructor leaves it
	 * null.
	 */
	EarnFragment fragment;

	/**
	 * Callback for accepting a commission task at a list position; setAcceptCommissionTaskListener
	 * stores it in listener.
	 */
	public interface CommissionClickListener {
		public void onAcceptCommissionTask(int position);
	}

	public FragmentEarnAdapter(Activity activity) {
		super(activity);
		imgWidth = Util.getScreenWidth(activity)*3/4;
		imgHeight = imgWidth*125/282;
	}

	/**
	 * Uses the same picture sizing as the Activity constructor, but the screen width comes from
	 * the context field that the superclass constructor sets.
	 */
	public FragmentEarnAdapter(Fragment fragment){
		super(fragment);
		imgWidth = Util.getScreenWidth(context)*3/4;
		imgHeight = imgWidth*125/282;
		if(fragment instanceof EarnFragment){
			this.fragment = (EarnFragment) fragment;
		}
	}
	
	public void setShareItemSize(int shareItemSize) {
		this.shareItemSize = shareItemSize;
	}

	public void setFirstShareItem(int firstShareItem) {
		this.firstShareItem = firstShareItem;
	}

	public void setLastShareItem(int lastShareItem) {
		this.lastShareItem = lastShareItem;
	}

	
	public int getFirstShareItem() {
		return firstShareItem;
	}

	public int getLastShareItem() {
		return lastShareItem;
	}

	public int getFirstCommissionItem() {
		return firstCommissionItem;
	}

	public void setFirstCommissionItem(int firstCommissionItem) {
		this.firstCommissionItem = firstCommissionItem;
	}

	public int getLastCommissionItem() {
		return lastCommissionItem;
	}

	public void setLastCommissionItem(int lastCommissionItem) {
		this.lastCommissionItem = lastCommissionItem;
	}

	public Map<Integer, MultiActionItem> getHeaderItems() {
		return headerItems;
	}

	public Map<Integer, Action> getFooterItems() {
		return footerItems;
	}
	

	

	/**
	 * Example: with shareItemSize 3, firstShareItem 0 and lastShareItem 2, positions 0 to 2 are
	 * share rows and positions 3 onward are commission rows; any position outside the bounds,
	 * including one before them, counts as commission.
	 */
	@Override
	public int getItemViewType(int position) {
		if (shareItemSize != 0  
				&& position >= firstShareItem && position <= lastShareItem) {
			return TYPE_SHARE_PROFIT;
		} else {
			return TYPE_COMMISSION_PROFIT;			
		} 
	}
	

	CommissionClickListener listener;
	public void setAcceptCommissionTaskListener(CommissionClickListener listener){
		this.listener = listener;
	}

	

	/**
	 * Must match the number of distinct values getItemViewType returns, so the list keeps separate
	 * recycle pools and never hands a share row to the commission branch or the reverse.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	

	/**
	 * Inflates or reuses the row for this position's type, then rebinds its listeners with the new
	 * position and data. It fills text and images from the block's picture info, then toggles the
	 * header strip and footer for range edges.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EarnItemViewHolder shareHolder = null;
		ShareClickListener shareClick = null;
		ActionClickListener shareActionClick = null;
		MoreClickListener shareMoreClick = null;
		ChannelClickListener shareChannelClick = null;
		ShareTaskClickListener shareTaskClick = null;
		EarnViewHolder commissionHolder = null;
		ShareClickListener commissionClick = null;
		ActionClickListener commissionActionClick = null;
		MoreClickListener commissionMoreClick = null;
		ChannelClickListener commissionChannelClick = null;
		ShareTaskClickListener commissionTaskClick = null;
		int type = getItemViewType(position);
		// Only the branch for the current type is filled, so the other type's holder and listeners
		// stay null and must not be touched below.
		if (convertView == null) {
            switch (type) {
                case TYPE_SHARE_PROFIT:
                    shareHolder = new EarnItemViewHolder(this);
                    shareClick = new ShareClickListener(this);
                    shareActionClick = new ActionClickListener(this);
                    shareMoreClick = new MoreClickListener(this);
                    shareTaskClick = new ShareTaskClickListener(this);
                    shareChannelClick = new ChannelClickListener(this);
                    // Inflating with a null parent means the layout params of the XML root are not
                    // applied to the row itself.
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_earningtask_list_item_share, null);
                    shareHolder.rootLayout = (LinearLayout) convertView.findViewById(R.id.ll_channel);
                    shareHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_channel);
                    shareHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                    shareHolder.headLayout = (LinearLayout) convertView.findViewById(R.id.ll_head);
                    shareHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
                    shareHolder.tipLayout = (RelativeLayout) convertView.findViewById(R.id.rl_tip);
                    shareHolder.pictureView = (CustomImageView) convertView.findViewById(R.id.civ_product);
                    shareHolder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
                    shareHolder.countView = (TextView) convertView.findViewById(R.id.tv_count);
                    shareHolder.stockView = (TextView) convertView.findViewById(R.id.tv_stock);
                    shareHolder.progressBar = (HorizontalProgressBar) convertView.findViewById(R.id.horizontalProgressBar);
                    shareHolder.rateView = (TextView) convertView.findViewById(R.id.tv_rate);
                    shareHolder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
                    shareHolder.profitView = (TextView) convertView.findViewById(R.id.tv_profit);
                    shareHolder.badgeView = (ImageView) convertView.findViewById(R.id.iv_badge);
                    shareHolder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
                    shareHolder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.ll_action);
                    shareHolder.dividerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_divider);
                    shareHolder.tagView = (TextView) convertView.findViewById(R.id.tv_tag);
                    shareHolder.footerLayout = (LinearLayout) convertView.findViewById(R.id.ll_footer);
                    shareHolder.footerText = (TextView) convertView.findViewById(R.id.tv_footer);
                    shareHolder.footerIcon = (ImageView) convertView.findViewById(R.id.iv_footer);
                    shareHolder.tipLayout.setOnClickListener(shareClick);
                    shareHolder.arrowView.setOnClickListener(shareActionClick);
                    shareHolder.footerLayout.setOnClickListener(shareMoreClick);
                    shareHolder.rateView.setOnClickListener(shareTaskClick);
                    shareHolder.rootLayout.setOnClickListener(shareChannelClick);
                    // The holder goes in the untagged slot, which release reads to find the
                    // picture view.
                    convertView.setTag(shareHolder);
                    // Each listener is stored under the id of the view it is attached to, so the
                    // reuse branch can fetch it back with that same id; R.id values meet setTag's
                    // need for an application resource id as the key.
                    convertView.setTag(shareHolder.tipLayout.getId(), shareClick);
                    convertView.setTag(shareHolder.arrowView.getId(), shareActionClick);
                    convertView.setTag(shareHolder.footerLayout.getId(), shareMoreClick);
                    convertView.setTag(shareHolder.rateView.getId(), shareTaskClick);
                    convertView.setTag(shareHolder.rootLayout.getId(), shareChannelClick);
				break;
			case TYPE_COMMISSION_PROFIT:
				commissionHolder = new EarnViewHolder(this);
				commissionClick = new ShareClickListener(this);
				commissionActionClick = new ActionClickListener(this);
				commissionMoreClick = new MoreClickListener(this);
				commissionChannelClick = new ChannelClickListener(this);
				commissionTaskClick = new ShareTaskClickListener(this);
				// This layout uses the same ids as the share layout but maps several of them to
				// different holder fields; for example, tv_rate goes to countView, which is the
				// view that gets the task listener and the state label.
				convertView = LayoutInflater.from(context).inflate(R.layout.view_earningtask_list_item, null);
				commissionHolder.rootLayout = (LinearLayout) convertView.findViewById(R.id.ll_channel);
                commissionHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_channel);
                commissionHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
				commissionHolder.headLayout = (LinearLayout) convertView.findViewById(R.id.ll_head);
                commissionHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
                commissionHolder.tipLayout = (RelativeLayout) convertView.findViewById(R.id.rl_tip);
				commissionHolder.pictureView = (CustomImageView) convertView.findViewById(R.id.civ_product);
				commissionHolder.tipView = (TextView) convertView.findViewById(R.id.tv_price);
				commissionHolder.priceView = (TextView) convertView.findViewById(R.id.tv_count);
				commissionHolder.countView = (TextView) convertView.findViewById(R.id.tv_rate);
				commissionHolder.rateView = (TextView) convertView.findViewById(R.id.tv_amount);
				commissionHolder.amountView = (TextView) convertView.findViewById(R.id.tv_profit);
				commissionHolder.badgeView = (ImageView) convertView.findViewById(R.id.iv_badge);
                commissionHolder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
				commissionHolder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.rl_divider);
				commissionHolder.tagView = (TextView) convertView.findViewById(R.id.tv_tag);
                commissionHolder.footerLayout = (LinearLayout) convertView.findViewById(R.id.ll_footer);
                commissionHolder.footerText = (TextView) convertView.findViewById(R.id.tv_footer);
                commissionHolder.footerIcon = (ImageView) convertView.findViewById(R.id.iv_footer);
				commissionHolder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.rl_picture);
                commissionHolder.tipLayout.setOnClickListener(commissionClick);
				commissionHolder.arrowView.setOnClickListener(commissionActionClick);
				commissionHolder.footerLayout.setOnClickListener(commissionMoreClick);
				commissionHolder.countView.setOnClickListener(commissionTaskClick);
				commissionHolder.rootLayout.setOnClickListener(commissionChannelClick);
				convertView.setTag(commissionHolder);
                convertView.setTag(commissionHolder.tipLayout.getId(), commissionClick);
				convertView.setTag(commissionHolder.arrowView.getId(), commissionActionClick);
				convertView.setTag(commissionHolder.footerLayout.getId(), commissionMoreClick);
				convertView.setTag(commissionHolder.countView.getId(), commissionTaskClick);
				convertView.setTag(commissionHolder.rootLayout.getId(), commissionChannelClick);
				break;
			default:
				break;
			}
		} else {
            // Reuse relies on the recycled view having been built for the same type, which the
            // two-type count provides; otherwise the casts would fail.
            switch (type) {
                case TYPE_SHARE_PROFIT:
                    shareHolder = (EarnItemViewHolder) convertView.getTag();
                    shareClick = (ShareClickListener) convertView.getTag(shareHolder.tipLayout.getId());
                    shareActionClick = (ActionClickListener) convertView.getTag(shareHolder.arrowView.getId());
                    shareMoreClick = (MoreClickListener) convertView.getTag(shareHolder.footerLayout.getId());
                    shareTaskClick = (ShareTaskClickListener) convertView.getTag(shareHolder.rateView.getId());
                    shareChannelClick = (ChannelClickListener) convertView.getTag(shareHolder.rootLayout.getId());
                    break;
                case TYPE_COMMISSION_PROFIT:
                    commissionHolder = (EarnViewHolder) convertView.getTag();
                    commissionClick = (ShareClickListener) convertView.getTag(commissionHolder.tipLayout.getId());
                    commissionActionClick = (ActionClickListener) convertView.getTag(commissionHolder.arrowView.getId());
                    commissionMoreClick = (MoreClickListener) convertView.getTag(commissionHolder.footerLayout.getId());
                    commissionTaskClick = (ShareTaskClickListener) convertView.getTag(commissionHolder.countView.getId());
                    commissionChannelClick = (ChannelClickListener) convertView.getTag(commissionHolder.rootLayout.getId());
                    break;
            }
        }

		// Listeners are updated on every bind, because a recycled row's listener objects still
		// hold the values of the previous position.
		switch (type) {
		case TYPE_SHARE_PROFIT:
			shareClick.setPosition(position);
			shareClick.setType(TYPE_SHARE_PROFIT);
			// block is declared in this case and assigned again in the commission case, since both
			// cases share the switch scope. A null entry skips all data binding but still runs the
			// header and footer handling.
			BizPicInfoBlock block = dataList.get(position);
			shareMoreClick.setType(TYPE_SHARE_PROFIT);
			shareTaskClick.setIndex(position);
			if (block != null) {
				shareClick.setTaskId(block.getBizId());
				shareClick.setKind(block.getBizStatus());
				shareTaskClick.setBlock(block);
				// setPosition receives the view type here, while setIndex above gets the list
				// position.
				shareTaskClick.setPosition(TYPE_SHARE_PROFIT);
				// Runs before the picture info is bound, so the state label, badge and bottom
				// section are set for this row first.
				switchItemState(block.getBizStatus(), shareHolder, position);
				switchItemState(block.getBizStatus(), shareHolder, position);
				PicInfoBlock picInfoBlock = block.getPicInfoBloc();
				if (picInfoBlock != null) {
					PictureInfo info = picInfoBlock.getPictureInfo();
					if (info != null) {
						shareTaskClick.setTitle(info.getTitle());
						shareHolder.countView.setText(info.getTitle());
						// Sizes are written into the existing layout params on every bind rather
						// than once at inflation; the price text and the action overlay are given
						// the picture's height.
						shareHolder.pictureView.getLayoutParams().width = imgWidth;
						shareHolder.pictureView.getLayoutParams().height = imgHeight;
						shareHolder.priceView.getLayoutParams().height = imgHeight;
                        shareHolder.actionLayout.getLayoutParams().width = imgWidth;
						shareHolder.actionLayout.getLayoutParams().height = imgHeight;
						ImageLoaderUtil.displayImage(context, info.getPictureUrl(), shareHolder.pictureView, getDisplayImageOptions());
						ImageLoaderUtil.displayImage(context, info.getTitleIconUrl(), shareHolder.badgeView, getDisplayImageOptions());
						// The subtitle is rendered as HTML, so any markup in it becomes styled
						// text.
						shareHolder.priceView.setText(Html.fromHtml(Util.isEmptyString(info.getSubtitle())));
						List<String> tipList = info.getExtInfo();
						// Extra info is used only when it has exactly two entries; any other count
						// leaves these two views with whatever text the recycled row last showed.
						if (tipList != null && tipList.size() == 2) {
							shareHolder.amountView.setText(Html.fromHtml(Util.isEmptyString(tipList.get(0))));
							shareHolder.profitView.setText(Html.fromHtml(Util.isEmptyString(tipList.get(1))));
						}
						shareClick.setPictureInfo(info);
					}
					// Progress data is read even when PictureInfo is null, so a row can show a
					// progress bar without a title or picture.
					PictureInfoEx infoEx = picInfoBlock.getPictureInfoExt();
					if (infoEx != null) {
						shareHolder.stockView.setText(infoEx.getProgressDesc());
						shareHolder.progressBar.setProgress(infoEx.getProgress());
					}
				}

			}
			// Both are hidden first because a recycled row may have been a range edge; only the
			// matching edges turn them back on. A row whose position equals both bounds gets both
			// a header and a footer.
			shareHolder.rootLayout.setVisibility(View.GONE);
			shareHolder.footerLayout.setVisibility(View.GONE);
			if (position == firstShareItem) {
				shareChannelClick.setType(TYPE_SHARE_PROFIT);
				loadHeaderData(shareHolder.rootLayout, shareHolder.iconView,
						shareHolder.headLayout, shareHolder.arrowView,
						shareActionClick,
						TYPE_SHARE_PROFIT);
                shareHolder.rootLayout.setVisibility(View.VISIBLE);
			}
			if (position == lastShareItem) {
				shareHolder.footerLayout.setVisibility(View.VISIBLE);
				loadFooterData(shareHolder.footerText, shareHolder.footerIcon, shareMoreClick,
						TYPE_SHARE_PROFIT);
			}
			break;
		case TYPE_COMMISSION_PROFIT:
			commissionClick.setPosition(position);
			commissionClick.setType(TYPE_COMMISSION_PROFIT);
			block = dataList.get(position);
			commissionMoreClick.setType(TYPE_COMMISSION_PROFIT);
			commissionTaskClick.setIndex(position);
			if (block != null) {
				commissionClick.setTaskId(block.getBizId());
				commissionTaskClick.setBlock(block);
				commissionTaskClick.setPosition(TYPE_COMMISSION_PROFIT);
				switchItemState(block.getBizStatus(), commissionHolder, position);
				PicInfoBlock picInfoBlock = block.getPicInfoBloc();
				if (picInfoBlock != null) {
					PictureInfo info = picInfoBlock.getPictureInfo();
					if (info != null) {
						commissionTaskClick.setTitle(info.getTitle());
						commissionHolder.priceView.setText(info.getTitle());
						commissionHolder.pictureView.getLayoutParams().width = imgWidth;
						commissionHolder.pictureView.getLayoutParams().height = imgHeight;
						// Only the picture and its container are resized in this layout; it has no
						// progress section to fill.
						commissionHolder.bottomLayout.getLayoutParams().height = imgHeight;
						ImageLoaderUtil.displayImage(context, info.getPictureUrl(), commissionHolder.pictureView, getDisplayImageOptions());
						commissionHolder.tipView.setText(Html.fromHtml(Util.isEmptyString(info.getSubtitle())));
						List<String> tipList = info.getExtInfo();
						if (tipList != null && tipList.size() == 2) {
							commissionHolder.rateView.setText(Html.fromHtml(Util.isEmptyString(tipList.get(0))));
							commissionHolder.amountView.setText(Html.fromHtml(Util.isEmptyString(tipList.get(1))));
						}
						commissionClick.setPictureInfo(info);
					}
				}
			}
			// Uses the same edge handling as the share case, but against the commission bounds.
			commissionHolder.rootLayout.setVisibility(View.GONE);
			commissionHolder.footerLayout.setVisibility(View.GONE);
			if (position == firstCommissionItem) {
				commissionChannelClick.setType(TYPE_COMMISSION_PROFIT);
                commissionHolder.rootLayout.setVisibility(View.VISIBLE);
				loadHeaderData(commissionHolder.rootLayout, commissionHolder.iconView,
						commissionHolder.headLayout, commissionHolder.arrowView,
						commissionActionClick,
						TYPE_COMMISSION_PROFIT);
			}
			if (position == lastCommissionItem) {
				commissionHolder.footerLayout.setVisibility(View.VISIBLE);
				loadFooterData(commissionHolder.footerText, commissionHolder.footerIcon, commissionMoreClick,
						TYPE_COMMISSION_PROFIT);
			}
			break;
		default:
			break;
		}
		return convertView;
	}
	
	/**
	 * Fills the header strip from this type's header entry: it inflates one icon-and-text child
	 * per action item, then takes the arrow icon and click action from the first item's Action.
	 */
	private void loadHeaderData(LinearLayout rootLayout, ImageView iconView, LinearLayout headLayout, ImageView arrowView, ActionClickListener listener, int type) {
		MultiActionItem item = headerItems.get(type);
		// With no entry or an empty list it returns before clearing, so the layout keeps the
		// children from its last bind.
		if (item == null || item.getActionItems() == null || item.getActionItems().size() <= 0) {
			return;
		} else {
			List<ActionItem> list = item.getActionItems();
			// Cleared first, because otherwise the new children of a recycled header would stack
			// after the old ones.
			headLayout.removeAllViews();
			for (ActionItem info : list) {
				View view = LayoutInflater.from(context).inflate(
						R.layout.view_icon_item_text, null);
				ImageView icon = (ImageView) view.findViewById(R.id.iv_item_icon);
				TextView textView = (TextView) view.findViewById(R.id.tv_item_text);
				ImageLoaderUtil.displayImage(context, info.getIconUrl(), icon, getDisplayImageOptions());
				textView.setText(Html.fromHtml(Util.isEmptyString(info.getText())));
				headLayout.addView(view);
			}
			// Posted rather than run now, so it executes later on the UI thread after this bind
			// finishes; it receives the header entry, the type and the views involved.
			headLayout.post(new ImageSizeRunnable(this, headLayout, iconView, item, type, rootLayout));
			// Only the first action item decides the arrow; a null Action leaves the arrow image
			// and the listener's action from the previous bind.
			Action action = item.getActionItems().get(0).getAction();
			if (action != null) {
				ImageLoaderUtil.displayImage(context, action.getIconUrl(), arrowView, getDisplayImageOptions());
				listener.setAction(action);
			}
		}
	}

	/**
	 * Sets the footer title and click action from this type's entry in footerItems; with no entry,
	 * the recycled text and action stay as they were.
	 */
	private void loadFooterData(TextView textView, ImageView iconView, MoreClickListener listener, int type) {
		Action action = footerItems.get(type);
		if (action != null) {
			textView.setText(action.getTitle());
			listener.setAction(action);
		}
	}
	
	/**
	 * Resets the bottom section, badge and button enablement before switching, so states that set
	 * nothing, such as STATE_TASK_END, still get these defaults, while the label text keeps its
	 * previous value.
	 */
	private void switchItemState(int state, EarnItemViewHolder holder, int index) {
		holder.bottomLayout.setVisibility(View.GONE);
		holder.badgeView.setVisibility(View.GONE);
		holder.rateView.setEnabled(true);
		switch (state) {
		case STATE_PROCESS:
			holder.rateView.setText("抢任务");
			holder.rateView.setTextSize(14);
			break;
		case STATE_NO_CHANCE:
			holder.badgeView.setVisibility(View.VISIBLE);
			holder.rateView.setText("机会已用完");
			// Disabled states show the badge and switch the button off, so taps on it do not reach
			// its listener.
			holder.rateView.setEnabled(false);
			holder.rateView.setTextSize(12);
			break;
		case STATE_SOLD_OUT:
			holder.badgeView.setVisibility(View.VISIBLE);
			holder.rateView.setText("还有机会");
			holder.rateView.setEnabled(false);
			holder.rateView.setTextSize(13);
			break;
		case STATE_ACCEPT_TASK:
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.rateView.setText("继续分享");
			holder.rateView.setTextSize(13);
			break;
		case STATE_TASK_END:
			break;
		default:
			break;
		}
	}

	/**
	 * Only states 1 and 2 set the button label; for every other state the label stays as the
	 * recycled row had it, and no visibility or enablement is changed.
	 */
	private void switchItemState(int state, EarnViewHolder holder, int index) {
		switch (state) {
		//已经开始
		case STATE_PROCESS:
			holder.countView.setText("我要分享");
			break;
		//即将开抢
		case STATE_NO_CHANCE:
			holder.countView.setText("即将开始");
			break;
		case STATE_SOLD_OUT:
			break;
		case STATE_ACCEPT_TASK:
			break;		
		default:
			break;
		}
	}
	

	/**
	 * Frees the product picture of a row the caller passes in, choosing the holder type from the
	 * view's main tag; a view with no tag or with another tag type is ignored.
	 */
	public void release(View convertView) {
		if (convertView != null) {
			if (convertView.getTag() != null) {
				if (convertView.getTag() instanceof EarnItemViewHolder) {
					ImageUtils.recyleImageViewBitmap(((EarnItemViewHolder) convertView.getTag()).pictureView);
				} else if (convertView.getTag() instanceof EarnViewHolder) {
					ImageUtils.recyleImageViewBitmap(((EarnViewHolder) convertView.getTag()).pictureView);
				}
			}		
		}
	}

}
