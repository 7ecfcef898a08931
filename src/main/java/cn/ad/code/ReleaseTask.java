/*
 * Releases the holder's loader under the holder's lock, then clears it, so a second run finds null
 * and does nothing.
 */
package cn.ad.code;

public class ReleaseTask implements Runnable {
   public final AdLoaderHolder owner;

   public ReleaseTask(AdLoaderHolder owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      AdLoaderHolder holder = this.owner;
      synchronized (holder) {
         if (holder.loader != null) {
            holder.loader.release();
         }

         holder.loader = null;
      }
   }
}
