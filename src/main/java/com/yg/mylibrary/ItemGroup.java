package com.yg.mylibrary;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Form row: label (android:title in XML), value (hint from android:hint) and an arrow shown while
 * the row is clickable. The value is read-only by default (the row takes the taps, screens fill it
 * from pickers and dialogs); setEditable(true) makes it a typed input.
 */
public class ItemGroup extends LinearLayout {

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private final TextView title;
	private final EditText value;
	private final TextView arrow;
	private boolean editable;

	public ItemGroup(Context context) {
		this(context, null);
	}

	public ItemGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		float dp = context.getResources().getDisplayMetrics().density;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setMinimumHeight((int) (48 * dp));
		setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
		title = new TextView(context);
		title.setTextColor(0xFF333333);
		addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		value = new EditText(context);
		value.setBackground(null);
		value.setTextColor(0xFF333333);
		value.setHintTextColor(0xFF999999);
		value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		arrow = new TextView(context);
		arrow.setText(">");
		arrow.setTextColor(0xFF999999);
		arrow.setPadding((int) (6 * dp), 0, 0, 0);
		addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		if (attrs != null) {
			title.setText(attrs.getAttributeValue(ANDROID_NS, "title"));
			value.setHint(attrs.getAttributeValue(ANDROID_NS, "hint"));
		}
		setEditable(false);
		updateArrow();
	}

	public Editable getText() {
		return value.getText();
	}

	public void setText(String text) {
		value.setText(text);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setHintText(String hint) {
		value.setHint(hint);
	}

	/** Main value in the given colour, a smaller grey second line below it. */
	public void set2LineText(int color, String line1, String line2) {
		SpannableStringBuilder sb = new SpannableStringBuilder(line1 == null ? "" : line1);
		sb.setSpan(new ForegroundColorSpan(color), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		int start = sb.length();
		sb.append('\n').append(line2 == null ? "" : line2);
		sb.setSpan(new ForegroundColorSpan(0xFF999999), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.setSpan(new RelativeSizeSpan(0.8f), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		value.setText(sb);
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		value.setFocusable(editable);
		value.setFocusableInTouchMode(editable);
		value.setCursorVisible(editable);
		if (!editable)
			value.clearFocus();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		value.setEnabled(enabled);
		title.setEnabled(enabled);
	}

	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		updateArrow();
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
		updateArrow();
	}

	private void updateArrow() {
		if (arrow != null)
			arrow.setVisibility(isClickable() ? VISIBLE : GONE);
	}

	/** A read-only value lets the whole row take the touch, so a tap anywhere clicks the row. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return !editable || super.onInterceptTouchEvent(ev);
	}
}
