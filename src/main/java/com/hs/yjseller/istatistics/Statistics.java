package com.hs.yjseller.istatistics;

/**
 * Values of the statistics "type" field.
 */
public class Statistics {
    /** A recommended item opened from outside the current goods. */
    public static final String TYPE_OUT = "out";
}
