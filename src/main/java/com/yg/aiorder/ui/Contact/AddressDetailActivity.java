/*
 * Shows one shipping address of a contact so it can be viewed, edited or added. initComp injects
 * the views, installs a static Handler and loads the province, city and district lists, either
 * from the DataHandle cache or by request. initData then reads the intent extras and either
 * requests the address detail or prefills the form from the cached contact. Server callbacks
 * arrive through the ResponseCallback methods and go to sendHandlerMessage, which posts them to
 * the handler; the handler reads each result from DataHandle and updates the fields. The region
 * pickers cascade, and saving sends a modify or an add request depending on ads_id.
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
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.AddressDetailBean;
import com.yg.aiorder.entnty.CityEntity;
import com.yg.aiorder.entnty.ContactReadBean;
import com.yg.aiorder.entnty.ProvinceEntity;
import com.yg.aiorder.entnty.QuEntity;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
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

/**
 * Description: 地址详情页
 */
@ContentView(R.layout.activity_addressdetail)
public class AddressDetailActivity extends BaseActivity implements ResponseCallback{

	@ViewInject(R.id.ig_name)
	private ItemGroup ig_name;
	@ViewInject(R.id.ig_mobile)
	private ItemGroup ig_mobile;
	@ViewInject(R.id.ig_province)
	private ItemGroup ig_province;
	@ViewInject(R.id.ig_city)
	private ItemGroup ig_city;
	@ViewInject(R.id.ig_district)
	private ItemGroup ig_district;
	@ViewInject(R.id.ig_address_detail)
	private ItemGroup ig_address_detail;

	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.right)
	private TextView right;

	private Intent intent;

	/**
	 * An empty value means add mode. A non-empty value makes initData fetch the detail and makes
	 * the save button send a modify request instead of an add.
	 */
	private String ads_id = "";
	/**
	 * The region ids are set by the pickers or copied from the loaded detail, and sent as they are
	 * on save. The city picker needs pvc_id and the district picker needs cty_id to be non-empty.
	 */
	private String pvc_id = "";
	private String cty_id = "";
	private String dst_id = "";
	/**
	 * Read from the intent and passed unchanged to both the add and the modify request.
	 */
	private String clm_id = "";

	private Boolean isedit = false;// 是否可编辑，默认false

	private DialogBulder builder;
	private AddressDetailBean addressDetailBean;
	private ContactReadBean contactBean;

	/**
	 * Static so that the static sendHandlerMessage can reach it. initHandler sets it, and
	 * onDestroy clears it only while it still belongs to this instance.
	 */
	private static Handler handler;
	/**
	 * Remembers the handler this instance installed, so onDestroy does not clear a handler that a
	 * newer instance has since put in the static field.
	 */
	private Handler ownHandler;

	/**
	 * These lists are either replaced by DataHandle's cached lists in initComp or filled by addAll
	 * when the list responses arrive.
	 */
	private List<ProvinceEntity> provinceList = new ArrayList<ProvinceEntity>();
	private List<CityEntity> cityList = new ArrayList<CityEntity>();
	private List<QuEntity> quList = new ArrayList<QuEntity>();

	@Override
	protected void initComp() {
		ViewUtils.inject(this);
		// The handler must exist before any request is sent, otherwise early callbacks find it
		// null and are dropped. ownHandler is captured right after, so it matches what this
		// instance installed.
		initHandler();
		ownHandler = handler;

		title.setText("地址详情");
		title.setVisibility(View.VISIBLE);

		// Only the province list is checked. If it is missing or empty, all three region lists are
		// requested again, even if the city and district lists were already cached.
		if (DataHandle.getIns().getProvinceList() == null
				|| DataHandle.getIns().getProvinceList().size() == 0) {
			AODRequestUtil.getIns().reqDepartment(this);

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
	protected void initData() {
		// 获取intent的值
		if (getIntent().getExtras() != null) {
			ads_id = getIntent().getStringExtra("ads_id");
			clm_id = getIntent().getStringExtra("clm_id");
			isedit = getIntent().getBooleanExtra("isedit", false);
		}
		// In edit mode the right title button becomes the save button. Otherwise it is hidden and
		// the items are greyed out, and each click handler also checks isedit.
		if (isedit) {
			right.setVisibility(View.VISIBLE);
			right.setText("保存");
		} else {
			right.setVisibility(View.GONE);
			setgray();
		}

		// 如果ads_id不为空则拉取初始数据，如果为空则用联系人信息初始化界面
		if (!StringUtil.isStringEmpty(ads_id)) {
			AODRequestUtil.getIns().reqAddressDetail(ads_id, this);
		} else {
			title.setText("添加地址");
			// Add mode starts from the contact's name and mobile. Region ids stay empty until
			// picked.
			contactBean = DataHandle.getIns().getContactReadBean();
			if (contactBean != null) {
				ig_name.setText(contactBean.getClm_name());
				ig_mobile.setText(contactBean.getClm_mobile());
			}
		}
	}

	@OnClick(R.id.backview)
	private void back(View v) {
		finish();
	}

	@OnClick(R.id.ig_name)
	private void ig_name(View v) {
		if (isedit) {
			final ReplyDialog replyDialog = new ReplyDialog(this);
			replyDialog.setText(ig_name.getText().toString()).setHintText("请输入姓名")
					.setInputType(InputType.TYPE_CLASS_TEXT)
					.setOnBtnCommitClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							replyDialog.dismiss();
							ig_name.setText(replyDialog.getContent());
						}
					}).show();
		}
	}

	@OnClick(R.id.ig_mobile)
	private void ig_mobile(View v) {
		if (isedit) {
			final ReplyDialog replyDialog = new ReplyDialog(this);
			replyDialog.setText(ig_mobile.getText().toString()).setHintText("请输入手机号")
					.setInputType(InputType.TYPE_CLASS_TEXT)
					.setOnBtnCommitClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							replyDialog.dismiss();
							ig_mobile.setText(replyDialog.getContent());
						}
					}).show();
		}
	}

	@OnClick(R.id.ig_province)
	private void ig_province(View v) {
		if (isedit) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建alertdialog对象
			builder.setTitle("请选择省份");// 标题
			builder.setAdapter(
					new QuickAdapter<ProvinceEntity>(this,
							R.layout.item_dialogitem, provinceList) {

						@Override
						protected void convert(BaseAdapterHelper helper,
								ProvinceEntity item) {

							helper.setText(R.id.tv_name, item.getPvc_name());
						}
					}, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							ig_province.setText(provinceList.get(which).getPvc_name());
							pvc_id = provinceList.get(which).getPvc_id();

							cty_id="";
							ig_city.setText("");
							dst_id="";
							ig_district.setText("");

						}
					});
			AlertDialog adapterdialog = builder.create();
			adapterdialog.show();
		}

	}

	@OnClick(R.id.ig_city)
	private void ig_city(View v) {

		if (isedit) {
			if (pvc_id == null || pvc_id.equals("")) {

				LayoutUtil.toast("请先选择省份");
			} else {
				// Kept final so that the click listener indexes the same filtered list the adapter
				// displays.
				final List<CityEntity> p_clist = StringUtil
						.getCityListByPid(pvc_id, cityList);

				AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建alertdialog对象
				builder.setTitle("请选择城市");// 标题
				builder.setAdapter(
						new QuickAdapter<CityEntity>(this,
								R.layout.item_dialogitem, p_clist) {

							@Override
							protected void convert(BaseAdapterHelper helper,
									CityEntity item) {

								helper.setText(R.id.tv_name, item.getCty_name());
							}
						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								
								// which is a position in p_clist, not in cityList. Choosing a city
								// also resets the district, because the old district belongs to
								// the previous city.
								ig_city.setText(p_clist.get(which).getCty_name());
								cty_id = p_clist.get(which).getCty_id();

								ig_district.setText("");
								dst_id = "";
							}
						});
				AlertDialog adapterdialog = builder.create();
				adapterdialog.show();

			}
		}

	}

	@OnClick(R.id.ig_district)
	private void ig_district(View v) {
		if (isedit) {
			if (cty_id == null || cty_id.equals("")) {

				LayoutUtil.toast("请先选择城市");
			} else {
				final List<QuEntity> c_qlist = StringUtil.getQuListBycid(cty_id,
						quList);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建alertdialog对象
				builder.setTitle("请选择区县");// 标题
				builder.setAdapter(
						new QuickAdapter<QuEntity>(this,
								R.layout.item_dialogitem, c_qlist) {

							@Override
							protected void convert(BaseAdapterHelper helper,
									QuEntity item) {

								helper.setText(R.id.tv_name, item.getDst_name());
							}
						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								ig_district
										.setText(c_qlist.get(which).getDst_name());
								dst_id = c_qlist.get(which).getDst_id();

							}
						});
				AlertDialog adapterdialog = builder.create();
				adapterdialog.show();

			}
		}

	}

	@OnClick(R.id.ig_address_detail)
	private void ig_address_detail(View v) {
		if (isedit) {
			final ReplyDialog replyDialog = new ReplyDialog(this);
			replyDialog.setText(ig_address_detail.getText().toString()).setHintText("请输入详细地址")
					.setInputType(InputType.TYPE_CLASS_TEXT)
					.setOnBtnCommitClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							replyDialog.dismiss();
							ig_address_detail.setText(replyDialog.getContent());
						}
					}).show();
		}
	}

	/**
	 * 保存
	 */
	@OnClick(R.id.right)
	private void right(View v) {
		showProgressDialog("保存中");
		if (!StringUtil.isStringEmpty(ads_id)) {
			AODRequestUtil.getIns().reqAddressModify(
					clm_id,
					ads_id,
					ig_name.getText().toString(),
					ig_mobile.getText().toString(),
					pvc_id,
					cty_id,
					dst_id,
					ig_address_detail.getText().toString(),
					AddressDetailActivity.this);
		} else {
			AODRequestUtil.getIns().reqAddressAdd(
					clm_id,
					ig_name.getText().toString(),
					ig_mobile.getText().toString(),
					pvc_id,
					cty_id,
					dst_id,
					ig_address_detail.getText().toString(),
					AddressDetailActivity.this);
		}
	}

	@Override
	public void setSelBitmap(Bitmap bitmap) {

	}

	/**
	 * 传递handler消息
	 */
	public static void sendHandlerMessage(int msg_statue, Object de_obj) {
		// When no handler is installed, for example after onDestroy cleared it, the message is
		// dropped and late callbacks have no effect.
		if (handler != null) {
			Message info = handler.obtainMessage(msg_statue, de_obj);
			handler.sendMessage(info);
		}
	}


	/**
	 * 初始化Handler
	 */
	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// A Handler built with no arguments binds to the Looper of the thread that calls
		// initHandler, so the UI updates below run on that thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {

				case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
					// 发送请求失败
					dismissProgressDialog();
					// The error text comes from DataHandle. The fail_id carried in msg.obj is not
					// read here.
					toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
					// 请求超时
					dismissProgressDialog();
					toast("请求超时");
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					// 发送请求
					if (!isFinishing()) {
						showProgressDialog("正在发送请求");
					}
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;

				case Constant.HTTP_TYPE.ADDRESSDETAIL:
					// 地址详情
					dismissProgressDialog();
					// A code of "1" counts as success. Any other code is passed to getCodeAnother.
					if (DataHandle.getIns().getCode().equals("1")) {
						addressDetailBean = DataHandle.getIns()
								.getAddressDetailBean();
						ig_name.setText(addressDetailBean.getAds_name());
						ig_mobile.setText(addressDetailBean.getAds_mobile());
						// The ids are copied together with the names, so saving without re-picking
						// keeps the stored province, city and district.
						pvc_id = addressDetailBean.getPvc_id();
						cty_id = addressDetailBean.getCty_id();
						dst_id = addressDetailBean.getDst_id();
						ig_province.setText(addressDetailBean.getPvc_name());
						ig_city.setText(addressDetailBean.getCty_name());
						ig_district.setText(addressDetailBean.getDst_name());
						ig_address_detail.setText(addressDetailBean
								.getAds_address());
					} else {
						getCodeAnother(AddressDetailActivity.this);
					}
					break;
				case Constant.HTTP_TYPE.ADDRESSMODIFY:
					// 修改地址
					if (DataHandle.getIns().getCode().equals("1")) {
						// 通知收货地址页刷新
						ReceivingAddressActivity.sendHandlerMessage(
								15, null);
						LayoutUtil.toast("修改成功！");
						finish();
					} else {
						getCodeAnother(AddressDetailActivity.this);
					}
					dismissProgressDialog();
					break;
				case Constant.HTTP_TYPE.ADDRESSADD:
					// 添加地址
					if (DataHandle.getIns().getCode().equals("1")) {
						// 通知收货地址页刷新
						ReceivingAddressActivity.sendHandlerMessage(
								15, null);
						LayoutUtil.toast("添加成功！");
						finish();
					} else {
						getCodeAnother(AddressDetailActivity.this);
					}
					dismissProgressDialog();
					break;

				case Constant.HTTP_TYPE.PROVINCELIST:
					// 省份列表
					if (DataHandle.getIns().getCode().equals("1")) {
						// Appends to this activity's own list. These responses follow the requests
						// made in initComp only when the cache was empty, so the list starts
						// empty.
						provinceList.addAll(DataHandle.getIns().getProvinceList());
					} else {
						getCodeAnother(AddressDetailActivity.this);
					}
					dismissProgressDialog();
					break;
				case Constant.HTTP_TYPE.CITYLIST:
					// 城市列表
					if (DataHandle.getIns().getCode().equals("1")) {
						cityList.addAll(DataHandle.getIns().getCityList());
					} else {
						getCodeAnother(AddressDetailActivity.this);
					}
					dismissProgressDialog();
					break;
				case Constant.HTTP_TYPE.QULIST:
					// 区县列表
					if (DataHandle.getIns().getCode().equals("1")) {
						quList.addAll(DataHandle.getIns().getQuList());
					} else {
						getCodeAnother(AddressDetailActivity.this);
					}
					dismissProgressDialog();
					break;
				}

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
		// Clears pending messages and the static reference only when the static handler is still
		// this instance's, which stops a late callback from touching a destroyed activity.
		if (handler != null && handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	public void onReqSuc(int msg_type) {
		sendHandlerMessage(msg_type, null);
	}

	@Override
	public void onReqFail(int fail_id) {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, fail_id);
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}

	private void setgray() {
		// Only five items are switched off for view mode. The address detail item relies on the
		// isedit check in its click handler instead.
		ig_name.setEditable(false);
		ig_mobile.setEditable(false);
		ig_province.setEditable(false);
		ig_city.setEditable(false);
		ig_district.setEditable(false);

	}
}
