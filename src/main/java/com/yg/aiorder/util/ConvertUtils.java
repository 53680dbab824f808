/*
 * Static conversion helpers that parse arbitrary objects to numbers with fallback defaults,
 * convert between full-width and half-width characters, join lists, parse and format dates, encode
 * files and bitmaps as Base64, and format or round doubles. The parse helpers first turn their
 * input into a trimmed string and return the given default instead of throwing. The methods share
 * no state.
 */
package com.yg.aiorder.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * <h5>数据转换辅助类</h5>
 */
public class ConvertUtils {
	// <!--*****************************************数据类型转换**************************************-->
	/**
	 * 16进制字符串逐字符转换为10进制字符串
	 */
	public static String toDecByHex(String x) {
		// Null or empty input gives "0". Otherwise each hex digit is replaced by its decimal value
		// and the pieces are concatenated, so "1a" gives "110", not the positional value 26.
		String strTrans = "0";
		if (ObjectJudge.isNullOrEmpty(x))
			return strTrans;
		String input = x.toUpperCase();
		StringBuilder sbStr = new StringBuilder();
		for (int i = 0; i < input.length(); i++)
			sbStr.append(toDec(input.charAt(i) + ""));
		strTrans = sbStr.toString();
		return strTrans;
	}

	/**
	 * 16进制单字符转10进制
	 */
	public static String toDec(String x) {
		if (x.equalsIgnoreCase("A"))
			x = "10";
		else if (x.equalsIgnoreCase("B"))
			x = "11";
		else if (x.equalsIgnoreCase("C"))
			x = "12";
		else if (x.equalsIgnoreCase("D"))
			x = "13";
		else if (x.equalsIgnoreCase("E"))
			x = "14";
		else if (x.equalsIgnoreCase("F"))
			x = "15";
		// Characters other than A to F, digits included, pass through unchanged.
		return x;
	}

