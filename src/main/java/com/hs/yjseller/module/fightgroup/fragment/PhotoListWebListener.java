/*
 * Opens a photo viewer when the page calls back. The callback string is parsed as JSON into a
 * picture list, and its picture URLs are gathered in order. The fragment's popup is then shown
 * over the web view, starting at the selected picture.
 */
package com.hs.yjseller.module.fightgroup.fragment;

import com.google.gson.Gson;
import com.hs.yjseller.entities.PictureInfoList;
import com.hs.yjseller.utils.L;
import com.wellatra.library.groups.hybrid.view.WmAppWebView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

class PhotoListWebListener implements WmAppWebView.OnWebListener{
    final GoodsDetailWebFragment fragment;

    PhotoListWebListener(GoodsDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWebCallback(String webUrl) {
        L.v("123", "param:"+webUrl);
        PictureInfoList param = new Gson().fromJson(webUrl, PictureInfoList.class);
        ArrayList<String> pictureInfos = new ArrayList<String>();
        // A null parse result, or a missing or empty list, shows nothing.
        if(param!=null&&param.getPictureInfoList()!=null&&param.getPictureInfoList().size()>0){
            List<PictureInfo> list = param.getPictureInfoList();
            for (int i =0;i<list.size();i++){
                pictureInfos.add(list.get(i).getPictureUrl());
            }
        fragment.photoViewPagerPopWindow.showMenu(fragment.goods_detail_webview,param.getSelected(),pictureInfos);
        }
    }
}
