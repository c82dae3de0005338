package com.bridezo.wuxi.utils;

/** App-wide constants: preference file name and activity request codes. */
public class AppContent {
    public static final String STORAGE_KEY = "wuxi_storage";
    public static final int SHIPPING_ADDRESS_REQUEST = 100;
    public static final int IMAGE_OPEN = 101;
    public static final int TAKE_PICTURE = 102;
    public static final int TAILORING_PICTURE = 103;
}
