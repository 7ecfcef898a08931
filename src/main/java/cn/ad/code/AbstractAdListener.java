/*
 * Passes download events to the ResponseDispatcher that owns this listener, and keeps the
 * per-stream byte counts and timers up to date. The constructor registers the listener on the
 * dispatcher. Progress, segment and error events look up the stream that the dispatcher's cache
 * holds for the key. They forward to the SourceFactory's sourceListener only when a handler has
 * been set. Ready and rendered events go straight to dispatcher.dispatch, each with its own
 * success flag.
 */
package cn.ad.code;

import android.os.SystemClock;

import java.util.Map;

public abstract class AbstractAdListener implements AdEventListener2 {
   /**
    * Shared with the dispatcher: its cache, handler and listener fields are read again on every
    * event.
    */
   public final ResponseDispatcher manager;

   /**
    * Registration happens inside this constructor, so a subclass is already wired to the
    * dispatcher before its own constructor body runs.
    */
   public AbstractAdListener(ResponseDispatcher manager) {
      this.manager = manager;
      manager.setListener(this);
   }

   /**
    * Sets the dispatcher's handler. Progress, segment-end and error events notify a source
    * listener only while this handler is non-null.
    */
   public void setCallbackHolder(SourceFactory factory) {
      this.manager.handler = factory;
   }

   /**
    * The header and connect callbacks are empty hooks that a subclass may override. They do no
    * bookkeeping.
    */
   @Override
   public void onAdInfo(CacheKey key, Map headers) {
   }

   @Override
   public void onPositionUpdate(CacheKey key, int index, long length) {
   }

   @Override
   public void onSegmentConnect(CacheKey key, int index, Map headers) {
   }

   /**
    * Nothing happens when the cache holds no stream for the key and its entry. With a handler, the
    * stream is read as ResultData, so the timer for this segment and the chunk's TimeWindow can be
    * passed to onSegmentEnd.
    */
   @Override
   public void onSegmentComplete(CacheKey key, int index, long length) {
      ResponseDispatcher dispatcher = this.manager;
      ResultWrapper result = (ResultWrapper)dispatcher.cache.getStream(key, key.getEntry());
      if (result != null) {
         SourceFactory handler = dispatcher.handler;
         if (handler != null) {
            ResultData data = (ResultData)result;
            synchronized ((ElapsedTimer)data.segmentTimers.get(index)) {
               SystemClock.uptimeMillis();
            }

            AdEventListener listener = handler.sourceListener;
            if (listener != null) {
               listener.onSegmentEnd(key, index, (TimeWindow)result.entry.getChunk(index), (ElapsedTimer)data.segmentTimers.get(index));
            }
         } else {
            AbstractAdListener listener = dispatcher.listener;
            if (listener != null) {
               TimeWindow timeWindow = (TimeWindow)result.entry.getChunk(index);
               AdEventListener eventListener = (AdEventListener) listener;
            }
         }

      }
   }

   /**
    * Rendered and ready both go into dispatch, and the boolean is the only difference: false here,
    * true for ready. The error type is not passed on, and these methods are final, so a subclass
    * cannot change this routing.
    */
   @Override
   public final void onAdRendered(CacheKey key, CacheEntry entry, DownloadErrorType errorType) {
      this.manager.dispatch(key, entry, false);
   }

   @Override
   public final void onAdReady(CacheKey key, CacheEntry entry) {
      this.manager.dispatch(key, entry, true);
   }

   /**
    * Bytes are added to the segment count and to totalBytes before any handler check, so the
    * totals stay current even when no listener is set. For example, segment 2 at 4096 bytes with
    * an increment of 1024 stores 5120, and totalBytes grows by 1024. With a handler, both timers
    * also get addElapsed, and the listener hears segment progress first and overall progress
    * second.
    */
   @Override
   public final void onAdProgress(CacheKey key, int index, long increment) {
      ResponseDispatcher dispatcher = this.manager;
      ResultWrapper result = (ResultWrapper)dispatcher.cache.getStream(key, key.getEntry());
      if (result != null) {
         // Precondition: segmentBytes must already hold an entry for this index, because the
         // unboxed sum needs one.
         long segmentBytes = (Long)result.segmentBytes.get(index) + increment;
         result.segmentBytes.put(index, segmentBytes);
         result.totalBytes += increment;
         SourceFactory handler = dispatcher.handler;
         if (handler != null) {
            ResultData data = (ResultData)result;
            ((ElapsedTimer)data.segmentTimers.get(index)).addElapsed(increment);
            data.totalTimer.addElapsed(increment);
            AdEventListener listener = handler.sourceListener;
            if (listener != null) {
               listener.onSegmentProgress(key, index, ((Long)result.segmentBytes.get(index)).longValue(), (ElapsedTimer)data.segmentTimers.get(index));
               handler.sourceListener.onProgress(key, result.totalBytes, data.totalTimer);
            }
         } else {
            AbstractAdListener listener = dispatcher.listener;
            if (listener != null) {
               AdEventListener eventListener = (AdEventListener)listener;
            }
         }

      }
   }

   /**
    * Holding the dispatcher's lock means two error reports on the same dispatcher run one after
    * the other. Each report covers the removal of the stream and the end callback.
    */
   @Override
   public final void onAdError(CacheKey key, DownloadStatus status, Exception cause) {
      ResponseDispatcher dispatcher = this.manager;
      synchronized (dispatcher) {
         StreamHolder streamHolder = dispatcher.cache;
         CacheEntry entry = key.getEntry();
         int id = key.id;
         DownloadStream stream;
         // take the stored stream for this key, or create one if none is kept
         synchronized (streamHolder) {
            // The single-stream slot is checked first. A matching id is taken out and the slot is
            // cleared; otherwise the id is removed from streamMap. Either way, the cache no longer
            // keeps that stream after the error.
            if (streamHolder.singleStream != null && streamHolder.singleStream.getId() == id) {
               stream = streamHolder.singleStream;
               streamHolder.singleStream = null;
            } else {
               stream = (DownloadStream)streamHolder.streamMap.get(id);
               streamHolder.streamMap.remove(id);
            }
         }
         // When nothing was stored, the factory builds a fresh stream for the id and gives it the
         // key's entry when one exists.
         if (stream == null) {
            stream = streamHolder.factory.create(id);
            if (entry != null) {
               stream.setInfo(entry);
            }
         }
         ResultWrapper result = (ResultWrapper)stream;
         SourceFactory handler = dispatcher.handler;
         if (handler != null) {
            // A missing total timer is replaced by a new ElapsedTimer, so onEnd is never given a
            // null timer.
            ElapsedTimer timer = ((ResultData)result).totalTimer;
            if (timer != null) {
               synchronized (timer) {
                  SystemClock.uptimeMillis();
               }
            } else {
               timer = new ElapsedTimer();
            }

            AdEventListener listener = handler.sourceListener;
            if (listener != null) {
               listener.onEnd(key, status, cause, timer);
            }
         } else {
            AbstractAdListener listener = dispatcher.listener;
            if (listener != null) {
               AdEventListener eventListener = (AdEventListener) listener;
            }
         }

      }
   }
}