	/**
	 * obj转成int类型值
	 * 
	 * @param obj
	 * @param defaultvlaue
	 *            当原数据为null或空或出错时，返回的默认值
	 * @return
	 */
	public static int toInt(Object obj, int defaultvlaue) {

		int val = defaultvlaue;
		if (obj != null) {
			try {
				// Uses the object's string form, so " 42 " gives 42, while "4.2" or "abc" fails to
				// parse, prints a stack trace and leaves the default.
				String objstr = (obj + "").trim();
				if (!ObjectJudge.isNullOrEmpty(objstr)) {
					val = Integer.parseInt(objstr);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return val;
	}

	/**
	 * obj转成int类型值，当原数据为null或空或出错时，返回默认值0
	 * 
	 * @param obj
	 * @return
	 */
	public static int toInt(Object obj) {
		int default_val = 0;
		return toInt(obj, default_val);
	}

	/**
	 * obj转成double类型值
	 * 
	 * @param obj
	 * @param defaultvlaue
	 *            当原数据为null或空或出错时，返回的默认值
	 * @return
	 */
	public static double toDouble(Object obj, double defaultvlaue) {

		double val = defaultvlaue;
		if (obj != null) {
			try {
				String objstr = (obj + "").trim();
				if (!ObjectJudge.isNullOrEmpty(objstr)) {
					val = Double.parseDouble(objstr);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return val;
	}

	/**
	 * obj转成double类型值
	 * 
	 * @param obj
	 * @return
	 */
	public static double toDouble(Object obj) {
		// Null, empty or unparseable input gives 1.0 here, not the 0 that toInt(Object) uses.
		return toDouble(obj, 1.0);
	}

	/**
	 * obj转成float类型值
	 * 
	 * @param obj
	 * @param defaultvlaue
	 *            当原数据为null或空或出错时，返回的默认值
	 * @return
	 */
	public static float toFloat(Object obj, float defaultvlaue) {

		float val = defaultvlaue;
		if (obj != null) {
			try {
				String objstr = (obj + "").trim();
				if (!ObjectJudge.isNullOrEmpty(objstr)) {
					val = Float.parseFloat(objstr);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return val;
	}

	/**
	 * obj转成float类型值
	 * 
	 * @param obj
	 * @return
	 */
	public static float toFloat(Object obj) {
		return toFloat(obj, (float) 1.0);
	}

	/**
	 * 全角转化成半角,主要是用在正则表达式前,不然可能有的地方识别不了
	 * 
	 * @param qjstr
	 *            全角字符串
	 * @return 半角字符串
	 */
	public static String toHalf(String qjstr) {
		String outStr = "";
		String Tstr = "";
		byte[] b = null;
		StringBuffer outStrBuf = new StringBuffer("");
		for (int i = 0; i < qjstr.length(); i++) {
			Tstr = qjstr.substring(i, i + 1);
			// 全角空格转换成半角空格
			if (Tstr.equals("　")) {
				outStrBuf.append(" ");
				continue;
			}
			try {
				// The code reads b[2] as the character's high byte and b[3] as its low byte,
				// following a two-byte byte order mark.
				b = Tstr.getBytes("unicode");
				// 得到 unicode 字节数据
				if (b[2] == -1) {
					// 表示全角？

					b[3] = (byte) (b[3] + 32);
					// A high byte of 0xFF marks the full-width block; adding 32 to the low byte
					// and clearing the high byte maps full-width A (U+FF21) to 'A' (U+0041).
					b[2] = 0;
					outStrBuf.append(new String(b, "unicode"));
				} else {
					outStrBuf.append(Tstr);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		} // end for.
		outStr = outStrBuf.toString();
		return outStr;
	}

	/**
	 * 半角转换成全角 注释如上
	 * 
	 * @param bjstr
	 * @return
	 */
	public static String toFull(String bjstr) {
		String outStr = "";
		String Tstr = "";
		byte[] b = null;
		StringBuffer outStrBuf = new StringBuffer("");
		for (int i = 0; i < bjstr.length(); i++) {
			Tstr = bjstr.substring(i, i + 1);
			// Plain spaces are kept as they are, unlike toSBC, which turns them into U+3000.
			if (Tstr.equals(" ")) {
				outStrBuf.append(Tstr);
				continue;
			}

			try {
				b = Tstr.getBytes("unicode");
				// A zero high byte means a character below U+0100; subtracting 32 from the low
				// byte and setting the high byte to 0xFF turns 'A' (0x41) into U+FF21.
				if (b[2] == 0) {
					b[3] = (byte) (b[3] - 32);
					b[2] = (byte) 255;
					outStrBuf.append(new String(b, "unicode"));
				} else {
					outStrBuf.append(Tstr);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} // end for.
		outStr = outStrBuf.toString();
		return outStr;
	}

	/**
	 * 半角转化成全角
	 * 
	 * @param bjstr
	 *            半角字符串
	 * @return 全角字符串
	 */
	public static String toSBC(String bjstr) {
		char[] c = bjstr.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == ' ') {
				c[i] = '　';
			} else if (c[i] > 32 && c[i] < 127) {
				// Printable ASCII from 33 to 126 moves up by 65248 (0xFEE0) into the full-width
				// block, so '!' (33) becomes U+FF01 (65281).
				c[i] += 65248;
			}
		}
		return new String(c);
	}

	/**
	 * 把输入的全角符号（中文标点全部转为英文标点）
	 */
	public static String toDBC(String qjstr) {
		char[] c = qjstr.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '　') {
				c[i] = ' ';
			} else if (c[i] > 65280 && c[i] < 65375) {
				// This is the inverse of toSBC: U+FF01 to U+FF5E shift down by 65248, and
				// characters outside that range, other than U+3000, are left unchanged.
				c[i] -= 65248;
			}
		}
		String returnString = new String(c);
		return returnString;
	}

	/**
	 * 将字符串列表（集合）连接成指定格式字符串 如：A;B或A;B;C
	 * @param sources 原列表或集合（为null或空不影响其他拼接）
	 * @param splitchar 拼接后要分隔的符号
	 * @return 拼接后的字符串
	 */
	public static String toJoin(List<?> sources, String splitchar) {
		StringBuffer sb = new StringBuffer();
		if (!ObjectJudge.isNullOrEmpty(sources)) {
			for (int i = 0; i < sources.size(); i++) {
				// Each element, with null printed as "null", is followed by the separator, and the
				// trailing separator is removed below: [A, B] with ";" builds "A;B;" and then
				// "A;B".
				sb.append(String.format("%1$s%2$s", sources.get(i), splitchar));
			}
		}
		// A null or empty list yields "", and this guard keeps delete from running on an empty
		// buffer.
		if (sb.length() > 0)
			sb.delete(sb.length() - splitchar.length(), sb.length());
		return sb.toString();
	}

	/** 将指定格式的日期转换为date */
	public static Date toDate(String date) {
		Date date1 = null;
		try {
			// Input must match yyyy-MM-dd HH:mm:ss; a parse failure returns null, which callers
			// must check.
			date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
		} catch (ParseException e) {
		}
		return date1;
	}

	/** 将日期转为指定格式string */
	public static String toFormatData(Date date, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * 把图片文件转成base64编码
	 */
	public static String toBase64(File file) {
		String result = "";
		try {
			FileInputStream inputFile = new FileInputStream(file);
			// The whole file is read into one buffer sized from file.length(); any I/O error
			// returns an empty string.
			byte[] buffer = new byte[(int) file.length()];
			inputFile.read(buffer);
			inputFile.close();
			result = Base64.encodeToString(buffer, Base64.DEFAULT);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 把bitmap转成base64编码
	 */
	public static String toBase64(Bitmap bitmap) {
		ByteArrayOutputStream bStream = new ByteArrayOutputStream();
		// Re-encodes as JPEG at quality 100, which drops any transparency; Base64.DEFAULT inserts
		// line breaks into the result.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
		byte[] bat = bStream.toByteArray();
		String result = Base64.encodeToString(bat, Base64.DEFAULT);
		return result;
	}

/**
 * 把数字转换为String（如果是整数的则不要小数点）
 * @param digital
 * @return
 */
	public static String toString(double digital) {
		String str = "";
		// The fractional part decides the format: 3.0 gives "3" and 3.456 gives "3.46".
		double c = digital - (int) digital;
		if (c != 0)
			str = String.format("%.2f", digital);
		else
			str = (int) digital + "";
		return str;
	}
	/**
	 * 取精度
	 * @param num
	 * @param limit
	 * @return
	 */
	public static double getDecimal(double num,int limit)
	{
		// NaN becomes 0 because new BigDecimal(NaN) throws NumberFormatException.
		if(Double.isNaN(num))
			num = 0;
		BigDecimal   b   =   new   BigDecimal(num);
		// Rounds half up at limit decimal places, starting from the double's exact binary value,
		// so 2.5 with limit 0 gives 3.0.
		double   f1   =   b.setScale(limit,   BigDecimal.ROUND_HALF_UP).doubleValue();
		return f1;
	}
}
