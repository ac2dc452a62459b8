/*
 * Static helpers for the app's file work: choosing a data directory on external or internal
 * storage, reading and overwriting text, byte-stream, serialized-object and bitmap files, deleting
 * files and directory trees, and extracting zip archives. Most methods catch their exceptions and
 * report failure through the return value (0, false or null) instead of throwing. Both unzip
 * variants check each target path with isInsideDirectory before writing, and the stream variant
 * hands each entry to decompression. Most streams are closed again in finally blocks through
 * closeQuietly.
 */
package com.hs.yjseller.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@SuppressLint("SdCardPath")
public class FileUtil {
	/**
	 * Resolved once when the class loads, so a later storage change is not reflected; getDataPath
	 * builds the external path from it.
	 */
	public static String SDCard = Environment.getExternalStorageDirectory().getAbsolutePath();

	/**
	 * Prefers the copy at getDataPath() + path + filename; when that file is absent it opens
	 * filename from the app assets, using filename alone without path. The caller owns the
	 * returned stream and must close it; if the asset is also missing, AssetManager.open throws
	 * IOException.
	 */
	public static InputStream getInputStream(Context context,String path,String filename) throws IOException {
		InputStream is = null;
		File file = new File(FileUtil.getDataPath() + path + filename);
		// 数据目录下存在则读取该文件，否则从assets中读取
		if (file.exists()) {
			is = new FileInputStream(file);
		} else {
			is = context.getAssets().open(filename);
		}
		return is;
	}

	public static String getDataPath() {

		// Both branches end in "/" so callers can append a relative name directly; the external
		// branch is taken when checkSDCard returns true.
		if (MemorySpaceCheckUtil.checkSDCard()) {
			return SDCard + "/Android/data/" + VKConstants.PACKAGE_NAME + "/";
		} else {
			return "/data/data/" + VKConstants.PACKAGE_NAME + "/";
		}
	}

	/**
	 * Creates every missing directory in the chain, but the mkdirs result is not checked, so the
	 * returned File may still not exist.
	 */
	public static File getDirectory(String path){
		File file = new File(path);
		if(!file.exists()){
			file.mkdirs();
		}
		return file;
	}
	/**
	 * 删除目录（文件夹）以及目录下的文件
	 * @param	sPath	被删除目录的文件路径
	 * @return	目录删除成功返回true，否则返回false
	 */
	public static boolean deleteDirectory(String sPath) {
		//如果sPath不以文件分隔符结尾，自动添加文件分隔符
		if (!sPath.endsWith(File.separator)) {
			sPath = sPath + File.separator;
		}
		File dirFile = new File(sPath);
		//如果dir对应的文件不存在，或者不是一个目录，则退出
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		boolean flag = true;
		//删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		// listFiles returns null on an I/O error or when access is denied; that counts as failure
		// and the directory is left in place.
		if(files!=null){
			// Recursion is depth-first, and the first file or subdirectory that fails stops the
			// loop, so entries already deleted stay deleted and the rest remain.
			for (int i = 0; i < files.length; i++) {
				//删除子文件
				if (files[i].isFile()) {
					flag = deleteFile(files[i].getAbsolutePath());
					if (!flag) break;
				} //删除子目录
				else {
					flag = deleteDirectory(files[i].getAbsolutePath());
					if (!flag) break;
				}
			}
		}else{
			return false;
		}

		if (!flag) return false;
		//删除当前目录
		if (dirFile.delete()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 建立文件夹
	 * @return 1->成功, 0->已存在, -1->失败
	 */
	public static int createFloder(String path){
		int state = -1;
		File dir = new File(path);
		if(!dir.exists()){
			if(dir.mkdirs()){
				state = 1;
			}else{
				state = -1;
			}
		}else{
			state = 0;
		}
		return state;
	}

	/**
	 * 删除单个文件
	 * @param	filePath	被删除文件的路径
	 * @return	单个文件删除成功返回true，否则返回false
	 */
	public static boolean deleteFile(String filePath) {
		boolean result = false;

		File file = new File(filePath);
		// Returns false for a directory or a missing path without deleting anything.
		if (file.isFile() && file.exists()) {
			result = file.delete();
		}
		return result;
	}

	/**
	 * Decodes the whole file as UTF-8 into memory, one character at a time; any failure, such as a
	 * missing file, returns null, while an empty file returns "".
	 */
	public static String readerFile(String fileFullName) {
		String content = null;
		StringBuffer sb = new StringBuffer();
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fileFullName);
			InputStreamReader isr = new InputStreamReader(fis, "utf-8");
			Reader in = new BufferedReader(isr);
			int i;

			while ((i = in.read()) > -1) {
				sb.append((char) i);

			}
			in.close();
		} catch (Exception e) {
			return content;

		} finally {
			closeQuietly(fis);
		}
		content = sb.toString();
		return content;
	}

