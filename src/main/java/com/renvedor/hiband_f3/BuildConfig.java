package com.renvedor.hiband_f3;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.renvedor.wristband";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "googleplay";
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "1.0.6";
}
