/*
 * Builds and shows a styled dialog from one fixed layout. A constructor creates the Dialog and
 * sets its width from the stored screen width. Chainable setters then fill or hide the title,
 * message, input field, item list and two buttons, finding each by id in that layout. create()
 * removes the button row if no buttons were set, and show() displays the dialog. Button and item
 * clicks always dismiss the dialog before calling back, passing the builder, the dialog and the
 * caller's dialogId, and for buttons the input field when it is visible.
 */
package com.yg.aiorder.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yg.aiorder.R;
import com.yg.aiorder.entnty.KeyValueBean;
import com.yg.aiorder.util.imageloader.ImageLoaderFactory;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.List;

public class DialogBulder {
	/**
	 * The single dialog that every setter edits through getView and every click handler dismisses.
	 */
	private Dialog dialog;
	private Context context;
	/**
	 * Number chosen by the caller and passed back unchanged to every button listener, so one
	 * listener can serve several dialogs; it is 0 when a constructor without it is used.
	 */
	public int dialogId;
	/**
	 * Input field set by setEditText or setEditTextHint and null otherwise; button handlers pass
	 * it to listeners only while it is non-null and visible.
	 */
	private EditText editText;
	/**
	 * Left button recorded by either setButtons; create() treats null as "no buttons" and removes
	 * the whole button row.
	 */
	private Button left;

	/**
	 * Delegates with dialogId 0 and lets the caller choose whether a touch outside the dialog
	 * closes it.
	 */
	public DialogBulder(Context context, boolean dismissable) {
		this(context, 0,dismissable);
	}

	/**
	 * Uses dialogId 0 and the int constructor, which always allows closing by an outside touch.
	 */
	public DialogBulder(Context context) {
		this(context, 0);
	}

	public DialogBulder(Context context, int dialogId) {
		// The Dialog_selfdefine style and this shared layout supply every view id that the setters
		// look up.
		Dialog dialog = new Dialog(context, R.style.Dialog_selfdefine);
		dialog.setContentView(R.layout.dilog_layout_);
		dialog.setCanceledOnTouchOutside(true);
		// Width buckets from the saved screen width, which defaults to 720 when none is stored:
		// 1080 or more gives 950, 720 to 1079 gives 550, and anything smaller gives 380; a stored
		// 800, for example, gives 550.
		if (com.yg.aiorder.util.MySharedPreferences.getIns().getInt(com.yg.aiorder.util.MySharedPreferences.SCREEN_W, 720) >= 1080) {
			dialog.getWindow().getAttributes().width = 950;
		}else if (com.yg.aiorder.util.MySharedPreferences.getIns().getInt(com.yg.aiorder.util.MySharedPreferences.SCREEN_W, 720) >= 720) {
			dialog.getWindow().getAttributes().width = 550;
		}else{
			dialog.getWindow().getAttributes().width = 380;
		}
		
		this.dialog = dialog;
		this.context = context;
		this.dialogId = dialogId;
	}

	/**
	 * Same setup as the int constructor, except that closing on an outside touch follows
	 * dismissable and the stored width is logged.
	 */
	public DialogBulder(Context context, int dialogId, boolean dismissable) {
		Dialog dialog = new Dialog(context, R.style.Dialog_selfdefine);
		dialog.setContentView(R.layout.dilog_layout_);
		dialog.setCanceledOnTouchOutside(dismissable);
		LogUtil.i("==DialogBulder===SCREEN_W="+com.yg.aiorder.util.MySharedPreferences.getIns().getInt(com.yg.aiorder.util.MySharedPreferences.SCREEN_W, 720));
		if (com.yg.aiorder.util.MySharedPreferences.getIns().getInt(com.yg.aiorder.util.MySharedPreferences.SCREEN_W, 720) >= 1080) {
			dialog.getWindow().getAttributes().width = 950;
		}else if (com.yg.aiorder.util.MySharedPreferences.getIns().getInt(com.yg.aiorder.util.MySharedPreferences.SCREEN_W, 720) >= 720) {
			dialog.getWindow().getAttributes().width = 550;
		}else{
			dialog.getWindow().getAttributes().width = 380;
		}
		
		this.dialog = dialog;
		this.context = context;
		this.dialogId = dialogId;
	}
	
