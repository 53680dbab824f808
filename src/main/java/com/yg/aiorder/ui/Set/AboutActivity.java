/*
 * Shows a static about screen: after injecting the views it sets and reveals the title text, loads
 * no data, and the back button closes the screen.
 */
package com.yg.aiorder.ui.Set;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;

/**
 * 关于
 */
@ContentView(R.layout.activity_about)
public class AboutActivity extends BaseActivity {
	@ViewInject(R.id.title)
	private TextView title;
	
	@Override
	public void setSelBitmap(Bitmap bitmap) {
	}

	@Override
	protected void initComp() {
		// Injection must run first, because title stays null until ViewUtils fills it from the
		// layout.
		ViewUtils.inject(this);
		title.setText("关   于");
		title.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initData() {
	}
	
	@OnClick(R.id.buttonBack)
	private void back(View view){
		this.finish();
	}

}
