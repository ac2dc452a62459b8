/*
 * Shows a verified name and a masked ID number taken from an IdCardInfo extra, and closes at once
 * when the extra is missing. startActivity supplies the extra; onCreate reads it and fills two
 * text views.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Model.account.IdCardInfo;

import java.util.Locale;

public class NameAuthedActivity extends BaseActivity {
	private static final String EXTRA_KEY_IDCARD_INFO = "idCardInfo";
	private IdCardInfo mInfo = null;
	
	private TextView activity_name_authed_name_result = null;
	private TextView activity_name_authed_id_result = null;
	
	public static void startActivity(Context context, IdCardInfo info) {
		Intent intent = new Intent(context, NameAuthedActivity.class);
		intent.putExtra(EXTRA_KEY_IDCARD_INFO, info);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_name_authed);
		mInfo = (IdCardInfo) getIntent().getSerializableExtra(EXTRA_KEY_IDCARD_INFO);
		// Finishes without binding views, so initView never reads a null mInfo.
		if (mInfo == null) {
			finish();
			return;
		}
		initTitlebar();
		initView();
	}
	private void initTitlebar() {
		TextView tv_common_title = (TextView) findViewById(R.id.tv_common_title);
		tv_common_title.setText(R.string.txt_name_auth);
	}
	private void initView() {
		activity_name_authed_name_result = (TextView) findViewById(R.id.activity_name_authed_name_result);
		activity_name_authed_id_result = (TextView) findViewById(R.id.activity_name_authed_id_result);
		
		activity_name_authed_name_result.setText(mInfo.getIdname());
		
		// 证件号只显示首尾各一位，中间用*遮盖
		String intDefaultMask = mInfo.getIdnum();
		// An ID of two characters or fewer leaves the ID text view unchanged.
		if (intDefaultMask.length()>2) {
			// One star per hidden character, e.g. "123456" gives four stars and displays "1****6".
			char[] chars = new char[intDefaultMask.length()-2];
			for (int i = 0; i < chars.length; i++) {
				chars[i] = '*';
			}
			String newCardNum = String.format(Locale.getDefault(), "%s%s%s", mInfo.getIdnum().substring(0, 1),
					new String(chars), mInfo.getIdnum().substring(mInfo.getIdnum().length()-1, mInfo.getIdnum().length()));
			
			activity_name_authed_id_result.setText(newCardNum);
		}
	}
}
