/*
 * Shows one of two documents in a web view with a matching title, chosen by the int extra named
 * type; the back image closes the screen.
 */
package com.yg.aiorder.mainAct;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yg.aiorder.R;

/**
 * 【用户协议和隐私权政策】
 */
public class HintTextActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint_text);
        initView();
    }

    //初始化
    private void initView() {

        // Stays 1 only when there are no extras at all. With extras but no type key, getInt
        // returns 0, which selects the second title and page.
        int type = 1;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        WebView webview = (WebView) findViewById(R.id.webview);

        //按钮监听
        img_back.setOnClickListener(this);

        //赋值
        tv_title.setText(type == 1 ? "《隐私权政策》" : "《用户协议》");
        webview.loadUrl(type == 1 ? "http://www.docs.example/agree/fh01.html"
                : "http://www.docs.example/agree/fh02.html");

    }

    @Override
    public void onClick(View v) {
        // The back image is the only view registered with this listener, so every call closes the
        // screen.
        finish();
    }
}
