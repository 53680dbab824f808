/*
 * Shows one contact record, loaded by its clm_id, and lets the user edit and save it, relate it to
 * their own customers, or delete it. Each server request goes through AODRequestUtil with this
 * activity as the ResponseCallback. The callbacks turn every outcome into a message on a static
 * Handler, whose handleMessage reads the parsed result from the DataHandle singleton and updates
 * fields and views. Editing dialogs open only while isEditAble is true; the contact-read reply
 * sets that flag from the record's editable value, and the right button can also turn it on.
 * Province, city and district pickers cascade: choosing a parent clears the child ids, and each
 * child picker is filtered by its parent's id.
 */
package com.yg.aiorder.ui.Contact;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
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
import com.yg.aiorder.entnty.ContactReadBean;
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
import com.yg.mylibrary.ItemGroup;

import java.util.ArrayList;
import java.util.List;

//联系人详情

@ContentView(R.layout.activity_contactdetail)
public class ContactDetailActivity extends BaseActivity implements
		ResponseCallback {

	@ViewInject(R.id.title)
	private TextView title;

	@ViewInject(R.id.right)
	private TextView right;

	@ViewInject(R.id.ig_name)
	private ItemGroup ig_name;

	@ViewInject(R.id.ig_mobile)
	private ItemGroup ig_mobile;

	@ViewInject(R.id.ig_company)
	private ItemGroup ig_company;

	@ViewInject(R.id.ig_tel)
	private ItemGroup ig_tel;

	@ViewInject(R.id.ig_bumen)
	private ItemGroup ig_bumen;

	@ViewInject(R.id.ig_group)
	private ItemGroup ig_group;

	@ViewInject(R.id.tv_addressdetail)
	private TextView tv_addressdetail;

	@ViewInject(R.id.tv_addtomine)
	private TextView tv_addtomine;

	@ViewInject(R.id.tv_time)
	private TextView tv_time;

	@ViewInject(R.id.et_remark)
	private EditText et_remark;

	@ViewInject(R.id.tv_gotoaddress)
	private TextView tv_gotoaddress;

	@ViewInject(R.id.tv_delete)
	private TextView tv_delete;

	@ViewInject(R.id.ll_district)
	private LinearLayout ll_district;

	@ViewInject(R.id.ll_city)
	private LinearLayout ll_city;

	@ViewInject(R.id.ll_province)
	private LinearLayout ll_province;

	@ViewInject(R.id.tv_province)
	private TextView tv_province;

	@ViewInject(R.id.tv_city)
	private TextView tv_city;

	@ViewInject(R.id.tv_district)
	private TextView tv_district;

	@ViewInject(R.id.ll_addressview)
	private LinearLayout ll_addressview;

	/**
	 * Ids picked in the address cascade; an empty or null value means that level is not chosen
	 * yet, which blocks the next picker.
	 */
	private String p_id;
	private String c_id;
	private String q_id;
	private ContactReadBean contactBean;
	private Intent intent;
	/**
	 * Gates every edit dialog here and is passed on to the address screen; set by the contact-read
	 * reply, the right button and a successful relate.
	 */
	private Boolean isEditAble = false;// 判断当前是可编辑状态还是不可编辑
	/**
	 * Contact id from the launching intent; it stays empty when the intent has no extras and is
	 * then sent as is to the read request.
	 */
	private String clm_id = "";
	private String cst_id = "";
	private String cst_Name = "";
	private String dpt_id = "";
	/**
	 * Id of the company most recently applied, from the loaded record or from message 15; it is
	 * not part of the modify request.
	 */
	private DialogBulder builder;
	private List<DepartmentEntity> departmentlist = new ArrayList<DepartmentEntity>();
	/**
	 * Set to 1 when the company dialog opens; message 15 applies a company from DataHandle only in
	 * that case, so it is ignored before the user has touched the company field.
	 */
	private int selectCompany = 0;// 是否选择了公司
	/**
	 * Company name sent in the modify request; filled from the loaded record, manual entry or
	 * message 15.
	 */
	private String companyName = "";

	/**
	 * Filled either by reference from DataHandle's cached lists or by appending fetched results in
	 * the handler; the pickers read them when they are tapped.
	 */
	private List<ProvinceEntity> provinceList = new ArrayList<ProvinceEntity>();
	private List<CityEntity> cityList = new ArrayList<CityEntity>();
	private List<QuEntity> quList = new ArrayList<QuEntity>();

	/**
	 * Replaced, not appended, when the group list arrives; the group dialog builds its adapter on
	 * each tap, so it always shows the latest list.
	 */
	private List<LinkManTypeBean> linkManTypeBeen = new ArrayList<>();
	private String lkt_id = "";

	@Override
	protected void initComp() {
		// Binds the @ViewInject fields and @OnClick methods; it must run before any view field is
		// touched.
		ViewUtils.inject(this);
		// The handler must exist before the requests below start, because sendHandlerMessage
		// silently drops messages while the static handler is null.
		initHandler();
		title.setText("通讯录");
		title.setVisibility(View.VISIBLE);
		right.setVisibility(View.VISIBLE);
		right.setText("保存");

		AODRequestUtil.getIns().reqLinkManTypeList(this);

		AODRequestUtil.getIns().reqDepartment(this);

	}

	@Override
	protected void initData() {
		if (getIntent().getExtras() != null) {
			clm_id = getIntent().getStringExtra("clm_id");
		}
		AODRequestUtil.getIns().reqContactsRead(clm_id, this);
		// Only the province list is checked; when it is non-empty, the city and district lists are
		// also taken from the cache without their own check.
		boolean isNoFullData = DataHandle.getIns().getProvinceList() == null
				|| DataHandle.getIns().getProvinceList().size() == 0;
		if (isNoFullData) {
			// All three lists are fetched together; each reply appends to its list in the handler.
			AODRequestUtil.getIns().reqProvinceList(this);
			AODRequestUtil.getIns().reqCityList(this);
			AODRequestUtil.getIns().reqQuList(this);
		} else {
			provinceList = DataHandle.getIns().getProvinceList();
			cityList = DataHandle.getIns().getCityList();
			quList = DataHandle.getIns().getQuList();
			LogUtil.i("==provinceList.size=" + provinceList.size()
					+ "=cityList=" + cityList.size() + "=quList="
					+ quList.size());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Clears the static handler only if it is still the one this instance created, so a newer
		// instance's handler is left in place.
		if (handler != null && handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	public void setSelBitmap(Bitmap b) {
	}

	@SuppressWarnings("deprecation")
	@OnClick(R.id.back)
	private void back(View v) {
		this.finish();
	}

	@OnClick(R.id.ig_name)
	private void ig_name(View v) {
		// Edits only change what is shown; nothing is sent until the right button saves in edit
		// mode.
		if (isEditAble) {
			final ReplyDialog replyDialog1 = new ReplyDialog(this);
			replyDialog1.setText(ig_name.getText().toString())
					.setHintText("请输入姓名").setInputType(InputType.TYPE_CLASS_TEXT)
					.setOnBtnCommitClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							replyDialog1.dismiss();
							ig_name.setText(replyDialog1.getContent());
						}
					}).show();
		}
	}

	@OnClick(R.id.ig_mobile)
	private void ig_mobile(View v) {
		if (isEditAble) {
			final ReplyDialog replyDialog1 = new ReplyDialog(this);
			// Numeric input type is requested for the mobile number; the entered content is stored
			// as text without further checks.
			replyDialog1.setText(ig_mobile.getText().toString())
					.setHintText("请输入手机号")
					.setInputType(InputType.TYPE_CLASS_NUMBER)
					.setOnBtnCommitClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							replyDialog1.dismiss();
							ig_mobile.setText(replyDialog1.getContent());
						}
					}).show();
		}
	}

	@OnClick(R.id.ig_tel)
	private void ig_tel(View v) {
		if (isEditAble) {
			final ReplyDialog replyDialog1 = new ReplyDialog(this);
			replyDialog1.setText(ig_tel.getText().toString())
					.setHintText("请输入电话号码")
					.setInputType(InputType.TYPE_CLASS_NUMBER)
					.setOnBtnCommitClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							replyDialog1.dismiss();
							ig_tel.setText(replyDialog1.getContent());
						}
					}).show();
		}

	}

	/**
	 * Opens the address screen for the same contact and passes the current edit flag with it.
	 */
	@OnClick(R.id.ll_seeaddress)
	private void ll_seeaddress(View v) {
		intent = new Intent(ContactDetailActivity.this,
				ReceivingAddressActivity.class);
		intent.putExtra("clm_id", clm_id);
		intent.putExtra("isedit", isEditAble);
		startActivity(intent);
	}/*
	 * 关联到我的客户，成功后变为可编辑状态
	 */

	@OnClick(R.id.tv_addtomine)
	private void tv_addtomine(View v) {
		// The outcome arrives later as LINKMANRELATE, which switches the screen into edit mode
		// when it succeeds.
		AODRequestUtil.getIns().reqLinkManRelate(clm_id, this);

	}

	@OnClick(R.id.tv_addressdetail)
	private void tv_addressdetail(View v) {
		if (isEditAble) {
			final ReplyDialog replyDialog1 = new ReplyDialog(this);
			replyDialog1.setText(tv_addressdetail.getText().toString())
					.setHintText("请输入详细地址")
					.setInputType(InputType.TYPE_CLASS_TEXT)
					.setOnBtnCommitClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							replyDialog1.dismiss();
							tv_addressdetail.setText(replyDialog1.getContent());
						}
					}).show();
		}
	}

	/*
	 * 如果当前是可编辑状态 则 保存修改
	 * 否则切换为可编辑状态
	 */
	@OnClick(R.id.right)
	private void right(View v) {
		// In edit mode this saves; otherwise it only switches to edit mode, so a second tap is
		// needed to save.
		if (isEditAble) {
			// Nothing can be saved until the contact-read reply has stored the record.
			if (contactBean == null) {
				return;
			}
			showProgressDialog("保存中");
			// Sends the record's clm_change_time together with the current field texts,
			// companyName, dpt_id and lkt_id; the reply is handled under MODIFYCONTACT or
			// LINKMANMODIFY.
			AODRequestUtil.getIns().reqContactModify(clm_id,
					contactBean.getClm_change_time(), ig_name.getText().toString(),
					ig_mobile.getText().toString(), ig_tel.getText().toString(),
					companyName, dpt_id, et_remark.getText().toString(),lkt_id, this);
		} else {
			right.setText("保存");
			Drawable nav_up = getResources().getDrawable(R.drawable.down);
			nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
					nav_up.getMinimumHeight());
			isEditAble = true;
		}
	}

	@OnClick(R.id.ig_bumen)
	private void bumen(View v) {
		if (isEditAble) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("请选择部门");
			// The adapter is backed directly by departmentlist, so it shows whatever the
			// DEPARTMENT reply has appended by the time of the tap.
			QuickAdapter<DepartmentEntity> adapterdepartment = new QuickAdapter<DepartmentEntity>(
					this, R.layout.item_dialogitem, departmentlist) {
				@Override
				protected void convert(BaseAdapterHelper helper,
									   DepartmentEntity item) {
					helper.setText(R.id.tv_name, item.getDpt_name());
				}
			};
			builder.setAdapter(adapterdepartment,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ig_bumen.setText(departmentlist.get(which)
									.getDpt_name());
							// dpt_id starts from the loaded record and is replaced here; it is the
							// value sent when saving.
							dpt_id = departmentlist.get(which).getDpt_id();
						}
					});
			AlertDialog adapterdialog = builder.create();
			adapterdialog.show();
		}
	}


	@OnClick(R.id.ig_group)
	private void ig_group(View v) {
		if (isEditAble) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("请选择分组");
			QuickAdapter<LinkManTypeBean> adapterdepartment = new QuickAdapter<LinkManTypeBean>(
					this, R.layout.item_dialogitem, linkManTypeBeen) {
				@Override
				protected void convert(BaseAdapterHelper helper,
									   LinkManTypeBean item) {
					helper.setText(R.id.tv_name, item.getLkt_name());
				}
			};
			builder.setAdapter(adapterdepartment,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ig_group.setText(linkManTypeBeen.get(which).getLkt_name());
							// lkt_id is taken from the same list entry whose name is shown,
							// keeping the label and the saved id in step.
							lkt_id = linkManTypeBeen.get(which).getLkt_id();
						}
					});
			AlertDialog adapterdialog = builder.create();
			adapterdialog.show();
		}
	}

	/*
	 * 如果当前是可编辑状态 选择手动输入单位名称或从单位列表选择
	 */
	@SuppressWarnings("deprecation")
	@OnClick(R.id.ig_company)
	private void ig_company(View v) {
		if (isEditAble) {
			// Marks that a company choice is under way, so case 15 in the handler may apply a
			// company from DataHandle.
			selectCompany = 1;
			AlertDialog.Builder normalDialog = new AlertDialog.Builder(
					ContactDetailActivity.this);
			normalDialog.setIcon(R.mipmap.ic_launcher);
			normalDialog.setTitle("请选择获取方式");
			normalDialog.setPositiveButton("手动输入",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							final ReplyDialog replyDialog1 = new ReplyDialog(
									ContactDetailActivity.this);
							replyDialog1.setText(ig_company.getText().toString())
									.setHintText("请输入单位名称")
									.setInputType(
											InputType.TYPE_CLASS_TEXT)
									.setOnBtnCommitClickListener(
											new View.OnClickListener() {

												@Override
												public void onClick(View v) {
													replyDialog1.dismiss();
													ig_company
															.setText(replyDialog1
																	.getContent());
													// Manual entry sets companyName directly; cst_id is
													// left unchanged.
													companyName = replyDialog1
															.getContent();
												}
											}).show();
						}
					});
			normalDialog.setNegativeButton("单位列表",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// No result is read here; the handler's case 15 is where a company
							// taken from DataHandle is applied.
							Intent intent = new Intent(ContactDetailActivity.this,
									SelectCompanyActivity.class);
							startActivity(intent);
						}
					});
			normalDialog.show();
		}
	}

	/*
	 * 如果当前是可编辑状态 弹出省份选择
	 */
	@OnClick(R.id.tv_province)
	private void tv_province(View v) {
		if (isEditAble) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("请选择省份");
			QuickAdapter<ProvinceEntity> adapterdepartment = new QuickAdapter<ProvinceEntity>(
					this, R.layout.item_dialogitem, provinceList) {
				@Override
				protected void convert(BaseAdapterHelper helper,
									   ProvinceEntity item) {
					helper.setText(R.id.tv_name, item.getPvc_name());
				}
			};
			builder.setAdapter(adapterdepartment,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Picking a province, for example the third row, sets p_id to that
							// entry's id and clears c_id and q_id, so a district tap toasts
							// "choose a city first" until a city is picked again.
							p_id = provinceList.get(which).getPvc_id();
							tv_province.setText(provinceList.get(which)
									.getPvc_name());
							c_id = "";
							q_id = "";
						}
					});
			AlertDialog adapterdialog = builder.create();
			adapterdialog.show();
		}
	}

	/*
	 * 如果当前是可编辑状态 弹出所选省份下的城市选择
	 */

	@OnClick(R.id.tv_city)
	private void tv_city(View v) {
		if (isEditAble) {
			if (p_id == null || p_id.equals("")) {
				LayoutUtil.toast("请先选择省份");
			} else {
				// p_clist is final so the click listener maps which to the same filtered list the
				// dialog shows, not to the full cityList.
				final List<CityEntity> p_clist = StringUtil.getCityListByPid(
						p_id, cityList);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请选择城市");
				QuickAdapter<CityEntity> adapterdepartment = new QuickAdapter<CityEntity>(
						this, R.layout.item_dialogitem, p_clist) {
					@Override
					protected void convert(BaseAdapterHelper helper,
										   CityEntity item) {
						helper.setText(R.id.tv_name, item.getCty_name());
					}
				};
				builder.setAdapter(adapterdepartment,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								c_id = p_clist.get(which).getCty_id();
								tv_city.setText(p_clist.get(which)
										.getCty_name());
								// A new city clears q_id, so a district from another city can't
								// stay selected.
								q_id = "";
							}
						});
				AlertDialog adapterdialog = builder.create();
				adapterdialog.show();
			}
		}
	}

	/**
	 * 如果当前是可编辑状态 弹出所选城市下的区县选择
	 */
	@OnClick(R.id.ll_district)
	private void ll_district(View v) {
		if (isEditAble) {
			// A district can't be chosen without a city id; c_id is cleared by every province
			// pick.
			if (c_id == null || c_id.equals("")) {
				LayoutUtil.toast("请先选择城市");
			} else {
				final List<QuEntity> c_qlist = StringUtil
						.getQuListBycid(c_id, quList);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请选择区县");
				QuickAdapter<QuEntity> adapterdepartment = new QuickAdapter<QuEntity>(
						this, R.layout.item_dialogitem, c_qlist) {
					@Override
					protected void convert(BaseAdapterHelper helper,
										   QuEntity item) {
						helper.setText(R.id.tv_name, item.getDst_name());
					}
				};
				builder.setAdapter(adapterdepartment,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								q_id = c_qlist.get(which).getDst_id();
								tv_district.setText(c_qlist.get(which)
										.getDst_name());

							}
						});
				AlertDialog adapterdialog = builder.create();
				adapterdialog.show();
			}
		}
	}

	/**
	 * 确认后删除联系人
	 */
	@OnClick(R.id.tv_delete)
	private void tv_delete(View v) {
		// The delete dialog opens in both modes; the confirm button sends the loaded record's
		// change time, and the reply arrives as LINKMANDELETE.
		AlertDialog.Builder normalDialog = new AlertDialog.Builder(
				ContactDetailActivity.this);
		normalDialog.setIcon(R.mipmap.ic_launcher);
		normalDialog.setTitle("提示");
		normalDialog.setMessage("确定要删除该联系人吗？");
		normalDialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AODRequestUtil.getIns().reqLinkManDelete(clm_id,
								contactBean.getClm_change_time(),
								ContactDetailActivity.this);
					}
				});
		normalDialog.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		normalDialog.show();
	}

	/**
	 * Static so the static sendHandlerMessage, callable from other classes, reaches the live
	 * instance; ownHandler records which handler this instance created.
	 */
	private static Handler handler;
	private Handler ownHandler;

	/**
	 * 发送Handler消息
	 */
	public static void sendHandlerMessage(int what, Object obj) {
		// With no handler, for example after onDestroy, the message is dropped.
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	/**
	 * 初始化Handler
	 */
	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// The handler is created with no explicit Looper, so it uses the Looper of the thread
		// running initHandler and handles every message there.
		handler = ownHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:// 发送请求
						// Skips the progress dialog while the activity is finishing, so no dialog
						// is opened on a closing screen.
						if (!isFinishing()) {
							showProgressDialog("正在发送请求");
						}
						LogUtil.i("=MSG_SEND_REQUEST=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_FAIL:// 请求失败
						dismissProgressDialog();
						// The error text comes from DataHandle's shared message.
						toast(DataHandle.getIns().getMsg());
						LogUtil.i("=MSG_REQ_FAIL=");
						break;
					case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:// 请求超时
						dismissProgressDialog();
						toast("请求超时");
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						break;
					case 15:// 已选择单位
						// Applies the company only after the company dialog was opened here, and
						// only when DataHandle holds a company.
						if (selectCompany == 1) {
							if (DataHandle.getIns().getConmany() != null) {
								cst_Name = DataHandle.getIns().getConmany()
										.getCpn_name();
								cst_id = DataHandle.getIns().getConmany()
										.getCpn_id();
								ig_company.setText(cst_Name);
								companyName = cst_Name;
							}

						}
						break;
					case Constant.HTTP_TYPE.CONTACTREAD:// 联系人详情
						// A code of "1" means success throughout this handler; any other code goes
						// to getCodeAnother.
						if (DataHandle.getIns().getCode().equals("1")) {
							contactBean = DataHandle.getIns().getContactReadBean();
							dpt_id = contactBean.getDpt_id();
							cst_id = contactBean.getCst_id();
							ig_name.setText(contactBean.getClm_name());
							ig_mobile.setText(contactBean.getClm_mobile());
							ig_company.setText(contactBean.getCst_name());
							ig_tel.setText(contactBean.getClm_tel());
							ig_bumen.setText(contactBean.getDpt_name());
							ig_group.setText(contactBean.getLkt_name());
							lkt_id = contactBean.getLkt_id();
							companyName = contactBean.getCst_name();
							tv_time.setText(contactBean.getCreate_stamp()
									+ "\n" + contactBean.getModify_stamp());
							et_remark.setText(contactBean.getClm_remark());

							// The record's editable flag "1" opens edit mode, the save button and
							// delete; any other value greys the fields out and offers relating
							// instead.
							if (contactBean.getEditable().equals("1")) {
								isEditAble = true;
								right.setVisibility(View.VISIBLE);
								tv_gotoaddress.setText("管理收货地址");
								tv_addtomine.setVisibility(View.GONE);
								tv_delete.setVisibility(View.VISIBLE);
								et_remark.setEnabled(true);
								et_remark.setFocusable(true);
							} else {
								setgray();
								et_remark.setEnabled(false);
								et_remark.setFocusable(false);
								right.setVisibility(View.GONE);
								isEditAble = false;
								tv_gotoaddress.setText("查看收货地址");
								tv_delete.setVisibility(View.GONE);
								tv_addtomine.setVisibility(View.VISIBLE);
							}
						} else {
							getCodeAnother(ContactDetailActivity.this);
						}
						dismissProgressDialog();
						break;

					// Both modify reply types share one path: on success a toast is shown,
					// ContactsActivity gets message 15 and this screen closes.
					case Constant.HTTP_TYPE.MODIFYCONTACT:
					case Constant.HTTP_TYPE.LINKMANMODIFY:// 修改完成
						LogUtil.i("===modify finidhed===");
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							toast("修改成功");
							ContactsActivity.sendHandlerMessage(15, null);
							finish();
						} else {
							getCodeAnother(ContactDetailActivity.this);
						}
						break;

					case Constant.HTTP_TYPE.LINKMANRELATE:// 关联到我的客户
						// After relating, fields become editable at once and the record is read
						// again, so the CONTACTREAD case refreshes the views and its editable
						// flag.
						if (DataHandle.getIns().getCode().equals("1")) {
							setgreen();
							AODRequestUtil.getIns().reqContactsRead(clm_id,
									ContactDetailActivity.this);
							LayoutUtil.toast("已关联到我的客户");
							tv_addtomine.setVisibility(View.GONE);
							tv_gotoaddress.setText("管理收货地址");
							isEditAble = true;
							et_remark.setEnabled(true);
							et_remark.setFocusable(true);
							// Message 15 is sent to ContactsActivity after relating, deleting and
							// saving.
							ContactsActivity.sendHandlerMessage(15, null);
						} else {
							getCodeAnother(ContactDetailActivity.this);
						}
						dismissProgressDialog();
						break;
					case Constant.HTTP_TYPE.LINKMANDELETE:// 删除联系人
						if (DataHandle.getIns().getCode().equals("1")) {
							ContactsActivity.sendHandlerMessage(15, null);
							LayoutUtil.toast("删除成功");
							finish();

						} else {
							getCodeAnother(ContactDetailActivity.this);
						}
						dismissProgressDialog();
						break;
					case Constant.HTTP_TYPE.DEPARTMENT:// 部门列表
						if (DataHandle.getIns().getCode().equals("1")) {
							// Appended, not replaced, so a second DEPARTMENT reply would add its
							// entries again.
							departmentlist.addAll(DataHandle.getIns()
									.getDepartmentlist());
						} else {
							getCodeAnother(ContactDetailActivity.this);
						}
						dismissProgressDialog();
						break;
					case Constant.HTTP_TYPE.PROVINCELIST:// 省份列表
						if (DataHandle.getIns().getCode().equals("1")) {
							// Fetched only when the cache was empty, so these appends start from
							// the empty initial list.
							provinceList.addAll(DataHandle.getIns()
									.getProvinceList());
						} else {
							getCodeAnother(ContactDetailActivity.this);
						}
						dismissProgressDialog();
						break;
					case Constant.HTTP_TYPE.CITYLIST:// 城市列表
						if (DataHandle.getIns().getCode().equals("1")) {
							cityList.addAll(DataHandle.getIns().getCityList());
						} else {
							getCodeAnother(ContactDetailActivity.this);
						}
						dismissProgressDialog();
						break;
					case Constant.HTTP_TYPE.QULIST:// 区县列表
						if (DataHandle.getIns().getCode().equals("1")) {
							quList.addAll(DataHandle.getIns().getQuList());
						} else {
							getCodeAnother(ContactDetailActivity.this);
						}
						dismissProgressDialog();
						break;
					case Constant.HTTP_TYPE.LINKMANTYPELIST:// 联系人分组
						dismissProgressDialog();
						if (DataHandle.getIns().getCode().equals("1")) {
							// The progress dialog is dismissed before the code is checked, unlike
							// the other reply cases.
							linkManTypeBeen = DataHandle.getIns().getLinkManTypeBeanList();
						} else {
							getCodeAnother(ContactDetailActivity.this);
						}
						break;
					default:
						break;
				}
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * Turns off editing on each ItemGroup field; the remark box and address text views are handled
	 * separately.
	 */
	private void setgray() {
		ig_name.setEditable(false);
		ig_mobile.setEditable(false);
		ig_tel.setEditable(false);
		ig_company.setEditable(false);
		ig_bumen.setEditable(false);
		ig_group.setEditable(false);
	}

	/**
	 * Turns editing back on for the same six fields; called when relating succeeds.
	 */
	private void setgreen() {
		ig_name.setEditable(true);
		ig_mobile.setEditable(true);
		ig_tel.setEditable(true);
		ig_company.setEditable(true);
		ig_bumen.setEditable(true);
		ig_group.setEditable(true);
	}

	@Override
	public void onReqSuc(int mCmd) {
		// The command id becomes the message's what, so it must match the Constant.HTTP_TYPE cases
		// in the handler.
		sendHandlerMessage(mCmd, null);
	}

	@Override
	public void onReqFail(int mCmd) {
		// The failed command id rides along as obj; the failure case does not read it.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, mCmd);
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void sendReq() {
		// Called when a request starts; the handler then shows a progress dialog unless the screen
		// is finishing.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}
}
