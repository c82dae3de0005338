/*
 * Formats a money amount as text with exactly two decimals, rounding halves away from zero.
 */
package com.bridezo.wuxi.utils;

import java.math.BigDecimal;

public class MoneyUtil {
    /** Two decimals, e.g. 28.0 -> "28.00". */
    public static String doubleToString(double money) {
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
