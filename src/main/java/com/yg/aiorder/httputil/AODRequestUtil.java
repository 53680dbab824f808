package com.yg.aiorder.httputil;

import android.graphics.Bitmap;
import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Builds request bodies of the form {"data": {...}, "biz": name} and hands them to AODHttpUtil.
 * Each request method writes its biz name twice, once in the body and once as the biz argument, so
 * both copies must change together. The int passed as type is a per-request code that is handed on
 * unchanged.
 */
public class AODRequestUtil {

    private static AODRequestUtil ins;
    /**
     * Shared by all instance methods. Only getIns() assigns it, so it stays null until getIns()
     * has run once.
     */
    private static UserInfo userInfo = null;

    public static AODRequestUtil getIns() {
        if (ins == null)
            ins = new AODRequestUtil();

        // The user is re-read on every call, not only when the instance is first made. Each
        // request method therefore sends the identity DataHandle held when getIns() was last
        // called, and a kept AODRequestUtil reference goes on using that older user.
        userInfo = DataHandle.getIns().getUserInfo();

        // 内存中没有用户信息时从本地存储恢复
        if(userInfo==null) {
            LogUtil.i("==userInfo==null==");
            // This UserInfo is rebuilt from preferences on every call while DataHandle has none,
            // and it is never handed back to DataHandle. Keys missing from preferences come back
            // as "", so the id, token and agency id sent are empty strings rather than null.
            userInfo = new UserInfo();
            userInfo.setId(MySharedPreferences.getIns().getString("usr_id", ""));
            userInfo.setName(MySharedPreferences.getIns().getString("usr_name", ""));
            userInfo.setModeId(MySharedPreferences.getIns().getString("modeId", ""));
            userInfo.setToken(MySharedPreferences.getIns().getString("usr_token", ""));
            userInfo.setAgencuId(MySharedPreferences.getIns().getString("usr_agency_id", ""));
        }else
            LogUtil.i("==userInfo=getId="+userInfo.getId()+"==getAgencuId=="+userInfo.getAgencuId()
                    +"==getModeId=="+userInfo.getModeId()+"==getName=="+userInfo.getName());

        return ins;
    }

    /**
     * One list is shared by the three send methods. Each call replaces it with a new list before
     * passing it on, so a later call does not change the list an earlier call already gave to
     * AODHttpUtil.
     */
    private static List<NameValuePair> param;

