/*
 * Static helpers for strings, numbers and region lookups: an empty check, a phone check, mapping
 * "1" to "7" to weekday labels, decimal-exact double arithmetic through BigDecimal, and id/name
 * lookups that scan the province, city and Qu lists held by the DataHandle singleton. Each lookup
 * reads that shared state on every call and returns an empty string when nothing matches, so the
 * lists must be filled before use. The two list filters work on whatever list the caller passes in
 * instead.
 */
package com.yg.aiorder.util;

import com.yg.aiorder.entnty.CityEntity;
import com.yg.aiorder.entnty.ProvinceEntity;
import com.yg.aiorder.entnty.QuEntity;
import com.yg.aiorder.logic.DataHandle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * True for null or a zero-length string; a string made only of spaces counts as non-empty.
     */
    public static boolean isStringEmpty(String str) {
        return str == null || str.equals("");
    }

    /**
     * Maps "1" through "7" to Monday through Sunday labels; any other input, such as "0" or " 1",
     * yields an empty string, and a null num throws NullPointerException from equals.
     */
    public static String getWeekByNum(String num) {
        String week = "";
        if (num.equals("1")) {
            week = "周一";
        } else if (num.equals("2")) {
            week = "周二";
        } else if (num.equals("3")) {
            week = "周三";
        } else if (num.equals("4")) {
            week = "周四";
        } else if (num.equals("5")) {
            week = "周五";
        } else if (num.equals("6")) {
            week = "周六";
        } else if (num.equals("7")) {
            week = "周日";
        }
        return week;
    }

    /**
     * 去掉字符串中所有的空格
     */
    public static String replaceBlank(String str) {
        // Null input returns null rather than an empty string.
        String dest = null;
        if (str == null) {
            return dest;
        } else {
            // The pattern matches every whitespace run (\s also covers tabs and line breaks) as
            // well as empty positions, so replacing all matches with nothing removes every
            // whitespace character, e.g. " a b\n" becomes "ab".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
            return dest;
        }
    }

    public static boolean checkPhone(String phone) {
        // Optional prefix 0, 86 or 17951, then one of the listed three-digit prefixes and eight
        // more digits, so an unprefixed number has exactly 11 digits. With ^ and $ in place,
        // find() acts as a whole-string match: "13812345678" passes, while "1381234567" and
        // "12812345678" fail.
        String reg = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
        Pattern pattern = Pattern.compile(reg);
        Matcher m = pattern.matcher(phone);
        return m.find();
    }
    
    /*
     * 两个Double数相乘
     */
    public static double doubleMul(double d1, double d2) {
        // Going through Double.toString makes BigDecimal work on the short decimal form of each
        // double, so 1.1 × 3 returns 3.3 rather than 3.3000000000000003; NaN or an infinity makes
        // the BigDecimal constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).doubleValue();
    }

    /*
     * 两个Double数相加
     */
    public static double doubleAdd(double d1, double d2) {
        // Same decimal-string route as doubleMul: 0.1 + 0.2 returns 0.3, not 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }

    /*
     * 两个Double数相减
     */
    public static double doubleSub(double d1, double d2) {
        // Same route again: 1.0 - 0.9 returns 0.1 instead of 0.09999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.subtract(b2).doubleValue();
    }

    /*
     * 两个Double数相除
     */
    public static double doubleDiv(double d1, double d2, int scale) {
        // A negative scale is rejected before any arithmetic; scale 0 is allowed and rounds to a
        // whole number.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // The quotient is rounded half-up to scale decimal places, e.g. doubleDiv(10, 3, 2) gives
        // 3.33 and doubleDiv(2, 3, 2) gives 0.67; a d2 of 0 makes divide throw
        // ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Linear scan of the shared province list by exact, case-sensitive name; the first match wins,
     * and an empty string means no match.
     */
    public static String getProvinceId(String province) {
        for (ProvinceEntity info : DataHandle.getIns().getProvinceList()) {
            if (info.getPvc_name().equals(province)) {
                return info.getPvc_id();
            }
        }
        return "";
    }

    /**
     * Reverse of getProvinceId: matches on the id and returns the name, or an empty string.
     */
    public static String getProvinceName(String provinceId) {
        for (ProvinceEntity entity : DataHandle.getIns().getProvinceList()) {
            if (entity.getPvc_id().equals(provinceId))
                return entity.getPvc_name();
        }
        return "";
    }

    /**
     * Same first-match scan as getProvinceId, over the shared city list.
     */
    public static String getCityId(String city) {
        for (CityEntity info : DataHandle.getIns().getCityList()) {
            if (info.getCty_name().equals(city)) {
                return info.getCty_id();
            }
        }
        return "";
    }

    public static String getCityName(String cityId) {
        // Logs the list size before scanning; an empty list also ends in the empty-string result.
        LogUtil.i(DataHandle.getIns().getCityList().size() + "=citylist.size=");
        for (CityEntity info : DataHandle.getIns().getCityList()) {
            if (info.getCty_id().equals(cityId)) {
                return info.getCty_name();
            }
        }
        return "";
    }

    /**
     * The argument is compared with each entry's getDst_name, and the matching getDst_id is
     * returned.
     */
    public static String getQuId(String city) {
        for (QuEntity info : DataHandle.getIns().getQuList()) {
            if (info.getDst_name().equals(city)) {
                return info.getDst_id();
            }
        }
        return "";
    }

    /**
     * Looks up by getDst_id and logs the list size first, like getCityName.
     */
    public static String getQuName(String cityId) {
        LogUtil.i(DataHandle.getIns().getQuList().size() + "=qulist.size=");
        for (QuEntity info : DataHandle.getIns().getQuList()) {
            if (info.getDst_id().equals(cityId)) {
                return info.getDst_name();
            }
        }
        return "";
    }

    /**
     * Filters the passed list, not the shared one, keeping entries whose getCty_pid equals pid in
     * their original order; it returns a new, possibly empty list and leaves the input unchanged.
     */
    public static List<CityEntity> getCityListByPid(String pid, List<CityEntity> cityList) {
        List<CityEntity> list = new ArrayList<>();
        for (CityEntity info : cityList) {
            if (info.getCty_pid().equals(pid)) list.add(info);
        }
        return list;
    }

    /**
     * Same filter as getCityListByPid, keyed on getDst_cid.
     */
    public static List<QuEntity> getQuListBycid(String cid, List<QuEntity> quList) {
        List<QuEntity> list = new ArrayList<>();
        for (QuEntity info : quList) {
            if (info.getDst_cid().equals(cid)) list.add(info);
        }
        return list;
    }
}
