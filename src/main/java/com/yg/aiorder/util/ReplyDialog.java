/*
 * Builds a dialog in code with an edit field above two equal-width buttons, and its setters return
 * the same dialog so a caller can configure it in one chain. 取消 dismisses on its own, but 确定 does
 * nothing until setOnBtnCommitClickListener installs a listener, and that listener must read
 * getContent() and dismiss the dialog itself.
 */
package com.yg.aiorder.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input dialog: one text field with 取消 / 确定. The caller's commit listener runs on 确定 and reads
 * the text with getContent() (it dismisses the dialog itself).
 */
public class ReplyDialog extends Dialog {

	private final EditText et_content;
	private final Button btn_commit;

	public ReplyDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 16 dp in pixels from the context's density, e.g. 32 px at density 2; the root also keeps
		// a minimum width of 280 dp however short the text is.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		root.setMinimumWidth((int) (280 * context.getResources().getDisplayMetrics().density));
		et_content = new EditText(context);
		root.addView(et_content, new LinearLayout.LayoutParams(-1, -2));
		LinearLayout buttons = new LinearLayout(context);
		Button btn_cancel = new Button(context);
		btn_cancel.setText("取消");
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Width 0 with weight 1 on each button splits the row equally between 取消 and 确定.
		buttons.addView(btn_cancel, new LinearLayout.LayoutParams(0, -2, 1));
		btn_commit = new Button(context);
		btn_commit.setText("确定");
		buttons.addView(btn_commit, new LinearLayout.LayoutParams(0, -2, 1));
		root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
		setContentView(root);
	}

	public ReplyDialog setText(String text) {
		et_content.setText(text);
		// Puts the cursor after the new text so typing appends to it.
		et_content.setSelection(et_content.getText().length());
		return this;
	}

	public ReplyDialog setHintText(String hint) {
		et_content.setHint(hint);
		return this;
	}

	public ReplyDialog setInputType(int type) {
		et_content.setInputType(type);
		return this;
	}

	public ReplyDialog setOnBtnCommitClickListener(View.OnClickListener listener) {
		btn_commit.setOnClickListener(listener);
		return this;
	}

	public String getContent() {
		return et_content.getText().toString();
	}
}
