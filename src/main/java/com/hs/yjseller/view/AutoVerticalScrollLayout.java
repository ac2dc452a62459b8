/*
 * A horizontal banner with a logo image and two stacked text blocks that take turns sliding up to
 * show items from a text list. setInfo builds the views and fills them from the list in order.
 * ScheduleThread sends a message to the handler after each interval while running is true.
 * startAnimate slides both blocks up by the view's height, and AnimListenerAdapter puts them back
 * and refills their text. The shared listIndex cursor advances by one for every text view filled.
 */
package com.hs.yjseller.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.ActionMultiItem;

import java.util.List;

public class AutoVerticalScrollLayout extends LinearLayout implements View.OnClickListener {
	private Context context = null;
	/**
	 * Height from the last measure pass; the distance each slide moves the blocks.
	 */
	int totalHeight = 0;
	private ScheduleThread scheduleThread = null;
	boolean running = false;
	/**
	 * Sleep interval between scroll messages; the slide itself lasts half of it.
	 */
	int miliseconds = 2000;
	private AnimListenerAdapter animListenerAdapter = null;
	private ImageView ivLogo = null;
	LinearLayout[] infoLayout = null;
	/**
	 * Number of text views in each of the two blocks; setInfo reads it, so set it first.
	 */
	int lines = 1;
	List<String> datalist = null;
	private ActionMultiItem actionMultiItem = null;
	/**
	 * Next item of datalist to show; getDataText advances it and wraps it to the list size.
	 */
	int listIndex = 0;
	Handler handler = new ScrollHandler(this);

	public AutoVerticalScrollLayout(Context context) {
		this(context, null);
	}

