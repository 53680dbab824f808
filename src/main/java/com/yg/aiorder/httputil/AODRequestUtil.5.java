package com.yg.aiorder.httputil;
import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import org.json.JSONObject;

/**
 * Every request method here follows one pattern. It wraps its fields as {"data": {...}, "biz":
 * name} and passes that to sendRequest together with a numeric code, the same biz name again, and
 * the session fields. The biz name inside param and the one passed as an argument must stay equal.
 */
public class AODRequestUtil {
	/**
	 * This field is static, so one session is shared by every instance of this class. It is read
	 * again on each call. While it is null, the user id, token and agency id are sent as empty
	 * strings.
	 */
	private static UserInfo userInfo;

	/**
	 * 物料--列表
	 */
	public void reqMaterielList(int page_number, String search_id,
			String search_param, ResponseCallback cb) {
		JSONObject param = new JSONObject();
		try {

			// org.json's put removes the key when the value is null. A null argument therefore
			// leaves that field out of data rather than sending a JSON null. The same holds in
			// every method below.
			JSONObject data = new JSONObject();
			data.put("pageNumber", page_number);
			// The search_id argument travels under the key "tab", not "search_id".
			data.put("tab", search_id);
			data.put("search_param", search_param);
			// A page holds at most 15 rows, so 40 rows take 3 pages. All the list calls in this
			// class use the same limit.
			data.put("pageLimit", 15);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.materiel.list");
		} catch (Exception e) {
		}

		// Only the agency id is also guarded against a null getter result. A null id or token from
		// a non-null userInfo is passed through as it is. The role id and item id are read from
		// DataHandle at call time, with no fallback.
		AODRequestUtil.sendRequest(param,
				1087, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.materiel.list",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

	}

	/**
	 * This sends materiel.create with code 1025 and no ads_id or cpn_id. reqMaterielCreate sends
	 * the same biz name with code 1088 plus those two fields. Only the code tells the two calls
	 * apart.
	 */
	public void reqAddmail(String mtr_content, String mtr_is_selftake,
			String clm_id, ResponseCallback cb) {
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
				1025, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.materiel.create",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

	}

	/**
	 * This is the fuller create call. It adds the ads_id and cpn_id fields to what reqAddmail
	 * sends.
	 */
	public void reqMaterielCreate(String mtr_content, String mtr_is_selftake,
			String clm_id, String ads_id, String cpn_id, ResponseCallback cb) {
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
				1088, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.materiel.create",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

	}

	/**
	 * This sends materiel.modify with code 1026. reqMaterielModify sends the same biz name with
	 * code 1089 and adds mtr_change_time, ads_id and cpn_id.
	 */
	public void reqModifymail(String mtr_id, String mtr_content,
			String mtr_is_selftake, String clm_id, ResponseCallback cb) {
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
				1026, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.materiel.modify",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

	}

	/**
	 * mtr_change_time goes out together with mtr_id. The reach and drop calls send the same pair
	 * for the same record.
	 */
	public void reqMaterielModify(String mtr_id, String mtr_change_time,
			String mtr_content, String mtr_is_selftake, String clm_id,
			String ads_id, String cpn_id, ResponseCallback cb) {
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
				1089, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.materiel.modify",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

	}
	
	                 //com.atsc.api.v1.materiel.reach
     public void  reqMaterielReach(String mtr_id,String mtr_change_time,ResponseCallback cb){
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
					1090, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.materiel.reach",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());

     }

     public void reqMaterielDrop(String mtr_id,String mtr_change_time, ResponseCallback cb){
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
					1091, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.materiel.drop",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());
     }

     public void reqMaterielDetail(String mtr_id, ResponseCallback cb){
    	 JSONObject param = new JSONObject();
			try {

				JSONObject data = new JSONObject();
				data.put("mtr_id", mtr_id);
				param.put("data", data);
				param.put("biz", "com.atsc.api.v1.materiel.details");
			} catch (Exception e) {
			}

			AODRequestUtil.sendRequest(param,
					1092, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.materiel.details",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());
     }
     
                           //com.atsc.api.v1.allocation.details
     public void reqAllocationDetail(String alc_id,ResponseCallback cb){
    	 JSONObject param = new JSONObject();
			try {

				JSONObject data = new JSONObject();
				data.put("alc_id", alc_id);
				param.put("data", data);
				param.put("biz", "com.atsc.api.v1.allocation.details");
			} catch (Exception e) {
			}

			AODRequestUtil.sendRequest(param,
					1093, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.allocation.details",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());
     }
     
     public void reqAllocationInStore(String alc_id,ResponseCallback cb){
    	 JSONObject param = new JSONObject();
			try {

				JSONObject data = new JSONObject();
				data.put("alc_id", alc_id);
				param.put("data", data);
				param.put("biz", "com.atsc.api.v1.allocation.inStore");
			} catch (Exception e) {
			}

			AODRequestUtil.sendRequest(param,
					1094, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.allocation.inStore",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());
     }

     /**
      * ose_id, ope_id and alc_id are all placed in data. A null among them drops that key, as
      * noted above.
      */
     public void reqgetBatchNums(String ose_id, String ope_id, String alc_id,ResponseCallback cb){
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
					1096, true, cb,
					userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
					"com.atsc.api.v1.batch.getBatchNum",
					userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
					DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
							.getUsr_item_id());
     }
     
                            //com.atsc.api.v1.storehouse.listByModel
   public void reqStoreHourse_ListByModel(String pnumber, String word, String pmd_id,ResponseCallback cb){
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			// pnumber is a String here, so pageNumber is sent as a JSON string. The other list
			// calls send it as a JSON number.
			data.put("pageNumber", pnumber);
			data.put("search_param", word);
			data.put("pmd_id", pmd_id);
			data.put("pageLimit", 15);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.storehouse.listByModel");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				1095, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.storehouse.listByModel",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
    }

         //com.atsc.api.v1.productModel.getByCode
   public void reqQrcodePdtinfo(String bar_code,ResponseCallback cb){
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			// bar_code is the only field sent. The product model is looked up by code alone.
			data.put("bar_code", bar_code);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v1.productModel.getByCode");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				1098, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.productModel.getByCode",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
    }
   
                               //com.atsc.api.v1.allocation.drop 调拨 
   public void reqAllocationDrop(String alc_id, String alc_change_time, ResponseCallback cb){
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
				1099, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.allocation.drop",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
    }

                            //com.atsc.api.v1.allocation.reach
   public void reqAllocationReach(String alc_id, String alc_change_time, ResponseCallback cb){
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
				1100, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v1.allocation.reach",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
    }
   
                          // com.atsc.api.v2.orderSale.list///销售单-列表
   public void reqOrderSaleList(int page_number, String curUserId, String search_id, String search_param,ResponseCallback cb){
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pageNumber", page_number);
			// The key mapping here is not one to one: "tab" carries search_id, "personal" carries
			// curUserId, and the key "search_id" carries search_param.
			data.put("tab", search_id);
			// curUserId is sent as given. A null here leaves "personal" out of data.
			data.put("personal", curUserId);
			data.put("search_id", search_param);
			data.put("pageLimit", 15);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.list");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				1101, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.list",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
   }
   
   public void reqOrderSaleDetail(String ose_id, ResponseCallback cb){
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("ose_id", ose_id);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.details");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				1102, true, cb,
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
			// btc_num and sth_id are sent only on create. reqOrderSaleModify has no parameters for
			// them.
			data.put("btc_num", btc_num);
			data.put("sth_id", sth_id);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.create");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				1103, true, cb,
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
	   JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("ose_id", ose_id);
			// ose_change_time goes out together with ose_id. The drop and reach calls for a sale
			// order send the same pair.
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
				1104, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.modify",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());
   }
   
                                    //com.atsc.api.v2.orderSale.drop
 public void reqOrderSaleDrop(String ose_id, String ose_change_time, ResponseCallback cb){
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
				1105, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.drop",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

   }
    		
    							//com.atsc.api.v1.customer.listChanTerm
public void reqListChanTerm(int page_number, String search_param,ResponseCallback cb){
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
			1106, true, cb,
			userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
			"com.atsc.api.v1.customer.listChanTerm",
			userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
			DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
					.getUsr_item_id());

}  
    		 //com.atsc.api.v1.user.listBsnman  
public void reqListBsnMan(int pageNumber, String search_param,ResponseCallback cb){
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
			1107, true, cb,
			userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
			"com.atsc.api.v1.user.listBsnman",
			userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
			DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
					.getUsr_item_id());

}    
    		
    		
     //com.atsc.api.v2.orderSale.reach
 public void reqOrderSaleReach(String ose_id, String ose_change_time,ResponseCallback cb){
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
				1108, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.reach",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

 }       
     //com.atsc.api.v2.orderSale.listApply
 public void reqApplyOrderSaleList(int pnumber, String personal, String tab,ResponseCallback cb){
	 JSONObject param = new JSONObject();
		try {

			JSONObject data = new JSONObject();
			data.put("pageNumber", pnumber);
			// The personal argument travels under the key "search_id". In reqOrderSaleList, by
			// contrast, the current user goes under "personal".
			data.put("search_id", personal);
			data.put("tab", tab);
			data.put("pageLimit", 15);
			param.put("data", data);
			param.put("biz", "com.atsc.api.v2.orderSale.listApply");
		} catch (Exception e) {
		}

		AODRequestUtil.sendRequest(param,
				1109, true, cb,
				userInfo == null ? "" : userInfo.getId(), userInfo == null ? "" :userInfo.getToken(),
				"com.atsc.api.v2.orderSale.listApply",
				userInfo == null || userInfo.getAgencuId() == null ? "" : userInfo.getAgencuId(),
				DataHandle.getIns().getUsr_role_id(), DataHandle.getIns()
						.getUsr_item_id());

 }    
   
}
