/*
 * Builds a dimmed, themed dialog in one of three shapes and routes button taps to the matching
 * DialogCallBack interface. The shapes are the shared custom_dialog layout with text content, the
 * same layout with a caller's inflated view in its content frame, or a caller's whole layout. Each
 * builder method resets the content view, applies the cancelable flag kept from construction and
 * returns this, so a caller builds first and then calls show(). The builders never dismiss the
 * dialog: a callback gets the dialog and must dismiss it, or taps leave it open.
 */
package com.yg.aiorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yg.aiorder.R;

public class ShowDialog extends Dialog {

    /**
     * Applied by each builder through setCancelable rather than in the constructor, so it only
     * takes effect once a builder method runs.
     */
    private boolean cancelable;
    /**
     * Kept only to get a LayoutInflater for the custom-view builders.
     */
    private Context context;

    /**
     * Defaults to not cancelable, so the back key does not close the dialog unless a callback
     * dismisses it.
     */
    public ShowDialog(Context context) {
        this(context, R.style.tranDialog,false);
    }

    public ShowDialog(Context context, boolean cancelable) {
        this(context, R.style.tranDialog,cancelable);
    }

    /**
     * Both public constructors lead here, so every instance uses the tranDialog theme.
     */
    private ShowDialog(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        this.cancelable=cancelable;
        this.context=context;
    }


