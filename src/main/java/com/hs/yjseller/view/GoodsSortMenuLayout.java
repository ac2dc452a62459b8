/*
 * Builds a three-tab sort bar: the left and middle tabs each toggle a drop-down list of fixed
 * texts, and the right tab toggles a filter pop-up of tags built from a category list. Opening any
 * tab first dismisses the other two pop-ups, so after a click at most one of the three is open.
 * getRefreshParam combines the stored left and middle positions, the filter pop-up's checked tags
 * and its selected category ids into one OnSortMenuDismissListener callback. cloneStatus copies
 * another bar's selections into this one by replaying item clicks and tag clicks, so this bar's
 * own handlers run.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.OrderMenuFilterPopWindow;
import com.hs.yjseller.utils.OrderMenuListPopWindow;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.tagView.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class GoodsSortMenuLayout extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private OrderMenuListPopWindow orderMiddleMenuListPopWindow;
    private OrderMenuListPopWindow orderLeftMenuListPopWindow;
    LinearLayout layout_left;
    LinearLayout layout_middle;
    private LinearLayout layout_right;
    private ImageView right_arrow;
    OrderMenuFilterPopWindow orderFilterMenuPopWindow;
    /**
     * Middle-tab texts; getRefreshParam uses a middle position as an index into
     * GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD, so the two arrays are expected to line up by index.
     */
    private String[] middleTxts = GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD_TXT;
    /**
     * Left-tab texts, one per entry of VKConstants.SHOP_MANAGE_GUIDE_MENUS and in the same order,
     * so a left position indexes both.
     */
    private String[] leftTxts;

    public GoodsSortMenuLayout(Context context) {
        super(context);
        init(context);
    }

    public GoodsSortMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsSortMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor ends here; leftTxts has to be filled before initPopWindow, which hands it
     * to the left pop-up.
     */
    private void init(Context context) {
        this.context = context;
        leftTxts = new String[VKConstants.SHOP_MANAGE_GUIDE_MENUS.length];
        for (int i = 0; i < VKConstants.SHOP_MANAGE_GUIDE_MENUS.length; i++) {
            leftTxts[i]=VKConstants.SHOP_MANAGE_GUIDE_MENUS[i].getMenuName();
        }
        inieView();
        initPopWindow();
    }

    private void inieView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, then added below with explicit params so the bar fills the
        // width and wraps its height.
        View view = inflater.inflate(R.layout.layout_sort_newmenu, null);
        layout_left = (LinearLayout) view.findViewById(R.id.layout_left);
        layout_middle = (LinearLayout) view.findViewById(R.id.layout_middle);
        layout_right = (LinearLayout) view.findViewById(R.id.layout_right);
        right_arrow = (ImageView) view.findViewById(R.id.right_arrow);
        layout_left.setOnClickListener(this);
        layout_middle.setOnClickListener(this);
        layout_right.setOnClickListener(this);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.addView(view, params);
    }

    private void initPopWindow() {
        orderMiddleMenuListPopWindow = new OrderMenuListPopWindow(context, false);
        orderLeftMenuListPopWindow = new OrderMenuListPopWindow(context, false);
        orderFilterMenuPopWindow = new OrderMenuFilterPopWindow(context, false);
        // Each listener object is constructed with this bar, which ties selections and dismissals
        // in the pop-ups back to it.
        orderMiddleMenuListPopWindow.setOnItemClickListener(new MiddleMenuItemClickListener(this));
        orderMiddleMenuListPopWindow.setOnDismissListener(new MiddleMenuDismissListener(this));
        orderLeftMenuListPopWindow.setOnItemClickListener(new LeftMenuItemClickListener(this));
        orderLeftMenuListPopWindow.setOnDismissListener(new LeftMenuDismissListener(this));
        orderFilterMenuPopWindow.setOnBtnClickListener(new FilterMenuBtnClickListener(this));
        orderFilterMenuPopWindow.setOnDismissListener(new FilterMenuDismissListener(this));
        // The list pop-ups get their texts now; the filter pop-up is filled later, when
        // initGoodsSortMenuData supplies categories.
        orderLeftMenuListPopWindow.initPopWindow(leftTxts);
        orderMiddleMenuListPopWindow.initPopWindow(middleTxts);
    }

    /**
     * Highlights the right tab when the filter pop-up's isCheckedItems() is true (orange text,
     * hover arrow), otherwise shows gray text and the plain arrow; cloneStatus calls this after
     * syncing tags.
     */
    final void switchMenuFilterStatus() {
        if (orderFilterMenuPopWindow != null) {
            if (orderFilterMenuPopWindow.isCheckedItems()) {
                int color = getResources().getColor(R.color.orange_tag);
                int resId = R.drawable.nbrand_daohang_xx_hover;
                ((TextView) layout_right.findViewById(R.id.menu_txt)).setTextColor(color);
                right_arrow.setImageResource(resId);
            } else {
                int color = getResources().getColor(R.color.gray);
                int resId = R.drawable.nbrand_daohang_xx;
                ((TextView) layout_right.findViewById(R.id.menu_txt)).setTextColor(color);
                right_arrow.setImageResource(resId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch closes the other two pop-ups before toggling its own, so a second tap on an
        // open tab closes it instead of reopening it.
        switch (v.getId()) {
            case R.id.layout_left:
                // The left and middle tabs do nothing when their text array is empty, so an empty
                // list menu never opens.
                if (leftTxts != null && leftTxts.length > 0) {
                    ImageView iv = (ImageView) v.findViewById(R.id.left_arrow);
                    orderMiddleMenuListPopWindow.dismissPopWin();
                    orderFilterMenuPopWindow.dismissPopWin();
                    if (orderLeftMenuListPopWindow.isShowing()) {
                        orderLeftMenuListPopWindow.dismissPopWin();
                    } else {
                        orderLeftMenuListPopWindow.showDrawDownMenu(v, iv, leftTxts);
                    }
                }
                break;
            case R.id.layout_middle:
                if (middleTxts != null && middleTxts.length > 0) {
                    orderLeftMenuListPopWindow.dismissPopWin();
                    ImageView iv = (ImageView) v.findViewById(R.id.middle_arrow);
                    orderFilterMenuPopWindow.dismissPopWin();
                    if (orderMiddleMenuListPopWindow.isShowing()) {
                        orderMiddleMenuListPopWindow.dismissPopWin();
                    } else {
                        orderMiddleMenuListPopWindow.showDrawDownMenu(v, iv, middleTxts);
                    }
                }
                break;
            // The filter tab has no such check; it opens with whatever categorys holds, which is
            // an empty list until initGoodsSortMenuData runs.
            case R.id.layout_right:
                orderMiddleMenuListPopWindow.dismissPopWin();
                orderLeftMenuListPopWindow.dismissPopWin();
                ImageView iv = (ImageView) v.findViewById(R.id.right_arrow);
                if (orderFilterMenuPopWindow.isShowing()) {
                    orderFilterMenuPopWindow.dismissPopWin();
                } else {
                    orderFilterMenuPopWindow.showDrawDownMenu(v, iv, categorys);
                }
                break;
        }
    }


    private void dismissPopWin() {
        if (orderMiddleMenuListPopWindow != null) {
            orderMiddleMenuListPopWindow.dismissPopWin();
        }
        if (orderLeftMenuListPopWindow != null) {
            orderLeftMenuListPopWindow.dismissPopWin();
        }
        if (orderFilterMenuPopWindow != null) {
            orderFilterMenuPopWindow.dismissPopWin();
        }
    }

    /**
     * Declared below the constructors, but as an instance field initializer it is assigned before
     * init runs, so onClick and initGoodsSortMenuData always see a non-null list.
     */
    private List<Category> categorys = new ArrayList<>();
    private String titles[] = {"类型", "分类", "属性"};
    private String typeTitles[] = {"代销商品", "自营商品", "海淘商品", "分销商品"};
    private String attrTitles[] = {"店长推荐", "置顶商品"};

    /**
     * Copies the given categories into the bar's own list instead of keeping the caller's list;
     * null just leaves it empty. The filter pop-up is rebuilt from that copy, and the same list
     * object is what the right tab passes when it opens.
     */
    public void initGoodsSortMenuData(List<Category> categorys) {
        this.categorys.clear();
        if (categorys != null) {
            this.categorys.addAll(categorys);
        }
        if(orderFilterMenuPopWindow!=null){
            orderFilterMenuPopWindow.initPopWin(this.categorys);
        }
    }


    /**
     * Turns the current filter state into request strings and reports it: recommend and top become
     * "1" or stay null, the category ids are joined, leftPosition picks the promotion flag and
     * middlePosition picks the order field. A position outside its array leaves the default (false
     * or null), and nothing is reported when orderBy is empty or no listener is set. Free-ship and
     * price arguments are always passed as null.
     */
    final void getRefreshParam() {
        String isRecommendStr = null;
        String isTopStr = null;
        String categoryIdInStr=null;

        boolean isRecommend = orderFilterMenuPopWindow.isRecommend();
        boolean isTop = orderFilterMenuPopWindow.isTop();
        if (isRecommend) {
            isRecommendStr = "1";
        }
        if (isTop) {
            isTopStr = "1";
        }
        // comma-separated list of the selected category ids
        if(orderFilterMenuPopWindow.getCategoryIds().size()>0){
            StringBuilder sb = new StringBuilder();
            for (String categoryId:orderFilterMenuPopWindow.getCategoryIds()){
                sb.append(categoryId+",");
            }
            // Drops the trailing comma: ids "12" and "34" build "12,34," and end as "12,34".
            sb.deleteCharAt(sb.length()-1);
            categoryIdInStr=sb.toString();
        }
        boolean isPromotion = false;
        if (leftPosition >= 0 && leftPosition < VKConstants.SHOP_MANAGE_GUIDE_MENUS.length) {
            isPromotion= VKConstants.SHOP_MANAGE_GUIDE_MENUS[leftPosition].isValueBoolean();
        }

        String orderBy = null;
        if (middlePosition >= 0 && middlePosition < GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD.length) {
            orderBy=GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD[middlePosition];
        }
        if (!Util.isEmpty(orderBy) && onSortMenuDismissListener != null) {
            onSortMenuDismissListener.onMenuDismiss(GoodsSortMenuLayout.this, isPromotion, orderBy, null, isRecommendStr, isTopStr, null, null,categoryIdInStr);
        }
    }

    /**
     * Positions read by getRefreshParam; both start at 0, and leftPosition is assigned in
     * setSelectedLeftMenuPosition.
     */
    int leftPosition;
    int middlePosition;
    /**
     * Reset to false at the end of cloneStatus.
     */
    boolean isOrderBySelectClick;

    /**
     * Falls back to 0 when the left pop-up does not exist; cloneStatus reads the other bar's
     * position through this getter.
     */
    public int getSelectedLeftMenuPosition() {
        if (orderLeftMenuListPopWindow != null) {
            return orderLeftMenuListPopWindow.getSelectedPosition();
        }
        return 0;
    }

    public int getSelectedMiddleMenuPosition() {
        if (orderMiddleMenuListPopWindow != null) {
            return orderMiddleMenuListPopWindow.getSelectedPosition();
        }
        return 0;
    }

    /**
     * Picks a left menu entry without a refresh: its text shows on the tab and the next reported
     * sort uses it.
     */
    public void setSelectedLeftMenuPosition(int position) {
        orderLeftMenuListPopWindow.setSelectedPosition(position);
        // Read back from the window rather than copied from the argument, so leftPosition and the
        // tab text follow the position the window stored; that position must be a valid index into
        // leftTxts.
        leftPosition = orderLeftMenuListPopWindow.getSelectedPosition();
        ((TextView) layout_left.findViewById(R.id.menu_txt)).setText(leftTxts[leftPosition]);
    }

    /**
     * These three getters expose the filter pop-up's tag views, or null when there is no filter
     * pop-up; cloneStatus reads them from the other bar.
     */
    public TagTextView[] getTypesTxtView() {
        if (orderFilterMenuPopWindow != null) {
            return orderFilterMenuPopWindow.getTypesTxtView();
        }
        return null;
    }

    public TagTextView[] getAttrsTxtView() {
        if (orderFilterMenuPopWindow != null) {
            return orderFilterMenuPopWindow.getAttrsTxtView();
        }
        return null;
    }
    public TagTextView[] getCategoryTxtView(){
        if(orderFilterMenuPopWindow!=null){
            return orderFilterMenuPopWindow.getCategoryTxtView();
        }
        return null;
    }

    /**
     * Makes this bar show the same selections as clone. Each list position is copied, then the
     * window's item click listener is called with the selected string and position, so a copied
     * selection has the same effect as a tap. A null clone changes nothing.
     */
    public void cloneStatus(GoodsSortMenuLayout clone) {
        if (clone != null) {
            if (orderLeftMenuListPopWindow != null) {
                orderLeftMenuListPopWindow.setSelectedPosition(clone.getSelectedLeftMenuPosition());
                if (orderLeftMenuListPopWindow.getOnItemClickListener() != null && orderLeftMenuListPopWindow.getSelectedString() != null) {
                    orderLeftMenuListPopWindow.getOnItemClickListener().onItemClick(orderLeftMenuListPopWindow.getSelectedString(), orderLeftMenuListPopWindow.getSelectedPosition());
                }
            }
            if (orderMiddleMenuListPopWindow != null) {
                orderMiddleMenuListPopWindow.setSelectedPosition(clone.getSelectedMiddleMenuPosition());
                if (orderMiddleMenuListPopWindow.getOnItemClickListener() != null && orderMiddleMenuListPopWindow.getSelectedString() != null) {
                    orderMiddleMenuListPopWindow.getOnItemClickListener().onItemClick(orderMiddleMenuListPopWindow.getSelectedString(), orderMiddleMenuListPopWindow.getSelectedPosition());
                }
            }
            if (orderFilterMenuPopWindow != null) {
                TagTextView[] selfTypesTxtViews = orderFilterMenuPopWindow.getTypesTxtView();
                TagTextView[] clonetagTextViews = clone.getTypesTxtView();
                TagTextView[] selfAttrsTxtViews = orderFilterMenuPopWindow.getAttrsTxtView();
                TagTextView[] cloneAttrsTagTextViews = clone.getAttrsTxtView();
                TagTextView[] selfCategoryViews = orderFilterMenuPopWindow.getCategoryTxtView();
                TagTextView[] cloneCategoryViews=clone.getCategoryTxtView();
                // Tags are matched by view id, and a tag with no match in clone counts as
                // unchecked. performClick runs only where the states differ: self checked and
                // clone unchecked gives one click, both checked gives none.
                if(selfTypesTxtViews!=null && clonetagTextViews!=null){
                    for(TagTextView selfTagView:selfTypesTxtViews){
                        boolean isChecked = false;
                        for (TagTextView cloneTagView : clonetagTextViews) {
                            if (cloneTagView.getId() == selfTagView.getId()) {
                                isChecked = cloneTagView.isChecked();
                                break;
                            }
                        }
                        if (selfTagView.isChecked() != isChecked){
                            selfTagView.performClick();
                        }
                    }
                }
                // Same id matching and single click for the attribute tags.
                if(selfAttrsTxtViews!=null && cloneAttrsTagTextViews!=null){
                    for(TagTextView selfTagView:selfAttrsTxtViews){
                        boolean isChecked = false;
                        for (TagTextView cloneTagView : cloneAttrsTagTextViews) {
                            if (cloneTagView.getId() == selfTagView.getId()) {
                                isChecked = cloneTagView.isChecked();
                                break;
                            }
                        }
                        if (selfTagView.isChecked() != isChecked){
                            selfTagView.performClick();
                        }
                    }
                }
                // Same id matching and single click for the category tags.
                if(selfCategoryViews!=null && cloneCategoryViews!=null){
                    for(TagTextView selfTagView:selfCategoryViews){
                        boolean isChecked = false;
                        for (TagTextView cloneTagView : cloneCategoryViews) {
                            if (cloneTagView.getId() == selfTagView.getId()) {
                                isChecked = cloneTagView.isChecked();
                                break;
                            }
                        }
                        if (selfTagView.isChecked() != isChecked){
                            selfTagView.performClick();
                        }
                    }
                }
                // Once all tags are synced, the pop-up refreshes its selected text and the right
                // tab's color and arrow are updated to match.
                orderFilterMenuPopWindow.setSelectedTxtView();
                switchMenuFilterStatus();
            }
            isOrderBySelectClick = false;
        }
    }


    private OnSortMenuDismissListener onSortMenuDismissListener;

    public void setOnSortMenuDismissListener(OnSortMenuDismissListener onSortMenuDismissListener) {
        this.onSortMenuDismissListener = onSortMenuDismissListener;
    }

    /**
     * Receives the bar itself and the assembled parameters; string parameters are null when unset,
     * and the recommend and top flags are "1" when on.
     */
    public interface OnSortMenuDismissListener {
        void onMenuDismiss(GoodsSortMenuLayout menuLayout, boolean isPromotion, String orderBy, String isFreeShip, String isRecommend, String isTop, String minPrice, String maxPrice,String categoryIdIn);
    }


}