	/**
	 * Shows a remote image instead of the text title, loading it through the image loader factory;
	 * an empty url falls back to setTitle with a fixed text and leaves the text title visible.
	 */
	public DialogBulder setTitleImg(String imgUrl) {
		if (com.yg.aiorder.util.StringUtil.isStringEmpty(imgUrl)) {
			setTitle("提示");
		}else{
			ImageView image = getView(R.id.img);
			ImageLoaderFactory.getLoader().displayImage(image, imgUrl, null);
			getView(R.id.title).setVisibility(View.GONE);
			getView(R.id.imgView).setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * Accepts a string resource id (Integer) or a String through parseParam; any other type,
	 * including null, clears the title text.
	 */
	public DialogBulder setTitle(Object title) {
		TextView titleView = getView(R.id.title);
		titleView.setText(parseParam(title));
		return this;
	}
	
	/**
	 * 单位：SP
	 * @param size
	 * @return
	 */
	public DialogBulder setTitleSize(int size) {
		TextView titleView = getView(R.id.title);
		titleView.setTextSize(size);
		return this;
	}

	public DialogBulder setMessage(Object message) {
		TextView messageView = getView(R.id.message);
		// Auto-linking is set before the text, so web addresses, emails, phone numbers and map
		// addresses in the text assigned below become links.
		messageView.setAutoLinkMask(Linkify.ALL);
		// Only a String that StringUtil.isStringEmpty reports as empty hides the message; an
		// Integer resource id or any other object keeps it shown, and an unsupported type shows
		// empty text.
		if (message instanceof String && com.yg.aiorder.util.StringUtil.isStringEmpty((String) message)) { //是个字符串，且是个空字符串
			messageView.setVisibility(View.GONE);
		}else{
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(parseParam(message));
		}
		return this;
	}
	
	/**
	 * Works like setMessage but always hides the message view; the text is still set, so making
	 * the view visible later would reveal it.
	 */
	public DialogBulder setMessage2(Object message) {
		TextView messageView = getView(R.id.message);
		messageView.setAutoLinkMask(Linkify.ALL);
		messageView.setVisibility(View.GONE);
		messageView.setText(parseParam(message));
		
		return this;
	}

	/**
	 * Shows the input field prefilled with msg and places the cursor after the last character
	 * ("abc" puts it at 3), then focuses the field and asks for the soft keyboard.
	 */
	public DialogBulder setEditText(String msg) {
		editText = getView(R.id.edittext_id);
		editText.setVisibility(View.VISIBLE);// 显示
		editText.setText(parseParam(msg));
		if (msg != null)
			editText.setSelection(msg.length());
		editText.setFocusable(true);// 设置获取焦点
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();// 请求焦点
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, normally the UI thread; the 100 ms delay lets a following create() and show()
		// on the same thread run before the keyboard is requested.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(editText, 0);// 弹出软键盘
			}
		}, 100);

