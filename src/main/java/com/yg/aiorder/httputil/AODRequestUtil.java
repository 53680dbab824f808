/*
 * Builds and sends the app's JSON requests to its back end. Each req method packs its arguments
 * into a data object, usually wraps it with a biz name in one outer JSON object, and hands it to
 * sendRequest, sendImgRequest or sendFileRequest. Those three senders serialize the outer object
 * into a single form field named params and pass it to AODHttpUtil with a request-type code, the
 * callback and the session fields. The user id, token and agency id come from the static userInfo
 * snapshot, which only getIns refreshes. Role and item ids are read from DataHandle at the moment
 * each request is built. Callers therefore reach the instance methods through getIns(), and
 * replies come back through the ResponseCallback each method receives.
 */
package com.yg.aiorder.httputil;

import android.graphics.Bitmap;
import com.yg.aiorder.comment.Constant;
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
import com.yg.aiorder.entnty.PConfirmEntity;
import org.json.JSONArray;
import com.yg.aiorder.entnty.BatchEntity;
import com.yg.aiorder.entnty.KeyValueBean;

/**
 * The class has no instance fields: every req method reads static state, so any instance behaves
 * the same, and getIns hands out one shared object that callers chain onto.
 */
public class AODRequestUtil {

    /**
     * Shared instance, created lazily by the first getIns call and returned unchanged by every
     * later call.
     */
    private static AODRequestUtil ins;
    /**
     * Session snapshot that the req methods read for user id, token and agency id. Only getIns
     * assigns it, so a login or logout that happens after the last getIns call is not seen until
     * getIns runs again.
     */
    private static UserInfo userInfo = null;

    /**
     * Returns the shared instance, and on every call refreshes the static session snapshot before
     * handing it back. A caller that holds on to the instance and skips getIns keeps sending
     * whatever session was current at its last getIns call.
     */
    public static AODRequestUtil getIns() {
        if (ins == null)
            ins = new AODRequestUtil();

        // The snapshot is re-read on each call rather than only at creation, so it tracks whatever
        // DataHandle holds now.
        userInfo = DataHandle.getIns().getUserInfo();

        // 内存中没有用户信息时从本地存储恢复
        if(userInfo==null) {
            // This fallback runs when DataHandle has no user. A new UserInfo is rebuilt from saved
            // preference values, and each value defaults to an empty string when its key is
            // absent. Requests then carry empty identity fields instead of failing outright.
            LogUtil.i("==userInfo==null==");
            userInfo = new UserInfo();
            // The keys usr_id, usr_name, modeId, usr_token and usr_agency_id are read here.
            // Whatever stores the session must write these same keys, otherwise the rebuilt user
            // comes back blank.
            userInfo.setId(MySharedPreferences.getIns().getString("usr_id", ""));
            userInfo.setName(MySharedPreferences.getIns().getString("usr_name", ""));
            userInfo.setModeId(MySharedPreferences.getIns().getString("modeId", ""));
            userInfo.setToken(MySharedPreferences.getIns().getString("usr_token", ""));
            userInfo.setAgencuId(MySharedPreferences.getIns().getString("usr_agency_id", ""));
        }else
            LogUtil.i("==userInfo=getId="+userInfo.getId()+"==getAgencuId=="+userInfo.getAgencuId()
                    +"==getModeId=="+userInfo.getModeId()+"==getName=="+userInfo.getName());

        // The instance is returned only after the refresh, so a chained getIns().reqX(...) sends
        // with the session values current at that moment.
        return ins;
    }

    /**
     * Form-field list shared by the three static senders. Each send replaces it with a fresh list
     * that holds one params entry before passing it to the transport, so one send never appends to
     * the list of an earlier send.
     */
    private static List<NameValuePair> param;

