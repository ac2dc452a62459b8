package com.h.cache;

import java.io.File;

/**
 * 缓存文件的访问者：FileCache.consume 先调 begin，再对每个缓存文件调 visit（返回 true 的文件会被删除），最后调 finish。
 */
public interface CacheFileVisitor {
	void begin(File dir);

	boolean visit(File file);

	void finish(File dir);
}
