package com.hs.yjseller.view.chrisbanes.pullrefresh;

import android.content.Context;

/**
 * The "last updated" lines of one pull: the one shown under the header's text and the one under the footer's.
 */
public class SimplePullRefreshTip {

    final CharSequence headerLabel;
    final CharSequence footerLabel;

    public SimplePullRefreshTip(Context context, String headerLabel, String footerLabel, int flags) {
        this.headerLabel = headerLabel;
        this.footerLabel = footerLabel;
    }
}
