/*
 * Extends BaseRestUsage with one private relative path constant for the bank-card account
 * endpoint, and with no methods of its own.
 */
package com.hs.yjseller.httpclient;

public class EaseRestUsage extends BaseRestUsage {

    private static final String BANKCARD_LIST_RELATIVE_URL = "/account/bankcard";
}
