/*
 * Holds, in one shared instance, the text to encode plus a title, subtitle and icon, and turns the
 * text into a black-and-white QR bitmap with ZXing. A caller sets the fields through chainable
 * setters and calls startEncode to launch a screen for the action. CreatedQRCodeActivity reads the
 * same values back through getInstance. scan starts a ZXing scan from the stored context.
 */
package com.hs.yjseller.thirdpat.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.WriterException;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

public class QRCodeObject {
	private static final String CREATE_QRCODE_ACTION="com.hs.yjseller.action.CREATE_QRCODE";
	private static QRCodeObject object;
	private Context context;
	private Bitmap bitmap;
	private String title;
	private String subtitle;
	private String message;
	
	private QRCodeObject(Context context) {
		this.context=context;
	}
	
	public static QRCodeObject getInstance(Context context) {
		// Each call replaces the stored context with the given one. scan needs it to be an
		// Activity.
		if(object==null) {
			object=new QRCodeObject(context);
		}
		object.context=context;
		return object;
	}
	/**
	 * Returns null, after showing an error, when message is empty, and also when ZXing fails to
	 * encode. Each module of the matrix is copied pixel by pixel, so a 200 by 200 request makes
	 * 40,000 setPixel calls.
	 */
	public Bitmap encode(int width,int height) {
		Bitmap bitmap=null;
		if(Util.isEmpty(message)) {
			D.showError(context, "无效的链接！！");
		} else {
			com.google.zxing.qrcode.QRCodeWriter writer=new com.google.zxing.qrcode.QRCodeWriter();
			try {
				com.google.zxing.common.BitMatrix bitMatrix=writer.encode(message, com.google.zxing.BarcodeFormat.QR_CODE,width, height);
				bitmap=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				for(int i=0;i<width;i++) {
					for(int j=0;j<height;j++) {
						int color = bitMatrix.get(i, j)?Color.BLACK:Color.WHITE;
						bitmap.setPixel(i,j, color);
					}
				}
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}
		
		return bitmap;
	}
	
	
	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getMessage() {
		return message;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void scan() {
		com.google.zxing.integration.android.IntentIntegrator integrator=new com.google.zxing.integration.android.IntentIntegrator((Activity)context);
		integrator.initiateScan();
	}
	
	/**
	 * Setters return the shared instance, so a chain such as setMessage then setTitle then
	 * startEncode builds one request.
	 */
	public QRCodeObject setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		return object;
	}
	
	public QRCodeObject setMessage(String message) {
		this.message = message;
		return object;
	}
	
	public QRCodeObject setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		return object;
	}
	
	public QRCodeObject setTitle(String title) {
		this.title = title;
		return object;
	}
	
	public void startEncode() {
		// The intent names only the custom action, so Android picks whichever activity declares
		// it.
		Intent intent=new Intent();
		intent.setAction(CREATE_QRCODE_ACTION);
		context.startActivity(intent);
	}
}
