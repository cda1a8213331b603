/*
 * Builds XML requests describing the device, posts them to server URLs taken from RsOtaAgent's
 * update config, and parses the XML replies. syncNewVersion checks the network, builds a
 * DEVICE-REQ document followed by an empty FUMO-REQ characteristic, posts it, and turns the reply
 * into an RsFwUpdatePackage. syncReport maps a result code through setTorchCode, posts a
 * NOTIFY-FUMO-REQ document and reads the reply as a success flag. Both parsers read each parm's
 * name from its first attribute and its value from the second. Parsing a sync reply also writes
 * the server's HEARTBEAT interval into the shared update config as a side effect.
 */
package com.quatelix.ota.a;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.quatelix.ota.b.CarrierUtils;
import com.quatelix.ota.b.LogUtils;
import com.quatelix.ota.b.StringUtils;
import com.quatelix.ota.main.DeviceInfoUtils;
import com.quatelix.ota.main.RsFwUpdatePackage;
import com.quatelix.ota.main.RsOtaAgent;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds no instance state; every method is static and each call builds its own parser and request
 * text.
 */
public class RsTorchOtaSession {
	private final static String TAG = "RsTorchOtaSession";

	private final static String SDK_VERSION = "A1.0";

	/**
	 * Type of the empty characteristic placed after DEVICE-REQ in the sync request.
	 */
	private final static String SESSION_TYPE_REQ = "FUMO-REQ";
	private final static String SESSION_TYPE_RSP = "FUMO-RSP";

	/**
	 * Characteristic type that wraps the report parameters in getReportRequestStringXML.
	 */
	private final static String SESSION_TYPE_NOTIFY_REQ = "NOTIFY-FUMO-REQ";
	private final static String SESSION_TYPE_NOTIFY_RSP = "NOTIFY-FUMO-RSP";

	/**
     * 通过这个接口来主动发起请求 检查是否有可用更新
     */
	public static RsFwUpdatePackage syncNewVersion(Context pContext) {
		// Stays null when there is no network or no query URL, so callers get null without any
		// request being sent.
		RsFwUpdatePackage rsinfo = null;
		if (!NetworkUtils.getInstance()
				.isNetworkAvailable(pContext)) {
			LogUtils.i(TAG, "network is disable......");
			return rsinfo;
		}

		String serverUrl = RsOtaAgent.getInstance().getUpdateConfig()
				.getQueryServerUrl();
		if (StringUtils.isEmpty(serverUrl)) {
			LogUtils.e(TAG, "server url is null");
			return rsinfo;
		}

		String requestString = getSyncRequestStringXML(pContext);
		LogUtils.i(TAG, "request string = " + requestString);
		String responseString = HttpUtils.httpPost(pContext,
				serverUrl, requestString);
		LogUtils.d(TAG, "response string = " + responseString);

		// Any non-empty reply that starts parsing yields a package object, even one with no fields
		// set. Null here means the response was empty.
		rsinfo = parsSyncResponseXML(pContext, responseString);
		if (rsinfo != null) {
			LogUtils.d(TAG, "sync success");
		} else {
			LogUtils.d(TAG, "sync failed");
		}

		return rsinfo;
	}

	/**
	 * 取消正在进行的请求
	 */
	public static void cancelSyncNewVersion() {
		// Aborts the HTTP post started by syncNewVersion or syncReport through HttpUtils.
		HttpUtils.exitHttpPost();
	}

	/** 将结果码转换为上报服务器的状态码，未知的结果码原样返回 **/
	private static int setTorchCode(int code) {
		int realcode = code;

		switch (code) {
		case 1600:
			realcode = 200;
			break;
		case 1601:
			realcode = 201;
			break;
		case 1602:
			realcode = 400;
			break;
		case 1603:
			realcode = 401;
			break;
		case 1604:
			realcode = 400;
			break;
		case 1605:
			realcode = 403;
			break;
		case 1606:
			realcode = 404;
			break;
		case 1607:
			realcode = 405;
			break;
		case 1608:
			realcode = 406;
			break;
		case 1609:
			realcode = 407;
			break;
		case 1610:
			realcode = 412;
			break;
		default:
			break;
		}
		return realcode;
	}

