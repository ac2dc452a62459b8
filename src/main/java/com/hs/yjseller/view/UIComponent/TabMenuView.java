/*
 * Builds a horizontally scrolling row of menu tabs from a list of MenuItems, styles the selected
 * tab and scrolls it into view. A setData variant stores the items, derives each item's width from
 * the screen width and the visible count, and rebuilds one child view per item inside parentView;
 * itemViews and titleView keep those views for later restyling. scrollToItemView restyles the old
 * and new tab, scrolls, updates curIndex and notifies the listener. If the target has no width
 * yet, it is parked in needScrollView and scrolled later from onMeasure or a window focus change
 * once it has bounds.
 */
package com.hs.yjseller.view.UIComponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.UIComponent.sortbean.MenuItems;
import com.hs.yjseller.view.UIComponent.sortbean.MenuMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部导航条
 */

public class TabMenuView extends HorizontalScrollView {

    /**
     * Items per screen width; setData keeps this value whenever it is given a count below 2.
     */
    private static final float DEFAULT_VISIBLE_ITEM_COUNT = 3.0f;// 默认显示的菜单项Icon个数
    private static final float DEFAULT_PROPORTION = 1.0f;// 默认宽高比例
    private static int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");// 文字颜色
    private static int DEFAULT_TEXT_SIZE = 13;// 文字大小
    /**
     * A color resource id, not a color value, so every use resolves it through
     * getResources().getColor().
     */
    private static int SELECTED_TEXT_COLOR = R.color.blue;// 选中的文字颜色
    private static int DEFAUTL_BG_COLOR = Color.parseColor("#F5F5F5");// 默认的背景颜色
    private static int SELECTED_BG_COLOR = Color.parseColor("#BDBDBD");// 选中的背景颜色

    private Context context;
    private int totalWidth;
    private List<MenuItems> mDatas;
    private LinearLayout parentView;
    private SortTabView.OnItemClickListener listener;
    private MenuItems menuItems;
    private List<MenuItems> menuItemses;
    /**
     * Index of the selected tab; newItemInstanceView styles against it, and scrollToItemView
     * relies on it still holding the old selection while it restyles.
     */
    int curIndex = 0;

    /**
     * Counted twice per item in getItemWidth; at 0 dp the item width is just the screen width
     * divided by the count.
     */
    private int itemPaddingRL = Util.dpToPx(this.getResources(), 0);
    private int itemPaddingTB = Util.dpToPx(this.getResources(), 3);

    /**
     * Only items with a non-empty name add a TextView here, so its indexes match tab positions
     * only when every item has a name.
     */
    private List<TextView> titleView = new ArrayList<TextView>();
    /**
     * One entry per item in list order, so the index equals the position stored in each view's
     * tag.
     */
    List<View> itemViews = new ArrayList<View>();

    private int lineWidth = 0;
    private static final int DEFAULT_LINE_WIDTH = 190;

    private float visibleItemCount = DEFAULT_VISIBLE_ITEM_COUNT;
    private float proportion = DEFAULT_PROPORTION;
    private int itemWidth;
    private int itemHeight;
    private OnAnimationListener onAnimationListener;
    private View lineback;
    private boolean isAniming = false;
    boolean isInit;
    /**
     * A positive value fixes each title's height; -1 or any value up to 0 falls back to
     * WRAP_CONTENT.
     */
    private int txtHeight = -1;
    private boolean isSingleLine = true;
    /**
     * ONLY_TXT centres the chosen tab and may shrink the per-screen count; ONLY_ICON builds items
     * with neither label nor title.
     */
    private MenuMode menuMode = MenuMode.DEFAULT;
    private boolean isShowBorder;

    public boolean isShowBorder() {
        return isShowBorder;
    }

    private void setIsShowBorder(boolean isShowBorder) {
        this.isShowBorder = isShowBorder;
    }

    private boolean isNeedLable;
    private boolean isHiddenHeadIcon;

    public boolean isHiddenHeadIcon() {
        return isHiddenHeadIcon;
    }

    public void setIsHiddenHeadIcon(boolean isHiddenHeadIcon) {
        this.isHiddenHeadIcon = isHiddenHeadIcon;
    }

    public boolean isNeedLable() {
        return isNeedLable;
    }

    public void setIsNeedLable(boolean isNeedLable) {
        this.isNeedLable = isNeedLable;
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    /**
     * The view tree is built once here; tabs are added later through the setData variants.
     */
    public TabMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        this.getViewTreeObserver().addOnGlobalLayoutListener(
                new TabMenuLayoutListener(this));
    }

    public TabMenuView(Context context) {
        this(context, null);
    }

