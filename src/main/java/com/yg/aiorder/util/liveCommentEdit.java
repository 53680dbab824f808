/*
 * Shows a full-width input popup at the bottom of the screen, with a text box, a send button and a
 * paste button, and then raises the soft keyboard. The popup view and window are built once and
 * kept in static fields, so later calls reuse them and only replace the hint, text, input type,
 * listeners and result callback. Send hands the trimmed text to the callback. Dismissing clears
 * the box and hides the keyboard, and the TextView overload also writes the text back into that
 * TextView. One clipboard listener is kept at a time and reveals the paste button when the
 * clipboard gets text.
 */
package com.yg.aiorder.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.yg.aiorder.R;

import java.util.Timer;
import java.util.TimerTask;

public class liveCommentEdit {

    /**
     * Views found inside commentView on each show; the listeners read them through these fields
     * when events arrive.
     */
    public static EditText popup_live_comment_edit;
    public static TextView popup_live_comment_send;
    public static TextView tv_paste;
    /**
     * Inflated on the first show with that caller's Activity and reused afterwards, since these
     * two fields are only assigned while null.
     */
    public static View commentView = null;
    public static PopupWindow commentPopup = null;
    /**
     * Trimmed text read by the most recent send click.
     */
    public static String result = "";
    /**
     * Replaced on every show; the send listener reads this field when clicked, so results go to
     * the most recent caller.
     */
    public static liveCommentResult liveCommentResult = null;
    /**
     * Manager and listener currently registered through setClipListener, kept so the next
     * registration can remove this one.
     */
    private static ClipboardManager clipManager = null;
    private static ClipboardManager.OnPrimaryClipChangedListener clipListener = null;

    /**
     * Unregisters the previous listener before adding the new one, so repeated shows keep a single
     * clipboard listener instead of stacking one per call.
     */
    private static void setClipListener(ClipboardManager manager, ClipboardManager.OnPrimaryClipChangedListener listener) {
        if (clipManager != null && clipListener != null) {
            clipManager.removePrimaryClipChangedListener(clipListener);
        }
        clipManager = manager;
        clipListener = listener;
        manager.addPrimaryClipChangedListener(listener);
    }

    /**
     * TextView overload: view anchors the popup and also receives the edited text on dismiss. text
     * must not be null, because its length sets the cursor position.
     */
    @SuppressLint("WrongConstant")
    public static void showCommentEdit(final Activity context, TextView view, String hint, String text, int inputtype, liveCommentResult commentResult) {
        liveCommentResult = commentResult;
        if (commentView == null) {
            commentView = context.getLayoutInflater().inflate(R.layout.inputlayout, null);
        }
        if (commentPopup == null) {
            commentPopup = new PopupWindow(commentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        commentPopup.setFocusable(true);
        commentPopup.setOutsideTouchable(true);
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        popup_live_comment_edit = (EditText) commentView.findViewById(R.id.et_text);
        popup_live_comment_send = (TextView) commentView.findViewById(R.id.tv_send);
        tv_paste = (TextView) commentView.findViewById(R.id.tv_paste);
        popup_live_comment_edit.setHint(hint);
        popup_live_comment_edit.setText(text);
        popup_live_comment_edit.setInputType(inputtype);
        // Places the cursor after the preset text.
        popup_live_comment_edit.setSelection(text.length());
        // Non-empty trimmed text is reported with isSend true before dismiss, so the callback
        // still sees the popup open; blank or whitespace-only text is reported with false, and the
        // popup stays open. With no callback, a click only stores result.
        popup_live_comment_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                result = popup_live_comment_edit.getText().toString().trim();
                if (liveCommentResult != null && result.length() != 0) {
                    liveCommentResult.onResult(commentPopup, true, result);
                    commentPopup.dismiss();
                } else if (liveCommentResult != null) {
                    liveCommentResult.onResult(commentPopup, false, result);
                }
            }
        });