	/** 报告升级结果 **/
	public static boolean syncReport(Context pContext, String Correlator,
			int Resultcode) {
		boolean succ = false;

		// The mapped value, not the caller's code, is what goes into the RESULT-CODE parm.
		Resultcode = setTorchCode(Resultcode);

		if (!NetworkUtils.getInstance()
				.isNetworkAvailable(pContext)) {
			// Without network this returns false without logging, unlike the empty-URL case below.
			return succ;
		}

		String serverUrl = RsOtaAgent.getInstance().getUpdateConfig()
				.getReportServerUrl();
		LogUtils.i(TAG, "report server url = " + serverUrl);
		if (StringUtils.isEmpty(serverUrl)) {
			LogUtils.e(TAG, "server url is null");
			return succ;
		}

		// The correlator is inserted as given; only manufacturer, model and channel ID go through
		// encodeString.
		String requestString = getReportRequestStringXML(Correlator,
				Resultcode, pContext);
		LogUtils.i(TAG, "report request = " + requestString);
		String responseString = HttpUtils.httpPost(pContext,
				serverUrl, requestString);
		LogUtils.d(TAG, "response = " + responseString);

		succ = parseReportResponseXML(pContext, responseString);
		if (succ) {
			LogUtils.d(TAG, "report success");
		} else {
			LogUtils.d(TAG, "report failed");
		}

		return succ;
	}

	private static String getSyncRequestStringXML(Context pContext) {
		String result = "";

		StringBuffer buffer = new StringBuffer();
		// Builds the GPS parm value as location, a dash, then MCC,MNC,CELLID.
		buffer.append(DeviceInfoUtils.getGPSLocation(pContext));
		buffer.append("-");
		String carrier = StringUtils.encodeString(DeviceInfoUtils.getCarrier());
		if (!StringUtils.isEmpty(carrier) && !"UNKNOWN".equalsIgnoreCase(carrier)) {
			// Takes the first three characters as MCC and the next two as MNC; for example,
			// "46001" gives "460,01". The encoded carrier string must have at least five
			// characters, or substring throws StringIndexOutOfBoundsException.
			buffer.append(carrier.substring(0, 3));
			buffer.append(",");
			buffer.append(carrier.substring(3, 5));
		} else {
			// With no carrier or "unknown" (any case), MCC and MNC are sent as 0,0 so the GPS field keeps its
			// three comma-separated parts.
			buffer.append(0);
			buffer.append(",");
			buffer.append(0);
		}
		buffer.append(",");
		buffer.append(DeviceInfoUtils.getCellId(pContext));
		// GPS-MCC,MNC,CELLID
		result = new StringBuffer()
				.append("<?xml version=\"1.0\"?>")
				.append("<!DOCTYPE rsota PUBLIC \"-//REDSTONE//DTD RSOTA 1.0//EN\" \"rsota.dtd\">")
				.append("<rsota version=\"" + "1.1" + "\" last=\"\" next=\"\" >")
				.append("<characteristic type=\"" + "DEVICE-REQ" + "\">")
				.append("<parm name=\"" + "DEVICE-ID" + "\" value=\""
						+ DeviceInfoUtils.getDeviceId() + "\"/>")
				.append("<parm name=\"" + "MANUFACTURER" + "\" value=\""
						+ StringUtils.encodeString(DeviceInfoUtils.getMan()) + "\"/>")
				.append("<parm name=\"" + "MODEL" + "\" value=\""
						+ StringUtils.encodeString(DeviceInfoUtils.getMod()) + "\"/>")
				.append("<parm name=\"" + "SOFTWARE-VERSION" + "\" value=\""
						+ StringUtils.encodeString(DeviceInfoUtils.getFirmwareVersion()) + "\"/>")
				.append("<parm name=\"" + "LANGUAGE" + "\" value=\""
						+ StringUtils.encodeString(DeviceInfoUtils.getCurrentSystemLanguage(pContext)) + "\"/>")
				.append("<parm name=\"" + "ISTEST" + "\" value=\"" + "" + "\"/>")
				.append("<parm name=\"" + "NETWORK" + "\" value=\"" + "" + "\"/>")
				.append("<parm name=\"" + "OPERATORS" + "\" value=\""
						+ StringUtils.encodeString(DeviceInfoUtils.getCarrier()) + "\"/>")
				.append("<parm name=\"" + "GPS" + "\" value=\""
						+ buffer.toString() + "\"/>")
				.append("<parm name=\"" + "CHANNEL-ID" + "\" value=\""
						+ StringUtils.encodeString(CarrierUtils.getCarrierChannelID(pContext)) + "\"/>")
				.append("<parm name=\"" + "OS-VERSION" + "\" value=\""
						+ StringUtils.encodeString(DeviceInfoUtils.getOSVersion()) + "\"/>")
				.append("</characteristic>")
				.append("<characteristic type=\"" + SESSION_TYPE_REQ + "\" />")
				.append("</rsota>").toString();

		// DEVICE-ID goes in raw, while the other device values are passed through encodeString.
		// ISTEST and NETWORK are always sent with empty values.
		return result;
	}

