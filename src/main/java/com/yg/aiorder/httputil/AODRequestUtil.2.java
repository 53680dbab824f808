package com.yg.aiorder.httputil;

import com.yg.aiorder.entnty.PConfirmEntity;
import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the app's order, address, contract and product requests. Each method packs
 * its parameters into a JSON body with a business name and hands it to the shared sender.
 */
public class AODRequestUtil {
	//用户信息
	private static UserInfo userInfo;


	/**
	 * com.atsc.api.v1.address.modify
	 * 修改收货地址
	 *
	 * @param callback
	 */
	public void reqAddressModify(String clm_id, String ads_id, String ads_name, String ads_mobile, String pvc_id, String cty_id, String dst_id, String ads_address,
							 ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// org.json drops a key whose value is null, so a null parameter is left out of "data"
			// rather than sent as null. The same holds for every data.put in this class.
			data.put("clm_id", clm_id);
			data.put("ads_id", ads_id);
			data.put("ads_name", ads_name);
			data.put("ads_mobile", ads_mobile);
			data.put("pvc_id", pvc_id);
			data.put("cty_id", cty_id);
			data.put("dst_id", dst_id);
			data.put("ads_address", ads_address);
			// If any put above throws, the empty catch below hides it and the request is still
			// sent with whatever was built up to that point.
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.address.modify");
		} catch (Exception e) {
		}
		// This header is shared by every request in the class. With no userInfo the id, token and
		// agency id go out as empty strings, and a null agency id alone also becomes "". The role
		// and item ids come from DataHandle without any null check. The biz name passed here
		// repeats the one put into the body, so change both together.
		sendRequest(jsonObject, 1066,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("clm_id", clm_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.linkman.relate");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1064,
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
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", clm_id);
            data.put("clm_change_time", clm_change_time);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.linkman.drop");
        } catch (Exception e) {
        }
        // clm_change_time is sent alongside clm_id as the comment above requires. Both are plain
        // strings, passed through unchanged.
        sendRequest(jsonObject, 1068,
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
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("clm_id", clm_id);
            data.put("ads_id", ads_id);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.address.drop");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1069,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// pageNumber is passed through as the caller's string. pageLimit is always the number
			// 15 in this class, so the page size cannot be chosen by callers.
			data.put("pageNumber", pnumber);
			data.put("ptp_id", ptp_id);
			data.put("pdt_id", pdt_id);
			data.put("ope_is_in", ope_is_in);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1010, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.list",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * com.atsc.api.v1.orderPurchase.list
	 * 查询所有订单
	 */
	public void reqOrderPurchaseList(int pnumber,String tab,String search_id,String search_pmd_id,String search_btc_num,ResponseCallback callback) {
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
		// The body's biz name is the same as reqPurchaseList, but 10101 is passed instead of 1010,
		// and pageNumber is an int here rather than a string.
		sendRequest(jsonObject, 10101, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.list",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


	/**
	 * 服务酬劳--品目
	 */
	public void reqInsidepart(
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			// No "data" object is built here; the body holds only the biz name. The same is true
			// of the other list requests that take no parameters.
			jsonObject.put("biz", "com.atsc.api.v1.product.productTag.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1011, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.product.productTag.list",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 服务酬劳--品名
	 */
	public void reqProductname(
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject
					.put("biz", "com.atsc.api.v1.product.product.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1012, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.product.product.list",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 服务酬劳--品型
	 */
	public void reqProducttype(
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject
					.put("biz", "com.atsc.api.v1.product.productModel.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1013, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.product.productModel.list",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 服务酬劳--所有合同派单
	 */
	public void reqHetong(
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject
					.put("biz", "com.atsc.api.v1.orderPurchase.listAgreement");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1014, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.listAgreement",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	/**
	 * 服务酬劳--所有合同派单--选中合同
	 */
	public void reqHetongList(String pmd_id,
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pmd_id", pmd_id);
			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.atsc.api.v1.orderPurchase.listAgreement");
		} catch (Exception e) {
		}
		// This sends the same number and biz as reqHetong. It differs only in the pmd_id filter
		// inside "data".
		sendRequest(jsonObject, 1014, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.listAgreement",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	/**
	 * Creates a purchase order. The relative_verify_item list is sent only when imgs is non-null.
	 */
	public void reqCreateOrderPurchase(
			String pmd_id, String amt_id, String clm_id, String ads_id,
			String sth_id, String ope_amount,String ope_is_urgent, String ope_remark,String[] imgs,
			ResponseCallback callback) {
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
			// Unlike the edit request, a null imgs array is allowed here and only leaves
			// relative_verify_item out of the body. An empty array sends it as []. Items keep
			// their index, so imgs {a, b} becomes ["a","b"].
			if(imgs!=null){
				JSONArray jsonarr = new JSONArray();
				for (int i = 0; i < imgs.length; i++) {
					LogUtil.i("=img=" + i + "==" + imgs[i]);
					jsonarr.put(i, imgs[i]);
				}
				data.put("relative_verify_item", jsonarr);
			}
			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.atsc.api.v1.orderPurchase.create");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1015,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// The caller's code value goes out under the key pmd_bar_code.
			data.put("pmd_bar_code",code);
			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.atsc.api.v1.orderPurchase.selectByCode");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1016,
				true, callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.orderPurchase.selectByCode",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	/**
	 * ope_id and ope_change_time identify the order being modified. The remaining fields mirror
	 * reqCreateOrderPurchase, but here the image array must not be null.
	 */
	public void reqEditOrderPurchase(String ope_id, String ope_change_time,String pmd_id, String amt_id, String clm_id,String ads_id,
									 String sth_id, String ope_amount, String ope_is_urgent,String ope_remark,String[] relative_verify_item,
									 ResponseCallback callback) {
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
			// A null relative_verify_item throws at .length. The catch swallows it, so neither
			// "data" nor "biz" is ever added to jsonObject, and the body is still sent carrying
			// only what was put before the throw (nothing at top level). An empty array sends
			// relative_verify_item as [].
			JSONArray jsonarr = new JSONArray();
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
		sendRequest(jsonObject, 1017,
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
		sendRequest(jsonObject, 1018, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.listByProvider",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


	/**
	 * 未确认的结算完成订单列表(含自采)--采购
	 * com.atsc.api.v1.orderPurchase.listByProductTagPvd
	 * search_param为搜索条件（选填，选择模式）
	 */
	public void reqPNoconfirmcgList(String pnumber,String word,String pvd_id,ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("search_param", word);
			// pvd_id narrows the list to one provider. When it is null it is omitted like any
			// other null field.
			data.put("pvd_id", pvd_id);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.listByProductTagPvd");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1019, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.listByProductTagPvd",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


	/**
	 * Confirms several purchase orders in one request. Only this method logs a failure while
	 * building the body.
	 */
	public void reqPurchaseConfirm(List<PConfirmEntity> list,ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			// A null list throws here and is only logged, so "data" and "biz" are missing while
			// the request still goes out. An empty list sends "items": []. Each entry carries only
			// ope_id and ope_strike_price, for example [{"ope_id":..,"ope_strike_price":..}].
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
		sendRequest(jsonObject, 1044, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderPurchase.confirm",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}


    /**
     * Paged list under orderPurchase.listByProduct. word is sent as search_param, and a null word
     * omits the filter.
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
        sendRequest(jsonObject, 1020, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.orderPurchase.listByProduct",
                userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
    }


    /**
     * The receive request. The batch fields btc_valid_date, btc_num and btc_amount are passed as
     * strings, unchanged.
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
        sendRequest(jsonObject, 1021, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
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
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
			data.put("search_id", search_id);
            data.put("pageNumber", pnumber);
            data.put("ose_id",ose_id);
            // The parameter is named bsman_id, but the key sent is bsnman_id.
            data.put("bsnman_id",bsman_id);
            data.put("ose_is_invoiced",ose_is_invoiced);
            data.put("ose_is_reached",ose_is_reached);
			// type is sent as "personal". Per the comment above, it is left null (and so omitted)
			// for a month search.
			data.put("personal",type);
            data.put("pageLimit", 15);
            jsonObject.put("data", data);
            jsonObject.put("biz", "com.atsc.api.v1.orderSale.list");
        } catch (Exception e) {
        }
        sendRequest(jsonObject, 1022, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
                "com.atsc.api.v1.orderSale.list",
                userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
    }
	/**
	 * 合同销售单详情
	 * com.atsc.api.v1.orderSale.agreementSaleDetails
	 ase_id	合同销售单ID	必填
	 */
	public void reqContractDetail(String ase_id,ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ase_id", ase_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderSale.agreementSaleDetails");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1023, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderSale.agreementSaleDetails",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	/**
	 *	关联客户经理
	 ose_id	订单号	必填
	 bsnman_id	业务经理id	必填
	 */
	public void reqBusRelation(String ose_id ,String bsnman_id,ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ose_id",ose_id);
			data.put("bsnman_id",bsnman_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderSale.relate");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1045, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderSale.relate",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}



	/**
	 * 合同查询--合同编号
	 * com.atsc.api.v1.orderSale.listAgreementSaleTag
	 */
	public void reqContracltypeList(String pnumber, String word, ResponseCallback callback) {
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
		sendRequest(jsonObject, 1027, true, callback, userInfo!=null?userInfo.getId():"", userInfo!=null?userInfo.getToken():"",
				"com.atsc.api.v1.orderSale.listAgreementSaleTag",
				userInfo != null && userInfo.getAgencuId() != null?userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	
}
