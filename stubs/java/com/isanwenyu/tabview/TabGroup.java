// Small stand-in for isanwenyu's TabGroup (not its code): a LinearLayout of TabViews, at most one checked,
// reporting the newly checked tab's id.
package com.isanwenyu.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class TabGroup extends LinearLayout {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(TabGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;

    public TabGroup(Context context) {
        this(context, null);
    }

    public TabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedId() {
        return checkedId;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!(child instanceof TabView)) return;
        if (((TabView) child).isChecked()) uncheckOthers(child.getId());
        ((TabView) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!isChecked || button.getId() == checkedId) return;
                uncheckOthers(button.getId());
                if (listener != null) listener.onCheckedChanged(TabGroup.this, checkedId);
            }
        });
    }

    private void uncheckOthers(int id) {
        checkedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof TabView && v.getId() != id) ((TabView) v).setChecked(false);
        }
    }
}
