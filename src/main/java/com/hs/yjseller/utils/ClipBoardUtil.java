/*
 * Puts text on the system clipboard as a plain-text clip with no label, replacing the previous
 * clip.
 */
package com.hs.yjseller.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Copies text to the system clipboard. */
public class ClipBoardUtil {

	public static void copy(String text, Context context) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}
}
