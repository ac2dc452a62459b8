/*
 * Puts a MaterialInfo's child materials into a SortTabView as an icon-only menu, trimmed to the
 * column count when that count is a whole number.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.view.UIComponent.SortTabView;
import com.hs.yjseller.view.UIComponent.sortbean.MenuMode;

import java.util.ArrayList;
import java.util.List;

public class HMultiPictureViewHolder extends SingleLineRecyclerViewHolder {

    private final SortTabView sortTabView;

    public HMultiPictureViewHolder(View view, Context context) {
        super(view, context);
        sortTabView = (SortTabView) view.findViewById(R.id.sort_tab_view);
    }

    /**
     * Requires a non-null info and material list. The info is changed in place: its list is
     * replaced by the trimmed copy and each kept item takes the parent's material type, so a later
     * bind of the same info sees the shorter list.
     */
    public void setDataInfo(MaterialInfo materialInfo) {

        if(sortTabView!=null){
            sortTabView.cleanDatas();


            int column = (int) materialInfo.getColumn();
            List<MaterialInfo> temList =  new ArrayList();
            // A whole column count keeps the first column items; for example, column 4 with six
            // items keeps four, while a fractional column such as 2.5 keeps all six.
            if(column == materialInfo.getColumn()){
                for (int i = 0; i <column; i++) {
                        if(i<materialInfo.getMaterialList().size()) {
                            materialInfo.getMaterialList().get(i).setMaterialType(materialInfo.getMaterialType());
                            temList.add(materialInfo.getMaterialList().get(i));
                        }
                }

            }else{
                for (int i = 0; i <materialInfo.getMaterialList().size(); i++) {
                        materialInfo.getMaterialList().get(i).setMaterialType(materialInfo.getMaterialType());
                        temList.add(materialInfo.getMaterialList().get(i));
                }
            }
            materialInfo.setMaterialList(temList);
            sortTabView.setData(materialInfo, MenuMode.ONLY_ICON);
            sortTabView.setOnItemClickListener(new MultiPictureItemClickListener(this));
        }
    }
}
