/*
 * Wraps a MoreMenuListPopWindow that is built on first use and shared through menu() by every menu
 * method and the click handler, so entries can be added before the first tap. A tap on the view
 * drops the popup down from it. A tap on an entry comes back to onItemClick here, which closes the
 * popup, handles the two default entries itself and hands any other entry to whichever of the
 * three listener kinds are set. Each kind has its own field and setter overload, and setting one
 * again replaces the earlier listener of that kind.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.utils.MoreMenuListPopWindow;

/**
 * The "more" button of a title bar, the ⋮ placeholder where neither its layout nor its screen gives a picture: tapping it
 * drops down a MoreMenuListPopWindow with its menu entries; the default entries 消息 and 首页 open those tabs of the main
 * screen, and tapping another entry calls the listener set here.
 */
public class MoreDropDownView extends ImageView implements View.OnClickListener, MoreMenuListPopWindow.OnItemClickListener {

    /** One entry of the menu, as handed to OnItemClickListener. */
    public static class MoreDropDownMenu {
        private final int icon;
        private final String name;

        MoreDropDownMenu(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnItemClickListener {
        /**
         * Both methods have bodies, so an implementer may override either one: the entry form
         * forwards only the name to OnItemClick, and OnItemClick does nothing by default.
         */
        default void onItemClick(MoreDropDownMenu entity, int index) {
            OnItemClick(entity.getName());
        }

        default void OnItemClick(String item) {
        }
    }

    public interface onDropDownMenuItemClickListener {
        void onItemClick(View v, String menuTitle);
    }

    private MoreMenuListPopWindow menuPopWindow;
    private MoreMenuListPopWindow.OnItemClickListener popItemClickListener;
    private OnItemClickListener onItemClickListener;
    private onDropDownMenuItemClickListener dropDownMenuItemClickListener;

    public MoreDropDownView(Context context) {
        this(context, null);
    }

    public MoreDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ColorDrawable background does not count as a picture, so a plainly coloured title bar
        // still gets the icon; any other background drawable keeps it off.
        if (getDrawable() == null && (getBackground() == null || getBackground() instanceof ColorDrawable)) {
            setImageResource(R.drawable.ic_top_more_on_white);
        }
        setOnClickListener(this);
    }

    /**
     * Registers this view as the popup's item listener, so entry taps always pass through
     * onItemClick below; later calls return the same instance.
     */
    private MoreMenuListPopWindow menu() {
        if (menuPopWindow == null) {
            menuPopWindow = new MoreMenuListPopWindow(getContext());
            menuPopWindow.setOnItemClickListener(this);
        }
        return menuPopWindow;
    }

    public void onClick(View v) {
        menu().showDrawDownMenu(this);
    }

    /**
     * The popup is dismissed before any dispatch. For other entries, every non-null listener is
     * called in this order: the popup listener, then the entry listener, then the drop-down
     * listener.
     */
    public void onItemClick(int position, String itemName, int itemPic) {
        menu().dismissPopWin();
        // The menu's default entries open those tabs of the main screen here, once: listeners don't get them
        if ("消息".equals(itemName)) {
            VkerApplication.getInstance().goToMainActivityMessage();
            return;
        }
        if ("首页".equals(itemName)) {
            VkerApplication.getInstance().goToMainActivityHomePage();
            return;
        }
        if (popItemClickListener != null) {
            popItemClickListener.onItemClick(position, itemName, itemPic);
        }
        if (onItemClickListener != null) {
            // Each tap builds a new MoreDropDownMenu from the popup's picture and name, and the
            // position is passed as its index.
            onItemClickListener.onItemClick(new MoreDropDownMenu(itemPic, itemName), position);
        }
        if (dropDownMenuItemClickListener != null) {
            dropDownMenuItemClickListener.onItemClick(this, itemName);
        }
    }

    /**
     * The three overloads differ only by listener type, so a bare null argument does not compile
     * unless it is cast to pick one.
     */
    public void setOnItemClickListener(MoreMenuListPopWindow.OnItemClickListener listener) {
        popItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(onDropDownMenuItemClickListener listener) {
        dropDownMenuItemClickListener = listener;
    }

    public void setIcon(int resId) {
        setImageResource(resId);
    }

    public void setMenuTxtColor(int txtColorResId) {
        menu().setMenuTxtColor(txtColorResId);
    }

    /** No new-message tip on the menu's message entry. */
    public void disabledBubbleTip() {
        menu().showNewMsgTip(null);
    }

    public void addMenu(int resourceId, String menuName) {
        // Same as the three-argument form, with the sub tip off.
        menu().addMenu(resourceId, menuName, false);
    }

    public void addMenu(int resourceId, String menuName, boolean isShowSubTip) {
        menu().addMenu(resourceId, menuName, isShowSubTip);
    }

    public void addMenu(int index, int resourceId, String menuName, boolean isShowTip) {
        menu().addMenu(index, resourceId, menuName, isShowTip);
    }

    public void replaceMenu(int index, int resourceId, String menuName) {
        menu().replaceMenu(index, resourceId, menuName);
    }

    public void replaceMenu(int index, int resourceId, String menuName, boolean isShowSubTip) {
        menu().replaceMenu(index, resourceId, menuName, isShowSubTip);
    }

    public void delMenuByName(String menuName) {
        menu().delByMenuName(menuName);
    }

    public void clearMenu() {
        menu().clearMenu();
    }
}
