/*
 * File and string helpers for the module. The unzip helper walks each entry of an archive, checks
 * through resolveEntry that its path stays inside the target folder, and then writes it out. Other
 * helpers create directories, write small files, delete folders recursively, read a file from the
 * data folder or else from the assets, and read the app's version name.
 */
package com.wellatra.library.groups.pegasus.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PegasusUtil {

    /**
     * Read once when the class loads. A later change in storage state does not update it.
     */
    public  static String SDCard = Environment
            .getExternalStorageDirectory().getAbsolutePath();

    /**
     * Turns null into "" and returns any other value unchanged.
     */
    public static String isEmptyString(String val) {
        return val == null || val.equals("") ? "" : val;
    }

    public static boolean isEmpty(String val){
        if (val == null || val.equals("")) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * 是否为null
     */
    public static boolean isEmpty(Object obj){
        if (null == obj){
            return true;
        }else{
            // An object whose toString is "" also counts as empty. A value whose static type is
            // String uses the String overload instead.
            return isEmpty(obj.toString());
        }
    }
    
    /**
     * The result of mkdirs is ignored, so the returned File may still not exist if creation
     * failed.
     */
    public static File getDirectory(String apkCacheDir) {
        File f = new File(apkCacheDir);
        if(!f.exists()) {
            f.mkdirs() ;
        }
        return f;
    }

    /**
     * Replaces the file's contents. The result is 1 only when the file was recreated and written.
     * Any exception gives 0, and in that case the file may be left empty.
     */
    public static  int writeFile(String path, String str) {
        int flag = 0 ;
        File f = null ;
        try {
            f = new File(path);
            if(f.exists()){
                f.delete();
            }
            if(f.createNewFile()){
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    fos.write(str.getBytes());
                } finally {
                    fos.close();
                }
                flag = 1 ;
            }

        } catch (Exception e) {
            flag = 0 ;
        }
        return flag ;
    }

    /**
     * Unzip the file.
     * @return int 0 failed,1 success
     */
    public static int unzip(String decompressionDir, File decompressionFile){

        int flag = 0 ;
        ZipInputStream zis = null ;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(decompressionFile)));
            ZipEntry ze ;
            while((ze = zis.getNextEntry()) != null){
                decompression(ze,decompressionDir,zis);
            }
            // Reached only after every entry succeeded. On an exception, files already extracted
            // stay on disk and 0 is returned.
            flag = 1 ;

        } catch (Exception e2) {

            flag = 0 ;
            e2.printStackTrace();
        }finally{
            if(zis != null){
                try {
                    zis.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }

        }
        return flag ;
    }
    private static void decompression(ZipEntry ze, String decompressionDir , ZipInputStream zis) throws IOException{

        // read on a ZipInputStream returns -1 at the end of the current entry, so this loop copies
        // only one entry. FileOutputStream truncates any existing file.
        if(!ze.isDirectory()){
            File file = resolveEntry(decompressionDir, ze.getName());
            File parent = file.getParentFile();
            if(parent != null && !parent.exists()){
                parent.mkdirs();
            }
            if(!file.exists()){
                file.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file),2048);
            try {
                int next = 0 ;
                while((next = zis.read())!=-1){
                    bos.write(next);
                }
            } finally {
                bos.close();
            }

        }else{
            // Directory entry names end with "/", which is cut off before the path is checked.
            File file = resolveEntry(decompressionDir, ze.getName().substring(0, ze.getName().length() - 1));
            file.mkdirs() ;

        }
    }

    private static File resolveEntry(String decompressionDir, String entryName) throws IOException {
        // decompressionDir is joined directly to the entry name, so it must end with a separator.
        // The download manager's paths end with "/".
        File file = new File(decompressionDir + entryName);
        // Canonical paths resolve ".." and links. For example, with base "/x/p/" the entry "../e"
        // becomes "/x/e", which fails the check below, so unzip returns 0.
        String base = new File(isEmpty(decompressionDir) ? "." : decompressionDir).getCanonicalPath();
        String target = file.getCanonicalPath();
        // The added separator stops a sibling such as "/x/p2" from matching the base "/x/p".
        String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.equals(base) && !target.startsWith(basePrefix)) {
            throw new IOException("Zip entry outside of target directory: " + entryName);
        }
        return file;
    }

    /**
     * 删除文件夹以及目录下的文件
     * @param   filePath 被删除目录的文件路径
     * @return  目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        // Deletion stops at the first child that fails and returns false. It also returns false
        // when listFiles gives null.
        boolean flag = false;
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        //遍历删除文件夹下的所有文件(包括子目录)
        if(null != files){
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    //删除子文件
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) break;
                } else {
                    //删除子目录
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) break;
                }
            }
            if (!flag) return false;

            //删除当前目录
            if (dirFile.delete()) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /** 删除单个文件
     * @param   filePath    被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        boolean flag=false;
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * 优先读取数据目录下的文件，不存在时读取assets里的同名文件
     */
    public static InputStream getInputStream(Context ct, String folder, String fileName) throws IOException {
        InputStream is;
        // folder and fileName are concatenated, so folder needs its separators. The asset fallback
        // uses fileName alone, without folder.
        File file = new File(getDataPath(ct) + folder + fileName);
        if (file.exists()) {
            is = new FileInputStream(file);
        } else {
            is = ct.getAssets().open(fileName);
        }
        return is;
    }

    public static String getDataPath(Context ct) {
        String path;
        // External storage is used when it is mounted. Otherwise the app's internal data path is
        // used.
        if (checkSDCard()) {
            path = SDCard + "/Android/data/" + ct.getPackageName() + "/";
        } else {
            path = "/data/data/" + ct.getPackageName() + "/";
        }

        return path;
    }

    public static boolean checkSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * @Description:InputStream转换Byte[]
     */
    public static byte[] inputStreamToBytes(InputStream inputStream) {
        // An IOException is logged and the bytes read so far are returned. The stream is not
        // closed here.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outStream.toByteArray();
    }


    public static String getVersionName(Context context){

        // Stays "" when context is null or the package is not found.
        String version = "";
        PackageManager pm;
        if(context!=null){
            pm = context.getPackageManager();
            PackageInfo pi;
            try {
                pi = pm.getPackageInfo(context.getPackageName(), 0);
                version = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

        return version;
    }
}