	/**
	 * 覆盖写文件
	 */
	public static int writeFile(String fileFullName, String content) {
		// Returns 1 on success and 0 on any failure. The old file is deleted first, so a failed
		// create or write can leave no file at all; getBytes() encodes with the platform default
		// charset.
		int rtnValue = 0;
		try {

			File file = new File(fileFullName);
			if (file.exists()) {
				file.delete();
			}

			if (file.createNewFile()) {
				FileOutputStream fis = new FileOutputStream(file);
				try {
					fis.write(content.getBytes());
					fis.close();
				} finally {
					closeQuietly(fis);
				}
				rtnValue = 1;
			}

		} catch (Exception e) {

		}
		return rtnValue;
	}

	/**
	 * 覆盖写文件
	 */
	public static int writeFile(String fileFullName, InputStream stream) {
		// Returns 1 only when stream is non-null and fully copied; a null stream returns 0 and
		// leaves any existing file untouched.
		int rtnValue = 0;
		try {
			if (stream != null) {
				File file = new File(fileFullName);
				if (file.exists()) {
					file.delete();
				}
				if (file.createNewFile()) {
					FileOutputStream fis = new FileOutputStream(file);
					try {
						byte[] buffer = new byte[1024];
						int len;
						while ((len = stream.read(buffer)) != -1) {
							fis.write(buffer, 0, len);
							fis.flush();
						}
						fis.close();
						// The caller's stream is closed here, on failure too, and must not be reused.
						stream.close();
						rtnValue = 1;
					} finally {
						closeQuietly(fis);
						closeQuietly(stream);
					}
				}
			}
		} catch (Exception e) {

		}
		return rtnValue;
	}

	/**
	 * Copies in 1 KB chunks until end of stream, then closes both streams on success and on
	 * failure; returns 1 on success and 0 if a read or write throws IOException.
	 */
	public static int copyStream(InputStream streamSrc, OutputStream streamRet) {

		int result = 0;

		try {

			byte[] buf = new byte[1024];

			int length;

			while ((length = streamSrc.read(buf, 0, buf.length)) != -1) {

				streamRet.write(buf, 0, length);

			}
			result = 1;
		} catch (IOException e) {

		} finally {

			try {

				streamSrc.close();
				streamRet.close();

			} catch (IOException e) {
			}

		}
		return result;
	}

