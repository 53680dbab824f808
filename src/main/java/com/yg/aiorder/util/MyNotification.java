/*
 * Shows and updates one status-bar download-progress notification, always posted under id 0, whose
 * tap opens MainActivity2. The constructor builds the notification, the manager and the tap intent
 * and posts it at 0%. update rebuilds it from those same fields with a new percentage, and cancel
 * removes it. While building, the constructor also stores true under "isTop_" in
 * MySharedPreferences if any activity in DataHandle's list is the top activity.
 */
package com.yg.aiorder.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.yg.aiorder.AppApplication;
import com.yg.aiorder.MainActivity2;
import com.yg.aiorder.R;
import com.yg.aiorder.logic.DataHandle;

public class MyNotification {
	private Notification messagenotification = null;
	private NotificationManager messagenotificatiomanager = null;
	private Intent messageintent = null;
	private PendingIntent messagependingintent = null;

	public MyNotification(Context context)
	{
		 messagenotification = new Notification();
		// 设置通知的事件消息
		CharSequence contentTitle = "提示"; // 通知栏标题
		CharSequence contentText = "正在下载，当前进度为:0%"; // 通知栏内容
		// Set on a plain Notification only to carry the flag and icon. They are copied into the
		// builder-made notification below.
		messagenotification.flags |= Notification.FLAG_NO_CLEAR; //点击时不清除通知栏
		messagenotification.icon = R.drawable.ic_launcher; // 通知栏显示所用到的图标
		messagenotification.tickerText = "正在下载，当前进度为:0%"; // 状态栏显示的通知文本提示

		messagenotificatiomanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// This only ever writes true.
		for (Activity activity:DataHandle.getIns().getActivityList()){
			if (AppApplication.getIns().isTopActivity(activity)){
				// Nothing here writes false, so a true stored earlier stays until other code
				// resets it.
				MySharedPreferences.getIns().putBoolean("isTop_",true);
			}
		}
		LogUtil.i("=activity="+(DataHandle.getIns().getActivityList()!=null?DataHandle.getIns().getActivityList().size()+"":"0"));
			// 给通知附件pending intent事件
			messageintent = new Intent(context, MainActivity2.class);
			// SINGLE_TOP makes a tap reuse MainActivity2 when it is already on top of its task,
			// instead of stacking a second copy.
			messageintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 0 and no flags. The same PendingIntent is reused by every update so
			// that the tap target never changes.
			messagependingintent = PendingIntent.getActivity(context, 0, messageintent, 0);
		Notification.Builder builder = new Notification.Builder(context);
		builder.setContentTitle(contentTitle);
		builder.setContentText(contentText);
		builder.setContentIntent(messagependingintent);
		builder.setSmallIcon(messagenotification.icon);
		builder.setTicker(messagenotification.tickerText);
		// The builder does not know about FLAG_NO_CLEAR set earlier. The flags are saved before
		// the notification field is replaced and OR-ed back afterwards; without this the
		// notification could be swiped away.
		int flags = messagenotification.flags;
		messagenotification = builder.getNotification();
		messagenotification.flags |= flags;
		// 把通知信息发送到状态栏
		messagenotificatiomanager.notify(0, messagenotification);
	}
	
	public void update(int progress, Context context)
	{
		Notification.Builder builder = new Notification.Builder(context);
		// Always true after construction. The check only keeps update from failing if the fields
		// were never filled.
		if (messagenotification != null) {
			builder.setContentTitle("提示");
			// For example, progress 45 gives the text "正在下载，当前进度为: 45%". Values outside 0–100 are
			// shown as passed.
			CharSequence contentText = "正在下载，当前进度为: " + progress + "%"; // 通知栏内容
			builder.setContentText(contentText);
			builder.setContentIntent(messagependingintent);
			// 把通知信息发送到状态栏
			builder.setSmallIcon(messagenotification.icon);
			// The same flag-preserving step as in the constructor. Posting under id 0 again
			// replaces the shown notification rather than adding one.
			int flags = messagenotification.flags;
			messagenotification = builder.getNotification();
			messagenotification.flags |= flags;
			messagenotificatiomanager.notify(0, messagenotification);
		}
	}
	
	public void cancel()
	{
		if (messagenotificatiomanager != null) {
			// Id 0 matches the id used by the constructor and update.
			messagenotificatiomanager.cancel(0);
		}
	}
}