    /**
     * 发送请求
     */
    public static void sendRequest(JSONObject s, int type, boolean isCancelable, ResponseCallback callback, String uid, String token, String biz, String aid, String rid, String iid) {
        // Only the biz name is logged here, not the body. The body goes out as one string, and the
        // session fields travel as separate transport arguments beside it.
        LogUtil.i("=biz="+biz);

        // A new list is built for every call, so an earlier request's params entry cannot leak
        // into this one.
        param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("params", s.toString()));
        // The base address is taken from Constant.server. The type code, callback, cancel flag and
        // the six identity strings go to AODHttpUtil.request unchanged.
        AODHttpUtil.request(Constant.server("https://service.example/api"), type, param, callback, isCancelable, uid, token, biz, aid, rid, iid);
    }

    /**
     * Packs the body the same way as sendRequest but calls the AODHttpUtil.request overload that
     * also carries a Bitmap and a sort value. In that overload the bitmap and isCancelable come
     * before sort and the session fields, an order that differs from the plain sender.
     */
    public static void sendImgRequest(JSONObject s, int type, boolean isCancelable, ResponseCallback callback,
                                      String uid, String token, Bitmap bitmap, String sort, String biz,
                                      String aid, String rid, String iid) {
        // Unlike sendRequest, this logs the whole JSON body; the bitmap itself is not logged.
        LogUtil.i("=bitmap==json="+s);

        param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("params", s.toString()));
        AODHttpUtil.request(Constant.server("https://service.example/api"), type, param, callback, bitmap, isCancelable,
                sort, uid, token, biz, aid, rid, iid);
    }

    /**
     * Counterpart of sendImgRequest for a file path string. It calls AODHttpUtil.requestFile and
     * passes the path where the image sender passes a Bitmap; sort and the session fields follow
     * in the same order.
     */
    public static void sendFileRequest(JSONObject s, int type, boolean isCancelable, ResponseCallback callback,
                                      String uid, String token, String file, String sort, String biz,
                                      String aid, String rid, String iid) {
        // Logs the whole JSON body before sending; the file path is not part of the log line.
        LogUtil.i("=file==json="+s);

        param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("params", s.toString()));
        AODHttpUtil.requestFile(Constant.server("https://service.example/api"), type, param, callback, file, isCancelable,
                sort, uid, token, biz, aid, rid, iid);
    }

    /**
     * Login takes its uid and token from the caller instead of the snapshot. The agency, role and
     * item id arguments are sent as empty strings.
     */
    public void reqLogin(String username, String password, ResponseCallback callback, boolean isCancelable,String uid, String utoken, String aid)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            // The credentials sit inside the data object under usr_username and usr_password, and
            // nothing else is added to the data object.
            data.put("usr_username", username);
            data.put("usr_password", password);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.user.login");
        } catch (Exception e) {
        }

        // The biz name appears twice, once inside the body and once as the sendRequest argument;
        // both carry the same string, so a change to one must be made to the other.
        sendRequest(jsonObject, Constant.HTTP_TYPE.LOGIN, isCancelable, callback, uid, utoken, "com.atsc.api.v1.user.login", "", "", "");
    }

    /**
     * 向服务器传图片
     */
    public void reqSendImg(ResponseCallback callback, boolean isCancelable, Bitmap bitmap, String sort)
    {
        // The upload body carries an empty data object and the uploader biz name. The image
        // travels as the Bitmap argument, with sort passed beside it.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.file.uploader");
        } catch (Exception e) {
        }
        // User id and token fall back to empty strings when no snapshot exists. The role and item
        // id slots receive empty strings here rather than the DataHandle values most other
        // requests send.
        sendImgRequest(jsonObject, Constant.HTTP_TYPE.UPLOAD_IMG, isCancelable, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                 bitmap, sort, "com.atsc.api.v1.file.uploader",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"", "", "");
    }

    /**
     * 向服务器传文件
     */
    public void reqSendFile(ResponseCallback callback, boolean isCancelable, String filePath, String sort)
    {
        // Mirrors reqSendImg for a file path. It uses the same uploader biz name but the
        // UPLOAD_FILE type code, so a reply can be told apart from an image upload by its type.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.file.uploader");
        } catch (Exception e) {
        }
        // As with the image upload, role and item ids go out empty, and the file path is handed to
        // sendFileRequest rather than placed in the JSON body.
        sendFileRequest(jsonObject, Constant.HTTP_TYPE.UPLOAD_FILE, isCancelable, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                filePath, sort, "com.atsc.api.v1.file.uploader",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"", "", "");
    }

    /**
     * The version check sends empty user id, token and agency strings, so it does not depend on a
     * logged-in session.
     */
    public void reqUpdate(ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            // usr_device_type is fixed at the string "0" and is the only field in data.
            data.put("usr_device_type", "0");
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.appVersion");
        } catch (Exception e) {
            // Unlike most builders in this class, a failure while building the body is logged
            // before the request is sent.
            LogUtil.i("==reqUpdate==e="+e);
        }
        // Cancelable is hard-wired to true, and all identity arguments are empty strings.
        sendRequest(jsonObject, Constant.HTTP_TYPE.UPDATE, true, callback, "", "", "com.atsc.api.v1.synchronous.data.appVersion", "", "", "");
    }

    /**
     * 获取省列表
     */
    public void reqProvinceList(ResponseCallback callback)
    {
        // The province list sends only the biz name in its body, with no data key. Session
        // identity travels through the sendRequest arguments.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.listProvince");
        } catch (Exception e) {
        }
        // Role and item ids are fetched from DataHandle at send time, not from the snapshot. When
        // the snapshot was rebuilt from preferences they can therefore come from a different
        // source than the user id and token.
        sendRequest(jsonObject, Constant.HTTP_TYPE.PROVINCELIST, true, callback,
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
        // Same shape as the province request with the listCity biz name. No province filter goes
        // into the body, so the whole city list is requested.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.listCity");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.CITYLIST, true, callback,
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
        // District list request, again with only the biz name in the body and no parent city
        // filter.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.listDistrict");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.QULIST, true, callback,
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
        // Module list for the given uid and token, which the caller supplies rather than taking
        // them from the snapshot. The agency id is still read from the snapshot and the role and
        // item ids from DataHandle.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.appmodule.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.MODELIST, true, callback,
                uid, utoken, "com.atsc.api.v1.synchronous.data.appmodule.list",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    /**
     * pnumber is a String here, so pageNumber goes out as a JSON string. Page size is fixed at 15
     * rows.
     */
    public void reqContactsList(String pnumber, String word, String type, ResponseCallback callback)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("pageNumber", pnumber);
            data.put("search_param", word);
            // The type argument is forwarded under the personal key exactly as the caller passes
            // it.
            data.put("personal", type);
            data.put("pageLimit", 15);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.customer.linkman.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.CONTACTSLIST, true, callback,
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
        // An int pnumber makes pageNumber a JSON number: page 2 is sent as 2, where
        // reqContactsList would send "2". This request uses the newer linkman.list biz and its own
        // CONTACTSLIST2 type code.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("pageNumber", pnumber);
            data.put("search_param", word);
            data.put("personal", type);
            data.put("search_lkt", search_lkt);
            data.put("pageLimit", 15);
            // cpn_id is sent under search_cpn and search_lkt is forwarded as given; both sit
            // beside the free-text search_param.
            data.put("search_cpn", cpn_id);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.linkman.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.CONTACTSLIST2, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.linkman.list",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    public void reqContactsRead(String clm_id, ResponseCallback callback)
    {
        // Detail lookup for a single contact, keyed only by clm_id.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", clm_id);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.linkman.details");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.CONTACTREAD, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.linkman.details",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    public void reqInnerContactsList(int pnumber, String word, ResponseCallback callback)
    {
        // Inner-contact list with a numeric page, a search word and the usual page size of 15; no
        // personal or company filter is sent.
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
        sendRequest(jsonObject, Constant.HTTP_TYPE.INNERCONTACTSLIST, true, callback,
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
        // Every field is written even when the caller passes null. In org.json, put with a null
        // value removes the key, so a null argument leaves that field out of the body instead of
        // sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", lid);
            data.put("clm_name", lname);
            data.put("clm_tel", tel);
            data.put("clm_mobile", mobile);
            data.put("cst_id", cid);
            // bid is sent as dpt_id and cid as cst_id. The province, city and district ids follow
            // as three separate keys.
            data.put("dpt_id", bid);
            data.put("pvc_id", pvc_id);
            data.put("cty_id", cty_id);
            data.put("dst_id", dst_id);
            data.put("clm_address", address);
            data.put("clm_remark", remark);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.customer.linkman.modify");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.MODIFYCONTACT, true, callback,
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
        // Customer list whose search word goes under search_name, not search_param as in most
        // other list requests.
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
        sendRequest(jsonObject, Constant.HTTP_TYPE.COMPANY, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.customer.list",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    //公司列表
    public void reqCompanylist(String pnumber, String word, ResponseCallback callback)
    {
        // The company list uses search_param, but it shares Constant.HTTP_TYPE.COMPANY with
        // reqCompany. A callback that switches only on the type code therefore cannot tell which
        // of the two lists replied.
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
        sendRequest(jsonObject, Constant.HTTP_TYPE.COMPANY, true, callback,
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
        // The department list needs no filter, so no data object is built; only biz goes into the
        // body.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("biz", "com.atsc.api.v1.synchronous.data.department.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.DEPARTMENT, true, callback,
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
        // Same customer fields as reqModifyContact minus the clm_id. Null arguments drop their
        // keys, as described there.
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
            data.put("clm_remark", remark);


            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.customer.linkman.create");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.ADDCONTACT, true, callback,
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
        // Creates a contact through the newer linkman biz. The street text goes under the key
        // address here, where the customer-linkman calls use clm_address.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_name", clm_name);
            data.put("clm_mobile", clm_mobile);
            data.put("clm_tel", clm_tel);
            data.put("cpn_name", cpn_id);
            data.put("dpt_id", dpt_id);

            data.put("pvc_id", pvc_id);
            data.put("cty_id", cty_id);
            data.put("dst_id", dst_id);
            data.put("address", address);
            data.put("clm_remark", clm_remark);

            // lkt_id is added after the address fields. Its position does not matter, because JSON
            // keys carry no order the server can rely on.
            data.put("lkt_id", lkt_id);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.linkman.create");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.CREATELINKMAN, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.linkman.create",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    public void reqContactModify(String clm_id, String clm_change_time, String clm_name, String clm_mobile,String clm_tel, String cpn_id, String dpt_id,String clm_remark,String lkt_id,ResponseCallback callback)
    {
        // Modify call that sends clm_change_time back with the id, as the other modify and drop
        // calls do. No address fields are included, so this call does not touch address data.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", clm_id);
            data.put("clm_change_time", clm_change_time);
            data.put("clm_name", clm_name);
            data.put("clm_mobile", clm_mobile);
            data.put("clm_tel", clm_tel);
            data.put("cpn_name", cpn_id);
            data.put("dpt_id", dpt_id);
            data.put("clm_remark", clm_remark);

            data.put("lkt_id", lkt_id);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.linkman.modify");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.LINKMANMODIFY, true, callback,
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
        // The int page is turned into a string before sending, so page 3 goes out as "3". This
        // differs from the other int-page builders, which send a number.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put("pageNumber", ""+pnumber);
            data.put("clm_id", clm_id);
            data.put("pageLimit", 15);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.address.listByLinkman");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.LINKMANADDRESSLIST, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.address.listByLinkman",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }

    //地址详情
    public void reqAddressDetail(String ads_id,ResponseCallback callback)
    {
        // Single address lookup keyed by ads_id; no contact id is needed.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("ads_id", ads_id);

            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.address.details");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.ADDRESSDETAIL, true, callback,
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
        // New address bound to the contact clm_id, with a receiver name, a mobile number, three
        // region ids and the street text.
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

        sendRequest(jsonObject, Constant.HTTP_TYPE.ADDRESSADD, true, callback,
                userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.address.create",
                userInfo.getAgencuId()!=null?userInfo.getAgencuId():"",
                DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }


	/*
	 * Builds the app's order, address, contract and product requests. Each method packs
	 * its parameters into a JSON body with a business name and hands it to the shared sender.
	 */
	/**
	 * com.atsc.api.v1.address.modify
	 * 修改收货地址
	 *
	 * @param callback
	 */
	public void reqAddressModify(String clm_id, String ads_id, String ads_name, String ads_mobile, String pvc_id, String cty_id, String dst_id, String ads_address,
							 ResponseCallback callback) {
		// Same keys as reqAddressAdd plus ads_id to identify the record; clm_id is also sent with
		// it.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("clm_id", clm_id);
			data.put("ads_id", ads_id);
			data.put("ads_name", ads_name);
			data.put("ads_mobile", ads_mobile);
			data.put("pvc_id", pvc_id);
			data.put("cty_id", cty_id);
			data.put("dst_id", dst_id);
			data.put("ads_address", ads_address);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.address.modify");
		} catch (Exception e) {
		}
		// The agency expression checks userInfo itself before reading getAgencuId. With no
		// snapshot, all three session strings are therefore empty.
		sendRequest(jsonObject, Constant.HTTP_TYPE.ADDRESSMODIFY,
				true, callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.address.modify",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


	/**
	 * 通讯录建档
	 * com.atsc.api.v1.linkman.relate
	 *
	 * @param callback
	 */
	public void reqLinkManRelate(String clm_id,
								 ResponseCallback callback) {
		// Sends only clm_id under the linkman.relate biz and the LINKMANRELATE type code.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("clm_id", clm_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.linkman.relate");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.LINKMANRELATE,
				true, callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.linkman.relate",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


    /**
     * 通讯录删除
     * com.atsc.api.v1.linkman.drop
     * clm_id	客户经理ID	必填
     * clm_change_time	客户经理更新时间	必填
     *
     * @param callback
     */
    public void reqLinkManDelete(String clm_id, String clm_change_time,
                                 ResponseCallback callback) {
        // Drop call that needs both clm_id and clm_change_time, as the existing doc notes say both
        // are required.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", clm_id);
            data.put("clm_change_time", clm_change_time);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.linkman.drop");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.LINKMANDELETE,
                true, callback, userInfo != null ? userInfo.getId() : "",
                userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.linkman.drop",
                userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 删除收货地址
     *
     * @param callback
     */
    public void reqAddressDelete(String clm_id, String ads_id,
                                 ResponseCallback callback) {
        // Removes an address by ads_id, scoped by the owning clm_id that is sent with it.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", clm_id);
            data.put("ads_id", ads_id);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.address.drop");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.ADDRESSDELETE,
                true, callback, userInfo != null ? userInfo.getId() : "",
                userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.address.drop",
                userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
    }


	/**
	 * 已确认的结算完成订单列表
	 * com.atsc.api.v1.orderPurchase.list
	 * 查询所有订单
	 */
	public void reqPurchaseList(String pnumber,String ptp_id,String pdt_id,String ope_is_in,ResponseCallback callback) {
		// Purchase list with a string page and three filters: ptp_id, pdt_id and ope_is_in. A null
		// filter argument is left out of the body.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("ptp_id", ptp_id);
			data.put("pdt_id", pdt_id);
			data.put("ope_is_in", ope_is_in);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.list");
		} catch (Exception e) {
		}
		// Uses the PURCHASEORDERL type code even though the biz name is shared with
		// reqOrderPurchaseList, so replies are separated by type code only.
		sendRequest(jsonObject, Constant.HTTP_TYPE.PURCHASEORDERL, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.list",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * com.atsc.api.v1.orderPurchase.list
	 * 查询所有订单
	 */
	public void reqOrderPurchaseList(int pnumber,String tab,String search_id,String search_pmd_id,String search_btc_num,ResponseCallback callback) {
		// Same orderPurchase.list biz as reqPurchaseList, but it sends a numeric page and the tab,
		// search_id, search_pmd_id and search_btc_num filters, and uses its own
		// ORDERPURCHASEORDERL type code.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("pageLimit", 15);
			data.put("tab", tab);
			data.put("search_id", search_id);
			data.put("search_pmd_id",search_pmd_id);
			data.put("search_btc_num", search_btc_num);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.ORDERPURCHASEORDERL, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.list",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


	/**
	 * 服务酬劳--品目
	 */
	public void reqInsidepart(
			ResponseCallback callback) {
		// The product tag list needs no data object; the body holds only the biz name.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("biz", "com.atsc.api.v1.product.productTag.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.INSIDEPART, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.product.productTag.list",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 服务酬劳--品名
	 */
	public void reqProductname(
			ResponseCallback callback) {
		// The product name list also sends only biz, tagged with the PRODUCENAME type code.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject
					.put("biz", "com.atsc.api.v1.product.product.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PRODUCENAME, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.product.product.list",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 服务酬劳--品型
	 */
	public void reqProducttype(
			ResponseCallback callback) {
		// The product model list has the same empty-body shape, tagged with PRODUCETYPE.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject
					.put("biz", "com.atsc.api.v1.product.productModel.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PRODUCETYPE, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.product.productModel.list",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 服务酬劳--所有合同派单
	 */
	public void reqHetong(
			ResponseCallback callback) {
		// The agreement list without a filter. It shares the HETONG type code and the biz name
		// with reqHetongList, so the two replies look alike to a callback.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject
					.put("biz", "com.atsc.api.v1.orderPurchase.listAgreement");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.HETONG, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.listAgreement",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 服务酬劳--所有合同派单--选中合同
	 */
	public void reqHetongList(String pmd_id,
			ResponseCallback callback) {
		// Same biz and type code as reqHetong, but this one adds a data object carrying pmd_id to
		// narrow the list to one selection.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pmd_id", pmd_id);
			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.atsc.api.v1.orderPurchase.listAgreement");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.HETONG, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.listAgreement",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	public void reqCreateOrderPurchase(
			String pmd_id, String amt_id, String clm_id, String ads_id,
			String sth_id, String ope_amount,String ope_is_urgent, String ope_remark,String[] imgs,
			ResponseCallback callback) {
		// Creates a purchase order. Every scalar field is written directly, and the verification
		// images are added only when an array is given.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pmd_id", pmd_id);
			data.put("amt_id", amt_id);
			data.put("clm_id", clm_id);
			data.put("ads_id", ads_id);
			data.put("sth_id", sth_id);
			data.put("ope_amount", ope_amount);
			data.put("ope_is_urgent", ope_is_urgent);
			data.put("ope_remark", ope_remark);
			// A null imgs array leaves out the relative_verify_item key entirely; an empty array
			// sends []. Both differ from the edit call, which always builds the array.
			if(imgs!=null){
				JSONArray jsonarr = new JSONArray();
				for (int i = 0; i < imgs.length; i++) {
					LogUtil.i("=img=" + i + "==" + imgs[i]);
					// Each element is set at index i, so the array keeps the caller's order; for
					// example {"a","b"} becomes ["a","b"].
					jsonarr.put(i, imgs[i]);
				}
				data.put("relative_verify_item", jsonarr);
			}
			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.atsc.api.v1.orderPurchase.create");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CREATEORDERPURCHASE,
				true, callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.orderPurchase.create",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	/**
	 *  pmd_bar_code	条形码	必填
	 * @param code
	 * @param callback
	 */
	public void reqQrcodeinfo(String code,
			ResponseCallback callback) {
		// Looks up a record by scanned code; the code is sent under pmd_bar_code, the one required
		// field.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pmd_bar_code",code);
			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.atsc.api.v1.orderPurchase.selectByCode");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.QRCODESD,
				true, callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.orderPurchase.selectByCode",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	public void reqEditOrderPurchase(String ope_id, String ope_change_time,String pmd_id, String amt_id, String clm_id,String ads_id,
									 String sth_id, String ope_amount, String ope_is_urgent,String ope_remark,String[] relative_verify_item,
									 ResponseCallback callback) {
		// Edit call that repeats the create fields and adds ope_id and ope_change_time.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ope_id", ope_id);
			data.put("ope_change_time", ope_change_time);
			data.put("pmd_id", pmd_id);
			data.put("amt_id", amt_id);
			data.put("clm_id", clm_id);
			data.put("ads_id", ads_id);
			data.put("sth_id", sth_id);
			data.put("ope_amount", ope_amount);
			data.put("ope_is_urgent", ope_is_urgent);
			data.put("ope_remark", ope_remark);
			JSONArray jsonarr = new JSONArray();
			// relative_verify_item must be non-null. A null array throws at .length inside the
			// try, the catch absorbs the exception, and the body goes out with neither data nor
			// biz.
			for (int i = 0; i < relative_verify_item.length; i++) {
				LogUtil.i("=img=" + i + "==" + relative_verify_item[i]);
				jsonarr.put(i, relative_verify_item[i]);
			}
			data.put("relative_verify_item", jsonarr);
			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.atsc.api.v1.orderPurchase.modify");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.MODIFYORDERPURCHASE,
				true, callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.orderPurchase.modify",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	/**
	 * 未确认的结算完成订单列表(含自采)--供应商
	 * com.atsc.api.v1.orderPurchase.listByProvider
	 * search_param为搜索条件（选填，选择模式）
	 */
	public void reqPNoconfirmgysList(String pnumber,String word,ResponseCallback callback) {
		// Provider-side unconfirmed list with a string page and an optional search word under
		// search_param.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("search_param", word);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.listByProvider");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PNOCONFIRMCOM, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.listByProvider",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


	/**
	 * 未确认的结算完成订单列表(含自采)--采购
	 * com.atsc.api.v1.orderPurchase.listByProductTagPvd
	 * search_param为搜索条件（选填，选择模式）
	 */
	public void reqPNoconfirmcgList(String pnumber,String word,String pvd_id,ResponseCallback callback) {
		// Purchasing-side variant that adds pvd_id to the page and search word and calls the
		// listByProductTagPvd biz.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("search_param", word);
			data.put("pvd_id", pvd_id);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.listByProductTagPvd");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PNOCONFIRMTYPE, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.listByProductTagPvd",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


	/**
	 * Batch confirmation. Each PConfirmEntity becomes an object holding its ope_id and
	 * ope_strike_price, collected under data.items in list order.
	 */
	public void reqPurchaseConfirm(List<PConfirmEntity> list,ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			// An empty list sends "items": []. A null list throws on size(), the catch logs the
			// exception, and the body goes out without data or biz.
			for(int i=0; i<list.size();i++){
				JSONObject da = new JSONObject();
				da.put("ope_id", list.get(i).getOpe_id());
				da.put("ope_strike_price", list.get(i).getOpe_strike_price());
				jsonArray.put(da);
			}
			data.put("items" ,jsonArray);
			jsonObject.put("data", data);

			jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.confirm");
		} catch (Exception e) {
			LogUtil.i("=reqPurchaseConfirm==e=" + e);
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PURCHASECONFIRM, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.confirm",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


    /**
     * Goods-receipt list with a string page and a search word, sent to the listByProduct biz.
     */
    public void reqshouhuoList(String pnumber,String word,ResponseCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("pageNumber", pnumber);
            data.put("search_param", word);
            data.put("pageLimit", 15);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.listByProduct");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.SHOUHUOLIST, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.orderPurchase.listByProduct",
                userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
    }


    /**
     * Receipt confirmation for one purchase order: the batch validity date, batch number, amount
     * and a remark go beside ope_id.
     */
    public void reqShouhuoConfirm(String ope_id, String btc_valid_date, String btc_num, String btc_amount, String ope_remark, ResponseCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("ope_id", ope_id);
            data.put("btc_valid_date",btc_valid_date);
            data.put("btc_num",btc_num);
            data.put("btc_amount",btc_amount);
            data.put("ope_remark",ope_remark);
            jsonObject.put("data", data);

            jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.receive");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.SHOUHUOCONFIRM, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.orderPurchase.receive",
                userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
    }

	/**
	 * 已搜索参数：客户订单单号、客户名称、已搜索类型：未派单(personal：1,2都会显示）、已派单（personal：1，按供应商，personal：2，按自采）
	 * 未搜索有条件：已发票、已收款
	 按客户搜索：
	 search_id：订单搜索   即，订单主表的客户订单号和订单的acm_id客户搜索
	 pageNumber:页码
	 pageLimit:页面size,默认15
	 ose_is_invoiced:已发票
	 ose_is_reached:已收款
	 bsnman_id:客户经营，登录用户id
	 personal：1，按供应商搜索或全部搜索，2按自采搜索，按月搜索不传递此值
	 * @param callback
	 */
    public void reqOrderManageList(String search_id, String pnumber, String ose_id, String ose_is_invoiced, String ose_is_reached, String bsman_id,String type, ResponseCallback callback) {
        // The bsman_id parameter is sent under the key bsnman_id, and type goes under personal.
        // pageLimit is fixed at 15.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
			data.put("search_id", search_id);
            data.put("pageNumber", pnumber);
            data.put("ose_id",ose_id);
            data.put("bsnman_id",bsman_id);
            data.put("ose_is_invoiced",ose_is_invoiced);
            data.put("ose_is_reached",ose_is_reached);
			data.put("personal",type);
            data.put("pageLimit", 15);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.orderSale.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, Constant.HTTP_TYPE.ORDERMANAGELIST, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.orderSale.list",
                userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
    }
	/**
	 * 合同销售单详情
	 * com.atsc.api.v1.orderSale.agreementSaleDetails
	 ase_id	合同销售单ID	必填
	 */
	public void reqContractDetail(String ase_id,ResponseCallback callback) {
		// Detail request for one agreement sale, keyed by ase_id alone.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ase_id", ase_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderSale.agreementSaleDetails");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTDETAIL, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderSale.agreementSaleDetails",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	/**
	 *	关联客户经理
	 ose_id	订单号	必填
	 bsnman_id	业务经理id	必填
	 */
	public void reqBusRelation(String ose_id ,String bsnman_id,ResponseCallback callback) {
		// Links an order to a business manager; both ose_id and bsnman_id are marked required by
		// the doc notes above.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ose_id",ose_id);
			data.put("bsnman_id",bsnman_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderSale.relate");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.BUSRELATION, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderSale.relate",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}



	/**
	 * 合同查询--合同编号
	 * com.atsc.api.v1.orderSale.listAgreementSaleTag
	 */
	public void reqContracltypeList(String pnumber, String word, ResponseCallback callback) {
		// Tag list for agreements: a string page and a search word sent to listAgreementSaleTag.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("search_param", word);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderSale.listAgreementSaleTag");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTTYPELIST, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderSale.listAgreementSaleTag",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	

	// Builds order, materiel, storage, allocation and receipt requests. Each method assembles a JSON
	// payload for one API call and hands it to the shared sender, using the current user's details
	// when they are available.
	
	// 合同列表
	public void reqContractNameList(String pnumber, String search_param,
			String ast_id, String pmd_id, String cst_id,
			ResponseCallback callback) {
		// Agreement list that can be filtered by ast_id, cst_id and pmd_id as well as free text.
		// Each filter passed as null is dropped from the body.
		JSONObject jsonObject = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);// 分页数
			data.put("ast_id", ast_id);
			data.put("cst_id", cst_id);
			data.put("pmd_id", pmd_id);
			data.put("search_param", search_param);
			data.put("pageLimit", 15);// 每页数量
			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.atsc.api.v1.orderSale.listAgreementSale");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTNAMELIST, true, callback,
				userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.listAgreementSale", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	// 创建订单
	public void reqCreateOrder(String cst_id, String pdt_id, String pmd_id,
			String ase_id, String clm_id, String bsnman_id, String ose_amount,
			String ose_is_selftake, String ose_type,String ose_remark,
			ResponseCallback callback) {
		// Creates a sales order; the quantity, self-pickup flag and order type are sent as strings
		// exactly as passed.
		JSONObject jsonObject = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("cst_id", cst_id);
			data.put("pdt_id", pdt_id);
			data.put("pmd_id", pmd_id);
			data.put("ase_id", ase_id);
			data.put("clm_id", clm_id);
			data.put("bsnman_id", bsnman_id);// 负责业务员
			data.put("ose_amount", ose_amount);// 数量
			data.put("ose_is_selftake", ose_is_selftake);// 是否自提
			data.put("ose_type", ose_type);// 订单类型
			data.put("ose_remark", ose_remark);
			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.atsc.api.v1.orderSale.create");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CREATEORDER, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.create", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	// 修改订单
	public void reqModifyOrder(String cst_id, String ose_id, String pdt_id, String pmd_id,
			String ase_id, String clm_id, String bsnman_id, String ose_amount,
			String ose_is_selftake, String ose_remark,String ose_type,
			ResponseCallback callback) {
		// The parameter order differs from reqCreateOrder: ose_remark comes before ose_type here,
		// and ose_id follows cst_id. Callers must match this order rather than the create order.
		JSONObject jsonObject = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("cst_id", cst_id);
			data.put("ose_id", ose_id);
			data.put("pdt_id", pdt_id);
			data.put("pmd_id", pmd_id);
			data.put("ase_id", ase_id);
			data.put("clm_id", clm_id);
			data.put("bsnman_id", bsnman_id);
			data.put("ose_amount", ose_amount);
			data.put("ose_is_selftake", ose_is_selftake);
			data.put("ose_remark", ose_remark);
			data.put("ose_type", ose_type);
			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.atsc.api.v1.orderSale.modify");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.MODIFYORDER, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.modify", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//物料列表
	public void reqWuliaoList(int currentPage, String search_param, String tab,
			ResponseCallback callback) {
		// Materiel list with a numeric page; tab and search_param come from the caller. It calls
		// the same materiel.list biz as reqMaterielList but reports under WULIAOLIST.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", currentPage);
			data.put("tab", tab);
			data.put("search_param", search_param);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.materiel.list");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.WULIAOLIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.materiel.list",userInfo != null && userInfo.getAgencuId()!= null? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	//订单到达
	public void reqOrderReachConfirm(String ose_id, ResponseCallback callback) {
		// Marks a sales order as arrived through the v1 reach biz with ose_id alone; the v2
		// reqOrderSaleReach also sends a change time.
		JSONObject jsonObject = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("ose_id", ose_id);
			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.atsc.api.v1.orderSale.reach");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.ORDERREACHCONFIRM, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.reach",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	//物料到达
	public void reqWuliaoReachConfirm(String mtr_id, ResponseCallback callback) {
		// Arrival confirmation for materiel by mtr_id, without a change time, unlike
		// reqMaterielReach.
		JSONObject jsonObject = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("mtr_id", mtr_id);
			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.atsc.api.v1.materiel.reach");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.WULIAOREACHCONFIRM, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.materiel.reach",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	//入库时批次列表
	public void reqStorageList(String pnumber, String search_param, String sth_id, String pmd_id,String alc_id,
			String ose_id, String btc_num, String ope_id,
			ResponseCallback callback) {
		// Batch list used during stock-in. Any mix of storehouse, model, allocation, order, batch
		// number and purchase ids can narrow it, and null ones are omitted.
		JSONObject jsonObject = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);// 分页数
			data.put("sth_id", sth_id);
			data.put("pmd_id", pmd_id);
			data.put("alc_id", alc_id);
			data.put("ose_id", ose_id);
			data.put("btc_num", btc_num);// 批次号
			data.put("ope_id", ope_id);
			data.put("search_param", search_param);
			data.put("pageLimit", 15);// 每页数量
			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.atsc.api.v1.batch.list");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.STORAGELIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.batch.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//库位列表
	public void reqKuweiList(String pnumber, String sth_name, String sth_number,
			ResponseCallback callback) {
		// The storehouse list sends sth_name under search_name and sth_number under search_num.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);// 分页数
			data.put("search_name", sth_name);
			data.put("search_num", sth_number);
			data.put("pageLimit", 15);// 每页数量
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.storehouse.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.KUWEILIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.storehouse.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//批次列表
	public void reqPiciList(String pnumber, String sth_id,
			ResponseCallback callback) {
		// Batches for one storehouse, paged 15 at a time, through the listByModel biz.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);// 分页数
			data.put("sth_id", sth_id);
			data.put("pageLimit", 15);// 每页数量
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.batch.listByModel");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PICILIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.batch.listByModel", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//批次入库
	public void reqPiciStorage(String btc_id,String sth_id,String rbs_amount,String btc_remark,
			ResponseCallback callback) {
		// Stores a batch into a storehouse location; rbs_amount carries the quantity as a string.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("btc_id", btc_id);// 批次id
			data.put("sth_id", sth_id);// 库位id
			data.put("rbs_amount", rbs_amount);// 入库数量
			data.put("btc_remark", btc_remark);// 备注
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.batch.inStore");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PICISTORAGE, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.batch.inStore", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//执行调拨入库
	public void reqDiaoboinStore(String alc_id,
								 ResponseCallback callback) {
		// Runs allocation stock-in by alc_id. reqAllocationInStore calls the same biz under the
		// ALLOCATIONINSTORE type, while this one reports as DIAOBOINSTORE.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("alc_id", alc_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.allocation.inStore");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.DIAOBOINSTORE, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.allocation.inStore", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//批次盘点
	public void reqPiciPandian(String sth_id,List<BatchEntity> items,ResponseCallback callback) {
		// Stock check for one storehouse. Each BatchEntity contributes its btc_id and its
		// rbs_amount, and the amount is sent under rbs_check_amount.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("sth_id", sth_id);
			JSONArray array = new JSONArray();
			// The items array keeps list order. A null items list throws inside the try and the
			// body goes out without data or biz.
			for(int i = 0; i < items.size(); i++){
				JSONObject ojb = new JSONObject();
				ojb.put("btc_id",items.get(i).getBtc_id());
				ojb.put("rbs_check_amount",items.get(i).getRbs_amount());
				array.put(ojb);
			}
			data.put("items", array);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.batch.check");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PICIPANDIAN, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.batch.check", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	
	//调拨订单列表
	public void reqAllocationList(int currentPage, String ase_id, String alc_origin_type,
			ResponseCallback callback) {
		// The ase_id argument is sent as search_param and alc_origin_type as tab, so the key names
		// differ from the parameter names.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", currentPage);
			data.put("search_param", ase_id);
			data.put("tab", alc_origin_type);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.allocation.list");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.ALLOCATION, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.allocation.list",userInfo != null && userInfo.getAgencuId()!= null? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	
	// 添加调拨订单
	public void reqAddAllocation(String pmd_id, String cst_id,
			String ase_id, String alc_amount, String sth_id,
			String alc_is_selftake, String clm_id, String ads_id,
			String ecp_id, String sth_id_out, String btc_num, String alc_remark,
			ResponseCallback callback) {
		// New allocation. sth_id and sth_id_out both appear, along with ecp_id and btc_num; each
		// is forwarded as given.
		JSONObject jsonObject = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pmd_id", pmd_id);
			data.put("cst_id", cst_id);
			data.put("ase_id", ase_id);
			data.put("alc_amount", alc_amount);
			data.put("sth_id", sth_id);
			data.put("alc_is_selftake", alc_is_selftake);
			data.put("clm_id", clm_id);
			data.put("ads_id", ads_id);
			data.put("ecp_id", ecp_id);
			data.put("sth_id_out", sth_id_out);
			data.put("btc_num", btc_num);
			data.put("alc_remark", alc_remark);
			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.atsc.api.v1.allocation.create");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.ADDALLOCATION, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.allocation.create",userInfo != null && userInfo.getAgencuId()!= null? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	
	// 修改调拨订单
	public void reqEditAllocation(String alc_id, String cst_id, String ase_id,
			String alc_change_time ,String pmd_id, String alc_amount,
			String sth_id, String alc_is_selftake, String clm_id, String ads_id,
			String ecp_id, String alc_remark,
			ResponseCallback callback) {
		// Modify call that adds alc_id and alc_change_time but omits sth_id_out and btc_num, so
		// those fields are never changed through this path.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("alc_id", alc_id);
			data.put("cst_id", cst_id);
			data.put("ase_id", ase_id);
			data.put("alc_change_time", alc_change_time);
			data.put("pmd_id", pmd_id);
			data.put("alc_amount", alc_amount);
			data.put("sth_id", sth_id);
			data.put("alc_is_selftake", alc_is_selftake);
			data.put("clm_id", clm_id);
			data.put("ads_id", ads_id);
			data.put("ecp_id", ecp_id);
			data.put("alc_remark", alc_remark);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.allocation.modify");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.EDITALLOCATION, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.allocation.modify",userInfo != null && userInfo.getAgencuId()!= null? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	
	// 获取收款确认列表
	public void reqCollectionpriceList(String currentPage,String cst_name, String rcs_is_reached,ResponseCallback callback) {
		// Receipt list with a string page and an arrival flag passed through as rcs_is_reached.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", currentPage);
			data.put("cst_id", cst_name);
			data.put("rcs_is_reached", rcs_is_reached);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.receiptSale.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.COLLECTIONMATCHPRICE, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.receiptSale.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	// 到账确认（多到账）
	public void reqTicketArrive(List<String> ids, ResponseCallback callback) {
		// Multi-receipt form: the id list is copied into an array and then into a JSONArray in the
		// same order, so ["7","9"] is sent as rcs_id ["7","9"].
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			String[] rcsid = new String[ids.size()];
			for (int i = 0; i < ids.size(); i++) {
				rcsid[i] = ids.get(i);
			}
			JSONArray array = new JSONArray();
			// Indices run 0 to length-1, so no gaps are padded; an empty list sends rcs_id as [].
			for (int i = 0; i < rcsid.length; i++) {
				array.put(i, rcsid[i]);
			}
			data.put("rcs_id", array);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.receiptSale.reach");

		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.TICKETARRIVE, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.receiptSale.reach", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: ""
				,DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	// 到账确认（单到账）
	public void reqTicketArrive(String rcs_id, String rcs_change_time, ResponseCallback callback) {
		// Single-receipt form of the same biz. rcs_id is a plain string with its change time, and
		// the TICKETARRIVE type code is shared with the list overload.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("rcs_id", rcs_id);
			data.put("rcs_change_time", rcs_change_time);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.receiptSale.reach");

		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.TICKETARRIVE, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.receiptSale.reach", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: ""
				,DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	// 汇总匹配
	public void reqCollectMatch(List<String> ids, String pse_id, String pse_adjust_sum,String pse_remark,
			ResponseCallback callback) {
		// Matches receipts to a payment. pse_id, the adjustment sum and a remark go beside an
		// rcs_id array that is built the same way as in reqTicketArrive.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pse_id", pse_id);
			data.put("pse_adjust_sum", pse_adjust_sum);
			data.put("pse_remark", pse_remark);
			String[] rcsid = new String[ids.size()];
			for (int i = 0; i < ids.size(); i++) {
				rcsid[i] = ids.get(i);
			}
			JSONArray array = new JSONArray();
			for (int i = 0; i < rcsid.length; i++) {
				array.put(i, rcsid[i]);
			}
			data.put("rcs_id", array);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.paymentSale.match");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.COLLECTMATCH, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.paymentSale.match", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: ""
				,DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	// 申请开票列表
	public void reqApplyTicketList(String currentPage,ResponseCallback callback) {
		// Invoice-application list with only a string page and the fixed page size.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", currentPage);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.orderSale.listApply");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.APPLYTICKETLIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.listApply", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	// 申请开票（多开）
	public void reqApplyTicketLis(String ose_is_apply, String ose_is_invoiced, List<String> ids,
			ResponseCallback callback) {
		// Applies for invoices on several orders: the two flags go as given, and the ids go under
		// ose_id as an array in list order.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ose_is_apply", ose_is_apply);
			data.put("ose_is_invoiced", ose_is_invoiced);
			String[] rcsid = new String[ids.size()];
			for (int i = 0; i < ids.size(); i++) {
				rcsid[i] = ids.get(i);
			}
			JSONArray array = new JSONArray();
			for (int i = 0; i < rcsid.length; i++) {
				array.put(i, rcsid[i]);
			}
			data.put("ose_id", array);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.orderSale.apply");

		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.APPLYTICKET,true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.apply", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: ""
				,DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


	/**
	 * 修改登录密码
	 * @param opwd
	 * @param npwd
	 * @param cpwd
	 * @param callback
	 */
	public void reqModifyPwd(String opwd, String npwd, String cpwd,
			ResponseCallback callback) {
		// Sends old, new and confirmation passwords as entered. Nothing here compares the new and
		// confirmation values, so any such check happens before the call or on the server.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("old_password", opwd);
			data.put("new_password", npwd);
			data.put("confirm_password", cpwd);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.user.modifyPassword");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.MODIFYPWD, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.user.modifyPassword",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	/**
	 * 领用单据的订单列表
	 * 
	 * @param rcs_id
	 *            申领单据的编号
	 * @param pnumber
	 *            跳转页码
	 * @param callback
	 */
	public void reqTicketOrderList(String rcs_id, String pnumber,
			ResponseCallback callback) {
		// Orders tied to one receipt document, paged by a string page number.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("rcs_id", rcs_id);
			data.put("pageNumber", pnumber);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.receiptSale.listOrderSale");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.TICKETORDER, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.receiptSale.listOrderSale",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	/**
	 * 条码处理
	 * 
	 * @param bar_code
	 *            条码编号
	 * @param callback
	 */
	public void reqBarCode10805(String bar_code, ResponseCallback callback) {
		// Bar-code processing request with the code under bar_code and the disposeBarCode biz.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("bar_code", bar_code);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.batch.disposeBarCode");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.BARCODE10805, true, callback,
				userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.batch.disposeBarCode",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	/**
	 * 未出库订单列表
	 * 
	 * @param pnumber
	 *            跳转页码
	 * @param search_id
	 *            搜索关键字 信息主要包括： 订单编号、产偶品信息（包括款型 产品名称、机身条码、辅助条码、出售价格
	 *            、商家编码、商品描述）、收货人信息（包括手机号码、固 定号码、售达地）
	 * @param callback
	 */
	public void reqNoOutStoreOrderList(int pnumber, String search_id,
			ResponseCallback callback) {
		// Uses the v2 listStoreOut biz while most builders in this area call v1 endpoints; the
		// page is numeric and search_id is a free-text keyword.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("search_id", search_id);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v2.orderSale.listStoreOut");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.NOSTOREORDERLIST, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v2.orderSale.listStoreOut",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	/**
	 * 订单出库确认
	 * 
	 * @param ose_id
	 *            订单编号
	 * @param sth_id
	 *            本地仓库编号
	 * @param btc_id
	 *            物流公司编号
	 * @param obr_amount
	 *            物流公司运费
	 * @param callback
	 */
	public void reqOrderOutConfirm(String ose_id, String sth_id,
			String btc_id, String obr_amount, ResponseCallback callback) {
		// Stock-out confirmation for an order: the storehouse, the btc_id and the freight amount
		// are sent as strings.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ose_id", ose_id);
			data.put("sth_id", sth_id);
			data.put("btc_id", btc_id);
			data.put("obr_amount", obr_amount);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderSale.storeOut");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.ORDEROUTCONFIRM, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.storeOut",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	/**
	 * 货调确认出库
	 * 
	 * @param alc_id
	 *            货调编号
	 * @param btc_id
	 *            物流公司编号
	 * @param abr_amount
	 *            物流公司运费
	 * @param callback
	 */
	public void reqDiaoboOutConfirm(String alc_id, String btc_id,
			String abr_amount, ResponseCallback callback) {
		// Allocation stock-out confirmation with alc_id, btc_id and the freight under abr_amount.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("alc_id", alc_id);
			data.put("btc_id", btc_id);
			data.put("abr_amount", abr_amount);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.allocation.storeOut");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.DIAOBOOUTCONFIRM, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.allocation.storeOut",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	/**
	 * 采购单入库确认
	 * @param ope_id 采购单编号
	 * @param sth_id 仓库编号
	 * @param callback
	 */
	public void reqPurchaseInConfirm(String ope_id, String sth_id,
			ResponseCallback callback) {
		// Purchase stock-in confirmation by ope_id and sth_id. reqPurchaseStoreIn reaches the same
		// biz with a change time instead of a storehouse.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ope_id", ope_id);
			data.put("sth_id", sth_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.storeIn");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PURCHASEINCONFIRM, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderPurchase.storeIn",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 意见反馈
	 * @param fbk_content 文字
	 * @param fbk_file 图片名
	 * @param callback
	 */
	public void reqFeedback(String fbk_content, String fbk_file,
			ResponseCallback callback) {
		// Feedback with text content and a file name; the file itself is expected to have been
		// uploaded separately.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("fbk_content", fbk_content);
			data.put("fbk_file", fbk_file);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.feedback.create");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.FEEDBACK, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.feedback.create",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 技师图表统计
	 * @param pnumber
	 * @param callback
	 */
	public void reqChartList(int pnumber, ResponseCallback callback) {
		// Report list paged by an int page number, 15 rows a page.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.reportForm.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CHARTLIST, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.reportForm.list",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	
	/**
	 * 所有合同标签
	 */
	public void reqContractList(int pnumber, String search_param,
			ResponseCallback callback) {
		// Agreement tag list with a numeric page and a search word.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("search_param", search_param);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTLIST, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.agreementSaleTag.list",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 某个合同标签已经关联的客户
	 * @param pnumber 页码
	 * @param ast_id 标签编辑
	 * @param search_param 搜索关键字
	 * @param callback
	 */
	public void reqContract_astList(int pnumber, String ast_id, String search_param,
			ResponseCallback callback) {
		// Customers already bound to one tag, identified by ast_id and filtered by search_param.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("ast_id", ast_id);
			data.put("search_param", search_param);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.customer.listByAst");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTASTLIST, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.customer.listByAst",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 某个合同标签已经关联的员工
	 * @param pnumber 页码
	 * @param ast_id 标签编辑
	 * @param search_param 搜索关键字
	 * @param callback
	 */
	public void reqContract_usrList(int pnumber, String ast_id, String search_param,
			ResponseCallback callback) {
		// Same shape as the customer variant, but listing users bound to the tag through
		// user.listByAst.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("ast_id", ast_id);
			data.put("search_param", search_param);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.user.listByAst");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTUSRLIST, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.user.listByAst",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 合同标签添加
	 * @param ast_name
	 * @param callback
	 */
	public void reqContractAdd(String ast_name, ResponseCallback callback) {
		// Creates a tag from a name alone.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_name", ast_name);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.create");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTADD, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.agreementSaleTag.create",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 修改合同标签名称
	 * @param ast_id
	 * @param ast_change_time 合同标签修改时间
	 * @param ast_name 合同标签名称
	 * @param callback
	 */
	public void reqContractNameModify(String ast_id, String ast_change_time, String ast_name,
			ResponseCallback callback) {
		// Renames a tag. ast_change_time goes with the id, as in the other modify calls.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_id", ast_id);
			data.put("ast_change_time", ast_change_time);
			data.put("ast_name", ast_name);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.modify");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTNAMEMODIFY, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.agreementSaleTag.modify",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 删除合同标签
	 * @param ast_id
	 * @param ast_change_time
	 * @param callback
	 */
	public void reqContractDelete(String ast_id, String ast_change_time,
			ResponseCallback callback) {
		// Deletes a tag by id and change time.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_id", ast_id);
			data.put("ast_change_time", ast_change_time);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.drop");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTNAMEDELETE, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.agreementSaleTag.drop",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 合同标签绑定客户
	 * @param ast_id 合同标签编号
	 * @param cst_id 客户编号
	 * @param callback
	 */
	public void reqContract_RelateCustomer(String ast_id, String cst_id, ResponseCallback callback) {
		// Binds one customer to a tag; both ids are sent as strings.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_id", ast_id);
			data.put("cst_id", cst_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.relateCustomer");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTRELATECUSTOMER, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.agreementSaleTag.relateCustomer",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 合同标签绑定员工
	 * @param ast_id 合同标签编号
	 * @param usr_id 用户编号
	 * @param callback
	 */
	public void reqContract_RelateUser(String ast_id, String usr_id, ResponseCallback callback) {
		// Binds one user to a tag through the relateUser biz.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_id", ast_id);
			data.put("usr_id", usr_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.relateUser");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTRACTRELATEUSER, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.agreementSaleTag.relateUser",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 合同销售信息
	 * @param pnumber 当前页码
	 * @param ast_id 合同标签编号
	 * @param pmd_id 
	 * @param search_pdt 
	 * @param search_pmd 
	 * @param callback
	 */
	public void reqAgreementSale(int pnumber, String ast_id, String pmd_id, String search_pdt, String search_pmd, 
			ResponseCallback callback) {
		// Agreement-sale list for a tag, with a numeric page, pmd_id and two search fields for
		// product and model.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("ast_id", ast_id);
			data.put("pmd_id", pmd_id);
			data.put("search_pdt", search_pdt);
			data.put("search_pmd", search_pmd);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSale.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.AGREEMENTSALE, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.agreementSale.list",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 物流信息
	 * @param ase_id 合同销售编号
	 * @param callback
	 */
	public void reqAgreementSaleDetail(String ase_id, ResponseCallback callback) {
		// Detail of one agreement sale by ase_id.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ase_id", ase_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSale.details");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.AGREEMENTSALEDETAIL, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.agreementSale.details",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 增加销售合同物流信息
	 * @param ast_id 合同标签编号
	 * @param pmd_id 合同标产品编
	 * @param ase_name 产品
	 * @param ase_model_name  型号
	 * @param ase_bidding_code 招标号
	 * @param ase_unit_price 公开价格
	 * @param at_pmd_id 物流编号
	 * @param ase_buy 采购价格 
	 * @param ase_give 让利
	 * @param callback
	 */
	public void reqAddSaleAgreement(String ast_id,
			String pmd_id, String ase_name, String ase_model_name,
			String ase_bidding_code, String ase_unit_price,
			String at_pmd_id, String ase_buy, String ase_give,
			ResponseCallback callback) {
		// Creates an agreement-sale record. Prices, bidding code and the discount are forwarded as
		// strings without parsing here.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_id", ast_id);
			data.put("pmd_id", pmd_id);
			data.put("ase_name", ase_name);
			data.put("ase_model_name", ase_model_name);
			data.put("ase_bidding_code", ase_bidding_code);
			data.put("ase_unit_price", ase_unit_price);
			data.put("at_pmd_id", at_pmd_id);
			data.put("ase_buy", ase_buy);
			data.put("ase_give", ase_give);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSale.create");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.ADDSALEAGREEMENT, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.agreementSale.create",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 修改销售合同物流信息
	 * @param ase_id 合同销售编号
	 * @param ase_change_time 合同销售修改时间
	 * @param ast_id 合同标签编号
	 * @param pmd_id 合同标产品编
	 * @param ase_name 产品
	 * @param ase_model_name  型号
	 * @param ase_bidding_code 招标号
	 * @param ase_unit_price 公开价格
	 * @param at_pmd_id 物流编号
	 * @param ase_buy 采购价格 
	 * @param ase_give 让利
	 * @param callback
	 */
	public void reqModifySaleAgreement(String ase_id, String ase_change_time, String ast_id,
			String pmd_id, String ase_name, String ase_model_name,
			String ase_bidding_code, String ase_unit_price,
			String at_pmd_id, String ase_buy, String ase_give,
			ResponseCallback callback) {
		// Same fields as the create call, with ase_id and ase_change_time in front.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ase_id", ase_id);
			data.put("ase_change_time", ase_change_time);
			data.put("ast_id", ast_id);
			data.put("pmd_id", pmd_id);
			data.put("ase_name", ase_name);
			data.put("ase_model_name", ase_model_name);
			data.put("ase_bidding_code", ase_bidding_code);
			data.put("ase_unit_price", ase_unit_price);
			data.put("at_pmd_id", at_pmd_id);
			data.put("ase_buy", ase_buy);
			data.put("ase_give", ase_give);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSale.modify");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.MODIFYSALEAGREEMENT, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.agreementSale.modify",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 产品标签
	 * @param callback
	 */
	public void reqProductTagList(ResponseCallback callback) {
		// An empty data object is attached, so the body holds "data":{} plus the biz name.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.productTag.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PRODUCETAGLIST, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.productTag.list",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 产品列表
	 * @param callback
	 */
	public void reqProductList(ResponseCallback callback) {
		// Product list with the same empty data object and the productTag-free product.list biz.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.product.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PRODUCELIST, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.product.list",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 产型号列表
	 * @param pdt_id 产品编号
	 * @param name 名称
	 * @param callback
	 */
	public void reqProductModelList(String pdt_id, String name,
			ResponseCallback callback) {
		// Model list for one product; name is an optional filter that is dropped when null.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pdt_id", pdt_id);
			data.put("name", name);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.productModel.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.PRODUCTMODELLIST, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.productModel.list",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 物流公司列表
	 * @param callback
	 */
	public void reqExpressList(ResponseCallback callback) {
		// Express company list with an empty data object and no filters.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.expressCompany.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.EXPRESSLIST, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.expressCompany.list",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	


	/**
	 * 物料--列表
	 */
	public void reqMaterielList(int page_number, String search_id,
			String search_param, ResponseCallback cb) {
		// The local variable named param is a JSONObject that shadows the static List field of the
		// same name. The static field is left alone here and is only reset inside sendRequest.
		JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pageNumber", page_number);
			data.put("tab", search_id);
			data.put("search_param", search_param);
			data.put("pageLimit", 15);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.materiel.list");
		} catch (Exception e) {
		}

		// The call through AODRequestUtil.sendRequest is the same static method the unqualified
		// calls reach. The expressions test userInfo == null first, giving empty strings when
		// there is no snapshot.
		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.MATERIELLIST, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.materiel.list",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

	}

	public void reqAddmail(String mtr_content, String mtr_is_selftake,
			String clm_id, ResponseCallback cb) {
		// Creates materiel with content, a self-pickup flag and a contact. reqMaterielCreate uses
		// the same biz and also sends an address and a company id.
		JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("mtr_content", mtr_content);
			data.put("mtr_is_selftake", mtr_is_selftake);
			data.put("clm_id", clm_id);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.materiel.create");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.ADDMAIL, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.materiel.create",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

	}

	public void reqMaterielCreate(String mtr_content, String mtr_is_selftake,
			String clm_id, String ads_id, String cpn_id, ResponseCallback cb) {
		// Full create form with ads_id and cpn_id, reported under MATERIELCREATE rather than
		// ADDMAIL.
		JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("mtr_content", mtr_content);
			data.put("mtr_is_selftake", mtr_is_selftake);
			data.put("clm_id", clm_id);
			data.put("ads_id", ads_id);
			data.put("cpn_id", cpn_id);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.materiel.create");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.MATERIELCREATE, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.materiel.create",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

	}

	public void reqModifymail(String mtr_id, String mtr_content,
			String mtr_is_selftake, String clm_id, ResponseCallback cb) {
		// Short modify form without mtr_change_time, address or company.
		JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("mtr_id", mtr_id);
			data.put("mtr_content", mtr_content);
			data.put("mtr_is_selftake", mtr_is_selftake);
			data.put("clm_id", clm_id);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.materiel.modify");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.MODIFYMAIL, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.materiel.modify",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

	}

	public void reqMaterielModify(String mtr_id, String mtr_change_time,
			String mtr_content, String mtr_is_selftake, String clm_id,
			String ads_id, String cpn_id, ResponseCallback cb) {
		// Full modify form that carries mtr_change_time along with the address and company ids.
		JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("mtr_id", mtr_id);
			data.put("mtr_change_time", mtr_change_time);
			data.put("mtr_content", mtr_content);
			data.put("mtr_is_selftake", mtr_is_selftake);
			data.put("clm_id", clm_id);
			data.put("ads_id", ads_id);
			data.put("cpn_id", cpn_id);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.materiel.modify");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.MATERIELMODIFY, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.materiel.modify",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

	}
	
	                 //com.atsc.api.v1.materiel.reach
     public void  reqMaterielReach(String mtr_id,String mtr_change_time,ResponseCallback cb){
    	 // Arrival confirmation that includes mtr_change_time, unlike reqWuliaoReachConfirm.
    	 JSONObject param = new JSONObject();
			try {

				JSONObject data = new JSONObject();
				data.put("mtr_id", mtr_id);
				data.put("mtr_change_time", mtr_change_time);
				param.put("data", data);
				param.put("biz", "com.atsc.api.v1.materiel.reach");
			} catch (Exception e) {
			}

			AODRequestUtil.sendRequest(param,
					Constant.HTTP_TYPE.MATERIELREACH, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.materiel.reach",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());

     }

     public void reqMaterielDrop(String mtr_id,String mtr_change_time, ResponseCallback cb){
    	 // Drops materiel by id and change time.
    	 JSONObject param = new JSONObject();
			try {

				JSONObject data = new JSONObject();
				data.put("mtr_id", mtr_id);
				data.put("mtr_change_time", mtr_change_time);
				param.put("data", data);
				param.put("biz", "com.atsc.api.v1.materiel.drop");
			} catch (Exception e) {
			}

			AODRequestUtil.sendRequest(param,
					Constant.HTTP_TYPE.MATERIELDROP, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.materiel.drop",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());
     }

     public void reqMaterielDetail(String mtr_id, ResponseCallback cb){
    	 // Single materiel detail by mtr_id.
    	 JSONObject param = new JSONObject();
			try {

				JSONObject data = new JSONObject();
				data.put("mtr_id", mtr_id);
				param.put("data", data);
				param.put("biz", "com.atsc.api.v1.materiel.details");
			} catch (Exception e) {
			}

			AODRequestUtil.sendRequest(param,
					Constant.HTTP_TYPE.MATERIELDETAILS, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.materiel.details",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());
     }
     
                           //com.atsc.api.v1.allocation.details
     public void reqAllocationDetail(String alc_id,ResponseCallback cb){
    	 // Single allocation detail by alc_id.
    	 JSONObject param = new JSONObject();
			try {

				JSONObject data = new JSONObject();
				data.put("alc_id", alc_id);
				param.put("data", data);
				param.put("biz", "com.atsc.api.v1.allocation.details");
			} catch (Exception e) {
			}

			AODRequestUtil.sendRequest(param,
					Constant.HTTP_TYPE.ALLOCATIONDETAILS, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.allocation.details",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());
     }
     
     public void reqAllocationInStore(String alc_id,ResponseCallback cb){
    	 // Same allocation.inStore biz as reqDiaoboinStore, reported under ALLOCATIONINSTORE.
    	 JSONObject param = new JSONObject();
			try {

				JSONObject data = new JSONObject();
				data.put("alc_id", alc_id);
				param.put("data", data);
				param.put("biz", "com.atsc.api.v1.allocation.inStore");
			} catch (Exception e) {
			}

			AODRequestUtil.sendRequest(param,
					Constant.HTTP_TYPE.ALLOCATIONINSTORE, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.allocation.inStore",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());
     }

     public void reqgetBatchNums(String ose_id, String ope_id, String alc_id,ResponseCallback cb){
    	 // Asks for batch numbers of an order, purchase or allocation; whichever ids are null are
    	 // omitted from the body.
    	 JSONObject param = new JSONObject();
			try {

				JSONObject data = new JSONObject();
				data.put("ose_id", ose_id);
				data.put("ope_id", ope_id);
				data.put("alc_id", alc_id);
				param.put("data", data);
				param.put("biz", "com.atsc.api.v1.batch.getBatchNum");
			} catch (Exception e) {
			}

			AODRequestUtil.sendRequest(param,
					Constant.HTTP_TYPE.BATCHNUMS, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.batch.getBatchNum",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());
     }
     
                            //com.atsc.api.v1.storehouse.listByModel
   public void reqStoreHourse_ListByModel(String pnumber, String word, String pmd_id,ResponseCallback cb){
	   // Storehouses that hold a given model, paged with a string page number and a search word.
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("search_param", word);
			data.put("pmd_id", pmd_id);
			data.put("pageLimit", 15);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.storehouse.listByModel");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.STOREHOURSE_LISTBYMODEL, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.storehouse.listByModel",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
    }

         //com.atsc.api.v1.productModel.getByCode
   public void reqQrcodePdtinfo(String bar_code,ResponseCallback cb){
	   // Product-model lookup by bar code through the v1 getByCode biz. reqScanRequestinfo uses
	   // the v2 endpoint and adds sth_id.
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("bar_code", bar_code);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.productModel.getByCode");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.QRCODEPMDREAD, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.productModel.getByCode",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
    }
   
                               //com.atsc.api.v1.allocation.drop 调拨 
   public void reqAllocationDrop(String alc_id, String alc_change_time, ResponseCallback cb){
	   // Deletes an allocation by id and change time.
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("alc_id", alc_id);
			data.put("alc_change_time", alc_change_time);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.allocation.drop");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.ALLOCATIONDROP, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.allocation.drop",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
    }

                            //com.atsc.api.v1.allocation.reach
   public void reqAllocationReach(String alc_id, String alc_change_time, ResponseCallback cb){
	   // Marks an allocation as arrived, sending its change time with the id.
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("alc_id", alc_id);
			data.put("alc_change_time", alc_change_time);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.allocation.reach");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.ALLOCATIONREACH, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.allocation.reach",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
    }
   
                          // com.atsc.api.v2.orderSale.list///销售单-列表
   public void reqOrderSaleList(int page_number, String curUserId, String search_id, String search_param,ResponseCallback cb){
	   // The key names differ from the parameter names: search_id fills tab, curUserId fills
	   // personal, and search_param fills search_id.
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pageNumber", page_number);
			data.put("tab", search_id);
			data.put("personal", curUserId);
			data.put("search_id", search_param);
			data.put("pageLimit", 15);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.list");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.ORDERSALELIST, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.list",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
   }
   
   public void reqOrderSaleDetail(String ose_id, ResponseCallback cb){
	   // v2 sales order detail by ose_id.
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("ose_id", ose_id);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.details");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.ORDERSALEDETAIL, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.details",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
   }
   
                                   //com.atsc.api.v2.orderSale.create
   public void reqOrderSaleCreate(String pmd_id, String ase_id, String cst_id,
		String usr_id, String clm_id, String ads_id, String ecp_id,
		String ose_type, String ose_amount, String ose_is_selftake,
		String ose_code, String ose_remark, String btc_num,
		String sth_id, ResponseCallback cb){
	   // v2 create that adds the customer, user, address and express company ids plus btc_num and
	   // sth_id to the fields used by the v1 create.
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pmd_id", pmd_id);
			data.put("ase_id", ase_id);
			data.put("cst_id", cst_id);
			data.put("usr_id", usr_id);
			data.put("clm_id", clm_id);
			data.put("ads_id", ads_id);
			data.put("ecp_id", ecp_id);
			data.put("ose_type", ose_type);
			data.put("ose_amount", ose_amount);
			data.put("ose_is_selftake", ose_is_selftake);
			data.put("ose_code", ose_code);
			data.put("ose_remark", ose_remark);
			data.put("btc_num", btc_num);
			data.put("sth_id", sth_id);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.create");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.ORDERSALECREATE, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.create",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
   }
   
                              //com.atsc.api.v2.orderSale.modify
   public void reqOrderSaleModify(String ose_id, String ose_change_time,
		String pmd_id, String ase_id, String cst_id, String usr_id,
		String clm_id, String ads_id, String ecp_id, String ose_type,
		String ose_amount, String ose_is_selftake, String ose_code,
		String ose_remark, ResponseCallback cb){
	   // v2 modify. It sends ose_change_time and the order fields but not btc_num or sth_id.
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("ose_id", ose_id);
			data.put("ose_change_time", ose_change_time);
			data.put("pmd_id", pmd_id);
			data.put("ase_id", ase_id);
			data.put("cst_id", cst_id);
			data.put("usr_id", usr_id);
			data.put("clm_id", clm_id);
			data.put("ads_id", ads_id);
			data.put("ecp_id", ecp_id);
			data.put("ose_type", ose_type);
			data.put("ose_amount", ose_amount);
			data.put("ose_is_selftake", ose_is_selftake);
			data.put("ose_code", ose_code);
			data.put("ose_remark", ose_remark);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.modify");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.ORDERSALEMODIFY, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.modify",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
   }
   
                                    //com.atsc.api.v2.orderSale.drop
 public void reqOrderSaleDrop(String ose_id, String ose_change_time, ResponseCallback cb){
    // v2 delete by ose_id and change time.
    JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("ose_id", ose_id);
			data.put("ose_change_time", ose_change_time);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.drop");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.ORDERSALEDROP, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.drop",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

   }
    		
    							//com.atsc.api.v1.customer.listChanTerm
public void reqListChanTerm(int page_number, String search_param,ResponseCallback cb){
	// Channel customer list with a numeric page and a search word.
	JSONObject param = new JSONObject();
	try {

		JSONObject data = new JSONObject();
		data.put("pageNumber", page_number);
		data.put("search_param", search_param);
		data.put("pageLimit", 15);
		param.put("data", data);
		param.put("biz", "com.atsc.api.v1.customer.listChanTerm");
	} catch (Exception e) {
	}

	AODRequestUtil.sendRequest(param,
			Constant.HTTP_TYPE.LISTCHANTREM, true, cb,
			userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
			"com.atsc.api.v1.customer.listChanTerm",
			userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
			DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
					.getUsr_item_id());

}  
    		 //com.atsc.api.v1.user.listBsnman  
public void reqListBsnMan(int pageNumber, String search_param,ResponseCallback cb){
	// Business manager list, paged 15 at a time, through user.listBsnman.
	JSONObject param = new JSONObject();
	try {

		JSONObject data = new JSONObject();
		data.put("pageNumber", pageNumber);
		data.put("search_param", search_param);
		data.put("pageLimit", 15);
		param.put("data", data);
		param.put("biz", "com.atsc.api.v1.user.listBsnman");
	} catch (Exception e) {
	}

	AODRequestUtil.sendRequest(param,
			Constant.HTTP_TYPE.LISTBSNMAN, true, cb,
			userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
			"com.atsc.api.v1.user.listBsnman",
			userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
			DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
					.getUsr_item_id());

}    
    		
    		
     //com.atsc.api.v2.orderSale.reach
 public void reqOrderSaleReach(String ose_id, String ose_change_time,ResponseCallback cb){
	 // v2 arrival confirmation that sends ose_change_time with the id.
	 JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("ose_id", ose_id);
			data.put("ose_change_time", ose_change_time);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.reach");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.ORDERSALEREACH, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.reach",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

 }       
     //com.atsc.api.v2.orderSale.listApply
 public void reqApplyOrderSaleList(int pnumber, String personal, String tab,ResponseCallback cb){
	 // The personal argument is sent under search_id and tab is forwarded as given.
	 JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("search_id", personal);
			data.put("tab", tab);
			data.put("pageLimit", 15);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.listApply");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				Constant.HTTP_TYPE.APPLYORDERSALELIST, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.listApply",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

 }    
   


    /**
     * 销售单关联判断接口
     *
     * @param callback
     */
    public void reqApplySaleJudge(List<String> ose_id, ResponseCallback callback) {
        // Order ids are copied to an array and then into a JSONArray, keeping list order. A null
        // list throws inside the try and the body goes out without data or biz.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();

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
        sendRequest(postParams, Constant.HTTP_TYPE.APPLYSALEJUDGE, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.mergejudge", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 申请销售单接口
     *
     * @param callback
     */
    public void reqTicketApplySaleApply(String osa_title, String osa_from, String osa_adjust, String osa_is_selftake
            , String clm_id, String ads_id, String osa_remark, List<KeyValueBean> ose_item, ResponseCallback callback) {
        // Each KeyValueBean becomes an items entry: the key is sent as ose_id and the value as
        // ose_quote, in list order.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("osa_title", osa_title);
            jsData.put("osa_from", osa_from);
            jsData.put("osa_adjust", osa_adjust);
            jsData.put("osa_is_selftake", osa_is_selftake);
            jsData.put("clm_id", clm_id);
            jsData.put("ads_id", ads_id);
            jsData.put("osa_remark", osa_remark);
            JSONArray jsonArray = new JSONArray();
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
            // A failure while building is logged; the label text reads reqPurchaseConfirm even
            // though this is the sales-apply builder.
            LogUtil.i("=reqPurchaseConfirm==e=" + e);
        }
        sendRequest(postParams, Constant.HTTP_TYPE.TICKETSALE_APPLY, true, callback, userInfo != null ? userInfo.getId() : ""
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
        // Relates orders to a receipt: rcs_id and rcs_num go beside an ose_id array built in list
        // order.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("rcs_id", rcs_id);
            jsData.put("rcs_num", rcs_num);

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
        sendRequest(postParams, Constant.HTTP_TYPE.ORDERSALERELATE, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.relate", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 订单销售账款确认
     *
     * @param callback
     */
    public void reqOrderSaleCash(String osa_from, String osa_adjust, String osa_remark, List<String> ose_id, ResponseCallback callback) {
        // Cash confirmation: osa_from, osa_adjust and osa_remark plus an ose_id array in list
        // order.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("osa_from", osa_from);
            jsData.put("osa_adjust", osa_adjust);
            jsData.put("osa_remark", osa_remark);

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
        sendRequest(postParams, Constant.HTTP_TYPE.ORDERSALECASH, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.cash", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取销售收款列表
     *
     * @param callback
     */
    public void reqPayMentSaleList(int page, String search_param, ResponseCallback callback) {
        // This payment list asks for 10 rows a page, not the 15 used almost everywhere else, so
        // page arithmetic in the caller must use 10.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", page);
            jsData.put("search_param", search_param);
            jsData.put("pageLimit", 10);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.paymentSale.list");
        } catch (Exception e) {

        }
        sendRequest(postParams, Constant.HTTP_TYPE.PAYMENTSALELIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.paymentSale.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取我申请过的的收款列表
     *
     * @param callback
     */
    public void reqMinePayMentSaleList(int page, String search_param, ResponseCallback callback) {
        // Only data is put in the body; the listBindApply biz name travels solely as the
        // sendRequest argument.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", page);
            jsData.put("search_param", search_param);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
        } catch (Exception e) {

        }
        sendRequest(postParams, Constant.HTTP_TYPE.MINEPAYMENTSALELIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.paymentSale.listBindApply", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 销售收款关联列表接口
     *
     * @param callback
     */
    public void reqReceiptListByPmtList(int pnumber, String pse_id, String tab, String search_param, ResponseCallback callback) {
        // The int page is turned into a string, so page 1 goes out as "1", with pse_id, tab and
        // search_param as filters.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", "" + pnumber);
            jsData.put("pse_id", pse_id);
            jsData.put("tab", tab);
            jsData.put("search_param", search_param);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.receiptSale.listByPaymentSale");
        } catch (Exception e) {
        }
        sendRequest(postParams, Constant.HTTP_TYPE.RECEIPTLISTBYPPMTLIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.receiptSale.listByPaymentSale", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 销售收款关联接口
     *
     * @param callback
     */
    public void reqPayMentRelate(List<String> relate, String pse_id, String pse_adjust_sum, String pse_remark, String pse_change_time, ResponseCallback callback) {
        // Relates receipts to a payment. The ids go under relate as an array in list order,
        // together with the adjustment, remark and pse_change_time.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pse_id", pse_id);
            jsData.put("pse_adjust_sum", pse_adjust_sum);
            jsData.put("pse_remark", pse_remark);
            jsData.put("pse_change_time", pse_change_time);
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
        sendRequest(postParams, Constant.HTTP_TYPE.PAYMENTSALERELATE, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.paymentSale.relate", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取销售收据详情
     *
     * @param callback
     */
    public void reqReceiptSaleDetail(String rcs_id, ResponseCallback callback) {
        // Receipt detail keyed by rcs_id alone.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("rcs_id", rcs_id);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.receiptSale.details");
        } catch (Exception e) {
        }
        sendRequest(postParams, Constant.HTTP_TYPE.RECEIPTSALEDETAIL, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.receiptSale.details", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取批次列表
     *
     * @param callback
     */
    public void reqlistByStorehouse_batch(int pnumber, String tab, String sth_id, String search_num, String search_pdtname, String search_model, String search_pmd_id, ResponseCallback callback) {
        // search_pdtname is sent as search_product. The other filters keep their own names, and
        // each null one is dropped.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", pnumber);
            jsData.put("sth_id", sth_id);
            jsData.put("tab", tab);
            jsData.put("search_num", search_num);
            jsData.put("search_product", search_pdtname);
            jsData.put("search_model", search_model);
            jsData.put("search_pmd_id", search_pmd_id);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.batch.listByStorehouse");
        } catch (Exception e) {
        }
        sendRequest(postParams, Constant.HTTP_TYPE.LISTBYSTOREHOUSEBATCH, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.batch.listByStorehouse", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 批次申请盘点
     *
     * @param callback
     */
    public void reqBatchCheck(String sth_id, String btc_id, String rbs_check_amount, String type, ResponseCallback callback) {
        // Single-batch stock check through the same batch.check biz as reqPiciPandian. It sends
        // one btc_id, a type flag and the counted amount instead of an items array.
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
        sendRequest(postParams, Constant.HTTP_TYPE.BATCHCHECK, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.batch.check", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取批次详情
     *
     * @param callback
     */
    public void reqBatchDetail(String btc_id, ResponseCallback callback) {
        // Batch detail keyed by btc_id.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("btc_id", btc_id);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.batch.details");
        } catch (Exception e) {
        }
        sendRequest(postParams, Constant.HTTP_TYPE.BATCHDETAIL, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.batch.details", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 按照商品分组查询批次接口
     *
     * @param callback
     */
    public void reqGroupBatchBuPdt(int pnumber, String sth_id, String search_param, ResponseCallback callback) {
        // Batches grouped by product for a storehouse; the search text goes under search_name.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", pnumber);
            jsData.put("sth_id", sth_id);
            jsData.put("search_name", search_param);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.batch.groupByProduct");
        } catch (Exception e) {

        }
        sendRequest(postParams, Constant.HTTP_TYPE.GROUPBATHBYPDT, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.batch.groupByProduct", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 按照型号分组查询批次接口
     *
     * @param callback
     */
    public void reqGroupBatchBuModel(int pnumber, String sth_id, String pdt_id, String search_param, ResponseCallback callback) {
        // Batches grouped by model within one product, again with search text under search_name.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("pageNumber", pnumber);
            jsData.put("sth_id", sth_id);
            jsData.put("pdt_id", pdt_id);
            jsData.put("search_name", search_param);
            jsData.put("pageLimit", 15);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.batch.groupByModel");
        } catch (Exception e) {
        }
        sendRequest(postParams, Constant.HTTP_TYPE.GROUPBATHBYMODEL, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.batch.groupByModel", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取联系人类型列表
     *
     * @param callback
     */
    public void reqLinkManTypeList(ResponseCallback callback) {
        // Contact type list with an empty data object.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.linkmanType.list");
        } catch (Exception e) {
        }
        sendRequest(postParams, Constant.HTTP_TYPE.LINKMANTYPELIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.linkmanType.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 采购单详情
     *
     * @param callback
     */
    public void reqOrderPurchaseDetail(String ope_id, ResponseCallback callback) {
        // Purchase order detail keyed by ope_id.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("ope_id", ope_id);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.orderPurchase.details");
        } catch (Exception e) {
        }
        sendRequest(postParams, Constant.HTTP_TYPE.ORDERPURCHASEDETAIL, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.orderPurchase.details", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 厂商客户列表
     *
     * @param pnumber
     * @param callback
     */
    public void reqCustomerListManu(int pnumber, String search_param, ResponseCallback callback) {
        // Manufacturer customer list with a numeric page and a search word.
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
        sendRequest(postParams, Constant.HTTP_TYPE.CUSTOMERLISTMANU, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.customer.listManu", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 获取产品品牌列表接口
     *
     * @param callback
     */
    public void reqpdtTagPvdList(ResponseCallback callback) {
        // Brand list with an empty data object and no filters.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.product.productTagPvd.list");
        } catch (Exception e) {
        }
        sendRequest(postParams, Constant.HTTP_TYPE.PDTTAGPVDLIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.product.productTagPvd.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 删除单条采购单接口
     *
     * @param ope_id
     * @param ope_change_time
     * @param callback
     */
    public void reqOrderPurchaseDrop(String ope_id, String ope_change_time, ResponseCallback callback) {
        // Deletes one purchase order by id and change time.
        JSONObject postParams = new JSONObject();
        try {
            JSONObject jsData = new JSONObject();
            jsData.put("ope_id", ope_id);
            jsData.put("ope_change_time", ope_change_time);
            postParams.put("data", jsData);
            postParams.put("biz", "com.atsc.api.v1.orderPurchase.drop");
        } catch (Exception e) {
        }
        sendRequest(postParams, Constant.HTTP_TYPE.ORDERPURCHASEDROP, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.orderPurchase.drop", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 单据关联业务接口
     *
     * @param callback
     */
    public void reqOslistRelateBsman(int pnumber, String search_id, ResponseCallback callback) {
        // Orders that can still be related to a business contact, with a numeric page and
        // search_id.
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
        sendRequest(postParams, Constant.HTTP_TYPE.OSLISTRELATEBSMANLIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.listRelateBsnman", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 单据关联业务接口
     *
     * @param callback
     */
    public void reqOslistRelatedBsman(int pnumber, String search_id, String search_name, ResponseCallback callback) {
        // Orders already related, filtered by search_id and search_name.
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
        sendRequest(postParams, Constant.HTTP_TYPE.OSLISTRELATEDBSMANLIST, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.listRelatedBsnman", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }

    /**
     * 关联销售单到业务接口
     *
     * @param callback
     */
    public void reqRelateObject(String ose_id, String olr_clm_id, String olr_amount, ResponseCallback callback) {
        // Relates an order to a contact through olr_clm_id; olr_amount carries the amount as a
        // string.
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
        sendRequest(postParams, Constant.HTTP_TYPE.RELATEOBJECT, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v2.orderSale.relateBsnman", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "", DataHandle.getIns().getUsr_role_id(), DataHandle.getIns().getUsr_item_id());
    }


    /**
     *  采购确认
     * @param ope_id
     * @param ope_change_time
     * @param createRel
     * @param callback
     */
    public  void reqOrderPurchaseConfirm(String ope_id,String ope_change_time,String createRel,ResponseCallback callback)
    {
        // Single-order confirmation with a createRel flag. It shares the orderPurchase.confirm biz
        // with reqPurchaseConfirm but sends flat fields instead of an items array.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("ope_id",ope_id);
            data.put("ope_change_time",ope_change_time);
            data.put("createRel",createRel);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.orderPurchase.confirm");
        }
        catch (Exception e)
        {

        }
        // The checks are written as null != userInfo, which is equivalent to the userInfo != null
        // form used elsewhere.
        sendRequest(obj, Constant.HTTP_TYPE.PURCHASEORDERCONFIRM, true, callback, null!=userInfo?userInfo.getId():"",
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
        // Receipt confirmation for a purchase: amount, batch number, production and validity dates
        // and two registration-related fields go beside the id and change time.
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
        sendRequest(obj, Constant.HTTP_TYPE.PURCHASEORDERRECEIVE, true, callback, null!=userInfo?userInfo.getId():"",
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
        // Stock-in keyed by ope_id and ope_change_time, tagged PURCHASESTOREIN.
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
        sendRequest(obj, Constant.HTTP_TYPE.PURCHASESTOREIN, true, callback, null!=userInfo?userInfo.getId():"",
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
        // The btc_num argument is sent under search_btc_num, alongside search_id and
        // search_pmd_id.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pageNumber",pnumber);
            data.put("search_id",search_id);
            data.put("search_pmd_id",search_pmd_id);
            data.put("search_btc_num",btc_num);
            data.put("pageLimit", 15);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.allocation.listStoreIn");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.ALLOCATIONLISTSTOREIN, true, callback,  null!=userInfo?userInfo.getId():"",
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
        // search_in is fixed at the number 0 for this return-bill list and the caller cannot
        // change it.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pageNumber",pageNumber);
            data.put("search_id",search_id);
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
        sendRequest(obj, Constant.HTTP_TYPE.ALLOCATIONBACKLISTSTOREIN, true, callback,  null!=userInfo?userInfo.getId():"",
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
        // Stock-in of one allocation by alc_id alone.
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
        sendRequest(obj, Constant.HTTP_TYPE.ALLOCATIONSTOREIN, true, callback,  null!=userInfo?userInfo.getId():"",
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
        // v2 sales stock-out from one batch; amount is the quantity as a string.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("ose_id",ose_id);
            data.put("btc_id",btc_id);
            data.put("amount",amount);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v2.orderSale.storeOut");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.ORDERSALESTOREOUT, true, callback,  null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v2.orderSale.storeOut",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());
    }
    /**
     * 相比入库，查看出库配货单列表
     */
    public  void reqAllocationListStoreOut(int pnumber,String search_id,ResponseCallback callback)
    {
        // Allocation orders waiting for stock-out, with a numeric page and search_id.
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
        sendRequest(obj, Constant.HTTP_TYPE.ALLOCATIONLISTSTOREOUT, true, callback,  null!=userInfo?userInfo.getId():"",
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
        // Confirms an allocation stock-out from one batch, with alc_id, btc_id and amount.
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
        sendRequest(obj, Constant.HTTP_TYPE.ALLOCATIONSTOREOUT, true, callback,  null!=userInfo?userInfo.getId():"",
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
        // Sales orders not yet signed for, through the v2 listNotReach biz.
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
        sendRequest(obj, Constant.HTTP_TYPE.ORDERSALELISTNOREACH, true, callback,  null!=userInfo?userInfo.getId():"",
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
        // Allocations not yet signed for; same shape, v1 biz.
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
        sendRequest(obj, Constant.HTTP_TYPE.ALLOCATIONLISTNOREACH, true, callback,  null!=userInfo?userInfo.getId():"",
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
        // Receipts not yet signed for; same shape, receiptSale biz.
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
        sendRequest(obj, Constant.HTTP_TYPE.RECEIPTSALELISTNOREACH, true, callback, null!=userInfo?userInfo.getId():"",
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
        // tab is an int here, so it is sent as a JSON number, e.g. 1 rather than "1".
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            data.put("pageNumber",pnumber);
            data.put("tab",tab);
            data.put("search_param",search_param);
            data.put("pageLimit", 15);
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.notice.list");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.NOTICELIST, true, callback,  null!=userInfo?userInfo.getId():"",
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
        // Logout sends an empty data object with the current session fields, so the server can
        // tell which session to end.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.user.logout");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.LOGOUT, true, callback, null!=userInfo?userInfo.getId():"",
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
        // No biz is placed in the body; the applyBindPaymentSale name goes only through the
        // sendRequest argument.
        JSONObject obj=new JSONObject();
        JSONObject data=new JSONObject();
        try {
            data.put("pse_id",pse_id);
            data.put("pse_adjust",pse_adjust);
            data.put("pse_remark",pse_remark);
            // A null rcs_id array leaves out the rcs_id key; otherwise the ids are set at their
            // own indices, in order.
            if(rcs_id!=null)
            {
                JSONArray array=new JSONArray();
                for(int i=0;i<rcs_id.length;i++)
                {
                    LogUtil.i("=rcs_id="+i+"=="+rcs_id[i]);
                    array.put(i,rcs_id[i]);
                }
                data.put("rcs_id",array);
            }
            // Images are handled the same way: the images key is left out when the array is null.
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
            obj.put("data",data);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.APPLYTICKETVOCHER, true, callback, null!=userInfo?userInfo.getId():"",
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
        // The body holds only an empty data object; the archives.list biz is passed solely as an
        // argument.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.ARCHIVESLIST, true, callback, null!=userInfo?userInfo.getId():"",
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
        // data is attached before it is filled. org.json stores the object reference, so the later
        // entries still appear when sendRequest serializes the body. The second put stores the
        // same object again.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
            data.put("pageNumber",pageNumber);
            data.put("pageLimit",15);
            data.put("search_param",search_param);
            data.put("archType",archType);
            obj.put("data",data);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.ARCHIVESARCHLIST, true, callback, null!=userInfo?userInfo.getId():"",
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
        // id and archType are written after data is attached, which works for the same reason as
        // in reqArchivesArchList.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
            data.put("id",id);
            data.put("archType",archType);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.ARCHIVESARCHADOPT, true, callback, null!=userInfo?userInfo.getId():"",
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
        // Empty data object; the module biz name travels only as the sendRequest argument.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.MAINMODELLIST, true, callback, null!=userInfo?userInfo.getId():"",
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
        // Page, page size and pse_id are filled after data is attached, and they still reach the
        // serialized body.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
            data.put("pageNumber",pageNumber);
            data.put("pageLimit",15);
            data.put("pse_id",pse_id);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.LISTBYBINDAPPLY, true, callback, null!=userInfo?userInfo.getId():"",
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
        // Adds a receipt to a payment's bind list by receipt number; the biz name is not in the
        // body.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
            data.put("rcs_num",rcs_num);
            data.put("pse_id",pse_id);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.ADDTOBINDAPPLY, true, callback, null!=userInfo?userInfo.getId():"",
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
        // Removes a receipt from the bind list by rcs_id, mirroring the add call, and keys on the
        // receipt id rather than its number.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
            data.put("rcs_id",rcs_id);
            data.put("pse_id",pse_id);
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.DROPBINDAPPLY, true, callback, null!=userInfo?userInfo.getId():"",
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
        // Main storehouse list with an empty data object and the biz in both places.
        JSONObject obj=new JSONObject();
        try {
            JSONObject data=new JSONObject();
            obj.put("data",data);
            obj.put("biz","com.atsc.api.v1.storehouse.listMain");
        }
        catch (Exception e)
        {

        }
        sendRequest(obj, Constant.HTTP_TYPE.STOREHOUSELISTMAIN, true, callback, null!=userInfo?userInfo.getId():"",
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
        // v2 lookup by scanned code, scoped to a storehouse by sth_id. The code is sent under
        // code, not bar_code as in the v1 lookup.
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
        sendRequest(obj, Constant.HTTP_TYPE.SCANREQUESTRESULTINFO, true, callback, null!=userInfo?userInfo.getId():"",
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
        // Registration number query for one product, keyed by pdt_id.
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
        sendRequest(obj, Constant.HTTP_TYPE.QUERYREGISTERNUM, true, callback, null!=userInfo?userInfo.getId():"",
                null!=userInfo?userInfo.getToken():"", "com.atsc.api.v1.product.queryRegistNum",
                (null!=userInfo&&userInfo.getAgencuId()!=null)?userInfo.getAgencuId():"", DataHandle.getIns().getUsr_role_id(),
                DataHandle.getIns().getUsr_item_id());

    }

}