	/**
	 * Walks the pull-parser events once. The package is created at START_DOCUMENT, and fields are
	 * filled from each parm whose first attribute names a known key.
	 */
	private static RsFwUpdatePackage parsSyncResponseXML(Context pContext,
			String response) {
		RsFwUpdatePackage packageInfo = null;

		// Set when a media start tag is seen. DESCRIPTION parms that appear before it are ignored;
		// those after it are stored.
		boolean isMeidia = false;

		if (!StringUtils.isEmpty(response)) {
			InputStream inputStream = StringUtils.strConvertInputStream(response);
			XmlPullParser parser = Xml.newPullParser();
			try {
				parser.setInput(inputStream, "UTF-8");

				int event = parser.getEventType();

				while (event != XmlPullParser.END_DOCUMENT) {
					switch (event) {
					case XmlPullParser.START_DOCUMENT:
						packageInfo = new RsFwUpdatePackage();
						break;

					case XmlPullParser.START_TAG:
						if (parser.getName().equals("characteristic")) {

						} else if (parser.getName().equals("parm")) {

							String tag = parser.getAttributeValue(0);
							if (!TextUtils.isEmpty(tag) && tag.equals("CODE")) {
								// Both CODE and KEY write the package key, so whichever parm comes
								// later in the reply wins.
								packageInfo.setKey(getValue(parser));
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("DESCRIPTION")) {
								if(isMeidia)
								{
									packageInfo.setDescription(getValue(parser));
								}
								
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("HEARTBEAT"))
							{
								/** server返回以秒为单位 */
								int interval = Integer.parseInt(TextUtils.isEmpty(getValue(parser))? "0" : getValue(parser));
								// The server sends seconds. The config gets the raw seconds, and
								// the package gets whole minutes by integer division: 3600 gives
								// 60 and 90 gives 1. An empty value gives 0.
								RsOtaAgent.getInstance().getUpdateConfig().setNextCheckIntervalFromServer(pContext, interval);
								packageInfo.setAutoCheckIntervalTime(interval/60);
							}
							else if (!TextUtils.isEmpty(tag)
									&& tag.equals("KEY")) {
								packageInfo.setKey(getValue(parser));
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("CORRELATOR")) {
								packageInfo.setCorrelator(getValue(parser));
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("OPERATION")) {

							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("UI-MODE")) {

							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("NAME")) {

							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("TYPE")) {

							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("OBJECTURI")) {
								packageInfo.setDownloadURL(getValue(parser));
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("SIZE")) {
								// An empty SIZE becomes 0. A non-numeric one throws
								// NumberFormatException, which is caught by the general handler
								// below.
								packageInfo
										.setSize(Long
												.parseLong(TextUtils.isEmpty(getValue(parser)) ? "0"
														: getValue(parser)));
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("TOVERSION")) {
								packageInfo.setVersion(getValue(parser));
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("VENDOR")) {
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("DESCRIPTION")) {
								packageInfo.setDescription((getValue(parser)));
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("INSTALLNOTIFYURI")) {
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("DIFF-TYPE")) {
								packageInfo
										.setType(Integer
												.parseInt(TextUtils
														.isEmpty(getValue(parser)) ? "0"
														: getValue(parser)));
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("ICON")) {

							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("INTEGRITYKEY")) {

							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("ISSUEDATE")) {

								// An empty ISSUEDATE is skipped, so any date already set is kept.
								String value = getValue(parser);
								if (!TextUtils.isEmpty(value)) {
									packageInfo.setDateLine(value);
								}
							}

						} else if (parser.getName().equals("media")) {
							isMeidia = true;
						}
						break;

					}

					// Advancing here covers every event type, including ones the switch ignores.
					event = parser.next();
				}
			} catch (XmlPullParserException e) {
				LogUtils.e(TAG, e.getMessage());
			} catch (IOException e) {
				LogUtils.e(TAG, e.getMessage());
			} catch (Exception e) {
				// A number format error or any other failure stops parsing but still returns the
				// package with whatever fields were set before it.
				LogUtils.e(TAG, e.getMessage());
			}
			finally
			{
				try {
					// Runs after both a normal parse and a caught exception.
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return packageInfo;
	}

	private static boolean parseReportResponseXML(Context pContext,
			String responseString) {
		boolean ret = false;

		// A non-empty response that parses counts as success unless a CODE parm has an empty value.
		// Parse errors caught below leave the result false.
		if (!StringUtils.isEmpty(responseString)) {
			XmlPullParser xmlPullParser = Xml.newPullParser();
			InputStream inputStream = StringUtils.strConvertInputStream(responseString);
			try {
				int eventType;
				xmlPullParser.setInput(inputStream, "UTF-8");
				eventType = xmlPullParser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_TAG:
						if (xmlPullParser.getName().equals("rsota")) {
						} else if (xmlPullParser.getName().equals("parm")) {
							// Unlike the sync parser, this checks the raw second attribute without
							// getValue. Returning from inside the try still runs the finally
							// block, which closes the stream.
							String tag = xmlPullParser.getAttributeValue(0);
							if (!TextUtils.isEmpty(tag) && tag.equals("CODE")) {
								if (StringUtils
										.isEmpty(xmlPullParser
												.getAttributeValue(1))) {
									LogUtils.e(TAG,
											"parse response failed as code is null");
									ret = false;
									return ret;
								}
							} else if (!TextUtils.isEmpty(tag)
									&& tag.equals("DESCRIPTION")) {
							}
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					default:
						break;
					}
					eventType = xmlPullParser.next();
				}
				// Reached only when the whole document is read without meeting a CODE parm that
				// has an empty value.
				ret = true;
			} catch (XmlPullParserException ex) {
				LogUtils.e(TAG, ex.getMessage());
			} catch (IOException ex) {
				LogUtils.e(TAG, ex.getMessage());
			} catch (Exception ex) {
				LogUtils.e(TAG, ex.getMessage());
			}
			finally
			{
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return ret;
	}

	private static String getReportRequestStringXML(String correlator,
			int resultCode, Context pContext) {
		// Carries only identity, correlator, mapped result code and channel ID, and has no
		// trailing FUMO-REQ characteristic as the sync request does.
		String ret = new StringBuffer()
				.append("<?xml version=\"1.0\"?>")
				.append("<!DOCTYPE rsota PUBLIC \"-//REDSTONE//DTD RSOTA 1.0//EN\" \"rsota.dtd\">")
				.append("<rsota version=\"" + "1.1"
						+ "\" last=\"\" next=\"\" >")
				.append("<characteristic type=\"" + SESSION_TYPE_NOTIFY_REQ
						+ "\">")
				.append("<parm name=\"" + "DEVICE-ID" + "\" value=\""
						+ DeviceInfoUtils.getDeviceId() + "\"/>")
				.append("<parm name=\"" + "MANUFACTURER" + "\" value=\""
						+ StringUtils.encodeString(DeviceInfoUtils.getMan()) + "\"/>")
				.append("<parm name=\"" + "MODEL" + "\" value=\""
						+ StringUtils.encodeString(DeviceInfoUtils.getMod()) + "\"/>")
				.append("<parm name=\"" + "CORRELATOR" + "\" value=\""
						+ correlator + "\"/>")
				.append("<parm name=\"" + "RESULT-CODE" + "\" value=\""
						+ resultCode + "\"/>")
				.append("<parm name=\"" + "CHANNEL-ID" + "\" value=\""
						+ StringUtils.encodeString(CarrierUtils.getCarrierChannelID(pContext))
						+ "\"/>")
				.append("</characteristic>").append("</rsota>").toString();
		return ret;
	}

	/**
	 * Returns the decoded second attribute only when the element has exactly two attributes. For
	 * example, a parm with name SIZE and value 1024 gives "1024", while a parm with one or three
	 * attributes gives "". Numeric callers call this twice, once for the empty check and once for
	 * parsing.
	 */
	private static String getValue(XmlPullParser parser) {
		if (parser.getAttributeCount() == 2) {
			return StringUtils.decodeString(parser.getAttributeValue(1));
		} else {
			return "";
		}
	}

}
