/*
 * Gson type token for GlobalPageSegue, used by PageWebCallback. Subclassing keeps the generic type
 * at runtime.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class PageSegueToken extends TypeToken<GlobalPageSegue> {
    final PageWebCallback owner;
    PageSegueToken(PageWebCallback owner) {
        this.owner = owner;
    }
}
