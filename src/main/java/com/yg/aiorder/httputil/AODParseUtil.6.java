package com.yg.aiorder.httputil;

import com.google.gson.Gson;
import com.yg.aiorder.entnty.AllocationDetailBean;
import com.yg.aiorder.entnty.BatchEntity;
import com.yg.aiorder.entnty.ExpressBean;
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.entnty.ListChanTermBean;
import com.yg.aiorder.entnty.MaterialDetailBean;
import com.yg.aiorder.entnty.MaterielListBean;
import com.yg.aiorder.entnty.OrderSaleDetailBean;
import com.yg.aiorder.entnty.OrderSaleListBean;
import com.yg.aiorder.entnty.ProductModelBean;
import com.yg.aiorder.entnty.QrCodePmdBean;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses JSON server responses into beans and stores them in DataHandle.
 */
public class AODParseUtil {


    /**
     * Used only by parseQrCodePmdDetail in this class.
     */
    private static Gson gson;



    /**
     * 产品规格列表
     */
    private static boolean parseProductModelList(String result) {
        // Returns true for code "1" once the parsed list is stored, and for code "1000" without
        // storing any list. Any other code, an empty result or any parse failure returns false.
        // Code and message are written to DataHandle before the code is checked, so callers can
        // read them whatever the outcome.
        boolean ret = false;
        LogUtil.i("=parseProductModelList=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            // optString yields "" for a missing "code", which matches neither branch, so the
            // method returns false.
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            // Only the exact string "1" counts as success here. A numeric 1 still matches, because
            // optString returns the text form of the number.
            if(code.equals("1")) {
                // The list parsers expect "data" to be an object that holds an "items" array.
                JSONObject dataObj = jsonObj.optJSONObject("data");
                // A missing "data" or "items" leaves a null here. The NullPointerException that
                // follows is caught below and the method returns false.
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                ProductModelBean entity;
                List<ProductModelBean> resultList = new ArrayList<ProductModelBean>();
                for(int i=0; i<jsonArrayLength; i++) {
                    // An element that is not a JSON object gives null and aborts the whole parse,
                    // so a partly filled list is never stored.
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new ProductModelBean();
                    String pmd_id = itemObj.optString("pmd_id");
                    entity.setPmd_id(pmd_id);
                    String pmd_name = itemObj.optString("pmd_name");
                    entity.setPmd_name(pmd_name);
                    String  pmd_remark = itemObj.optString("pmd_remark");
                    entity.setPmd_remark(pmd_remark);
                    String pmd_pdt_id = itemObj.optString("pmd_pdt_id");
                    entity.setPmd_pdt_id(pmd_pdt_id);
                    resultList.add(entity);
                }
                // The list is handed to DataHandle only after every element was read. An empty
                // "items" array stores an empty list.
                DataHandle.getIns().setProductModelBeanList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            // Only the exception message is logged; the stack trace is not kept.
            LogUtil.i("=parseProductModelList=e=" + e.getMessage());
        }

        return ret;
    }


    // 交付信息列表
    private static boolean parseExpressList(String result) {
        // Same contract as parseProductModelList, applied to ExpressBean items that carry only
        // ecp_id and ecp_name.
        boolean ret = false;
        LogUtil.i("=parseExpressList=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                // A missing "items" array makes length() throw; this is caught below and the
                // method returns false.
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                ExpressBean entity;
                List<ExpressBean> resultList = new ArrayList<ExpressBean>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new ExpressBean();
                    String ecp_id = itemObj.optString("ecp_id");
                    entity.setEcp_id(ecp_id);
                    String ecp_name = itemObj.optString("ecp_name");
                    entity.setEcp_name(ecp_name);
                    resultList.add(entity);
                }
                // The new list is passed on only after the loop has finished.
                DataHandle.getIns().setExpressBeanList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseExpressList=e=" + e.getMessage());
        }

        return ret;
    }

