package com.yg.aiorder.httputil;

import com.yg.aiorder.entnty.ComPConfirmEntity;
import com.yg.aiorder.entnty.ContractDetailEntity;
import com.yg.aiorder.entnty.ContractListEntity;
import com.yg.aiorder.entnty.ContractNameEntity;
import com.yg.aiorder.entnty.HetongEntity;
import com.yg.aiorder.entnty.MailsEntity;
import com.yg.aiorder.entnty.OrderManageEntity;
import com.yg.aiorder.entnty.ProductTypeEntity;
import com.yg.aiorder.entnty.PurchaseImageEntity;
import com.yg.aiorder.entnty.PurchaseNoConfirmEntity;
import com.yg.aiorder.entnty.QrcodeAddEntity;
import com.yg.aiorder.entnty.ShouhuoListEntity;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each parser reads a response envelope of "code", "message" and "data". It writes what it finds
 * into the DataHandle singleton instead of returning it. The result is true for code "1" with a
 * fully parsed body and for code "1000". An empty response, any other code, or any exception gives
 * false.
 */
public class AODParseUtil {

	/**
	 * Parses the product type list. Code "1000" returns true but leaves the stored list untouched,
	 * so callers keep seeing the list from the last successful parse.
	 */
	private static boolean parseProducttypeList(String result) {
		boolean issuccess = false;
		LogUtil.i("=parseProducttypeList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				// Malformed JSON throws here and ends in the catch below, before anything in
				// DataHandle has been changed.
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				// Code and message are stored before the body is checked. The caller can still
				// read them when the body then fails to parse and the method returns false.
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				// optString gives "" rather than null for a missing "code", so this equals cannot
				// throw. A missing or unexpected code simply yields false.
				if (code.equals("1")) {
					// If "data" is absent, optJSONObject returns null and the next call throws.
					// The catch turns that into false and keeps the previously stored list. The
					// same holds for a missing "items" array at the loop.
					job = job.optJSONObject("data");
					JSONArray jsonArray = job.optJSONArray("items");
					List<ProductTypeEntity> typeList = new ArrayList<ProductTypeEntity>();
					// An element that is not an object makes optJSONObject(i) return null, and
					// reading from it aborts the whole parse. No partial list is stored because
					// the list is only handed over after the loop.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject oj = jsonArray.optJSONObject(i);
						ProductTypeEntity entity = new ProductTypeEntity();
						// A missing field becomes an empty string, never null, so entities never
						// hold null from this parser.
						entity.setPmd_id(oj.optString("pmd_id"));
						entity.setPmd_name(oj.optString("pmd_name"));
						entity.setPmd_pdt_id(oj.optString("pmd_pdt_id"));
						typeList.add(entity);
					}
					// Replaces the stored list as a whole. An empty "items" array stores an empty
					// list and still returns true.
					DataHandle.getIns().setProducttypelist(typeList);
					issuccess = true;
				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseProducttypeList=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses the contract list into HetongEntity items, with the same envelope, failure and "1000"
	 * rules as the product type list.
	 */
	private static boolean parseHetongList(String result) {
		boolean issuccess = false;
		LogUtil.i("=parseHetongList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					job = job.optJSONObject("data");
					JSONArray jsonArray = job.optJSONArray("items");
					List<HetongEntity> typeList = new ArrayList<HetongEntity>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject oj = jsonArray.optJSONObject(i);
						HetongEntity entity = new HetongEntity();
						entity.setAmt_id(oj.optString("amt_id"));
						entity.setPmd_name(oj.optString("pmd_name"));
						entity.setAmt_pdt_id(oj.optString("amt_pdt_id"));
						entity.setAmt_unit_price(oj.optString("amt_unit_price"));
						entity.setPvd_name(oj.optString("pvd_name"));
						entity.setAmt_name(oj.optString("amt_name"));
						typeList.add(entity);
					}
					DataHandle.getIns().setHetonglist(typeList);
					issuccess = true;
				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseHetongList=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses a single QR code record: "data" is one object here, not a list. A missing "data"
	 * makes the first read throw and returns false.
	 */
	private static boolean parseQrcodeinfo(String result) {
		boolean issuccess = false;
		LogUtil.i("=parseQrcodeinfo=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					QrcodeAddEntity entity = new QrcodeAddEntity();
					job = job.optJSONObject("data");

					entity.setPtg_id(job.optString("ptg_id"));
					entity.setPtg_name(job.optString("ptg_name"));
					entity.setPdt_id(job.optString("pdt_id"));
					entity.setPdt_name(job.optString("pdt_name"));
					entity.setAmt_id(job.optString("amt_id"));
					entity.setPmd_name(job.optString("pmd_name"));
					entity.setPmd_id(job.optString("pmd_id"));
					entity.setPdt_regist_code(job.optString("pdt_regist_code"));
					// The stored entity is replaced only after every field has been read, so a
					// failure leaves the previous one in place.
					DataHandle.getIns().setQrsdentity(entity);
					issuccess = true;
				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseQrcodeinfo=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses the purchase edit response. For code "1", success depends only on "data" being
	 * present; nothing beyond code and message is written.
	 */
	private static boolean parseEditPurchaseinfo(String result) {
		boolean issuccess = false;
		LogUtil.i("=parseEditPurchaseinfo=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// the items are read but not stored; a missing "data" object still counts as a failure
					JSONObject data = job.optJSONObject("data");
					JSONArray jsonArray = data.optJSONArray("items");
					PurchaseImageEntity entity = new PurchaseImageEntity();
					issuccess = true;
				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseEditPurchaseinfo=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses the paged list of unconfirmed entries grouped by pvd, storing both the page count and
	 * the list.
	 */
	private static boolean parsePnocinfirmcomList(String result) {
		boolean issuccess = false;
		LogUtil.i("=parsePnocinfirmcomList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {

					JSONObject data = job.optJSONObject("data");
					// pageCount is kept as the raw string. A missing value is stored as "" and is
					// never converted to a number here.
					String pagecount = data.optString("pageCount");
					JSONArray jsonArray = data.optJSONArray("items");
					List<PurchaseNoConfirmEntity> comlist = new ArrayList<PurchaseNoConfirmEntity>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject oj = jsonArray.optJSONObject(i);

						PurchaseNoConfirmEntity entity = new PurchaseNoConfirmEntity();
						entity.setPvd_id(oj.optString("pvd_id"));
						entity.setPvd_name(oj.optString("pvd_name"));
						entity.setCount(oj.optString("count"));
						comlist.add(entity);

					}
					// The page count and the list are written together after the loop. A failed
					// parse therefore leaves both at their previous values rather than mixing a
					// new count with an old list.
					DataHandle.getIns().setContactsTotalpage(pagecount);
					DataHandle.getIns().setPnoconfirmcomlist(comlist);
					issuccess = true;
				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parsePnocinfirmcomList=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses the paged ptp list with yearly target and finished figures, kept as strings exactly
	 * as sent.
	 */
	private static boolean parsePnocinfirmtypeList(String result) {
		boolean issuccess = false;
		LogUtil.i("=parsePnocinfirmtypeList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = job.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray jsonArray = data.optJSONArray("items");
					List<ComPConfirmEntity> typelist = new ArrayList<ComPConfirmEntity>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject oj = jsonArray.optJSONObject(i);
						ComPConfirmEntity entity = new ComPConfirmEntity();
						entity.setPtp_id(oj.optString("ptp_id"));
						entity.setPtp_name(oj.optString("ptp_name"));
						entity.setPtp_year_target(oj
								.optString("ptp_year_target"));
						entity.setFinished_year_target(oj
								.optString("finished_year_target"));
						typelist.add(entity);

					}
					// This writes the same ContactsTotalpage slot as the other paged parsers, so
					// it always reflects whichever list was parsed last.
					DataHandle.getIns().setContactsTotalpage(pagecount);
					DataHandle.getIns().setPnoconfirmtypelist(typelist);
					issuccess = true;
				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parsePnocinfirmtypeList=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses the paged shouhuo list of products with counts; same page count rules as the other
	 * paged parsers.
	 */
	private static boolean parseshouhuoList(String result) {
		boolean issuccess = false;
		LogUtil.i("=parseshouhuoList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = job.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray jsonArray = data.optJSONArray("items");
					List<ShouhuoListEntity> typelist = new ArrayList<ShouhuoListEntity>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject oj = jsonArray.optJSONObject(i);
						ShouhuoListEntity entity = new ShouhuoListEntity();
						entity.setPdt_id(oj.optString("pdt_id"));
						entity.setPdt_name(oj.optString("pdt_name"));
						entity.setCount(oj.optString("count"));
						typelist.add(entity);

					}
					DataHandle.getIns().setContactsTotalpage(pagecount);
					DataHandle.getIns().setShouhuolist(typelist);
					issuccess = true;
				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseshouhuoList=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses the paged order list. Every order field, including the flags and times, is copied as
	 * a string, with "" for any missing key.
	 */
	private static boolean parseordermanageList(String result) {
		boolean issuccess = false;
		LogUtil.i("=parseordermanageList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = job.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray jsonArray = data.optJSONArray("items");
					List<OrderManageEntity> typelist = new ArrayList<OrderManageEntity>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject oj = jsonArray.optJSONObject(i);
						OrderManageEntity entity = new OrderManageEntity();
						entity.setOse_id(oj.optString("ose_id"));
						entity.setOse_num(oj.optString("ose_num"));
						entity.setPdt_id(oj.optString("pdt_id"));
						entity.setPdt_name(oj.optString("pdt_name"));
						entity.setPmd_id(oj.optString("pmd_id"));
						entity.setPmd_name(oj.optString("pmd_name"));
						entity.setOse_amount(oj.optString("ose_amount"));
						entity.setOse_strike_price(oj.optString("ose_strike_price"));
						entity.setOse_create_time(oj.optString("ose_create_time"));
						entity.setPtg_id(oj.optString("ptg_id"));
						entity.setPtg_name(oj.optString("ptg_name"));
						entity.setAst_id(oj.optString("ast_id"));
						entity.setAst_name(oj.optString("ast_name"));
						entity.setAse_id(oj.optString("ase_id"));
						entity.setAse_name(oj.optString("ase_name"));
						entity.setClm_id(oj.optString("clm_id"));
						entity.setClm_name(oj.optString("clm_name"));
						entity.setCst_name(oj.optString("cst_name"));
						entity.setDpt_name(oj.optString("dpt_name"));
						entity.setCst_address(oj.optString("cst_address"));
						entity.setCreator_name(oj.optString("creator_name"));
						entity.setOse_remark(oj.optString("ose_remark"));
						entity.setOse_is_selftake(oj.optString("ose_is_selftake"));
						entity.setOse_reach_time(oj.optString("ose_reach_time"));
						entity.setBsnman_id(oj.optString("bsnman_id"));
						entity.setBsnman_name(oj.optString("bsnman_name"));
						entity.setBsnman_code(oj.optString("bsnman_code"));
						entity.setOse_deliver_time(oj.optString("ose_deliver_time"));
						entity.setDbl_num(oj.optString("dbl_num"));
						entity.setOse_is_aplly(oj.optString("ose_is_apply"));
						entity.setOse_is_invoiced(oj.optString("ose_is_invoiced"));
						entity.setOse_is_out(oj.optString("ose_is_out"));
						entity.setOse_is_delivered(oj.optString("ose_is_delivered"));
						entity.setOse_is_reached(oj.optString("ose_is_reached"));
						entity.setOse_type(oj.optString("ose_type"));
						entity.setCst_id(oj.optString("cst_id"));
						entity.setStatus(oj.optString("status"));
						entity.setCan_modify(oj.optString("can_modify"));
						typelist.add(entity);

					}
					// Shares ContactsTotalpage with the other paged lists; read it right after
					// this call if the order page count is needed.
					DataHandle.getIns().setContactsTotalpage(pagecount);
					DataHandle.getIns().setOrdermanagelist(typelist);
					issuccess = true;
				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseordermanageList=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses a single contract detail record from the "data" object. Code "1000" keeps the
	 * previously stored detail.
	 */
	private static boolean parsecontractDetail(String result) {
		boolean issuccess = false;
		LogUtil.i("=parsecontractDetail=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					ContractDetailEntity entity = new ContractDetailEntity();
					JSONObject data = job.optJSONObject("data");
					entity.setAst_name(data.optString("ast_name"));
					entity.setAse_bidding_code(data
							.optString("ase_bidding_code"));
					entity.setAse_name(data.optString("ase_name"));
					entity.setAse_model_name(data.optString("ase_model_name"));
					entity.setPdt_name(data.optString("pdt_name"));
					entity.setPmd_name(data.optString("pmd_name"));
					entity.setPdt_regist_code(data.optString("pdt_regist_code"));
					entity.setAse_bidding_enterprise(data
							.optString("ase_bidding_enterprise"));
					entity.setMnf_name(data.optString("mnf_name"));
					entity.setPdt_orgin(data.optString("pdt_orgin"));
					entity.setPdt_unit(data.optString("pdt_unit"));
					entity.setAse_unit_price(data.optString("ase_unit_price"));
					// Stored only after every field has been read, so a missing "data" leaves the
					// old detail in place.
					DataHandle.getIns().setContractDetailEntity(entity);
					issuccess = true;
				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parsecontractDetail=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses the paged mail list. The list and the shared page count are replaced only when the
	 * whole array parses.
	 */
	private static boolean parsemailsList(String result) {
		boolean issuccess = false;
		LogUtil.i("=parsemailsList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = job.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray jsonArray = data.optJSONArray("items");
					List<MailsEntity> maillist = new ArrayList<MailsEntity>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject oj = jsonArray.optJSONObject(i);
						MailsEntity entity = new MailsEntity();
						entity.setMtr_id(oj.optString("mtr_id"));
						entity.setMtr_content(oj.optString("mtr_content"));
						entity.setMtr_is_selftake(oj
								.optString("mtr_is_selftake"));
						entity.setMtr_deliver_time(oj
								.optString("mtr_deliver_time"));
						entity.setMtr_reach_time(oj
								.optString("mtr_reach_time"));
						entity.setMtr_create_time(oj
								.optString("mtr_create_time"));
						entity.setClm_name(oj.optString("clm_name"));
						entity.setClm_id(oj.optString("clm_id"));


						entity.setCst_name(oj.optString("cst_name"));
						entity.setCst_address(oj.optString("cst_address"));
						entity.setUsr_name(oj.optString("usr_name"));
						

						maillist.add(entity);
					}
					// Logs the parsed count, which can be 0 for an empty "items" array, since that
					// still counts as success.
					LogUtil.i("======parsemailsList=size====="+maillist.size());
					DataHandle.getIns().setContactsTotalpage(pagecount);
					DataHandle.getIns().setMailslist(maillist);
					issuccess = true;

				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parsemailsList=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses the paged contract type list (ast id and name), writing the shared page count like
	 * the other paged parsers.
	 */
	private static boolean parsecontracttypeList(String result) {
		boolean issuccess = false;
		LogUtil.i("=parsecontracttypeList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = job.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray jsonArray = data.optJSONArray("items");
					List<ContractListEntity> typelist = new ArrayList<ContractListEntity>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject oj = jsonArray.optJSONObject(i);
						ContractListEntity entity = new ContractListEntity();
						entity.setAst_id(oj.optString("ast_id"));
						entity.setAst_name(oj.optString("ast_name"));
						typelist.add(entity);
					}
					LogUtil.i("======parsecontracttypeList=size====="+typelist.size());
					DataHandle.getIns().setContactsTotalpage(pagecount);
					DataHandle.getIns().setContracttypelist(typelist);
					issuccess = true;

				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parsecontracttypeList=e=" + e.getMessage());
			}
		}
		return issuccess;

	}

	/**
	 * Parses the paged contract name list (ase items with model, unit price and bidding
	 * enterprise), writing the shared page count.
	 */
	private static boolean parsecontractnameList(String result) {
		boolean issuccess = false;
		LogUtil.i("=parsecontractnameList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = job.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray jsonArray = data.optJSONArray("items");
					List<ContractNameEntity> typelist = new ArrayList<ContractNameEntity>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject oj = jsonArray.optJSONObject(i);
						ContractNameEntity entity = new ContractNameEntity();
						entity.setAse_id(oj.optString("ase_id"));
						entity.setAse_name(oj.optString("ase_name"));
						entity.setAse_model_name(oj.optString("ase_model_name"));
						entity.setAse_unit_price(oj.optString("ase_unit_price"));
						entity.setAst_name(oj.optString("ast_name"));

						entity.setAse_bidding_enterprise(oj.optString("ase_bidding_enterprise"));
					
						typelist.add(entity);
					}
					LogUtil.i("======parsecontractnameList=size====="+typelist.size());
					// Overwrites the page count left by any earlier paged parse.
					DataHandle.getIns().setContactsTotalpage(pagecount);
					DataHandle.getIns().setContractnamelist(typelist);
					issuccess = true;

				} else if (code.equals("1000")) {
					issuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parsecontractnameList=e=" + e.getMessage());
			}
		}
		return issuccess;

	}
}