	public AutoVerticalScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoVerticalScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AutoVerticalScrollLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		totalHeight = getMeasuredHeight();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Place the second block one full height below the first, ready to scroll in
		if (infoLayout != null && infoLayout[1] != null) {
			// Centres the block vertically in its parent, then adds one full height. Example:
			// parent 90, block 40, totalHeight 90 gives top 25 + 90 = 115.
			int top = (((View) infoLayout[1].getParent()).getHeight() - infoLayout[1].getHeight()) / 2 + totalHeight;
			infoLayout[1].layout(infoLayout[1].getLeft(), top, infoLayout[1].getRight(), top + infoLayout[1].getHeight());
		}
	}

	public void init(Context context) {
		this.context = context;
		setOrientation(HORIZONTAL);
		setBackgroundColor(Color.WHITE);

		scheduleThread = new ScheduleThread(this);
		animListenerAdapter = new AnimListenerAdapter(this);

		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void addLogo() {
		ivLogo = new ImageView(context);
		// Logo is 72 by 45 dp with 12 dp margins on each side, and it shows only the first icon
		// URL, if there is one.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Util.dpToPx(context.getResources(), 72), Util.dpToPx(context.getResources(), 45));
		lp.gravity = Gravity.CENTER_VERTICAL;
		lp.setMargins(Util.dpToPx(context.getResources(), 12), 0, Util.dpToPx(context.getResources(), 12), 0);
		ivLogo.setLayoutParams(lp);
		ivLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (this.actionMultiItem != null && this.actionMultiItem.getIconUrlList() != null && this.actionMultiItem.getIconUrlList().size() > 0) {
			ImageLoaderUtil.display(context, this.actionMultiItem.getIconUrlList().get(0), ivLogo);
		}
		addView(ivLogo);
	}

	private void addContainerLayout() {
		RelativeLayout containerLayout = new RelativeLayout(context);
		containerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(containerLayout);
		addInfo(containerLayout);

	}

	/**
	 * Both blocks are centred vertically in the same RelativeLayout, so they overlap until
	 * onLayout moves the second one down.
	 */
	private void addInfo(ViewGroup endvelope) {
		infoLayout = new LinearLayout[2];
		for (int i = 0; i < 2; i++) {
			LinearLayout containerLayout = new LinearLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			containerLayout.setLayoutParams(params);
			containerLayout.setOrientation(VERTICAL);
			infoLayout[i] = containerLayout;
			endvelope.addView(infoLayout[i]);
		}
	}

	/**
	 * Fills in reading order, so with 2 lines, 5 items and index 0, block 0 shows items 0 and 1,
	 * block 1 shows items 2 and 3, and the index ends at 4.
	 */
	private void addTextView() {
		for (int i = 0; i < infoLayout.length; i++) {
			for (int j = 0; j < lines; j++) {
				TextView tv = new TextView(context);
				tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				tv.setSingleLine(true);
				tv.setOnClickListener(this);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tv.setTextSize(14);
				if (j > 0) {
					tv.setPadding(0, Util.dpToPx(context.getResources(), 2), 0, 0);
				}
				tv.setText(getDataText());
				infoLayout[i].addView(tv);
			}
		}
	}

	/**
	 * Each call consumes one item. With no list or an empty list it returns empty text and leaves
	 * the index alone.
	 */
	private Spanned getDataText() {
		Spanned spanned = Html.fromHtml("");
		if (datalist != null && datalist.size() > 0) {
			spanned = Html.fromHtml(datalist.get(listIndex));
			listIndex = (listIndex + 1) % datalist.size();
		}
		return spanned;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Clears any running flag before posting the delayed starter, so the loop condition is
		// reset first.
		stopAutoScroll();
		postDelayed(new AttachScrollStarter(this), miliseconds);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopAutoScroll();
	}

	@Override
	public void onFinishTemporaryDetach() {
		super.onFinishTemporaryDetach();
		stopAutoScroll();
		postDelayed(new AutoVerticalScrollRunnable(this), miliseconds);
	}

	@Override
	public void onStartTemporaryDetach() {
		super.onStartTemporaryDetach();
		stopAutoScroll();
	}

	@Override
	public void onClick(View v) {
	}

	public AutoVerticalScrollLayout setLines(int lines) {
		this.lines = lines;
		return this;
	}

	/**
	 * Rebuilds every child from scratch, and the list cursor restarts at the first item. A null
	 * item leaves the previous text list in place.
	 */
	public AutoVerticalScrollLayout setInfo(ActionMultiItem actionMultiItem) {
		this.actionMultiItem = actionMultiItem;
		removeAllViews();
		listIndex = 0;
		processText();
		addLogo();
		addContainerLayout();
		addTextView();
		return this;
	}

	private void processText() {
		if (actionMultiItem != null) {
			datalist = this.actionMultiItem.getTextList();
		}

	}

	public AutoVerticalScrollLayout setSchedule(int miliseconds) {
		this.miliseconds = miliseconds;
		return this;
	}

	public void startAutoScroll() {
		if (!running) {
			running = true;
			if (scheduleThread != null) {
				// A Thread can be started only once, so each start needs a new ScheduleThread.
				scheduleThread = new ScheduleThread(this);
				scheduleThread.start();
				return;
			}
			scheduleThread.run();
		}
	}

	public void stopAutoScroll() {
		// Only clears the flag; the loop still sends the message for the sleep already in
		// progress.
		running = false;
	}

	final void startAnimate() {
		// Both blocks slide up together by one full height, so the second block takes the place of
		// the first. Example: with 2000 ms the slide takes 1000 ms and decelerates.
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(infoLayout[0], "translationY", 0, -totalHeight);
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(infoLayout[1], "translationY", 0, -totalHeight);
		AnimatorSet set = new AnimatorSet();
		set.addListener(animListenerAdapter);
		set.play(animator1).with(animator2);
		set.setDuration(miliseconds / 2);
		set.setInterpolator(new DecelerateInterpolator());
		set.start();
	}

	/**
	 * Rewrites every text view in block order, using up two times lines items from the cursor.
	 */
	final void refreshNotice() {
		for (int i = 0; i < infoLayout.length; i++) {
			int size = infoLayout[i].getChildCount();
			for (int k = 0; k < size; k++) {
				((TextView) infoLayout[i].getChildAt(k)).setText(getDataText());
			}
		}
	}
}
