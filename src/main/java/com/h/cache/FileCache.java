/*
 * Stores byte payloads as timestamp-named files in an app-private directory and later drains them
 * through a visitor. saveData writes a file and then trims the oldest files down to ten. consume
 * hands each "um" file to the visitor and deletes it once the visitor accepts it or throws.
 */
package com.h.cache;

import android.content.Context;

import base.io.FileUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Locale;

/**
 * 缓存到手机内部存储中的数据存储器。
 * 
 */
public class FileCache {
	private final int maxCount = 10;

	private FilenameFilter filter = new CacheFileFilter(this);

	private File dir;

	/**
	 * 在应用内部存储目录下使用 relativePath 作为缓存目录
	 * 
	 */
	public FileCache(Context ctx, String relativePath) {
		File rootDir = ctx.getFilesDir();
		dir = new File(rootDir, relativePath);

		if (!(dir.exists() && dir.isDirectory()))
			dir.mkdir();// 创建缓存目录
	}

	/**
	 * 默认缓存目录为 .um
	 * 
	 */
	public FileCache(Context ctx) {
		this(ctx, ".um");
	}

	public boolean hasFiles() {
		File[] files = dir.listFiles();
		return files != null && files.length > 0;
	}

	/**
	 * 逐个交给访问者处理缓存文件，处理成功或出错的文件会被删除
	 * @param visitor 访问者
	 */
	public void consume(CacheFileVisitor visitor) {
		File[] files = dir.listFiles(filter);

		// With no matching files, begin and finish are never called.
		if (files == null || files.length <= 0)
			return;

		visitor.begin(dir);
		for (File file : files) {
			try {
				// A false result keeps the file for a later consume.
				if (visitor.visit(file)) {
					file.delete();
				}
			} catch (Throwable e) {
				file.delete();// bad env file!
			}
		}
		visitor.finish(dir);
	}
	
	/**
	 * 保存一份数据到缓存文件，缓存文件最多保留10个
	 * @param eventData 要保存的数据
	 */
	public void saveData(byte[] eventData) {
		if ((eventData == null) || (eventData.length == 0))
			return;

		String fname = String.format(Locale.US, "um_cache_%d.env",
				System.currentTimeMillis());
		File datafile = new File(dir, fname);
		
		try {
			FileUtil.writeBytes(datafile, eventData);
		} catch (Exception e) {
		}

		// 监测缓存文件个数是否超过最大数
		File[] files = dir.listFiles(filter);
		if (files == null || files.length < maxCount)
			return;

		// Names differ only in the millisecond stamp, so sorting puts the oldest first; 12 files
		// give deltaCount 2, deleting two and leaving 10.
		Arrays.sort(files);
		for (int i = 0, deltaCount = files.length - maxCount; i < deltaCount; i++) {
			files[i].delete();
		}
	}
}