    /**
     * 普通的弹框--有两个按钮
     * @param title
     * @param contant
     * @param positive
     * @param negative
     * @return
     */
    public ShowDialog normal(String title, String contant, String positive, String negative,final DialogCallBack.NormalTwoBtn callBack){
        // Two-button text dialog: the title, message and both button labels come from the
        // arguments, and each button calls its own callback method with this dialog.
        setContentView(R.layout.custom_dialog);
        setCancelable(cancelable);
        // All text and click wiring below runs only when a window exists; if getWindow() returns
        // null, the layout is set but left blank and the buttons do nothing.
        if(getWindow() != null){
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.2 gives a light shade. It
            // only applies because FLAG_DIM_BEHIND is added and the attributes are written back
            // with setAttributes.
            attributes.dimAmount=0.2f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes);
            //初始化
            TextView tv_title = findViewById(R.id.tv_title);
            TextView tv_contant = findViewById(R.id.tv_contant);
            TextView tv_positive = findViewById(R.id.tv_positive);
            TextView tv_negative = findViewById(R.id.tv_negative);

            //赋值
            tv_title.setText(title);
            tv_contant.setText(contant);
            tv_positive.setText(positive);
            tv_negative.setText(negative);

            //点击
            tv_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a null callback the tap is ignored, and since nothing here dismisses,
                    // the dialog stays up.
                    if(callBack!=null){
                        callBack.clickTrue(ShowDialog.this);
                    }
                }
            });

            tv_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        callBack.clickFalse(ShowDialog.this);
                    }
                }
            });
        }
        return this;
    }

    /**
     * 普通的弹框--有一个按钮
     * @param title
     * @param contant
     * @param positive
     * @return
     */
    public ShowDialog normal(String title, String contant, String positive,final DialogCallBack.NormalOneBtn callback){
        // Reuses the two-button layout and hides the second button and the v_line view, so a
        // single button remains.
        setContentView(R.layout.custom_dialog);
        setCancelable(cancelable);
        if(getWindow() != null){
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.dimAmount=0.2f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes);
            //初始化
            TextView tv_title = findViewById(R.id.tv_title);
            TextView tv_contant = findViewById(R.id.tv_contant);
            TextView tv_positive = findViewById(R.id.tv_positive);
            TextView tv_negative = findViewById(R.id.tv_negative);
            View view= findViewById(R.id.v_line);

            //赋值
            tv_title.setText(title);
            tv_contant.setText(contant);
            tv_positive.setText(positive);


            // GONE rather than INVISIBLE, so the hidden button and line take no space in the
            // layout.
            tv_negative.setVisibility(View.GONE);
            view.setVisibility(View.GONE);

            //点击
            tv_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callback!=null){
                        callback.click(ShowDialog.this);
                    }
                }
            });


        }
        return this;
    }


    /**
     * 自定义类型的弹框--两个按钮--view
     * @return
     */
    public ShowDialog customs(String title,String positive,String negative,int viewRes,final DialogCallBack.CustomTwoBtn callBack){
        // Same layout as the text dialogs, but the message text is swapped for the caller's view,
        // inflated from viewRes and placed in fl_contant.
        setContentView(R.layout.custom_dialog);
        setCancelable(cancelable);
        if(getWindow() != null){
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.dimAmount=0.2f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attr);
            //初始化
            final View in = LayoutInflater.from(context).inflate(viewRes, null);
            TextView tv_title = findViewById(R.id.tv_title);
            TextView tv_contant = findViewById(R.id.tv_contant);
            FrameLayout fl_contant = findViewById(R.id.fl_contant);
            final TextView tv_positive = findViewById(R.id.tv_positive);
            final TextView tv_negative = findViewById(R.id.tv_negative);



            //赋值
            tv_title.setText(title);
            tv_contant.setVisibility(View.GONE);
            fl_contant.setVisibility(View.VISIBLE);
            fl_contant.addView(in);             //内容区域
            // bindView runs right away, before the listeners are set and before show(), so the
            // caller can fill the view. The same view instance is later handed to the click
            // callbacks, which can read what the user entered.
            if(callBack!=null){
                callBack.bindView(ShowDialog.this,in);
            }

            tv_positive.setText(positive);
            tv_negative.setText(negative);

            //点击
            tv_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        callBack.clickTrue(ShowDialog.this,in);
                    }
                }
            });

            tv_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        callBack.clickFalse(ShowDialog.this,in);
                    }
                }
            });
        }
        return this;
    }


    /**
     * 自定义类型的弹框--一个按钮--view
     * @return
     */
    public ShowDialog customs(String title,String positive,int viewRes,final DialogCallBack.CustomOneBtn callBack){
        // One-button variant of the custom-view dialog: the setup is identical, then the negative
        // button and v_line view are hidden, and the single button calls click with the custom
        // view.
        setContentView(R.layout.custom_dialog);
        setCancelable(cancelable);
        if(getWindow() != null){
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.dimAmount=0.2f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attr);
            //初始化
            final View in = LayoutInflater.from(context).inflate(viewRes, null);
            TextView tv_title = findViewById(R.id.tv_title);
            TextView tv_contant = findViewById(R.id.tv_contant);
            FrameLayout fl_contant = findViewById(R.id.fl_contant);
            TextView tv_positive = findViewById(R.id.tv_positive);
            TextView tv_negative = findViewById(R.id.tv_negative);
            View view =findViewById(R.id.v_line);



            //赋值
            tv_title.setText(title);
            tv_contant.setVisibility(View.GONE);
            fl_contant.setVisibility(View.VISIBLE);
            fl_contant.addView(in);             //内容区域
            if(callBack!=null){
                callBack.bindView(ShowDialog.this,in);
            }

            tv_positive.setText(positive);

            view.setVisibility(View.GONE);
            tv_negative.setVisibility(View.GONE);


            //点击
            tv_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callBack!=null){
                        callBack.click(ShowDialog.this,in);
                    }
                }
            });

        }
        return this;
    }

    /**
     * Uses the caller's layout as the whole dialog content, so none of custom_dialog's title,
     * message or buttons exist; any button handling must be wired in bindView.
     */
    public ShowDialog customAll(int viewRes,final DialogCallBack.CustomAll callbaack){
        setContentView(viewRes);
        setCancelable(cancelable);
        if(getWindow() != null){
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.dimAmount=0.2f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attr);
            //初始化

            if(callbaack!=null){
                // The view passed is the window's android.R.id.content container, which holds the
                // layout set above rather than being its root, so callers look up their views with
                // findViewById on it.
                callbaack.bindView(ShowDialog.this,getWindow().getDecorView().findViewById(android.R.id.content));
            }
        }
        return this;
    }

}