	/**
	 * Reads one object in the format writeObject produces; any error, including a missing file or
	 * an unknown class, yields null, the same result as a stored null.
	 */
	public static Object readerObject(String fileFullName) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fileFullName);
			ObjectInputStream ois = new ObjectInputStream(fis);
			Object obj = ois.readObject();
			ois.close();
			fis.close();
			return obj;
		} catch (Exception e) {
			return null;
		} finally {
			closeQuietly(fis);
		}
	}

	/**
	 * Uses Java serialization after deleting the old file; returns 1 on success and 0 on any
	 * exception, for example when obj is not Serializable.
	 */
	public static int writeObject(String fileFullName, Object obj) {
		int rtnValue = 0;
		try {

			File file = new File(fileFullName);
			if (file.exists()) {
				file.delete();
			}

			if (file.createNewFile()) {
				FileOutputStream fos = new FileOutputStream(file);
				try {
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					oos.writeObject(obj);
					oos.close();
					fos.close();
				} finally {
					closeQuietly(fos);
				}
				rtnValue = 1;
			}

		} catch (Exception e) {

		}
		return rtnValue;
	}

	/**
	 * Each entry is written to path + the second "/"-separated segment of its name, so "pkg/a.txt"
	 * with path "/x/" becomes "/x/a.txt", while "pkg/sub/b.txt" writes its bytes to the file
	 * "/x/sub". A name with no second segment, such as a "pkg/" directory entry, throws inside the
	 * per-entry try and is logged and skipped while the loop continues.
	 */
	public static void unzip(String path, File zipFile) {
		try {
			FileInputStream fis = new FileInputStream(zipFile);
			ZipInputStream zipis = new ZipInputStream(new BufferedInputStream(fis));
			ZipEntry zipEntry = null;
			while ((zipEntry = zipis.getNextEntry()) != null) {
				try {
					byte[] data = new byte[4096];
					int count = -1;
					String splitArray[] = zipEntry.getName().split("/");
					File targetFile = new File(path + splitArray[1]);
					// path should end with a separator, because isInsideDirectory otherwise uses
					// its parent as the base.
					if (!isInsideDirectory(path, targetFile)) {
						throw new IOException("Zip entry outside target directory: " + zipEntry.getName());
					}
					File targetFileDir = new File(targetFile.getParent());
					if (!targetFileDir.exists()) {
						targetFileDir.mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(targetFile);
					try {
						BufferedOutputStream bufferOs = new BufferedOutputStream(fos, data.length);
						while ((count = zipis.read(data, 0, data.length)) != -1) {
							bufferOs.write(data, 0, count);
						}
						bufferOs.flush();
						bufferOs.close();
					} finally {
						closeQuietly(fos);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			zipis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 解压缩zip文件
	 * @param fileDirPath 目标路径
	 * @param inputStream 目标zip文件流
	 */
	public static void unzip(String fileDirPath, InputStream inputStream) {

		// mkdir creates one level only, so the parent of fileDirPath must already exist. Entry
		// names are appended to fileDirPath directly, so it should end with a separator.
		try {
			// 在指定目录下创建一个文件夹
			File zf = new File(fileDirPath);
			zf.mkdir();
			new File(fileDirPath + "resource" + "/").mkdir();

			ZipInputStream zis = null;
			zis = new ZipInputStream(new BufferedInputStream(inputStream, 2048));

			ZipEntry ze;
			// 一个ZipEntry代表压缩包里的一个条目，不管是文件夹还是文件，都算做条目
			while ((ze = zis.getNextEntry()) != null) {
				// An exception from any entry leaves this loop, so later entries are not extracted
				// and the error is only logged.
				decompression(ze, fileDirPath, zis);
			}

			zis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes one entry beneath path and keeps the entry's full relative name. It must run right
	 * after getNextEntry, because reads on zis return the current entry's bytes until -1 marks the
	 * end of that entry.
	 */
	private static void decompression(ZipEntry ze, String path, ZipInputStream zis) throws IOException {
		String entryName;
		// An entry counts as a file if it is not a directory; directory entries take the
		// directory branch.
		if (!ze.isDirectory()) {// 如果为文件，写入数据；否则创建文件夹
			entryName = path + ze.getName();
			// 得到文件全路径，例如：f:\jpeg.dll
			File file = new File(entryName);
			if (!isInsideDirectory(path, file)) {
				throw new IOException("Zip entry outside target directory: " + ze.getName());
			}
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}

			if (!file.exists()) {// 文件不存在，创建一个并写入数据
				file.createNewFile();
			}

			BufferedOutputStream zos = null;
			zos = new BufferedOutputStream(new FileOutputStream(file), 2048);

			try {
				int readVal;
				while ((readVal = zis.read()) != -1) {
					zos.write(readVal);
				}
				zos.close();
			} finally {
				closeQuietly(zos);
			}
		} else {
			// Directory names end in "/", which is stripped before mkdir, so "img/" under "/x/"
			// becomes "/x/img". mkdir makes one level only, but file entries create their own
			// missing parents.
			entryName = path + ze.getName().substring(0, ze.getName().length() - 1);
			File dir = new File(entryName);
			if (!isInsideDirectory(path, dir)) {
				throw new IOException("Zip entry outside target directory: " + ze.getName());
			}
			dir.mkdir();
		}
	}

	/**
	 * Compares canonical paths, so "..", "." and symbolic links are resolved first. With basePath
	 * "/x/" and entry "../y.txt" the target becomes "/y.txt", which lacks the prefix "/x/" and
	 * fails. The appended separator stops "/xy/a" from matching base "/x".
	 */
	private static boolean isInsideDirectory(String basePath, File target) throws IOException {
		File baseDir = new File(basePath);
		if (!basePath.endsWith("/") && !basePath.endsWith(File.separator)) {
			// A basePath without a trailing separator is treated as a file-name prefix, so its
			// parent becomes the base; "/x/pre_" is checked against "/x".
			baseDir = baseDir.getAbsoluteFile().getParentFile();
		}
		String base = baseDir.getCanonicalPath();
		String dest = target.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return dest.equals(base) || dest.startsWith(prefix);
	}

	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 does not change the encoding.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * 保存图片到文件
	 */
	public static boolean saveBitmap(String absoluteURL, Bitmap bitmap) {
		// A null path or bitmap returns false without touching the disk; otherwise the bitmap is
		// saved as PNG.
		boolean ret = false;
		if (absoluteURL != null && bitmap != null) {
			ret = saveBitmap(absoluteURL, bitmap, Bitmap.CompressFormat.PNG, 100);
		}
		return ret;
	}

	/**
	 * 保存图片到文件
	 */
	public static boolean saveBitmap(String absoluteURL, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
		// Replaces any existing file. A failed createNewFile is only logged, since
		// FileOutputStream creates the file itself when it can. Returns true once compress has run
		// and the stream has closed without an exception.
		boolean ret = false;
		try {
			File file = new File(absoluteURL);
			if (file.exists()) {
				file.delete();
			}

			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			FileOutputStream fos = new FileOutputStream(file);
			try {
				bitmap.compress(format, quality, fos);
				fos.flush();
				fos.close();
			} finally {
				closeQuietly(fos);
			}
			ret = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 获取文件的后缀名。若文件名为空、null，则返回值为空。
	 * @param fileName
	 * @return 文件的后缀名
	 */
	public static String getExtensionName(String fileName) {
		// Returns the text after the last dot, so "a.b.png" gives "png". With no dot, or with a
		// dot as the last character as in "a.", the input comes back unchanged, and null or "" are
		// returned as given.
		if ((fileName != null) && (fileName.length() > 0)) {
			int i = fileName.lastIndexOf('.');

			if ((i > -1) && (i < (fileName.length() - 1))) {
				return fileName.substring(i + 1);
			}
		}
		return fileName;
	}

	/**
	 * Skips null and ignores close errors, so it can follow an explicit close in a finally block.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
