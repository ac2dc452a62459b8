package com.hs.yjseller.home;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * A tap on a floating picture of the shop management page opens the page it links to.
 */
class FloatPicClickListener implements View.OnClickListener {
    final MdFragment fragment;
    final MaterialInfo materialInfo;

    FloatPicClickListener(MdFragment fragment, MaterialInfo materialInfo) {
        this.fragment = fragment;
        this.materialInfo = materialInfo;
    }

    @Override
    public void onClick(View v) {
        if (materialInfo.getSegue() != null && fragment.getActivity() != null) {
            new WebViewNativeMethodController(fragment.getActivity(), null).segueAppSpecifiedPages(materialInfo.getSegue());
        }
    }
}
