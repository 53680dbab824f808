package com.yg.aiorder.httputil;

import com.google.gson.Gson;
import com.yg.aiorder.entnty.CompanyEntity;
import com.yg.aiorder.entnty.ContactReadBean;
import com.yg.aiorder.entnty.ContactsEntity;
import com.yg.aiorder.entnty.ContactsListEntity;
import com.yg.aiorder.entnty.DepartmentEntity;
import com.yg.aiorder.entnty.InnerContactEntity;
import com.yg.aiorder.entnty.InsidepartEntity;
import com.yg.aiorder.entnty.OrderPurchaseDetailBean;
import com.yg.aiorder.entnty.ProductNameEntity;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.entnty.PurchaseListBean;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsers that turn JSON response strings into entities and store them in DataHandle.
 */
public class AODParseUtil {

	private static Gson gson;

	/**
	 * Returns true when code is "1" and every item parsed, or when code is "1000". For "1000" only
	 * code and message are written, so the previous list stays in DataHandle. Any other code,
	 * empty input or exception returns false.
	 */
	private static boolean parseContactsList(String result) {
		LogUtil.i("=parseContactsList=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				// Code and message are stored before any branch, so callers can read them even
				// when parsing later fails.
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// optJSONObject returns null when data is missing or not an object. The next
					// call then throws and the catch turns that into false.
					JSONObject data = obj.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray items = data.optJSONArray("items");
					List<ContactsEntity> list = new ArrayList<ContactsEntity>();
					for (int i=0;i<items.length();i++) {
						// An element that is not an object gives null here, which aborts the whole
						// page.
						JSONObject item = items.optJSONObject(i);
						ContactsEntity entity = new ContactsEntity();
						entity.setClm_id(item.optString("clm_id"));
						entity.setClm_name(item.optString("clm_name"));
						entity.setDpt_name(item.optString("dpt_name"));
						entity.setCst_name(item.optString("cst_name"));
						entity.setClm_tel(item.optString("clm_tel"));
						entity.setClm_mobile(item.optString("clm_mobile"));

						entity.setCst_id(item.optString("cst_id"));
						entity.setDpt_id(item.optString("dpt_id"));
						entity.setCst_address(item.optString("cst_address"));
						entity.setClm_address(item.optString("clm_address"));
						entity.setClm_code(item.optString("clm_code"));
						entity.setClm_pvc_id(item.optString("clm_pvc_id"));
						entity.setClm_cty_id(item.optString("clm_cty_id"));
						entity.setClm_dst_id(item.optString("clm_dst_id"));
						entity.setClm_linked_address(item.optString("clm_linked_address"));
						list.add(entity);
					}
					DataHandle.getIns().setContactsTotalpage(pagecount);
					// The list is published only after every item parsed. A malformed item leaves
					// the earlier list in place rather than storing a partial page.
					DataHandle.getIns().setContactsList(list);
					LogUtil.i("Datahandle-contactslist-success:"+list.size());
					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}

			} catch (Exception e) {
				LogUtil.i("=parseContactsList=e=" + e.getMessage());
			}
		}
		return back;
	}

	/**
	 * Same contract as parseContactsList, but items go to the main contacts list and share its
	 * page-count slot.
	 */
	private static boolean parseContactsList2(String result) {
		LogUtil.i("=parseContactsList=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray items = data.optJSONArray("items");
					List<ContactsListEntity> list = new ArrayList<ContactsListEntity>();
					for (int i=0;i<items.length();i++) {
						JSONObject item = items.optJSONObject(i);
						ContactsListEntity entity = new ContactsListEntity();
						entity.setClm_id(item.optString("clm_id"));
						entity.setClm_name(item.optString("clm_name"));
						entity.setDpt_name(item.optString("dpt_name"));
						// cst_name is filled from cpn_name, so both name fields of this entity
						// carry the same value.
						entity.setCst_name(item.optString("cpn_name"));
						entity.setClm_tel(item.optString("clm_tel"));
						entity.setLkt_name(item.optString("lkt_name"));
						entity.setClm_mobile(item.optString("clm_mobile"));
						entity.setCpn_name(item.optString("cpn_name"));
						entity.setCpn_id(item.optString("cpn_id"));
						list.add(entity);
					}
					DataHandle.getIns().setContactsTotalpage(pagecount);
					DataHandle.getIns().setContactsmainList(list);
					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}

			} catch (Exception e) {
				LogUtil.i("=parseContactsList=e=" + e.getMessage());
			}
		}
		return back;
	}

	// ContactReadBean
	private static boolean parseContactsRead(String result) {
		// Reads a single contact object from data rather than a paged list. On code "1" the stored
		// bean is replaced.
		LogUtil.i("=parseContactsRead=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {

					JSONObject data = obj.optJSONObject("data");
					ContactReadBean entity = new ContactReadBean();

					entity.setClm_name(data.optString("clm_name"));
					entity.setClm_mobile(data.optString("clm_mobile"));
					entity.setClm_tel(data.optString("clm_tel"));
					entity.setClm_change_time(data.optString("clm_change_time"));
					entity.setDpt_id(data.optString("dpt_id"));
					entity.setDpt_name(data.optString("dpt_name"));
					// As in the main list, the cst id and name come from cpn_id and cpn_name.
					entity.setCst_id(data.optString("cpn_id"));
					entity.setCst_name(data.optString("cpn_name"));
					entity.setModifor(data.optString("modifor"));
					entity.setEditable(data.optString("editable"));
					entity.setCreate_stamp(data.optString("create_stamp"));
					entity.setModify_stamp(data.optString("modify_stamp"));
					entity.setClm_remark(data.optString("clm_remark"));
					entity.setLkt_id(data.optString("lkt_id"));
					entity.setLkt_name(data.optString("lkt_name"));
					DataHandle.getIns().setContactReadBean(entity);
					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}

			} catch (Exception e) {
				LogUtil.i("=parseContactsRead=e=" + e.getMessage());
			}
		}
		return back;
	}

	private static boolean parseInnerContactsList(String result) {
		LogUtil.i("=parseInnerContactsList=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray items = data.optJSONArray("items");
					List<InnerContactEntity> list = new ArrayList<InnerContactEntity>();
					for (int i=0;i<items.length();i++) {
						JSONObject item = items.optJSONObject(i);
						InnerContactEntity entity = new InnerContactEntity();
						entity.setIlm_id(item.optString("ilm_id"));
						entity.setIlm_mobile(item.optString("ilm_mobile"));
						entity.setIlm_name(item.optString("ilm_name"));
						entity.setIlm_qq(item.optString("ilm_qq"));
						entity.setIlm_weixin(item.optString("ilm_weixin"));
						list.add(entity);
					}
					// Inner contacts keep a page count separate from the shared contacts slot.
					DataHandle.getIns().setInnercontactsTotalpage(pagecount);
					DataHandle.getIns().setInnercontactsList(list);
					LogUtil.i("Datahandle-innercontactslist-success:"+list.size());
					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}

			} catch (Exception e) {
				LogUtil.i("=parseInnerContactsList=e=" + e.getMessage());
			}
		}
		return back;
	}

	private static boolean parseCompanyList(String result) {
		LogUtil.i("=parseCompanyList=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray items = data.optJSONArray("items");
					List<CompanyEntity> list = new ArrayList<CompanyEntity>();
					for (int i=0;i<items.length();i++) {
						JSONObject item = items.optJSONObject(i);
						CompanyEntity entity = new CompanyEntity();
						entity.setCpn_id(item.optString("cpn_id"));
						entity.setCpn_name(item.optString("cpn_name"));
						entity.setCpn_address(item.optString("cpn_address"));
						list.add(entity);
					}
					// Company pages write their page count into the same slot as contacts, so
					// whichever list was parsed last decides that value.
					DataHandle.getIns().setContactsTotalpage(pagecount);
					DataHandle.getIns().setCompanylist(list);
					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}

			} catch (Exception e) {
				LogUtil.i("=parseCompanyList=e=" + e.getMessage());
			}
		}
		return back;
	}

	/**
	 * Department, inside-part and product-name lists carry no page count, and each successful call
	 * replaces the whole stored list.
	 */
	private static boolean parseDepartmentList(String result) {
		LogUtil.i("=parseDepartmentList=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					List<DepartmentEntity> list = new ArrayList<DepartmentEntity>();
					for (int i=0;i<items.length();i++) {
						JSONObject item = items.optJSONObject(i);
						DepartmentEntity entity = new DepartmentEntity();
						entity.setDpt_id(item.optString("dpt_id"));
						entity.setDpt_name(item.optString("dpt_name"));
						list.add(entity);
					}
					DataHandle.getIns().setDepartmentlist(list);
					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}

			} catch (Exception e) {
				LogUtil.i("=parseDepartmentList=e=" + e.getMessage());
			}
		}
		return back;
	}

	private static boolean parsePurchaseList(String result) {
		LogUtil.i("=parsePurchaseList=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray items = data.optJSONArray("items");
					List<PurchaseEntivy> list = new ArrayList<>();
					PurchaseEntivy entity = null;
					for (int i = 0; i < items.length(); i++) {

						JSONObject item = items.optJSONObject(i);
						entity = new PurchaseEntivy();
						entity.setOpe_id(item.optString("ope_id"));
						entity.setOpe_num(item.optString("ope_num"));
						entity.setOpe_amount(item.optString("ope_amount"));
						entity.setOpe_strike_price(item.optString("ope_strike_price"));
						// optDouble yields NaN when the field is absent or not numeric, while the
						// total below goes through ConvertUtils on the string values. With strike
						// price "12.5" and amount "4", both read as plain numbers, the total is
						// 50.0.
						entity.setTemp_price(item.optDouble("ope_strike_price"));
						entity.setTemp_totalprice(ConvertUtils.toDouble(item.optString("ope_strike_price"))
								* ConvertUtils.toDouble(item.optString("ope_amount")));

						// Every parsed entity starts unchecked; selection state is never taken
						// from the server.
						entity.setChecked(false);
						entity.setOpe_is_urgent(item.optString("ope_is_urgent"));
						entity.setOpe_remark(item.optString("ope_remark"));
						entity.setOpe_confirm_time(item.optString("ope_confirm_time"));
						entity.setPtg_id(item.optString("ptg_id"));
						entity.setPtg_name(item.optString("ptg_name"));
						entity.setPdt_id(item.optString("pdt_id"));
						entity.setPdt_name(item.optString("pdt_name"));
						entity.setPmd_id(item.optString("pmd_id"));
						entity.setPmd_name(item.optString("pmd_name"));
						entity.setAmt_id(item.optString("amt_id"));
						entity.setUsr_name(item.optString("usr_name"));
						entity.setClm_id(item.optString("clm_id"));
						entity.setClm_name(item.optString("clm_name"));
						entity.setCst_address(item.optString("cst_address"));
						entity.setStatus(item.optString("status"));
						entity.setBtc_num(item.optString("btc_num"));
						entity.setOpe_create_time(item.optString("ope_create_time"));

						// absolute_verify_item
						JSONArray imgArr = item.optJSONArray("absolute_verify_item");
						// optJSONArray returns null when the key is missing, so the length call
						// throws and the outer catch returns false. No item from this page is
						// stored, so both verify arrays must be present on every item.
						String[] imgabs = new String[imgArr.length()];
						for(int j = 0; j < imgArr.length(); j ++)
						{
							imgabs[j] = imgArr.optString(j);
						}
						entity.setAbsolute_verify_item(imgabs);
						//relative_verify_item
						JSONArray imgRel = item.optJSONArray("relative_verify_item");
						String[] imgrel = new String[imgRel.length()];
						for(int j = 0; j < imgRel.length(); j ++)
						{
							imgrel[j] = imgRel.optString(j);
						}
						entity.setRelative_verify_item(imgrel);


						list.add(entity);
					}
					// Purchase pages also share the contacts page-count slot.
					DataHandle.getIns().setContactsTotalpage(pagecount);
					DataHandle.getIns().setPurchaselist(list);
					LogUtil.i("Datahandle-purchaselist-success:" + list.size());
					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}


			} catch (Exception e) {
				LogUtil.i("=parsePurchaseList=e=" + e.getMessage());
			}
		}
		return back;
	}

	/**
	 * Unlike the list parsers, the detail payload goes through Gson. Once code is "1" and data is
	 * non-empty, the method returns true even when Gson throws, because the inner catch swallows
	 * the error. An empty data string returns false, but code and message are already stored by
	 * then.
	 */
	private static boolean parseOrderPurchaseDetail(String result) {
		LogUtil.i("=parseOrderPurchaseDetail=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// optString gives the JSON text of the data object, which Gson maps onto the
					// bean as a whole.
					String strjson = obj.optString("data");
					LogUtil.i("==data=json="+strjson);
					if(StringUtil.isStringEmpty(strjson))
					{
						return false;
					}else{
						try {
							OrderPurchaseDetailBean odductpurchase = gson.fromJson(strjson, OrderPurchaseDetailBean.class);
							// The bean is stored before the null check, so a null result replaces
							// whatever detail DataHandle held before.
							DataHandle.getIns().setOrderPurchaseDetailBean(odductpurchase);
							if(odductpurchase == null)
							{
								LogUtil.i("==bean==null====");
							}else{
								// Reading the array length sits inside the inner try, so a missing
								// verify array only logs and the call still counts as success.
								LogUtil.i("=PurchaseDetailData="+"getAbsolute_verify_item.length="+odductpurchase.getAbsolute_verify_item().length);
							}

						} catch (Exception e) {
							e.printStackTrace();
							LogUtil.i("=parseOrderPurchaseDetail==e="+e);
						}
					}

					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}

			} catch (Exception e) {
				LogUtil.i("=parseOrderPurchaseDetail=e=" + e.getMessage());
			}
		}
		return back;
	}

	private static boolean parseOrderPurchaseList(String result) {
		LogUtil.i("=parseOrderPurchaseList=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					// optInt gives 0 when pageCount is missing or not numeric. This count goes to
					// its own slot, not the shared contacts one.
					int pagecount = data.optInt("pageCount");
					JSONArray items = data.optJSONArray("items");
					List<PurchaseListBean> list = new ArrayList<>();
					PurchaseListBean entity = null;
					for (int i = 0; i < items.length(); i++) {

						JSONObject item = items.optJSONObject(i);
						entity = new PurchaseListBean();
						entity.setOpe_id(item.optString("ope_id"));
						entity.setOpe_amount(item.optString("ope_amount"));
						entity.setOpe_is_urgent(item.optString("ope_is_urgent"));
						entity.setPdt_name(item.optString("pdt_name"));
						entity.setPmd_name(item.optString("pmd_name"));
						entity.setPmd_remark(item.optString("pmd_remark"));
						entity.setStamp(item.optString("stamp"));
						entity.setBtc_num(item.optString("btc_num"));
						entity.setStatus(item.optString("status"));
						entity.setOpe_change_time(item.optString("ope_change_time"));


						list.add(entity);
					}
					DataHandle.getIns().setOrderPurchaseListPage(pagecount);
					DataHandle.getIns().setOrderpurchaseListBeanList(list);
					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}

			} catch (Exception e) {
				LogUtil.i("=parseOrderPurchaseList=e=" + e.getMessage());
			}
		}
		return back;
	}

	private static boolean parseInsidepartList(String result) {
		LogUtil.i("=parseInsidepartList=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					List<InsidepartEntity> list = new ArrayList<InsidepartEntity>();
					for (int i=0;i<items.length();i++) {
						JSONObject item = items.optJSONObject(i);
						InsidepartEntity entity = new InsidepartEntity();
						entity.setPtg_id(item.optString("ptg_id"));
						entity.setPtg_name(item.optString("ptg_name"));
						list.add(entity);
					}
					DataHandle.getIns().setInsidepartlist(list);
					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}

			} catch (Exception e) {
				LogUtil.i("=parseInsidepartList=e=" + e.getMessage());
			}
		}
		return back;
	}

	private static boolean parseProductnameList(String result) {
		LogUtil.i("=parseProductnameList=");
		boolean back = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					List<ProductNameEntity> list = new ArrayList<ProductNameEntity>();
					for (int i=0;i<items.length();i++) {
						JSONObject item = items.optJSONObject(i);
						ProductNameEntity entity = new ProductNameEntity();
						entity.setPdt_id(item.optString("pdt_id"));
						entity.setPdt_name(item.optString("pdt_name"));
						entity.setPdt_ptg_id(item.optString("pdt_ptg_id"));
						entity.setPdt_ptp_id(item.optString("pdt_ptp_id"));
						entity.setPdt_regist_code(item.optString("pdt_regist_code"));
						list.add(entity);
					}
					DataHandle.getIns().setProductnamelist(list);
					back = true;
				} else if (code.equals("1000")) {
					back = true;
				}

			} catch (Exception e) {
				LogUtil.i("=parseProductnameList=e=" + e.getMessage());
			}
		}
		return back;
	}
}
