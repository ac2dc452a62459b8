package com.hs.yjseller.home;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

/**
 * The bottom picture of the shop management page, opened like the floating one.
 */
class BottomPicClickListener extends FloatPicClickListener {

    BottomPicClickListener(MdFragment fragment, MaterialInfo materialInfo) {
        super(fragment, materialInfo);
    }
}
