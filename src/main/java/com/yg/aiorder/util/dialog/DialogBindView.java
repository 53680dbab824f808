package com.yg.aiorder.util.dialog;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Called with the inflated content view before the dialog is shown.
 */
public interface DialogBindView
{

    /**
     * 赋值设置
     * @param mv 需要操作的View集
     * @param dialog Dialog
     */
    void bind(View mv, MaterialDialog dialog);
}
