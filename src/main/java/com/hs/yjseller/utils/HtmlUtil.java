package com.hs.yjseller.utils;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

/** Html text for TextViews; a null source gives empty text. */
public class HtmlUtil {

    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source == null ? "" : source);
    }

    /** Told the link (href) of an anchor tapped in html text. */
    public interface AClick {
        void onClick(View widget, String url);
    }
}
