/*
 * Renders a product share picture into an off-screen ARGB bitmap as soon as the object is built.
 * The constructor derives every size from the screen width, measures the title font, allocates a
 * canvas of the right height and draws into it. The picture is the product image scaled to a
 * square, optionally a price tag laid over it at a caller-given offset, and optionally a QR code
 * of the buy URL with the title and two fixed caption lines to its right. clientSize must run
 * before createBitmap and the draw steps, and getTitleFontMetrics must run before setTitle, which
 * is the order the constructor keeps.
 */
package com.hs.yjseller.goodstuff;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.share_sdk.qrcode.IQRCodeWriter;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;

public class GenMultiView {

	private int PADDING;
	private int SCREEN_WIDTH;
	private int ICON_WIDTH;
	private int QR_WIDTH;
	private int TEXT_WIDTH;
	Context context = null;
	Bitmap mBitmap = null;
	private Bitmap mLoadBitmap = null;
	private final String[] TITLE = new String[] { "长按识别二维码或扫一扫购买",
			"From 示例商城" };
	private Paint.FontMetrics mFontMetrics = null;
	private int mFontHeight = 0;
	/**
	 * Price tag offset inside the image square, read as {y, x}; it is ignored unless it has
	 * exactly two entries.
	 */
	private int mPosition[] = null;
	private boolean hasQrcode;
	private boolean hasPrice;
	private MarketProduct mMarketProduct;

	public GenMultiView(Context context, Bitmap bitmap,
			MarketProduct marketProduct, int[] position, boolean hasPrice,
			boolean hasQrcode) {
		this.context = context;
		this.mLoadBitmap = bitmap;
		this.mPosition = position;
		this.hasPrice = hasPrice;
		this.hasQrcode = hasQrcode;
		mMarketProduct = marketProduct;
		clientSize(context);
		getTitleFontMetrics();
		createBitmap();
		drawBitmap();
	}

	private void clientSize(Context context) {
		// The context must be an Activity, or this cast throws.
		SCREEN_WIDTH = Util.getScreenWidth((Activity) context);
		PADDING = 20;
		// Example with a 1080 px wide screen: ICON_WIDTH is 1040, QR_WIDTH is 324, and TEXT_WIDTH
		// is 1080 - (60 + 324) = 696, the width left beside the QR code.
		ICON_WIDTH = SCREEN_WIDTH - PADDING * 2;
		QR_WIDTH = (int) (SCREEN_WIDTH*0.3f);
		TEXT_WIDTH = SCREEN_WIDTH - (PADDING * 3 + QR_WIDTH);
	}

	private void createBitmap() {
		// With the QR row, the height is three paddings plus both blocks: for a 1080 px screen, 60
		// + 1040 + 324 = 1424. Without the QR row it is 40 + 1040 = 1080.
		if (hasQrcode) {
			mBitmap = Bitmap.createBitmap(SCREEN_WIDTH, PADDING * 3
					+ ICON_WIDTH + QR_WIDTH, Bitmap.Config.ARGB_8888);
		} else {
			mBitmap = Bitmap.createBitmap(SCREEN_WIDTH, PADDING * 2
					+ ICON_WIDTH, Bitmap.Config.ARGB_8888);
		}
	}

	private void drawBitmap() {
		Canvas canvas = new Canvas(mBitmap);
		// The canvas is filled white first, so areas left undrawn, such as the icon when no image
		// is loaded, stay white.
		canvas.drawColor(Color.WHITE);
		setIcon(canvas);
		if (hasPrice) {
			setPrice(canvas);
		}
		if (hasQrcode) {
			setQrcode(canvas);
		}
	}

	private void getTitleFontMetrics() {
		Paint p = new Paint();
		p.setTextSize(Util.sp2px(context, 16));
		mFontMetrics = p.getFontMetrics();
		// Height of one line of 16 sp text including leading; setTitle steps each baseline down by
		// this amount.
		mFontHeight = (int) (mFontMetrics.descent - mFontMetrics.ascent + mFontMetrics.leading);
	}