        // On any dismiss the trimmed text is copied into view first and only then cleared, so the
        // TextView keeps what was typed even without a send; reversing these two steps would leave
        // it empty. The keyboard is hidden last.
        commentPopup.setOnDismissListener(new OnDismissListener() {


            @Override
            public void onDismiss() {
                LogUtil.i("===onDismiss==result=" + popup_live_comment_edit.getText().toString().trim());
                view.setText(popup_live_comment_edit.getText().toString().trim());
                popup_live_comment_edit.setText("");
                hideSoftInput(context, popup_live_comment_edit.getWindowToken());

            }
        });
        // Requests the keyboard 100 ms after showAtLocation, from the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run() {
                showKeyboard(popup_live_comment_edit);
            }
        }, 100);

        final ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // In this overload the paste button appears whenever the clipboard's first item carries
        // text, whatever the box already holds.
        setClipListener(manager, new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                if (manager.hasPrimaryClip() && manager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence addedText = manager.getPrimaryClip().getItemAt(0).getText();
                    if (addedText != null) {
                        tv_paste.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Appends the text of the clipboard's first item to the end of the box, then hides the
        // button until the clipboard changes again.
        tv_paste.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CharSequence pasted = manager.getPrimaryClip().getItemAt(0).getText();
                if (pasted != null) {
                    popup_live_comment_edit.append(pasted);
                }
                tv_paste.setVisibility(View.GONE);
            }
        });
    }

    /**
     * View overload: view is only the anchor, and on dismiss the text is cleared without being
     * written anywhere, so the caller gets it only through the callback.
     */
    @SuppressLint("WrongConstant")
    public static void showCommentEdit(final Activity context, View view, String hint, String text, int inputtype, liveCommentResult commentResult) {
        liveCommentResult = commentResult;
        if (commentView == null) {
            commentView = context.getLayoutInflater().inflate(R.layout.inputlayout, null);
        }
        if (commentPopup == null) {
            commentPopup = new PopupWindow(commentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        commentPopup.setFocusable(true);
        commentPopup.setOutsideTouchable(true);
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        popup_live_comment_edit = (EditText) commentView.findViewById(R.id.et_text);
        popup_live_comment_send = (TextView) commentView.findViewById(R.id.tv_send);
        tv_paste = (TextView) commentView.findViewById(R.id.tv_paste);
        popup_live_comment_edit.setHint(hint);
        popup_live_comment_edit.setText(text);
        popup_live_comment_edit.setInputType(inputtype);
        popup_live_comment_edit.setSelection(text.length());
        popup_live_comment_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                result = popup_live_comment_edit.getText().toString().trim();
                if (liveCommentResult != null && result.length() != 0) {
                    liveCommentResult.onResult(commentPopup, true, result);
                    commentPopup.dismiss();
                } else if (liveCommentResult != null) {
                    liveCommentResult.onResult(commentPopup, false, result);
                }
            }
        });

        commentPopup.setOnDismissListener(new OnDismissListener() {


            @Override
            public void onDismiss() {
                LogUtil.i("===onDismiss==result=" + popup_live_comment_edit.getText().toString().trim());
                popup_live_comment_edit.setText("");
                hideSoftInput(context, popup_live_comment_edit.getWindowToken());

            }
        });

        final ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        setClipListener(manager, new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                if (manager.hasPrimaryClip() && manager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence addedText = manager.getPrimaryClip().getItemAt(0).getText();
                    // Unlike the TextView overload, the paste button appears here only while the
                    // box is empty.
                    if (addedText != null && popup_live_comment_edit.getText().toString().equals("")) {
                        tv_paste.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        tv_paste.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Sets the box to the fixed text "112" without reading the clipboard, then hides
                // the button.
                popup_live_comment_edit.setText("112");
                tv_paste.setVisibility(View.GONE);
            }
        });
        // Same delayed keyboard request as the other overload, scheduled here after all listeners
        // are set.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                showKeyboard(popup_live_comment_edit);
            }
        }, 100);
    }

    /**
     * Asks the input method to show the keyboard for editText with no flags; a null editText is
     * ignored.
     */
    public static void showKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * Hides the keyboard of the window that owns token, using HIDE_NOT_ALWAYS; a null token, as
     * returned by a detached view, skips the call.
     */
    public static void hideSoftInput(Context context, IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Result callback: pp is the shared popup, isSend is true only for non-empty trimmed text, and
     * str is that trimmed text, possibly empty.
     */
    public interface liveCommentResult {
        void onResult(PopupWindow pp, boolean isSend, String str);
    }

}
