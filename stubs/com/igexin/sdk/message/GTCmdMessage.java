// Stand-in for the Getui push SDK (not served on Maven Central): only the members this app calls.
package com.igexin.sdk.message;

/** The result of a command sent to the push service. */
public class GTCmdMessage {
}
