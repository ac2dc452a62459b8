/*
 * Lays out a fixed grid of menu cells in rows of equal-width cells, highlights the selected cell's
 * text, and can slide a 2dp underline under the selected column. setData rebuilds the rows from
 * the list, filling grid slots past the end of the data with empty cells. onSizeChanged creates
 * the underline once the width is known, making it one column wide. A cell click reaches
 * onItemViewClick, which either reports straight to the listener when the slider is hidden or
 * starts a slide animation through doAnimation. curIndex is shared by the text highlighting and by
 * the animation's start position, so it is updated only after both have read it.
 */
package com.hs.yjseller.view.UIComponent;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.UIComponent.sortbean.MenuItems;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下划线的回滚条,而且数量固定,不可回滑
 * 
 */
public class NoScrollMenuView extends LinearLayout {
	/**
	 * SELECTED_TEXT_COLOR is a resource id resolved through getResources().getColor, while
	 * DEFAULT_TEXT_COLOR is already an ARGB value.
	 */
	private static int SELECTED_TEXT_COLOR = R.color.red_1;
	private static int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
	private static final int DEFAULT_COLUMN_COUNT = 5;
	private static final int DEFAULT_ROW_COUNT = 2;
	/**
	 * Called directly only on the hidden-slider path; the animated path hands index and item to
	 * SlideAnimatorListener.
	 */
	ForOrderSortTabView.OnItemClickListener listener;
	private ImageView line;

	private int totalWidth;
	List<MenuItems> mDatas;
	private int itemWidth;
	private int columnCount = DEFAULT_COLUMN_COUNT;
	// 每个item左右padding
	private int itemPaddingRL = Util.dpToPx(getResources(), 0);
	// 每个item上下padding
	private int itemPaddingTB = Util.dpToPx(getResources(), 10);
	/**
	 * One column's width minus left and right padding; it is both the underline's width and the
	 * step of its slide.
	 */
	private int itemViewWidth;
	private int rowCount;
	/**
	 * When true, onSizeChanged never creates the underline and clicks go straight to the listener.
	 */
	private boolean isHiddenSlider = false;
	private boolean initedLine = false;
	/**
	 * Holds only cells that have data, in grid order, so position i here matches mDatas index i.
	 */
	private List<View> itemViews = new ArrayList<View>();
	private int curIndex = 0;
	boolean isAniming = false;
	/**
	 * Holds only texts for items with a non-empty name, in grid order; setTextColor indexes into
	 * it.
	 */
	private List<TextView> textViewItems = new ArrayList<TextView>();
	private int backgroundColor = Color.WHITE;
	private boolean textViewBottomLine = false;
	private boolean isNeedPullButton;

	public NoScrollMenuView(Context context) {
		this(context, null);
	}

	private final Context context;

