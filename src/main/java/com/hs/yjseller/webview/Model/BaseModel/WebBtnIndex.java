package com.hs.yjseller.webview.Model.BaseModel;

/**
 * Masks are distinct bits that combine by OR; e.g. flags 6 hides SHARE and EARN_SHARE.
 */
public class WebBtnIndex {
    public static final int BTN_MASK_EARN_SHARE = 4;
    public static final int BTN_MASK_MORE = 1;
    public static final int BTN_MASK_MY_REWARD = 8;
    public static final int BTN_MASK_SHARE = 2;

    public WebBtnIndex() {
        super();
    }

    // A button is shown unless all bits of its mask are set in the flags.
    public static boolean isBtnShow(int flags, int mask) {
        boolean show = true;
        if((flags & mask) == mask) {
            show = false;
        }

        return show;
    }
}
