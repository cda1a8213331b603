package com.renvedor.hiband_f3.utils;

import java.lang.reflect.Method;

/**
 * Reads an Android system property, or gives the default when it cannot.
 */
public class RsSystemProperties {

	public static String get(String key, String def) {
		try {
			// The class is hidden from the SDK, so it is reached by reflection, and any failure
			// gives def.
			Class<?> properties = Class.forName("android.os.SystemProperties");
			Method get = properties.getMethod("get", String.class, String.class);
			return (String) get.invoke(null, key, def);
		} catch (Exception e) {
			return def;
		}
	}
}
