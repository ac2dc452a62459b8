/*
 * A horizontally scrolling tab bar. The setData variants turn caller data into MenuItems, size
 * each slot from the screen width, and build one weighted item view per entry inside parentView,
 * with an ImageView strip along the bottom as the selection indicator. Taps and setOnSelectItem
 * both go through scrollToItemView, which scrolls the item into view, recolours titles, and either
 * slides the indicator by whole slot widths or, when the indicator is hidden, updates the
 * selection at once. curIndex, lineWidth and the titleView and itemViews lists are shared by these
 * paths and stay index-aligned with mDatas. When a finger lifts, a handler polls scrollX every 50
 * ms and reports the position once it stops changing.
 */
package com.hs.yjseller.view.UIComponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.UIComponent.sortbean.MenuItems;
import com.hs.yjseller.view.UIComponent.sortbean.MenuMode;
import com.wellatra.library.net.bean.model.GetDBRecordRequest;
import com.wellatra.library.net.bean.model.NewTab;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Expects its Context to be an Activity: getItemWidth and doScroll cast it to read the screen
 * width, so any other Context throws ClassCastException.
 */
public class ForOrderSortMenuView extends HorizontalScrollView {
    private Context context;

    private static final int DEFAULT_LINE_WIDTH = 190;
    private static final float DEFAULT_VISIBLE_ITEM_COUNT = 3f;
    private static final float DEFAULT_PROPORTION = 1f;

    private int curIndex = 0;
    /**
     * DEFAULT_TEXT_COLOR holds a ready ARGB value, while SELECTED_TEXT_COLOR holds a colour
     * resource id that goes through getResources().getColor on each use; the two are not
     * interchangeable.
     */
    private int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
    private int DEFAULT_TEXT_SIZE = 13;
    private int SELECTED_TEXT_COLOR = com.hs.yjseller.R.color.sort_menu_selected_text;
    private int itemPaddingRL = Util.dpToPx(getResources(), 0);
    private int itemPaddingTB = Util.dpToPx(getResources(),0);

    private DisplayImageOptions displayImageOptions;
    private View lineback;

    private LinearLayout parentView;
    private List<TextView> titleView = new ArrayList<TextView>();
    private List<View> itemViews = new ArrayList<View>();
    private ImageView line;
    /**
     * Width of one slot in pixels and the step the indicator moves per index; it is 0 until
     * setData sizes it, so the indicator has no width before data arrives.
     */
    private int lineWidth = 0;
    /**
     * Number of slots that share the usable screen width; it keeps its last value across setData
     * calls.
     */
    private float visibleItemCount = DEFAULT_VISIBLE_ITEM_COUNT;
    private float proportion = DEFAULT_PROPORTION;
    /**
     * itemWidth is a slot's width minus its side padding; totalWidthPadding is taken off the
     * screen width before it is divided among slots.
     */
    private int itemWidth , totalWidth, itemHeight,totalWidthPadding;
    ForOrderSortTabView.OnItemClickListener listener;
    ForOrderSortTabView.OnScrollChangedListener onScrollChangedListener;
    /**
     * True while the indicator slides; scrollToItemView ignores selection changes until
     * onAnimationEnd clears it.
     */
    boolean isAniming = false;
    /**
     * Fixed title height in pixels for items built afterwards; zero or less means wrap_content.
     */
    private int txtHeight = -1;
    private OnAnimationListener onAnimationListener;
    /**
     * Item whose scroll was requested before it had a width; scrollNeedView scrolls to it once
     * layout gives it one.
     */
    private View needScrollView;
    private boolean isHiddenHeadIcon;//是否隐藏头部图标
    private boolean isHiddenLine;//是否隐藏底部滚动条
    private boolean isNeedLable;//是否需要显示角标
    private boolean isSingleLine = true;
    /**
     * mDatas is the list the item views are built from; menuItemses is filled only once, by
     * setDataTxTAndLable.
     */
    private List<MenuItems> menuItemses,mDatas;
    private MenuItems menuItems;
    private MenuMode menuMode = MenuMode.DEFAULT;

