/*
 * Chat input field that detects a typed "@" starting a mention and calls a listener. It also
 * inserts mention spans and emoji text at the cursor through SmileUtils. onTextChanged hands
 * single-character inserts to triggerAt, which checks the preceding character with isNumeric and
 * isEnglish. deleteChar removes either a whole bracketed token or one character before the cursor.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.hs.yjseller.utils.SmileUtils;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class ChatEditText extends EditText {

	private final String AT = "@";
	
	public ChatEditText(Context context) {
		super(context);
	}

	public ChatEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ChatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private ChatEditText$OnTxtListener onTxtListener;
	
	@Override
	protected void onTextChanged(CharSequence text, int start, int before,
			int after) {
		super.onTextChanged(text, start, before, after);
		// after is the count of characters newly inserted at start, so only single-character
		// inserts are checked; pastes and deletions are not.
		if(after == 1 && onTxtListener != null){
			triggerAt(start);
		}
	}
	
	// 新输入的字符为@且前一个字符不是数字或字母时回调
	private void triggerAt(int start){
		if(start >= 0 && start <= getText().length()){
			String char_pre = null;
			if(start - 1 >= 0)
				char_pre = getText().toString().substring(start - 1, start);
			
			// Clamped to the text length so the substring below cannot run past the end.
			int next_start = start + 1;
			if(next_start > getText().length())
				next_start = getText().length();
			
			String char_next = getText().toString().substring(start, next_start);
			// Example: typing "@" after "hi " or after a Chinese character calls onAt, while "a@"
			// or "7@" does not; an "@" at the very start also calls it, since char_pre stays null.
			if(AT.equals(char_next) && (TextUtils.isEmpty(char_pre) || !isNumeric(char_pre) && !isEnglish(char_pre))){
				if(onTxtListener != null)
					onTxtListener.onAt();
			}
		}
	}
	
	private boolean isNumeric(String str){  
		Pattern pattern = Pattern.compile("[0-9]*");  
		return pattern.matcher(str).matches();     
	}
	
	private boolean isEnglish(String str){
		// Matches ASCII letters only, so any non-Latin character counts as neither letter nor
		// digit.
		Pattern pattern = Pattern.compile("^[a-zA-Z]*");
		return pattern.matcher(str).matches();
	}
	
	public void addAtJson(Object json){
		Spannable spannable = SmileUtils.getAtObj(json);
		// getAtObj may return null, in which case nothing is inserted.
		if(spannable != null)
			getEditableText().insert(getSelectionStart(),spannable);
	}
	
	public void addAt(String name){
		getEditableText().insert(getSelectionStart(),SmileUtils.generateAtText(name));
	}
	
	public void addIcon(String fieldName) {
		try {
			// Looks up a public static field named fieldName on SmileUtils; its value must be a
			// String for the cast below.
			Class clazz = Class.forName("com.hs.yjseller.utils.SmileUtils");
			Field field = clazz.getField(fieldName);
			getEditableText().insert(getSelectionStart(),SmileUtils.getSmiledText(getContext(), (String) field.get(null)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void deleteChar(){
		if(!TextUtils.isEmpty(getText())){
			int curIndex = getSelectionStart();
			if(curIndex > 0){
				String preText = getText().toString().substring(0, curIndex);
				if(preText.length()>0){
					String end = preText.substring(preText.length()-1);
					int index = preText.lastIndexOf("[");
					// Example: with "hi[abc]" before the cursor, index is 2 and delete(2, 7)
					// leaves "hi"; with plain "hi" only the "i" is removed.
					if("]".equals(end) && index >= 0){
						int last = preText.length();
						getText().delete(index, last);
					}else{
						getText().delete(curIndex-1, curIndex);
					}
				}
			}
		}
	}
	
	public void setOnTxtListener(ChatEditText$OnTxtListener onTxtListener) {
		this.onTxtListener = onTxtListener;
	}
	
}
