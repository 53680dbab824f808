/*
 * Holds one popup menu entry: an icon drawable, a title and a selection flag. An entry is built
 * either from ready values or by resolving resource ids through a Context.
 */
package com.yg.aiorder.util.TitlePopup;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
    public Drawable mDrawable;
    public String mTitle;
    /**
     * Boxed Boolean, so it holds null if a caller passes null.
     */
    public Boolean isSelect;

    public ActionItem(Drawable drawable, String title , Boolean isSelect) {
        this.mDrawable = drawable;
        this.mTitle = title;
        this.isSelect = isSelect;
    }

    // 标题和图标均取自资源id
    public ActionItem(Context context, int titleId, int drawableId , Boolean isSelect) {
        // getText returns a CharSequence; styled resource text is not a String, so it is
        // converted with toString.
        this.mTitle = context.getResources().getText(titleId).toString();
        // Resources.getDrawable(int) resolves the drawable without applying a theme.
        this.mDrawable = context.getResources().getDrawable(drawableId);
        this.isSelect = isSelect;
    }

    //第二个参数是String
    public ActionItem(Context context, String title, int drawableId , Boolean isSelect) {
        // The title is stored as passed; only the icon is looked up as a resource.
        this.mTitle = title;
        this.mDrawable = context.getResources().getDrawable(drawableId);
        this.isSelect = isSelect;
    }


}
