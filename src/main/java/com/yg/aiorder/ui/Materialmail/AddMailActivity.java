/*
 * Runs a screen that creates, edits or confirms the arrival of a material mailing record. initData
 * reads the record id and mode flags from the launching intent and, when an id is present,
 * requests the record's details. Request callbacks from AODRequestUtil arrive through the
 * ResponseCallback methods, which turn each outcome into a message for the static handler. That
 * handler fills the form from the shared DataHandle singleton, or reports the result of a save or
 * reach request. Contact and address choices come back through onActivityResult, while a company
 * choice arrives as message 16 posted through sendHandlerMessage.
 */
package com.yg.aiorder.ui.Materialmail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.AddressBean;
import com.yg.aiorder.entnty.ContactsEntity;
import com.yg.aiorder.entnty.ContactsListEntity;
import com.yg.aiorder.entnty.MaterialDetailBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.SelectAddressActivity;
import com.yg.aiorder.ui.SelectCompanyActivity;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.ui.arriveconfirm.ArriveConfirmActivity;
import com.yg.aiorder.ui.chart.ShowWebViewActivity;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;

@ContentView(R.layout.activity_addmail)
public class AddMailActivity extends BaseActivity implements ResponseCallback {

    @ViewInject(R.id.tv_cpn)
    private TextView tv_cpn;
    @ViewInject(R.id.tv_shouhuoren)
    private TextView tv_shouhuoren;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.rg_btn)
    private RadioGroup rg_btn;
    @ViewInject(R.id.rb_ziti)
    private RadioButton rb_ziti;
    @ViewInject(R.id.rb_kuaidi)
    private RadioButton rb_kuaidi;
    @ViewInject(R.id.tv_confirm)
    private TextView tv_confirm;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_express)
    private TextView tv_express;
    @ViewInject(R.id.etremark)
    private EditText etremark;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.rimgright)
    private ImageView rimgright;
    @ViewInject(R.id.iv_shouhuoren)
    private ImageView iv_shouhuoren;
    @ViewInject(R.id.iv_address)
    private ImageView iv_address;
    private ContactsEntity contact;
    /**
     * Contact id sent with create and modify requests; choosing a new company clears it, and the
     * address picker refuses to open while it is empty.
     */
    private String clm_id = "";
    /**
     * Company id; the save call replaces null with "" before sending it.
     */
    private String cpn_id = "";
    /**
     * Address id; it is cleared whenever the contact or company changes, because an address only
     * belongs to one contact.
     */
    private String ads_id = "";
    /**
     * When true, the save icon does nothing and a successful result toasts a confirm message
     * instead of a save message.
     */
    private Boolean isconfirm = false;
    private String expressUrl = "";
    /**
     * An empty id means a new record, so saving calls create; otherwise saving calls modify and
     * initData requests the record's details.
     */
    private String mtr_id = "";
    /**
     * Starts as an empty bean, so getEditable() is null until details load; the click handlers
     * treat that null as editable.
     */
    MaterialDetailBean bean = new MaterialDetailBean();
    private Boolean isMailArrive = false;
    private Boolean canEdit = true;


    /**
     * Static so sendHandlerMessage can be called without an instance; it holds the handler of the
     * most recently initialised screen.
     */
    private static Handler handler;
    /**
     * Remembers this instance's handler so onDestroy clears the static field only if no newer
     * instance has replaced it.
     */
    private Handler ownHandler;

    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        // Must follow initHandler, which has just overwritten the static handler.
        ownHandler = handler;
        title.setText("物料邮寄");
        title.setVisibility(View.VISIBLE);
        rimgright.setVisibility(View.VISIBLE);
        rimgright.setImageResource(R.drawable.icon_confirm);

    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {//mtr_id及页面模式从前一页带过来
            mtr_id = getIntent().getStringExtra("mtr_id");
            isconfirm = getIntent().getBooleanExtra("isconfirm", false);
            isMailArrive = getIntent().getBooleanExtra("isMailArrive", false);
            canEdit = getIntent().getBooleanExtra("canEdit", true);
        }

        // The response comes back as the MATERIELDETAILS message, which fills the form.
        if (!StringUtil.isStringEmpty(mtr_id)) {//获取物料详情
            AODRequestUtil.getIns().reqMaterielDetail(mtr_id, this);
        }
        if (isconfirm) {
            title.setText("物料到货确认");
        }

        // Applied after the confirm-mode title, so this title wins when both flags are set.
        if (isMailArrive) {
            title.setText("邮寄到货");

            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText("确认到货");

            rimgright.setVisibility(View.GONE);
            right.setText("确认到货");
            right.setVisibility(View.VISIBLE);
        }

        if (!canEdit) {//不可编辑
            tv_shouhuoren.setClickable(false);
            tv_address.setClickable(false);
            tv_cpn.setClickable(false);
            rg_btn.setClickable(false);
            rb_ziti.setClickable(false);
            rb_kuaidi.setClickable(false);
            etremark.setFocusable(false);
        }

    }

    @OnClick(R.id.ivback)
    private void back(View view) {
        finish();
    }


    @OnClick(R.id.right)
    private void right(View view) {
        // The header text only acts in arrive mode, where it does the same thing as the confirm
        // button.
        if (isMailArrive) {
            tv_confirm(view);
        }
    }

    @OnClick(R.id.tv_confirm)
    private void tv_confirm(View view) {
        // In arrive mode the user must confirm in a dialog first; otherwise the reach request is
        // sent at once. Either way the change time comes from the last loaded details bean.
        if (isMailArrive) {
            AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
            normalDialog.setIcon(R.mipmap.ic_launcher);
            normalDialog.setTitle("提示");
            normalDialog.setMessage("是否确认到货？");
            normalDialog.setPositiveButton("确认到货",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AODRequestUtil.getIns().reqMaterielReach(mtr_id, bean.getMtr_change_time(), AddMailActivity.this);
                        }
                    });
            normalDialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            normalDialog.show();
        } else {
            AODRequestUtil.getIns().reqMaterielReach(mtr_id, bean.getMtr_change_time(), this);
        }
    }

    @OnClick(R.id.tv_shouhuoren)
    private void shouhuoren(View view) {
        // Editable "1" or not yet loaded (null) opens the contact picker with request code 99; any
        // other value ignores the tap.
        if (bean.getEditable() != null) {
            if (bean.getEditable().equals("1")) {
                Intent intent = new Intent(this, SelectContactsActivity.class);
                intent.putExtra("cpn_name", tv_cpn.getText().toString());
                intent.putExtra("cpn_id", cpn_id);//获得公司id
                startActivityForResult(intent, 99);
            }
        } else {
            Intent intent = new Intent(this, SelectContactsActivity.class);
            intent.putExtra("cpn_name", tv_cpn.getText().toString());
            intent.putExtra("cpn_id", cpn_id);//获得公司id
            startActivityForResult(intent, 99);
        }
    }

    @OnClick(R.id.tv_cpn)
    private void tv_cpn(View view) {
        if (bean.getEditable() != null) {
            if (bean.getEditable().equals("1")) {
                // Started without a result: the chosen company comes back later as message 16 to
                // the handler.
                Intent intent = new Intent(this, SelectCompanyActivity.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, SelectCompanyActivity.class);
            startActivity(intent);
        }

    }

    @OnClick(R.id.tv_address)
    private void tv_address(View view) {
        if (bean.getEditable() != null) {
            if (bean.getEditable().equals("1")) {
                // The address picker is keyed by the contact id, so a contact must be chosen
                // first; request code 123 is matched in onActivityResult.
                if (!StringUtil.isStringEmpty(clm_id)) {
                    Intent intent = new Intent(this, SelectAddressActivity.class);
                    intent.putExtra("clm_id", clm_id);//联系人id
                    startActivityForResult(intent, 123);
                } else {
                    LayoutUtil.toast("请先选择联系人");
                }
            }
        } else {
            if (!StringUtil.isStringEmpty(clm_id)) {
                Intent intent = new Intent(this, SelectAddressActivity.class);
                intent.putExtra("clm_id", clm_id);//联系人id
                startActivityForResult(intent, 123);
            } else {
                LayoutUtil.toast("请先选择联系人");
            }
        }
    }

    @OnClick(R.id.tv_express)
    private void tv_express(View view) {
        // expressUrl is only set from loaded details, so on a new record this tap does nothing.
        if (!StringUtil.isStringEmpty(expressUrl)) {
            Intent intent = new Intent(this, ShowWebViewActivity.class);
            intent.putExtra("url", expressUrl);
            intent.putExtra("title", "快递查询");
            startActivity(intent);
        }
    }

    @OnClick(R.id.rimgright)
    private void rimgright(View view) {
        if (!isconfirm) {//非确认模式下保存
            String isurgent = "";
            int selid = rg_btn.getCheckedRadioButtonId();
            // Maps the radio choice to the value sent as isurgent: express gives "0", self-pickup
            // gives "1", no choice gives "". This matches the detail handler, where a self-take
            // value of "1" checks the self-pickup button.
            switch (selid) {
                case R.id.rb_kuaidi:
                    isurgent = "0";
                    break;
                case R.id.rb_ziti:
                    isurgent = "1";
                    break;
                default:
                    break;
            }
            // With no record id a new record is created; otherwise the existing one is modified,
            // passing its last change time.
            if (StringUtil.isStringEmpty(mtr_id)) {
                AODRequestUtil.getIns().reqMaterielCreate(etremark.getText().toString().trim(), isurgent, clm_id, ads_id, cpn_id == null ? "" : cpn_id, this);
            } else {
                AODRequestUtil.getIns().reqMaterielModify(mtr_id, bean.getMtr_change_time(), etremark.getText().toString().trim(), isurgent, clm_id, ads_id, cpn_id == null ? "" : cpn_id, this);
            }

        }
    }


    public static void sendHandlerMessage(int type, Object object) {
        // If no screen has set up the handler, or it was cleared in onDestroy, the message is
        // silently dropped.
        if (handler != null) {
            Message msg = handler.obtainMessage(type, object);
            handler.sendMessage(msg);
        }
    }

    private void initHandler() {
        // The no-argument Handler constructor binds to the looper of the thread that calls
        // initHandler. UI work in handleMessage therefore runs on that thread, whatever thread the
        // request callbacks use.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // 发送网络请求
                        // Avoids showing a dialog on an activity that is already closing.
                        if (!isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }

                        // 显示加载动画
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // 请求失败
                        dismissProgressDialog();
                        // The failure text is read from the shared DataHandle, which the request
                        // layer is expected to have filled.
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;

                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // 请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    // All three request types share one outcome path; a DataHandle code of "1"
                    // means success. Any other code is passed to getCodeAnother.
                    case Constant.HTTP_TYPE.MATERIELCREATE: // 保存或确认结果
                    case Constant.HTTP_TYPE.MATERIELMODIFY:
                    case Constant.HTTP_TYPE.MATERIELREACH:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            if (isconfirm) {
                                LayoutUtil.toast("确认成功");
                            } else {
                                LayoutUtil.toast("保存成功");
                            }

                            // The result is set before finish so the caller receives RESULT_OK.
                            // Message 15 is also posted to ArriveConfirmActivity's handler.
                            setResult(RESULT_OK);
                            ArriveConfirmActivity.sendHandlerMessage(15, null);

                            AddMailActivity.this.finish();
                        } else {
                            getCodeAnother(AddMailActivity.this);
                        }
                        break;
                    // A new company invalidates the current contact and address, so both ids and
                    // labels are cleared. Nothing changes if DataHandle holds no company.
                    case 16: // 已选择公司

                        if (DataHandle.getIns().getConmany() != null) {
                            cpn_id = DataHandle.getIns().getConmany().getCpn_id();
                            tv_cpn.setText(DataHandle.getIns().getConmany().getCpn_name());
                            ads_id = "";
                            clm_id = "";
                            tv_address.setText("");
                            tv_shouhuoren.setText("");
                        }

                        break;

                    case Constant.HTTP_TYPE.MATERIELDETAILS: // 物料详情
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // Replaces the placeholder bean, so from here on getEditable() and
                            // getMtr_change_time() reflect the server record.
                            bean = DataHandle.getIns().getMaterialDetailBean();

                            etremark.setText(bean.getMtr_content());
                            // "1" checks self-pickup and "0" checks express; any other value
                            // leaves the group as it was.
                            if (bean.getMtr_is_selftake().equals("1")) {
                                rb_ziti.setChecked(true);
                            } else if (bean.getMtr_is_selftake().equals("0")) {
                                rb_kuaidi.setChecked(true);
                            }
                            tv_address.setText(bean.getAddress());
                            tv_shouhuoren.setText(bean.getClm_name());
                            clm_id = bean.getClm_id();
                            ads_id = bean.getAds_id();
                            // Creation and modification stamps are shown on two lines.
                            tv_time.setText(bean.getCreate_stamp() + "\n" + bean.getModify_stamp());

                            // Any editable value other than "1" locks the form: the picker arrows
                            // and the save icon are hidden and the radios and remark are disabled.
                            if (!bean.getEditable().equals("1")) {
                                iv_address.setVisibility(View.GONE);
                                iv_shouhuoren.setVisibility(View.GONE);

                                rimgright.setVisibility(View.GONE);
                                rb_kuaidi.setClickable(false);
                                rb_ziti.setClickable(false);
                                etremark.setFocusableInTouchMode(false);
                                etremark.setEnabled(false);

                            }
                            // The express line appears only when an express id exists, as
                            // "company:number".
                            if (!StringUtil.isStringEmpty(bean.getEps_id())) {
                                tv_express.setVisibility(View.VISIBLE);
                                tv_express.setText(bean.getEcp_name() + ":" + bean.getEps_num());
                            } else {
                                tv_express.setVisibility(View.GONE);
                            }
                            // The server's reachable flag decides this button's visibility,
                            // overriding what initData set for arrive mode.
                            if (bean.getReachable().equals("1")) {
                                tv_confirm.setVisibility(View.VISIBLE);
                            } else {
                                tv_confirm.setVisibility(View.GONE);
                            }
                            // The company label is only overwritten when the detail carries a
                            // non-empty name.
                            if (bean.getCpn_name() != null && !bean.getCpn_name().isEmpty()) {
                                tv_cpn.setTextColor(getResources().getColor(R.color.colorTextDark));
                                tv_cpn.setText(bean.getCpn_name());
                            }
                            expressUrl = bean.getUrl();
                        } else {
                            getCodeAnother(AddMailActivity.this);
                        }

                        break;
                }

                // Called for every message, including those no case handles.
                super.handleMessage(msg);
            }
        };
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed so none reach a destroyed screen. The static field is reset
        // only if it still points at this instance: if screen A opens, then screen B opens
        // (handler now B's), destroying A leaves B's handler in place.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode == RESULT_OK) {
            // The picked contact is read from DataHandle rather than the intent. Labels update
            // only for non-empty names, but both ids are always replaced, and the old address is
            // cleared because it belonged to the previous contact.
            if (requestCode == 99) {//contact
                ContactsListEntity contact = new ContactsListEntity();
                contact = DataHandle.getIns().getNewcontactsBean();
                if (contact.getClm_name() != null && !contact.getClm_name().isEmpty()) {
                    tv_shouhuoren.setTextColor(getResources().getColor(R.color.colorTextDark));
                    tv_shouhuoren.setText(contact.getClm_name());
                }
                if (contact.getCpn_name() != null && !contact.getCpn_name().isEmpty()) {
                    tv_cpn.setTextColor(getResources().getColor(R.color.colorTextDark));
                    tv_cpn.setText(contact.getCpn_name());
                }

                clm_id = contact.getClm_id();
                cpn_id = contact.getCpn_id();
                ads_id = "";
                tv_address.setText("");
            } else if (requestCode == 123) {
                AddressBean bean = new AddressBean();
                bean = DataHandle.getIns().getAddressBean();
                ads_id = bean.getAds_id();
                tv_address.setText(bean.getAds_linked_address());
            }

        }
    }

    @Override
    public void onReqSuc(int type) {
        // The request type itself becomes the message code, so HTTP_TYPE values share one switch
        // with the VIEW_REFRESH codes and 16 and must not collide with them.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failing type rides along as the message object, but the handler's failure case does
        // not read it.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {

        // Posted when a request starts, which shows the progress dialog; the success, failure and
        // timeout paths each dismiss it.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }
}
