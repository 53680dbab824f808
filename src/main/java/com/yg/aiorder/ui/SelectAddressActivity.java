/*
 * Shows a paged, pull-to-refresh list of delivery addresses for the contact id passed in the
 * intent. A tapped row is handed back to the caller through DataHandle with RESULT_OK. Network
 * callbacks only post messages to a static Handler, so all list and view updates run inside
 * handleMessage. Each reply is read from DataHandle, and the handler rebuilds the adapter from the
 * accumulated list. Every onResume posts message 15, which resets paging and reloads page one.
 */
package com.yg.aiorder.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.AddressBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.Contact.AddressDetailActivity;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_receivingaddress)
public class SelectAddressActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener {
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.xlistview)
    private XListView lv;
    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;
    @ViewInject(R.id.right)
    private TextView right;
    private List<AddressBean> list = new ArrayList<AddressBean>();
    /**
     * Starts at 1 so that the first getList call passes the pageNumber <= Totalpage check before
     * any reply has set the real page count.
     */
    private int Totalpage = 1;
    private int pageNumber = 1;
    private QuickAdapter<AddressBean> adapter;
    /**
     * Static and replaced by each initHandler call; sendHandlerMessage drops messages while it is
     * still null.
     */
    private static Handler handler;
    private String clm_id;
    private Intent intent;
    /**
     * Moment of the previous load; onLoadCompleted shows it as the last refresh time and then
     * resets it to now.
     */
    long time = System.currentTimeMillis();

    @Override
    protected void initComp() {
        // Injection must run first, because the field assignments below would otherwise hit null
        // views.
        ViewUtils.inject(this);
        initHandler();
        title.setText("收货地址");
        title.setVisibility(View.VISIBLE);
        right.setVisibility(View.VISIBLE);
        right.setText("添加");
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);
    }
	
    @Override
    protected void initData() {
		// Without extras clm_id stays null, and that null goes both into the list request and to
		// AddressDetailActivity.
		if (getIntent().getExtras() != null) {
			clm_id = getIntent().getStringExtra("clm_id");
		}
		adapter = new QuickAdapter<AddressBean>(this, R.layout.item_address, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, AddressBean item) {
                helper.setText(R.id.tv_name, item.getAds_name()).setText(R.id.tv_mobile, item.getAds_mobile())
                        .setText(R.id.tv_address, item.getAds_linked_address()).setVisible(R.id.iv_img, false);

            }
        };
		
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the list header
				if (position > 0) {
					// Copies four fields into a fresh bean rather than passing along the list item
					// itself.
					AddressBean addressBean = new AddressBean();
					// Subtracting one skips the header, so row 1 maps to list index 0.
					addressBean.setAds_linked_address(list.get(position-1).getAds_linked_address());
					addressBean.setAds_mobile(list.get(position-1).getAds_mobile());
					addressBean.setAds_name(list.get(position-1).getAds_name());
					addressBean.setAds_id(list.get(position-1).getAds_id());
					DataHandle.getIns().setAddressBean(addressBean);
					SelectAddressActivity.this.setResult(RESULT_OK);
					finish();
				}
			}
			
		});
	}
	
	@Override
	public void onRefresh() {
		// A refresh re-enables paging that an earlier last-page or empty reply switched off.
		lv.setPullLoadEnable(true);
		list.clear();
		adapter.clear();
		pageNumber = 1;
		Totalpage = 1;
		getList();
		// The request is asynchronous, so at this point the view only shows the cleared list; the
		// reply fills it later.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {
		// If this step passes Totalpage, getList sends nothing and turns load-more off. For
		// example, with Totalpage 2 and pageNumber going to 3, no request is made.
		pageNumber ++;
		getList();
		adapter.notifyDataSetChanged();
	}
	
	private void onLoadCompleted(){
		lv.stopRefresh();
		lv.stopLoadMore();
		// The label uses the time of the previous load before time is reset below.
		lv.setRefreshTime(TimeUtil.getTime(time));
		adapter.notifyDataSetChanged();
		time = System.currentTimeMillis();
	}

    public void getList() {
		if (pageNumber <= Totalpage) {
            AODRequestUtil.getIns().reqLinkManAddressList(pageNumber, clm_id, this);
        } else {
			lv.setPullLoadEnable(false);
        }
    }

    @OnClick(R.id.iv_back)
    private void back(View view) {
        finish();
    }

    @OnClick(R.id.right)
    private void right(View v) {
        intent = new Intent(this, AddressDetailActivity.class);
        intent.putExtra("isedit", true);
        intent.putExtra("ads_id", "");
        intent.putExtra("clm_id", clm_id);
        startActivity(intent);
    }

    @Override
    public void setSelBitmap(Bitmap bitmap) {
		
	}
	
	public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new Handler() {
            public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // request sent
                    if(!isFinishing()){
						showProgressDialog("正在发送请求");
                    }
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // request failed
					dismissProgressDialog();
					toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // request timed out
					dismissProgressDialog();
					toast("请求超时");
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				case Constant.HTTP_TYPE.LINKMANADDRESSLIST: { // address list page received
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1")) {
						Totalpage = DataHandle.getIns().getAddressListTotalPage();
						// Pages accumulate in list, and the adapter is refilled from the whole
						// list. For example, a page of 10 followed by a page of 5 leaves 15 rows.
						list.addAll(DataHandle.getIns().getAddressBeanList());
						adapter.clear();
                        adapter.addAll(list);
						adapter.notifyDataSetChanged();
						// An empty first page shows the server message in tv_nodata and stops
						// further paging.
						if (list.size() == 0) {
							LayoutUtil.toast("未关联到该联系人的收货地址，请点击右上角'添加'");
							tv_nodata.setVisibility(View.VISIBLE);
							tv_nodata.setText(DataHandle.getIns().getMsg());
							lv.setEmptyView(tv_nodata);
							lv.setPullLoadEnable(false);
						} else {
							tv_nodata.setVisibility(View.GONE);
						}
						// Reaching the last reported page disables pull-up loading.
						if (pageNumber == Totalpage) {
							lv.setPullLoadEnable(false);
						}
						onLoadCompleted();
					}else{
						getCodeAnother(SelectAddressActivity.this);
					}
					// Runs on both branches, so the refresh and load-more indicators stop even
					// when the code is not "1".
					onLoadCompleted();
					break;
				}
				// Posted by onResume and after a successful delete.
				case 15: { // reload the list from the first page
					pageNumber = 1;
					Totalpage = 1;
					// Both list and the adapter are cleared here; the 1063 reply refills them.
					list.clear();
					adapter.clear();
					getList();
				} break;
				// After a successful delete, message 15 reloads the list from page one.
				case Constant.HTTP_TYPE.ADDRESSDELETE: { // on success, reload the list
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1")) {
						sendHandlerMessage(15, null);
					}else{
						getCodeAnother(SelectAddressActivity.this);
					}
				}break;
				default:
					break;
				}
				super.handleMessage(msg);
            }
        };
    }
	
	/** 重写onResume方法 **/
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume reloads the list from the first page (an address added meanwhile shows).
		sendHandlerMessage(15, null);
	}
	
	@Override
	public void onReqSuc(int type) {
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// The request type travels as msg.obj, but the fail case only shows DataHandle's stored
		// message.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	/** 发送请求 **/
	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}
}
