/*
 * Draws line charts across a fixed grid of seven columns over a vertical gradient, with the first
 * and last dates under the grid. Data flows from setGraphic through processPointers, which builds
 * one DrawInfo per series. onMeasure then lays out the plot area and recomputes every point's y
 * position. onDraw paints the layers and reveals the series one point per frame: drawIndex grows
 * and refresh posts another invalidate until all seven columns show. A press snaps to the nearest
 * column, stores it in ptVertical, and the next draws add a vertical marker and a tip bitmap built
 * from that column's strings.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.Graphic.GraphicInfo;
import com.wellatra.library.net.bean.model.Graphic.GraphicStatistic;

import java.util.List;

public class UIGraphicView extends View implements View.OnTouchListener {

	private final float SCALE_Y = 1.0f;
	/**
	 * This is both the column count and the cap on how many points of a series are drawn. Seven
	 * columns leave six blocks between them.
	 */
	private final int LINES = 7;
	private final int HEADER_PADDING = 15;
	private final int FOOTER_PADDING = 27;
	private final int CONTENT_PADDING = 0;
	private final int MIN_PADDING = 30;
	/**
	 * Sizes below are written for density 3.0 and scaled by density / DENSITY. For example, at
	 * density 2 the text size becomes 30 * 2 / 3 = 20 px.
	 */
	private final float DENSITY = 3.0f;
	private final int TIME_TXT_SIZE = 30;
	private final int CIRCLE_RADIUS = 10;
	private final int TIPS_TOP = 100;

	private Context context = null;
	private int width = 0;
	private int height = 0;
	private float density = 0f;
	/**
	 * The x offset of column 0, computed in init so the six blocks divide the remaining width
	 * evenly.
	 */
	private int paddingLR = HEADER_PADDING;
	/**
	 * blockStartY, blockEndY and blockHeight bound the plot area vertically. They stay 0 until
	 * onMeasure runs.
	 */
	private float blockStartY = 0f;
	private float blockEndY = 0f;
	private int blockWidth = 0;
	private float blockHeight = 0f;
	private float contentPadding = 0f;
	private float timeTxtSize = TIME_TXT_SIZE;
	private int radius = CIRCLE_RADIUS;
	private int tipsTop = TIPS_TOP;

	private Paint paint = null;
	private Paint paintWhite = null;
	private Paint paintTransWhiteBrush = null;
	private Paint paintText = null;
	private LinearGradient gradient = null;

	/**
	 * Index 0 is the background for a tip drawn to the right of the marker, and index 1 for one
	 * drawn to its left.
	 */
	private int[] bgTips = new int[] { R.drawable.bg_tips, R.drawable.bg_tips_2 };

	// 渐变颜色
	private int[] color = new int[] { Color.parseColor("#fffd6d48"),
			Color.parseColor("#fff43629") };

	// 数据
	private GraphicStatistic graphicStatistic = null;

	// 描绘对象
	private UIGraphicView$DrawInfo[] drawInfos = null;
	/**
	 * The number of points revealed so far. Each draw raises it by one before drawing, so the
	 * first frame shows two points and one segment, and the seventh point appears on the sixth
	 * frame.
	 */
	private int drawIndex = 1;
	/**
	 * The delay in milliseconds between animation frames and after a touch. setDuration changes
	 * it.
	 */
	private int miliseconds = 50;
	/**
	 * Null means no column is selected, so neither the marker nor the tip is drawn.
	 */
	private UIGraphicView$TouchPoint ptVertical = null;
	/**
	 * Rebuilt by getTipLayout on every draw that shows a tip. The previous bitmap is recycled
	 * first.
	 */
	private Bitmap tipBitmap = null;

	@TargetApi(21)
	public UIGraphicView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context);
	}

	public UIGraphicView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public UIGraphicView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UIGraphicView(Context context) {
		this(context, null);
	}

	/**
	 * This needs at least two values. It seeds max and min with the first value and scans the
	 * rest. For example, [2, 5, 1] gives max 5 and min 1. Shorter lists leave both at their
	 * previous values.
	 */
	private void calcMaxAndMinPointer(UIGraphicView$LinePoint linePoint) {
		List<Float> points = linePoint.points;
		if (points != null && points.size() > 1) {
			linePoint.max = linePoint.min = points.get(0).floatValue();
			for (int i = 1; i < points.size(); i++) {
				float point = points.get(i).floatValue();
				if (point > linePoint.max) {
					linePoint.max = point;
				} else if (point < linePoint.min) {
					linePoint.min = point;
				}
			}
		}
	}

	/**
	 * This must run after init sets timeTxtSize, because the text paint copies it.
	 */
	private void createBrushPaint() {
		paintTransWhiteBrush = new Paint();
		paintTransWhiteBrush.setColor(Color.parseColor("#7fffffff"));
		paintTransWhiteBrush.setStrokeWidth(2);

		paintWhite = new Paint();
		paintWhite.setColor(Color.parseColor("#ffffffff"));
		paintWhite.setStrokeWidth(2);

		paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintText.setTextSize(timeTxtSize);
		paintText.setColor(Color.parseColor("#ffffffff"));
	}

	/**
	 * Fills the whole view with paint, whose gradient shader comes from setGradient in onMeasure.
	 */
	private void drawBackground(Canvas canvas) {
		canvas.save();
		canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
		canvas.restore();
	}

	/**
	 * Draws the top and bottom lines of the plot area and LINES vertical lines at the same x
	 * positions setPoint uses. It also draws a line along the bottom edge, using the display width
	 * captured in init.
	 */
	private void drawHeaderAndFooter(Canvas canvas) {
		canvas.save();
		canvas.drawLine(0, blockStartY, getMeasuredWidth(), blockStartY,
				paintTransWhiteBrush);
		canvas.drawLine(0, blockEndY, getMeasuredWidth(), blockEndY,
				paintTransWhiteBrush);
		for (int i = 0; i < LINES; i++) {
			float startX = paddingLR + blockWidth * i;
			canvas.drawLine(startX, blockStartY, startX, blockEndY,
					paintTransWhiteBrush);
		}
		canvas.drawLine(0, height - 1, width, height - 1, paintTransWhiteBrush);
		canvas.restore();
	}

	private void drawLineAndPoint(Canvas canvas) {
		if (drawInfos != null) {
			// This advances on every onDraw, whatever triggered it, so a touch redraw also moves
			// the animation forward.
			drawIndex = drawIndex + 1 < LINES ? drawIndex + 1 : LINES;
			for (int i = 0; i < drawInfos.length; i++) {
				if (drawInfos[i] != null && drawInfos[i].linePoint != null
						&& drawInfos[i].linePoint.pt != null) {
					drawLines(canvas, drawInfos[i]);
					drawPoint(canvas, drawInfos[i]);
				}
			}
		}
		// Scheduling stops once all columns are revealed.
		if (drawIndex < LINES) {
			refresh();
		}
	}

	private void drawLines(Canvas canvas, UIGraphicView$DrawInfo drawInfo) {
		canvas.save();
		UIGraphicView$LinePoint linePoint = drawInfo.linePoint;
		// Segment i joins point i-1 to point i, so drawIndex points get drawIndex-1 segments. The
		// pt length bound stops shorter series early.
		for (int i = 1; i < drawIndex && i < linePoint.pt.length; i++) {
			canvas.drawLine(linePoint.pt[i - 1].x, linePoint.pt[i - 1].y,
					linePoint.pt[i].x, linePoint.pt[i].y, drawInfo.linePaint);
		}
		canvas.restore();
	}

	private void drawPoint(Canvas canvas, UIGraphicView$DrawInfo drawInfo) {
		canvas.save();
		UIGraphicView$LinePoint linePoint = drawInfo.linePoint;
		// The colored fill is drawn first, then a white ring of the same radius over it.
		for (int i = 0; i < drawIndex && i < linePoint.pt.length; i++) {
			canvas.drawCircle(linePoint.pt[i].x, linePoint.pt[i].y, radius,
					drawInfo.pointPaint);
			canvas.drawCircle(linePoint.pt[i].x, linePoint.pt[i].y, radius,
					drawInfo.pointStrokePaint);
		}
		canvas.restore();
	}

	/**
	 * Labels the first and last tip groups under the grid. The first string of each group has '/'
	 * turned into '-', is parsed and is shown as month and day. The left date starts at
	 * paddingLR/4, and the right date is right-aligned to width - paddingLR/4. Both baselines sit
	 * halfway down the footer.
	 */
	private void drawText(Canvas canvas) {
		canvas.save();
		if (graphicStatistic != null
				&& graphicStatistic.getGraphicTips() != null
				&& graphicStatistic.getGraphicTips().size() > 0) {
			List<List<String>> list = graphicStatistic.getGraphicTips();
			List<String> first = list.get(0);
			if (first != null && first.size() > 0) {
				String date = first.get(0).replaceAll("/", "-");
				date = DateUtil.toMonthAndDay(DateUtil.toDate(date));
				canvas.drawText(date, paddingLR / 4, blockEndY
						+ (height - blockEndY) / 2, paintText);
			}

			List<String> last = list.get(list.size() - 1);
			if (last != null && last.size() > 0) {
				String date = last.get(0).replaceAll("/", "-");
				date = DateUtil.toMonthAndDay(DateUtil.toDate(date));
				Rect bounds = new Rect();
				paintText.getTextBounds(date, 0, date.length(), bounds);
				canvas.drawText(date, width - bounds.width() - paddingLR / 4,
						blockEndY + (height - blockEndY) / 2, paintText);
			}
		}

		canvas.restore();
	}

	private void drawTips(Canvas canvas) {
		if (ptVertical != null) {
			canvas.save();
			// 靠左的点把提示框画在竖线右侧，靠右的点画在左侧
			int index = ptVertical.index < 5 ? 0
					: 1;
			getTipLayout(index);
			canvas.drawBitmap(tipBitmap,
					index == 0 ? ptVertical.x + 10
							: ptVertical.x - 10 - tipBitmap.getWidth(),
					tipsTop, null);
			canvas.restore();
		}
	}

	/**
	 * The marker spans only the plot area at the snapped column x, not the touch x.
	 */
	private void drawVerticalLine(Canvas canvas) {
		if (ptVertical != null) {
			canvas.save();
			canvas.drawLine(ptVertical.x, blockStartY, ptVertical.x, blockEndY,
					paintWhite);
			canvas.restore();
		}
	}

	/**
	 * Builds an off-screen vertical LinearLayout with one white TextView per string in the tip
	 * group at ptVertical.index. Because the layout is never attached, it is measured and laid out
	 * here by hand before its drawing cache becomes tipBitmap. If that group has no strings, the
	 * bitmap shows only the background.
	 */
	private void getTipLayout(int index) {
		LinearLayout ll = new LinearLayout(context);
		ll.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundResource(bgTips[index]);
		if (graphicStatistic != null && graphicStatistic.getGraphicTips() != null) {
			List<List<String>> list = graphicStatistic.getGraphicTips();
			if (list.size() > ptVertical.index) {
				List<String> tips = list.get(ptVertical.index);
				if (tips != null) {
					TextView tv = null;
					for (int i = 0; i < tips.size(); i++) {
						tv = new TextView(context);
						tv.setPadding(6, 0, 6, 0);
						tv.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
						tv.setText(tips.get(i));
						tv.setTextSize(12);
						tv.setTextColor(Color.parseColor("#ffffffff"));

						ll.addView(tv);
					}
				}
			}
		}

		ll.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
		ll.layout(0, 0, ll.getMeasuredWidth(), ll.getMeasuredHeight());

		if (tipBitmap != null) {
			tipBitmap.recycle();
			tipBitmap = null;
		}

		ll.buildDrawingCache();
		tipBitmap = ll.getDrawingCache();
	}

	private void init(Context context) {
		this.context = context;
		// width is the display width, not the view's measured width, so layout assumes the view
		// spans the screen.
		width = context.getResources().getDisplayMetrics().widthPixels;
		density = context.getResources().getDisplayMetrics().density;

		// The fractional remainder is added so the rest splits into six equal blocks. For example,
		// width 1080 at density 2.75 gives (82.5 + 997.5 % 6) / 2 = (82.5 + 1.5) / 2 = 42, and
		// then blockWidth = (1080 - 84) / 6 = 166.
		paddingLR = (int) (MIN_PADDING * density + ((width - MIN_PADDING
				* density) % (LINES - 1)))
				/ 2;
		blockWidth = (width - paddingLR * 2) / (LINES - 1);
		contentPadding = CONTENT_PADDING * density * 2;
		timeTxtSize = TIME_TXT_SIZE * density / DENSITY;
		radius = (int) (CIRCLE_RADIUS * density / DENSITY);
		tipsTop = (int) (TIPS_TOP * density / DENSITY);
		// 创建图像渐变
		paint = new Paint();
		createBrushPaint();
		setOnTouchListener(this);
	}

	/**
	 * Replaces drawInfos with one DrawInfo per GraphicInfo, keeping indexes aligned even when an
	 * entry has no element or fewer than two values. Those entries keep null fields and are
	 * skipped when drawing. An empty list leaves the previous drawInfos in place.
	 */
	private void processPointers(List<GraphicInfo> graphicInfoList) {
		if (graphicInfoList != null && graphicInfoList.size() > 0) {
			drawInfos = new UIGraphicView$DrawInfo[graphicInfoList.size()];
			for (int i = 0; i < graphicInfoList.size(); i++) {
				drawInfos[i] = new UIGraphicView$DrawInfo(this);
				if (graphicInfoList.get(i).getGraphicElement() == null) {
					continue;
				}
				drawInfos[i].linePoint = new UIGraphicView$LinePoint(this);
				drawInfos[i].linePoint.points = graphicInfoList.get(i)
						.getGraphicElement().getPointer();

				if (drawInfos[i].linePoint.points == null
						|| drawInfos[i].linePoint.points.size() <= 1) {
					continue;
				}

				calcMaxAndMinPointer(drawInfos[i].linePoint);

				drawInfos[i].linePoint.pt = new UIGraphicView$Point[drawInfos[i].linePoint.points
						.size()];
				// Y positions use the current blockStartY and blockHeight. onMeasure
				// recomputes them.
				setPoint(drawInfos[i].linePoint);
				setLinePaint(drawInfos[i], graphicInfoList.get(i)
						.getGraphicElement().getLineColor());
				setPointPaint(drawInfos[i], graphicInfoList.get(i)
						.getGraphicElement().getPointColor());
				setPointStrokePaint(drawInfos[i]);
			}
		}
	}

	/**
	 * invalidate runs on the UI thread after miliseconds.
	 */
	private void refresh() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				invalidate();
			}
		}, miliseconds);
	}

	/**
	 * The gradient runs from top to the measured height, with the colors spaced evenly. It is
	 * rebuilt on each measure, so a new color array takes effect at the next measure.
	 */
	private void setGradient() {
		gradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), color,
				null, Shader.TileMode.REPEAT);
		paint.setShader(gradient);
	}

	private void setGraphicInfo(List<GraphicInfo> graphicInfoList) {
		if (graphicInfoList != null) {
			processPointers(graphicInfoList);
		}
	}

	private void setLinePaint(UIGraphicView$DrawInfo drawInfo, String color) {
		drawInfo.linePaint = new Paint();
		drawInfo.linePaint.setAntiAlias(false);
		drawInfo.linePaint.setStrokeWidth(2);
		// A blank color defaults to white. A "#RRGGBB" value gets alpha 7f, for example "#ff0000"
		// becomes "#7fff0000", so lines are drawn semi-transparent. Any other string goes to
		// Color.parseColor as given.
		color = Util.isEmpty(color) ? "#ffffff" : color;
		if (color.length() == 7) {
			color = String.format("%s%s", "#7f", color.substring(1));
		}
		drawInfo.linePaint.setColor(Color.parseColor(color));
	}

	private void setPoint(UIGraphicView$LinePoint linePoint) {
		// This local is the value scale, not the view height. It falls back to 1 when max is not
		// positive, and then values act as raw pixel offsets.
		float height = 1.0f;
		if (linePoint.max > 0) {
			height = linePoint.max * this.SCALE_Y;
		}
		List<Float> points = linePoint.points;
		if (points != null && points.size() > 1) {
			UIGraphicView$Point pt = null;
			for (int i = 0; i < points.size(); i++) {
				pt = new UIGraphicView$Point(this);
				pt.x = paddingLR + blockWidth * i;
				pt.y = blockStartY + contentPadding / 2;
				// This maps a value v to top + blockHeight - v * blockHeight / max, so max sits at
				// the top and 0 at the bottom. For example, top 45, blockHeight 300, max 10 and v
				// 5 give 45 + 300 - 150 = 195. min is not used.
				pt.y = blockHeight + pt.y - points.get(i) * blockHeight / height;

				linePoint.pt[i] = pt;
			}
		}
	}

	private void setPointPaint(UIGraphicView$DrawInfo drawInfo, String color) {
		drawInfo.pointPaint = new Paint();
		drawInfo.pointPaint.setAntiAlias(false);
		drawInfo.pointPaint.setStyle(Paint.Style.FILL);
		// The same defaulting applies, but alpha ff makes the dots opaque.
		color = Util.isEmpty(color) ? "#ffffff" : color;
		if (color.length() == 7) {
			color = String.format("%s%s", "#ff", color.substring(1));
		}
		drawInfo.pointPaint.setColor(Color.parseColor(color));
	}

	private void setPointStrokePaint(UIGraphicView$DrawInfo drawInfo) {
		drawInfo.pointStrokePaint = new Paint();
		drawInfo.pointStrokePaint.setStrokeWidth(4);
		drawInfo.pointStrokePaint.setAntiAlias(false);
		drawInfo.pointStrokePaint.setStyle(Paint.Style.STROKE);
		drawInfo.pointStrokePaint.setColor(Color.parseColor("#ffffffff"));
	}

	/**
	 * Redraws only when a tip was actually showing.
	 */
	public void dismissTip() {
		if (ptVertical != null) {
			ptVertical = null;
			invalidate();
		}
	}

	/**
	 * The order sets the stacking: the background and grid are at the bottom, the marker is under
	 * the series, and the tip is on top.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		drawHeaderAndFooter(canvas);
		drawText(canvas);
		drawVerticalLine(canvas);
		drawLineAndPoint(canvas);
		drawTips(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, at density 3 and height 600: blockStartY = 45, blockEndY = 600 - 81 = 519,
		// and blockHeight = 474.
		height = getMeasuredHeight();

		blockStartY = HEADER_PADDING * density;
		blockEndY = height - FOOTER_PADDING * density;
		blockHeight = (blockEndY - blockStartY - contentPadding);
		// Points built before measurement used zero layout values, so they are recomputed here.
		if (drawInfos != null) {
			for (UIGraphicView$DrawInfo drawInfo : drawInfos) {
				if (drawInfo != null && drawInfo.linePoint != null
						&& drawInfo.linePoint.pt != null) {
					setPoint(drawInfo.linePoint);
				}
			}
		}
		// 设置渐变色
		setGradient();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean ret = false;
		// Only a press selects a column. Other actions return false and change nothing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ret = true;
			float x = event.getX();
			for (int i = 0; i < LINES; i++) {
				// The threshold is the midpoint between column i and column i+1. With paddingLR 42
				// and blockWidth 166, a touch at x 200 fails 42 + 83 = 125 but passes 42 + 249 =
				// 291, so it snaps to column 1 at x 208. A touch beyond the last midpoint keeps
				// the previous selection.
				if (x < paddingLR + blockWidth * (i * 2 + 1) / 2) {
					float _x = paddingLR + blockWidth * i;
					float _y = event.getY();
					ptVertical = new UIGraphicView$TouchPoint(this, _x, _y);
					ptVertical.index = i;
					break;
				}
			}
			refresh();
			break;
		}
		return ret;
	}

	/**
	 * Takes an int array, so it is separate from View.setBackgroundColor(int). It returns this for
	 * chaining, and the colors apply at the next setGradient.
	 */
	public UIGraphicView setBackgroundColor(int[] colors) {
		this.color = colors;
		return this;
	}

	/**
	 * Sets the frame delay in milliseconds and returns this for chaining.
	 */
	public UIGraphicView setDuration(int duration) {
		this.miliseconds = duration;
		return this;
	}

	/**
	 * A null argument is ignored. Points are built with the current layout values, which are still
	 * zero before the first measure.
	 */
	public void setGraphic(GraphicStatistic graphicStatistic) {
		if (graphicStatistic == null) {
			return;
		}
		this.graphicStatistic = graphicStatistic;
		setGraphicInfo(this.graphicStatistic.getGraphicInfo());
		invalidate();
	}
}
