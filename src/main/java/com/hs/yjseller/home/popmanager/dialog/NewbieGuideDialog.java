/*
 * Shows three new-feature guide images in turn. Tapping the first hides it and shows the second,
 * tapping the second shows the third, and tapping the third calls backNoAnim. Which image starts
 * visible is left to the layout.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.home.popmanager.base.BasePopDialog;
import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * 新手引导提醒图片
 */
public class NewbieGuideDialog extends BasePopDialog {
	private ImageView new_function_guide_1;
	private ImageView new_function_guide_2;
	private ImageView new_function_guide_3;
	private String url1 = "drawable://" + R.drawable.new_function_guide_1;
	private String url2 = "drawable://" + R.drawable.new_function_guide_2;
	private String url3 = "drawable://" + R.drawable.new_function_guide_3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_newbie_guide_dialog);
		new_function_guide_1 = (ImageView) findViewById(R.id.new_function_guide_1);
		ImageLoaderUtil.displayImage(this, url1, new_function_guide_1);
		new_function_guide_2 = (ImageView) findViewById(R.id.new_function_guide_2);
		ImageLoaderUtil.displayImage(this, url2, new_function_guide_2);
		new_function_guide_3 = (ImageView) findViewById(R.id.new_function_guide_3);
		ImageLoaderUtil.displayImage(this, url3, new_function_guide_3);
		new_function_guide_1.setOnClickListener(this);
		new_function_guide_2.setOnClickListener(this);
		new_function_guide_3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// super.onClick is not called here, unlike in FestivalDialog and IndexCouponDialog.
		switch (v.getId()) {
		case R.id.new_function_guide_1:
			new_function_guide_1.setVisibility(View.GONE);
			new_function_guide_2.setVisibility(View.VISIBLE);
			break;
		case R.id.new_function_guide_2:
			new_function_guide_2.setVisibility(View.GONE);
			new_function_guide_3.setVisibility(View.VISIBLE);
			break;
		case R.id.new_function_guide_3:
			// Tapping the last image ends the guide.
			backNoAnim();
			break;
		default:
			break;
		}
	}
}
