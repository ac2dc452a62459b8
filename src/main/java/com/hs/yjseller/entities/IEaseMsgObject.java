/*
 * A deprecated type that holds three private strings and declares no methods.
 */
package com.hs.yjseller.entities;

@Deprecated
public class IEaseMsgObject{
	private String type;
	private String message;
	private String url;
}
