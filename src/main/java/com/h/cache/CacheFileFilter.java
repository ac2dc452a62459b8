/*
 * Accepts only file names beginning with "um", letting cache listings ignore any other files.
 */
package com.h.cache;

import java.io.File;
import java.io.FilenameFilter;

class CacheFileFilter implements FilenameFilter {
	final FileCache cache;

	CacheFileFilter(FileCache cache) {
		this.cache = cache;
	}

	@Override
	public boolean accept(File dir, String filename) {
		return filename.startsWith("um");
	}
}
