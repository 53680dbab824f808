package com.yg.aiorder.httputil;

import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import org.json.JSONObject;

/**
 * Each method builds a body of the form {"data": {...}, "biz": "<service name>"} and hands it to
 * sendRequest. With it go a request code for that method, the same service name again, and the
 * session fields. In every method the "biz" value matches the service name argument exactly, so
 * change both together.
 */
public class AODRequestUtil {

	/**
	 * Every request reads its id, token and agency id from this. While it is null, all three go
	 * out as empty strings.
	 */
	private static UserInfo userInfo;

	/**
	 * 修改登录密码
	 * @param opwd
	 * @param npwd
	 * @param cpwd
	 * @param callback
	 */
	public void reqModifyPwd(String opwd, String npwd, String cpwd,
			ResponseCallback callback) {
		// This method does not compare npwd with cpwd. All three passwords are sent exactly as
		// given.
		JSONObject jsonObject = new JSONObject();
		// If any put throws, the empty catch drops the exception and the request is still sent
		// with whatever was added so far, possibly without "data" or "biz". With org.json, putting
		// a null value removes the key rather than failing, so a null argument just leaves that
		// field out of "data".
		try {
			JSONObject data = new JSONObject();
			data.put("old_password", opwd);
			data.put("new_password", npwd);
			data.put("confirm_password", cpwd);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.user.modifyPassword");
		} catch (Exception e) {
		}
		// The session fields fall back to "" only when userInfo itself is null. A null id or token
		// from a non-null userInfo is passed on as null. The agency id also falls back to "" when
		// getAgencuId returns null. The role and item ids come from DataHandle with no null check.
		sendRequest(jsonObject, 1049, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("rcs_id", rcs_id);
			// Here pnumber is a String, so pageNumber goes out as a JSON string, e.g. "2". The
			// other paged methods put an int and send the number 2.
			data.put("pageNumber", pnumber);
			// The page size is fixed at 15 in every paged request, so only the page number moves
			// the window. For example, page 3 covers items 31 to 45 if pages count from 1.
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.receiptSale.listOrderSale");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1050, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("bar_code", bar_code);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.batch.disposeBarCode");
		} catch (Exception e) {
		}
		// The request code sent is 1054. The number in the method name is not passed anywhere.
		sendRequest(jsonObject, 1054, true, callback,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			// A null search_id removes the key, so the request then carries no search term at all
			// rather than an empty one.
			data.put("search_id", search_id);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v2.orderSale.listStoreOut");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1055, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ose_id", ose_id);
			data.put("sth_id", sth_id);
			data.put("btc_id", btc_id);
			// The freight amount is a String, so it goes out as a JSON string rather than a
			// number. Nothing here parses or checks it.
			data.put("obr_amount", obr_amount);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderSale.storeOut");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1056, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("alc_id", alc_id);
			data.put("btc_id", btc_id);
			// As in reqOrderOutConfirm, abr_amount is sent as a string exactly as the caller
			// formatted it.
			data.put("abr_amount", abr_amount);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.allocation.storeOut");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1057, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ope_id", ope_id);
			data.put("sth_id", sth_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.orderPurchase.storeIn");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1058, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("fbk_content", fbk_content);
			// fbk_file is a name passed as a string. No file content is added to the body here.
			data.put("fbk_file", fbk_file);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.feedback.create");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1059, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.reportForm.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1060, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("search_param", search_param);
			// Here the search parameter is named search_param, while reqNoOutStoreOrderList uses
			// search_id. The key must match what each service name expects.
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.list");
		} catch (Exception e) {
		}
		// The request code 1071 belongs to this method. Codes do not follow the method order in
		// this class, e.g. 1081 and 1082 come before 1072.
		sendRequest(jsonObject, 1071, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("ast_id", ast_id);
			// A null search_param drops the key, leaving only ast_id and the paging fields.
			data.put("search_param", search_param);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.customer.listByAst");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1081, true,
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
		sendRequest(jsonObject, 1082, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_name", ast_name);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.create");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1072, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_id", ast_id);
			// The change time is passed through unchanged next to the id. This method neither
			// reads nor updates it.
			data.put("ast_change_time", ast_change_time);
			data.put("ast_name", ast_name);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.modify");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1073, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_id", ast_id);
			// The same change time value the caller holds for this tag goes with the delete. It is
			// sent as given.
			data.put("ast_change_time", ast_change_time);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.drop");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1074, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_id", ast_id);
			data.put("cst_id", cst_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.relateCustomer");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1075, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_id", ast_id);
			data.put("usr_id", usr_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSaleTag.relateUser");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1076, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			data.put("ast_id", ast_id);
			// Each of pmd_id, search_pdt and search_pmd is omitted from "data" when null. Callers
			// wanting no filter can pass null instead of "".
			data.put("pmd_id", pmd_id);
			data.put("search_pdt", search_pdt);
			data.put("search_pmd", search_pmd);
			data.put("pageLimit", 15);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSale.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1077, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ase_id", ase_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSale.details");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1078, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("ast_id", ast_id);
			data.put("pmd_id", pmd_id);
			data.put("ase_name", ase_name);
			data.put("ase_model_name", ase_model_name);
			data.put("ase_bidding_code", ase_bidding_code);
			// Prices and the discount are sent as strings in whatever format the caller supplies,
			// e.g. "12.50" stays "12.50" and is not turned into 12.5.
			data.put("ase_unit_price", ase_unit_price);
			data.put("at_pmd_id", at_pmd_id);
			data.put("ase_buy", ase_buy);
			data.put("ase_give", ase_give);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.agreementSale.create");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1079, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// The body carries the same nine fields as reqAddSaleAgreement plus ase_id and
			// ase_change_time. A field added to one method is not added to the other
			// automatically.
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
		sendRequest(jsonObject, 1080, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// An empty object is still put under "data", so the body is {"data":{},"biz":...}
			// rather than one lacking the key.
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.productTag.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1083, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// As in reqProductTagList, "data" is sent as an empty object.
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.product.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1084, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pdt_id", pdt_id);
			// A null name drops the key, so only pdt_id is sent.
			data.put("name", name);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.productModel.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1085, true,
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
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// As in reqProductTagList, "data" is sent as an empty object.
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.atsc.api.v1.expressCompany.list");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, 1086, true,
				callback, userInfo != null ? userInfo.getId() : "",
				userInfo != null ? userInfo.getToken() : "",
				"com.atsc.api.v1.expressCompany.list",
				userInfo != null && userInfo.getAgencuId() != null ? userInfo.getAgencuId() : "",
				DataHandle.getIns().getUsr_role_id(),
				DataHandle.getIns().getUsr_item_id());
	}
	
}
