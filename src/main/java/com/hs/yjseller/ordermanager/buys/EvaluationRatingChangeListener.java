/*
 * Stores the star rating in a goods comment as a grade string and shows a matching hint, taken
 * from the activity's evaluationLists, in the comment's text field.
 */
package com.hs.yjseller.ordermanager.buys;

import android.widget.EditText;
import android.widget.RatingBar;

import com.hs.yjseller.entities.GoodsComment;
import com.hs.yjseller.utils.Util;

class EvaluationRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	private final BuyerEvaluationActivity activity;
	private final GoodsComment comment;
	private final EditText ratingHintText;

	EvaluationRatingChangeListener(BuyerEvaluationActivity activity, GoodsComment comment, EditText ratingHintText) {
		this.activity = activity;
		this.comment = comment;
		this.ratingHintText = ratingHintText;
	}

   @Override
   public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
       // The float rating is truncated, so 3.5 stars gives grade "3". The grade is stored even
       // when no hint is found.
       int position = (int) rating;
       comment.setGrade(position + "");
       if (activity.evaluationLists != null && activity.evaluationLists.size() >= position) {
           // Ratings map to zero-based hints: rating 3 reads evaluationLists.get(2). Rating 0
           // gives -1, and an empty entry also leaves the hint unchanged.
           position--;
           if (position >= 0) {
               if (position < activity.evaluationLists.size()) {
                   String evaluation = activity.evaluationLists.get(position);
                   if (!Util.isEmpty(evaluation)) {
                       ratingHintText.setHint(evaluation);
                   }
               }
           }
       }
   }
}
