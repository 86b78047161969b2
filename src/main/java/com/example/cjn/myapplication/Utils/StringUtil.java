/*
 * Parses numeric strings as BigDecimal and formats them as a truncated integer or as
 * thousands-separated text. Unparsable input is treated as zero.
 */
package com.example.cjn.myapplication.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtil {

    private static BigDecimal number(String num) {
        try {
            // Commas are stripped first so already-formatted text such as "1,234.5" parses again.
            // Null or non-numeric input throws a RuntimeException, which is caught and yields
            // ZERO.
            return new BigDecimal(num.replace(",", "").trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 整数部分，不带分隔符（给 Integer.parseInt 用）："12345.67" -> "12345"
     */
    public static String num2thousand(String num) {
        // DOWN truncates toward zero, so "-7.9" gives "-7".
        return number(num).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /**
     * 千分位，两位小数："1234" -> "1,234.00"
     */
    public static String num2thousand00(String num) {
        // DecimalFormat rounds HALF_EVEN by default, so "0.125" gives "0.12" and "0.135" gives
        // "0.14".
        return new DecimalFormat("#,##0.00").format(number(num));
    }

    /**
     * 千分位整数："12300" -> "12,300"
     */
    public static String num2thousanddian(String num) {
        // Truncated before formatting so the pattern cannot round up: "12300.9" gives "12,300".
        return new DecimalFormat("#,##0").format(number(num).setScale(0, RoundingMode.DOWN));
    }
}
