/*
 * Carries an IOException through unchecked code. getCause and getIOException both return it typed
 * as an IOException.
 */
package cn.ad.code;

import java.io.IOException;

public class WrappedIOException extends RuntimeException {
   public WrappedIOException(IOException cause) {
      super(cause);
   }

   public IOException getIOException() {
      return (IOException)super.getCause();
   }

   @Override
   public Throwable getCause() {
      return (IOException)super.getCause();
   }
}
