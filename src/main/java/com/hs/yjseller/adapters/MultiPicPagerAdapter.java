/*
 * Shows one product image per pager page and can lay a price label and a QR code over each page.
 * Call setProduct before pages are built: it sets the hasPrice and hasQRCode flags, stores the
 * product and builds the QR bitmap once, and every page then reads that shared state. positionMap
 * holds a price-label position for each page index and is filled the first time that page is
 * built. The map can be passed in through setProduct and read back through getPricetPosition, so
 * the positions last beyond this adapter. Page views are removed in destroyItem, and up to three
 * of them are kept for reuse by instantiateItem.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomPagerAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.share_sdk.qrcode.IQRCodeWriter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MultiPicPagerAdapter extends CustomPagerAdapter<String> {
	/**
	 * Limit on the number of removed page views kept for reuse; once three are held, destroyItem
	 * drops any further removed view.
	 */
	private final int MAX_CACHE_SIZE = 3;
	private MarketProduct product = null;
	private boolean hasQRCode = false;
	private boolean hasPrice = false;
	/**
	 * Maps a page index to {topMargin, leftMargin} for the price label; an entry is made the first
	 * time a page is built and reused after that.
	 */
	private HashMap<Integer, int[]> positionMap;
	/**
	 * Built once in setProduct when hasQRCode is set, then shared by every page; stays null if
	 * encoding fails.
	 */
	private Bitmap bitmapQRCode = null;
	int _xDelta = 0;
	int _yDelta = 0;

	public MultiPicPagerAdapter(Context context) {
		super(context);
	}

	/**
	 * The QR code is 140 dp square, converted to pixels through Util.dpToPx; the bitmap is only
	 * built when hasQRCode is true.
	 */
	public void setProduct(MarketProduct product, boolean hasQRCode, boolean hasPrice, HashMap<Integer, int[]> positionMap) {
		this.product = product;
		this.hasQRCode = hasQRCode;
		this.hasPrice = hasPrice;
		this.positionMap = positionMap;
		if (hasQRCode) {
			bitmapQRCode = encode(Util.dpToPx(context.getResources(), 140.0F), Util.dpToPx(context.getResources(), 140.0F));
		}
	}

	public void setData(ArrayList<String> dataList) {
		this.dataList = dataList;
	}

	/**
	 * Returns the stored position for this index, or draws a random one and stores it, so a page
	 * that is rebuilt keeps its label in the same place; the map is created here if none was
	 * given.
	 */
	public int[] getPriceLayoutPositionByIndex(ViewHolder holder, int index) {
		if (positionMap == null) {
			positionMap = new HashMap<>();
		}
		if (positionMap.get(index) == null) {
			int[] marginerTop = getRandom(holder);
			positionMap.put(index, marginerTop);
		}
		return positionMap.get(index);
	}

	/**
	 * The price text is set before measuring so that the measured size matches the real label; an
	 * UNSPECIFIED spec gives the label's natural size. The width adds two base_dimen as margin.
	 * The top offset is drawn from [0, screenWidth − height) and the left from [0, screenWidth −
	 * width); for example, with a 1080 px screen and a 220 px wide label, left falls in 0..859.
	 */
	private int[] getRandom(ViewHolder holder) {
		if (product != null) {
			holder.priceTxt.setText(getPrice(product));
		}

		holder.priceLayout.measure(
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		holder.priceLayout.layout(0, 0, holder.priceLayout.getMeasuredWidth(), holder.priceLayout.getMeasuredHeight());
		int width = holder.priceLayout.getMeasuredWidth() + (int) (2 * context.getResources().getDimension(R.dimen.base_dimen));
		int height = holder.priceLayout.getMeasuredHeight();
		int[] marginTop = new int[2];
		Random rand = new Random();
		marginTop[0] = rand.nextInt(Util.getScreenWidth((Activity) context) - height);
		marginTop[1] =  rand.nextInt(Util.getScreenWidth((Activity) context) - width);
		return marginTop;
	}

	/**
	 * When salePrice is above 0 the lower of the two prices is shown, so a sale price of 12.5
	 * against an SKU minimum of 9.9 shows 9.9; otherwise the SKU minimum is used. The text is
	 * formatted by MathUtil.with2DECStr.
	 */
	private String getPrice(MarketProduct product) {
		float salePrice = product.getSalePriceFloat();
		float price = product.getMinGoodsSkuSalePriceFloat();
		return salePrice > 0 ? MathUtil.with2DECStr(Math.min(price, salePrice) + "") : MathUtil.with2DECStr(price + "");
	}

	public HashMap<Integer, int[]> getPricetPosition() {
		return positionMap;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View v = (View) object;
		container.removeView(v);
		// Views past the cache limit are only removed from the container and are not kept.
		if(mCachedItemViews.size() < MAX_CACHE_SIZE){
			mCachedItemViews.add(v);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// A cached view comes with its ViewHolder already in its tag; null means a new page must
		// be inflated.
		ViewGroup viewGroup = (ViewGroup) getCachedView();
		final ViewHolder holder;
		if (viewGroup == null) {
			holder = new ViewHolder();
			viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.gallery_layout, null);
			viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			holder.rootReLay = (RelativeLayout) viewGroup.findViewById(R.id.rootReLayxslx);
			//设置图片宽搞
			holder.imageView = (ImageView)viewGroup.findViewById(R.id.ivimage);
			// The image height is set to the screen width, which makes the image area about square
			// on a full-width pager.
			holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Util.getScreenWidth((Activity) context)));
			//立即购买布局
			holder.priceLayout = (LinearLayout) viewGroup.findViewById(R.id.priceLayout);
			holder.priceTxt = (TextView) viewGroup.findViewById(R.id.priceTxt);
			//二维码布局
			holder.qrcodeLayout = (RelativeLayout) viewGroup.findViewById(R.id.qrcodeLayout);
			holder.qrImageView = (ImageView) viewGroup.findViewById(R.id.qrImageView);
			holder.goodsNametxt = (TextView)viewGroup.findViewById(R.id.goodsNametxt);
			viewGroup.setTag(holder);
		} else {
			holder = (ViewHolder) viewGroup.getTag();
		}

		// The position has to be resolved before setPrice, and the holder is passed so that a new
		// position can be measured against this page's own label.
		final int[] marginer = getPriceLayoutPositionByIndex(holder, position);
		ImageLoaderUtil.display(context, getItem(position), holder.imageView);
		setDismiss(holder);
		setPrice(holder, marginer);
		setQRCode(holder);

		container.addView(viewGroup);
		return viewGroup;
	}

	private void setDismiss(ViewHolder holder){
		holder.rootReLay.setOnClickListener(new DismissClickListener(this));
	}

	/**
	 * 设置商品价格
	 */
	private void setPrice(ViewHolder holder, int[] marginTop) {
		if (hasPrice) {
			holder.priceLayout.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.priceLayout.getLayoutParams();
			layoutParams.topMargin = marginTop[0];
			layoutParams.leftMargin = marginTop[1];
			holder.priceLayout.setLayoutParams(layoutParams);
			if (product != null) {
				holder.priceTxt.setText(getPrice(product));
			}
		} else {
			holder.priceLayout.setVisibility(View.GONE);
		}
		// The listener is attached even when the label is hidden; it gets the same array object
		// that is stored in positionMap for this page.
		holder.priceLayout.setOnTouchListener(new PriceTouchListener(this, holder, marginTop));
	}

	private void setQRCode(ViewHolder holder) {
		if (hasQRCode) {
			holder.qrcodeLayout.setVisibility(View.VISIBLE);
			// The product is read here without a null check, so hasQRCode needs a product to have
			// been set.
			holder.goodsNametxt.setText(product.getTitle());
			if (bitmapQRCode != null) {
				holder.qrImageView.setImageBitmap(bitmapQRCode);
			} else {
				// Clears any bitmap left on a reused view when no QR bitmap exists.
				holder.qrImageView.setImageBitmap(null);
			}
		} else {
			holder.qrcodeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills an ARGB bitmap by copying each BitMatrix cell as a black or a white pixel; a
	 * WriterException is printed and null is returned.
	 */
	private Bitmap encode(int width, int height) {
		String url = product.getBuy_url();
		Bitmap bitmap = null;
		IQRCodeWriter qrCodeWriter = new IQRCodeWriter();
		try {
			BitMatrix matrix = qrCodeWriter
					.encode(url, BarcodeFormat.QR_CODE, width,
							height);
			bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			int black = 0xFF000000;
			int white = 0xFFFFFFFF;
			for (int x = 0; x < width; x++) {
				for (int y = 0; y < height; y++) {
					if (matrix.get(x, y)) {
						bitmap.setPixel(x, y, black);
					} else {
						bitmap.setPixel(x, y, white);
					}
				}
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public class ViewHolder {
		public RelativeLayout rootReLay;
		public ImageView imageView = null;
		public LinearLayout priceLayout = null;
		public TextView priceTxt = null;
		public RelativeLayout qrcodeLayout = null;
		public ImageView qrImageView = null;
		public TextView goodsNametxt = null;
	}
}
