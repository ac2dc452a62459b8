/*
 * Empty package-private class with no members.
 */
package com.hs.yjseller.thirdsdk;

class SingletonPlaceholder {
}
