/*
 * Shows one contract's sales agreements, its candidate units and its candidate users in a single
 * pull-to-refresh list, switched by a segment control, and lets the user search, page through
 * results, rename the contract and link units or users to it. Requests go through AODRequestUtil
 * with the activity as ResponseCallback. Each callback posts a message to a static Handler, whose
 * handleMessage reads the result from the DataHandle singleton and rebuilds the matching adapter.
 * Each segment keeps its own search text, page number, total-page count and row list. isLeft and
 * isMiddle pick which of these sets refresh, load-more and search act on.
 */
package com.yg.aiorder.ui.Contract;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.BaseActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.AgreementSaleBean;
import com.yg.aiorder.entnty.Ast_CstListBean;
import com.yg.aiorder.entnty.Ast_UsrListBean;
import com.yg.aiorder.httputil.AODRequestUtil;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ClearEditText;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.SegmentControlView;
import com.yg.aiorder.util.newpulllistview.TimeUtil;
import com.yg.aiorder.util.newpulllistview.XListView;
import com.yg.aiorder.util.quickadapter.BaseAdapterHelper;
import com.yg.aiorder.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同管理
 */
@ContentView(R.layout.activity_contractmanage)
public class ContractManageListActivity extends BaseActivity implements ResponseCallback, XListView.IXListViewListener {
    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.rimgright)
    private ImageView rimgright;

    @ViewInject(R.id.xlistview)
    private XListView lv;

    /**
     * There is one adapter per segment, and all three feed the same XListView. The response
     * handler calls lv.setAdapter with the matching one, so the list shows whichever segment
     * answered last.
     */
    private QuickAdapter<AgreementSaleBean> saleadapter;
    private QuickAdapter<Ast_CstListBean> astadapter;
    private QuickAdapter<Ast_UsrListBean> usradapter;

    @ViewInject(R.id.tv_nodata)
    private TextView tv_nodata;

    @ViewInject(R.id.my_segmentControlView)
    private SegmentControlView my_segmentControlView;

    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.et_search)
    private ClearEditText et_search;
    @ViewInject(R.id.btn_search)
    private Button btn_search;

    //销售合同
    private String searchText_sale = "";
    /**
     * Total pages reported by the server for the sales list. It starts at 1 so the guard in
     * getSaleAgreement lets the first page through before any reply has arrived.
     */
    private int saletcountpage = 1;         //总页数
    /**
     * Page most recently requested. onLoadMore increments it before asking, and the guard compares
     * it with saletcountpage.
     */
    private int pageNumber_sale = 1;// 查加载第几页
    private Boolean isLoad_sale = false;
    /**
     * Rows from every sales page loaded since the last reset. Each reply appends to it and the
     * adapter is then refilled from the whole list.
     */
    private List<AgreementSaleBean> saleList = new ArrayList<>();

    //关联单位
    private String searchText_ast = "";
    /**
     * Total pages for the unit list, reset to 1 with pageNumber_ast whenever the unit list
     * restarts from page one.
     */
    private int astcountpage = 1;         //总页数
    private int pageNumber_ast = 1;// 查加载第几页
    private List<Ast_CstListBean> astList = new ArrayList<>();

    //关联用户
    private String searchText_usr = "";
    /**
     * Total pages for the user list, handled the same way as the other two counters.
     */
    private int usrcountpage = 1;         //总页数
    private int pageNumber_usr = 1;// 查加载第几页
    private List<Ast_UsrListBean> usrList = new ArrayList<>();

    /**
     * Chooses between the unit and user lists, and is read only when isLeft is false.
     */
    private Boolean isMiddle = true;
    /**
     * True while the sales segment is active. onRefresh, onLoadMore, the search button and the IME
     * search all branch on it first.
     */
    private Boolean isLeft = true;
    private int Position = 1;

    /**
     * Contract id taken from the launching intent and sent with every list, link and rename
     * request. It stays empty when the intent carries no extras.
     */
    private String ast_id = "";
    /**
     * Change time sent with a rename request. A successful rename replaces it with the value from
     * the reply, so the next rename sends the fresh one.
     */
    private String ast_change_time = "";
    /**
     * Holds the name just submitted for a rename, so the handler can show it on tv_name only after
     * the server accepts it.
     */
    private String ast_name = "";

    /**
     * Reused for each screen launched from here. It is overwritten on every click and nothing
     * reads it afterwards.
     */
    private Intent intent;

    /**
     * Time of the previous load completion. onLoadCompleted shows it as the refresh time and then
     * stamps the current time.
     */
    long time = System.currentTimeMillis();     //刷新时间

    /**
     * The order matters here. The handler must exist before any request, because
     * sendHandlerMessage drops messages while it is null. initData must build the adapters before
     * a reply can reach the handler. Finally, the sales list is loaded because that segment is the
     * default.
     */
    @Override
    protected void initComp() {
        ViewUtils.inject(this);
        initHandler();
        title.setVisibility(View.VISIBLE);
        title.setText("合同管理");

        // Without extras, ast_id and ast_change_time keep their empty defaults and tv_name keeps
        // its layout text.
        if (getIntent().getExtras() != null) {
            ast_id = getIntent().getStringExtra("ast_id");
            ast_change_time = getIntent().getStringExtra("ast_change_time");
            tv_name.setText(getIntent().getStringExtra("ast_name"));
        }

        initsegment();
        initData();
        lv.setXListViewListener(this);
        lv.setPullLoadEnable(true);

        getSaleAgreement(1, "", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pending messages are removed so none reach a destroyed activity. The static field is cleared
     * only if it still points at this instance's handler, so a newer instance that has already
     * replaced it keeps receiving messages.
     */
    @Override
    protected void onDestroy() {
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Records which field sales search text goes into: true sends it as ase_name (product name),
     * false as asf_ase_name (model). onLoadMore reads it so later pages keep the same filter.
     */
    private Boolean isSearchpdt = true;

    /**
     * Labels the segments at indexes 0, 1 and 3, and the click switch matches those same three
     * values. Each branch resets that segment's page, total and rows, fetches page one with no
     * filter, sets the mode flags and changes the search hint.
     */
    private void initsegment() {
        my_segmentControlView.setSegmentText(0, "销售合同");
        my_segmentControlView.setSegmentText(1, "关联单位");
        my_segmentControlView.setSegmentText(3, "关联用户");
        my_segmentControlView.setOnSegmentControlViewClickListener(new SegmentControlView.onSegmentControlViewClickListener() {
            @Override
            public void onSegmentControlViewClick(View v, int clickPosition) {
                // Pull-to-load is turned back on because the previous segment may have turned it
                // off after reaching its last page.
                lv.setPullLoadEnable(true);
                switch (clickPosition) {
                    case 0:
                        Position = 1;
                        pageNumber_sale = 1;
                        saleList.clear();
                        saletcountpage = 1;
                        getSaleAgreement(pageNumber_sale, "", "");
                        isLeft = true;
                        et_search.setText("");
                        et_search.setHint("请输入产品名称或规格型号");
                        break;
                    case 1:
                        Position = 2;
                        pageNumber_ast = 1;
                        astcountpage = 1;
                        astList.clear();
                        getAstList(pageNumber_ast, "");
                        isMiddle = true;
                        isLeft = false;
                        et_search.setText("");
                        et_search.setHint("请输入单位名称");
                        break;
                    case 3:
                        Position = 3;
                        pageNumber_usr = 1;
                        usrList.clear();
                        usrcountpage = 1;
                        getUsrList(pageNumber_usr, "");
                        isMiddle = false;
                        isLeft = false;
                        et_search.setText("");
                        et_search.setHint("请输入用户名称");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setSelBitmap(Bitmap selBitmap) {
    }


    /**
     * The guard checks the field pageNumber_sale rather than the argument, so callers set the
     * field before calling. Once the page passes the total, no request is made and pull-to-load is
     * disabled. Callers fill at most one of ase_name and asf_ase_name.
     */
    private void getSaleAgreement(int pageNumber, String ase_name, String asf_ase_name) {
        if (pageNumber_sale <= saletcountpage) {
            AODRequestUtil.getIns().reqAgreementSale(pageNumber, ast_id, "", ase_name, asf_ase_name, this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    /**
     * Follows the same guard as getSaleAgreement, using pageNumber_ast and astcountpage, and
     * passes the unit-name filter.
     */
    private void getAstList(int pagenumber, String asc_name) {
        if (pageNumber_ast <= astcountpage) {
            AODRequestUtil.getIns().reqContract_astList(pagenumber, ast_id, asc_name, this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }

    /**
     * Follows the same guard again, using pageNumber_usr and usrcountpage, and passes the
     * user-name filter.
     */
    private void getUsrList(int pagenumber, String usrname) {
        if (pageNumber_usr <= usrcountpage) {
            AODRequestUtil.getIns().reqContract_usrList(pagenumber, ast_id, usrname, this);
        } else {
            lv.setPullLoadEnable(false);
        }
    }


    @Override
    protected void initData() {
        // Each sales row shows name and model. have_atc equal to "1" gives green "has matching
        // products" text, and any other value gives gray "none". Tapping the row opens
        // SaleAgreementActivity in view mode for that ase_id.
        saleadapter = new QuickAdapter<AgreementSaleBean>(this, R.layout.item_contractlist, saleList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final AgreementSaleBean item) {
                helper.setText(R.id.tv_name, item.getAse_name())
                        .setText(R.id.tv_content, item.getAse_model_name())
                        .setVisible(R.id.ll_third, true)
                        .setText(R.id.tv_thirdleft, (item.getHave_atc().equals("1")) ? "有配套产品" : "无配套产品")
                        .setTextColor(R.id.tv_thirdleft, item.getHave_atc().equals("1") ? getResources().getColor(R.color.green_bg) : getResources().getColor(R.color.gray_9))
                        .setText(R.id.tv_thirdright, (item.getStatus().equals("")) ? "" : item.getStatus())
                        .setTextColor(R.id.tv_thirdright, getResources().getColor(R.color.yellow))
                        .setOnClickListener(R.id.rl_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intent = new Intent(ContractManageListActivity.this, SaleAgreementActivity.class);
                                intent.putExtra("name", tv_name.getText().toString());
                                intent.putExtra("ase_id", item.getAse_id());
                                intent.putExtra("ast_id", ast_id);
                                intent.putExtra("isView", true);
                                startActivity(intent);
                            }
                        });
            }
        };
        // Each unit row shows the unit and the contract it is linked to. The tv_num drawable
        // reflects isBind, and tv_num is the control that starts linking.
        astadapter = new QuickAdapter<Ast_CstListBean>(this, R.layout.item_contractlist, astList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Ast_CstListBean item) {
                helper.setText(R.id.tv_name, item.getCst_name())
                        .setText(R.id.tv_content, item.getAst_name())
                        .setVisible(R.id.ll_third, true)
                        .setTextDrawableRight(R.id.tv_num, item.getIsBind().equals("1") ? R.drawable.rbclicked : R.drawable.rbnoclick)
                        .setText(R.id.tv_thirdleft, (item.getCar_adp().equals("")) ? "" : item.getCar_adp())
                        .setTextColor(R.id.tv_thirdleft, getResources().getColor(R.color.yellow))
                        .setOnClickListener(R.id.tv_num, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rows already bound, with isBind equal to "1", ignore the tap.
                                // Other rows get one of two confirmations, and either one sends
                                // the same link request.
                                if (!item.getIsBind().equals("1")) {
                                    // An empty ast_name means the row names no linked contract, so
                                    // a plain confirmation is shown. Otherwise the dialog names
                                    // the current link and warns that it will be overwritten.
                                    if (item.getAst_name().equals("")) {
                                        AlertDialog.Builder normalDialog = new AlertDialog.Builder(ContractManageListActivity.this);
                                        normalDialog.setIcon(R.mipmap.ic_launcher);
                                        normalDialog.setTitle("提示");
                                        normalDialog.setMessage("确定要关联" + item.getCst_name() + "吗？");
                                        normalDialog.setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Binds this unit to the contract. The
                                                        // CONTRACTRELATECUSTOMER reply reloads the unit list
                                                        // from page one with the current filter.
                                                        AODRequestUtil.getIns().reqContract_RelateCustomer(ast_id, item.getCst_id(), ContractManageListActivity.this);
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
                                        AlertDialog.Builder normalDialog = new AlertDialog.Builder(ContractManageListActivity.this);
                                        normalDialog.setIcon(R.mipmap.ic_launcher);
                                        normalDialog.setTitle("覆盖关联提示");
                                        normalDialog.setMessage("该用户已关联-" + item.getAst_name() + "，确定覆盖关联吗？");
                                        normalDialog.setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        AODRequestUtil.getIns().reqContract_RelateCustomer(ast_id, item.getCst_id(), ContractManageListActivity.this);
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
                                    }
                                }
                            }
                        });
            }
        };
        // Mirrors the unit adapter for users: usr_name and uar_adp are shown, and confirming sends
        // reqContract_RelateUser with the row's usr_id.
        usradapter = new QuickAdapter<Ast_UsrListBean>(this, R.layout.item_contractlist, usrList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Ast_UsrListBean item) {
                helper.setText(R.id.tv_name, item.getUsr_name())
                        .setText(R.id.tv_content, item.getAst_name())
                        .setVisible(R.id.ll_third, true)
                        .setTextDrawableRight(R.id.tv_num, item.getIsBind().equals("1") ? R.drawable.rbclicked : R.drawable.rbnoclick)
                        .setText(R.id.tv_thirdleft, (item.getUar_adp().equals("")) ? "" : item.getUar_adp())
                        .setTextColor(R.id.tv_thirdleft, getResources().getColor(R.color.yellow))
                        .setOnClickListener(R.id.tv_num, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As with units, bound rows ignore the tap, and the second dialog
                                // is used when the user already names a linked contract.
                                if (!item.getIsBind().equals("1")) {
                                    if (item.getAst_name().equals("")) {
                                        AlertDialog.Builder normalDialog = new AlertDialog.Builder(ContractManageListActivity.this);
                                        normalDialog.setIcon(R.mipmap.ic_launcher);
                                        normalDialog.setTitle("提示");
                                        normalDialog.setMessage("确定要关联" + item.getUsr_name() + "吗？");
                                        normalDialog.setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        AODRequestUtil.getIns().reqContract_RelateUser(ast_id, item.getUsr_id(), ContractManageListActivity.this);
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
                                        AlertDialog.Builder normalDialog = new AlertDialog.Builder(ContractManageListActivity.this);
                                        normalDialog.setIcon(R.mipmap.ic_launcher);
                                        normalDialog.setTitle("覆盖关联提示");
                                        normalDialog.setMessage("该用户已关联-" + item.getAst_name() + "，确定覆盖关联吗？");
                                        normalDialog.setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Overwrites the user's existing link. The
                                                        // CONTRACTRELATEUSER reply reloads page one of users
                                                        // with searchText_usr.
                                                        AODRequestUtil.getIns().reqContract_RelateUser(ast_id, item.getUsr_id(), ContractManageListActivity.this);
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
                                    }
                                }
                            }
                        });
            }
        };

        // The IME search key works like the search button. In the sales segment it first asks
        // which field to search. In the other two it stores the trimmed text, resets that segment
        // to page one and fetches it.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 = IME search action
                if (actionId == 3) {
                    if (isLeft) {
                        ShowSearchChoice();
                    } else {
                        if (isMiddle) {
                            showProgressDialog("单位搜索中");
                            astList.clear();
                            // The unit branch also empties the adapter and notifies it, so the old
                            // rows disappear while the search runs.
                            astadapter.clear();
                            searchText_ast = et_search.getText().toString().trim();
                            pageNumber_ast = 1;
                            astcountpage = 1;
                            getAstList(pageNumber_ast, searchText_ast);
                            astadapter.notifyDataSetChanged();
                        } else {
                            usrList.clear();
                            showProgressDialog("用户搜索中");
                            pageNumber_usr = 1;
                            usrcountpage = 1;
                            searchText_usr = et_search.getText().toString().trim();
                            getUsrList(pageNumber_usr, searchText_usr);
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so default IME handling still
                // runs.
                return false;
            }
        });
    }

    /**
     * Pull-down restarts the active segment at page one with an empty filter. Pull-to-load is
     * re-enabled, and the search box is cleared so it matches the unfiltered list.
     */
    @Override
    public void onRefresh() {
        lv.setPullLoadEnable(true);
        et_search.setText("");
        if (isLeft) {
            saleList.clear();
            saleadapter.clear();
            pageNumber_sale = 1;
            saletcountpage = 1;
            getSaleAgreement(pageNumber_sale, "", "");
        } else {
            if (isMiddle) {
                astList.clear();
                astadapter.clear();
                pageNumber_ast = 1;
                astcountpage = 1;
                getAstList(pageNumber_ast, "");
            } else {
                usrList.clear();
                usradapter.clear();
                pageNumber_usr = 1;
                usrcountpage = 1;
                getUsrList(pageNumber_usr, "");
            }
        }
    }

    /**
     * The page counter is incremented before the fetch. For example, with saletcountpage 3 after
     * page 3 has loaded, the next pull makes pageNumber_sale 4, the guard fails and pull-to-load
     * is switched off with no request sent.
     */
    @Override
    public void onLoadMore() {
        if (isLeft) {
            pageNumber_sale++;
            // Keeps the next page on the same field the user chose in ShowSearchChoice.
            if (isSearchpdt) {
                getSaleAgreement(pageNumber_sale, searchText_sale, "");
            } else {
                getSaleAgreement(pageNumber_sale, "", searchText_sale);
            }
        } else {
            if (isMiddle) {
                pageNumber_ast++;
                getAstList(pageNumber_ast, searchText_ast);
            } else {
                pageNumber_usr++;
                getUsrList(pageNumber_usr, searchText_usr);
            }
        }
    }

    /**
     * Every list reply calls this to stop both spinners. The label shows when the previous load
     * finished, then time moves to now for the next one.
     */
    private void onLoadCompleted() {
        lv.stopRefresh();
        lv.stopLoadMore();
        lv.setRefreshTime(TimeUtil.getTime(time));
        time = System.currentTimeMillis();
    }

    @OnClick(R.id.lbleft)
    private void back(View view) {
        finish();
    }

    /**
     * Opens a reply dialog prefilled with the current name. Committing sends a rename for ast_id
     * along with the stored change time.
     */
    @OnClick(R.id.tv_name)
    private void tv_name(View view) {
        final ReplyDialog replyDialog = new ReplyDialog(this);
        replyDialog.setText(tv_name.getText().toString()).setHintText("请输入新的合同名称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setOnBtnCommitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name sent is kept; the reply 1073 shows it once the server takes it.
                        replyDialog.dismiss();
                        ast_name = replyDialog.getContent().trim();
                        AODRequestUtil.getIns().reqContractNameModify(ast_id, ast_change_time, ast_name, ContractManageListActivity.this);
                    }
                })
                .show();
    }

    /**
     * Matches the IME search path, except that in the unit branch it does not clear the adapter
     * right away.
     */
    @OnClick(R.id.btn_search)
    private void search(View view) {
        if (isLeft) {
            ShowSearchChoice();
        } else {
            if (isMiddle) {
                showProgressDialog("单位搜索中");
                astList.clear();
                pageNumber_ast = 1;
                astcountpage = 1;
                searchText_ast = et_search.getText().toString().trim();
                getAstList(pageNumber_ast, searchText_ast);
            } else {
                usrList.clear();
                usrcountpage = 1;
                showProgressDialog("用户搜索中");
                pageNumber_usr = 1;
                searchText_usr = et_search.getText().toString().trim();
                getUsrList(pageNumber_usr, searchText_usr);
            }
        }

    }

    /**
     * Opens SaleAgreementActivity in add mode for this contract, passing the displayed name and
     * ast_id.
     */
    @OnClick(R.id.rimgright)
    private void rimgright(View view) {
        intent = new Intent(ContractManageListActivity.this, SaleAgreementActivity.class);
        intent.putExtra("name", tv_name.getText().toString());
        intent.putExtra("ast_id", ast_id);
        intent.putExtra("isAdd", true);
        startActivity(intent);
    }

    /**
     * Index 0 of the choice list searches product name and index 1 searches model. Either choice
     * resets sales paging and requests page one with the text in the matching parameter.
     */
    public void ShowSearchChoice() {
        final String[] lf = {"搜索产品名称", "搜索规格型号"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(ContractManageListActivity.this);
        listDialog.setTitle("请选择搜索类型");
        listDialog.setItems(lf, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog("搜索中");
                saleList.clear();
                pageNumber_sale = 1;
                saletcountpage = 1;
                searchText_sale = et_search.getText().toString().trim();
                if (which == 0) {
                    isSearchpdt = true;
                    getSaleAgreement(1, searchText_sale, "");
                } else {
                    isSearchpdt = false;
                    getSaleAgreement(1, "", searchText_sale);
                }
            }
        });
        listDialog.show();
    }

    /**
     * Static so that sendHandlerMessage can be called without an instance. Each new instance
     * overwrites it in initHandler.
     */
    private static Handler handler;

    /**
     * Keeps this instance's own handler, so onDestroy can tell whether the static field still
     * belongs to it.
     */
    private Handler ownHandler;

    /**
     * Wraps handlercode and flag in a message and queues it. When no handler is set, the call
     * silently does nothing.
     */
    public static void sendHandlerMessage(int handlercode, Object flag) {
        if (handler != null) {
            Message info = handler.obtainMessage(handlercode, flag);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // Built with the no-argument constructor, so messages run on the looper of the thread that
        // called initHandler. Every ResponseCallback method lands here as a message.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // 发送请求
                        // Skips showing the progress dialog if the activity is already finishing.
                        if (!ContractManageListActivity.this.isFinishing()) {
                            showProgressDialog("正在发送请求");
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    // Any failed request empties all three adapters, not only the active one,
                    // after showing DataHandle's message.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // 请求失败
                        dismissProgressDialog();
                        toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=ContractManageListActivity=MSG_REQ_FAIL=");
                        saleadapter.clear();
                        saleadapter.notifyDataSetChanged();
                        astadapter.clear();
                        astadapter.notifyDataSetChanged();
                        usradapter.clear();
                        usradapter.notifyDataSetChanged();
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // 请求超时
                        dismissProgressDialog();
                        toast("请求超时");
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    // A code of "1" counts as success. Anything else is passed to getCodeAnother.
                    // onLoadCompleted runs in both cases so the list spinners always stop.
                    case Constant.HTTP_TYPE.AGREEMENTSALE: // 销售合同列表
                        dismissProgressDialog();
                        LogUtil.i("===Constant.HTTP_TYPE.AGREEMENTSALE===");
                        if (DataHandle.getIns().getCode().equals("1")) {
                            saleadapter.clear();
                            // The new page is appended to saleList, and the adapter, cleared
                            // first, is refilled from the full list, so it holds pages one through
                            // the current one.
                            saleList.addAll(DataHandle.getIns().getAgreementSaleBeanList());
                            // The total is read from the reply, so later guards compare against
                            // the server's current page count.
                            saletcountpage = ConvertUtils.toInt(DataHandle.getIns().getAgreementSaleTotalPage());

                            saleadapter.addAll(saleList);
                            LogUtil.i("====saleadapter.notifyDataSetChanged====");
                            dismissProgressDialog();
                            // An empty result shows DataHandle's message as the list's empty view
                            // and stops pull-to-load.
                            if (saleList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            // Reaching the last page also stops pull-to-load. With a total of 1,
                            // the first reply alone turns it off.
                            if (pageNumber_sale == saletcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            lv.setAdapter(saleadapter);
                            saleadapter.notifyDataSetChanged();
                            isLoad_sale = false;
                        } else {
                            getCodeAnother(ContractManageListActivity.this);
                        }
                        onLoadCompleted();
                        break;
                    // Follows the same steps as the sales case, using astList, astcountpage and
                    // the unit adapter.
                    case Constant.HTTP_TYPE.CONTRACTASTLIST: // 关联单位列表
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            astadapter.clear();
                            astList.addAll(DataHandle.getIns().getAst_cstListBeanList());
                            astcountpage = ConvertUtils.toInt(DataHandle.getIns().getAst_cstlistTotalPage());
                            astadapter.addAll(astList);
                            lv.setAdapter(astadapter);
                            if (astList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            if (pageNumber_ast == astcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            astadapter.notifyDataSetChanged();
                        } else {
                            getCodeAnother(ContractManageListActivity.this);
                        }
                        onLoadCompleted();
                        break;
                    // Follows the same steps again for users, using usrList, usrcountpage and the
                    // user adapter.
                    case Constant.HTTP_TYPE.CONTRACTUSRLIST: // 关联用户列表
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            usradapter.clear();
                            usrList.addAll(DataHandle.getIns().getAst_usrListBeanList());
                            usrcountpage = ConvertUtils.toInt(DataHandle.getIns().getAst_usrlistTotalPage());
                            usradapter.addAll(usrList);
                            lv.setAdapter(usradapter);
                            if (usrList.size() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(DataHandle.getIns().getMsg());
                                lv.setEmptyView(tv_nodata);
                                lv.setPullLoadEnable(false);
                            } else {
                                tv_nodata.setVisibility(View.GONE);
                            }
                            if (pageNumber_usr == usrcountpage) {
                                lv.setPullLoadEnable(false);
                            }
                            usradapter.notifyDataSetChanged();
                        } else {
                            getCodeAnother(ContractManageListActivity.this);
                        }
                        onLoadCompleted();
                        break;
                    // After a successful link the unit list is reset to page one and fetched again
                    // with searchText_ast, so the bind state shown comes from the server.
                    case Constant.HTTP_TYPE.CONTRACTRELATECUSTOMER: // 关联单位
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            LayoutUtil.toast("关联成功");
                            pageNumber_ast = 1;
                            astList.clear();
                            astcountpage = 1;
                            getAstList(pageNumber_ast, searchText_ast);
                        } else {
                            getCodeAnother(ContractManageListActivity.this);
                        }
                        break;
                    // After a successful user link, page one of users is fetched again with the
                    // active filter.
                    case Constant.HTTP_TYPE.CONTRACTRELATEUSER: // 关联用户
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            LayoutUtil.toast("关联成功");
                            pageNumber_usr = 1;
                            usrcountpage = 1;
                            usrList.clear();
                            getUsrList(pageNumber_usr, searchText_usr);
                        } else {
                            getCodeAnother(ContractManageListActivity.this);
                        }
                        break;
                    case Constant.HTTP_TYPE.CONTRACTNAMEMODIFY: // 修改
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1")) {
                            LayoutUtil.toast("修改成功");
                            // Shows the new name, keeps the new change time and asks
                            // ContractListActivity to refresh through its code 15.
                            tv_name.setText(ast_name);
                            ast_change_time = DataHandle.getIns().getAst_change_time();
                            ContractListActivity.sendHandlerMessage(15, null);
                        } else {
                            getCodeAnother(ContractManageListActivity.this);
                        }
                        break;
                    // Message 15 reloads the active segment from page one through onRefresh.
                    case 15: // 刷新
                        ContractManageListActivity.this.onRefresh();
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        ownHandler = handler;
    }

    /**
     * The request type becomes the message's what, so it must match one of the HTTP_TYPE cases to
     * be handled.
     */
    @Override
    public void onReqSuc(int which) {
        sendHandlerMessage(which, null);
    }

    /**
     * The failed request type rides along as the message object, but the failure case does not
     * read it.
     */
    @Override
    public void onReqFail(int type) {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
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
