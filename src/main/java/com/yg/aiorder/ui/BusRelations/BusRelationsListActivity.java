/*
 * Shows a paged, pull-to-refresh list of business relations in two tabs, one for orders still to
 * relate and one for orders already related, and opens an order's detail when a row is tapped.
 * Requests go out through AODRequestUtil with the activity as the callback. Each callback posts a
 * message to a static Handler, whose handleMessage reads the parsed page from the DataHandle and
 * FDataHandle singletons into the current tab's list and adapter. Tabs, pageNumber,
 * contactcountpage and search_id are shared state: the segment control, refresh, load-more and
 * search actions set them, then call getrelateList, which picks the request from them.
 */
package com.yg.aiorder.ui.BusRelations;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.entnty.listRelateBsnmanList;
import com.yg.aiorder.entnty.listRelatedBsnmanList;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ContentView(R.layout.activity_busrelationslist)
public class BusRelationsListActivity extends BaseActivity implements
		ResponseCallback, XListView.IXListViewListener {
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.rimgright)
	private ImageView rimgright;
	@ViewInject(R.id.xlistview)
	private XListView lv;
	@ViewInject(R.id.tv_nodata)
	private TextView tv_nodata;
	@ViewInject(R.id.et_search)
	private ClearEditText et_search;
	@ViewInject(R.id.my_segmentControlView)
	private SegmentControlView my_segmentControlView;
	/**
	 * Page count reported by the last response; it starts at 1 so the first request is never
	 * blocked.
	 */
	private int contactcountpage = 1;
	private int pageNumber = 1;

	/**
	 * Static so that the static sendHandlerMessage can reach the most recently created instance;
	 * ownHandler remembers this instance's own handler so onDestroy can tell whether the static
	 * one still belongs to it.
	 */
	private static Handler handler;
	private Handler ownHandler;
	private QuickAdapter<listRelateBsnmanList.ItemsEntity> relateadapter;
	private QuickAdapter<listRelatedBsnmanList.ItemsEntity> relatedadapter;
	private List<listRelateBsnmanList.ItemsEntity> relatelist = new ArrayList<listRelateBsnmanList.ItemsEntity>();
	private List<listRelatedBsnmanList.ItemsEntity> relatedlist = new ArrayList<listRelatedBsnmanList.ItemsEntity>();
	private Intent intent;
	/**
	 * 1 selects the to-relate request, adapter and list; 2 selects the related ones.
	 */
	private int Tabs = 1;
	/**
	 * Current search text, sent with every page request; tab switches and refresh reset it to
	 * empty.
	 */
	private String search_id = "";
	public PurchaseEntivy entity;

	@Override
	protected void initComp() {
		// Injection must run before any view field is used, and initHandler must run before
		// ownHandler copies the static handler.
		ViewUtils.inject(this);
		initHandler();
		ownHandler = handler;
		title.setText("业务关系");
		title.setVisibility(View.VISIBLE);
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);
		initsegment();
		getrelateList();
	}

	private void getrelateList() {
		// Page 1 is always requested; later pages only up to the known count. For example, with
		// contactcountpage 3, a load-more that raises pageNumber to 4 sends nothing and turns off
		// pull-to-load instead.
		if (pageNumber == 1 || pageNumber <= contactcountpage) {
			if (Tabs == 1) {
				AODRequestUtil.getIns().reqOslistRelateBsman(pageNumber,
						search_id, this);
			} else if (Tabs == 2) {
				// a numeric search text is sent as the id, anything else as the name
				if (isNumeric(search_id))
					AODRequestUtil.getIns().reqOslistRelatedBsman(pageNumber,
							search_id, "", this);
				else
					AODRequestUtil.getIns().reqOslistRelatedBsman(pageNumber,
							"", search_id, this);
			}

		} else {
			lv.setPullLoadEnable(false);
		}

	}

	/**
	 * The pattern allows zero or more digits, so an empty search text also counts as numeric and
	 * takes the id branch in getrelateList.
	 */
	public boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	@Override
	protected void initData() {
		// To-relate rows show the order id, the product and model, the order amount and the relate
		// amount. They show the customer name, or the user name when the customer name is empty,
		// followed by the clm name or "自带" when that is empty.
		relateadapter = new QuickAdapter<listRelateBsnmanList.ItemsEntity>(
				BusRelationsListActivity.this, R.layout.item_purchase,
				relatelist) {
			@Override
			protected void convert(BaseAdapterHelper helper,
					listRelateBsnmanList.ItemsEntity item) {
				helper.setText(R.id.tv_name, "订单：" + item.getOse_id())
						.setText(
								R.id.tv_modle,
								item.getPdt_name() + " " + item.getPmd_name()
										+ "-" + item.getPmd_remark())
						.setText(R.id.tv_num, "x" + item.getOse_amount())
						.setVisible(R.id.ll_lin3, true)
						.setText(R.id.tv_txt3, "关联数量：")
						.setText(R.id.tv_num3, item.getOlr_amount())
						.setVisible(R.id.tv_txt4, true)
						.setText(
								R.id.tv_txt4,
								(item.getCst_name().equals("") ? item
										.getUsr_name() : item.getCst_name())
										+ " - "
										+ (item.getClm_name().equals("") ? "自带"
												: item.getClm_name()))
						.setText(R.id.tv_state, item.getStamp())
						.setTextColor(
								R.id.tv_state,
								BusRelationsListActivity.this.getResources()
										.getColor(R.color.gray_6));
			}
		};
		lv.setAdapter(relateadapter);
		// Related rows show the related amount, then the related clm and dpt names, and the
		// related cpn name.
		relatedadapter = new QuickAdapter<listRelatedBsnmanList.ItemsEntity>(
				this, R.layout.item_purchase, relatedlist) {
			@Override
			protected void convert(BaseAdapterHelper helper,
					listRelatedBsnmanList.ItemsEntity item) {
				helper.setText(R.id.tv_name, "订单：" + item.getOse_id())
						.setText(
								R.id.tv_modle,
								item.getPdt_name() + " " + item.getPmd_name()
										+ "-" + item.getPmd_remark())
						.setText(R.id.tv_num, "x" + item.getOlr_amount())
						.setVisible(R.id.ll_lin3, true)
						.setText(
								R.id.tv_txt3,
								item.getOlr_clm_name() + " - "
										+ item.getOlr_dpt_name())
						.setVisible(R.id.tv_txt4, true)
						.setText(R.id.tv_txt4, item.getOlr_cpn_name())
						.setText(R.id.tv_state, item.getStamp())
						.setTextColor(
								R.id.tv_state,
								BusRelationsListActivity.this.getResources()
										.getColor(R.color.gray_6));
			}
		};
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position - 1 skips the list header
				if (Tabs == 1) {
					intent = new Intent(BusRelationsListActivity.this,
							OrderDetailActivity.class);
					intent.putExtra("ose_id",
							relatelist.get(position-1)
									.getOse_id());
					intent.putExtra("isRelate", true);
					startActivity(intent);
				} else {
					intent = new Intent(BusRelationsListActivity.this,
							OrderDetailActivity.class);
					intent.putExtra("ose_id", relatedlist.get(position-1)
							.getOse_id());
					intent.putExtra("olr_clm_id", relatedlist.get(position-1)
							.getOlr_clm_id());
					// The detail screen receives the related target as "clm - dpt", a newline,
					// then cpn, which is the same text the row shows on two lines.
					intent.putExtra(
							"olr_string",
							relatedlist.get(position-1)
									.getOlr_clm_name()
									+ " - "
									+ relatedlist.get(position-1)
											.getOlr_dpt_name()
									+ "\n"
									+ relatedlist.get(position-1)
											.getOlr_cpn_name());
					intent.putExtra("olr_amount",
							relatedlist.get(position-1)
									.getOlr_amount());
					intent.putExtra("isRelate", true);
					startActivity(intent);
				}
			}
		});
	}

	private void initsegment() {
		// With the middle segments hidden, only indices 0 and 3 reach the listener below.
		my_segmentControlView.setSegmentText(0, "待关联");
		my_segmentControlView.setSegmentText(3, "已关联");
		my_segmentControlView.setHideSegmentMiddle();
		my_segmentControlView
				.setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener() {

					@Override
					public void onSegmentControlViewClick(View view, int index) {
						// Each branch swaps in its adapter, sets Tabs, and resets the page, the
						// list and the search before requesting. The edit text is cleared only
						// after the request, so search_id, not the field, decides what is sent.
						switch (index) {
						case 0:
							lv.setAdapter(relateadapter);
							lv.setPullLoadEnable(true);
							Tabs = 1;
							pageNumber = 1;
							relatelist.clear();
							search_id = "";
							getrelateList();
							et_search.setText("");
							et_search.setHint("输入编号、客户单位/业务对象、产品名称");
							break;
						case 3:
							lv.setAdapter(relatedadapter);
							lv.setPullLoadEnable(true);
							Tabs = 2;
							pageNumber = 1;
							relatedlist.clear();
							search_id = "";
							getrelateList();
							et_search.setText("");
							et_search
									.setHint("输入编号、客户单位/业务对象、产品名称、关联对象");
							break;

						default:
							break;
						}
					}
				});
	}

	/**
	 * Time of the last completed load, shown as the list's refresh time and then updated.
	 */
	long time = System.currentTimeMillis();

	@Override
	public void onRefresh() {
		// A refresh always restarts the current tab at page 1 with no search filter, and
		// re-enables load-more that an earlier last page may have turned off.
		lv.setPullLoadEnable(true);
		if (Tabs == 1)
			relatelist.clear();
		else
			relatedlist.clear();
		pageNumber = 1;
		search_id = "";
		et_search.setText("");
		getrelateList();
	}

	@Override
	public void onLoadMore() {
		// The page is raised before the check in getrelateList, so going past the last page only
		// disables loading.
		pageNumber += 1;
		getrelateList();
	}

	/**
	 * Ends both the refresh and the load-more animations, whichever one was running, and stamps
	 * the previous load time before recording the new one.
	 */
	private void onLoadCompleted() {
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(TimeUtil.getTime(time));
		relateadapter.notifyDataSetChanged();
		time = System.currentTimeMillis();
	}

	@Override
	public void setSelBitmap(Bitmap bmp) {

	}

	@OnClick(R.id.back)
	private void back(View v) {
		finish();
	}

	@OnClick(R.id.btn_search)
	private void btn_search(View v) {
		// The search keeps the current tab and restarts it at page 1 with the typed text as the
		// filter.
		search_id = et_search.getText().toString();
		if (Tabs == 1)
			relatelist.clear();
		else
			relatedlist.clear();
		pageNumber = 1;
		getrelateList();
	}

	/**
	 * Messages are silently dropped once onDestroy has cleared the static handler.
	 */
	public static void sendHandlerMessage(int id, Object anything) {
		if (handler != null) {
			Message msg = handler.obtainMessage(id, anything);
			handler.sendMessage(msg);
		}
	}

	private void initHandler() {
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // request sent
					if (!isFinishing())
						showProgressDialog("正在发送请求");
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				// On failure, the server message becomes the empty-list text and paging stops.
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // request failed
					dismissProgressDialog();
					toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					tv_nodata.setVisibility(View.VISIBLE);
					tv_nodata.setText(DataHandle.getIns().getMsg());
					lv.setEmptyView(tv_nodata);
					lv.setPullLoadEnable(false);
					onLoadCompleted();
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // request timed out
					dismissProgressDialog();
					toast("请求超时");
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				// Message 15 reloads the current tab from page 1, in the same way as a
				// pull-to-refresh.
				case 15:
					onRefresh();
					break;
				case Constant.HTTP_TYPE.OSLISTRELATEBSMANLIST: // list of orders to relate
					dismissProgressDialog();
					// Code "1" marks success; any other code is handed to getCodeAnother.
					if (DataHandle.getIns().getCode().equals("1")) {
						relateadapter.clear();
						// Each new page is appended to relatelist, and the adapter is cleared and
						// refilled from the whole list, so earlier pages stay visible.
						relatelist.addAll(FDataHandle.getIns()
								.getListRelateBsnmanList().getItems());
						contactcountpage = ConvertUtils.toInt(FDataHandle
								.getIns().getListRelateBsnmanList()
								.getPageCount());
						relateadapter.addAll(relatelist);
						dismissProgressDialog();
						if (relatelist.size() == 0) {
							tv_nodata.setVisibility(View.VISIBLE);
							tv_nodata.setText(DataHandle.getIns().getMsg());
							lv.setEmptyView(tv_nodata);
							lv.setPullLoadEnable(false);
						} else
							tv_nodata.setVisibility(View.GONE);
						// On the last page load-more is turned off; for example, with a page count
						// of 2, loading page 2 disables it.
						if (pageNumber == contactcountpage)
							lv.setPullLoadEnable(false);
						onLoadCompleted();
					} else {
						getCodeAnother(BusRelationsListActivity.this);
					}
					break;
				case Constant.HTTP_TYPE.OSLISTRELATEDBSMANLIST: // list of related orders
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1")) {
						relatedadapter.clear();
						relatedlist.addAll(FDataHandle.getIns()
								.getListRelatedBsnmanList().getItems());
						contactcountpage = ConvertUtils.toInt(FDataHandle
								.getIns().getListRelatedBsnmanList()
								.getPageCount());
						relatedadapter.addAll(relatedlist);
						dismissProgressDialog();
						if (relatedlist.size() == 0) {
							tv_nodata.setVisibility(View.VISIBLE);
							tv_nodata.setText(DataHandle.getIns().getMsg());
							lv.setEmptyView(tv_nodata);
							lv.setPullLoadEnable(false);
						} else
							tv_nodata.setVisibility(View.GONE);
						if (pageNumber == contactcountpage)
							lv.setPullLoadEnable(false);
						onLoadCompleted();
					} else {
						getCodeAnother(BusRelationsListActivity.this);
					}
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
		// The static handler is nulled only if it is still this instance's handler, since a newer
		// instance may have replaced it; pending messages are removed first.
		if (ownHandler != null) {
			ownHandler.removeCallbacksAndMessages(null);
			if (handler == ownHandler)
				handler = null;
			ownHandler = null;
		}
		super.onDestroy();
	}

	@Override
	public void onReqSuc(int msgWhat) {
		// The request type becomes msg.what, so handleMessage switches on the HTTP_TYPE constant.
		sendHandlerMessage(msgWhat, null);
	}

	@Override
	public void onReqFail(int msgWhat) {
		// The failed request type travels as msg.obj, while what is always MSG_REQ_FAIL.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, msgWhat);
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}
}
