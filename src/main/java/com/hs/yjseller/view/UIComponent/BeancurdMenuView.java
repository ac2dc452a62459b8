/*
 * Grid menu: a vertical LinearLayout filled with rowCount horizontal rows of columnCount equally
 * weighted cells, each holding an icon sized from the screen width and ratio plus an optional
 * title. setData clears the grid, computes the icon size and rebuilds every row, so setMenuMode
 * must come before setData to take effect. Cells past the end of the data are still created, so a
 * grid always has rowCount times columnCount cells. A tap on any cell calls the listener from
 * setOnItemClickListener with the cell's position and item object, so that listener should be set
 * before the grid is shown.
 */
package com.hs.yjseller.view.UIComponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.sortbean.MenuItems;
import com.hs.yjseller.view.UIComponent.sortbean.MenuMode;

import java.util.List;

/**
 * 宫格布局
 *
 */
public class BeancurdMenuView extends LinearLayout {
	private static final int DEFAULT_COLUMN_COUNT = 5;
	private static final int DEFAULT_ROW_COUNT = 2;
	private final Context context;
	private List<TextView> titleView;//标题视图
	private int columnCount;// 列数
	private int rowCount;// 行数
	private int itemWidth;// 子项宽度
	private int itemHeight;// 子项高度
	/**
	 * Both paddings are 0dp; the left/right value is subtracted twice from each column's share in
	 * getItemWidth and applied as cell padding.
	 */
	private int itemPaddingRL = Util.dpToPx(getResources(), 0);// 子项内边距因素
	private int itemPaddingTB = Util.dpToPx(getResources(), 0);// 子项内边距因素
	private MenuMode menuMode = MenuMode.DEFAULT;
	/**
	 * Icon height is width times this value, so 0.5 gives an icon half as tall as it is wide.
	 */
	private float ratio = 1.0f;// 宽高比
	private static final float DEFAULT_RATIO = 1.0f;// 默认宽高比
	/**
	 * A null list hides the whole view in refreshItemViews.
	 */
	List<MenuItems> mDatas;
	SortTabView.OnItemClickListener listener;
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;

	public BeancurdMenuView(Context context) {
		this(context, null);
	}

