/*
 * Base activity for the app's screens: on creation it reads the device ID into the public imei
 * field and into MySharedPreferences, then calls the subclass hooks initComp and initData in that
 * order. It also offers shared UI helpers: one reusable progress dialog, one tracked choice
 * dialog, centered toasts, and hiding the soft keyboard when the user touches outside the focused
 * EditText. Camera and gallery results arrive in onActivityResult, are decoded in getBitmap after
 * a short delay, and are passed to the abstract setSelBitmap. Server result codes are checked
 * through DataHandle's shared state, with the DataHandle-reading overload of getCodeAnother and
 * isSuccessCodeNomal reading the code left by the last request.
 */
package com.yg.aiorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.yg.aiorder.db.SQLiteDataBaseManager;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.LoginActivity;
import com.yg.aiorder.util.CheckPermissionUtils;
import com.yg.aiorder.util.CompressImageUtil;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;

import java.io.InputStream;

public abstract class BaseActivity extends AppCompatActivity {
    // 照相
    public static final int CAMERA_WITH_DATA = 0x03E9;
    // 相册
    public static final int PHOTO_PICKED_WITH_DATA = 0x03EA;
    /**
     * Created on first use and reused afterwards, so every helper call in one activity works on
     * the same dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Only the most recently built choice dialog is kept, so disAlertDialog can dismiss that one
     * but not any dialog shown before it.
     */
    private AlertDialog alertDialog;
    /**
     * Read once in onCreate; it stays an empty string when the device ID could not be read.
     */
    public String imei;
    public Button leftBtn;
    public Button rightBtn;
    public TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and above the permission request inside getInfoIMEI is asynchronous, so on a
        // first launch this read can run before the user answers and leave imei empty.
        imei = getInfoIMEI();
        MySharedPreferences.getIns().putString("IMEI", imei);
        LogUtil.i("=imei=" +imei);
        // initComp runs before initData, so subclasses set the content view and bind views in
        // initComp before initData uses them.
        initComp();
        initData();

    }




    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking; each onResume call is paired with the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected abstract void initComp();

    protected abstract void initData();

    /**
     * msg may be a String or a string resource ID given as an Integer; any other type shows the
     * dialog without setting a new message.
     */
    public void showProgressDialog(Object msg) {
        try {
            if (null == progressDialog) {
                progressDialog = new ProgressDialog(this);
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                return;
            }
            // Outside touches do not close the dialog, so it stays up until dismissProgressDialog
            // or the back key handling in onBackPressed.
            progressDialog.setCanceledOnTouchOutside(false);
            if (msg instanceof String) {
                progressDialog.setMessage((String) msg);
            } else if (msg instanceof Integer) {
                progressDialog.setMessage(getString((Integer) msg));
            }
            progressDialog.show();

        } catch (Exception e) {
            LogUtil.e("showProgressDialog() E" + e.toString());
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dismissProgressDialog() {
        try {
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("dismissProgressDialog() E" + e.toString());
        }
    }

    /**
     * Uses the activity as context, while toastLong below uses the application instance.
     */
    public void toast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void toastLong(String msg) {
        Toast toast = Toast.makeText(AppApplication.getIns(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Reads the code and message that DataHandle kept from the last request; the other overload
     * takes both as arguments and then runs the same steps.
     */
    public void getCodeAnother(Context context ){
        String code = DataHandle.getIns().getCode();
        String msg = DataHandle.getIns().getMsg();
        LayoutUtil.toast(msg);
        SQLiteDataBaseManager sqLiteDataBaseManager =new SQLiteDataBaseManager(this);
        // Code "0" only shows the message; the branches below react to specific non-zero codes.
        if(!code.equals("0")){
            if (code.equals("1000")) {
                MySharedPreferences.getIns().putBoolean("isLogin_", false);
                sqLiteDataBaseManager.deleteUserInfo();
                // Every activity in DataHandle's list is finished first, and the list is cleared
                // only after the loop has ended.
                for (Activity acty : DataHandle.getIns().getActivityList()) {
                    acty.finish();
                }
                DataHandle.getIns().getActivityList().clear();
                Intent intent = new Intent(context, LoginActivity.class);
                // LoginActivity starts with the isExit extra set to true after the stored login
                // flag and user rows are removed.
                intent.putExtra("isExit", true);
                context.startActivity(intent);
            }else if (code.equals("1001")){
                // For this code the handler calls DataHandle.getLoginInfo and does nothing else.
                DataHandle.getIns().getLoginInfo();
            }else if (code.equals("1002")){


            }else if(code.equals("1003")){


            }
        }
    }
    /**
     * Same handling as the overload above, but the caller supplies code and msg, so it does not
     * depend on DataHandle's last stored result.
     */
    public void getCodeAnother(Context context,String code ,String msg){
        LayoutUtil.toast(msg);
        SQLiteDataBaseManager sqLiteDataBaseManager =new SQLiteDataBaseManager(this);
        if(!code.equals("0")){
            if (code.equals("1000")) {
                MySharedPreferences.getIns().putBoolean("isLogin_", false);
                sqLiteDataBaseManager.deleteUserInfo();
                for (Activity acty : DataHandle.getIns().getActivityList()) {
                    acty.finish();
                }
                DataHandle.getIns().getActivityList().clear();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("isExit", true);
                context.startActivity(intent);
            }else if (code.equals("1001")){
                DataHandle.getIns().getLoginInfo();
            }else if (code.equals("1002")){


            }else if(code.equals("1003")){


            }
        }
    }

    /**
     * The click listener gets the index of the tapped adapter row; the created dialog is stored so
     * disAlertDialog can close it.
     */
    public void showChoiceDialog(String title,
                                 ListAdapter listAdapter,
                                 DialogInterface.OnClickListener onClick) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(title);
            alertDialog.setAdapter(listAdapter, onClick);
            this.alertDialog = alertDialog.create();
            this.alertDialog.show();
        } catch (Exception e) {
            LogUtil.e("showAlertDialog() E" + e.toString());
        }
    }

    /**
     * id must name a string-array resource; the chosen item's text is written into tv.
     */
    public void showChoiceDialog(String title, final int id, final TextView tv) {
        try {
            final String[] list = getResources().getStringArray(id);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(title);
            alertDialog.setItems(list, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // For an array of "A", "B" and "C", tapping the second row gives which = 1, so
                    // tv shows "B".
                    tv.setText(list[which]);
                    dialog.dismiss();
                }
            });
            this.alertDialog = alertDialog.create();
            this.alertDialog.show();
        } catch (Exception e) {
            LogUtil.e("showAlertDialog() E" + e.toString());
        }
    }

    /**
     * Safe to call when no choice dialog has been shown, because of the null check.
     */
    public void disAlertDialog() {
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Both dialogs are dismissed before super handles the back press.
        disAlertDialog();
        dismissProgressDialog();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    /**
     * Returns an empty string when the device ID cannot be read because a SecurityException is
     * thrown.
     */
    public String getInfoIMEI() {

        String IMEI = "";
        String osVersion = Build.VERSION.SDK;
        // Build.VERSION.SDK is the API level as a string, for example "23", which is parsed here
        // to choose the branch below.
        int osversion = Integer.valueOf(osVersion).intValue();
        LogUtil.d("==osVersion==" + osversion);
        if (Build.VERSION.SDK_INT >= 23) {
            // Only asks for any missing permissions; the answer comes back later and does not
            // block the read below.
            initPermission();
        }
        if (osversion < 23) {
            TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = tManager.getDeviceId();
        } else {
            TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // Without the phone-state permission on API 23 and above this throws
                // SecurityException; it is logged and IMEI stays "".
                IMEI = tManager.getDeviceId();
            } catch (SecurityException e) {
                LogUtil.e("getInfoIMEI() E" + e.toString());
            }
        }
        return IMEI;
    }

    /**
     * 权限初始化
     */
    private void initPermission() {

        // The returned array holds the permissions still needed; when it is empty nothing is
        // requested.
        String permissions[] = CheckPermissionUtils.checkPermission(this);
        if (permissions.length == 0) {
            return;
        } else {
            // Request code 100 is used, and this class does not override
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    /**
     * Returns the screen density in dots per inch, for example 480 on an xxhdpi screen.
     */
    public int getDisplay_2() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.densityDpi;
    }
    /**
     * Receives the decoded and resized picture; it runs on the thread of the Handler created in
     * getBitmap, which is the main thread when called from onActivityResult.
     */
    public abstract void setSelBitmap(Bitmap bitmap);

    /**
     * Each branch decodes after a 500 ms delay through a Handler. Failures are logged, and in that
     * case setSelBitmap is not called.
     */
    private void getBitmap(int requestCode, final Intent data) {
        switch (requestCode) {
            case CAMERA_WITH_DATA:
                // The photo file is read from disk 500 ms later rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = false;
                            options.inInputShareable = true;
                            options.inPurgeable = true;
                            // RGB_565 stores 2 bytes per pixel instead of 4, halving memory for
                            // large camera photos.
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            // The camera result is read from this fixed file under external
                            // storage rather than from the Intent, so the camera must have been
                            // told to write there.
                            Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/aijia_temp.jpg", options);
                            if (bitmap != null) {
                                // The degree read from the same file is passed to getSmallBitmap
                                // together with the decoded image.
                                int degree = CompressImageUtil.readPictureDegree(Environment.getExternalStorageDirectory() + "/aijia_temp.jpg");
                                setSelBitmap(CompressImageUtil.getSmallBitmap(bitmap, degree, BaseActivity.this));
                                // Cache clearing runs only after a successful decode; on a null
                                // bitmap it is skipped.
                                CompressImageUtil.clearSdcardCache();
                            }
                        } catch (Exception e) {
                            LogUtil.i("CAMERA_WITH_DATA e:" + e.toString());
                            e.printStackTrace();
                        }
                    }
                }, 500);
                break;
            case PHOTO_PICKED_WITH_DATA:
                // A gallery result without an Intent is ignored, and the progress dialog shown in
                // onActivityResult stays open.
                if (
                        data != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Uri uri = data.getData();
                            LogUtil.i("====IMGPATH=Uri====" + uri);
                            // A missing Uri ends the run without calling setSelBitmap.
                            if (null == uri) return;
                            try {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = false;
                                options.inInputShareable = true;
                                options.inPurgeable = true;
                                options.inPreferredConfig = Bitmap.Config.RGB_565;
                                InputStream in = getContentResolver().openInputStream(uri);
                                Bitmap bitmap;
                                // The finally block closes the stream even when decoding throws.
                                try {
                                    bitmap = BitmapFactory.decodeStream(in, null, options);
                                } finally {
                                    if (in != null) {
                                        in.close();
                                    }
                                }
                                if (bitmap != null) {
                                    // Gallery images are passed with degree 0, unlike the camera
                                    // path.
                                    setSelBitmap(CompressImageUtil.getSmallBitmap(bitmap, 0, BaseActivity.this));
                                    // The source bitmap is recycled after the call, so
                                    // setSelBitmap must not keep a reference to it.
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                        System.gc();
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.i("PHOTO_PICKED_WITH_DATA e:" + e.toString());
                                e.printStackTrace();
                            }
                        }
                    }, 500);

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful camera and gallery results are handled here. The progress dialog opened
        // here is not dismissed in this class.
        if ((requestCode == CAMERA_WITH_DATA || requestCode == PHOTO_PICKED_WITH_DATA) && resultCode == RESULT_OK) {
            // requestCode is either CAMERA_WITH_DATA (0x03E9, which is 1001) or
            // PHOTO_PICKED_WITH_DATA (0x03EA, which is 1002), as passed to startActivityForResult.
            LogUtil.i("result========" + requestCode);
            showProgressDialog("图片上传中");
            getBitmap(requestCode, data);
        }
    }

    /**
     * Every call resets the configuration to defaults, so for example a larger system font scale
     * is replaced by a scale of 1 before resources are used.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        // updateConfiguration changes the shared Resources object in place, so the reset applies
        // to later lookups as well.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Adds the given activity to AppApplication's list through addActivity.
     */
    public void exitActivity(Activity activity) {
        AppApplication.getIns().addActivity(activity);
    }

    private void exit() {
        AppApplication.getIns().exit();
    }

    /**
     * 接口返回码正常
     *
     * @return
     */
    public static boolean isSuccessCodeNomal() {
        // Reads the code of the last response stored in DataHandle; "1" counts as success and null
        // counts as failure.
        String code = DataHandle.getIns().getCode();
        return (code != null && code.equals("1"));
    }

    /**
     * 接口返回码正常
     *
     * @return
     */
    public static boolean isSuccessCode(String code) {
        // Same check as isSuccessCodeNomal but on a code the caller passes in.
        return (code != null && code.equals("1"));
    }

    /**
     * Only ACTION_DOWN checks whether to hide the keyboard; the event is still dispatched normally
     * afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean b = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // If the focused view is an EditText and the touch lands outside it, focus is cleared
            // and the keyboard is closed.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService
                        (Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
                if (imm != null) {
                    v.clearFocus();
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The touch is still passed on, so the touched view receives it after the keyboard
            // closes.
            b = super.dispatchTouchEvent(ev);
        } else {
            // Other actions go to the window first and reach the activity's onTouchEvent only when
            // no view consumed them.
            if (this.getWindow().superDispatchTouchEvent(ev)) {
                b = true;
            } else {
                b = onTouchEvent(ev);
            }
        }
        return b;
    }

    /**
     * Returns true only when v is an EditText and the touch lies strictly outside its bounds in
     * window coordinates.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean b = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // For an EditText at left 100 and top 200, 300 wide and 50 high, right is 400 and
            // bottom is 250; a touch at (50, 220) is outside, so b is true; a touch exactly at x =
            // 100 also counts as outside because the comparisons are strict.
            b = !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);

        }
        return b;
    }
}
