/*
 * Static shortcuts that build, fill and show a DialogBulder in one call for common cases: picking
 * a list value into a text field, entering text, and showing a message with one or two buttons.
 * Each runs the builder's setters, then create() and show(). initLogin instead returns the user to
 * the login screen after closing every activity that DataHandle tracks.
 */
package com.yg.aiorder.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.LoginActivity;
import com.yg.aiorder.util.DialogBulder.OnDialogButtonClickListener;
import com.yg.aiorder.util.DialogBulder.OnDialogItemClickListener;

public class DialogUtil {
	public static void showSelTeam(Context context, final TextView tv, final EditText et, String title, final String[] arr, int arrResourseId){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitle(title);
		// An arrResourseId of -1 selects arr; any other value loads that string array and ignores
		// arr. The picked text goes into tv, or into et when tv is null, so at least one of them
		// must be non-null.
		if (arrResourseId != -1) {
			final String[] arr1 = context.getResources().getStringArray(arrResourseId);
			builder.setItems(arr1, new OnDialogItemClickListener() {
				@Override
				public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
					if (tv != null) {
						tv.setText(arr1[position]);
					}else{
						et.setText(arr1[position]);
					}
				}
			});
		}else{
			builder.setItems(arr, new OnDialogItemClickListener() {
				@Override
				public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
					if (tv != null) {
						tv.setText(arr[position]);
					}else{
						et.setText(arr[position]);
					}
				}
			});			
		}
		// The empty right label hides that button, so only the left button is shown, and it just
		// closes the dialog.
		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();
	}
	
	public static void showSelTeam(Context context, final TextView tv, final EditText et, String title, final String[] arr, int arrResourseId, OnDialogButtonClickListener cancelListener){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitle(title);
		if (arrResourseId != -1) {
			final String[] arr1 = context.getResources().getStringArray(arrResourseId);
			builder.setItems(arr1, new OnDialogItemClickListener() {
				@Override
				public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
					if (tv != null) {
						tv.setText(arr1[position]);
					}else{
						et.setText(arr1[position]);
					}
				}
			});
		}else{
			builder.setItems(arr, new OnDialogItemClickListener() {
				@Override
				public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
					if (tv != null) {
						tv.setText(arr[position]);
					}else{
						et.setText(arr[position]);
					}
				}
			});			
		}
		builder.setButtons("取  消", "", cancelListener);
		builder.create();
		builder.show();
	}
	
	/**
	 * A null msg shows an empty input field, so the confirm listener receives the EditText; a
	 * non-null msg shows plain text and the listener receives null. Cancel only closes the dialog.
	 */
	public static void showEditText(Context context, String title, String msg, final OnDialogButtonClickListener lister){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitle(title);
		if (msg == null) {
			builder.setEditText("");
			builder.setEditTextHint("");
			builder.setButtons("取  消", "确  定", lister);
		}else{
			builder.setMessage(msg);
			builder.setButtons("取  消", "确  定", lister);
		}
		
		builder.create();
		builder.show();		
	}
	
	public static void showMsg(Context context, String title, String msg, final OnDialogButtonClickListener lister, boolean hasCancelBtn){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitle(title);
		builder.setMessage(msg);
		// Without the cancel button the left label is empty, so only confirm remains; it dismisses
		// the dialog and then calls lister.
		if (hasCancelBtn) {
			builder.setButtons("取  消", "确  定", lister);
		}else{
			builder.setButtons("", "确  定", lister);
		}
		
		builder.create();
		builder.show();		
	}
	
	public static void showMsg(Context context, String title, String msg, final OnDialogButtonClickListener leftlister, final OnDialogButtonClickListener lister, boolean hasCancelBtn){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitle(title);
		builder.setMessage(msg);
		// The listeners go to setButtons as right then left; without the cancel button, only
		// lister is attached.
		if (hasCancelBtn) {
			builder.setButtons("取  消", "确  定", lister, leftlister);
		}else{
			builder.setButtons("", "确  定", lister);
		}
		
		builder.create();
		builder.show();		
	}
	
	public static void showMsgNoContent(Context context, String title, final OnDialogButtonClickListener lister, boolean hasCancelBtn){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitle(title);
		// An empty message hides the message view and leaves only the title and buttons.
		builder.setMessage("");
		if (hasCancelBtn) {
			builder.setButtons("取  消", "确  定", lister);
		}else{
			builder.setButtons("", "确  定", lister);
		}
		
		builder.create();
		builder.show();		
	}
	
	/**
	 * Shows DataHandle's current message as a long toast, resets both stored click times to 0,
	 * finishes each tracked activity, then starts LoginActivity from context.
	 */
	public static void initLogin(Context context) {
		LayoutUtil.toastLong(DataHandle.getIns().getMsg());
		MySharedPreferences.setClickTime(0L);
		MySharedPreferences.setClickTime2(0L);
		for (Activity act : DataHandle.getIns().getActivityList()) {
			act.finish();
		}
		final Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}
	
}
