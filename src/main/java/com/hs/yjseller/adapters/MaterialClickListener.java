/*
 * On tap, records a statistic for the material at the tapped position and then navigates to that
 * material's segue. The position comes from the view's tag.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import java.util.HashMap;
import java.util.Map;

class MaterialClickListener implements View.OnClickListener {

    final MdHelpAdapter adapter;// 外部类 Adapter

    MaterialClickListener(MdHelpAdapter mdHelpAdapter) {
        adapter = mdHelpAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        MaterialInfo materialInfo = adapter.list.get(position);


        // The event carries the title, the adapter's type as a string, and the picture URL. For
        // type 2, "materialtype" is "2" and the event name is also "2".
        Map<String, String> variables = new HashMap<>();
        variables.put("title", materialInfo.getTitle());
        variables.put("materialtype", "" + adapter.type);
        variables.put("url", materialInfo.getPictureUrl());
        IStatistics.getInstance(adapter.context).pageStatistic("shop_entrance", "" + adapter.type, "tap", variables);

        // Navigation runs after the statistic, through a new controller for each click.
        new WebViewNativeMethodController(adapter.context, null).segueAppSpecifiedPages(materialInfo.getSegue());

    }
}
