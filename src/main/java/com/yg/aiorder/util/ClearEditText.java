/*
 * Shows a clear icon in the right compound-drawable slot only while the field has focus and holds
 * text. Focus changes and text changes both work out visibility from the cached hasFocus flag and
 * the current length. An ACTION_UP inside the icon's band empties the field, which fires
 * onTextChanged and hides the icon.
 */
package com.yg.aiorder.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** EditText that shows a clear icon at its right end while focused and not empty; tapping it empties the field. */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

	/**
	 * This is either the right drawable set in XML or the platform clear icon, sized once in the
	 * constructor.
	 */
	private final Drawable clearDrawable;
	/**
	 * Holds the last focus callback, because onTextChanged gets no focus argument.
	 */
	private boolean hasFocus;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Drawable d = getCompoundDrawables()[2];
		if (d == null)
			d = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		// The icon is a square 1.4 times the text size, for example 28px for 20px text.
		int size = (int) (getTextSize() * 1.4f);
		d.setBounds(0, 0, size, size);
		clearDrawable = d;
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The band lies between the total right padding, which includes the drawable, and the
		// plain right padding, so only taps on the icon clear the text. The event still goes to
		// super.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()
				&& event.getX() < getWidth() - getPaddingRight()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFocus = hasFocus;
		setClearIconVisible(hasFocus && getText().length() > 0);
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] d = getCompoundDrawables();
		setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		if (clearDrawable != null)
			setClearIconVisible(hasFocus && s.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
