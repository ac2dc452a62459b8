/*
 * Gson type token for GlobalPageSegue, used by LoginResultCallback. Subclassing TypeToken keeps
 * the generic type at runtime.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class LoginResultSegueToken extends TypeToken<GlobalPageSegue> {
    final LoginResultCallback owner;
    LoginResultSegueToken(LoginResultCallback owner) {
        this.owner = owner;
    }
}
