package com.hs.yjseller.webview.Model.BaseModel;

import java.io.Serializable;

public class LocalWebViewData implements Serializable {
    private static Object[][] strRes = null;

    static {
        // Row i matches LocalWebViewType value i; row 0 is a placeholder that is never returned.
        LocalWebViewData.strRes = new Object[][]{new Object[]{Integer.valueOf(0), null}, new Object[]{Integer.valueOf(2131165839), "clause.html"}, new Object[]{Integer.valueOf(2131165840), "dbjytk.html"}, new Object[]{Integer.valueOf(2131165842), "register_policy.html"}, new Object[]{Integer.valueOf(2131165843), "secret_policy.html"}, new Object[]{Integer.valueOf(2131165844), "movehome.htm"}, new Object[]{Integer.valueOf(2131165841), "payprotocol.htm"}, new Object[]{Integer.valueOf(2131165774), "jbh_agreement.htm"}};
    }

    public LocalWebViewData() {
        super();
    }

    /**
     * Returns {id, file name} only for 1 to 7, e.g. 3 gives the "register_policy.html" row; other
     * values give null.
     */
    public static Object[] getLocalHtmlData(int index) {
        Object[] data = index > LocalWebViewData$LocalWebViewType.TYPE_NONE.value && index < LocalWebViewData$LocalWebViewType.TYPE_MAX.value ? LocalWebViewData.strRes[index] : null;

        return data;
    }
}