    /**
     * Same contract as parseProductModelList for MaterielListBean items. It also stores the total
     * page count taken from "pageCount".
     */
    private static boolean parseMaterielList(String result) {
        boolean ret = false;
        LogUtil.i("=parseMaterielList=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                // optInt reads a missing or non-numeric "pageCount" as 0.
                int pagecount = dataObj.optInt("pageCount");
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                MaterielListBean entity;
                List<MaterielListBean> resultList = new ArrayList<MaterielListBean>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new MaterielListBean();
                    String mtr_id = itemObj.optString("mtr_id");
                    entity.setMtr_id(mtr_id);
                    String mtr_change_time = itemObj.optString("mtr_change_time");
                    entity.setMtr_change_time(mtr_change_time);
                    String mtr_content = itemObj.optString("mtr_content");
                    entity.setMtr_content(mtr_content);
                    String mtr_is_selftake = itemObj.optString("mtr_is_selftake");
                    entity.setMtr_is_selftake(mtr_is_selftake);
                    String clm_name = itemObj.optString("clm_name");
                    entity.setClm_name(clm_name);
                    String  address = itemObj.optString("address");
                    entity.setAddress(address);
                    String  editable = itemObj.optString("editable");
                    entity.setEditable(editable);
                    String  stamp = itemObj.optString("stamp");
                    entity.setStamp(stamp);
                    String cpn_name = itemObj.optString("cpn_name");
                    entity.setCpn_name(cpn_name);
                    resultList.add(entity);
                }
                // Here the page count is stored only after every item parsed, so count and list
                // are replaced together or not at all.
                DataHandle.getIns().setMaterielListTotalPage(pagecount);
                DataHandle.getIns().setMaterielListBeanList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseMaterielList=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * Detail variant of the same contract: code "1" stores a single MaterialDetailBean built from
     * the "data" object. Every setter receives "" rather than null for a key the server leaves
     * out.
     */
    private static boolean parseMaterielDetail(String result) {
        boolean ret = false;
        LogUtil.i("=parseMaterielDetail=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                MaterialDetailBean entity = new MaterialDetailBean();
                // optString also turns numbers into text, so ids and times keep the server's value
                // in string form.
                String mtr_change_time = dataObj.optString("mtr_change_time");
                entity.setMtr_change_time(mtr_change_time);
                String mtr_content = dataObj.optString("mtr_content");
                entity.setMtr_content(mtr_content);
                String mtr_is_selftake = dataObj.optString("mtr_is_selftake");
                entity.setMtr_is_selftake(mtr_is_selftake);
                String clm_id = dataObj.optString("clm_id");
                entity.setClm_id(clm_id);
                String clm_name = dataObj.optString("clm_name");
                entity.setClm_name(clm_name);
                String ads_id = dataObj.optString("ads_id");
                entity.setAds_id(ads_id);
                String  address = dataObj.optString("address");
                entity.setAddress(address);
                String  editable = dataObj.optString("editable");
                entity.setEditable(editable);
                String  reachable = dataObj.optString("reachable");
                entity.setReachable(reachable);
                String eps_id = dataObj.optString("eps_id");
                entity.setEps_id(eps_id);
                String eps_num = dataObj.optString("eps_num");
                entity.setEps_num(eps_num);
                String ecp_name = dataObj.optString("ecp_name");
                entity.setEcp_name(ecp_name);
                String create_stamp = dataObj.optString("create_stamp");
                entity.setCreate_stamp(create_stamp);
                String modify_stamp = dataObj.optString("modify_stamp");
                entity.setModify_stamp(modify_stamp);
                String url = dataObj.optString("url");
                entity.setUrl(url);
                String  cpn_name = dataObj.optString("cpn_name");
                entity.setCpn_name(cpn_name);
                // The bean is stored only after every field was copied. An exception before this
                // point leaves the earlier detail bean in place.
                DataHandle.getIns().setMaterialDetailBean(entity);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseMaterielDetail=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * Detail variant of the same contract: code "1" stores a single AllocationDetailBean built
     * from "data". Missing keys reach the setters as "".
     */
    private static boolean parseAllocationDetail(String result) {
        boolean ret = false;
        LogUtil.i("=parseAllocationDetail=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                AllocationDetailBean entity = new AllocationDetailBean();
                String alc_change_time = dataObj.optString("alc_change_time");
                entity.setAlc_change_time(alc_change_time);
                // A numeric alc_amount such as 12 in the response is stored as the string "12".
                String alc_amount = dataObj.optString("alc_amount");
                entity.setAlc_amount(alc_amount);
                String alc_is_selftake = dataObj.optString("alc_is_selftake");
                entity.setAlc_is_selftake(alc_is_selftake);
                String alc_remark = dataObj.optString("alc_remark");
                entity.setAlc_remark(alc_remark);
                String  ptg_id = dataObj.optString("ptg_id");
                entity.setPtg_id(ptg_id);
                String ptg_name = dataObj.optString("ptg_name");
                entity.setPtg_name(ptg_name);
                String  pdt_id = dataObj.optString("pdt_id");
                entity.setPdt_id(pdt_id);
                String pdt_name = dataObj.optString("pdt_name");
                entity.setPdt_name(pdt_name);
                String pmd_id = dataObj.optString("pmd_id");
                entity.setPmd_id(pmd_id);
                String pmd_name = dataObj.optString("pmd_name");
                entity.setPmd_name(pmd_name);
                String  pmd_remark = dataObj.optString("pmd_remark");
                entity.setPmd_remark(pmd_remark);
                String sth_id = dataObj.optString("sth_id");
                entity.setSth_id(sth_id);
                String sth_name = dataObj.optString("sth_name");
                entity.setSth_name(sth_name);
                // The outgoing store id and name are stored separately from sth_id and sth_name
                // above.
                String sth_id_out = dataObj.optString("sth_id_out");
                entity.setSth_id_out(sth_id_out);
                String sth_name_out = dataObj.optString("sth_name_out");
                entity.setSth_name_out(sth_name_out);
                String cst_id = dataObj.optString("cst_id");
                entity.setCst_id(cst_id);
                String cst_name = dataObj.optString("cst_name");
                entity.setCst_name(cst_name);
                String ase_id = dataObj.optString("ase_id");
                entity.setAse_id(ase_id);
                String ase_name = dataObj.optString("ase_name");
                entity.setAse_name(ase_name);
                String ast_name = dataObj.optString("ast_name");
                entity.setAst_name(ast_name);
                String clm_id = dataObj.optString("clm_id");
                entity.setClm_id(clm_id);
                String clm_name = dataObj.optString("clm_name");
                entity.setClm_name(clm_name);
                String ads_id = dataObj.optString("ads_id");
                entity.setAds_id(ads_id);
                String  address = dataObj.optString("address");
                entity.setAddress(address);
                String ecp_id = dataObj.optString("ecp_id");
                entity.setEcp_id(ecp_id);
                String ecp_name = dataObj.optString("ecp_name");
                entity.setEcp_name(ecp_name);
                String  editable = dataObj.optString("editable");
                entity.setEditable(editable);
                String  reachable = dataObj.optString("reachable");
                entity.setReachable(reachable);
                String eps_id = dataObj.optString("eps_id");
                entity.setEps_id(eps_id);
                String eps_num = dataObj.optString("eps_num");
                entity.setEps_num(eps_num);
                // eps_ecp_name is kept apart from ecp_name; both are copied unchanged from "data".
                String eps_ecp_name = dataObj.optString("eps_ecp_name");
                entity.setEps_ecp_name(eps_ecp_name);
                String create_stamp = dataObj.optString("create_stamp");
                entity.setCreate_stamp(create_stamp);
                String modify_stamp = dataObj.optString("modify_stamp");
                entity.setModify_stamp(modify_stamp);
                String url = dataObj.optString("url");
                entity.setUrl(url);
                String  ast_id = dataObj.optString("ast_id");
                entity.setAst_id(ast_id);
                // The bean is stored only after every field was copied, so a failure partway keeps
                // the previous detail bean.
                DataHandle.getIns().setAllocationDetailBean(entity);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseAllocationDetail=e=" + e.getMessage());
        }

        return ret;
    }




    // 根据型号获取仓库信息列表
    private static boolean parseStoreHourse_ListByModel(String result) {
        // Same contract as parseProductModelList for KuweiEntity items, plus the page count stored
        // as text.
        boolean ret = false;
        LogUtil.i("=parseStoreHourse_ListByModel=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                // pageCount is read as a string here and stored through setContactsTotalpage; a
                // missing key gives "".
                String totalpage = dataObj.optString("pageCount");
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                KuweiEntity entity;
                List<KuweiEntity> resultList = new ArrayList<KuweiEntity>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new KuweiEntity();
                    String sth_id = itemObj.optString("sth_id");
                    entity.setSth_id(sth_id);
                    String sth_name = itemObj.optString("sth_name");
                    entity.setSth_name(sth_name);
                    // The item's "amount" value is stored as the bean's pmd_count.
                    String amount = itemObj.optString("amount");
                    entity.setPmd_count(amount);
                    resultList.add(entity);
                }
                LogUtil.i("======parsekuweiList=size====="+resultList.size());
                DataHandle.getIns().setContactsTotalpage(totalpage);
                DataHandle.getIns().setKuweilist(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseStoreHourse_ListByModel=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * 批号和台数信息列表
     */
    private static boolean parseBatchNumsList(String result) {
        // Same contract as parseProductModelList for BatchEntity items. No page count is read for
        // this list.
        boolean ret = false;
        LogUtil.i("=parseBatchNumsList=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                BatchEntity entity;
                List<BatchEntity> resultList = new ArrayList<BatchEntity>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new BatchEntity();
                    // The batch key in the response is "btc_num", and it is stored through
                    // setBtc_id.
                    String btc_id = itemObj.optString("btc_num");
                    entity.setBtc_id(btc_id);
                    // The item's "amount" is stored through setRbs_amount.
                    String rbs_amount = itemObj.optString("amount");
                    entity.setRbs_amount(rbs_amount);
                    resultList.add(entity);
                }
                // The list is stored only after all items were read.
                DataHandle.getIns().setBatchEntityList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseBatchNumsList=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * 解码二维码后的产品详情
     */
    private static boolean parseQrCodePmdDetail(String result) {
        // For code "1" this returns true whenever "data" is non-empty, whether or not the Gson
        // conversion succeeded. Code "1000" returns true without touching the stored bean, and
        // every other code returns false.
        boolean ret = false;
        LogUtil.i("=parseQrCodePmdDetail=");
        if (StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";

        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                // optString is used instead of optJSONObject so the whole "data" value reaches
                // Gson as JSON text. A missing "data" key yields "" and ends in the early return
                // below.
                String dataStr = jsonObj.optString("data");
                LogUtil.i("=parseQrCodePmdDetail==data=");
                if(!StringUtil.isStringEmpty(dataStr)) {
                    try {
                        // Any exception from the Gson conversion is caught here rather than by the
                        // outer handler. A "data" string that cannot be converted is only logged,
                        // and the method still goes on to return true.
                        QrCodePmdBean bean = gson.fromJson(dataStr, QrCodePmdBean.class);
                        // The result is stored before the null check, so a null conversion result
                        // replaces whatever QrCodePmdBean DataHandle held before.
                        DataHandle.getIns().setQrCodePmdBean(bean);
                        LogUtil.i("==QrCodePmdBean==" + bean);
                        if (bean == null) {
                            LogUtil.i("=parsePdtTagPvdList=bean==null====");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.i("=parsePdtTagPvdList==e="+e);
                    }
                } else {
                    // Code "1" with an empty "data" returns false, even though code and message
                    // were already stored above.
                    return ret;
                }
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseQrCodePmdDetail=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * 订货单列表
     */
    private static boolean parseOrderSaleList(String result) {
        // Same contract as parseProductModelList for OrderSaleListBean items, plus the page count
        // from "pageCount".
        boolean ret = false;
        LogUtil.i("=parseOrderSaleList=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                // optInt reads a missing "pageCount" as 0, and that 0 is stored.
                int pagecount = dataObj.optInt("pageCount");
                // The page count is stored before the items are walked. If an item then fails to
                // parse, the new count is kept while the list is not replaced.
                DataHandle.getIns().setOrderSaleListTotalPage(pagecount);
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                OrderSaleListBean entity;
                List<OrderSaleListBean> resultList = new ArrayList<OrderSaleListBean>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new OrderSaleListBean();
                    String ose_id = itemObj.optString("ose_id");
                    entity.setOse_id(ose_id);
                    String ose_change_time = itemObj.optString("ose_change_time");
                    entity.setOse_change_time(ose_change_time);
                    String pdt_name = itemObj.optString("pdt_name");
                    entity.setPdt_name(pdt_name);
                    String pmd_name = itemObj.optString("pmd_name");
                    entity.setPmd_name(pmd_name);
                    String pmd_remark = itemObj.optString("pmd_remark");
                    entity.setPmd_remark(pmd_remark);
                    String  ose_amount = itemObj.optString("ose_amount");
                    entity.setOse_amount(ose_amount);
                    String cst_name = itemObj.optString("cst_name");
                    entity.setCst_name(cst_name);
                    String clm_name = itemObj.optString("clm_name");
                    entity.setClm_name(clm_name);
                    String  usr_name = itemObj.optString("usr_name");
                    entity.setUsr_name(usr_name);
                    String  ose_is_selftake = itemObj.optString("ose_is_selftake");
                    entity.setOse_is_selftake(ose_is_selftake);
                    String  stamp = itemObj.optString("stamp");
                    entity.setStamp(stamp);
                    String editable = itemObj.optString("editable");
                    entity.setEditable(editable);
                    // The "status" value is stored through setStatus.
                    String  ost_id = itemObj.optString("status");
                    entity.setStatus(ost_id);
                    resultList.add(entity);
                }
                DataHandle.getIns().setOrderSaleListBeanList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseOrderSaleList=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * 订货单详情
     */
    private static boolean parseOrderSaleDetail(String result) {
        // Detail variant of the same contract: code "1" stores a single OrderSaleDetailBean built
        // from "data". Missing keys reach the setters as "".
        boolean ret = false;
        LogUtil.i("=parseOrderSaleDetail=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                OrderSaleDetailBean entity = new OrderSaleDetailBean();
                String ose_change_time = dataObj.optString("ose_change_time");
                entity.setOse_change_time(ose_change_time);
                String ose_type = dataObj.optString("ose_type");
                entity.setOse_type(ose_type);
                // The strike price stays text: a value of 99.5 in the response reaches the bean as
                // "99.5".
                String ose_strike_price = dataObj.optString("ose_strike_price");
                entity.setOse_strike_price(ose_strike_price);
                // ose_amount is copied as text as well, so any arithmetic has to convert it first.
                String ose_amount = dataObj.optString("ose_amount");
                entity.setOse_amount(ose_amount);
                String ose_is_selftake = dataObj.optString("ose_is_selftake");
                entity.setOse_is_selftake(ose_is_selftake);
                String ose_code = dataObj.optString("ose_code");
                entity.setOse_code(ose_code);
                String ose_remark = dataObj.optString("ose_remark");
                entity.setOse_remark(ose_remark);
                String ptg_id = dataObj.optString("ptg_id");
                entity.setPtg_id(ptg_id);
                String  ptg_name = dataObj.optString("ptg_name");
                entity.setPtg_name(ptg_name);
                String pdt_id = dataObj.optString("pdt_id");
                entity.setPdt_id(pdt_id);
                String pdt_name = dataObj.optString("pdt_name");
                entity.setPdt_name(pdt_name);
                String pmd_id = dataObj.optString("pmd_id");
                entity.setPmd_id(pmd_id);
                String  pmd_name = dataObj.optString("pmd_name");
                entity.setPmd_name(pmd_name);
                String  pmd_remark = dataObj.optString("pmd_remark");
                entity.setPmd_remark(pmd_remark);
                String  ast_id = dataObj.optString("ast_id");
                entity.setAst_id(ast_id);
                String  ast_name = dataObj.optString("ast_name");
                entity.setAst_name(ast_name);
                String ase_id = dataObj.optString("ase_id");
                entity.setAse_id(ase_id);
                String  ase_name = dataObj.optString("ase_name");
                entity.setAse_name(ase_name);
                String  cst_id = dataObj.optString("cst_id");
                entity.setCst_id(cst_id);
                String  cst_name = dataObj.optString("cst_name");
                entity.setCst_name(cst_name);
                // The "usr_id" and "usr_name" values are stored as the bean's bsnman id and name.
                String usr_id = dataObj.optString("usr_id");
                entity.setBsnman_id(usr_id);
                String usr_name = dataObj.optString("usr_name");
                entity.setBsnman_name(usr_name);
                String  clm_id = dataObj.optString("clm_id");
                entity.setClm_id(clm_id);
                String  clm_name = dataObj.optString("clm_name");
                entity.setClm_name(clm_name);
                String  ads_id = dataObj.optString("ads_id");
                entity.setAds_id(ads_id);
                String  address = dataObj.optString("address");
                entity.setAddress(address);
                String  sth_id = dataObj.optString("sth_id");
                entity.setSth_id(sth_id);
                String  sth_name = dataObj.optString("sth_name");
                entity.setSth_name(sth_name);
                String ecp_id = dataObj.optString("ecp_id");
                entity.setEcp_id(ecp_id);
                String ecp_name = dataObj.optString("ecp_name");
                entity.setEcp_name(ecp_name);
                String  eps_id = dataObj.optString("eps_id");
                entity.setEps_id(eps_id);
                String  eps_num = dataObj.optString("eps_num");
                entity.setEps_num(eps_num);
                String eps_ecp_name = dataObj.optString("eps_ecp_name");
                entity.setEps_ecp_name(eps_ecp_name);
                String  url = dataObj.optString("url");
                entity.setUrl(url);
                String  create_stamp = dataObj.optString("create_stamp");
                entity.setCreate_stamp(create_stamp);
                String  modify_stamp = dataObj.optString("modify_stamp");
                entity.setModify_stamp(modify_stamp);
                String reachable = dataObj.optString("reachable");
                entity.setReachable(reachable);
                String editable = dataObj.optString("editable");
                entity.setEditable(editable);
                // The bean is stored only after every field was copied, so a failure partway keeps
                // the previous detail bean.
                DataHandle.getIns().setOrderSaleDetailBean(entity);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseOrderSaleDetail=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * 渠道商列表
     */
    private static boolean parseListChanTerm(String result) {
        // Same contract as parseProductModelList for ListChanTermBean items, plus the page count
        // from "pageCount".
        boolean ret = false;
        LogUtil.i("=parseListChanTerm=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                int pagecount = dataObj.optInt("pageCount");
                // The page count is stored before the items are walked. A failing item therefore
                // leaves the new count paired with whatever list was stored before.
                DataHandle.getIns().setListChanTermTotalPage(pagecount);
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                ListChanTermBean entity;
                List<ListChanTermBean> resultList = new ArrayList<ListChanTermBean>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new ListChanTermBean();
                    String cst_id = itemObj.optString("cst_id");
                    entity.setCst_id(cst_id);
                    String cst_name = itemObj.optString("cst_name");
                    entity.setCst_name(cst_name);
                    String cst_address = itemObj.optString("cst_address");
                    entity.setCst_address(cst_address);
                    String  ast_id = itemObj.optString("ast_id");
                    entity.setAst_id(ast_id);
                    String  ast_name = itemObj.optString("ast_name");
                    entity.setAst_name(ast_name);
                    // The "adopt" value is copied as the server sends it, in string form.
                    String  adopt = itemObj.optString("adopt");
                    entity.setAdopt(adopt);
                    resultList.add(entity);
                }
                // The list is stored only after all items were read. The page count written above
                // has already changed by this point.
                DataHandle.getIns().setListChanTermBeanList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseListChanTerm=e=" + e.getMessage());
        }

        return ret;
    }

}
