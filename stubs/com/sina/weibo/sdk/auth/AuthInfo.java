// Stand-in for the Sina Weibo SDK (not served on Maven Central): the app only declares fields of this type.
package com.sina.weibo.sdk.auth;

public class AuthInfo {
}
