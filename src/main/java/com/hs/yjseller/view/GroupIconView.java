/*
 * Shows a group avatar in one of five preset arrangements of one to five circular images, loaded
 * from URLs or drawable ids. The constructor inflates the layout and collects each arrangement's
 * container and avatars by generated id names. setData picks the arrangement that matches the item
 * count, capped at five. On the first measure with a non-zero width, the view compares its natural
 * size with a 50 by 50 dp reference, scales avatar sizes and margins by that ratio, and reapplies
 * the data. A customer-service flag gives the one-avatar arrangement a fixed framed size.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GroupIconView extends RelativeLayout {
	/**
	 * Reference size in dp; ratio is the measured size in dp divided by this.
	 */
	private int defaultWidth = 50;
	private int defaultHeight = 50;

	/**
	 * Scale for avatar sizes and margins; it stays 1 unless the natural size reaches the reference
	 * on both axes.
	 */
	private float ratio = 1f;

	/**
	 * True until the first measure with a non-zero width; init() clears it, so scaling runs once.
	 */
	private boolean isIniting = true;

	/**
	 * Each setData overload nulls the other array, so initData uses whichever kind was set last.
	 */
	private String[] imageUrls;
	private int[] resourceIds;

	private boolean isCustomerService = false;

	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOption;

	public GroupIconView(Context context) {
		super(context);
		imageOption = getImageOption();
		initContentView();
	}

	public GroupIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageOption = getImageOption();
		initContentView();
	}

	public GroupIconView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		imageOption = getImageOption();
		initContentView();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// init() may rewrite child layout params when isIniting flips here, so measuring again
		// makes the result use the scaled children.
		boolean wasIniting = isIniting;
		init();
		if (wasIniting && !isIniting) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	private void initContentView() {
		removeAllViews();
		FrameLayout layout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.group_icon_view_layout, null);
		addView(layout);
		initView(layout);
	}

	private void init() {
		// A pass that measures zero width leaves isIniting set, so the next onMeasure retries.
		if (getMeasuredWidth() != 0 && isIniting) {
			isIniting = false;
			getParentWithAndHeight();
			if (ratio > 1) {
				recalculation(ratio);
			}
			initData();
		}
	}

	private void getParentWithAndHeight() {
		int MeasuredSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// Measures with UNSPECIFIED specs to get the natural size, then converts it to dp. For
		// example, 100 by 80 dp has height not above width, so ratio = 100 / 50 = 2.0.
		measure(MeasuredSpec, MeasuredSpec);
		int delightHeight = DisplayUtil.px2dip(getContext(), getMeasuredHeight());
		int delightWidth = DisplayUtil.px2dip(getContext(), getMeasuredWidth());
		// If either side is below the reference, ratio keeps its current value, which is 1 on this
		// single run.
		if (delightHeight < defaultHeight || delightWidth < defaultWidth) {
			measure(defaultWidth, defaultHeight);
		} else {
			if (delightHeight > delightWidth) {
				ratio = (float) delightHeight / defaultHeight;
			} else {
				ratio = (float) delightWidth / defaultWidth;
			}
		}
	}

	private void recalculation(float ratio) {
		// Multiplies each avatar's size and margins by ratio, truncating to int, so a 40 px width
		// at ratio 2.5 becomes 100 px. Customer-service mode is skipped because
		// recalCustomerServiceIconOrReset sizes that avatar itself.
		if (childList == null) {
			return;
		}
		if (isCustomerService) {
			return;
		}

		for (CircleImageView[] subviews : childList) {
			if (subviews != null) {
				for (CircleImageView view : subviews) {
					if (view != null && view.getLayoutParams() != null) {
						LayoutParams params = (LayoutParams) view.getLayoutParams();
						if (params != null) {
							params.height = (int) (params.height * ratio);
							params.width = (int) (params.width * ratio);
							params.leftMargin = (int) (params.leftMargin * ratio);
							params.topMargin = (int) (params.topMargin * ratio);
							params.rightMargin = (int) (params.rightMargin * ratio);
							params.bottomMargin = (int) (params.bottomMargin * ratio);
						}
					}
				}
			} else {
				// A null avatar array ends the whole scan, and later arrangements stay unscaled.
				return;
			}
		}

	}

	/**
	 * Touches only the first arrangement. In customer-service mode the container is 50 by 43 dp
	 * and the avatar is 37 dp with 6 dp and 2 dp margins, all times ratio. Otherwise the container
	 * wraps its content and the avatar returns to 50 dp with no margins.
	 */
	private void recalCustomerServiceIconOrReset() {
		if (topLayoutList != null && topLayoutList.size() > 0) {
			View view = topLayoutList.get(0);
			FrameLayout.LayoutParams params = null;
			if (isCustomerService) {
				params = new FrameLayout.LayoutParams((int) (DisplayUtil.dip2px(getContext(), 50) * ratio), (int) (DisplayUtil.dip2px(getContext(), 43) * ratio));
				view.setBackgroundResource(R.drawable.shape_customy_service_view_bg);
			} else {
				params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				view.setBackgroundResource(0);
			}
			view.setLayoutParams(params);
		}
		if (childList != null && childList.size() > 0) {
			CircleImageView[] subviews = childList.get(0);
			if (subviews != null && subviews.length > 0) {

				RelativeLayout.LayoutParams params = null;
				if (isCustomerService) {
					subviews[0].setBorderWidth(DisplayUtil.dip2px(getContext(), 1));

					params = new RelativeLayout.LayoutParams((int) (DisplayUtil.dip2px(getContext(), 37) * ratio), (int) (DisplayUtil.dip2px(getContext(), 37)
							* ratio));
					params.leftMargin = (int) (DisplayUtil.dip2px(getContext(), 6) * ratio);
					params.topMargin = (int) (DisplayUtil.dip2px(getContext(), 2) * ratio);

				} else {
					subviews[0].setBorderWidth(DisplayUtil.dip2px(getContext(), 2));
					params = new RelativeLayout.LayoutParams((int) (DisplayUtil.dip2px(getContext(), 50) * ratio), (int) (DisplayUtil.dip2px(getContext(), 50)
							* ratio));
					params.leftMargin = 0;
					params.topMargin = 0;
				}
				subviews[0].setLayoutParams(params);
			}
		}
	}

	/**
	 * Set UrlData To Icons
	 * 
	 * @param image
	 *            image urls, at most five are shown
	 */
	public void setData(String[] image) {
		this.resourceIds = null;
		this.imageUrls = image;
		if (this.imageUrls == null) {
			// A null list becomes one null URL, so the one-avatar arrangement shows the empty-URI
			// placeholder set in imageOption.
			this.imageUrls = new String[] { null };
		}
		// Runs at once on the views built in the constructor; if the view is unmeasured, init()
		// runs it again after scaling.
		initData();
	}

	/**
	 * Set ResourceData To Icons
	 * 
	 * @param resource
	 *            resource ids, at most five are shown
	 */
	public void setData(int[] resource) {
		this.imageUrls = null;
		this.resourceIds = resource;
		initData();
	}

	private void initData() {
		// Resetting before choosing an arrangement applies any change to the customer-service flag
		// on every data update.
		recalCustomerServiceIconOrReset();
		if (imageUrls != null && imageUrls.length > 0) {
			setUrlData();
		} else if (resourceIds != null && resourceIds.length > 0) {
			setResourceData();
		}
	}

	private void setUrlData() {
		int length = imageUrls.length;
		// Seven URLs are capped to the five-avatar arrangement, which takes the first five URLs.
		length = imageUrls.length <= 5 ? length : 5;
		changeViewState(length, imageUrls);
	}

	private void setResourceData() {
		int length = resourceIds.length;
		length = resourceIds.length <= 5 ? length : 5;
		changeViewState(length, resourceIds);
	}

	private void initView(View view) {
		initTopLayout(view);
		initChildView(view);
	}

	/**
	 * Entry i holds the i + 1 avatars of arrangement i; a slot stays null when its id is not
	 * found.
	 */
	private ArrayList<CircleImageView[]> childList;

	private ArrayList<View> topLayoutList;

	private void initTopLayout(View view) {
		topLayoutList = new ArrayList<View>();
		for (int i = 0; i < 5; i++) {
			// getIdentifier returns 0 for an unknown name, so a missing container is skipped
			// rather than added.
			int id = getContext().getResources().getIdentifier("groupType" + i, "id", getContext().getPackageName());
			if (id > 0) {
				topLayoutList.add(view.findViewById(id));
			}
		}
	}

	private void initChildView(View view) {
		childList = new ArrayList<CircleImageView[]>();
		for (int i = 0; i < 5; i++) {
			CircleImageView[] icons = new CircleImageView[i + 1];
			for (int j = 0; j < icons.length; j++) {
				int id = getContext().getResources().getIdentifier("groupType" + i + "Avatar" + j, "id", getContext().getPackageName());
				if (id > 0) {
					icons[j] = (CircleImageView) view.findViewById(id);
				}
			}
			childList.add(icons);
		}

	}

	private void changeViewState(int state, String[] imageUrls) {
		if (topLayoutList == null || childList == null || topLayoutList.size() == 0 || childList.size() == 0) {
			return;
		}
		for (int i = 0; i < topLayoutList.size(); i++) {
			View view = topLayoutList.get(i);
			// Only container state - 1 is shown. With three URLs, index 2 is visible and its three
			// avatars get imageUrls[0] to [2]; i + 1 avatars keep j within the count.
			if (i == state - 1) {
				if (i >= 0 && i < childList.size()) {
					view.setVisibility(View.VISIBLE);
					CircleImageView[] icons = childList.get(i);
					if (icons != null) {
						for (int j = 0; j < icons.length; j++) {
							ImageLoaderUtil.displayImage(getContext(), imageUrls[j], icons[j], imageOption);
						}
					}
				} else {
					view.setVisibility(View.GONE);
				}
			} else {
				view.setVisibility(View.GONE);
			}
		}
	}

	private void changeViewState(int state, int[] resourceId) {
		if (topLayoutList == null || childList == null) {
			return;
		}
		for (int i = 0; i < topLayoutList.size(); i++) {
			if (i == state - 1) {
				topLayoutList.get(i).setVisibility(View.VISIBLE);
			} else {
				topLayoutList.get(i).setVisibility(View.GONE);
			}
		}
		for (int i = 0; i < childList.size(); i++) {
			CircleImageView[] icons = childList.get(i);
			if (icons != null) {
				boolean visiable = i == state - 1;
				for (int j = 0; j < icons.length; j++) {
					if (visiable) {
						// Ids of zero or below fall back to default_user_icon; avatars in hidden
						// arrangements are cleared.
						if (resourceId[j] <= 0) {
							icons[j].setImageResource(R.drawable.default_user_icon);
						} else {
							icons[j].setImageResource(resourceId[j]);
						}
					} else {
						icons[j].setImageBitmap(null);
					}

				}
			}
		}
		requestLayout();
	}

	/**
	 * Only stores the flag; the layout follows at the next setData or first measure.
	 */
	public void setCustomerService(boolean isCustomerService) {
		this.isCustomerService = isCustomerService;
	}

	private com.nostra13.universalimageloader.core.DisplayImageOptions getImageOption() {
		// Cached in memory and on disk, with default_user_icon shown while loading, for an empty
		// URI and on failure.
		com.nostra13.universalimageloader.core.DisplayImageOptions imageOption = new Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_user_icon)
				.showImageForEmptyUri(R.drawable.default_user_icon).showImageOnFail(R.drawable.default_user_icon).build();
		return imageOption;
	}

}
