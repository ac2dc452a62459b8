package com.hs.yjseller.shopmamager.shopcar;

import com.wellatra.library.net.bean.model.ActionItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Check and edit state of one shop group in the cart list: the shop row (node), its goods rows
 * (node.children), the promotions shown under them, and the state of the group's edit button.
 */
public class CarStatusMap {
    /** Text of the edit button by parentStatus: 0 edit, 1 finish, 2 delete the invalid goods. */
    public static final String[] BtnRes = {"编辑", "完成", "删除"};

    public LinkCartItem node;
    public int parentStatus;
    public HashMap<String, ArrayList<ActionItem>> promotionMap;

    /** A row of the group: the shop row has parent -1 and an absolute position, goods rows an offset from it. */
    public class LinkCartItem {
        public int parent;
        public int position;
        public boolean checked;
        public String id;
        public float totalDiscountAmount;
        public ArrayList<LinkCartItem> children = new ArrayList<LinkCartItem>();

        public LinkCartItem(int parent, int position, boolean checked) {
            this.parent = parent;
            this.position = position;
            this.checked = checked;
        }

        /** The row's index in the adapter's list. */
        public int getRealPosition() {
            return parent < 0 ? position : parent + position;
        }
    }
}
