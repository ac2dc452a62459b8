package com.hs.yjseller.utils;

/** Short name for DialogUtil: D.show(...), D.dismissProgress(), D.ConfirmListener ... */
public class D extends DialogUtil {
}
