package com.yg.aiorder.util.newpulllistview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time text shown in the XListView header ("上次更新时间"). */
public class TimeUtil {

	public static String getTime(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
	}
}
