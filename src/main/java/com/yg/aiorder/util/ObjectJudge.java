package com.yg.aiorder.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static null/empty checks and environment queries. The isNullOrEmpty overloads return a boxed
 * Boolean.
 */
public class ObjectJudge
{		
	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断字符串是否为null或全为空格,如果，是返回true，否则返回false
	 * @参数 ：@param str
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static Boolean isNullOrEmpty(String str){
		Boolean falg = true;
		// Whitespace-only input and the literal text "null" in any case count as empty, e.g. "
		// NULL " returns true.
		if(!(str==null || str.trim().equalsIgnoreCase("null") || str.trim().length()<=0)){
			falg = false;
		}
		return falg;
	}
	
	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断数组是否为null或为空,如果，是返回true，否则返回false
	 * @参数 ：@param list
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static <T> Boolean isNullOrEmpty(T[] list){
		return list == null || list.length <= 0;
	}
	
	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断View组成的数组是否为null或为空，如果，是返回true，否则返回false
	 * @参数 ：@param viewlist
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static Boolean isNullOrEmpty(View[] viewlist){
		return viewlist == null || viewlist.length <= 0;
	}
	
	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断集合是否为null或为空，如果，是返回true，否则返回false
	 * @参数 ：@param haslist
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static  Boolean isNullOrEmpty(HashSet<?> haslist){
		return haslist == null || haslist.isEmpty() || haslist.size() <= 0;
	}
	
	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断集合是否为null或为空，如果，是返回true，否则返回false
	 * @参数 ：@param haslist
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static  Boolean isNullOrEmpty(HashMap<?,?> haslist){
		return haslist == null || haslist.isEmpty() || haslist.size() <= 0;
	}
	
	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断集合是否为null或为空，如果，是返回true，否则返回false
	 * @参数 ：@param haslist
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static  Boolean isNullOrEmpty(Hashtable<?,?> haslist){
		return haslist == null || haslist.isEmpty() || haslist.size() <= 0;
	}

	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断数组是否为null或为空，如果，是返回true，否则返回false
	 * @参数 ：@param list
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static Boolean isNullOrEmpty(int[] list){
		return list == null || list.length <= 0;
	}
	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断数组是否为null或为空，如果，是返回true，否则返回false
	 * @参数 ：@param longlist
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static Boolean isNullOrEmpty(long[] longlist){
		return longlist == null || longlist.length <= 0;
	}
	
	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断集合是否为null或为空，如果，是返回true，否则返回false
	 * @参数 ：@param list
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static  Boolean isNullOrEmpty(List<?> list){
		return list == null || list.isEmpty() || list.size() <= 0;
	}
	 
	/** 
	 * @名称 ：判断字符串是否是数字 
	 * @参数 ：@param str
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static Boolean isNumeric(String str){ 
	   // "*" also matches the empty string, so "" returns true. Only ASCII digits pass, so "-1"
	   // and "1.5" return false, and a null str throws.
	   Pattern pattern = Pattern.compile("[0-9]*"); 
	   Matcher isNum = pattern.matcher(str);
	   return isNum.matches();
	}
	
	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断集合是否为null或为空，如果，是返回true，否则返回false
	 * @参数 ：@param list
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static  Boolean isNullOrEmpty(Collection<?> list){
		return list == null || list.isEmpty() || list.size() <= 0;
	}
	
	/** 
	 * @名称 ：isNullOrEmpty 
	 * @描述 ：判断数组是否为null或为空，如果，是返回true，否则返回false
	 * @参数 ：@param list
	 * @参数 ：@return
	 * @返回 ：Boolean
	 */
	public static Boolean isNullOrEmpty(String[][] list){
		return list == null || list.length <= 0;
	}
	
	public static boolean isBlank(String paramString)
	{
		// Unlike isNullOrEmpty(String), only space, tab, CR and LF count as blank, and the text
		// "null" is not blank.
		if ((paramString == null) || ("".equals(paramString))) {
			return true;
		}
		for (int i = 0; i < paramString.length(); i++)
		{
			char c = paramString.charAt(i);
			if ((c != ' ') && (c != '\t') && (c != '\r') && (c != '\n')) {
				return false;
			}
		}
		return true;
	}
	
	/** 
	 * @名称 ：是否存在SD卡 
	 * @描述 ：判断是否存在SD卡
	 * @参数 ：@return true：存在
	 * @参数 ：@return false：不存在
	 * @返回 ：Boolean
	 */
	public static Boolean isHasSdcard()
	{
		boolean result;
		try
		{
			// Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
			result = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
		}
		catch (Exception e)
		{
			Log.e("android.sl.ObjectJudge", "判断是否存在SD卡出现异常");
			result = false;
		}
		return result;
	}
	
