/*
 * Holds one static AES decryption helper built on the standard JCE Cipher API.
 */
package cn.ad.code;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/pkcs5padding
 */
public class AesUtil {

  /**
   * 解密，密钥同时用作 IV；失败时返回 null
   */
  public static byte[] decrypt(byte[] key, byte[] testString) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
      // CBC needs a 16-byte IV, so only a 16-byte key gets past init; 24- or 32-byte keys fail
      // there and return null.
      IvParameterSpec iv = new IvParameterSpec(key);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
      return cipher.doFinal(testString);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
