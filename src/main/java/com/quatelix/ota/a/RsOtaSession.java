package com.quatelix.ota.a;

import android.content.Context;

import com.quatelix.ota.b.h;
import com.quatelix.ota.main.RsFwUpdatePackage;
import com.quatelix.ota.main.RsOtaAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the update-check ("FUMO") and status-report sessions. Each public call first compares
 * the carrier protocol ID with SDK_VERSION, ignoring case. On a mismatch the whole call goes to g,
 * so both paths must stay in step.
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
     * through h.encodeString.
     */
    private static String getSyncRequestString(Context context) {
        // all content of sync request
        String utdid = com.quatelix.ota.main.f.getUtdid(context);
        String devid = com.quatelix.ota.main.f.getDeviceId();
        String man = h.encodeString(com.quatelix.ota.main.f.getMan());
        String mod = h.encodeString(com.quatelix.ota.main.f.getMod());
        String lang = h.encodeString(com.quatelix.ota.main.f.getCurrentSystemLanguage(context));
        String operator = h.encodeString(com.quatelix.ota.main.f.getCarrier());
        String osv = h.encodeString(com.quatelix.ota.main.f.getOSVersion());
        String swv = h.encodeString(com.quatelix.ota.main.f.getFirmwareVersion());
        String loc = com.quatelix.ota.main.f.getLocation(context);

        //carrier info
        String channel = h.encodeString(com.quatelix.ota.b.CarrierUtils.getCarrierChannelID(context));
        String appid = com.quatelix.ota.b.CarrierUtils.getCarrierAppid(context);
        String pkgname = com.quatelix.ota.b.CarrierUtils.getCarrierPackageName(context);
        String version = com.quatelix.ota.b.CarrierUtils.getCarrierVersionCode(context);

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
        com.quatelix.ota.b.f.i(TAG, "sync request = " + request);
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

        if (!h.isEmpty(responseString)) {
            try {
                com.quatelix.ota.b.f.i(TAG, "response = " + responseString);
                responseJson = new JSONObject(responseString);
                code = responseJson.getString("code");

                if (h.isEmpty(code)) {
                    com.quatelix.ota.b.f.e(TAG, "parse response failed as code is null");
                    return null;
                }

                // 1500: success
                if (1500 != Integer.parseInt(code)) {
                    com.quatelix.ota.b.f.d(TAG, "response failed as code = " + code);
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
        if(!com.quatelix.ota.b.CarrierUtils.getCarrierProtocolID(context).equalsIgnoreCase(SDK_VERSION)){
            return	RsTorchOtaSession.syncNewVersion(context);
        }
        // To check if the network is available. If the network is not available,
        // just quit.
        if (!d.getInstance().isNetworkAvailable(context)) {
            return null;
        }

        String url = RsOtaAgent.getInstance().getUpdateConfig()
                .getQueryServerUrl();
        if (h.isEmpty(url)) {
            com.quatelix.ota.b.f.e(TAG, "server url is null");
            return null;
        }

        String requestString = getSyncRequestString(context);

        String response = b.httpPost(context, url, requestString);
        newPkg = parseSyncResponse(context, response);

        if (newPkg != null) {
            com.quatelix.ota.b.f.d(TAG, "sync success");
        } else {
            com.quatelix.ota.b.f.d(TAG, "sync failed");
        }

        return newPkg;
    }

    /**
     * Routes the cancel to the same back end that syncNewVersion chose. A check on this path
     * aborts the pending b.httpPost, while the other path is cancelled through RsTorchOtaSession.
     */
    public static void cancelSyncNewVersion(Context context) {
    	if (!com.quatelix.ota.b.CarrierUtils.getCarrierProtocolID(context).equalsIgnoreCase(SDK_VERSION)) {
			RsTorchOtaSession.cancelSyncNewVersion();
    	}else{
    		b.exitHttpPost();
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
        com.quatelix.ota.b.f.i(TAG, "report request = " + request);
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

        if (!h.isEmpty(responseString)) {
            try {
                com.quatelix.ota.b.f.i(TAG, "response = " + responseString);
                responseJson = new JSONObject(responseString);
                code = responseJson.getString("code");

                if (h.isEmpty(code)) {
                    com.quatelix.ota.b.f.e(TAG, "parse response failed as code is null");
                    return false;
                }

                // 1500: success
                if (1500 != Integer.parseInt(code)) {
                    com.quatelix.ota.b.f.d(TAG, "response failed as code = " + code);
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
        if(!com.quatelix.ota.b.CarrierUtils.getCarrierProtocolID(context).equalsIgnoreCase(SDK_VERSION)){
            return	RsTorchOtaSession.syncReport(context, correlator, code);
        }
        // To check if the network is available. If the network is not available,
        // just quit.
        if (!d.getInstance().isNetworkAvailable(context)) {
            return false;
        }

        String url = RsOtaAgent.getInstance().getUpdateConfig().getReportServerUrl();
        if (h.isEmpty(url)) {
            com.quatelix.ota.b.f.e(TAG, "server url is null");
            return false;
        }

        String requestString = getReportRequestString(correlator, code);
        String response = b.httpPost(context, url, requestString);
        ret = parseReportResponse(context, response);

        if (ret) {
            com.quatelix.ota.b.f.d(TAG, "report success");
        } else {
            com.quatelix.ota.b.f.d(TAG, "report failed");
        }

        return ret;
    }
}
