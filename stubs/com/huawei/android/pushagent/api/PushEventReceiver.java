// Stand-in for the Huawei Push SDK 2.x "pushagent" (not served on Maven Central): only the members this app calls.
package com.huawei.android.pushagent.api;

import com.huawei.android.pushagent.PushReceiver;

public abstract class PushEventReceiver extends PushReceiver {
}