	public BeancurdMenuView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BeancurdMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	private void init() {
		this.setOrientation(LinearLayout.VERTICAL);// 设置线性垂直布局
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		super.setLayoutParams(lp);
		displayImageOptions = new Builder()
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
				.showImageOnLoading(R.drawable.default_icon_product)
				.showImageOnFail(R.drawable.default_icon_product)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * 设置数据、行列数与宽高比
	 */
	public void setData(List<MenuItems> mDatas, int rowCount, int columnCount, float ratio) {
		// Clearing first makes a repeated setData replace the rows instead of appending to them.
		removeAllViews();
		this.mDatas = mDatas;
		this.rowCount = rowCount == 0 ? DEFAULT_ROW_COUNT : rowCount;// 如果未设置行列数，则初始化为默认值，以避免除零
		this.columnCount = columnCount == 0 ? DEFAULT_COLUMN_COUNT : columnCount;
		// A zero ratio keeps whatever an earlier call set, which starts at 1.0.
		if (ratio != 0) {// 若没有设置宽高比，则使用默认值
			this.ratio = ratio;
		}
		// Must run after columnCount is set, because getItemWidth divides by it.
		itemWidth = getItemWidth();// 子项宽度
		itemHeight = getItemHeight();// 子项高度
		refreshItemViews();
	}

	private void refreshItemViews() {
		if (mDatas == null) {
			setVisibility(View.GONE);
			return;
		}
		setVisibility(View.VISIBLE);
		for (int i = 0; i < rowCount; i++) {
			LinearLayout horItemView = new LinearLayout(context);
			horItemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			horItemView.setOrientation(LinearLayout.HORIZONTAL);
			horItemView.setBackgroundColor(Color.WHITE);
			for (int j = 0; j < columnCount; j++) {
				// Cell index is i*columnCount+j; e.g. a 2x5 grid with 7 items gives null to cells
				// 7, 8 and 9, which show no image or title.
				if (i * columnCount + j >= mDatas.size()) {
					horItemView.addView(createGridRow(i * columnCount + j, null));
				} else {
					horItemView.addView(createGridRow(i * columnCount + j,
							mDatas.get(i * columnCount + j)));
				}

			}
			addView(horItemView);
		}
	}

	/**
	 * Builds one cell, not a row: width 0 with weight 1 so the cells of a row share its width
	 * evenly, tagged with its grid position for the click handler.
	 */
	private LinearLayout createGridRow(int position,final MenuItems menuItems) {

		LinearLayout verItemView = new LinearLayout(context);
		verItemView.setLayoutParams(new LayoutParams(
				0,
				LayoutParams.WRAP_CONTENT, 1));

		verItemView.setTag(position);
		verItemView.setOrientation(LinearLayout.VERTICAL);
		verItemView.setGravity(Gravity.CENTER);

		verItemView.setPadding(itemPaddingRL, itemPaddingTB, itemPaddingRL,
				itemPaddingTB);

		SimpleDraweeView iconView = new SimpleDraweeView(context);
		iconView.setLayoutParams(new LayoutParams(itemWidth, itemHeight));
		iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		// With no item the icon stays blank but still takes itemWidth by itemHeight, keeping the
		// row's shape; an item with an empty URL shows the default product icon.
		if (menuItems!=null) {
			if (!Util.isEmpty(menuItems.getHeadUrl())) {
				FrescoUtil.showImage(context, iconView, menuItems.getHeadUrl(), context.getResources().getDrawable(R.drawable.default_icon_product));
			} else {
				iconView.setImageResource(R.drawable.default_icon_product);
			}
		}

		verItemView.addView(iconView);

		// A title is added only outside ONLY_ICON mode and only for an item with a non-empty name.
		if (!isOnlyIcon()) {
			if(menuItems!=null&&!Util.isEmpty(menuItems.getItemName())){
				TextView grid_icon_left = new TextView(context); //标题
				grid_icon_left.setLayoutParams(new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				grid_icon_left.setText(menuItems.getItemName());
				grid_icon_left.setTextColor(getResources().getColor(R.color.little_black));
				grid_icon_left.setTextSize(12.0f);
				grid_icon_left.setPadding(4,4,0,0);
				grid_icon_left
						.setSingleLine(true);
				grid_icon_left
						.setEllipsize(TextUtils.TruncateAt.END);
				verItemView.addView(grid_icon_left);
			}

		}
		/**
		 * 子项的点击事件
		 */
		verItemView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The position comes from the tag set when the cell was built; empty cells pass
				// null as the object.
				listener.setOnItemClickListener((Integer) v.getTag(),
						menuItems == null ? null : menuItems.getObject());
			}
		});
		return verItemView;
	}

	public void setOnItemClickListener(
			SortTabView.OnItemClickListener listener) {
		this.listener = listener;
	}

	private void setTextSize(float size) {
		if (titleView != null){
			for(TextView textview : titleView){//遍历修改title的文字大小
				textview.setTextSize(size);
			}
		}
	}


	private boolean isOnlyIcon() {
		return menuMode != null && menuMode == MenuMode.ONLY_ICON;
	}

	/**
	 * A null mode is ignored; returns this for chaining and only affects cells built afterwards.
	 */
	public BeancurdMenuView setMenuMode(MenuMode mode) {
		if (mode != null) {
			menuMode = mode;
		}
		return this;
	}


	/**
	 * The context must be an Activity. The screen width is divided by the column count in integer
	 * arithmetic before the padding is subtracted, so the +0.5 rounds nothing; e.g. 1080 px over 5
	 * columns gives 216.
	 */
	private int getItemWidth() {
		return (int) ((float) (Util.getScreenWidth((Activity) context)
				/ columnCount - itemPaddingRL * 2) + 0.5);
	}

	/**
	 * Rounds half up; e.g. width 216 and ratio 0.75 give (int)(162.0+0.5) = 162.
	 */
	private int getItemHeight() {
		return (int) (getItemWidth() * ratio + 0.5);
	}

}