	/** 
	 * @名称 ：是否是规定的日期格式 
	 * @描述 ：判断字符串是否是规定的日期格式
	 * @e.g： ObjectJudge.isDateString("2015-02-27","yyyy-MM-dd");
	 * @参数 ：@param implDate
	 * @参数 ：@param DateFormat
	 * @参数 ：@return
	 * @返回 ：boolean
	 */
	public static boolean isDateString(String implDate,String DateFormat){
		boolean result=false;
		// pos records how far parsing got. parse with a ParsePosition returns null on failure
		// instead of throwing.
		ParsePosition pos = new ParsePosition(0);
		if((implDate!=null)&&!ObjectJudge.isNullOrEmpty(DateFormat)){
			try 
			{
				SimpleDateFormat SimpleDateF = new SimpleDateFormat(DateFormat);
				// Strict parsing rejects out-of-range fields, e.g. "2015-02-30" with "yyyy-MM-dd".
				SimpleDateF.setLenient(false);
				Date strDate= SimpleDateF.parse(implDate,pos);
				// Compares the consumed length with the reformatted date's length and requires the
				// whole input to be consumed. For "2015-02-27xyz" parsing stops at index 10, short
				// of the input length 13, so the result is false.
				if((null!=strDate) && (pos.getIndex() <= SimpleDateF.format(strDate).length())
						&& (pos.getIndex() == implDate.length())){
					result=true;
				}else{
					result=false;
				}
			} catch (Exception e) {
				// An invalid pattern makes SimpleDateFormat throw; it is caught here and result
				// stays false.
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * @名称 ：判断一个字符串内是否包含另一个字符串
	 * @参数 ：@param content(内容)
	 * @参数 ：@param thisStr（子内容）
	 * @返回 ：Boolean true：包含，false：不包含
	 */
	public static Boolean isContainerThisString(String content,String thisStr){
		// An empty or "null" argument on either side returns false, so an empty thisStr is never
		// contained, unlike String.contains.
		if(isNullOrEmpty(content)||isNullOrEmpty(thisStr)){
			return false;
		}
		return content.contains(thisStr);
	}
	
	/**
	 * @名称 ：判断一个字符串是否是另一个字符串（开头）的子串，忽略大小写
	 * @参数 ：@param content (父字符串)
	 * @参数 ：@param thisStr (子字符串)
	 * @返回 ：Boolean   true:子串，false：不是子串
	 */
	public static Boolean isContainerThisCharByInitials(String content,String thisStr){
		if(isNullOrEmpty(content)||isNullOrEmpty(thisStr)){
			return false;
		}
		// This length guard keeps substring from throwing when thisStr is longer than content.
		int chillen=thisStr.length();
		if(chillen>content.length()){
			return false;
		}
		String childStr=content.substring(0, chillen);
		return childStr.equalsIgnoreCase(thisStr);
	}
	
	/**
	 * @名称 ：isContainerThisCharByEnd
	 * @描述 ：判断一个字符串是否是另一个字符串（尾部）的子串，忽略大小写
	 * @参数 ：@param content (父字符串)
	 * @参数 ：@param thisStr (子字符串)
	 * @返回 ：Boolean   true:子串，false：不是子串
	 */
	public static Boolean isContainerThisCharByEnd(String content,String thisStr){
		if(isNullOrEmpty(content)||isNullOrEmpty(thisStr)){
			return false;
		}
		int chillen=thisStr.length();
		if(chillen>content.length()){
			return false;
		}
		// E.g. content "report.PDF" and thisStr ".pdf" give posStart 10-4=6, and ".PDF" matches
		// ignoring case.
		int posStart=content.length()-chillen;
		String childStr=content.substring(posStart);
		return childStr.equalsIgnoreCase(thisStr);
	}
	
	/**
	 * 判断是否显示软键盘
	 */
	public static Boolean isDisplaySoftInput(Activity activity)
	{
		Boolean flag;
		try
		{
			Window win = activity.getWindow();
			WindowManager.LayoutParams param = win.getAttributes();
			// True only when the window's softInputMode is 0, meaning no state or adjust flags are
			// set.
			flag = Boolean.valueOf(param.softInputMode == 0);
		}
		catch (Exception localException)
		{
			Log.e("ObjectJudge.isDisplaySoftInput", "判断软键盘是否显示异常" + localException);
			flag = false;
		}
		return flag;
	}

	public static boolean isServiceRunning(Context mContext,String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager)
				mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList
				= activityManager.getRunningServices(150);
		if (!(serviceList.size()>0)) {
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			// Matches on a substring of the class name, so a short className can match other
			// services.
			if (serviceList.get(i).service.getClassName().contains(className) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}
	/** 
	 * @名称 ：判断当前应用程序是否处于后台
	 * @参数 ：@param context上下文
	 * @返回 ：boolean true： 是
	 * 			       false:否
	 */
	public static boolean isBackgroundRunning(Context context) {
			try {
				// A prefix match also takes in the app's extra processes, e.g. "pkg:remote". The
				// first matching process in the list decides the result.
				String processName = context.getPackageName();
				ActivityManager activityManager = (ActivityManager) context
						.getSystemService(Context.ACTIVITY_SERVICE);
				if (activityManager == null)
					return false;
				// get running application processes
				List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
				// Stays false when no process matches, so a missing app reports foreground.
				Boolean flag = false;
				for (ActivityManager.RunningAppProcessInfo process : processList) {
					if (process.processName.startsWith(processName)) {
						if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
								&& process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
							flag = true;
						} else {
							flag = false;
						}
						break;
					}
				}
				return flag;
			} catch (Exception e) {
				e.printStackTrace();
				// Any error is reported as running in the background.
				return true;
			}
	}
}
