/*
 * Shows the apply-order screen by inflating its layout; it loads no data and handles no events.
 */
package com.yg.aiorder.ui.OrderManage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yg.aiorder.R;

public class ApplyOrderActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_order);
    }
}
