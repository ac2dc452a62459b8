package com.hs.yjseller.common;

/**
 * Intent extra keys shared by the screens that open a segue.
 */
public interface IConstants {
    String SEGUE = "segue";
    String SOURCE = "source";
}