	private void setPrice(Canvas canvas) {
		int x = 0, y = 0;
		int canvasWidth = 0, canvasHeight = 0;
		canvas.save();
		Bitmap bitmap = makePriceView();
		canvasWidth = bitmap.getWidth();
		canvasHeight = bitmap.getHeight();
		int maxy = ICON_WIDTH - canvasHeight;
		int maxx = ICON_WIDTH - canvasWidth;
		if (bitmap == null || bitmap.isRecycled()) {
			canvas.restore();
			return;
		}
		Paint p = new Paint();
		if (mPosition != null && mPosition.length == 2) {
			// Clamps only from above, so the tag's far edge stays inside the image square. For a
			// 1040 square and a 200 x 80 tag, {1000, 100} becomes y 960 and x 100, drawn at (120,
			// 980).
			y = mPosition[0] > maxy ? maxy : mPosition[0];
			x = mPosition[1] > maxx ? maxx : mPosition[1];
		}
		canvas.drawBitmap(bitmap, PADDING + x, PADDING + y, p);
		canvas.restore();
	}

	private Bitmap makePriceView() {
		// The view is inflated with no parent, so layout params are set by hand before measuring.
		View view = LayoutInflater.from(context).inflate(R.layout.item_price,
				null);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(lp);
		TextView textView = (TextView) view.findViewById(R.id.item_price);
		// A group-buy price, when present, is shown in place of the normal sale price.
		if(mMarketProduct.getPintuan()!=null){
			textView.setText(mMarketProduct.getPintuan().getSale_price());
		}else{
			textView.setText(mMarketProduct.getSale_price());
		}
		// UNSPECIFIED specs let the view take its wrapped content size, and layout must follow
		// measure before the drawing cache holds a bitmap.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		return bitmap;
	}

	private void setTitle(Canvas canvas) {
		canvas.save();
		Paint p = new Paint();
		p.setColor(context.getResources().getColor(R.color.darkgray));
		p.setTextSize(Util.sp2px(context, 16));
		String title = mMarketProduct.getTitle();
		if (title == null) {
			title = "";
		}
		String[] titles = null;
		int space = 0;
		// A title that fits on one line gives three lines of text; otherwise the title is split
		// and four lines are drawn. space pushes the block down from the top of the QR row: with
		// QR_WIDTH 324 and a font height of 60, (324 - 180) / 4 = 36, so the first baseline sits
		// 96 px below the row top.
		if (p.measureText(title) <= TEXT_WIDTH) {
			space = (QR_WIDTH - mFontHeight * 3) / 4;
			canvas.drawText(title, PADDING * 2 + QR_WIDTH, PADDING * 2
					+ ICON_WIDTH + mFontHeight + space, p);
			p.setColor(context.getResources().getColor(R.color.gray));
			canvas.drawText(TITLE[0], PADDING * 2 + QR_WIDTH, PADDING * 2
					+ ICON_WIDTH + mFontHeight * 2 + space, p);
			canvas.drawText(TITLE[1], PADDING * 2 + QR_WIDTH, PADDING * 2
					+ ICON_WIDTH + mFontHeight * 3 + space, p);
		} else {
			// Only the first two pieces are drawn; any further text is dropped.
			titles = splitProductName(p, title);
			space = (QR_WIDTH - mFontHeight * 4) / 4;
			canvas.drawText(titles[0], PADDING * 2 + QR_WIDTH, PADDING * 2
					+ ICON_WIDTH + mFontHeight + space, p);
			canvas.drawText(titles[1], PADDING * 2 + QR_WIDTH, PADDING * 2
					+ ICON_WIDTH + mFontHeight * 2 + space, p);
			p.setColor(context.getResources().getColor(R.color.gray));
			canvas.drawText(TITLE[0], PADDING * 2 + QR_WIDTH, PADDING * 2
					+ ICON_WIDTH + mFontHeight * 3 + space, p);
			canvas.drawText(TITLE[1], PADDING * 2 + QR_WIDTH, PADDING * 2
					+ ICON_WIDTH + mFontHeight * 4 + space, p);
		}
		canvas.restore();
	}