    public ForOrderSortMenuView(Context context) {
        this(context, null);
    }

    public ForOrderSortMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForOrderSortMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @Override
    protected void onMeasure(int l, int t) {
        super.onMeasure(l, t);
        scrollNeedView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        scrollNeedView();
    }

    /**
     * An item whose left equals its right has not been laid out yet, so the scroll waits for a
     * later measure or focus change; clearing the field afterwards makes it run only once.
     */
    private void scrollNeedView() {
        if (needScrollView != null && needScrollView.getLeft() != needScrollView.getRight()) {
            doScroll(needScrollView);
            needScrollView = null;
        }
    }

    /**
     * Builds the fixed hierarchy: a RelativeLayout as the single scroll child, holding parentView
     * for the items and the indicator pinned to its bottom edge so it overlays the lower part of
     * the row.
     */
    private void init() {
        setHorizontalScrollBarEnabled(false);
        parentView = new LinearLayout(context);
        parentView.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parentView.setLayoutParams(params);
        parentView.setId(ViewUtils.generateViewId());
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        line = new ImageView(context);
        line.setId(ViewUtils.generateViewId());
        line.setImageResource(com.hs.yjseller.R.color.sort_menu_selected_text);
        // Uses lineWidth, which is still 0 here; setData later gives the indicator its real width.
        RelativeLayout.LayoutParams liParams = new RelativeLayout.LayoutParams(lineWidth, Util.dpToPx(getResources(), 2.2f));
        liParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        line.setLayoutParams(liParams);
        layout.setBackgroundResource(com.hs.yjseller.R.color.group_buying_time_bg);
        layout.addView(parentView);
        layout.addView(line);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Image options with a 200 ms fade-in, a placeholder shown while loading and on failure,
        // and memory and disk caching.
        displayImageOptions = new Builder().displayer(new FadeInBitmapDisplayer(200, true, true, false))
                .showImageOnLoading(
                        R.drawable.base_activity_icon).showImageOnFail(R.drawable.base_activity_icon).considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).build();
        addView(layout);
    }

    /**
     * <p><b>Description:</b> 创建item 实例</p>
     *
     * @param index
     * @param items
     * @return LinearLayout
     */
    private LinearLayout newItemInstanceView(int index, final MenuItems items) {
        LinearLayout item = new LinearLayout(context);
        // Zero width with weight 1 makes parentView share its width equally among the items.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        item.setLayoutParams(params);
        // When a badge row sits on top of a title, the item drops its top padding so the badge
        // reaches the upper edge.
        if(!isOnlyIcon() && isNeedLable()){
            item.setPadding(itemPaddingRL, 0, itemPaddingRL, itemPaddingTB);
        }else{
            item.setPadding(itemPaddingRL, itemPaddingTB, itemPaddingRL, itemPaddingTB);
        }
        // The tag carries the item's index, which ItemClickListener reads back.
        item.setTag(index);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER );
        if(!isOnlyIcon()){
            if (isNeedLable) {
                // Badge row as wide as a whole slot, padding included, with the icon pinned to its
                // right edge at 12 dp high.
                RelativeLayout layoutIcon = new RelativeLayout(context);//角标图标
                layoutIcon.setLayoutParams(new FrameLayout.LayoutParams(itemWidth + itemPaddingRL * 2, LayoutParams.WRAP_CONTENT));
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Util.dpToPx(context.getResources(), 12));
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iconParams.setMargins(0, 0, 0, 1);
                imageView.setLayoutParams(iconParams);
                layoutIcon.addView(imageView);
                if (items != null && !Util.isEmpty(items.getItemIconUrl())) {
                    ImageLoaderUtil.displayImage(context, items.getItemIconUrl(), imageView);
                }
                item.addView(layoutIcon);
            }
            // A title is made only for named items, and only those go into titleView, so titleView
            // positions match item positions only when every item has a name; setTextColor depends
            // on that.
            if (items != null && !Util.isEmpty(items.getItemName())) {
                TextView titleView = new TextView(context);
                // One pixel narrower than itemWidth; a positive txtHeight fixes the height,
                // otherwise the text sets it.
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(itemWidth-1, txtHeight > 0 ? txtHeight : LayoutParams.WRAP_CONTENT);
                titleView.setLayoutParams(tvParams);
                titleView.setText(items.getItemName());
                titleView.setTextSize(13);
                if(isNeedLable){
                    titleView.setPadding(1, 1, 0, 10);
                }else{
                    titleView.setPadding(4, 4, 0, 0);
                }
                titleView.setGravity(Gravity.CENTER);
                titleView.setSingleLine(isSingleLine);
                titleView.setTextColor(DEFAULT_TEXT_COLOR);
                titleView.setTextSize(DEFAULT_TEXT_SIZE);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                // Colours by the current curIndex, so a rebuilt list keeps the existing selection
                // highlighted.
                titleView.setTextColor(index == curIndex ? getResources().getColor(SELECTED_TEXT_COLOR) : DEFAULT_TEXT_COLOR);
                item.addView(titleView);
                this.titleView.add(titleView);
            }

        }
        item.setOnClickListener(new ItemClickListener());
        return item;
    }

    /**
     * <p><b>Description:</b> item点击</p>
     */
    private class ItemClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // A tap counts as a click, so the item and animation callbacks can fire for it.
            int position = (Integer) v.getTag();
            scrollToItemView(position, true);
        }
    }

    /**
     * <p><b>Description:</b> 滚动到View位置</p>
     *
     * @param v
     */
    private void doScroll(View v) {
        // Text-only mode centres the item. The target is the item's left, minus half this view's
        // width, plus half the item's width: a 360 px item at 720 in a 1080 px view gives 720 −
        // 540 + 180 = 360. smoothScrollTo clamps that to the scroll range, so the first and last
        // items stay at the edges.
        int scrollX = getScrollX();
        int screenWidth = Util.getScreenWidth((Activity) context);
        Rect bound = new Rect();
        v.getHitRect(bound);
        int left = bound.left;
        int right = bound.right;
        if (isOnlyTxt()) {
            int k = v.getLeft() - getMeasuredWidth() / 2 + v.getMeasuredWidth() / 2;
            smoothScrollTo(k, 0);
        } else {
            // Other modes scroll just enough to expose the item within one screen width: with
            // scrollX 0 and a 1080 px screen, an item spanning 1000 to 1360 scrolls right by 280.
            // An item that overflows both sides at once is left where it is.
            if (left >= scrollX || right <= scrollX + screenWidth) {
                if (left < scrollX) {
                    this.smoothScrollBy(left - scrollX, 0);
                } else if (right > scrollX + screenWidth) {
                    this.smoothScrollBy(right - (scrollX + screenWidth), 0);
                }
            }
        }
    }

    private void doAnimation(final int position, View v, final MenuItems items, final boolean isClick) {
        // Slides from the old slot to the new one in whole slot widths: with lineWidth 360, going
        // from index 0 to 2 moves translationX from 0 to 720 over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(line, "translationX", new float[]{curIndex * lineWidth, position * lineWidth});
        animator.setDuration(200);
        // Titles are recoloured before curIndex changes, because setTextColor uses curIndex to
        // find the title it resets.
        if(!isOnlyIcon()){
            setTextColor(position);}
        curIndex = position;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Callbacks wait until the slide ends and fire only for clicks, not for
                // programmatic selection.
                if (isClick && listener != null) {
                    listener.setOnItemClickListener(position, items.getObject());
                }
                if (isClick && onAnimationListener != null) {
                    onAnimationListener.onAnimationEnd(position, items.getObject());
                }
                isAniming = false;
            }
        });
        animator.start();
    }

    /**
     * <p><b>Description:</b> 滚动到itemView</p>
     *
     * @param position
     * @param isClick
     */
    public void scrollToItemView(int position, boolean isClick) {
        // Indexes past either the built views or the data, and null entries, return at once
        // without touching the selection.
        if (itemViews.size() == 0 || position >= itemViews.size()||mDatas == null||position >= mDatas.size()) {
            return;
        }
        MenuItems items = mDatas.get(position);
        if (items == null) {
            return;
        }
        // The scroll happens on every accepted call, even when the selection itself does not
        // change.
        View v = itemViews.get(position);
        if (v.getLeft() == v.getRight()) {
            needScrollView = v;
            requestLayout();
        } else {
            doScroll(v);
        }
        // Without an indicator, the selection and the click callback take effect at once, and they
        // fire even when the same item is chosen again; onAnimationListener is not called on this
        // path.
        if (isHiddenLine) {
            if (listener != null && isClick) {
                listener.setOnItemClickListener(position, items.getObject());
            }
            if(!isOnlyIcon()){
                setTextColor(position);}
            curIndex = position;
        } else if (position != curIndex && !isAniming) {
            isAniming = true;
            doAnimation(position, v, items, isClick);
        }
    }

    /**
     * Slot width = (screen width − totalWidthPadding) / slots − both side paddings, rounded by
     * adding 0.5 before truncation. With a 1080 px screen, no outer padding and zero item padding,
     * 3 slots give 360. A text-only list of 2 items splits the screen into 2 slots instead, giving
     * 540.
     */
    private int getItemWidth() {
        float showCount = visibleItemCount;
        if (isOnlyTxt() && mDatas != null && mDatas.size() <= visibleItemCount) {
            showCount = mDatas.size();
        }
        return (int) ((Util.getScreenWidth((Activity) context) - totalWidthPadding) / showCount - itemPaddingRL * 2 + 0.5);
    }

    /**
     * <p><b>Description:</b> 获得图标高度</p>
     *
     * @return int
     */
    private int getIconHeight() {
        // Width times proportion, rounded; the text-only setters pass proportion 0, which gives 0.
        return (int) (getItemWidth() * proportion + 0.5);
    }

    /**
     * <p><b>Description:</b> 刷新itemView</p>
     */
    private void refreshItemView() {
        // A null list hides the whole view. Old item views are not removed here; setData clears
        // parentView before calling this.
        if (mDatas == null) {
            setVisibility(View.GONE);
            return;
        }
        itemViews.clear();
        titleView.clear();
        if(parentView == null){
            return;
        }
        // Each item goes into parentView and itemViews in order, so an index in itemViews is the
        // same index in mDatas.
        for (int i = 0; i < mDatas.size(); i++) {
            LinearLayout item = newItemInstanceView(i, mDatas.get(i));
            totalWidth += item.getWidth();
            parentView.addView(item);
            itemViews.add(item);
        }
    }

    /**
     * <p><b>Description:</b> 设置item点击回调 </p>
     */
    public void setOnItemClickListener(ForOrderSortTabView.OnItemClickListener listener) {
        // A null listener is ignored, so this setter cannot remove a registered listener.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public ForOrderSortTabView.OnItemClickListener getOnItemClickListener() {
        return listener;
    }

    /**
     * <p><b>Description:</b> 设置选中项与原选中项的文字颜色</p>
     */
    private void setTextColor(int position) {
        // Highlights the new title, then resets the one at curIndex; nothing is recoloured when
        // there are no more than position titles.
        if (titleView != null && titleView.size() > position){
            titleView.get(position).setTextColor(getResources().getColor(SELECTED_TEXT_COLOR));
            titleView.get(curIndex).setTextColor(DEFAULT_TEXT_COLOR);
        }
    }

    /**
     * <p><b>Description:</b> 设置menu 字体大小</p>
     *
     * @param textSize
     */
    public void setTextSize(float textSize) {
        // Affects only titles already built; items built later still use DEFAULT_TEXT_SIZE.
        if (titleView != null) {
            for (TextView v : titleView) {
                v.setTextSize(textSize);
            }
        }
    }

    /**
     * <p><b>Description:</b> 文本框高度</p>
     *
     * @param height
     */
    public void setTextViewHeight(int height) {
        txtHeight = height;
    }

    /**
     * <p><b>Description:</b> 设置数据 必选 </p>
     *
     * @param mDatas     菜单集合
     * @param maxCount   最大显示item数目
     * @param proportion 单个item 图像长宽比率
     */
    public void setData(List<MenuItems> mDatas, float maxCount, float proportion) {
        // Drops the old item views first, since refreshItemView only adds views and the old ones
        // would otherwise stay in the row.
        this.parentView.removeAllViews();
        this.mDatas = mDatas;
        // A maxCount below 3 is ignored and the previous visibleItemCount stays, which starts at
        // 3.
        if (maxCount >= DEFAULT_VISIBLE_ITEM_COUNT) {
            visibleItemCount = maxCount;
        }
        this.proportion = proportion;
        itemWidth = getItemWidth();
        itemHeight = getIconHeight();

        if(isHiddenLine()){
            line.setVisibility(GONE);
        }else{
            line.setVisibility(VISIBLE);
            ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
            // The indicator spans a whole slot, padding included, and that width is also the
            // distance it moves per index in doAnimation.
            layoutParams.width = itemWidth + itemPaddingRL * 2;
            lineWidth = layoutParams.width;
            line.setLayoutParams(layoutParams);
        }

        refreshItemView();
    }


    /**
     * <p><b>Description:</b> 设置数据 只有文字</p>
     *
     * @param adpBeans   数据集合
     * @param maxCount   最大显示item数目
     * @param txtHeight  item文字高度
     */
    public void setDataOnlyTxt2(List<String> adpBeans, float maxCount, int txtHeight,int totalWidthPadding) {
        // Only names are set on these items; no object is attached for the click callback.
        List<MenuItems> mnBeans = new ArrayList<MenuItems>();
        MenuItems mnBean;
        for (int i = 0; i < adpBeans.size(); i++) {
            mnBean = new MenuItems();
            mnBean.setItemName(adpBeans.get(i));
            mnBeans.add(mnBean);
        }
        // The outer padding is stored before setData because getItemWidth reads it while sizing
        // slots.
        setTotalWidthPadding(totalWidthPadding);
        setIsHiddenHeadIcon(true);
        setTextViewHeight(txtHeight);
        setIsSingleLine(true);
        // The mode is set before setData so slot sizing and later scrolls follow the text-only
        // rules.
        setMenuMode(MenuMode.ONLY_TXT);
        setData(mnBeans, maxCount, 0);
    }
    private void setTotalWidthPadding(int totalWidthPadding) {
        this.totalWidthPadding = totalWidthPadding;
    }

    /**
     * <p><b>Description:</b> 设置数据 只有文字</p>
     *
     * @param adpBeans   数据集合
     * @param maxCount   最大显示item数目
     * @param txtHeight  item文字高度
     */
    public void setDataOnlyTxt(List<NewTab> adpBeans, float maxCount, int txtHeight) {
        // A null or empty list returns early and leaves any existing items in place.
        if (adpBeans == null || adpBeans.size() == 0) {
            return;
        }
        List<MenuItems> mnBeans = new ArrayList<MenuItems>();
        MenuItems mnBean;
        for (int i = 0; i < adpBeans.size(); i++) {
            mnBean = new MenuItems();
            // Each tab's label is the first entry of its name list, and its ids become the click
            // payload.
            mnBean.setItemName((String) adpBeans.get(i).getName().get(0));
            mnBean.setObject(adpBeans.get(i).getIds());
            mnBeans.add(mnBean);
        }
        setIsHiddenHeadIcon(true);
        setTextViewHeight(txtHeight);
        setIsSingleLine(true);
        // DEFAULT_TEXT_SIZE belongs to this instance. The change applies to the items it builds
        // afterwards.
        DEFAULT_TEXT_SIZE = 14;
        setMenuMode(MenuMode.ONLY_TXT);
        setData(mnBeans, maxCount, 0);
    }

    /**
     * <p><b>Description:</b> 设置数据 </p>
     *
     * @param records   数据集合
     * @param maxCount   最大显示item数目
     * @param txtHeight  item文字高度
     */
    public void setDataToItem(List<GetDBRecordRequest> records, float maxCount, int txtHeight) {
        if (records == null || records.size() == 0) {
            return;
        }
        List<MenuItems> mnBeans = new ArrayList<MenuItems>();
        MenuItems mnBean;
        for (GetDBRecordRequest record : records) {
            mnBean = new MenuItems();
            // The title moves from the record into the item name and is then cleared on the
            // record, so the listener gets the record without its title; the caller's records are
            // changed in place.
            mnBean.setItemName(record.getTitle());
            record.setTitle(null);
            mnBean.setObject(record);
            mnBeans.add(mnBean);
        }
        setIsHiddenHeadIcon(true);
        setTextViewHeight(txtHeight);
        // Titles here may wrap onto several lines.
        setIsSingleLine(false);
        setMenuMode(MenuMode.ONLY_TXT);
        setData(mnBeans, maxCount, 0);
    }

    /**
     * <p><b>Description:</b> 设置订单的tab</p>
     */
    public void setDataTxTAndLable(MaterialInfo materialInfo) {
        // Items are built only on the first call with a non-empty material list; once menuItemses
        // is set, later calls change nothing.
        if(menuItemses == null&&materialInfo != null&&materialInfo.getMaterialList() !=null&&materialInfo.getMaterialList().size() >0){
            menuItemses = new ArrayList<MenuItems>();
            MenuItems menuItems1;
            for (MaterialInfo item : materialInfo.getMaterialList()) {
                menuItems1 = new MenuItems();
                menuItems1.setItemName(item.getTitle());
                menuItems1.setItemIconUrl(item.getTitleIconUrl());
                menuItems1.setObject(item);
                menuItemses.add(menuItems1);
            }
            if (menuItemses == null || menuItemses.size() == 0) {
                setVisibility(View.GONE);
                return;
            }
            // These colour fields belong to this instance, so only the items it builds later are
            // affected.
            SELECTED_TEXT_COLOR = com.hs.yjseller.R.color.sort_menu_selected_text;
            DEFAULT_TEXT_COLOR =  Color.parseColor("#666666");
            setIsHiddenHeadIcon(true);
            // Turns on the badge row, so each item shows its title icon above the name.
            setIsNeedLable(true);
            // Passes the current txtHeight back in, so the title height stays whatever was set
            // before.
            setTextViewHeight(txtHeight);
            setIsSingleLine(true);
            setMenuMode(MenuMode.ONLY_TXT);
            // The column count becomes maxCount, so it takes effect only when it is 3 or more.
            setData(menuItemses, materialInfo.getColumn(), 0);
        }
    }

    public boolean isHiddenHeadIcon() {
        return isHiddenHeadIcon;
    }

    /**
     * <p><b>Description:</b> 设置是否隐藏头部图标</p>
     *
     * @param isHiddenHeadIcon
     */
    public void setIsHiddenHeadIcon(boolean isHiddenHeadIcon) {
        this.isHiddenHeadIcon = isHiddenHeadIcon;
    }

    public boolean isHiddenLine() {
        return isHiddenLine;
    }

    /**
     * <p><b>Description:</b> 设置是否隐藏底部滚动条</p>
     *
     * @param isHiddenLine
     */
    public void setIsHiddenLine(boolean isHiddenLine) {
        this.isHiddenLine = isHiddenLine;
    }

    public boolean isNeedLable() {
        return isNeedLable;
    }
    /**
     * <p><b>Description:</b> 设置是否需要角标</p>
     */
    public void setIsNeedLable(boolean isNeedLable) {
        this.isNeedLable = isNeedLable;
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    private boolean isOnlyTxt() {
        return menuMode != null && menuMode == MenuMode.ONLY_TXT;
    }

    private boolean isOnlyIcon() {
        return menuMode != null && menuMode == MenuMode.ONLY_ICON;
    }

    public boolean isSingleLine() {
        return isSingleLine;
    }

    public ForOrderSortMenuView setIsSingleLine(boolean isSingleLine) {
        this.isSingleLine = isSingleLine;
        return this;
    }

    /**
     * A null mode is ignored. Icon-only mode also hides the indicator, and choosing another mode
     * later does not show it again.
     */
    public ForOrderSortMenuView setMenuMode(MenuMode menuMode) {
        if (menuMode != null) {
            this.menuMode = menuMode;
            if(menuMode == MenuMode.ONLY_ICON){
                setIsHiddenLine(true);
            }
        }
        return this;
    }

    /**
     * The flag decides whether the selection counts as a click and so whether callbacks run.
     */
    public void setOnSelectItem(int index, boolean b) {
        scrollToItemView(index,b);
    }
    /**
     * Scroll position from the previous poll, compared with the current one to detect that
     * scrolling has stopped.
     */
    int lastX = 0;


    /**
     * Inner handler that reads and writes this view's scroll state and handler field directly.
     */
    private class DelayedScrollHandler extends Handler{

        private WeakReference<HorizontalScrollView> weakRef;

        public DelayedScrollHandler(HorizontalScrollView scrollView) {
            weakRef = new WeakReference<HorizontalScrollView>(scrollView);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_UP:
                    // Two polls 50 ms apart with the same scrollX count as stopped. For example,
                    // lastX 0 then scrollX 300 polls again, 420 polls again, and a repeated 420
                    // sends 420 to the listener.
                    if (lastX == getScrollX()) {//停止滚动
                        if (onScrollChangedListener != null) {
                            onScrollChangedListener.onScrollChanged(getScrollX());
                        }
                    } else {//手指离开屏幕了，但没有停止滚动
                        lastX = getScrollX();
                        handler.sendEmptyMessageDelayed(ACTION_UP, 50);
                    }
                    break;
            }
        }
    }


    /**
     * Message code for the polling handler; it is separate from MotionEvent.ACTION_UP.
     */
    private static final int ACTION_UP = 1;

    Handler handler = new DelayedScrollHandler(this);

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // 手指抬起后轮询滚动是否已停止
                handler.sendEmptyMessageDelayed(ACTION_UP, 50);
                break;

        }
        // Returns the base class result, so normal dragging and flinging are unchanged.
        return super.onTouchEvent(ev);
    }


    public void setOnScrollChangedListener(ForOrderSortTabView.OnScrollChangedListener onScrollChangedListener) {
        if (onScrollChangedListener != null) {
            this.onScrollChangedListener = onScrollChangedListener;
        }
    }

    public int getCurIndex(){
        return curIndex;
    }
    /**
     * Resets only the index; the indicator's position and the title colours stay as they are.
     */
    public void initCurIndex(){
        curIndex = 0;
    }

    public String getCurrentTitle() {
        // Requires data to be set and curIndex to lie within it.
        return mDatas.get(curIndex).getItemName();
    }

    /**
     * Receives the index and payload of a clicked item once the indicator has finished sliding to
     * it.
     */
    public interface OnAnimationListener {
        void onAnimationEnd( int index, Object object);
    }
}
