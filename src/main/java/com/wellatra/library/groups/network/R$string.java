/*
 * Exposes the integer resource identifier used for the app name string.
 */
package com.wellatra.library.groups.network;

public final class R$string {
    public static final int app_name = 2131165443;

    public R$string() {
    }
}
