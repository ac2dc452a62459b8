/*
 * Feeds a custom keyboard's presses into one EditText. A delete removes the last character when
 * there is one, any other key appends its value, and a null field ignores every press.
 */
package com.hs.yjseller.icenter.address;

import android.widget.EditText;

import com.hs.yjseller.view.CustomKeyBoardView.ClickKeyBoardListener;

class PersonalIdKeyboardListener implements ClickKeyBoardListener {

	private EditText editText;
	final EditAddressActivity activity;
	public PersonalIdKeyboardListener(EditAddressActivity activity,EditText editText){this.activity=activity;this.editText = editText;}
	
	@Override
	public void changeVaule(String value, boolean isdelete) {
		if(null != editText){
			if(isdelete){
				if(editText.length() > 0){
					editText.getText().delete(editText.length()-1, editText.length());
					return;
				}
			}else{
				editText.append(value);
				return;
			}
		}
	}
}
