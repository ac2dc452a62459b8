/*
 * Builds a drop-down popup menu that lists MenuInfo rows through a MoreMenuListAdapter and
 * animates it open and closed. A constructor stores the flags. Then init inflates one of two
 * layouts, seeds the list with a message row and a home row, and wraps it in a configured
 * CustomPopupWindow. showDrawDownMenu places the window under an anchor and starts a
 * scale-and-fade-in animation from a pivot on the top edge. The add, replace, delete and clear
 * methods edit the adapter's data list in place and then call notifyDataSetChanged so an open list
 * redraws. Row clicks go to a MoreMenuItemClickListener built with this instance, and callers
 * register through setOnItemClickListener.
 */
package com.hs.yjseller.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MoreMenuListAdapter;
import com.hs.yjseller.entities.MenuInfo;
import com.hs.yjseller.view.CustomPopupWindow;

public class MoreMenuListPopWindow {
    /**
     * 250 ms, used for the show animation, the hide animation and the window's delayed dismiss, so
     * all three have the same length.
     */
    private final long ANIM_DURATION = 1000 / 4;
    /**
     * Names of the two default rows; delByMenuName and showNewMsgTip find rows by comparing
     * against these exact strings.
     */
    private final String DEFAULT_MESSAGE_MENU_NAME = "消息";
    private final String DEFAULT_HOME_MENU_NAME = "首页";
    /**
     * Popup width in dp, converted to pixels in init and read back through getWidth when the pivot
     * is computed.
     */
    private final int DEFAULT_WIDTH_DP = 135;
    Context context;
    MoreMenuListAdapter moreMenuListAdapter;
    /**
     * true picks the layout without an arrow, a pivot 25dp from the left and a fixed 10px x
     * offset; false picks the other layout, placed and pivoted from the right.
     */
    boolean direction;
    /**
     * When true, the adapter is built with this flag and the list divider is set to zero height.
     */
    private boolean isFromMessageFragment;
    View contentView;
    private CustomPopupWindow menuPopupWindow;

    OnItemClickListener onItemClickListener;



    /**
     * Each constructor assigns its flags before calling init, because init reads direction and
     * isFromMessageFragment once to choose the layout and list style.
     */
    public MoreMenuListPopWindow(Context context) {
        this.context = context;
        init();
    }

    public MoreMenuListPopWindow(Context context, boolean direction) {
        this.context = context;
        this.direction = direction;
        init();
    }

    public MoreMenuListPopWindow(Context context, boolean direction, boolean isFromMessageFragment) {
        this.context = context;
        this.direction = direction;
        this.isFromMessageFragment = isFromMessageFragment;
        init();
    }