    /**
     * 发送请求
     */
    public static void sendRequest(JSONObject s, int type, boolean isCancelable, ResponseCallback callback, String uid, String token, String biz, String aid, String rid, String iid) {
        // The whole JSON body, biz and data alike, travels as one form field named params that
        // holds its string form. biz, uid, token, aid, rid and iid also go to AODHttpUtil as
        // separate arguments. Every request uses the same URL and differs only by biz and type.
        LogUtil.i("=biz="+biz);

        param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("params", s.toString()));
        AODHttpUtil.request("https://service.example/api", type, param, callback, isCancelable, uid, token, biz, aid, rid, iid);
    }

    public static void sendImgRequest(JSONObject s, int type, boolean isCancelable, ResponseCallback callback,
                                      String uid, String token, Bitmap bitmap, String sort, String biz,
                                      String aid, String rid, String iid) {
        // The body layout is the same as in sendRequest. The bitmap and sort travel as extra
        // arguments to the bitmap overload of AODHttpUtil.request.
        LogUtil.i("=bitmap==json="+s);

        param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("params", s.toString()));
        AODHttpUtil.request("https://service.example/api", type, param, callback, bitmap, isCancelable,
                sort, uid, token, biz, aid, rid, iid);
    }

    public static void sendFileRequest(JSONObject s, int type, boolean isCancelable, ResponseCallback callback,
                                      String uid, String token, String file, String sort, String biz,
                                      String aid, String rid, String iid) {
        // The body layout is the same as in sendRequest. The file is a path string passed to
        // requestFile along with sort.
        LogUtil.i("=file==json="+s);

        param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("params", s.toString()));
        AODHttpUtil.requestFile("https://service.example/api", type, param, callback, file, isCancelable,
                sort, uid, token, biz, aid, rid, iid);
    }

    public void reqLogin(String username, String password, ResponseCallback callback, boolean isCancelable,String uid, String utoken, String aid)
    {
        JSONObject jsonObject = new JSONObject();

        // Android's JSONObject.put drops the key when the value is null, so a null argument leaves
        // the field out of data instead of sending it as null. The empty catch means a failed put
        // still lets the partly built body be sent; the other request methods behave the same way.
        try {
            JSONObject data = new JSONObject();
            data.put("usr_username", username);
            data.put("usr_password", password);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.user.login");
        } catch (Exception e) {
        }

        // Login sends aid, rid and iid as empty strings, and uid and utoken come from the caller
        // rather than the stored user.
        sendRequest(jsonObject, 1001, isCancelable, callback, uid, utoken, "com.atsc.api.v1.user.login", "", "", "");
    }

    /**
     * 向服务器传图片
     */
    public void reqSendImg(ResponseCallback callback, boolean isCancelable, Bitmap bitmap, String sort)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.file.uploader");
        } catch (Exception e) {
        }
        // The body carries an empty data object. The picture itself and its sort value go as
        // separate arguments.
        sendImgRequest(jsonObject, 7015, isCancelable, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                 bitmap, sort, "com.atsc.api.v1.file.uploader",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"", "", "");
    }

    /**
     * 向服务器传文件
     */
    public void reqSendFile(ResponseCallback callback, boolean isCancelable, String filePath, String sort)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.file.uploader");
        } catch (Exception e) {
        }
        // The body carries an empty data object. The file path and sort go as separate arguments.
        sendFileRequest(jsonObject, 7017, isCancelable, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                filePath, sort, "com.atsc.api.v1.file.uploader",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"", "", "");
    }

    public void reqUpdate(ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("usr_device_type", "0");
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.appVersion");
        } catch (Exception e) {
            // This is the only request method that logs a failure while building the body; the
            // others stay silent.
            LogUtil.i("==reqUpdate==e="+e);
        }
        // No user id, token or ids from DataHandle are sent, so this call does not depend on a
        // stored user.
        sendRequest(jsonObject, 7016, true, callback, "", "", "com.atsc.api.v1.synchronous.data.appVersion", "", "", "");
    }

    /**
     * 获取省列表
     */
    public void reqProvinceList(ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            // The body holds only biz and has no data key.
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.listProvince");
        } catch (Exception e) {
        }
        // The role and item ids are read from DataHandle directly, not from userInfo, so they
        // follow DataHandle's current state even when userInfo was rebuilt from preferences.
        sendRequest(jsonObject, 10041, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.synchronous.data.listProvince",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取市列表
     */
    public void reqCityList(ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.listCity");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 10042, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.synchronous.data.listCity",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取区列表
     */
    public void reqQuList(ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.listDistrict");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 10043, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.synchronous.data.listDistrict",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取模块列表
     */
    public void reqModeList(String uid, String utoken, ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.appmodule.list");
        } catch (Exception e) {
        }
        // uid and token come from the arguments rather than from the stored user. The agency, role
        // and item ids still come from userInfo and DataHandle.
        sendRequest(jsonObject, 1004, true, callback,
                uid, utoken, "com.atsc.api.v1.synchronous.data.appmodule.list",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    public void reqContactsList(String pnumber, String word, String type, ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("pageNumber", pnumber);
            data.put("search_param", word);
            data.put("personal", type);
            // Pages are fixed at 15 rows. pageNumber is sent as the caller's string here, as an
            // int in reqContactsNewList, and as a string built from an int in
            // reqLinkManAddressList.
            data.put("pageLimit", 15);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.customer.linkman.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 100500, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.customer.linkman.list",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    //联系人列表
    public void reqContactsNewList(int pnumber, String word, String type, String search_lkt, String
            cpn_id, ResponseCallback callback)
    {
        // This list uses biz linkman.list and adds the search_lkt and search_cpn filters, while
        // reqContactsList uses customer.linkman.list without them.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("pageNumber", pnumber);
            data.put("search_param", word);
            data.put("personal", type);
            data.put("search_lkt", search_lkt);
            data.put("pageLimit", 15);
            data.put("search_cpn", cpn_id);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.linkman.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 100501, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.linkman.list",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    public void reqContactsRead(String clm_id, ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", clm_id);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.linkman.details");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1061, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.linkman.details",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    public void reqInnerContactsList(int pnumber, String word, ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("pageNumber", pnumber);
            data.put("search_param", word);
            data.put("pageLimit", 15);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.innerLinkman.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 10051, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.innerLinkman.list",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }


    /**
     * 修改联系人
     */
    public void reqModifyContact(String lid, String lname, String tel, String mobile, String cid
            , String bid, String pvc_id, String cty_id, String dst_id, String address, String remark
            ,ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", lid);
            data.put("clm_name", lname);
            data.put("clm_tel", tel);
            data.put("clm_mobile", mobile);
            data.put("cst_id", cid);
            data.put("dpt_id", bid);
            data.put("pvc_id", pvc_id);
            data.put("cty_id", cty_id);
            data.put("dst_id", dst_id);
            data.put("clm_address", address);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.customer.linkman.modify");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1006, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.customer.linkman.modify",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取客户列表
     */
    public void reqCompany(String pnumber, String word, ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("pageNumber", pnumber);
            data.put("search_name", word);
            data.put("pageLimit", 15);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.customer.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1007, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.customer.list",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    //公司列表
    public void reqCompanylist(String pnumber, String word, ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("pageNumber", pnumber);
            data.put("search_param", word);
            data.put("pageLimit", 15);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.company.list");
        } catch (Exception e) {
        }
        // This shares type code 1007 with reqCompany but uses a different biz. Anything that tells
        // responses apart by the code alone sees these two as the same request.
        sendRequest(jsonObject, 1007, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.company.list",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取部门列表
     */
    public void reqDepartment(ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            // The department list body holds only biz.
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.department.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1008, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.synchronous.data.department.list",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 新增联系人
     */
    public void reqAddContact(String lname, String tel, String mobile, String cid, String bid
            , String pvc_id,String cty_id, String dst_id, String address, String remark
            ,ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_name", lname);
            data.put("clm_tel", tel);
            data.put("clm_mobile", mobile);
            data.put("cst_id", cid);
            data.put("dpt_id", bid);

            data.put("pvc_id", pvc_id);
            data.put("cty_id", cty_id);
            data.put("dst_id", dst_id);
            data.put("clm_address", address);


            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.customer.linkman.create");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1009, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.customer.linkman.create",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    public void reqCreateContact(String clm_name, String clm_mobile,String clm_tel, String cpn_id,String dpt_id,
                                 String pvc_id,String cty_id,String dst_id,String address,
                                 String clm_remark,String lkt_id,ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_name", clm_name);
            data.put("clm_mobile", clm_mobile);
            data.put("clm_tel", clm_tel);
            // The cpn_id argument is sent under the key cpn_name.
            data.put("cpn_name", cpn_id);
            data.put("dpt_id", dpt_id);

            data.put("pvc_id", pvc_id);
            data.put("cty_id", cty_id);
            data.put("dst_id", dst_id);
            data.put("address", address);
            data.put("clm_remark", clm_remark);

            data.put("lkt_id", lkt_id);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.linkman.create");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1062, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.linkman.create",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    public void reqContactModify(String clm_id, String clm_change_time, String clm_name, String clm_mobile,String clm_tel, String cpn_id, String dpt_id,String clm_remark,String lkt_id,ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", clm_id);
            data.put("clm_change_time", clm_change_time);
            data.put("clm_name", clm_name);
            data.put("clm_mobile", clm_mobile);
            data.put("clm_tel", clm_tel);
            // The cpn_id argument is sent under the key cpn_name, the same as in reqCreateContact.
            data.put("cpn_name", cpn_id);
            data.put("dpt_id", dpt_id);
            data.put("clm_remark", clm_remark);

            data.put("lkt_id", lkt_id);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.linkman.modify");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1070, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.linkman.modify",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取联系人地址列表
     */
    public void reqLinkManAddressList(int pnumber, String clm_id, ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            // pageNumber is turned into a string here, so 2 becomes "2", while pageLimit stays the
            // number 15.
            data.put("pageNumber", ""+pnumber);
            data.put("clm_id", clm_id);
            data.put("pageLimit", 15);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.address.listByLinkman");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1063, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.address.listByLinkman",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    //地址详情
    public void reqAddressDetail(String ads_id,ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("ads_id", ads_id);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.address.details");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1065, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.address.details",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    //新增地址
    public void reqAddressAdd(String clm_id, String ads_name, String ads_mobile, String pvc_id,
                              String cty_id, String dst_id, String ads_address,
                              ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", clm_id);
            data.put("ads_name", ads_name);
            data.put("ads_mobile", ads_mobile);

            data.put("pvc_id", pvc_id);
            data.put("cty_id", cty_id);
            data.put("dst_id", dst_id);
            data.put("ads_address", ads_address);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.address.create");
        } catch (Exception e) {
        }

        sendRequest(jsonObject, 1067, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.address.create",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

}
