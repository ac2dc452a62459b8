package com.hs.yjseller.view.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A clickable span shown without the link underline. */
public abstract class ClickableNoUnderLineSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
