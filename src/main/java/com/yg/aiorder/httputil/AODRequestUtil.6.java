package com.yg.aiorder.httputil;
import com.yg.aiorder.entnty.KeyValueBean;
import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds each call as {"data": {...}, "biz": "<service>"} and hands it to sendRequest with a
 * request code, the same service name, and the session's user id, token, agency id, role id and
 * item id. Exceptions while building are caught, so each method still goes on to call sendRequest.
 */
public class AODRequestUtil {

    /**
     * Every request reads this for its session fields. While it is null, the user id, token and
     * agency id are sent as empty strings.
     */
    private static UserInfo userInfo;

    /**
     * 销售单关联判断接口
     *
     * @param callback
     */
    public void reqApplySaleJudge(List<String> ose_id, ResponseCallback callback) {
        // If building throws, for example on a null ose_id list, the catch swallows it. The
        // request is then sent with postParams still empty, holding neither "data" nor "biz". The
        // service name still reaches sendRequest as its own argument.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();

            // The list is copied in order, and indices 0 to n-1 are written in sequence, so the
            // JSON array has no gaps. An empty list sends "ose_id": [].
            String[] ose_ids = new String[ose_id.size()];

            for (int i = 0; i < ose_id.size(); i++) {
                ose_ids[i] = ose_id.get(i);
            }
            JSONArray ose_idS = new JSONArray();
            for (int i = 0; i < ose_ids.length; i++) {
                ose_idS.put(i, ose_ids[i]);
            }

            jsData.put("ose_id", ose_idS);

            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v2.orderSale.mergejudge");
        } catch (Exception e) {

        }
        // Only the agency id is also checked for null inside userInfo. The id and token are passed
        // exactly as userInfo returns them. Every method below uses the same argument pattern.
        sendRequest(postParams, 1110, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.mergejudge", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 申请销售单接口
     *
     * @param callback
     */
    public void reqTicketApplySaleApply(String osa_title, String osa_from, String osa_adjust, String osa_is_selftake
            , String clm_id, String ads_id, String osa_remark, List<KeyValueBean> ose_item, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            // With org.json, putting a null value removes the key. A null argument is therefore
            // left out of "data" rather than sent as JSON null. This holds for every string
            // parameter in this class.
            jsData.put("osa_title", osa_title);
            jsData.put("osa_from", osa_from);
            jsData.put("osa_adjust", osa_adjust);
            jsData.put("osa_is_selftake", osa_is_selftake);
            jsData.put("clm_id", clm_id);
            jsData.put("ads_id", ads_id);
            jsData.put("osa_remark", osa_remark);
            JSONArray jsonArray = new JSONArray();
            // Each KeyValueBean becomes one item, with its key as "ose_id" and its value as
            // "ose_quote", in list order. A null ose_item throws here. The exception is only
            // logged, and the request goes out without "data" or "biz".
            for (int i = 0; i < ose_item.size(); i++) {
                JSONObject mObj = new JSONObject();
                mObj.put("ose_id", ose_item.get(i).getKey());
                mObj.put("ose_quote", ose_item.get(i).getValue());
                jsonArray.put(mObj);
            }
            jsData.put("items", jsonArray);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v2.orderSale.apply");
        } catch (Exception e) {
            LogUtil.i("=reqPurchaseConfirm==e=" + e);
        }
        sendRequest(postParams, 1111, true, callback, userInfo != null ? userInfo.getId() : ""
                , userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.apply"
                , userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id()
                , DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 关联销售单接口
     *
     * @param callback
     */
    public void reqOrderSaleRelate(String rcs_id, String rcs_num, List<String> ose_id, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("rcs_id", rcs_id);
            jsData.put("rcs_num", rcs_num);

            // This is the same copy as in reqApplySaleJudge: order is kept, there are no gaps, and
            // an empty list sends []. A null list leaves postParams empty.
            String[] ose_ids = new String[ose_id.size()];

            for (int i = 0; i < ose_id.size(); i++) {
                ose_ids[i] = ose_id.get(i);
            }
            JSONArray ose_idS = new JSONArray();
            for (int i = 0; i < ose_ids.length; i++) {
                ose_idS.put(i, ose_ids[i]);
            }

            jsData.put("ose_id", ose_idS);

            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v2.orderSale.relate");
        } catch (Exception e) {

        }
        sendRequest(postParams, 1112, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.relate", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 订单销售账款确认
     *
     * @param callback
     */
    public void reqOrderSaleCash(String osa_from, String osa_adjust, String osa_remark, List<String> ose_id, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("osa_from", osa_from);
            jsData.put("osa_adjust", osa_adjust);
            jsData.put("osa_remark", osa_remark);

            // The ids keep their list order, and an empty list sends "ose_id": []. A null list
            // leaves postParams empty, but the request is still sent.
            String[] ose_ids = new String[ose_id.size()];

            for (int i = 0; i < ose_id.size(); i++) {
                ose_ids[i] = ose_id.get(i);
            }
            JSONArray ose_idS = new JSONArray();
            for (int i = 0; i < ose_ids.length; i++) {
                ose_idS.put(i, ose_ids[i]);
            }

            jsData.put("ose_id", ose_idS);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v2.orderSale.cash");
        } catch (Exception e) {

        }
        sendRequest(postParams, 1113, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.cash", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取销售收款列表
     *
     * @param callback
     */
    public void reqPayMentSaleList(int page, String search_param, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", page);
            jsData.put("search_param", search_param);
            // A page holds 10 rows here, while the other list calls ask for 15.
            jsData.put("pageLimit", 10);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.paymentSale.list");
        } catch (Exception e) {

        }
        sendRequest(postParams, 1114, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.paymentSale.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取我申请过的的收款列表
     *
     * @param callback
     */
    public void reqMinePayMentSaleList(int page, String search_param, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", page);
            jsData.put("search_param", search_param);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
        } catch (Exception e) {

        }
        sendRequest(postParams, 11141, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.paymentSale.listBindApply", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 销售收款关联列表接口
     *
     * @param callback
     */
    public void reqReceiptListByPmtList(int pnumber, String pse_id, String tab, String search_param, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            // Here pageNumber is sent as a JSON string, so 3 becomes "3". The other list calls
            // send it as a number.
            jsData.put("pageNumber", "" + pnumber);
            jsData.put("pse_id", pse_id);
            jsData.put("tab", tab);
            jsData.put("search_param", search_param);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.receiptSale.listByPaymentSale");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1115, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.receiptSale.listByPaymentSale", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 销售收款关联接口
     *
     * @param callback
     */
    public void reqPayMentRelate(List<String> relate, String pse_id, String pse_adjust_sum, String pse_remark, String pse_change_time, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pse_id", pse_id);
            jsData.put("pse_adjust_sum", pse_adjust_sum);
            jsData.put("pse_remark", pse_remark);
            jsData.put("pse_change_time", pse_change_time);
            // The relate ids keep their list order in the "relate" array. A null list throws
            // before "data" is attached, so nothing of the body is sent.
            String[] rece_relate = new String[relate.size()];

            for (int i = 0; i < relate.size(); i++) {
                rece_relate[i] = relate.get(i);
            }
            JSONArray relates = new JSONArray();
            for (int i = 0; i < rece_relate.length; i++) {
                relates.put(i, rece_relate[i]);
            }
            jsData.put("relate", relates);

            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.paymentSale.relate");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1116, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.paymentSale.relate", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取销售收据详情
     *
     * @param callback
     */
    public void reqReceiptSaleDetail(String rcs_id, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("rcs_id", rcs_id);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.receiptSale.details");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1117, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.receiptSale.details", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取批次列表
     *
     * @param callback
     */
    public void reqlistByStorehouse_batch(int pnumber, String tab, String sth_id, String search_num, String search_pdtname, String search_model, String search_pmd_id, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", pnumber);
            jsData.put("sth_id", sth_id);
            jsData.put("tab", tab);
            jsData.put("search_num", search_num);
            // The product-name filter is sent under the key "search_product", not under the
            // parameter's name.
            jsData.put("search_product", search_pdtname);
            jsData.put("search_model", search_model);
            jsData.put("search_pmd_id", search_pmd_id);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.batch.listByStorehouse");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1119, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.batch.listByStorehouse", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 批次申请盘点
     *
     * @param callback
     */
    public void reqBatchCheck(String sth_id, String btc_id, String rbs_check_amount, String type, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("sth_id", sth_id);
            jsData.put("btc_id", btc_id);
            jsData.put("type", type);
            jsData.put("rbs_check_amount", rbs_check_amount);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.batch.check");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1120, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.batch.check", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取批次详情
     *
     * @param callback
     */
    public void reqBatchDetail(String btc_id, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("btc_id", btc_id);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.batch.details");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1121, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.batch.details", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 按照商品分组查询批次接口
     *
     * @param callback
     */
    public void reqGroupBatchBuPdt(int pnumber, String sth_id, String search_param, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", pnumber);
            jsData.put("sth_id", sth_id);
            // The search text is sent under "search_name".
            jsData.put("search_name", search_param);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.batch.groupByProduct");
        } catch (Exception e) {

        }
        sendRequest(postParams, 1122, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.batch.groupByProduct", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 按照型号分组查询批次接口
     *
     * @param callback
     */
    public void reqGroupBatchBuModel(int pnumber, String sth_id, String pdt_id, String search_param, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", pnumber);
            jsData.put("sth_id", sth_id);
            jsData.put("pdt_id", pdt_id);
            // As in reqGroupBatchBuPdt, the search text is sent under "search_name".
            jsData.put("search_name", search_param);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.batch.groupByModel");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1123, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.batch.groupByModel", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取联系人类型列表
     *
     * @param callback
     */
    public void reqLinkManTypeList(ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            // A call without parameters still sends an empty "data" object.
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.linkmanType.list");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1124, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.linkmanType.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 采购单详情
     *
     * @param callback
     */
    public void reqOrderPurchaseDetail(String ope_id, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("ope_id", ope_id);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.orderPurchase.details");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1125, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.orderPurchase.details", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 厂商客户列表
     *
     * @param pnumber
     * @param callback
     */
    public void reqCustomerListManu(int pnumber, String search_param, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", pnumber);
            jsData.put("search_param", search_param);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.customer.listManu");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1126, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.customer.listManu", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取产品品牌列表接口
     *
     * @param callback
     */
    public void reqpdtTagPvdList(ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.product.productTagPvd.list");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1127, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.product.productTagPvd.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 删除单条采购单接口
     *
     * @param ope_id
     * @param ope_change_time
     * @param callback
     */
    public void reqOrderPurchaseDrop(String ope_id, String ope_change_time, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("ope_id", ope_id);
            jsData.put("ope_change_time", ope_change_time);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.orderPurchase.drop");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1128, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.orderPurchase.drop", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 单据关联业务接口
     *
     * @param callback
     */
    public void reqOslistRelateBsman(int pnumber, String search_id, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", pnumber);
            jsData.put("search_id", search_id);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v2.orderSale.listRelateBsnman");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1129, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.listRelateBsnman", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 单据关联业务接口
     *
     * @param callback
     */
    public void reqOslistRelatedBsman(int pnumber, String search_id, String search_name, ResponseCallback callback) {
        // This differs from reqOslistRelateBsman only by the extra search_name filter and the
        // listRelatedBsnman service.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", pnumber);
            jsData.put("search_id", search_id);
            jsData.put("search_name", search_name);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v2.orderSale.listRelatedBsnman");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1130, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.listRelatedBsnman", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 关联销售单到业务接口
     *
     * @param callback
     */
    public void reqRelateObject(String ose_id, String olr_clm_id, String olr_amount, ResponseCallback callback) {
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("ose_id", ose_id);
            jsData.put("olr_clm_id", olr_clm_id);
            jsData.put("olr_amount", olr_amount);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v2.orderSale.relateBsnman");
        } catch (Exception e) {
        }
        sendRequest(postParams, 1131, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.relateBsnman", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

}
