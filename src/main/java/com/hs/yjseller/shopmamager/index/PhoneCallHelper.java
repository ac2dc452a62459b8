/*
 * Takes the numbers only from a ShopIndexActivity that shows the same aid. No numbers brings a
 * toast, one is dialled, and two or more open a list with a cancel entry.
 */
package com.hs.yjseller.shopmamager.index;

import android.app.Activity;
import android.content.DialogInterface;

import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls the shop's phone: one number is dialled at once, several are offered in a list.
 */
class PhoneCallHelper {

    static void phoneServiceAuto(String aid, final Activity context) {
        // The shop detail is used only when the caller is a ShopIndexActivity whose aid equals the
        // given one; any other caller gets the no-phone toast.
        Shop shop = context instanceof ShopIndexActivity && aid.equals(((ShopIndexActivity) context).getAid())
                ? ((ShopIndexActivity) context).getShopDetail() : null;
        // Copied into a new list, so adding the cancel entry below leaves the shop's own list
        // untouched.
        final List<String> phones = shop != null && shop.getPhoneList() != null ? new ArrayList<String>(shop.getPhoneList()) : new ArrayList<String>();
        if (phones.isEmpty()) {
            ToastUtil.showCenter(context, "该商家暂时没有设置电话");
        } else if (phones.size() == 1) {
            PhoneUtil.callPhoneDial(context, phones.get(0));
        } else {
            // The cancel entry goes last, so indexes below size minus 1 are real numbers; for
            // example, with 2 numbers the list has 3 entries and index 2 only closes the dialog.
            phones.add("取消");
            D.show(context, null, phones.toArray(new String[phones.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which < phones.size() - 1) {
                        PhoneUtil.callPhoneDial(context, phones.get(which));
                    }
                    // Dismissed for every choice, including cancel.
                    dialog.dismiss();
                }
            });
        }
    }
}
