package com.wellatra.library.groups.network.net.bean.model;

/**
 * Client platform of a library request.
 */
public enum Application {
    ANDROID
}