		return this;
	}
	
	/**
	 * Like setEditText but sets only the hint and leaves any existing text; the null check only
	 * guards the log line, which reads msg.length().
	 */
	public DialogBulder setEditTextHint(String msg) {
		editText = getView(R.id.edittext_id);
		editText.setVisibility(View.VISIBLE);// 显示
		editText.setHint(parseParam(msg));
		if (msg != null)
			LogUtil.i("hint="+msg+";"+msg.length());
		editText.setFocusable(true);// 设置获取焦点
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();// 请求焦点
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(editText, 0);// 弹出软键盘
			}
		}, 100);

		return this;
	}

	/**
	 * The left button only dismisses the dialog; the right button dismisses it and then, if
	 * listener is non-null, reports BUTTON_RIGHT. Both labels pass through parseParam.
	 */
	public DialogBulder setButtons(Object leftBtn, Object rightBtn, final OnDialogButtonClickListener listener) {
		final ImageView center = getView(R.id.center);
		final Button left = getView(R.id.left);
		left.setText(parseParam(leftBtn));
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		this.left = left;
		Button right = getView(R.id.right);
		right.setText(parseParam(rightBtn));
		// Only an exact empty String hides a button; a null label or a resource id keeps it
		// visible. Hiding either button also hides the center view between the two.
		if ("".equals(rightBtn)){
			right.setVisibility(View.GONE);
			center.setVisibility(View.GONE);
		}
		if ("".equals(leftBtn)) {
			left.setVisibility(View.GONE);
			center.setVisibility(View.GONE);
		}
		right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					// The input field is passed only after an edit setter made it visible;
					// otherwise the listener receives null.
					if (editText != null && editText.getVisibility() == View.VISIBLE) {
						listener.onDialogButtonClick(context, DialogBulder.this, dialog, dialogId, OnDialogButtonClickListener.BUTTON_RIGHT, editText);
					}else{
						listener.onDialogButtonClick(context, DialogBulder.this, dialog, dialogId, OnDialogButtonClickListener.BUTTON_RIGHT, null);
					}
				}
			}
		});
		return this;
	}
	
	/**
	 * Works like the three-argument form, but the left button also reports BUTTON_LEFT to
	 * leftListener; the parameters take rightListener before leftListener.
	 */
	public DialogBulder setButtons(Object leftBtn, Object rightBtn, final OnDialogButtonClickListener rightListener, final OnDialogButtonClickListener leftListener) {
		final ImageView center = getView(R.id.center);
		final Button left = getView(R.id.left);
		left.setText(parseParam(leftBtn));
		this.left = left;
		Button right = getView(R.id.right);
		right.setText(parseParam(rightBtn));
		if ("".equals(rightBtn)){
			right.setVisibility(View.GONE);
			center.setVisibility(View.GONE);
		}
		if ("".equals(leftBtn)) {
			left.setVisibility(View.GONE);
			center.setVisibility(View.GONE);
		}
		right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				if (rightListener != null) {
					if (editText != null && editText.getVisibility() == View.VISIBLE) {
						rightListener.onDialogButtonClick(context, DialogBulder.this, dialog, dialogId, OnDialogButtonClickListener.BUTTON_RIGHT, editText);
					}else{
						rightListener.onDialogButtonClick(context, DialogBulder.this, dialog, dialogId, OnDialogButtonClickListener.BUTTON_RIGHT, null);
					}
				}
			}
		});
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				if (leftListener != null) {
					if (editText != null && editText.getVisibility() == View.VISIBLE) {
						leftListener.onDialogButtonClick(context, DialogBulder.this, dialog, dialogId, OnDialogButtonClickListener.BUTTON_LEFT, editText);
					}else{
						leftListener.onDialogButtonClick(context, DialogBulder.this, dialog, dialogId, OnDialogButtonClickListener.BUTTON_LEFT, null);
					}
				}
			}
		});
		return this;
	}

	/**
	 * Finds a view inside the dialog
	 * 
	 * @return The View inside the dialog
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		// Unchecked cast: the caller's target type decides T, so a view of another type throws
		// ClassCastException at the assignment, and an id that is not in the layout gives null.
		return (T) dialog.findViewById(id);
	}

	/**
	 * Helper method to turn a string resource id or a string into a string
	 * 
	 * @param resString
	 * @return
	 */
	private String parseParam(Object resString) {
		// Integer values are looked up as string resources, and an unknown id throws
		// Resources.NotFoundException; anything else, including null, yields null.
		if (resString instanceof Integer) {
			return context.getString((Integer) resString);
		} else if (resString instanceof String) {
			return resString.toString();
		}
		return null;
	}

	/**
	 * Should be called after all your modifications to the builder
	 * 
	 * @return
	 */
	public Dialog create() {
		// If setButtons was never called, left is still null and the button row is detached from
		// the root view; button setters called after this find no button views.
		if (left == null) {
			ViewGroup btnsLayout = getView(R.id.btns_layout);
			ViewGroup root = getView(R.id.root);
			root.removeView(btnsLayout);
		}
		return dialog;
	}

	/**
	 * Shows the dialog as configured but does not call create(), so callers run create() first
	 * when an unused button row should be removed.
	 */
	public void show() {
		dialog.show();
	}

	/**
	 * Replaces everything in the message area with the given view.
	 */
	public DialogBulder setView(View view) {
		ViewGroup root = getView(R.id.message_layout);
		root.removeAllViews();
		root.addView(view);
		return this;
	}

	public DialogBulder setView(int res) {
		ViewGroup root = getView(R.id.message_layout);
		// Inflates with the message area as parent so the layout's params apply, but does not
		// attach; setView(View) then adds the view.
		View view = LayoutInflater.from(context).inflate(res, root, false);
		return setView(view);
	}

	/**
	 * Button click callback: which is BUTTON_LEFT (0) or BUTTON_RIGHT (1), and editText is null
	 * unless the input field is visible.
	 */
	public static interface OnDialogButtonClickListener {
		int BUTTON_LEFT = 0;
		int BUTTON_RIGHT = 1;

		void onDialogButtonClick(Context context, DialogBulder builder, Dialog dialog, int dialogId, int which, EditText editText);
	}

	/**
	 * Receives the dialog when the builder's cancel handler fires.
	 */
	public static interface OnCanceledListener {
		void onCanceled(Dialog dialog);
	}

	/**
	 * position is the index into the items given to setItems or setItems2Line.
	 */
	public static interface OnDialogItemClickListener {
		void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position);
	}

	public DialogBulder setCancel(final OnCanceledListener listener) {
		// Android calls this on a cancel, such as the back key or an outside touch, and not on the
		// dismiss() done by buttons and items; listener is called without a null check.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface arg0) {
				listener.onCanceled(dialog);
			}
		});
		return this;
	}

	public DialogBulder setItems(String[] items, final OnDialogItemClickListener listener) {
		MaxHeightListView listview = getView(R.id.listview);
		// Caps the list at the stored screen height minus 500 px: the default of 1280 gives 780,
		// and a stored 1920 gives 1420.
		listview.setListViewHeight(com.yg.aiorder.util.MySharedPreferences.getIns().getInt(com.yg.aiorder.util.MySharedPreferences.SCREEN_H, 1280)-500);
		listview.setVisibility(View.VISIBLE);
		// Each row uses item_text_view; with this ArrayAdapter constructor that layout must be a
		// TextView.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_text_view, items);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				if (listener != null) {
					listener.onDialogItemClick(context, DialogBulder.this, dialog, position);
				}
			}
		});
		return this;
	}

	/**
	 * 每条上面是key, 下面是value
	 * 
	 * @param items
	 * @param listener
	 * @return
	 */
	public DialogBulder setItems2Line(List<KeyValueBean> items, final OnDialogItemClickListener listener) {
		MaxHeightListView listview = getView(R.id.listview);
		listview.setListViewHeight(com.yg.aiorder.util.MySharedPreferences.getIns().getInt(com.yg.aiorder.util.MySharedPreferences.SCREEN_H, 1280)-500);
		listview.setVisibility(View.VISIBLE);
		// Puts each KeyValueBean's key in the upper text and its value in the lower text of the
		// two-line row.
		QuickAdapter<KeyValueBean> adapter = new QuickAdapter<KeyValueBean>(context, R.layout.item_text_view_2line, items) {
			protected void convert(BaseAdapterHelper helper, KeyValueBean item) {
				helper.setText(R.id.tv_title, item.getKey()).setText(R.id.tv_content, item.getValue());
			}
		};
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				if (listener != null) {
					listener.onDialogItemClick(context, DialogBulder.this, dialog, position);
				}
			}
		});
		listview.setAdapter(adapter);
		return this;
	}

	public DialogBulder setItems(int arrayId, final OnDialogItemClickListener listener) {
		// Loads a string-array resource and reuses the String[] overload.
		String[] items = context.getResources().getStringArray(arrayId);
		return setItems(items, listener);
	}
}
