/*
 * Computes the MD5 of a file's contents and returns it as a 32-character lowercase hex string,
 * feeding the file to a MessageDigest in 1024-byte chunks.
 */
package app.checksum;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
  /**
   * 生成文件的md5
   */
  public static String computeFileMd5(File file)
          throws NoSuchAlgorithmException, IOException {
    // Directories and missing paths return null instead of throwing.
    if(!file.isFile()){
      return null;
    }

    MessageDigest digest;
    FileInputStream in;
    byte buffer[] = new byte[1024];
    int len;
    digest = java.security.MessageDigest.getInstance("MD5");
    in = new FileInputStream(file);
    // A read can return fewer than 1024 bytes, so only len bytes go to the digest.
    while((len = in.read(buffer, 0, 1024)) != -1) {
      digest.update(buffer, 0, len);
    }
    in.close();
    // Signum 1 makes the 16-byte digest read as non-negative. The result is zero-padded to
    // 32 hex digits.
    BigInteger bigInt = new BigInteger(1, digest.digest());
    return String.format("%032x", bigInt);
  }
}
