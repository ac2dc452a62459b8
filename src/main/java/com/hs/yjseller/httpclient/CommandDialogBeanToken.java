/*
 * Captures CommandDialogBean as a Gson TypeToken for deserializing one JSON object.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.net.bean.model.Dialog.CommandDialogBean;

final class CommandDialogBeanToken extends TypeToken<CommandDialogBean> {
}
