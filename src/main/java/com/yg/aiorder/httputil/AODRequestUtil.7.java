package com.yg.aiorder.httputil;

import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds one JSON request per server operation. Each method fills a "data" object with its
 * parameters, usually adds a "biz" name, and hands the result to sendRequest. It also passes a
 * per-method request code, the same operation name, and session values from userInfo and
 * DataHandle.
 */
public class AODRequestUtil {
    /**
     * Shared by every instance of this class. When it is null, each request goes out with "" for
     * user id, token and agency id.
     */
    private static UserInfo userInfo;
    /**
     *  采购确认
     * @param ope_id
     * @param ope_change_time
     * @param createRel
     * @param callback
     */
    public  void reqOrderPurchaseConfirm(String ope_id,String ope_change_time,String createRel,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        // If any put throws, the catch keeps obj as built so far and sendRequest below still runs.
        // The request then goes out with only the fields added before the exception.
        try {
            JSONObject data=new JSONObject();
            // In org.json a null value removes the key, so a null argument is left out of "data"
            // rather than sent as null. This holds for every string parameter in this class.
            data.put("ope_id",ope_id);
            data.put("ope_change_time",ope_change_time);
            data.put("createRel",createRel);
            obj.put("data",data);
            // The biz value must equal the operation name passed to sendRequest below. Both are
            // written out literally, so a rename has to change both.
            obj.put("biz","com.atsc.api.v1.orderPurchase.confirm");
        }
        catch (Exception e)
        {

        }
        // The agency id is null-checked on its own, but id and token are not. With a userInfo
        // present, a null id or token is passed on as null. With no userInfo, all three are sent
        // as "".
        sendRequest(obj, 1132, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.orderPurchase.confirm",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 采购收货确认接口
     * @param ope_id
     * @param ope_change_time
     * @param amount
     * @param btc_num
     * @param btc_prod_date
     * @param btc_valid_date
     * @param regist_num
     * @param btc_sternum
     * @param callback
     */
    public  void reqOrderPurchaseReceive(String ope_id, String ope_change_time, String amount, String btc_num, String btc_prod_date,
                                         String btc_valid_date, String regist_num,String btc_sternum, ResponseCallback callback) {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("ope_id",ope_id);
            data.put("ope_change_time",ope_change_time);
            data.put("amount",amount);
            data.put("btc_num",btc_num);
            data.put("btc_prod_date",btc_prod_date);
            data.put("btc_valid_date",btc_valid_date);
            data.put("btc_sternum",regist_num);
            data.put("regist_num",btc_sternum);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.orderPurchase.receive");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1133, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.orderPurchase.receive",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 采购入库
     * @param ope_id
     * @param ope_change_time
     * @param callback
     */
    public  void reqPurchaseStoreIn(String ope_id,String ope_change_time,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("ope_id",ope_id);
            data.put("ope_change_time",ope_change_time);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.orderPurchase.storeIn");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1134, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.orderPurchase.storeIn",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 查看出库配货单入库列表
     * @param pnumber
     * @param search_id
     * @param search_pmd_id
     * @param btc_num
     * @param callback
     */
    public  void reqAllocationListStoreIn(int pnumber,String search_id,String search_pmd_id,String btc_num,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pageNumber",pnumber);
            data.put("search_id",search_id);
            data.put("search_pmd_id",search_pmd_id);
            // The batch filter goes out under "search_btc_num", not under the parameter's own
            // name.
            data.put("search_btc_num",btc_num);
            // Every list call in this class asks for 15 rows per page. pageNumber is passed
            // through unchanged, so caller-side paging must assume the same page size.
            data.put("pageLimit", 15);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.allocation.listStoreIn");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1135, true, callback,  null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.allocation.listStoreIn",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 退货单列表
     * @param pageNumber
     * @param search_id
     * @param search_pmd_id
     * @param btc_num
     * @param callback
     */
    public  void reqAllocationBackListStoreIn(int pageNumber,String search_id,String search_pmd_id,String btc_num,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pageNumber",pageNumber);
            data.put("search_id",search_id);
            // Only this list sends search_in, and always with 0.
            data.put("search_in",0);
            data.put("search_pmd_id",search_pmd_id);
            data.put("search_btc_num",btc_num);
            data.put("pageLimit", 15);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.returnBill.list");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1155, true, callback,  null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.returnBill.list",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 出库配货入库
     * @param alc_id
     * @param callback
     */
    public  void reqAllocationStoreIn(String alc_id,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("alc_id",alc_id);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.allocation.StoreIn");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1136, true, callback,  null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.allocation.StoreIn",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }
    /**
     * 销售出库接口
     * @param ose_id
     * @param btc_id
     * @param amount
     * @param callback
     */
    public  void reqOrderSaleStoreOut(String ose_id,String btc_id,String amount,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("ose_id",ose_id);
            data.put("btc_id",btc_id);
            data.put("amount",amount);
            obj.put("data",data);
            // This operation uses the v2 name, unlike most siblings. The string appears twice and
            // both copies must match.
            obj.put("biz","com.atsc.api.v2.orderSale.storeOut");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1137, true, callback,  null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v2.orderSale.storeOut",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }
    /**
     * 相比入库，查看出库配货单列表
     */
    public  void reqAllocationListStoreOut(int pnumber,String search_id,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pageNumber",pnumber);
            data.put("search_id",search_id);
            data.put("pageLimit", 15);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.allocation.listStoreOut");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1138, true, callback,  null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.allocation.listStoreOut",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 出库配货出库确认接口
     * @param alc_id
     * @param btc_id
     * @param amount
     * @param callback
     */
    public  void reqAllocationStoreOut(String alc_id,String btc_id,String amount,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("alc_id",alc_id);
            data.put("btc_id",btc_id);
            data.put("amount",amount);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.allocation.storeOut");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1139, true, callback,  null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.allocation.storeOut",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 销售签收
     * @param pnumber
     * @param search_param
     * @param callback
     */
    public  void  reqOrderSaleListNoReach(int pnumber,String search_param,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pageNumber",pnumber);
            data.put("search_param",search_param);
            data.put("pageLimit", 15);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v2.orderSale.listNotReach");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1140, true, callback,  null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v2.orderSale.listNotReach",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 出库配货签收
     * @param pnumber
     * @param search_param
     * @param callback
     */
    public  void  reqAllocationListNoReach(int pnumber,String search_param,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pageNumber",pnumber);
            data.put("search_param",search_param);
            data.put("pageLimit", 15);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.allocation.listNotReach");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1141, true, callback,  null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.allocation.listNotReach",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 回执签收
     * @param pnumber
     * @param search_param
     * @param callback
     */
    public  void  reqReceiptSaleListNoReach(int pnumber,String search_param,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pageNumber",pnumber);
            data.put("search_param",search_param);
            data.put("pageLimit", 15);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.receiptSale.listNotReach");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1142, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.receiptSale.listNotReach",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 消息列表
     * @param pnumber
     * @param search_param
     * @param tab
     * @param callback
     */
    public  void  reqNoticeList(int pnumber,String search_param,int tab,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pageNumber",pnumber);
            // tab is sent as a number next to the search text, with no range check here.
            data.put("tab",tab);
            data.put("search_param",search_param);
            data.put("pageLimit", 15);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.notice.list");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1143, true, callback,  null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.notice.list",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }
    /**
     * 退出登录
     * @param callback
     */
    public  void  reqlogout(ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            // Logout sends an empty data object; the user identity travels only in the session
            // values passed to sendRequest.
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.user.logout");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1144, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.user.logout",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 申请绑定回执
     * @param rcs_id
     * @param pse_id
     * @param pse_adjust
     * @param images
     * @param pse_remark
     * @param callback
     */
    public  void  reqApplyBindVoucher(String []rcs_id,String pse_id,String pse_adjust,String []images,String pse_remark,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        JSONObject data=new JSONObject();
        try {
            data.put("pse_id",pse_id);
            data.put("pse_adjust",pse_adjust);
            data.put("pse_remark",pse_remark);
            // A null array leaves the key out entirely, while an empty array is sent as [].
            if(rcs_id!=null)
            {
                JSONArray array=new JSONArray();
                for(int i=0;i<rcs_id.length;i++)
                {
                    // Each element is written to the log before it is added.
                    LogUtil.i("=rcs_id="+i+"=="+rcs_id[i]);
                    // put(i, …) writes at index i, so the JSON array keeps the same order as the
                    // input array.
                    array.put(i,rcs_id[i]);
                }
                data.put("rcs_id",array);
            }
            if(images!=null)
            {
                JSONArray array=new JSONArray();
                for(int i=0;i<images.length;i++)
                {
                    LogUtil.i("=img="+i+"=="+images[i]);
                    array.put(i,images[i]);
                }
                data.put("images",array);
            }
            // This payload sets no "biz" key; the operation name goes only as the sendRequest
            // argument. The archives, module and bind-apply requests below do the same.
            obj.put("data",data);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1145, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.receiptSale.applyBindPaymentSale",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 获取档案列表
     * @param callback
     */
    public  void  reqArchivesList(ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1146, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.archives.list",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 根据实体类型获得实体
     * @param pageNumber
     * @param search_param
     * @param archType
     * @param callback
     */
    public  void  reqArchivesArchList(int pageNumber,String search_param,String archType,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            // data is attached to obj before its fields are filled. This works because obj keeps a
            // reference to the same JSONObject, so the later puts on data still appear in the sent
            // payload.
            obj.put("data",data);
            data.put("pageNumber",pageNumber);
            data.put("pageLimit",15);
            data.put("search_param",search_param);
            data.put("archType",archType);
            // Putting the same data object again replaces the "data" entry with itself, so the
            // payload is unchanged.
            obj.put("data",data);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1147, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.archives.listArch",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 实体审核通过
     * @param id
     * @param archType
     * @param callback
     */
    public  void reqArchivesArchAdopt(String id,String archType,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            // As above, data goes into obj first and is filled afterwards through the shared
            // reference.
            obj.put("data",data);
            data.put("id",id);
            data.put("archType",archType);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1148, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.archives.adopt",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 获取模块信息数据
     * @param callback
     */
    public  void reqMainModule(ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1149, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.synchronous.data.module",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 获取绑定的支付详情列表
     * @param pse_id
     * @param pageNumber
     * @param callback
     */
    public  void reqListByBindApply(String pse_id,int pageNumber,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            // Same order: data is attached first, then the paging fields and pse_id are added
            // through the same reference.
            obj.put("data",data);
            data.put("pageNumber",pageNumber);
            data.put("pageLimit",15);
            data.put("pse_id",pse_id);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1150, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.receiptSale.listByBindApply",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 添加到绑定列表
     * @param pse_id
     * @param rcs_num
     * @param callback
     */
    public  void reqAddtoBindApply(String pse_id,String rcs_num,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            // data is attached before rcs_num and pse_id are put; the shared reference carries
            // them into obj.
            obj.put("data",data);
            data.put("rcs_num",rcs_num);
            data.put("pse_id",pse_id);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1151, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.paymentSale.addToBindApply",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 从绑定列表中移除
     * @param pse_id
     * @param rcs_id
     * @param callback
     */
    public  void reqDropBindApply(String pse_id,String rcs_id,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            // data is attached before rcs_id and pse_id are put; the shared reference carries them
            // into obj.
            obj.put("data",data);
            data.put("rcs_id",rcs_id);
            data.put("pse_id",pse_id);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1152, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.paymentSale.dropBindApply",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 获取主仓库列表
     * @param callback
     */
    public  void reqListMainStoreHouse(ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.storehouse.listMain");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1153, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.storehouse.listMain",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 根据扫描的编码获取产品型号
     * @param code
     * @param sth_id
     * @param callback
     */
    public  void reqScanRequestinfo(String code,String sth_id,ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("code",code);
            data.put("sth_id",sth_id);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v2.productModel.getByCode");
        }
        catch (Exception e)
        {

        }
        // This request code is 10981, outside the 1132–1155 run used by the other methods.
        sendRequest(obj, 10981, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v2.productModel.getByCode",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

    /**
     * 查询产品的注册证号
     * @param pdt_id
     * @param callback
     */
    public  void reqQueryRegistNum(String pdt_id, ResponseCallback callback)
    {
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pdt_id",pdt_id);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.product.queryRegistNum");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, 1154, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.product.queryRegistNum",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

}
