/*
 * Lets a signed-in user change their password. The screen reads the old and new passwords and
 * stops with an error dialog when either is empty. Otherwise it sends both, with the inherited
 * user's wid, through UserRestUsage.modifyPwd. The shared iJsonHttpResponseHandler receives the
 * reply: a successful parsed MSG shows a toast and closes the screen, and a rejected MSG or a
 * transport failure shows the server's text.
 */
package com.hs.yjseller.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ModifyPwdObject;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ResultParseUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import org.json.JSONObject;

public class ModifyPasswordActivty extends AccountBaseActivity{
	
	EditText modify_pwd_old_password = null;
	EditText modify_pwd_new_password = null;
	private Button btn_commit = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_password);
		initTitlebar();
		initView();
		
	}
	
	private void initTitlebar(){
		TextView main_title = (TextView) findViewById(R.id.main_title);
		main_title.setText(R.string.activty_title_reset_pwd);
		Button btn_left = (Button) findViewById(R.id.btn_left);
		btn_left.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * Binds the two password fields and routes the commit button to commit(); onCreate must call
	 * this before any click can reach commit().
	 */
	void initView(){
		modify_pwd_old_password = (EditText) findViewById(R.id.modify_pwd_old_password);
		modify_pwd_new_password = (EditText) findViewById(R.id.modify_pwd_new_password);
		btn_commit = (Button) findViewById(R.id.btn_commit);
		btn_commit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				commit();
			}
		});
	}
	
	/**
	 * The old password is checked before the new one, so only the first empty field is reported.
	 * The request carries the wid of the inherited user object, and the reply arrives
	 * asynchronously in iJsonHttpResponseHandler.
	 */
	final void commit(){
		String old_password = modify_pwd_old_password.getText().toString();
		String new_password = modify_pwd_new_password.getText().toString();
		if(Util.isEmpty(old_password)){
			D.showError(this, getResources().getString(R.string.error_password_empty));
			return;
		}
		if(Util.isEmpty(new_password)){
			D.showError(this, getResources().getString(R.string.error_pwd_empty));
			return;
		}
		ModifyPwdObject object = new ModifyPwdObject();
		object.setWid(user.wid);
		object.setOld_password(old_password);
		object.setNew_password(new_password);
		UserRestUsage.modifyPwd(this, object, iJsonHttpResponseHandler);
	}
	
	/**
	 * Created when the activity is constructed, so it already exists by the time commit() passes
	 * it to modifyPwd.
	 */
	private IJsonHttpResponseHandler iJsonHttpResponseHandler = new IJsonHttpResponseHandler(){
		@Override
		public void ok(String url, JSONObject result, boolean isJson) {
			super.ok(url, result, isJson);
			MSG msg = ResultParseUtil.toMsg(result);
			// When ResultParseUtil cannot turn the result into a MSG, nothing is shown and the
			// screen stays open.
			if(msg != null){
				if(msg.getIsSuccess()){
					ToastUtil.showRight(getBaseContext(), R.string.success_modify_pwd);
					finish();
				}else{
					ToastUtil.showForServer(ModifyPasswordActivty.this, msg.getMsg());
				}
			}
		}

		@Override
		public void fail(String url, String message, boolean isJson) {
			super.fail(url, message, isJson);
			ToastUtil.showForServer(ModifyPasswordActivty.this, message);
		}
		
	};
	
	/**
	 * Dialog button handler that logs out through UserManager and then closes this screen.
	 */
	DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			UserManager.getInstance(getBaseContext()).logout();
			finish();
		}
	};

}
