/*
 * Collects a new contact's fields through input dialogs and pick lists, then sends them to the
 * server in one create request. On start it requests the contact groups and departments. It takes
 * provinces, cities and districts from the DataHandle cache, or requests all three when the cached
 * province list is empty. Network callbacks arrive through ResponseCallback and are turned into
 * messages for a static Handler, whose cases copy results out of the DataHandle singleton into
 * this activity's lists and labels. Province, city and district must be picked in that order,
 * because each pick clears the levels below it and the lower dialogs refuse to open without the
 * parent id.
 */
package com.yg.aiorder.ui.Contact;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.CityEntity;
import com.yg.aiorder.entnty.DepartmentEntity;
import com.yg.aiorder.entnty.LinkManTypeBean;
import com.yg.aiorder.entnty.ProvinceEntity;
import com.yg.aiorder.entnty.QuEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.SelectCompanyActivity;
import com.yg.aiorder.util.DialogBulder;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.StringUtil;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加联系人
 */
@ContentView(R.layout.activity_addnewcontact)
public class AddNewContactActivity extends BaseActivity implements ResponseCallback {
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_tel)
    private TextView tv_tel;
    @ViewInject(R.id.tv_mobile)
    private TextView tv_mobile;
    @ViewInject(R.id.tv_company)
    private TextView tv_company;
    @ViewInject(R.id.tv_bumen)
    private TextView tv_bumen;
    @ViewInject(R.id.tv_group)
    private TextView tv_group;
    @ViewInject(R.id.iv_group)
    private ImageView iv_group;
    @ViewInject(R.id.tv_province)
    private TextView tv_province;
    @ViewInject(R.id.tv_city)
    private TextView tv_city;
    @ViewInject(R.id.tv_district)
    private TextView tv_district;
    @ViewInject(R.id.tv_addressdetail)
    private TextView tv_addressdetail;
    @ViewInject(R.id.et_remark)
    private EditText et_remark;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.ll_company)
    private LinearLayout ll_company;
    @ViewInject(R.id.ll_bumen)
    private LinearLayout ll_bumen;
    @ViewInject(R.id.ll_group)
    private LinearLayout ll_group;
    @ViewInject(R.id.ll_addressview)
    private LinearLayout ll_addressview;
    @ViewInject(R.id.ll_province)
    private LinearLayout ll_province;
    @ViewInject(R.id.ll_city)
    private LinearLayout ll_city;
    @ViewInject(R.id.ll_district)
    private LinearLayout ll_district;
    private DialogBulder builder;
    private Intent intent;
    private String clm_id = "";
    private String clm_name = "";
    private String clm_tel = "";
    private String cpn_id = "";
    /**
     * Company name sent on save, set either by the manual input dialog or by the what-15 handler
     * case; the tv_company text itself is not what gets sent.
     */
    private String cpn_name = "";
    /**
     * Department id chosen in the department dialog; it stays "" when nothing is picked and is
     * sent that way.
     */
    private String dpt_id = "";
    private String clm_remark = "";
    private String dpt_name = "";
    private String cst_address = "";
    /**
     * Filled by the DEPARTMENT response case; the dialog reads it when opened, so opening before
     * the response arrives shows an empty list.
     */
    private List<DepartmentEntity> departmentlist = new ArrayList<>();
    /**
     * Region lists are either appended to by the PROVINCELIST, CITYLIST and QULIST cases or
     * replaced by the DataHandle lists in initComp.
     */
    private List<ProvinceEntity> provinceList = new ArrayList<>();
    private List<CityEntity> cityList = new ArrayList<>();
    private List<QuEntity> quList = new ArrayList<>();
    /**
     * Selected province, city and district ids; "" means not chosen, which tv_city and tv_district
     * check before opening their dialogs.
     */
    private String p_id = "";
    private String c_id = "";
    private String q_id = "";
    //联系人分组列表
    private List<LinkManTypeBean> linkManTypeBeen = new ArrayList<>();
    /**
     * Group id from the group dialog, sent on save.
     */
    private String lkt_id = "";

    @Override
    protected void initComp() {
        // Must run first, since every view field used below is null until injected.
        ViewUtils.inject(this);
        // The handler is created before any request is issued, because sendHandlerMessage drops
        // messages while the static handler is null, so an early response would be lost.
        initHandler();
        title.setText("添加联系人");

        title.setVisibility(View.VISIBLE);

        right.setVisibility(View.VISIBLE);
        right.setText("保存");

        AODRequestUtil.getIns().reqLinkManTypeList(this);
        AODRequestUtil.getIns().reqDepartment(this);
        // Only the province list is checked; when it is cached, the city and district lists are
        // taken from the cache as well, without their own check.
        if (DataHandle.getIns().getProvinceList() == null || DataHandle.getIns().getProvinceList().size() == 0) {
            AODRequestUtil.getIns().reqProvinceList(this);
            AODRequestUtil.getIns().reqCityList(this);
            AODRequestUtil.getIns().reqQuList(this);

        } else {
            provinceList = DataHandle.getIns().getProvinceList();
            cityList = DataHandle.getIns().getCityList();
            quList = DataHandle.getIns().getQuList();
        }


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed so handleMessage does not touch views of a destroyed
        // activity.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            // The static field is cleared only if it still holds this instance's handler, since a
            // newer instance may already have installed its own.
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.ll_name)
    private void ll_name(View v) {
        // The dialog is prefilled with the current text, and the result goes only into tv_name,
        // which save reads back as the name.
        final ReplyDialog replyDialog1 = new ReplyDialog(this);
        replyDialog1.setText(tv_name.getText().toString()).setHintText("请输入姓名").setInputType(InputType.TYPE_CLASS_TEXT).setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyDialog1.dismiss();
                tv_name.setText(replyDialog1.getContent());
            }
        }).show();
    }

    @OnClick(R.id.ll_mobile)
    private void ll_mobile(View v) {
        final ReplyDialog replyDialog1 = new ReplyDialog(this);
        // TYPE_CLASS_NUMBER gives a numeric keyboard; the text is still stored and sent as a plain
        // string.
        replyDialog1.setText(tv_mobile.getText().toString()).setHintText("请输入手机号").setInputType(InputType.TYPE_CLASS_NUMBER).setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyDialog1.dismiss();
                tv_mobile.setText(replyDialog1.getContent());
            }
        }).show();
    }

    @OnClick(R.id.ll_tel)
    private void ll_tel(View v) {
        final ReplyDialog replyDialog1 = new ReplyDialog(this);
        // Same pattern as the mobile field; save reads the number from tv_tel.
        replyDialog1.setText(tv_tel.getText().toString()).setHintText("请输入电话号码").setInputType(InputType.TYPE_CLASS_NUMBER).setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyDialog1.dismiss();
                tv_tel.setText(replyDialog1.getContent());
            }
        }).show();

    }

    @OnClick(R.id.ll_company)
    private void ll_company(View v) {
        // Offers two routes: manual entry, which sets cpn_name here, or opening
        // SelectCompanyActivity.
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(AddNewContactActivity.this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("请选择获取方式");
        normalDialog.setPositiveButton("手动输入",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ReplyDialog replyDialog1 = new ReplyDialog(AddNewContactActivity.this);
                        replyDialog1.setText(tv_company.getText().toString()).setHintText("请输入单位名称").setInputType(InputType.TYPE_CLASS_TEXT).setOnBtnCommitClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                replyDialog1.dismiss();
                                tv_company.setText(replyDialog1.getContent());
                                // cpn_name must be set alongside the label, because save sends
                                // cpn_name, not tv_company's text.
                                cpn_name = replyDialog1.getContent();
                            }
                        }).show();
                    }
                }).setNegativeButton("单位列表",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No result is requested from this intent; a chosen company is picked up
                        // only when a message with what 15 reaches the handler.
                        Intent intent = new Intent(AddNewContactActivity.this, SelectCompanyActivity.class);
                        startActivity(intent);
                    }
                }).show();

    }

    @OnClick(R.id.ll_bumen)
    private void ll_bumen(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择部门");
        // The adapter shows departmentlist, so the clicked position indexes the same list that
        // drew the rows.
        QuickAdapter<DepartmentEntity> quickadapter = new QuickAdapter<DepartmentEntity>(this, R.layout.item_dialogitem, departmentlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, DepartmentEntity item) {
                helper.setText(R.id.tv_name, item.getDpt_name());
            }
        };
        builder.setAdapter(quickadapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                tv_bumen.setText(departmentlist.get(position).getDpt_name());
                dpt_id = (departmentlist.get(position).getDpt_id());
            }
        });
        AlertDialog adapterdialog = builder.create();
        adapterdialog.show();
    }

    @OnClick(R.id.tv_group)
    private void tv_group(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择分组");
        // linkManTypeBeen is read when the dialog opens, so a list replaced by the LINKMANTYPELIST
        // case shows on the next open.
        QuickAdapter<LinkManTypeBean> quickadapter = new QuickAdapter<LinkManTypeBean>(this, R.layout.item_dialogitem, linkManTypeBeen) {
            @Override
            protected void convert(BaseAdapterHelper helper, LinkManTypeBean item) {
                helper.setText(R.id.tv_name, item.getLkt_name());
            }
        };
        builder.setAdapter(quickadapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                tv_group.setText(linkManTypeBeen.get(position).getLkt_name());
                lkt_id = (linkManTypeBeen.get(position).getLkt_id());
            }
        });
        AlertDialog adapterdialog = builder.create();
        adapterdialog.show();
    }

    @OnClick(R.id.tv_province)
    private void tv_province(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择省份");
        QuickAdapter<ProvinceEntity> quickadapter = new QuickAdapter<ProvinceEntity>(this, R.layout.item_dialogitem, provinceList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ProvinceEntity item) {
                helper.setText(R.id.tv_name, item.getPvc_name());
            }
        };
        builder.setAdapter(quickadapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                tv_province.setText(provinceList.get(position).getPvc_name());
                // A new province invalidates the old city and district, so their ids and labels
                // are cleared. For example, after a province switch c_id is "", so the district
                // dialog shows a toast until a new city is picked.
                p_id = (provinceList.get(position).getPvc_id());
                c_id = "";
                tv_city.setText("");
                q_id = "";
                tv_district.setText("");
            }
        });
        AlertDialog adapterdialog = builder.create();
        adapterdialog.show();
    }

    @OnClick(R.id.tv_city)
    private void tv_city(View v) {
        // Guard keeps the city dialog closed until a province id exists.
        if (p_id == null || p_id.equals("")) {
            LayoutUtil.toast("请先选择省份");
            return;
        }

        // p_clist is built from p_id and cityList; it is final so the click listener can index the
        // same list the adapter shows.
        final List<CityEntity> p_clist = StringUtil.getCityListByPid(p_id, cityList);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择城市");
        QuickAdapter<CityEntity> quickadapter = new QuickAdapter<CityEntity>(this, R.layout.item_dialogitem, p_clist) {
            @Override
            protected void convert(BaseAdapterHelper helper, CityEntity item) {
                helper.setText(R.id.tv_name, item.getCty_name());
            }
        };
        builder.setAdapter(quickadapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                tv_city.setText(p_clist.get(position).getCty_name());
                c_id = (p_clist.get(position).getCty_id());
                // Changing the city clears the district, keeping q_id consistent with c_id.
                tv_district.setText("");
                q_id = "";
            }
        });
        AlertDialog adapterdialog = builder.create();
        adapterdialog.show();
    }

    @OnClick(R.id.tv_district)
    private void tv_district(View v) {

        // Same guard one level down: a district needs a city id.
        if (c_id == null || c_id.equals("")) {
            LayoutUtil.toast("请先选择城市");
            return;
        }

        // c_qlist is built from c_id and quList; the listener indexes it by the clicked position.
        final List<QuEntity> c_qlist = StringUtil.getQuListBycid(c_id, quList);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择区县");
        QuickAdapter<QuEntity> quickadapter = new QuickAdapter<QuEntity>(this, R.layout.item_dialogitem, c_qlist) {
            @Override
            protected void convert(BaseAdapterHelper helper, QuEntity item) {
                helper.setText(R.id.tv_name, item.getDst_name());
            }
        };
        builder.setAdapter(quickadapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                tv_district.setText(c_qlist.get(position).getDst_name());
                q_id = (c_qlist.get(position).getDst_id());
            }
        });
        AlertDialog adapterdialog = builder.create();
        adapterdialog.show();
    }

    @OnClick(R.id.ll_address_detail)
    private void ll_address_detail(View v) {
        // Free-text address; save reads it back from tv_addressdetail.
        final ReplyDialog replyDialog1 = new ReplyDialog(this);
        replyDialog1.setText(tv_addressdetail.getText().toString()).setHintText("请输入地址").setInputType(InputType.TYPE_CLASS_TEXT).setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyDialog1.dismiss();
                tv_addressdetail.setText(replyDialog1.getContent());
            }
        }).show();
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {

    }

    @OnClick(R.id.back)
    private void back(View v) {
        finish();
    }

    @OnClick(R.id.right)
    private void right(View v) {
        // The progress dialog is dismissed in the CREATELINKMAN, failure or timeout handler cases.
        showProgressDialog("保存中");
        String address = tv_addressdetail.getText().toString();
        // Values go as they stand: labels are read at click time, and unpicked ids are sent as
        // empty strings. The reply is handled in the CREATELINKMAN case.
        AODRequestUtil.getIns().reqCreateContact(tv_name.getText().toString(), tv_mobile.getText().toString(),
                tv_tel.getText().toString(), cpn_name, dpt_id, p_id, c_id, q_id, address, et_remark.getText().toString(), lkt_id, this);
    }

    /**
     * Static so callers without an instance can post here; messages are dropped when no handler is
     * installed. Delivery runs handleMessage on the thread whose looper the handler was built
     * with.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (null != handler) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    /**
     * Shared by all instances of this activity; ownHandler records which one this instance created
     * so onDestroy can tell whether the static one is still its own.
     */
    private static Handler handler;
    private Handler ownHandler;

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // A Handler built with no arguments binds to the current thread's looper, which is the
        // thread initComp runs on.
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // No progress dialog is shown once the activity is finishing.
                        if (!isFinishing())
                            showProgressDialog("正在发送请求");
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        // The failure text comes from DataHandle.getMsg; the failed request type
                        // rides in msg.obj and is not read here.
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;

                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    case Constant.HTTP_TYPE.DEPARTMENT:
                        // A code of "1" counts as success; any other code goes to getCodeAnother.
                        // addAll appends, so a repeated response adds its rows again.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            departmentlist.addAll(DataHandle.getIns().getDepartmentlist());
                        } else {
                            getCodeAnother(AddNewContactActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                    case Constant.HTTP_TYPE.LINKMANTYPELIST:
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            // Unlike the other lists, this one is replaced rather than appended
                            // to.
                            linkManTypeBeen = DataHandle.getIns().getLinkManTypeBeanList();
                        } else {
                            getCodeAnother(AddNewContactActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.PROVINCELIST:
                        // These three region cases run only when initComp sent the requests, which
                        // happens when no cached province list existed.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            provinceList.addAll(DataHandle.getIns().getProvinceList());
                        } else {
                            getCodeAnother(AddNewContactActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                    case Constant.HTTP_TYPE.CITYLIST:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            cityList.addAll(DataHandle.getIns().getCityList());
                        } else {
                            getCodeAnother(AddNewContactActivity.this);
                        }
                        dismissProgressDialog();
                        break;
                    case Constant.HTTP_TYPE.QULIST:
                        if (DataHandle.getIns().getCode().equals("1")) {
                            quList.addAll(DataHandle.getIns().getQuList());
                        } else {
                            getCodeAnother(AddNewContactActivity.this);
                        }
                        dismissProgressDialog();
                        break;

                    // When DataHandle holds a company, its name and id replace any manually
                    // entered name and the label is updated.
                    case 15:
                        if (DataHandle.getIns().getConmany() != null) {
                            cpn_name = DataHandle.getIns().getConmany().getCpn_name();
                            cpn_id = DataHandle.getIns().getConmany().getCpn_id();
                            tv_company.setText(cpn_name);
                            LogUtil.i("===p_id=" + p_id + "=c_id=" + c_id + "=q_id=" + q_id + "StringUtil.getProvinceName(p_id)=" + StringUtil.getProvinceName(p_id));
                        }
                        break;
                    case Constant.HTTP_TYPE.CREATELINKMAN:
                        LogUtil.i("===Create finidhed===");
                        dismissProgressDialog();
                        // On success the contacts screen is sent what 15 and this screen closes;
                        // on failure it stays open so the fields can be edited and saved again.
                        if (DataHandle.getIns().getCode().equals("1")) {
                            toast("添加成功");
                            ContactsActivity.sendHandlerMessage(15, null);
                            finish();
                        } else {
                            getCodeAnother(AddNewContactActivity.this);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes the message what directly, which is why the handler's cases are
        // HTTP_TYPE constants.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type is passed as obj while what carries MSG_REQ_FAIL.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        // A timeout carries no request type; the handler only dismisses progress and shows a
        // toast.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {
        // Called when a request starts; the handler shows a progress dialog unless the activity is
        // finishing.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }
}