    private void init() {
        // The context is cast to Activity, so any other kind of Context throws ClassCastException
        // here.
        moreMenuListAdapter = new MoreMenuListAdapter((Activity) context, isFromMessageFragment);

        if (direction) {
            contentView = LayoutInflater.from(context).inflate(R.layout.popup_more_menu_list_without_arrow, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.popup_more_menu, null);
        }
        ListView menu_list = (ListView) contentView.findViewById(R.id.menu_list);
        if (isFromMessageFragment) {
            menu_list.setDividerHeight(0);
        }

        menu_list.setOnItemClickListener(new MoreMenuItemClickListener(this));

        // Clearing first means the list holds exactly the two default rows, message then home,
        // before any caller edits it.
        moreMenuListAdapter.getDataList().clear();
        appendDefaultMenu();

        menu_list.setAdapter(moreMenuListAdapter);

        menuPopupWindow = new CustomPopupWindow(contentView, DensityUtil.dp2px(context, DEFAULT_WIDTH_DP), LayoutParams.WRAP_CONTENT, true);
        menuPopupWindow.setAnimationStyle(0);
        // A BitmapDrawable with a null bitmap gives the window a non-null but empty background,
        // which PopupWindow relies on for outside touches to dismiss it.
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));//获取一个空的bitmap
        menuPopupWindow.setOutsideTouchable(true);
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setDelayDismiss(ANIM_DURATION);
        // The before-dismiss listener receives this instance, so it can reach package-visible
        // members such as hiddenAnim.
        menuPopupWindow.setOnDismissBeforeListener(new MoreMenuDismissListener(this));
    }


    /**
     * The pivot sets the point the menu grows from, on the top edge. It is 25dp from the left when
     * direction is true, and otherwise 18dp in from the right; at 135dp width that is 117dp from
     * the left.
     */
    private void showAnim() {
        if (direction) {
            contentView.setPivotX(DensityUtil.dp2px(context, 25));
            contentView.setPivotY(0);
        }else {
            contentView.setPivotX(menuPopupWindow.getWidth() - DensityUtil.dp2px(context, 18));
            contentView.setPivotY(0);
        }
        AnimatorSet timerListener = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(contentView, "scaleX", new float[]{0.0F, 1.0F});
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(contentView, "scaleY", new float[]{0.0F, 1.0F});
        // Alpha starts at 0.2 rather than 0, so the menu is faintly visible from the first frame.
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(contentView, "alpha", new float[]{0.2F, 1.0F});
        timerListener.playTogether(anim1, anim2, anim3);
        timerListener.setDuration(ANIM_DURATION);
        timerListener.addListener(new PopWindowShowAnimEndListener(this));
        timerListener.start();
    }

    /**
     * Reverses showAnim, going from full size down to zero scale and 0.2 alpha, and keeps whatever
     * pivot showAnim last set. It is not private, so other classes in the package can run it.
     */
    final void hiddenAnim() {
        AnimatorSet timerListener = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(contentView, "scaleX", new float[]{1.0F, 0.0f});
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(contentView, "scaleY", new float[]{1.0F, 0.0f});
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(contentView, "alpha", new float[]{1.0F, 0.2f});
        timerListener.playTogether(anim1, anim2, anim3);
        timerListener.setDuration(ANIM_DURATION);
        timerListener.addListener(new PopWindowHideAnimEndListener(this));
        timerListener.start();
    }

    public void showDrawDownMenu(View anchor) {
        // Default shift of 94dp to the left, used only when direction is false.
        showDrawDownMenu(anchor, 94);
    }

    public void showDrawDownMenu(View anchor, int offsetXDP) {
        if (direction) {
            // The y offset pulls the popup up by the anchor's measured height divided by 3.9: a
            // 78px anchor gives -(78 / 3.9) = -20px, and an anchor not yet measured has height 0
            // and gives no shift.
            menuPopupWindow.showAsDropDown(anchor, 10, (int) (-(anchor.getMeasuredHeight() / 3.9f)));
        } else {
            menuPopupWindow.showAsDropDown(anchor, -DensityUtil.dp2px(context, offsetXDP), (int) (-(anchor.getMeasuredHeight() / 3.9f)));
        }
        // The animation starts after showAsDropDown, so it plays on content that is already shown.
        showAnim();
    }

    public void dismissPopWin() {
        if(menuPopupWindow != null) {
            menuPopupWindow.dismiss();
        }
    }

    private void appendDefaultMenu() {

        if (moreMenuListAdapter != null) {
            moreMenuListAdapter.getDataList().add(new MenuInfo(R.drawable.ic_set_message, DEFAULT_MESSAGE_MENU_NAME));
            moreMenuListAdapter.getDataList().add(new MenuInfo(R.drawable.ic_set_home, DEFAULT_HOME_MENU_NAME, false));
        }
    }

    /**
     * @param index       index小于等于0，插入到第一个位置；index大于等于size，插入到最后一个位置
     */
    public void addMenu(int index, int resourceId, String menuName, boolean isShowTip) {
        if (moreMenuListAdapter != null) {
            // The index is clamped. At or beyond the adapter count the row is appended, at zero or
            // below it goes first, and anything between inserts it before the row now at that
            // position. With two rows, addMenu(5, ...) adds a third row at the end and addMenu(-1,
            // ...) adds a new first row.
            if (index >= moreMenuListAdapter.getCount()) {
                moreMenuListAdapter.getDataList().add(new MenuInfo(resourceId, menuName, isShowTip));
            } else if (index <= 0) {
                moreMenuListAdapter.getDataList().add(0, new MenuInfo(resourceId, menuName, isShowTip));
            } else {
                moreMenuListAdapter.getDataList().add(index, new MenuInfo(resourceId, menuName, isShowTip));
            }
            moreMenuListAdapter.notifyDataSetChanged();
        }

    }

    public void replaceMenu(int index, int resourceId, String menuName) {
        replaceMenu(index, resourceId, menuName, true);
    }

    /**
     * 替换菜单
     *
     * @param index        index小于等于0，插入到第一个位置；index大于等于size，插入到最后一个位置
     * @param resourceId   菜单图标
     * @param menuName     菜单名称
     * @param isShowSubTip 是否显示数字小图标
     */
    public void replaceMenu(int index, int resourceId, String menuName, boolean isShowSubTip) {
        // Only an index strictly between 0 and the count overwrites a row. An index of 0 or below
        // inserts a new first row, and one at or past the count appends. With rows [message,
        // home], replaceMenu(1, ...) replaces home, while replaceMenu(0, ...) leaves three rows.
        if (moreMenuListAdapter != null) {
            if (index >= moreMenuListAdapter.getCount()) {
                moreMenuListAdapter.getDataList().add(new MenuInfo(resourceId, menuName, isShowSubTip));
            } else if (index <= 0) {
                moreMenuListAdapter.getDataList().add(0, new MenuInfo(resourceId, menuName, isShowSubTip));
            } else {
                moreMenuListAdapter.getDataList().set(index, new MenuInfo(resourceId, menuName, isShowSubTip));
            }
            moreMenuListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加菜单
     *
     * @param resourceId   菜单图标
     * @param menuName     菜单名称
     * @param isShowSubTip 是否显示数字小图标
     */
    public void addMenu(int resourceId, String menuName, boolean isShowSubTip) {
        if (moreMenuListAdapter != null) {
            moreMenuListAdapter.getDataList().add(new MenuInfo(resourceId, menuName, isShowSubTip));
            moreMenuListAdapter.notifyDataSetChanged();
        }
    }

    private void delMessageMenu() {
        delByMenuName(DEFAULT_MESSAGE_MENU_NAME);
    }

    private void delHomeMenu() {
        delByMenuName(DEFAULT_HOME_MENU_NAME);
    }

    public void delByMenuName(String menuName) {
        if (moreMenuListAdapter != null) {
            // Removes only the first row whose name equals menuName and then stops, so the loop
            // never walks the shortened list. A null name or no match removes nothing but still
            // triggers a redraw.
            for (int i = 0, count = moreMenuListAdapter.getCount(); i < count; i++) {
                MenuInfo menuInfo = moreMenuListAdapter.getItem(i);
                if (menuInfo != null && menuName != null && menuName.equals(menuInfo.getMenuName())) {
                    moreMenuListAdapter.getDataList().remove(menuInfo);
                    break;
                }
            }
            moreMenuListAdapter.notifyDataSetChanged();
        }
    }
    public void setMenuTxtColor(int txtColorResId) {
        if (moreMenuListAdapter != null) {
            moreMenuListAdapter.setTxtColorResId(txtColorResId);
            moreMenuListAdapter.notifyDataSetChanged();
        }
    }

    public void clearMenu() {
        if (moreMenuListAdapter != null) {
            moreMenuListAdapter.getDataList().clear();
            moreMenuListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 增加小红点
     */
    public void showNewMsgTip(String str) {

        if (moreMenuListAdapter != null) {
            // Sets the count text on the first row with the default message name; if that row was
            // deleted, nothing changes and no redraw happens.
            for (int i = 0, count = moreMenuListAdapter.getCount(); i < count; i++) {
                MenuInfo menuInfo = moreMenuListAdapter.getItem(i);
                if (menuInfo != null && DEFAULT_MESSAGE_MENU_NAME.equals(menuInfo.getMenuName())) {
                    menuInfo.setCount(str);
                    moreMenuListAdapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String itemName, int itemPic);
    }

}
