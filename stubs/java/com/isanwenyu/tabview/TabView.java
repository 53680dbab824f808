// Small stand-in for isanwenyu's TabView (not its code): a checkable tab showing its text and icon
// (android:text, android:drawableTop); a click checks it, a checked tab stays checked.
package com.isanwenyu.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

public class TabView extends RadioButton {
    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
