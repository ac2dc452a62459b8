/*
 * Copies the edited text into the goods comment on every change, so the comment already holds the
 * latest content when it is saved.
 */
package com.hs.yjseller.ordermanager.buys;

import android.text.Editable;
import android.text.TextWatcher;
import com.hs.yjseller.entities.GoodsComment;

/**
 * Keeps the typed text as the goods comment's content, which the save sends.
 */
class CommentTextWatcher implements TextWatcher {
    final BuyerExtraEvaluationActivity activity;
    final GoodsComment goodsComment;

    CommentTextWatcher(BuyerExtraEvaluationActivity activity, GoodsComment goodsComment) {
        this.activity = activity;
        this.goodsComment = goodsComment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback acts; it replaces the content with the whole text each time, so deletions
     * are kept too.
     */
    public void afterTextChanged(Editable s) {
        goodsComment.setContent(s.toString());
    }
}
