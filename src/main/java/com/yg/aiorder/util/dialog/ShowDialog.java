/*
 * Builds and shows light-themed MaterialDialogs from fields set at construction: title, content,
 * button labels and an icon resource id. normalDialog shows a text dialog and passes the button
 * pressed to a DialogCallBack. The custom variants inflate a layout and hand it, with the built
 * dialog, to a DialogBindView before showing it, so the binder can wire up the inflated views.
 * Variants that read icon call getDrawable on it, so they need the six-argument constructor with a
 * valid drawable id.
 */
package com.yg.aiorder.util.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.yg.aiorder.R;

public class ShowDialog {
    private String title;
    private String content;
    private String positiveText;
    private String negativeText;
    private Context context;
    private int icon;

    /**
     * Leaves title, texts and icon unset (icon stays 0). This fits the customDialog overloads that
     * read neither icon nor title.
     */
    public ShowDialog(Context context) {
        this.context = context;
    }

    public ShowDialog(Context activity, String title, String content, String positiveText, String negativeText, int icon) {
        this.context = activity;
        this.title = title;
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.icon = icon;

    }

    //显示普通dialog
    public void normalDialog(final DialogCallBack fkt) {


        // Built and shown in one chain. Only the two buttons reach fkt; closing the dialog any
        // other way, such as with back or an outside tap, calls neither callback.
        new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .icon(context.getResources().getDrawable(icon))
                .title(title)
                .content(content)
                .contentColor(context.getResources().getColor(R.color.text_black))
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        fkt.backTrue();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        fkt.backFlase();
                    }
                })
                .show();
    }

    /**
     * @param View     自定义的View
     * @param bindView view绑定的事件
     */
    //显示自定义dialog的
    public void customDialog(int View, final DialogCallBack fkt, DialogBindView bindView) {
        // The int parameter named View is a layout resource id. It is inflated with no parent and
        // set as a custom view wrapped in a scroll view.
        View contentView = LayoutInflater.from(context).inflate(View, null);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .icon(context.getResources().getDrawable(icon))
                .title(title)
                .customView(contentView, true)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        fkt.backTrue();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        fkt.backFlase();
                    }
                }).build();
        // Binding happens after build and before show. The binder can look up views in contentView
        // and keep the dialog to dismiss it from its own listeners.
        bindView.bind(contentView, dialog);
        dialog.show();
    }

    /**
     * Like customDialog but with no buttons or callbacks, so closing depends on the binder's code
     * or a cancel gesture.
     */
    public void customTitleDialog(int View, DialogBindView bindView) {

        View contentView = LayoutInflater.from(context).inflate(View, null);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .icon(context.getResources().getDrawable(icon))
                .title(title)
                .customView(contentView, true)
                .build();
        bindView.bind(contentView, dialog);
        dialog.show();
    }

    //没title仅显示自定义dialog
    public void customDialog(int View, DialogBindView bindView) {
        // Reads neither icon nor title, so it works with the Context-only constructor.
        View contentView = LayoutInflater.from(context).inflate(View, null);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .customView(contentView, true)
                .build();
        bindView.bind(contentView, dialog);
        dialog.show();
    }

    /**
     * Passing cancelable as false stops back presses and outside taps from closing the dialog,
     * leaving dismissal to the binder.
     */
    public void customDialog(boolean cancelable, int View, DialogBindView bindView) {
        View contentView = LayoutInflater.from(context).inflate(View, null);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .cancelable(cancelable)
                .customView(contentView, true)
                .build();
        bindView.bind(contentView, dialog);
        dialog.show();
    }
}