    public TabMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Tab whose scroll was requested before it had a width; cleared once scrollNeedView has
     * scrolled to it.
     */
    View needScrollView;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Checked after every measure pass because a newly added tab only gets bounds after
        // layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        scrollNeedView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        scrollNeedView();
    }

    private void scrollNeedView() {
        //可能后续的页面还没有加载,导致第一次无法定位到item,所以到了needView
        if (needScrollView != null && needScrollView.getLeft() != needScrollView.getRight()) {
            int pos = (Integer) needScrollView.getTag();
            if (pos == curIndex) {
                doScroll(needScrollView);
                needScrollView = null;
            }
        }
    }

    /**
     * 初始化布局
     */
    private void init() {
        this.setHorizontalScrollBarEnabled(false);
        parentView = new LinearLayout(context);
        // 设置parentView布局属性
        parentView.setOrientation(LinearLayout.HORIZONTAL);
        // Raw 8 px top padding on the row; setDataOnlyTxtAndBorderBG sets it back to 0.
        parentView.setPadding(0, 8, 0, 0);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parentView.setLayoutParams(lp);
        parentView.setId(ViewUtils.generateViewId());

        // A HorizontalScrollView accepts only one direct child, so the tab row and the 1 dp bottom
        // border both go into this wrapper.
        RelativeLayout realativeLayout = new RelativeLayout(context);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        realativeLayout.setLayoutParams(frameLayoutParams);
        realativeLayout.setBackgroundResource(R.color.color_f5);

        realativeLayout.addView(parentView);
        this.setPadding(0, 0, 0, Util.dpToPx(getResources(), 0.5f));
        View view = new View(context);
        view.setBackgroundColor(context.getResources().getColor(R.color.bottom_border));
        RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, Util.dpToPx(getResources(), 1));
        rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(rLayoutParams);
        realativeLayout.addView(view);
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        this.addView(realativeLayout);
    }

    /**
     * 创建新的item的实例化View
     * <p>
     * position Item的索引
     */
    private LinearLayout newItemInstanceView(int position, MenuItems data) {
        // item内外布局
        LinearLayout itemParent = new LinearLayout(context);
        // 设置属性
        itemParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The position tag is read back by scrollNeedView to match a parked view against curIndex.
        itemParent.setTag(position);

        itemParent.setOrientation(LinearLayout.VERTICAL);
        itemParent.setGravity(Gravity.CENTER);

        // In ONLY_ICON mode nothing is added, leaving an empty but clickable container.
        if (!isOnlyIcon()) {

            if (isNeedLable) {
                RelativeLayout relativeLayout = new RelativeLayout(context);
                // The label row spans the item width plus both side paddings, and the 12 dp icon
                // is pinned to its right edge above the title.
                relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(itemWidth + (itemPaddingRL * 2), LayoutParams.WRAP_CONTENT));
                ImageView icon = new ImageView(context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        Util.dpToPx(context.getResources(), 12));
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iconParams.setMargins(0, 0, 0, 1);
                icon.setLayoutParams(iconParams);
                relativeLayout.addView(icon);
                if (data != null && !Util.isEmpty(data.getItemIconUrl())) {
                    ImageLoaderUtil.displayImage(context, data.getItemIconUrl(), icon);
                }
                itemParent.addView(relativeLayout);
            }

            if (data != null && !Util.isEmpty(data.getItemName())) {
                TextView text = new TextView(context);
                // One pixel narrower than the item width; the height is fixed only when
                // setTextViewHeight gave a positive value.
                text.setLayoutParams(new LinearLayout.LayoutParams(
                        itemWidth - 1, txtHeight > 0 ? txtHeight : LayoutParams.WRAP_CONTENT));
                text.setText(data.getItemName());
                if (isNeedLable) {
                    text.setPadding(1, 1, 0, 10);
                } else {
                    text.setPadding(4, 4, 0, 0);
                }
                text.setGravity(Gravity.CENTER);
                text.setSingleLine(isSingleLine);
                text.setTextColor(DEFAULT_TEXT_COLOR);
                text.setTextSize(DEFAULT_TEXT_SIZE);
                TextUtils.TruncateAt where = TextUtils.TruncateAt.END;
                text.setEllipsize(where);
                text.setTextColor(position == curIndex ? getResources().getColor(
                        SELECTED_TEXT_COLOR) : DEFAULT_TEXT_COLOR);

                // The selected tab gets a lead, tail or centre border drawable by whether it is
                // first, last or in between; e.g. with 5 items and curIndex 4 it gets the tail
                // one. The tab right after the selection gets no background and every other tab a
                // plain border.
                if (position == curIndex) {
                    if (position == 0) {
                        text.setBackgroundResource(R.drawable.text_lead_corners_border);
                    } else if (position == mDatas.size() - 1) {
                        text.setBackgroundResource(R.drawable.text_tail_corners_border);
                    } else {
                        text.setBackgroundResource(R.drawable.text_center_corners_border);
                    }
                } else {
                    if (position == curIndex + 1) {
                        text.setBackgroundResource(0);
                    } else {
                        text.setBackgroundResource(R.drawable.text_border);
                    }
                }
                itemParent.addView(text);
                // Only named items reach this list.
                titleView.add(text);
            }
        }

        itemParent.setOnClickListener(new TabMenuItemClickListener(this));
        return itemParent;
    }

    /**
     * 当选中一个Item,计算要移动的位置
     */
    final void doScroll(View view) {
        int x = getScrollX();
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException.
        int screenWidth = Util.getScreenWidth((Activity) context);

        Rect r = new Rect();
        // The hit rect is in parentView's coordinates, which are compared against the scroll
        // offset x.
        view.getHitRect(r);
        int left = r.left;
        int right = r.right;
        if (isOnlyTxt()) {
            // Scroll target that puts the tab's centre at this view's centre; e.g. a 360 px tab at
            // left 720 in a 1080 px wide view gives 720 - 540 + 180 = 360.
            int scrollX2 = view.getLeft() - getMeasuredWidth() / 2 + view.getMeasuredWidth() / 2;
            smoothScrollTo(scrollX2, 0);//画面居中
        } else if (left >= x || right <= x + screenWidth) {
            if (left < x) {// 左边的部分部分在可视范围内
                smoothScrollBy(left - x, 0);
            } else if (right > x + screenWidth) {// 右边的部分在可视范围内
                smoothScrollBy(right - (x + screenWidth), 0);
            }
        }
    }

    /**
     * 手动实现点击时需要移动到响应的位置
     */
    public void scrollToItemView(int position) {
        // Nothing exists to scroll to until a setData variant has built the items.
        if (itemViews.size() == 0) {
            return;
        }
        if (position < itemViews.size() && mDatas != null && position < mDatas.size()) {
            MenuItems data = mDatas.get(position);
            // A null entry leaves selection, scroll and listener untouched.
            if (data == null) return;
            View view = itemViews.get(position);
            // Not laid out yet: park the view and request layout so onMeasure can scroll to it
            // afterwards.
            if (view.getLeft() == view.getRight()) {
                needScrollView = view;
                requestLayout();
            } else {
                doScroll(view);
            }
            // Both restyling calls read curIndex as the previous selection, so they must run
            // before it is updated.
            setTextColor(position);
            setTextViewBorder(position);
            curIndex = position;
            if (listener != null) {
                // The listener is told on every call, even when the position was already selected.
                listener.setOnItemClickListener(position, data.getObject());
            }
        }
    }

    /**
     * 获取item的大小
     */
    private int getItemWidth() {
        float count = visibleItemCount;
        // In ONLY_TXT mode with no more items than the visible count, the items share the full
        // width; e.g. 2 items with a count of 3 on a 1080 px screen give 1080 / 2 + 0.5 = 540.5,
        // truncated to 540, where 3 items would get 360.
        if (isOnlyTxt() && mDatas != null && mDatas.size() <= visibleItemCount) {
            count = mDatas.size();
        }
        // Adding 0.5 before the int cast rounds positive widths to the nearest pixel.
        double o = (Util.getScreenWidth((Activity) context) / count - itemPaddingRL * 2 + 0.5);
        return (int) o;
    }

    /**
     * 获取icon的高度
     */
    private int getIconHeight() {
        // With proportion 0, as both text-only setters pass, this is 0 + 0.5 truncated to 0.
        double o = getItemWidth() * proportion + 0.5;
        return (int) o;
    }

    public void setOnItemClickListener(SortTabView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public SortTabView.OnItemClickListener getOnItemClickListener() {
        return this.listener;
    }

    /**
     * 刷新item
     */
    private void refreshItemView() {
        // A null list hides the whole bar instead of building items.
        if (mDatas == null) {
            this.setVisibility(View.GONE);
        } else {
            itemViews.clear();
            titleView.clear();
            // Views are appended to parentView, so it must be emptied first, as setData does.
            if (parentView != null) {
                for (int i = 0; i < mDatas.size(); i++) {
                    MenuItems temp = mDatas.get(i);
                    LinearLayout itemLayout = newItemInstanceView(i, temp);
                    totalWidth += itemLayout.getWidth();
                    parentView.addView(itemLayout);
                    itemViews.add(itemLayout);
                }
            }
        }
    }

    /**
     * 更改选中文字颜色
     *
     * @param position
     */
    private void setTextColor(int position) {
        if (titleView == null) return;
        // Resets the old selection's colour before marking the new one; curIndex must also be a
        // valid index into titleView.
        if (titleView.size() > position) {
            titleView.get(curIndex).setTextColor(
                    TabMenuView.DEFAULT_TEXT_COLOR);
            titleView.get(position).setTextColor(
                    getResources().getColor(TabMenuView.SELECTED_TEXT_COLOR));
        }
    }

    /**
     * 更改选中文字border
     *
     * @param position
     */
    private void setTextViewBorder(int position) {
        if (titleView == null) return;
        if (titleView.size() > position) {
            // The old tab gets the category background, the new tab the centre border whatever its
            // position, and the tab after it loses its background.
            titleView.get(curIndex).setBackgroundResource(R.drawable.text_background_category);
            titleView.get(position).setBackgroundResource(R.drawable.text_center_corners_border);
            if (titleView.size() > position + 1) {
                titleView.get(position + 1).setBackgroundResource(0);
            }
        }
    }

    /**
     * 设置字体大小
     *
     * @param textSize
     */
    public void setTextSize(float textSize) {
        // Affects only titles already built; items created later still use DEFAULT_TEXT_SIZE.
        if (titleView != null) {
            for (TextView tv : titleView) {
                tv.setTextSize(textSize);
            }
        }
    }

    /**
     * Read while titles are built, so it must be set before setData.
     */
    public void setTextViewHeight(int txtHeight) {
        this.txtHeight = txtHeight;
    }


    /**
     * @param mDatas
     * @param visibleItemCount 此菜单中，一屏中能展示的item项数量
     * @param proportion       ICON的宽高比
     */
    public void setData(List<MenuItems> mDatas, float visibleItemCount,
                        float proportion) {
        // Clears old item views first so repeated calls replace the tabs rather than append to
        // them.
        parentView.removeAllViews();
        this.mDatas = mDatas;
        // Counts below 2 are ignored and the previous count, 3 by default, stays in effect.
        if (visibleItemCount < 2) {

        } else {
            this.visibleItemCount = visibleItemCount;
        }
        this.proportion = proportion;
        // Must be computed before refreshItemView, which sizes every title from it.
        itemWidth = getItemWidth();
        itemHeight = getIconHeight();
        refreshItemView();
    }

    /**
     * Wraps each string in a MenuItems holding only a name and builds a text-only bar, keeping the
     * current menu mode and curIndex.
     */
    public void setDataOnlyTxt2(List<String> values, float visibleItemCount, int textViewHeight) {
        List<MenuItems> mDataLs = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            MenuItems data = new MenuItems();
            data.setItemName(values.get(i));
            mDataLs.add(data);
        }
        setIsHiddenHeadIcon(true);
        setTextViewHeight(textViewHeight);
        setIsSingleLine(true);
        setData(mDataLs, visibleItemCount, 0.0f);
    }

    public void setDataOnlyTxtAndBorderBG(List<String> values, float visibleItemCount, int textViewHeight, int curIndex) {
        List<MenuItems> mDataLs = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            MenuItems data = new MenuItems();
            data.setItemName(values.get(i));
            mDataLs.add(data);
        }
        // Set before setData so the initial colours and borders mark this tab.
        this.curIndex = curIndex;
        setMenuMode(MenuMode.ONLY_TXT);
        setIsHiddenHeadIcon(true);
        setIsShowBorder(true);
        setTextViewHeight(textViewHeight);
        setIsSingleLine(true);
        // Removes the top padding that init gives the row.
        parentView.setPadding(0, 0, 0, 0);
        setData(mDataLs, visibleItemCount, 0.0f);
    }

    public TabMenuView setMenuMode(MenuMode menuMode) {
        // A null mode is ignored and the current one kept; returns this for chaining.
        if (menuMode != null) {
            this.menuMode = menuMode;
        }
        return this;
    }

    private boolean isOnlyTxt() {
        return (menuMode != null && menuMode == MenuMode.ONLY_TXT);
    }

    private boolean isOnlyIcon() {
        return (menuMode != null && menuMode == MenuMode.ONLY_ICON);
    }

    public boolean isSingleLine() {
        return isSingleLine;
    }

    public TabMenuView setIsSingleLine(boolean isSingleLine) {
        this.isSingleLine = isSingleLine;
        return this;
    }

    public String getCurrentItemName() {
        // Throws if no data was set or curIndex lies outside the list.
        return mDatas.get(curIndex).getItemName();
    }

    public interface OnAnimationListener {
        void onAnimationEnd(int index, Object object);
    }
}
