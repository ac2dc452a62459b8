/*
 * Fills the inherited tab menu in text-only mode from one of three sources and narrows its click
 * callback to a position. setDataToItem keeps the records it was given, so getClientDatasAt can
 * map a clicked position back to its record; the other two fill methods leave that list as it was.
 * Each fill method sets the menu mode before it hands the names or items to the inherited setters.
 */
package com.hs.yjseller.view.UIComponent;

import android.content.Context;
import android.util.AttributeSet;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.view.UIComponent.sortbean.MenuItems;
import com.hs.yjseller.view.UIComponent.sortbean.MenuMode;
import com.wellatra.library.net.bean.model.GetDBRecordRequest;
import com.wellatra.library.net.bean.model.NewTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling tab menu (TabMenuView) that can also be filled with text tabs, record
 * requests (their titles) or a material's channels (text with a label icon), and reports a click
 * by position alone.
 */
public class MenuView extends TabMenuView {
    /**
     * Records from the last setDataToItem call, in tab order; index i belongs to tab i.
     */
    private final List<Object> clientDatas = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MenuView(Context context) {
        super(context);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is called on every click with no null check, so it must not be null; the
     * clicked item's object is dropped.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnItemClickListener(new SortTabView.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, Object obj) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the records of the last
     * setDataToItem call, and for any position before the first call.
     */
    public Object getClientDatasAt(int position) {
        return clientDatas.get(position);
    }

    public void setDataOnlyTxt(List<NewTab> tabs, float visibleItemCount, int textViewHeight) {
        List<String> names = new ArrayList<>();
        for (NewTab tab : tabs) {
            // Only the first entry of each tab's name list becomes the tab text.
            names.add((String) tab.getName().get(0));
        }
        setMenuMode(MenuMode.ONLY_TXT);
        setDataOnlyTxt2(names, visibleItemCount, textViewHeight);
    }

    public void setDataToItem(List<GetDBRecordRequest> datas, float visibleItemCount, int textViewHeight) {
        clientDatas.clear();
        clientDatas.addAll(datas);
        List<String> names = new ArrayList<>();
        for (GetDBRecordRequest data : datas) {
            names.add(data.getTitle());
        }
        setMenuMode(MenuMode.ONLY_TXT);
        setDataOnlyTxt2(names, visibleItemCount, textViewHeight);
    }

    public void setDataTxTAndLable(MaterialInfo materialInfo) {
        List<MenuItems> items = new ArrayList<>();
        if (materialInfo != null && materialInfo.getMaterialList() != null) {
            for (MaterialInfo info : materialInfo.getMaterialList()) {
                MenuItems item = new MenuItems();
                item.setItemName(info.getTitle());
                item.setItemIconUrl(info.getTitleIconUrl());
                item.setObject(info);
                items.add(item);
            }
        }
        setMenuMode(MenuMode.ONLY_TXT);
        setIsHiddenHeadIcon(true);
        setIsNeedLable(true);
        setIsSingleLine(true);
        // The visible item count is the item count clamped to 2..5: 1 item gives 2, 3 items give
        // 3, 8 items give 5.
        setData(items, Math.min(Math.max(items.size(), 2), 5), 0.0f);
    }
}
