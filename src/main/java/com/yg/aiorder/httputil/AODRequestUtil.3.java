package com.yg.aiorder.httputil;

import com.yg.aiorder.entnty.BatchEntity;
import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

// Builds order, materiel, storage, allocation and receipt requests. Each method assembles a JSON
// payload for one API call and hands it to the shared sender, using the current user's details
// when they are available.
public class AODRequestUtil {
	/**
	 * Read on every send. While it is null, the user id, token and agency id all go to sendRequest
	 * as empty strings rather than null.
	 */
	private static UserInfo userInfo;
	
	// 合同列表
	public void reqContractNameList(String pnumber, String search_param,
			String ast_id, String pmd_id, String cst_id,
			ResponseCallback callback) {
		// With org.json, putting a null value removes the key. Any null argument below is
		// therefore left out of data instead of being sent as JSON null.
		JSONObject jsonObject = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);// 分页数
			data.put("ast_id", ast_id);
			data.put("cst_id", cst_id);
			data.put("pmd_id", pmd_id);
			data.put("search_param", search_param);
			// Page size is fixed at 15 in every list call in this class. pnumber is a String, so
			// page 2 goes out as "pageNumber":"2", while the int-paged calls send the number 2.
			data.put("pageLimit", 15);// 每页数量
			jsonObject.put("data", data);
			// The biz name appears twice: here, and again as the seventh argument to sendRequest.
			// Change both together.
			jsonObject.put("biz",
					"com.atsc.api.v1.orderSale.listAgreementSale");

		} catch (Exception e) {

		}
		// 1028 is this call's request code, and each method passes its own. The only exception is
		// the two reqTicketArrive overloads, which share 1048. If building the payload throws, the
		// exception is dropped and the request is still sent with whatever was put so far.
		sendRequest(jsonObject, 1028, true, callback,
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
		// The agency id falls back to an empty string when either userInfo or its agency id is
		// null. Role and item ids are read from DataHandle at send time.
		sendRequest(jsonObject, 1029, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.create", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	// 修改订单
	public void reqModifyOrder(String cst_id, String ose_id, String pdt_id, String pmd_id,
			String ase_id, String clm_id, String bsnman_id, String ose_amount,
			String ose_is_selftake, String ose_remark,String ose_type,
			ResponseCallback callback) {
		// This method takes ose_remark before ose_type, the reverse of reqCreateOrder. All of
		// these are Strings, so swapped arguments compile without any warning.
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
		sendRequest(jsonObject, 1030, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.modify", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//物料列表
	public void reqWuliaoList(int currentPage, String search_param, String tab,
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// currentPage is an int, so pageNumber is a JSON number here, unlike in the
			// String-paged calls.
			data.put("pageNumber", currentPage);
			data.put("tab", tab);
			data.put("search_param", search_param);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.materiel.list");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, 1031, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.materiel.list",userInfo != null && userInfo.getAgencuId()!= null? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	//订单到达
	public void reqOrderReachConfirm(String ose_id, ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("ose_id", ose_id);
			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.atsc.api.v1.orderSale.reach");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, 1032, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.reach",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	//物料到达
	public void reqWuliaoReachConfirm(String mtr_id, ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("mtr_id", mtr_id);
			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.atsc.api.v1.materiel.reach");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, 1033, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.materiel.reach",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	//入库时批次列表
	public void reqStorageList(String pnumber, String search_param, String sth_id, String pmd_id,String alc_id,
			String ose_id, String btc_num, String ope_id,
			ResponseCallback callback) {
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
		sendRequest(jsonObject, 1034, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.batch.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//库位列表
	public void reqKuweiList(String pnumber, String sth_name, String sth_number,
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);// 分页数
			// The sth_name and sth_number arguments are sent under the keys search_name and
			// search_num.
			data.put("search_name", sth_name);
			data.put("search_num", sth_number);
			data.put("pageLimit", 15);// 每页数量
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.storehouse.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1036, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.storehouse.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//批次列表
	public void reqPiciList(String pnumber, String sth_id,
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);// 分页数
			data.put("sth_id", sth_id);
			data.put("pageLimit", 15);// 每页数量
			jsonObject.put("data", data);
			// This call sends only the page, the page size and sth_id. It does not send pmd_id or
			// a search term the way reqStorageList does.
			jsonObject.put("biz", "com.atsc.api.v1.batch.listByModel");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1038, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.batch.listByModel", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//批次入库
	public void reqPiciStorage(String btc_id,String sth_id,String rbs_amount,String btc_remark,
			ResponseCallback callback) {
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
		sendRequest(jsonObject, 1035, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.batch.inStore", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//执行调拨入库
	public void reqDiaoboinStore(String alc_id,
								 ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("alc_id", alc_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.allocation.inStore");
		} catch (Exception e) {
		}
		// The request code here is 1053, outside the run of codes used by the neighbouring batch
		// calls.
		sendRequest(jsonObject, 1053, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.allocation.inStore", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}

	//批次盘点
	public void reqPiciPandian(String sth_id,List<BatchEntity> items,ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("sth_id", sth_id);
			JSONArray array = new JSONArray();
			// The loop adds one entry per batch, in list order. An empty list sends an empty items
			// array. A null list stops the build before data and biz are set, yet the request is
			// still sent.
			for(int i = 0; i < items.size(); i++){
				JSONObject ojb = new JSONObject();
				ojb.put("btc_id",items.get(i).getBtc_id());
				// The checked amount comes from the batch's rbs_amount, so callers must put the
				// counted figure there before calling.
				ojb.put("rbs_check_amount",items.get(i).getRbs_amount());
				array.put(ojb);
			}
			data.put("items", array);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.batch.check");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1039, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.batch.check", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: "", DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	
	//调拨订单列表
	public void reqAllocationList(int currentPage, String ase_id, String alc_origin_type,
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", currentPage);
			// The ase_id argument goes out as search_param, and alc_origin_type goes out as tab.
			data.put("search_param", ase_id);
			data.put("tab", alc_origin_type);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.allocation.list");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, 1037, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.allocation.list",userInfo != null && userInfo.getAgencuId()!= null? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	
	// 添加调拨订单
	public void reqAddAllocation(String pmd_id, String cst_id,
			String ase_id, String alc_amount, String sth_id,
			String alc_is_selftake, String clm_id, String ads_id,
			String ecp_id, String sth_id_out, String btc_num, String alc_remark,
			ResponseCallback callback) {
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
			// sth_id_out and btc_num are sent only on create. reqEditAllocation sends neither of
			// them.
			data.put("sth_id_out", sth_id_out);
			data.put("btc_num", btc_num);
			data.put("alc_remark", alc_remark);
			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.atsc.api.v1.allocation.create");

		} catch (Exception e) {

		}
		sendRequest(jsonObject, 1040, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.allocation.create",userInfo != null && userInfo.getAgencuId()!= null? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	
	// 修改调拨订单
	public void reqEditAllocation(String alc_id, String cst_id, String ase_id,
			String alc_change_time ,String pmd_id, String alc_amount,
			String sth_id, String alc_is_selftake, String clm_id, String ads_id,
			String ecp_id, String alc_remark,
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("alc_id", alc_id);
			data.put("cst_id", cst_id);
			data.put("ase_id", ase_id);
			// Unlike create, the edit payload carries alc_id and alc_change_time alongside the
			// same order fields.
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
		// The request code here is 1097, well apart from the 1040 used by the create call.
		sendRequest(jsonObject, 1097, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "", "com.atsc.api.v1.allocation.modify",userInfo != null && userInfo.getAgencuId()!= null? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
	
	// 获取收款确认列表
	public void reqCollectionpriceList(String currentPage,String cst_name, String rcs_is_reached,ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", currentPage);
			// The cst_name argument is sent under the cst_id key.
			data.put("cst_id", cst_name);
			data.put("rcs_is_reached", rcs_is_reached);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.receiptSale.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1042, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.receiptSale.list", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	// 到账确认（多到账）
	public void reqTicketArrive(List<String> ids, ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// ids is copied to an array and then written by index, so rcs_id keeps list order:
			// ["a","b"] is sent as ["a","b"], and an empty list is sent as []. ids must be
			// non-null. A null list stops the build before data and biz are set, but the request
			// still goes out.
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
			jsonObject.put("biz","com.atsc.api.v1.receiptSale.reach");

		} catch (Exception e) {
		}
		// This overload shares request code 1048 with the single-receipt overload, so the code
		// alone does not tell which one sent the request.
		sendRequest(jsonObject, 1048, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.receiptSale.reach", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: ""
				,DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	// 到账确认（单到账）
	public void reqTicketArrive(String rcs_id, String rcs_change_time, ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// Here rcs_id is a single string plus rcs_change_time. The list overload sends an
			// array under the same key and no change time.
			data.put("rcs_id", rcs_id);
			data.put("rcs_change_time", rcs_change_time);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.receiptSale.reach");

		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1048, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.receiptSale.reach", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: ""
				,DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	// 汇总匹配
	public void reqCollectMatch(List<String> ids, String pse_id, String pse_adjust_sum,String pse_remark,
			ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// These scalar fields are put before the id loop. If ids is null, they are already in
			// data, but data itself is never attached to the request.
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
		sendRequest(jsonObject, 1043, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.paymentSale.match", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: ""
				,DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	// 申请开票列表
	public void reqApplyTicketList(String currentPage,ResponseCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", currentPage);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.orderSale.listApply");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1046, true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.listApply", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId():"",DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}

	// 申请开票（多开）
	public void reqApplyTicketLis(String ose_is_apply, String ose_is_invoiced, List<String> ids,
			ResponseCallback callback) {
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
			// The ids go out as an array under ose_id, not under rcs_id as in the receipt calls.
			// The array keeps list order, and an empty list is sent as [].
			data.put("ose_id", array);
			jsonObject.put("data", data);
			jsonObject.put("biz","com.atsc.api.v1.orderSale.apply");

		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1047,true, callback, userInfo != null ? userInfo.getId() : "", userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.orderSale.apply", userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId()
						: ""
				,DataHandle.getIns().getUsr_role_id(),DataHandle.getIns().getUsr_item_id());
	}
}
