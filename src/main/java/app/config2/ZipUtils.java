package app.config2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压的工具类
 */
public class ZipUtils {
    /**
     * 解压zip到指定的路径
     * @param zipFileString ZIP的路径
     * @param outPathString 要解压缩路径
     * @return 是否解压成功
     */
    public static boolean unzip(String zipFileString, String outPathString) {
        // Returns true only if every entry was read without an exception; entries whose name
        // contains "../" are skipped silently and still count as success.
        File zipFile = new File(zipFileString);
        File f = new File(outPathString);
        if (!f.exists()) {
            f.mkdirs();
        }
        boolean updateRes = false;
        ZipFile zipFileReader = null;
        OutputStream out = null;
        InputStream is = null;
        try {
            zipFileReader = new ZipFile(zipFile);

            Enumeration<?> enu = zipFileReader.entries();
            while (enu.hasMoreElements()) {
                ZipEntry zipElement = (ZipEntry) enu.nextElement();
                String name = zipElement.getName();
                // Only the forward-slash form is checked, so a name with backslash segments or an
                // absolute path is not skipped here.
                if (name.contains("../")) {
                    continue;
                }
                is = zipFileReader.getInputStream(zipElement);
                // replace() matches the literal text "\*", not a regex, so backslashes in entry
                // names are left as they are.
                String outPathFile = (outPathString + "/" + name).replace(
                        "\\*", "/");
                // The prefix plus "/" guarantees at least one slash, so lastIndexOf never returns
                // -1 here.
                String outPathDir = outPathFile.substring(0,
                        outPathFile.lastIndexOf('/'));
                File outDirFile = new File(outPathDir);
                if (!outDirFile.exists()) {
                    outDirFile.mkdirs();
                }
                f = new File(outPathFile);

                // Directory entries end with "/", which makes outPathFile equal the parent
                // directory created above, so isDirectory() is true and nothing is written.
                if (!f.isDirectory()) {
                    // Each new stream replaces the previous one in out without closing it; only
                    // the last one is closed in finally.
                    out = new FileOutputStream(outPathFile);

                    int length = -1;
                    byte[] b = new byte[4096];
                    // read() returns 0 only for a zero-length buffer, so with 4096 bytes the loop
                    // ends at -1.
                    while ((length = is.read(b)) >= 0) {
                        out.write(b, 0, length);
                    }
                    is.close();
                }
            }
            updateRes = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (zipFileReader != null) {
                    zipFileReader.close();
                }
                if (is != null) {
                    is.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return updateRes;
    }

}
