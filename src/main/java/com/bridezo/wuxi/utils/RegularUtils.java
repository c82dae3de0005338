package com.bridezo.wuxi.utils;

public class RegularUtils {
    /** Mainland mobile: 11 digits starting with 13-19. */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }
}
