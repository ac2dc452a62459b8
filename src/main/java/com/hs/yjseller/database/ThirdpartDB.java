package com.hs.yjseller.database;

/**
 * 第三方信息存储类
 */
public class ThirdpartDB extends BaseSimpleDB {

}
