/*
 * Draws a horizontal pill-shaped progress bar with a rounded background, a filled portion and an
 * optional centred label. Styled attributes supply the max, the starting progress, the text size
 * and the label, and the three paints are made once and given their colours again on every draw.
 * onDraw paints background, fill and text in that order. While animation is on, each frame raises
 * mCurrentProgress by one and posts another redraw until it passes the target, and setProgress
 * resets that counter so the fill plays again from empty.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.hs.yjseller.R;

/**
 * 自定义进度条
 * 
 */
public class CustomProgressbar extends View {

	private Paint backPaint;
	private Paint progPaint;
	private Paint textPaint;
	private String mShowText;
	private int textSize;
	/**
	 * Progress actually drawn while animating; it climbs by one per frame toward process.
	 */
	private int mCurrentProgress;
	private int mMax;
	/**
	 * Target progress, clamped to 0–100 by setProgress but not when read from the attribute in
	 * initAttributes.
	 */
	private int process;
	/**
	 * Last measured size, written by measureWidth and measureHeight and read by every draw method,
	 * so drawing assumes a measure pass has run.
	 */
	private int mWidth, mHeight;

	/**
	 * When false, onDraw draws the target at once instead of stepping toward it.
	 */
	private boolean isAnimate = true;

	public CustomProgressbar(Context context) {
		this(context, null);
	}

