/*
 * Shows a generated QR code with a title, subtitle and small icon, all read from the shared
 * QRCodeObject, and can save the displayed layout as an image. The subclass CreatedQRCodeActivity_
 * binds the view fields and calls AfterViews once the layout is set, so this class never assigns
 * its own views. save and close are reached through click listeners attached to the top bar's
 * right and left views.
 */
package com.hs.yjseller.thirdpat.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

public class CreatedQRCodeActivity extends BaseActivity{
	LinearLayout create_qrcode_linearlayout;
	TextView create_qrcode_subtitle;
	ImageView create_qrcode_smallicon;
	ImageView imageView;
	TextView create_qrcode_title;
	
	/**
	 * Sizes come from the screen width. On a 1080-pixel-wide screen the code is 864 by 864 and the
	 * icon 108 by 108, and the doubles are truncated to ints when passed on.
	 */
	void AfterViews() {
		showTopLeftArrow();
		topLeft.setText(getString(R.string.close));
		topTitle.setText(getString(R.string.create_qrcode));
		topRight.setText(getString(R.string.save));
		int screenWidth = Util.getScreenWidth(CreatedQRCodeActivity.this);
		double qrcode_width = screenWidth*0.8;
		double qrcode_height = screenWidth*0.8;
		double small_icon_width = screenWidth*0.1;
		double small_icon_height = screenWidth*0.1;
		L.d("【qrcode_width 度】"+qrcode_width);
		L.d("【qrcode_height 度】"+qrcode_height);
		L.d("【small_icon_width 度】"+small_icon_width);
		L.d("【small_icon_height 度】"+small_icon_height);		
		// encode returns null when no message is set, and in that case the image view keeps its
		// layout default.
		Bitmap bitmap = QRCodeObject.getInstance(CreatedQRCodeActivity.this).encode((int)qrcode_width, (int)qrcode_height);
		if(bitmap != null){
			imageView.setImageBitmap(bitmap);
		}
		String title = QRCodeObject.getInstance(CreatedQRCodeActivity.this).getTitle();
		if(!Util.isEmpty(title)){
			create_qrcode_title.setText(title);
		}
		String subtitle = QRCodeObject.getInstance(CreatedQRCodeActivity.this).getSubtitle();
		if(!Util.isEmpty(subtitle)){
			create_qrcode_subtitle.setText(subtitle);
		}
		Bitmap smallbitmap = QRCodeObject.getInstance(CreatedQRCodeActivity.this).getBitmap();
		// When no icon is set on QRCodeObject, the bundled drawable is used instead.
		if(smallbitmap ==null){
			smallbitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.yjs);
		}
		// the icon is written to storage first and read back as a thumbnail
		String smallbitmapPath = FileHelper.saveBitmapToFileSystem(smallbitmap);
		smallbitmap = FileHelper.extractThumbNail(smallbitmapPath, (int)small_icon_width, (int)small_icon_height, true);
		create_qrcode_smallicon.setImageBitmap(smallbitmap);
	}
	
	void save()
	{ 
		L.d("void save()");
		L.d("click2222222222222");
		// The drawing cache must be on for getDrawingCache to render the title, code and icon
		// layout into a bitmap. It is turned off again at the end of the method.
		create_qrcode_linearlayout.setDrawingCacheEnabled(true);
		L.d("click3333333333333333");
		Bitmap bitmap = create_qrcode_linearlayout.getDrawingCache();  
		L.d("click4444444444");
		L.d("click555555555555555");
		if(bitmap!=null){  
			L.d("click666666666666");
			String FilePath = FileHelper.saveBitmapToFileSystem(bitmap);
			L.d("click788888888888");
			// Asks for a media scan of the saved file so it shows up in the
			// gallery.
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+FilePath)));   
			L.d("click99999999999");
			ToastUtil.show(this,getResources().getString(R.string.save_in,FilePath));
		}else {
			L.d("click0000000000000");
		}
		create_qrcode_linearlayout.setDrawingCacheEnabled(false); 
	}   
	void close() {
		finish();
	}
}
