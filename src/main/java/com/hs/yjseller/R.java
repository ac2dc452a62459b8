package com.hs.yjseller;

public final class R {}
