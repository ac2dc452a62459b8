package com.hs.yjseller.webview.Model.BaseModel;

/**
 * Values index rows of LocalWebViewData.strRes, so a new type needs a matching row there and
 * TYPE_MAX raised past it.
 */
public enum LocalWebViewData$LocalWebViewType {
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

    private LocalWebViewData$LocalWebViewType(int value) {
        this.value = 0;
        this.value = value;
    }

    /**
     * TYPE_MAX (8) and any unknown value map to TYPE_NONE, never to null and never by throwing, so
     * callers always get a type.
     */
    public static LocalWebViewData$LocalWebViewType valueOf(int value) {
        LocalWebViewData$LocalWebViewType type = LocalWebViewData$LocalWebViewType.TYPE_NONE;
        switch(value) {
            case 0: {
                type = LocalWebViewData$LocalWebViewType.TYPE_NONE;
                break;
            }
            case 1: {
                type = LocalWebViewData$LocalWebViewType.TYPE_CLAUSE;
                break;
            }
            case 2: {
                type = LocalWebViewData$LocalWebViewType.TYPE_GUARANTEE;
                break;
            }
            case 3: {
                type = LocalWebViewData$LocalWebViewType.TYPE_REGISTER;
                break;
            }
            case 4: {
                type = LocalWebViewData$LocalWebViewType.TYPE_SECRET;
                break;
            }
            case 5: {
                type = LocalWebViewData$LocalWebViewType.TYPE_SERVICE;
                break;
            }
            case 6: {
                type = LocalWebViewData$LocalWebViewType.TYPE_PAY_SERVICE;
                break;
            }
            case 7: {
                type = LocalWebViewData$LocalWebViewType.TYPE_JBH_AGREEMENT;
                break;
            }
        }

        return type;
    }
}
