// Stand-in for Mob ShareSDK 2.x (not served on Maven Central): only the members this app calls.
package cn.sharesdk.framework.authorize;

/** Customises the sign-in page; this stand-in shows none, so there is nothing to change. */
public class AuthorizeAdapter {
    public void onCreate() {
    }

    public void hideShareSDKLogo() {
    }
}
