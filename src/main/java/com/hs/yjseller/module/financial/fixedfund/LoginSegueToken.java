/*
 * Gson type token for GlobalPageSegue, used by LoginWebCallback. Subclassing keeps the generic
 * type at runtime.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class LoginSegueToken extends TypeToken<GlobalPageSegue> {
    final LoginWebCallback owner;
    LoginSegueToken(LoginWebCallback owner) {
        this.owner = owner;
    }
}
