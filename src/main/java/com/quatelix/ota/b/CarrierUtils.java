/*
 * Reads details of the running app from its own package entry through PackageManager: package
 * name, version name, label and three manifest meta-data values. Every getter returns a fallback
 * instead of throwing when the Context is null or the lookup fails, but the fallbacks differ:
 * "unknown" for most, an empty string for the label, and "A1.0" for the protocol. The methods
 * share no state and can be called in any order.
 */
package com.quatelix.ota.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class CarrierUtils {
    /**
     * Fallback returned when there is no Context or the package lookup fails.
     */
    public static final String UNKNOWN = "unknown";

    public static String getCarrierPackageName(Context context) {
        if (context != null) {
            return context.getPackageName();
        }
        return UNKNOWN;
    }

    /**
     * Returns versionName from the package's PackageInfo, so the result is the readable version
     * string rather than the integer code, and a null versionName passes through as null.
     */
    public static String getCarrierVersionCode(Context context) {
        if (context == null) {
            return UNKNOWN;
        }
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pinfo != null) {
                return pinfo.versionName;
            }
            return UNKNOWN;
        } catch (PackageManager.NameNotFoundException e) {
            return UNKNOWN;
        }
    }

    public static String getCarrierAppName(Context context) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // Resolves the package through getCarrierPackageName and turns the manifest label
                // into text; a failed lookup falls through to the empty string below.
                return packageManager.getApplicationInfo(getCarrierPackageName(context), 0).loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return "";
    }

    public static String getCarrierAppid(Context context) {
        String appId = UNKNOWN;
        try {
            if (context != null) {
                // Without GET_META_DATA metaData is null. A missing bundle keeps "unknown", and a
                // missing key returns null rather than "unknown".
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    appId = info.metaData.getString("RSOTA_APP_ID");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appId;
    }

    public static String getCarrierChannelID(Context context) {
        String channelID = UNKNOWN;
        if (context != null) {
            String packageName = context.getPackageName();
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    // Bundle.get with toString also turns a non-string value, such as a number
                    // declared in the manifest, into text, which getString would not return.
                    if (info.metaData.get("RSOTA_CHANNEL_ID") != null) {
                        return info.metaData.get("RSOTA_CHANNEL_ID").toString();
                    }
                    // A bundle without the key yields an empty string, while a missing bundle or a
                    // failed lookup yields "unknown".
                    return "";
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return channelID;
    }

    public static String getCarrierProtocolID(Context context) {
        // This default is kept whenever the bundle, the key or the package lookup is missing.
        String protocolID = "A1.0";
        if (context != null) {
            String packageName = context.getPackageName();
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                if (!(info.metaData == null || info.metaData.get("RSOTA_PROTOCOL_ID") == null)) {
                    protocolID = info.metaData.get("RSOTA_PROTOCOL_ID").toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return protocolID;
    }
}
