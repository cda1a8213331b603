package com.quatelix.ota.a;

import android.content.Context;

import com.quatelix.ota.b.CarrierUtils;
import com.quatelix.ota.b.LogUtils;
import com.quatelix.ota.b.StringUtils;
import com.quatelix.ota.main.DeviceInfoUtils;
import com.quatelix.ota.main.RsFwUpdatePackage;
import com.quatelix.ota.main.RsOtaAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the update-check ("FUMO") and status-report sessions. Each public call first compares
 * the carrier protocol ID with SDK_VERSION, ignoring case. On a mismatch the whole call goes to
 * RsTorchOtaSession, so both paths must stay in step.
 */
public class RsOtaSession {
    private static final String TAG = "RsOtaSession";
    public static final String SDK_VERSION = "A1.0";
    private static final String SESSION_TYPE_REQ = "FUMO-REQ";
    private static final String SESSION_TYPE_RSP = "FUMO-RSP";
    private static final String SESSION_TYPE_NOTIFY_REQ = "NOTIFY-FUMO-REQ";
    private static final String SESSION_TYPE_NOTIFY_RSP = "NOTIFY-FUMO-RSP";

    /**
     * Builds the JSON body for the update check, or returns null if a JSONException occurs. utdid,
     * devid, loc, appid, pkgname and version are put in as read. The other text fields first pass
     * through StringUtils.encodeString.
     */
    private static String getSyncRequestString(Context context) {
        // all content of sync request
        String utdid = DeviceInfoUtils.getUtdid(context);
        String devid = DeviceInfoUtils.getDeviceId();
        String man = StringUtils.encodeString(DeviceInfoUtils.getMan());
        String mod = StringUtils.encodeString(DeviceInfoUtils.getMod());
        String lang = StringUtils.encodeString(DeviceInfoUtils.getCurrentSystemLanguage(context));
        String operator = StringUtils.encodeString(DeviceInfoUtils.getCarrier());
        String osv = StringUtils.encodeString(DeviceInfoUtils.getOSVersion());
        String swv = StringUtils.encodeString(DeviceInfoUtils.getFirmwareVersion());
        String loc = DeviceInfoUtils.getLocation(context);

        //carrier info
        String channel = StringUtils.encodeString(CarrierUtils.getCarrierChannelID(context));
        String appid = CarrierUtils.getCarrierAppid(context);
        String pkgname = CarrierUtils.getCarrierPackageName(context);
        String version = CarrierUtils.getCarrierVersionCode(context);

        // construct sync request string with all field of sync request parameters
        JSONObject requestString = new JSONObject();
        try {
            requestString.put("version", SDK_VERSION);
            requestString.put("session", SESSION_TYPE_REQ);
            requestString.put("devid", devid);
            requestString.put("utdid", utdid);
            requestString.put("man", man);
            requestString.put("mod", mod);
            requestString.put("osv", osv);
            requestString.put("swv", swv);
            requestString.put("lang", lang);
            requestString.put("operator", operator);
            requestString.put("loc", loc);

            // carrier info
            JSONObject carrier = new JSONObject();
            carrier.put("appid", appid);
            carrier.put("pkgname", pkgname);
            carrier.put("channel", channel);
            carrier.put("version", version);
            // The rollback flag is always sent as 0 from this path.
            carrier.put("rollback", 0);

            requestString.put("carrier", carrier);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        String request = requestString.toString();
        LogUtils.i(TAG, "sync request = " + request);
        return request;
    }

    /**
     * Returns null for an empty response, an empty "code", or any code other than 1500. On success
     * it returns a package holding only the fields the server sent. A JSONException after the
     * package is created is logged, and the partly filled package is still returned.
     */
    private static RsFwUpdatePackage parseSyncResponse(Context context, String responseString) {
        RsFwUpdatePackage fwPkg = null;
        JSONObject responseJson;
        String code;

        if (!StringUtils.isEmpty(responseString)) {
            try {
                LogUtils.i(TAG, "response = " + responseString);
                responseJson = new JSONObject(responseString);
                code = responseJson.getString("code");

                if (StringUtils.isEmpty(code)) {
                    LogUtils.e(TAG, "parse response failed as code is null");
                    return null;
                }

                // 1500: success
                if (1500 != Integer.parseInt(code)) {
                    LogUtils.d(TAG, "response failed as code = " + code);
                    return null;
                }

                fwPkg = new RsFwUpdatePackage();

                if (responseJson.has("cycle")) {
                    int timer = responseJson.getInt("cycle");
                    // The config gets the interval in seconds, while the package keeps the raw
                    // minutes. For example, cycle 30 stores 1800 in the config and 30 in the
                    // package.
                    RsOtaAgent.getInstance().getUpdateConfig().setNextCheckIntervalFromServer(context, timer * 60); // The server info is in the unit of minute
                    fwPkg.setAutoCheckIntervalTime(responseJson.getInt("cycle"));
                }

                if (responseJson.has("fw")) {
                    // The cast needs "fw" to be a JSON object. Every field inside it is optional,
                    // and absent ones keep the package defaults.
                    JSONObject fwObject = (JSONObject) responseJson.get("fw");

                    if (fwObject.has("key")) {
                        fwPkg.setKey(fwObject.getString("key"));
                    }

                    if (fwObject.has("correlator")) {
                        fwPkg.setCorrelator(fwObject.getString("correlator"));
                    }

                    if (fwObject.has("objecturi")) {
                        fwPkg.setDownloadURL(fwObject.getString("objecturi"));
                    }

                    if (fwObject.has("objectsize")) {
                        fwPkg.setSize(fwObject.getLong("objectsize"));
                    }

                    if (fwObject.has("toversion")) {
                        fwPkg.setVersion(fwObject.getString("toversion"));
                    }

                    if (fwObject.has("icv")) {
                        fwPkg.setIcv(fwObject.getString("icv"));
                    }

                    if (fwObject.has("dateline")) {
                        fwPkg.setDateLine(fwObject.getString("dateline"));
                    }

                    if (fwObject.has("brief")) {
                        String description = fwObject.getString("brief");
                        fwPkg.setDescription(description);
                    }

                    if (fwObject.has("type")) {
                        fwPkg.setType(fwObject.getInt("type"));
                    }

                    if (fwObject.has("autodl")) {
                        fwPkg.setAutodl(fwObject.getInt("autodl"));
                    }

                    if (fwObject.has("force")) {
                        fwPkg.setForceUpdate(fwObject.getInt("force"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return fwPkg;
    }

    // call sync http service
    public static RsFwUpdatePackage syncNewVersion(Context context) {
        RsFwUpdatePackage newPkg = null;
        if(!CarrierUtils.getCarrierProtocolID(context).equalsIgnoreCase(SDK_VERSION)){
            return	RsTorchOtaSession.syncNewVersion(context);
        }
        // To check if the network is available. If the network is not available,
        // just quit.
        if (!NetworkUtils.getInstance().isNetworkAvailable(context)) {
            return null;
        }

        String url = RsOtaAgent.getInstance().getUpdateConfig()
                .getQueryServerUrl();
        if (StringUtils.isEmpty(url)) {
            LogUtils.e(TAG, "server url is null");
            return null;
        }

        String requestString = getSyncRequestString(context);

        String response = HttpUtils.httpPost(context, url, requestString);
        newPkg = parseSyncResponse(context, response);

        if (newPkg != null) {
            LogUtils.d(TAG, "sync success");
        } else {
            LogUtils.d(TAG, "sync failed");
        }

        return newPkg;
    }

    /**
     * Routes the cancel to the same back end that syncNewVersion chose. A check on this path
     * aborts the pending HttpUtils.httpPost, while the other path is cancelled through
     * RsTorchOtaSession.
     */
    public static void cancelSyncNewVersion(Context context) {
    	if (!CarrierUtils.getCarrierProtocolID(context).equalsIgnoreCase(SDK_VERSION)) {
			RsTorchOtaSession.cancelSyncNewVersion();
    	}else{
    		HttpUtils.exitHttpPost();
    	}
    }
    /**
     * Builds the notify body for a status report, with the result code and the correlator taken
     * from the update package. Returns null if a JSONException occurs.
     */
    private static String getReportRequestString(String correlator, int code) {
        // all content of report request
        JSONObject jsonObject = new JSONObject();

        try {
            // base info
            jsonObject.put("version", SDK_VERSION);
            jsonObject.put("session", SESSION_TYPE_NOTIFY_REQ);

            // status info
            JSONObject status = new JSONObject();
            status.put("code", code);
            status.put("correlator", correlator);

            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        String request = jsonObject.toString();
        LogUtils.i(TAG, "report request = " + request);
        return request;
    }

    /**
     * Returns false for an empty or malformed response, an empty "code", or any code other than
     * 1500. A "cycle"
     * value also updates the check interval here, in minutes converted to seconds.
     */
    private static boolean parseReportResponse(Context context, String responseString) {
        boolean ret = false;
        JSONObject responseJson;
        String code;

        if (!StringUtils.isEmpty(responseString)) {
            try {
                LogUtils.i(TAG, "response = " + responseString);
                responseJson = new JSONObject(responseString);
                code = responseJson.getString("code");

                if (StringUtils.isEmpty(code)) {
                    LogUtils.e(TAG, "parse response failed as code is null");
                    return false;
                }

                // 1500: success
                if (1500 != Integer.parseInt(code)) {
                    LogUtils.d(TAG, "response failed as code = " + code);
                    return false;
                }

                if (responseJson.has("cycle")) {
                    int timer = responseJson.getInt("cycle");
                    RsOtaAgent.getInstance().getUpdateConfig().setNextCheckIntervalFromServer(context, timer * 60); // The server info is in the unit of minute.
                }
                ret = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    // call report http service
    public static boolean syncReport(Context context, String correlator, int code) {
        boolean ret = false;
        if(!CarrierUtils.getCarrierProtocolID(context).equalsIgnoreCase(SDK_VERSION)){
            return	RsTorchOtaSession.syncReport(context, correlator, code);
        }
        // To check if the network is available. If the network is not available,
        // just quit.
        if (!NetworkUtils.getInstance().isNetworkAvailable(context)) {
            return false;
        }

        String url = RsOtaAgent.getInstance().getUpdateConfig().getReportServerUrl();
        if (StringUtils.isEmpty(url)) {
            LogUtils.e(TAG, "server url is null");
            return false;
        }

        String requestString = getReportRequestString(correlator, code);
        String response = HttpUtils.httpPost(context, url, requestString);
        ret = parseReportResponse(context, response);

        if (ret) {
            LogUtils.d(TAG, "report success");
        } else {
            LogUtils.d(TAG, "report failed");
        }

        return ret;
    }
}
