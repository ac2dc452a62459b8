/*
 * Builds a category filter from a list of Category entries: a header row with a title and an
 * arrow, rows of three selectable TagTextView tags inflated from item_arrow_change_line, then a
 * divider. With more than three categories only the first row stays visible and the others sit in
 * bottomLayout, which changeArrow shows or hides while rotating the arrow. tagTextViews holds one
 * tag per category in list order, so getCategoryIds and resetTagViews work slot by slot.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.view.tagView.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class ArrowChangeListLayout extends LinearLayout {

	/**
	 * Holds every tag row after the first when there are more than three categories; null until
	 * such a load.
	 */
	private LinearLayout bottomLayout = null;
	/**
	 * Arrow rotation time in milliseconds.
	 */
	private long ANIM_DURATION = 300;

	/**
	 * While true, showAnim and hiddenAnim start no new rotation; the animator listeners are handed
	 * this layout.
	 */
	boolean isAniming;

	/**
	 * Slot i is the tag for categories.get(i); null before the first successful loadView.
	 */
	TagTextView[] tagTextViews;

	public ArrowChangeListLayout(Context context) {
		super(context);
	}

	public ArrowChangeListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ArrowChangeListLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A null or empty list returns at once, leaving earlier views and tags in place; otherwise all
	 * children are removed and rebuilt.
	 */
	public void loadView(List<Category> categories) {
		if (categories == null || categories.size() == 0) {
			return;
		}
		removeAllViews();
		setOrientation(LinearLayout.VERTICAL);

		tagTextViews = new TagTextView[categories.size()];
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		RelativeLayout keycontainer = new RelativeLayout(getContext());
		TextView title = new TextView(getContext());
		title.setText("分类");
		title.setPadding(8, 8, 8, 8);
		title.setTextColor(getResources().getColor(R.color.search_tag_title_textcolor));
		title.setTextSize(15);

		RelativeLayout.LayoutParams titleparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		titleparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		titleparams.addRule(RelativeLayout.CENTER_VERTICAL);
		keycontainer.addView(title, titleparams);

		ImageView imageView = new ImageView(getContext());
		imageView.setPadding(10, 10, 10, 10);
		imageView.setImageResource(R.drawable.seller_search_title_arrow);

		RelativeLayout.LayoutParams arrowparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		arrowparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowparams.addRule(RelativeLayout.CENTER_VERTICAL);
		keycontainer.addView(imageView, arrowparams);

		// Arrow clicks go to an ArrowClickListener that receives this layout.
		imageView.setOnClickListener(new ArrowClickListener(this));

		addView(keycontainer, params);

		// With 7 categories the first row takes slots 0 to 2, the loop runs for index 1 only (7 /
		// 3 = 2) and fills 3 to 5, and 7 % 3 = 1 adds a row holding slot 6. Starting the loop at 1
		// avoids repeating the visible first row.
		if (categories.size() > 3) {
			View lineout = LayoutInflater.from(getContext()).inflate(
					R.layout.item_arrow_change_line, null);
			tagTextViews[0] = (TagTextView) lineout.findViewById(R.id.tag1);
			tagTextViews[1] = (TagTextView) lineout.findViewById(R.id.tag2);
			tagTextViews[2] = (TagTextView) lineout.findViewById(R.id.tag3);
			addView(lineout, params);
			bottomLayout = new LinearLayout(getContext());
			bottomLayout.setOrientation(LinearLayout.VERTICAL);
			for (int index = 1; index < categories.size() / 3; index++) {
				View bottomLineout = LayoutInflater.from(getContext())
						.inflate(R.layout.item_arrow_change_line, null);
				tagTextViews[3 * index] = (TagTextView) bottomLineout
						.findViewById(R.id.tag1);
				tagTextViews[3 * index + 1] = (TagTextView) bottomLineout
						.findViewById(R.id.tag2);
				tagTextViews[3 * index + 2] = (TagTextView) bottomLineout
						.findViewById(R.id.tag3);
				bottomLayout.addView(bottomLineout, params);
			}
			if (categories.size() % 3 == 1) {
				View bottomLineout = LayoutInflater.from(getContext())
						.inflate(R.layout.item_arrow_change_line, null);
				tagTextViews[categories.size() - 1] = (TagTextView) bottomLineout
						.findViewById(R.id.tag1);
				// INVISIBLE rather than GONE keeps the unused slots taking space in the row
				// instead of collapsing.
				bottomLineout.findViewById(R.id.tag2).setVisibility(
						View.INVISIBLE);
				bottomLineout.findViewById(R.id.tag3).setVisibility(
						View.INVISIBLE);

				bottomLayout.addView(bottomLineout, params);
			} else if (categories.size() % 3 == 2) {
				View bottomLineout = LayoutInflater.from(getContext())
						.inflate(R.layout.item_arrow_change_line, null);
				tagTextViews[categories.size() - 2] = (TagTextView) bottomLineout
						.findViewById(R.id.tag1);
				tagTextViews[categories.size() - 1] = (TagTextView) bottomLineout
						.findViewById(R.id.tag2);
				bottomLineout.findViewById(R.id.tag3).setVisibility(
						View.INVISIBLE);
				bottomLayout.addView(bottomLineout, params);
			}
			// Folded rows start hidden until changeArrow shows them.
			bottomLayout.setVisibility(View.GONE);
			addView(bottomLayout);
		} else {

			// With three or fewer categories every row is added directly; 2 categories skip the
			// loop and share one row as slots 0 and 1.
			for (int index = 0; index < categories.size() / 3; index++) {
				View lineout = LayoutInflater.from(getContext()).inflate(
						R.layout.item_arrow_change_line, null);
				tagTextViews[3 * index] = (TagTextView) lineout
						.findViewById(R.id.tag1);
				tagTextViews[3 * index + 1] = (TagTextView) lineout
						.findViewById(R.id.tag2);
				tagTextViews[3 * index + 2] = (TagTextView) lineout
						.findViewById(R.id.tag3);
				addView(lineout, params);
			}
			if (categories.size() % 3 == 1) {
				View lineout = LayoutInflater.from(getContext()).inflate(
						R.layout.item_arrow_change_line, null);
				tagTextViews[categories.size() - 1] = (TagTextView) lineout
						.findViewById(R.id.tag1);
				lineout.findViewById(R.id.tag2).setVisibility(View.INVISIBLE);
				lineout.findViewById(R.id.tag3).setVisibility(View.INVISIBLE);
				addView(lineout, params);
			} else if (categories.size() % 3 == 2) {
				View lineout = LayoutInflater.from(getContext()).inflate(
						R.layout.item_arrow_change_line, null);
				tagTextViews[categories.size() - 2] = (TagTextView) lineout
						.findViewById(R.id.tag1);
				tagTextViews[categories.size() - 1] = (TagTextView) lineout
						.findViewById(R.id.tag2);
				lineout.findViewById(R.id.tag3).setVisibility(View.INVISIBLE);
				addView(lineout, params);
			}
		}
		ImageView divider = new ImageView(getContext());
		divider.setClickable(false);
		divider.setPadding(0, 10, 0, 6);
		divider.setImageDrawable(new ColorDrawable(getResources().getColor(R.color.divider_white)));
		addView(divider, params);

		// By now every slot is filled, so each tag gets its category id, its name and a
		// TagClickListener given its index.
		for (int i = 0; i < tagTextViews.length; i++) {
			tagTextViews[i].setTagId(categories.get(i).getId());
			tagTextViews[i].setText(categories.get(i).getName());
			tagTextViews[i].setOnClickListener(new TagClickListener(this, i));
		}
	}

	/**
	 * Never returns null: empty before any load, otherwise the ids of checked tags in category
	 * order.
	 */
	public List<String> getCategoryIds() {
		List<String> list = null;
		if (tagTextViews == null) {
			list = new ArrayList<String>();
		} else {
			list = new ArrayList<String>();
			for (int i = 0; i < tagTextViews.length; i++) {
				if (tagTextViews[i].isChecked()) {
					list.add(tagTextViews[i].getTagId());
				}
			}
		}
		return list;
	}

	/**
	 * v is the view to rotate. Before any load with more than three categories bottomLayout is
	 * null and nothing happens; the visibility flips at once even when isAniming suppresses the
	 * rotation.
	 */
	public void changeArrow(View v) {
		if (bottomLayout != null) {
			if (bottomLayout.isShown()) {
				hiddenAnim(v);
				bottomLayout.setVisibility(View.GONE);
			} else {
				showAnim(v);
				bottomLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Unchecks every tag; does nothing before the first load.
	 */
	public void resetTagViews(){
		if(tagTextViews != null){
			for(int i = 0;i < tagTextViews.length;i ++){
				tagTextViews[i].setChecked(false);
			}
		}
	}
	
	private void showAnim(View v) {
		if (!isAniming) {
			AnimatorSet showAnimSet = new AnimatorSet();
			// Turns the arrow from 0 to 180 degrees with a nineoldandroids ObjectAnimator on the
			// rotation property; hiddenAnim runs the reverse.
			Animator arrowDown = ObjectAnimator.ofFloat(v, "rotation", new float[]{0f, 180f});
			showAnimSet.playTogether(new Animator[]{arrowDown});
			showAnimSet.setDuration(ANIM_DURATION);
			showAnimSet.addListener(new ShowAnimListener(this));
			showAnimSet.start();
		}
	}

	private void hiddenAnim(View v) {
		if (!isAniming) {
			AnimatorSet hiddenAnimSet = new AnimatorSet();
			Animator arrowUp = ObjectAnimator.ofFloat(v, "rotation", new float[]{180f, 0f});
			hiddenAnimSet.playTogether(new Animator[]{arrowUp});
			hiddenAnimSet.setDuration(ANIM_DURATION);
			hiddenAnimSet.addListener(new HideAnimListener(this));
			hiddenAnimSet.start();
		}
	}

	/**
	 * Returns the backing array itself, null before any load.
	 */
	public TagTextView[] getTagTextViews() {
		return tagTextViews;
	}

}