	/**
	 * Greedy line breaking by per-character width. A newline ends a line and is dropped. When a
	 * character pushes the running width past TEXT_WIDTH, the line ends before that character, and
	 * --i makes it start the next line. With 48 px characters and TEXT_WIDTH 696, 14 fit (672) and
	 * the 15th (720) opens a new line. An empty string gives an empty array.
	 */
	private String[] splitProductName(Paint p, String txt) {
		ArrayList<String> names = new ArrayList<String>();
		int start = 0, w = 0;
		for (int i = 0; i < txt.length(); ++i) {
			char c = txt.charAt(i);
			float wc[] = new float[1];
			p.getTextWidths(String.valueOf(c), wc);
			if (c == '\n') {
				names.add(txt.substring(start, i));
				start = i + 1;
			} else {
				// Widths are rounded up per character, so a line may break slightly earlier than
				// the true text width would require.
				w += (int) Math.ceil(wc[0]);
				if (w > TEXT_WIDTH) {
					names.add(txt.substring(start, i));
					start = i;
					--i;
					w = 0;
				} else {
					// The last character flushes the remaining text, since no overflow or newline
					// follows to do it.
					if (i == txt.length() - 1) {
						names.add(txt.substring(start, txt.length()));
					}
				}
			}
		}
		return names.toArray(new String[] {});
	}

	/**
	 * 画二维码
	 * 
	 * @param canvas
	 */
	private void setQrcode(Canvas canvas) {
		canvas.save();
		Bitmap bitmap = encode(QR_WIDTH, QR_WIDTH);
		if (bitmap != null) {
			Paint p = new Paint();
			// The QR code sits at the left of the row under the image; if encoding failed, only
			// the text is drawn.
			canvas.drawBitmap(bitmap, PADDING, PADDING * 2 + ICON_WIDTH, p);
		}
		canvas.restore();
		// Title text is drawn only as part of the QR row.
		setTitle(canvas);
	}

	/**
	 * 生产二维码
	 * 
	 * @param width
	 * @param height
	 * @return
	 */
	private Bitmap encode(int width, int height) {
		Bitmap bitmap = null;
		String url = mMarketProduct.getBuy_url();
		IQRCodeWriter writer = new IQRCodeWriter();
		try {
			// Matrix cells map one to one onto bitmap pixels, black for set cells and white
			// otherwise; if encoding throws WriterException, the bitmap stays null.
			BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height);
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			for (int x = 0; x < width; x++) {
				for (int y = 0; y < height; y++) {
					bitmap.setPixel(x, y, (matrix.get(x, y) ? Color.BLACK
							: Color.WHITE));
				}
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private void setIcon(Canvas canvas) {
		canvas.save();
		if (mLoadBitmap == null || mLoadBitmap.isRecycled()) {
			canvas.restore();
			return;
		}
		Paint p = new Paint();
		// The image is stretched to a square without filtering, so its aspect ratio is not kept.
		Bitmap bitmap = Bitmap.createScaledBitmap(mLoadBitmap, ICON_WIDTH,
				ICON_WIDTH, false);
		// The caller's bitmap is recycled once a scaled copy replaces it, so the caller must not
		// draw it again after building this object.
		if (bitmap != mLoadBitmap) {
			mLoadBitmap.recycle();
		}
		canvas.drawBitmap(bitmap, PADDING, PADDING, p);
		canvas.restore();
	}

	/**
	 * Returns null in every path; the save runs on a new thread that is given this instance, so
	 * its outcome is not returned here.
	 */
	public String saveBitmap() {
		if (mBitmap == null || mBitmap.isRecycled()) {
			return null;
		}
		if (mBitmap == null) {
			ToastUtil.show(context, "保存到相册失败");
		}
		Thread saveThread = new Thread(new SaveMultiPictureRunnable(this));
		saveThread.start();
		return null;
	}

}
