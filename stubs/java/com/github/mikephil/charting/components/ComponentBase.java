// Small stand-in for MPAndroidChart 3.1's ComponentBase (not its code): enabled flag and text styling shared by chart parts.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
