package cn.ad.code;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequestTask extends BaseConfigRequest {
    public String slotId;
    public RequestInfo requestInfo;
    public ResultCallback listener;

    public AdRequestTask(AdInfo requestModel, ResultCallback listener) {
        this.slotId = requestModel.description;
        this.requestInfo = new RequestInfo(requestModel.slotId, requestModel.title, requestModel.description, requestModel.interval);
        this.requestInfo.setSize(requestModel.width, requestModel.height);
        this.listener = listener;
    }

    @Override
    public ApiRequest buildRequestBody() {
        AdManager configLoader = SdkInitializer2.state.manager;
        String slotId = this.slotId;
        LocalStorage stateStore = configLoader.cache;
        if (stateStore != null) {
            stateStore.recordShow(slotId);
        }
        ApiRequest request = new ApiRequest();
        request.url = EncryptedConstants.requestUrl;
        request.method = 2;
        if (this.requestInfo != null) {
            this.requestInfo.fillDeviceInfo();
            RequestInfo info = this.requestInfo;
            JSONObject root = new JSONObject();
            try {
                AdSdkUtils.putJsonValue(root, ParamKeys.sdkVersion, (Object) "4.1.6");
                AdSdkUtils.putJsonValue(root, ParamKeys.sdkPlatform, (Object) "SDK");
                AdSdkUtils.putJsonValue(root, ParamKeys.slotId, (Object) info.appId);
                AdSdkUtils.putJsonValue(root, ParamKeys.title, (Object) info.sessionId);
                AdSdkUtils.putJsonValue(root, ParamKeys.sdkBuildCode, Integer.valueOf(20047));
                AdSdkUtils.putJsonValue(root, ConfigKeys2.description, (Object) info.traceId);
                JSONObject deviceFlags = new JSONObject();
                AdSdkUtils.putJsonValue(deviceFlags, ParamKeys.interval, (Object) info.timestamp);
                AdSdkUtils.putJsonValue(deviceFlags, EncodedStringConstants.widthKey, Integer.valueOf(info.width));
                AdSdkUtils.putJsonValue(deviceFlags, EncodedStringConstants.heightKey, Integer.valueOf(info.height));
                AdSdkUtils.putJsonValue(deviceFlags, ParamKeys.startTimeMs, Long.valueOf(info.startTime));
                AdSdkUtils.putJsonValue(deviceFlags, ParamKeys.supportDeeplink, Integer.valueOf(1));
                AdSdkUtils.putJsonValue(deviceFlags, ParamKeys.supportVideo, Integer.valueOf(0));
                AdSdkUtils.putJsonValue(deviceFlags, ParamKeys.supportDownload, Integer.valueOf(1));
                AdSdkUtils.putJsonValue(deviceFlags, ParamKeys.supportMiniProgram, Integer.valueOf(1));
                AdSdkUtils.putJsonValue(deviceFlags, ParamKeys.supportQuickApp, Integer.valueOf(1));
                AdSdkUtils.putJsonValue(root, ParamKeys.deviceFlags, deviceFlags);
                JSONObject appInfo = new JSONObject();
                AdSdkUtils.putJsonValue(appInfo, ParamKeys.channelId, (Object) info.channelId);
                AdSdkUtils.putJsonValue(appInfo, ParamKeys.versionName, (Object) info.versionName);
                AdSdkUtils.putJsonValue(appInfo, ParamKeys.channel, (Object) info.channel);
                AdSdkUtils.putJsonValue(appInfo, ParamKeys.sourceTag, (Object) info.sourceTag);
                AdSdkUtils.putJsonValue(appInfo, ParamKeys.versionCode, Integer.valueOf(info.versionCode));
                AdSdkUtils.putJsonValue(root, ParamKeys.appInfo, appInfo);
                JSONObject requestDetails = new JSONObject();
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.imei, (Object) info.imei);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.oaid, (Object) info.oaid);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.androidId, (Object) info.androidId);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.macAddress, (Object) info.mac);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.brand, (Object) info.brand);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.model, (Object) info.model);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.osVersion, (Object) info.osVersion);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.apiLevel, (Object) info.osVersionCode);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.locale, (Object) info.language);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.screenOrientation, Integer.valueOf(info.screenOrientation));
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.osType, (Object) "ANDROID");
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.manufacturer, (Object) info.manufacturer);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.networkType, Integer.valueOf(info.networkType));
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.carrier, (Object) info.carrier);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.ipAddress, (Object) info.ip);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.userAgent, (Object) info.userAgent);
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.screenWidth, Integer.valueOf(info.screenWidth));
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.screenHeight, Integer.valueOf(info.screenHeight));
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.density, Float.valueOf(info.density));
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.dpi, Integer.valueOf(info.screenDpi));
                AdSdkUtils.putJsonValue(requestDetails, ConfigKeys2.connectionType, Integer.valueOf(info.activeNetwork));
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.appName, (Object) info.appName);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.appPackageName, (Object) info.packageName);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.appSignature, (Object) info.appSignature);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.appCategory, (Object) info.appCategory);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.bootMark, (Object) info.bootMark);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.updateMark, (Object) info.updateMark);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.romName, (Object) info.romName);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.romVersion, (Object) info.romVersion);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.hmsVersion, (Object) info.hmsVersion);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.appStoreVersion, (Object) info.appStoreVersion);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.deviceName, (Object) info.deviceName);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.timeZone, (Object) info.timeZone);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.cpuModel, (Object) info.cpuAbi);
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.timestampMs, Long.valueOf(info.timestampMs));
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.cpuCores, Integer.valueOf(info.cpuCores));
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.batteryLevel, Integer.valueOf(info.batteryLevel));
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.chargingState, Integer.valueOf(info.chargingState));
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.totalMemory, Long.valueOf(info.ramSize));
                AdSdkUtils.putJsonValue(requestDetails, ParamKeys.installSource, (Object) info.installSource);
                AdSdkUtils.putJsonValue(root, ParamKeys.requestDetails, requestDetails);
                JSONObject extra = new JSONObject();
                AdSdkUtils.putJsonValue(extra, ParamKeys.adSource, (Object) info.adSource);
                AdSdkUtils.putJsonValue(extra, ParamKeys.adPosition, (Object) info.adPosition);
                AdSdkUtils.putJsonValue(extra, ParamKeys.adCategory, (Object) info.adCategory);
                AdSdkUtils.putJsonValue(extra, ParamKeys.adTag, (Object) info.adTag);
                AdSdkUtils.putJsonValue(root, ParamKeys.extra, extra);
                String extraJson = ApiConfig.allowedIds;
                if (!TextUtils.isEmpty(extraJson)) {
                    JSONObject extraDetails = new JSONObject();
                    AdSdkUtils.putJsonValue(extraDetails, ParamKeys.extraItems, new JSONArray(extraJson));
                    AdSdkUtils.putJsonValue(root, ParamKeys.extraPayload, extraDetails);
                }
            } catch (Exception e) {
            }
            request.body = root.toString();
        }
        return request;
    }

    @Override
    public void onResponse(int statusCode, String responseText) {
        if (statusCode == 200) {
            try {
                JSONObject json = new JSONObject(responseText);
                JSONArray array = json.optJSONArray("fi");
                if (array != null) {
                    for (int i2 = 0; i2 < array.length(); i2++) {
                        JSONObject jsonObject = array.optJSONObject(i2);
                        if (jsonObject != null) {
                            String psid = jsonObject.optString("psid");
                            String pc = jsonObject.optString("pc");
                            int gid = jsonObject.optInt("gid");
                        }
                    }
                }
                int code = json.optInt(EncryptedConstants.codeKey, -1);
                String message = json.optString(EncryptedConstants.messageKey);
                try {
                    String bidAdKey = EncodedStringConstants.bidAdKey;
                    if (json.has(bidAdKey)) {
                        String jsondata = json.getString(bidAdKey);
                        SharedState sharedState = Singletons.shared;
                        if (!TextUtils.isEmpty(jsondata)) {
                            ThreadPools.getCachedExecutor().execute(new ResponseParseTask(sharedState, jsondata));
                        }
                    }
                } catch (Exception e) {
                }
                if (code == 0) {
                    double clickRate = 0.0d;
                    double openRate = 0.0d;
                    int lessTimes = 1;
                    JSONObject ot = json.optJSONObject("ot");
                    if (ot != null) {
                        clickRate = ot.optDouble("dcr", 0.0d);
                        openRate = ot.optDouble("ocr", 0.0d);
                        lessTimes = ot.optInt("l_b", 1);
                    }
                    JSONArray jSONArray = json.optJSONArray(EncodedStringConstants.adListKey);
                    if (jSONArray != null) {
                        ClickState model = null;
                        try {
                            String clickStateText = json.optString(EncodedStringConstants.clickStateKey);
                            if (!TextUtils.isEmpty(clickStateText)) {
                                model = ClickState.fromJson(new JSONObject(SubstitutionCipher.decode(clickStateText)));
                            }
                        } catch (Exception e2) {
                        }
                        if (model == null) {
                            model = ClickState.defaultState();
                        }
                        ArrayList<AdData> records = new ArrayList<>();
                        int length = jSONArray.length();
                        for (int i3 = 0; i3 < length; i3++) {
                            JSONObject record = jSONArray.optJSONObject(i3);
                            if (record != null) {
                                AdData adData = AdData.fromJson(record);
                                adData.clickState = model;
                                adData.ocr = openRate;
                                adData.dcr = clickRate;
                                adData.lowBalance = lessTimes;
                                if (!filterInstalledAd(adData)) {
                                    records.add(adData);
                                }
                            }
                        }
                        if (records.size() > 0) {
                            AdManager configLoader = SdkInitializer2.state.manager;
                            String timeKey = "api_i_in_lt" + this.slotId;
                            LocalStorage stateStore = configLoader.cache;
                            if (stateStore != null) {
                                long now = System.currentTimeMillis() / 1000L;
                                ThreadPools.getCachedExecutor().execute(new SavePreferenceTask(stateStore, timeKey, now));
                            }
                            if (this.listener != null) {
                                AdViewUtils.getMainHandler().post(new AdListDispatch(this, records));
                                return;
                            }
                            return;
                        }
                        AdErrorCode httpSdkWasted = AdErrorCode.HTTP_SDK_API_WASTED;
                        onFailure(httpSdkWasted.code, httpSdkWasted.message);
                        return;
                    }
                    AdErrorCode httpSdkEmpty = AdErrorCode.HTTP_SDK_EMPTY;
                    onFailure(httpSdkEmpty.code, message);
                    return;
                }
                onFailure(code, message);
            } catch (Exception e3) {
                AdErrorCode httpJsonError = AdErrorCode.HTTP_JSON_ERROR;
                onFailure(httpJsonError.code, e3.getMessage());
            }
        } else {
            onFailure(statusCode, "http error");
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (this.listener != null) {
            AdManager configLoader = SdkInitializer2.state.manager;
            String slotId = this.slotId;
            LocalStorage stateStore = configLoader.cache;
            if (stateStore != null) {
                stateStore.recordHourlyFail(slotId);
            }
            AdViewUtils.getMainHandler().post(new ErrorDispatchRunnable(this, code, message));
        }
    }

    public static boolean filterInstalledAd(AdData adData) {
        String packageName = adData.packageName;
        int releaseType = adData.type;
        if ((releaseType != 1 && releaseType != 2) || TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (releaseType != 1 || !AdUnionTypeHelper.isPackageInstalled(SpConfig.appContext, packageName)) {
            if (releaseType != 2 || AdUnionTypeHelper.isPackageInstalled(SpConfig.appContext, packageName)) {
                return false;
            }
            AdEventTracker eventTracker = new AdEventTracker(adData, new AdAreaInfo());
            eventTracker.sendEvents(new String[]{"app_not_installed"});
            return true;
        }
        AdEventTracker eventTracker2 = new AdEventTracker(adData, new AdAreaInfo());
        eventTracker2.sendEvents(new String[]{"app_installed"});
        return true;
    }
}
