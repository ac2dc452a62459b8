/*
 * Declares an empty package-private class with no members.
 */
package com.hs.yjseller.share_sdk.qrcode.camera;

class EmptyCameraMarker{
}
