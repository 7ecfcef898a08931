/*
 * Fetches per-ad-unit AdConfig maps, caches them, and decides whether a load may go ahead. load
 * starts SDK init when needed and calls dispatch. dispatch either posts a NoAdTimeoutTask when
 * hasValidCache reports a limit hit, or records a request and reports success; then requestLoad
 * refreshes a stale configuration, with up to maxRetry attempts per callback. startRequest allows
 * only one network call at a time through the requesting flag. onResponse parses the reply, stores
 * it and notifies waiters, while onFailure fails them. Lookups prefer remoteConfigs and fall back
 * to localConfigs read from LocalStorage.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdManager extends BaseConfigRequest {
   /**
    * Ad unit passed to RequestInfo when the init request body is built.
    */
   public String adUnitId;
   /**
    * Parsed from the stored payload, and only filled while empty.
    */
   public Map<String, AdConfig> localConfigs;
   /**
    * Replaced on every response, and set to null whenever parsing fails or storage is missing.
    */
   public Map<String, AdConfig> remoteConfigs;
   public LocalStorage cache;
   /**
    * Freshness window in seconds. It is taken from the first remote entry and falls back to 600
    * when that value is not positive.
    */
   public long expireSeconds = 600L;
   /**
    * Epoch seconds of the last onResponse call, whether or not it parsed. The starting value of 0
    * keeps the cache stale until the first response.
    */
   public long lastUpdateTime = 0L;
   public AtomicBoolean requesting = new AtomicBoolean(false);
   /**
    * Records which check last blocked a unit: 1 frequency, 2 show, 3 click, 4 request, 5 cooldown,
    * 6 load interval. It is not reset when a check passes.
    */
   public int lastHitType = 0;
   public int maxRetry = 3;
   /**
    * Counts attempts per callback. load sets the count to 0, and requestLoad drops the entry once
    * the count reaches maxRetry.
    */
   public Map<LoadCallback, Integer> retryCounts = new ConcurrentHashMap<>();
   /**
    * Holds at most one wrapper per callback. Wrappers wait here for the next success or failure
    * and are removed when notified.
    */
   public Map<LoadCallback, DownloadCallbackWrapper> pendingRequests = new ConcurrentHashMap<>();
   public CopyOnWriteArrayList<LoadCallback> callbacks = new CopyOnWriteArrayList<>();

   public static void loadWithRetry(AdManager manager, String adUnitId, LoadCallback callback) {
      manager.requestLoad(adUnitId, callback);
   }

   /**
    * When the configuration is stale, this adds one attempt for the callback, queues its wrapper
    * and starts a request. A callback missing from retryCounts starts at maxRetry, so it is
    * dropped at once. With maxRetry 3, counts of 0, 1 and 2 each send a request, and a count of 3
    * removes the entry. When the configuration is fresh, the callback's retry and pending entries
    * are discarded instead.
    */
   public final void requestLoad(final String adUnitId, final LoadCallback callback) {
      if (!this.isCacheFresh()) {
         int retryCount = this.maxRetry;
         if (this.retryCounts.containsKey(callback)) {
            retryCount = ((int)this.retryCounts.get(callback));
         }

         if (retryCount >= this.maxRetry) {
            if (this.retryCounts.containsKey(callback)) {
               this.retryCounts.remove(callback);
            }
         } else {
            this.retryCounts.put(callback, retryCount + 1);
            this.callbacks.size();
            // Reuses an existing wrapper, so each callback keeps only one pending entry.
            DownloadCallbackWrapper wrapper = this.pendingRequests.containsKey(callback)
                    ? this.pendingRequests.get(callback)
                    : new DownloadCallbackWrapper(this, adUnitId, callback);
            this.pendingRequests.put(callback, wrapper);
            this.startRequest();
         }
      } else {
         if (this.retryCounts.containsKey(callback)) {
            this.retryCounts.remove(callback);
         }

         if (this.pendingRequests.containsKey(callback)) {
            this.pendingRequests.remove(callback);
         }

      }
   }

   /**
    * Returns true only when a limit check fires for the unit, and records which one in
    * lastHitType. Checks run in this order: show, click, request, frequency, cooldown, load
    * interval. The first hit stops the run, and a non-positive limit skips its check. A unit
    * missing from the map in use, or no storage, gives false.
    */
   public final boolean hasValidCache(String adUnitId) {
      Map<String, AdConfig> configs = this.remoteConfigs;
      boolean hit;
      if (configs != null) {
         hit = configs.containsKey(adUnitId);
      } else {
         // With no remote map, local configs are loaded first, which may also send a request or
         // notify success. If that still leaves no map, hit stays true only until the final false
         // below.
         this.loadLocalConfig(false);
         configs = this.localConfigs;
         hit = configs != null ? configs.containsKey(adUnitId) : true;
      }

      if (hit) {
         configs = this.remoteConfigs;
         if (configs != null || this.localConfigs != null) {
            AdConfig config;
            if (configs != null) {
               config = configs.get(adUnitId);
            } else {
               config = this.localConfigs.get(adUnitId);
            }

            if (this.cache != null) {
               if (config.showLimit <= 0) {
                  hit = false;
               } else {
                  hit = this.cache.checkShowLimit(adUnitId, config.showLimit);
               }

               if (hit) {
                  this.lastHitType = 2;
                  return true;
               }

               if (config.clickLimit <= 0) {
                  hit = false;
               } else {
                  hit = this.cache.checkClickLimit(adUnitId, config.clickLimit);
               }

               if (hit) {
                  this.lastHitType = 3;
                  return true;
               }

               if (config.requestLimit <= 0) {
                  hit = false;
               } else {
                  hit = this.cache.checkRequestLimit(adUnitId, config.requestLimit);
               }

               if (hit) {
                  this.lastHitType = 4;
                  return true;
               }

               if (config.frequencyCount <= 0) {
                  hit = false;
               } else {
                  // A non-positive window is rewritten to 30 on the shared config object, so later
                  // calls also see 30.
                  if (config.frequencySeconds <= 0) {
                     config.frequencySeconds = 30;
                  }

                  hit = this.cache.checkHourlyLimit(adUnitId, config.frequencyCount, config.frequencySeconds);
               }

               if (hit) {
                  this.lastHitType = 1;
                  return true;
               }

               if (config.cooldown <= 0L) {
                  hit = false;
               } else {
                  hit = this.cache.checkInterval(adUnitId, config.cooldown);
               }

               if (hit) {
                  this.lastHitType = 5;
                  return true;
               }

               // The stored value is read as epoch seconds. Example: loadIntervalSeconds is 60,
               // the stored value is 1000 and now is 1030. The elapsed 30 is not above 60, so the
               // unit is blocked.
               String lastLoadKey = "api_i_in_lt" + adUnitId;
               long lastLoadTime = this.cache.getLong(lastLoadKey);
               hit = false;
               if (config.loadIntervalSeconds > 0L) {
                  long elapsed = System.currentTimeMillis() / 1000L - lastLoadTime;
                  if (elapsed > config.loadIntervalSeconds) {
                     hit = false;
                  } else {
                     hit = true;
                  }
               }

               if (hit) {
                  this.lastHitType = 6;
                  return true;
               }
            }
         }

         hit = false;
      }

      return hit;
   }

   /**
    * Sends only when no request is outstanding. onResponse and onFailure clear the flag so a later
    * stale check can send again.
    */
   public final void startRequest() {
      if (!this.requesting.get()) {
         this.requesting.set(true);
         this.sendRequest();
      }
   }

   /**
    * Example: with lastUpdateTime 1000 and expireSeconds 600, the time 1599 is fresh and 1600 is
    * stale. The starting value of 0 is stale for any current clock.
    */
   public final boolean isCacheFresh() {
      return System.currentTimeMillis() / 1000L - this.lastUpdateTime < this.expireSeconds;
   }

   /**
    * The class lock is the same one that notifySuccess and onFailure take, so a load does not
    * interleave with callback notification. Resetting the count to 0 gives this callback its full
    * maxRetry attempts.
    */
   public void load(final Context context, final String appId, final String adUnitId,
                    final LoadCallback callback) {
      synchronized (AdManager.class) {
         this.retryCounts.put(callback, 0);
         boolean initialized = SdkInitializer2.isInitialized();
         if (!SdkInitializer2.state.initializing && !initialized) {
            SdkInitializer2.init(context, appId, false, new EmptyCallback(this));
         }

         dispatch(adUnitId, callback);
      }
   }

   /**
    * On a limit hit, the callback goes to a NoAdTimeoutTask on the main handler. Otherwise the
    * unit's expired entries are cleared using its frequency window, a record is made, and success
    * is reported at once. Either way, requestLoad then runs so a stale configuration is refreshed.
    */
   public final void dispatch(String adUnitId, LoadCallback callback) {
      if (callback != null) {
         this.callbacks.size();
         if (this.hasValidCache(adUnitId)) {
            NoAdTimeoutTask task = new NoAdTimeoutTask(this, callback);
            AdViewUtils.getMainHandler().post(task);
         } else {
            AdConfig adConfig = null;
            Map<String, AdConfig> configs = this.remoteConfigs;
            if (configs != null && configs.containsKey(adUnitId)) {
               adConfig = this.remoteConfigs.get(adUnitId);
            } else {
               configs = this.localConfigs;
               if (configs != null && configs.containsKey(adUnitId)) {
                  adConfig = this.localConfigs.get(adUnitId);
               }
            }

            LocalStorage storage = this.cache;
            if (storage != null && adConfig != null) {
               storage.clearExpired(adUnitId, (long) adConfig.frequencySeconds);
            }
            Tracker.instance.record();
            callback.success();
         }

         this.requestLoad(adUnitId, callback);
      }
   }

   @Override
   public void onResponse(int code, String response) {
      // Cleared first, so another request can start even if parsing below fails.
      this.requesting.set(false);
      Map<String, AdConfig> configs;
      try {
         if (!TextUtils.isEmpty(response)) {
            JSONObject json = new JSONObject(response);
            String key = EncryptedConstants.configKey;
            String data;
            LocalStorage storage;
            // The payload is saved before parsing so that loadLocalConfig can reuse it. Without
            // storage it is neither saved nor parsed, and failure is reported.
            if (json.has(key) && !TextUtils.isEmpty(data = json.optString(key)) && (storage = this.cache) != null) {
               storage.saveValue("api_i_init", data);
               configs = AdConfig.parse(data);
            } else {
               configs = null;
            }
         } else {
            configs = null;
         }
      } catch (Exception e) {
         configs = null;
      }

      // Every failure path leaves remoteConfigs null, so hasValidCache falls back to local
      // configs. lastUpdateTime still advances, so isCacheFresh returns true for expireSeconds
      // after any response.
      this.remoteConfigs = configs;
      this.lastUpdateTime = System.currentTimeMillis() / 1000L;
      Map<String, AdConfig> current = this.remoteConfigs;
      if (current != null) {
         Iterator<Map.Entry<String, AdConfig>> iterator = current.entrySet().iterator();
         // the first entry decides how long the configuration stays fresh
         if (iterator.hasNext() && (this.expireSeconds = iterator.next().getValue().expireSeconds) <= 0L) {
            this.expireSeconds = 600L;
         }

         this.notifySuccess();
      } else {
         this.onFailure(-1, "ADX初始化接口，初始化配置获取失败");
      }
   }

   /**
    * When a payload is stored and skipLocal is false, it is parsed into localConfigs only if that
    * map is empty. Success is then notified if the cache is fresh; otherwise a request is sent. A
    * payload that fails to parse is overwritten with null. With nothing stored, or skipLocal true,
    * a request starts directly.
    */
   public final void loadLocalConfig(boolean skipLocal) {
      LocalStorage storage = this.cache;
      String stored;
      if (storage != null) {
         stored = storage.getString("api_i_init");
      } else {
         stored = null;
      }

      if (!TextUtils.isEmpty(stored) && !skipLocal) {
         try {
            Map<String, AdConfig> configs = this.localConfigs;
            if (configs == null || configs.isEmpty()) {
               this.localConfigs = AdConfig.parse(stored);
            }
         } catch (Exception e) {
            LocalStorage current = this.cache;
            if (current != null) {
               current.saveValue("api_i_init", (String)null);
            }
         }

         if (!this.isCacheFresh()) {
            this.startRequest();
         } else {
            this.notifySuccess();
         }

      } else {
         this.startRequest();
      }
   }

   /**
    * The URL comes from EncryptedConstants. The JSON body holds the app id, the SDK version, a
    * device object and an app object, all filled from RequestInfo.
    */
   @Override
   public ApiRequest buildRequestBody() {
      RequestInfo info = new RequestInfo(this.adUnitId);
      info.fillDeviceInfo();
      ApiRequest request = new ApiRequest();
      request.url = EncryptedConstants.initUrl;
      request.method = 2;
      JSONObject body = new JSONObject();

      try {
         // The app id is sent as a number when it parses as a long, and as the raw string
         // otherwise. If even that put fails, the request is returned with the body as it stands.
         AdSdkUtils.putJsonValue(body, ParamKeys.APP_ID, Long.valueOf(Long.parseLong(info.appId)));
      } catch (Exception e) {
         try {
            AdSdkUtils.putJsonValue(body, ParamKeys.APP_ID, (Object) info.appId);
         } catch (Exception e2) {
            request.body = body.toString();
            return request;
         }
      }

      try {
         AdSdkUtils.putJsonValue(body, ConfigKeys2.AD_UNIT_ID, (Object) info.sessionId);
         AdSdkUtils.putJsonValue(body, ParamKeys.SDK_VERSION, Integer.valueOf(20047));
         JSONObject device = new JSONObject();
         AdSdkUtils.putJsonValue(device, ConfigKeys2.IMEI, (Object) info.imei);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.OAID, (Object) info.oaid);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.ANDROID_ID, (Object) info.androidId);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.MAC, (Object) info.mac);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.BRAND, (Object) info.brand);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.MODEL, (Object) info.model);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.MANUFACTURER, (Object) info.manufacturer);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.DEVICE_NAME, (Object) info.deviceName);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.SERIAL, (Object) info.serial);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.OS_TYPE, Integer.valueOf(info.osType));
         AdSdkUtils.putJsonValue(device, ConfigKeys2.OS, (Object) "ANDROID");
         AdSdkUtils.putJsonValue(device, ConfigKeys2.OS_VERSION, (Object) info.osVersion);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.API_LEVEL, Integer.valueOf(info.osVersionCode));
         AdSdkUtils.putJsonValue(device, ConfigKeys2.LANGUAGE, (Object) info.language);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.USER_AGENT, (Object) info.userAgent);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.IP, (Object) info.ip);
         AdSdkUtils.putJsonValue(device, ConfigKeys2.SCREEN_WIDTH, Integer.valueOf(info.screenWidth));
         AdSdkUtils.putJsonValue(device, ConfigKeys2.SCREEN_HEIGHT, Integer.valueOf(info.screenHeight));
         AdSdkUtils.putJsonValue(device, ConfigKeys2.DENSITY, Float.valueOf(info.density));
         AdSdkUtils.putJsonValue(device, ConfigKeys2.DPI, Integer.valueOf(info.screenDpi));
         AdSdkUtils.putJsonValue(device, ConfigKeys2.NETWORK_TYPE, Integer.valueOf(info.networkType));
         AdSdkUtils.putJsonValue(device, ParamKeys.CARRIER, (Object) info.carrier);
         AdSdkUtils.putJsonValue(device, ParamKeys.MCC, (Object) info.mcc);
         AdSdkUtils.putJsonValue(device, ParamKeys.MNC, (Object) info.mnc);
         AdSdkUtils.putJsonValue(device, ParamKeys.TIMEZONE, (Object) info.timeZone);
         AdSdkUtils.putJsonValue(device, ParamKeys.BOOT_MARK, (Object) info.bootMark);
         AdSdkUtils.putJsonValue(device, ParamKeys.UPDATE_MARK, (Object) info.updateMark);
         AdSdkUtils.putJsonValue(device, ParamKeys.HMS_VERSION, (Object) info.hmsVersion);
         AdSdkUtils.putJsonValue(device, ParamKeys.STORE_VERSION, (Object) info.appStoreVersion);
         AdSdkUtils.putJsonValue(device, ParamKeys.ROM_VERSION, (Object) info.romVersion);
         AdSdkUtils.putJsonValue(device, ParamKeys.ROM_NAME, (Object) info.romName);
         AdSdkUtils.putJsonValue(device, ParamKeys.CPU, (Object) info.cpuAbi);
         AdSdkUtils.putJsonValue(device, ParamKeys.IMSI, (Object) info.imsi);
         AdSdkUtils.putJsonValue(device, ParamKeys.BOOT_TIME, (Object) info.bootTime);
         AdSdkUtils.putJsonValue(device, ParamKeys.DISK_SIZE, Long.valueOf(info.diskFree));
         AdSdkUtils.putJsonValue(device, ParamKeys.BATTERY, Integer.valueOf(info.batteryLevel));
         AdSdkUtils.putJsonValue(device, ParamKeys.CHARGING, Integer.valueOf(info.chargingState));
         AdSdkUtils.putJsonValue(device, ParamKeys.ORIENTATION, Integer.valueOf(info.orientation));
         AdSdkUtils.putJsonValue(body, ParamKeys.DEVICE, device);
         JSONObject app = new JSONObject();
         AdSdkUtils.putJsonValue(app, ParamKeys.PACKAGE_NAME, (Object) info.packageName);
         AdSdkUtils.putJsonValue(app, ParamKeys.APP_NAME, (Object) info.appName);
         AdSdkUtils.putJsonValue(app, ParamKeys.APP_VERSION, (Object) info.versionName);
         AdSdkUtils.putJsonValue(app, ParamKeys.VERSION_CODE, (Object) info.versionCode);
         AdSdkUtils.putJsonValue(body, ParamKeys.APP, app);
      } catch (Exception e) {
         // send whatever was filled in before the failure
      }

      request.body = body.toString();
      return request;
   }

   /**
    * Increments this unit's counter under the storage's today() bucket. Without storage it does
    * nothing.
    */
   public void markShown(String adUnitId) {
      LocalStorage storage = this.cache;
      if (storage != null) {
         String key = "api_i_dsh";
         key = key + adUnitId;
         storage.incrementCounter(storage.today(), key);
      }
   }

   /**
    * Reports success to every listed callback and every pending wrapper, clearing both, under the
    * same lock load uses. An exception from one callback stops the rest and is swallowed.
    */
   public final void notifySuccess() {
      try {
         synchronized (AdManager.class) {
            for (LoadCallback callback : this.callbacks) {
               if (callback != null) {
                  callback.success();
               }
            }
            this.callbacks.clear();
            Iterator<Map.Entry<LoadCallback, DownloadCallbackWrapper>> iterator = this.pendingRequests.entrySet().iterator();
            while (iterator.hasNext()) {
               DownloadCallbackWrapper wrapper = iterator.next().getValue();
               wrapper.success();
               iterator.remove();
            }
         }
      } catch (Throwable e) {

      }
   }

   /**
    * Pending wrappers are failed outside the class lock. retryCounts is left as it is, so a later
    * requestLoad keeps counting from where it was.
    */
   @Override
   public void onFailure(int code, String message) {
      try {
         this.requesting.set(false);
         synchronized (AdManager.class) {
            for (LoadCallback callback : this.callbacks) {
               if (callback != null) {
                  callback.fail(code, message);
               }
            }
            this.callbacks.clear();
         }

         Iterator<Map.Entry<LoadCallback, DownloadCallbackWrapper>> iterator = this.pendingRequests.entrySet().iterator();
         while (iterator.hasNext()) {
            DownloadCallbackWrapper wrapper = iterator.next().getValue();
            wrapper.callback.fail(code, message);
            iterator.remove();
         }

      } catch (Throwable e) {

      }
   }

   /**
    * Same as markShown, but counts clicks under a different key prefix.
    */
   public void markClicked(String adUnitId) {
      LocalStorage storage = this.cache;
      if (storage != null) {
         String adUnitIdStr = "api_i_dcl";
         adUnitIdStr = adUnitIdStr + adUnitId;
         storage.incrementCounter(storage.today(), adUnitIdStr);
      }
   }
}
