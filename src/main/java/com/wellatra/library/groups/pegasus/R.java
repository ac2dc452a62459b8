package com.wellatra.library.groups.pegasus;

public final class R {

    public static final class string {

        public static final int app_name = 2131165443;
    }
}
