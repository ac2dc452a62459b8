/*
 * Asks the V3 command service for a popup by Base64-encoding the command text and posting it
 * inside the V3 envelope; the reply is parsed into CommandDialogBean and the handler is set not to
 * call the super UI refresh.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;
import android.util.Base64;

import com.wellatra.library.net.bean.model.Dialog.CommandDialogBean;
import com.wellatra.library.net.bean.req.PopupCommand;

/**
 * 指令服务
 */
public class CommandRestUsage extends BaseV3RestUsage {
	private static final String URL_COMMAND = "commandService";

	/**
	 * 拉取弹窗
	 * @param context
	 * @param requestId
	 * @param tag
	 * @param commandContent
	 */
	public static void popupCommand(Context context, int requestId, String tag, String commandContent) {
		PopupCommand popupCommand = new PopupCommand();
		// getBytes uses the platform default charset, and a null commandContent throws here before
		// any request is made.
		byte[] data = commandContent.getBytes();
		String base64_Str;
		// NO_WRAP keeps the Base64 on one line with no line breaks; "abc" becomes "YWJj".
		base64_Str = new String(Base64.encode(data, Base64.NO_WRAP));
		popupCommand.setCommandContent(base64_Str);
		executeRequest(context, URL_COMMAND, popupCommand,
				new GsonSoaHttpResponseHandler<CommandDialogBean>(requestId, tag, CommandDialogBean.class, false).setIsCallSuperRefreshUI(false));
	}

}