	public NoScrollMenuView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NoScrollMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		setBackgroundResource(R.drawable.bg_rect_white_resize);
	}

	/**
	 * A row or column count of 0 falls back to 2 rows and 5 columns. Example: 7 items in a 2×5
	 * grid gives cells 7–9 as empty placeholders, and with 12 items, items 10 and 11 are not
	 * shown.
	 */
	public void setData(List<MenuItems> mDatas, int rowCount, int columnCount) {
		removeAllViews();
		itemViews.clear();
		textViewItems.clear();
		this.mDatas = mDatas;
		this.rowCount = rowCount == 0 ? DEFAULT_ROW_COUNT : rowCount;
		this.columnCount = columnCount == 0 ? DEFAULT_COLUMN_COUNT
				: columnCount;
		refreshItemViews();
		// removeAllViews detached an underline created earlier, so it is added again after the new
		// rows to keep it at the bottom.
		if (initedLine && line != null) {
			addView(line);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (!isHiddenSlider) {
			// Runs only on the first size change; later resizes keep the old width. Example:
			// 1080px width and 5 columns give a 216px underline.
			if (!initedLine) {
				totalWidth = getMeasuredWidth();
				if (columnCount != 0) {
					itemViewWidth = (totalWidth / columnCount) - itemPaddingRL
							* 2;
				}
				initLine();
			}
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	/**
	 * The line is added below the rows with no translation, so it starts under the first column
	 * whatever curIndex is.
	 */
	private void initLine() {
		line = new ImageView(context);
		line.setId(ViewUtils.generateViewId());
		line.setImageResource(R.color.red_1);
		LayoutParams lineparams = new LayoutParams(itemViewWidth,
				Util.dpToPx(getResources(), 2));
		line.setLayoutParams(lineparams);
		this.addView(line);
		initedLine = true;
	}

	private void refreshItemViews() {
		if (mDatas == null) {
			setVisibility(View.GONE);
			return;
		}
		LinearLayout horizontalLayout;
		for (int j = 0; j < rowCount; j++) {
			horizontalLayout = new LinearLayout(context);
			horizontalLayout.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
			if (j == 0) {
				// Padding is in raw pixels. With a single row, the second setPadding replaces this
				// one, so only the bottom padding remains.
				horizontalLayout.setPadding(0, 8, 0, 0);

			}
			if (j == rowCount - 1) {
				horizontalLayout.setPadding(0, 0, 0, 8);
			}
			for (int i = 0; i < columnCount; i++) {
				// Cell index is column plus row times columnCount. Placeholder cells still get a
				// click listener, but they are not in itemViews, so onItemViewClick ignores them.
				if (i + columnCount * j >= mDatas.size()) {
					horizontalLayout.addView(createGridRow(i + columnCount * j,
							null));
				} else {
					LinearLayout layout = createGridRow(i + columnCount * j,
							mDatas.get(i + columnCount * j));
					horizontalLayout.addView(layout);
					itemViews.add(layout);
				}
			}
			addView(horizontalLayout);
		}

	}

	private LinearLayout createGridRow(int index, MenuItems items) {
		LinearLayout layout = new LinearLayout(context);
		// Zero width with weight 1 gives every cell in a row an equal share.
		layout.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1));
		layout.setTag(index);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(itemPaddingRL, itemPaddingTB, itemPaddingRL,
				itemPaddingTB);
		if (items != null) {
			if (!Util.isEmpty(items.getItemName())) {
				TextView menuText = new TextView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				menuText.setLayoutParams(params);
				menuText.setText(items.getItemName());
				if (textViewBottomLine) {
					// The initial highlight is taken from curIndex when the cell is built.
					if (index == curIndex) {
						menuText.setBackgroundResource(R.drawable.grad_noscroll);
					}
				} else {
					menuText.setTextColor(index == curIndex ? getResources()
							.getColor(SELECTED_TEXT_COLOR) : DEFAULT_TEXT_COLOR);
				}
				menuText.setTextSize(13f);
				menuText.setPadding(4, 4, 4, 8);
				menuText.setSingleLine(true);
				menuText.setEllipsize(TextUtils.TruncateAt.END);
				layout.addView(menuText);
				textViewItems.add(menuText);
			}
		}
		layout.setOnClickListener(new GridRowClickListener(this));
		return layout;
	}

	/**
	 * Clicking the selected cell again does nothing. A click that arrives while isAniming is true
	 * returns before curIndex changes. On the hidden path, the highlight moves only when a
	 * listener is set.
	 */
	public void onItemViewClick(int index) {
		if (itemViews.size() == 0) {
			return;
		}
		if (index >= itemViews.size()) {
			return;
		}
		if (mDatas == null) {
			return;
		}
		if (index >= mDatas.size()) {
			return;
		}
		MenuItems items = mDatas.get(index);
		if (items == null) {
			return;
		}
		View item = itemViews.get(index);
		if (isHiddenSlider) {
			if (index != curIndex) {
				if (listener != null) {
					listener.setOnItemClickListener(index, items.getObject());
					setTextColor(index);
				}
			}
		} else {
			if (index != curIndex) {
				if (isAniming) {
					return;
				}
				isAniming = true;
				doAnimation(index, item, items);
			}
		}
		curIndex = index;

	}

	/**
	 * Only the column (index modulo columnCount) matters, so the line moves sideways. Example with
	 * width 216 and 5 columns: going from 1 to 7 slides it from 216 to 432.
	 */
	private void doAnimation(final int index, View item, final MenuItems items) {
		ObjectAnimator tran = ObjectAnimator.ofFloat(line, "translationX",
				(curIndex % columnCount) * itemViewWidth,
				itemViewWidth * (index % columnCount));
		tran.setDuration(200);
		// Must run while curIndex still holds the old index, so the old highlight can be cleared.
		setTextColor(index);
		Animator.AnimatorListener listener = new SlideAnimatorListener(this,
				index, items);
		tran.addListener(listener);
		tran.start();
	}

	private void setTextColor(int index) {
		// Stops when index is out of range or already selected; otherwise it moves the highlight
		// from curIndex to index.
		if (textViewItems == null || textViewItems.size() <= index
				|| curIndex == index) {
			return;
		}
		if (textViewBottomLine) {
			textViewItems.get(index).setBackgroundResource(
					R.drawable.grad_noscroll);
			textViewItems.get(curIndex).setBackgroundResource(0);
		} else {
			textViewItems.get(index).setTextColor(
					getResources().getColor(SELECTED_TEXT_COLOR));
			textViewItems.get(curIndex).setTextColor(DEFAULT_TEXT_COLOR);
		}
	}

	public void setColumnCount(int columnCount) {
		// setData overwrites this with its own argument.
		this.columnCount = columnCount;
	}

	public void setOnItemClickListener(ForOrderSortTabView.OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Moves the text highlight without notifying the listener or moving the underline.
	 */
	public void setSelectPosition(int position) {
		setTextColor(position);
		curIndex = position;
	}

	public void isHiddenBottomSlider(boolean ishidden) {
		// Must be set before the first layout; once the underline exists, setting this does not
		// remove it.
		isHiddenSlider = ishidden;
	}

	public MenuItems getItem(int position) {
		return mDatas.get(position);
	}

	public void setBackgroundColorInt(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setTextViewBottomLine(boolean textViewBottomLine) {
		// Read only when cells are built, so it must be set before setData.
		this.textViewBottomLine = textViewBottomLine;
	}

}
