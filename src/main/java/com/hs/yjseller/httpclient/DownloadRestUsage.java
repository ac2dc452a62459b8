/*
 * Declares an empty subclass of BaseRestUsage that adds nothing to what it inherits.
 */
package com.hs.yjseller.httpclient;

public class DownloadRestUsage extends BaseRestUsage{
}
