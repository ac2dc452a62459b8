/*
 * Shows a set of menu entries in one of two child views chosen by the column value: a whole number
 * picks BeancurdMenuView as a grid, and a fraction picks MenuView. Each setData variant converts
 * its input into MenuItems and then calls switchType, which sets the type and reapplies the stored
 * click listener. It then calls refreshViews, which makes the chosen view the only child. The
 * MaterialInfo and PictureInfo loaders do nothing while entries are already held, so call
 * cleanDatas first to reload; setData with a list replaces the entries every time.
 */
package com.hs.yjseller.view.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.sortbean.MenuItems;
import com.hs.yjseller.view.UIComponent.sortbean.MenuMode;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

public class SortTabView extends LinearLayout {
    /**
     * May be fractional, and whether it has a fraction decides which view is used.
     */
    private float column;
    private Context context;
    /**
     * Current entries; while non-null, the MaterialInfo and PictureInfo loaders return at once.
     */
    private List<MenuItems> menuItemses;
    private MenuView menuView;
    private BeancurdMenuView beancurdMenuView;
    private final int MENUVIEW = 0;
    private final int BEANCURDVIEW = 1;
    /**
     * type keeps this value until a setData call gets as far as switchType.
     */
    private final int DEFAULY_TYPE = -1;
    private int type = DEFAULY_TYPE;
    /**
     * The last listener set, reapplied by switchType each time the type is decided.
     */
    private OnItemClickListener listener;
    /**
     * Applied only by the MaterialInfo loader, after the type is known.
     */
    private MenuMode menuMode = MenuMode.DEFAULT;

    public SortTabView(Context context) {
        this(context, null);
    }

    public SortTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Both views exist from construction, so a listener can be assigned before any data
        // arrives.
        if (menuView == null)
            menuView = new MenuView(context);
        if (beancurdMenuView == null)
            beancurdMenuView = new BeancurdMenuView(context);
    }

    public void setData(MaterialInfo info) {
        if (menuItemses != null || info == null || info.getMaterialList() == null || info.getMaterialList().size() <= 0 || info.getColumn() <= 0)
            return;
        menuItemses = new ArrayList<MenuItems>();
        for (MaterialInfo materialInfo : info.getMaterialList()) {
            MenuItems items = new MenuItems();
            items.setItemName(materialInfo.getTitle());
            // The title icon is preferred for the head image; an empty one falls back to the
            // picture URL.
            items.setHeadUrl(Util.isEmpty(materialInfo.getTitleIconUrl()) ? materialInfo.getPictureUrl() : materialInfo.getTitleIconUrl());
            items.setObject(materialInfo);
            menuItemses.add(items);
        }
        column = info.getColumn();
        if (null == menuItemses || menuItemses.size() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            switchType();
            // Must follow switchType, because setMenuMode does nothing while the type is
            // undecided.
            setMenuMode(menuMode);
            refreshViews(info.getRatio());
        }
    }

    public void setDataByPictureInfo(List<PictureInfo> list, float column, int h) {
        if (null == list || list.size() == 0 || column <= 0 || null != menuItemses) {
            return;
        }
        menuItemses = new ArrayList<MenuItems>();
        for (PictureInfo item : list) {
            MenuItems menuItems = new MenuItems();
            menuItems.setItemName(item.getTitle());
            menuItems.setObject(item);
            menuItemses.add(menuItems);
        }
        this.column = column;
        if (null == menuItemses || menuItemses.size() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            if (null != menuView) {
                // Picture entries show no head icon, and h becomes the text height.
                menuView.setIsHiddenHeadIcon(true);
                menuView.setTextViewHeight(h);
            }
            switchType();
            refreshViews(1);
        }
    }

    public void setData(List<MenuItems> list, float col) {
        // Clears and shows the view before checking the list, so an empty or null list ends up
        // hidden.
        removeAllViews();
        setVisibility(View.VISIBLE);
        this.menuItemses = list;
        this.column = col;
        if (null == menuItemses || menuItemses.size() == 0) {
            setVisibility(View.GONE);
        } else {
            switchType();
            refreshViews(1);
        }
    }

    public void setData(MaterialInfo info, MenuMode menuMode) {
        this.menuMode = menuMode;
        setData(info);
    }

    public void cleanDatas() {
        menuItemses = null;
        removeAllViews();
    }

    private void switchType() {
        // A column of 4.0 selects the grid; 4.5 selects MenuView.
        if (column - (int) column == 0) {
            type = BEANCURDVIEW;
        } else {
            type = MENUVIEW;
        }
        if (null != listener) {
            setOnItemClickListener(listener);
        }
    }

    private void refreshViews(float ratio) {
        removeAllViews();
        if (type == MENUVIEW) {
            addView(refreshMenuView(ratio));
        } else if (type == BEANCURDVIEW) {
            addView(refreshBeancurdMenuView(ratio));
        }
    }

    private BeancurdMenuView refreshBeancurdMenuView(float ratio) {
        beancurdMenuView.setData(menuItemses, getRawCount((int) column), (int) column, ratio);
        return beancurdMenuView;
    }

    private int getRawCount(int count) {
        // Rows needed, rounded up, with a minimum of one: 10 items in 4 columns give 3 rows, and 3
        // items in 4 columns give 1.
        return menuItemses.size() <= count ? 1 : (menuItemses.size() % count == 0 ? menuItemses.size() / count : menuItemses.size() / count + 1);
    }

    private MenuView refreshMenuView(float ratio) {
        // MenuView gets the raw, possibly fractional column and a fixed 1; the ratio reaches only
        // the grid.
        menuView.setData(menuItemses, column, 1);
        return menuView;
    }

    public void setTextSize(float size) {
        // Takes effect only when MenuView is the active view.
        if (type == MENUVIEW)
            menuView.setTextSize(size);
    }

    public void setMenuMode(MenuMode menuMode) {
        if (type == MENUVIEW) {
            menuView.setMenuMode(menuMode);
        } else if (type == BEANCURDVIEW) {
            beancurdMenuView.setMenuMode(menuMode);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The latest listener is stored and reapplied when the type changes.
        this.listener = listener;
        // Before any data, both views get the listener. Once a type is chosen, both are cleared
        // and only the active view gets it back, so the hidden view holds no listener.
        if (type == DEFAULY_TYPE) {
            menuView.setOnItemClickListener(listener);
            beancurdMenuView.setOnItemClickListener(listener);
        } else {
            menuView.setOnItemClickListener((OnItemClickListener) null);
            beancurdMenuView.setOnItemClickListener(null);
        }
        if (type == MENUVIEW) {
            menuView.setOnItemClickListener(listener);
        } else if (type == BEANCURDVIEW) {
            beancurdMenuView.setOnItemClickListener(listener);
        }
    }

    public interface OnItemClickListener {
        public void setOnItemClickListener(int position, Object obj);
    }
}
