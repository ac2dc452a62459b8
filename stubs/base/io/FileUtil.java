// Stand-in for base.io.FileUtil, bundled with an analytics SDK (not served on Maven Central): only the members this app calls.
package base.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /** Writes the bytes as the whole content of the file. */
    public static void writeBytes(File file, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }
}
