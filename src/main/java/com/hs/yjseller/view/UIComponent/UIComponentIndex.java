/*
 * Integer codes for page component types, kept as plain constants; the values are not contiguous
 * and mix hex literals, where 0x0B is 11 and 0x0F is 15, with decimals such as 17, 100 and 1001.
 */
package com.hs.yjseller.view.UIComponent;

public class UIComponentIndex {

    public static final int SINGLE_PICTURE = 0;
    public static final int MULTI_PICTURE = 0x03;
    public static final int MULTI_GOODS = 0x04;
    public static final int NAVIGATOR = 0x05;
    public static final int MENU_VIEW = 0x06;
    public static final int AUTO_BROADCAST = 0x07;
    public static final int BUYER_NOTICE = 0x0B;
    public static final int BANNER = 0x0D;
    public static final int SINGLE_PICTURE_TITLE = 0x0E;
    public static final int HSCROLL_GOODS = 0x0F;
    /**
     * Plain decimal from here on; the hex codes above stop at 15.
     */
    public static final int MENU_VIEW_WITH_LABLE = 17;
    public static final int FIGHT_GOODS = 18;
    public static final int TRYOUT_GOODS = 25;
    public static final int NORMAL_GOODS = 26;
    public static final int WEB_VIEW = 1001;
    public static final int NOTICE = 101;
    public static final int MULTI_STYLE_GOODS = 100;
    public static final int FIGHT_OR_HSCROLL_GOODS = 102;
    public static final int GRID_GOOD = 200;
    public static final int SORT_BAR = 201;
}
