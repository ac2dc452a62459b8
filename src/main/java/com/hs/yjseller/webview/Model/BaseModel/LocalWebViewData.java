/*
 * Looks up bundled HTML pages by type number. Each row of a fixed table pairs a string resource id
 * for the page title with an HTML file name, and the nested enum gives each row a named number.
 * getLocalHtmlData accepts only numbers strictly between TYPE_NONE and TYPE_MAX, so the
 * placeholder row 0 is never returned.
 */
package com.hs.yjseller.webview.Model.BaseModel;

import java.io.Serializable;

public class LocalWebViewData implements Serializable {
    private static Object[][] strRes = null;

    static {
        // Row positions must match the enum values: row 0 is a placeholder so that index 1 is the
        // clause page and index 7 is the last; adding a page means adding a row and raising
        // TYPE_MAX.
        LocalWebViewData.strRes = new Object[][]{new Object[]{Integer.valueOf(0), null}, new Object[]{Integer.valueOf(com.hs.yjseller.R.string.title_clause), "clause.html"}, new Object[]{Integer.valueOf(com.hs.yjseller.R.string.title_dbjytk), "dbjytk.html"}, new Object[]{Integer.valueOf(com.hs.yjseller.R.string.title_register_policy), "register_policy.html"}, new Object[]{Integer.valueOf(com.hs.yjseller.R.string.title_secret_policy), "secret_policy.html"}, new Object[]{Integer.valueOf(com.hs.yjseller.R.string.title_movehome), "movehome.htm"}, new Object[]{Integer.valueOf(com.hs.yjseller.R.string.title_payprotocol), "payprotocol.htm"}, new Object[]{Integer.valueOf(com.hs.yjseller.R.string.title_jbh_agreement), "jbh_agreement.htm"}};
    }

    public LocalWebViewData() {
        super();
    }

    public static Object[] getLocalHtmlData(int index) {
        // Example: index 3 gives {title_register_policy, "register_policy.html"}, while 0, 8,
        // negatives and larger values give null. The table's own row is returned, so changing it
        // changes the table.
        Object[] data = index > LocalWebViewType.TYPE_NONE.value && index < LocalWebViewType.TYPE_MAX.value ? LocalWebViewData.strRes[index] : null;

        return data;
    }

    public static enum LocalWebViewType {
        TYPE_NONE(0),
        TYPE_CLAUSE(1),
        TYPE_GUARANTEE(2),
        TYPE_REGISTER(3),
        TYPE_SECRET(4),
        TYPE_SERVICE(5),
        TYPE_PAY_SERVICE(6),
        TYPE_JBH_AGREEMENT(7),
        TYPE_MAX(8);

        public int value;

        private LocalWebViewType(int value) {
            this.value = 0;
            this.value = value;
        }

        public static LocalWebViewType valueOf(int value) {
            // Any number without a case, including 8 (TYPE_MAX) and negatives, falls back to
            // TYPE_NONE.
            LocalWebViewType type = LocalWebViewType.TYPE_NONE;
            switch(value) {
                case 0: {
                    type = LocalWebViewType.TYPE_NONE;
                    break;
                }
                case 1: {
                    type = LocalWebViewType.TYPE_CLAUSE;
                    break;
                }
                case 2: {
                    type = LocalWebViewType.TYPE_GUARANTEE;
                    break;
                }
                case 3: {
                    type = LocalWebViewType.TYPE_REGISTER;
                    break;
                }
                case 4: {
                    type = LocalWebViewType.TYPE_SECRET;
                    break;
                }
                case 5: {
                    type = LocalWebViewType.TYPE_SERVICE;
                    break;
                }
                case 6: {
                    type = LocalWebViewType.TYPE_PAY_SERVICE;
                    break;
                }
                case 7: {
                    type = LocalWebViewType.TYPE_JBH_AGREEMENT;
                    break;
                }
            }

            return type;
        }
    }
}
