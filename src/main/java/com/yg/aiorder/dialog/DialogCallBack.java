/*
 * Declares the five callback contracts that ShowDialog calls, one per builder method, differing in
 * how many buttons they handle and whether they receive the caller's custom view. Each builder
 * calls bindView once while the dialog is built; the click methods run on each tap.
 */
package com.yg.aiorder.dialog;

import android.view.View;

public  class DialogCallBack {

    /**
     * 普通的没有bind  没有clickTrue
     */
    public  interface NormalOneBtn{
        void click(ShowDialog dialog);
    }


    /**
     * 普通有自定义view的 只需要点击确定的接口回调
     */
    public  interface CustomOneBtn{
        void bindView(ShowDialog dialog, View v);
        void click(ShowDialog dialog, View v);
    }

    /**
     * 普通的没有bind  有clickTrue
     */
    public   interface NormalTwoBtn{
        void clickTrue(ShowDialog dialog);
        void clickFalse(ShowDialog dialog);
    }


    /**
     * 普通有自定义view的 有clickTrue
     */
    public  interface CustomTwoBtn{
        void bindView(ShowDialog dialog, View v);
        void clickTrue(ShowDialog dialog, View v);
        void clickFalse(ShowDialog dialog, View v);
    }

    /**
     * 全部自定义的view
     */
    public interface CustomAll{
        void bindView(ShowDialog dialog, View v);
    }



}
