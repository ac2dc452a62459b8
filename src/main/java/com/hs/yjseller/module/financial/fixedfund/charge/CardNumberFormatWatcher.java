/*
 * Reformats the bank card number field into groups of four characters separated by spaces as the
 * user types. beforeTextChanged records the old length and space count. onTextChanged copies the
 * new text into the shared buffer and decides whether to reformat. afterTextChanged rebuilds the
 * spaced text, writes it back and moves the cursor. Every pass ends by asking the activity to
 * update the next button.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * 格式化银行卡号
 */
class CardNumberFormatWatcher implements TextWatcher {
    
    final EditCardActivity activity;

    int lastLength;// 前一次内容的长度
    int currentLength;// 当前内容的长度
    boolean isFormatting;// 是否正在格式化
    int cursorPos; // 光标的偏移位置
    int spaceCount;// 空格的个数（处理光标位置用）

    CardNumberFormatWatcher(EditCardActivity activity) {
        this.activity = activity;
        
        lastLength = 0;
        currentLength = 0;
        isFormatting = false;
        cursorPos = 0;
        spaceCount = 0;
        buffer = new StringBuffer();
    }
    
    private StringBuffer buffer;
    private char[] chars;
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastLength = s.length();

		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}

		// 比对当前所有空格的个数
		spaceCount = 0;
		for (int i = 0; i < s.length(); ++i) {
			if (s.charAt(i) == ' ') {
				++spaceCount;
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 比对当前输入框里的字符串长度
		currentLength = s.length();

		// 记录输入框中的内容
		buffer.append(s.toString());

		// 如果当前长度与之前长度不同，长度大于3，且当前未在格式化，则标记正在格式化输入框内容
		if (currentLength != lastLength && currentLength > 3 && !isFormatting) {
			// Reformatting needs a length change and more than 3 characters. When setText below
			// fires this again, isFormatting is still true, so it drops to false and the nested
			// pass leaves the text alone.
			isFormatting = true;
		} else {
			isFormatting = false;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 如果是正在格式化输入框的内容
		if (isFormatting) {
			// 获取当前光标所在的位置
			cursorPos = activity.bankCardEditTxt.getSelectionEnd();

			// 去除其中的空格
			for (int i = 0; i < buffer.length();) {
				if (buffer.charAt(i) == ' ') {
					buffer.deleteCharAt(i);
				} else {
					++i;
				}
			}
			// 每4位数字后面添加一个空格
			int spaceCountAfterFormatting = 0;
			for (int i = 0; i < buffer.length(); ++i) {
				// The indexes count the spaces already inserted, so every group holds four
				// characters: 123456789 becomes 1234 5678 9.
				if (i == 4 || i == 9 || i == 14 || i == 19 || i == 24 || i == 29) {
					buffer.insert(i, ' ');
					++spaceCountAfterFormatting;
				}
			}

			// 比对格式化前后的空格个数，如果新的较多，则光标位置需要往右偏移相应格数
			if (spaceCountAfterFormatting > spaceCount) {
				// Example: typing 5 after 1234 gives 1234 5, which has one more space than before,
				// so the cursor moves from 5 to 6.
				cursorPos += (spaceCountAfterFormatting - spaceCount);
			}

			chars = new char[buffer.length()];
			buffer.getChars(0, buffer.length(), chars, 0);
			String str = buffer.toString();

			if (cursorPos > str.length()) {
				cursorPos = str.length();
			} else if (cursorPos < 0) {
				cursorPos = 0;
			}
			activity.bankCardEditTxt.setText(str);
			Selection.setSelection(activity.bankCardEditTxt.getText(), cursorPos);
			isFormatting = false;
		}
		activity.switchNextBtnStatus(s);
	}
}
