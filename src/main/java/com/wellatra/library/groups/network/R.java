package com.wellatra.library.groups.network;

public final class R {
    public R() {
    }
}
