package com.hs.yjseller.httpclient;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Status and headers of a received response, carried to the main thread with its body.
 */
public class WrappedResponse {
	final int statusCode;
	final Map<String, List<String>> headers;

	public WrappedResponse(Response response) {
		statusCode = response.code();
		headers = response.headers().toMultimap();
	}
}
