package com.galvania.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Money arithmetic on doubles through BigDecimal (each double taken by its decimal text, so
 * 0.1 + 0.2 gives 0.3), and the mobile-number check.
 */
public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    /** The product as an amount with two decimals, e.g. "39.80". */
    public static String mul(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String mul(double price, int count) {
        return mul(price, (double) count);
    }

    /** The product rounded to a whole number, e.g. yuan to fen: muls(10.5, 100) gives "1050". */
    public static String muls(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** The quotient rounded to scale decimals, e.g. div(1250, 100, 2) gives "12.50". */
    public static String div(double v1, double v2, int scale) {
        return decimal(v1).divide(decimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Eleven digits, starting with 1 and a second digit from 3 to 9. */
    public static boolean isMobilePhone(CharSequence phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    private static BigDecimal decimal(double value) {
        return new BigDecimal(Double.toString(value));
    }
}
