/*
 * IOException subtype that only passes a message to its superclass.
 */
package cn.ad.code;

import java.io.IOException;

public class AdIOException extends IOException {

  public AdIOException(String message) {
    super(message);
  }
}
