/*
 * Shrinks single-line text one size unit at a time until its measured width fits a given width,
 * then shows it. Callers chain setMode, setMaxWidthV2, setAdaptText and setMaxTextSize, then call
 * show. In ASSET_MODE, onDraw shifts the drawing up by the font's gap between top and ascent.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;

public class SelfAdaptTxtView extends TextView {
	public static final int COMMON_MODE = 0;
	public static final int ASSET_MODE = 1;
	private int mMode;					//绘制模式

	private float maxWidth;				//显示区域的宽度
	private float currSize;				//当前尝试的字体大小
	private float confirmSize;			//找到的最适合的字体大小
	private float currWidth;			//记录计算好后的显示的字符串的宽度
	
	private String mText;
	private Context context;
	private Paint mPaint;
	private android.graphics.Paint.FontMetricsInt fontMetricsInt;
	
	public SelfAdaptTxtView(Context context) {
		super(context);
		this.init(context, null);
	}

	public SelfAdaptTxtView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context, attrs);
	}

	public SelfAdaptTxtView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs){
		setSingleLine(true);
		this.context = context;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		initAttributes(context, attrs);
	}
	
	private void initAttributes(Context context, AttributeSet attrs){
		// The first attribute of the selfAdaptTxtView styleable seeds mText, so text set in XML
		// works without setAdaptText.
		TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.selfAdaptTxtView);
		try {
			mText = typeArray.getString(0);
		} finally{
			typeArray.recycle();
		}
	}
	
	public SelfAdaptTxtView setMode(int mode){
		mMode = mode;
		return this;
	}
	
	public SelfAdaptTxtView setMaxWidthV2(float max){
		// Padding is subtracted here, so it must already be set when this is called.
		maxWidth = max - getPaddingLeft() - getPaddingRight();
		return this;
	}

	public SelfAdaptTxtView setAdaptText(String text){
		if(Util.isEmpty(text))
			mText = "";
		else
			mText = text;
		return this;
	}
	
	public SelfAdaptTxtView setMaxTextSize(float size){
		currSize = size;
		return this;
	}
	
	/**
	 * 开始设置字体大小
	 */
	public void show(){
		mPaint.setTextSize(currSize);
		currWidth = getTextWidth(mPaint, mText);

		if(maxWidth < 0 || currWidth < 0)
			return;
		// Starting at size 20, text that measures 130 against a maxWidth of 120 makes show recurse
		// at 19, 18 and so on until the width is at most 120; that size becomes confirmSize.
		if(currWidth > maxWidth){
			currSize--;
			show();
		}else{
			confirmSize = currSize;
			setTextSize(confirmSize);
			setText(mText);
		}
	}
	
	/**
	 * 计算每个字符的宽度累加
	 * @param paint
	 * @param str
	 * @return
	 */
	private int getTextWidth(Paint paint, String str){
		int mStrLen = 0;
		if((str != null) && str.length() > 0){
			final int iRet = str.length();
			float[] widths = new float[iRet];
			paint.getTextWidths(str, widths);
			for(int j = 0; j < iRet; j++){
				// Each glyph width is rounded up before summing, and the total then goes through
				// DensityUtil.dp2px.
				mStrLen += (int)Math.ceil(widths[j]);
			}
		}
		return DensityUtil.dp2px(context, mStrLen);
	}
	
	public int getTextHeight(float textSize){
		Paint p = new Paint();
		p.setTextSize(textSize);
		Paint.FontMetrics fm = p.getFontMetrics();
		// The height is descent minus ascent for a new Paint at that size, rounded up and passed
		// through DensityUtil.dp2px.
		return DensityUtil.dp2px(context, (int)Math.ceil((fm.descent - fm.ascent)));
	}

	public float getFontSize(){
		return confirmSize;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if(mMode == ASSET_MODE){
			// The metrics are read on the first draw in this mode and reused afterwards.
			if(fontMetricsInt == null){
				fontMetricsInt = new Paint.FontMetricsInt();
				getPaint().getFontMetricsInt(fontMetricsInt);
			}
			// top is at or above ascent, so this offset is zero or negative and moves the text up.
			canvas.translate(0, fontMetricsInt.top - fontMetricsInt.ascent);
		}
		super.onDraw(canvas);
	}
	
}