	public CustomProgressbar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomProgressbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CustomProgressbar);
		// Attributes are read by index, so they depend on the attribute order in the
		// CustomProgressbar styleable; the defaults are max 100, progress 0 and text size 20.
		mMax = a.getInteger(0, 100);
		process = a.getInteger(1, 0);
		textSize = a.getInteger(2, 20);
		mShowText = a.getString(3);
		// The TypedArray is recycled only after its last read.
		a.recycle();

		initView();
	}

	/**
	 * 初始画笔
	 */
	private void initView() {
		// 背景画笔
		this.backPaint = new Paint();
		this.backPaint.setAntiAlias(true);
		this.backPaint.setStyle(Paint.Style.FILL);

		// 进度条条画笔
		this.progPaint = new Paint();
		this.progPaint.setAntiAlias(true);
		this.progPaint.setStyle(Paint.Style.FILL);

		// 字体画笔
		this.textPaint = new Paint();
		this.textPaint.setAntiAlias(true);
		this.textPaint.setStyle(Paint.Style.STROKE);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = measureWidth(widthMeasureSpec);
		int heightSize = measureHeight(heightMeasureSpec);
		setMeasuredDimension(widthSize, heightSize);
	}

	private int measureHeight(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		mHeight = 0;

		if (specMode == MeasureSpec.EXACTLY) {
			mHeight = specSize;
		} else {
			// Without an exact size the bar is 10 px tall, capped by the parent's limit under
			// AT_MOST; for example, AT_MOST 6 gives 6.
			mHeight = 2 * 5;
			if (specMode == MeasureSpec.AT_MOST) {
				mHeight = Math.min(specSize, mHeight);
			}
		}
		return mHeight;
	}

	private int measureWidth(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		mWidth = 0;

		if (specMode == MeasureSpec.EXACTLY) {
			mWidth = specSize;
		} else {
			// The default width is 200 px, capped the same way under AT_MOST.
			mWidth = 40 * 5;
			if (specMode == MeasureSpec.AT_MOST) {
				mWidth = Math.min(specSize, mWidth);
			}
		}
		return mWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 初始换颜色
		initPaintColor();

		// 背景
		drawBackground(canvas);

		// 绑定进度
		if (isAnimate) {
			// With process 60 this takes 60 frames, each scheduling the next through
			// postInvalidate; once the counter passes 60 the target is drawn and no further redraw
			// is posted.
			mCurrentProgress += 1;
			if (mCurrentProgress <= process) {
				drawProcess(canvas, mCurrentProgress);
				postInvalidate();
			} else {
				drawProcess(canvas, process);
			}
		} else {
			drawProcess(canvas, process);
		}

		// 绑定文字
		drawText(canvas);
	}

	private void initPaintColor() {
		// All three colour resources are read again on every onDraw.
		backPaint.setColor(getResources().getColor(R.color.progress_back));
		progPaint.setColor(getResources().getColor(R.color.progress_fore));
		textPaint.setColor(getResources().getColor(R.color.group_buying_time_bg));
	}

	/**
	 * 
	 * @param canvas
	 *            void
	 */
	private void drawBackground(Canvas canvas) {
		int radius = mHeight / 2;
		// The oval is inset by 1 px on each side, and a corner radius of half the height makes
		// both ends semicircular.
		RectF oval = new RectF(0 + 1, 0 + 1, mWidth - 1, mHeight - 1);
		canvas.drawRoundRect(oval, radius, radius, backPaint);
	}

	/**
	 * 进度
	 * 
	 * @param canvas
	 * @param process
	 */
	private void drawProcess(Canvas canvas, int process) {
		int radius = mHeight / 2 - 1;
		// dAngle is pixels per progress unit: width 200 and max 100 give 1.99, so progress 50
		// fills about 99.5 px. With L = process * dAngle and r the end-cap radius, the code fills
		// only a slice of the left cap up to r, the full left cap plus a bulge up to 2r, and a
		// plain rounded rectangle beyond that.
		float dAngle = (float) (mWidth - 1) / mMax;

		// 判断回形范围
		if (process * dAngle <= radius) {
			RectF oval1 = new RectF(0 + 1, 0 + 1, radius * 2 + 1, mHeight - 1);

			// This is the slice's half-angle, measured from the leftmost point. With r 4 and L 2,
			// acos(0.5) gives 60°, so the arc runs from 120° over 120°. drawArc without the centre
			// and with a FILL paint fills the segment cut off by the chord.
			float d0Angle = (float) (Math
					.acos((radius - (double) process * dAngle) / radius) * 180 / Math.PI);

			canvas.drawArc(oval1, 180 - d0Angle, 2 * d0Angle, false, progPaint);

		} else if (process * dAngle <= radius * 2) {
			RectF oval1 = new RectF(0 + 1, 0 + 1, radius * 2 + 1, mHeight - 1);

			// acos(0) is 90°, so this fills the whole left semicircle, from 90° over 180°.
			float d0Angle = (float) (Math.acos(0) * 180 / Math.PI);

			canvas.drawArc(oval1, 180 - d0Angle, 2 * d0Angle, false, progPaint);

			// 仅绑小半弧
			float radius1 = (radius * radius + (process * dAngle - radius)
					* (process * dAngle - radius))
					/ (2 * (process * dAngle - radius));
			// radius1 is the radius of a circle whose rightmost point is at L and which passes
			// through the top and bottom of the cap's straight edge. It solves (radius1 - d)² + r²
			// = radius1² with d = L - r, so r 4 and L 6 give d 2 and radius1 5. The oval is
			// centred vertically at 1 + r.
			RectF oval = new RectF(process * dAngle + 1 - 2 * radius1, 0 + 1
					- radius1 + radius, process * dAngle + 1, 1 + radius + radius1);
			// asin(r / radius1) is the half-angle that reaches those two points: asin(0.8) is
			// about 53.13°, drawn around 0°.
			float dpAngle = (float) (Math.asin(radius / radius1) * 180 / Math.PI);
			canvas.drawArc(oval, 0 - dpAngle, 2 * dpAngle, false, progPaint);

		} else {
			// Past 2r both ends can be fully rounded, so one round rect from 1 to L covers the
			// fill.
			RectF oval = new RectF(0 + 1, 0 + 1, process * dAngle, mHeight - 1);
			canvas.drawRoundRect(oval, radius, radius, progPaint);
		}

	}

	/**
	 * 进度文字
	 * 
	 * @param canvas
	 */
	private void drawText(Canvas canvas) {
		this.textPaint.setTextSize(textSize);

		// Nothing is drawn for a null or empty label.
		if (!TextUtils.isEmpty(mShowText) && mShowText!=null ) {
			// The paint centres the text horizontally on x, and a baseline textSize / 3 below the
			// middle roughly centres the glyphs vertically.
			canvas.drawText(mShowText, (mWidth + 1) / 2, mHeight / 2 + textSize
					/ 3f, textPaint);
		}
	}

	public void setShowTextSize(int textSize) {
		invalidate();

		// Zero restores the default 20. invalidate only schedules a redraw, so the field set after
		// it still applies.
		if (textSize == 0) {
			this.textSize = 20;
		} else {
			this.textSize = textSize;
		}
	}

	public void setProgress(int process) {

		// Progress is clamped to 0–100 whatever mMax is, so setProgress(150) stores 100 and shows
		// "100%".
		if (process > 100) {
			process = 100;
		} else if (process < 0) {
			process = 0;
		}

		// Resetting to 0 makes onDraw replay the fill from empty; without animation the counter
		// jumps straight to the target.
		if (isAnimate) {
			this.mCurrentProgress = 0;
		} else {
			this.mCurrentProgress = process;
		}

		this.process = process;
		// Every call replaces the label, overriding any text that came from the attribute.
		this.mShowText = process + "%";

		invalidate();
	}

	public void setMax(int max) {
		// This changes the pixels per unit in drawProcess, while setProgress still clamps at 100.
		this.mMax = max;
		invalidate();
	}

	public void setAnimate(boolean animate) {
		// Takes effect on the next draw.
		this.isAnimate = animate;
		invalidate();
	}
}
