/*
 * Keeps one shared ProgressDialog as a busy indicator and offers DialogBulder shortcuts for list
 * picking, text input and message dialogs. Each shortcut runs the builder's setters, then create()
 * and show().
 */
package com.yg.aiorder.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.yg.aiorder.util.DialogBulder.OnDialogButtonClickListener;
import com.yg.aiorder.util.DialogBulder.OnDialogItemClickListener;

public class DialogUtils {
	public DialogUtils() {
		super();
	}

	/**
	 * Shared by all callers: showDialog replaces it and hideDialog dismisses whatever it holds, so
	 * only the latest progress dialog is tracked.
	 */
	private static ProgressDialog dialog = null;

	/**
	 * 显示进度条dialog
	 * 
	 * @param context
	 *            上下文对象
	 * @param msg
	 *            显示提示信息
	 */
	public static void showDialog(Context context, String msg) {
		// An earlier progress dialog is dismissed before a new one is made for context, so calls
		// never stack two of them.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		// 设置点击dialog区域之外的地方是否关闭dialog，true为点击外部关闭
		dialog.setCanceledOnTouchOutside(false);
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * 隐藏dialog
	 */
	public static void hideDialog() {
		// Dismisses the dialog but keeps the reference; the next showDialog dismisses it again
		// before replacing it.
		if (dialog != null)
			dialog.dismiss();
	}

	public static void showSelTeam(Context context, final TextView tv, final EditText et, String title, final String[] arr, int arrResourseId){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitle(title);
		// An arrResourseId of -1 selects arr, and any other value loads that string array; the
		// picked text goes into tv, or into et when tv is null.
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
		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();
	}
	
	public static void showEditText(Context context, String title, String msg, final OnDialogButtonClickListener lister){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitle(title);
		// A null msg gives an editable input that is passed to lister on confirm; otherwise plain
		// text is shown and null is passed.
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
	
	/**
	 * Sets the title at 18 sp and hides the message; cancelBtnName labels the left button and
	 * sureBtnName the right, and without cancel only the right button remains.
	 */
	public static void showMsgNoTitle(Context context, String title, final OnDialogButtonClickListener leftlister, final OnDialogButtonClickListener lister, boolean hasCancelBtn, String sureBtnName, String cancelBtnName){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitle(title);
		builder.setTitleSize(18);
		builder.setMessage2("");
		if (hasCancelBtn) {
			builder.setButtons(cancelBtnName, sureBtnName, lister, leftlister);
		}else{
			builder.setButtons("", sureBtnName, lister);
		}
		
		builder.create();
		builder.show();		
	}
	
	/**
	 * Uses the image at imgUrl as the header, or a fixed text title when imgUrl is empty.
	 */
	public static void showMsgImg(Context context, String imgUrl, String msg, final OnDialogButtonClickListener lister, boolean hasCancelBtn){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitleImg(imgUrl);
		builder.setMessage(msg);
		if (hasCancelBtn) {
			builder.setButtons("取  消", "确  定", lister);
		}else{
			builder.setButtons("", "确  定", lister);
		}
		
		builder.create();
		builder.show();		
	}
	
	public static void showMsg(Context context, String title, String msg, final OnDialogButtonClickListener lister, boolean hasCancelBtn){
		DialogBulder builder=new DialogBulder(context,true);
		builder.setTitle(title);
		builder.setMessage(msg);
		// Without the cancel button only confirm is shown, and it dismisses the dialog before
		// calling lister.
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
		// The listeners go to setButtons as right then left; without the cancel button, leftlister
		// is not attached.
		if (hasCancelBtn) {
			builder.setButtons("取  消", "确  定", lister, leftlister);
		}else{
			builder.setButtons("", "确  定", lister);
		}
		
		builder.create();
		builder.show();		
	}
}
