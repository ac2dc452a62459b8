/*
 * Network state kinds reported through onNetworkChaged: Wi-Fi, mobile or error.
 */
package com.hs.yjseller.common;

public enum NetStatus {
    WIFI, MOBILE, ERROR;
}
