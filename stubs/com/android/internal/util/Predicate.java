// Stand-in for the platform interface that Fresco 0.11 calls: Android dropped it from the SDK, and the
// android-all that Robolectric runs (API 35) has no copy.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
