package com.yg.aiorder.httputil;

import com.google.gson.Gson;
import com.yg.aiorder.entnty.AddressBean;
import com.yg.aiorder.entnty.AddressDetailBean;
import com.yg.aiorder.entnty.AgreementSaleBean;
import com.yg.aiorder.entnty.AgreementSaleDetailBean;
import com.yg.aiorder.entnty.Ast_CstListBean;
import com.yg.aiorder.entnty.Ast_UsrListBean;
import com.yg.aiorder.entnty.BarCodeEntity;
import com.yg.aiorder.entnty.ChartBean;
import com.yg.aiorder.entnty.ContractListBean;
import com.yg.aiorder.entnty.NoStoreOrderEntity;
import com.yg.aiorder.entnty.ProductNameBean;
import com.yg.aiorder.entnty.ProductTagBean;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses server replies shaped as {code, message, data}. Each parser writes its result into the
 * DataHandle singleton instead of returning it. It returns true only for code "1" (parsed and
 * stored) or "1000" (accepted, nothing stored).
 */
public class AODParseUtil {

	/**
	 * Used only by parsenostoreorderList. Every other parser reads fields by hand with org.json.
	 */
	private static Gson gson;

	/**
	 * Stores the scanned bar code and batch number in a new BarCodeEntity. Returns false for empty
	 * input, unparseable JSON, or any code other than "1" and "1000".
	 */
	private static boolean parsebarcode10805List(String result){
		LogUtil.i("=parsebarcode10805List=");

		boolean flag = false;
		// Empty input returns false without touching DataHandle, so the code and message from the
		// previous reply are still stored.
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				// optString yields "" when "code" is absent, so such a reply matches neither
				// branch and returns false. Code and message are stored before branching so
				// callers can show the server message for any code.
				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					// optJSONObject returns null when "data" is absent or not an object. The next
					// line then throws, the outer catch logs it and false is returned, even though
					// code "1" has already been stored.
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					BarCodeEntity entity=new BarCodeEntity();
					entity.setPmd_bar_code(dataJsonObject.optString("pmd_bar_code"));
					entity.setBtc_num(dataJsonObject.optString("btc_num"));
					DataHandle.getIns().setBarCodeEntity(entity);
					LogUtil.i("==setBarCodeEntity(entity)===="+DataHandle.getIns().getBarCodeEntity().getBtc_num());
					// 扫码成功

					flag = true;
				}else if(code.equals("1000")){
					// Counted as handled, but the previously stored bar code entity stays in
					// place.
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parsebarcode10805List=e="+e.getMessage());
			}
		}
		return flag;
	}


	/**
	 * Stores a NoStoreOrderEntity mapped by Gson from "data". Unlike the other parsers, a missing
	 * or empty "data" under code "1" returns false early.
	 */
	private static boolean parsenostoreorderList(String result){
		LogUtil.i("=parsenostoreorderList=");
		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){

					// optString gives the nested object's JSON text for Gson to map, or "" when
					// the key is missing.
					String dataJsonObject=jsonObject.optString("data");
					LogUtil.i("=parseAllocationListStoreIn==data=");
					if(StringUtil.isStringEmpty(dataJsonObject)){
						return false;
					}
					// a Gson failure is only logged; the response still counts as handled
					try {
						NoStoreOrderEntity bean =gson.fromJson(dataJsonObject, NoStoreOrderEntity.class);
						// Stored before the null check, so a null result replaces any earlier
						// entity.
						DataHandle.getIns().setNoStoreOrderEntity(bean);
						if(bean==null){
							LogUtil.i("=parseAllocationListStoreIn=bean==null====");
						}
					} catch (Exception e) {
						e.printStackTrace();
						LogUtil.i("=parseAllocationListStoreIn==e="+e);
					}
					flag = true;

				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parsenostoreorderList=e="+e.getMessage());
			}
		}
		return flag;
	}

	/**
	 * Stores one page of chart entries together with the total page count. Returns true for code
	 * "1" or "1000", false otherwise.
	 */
	private static boolean parseChartList(String result){
		LogUtil.i("=parseChartList=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					// optInt gives 0 when "pageCount" is absent or not numeric.
					int pagecount=dataJsonObject.optInt("pageCount");

					// A missing "items" array or a non-object element makes the loop throw. The
					// whole reply then returns false.
					JSONArray jsonArray=dataJsonObject.optJSONArray("items");
					List<ChartBean> list=new ArrayList<ChartBean>();
					for(int i=0;i<jsonArray.length();i++){
						JSONObject jsonObject2=jsonArray.optJSONObject(i);

						ChartBean entity=new ChartBean();
						entity.setRpf_id(jsonObject2.optString("rpf_id"));
						entity.setRpf_name(jsonObject2.optString("rpf_name"));
						entity.setRpf_url(jsonObject2.optString("rpf_url"));
						list.add(entity);
					}
					LogUtil.i("======parseChartList=size====="+list.size());

					// Page count and list are stored only after the loop completes, so a failure
					// part-way leaves the previous page and count untouched. An empty "items"
					// array stores an empty list.
					DataHandle.getIns().setChartlistTotalPage(pagecount);
					DataHandle.getIns().setChartBeanList(list);

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseChartList=e="+e.getMessage());
			}
		}
		return flag;
	}


	/**
	 * Same page shape and failure rules as parseChartList, producing AddressBean rows and the
	 * address page count.
	 */
	private static boolean parseLinkManAddressList(String result){
		LogUtil.i("=parseLinkManAddressList=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					int pagecount=dataJsonObject.optInt("pageCount");

					JSONArray jsonArray=dataJsonObject.optJSONArray("items");
					List<AddressBean> list=new ArrayList<AddressBean>();
					for(int i=0;i<jsonArray.length();i++){
						JSONObject jsonObject2=jsonArray.optJSONObject(i);

						AddressBean entity=new AddressBean();
						entity.setAds_id(jsonObject2.optString("ads_id"));
						entity.setAds_name(jsonObject2.optString("ads_name"));
						entity.setAds_mobile(jsonObject2.optString("ads_mobile"));
						entity.setAds_linked_address(jsonObject2.optString("ads_linked_address"));
						list.add(entity);
					}
					LogUtil.i("======parseLinkManAddressList=size====="+list.size());

					DataHandle.getIns().setAddressListTotalPage(pagecount);
					DataHandle.getIns().setAddressBeanList(list);

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseLinkManAddressList=e="+e.getMessage());
			}
		}
		return flag;
	}

	/**
	 * Stores a single AddressDetailBean. Any missing field becomes "" rather than null, and a
	 * missing "data" object makes the method return false.
	 */
	private static boolean parseAddressDetail(String result){
		LogUtil.i("=parseAddressDetail=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					AddressDetailBean bean=new AddressDetailBean();
					bean.setAds_name(dataJsonObject.optString("ads_name"));
					bean.setAds_mobile(dataJsonObject.optString("ads_mobile"));
					bean.setPvc_id(dataJsonObject.optString("pvc_id"));
					bean.setPvc_name(dataJsonObject.optString("pvc_name"));
					bean.setCty_id(dataJsonObject.optString("cty_id"));
					bean.setCty_name(dataJsonObject.optString("cty_name"));
					bean.setDst_id(dataJsonObject.optString("dst_id"));
					bean.setDst_name(dataJsonObject.optString("dst_name"));
					bean.setAds_address(dataJsonObject.optString("ads_address"));
					DataHandle.getIns().setAddressDetailBean(bean);

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseAddressDetail=e="+e.getMessage());
			}
		}
		return flag;
	}


	/**
	 * Same page shape and failure rules as parseChartList, producing ContractListBean rows and the
	 * contract page count.
	 */
	private static boolean parseContractList(String result){
		LogUtil.i("=parseContractList=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					int pagecount=dataJsonObject.optInt("pageCount");

					JSONArray jsonArray=dataJsonObject.optJSONArray("items");
					List<ContractListBean> list=new ArrayList<ContractListBean>();
					for(int i=0;i<jsonArray.length();i++){
						JSONObject jsonObject2=jsonArray.optJSONObject(i);

						ContractListBean entity=new ContractListBean();
						entity.setAst_id(jsonObject2.optString("ast_id"));
						entity.setAst_name(jsonObject2.optString("ast_name"));
						entity.setAst_change_time(jsonObject2.optString("ast_change_time"));
						entity.setAse_count(jsonObject2.optString("ase_count"));
						entity.setCreate_stamp(jsonObject2.optString("create_stamp"));
						list.add(entity);
					}
					LogUtil.i("======parseContractList=size====="+list.size());

					DataHandle.getIns().setContractlistTotalPage(pagecount);
					DataHandle.getIns().setContractListBeanList(list);

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseContractList=e="+e.getMessage());
			}
		}
		return flag;
	}

	/**
	 * Stores only the "ast_change_time" returned in "data". Nothing else in the reply is kept.
	 */
	private static boolean parseContractNameModify(String result){
		LogUtil.i("=parseContractNameModify=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					DataHandle.getIns().setAst_change_time(dataJsonObject.optString("ast_change_time"));

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseContractNameModify=e="+e.getMessage());
			}
		}
		return flag;
	}


	/**
	 * Same page shape and failure rules as parseChartList, producing AgreementSaleBean rows and
	 * their page count.
	 */
	private static boolean parseAgreementSaleList(String result){
		LogUtil.i("=parseAgreementSaleList=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					int pagecount=dataJsonObject.optInt("pageCount");

					JSONArray jsonArray=dataJsonObject.optJSONArray("items");
					List<AgreementSaleBean> list=new ArrayList<AgreementSaleBean>();
					for(int i=0;i<jsonArray.length();i++){
						JSONObject jsonObject2=jsonArray.optJSONObject(i);

						AgreementSaleBean entity=new AgreementSaleBean();
						entity.setAse_id(jsonObject2.optString("ase_id"));
						entity.setAse_name(jsonObject2.optString("ase_name"));
						entity.setAse_model_name(jsonObject2.optString("ase_model_name"));
						entity.setHave_atc(jsonObject2.optString("have_atc"));
						entity.setStatus(jsonObject2.optString("status"));
						entity.setAse_unit_price(jsonObject2.optString("ase_unit_price"));
						list.add(entity);
					}
					LogUtil.i("======parseAgreementSaleList=size====="+list.size());

					DataHandle.getIns().setAgreementSaleTotalPage(pagecount);
					DataHandle.getIns().setAgreementSaleBeanList(list);

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseAgreementSaleList=e="+e.getMessage());
			}
		}
		return flag;
	}


	/**
	 * Copies every field of one AgreementSaleDetailBean. Absent keys become "", and a missing
	 * "data" object makes the method return false.
	 */
	private static boolean parseAgreementSaleDetail(String result){
		LogUtil.i("=parseAgreementSaleDetail=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					AgreementSaleDetailBean bean=new AgreementSaleDetailBean();
					bean.setAst_name(dataJsonObject.optString("ast_name"));
					bean.setAse_name(dataJsonObject.optString("ase_name"));
					bean.setAse_model_name(dataJsonObject.optString("ase_model_name"));
					bean.setAse_bidding_code(dataJsonObject.optString("ase_bidding_code"));
					bean.setAse_unit_price(dataJsonObject.optString("ase_unit_price"));
					bean.setAse_change_time(dataJsonObject.optString("ase_change_time"));
					bean.setPmd_id(dataJsonObject.optString("pmd_id"));
					bean.setPmd_name(dataJsonObject.optString("pmd_name"));
					bean.setPmd_remark(dataJsonObject.optString("pmd_remark"));
					bean.setPdt_id(dataJsonObject.optString("pdt_id"));
					bean.setPdt_name(dataJsonObject.optString("pdt_name"));
					bean.setPtg_id(dataJsonObject.optString("ptg_id"));
					bean.setPtg_name(dataJsonObject.optString("ptg_name"));
					bean.setAt_pmd_id(dataJsonObject.optString("at_pmd_id"));
					bean.setAt_pmd_name(dataJsonObject.optString("at_pmd_name"));
					bean.setAt_pmd_remark(dataJsonObject.optString("at_pmd_remark"));
					bean.setAt_pdt_id(dataJsonObject.optString("at_pdt_id"));
					bean.setAt_pdt_name(dataJsonObject.optString("at_pdt_name"));
					bean.setAt_ptg_id(dataJsonObject.optString("at_ptg_id"));
					bean.setAt_ptg_name(dataJsonObject.optString("at_ptg_name"));
					bean.setAse_buy(dataJsonObject.optString("ase_buy"));
					bean.setAse_give(dataJsonObject.optString("ase_give"));
					bean.setCreate_stamp(dataJsonObject.optString("create_stamp"));
					bean.setModify_stamp(dataJsonObject.optString("modify_stamp"));
					bean.setAdopt_stamp(dataJsonObject.optString("adopt_stamp"));
					DataHandle.getIns().setAgreementSaleDetailBean(bean);

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseAgreementSaleDetail=e="+e.getMessage());
			}
		}
		return flag;
	}



	/**
	 * Same page shape and failure rules as parseChartList, producing Ast_CstListBean rows and
	 * their page count.
	 */
	private static boolean parseContractAstList(String result){
		LogUtil.i("=parseContractAstList=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					int pagecount=dataJsonObject.optInt("pageCount");

					JSONArray jsonArray=dataJsonObject.optJSONArray("items");
					List<Ast_CstListBean> list=new ArrayList<Ast_CstListBean>();
					for(int i=0;i<jsonArray.length();i++){
						JSONObject jsonObject2=jsonArray.optJSONObject(i);

						Ast_CstListBean entity=new Ast_CstListBean();
						entity.setCst_id(jsonObject2.optString("cst_id"));
						entity.setCst_name(jsonObject2.optString("cst_name"));
						entity.setAst_name(jsonObject2.optString("ast_name"));
						entity.setIsBind(jsonObject2.optString("isBind"));
						entity.setCar_adp(jsonObject2.optString("car_adp"));
						list.add(entity);
					}
					LogUtil.i("======parseContractAstList=size====="+list.size());

					DataHandle.getIns().setAst_cstlistTotalPage(pagecount);
					DataHandle.getIns().setAst_cstListBeanList(list);

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseContractAstList=e="+e.getMessage());
			}
		}
		return flag;
	}


	/**
	 * Same page shape and failure rules as parseChartList, producing Ast_UsrListBean rows and
	 * their page count.
	 */
	private static boolean parseContractUsrList(String result){
		LogUtil.i("=parseContractUsrList=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					int pagecount=dataJsonObject.optInt("pageCount");

					JSONArray jsonArray=dataJsonObject.optJSONArray("items");
					List<Ast_UsrListBean> list=new ArrayList<Ast_UsrListBean>();
					for(int i=0;i<jsonArray.length();i++){
						JSONObject jsonObject2=jsonArray.optJSONObject(i);

						Ast_UsrListBean entity=new Ast_UsrListBean();
						entity.setUsr_id(jsonObject2.optString("usr_id"));
						entity.setUsr_name(jsonObject2.optString("usr_name"));
						entity.setAst_name(jsonObject2.optString("ast_name"));
						entity.setIsBind(jsonObject2.optString("isBind"));
						entity.setUar_adp(jsonObject2.optString("uar_adp"));
						list.add(entity);
					}

					DataHandle.getIns().setAst_usrlistTotalPage(pagecount);
					DataHandle.getIns().setAst_usrListBeanList(list);

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseContractUsrList=e="+e.getMessage());
			}
		}
		return flag;
	}


	/**
	 * Tags are read from "items" as one list. No page count is read or stored.
	 */
	private static boolean parseProductTagList(String result){
		LogUtil.i("=parseProductTagList=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					int pagecount=dataJsonObject.optInt("pageCount");

					JSONArray jsonArray=dataJsonObject.optJSONArray("items");
					List<ProductTagBean> list=new ArrayList<ProductTagBean>();
					for(int i=0;i<jsonArray.length();i++){
						JSONObject jsonObject2=jsonArray.optJSONObject(i);

						ProductTagBean entity=new ProductTagBean();
						entity.setPtg_id(jsonObject2.optString("ptg_id"));
						entity.setPtg_name(jsonObject2.optString("ptg_name"));
						list.add(entity);
					}

					// Replaces the whole stored tag list. An empty "items" array stores an empty
					// list.
					DataHandle.getIns().setProductTagBeanList(list);

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseProductTagList=e="+e.getMessage());
			}
		}
		return flag;
	}




	/**
	 * Like parseProductTagList, this reads only "items" into ProductNameBean rows and stores no
	 * page count.
	 */
	private static boolean parseProductList(String result){
		LogUtil.i("=parseProductList=");

		boolean flag = false;
		if(!StringUtil.isStringEmpty(result)){
			try {
				JSONObject jsonObject=new JSONObject(result);

				String code=jsonObject.optString("code");
				DataHandle.getIns().setCode(code);

				String msg=jsonObject.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());

				if(code.equals("1")){
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					JSONArray jsonArray=dataJsonObject.optJSONArray("items");
					List<ProductNameBean> list=new ArrayList<ProductNameBean>();
					for(int i=0;i<jsonArray.length();i++){
						JSONObject jsonObject2=jsonArray.optJSONObject(i);

						ProductNameBean entity=new ProductNameBean();
						entity.setPdt_id(jsonObject2.optString("pdt_id"));
						entity.setPdt_name(jsonObject2.optString("pdt_name"));
						entity.setPdt_ptg_id(jsonObject2.optString("pdt_ptg_id"));
						entity.setPdt_ptp_id(jsonObject2.optString("pdt_ptp_id"));
						list.add(entity);
					}

					// Stored only after every item is read, so a malformed element leaves the
					// earlier list in place.
					DataHandle.getIns().setProductNameBeanList(list);

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parseProductList=e="+e.getMessage());
			}
		}
		return flag;
	}







}
