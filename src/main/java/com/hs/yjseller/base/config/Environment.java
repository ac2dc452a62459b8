/*
 * String constants naming environments. The debug and development constants hold the same value,
 * so comparisons cannot tell those two apart.
 */
package com.hs.yjseller.base.config;

public class Environment {
	/**
	 * 正式环境
	 */
	public static final String ENVIRONMENT_RELEASE = "";
	/**
	 * 测试环境
	 */
	public static final String ENVIRONMENT_DEBUG = "dev";
	/**
	 * 预发环境
	 */
	public static final String ENVIRONMENT_PRE_RELEASE = "pl";
	/**
	 * 开发环境
	 */
	public static final String ENVIRONMENT_DEVELOPMENT = "dev";
	/**
	 * QA环境
	 */
	public static final String QA_DEVELOPMENT = "qa";
}
