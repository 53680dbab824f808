/*
 * Scales and formats numeric strings with BigDecimal so that binary rounding does not creep in,
 * and adds small text helpers for shortening names and strings and for reading the current year.
 * Every numeric method parses its argument with new BigDecimal, so a null or non-numeric string
 * throws.
 */
package com.yg.aiorder.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextUtil {

    /**
     * Divides by 10000 exactly, then prints with grouping and exactly two half-up decimals:
     * "123456789" becomes "12,345.68", "5000" first prints as ".50" and is patched to "0.50", and
     * "-200" prints as "-.02" and is patched to "-0.02".
     */
    public static String parseYuan(String value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal decimal = bigDecimal.divide(new BigDecimal("10000"));
        DecimalFormat formater = new DecimalFormat("#,###.00");
        formater.setRoundingMode(RoundingMode.HALF_UP);  // 四舍五入
        String str = formater.format(decimal);
        if (str.indexOf(".") == 0) {
            str = "0".concat(str);
        }
        if (str.indexOf("-") == 0 && str.indexOf(".") == 1) {  // 正负数一位的情况下，需要改为-0.02
            str = str.replace(".", "0.");
        }
        return str;
    }

    /**
     * Same scaling as parseYuan, but returned as a float rounded half-up to two decimals, e.g.
     * "123456789" gives 12345.68.
     */
    public static float parseYuan2(String value) {
        BigDecimal bf = new BigDecimal(value);
        BigDecimal aa = new BigDecimal(10000);
        return bf.divide(aa).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Only names longer than five characters lose every occurrence of the three substrings; the
     * length check runs before removal, so the result can end up five characters or shorter.
     */
    public static String companyName(String name) {
        if (name.length() > 5) {
            name = name.replace("有限", "");
            name = name.replace("责任", "");
            name = name.replace("公司", "");
        }
        return name;
    }

    /**
     * Truncated percentage of som in all: the ratio is first rounded half-up to two decimals, so 2
     * of 3 gives 0.67 and then 67; an all of 0 throws ArithmeticException.
     */
    public static int rateNum(String all, String som) {
        BigDecimal bf = new BigDecimal(100);
        BigDecimal ba = new BigDecimal(all);
        return new BigDecimal(som).divide(ba, 2, BigDecimal.ROUND_HALF_UP).multiply(bf).setScale(0, BigDecimal.ROUND_DOWN).intValue();
    }

    /**
     * Multiplies by 100 and rounds half-up to two decimals, e.g. "0.12345" gives 12.35.
     */
    public static float compare(String value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Formats like parseYuan without the division, e.g. "1234.5" gives "1,234.50" and "0.5" gives
     * "0.50".
     */
    public static String addComma(String value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        DecimalFormat formater = new DecimalFormat("#,###.00");
        formater.setRoundingMode(RoundingMode.HALF_UP);  // 四舍五入
        String str = formater.format(bigDecimal);
        if (str.indexOf(".") == 0) {
            str = "0".concat(str);
        }
        if (str.indexOf("-") == 0 && str.indexOf(".") == 1) {  // 正负数一位的情况下，需要改为-0.02
            str = str.replace(".", "0.");
        }
        return str;
    }

    /**
     * Returns only the four-digit year of the current time, formatted in the default locale.
     */
    public static String day() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    /**
     * Longer values are cut to len characters plus one ellipsis character, so "abcdef" with len 3
     * gives "abc…", four characters long.
     */
    public static String subString(int len, String value) {
        // A value exactly len characters long is returned without the ellipsis.
        if (value.length() > len)
            return value.substring(0, len).concat("…");
        return value;
    }
}
