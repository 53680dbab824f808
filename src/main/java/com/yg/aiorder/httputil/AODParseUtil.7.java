package com.yg.aiorder.httputil;

import com.google.gson.Gson;
import com.yg.aiorder.entnty.ApplyOrderSaleListBean;
import com.yg.aiorder.entnty.BatchDetailBean;
import com.yg.aiorder.entnty.CustomerListManu;
import com.yg.aiorder.entnty.GroupBatchByModelBean;
import com.yg.aiorder.entnty.GroupBatchByPdtBean;
import com.yg.aiorder.entnty.LinkManTypeBean;
import com.yg.aiorder.entnty.ListBsnManBean;
import com.yg.aiorder.entnty.ListStoreHouseBean;
import com.yg.aiorder.entnty.OrderSaleListBean;
import com.yg.aiorder.entnty.PayMentSaleListBean;
import com.yg.aiorder.entnty.PdtTagPvdBean;
import com.yg.aiorder.entnty.ReceiptListByPmtListBean2;
import com.yg.aiorder.entnty.ReceiptSaleDetailDean;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Private parsers that turn JSON response strings into beans and store them in the app's data holders.
public class AODParseUtil {
    private static Gson gson;


    /**
     * 业务员
     */
    private static boolean parseListBsnManList(String result) {
        LogUtil.i("=parseListBsnManList=");
        boolean flag = false;
        // An empty response returns false before DataHandle is written, so the code and message
        // from an earlier call stay visible.
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            // The code and message are stored before the code is checked, so callers can read the
            // server message even when this method returns false. Invalid JSON throws in the
            // constructor above, which happens first, so the code and message from the previous
            // call stay in place.
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            // Only "1" parses data. Every other code returns false, including a missing one,
            // because optString turns it into "".
            if (code.equals("1")) {
                // A missing or non-object "data" gives null here. The next line then throws, and
                // the catch returns false.
                JSONObject data = job.optJSONObject("data");
                // The page count is stored before the items are read. If "items" is missing,
                // optJSONArray returns null, the loop throws, and the method returns false. The
                // new page count is then kept alongside the previously stored list. A missing
                // pageCount stores 0.
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setListBsnManTotalPage(pagecount);
                JSONArray listBsnMan = data.optJSONArray("items");
                List<ListBsnManBean> items = new ArrayList<ListBsnManBean>();
                for (int i = 0; i < listBsnMan.length(); i++) {
                    // An element that is not an object gives null and throws on the first
                    // optString. The catch drops the partly built list, so nothing from this
                    // response is stored. Missing fields become "".
                    JSONObject o = listBsnMan.optJSONObject(i);
                    ListBsnManBean bean = new ListBsnManBean();
                    bean.setUsr_id(o.optString("usr_id"));
                    bean.setUsr_name(o.optString("usr_name"));
                    bean.setUst_name(o.optString("ust_name"));
                    bean.setAst_id(o.optString("ast_id"));
                    bean.setAst_name(o.optString("ast_name"));
                    bean.setAdopt(o.optString("adopt"));
                    items.add(bean);
                }
                // The list is handed over only after every element has been parsed, so a failure
                // partway through never stores a partial list.
                DataHandle.getIns().setListBsnManBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            // Reached for "1" and for "1000". A "1000" response leaves the list and page count
            // from the previous call untouched.
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseListBsnManList=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 申请单列表
     */
    private static boolean parseApplyOrderSaleList(String result) {
        LogUtil.i("=parseApplyOrderSaleList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                // The page count is written before the items. A missing "items" array makes the
                // loop throw, returns false, and leaves the old list stored.
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setApplyOrderSaleListTotalPage(pagecount);
                JSONArray applyOrderSaleList = data.optJSONArray("items");
                List<ApplyOrderSaleListBean> items = new ArrayList<ApplyOrderSaleListBean>();
                for (int i = 0; i < applyOrderSaleList.length(); i++) {
                    JSONObject o = applyOrderSaleList.optJSONObject(i);
                    ApplyOrderSaleListBean bean = new ApplyOrderSaleListBean();
                    bean.setOse_id(o.optString("ose_id"));
                    bean.setOse_change_time(o.optString("ose_change_time"));
                    bean.setPdt_name(o.optString("pdt_name"));
                    bean.setPmd_name(o.optString("pmd_name"));
                    bean.setPmd_remark(o.optString("pmd_remark"));
                    bean.setOse_amount(o.optString("ose_amount"));
                    bean.setCst_title(o.optString("cst_title"));
                    bean.setBsnman_name(o.optString("bsnman_name"));
                    bean.setBsnman_id(o.optString("bsnman_id"));
                    bean.setStamp(o.optString("stamp"));
                    items.add(bean);
                }
                DataHandle.getIns().setApplyOrderSaleListBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            // Reached for "1" and "1000". For "1000" the earlier list and page count are left as
            // they were.
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseApplyOrderSaleList=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 回款单列表
     */
    private static boolean parsePayMentSaleList(String result) {
        LogUtil.i("=parsePayMentSaleList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                // The page count is written before the items, so a failure while reading them
                // leaves the new count with the previous payment list.
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setPayMentSaleListTotalPage(pagecount);
                JSONArray paymentSaleList = data.optJSONArray("items");
                List<PayMentSaleListBean> items = new ArrayList<PayMentSaleListBean>();
                for (int i = 0; i < paymentSaleList.length(); i++) {
                    JSONObject o = paymentSaleList.optJSONObject(i);
                    PayMentSaleListBean bean = new PayMentSaleListBean();
                    bean.setPse_id(o.optString("pse_id"));
                    bean.setPse_from(o.optString("pse_from"));
                    // optDouble gives NaN when pse_sum is missing or not numeric. The string
                    // fields get "" instead.
                    bean.setPse_sum(o.optDouble("pse_sum"));
                    bean.setPse_pay_date(o.optString("pse_pay_date"));
                    bean.setPst_name(o.optString("pst_name"));
                    bean.setPse_change_time(o.optString("pse_change_time"));
                    bean.setPse_change_time(o.optString("pse_change_time"));
                    bean.setPse_remark(o.optString("pse_remark"));
                    items.add(bean);
                }
                DataHandle.getIns().setPayMentSaleListBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parsePayMentSaleList=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 根据回款单列表查询收讫单列表
     */
    private static boolean parseReceiptListByPmtList(String result) {
        LogUtil.i("=parseReceiptListByPmtList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;
        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                // Here data is read as raw text and mapped by Gson rather than field by field. An
                // empty data string returns false even though the code was "1".
                String vcdata = job.optString("data");
                LogUtil.i("=parseArchivesArchList==data=");
                if (StringUtil.isStringEmpty(vcdata)) {
                    return flag;

                }
                // Mapping errors are caught here and not by the outer catch. A malformed data body
                // is logged, the holder keeps its previous bean, and the method still returns
                // true.
                try {
                    ReceiptListByPmtListBean2 bean = gson
                            .fromJson(vcdata, ReceiptListByPmtListBean2.class);
                    // A null result is stored as it is. The check below only logs it.
                    FDataHandle.getIns().setReceiptListByPmtListBean2(bean);
                    if (bean == null) {
                        LogUtil.i("=parseArchivesArchList=bean==null===="
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("=parseArchivesArchList==e=" + e);
                }
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseReceiptListByPmtList=e=" + e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 收讫单详情
     */
    private static boolean parseReceiptSaleDetail(String result) {
        LogUtil.i("=parseReceiptSaleDetail=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                // Header fields come from data itself, and the order lines come from its "items"
                // array. A missing data object throws on the first header field, and the catch
                // returns false.
                ReceiptSaleDetailDean bean = new ReceiptSaleDetailDean();
                JSONObject data = job.optJSONObject("data");
                bean.setRcs_num(data.optString("rcs_num"));
                bean.setRcs_title(data.optString("rcs_title"));
                bean.setRcs_from(data.optString("rcs_from"));
                bean.setRcs_type(data.optString("rcs_type"));
                bean.setRcs_sum(data.optString("rcs_sum"));
                bean.setRcs_change_time(data.optString("rcs_change_time"));

                JSONArray orderSaleList = data.optJSONArray("items");
                List<OrderSaleListBean> items = new ArrayList<OrderSaleListBean>();

                for (int i = 0; i < orderSaleList.length(); i++) {
                    JSONObject o = orderSaleList.optJSONObject(i);
                    OrderSaleListBean bean2 = new OrderSaleListBean();
                    bean2.setOse_id(o.optString("ose_id"));
                    bean2.setPdt_name(o.optString("pdt_name"));
                    bean2.setPmd_name(o.optString("pmd_name"));
                    bean2.setPmd_remark(o.optString("pmd_remark"));
                    bean2.setOse_amount(o.optString("ose_amount"));
                    bean2.setCst_name(o.optString("cst_name"));
                    bean2.setClm_name(o.optString("clm_name"));
                    bean2.setUsr_name(o.optString("usr_name"));
                    bean2.setStamp(o.optString("stamp"));
                    bean2.setOse_is_selftake(o.optString("ose_is_selftake"));
                    bean2.setEditable(o.optString("editable"));

                    items.add(bean2);
                }
                // The detail bean is stored only after its item list is complete. A failing item
                // leaves the previously stored detail as it was.
                bean.setOrderSaleList(items);
                DataHandle.getIns().setReceiptSaleDetailDean(bean);

            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            // For "1000" no detail is parsed, and the previously stored detail bean remains.
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseReceiptSaleDetail=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 批次管理--根据库房获取批次库存
     */
    private static boolean parseListBystoreHouseBatch(String result) {
        LogUtil.i("=parseListBystoreHouseBatch=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                // The page count is written first. A later failure in the item loop returns false
                // without replacing the stored batch list.
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setListstorehouseTotalPage(pagecount);
                JSONArray liststorehouse = data.optJSONArray("items");
                List<ListStoreHouseBean> items = new ArrayList<ListStoreHouseBean>();
                for (int i = 0; i < liststorehouse.length(); i++) {
                    JSONObject o = liststorehouse.optJSONObject(i);
                    ListStoreHouseBean bean = new ListStoreHouseBean();
                    bean.setBtc_id(o.optString("btc_id"));
                    bean.setBtc_num(o.optString("btc_num"));
                    bean.setRbs_amount(o.optString("rbs_amount"));
                    bean.setPdt_name(o.optString("pdt_name"));
                    bean.setPmd_name(o.optString("pmd_name"));
                    bean.setPmd_remark(o.optString("pmd_remark"));
                    bean.setChecker(o.optString("checker"));
                    bean.setRbs_check_time(o.optString("rbs_check_time"));
                    bean.setIsChecked(o.optString("isChecked"));
                    bean.setRbs_check_amount(o.optString("rbs_check_amount"));
                    bean.setRbs_system_amount(o.optString("rbs_system_amount"));
                    bean.setBtc_valid_date(o.optString("btc_valid_date"));
                    items.add(bean);
                }
                DataHandle.getIns().setListStoreHouseBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseListBystoreHouseBatch=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 批次管理详情
     */
    private static boolean parseBatchDetail(String result) {
        LogUtil.i("=parseBatchDetail=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                // The detail is a single object, so no page count is stored. A missing data object
                // throws on the next line, and the method returns false.
                JSONObject data = job.optJSONObject("data");
                BatchDetailBean bean = new BatchDetailBean();
                bean.setBtc_num(data.optString("btc_num"));
                bean.setPdt_name(data.optString("pdt_name"));
                bean.setPmd_name(data.optString("pmd_name"));
                bean.setPmd_remark(data.optString("pmd_remark"));
                bean.setCst_name(data.optString("cst_name"));
                bean.setPdt_regist_code(data.optString("pdt_regist_code"));
                bean.setBtc_prod_date(data.optString("btc_prod_date"));
                bean.setBtc_valid_date(data.optString("btc_valid_date"));
                bean.setStamp(data.optString("stamp"));
                DataHandle.getIns().setBatchDetailBean(bean);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseBatchDetail=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 库存查询--按商品统计
     */
    private static boolean parseGroupBatchByPdt(String result) {
        LogUtil.i("=parseGroupBatchByPdt=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                // As in the other paged lists, this page count is stored before the items are
                // read, and it is kept even if reading the items fails.
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setGroupbatchbypdtTotalPage(pagecount);
                JSONArray groupBatchByPdtList = data.optJSONArray("items");
                List<GroupBatchByPdtBean> items = new ArrayList<GroupBatchByPdtBean>();
                for (int i = 0; i < groupBatchByPdtList.length(); i++) {
                    JSONObject o = groupBatchByPdtList.optJSONObject(i);
                    GroupBatchByPdtBean bean = new GroupBatchByPdtBean();
                    bean.setPdt_id(o.optString("pdt_id"));
                    bean.setPdt_name(o.optString("pdt_name"));
                    bean.setPdt_unit(o.optString("pdt_unit"));
                    bean.setAmount(o.optString("amount"));
                    items.add(bean);
                }
                DataHandle.getIns().setGroupBatchByPdtBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseGroupBatchByPdt=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 库存查询--按型号统计
     */
    private static boolean parseGroupBatchByModel(String result) {
        LogUtil.i("=parseGroupBatchByModel=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                // The page count is stored before "items" is read. A missing array throws in the
                // loop and leaves this count next to the earlier list.
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setGroupbatchbyModelTotalPage(pagecount);
                JSONArray groupBatchByModelList = data.optJSONArray("items");
                List<GroupBatchByModelBean> items = new ArrayList<GroupBatchByModelBean>();
                for (int i = 0; i < groupBatchByModelList.length(); i++) {
                    JSONObject o = groupBatchByModelList.optJSONObject(i);
                    GroupBatchByModelBean bean = new GroupBatchByModelBean();
                    bean.setPmd_id(o.optString("pmd_id"));
                    bean.setPmd_name(o.optString("pmd_name"));
                    bean.setPmd_remark(o.optString("pmd_remark"));
                    bean.setPdt_unit(o.optString("pdt_unit"));
                    bean.setAmount(o.optString("amount"));
                    items.add(bean);
                }
                DataHandle.getIns().setGroupBatchByModelBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseGroupBatchByModel=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 联系人类型查询，末尾追加一个空的"不选"项
     */
    private static boolean parseLinkManTypeList(String result) {
        LogUtil.i("=parseLinkManTypeList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                // There is no page count for this list. A missing "items" array throws in the loop
                // and returns false before the extra entry is added.
                JSONArray linkManTypeList = data.optJSONArray("items");
                List<LinkManTypeBean> items = new ArrayList<LinkManTypeBean>();
                for (int i = 0; i < linkManTypeList.length(); i++) {
                    JSONObject o = linkManTypeList.optJSONObject(i);
                    LinkManTypeBean bean = new LinkManTypeBean();
                    bean.setLkt_id(o.optString("lkt_id"));
                    bean.setLkt_name(o.optString("lkt_name"));
                    items.add(bean);

                }
                // An entry with an empty id and the label "不选" is always appended after the
                // server's entries, even when the server sends none. After a "1" response the
                // stored list therefore has at least one entry, and it is the last.
                LinkManTypeBean bean1 = new LinkManTypeBean();
                bean1.setLkt_id("");
                bean1.setLkt_name("不选");
                items.add(bean1);
                DataHandle.getIns().setLinkManTypeBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            // For "1000" the stored link type list, including its appended entry, is left
            // unchanged.
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseLinkManTypeList=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 客户列表
     */
    private static boolean parseCustomerListManu(String result) {
        LogUtil.i("=parseCustomerListManu=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;
        }
        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                // Like the receipt list, this response is mapped by Gson from the raw data text
                // instead of field by field.
                String vcdata = job.optString("data");
                LogUtil.i("=parseCustomerListManu==data=");
                if (StringUtil.isStringEmpty(vcdata)) {
                    return flag;

                }
                // As in the receipt list parser, a mapping failure is logged here and the method
                // still returns true, while FDataHandle keeps its earlier value.
                try {
                    CustomerListManu bean = gson.fromJson(vcdata,
                            CustomerListManu.class);
                    FDataHandle.getIns().setCustomerListManu(bean);
                    if (bean == null) {
                        LogUtil.i("=parseCustomerListManu=bean==null===="
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("=parseOrderPurchaseDetail==e=" + e);
                }
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseCustomerListManu=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 商品标签列表
     */
    private static boolean parsePdtTagPvdList(String result) {
        LogUtil.i("=parsePdtTagPvdList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }
        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                String vcdata = job.optString("data");
                LogUtil.i("=parsePdtTagPvdList==data=");
                if (StringUtil.isStringEmpty(vcdata)) {
                    return flag;

                }
                // A mapping failure keeps the earlier PdtTagPvdBean and still returns true. An
                // empty data string returns false above.
                try {
                    PdtTagPvdBean bean = gson.fromJson(vcdata,
                            PdtTagPvdBean.class);
                    FDataHandle.getIns().setPdtTagPvdBean(bean);
                    if (bean == null) {
                        LogUtil.i("=parsePdtTagPvdList=bean==null===="
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("=parsePdtTagPvdList==e=" + e);
                }
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parsePdtTagPvdList=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

}
