/*
 * Reports a dialog's outcome: backTrue for the positive button and backFlase for the negative one.
 */
package com.yg.aiorder.util.dialog;

public interface  DialogCallBack {
    //同意
     void backTrue();
    //拒绝
     void backFlase();
}
