package com.yg.aiorder.httputil;

import com.google.gson.Gson;
import com.yg.aiorder.entnty.AllocationEntity;
import com.yg.aiorder.entnty.ApplyTicketEntity;
import com.yg.aiorder.entnty.CollectionMatchEntity;
import com.yg.aiorder.entnty.CollectionMatchPriceEntity;
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.entnty.PiciEntity;
import com.yg.aiorder.entnty.StorageEntity;
import com.yg.aiorder.entnty.TicketOrderEntity;
import com.yg.aiorder.entnty.WuliaoEntity;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.ui.storageconfirm.PurchaseOrderConfirmActivity;
import com.yg.aiorder.util.ConvertUtils;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses server replies for the list screens into DataHandle and FDataHandle. Each parser returns
 * true only on the success codes it knows. The stored code and message are written before any
 * branching, so callers can read them even after a false return.
 */
public class AODParseUtil {
	private static Gson gson;

	private static boolean parsewuliaoList(String result) {
		LogUtil.i("=parsewuliaoList=");
		boolean code = false;
		// An empty response returns false before any DataHandle state is written. The previous
		// code and message therefore stay visible.
		if (StringUtil.isStringEmpty(result)) {
			return code;
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				String codeString = jsonObj.optString("code");
				// The code and message are stored for every reply that parses as JSON, including
				// failure codes.
				DataHandle.getIns().setCode(codeString);
				String msgString = jsonObj.optString("message");
				DataHandle.getIns().setMsg(msgString);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				// Code "1" maps data into an entity. Code "1000" returns true without touching the
				// stored entity, and any other code returns false. optString yields "" for a
				// missing key, so codeString is never null and equals cannot throw.
				if (codeString.equals("1")) {
					String jsonData = jsonObj.optString("data");
					LogUtil.i("=parsewuliaoList==data=");
					// A missing or empty data field returns false, but the code and message set
					// above stay stored.
					if (StringUtil.isStringEmpty(jsonData)) {
						return false;
					}

					// a failed gson mapping is only logged; the call still counts as parsed
					try {
						WuliaoEntity entity = gson.fromJson(jsonData,
								WuliaoEntity.class);
						// The entity is stored before the null check, so a null mapping result
						// replaces whatever entity was held before.
						FDataHandle.getIns().setWuliaoEntity(entity);
						if (entity == null) {
							LogUtil.i("=parsewuliaoList=bean==null====");
						}
					} catch (Exception e) {
						e.printStackTrace();
						LogUtil.i("=parsewuliaoList==e=" + e);
					}
					code = true;
				} else {
					if (codeString.equals("1000")) {
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				// Any parse exception, including malformed JSON, ends here and returns false. The
				// code and message keep whatever was last stored, which may come from an earlier
				// reply if the text could not be parsed at all.
				LogUtil.i("=parsewuliaoList=e=" + e.getMessage());
				code = false;
			}
		}
		return code;
	}

	private static boolean parsestorageList(String result) {
		LogUtil.i("=parsestorageList=");
		boolean code = false;
		// Same early exit: an empty reply changes neither the stored code nor the stored list.
		if (StringUtil.isStringEmpty(result)) {
			return code;
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				String codeString = jsonObj.optString("code");
				DataHandle.getIns().setCode(codeString);
				String msgString = jsonObj.optString("message");
				DataHandle.getIns().setMsg(msgString);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				// The page count and list are stored only after the loop finishes. A reply that
				// fails halfway, such as a non-object entry in items, leaves the previous list in
				// place.
				if (codeString.equals("1")) {
					// If data is missing or not an object, this is null. The next line then throws
					// into the outer catch, and the method returns false with the list unchanged.
					JSONObject jsonDataObj1 = jsonObj.optJSONObject("data");
					String pageCount = jsonDataObj1.optString("pageCount");
					JSONArray items = jsonDataObj1.optJSONArray("items");
					List<StorageEntity> tempList = new ArrayList<StorageEntity>();
					// An empty items array still counts as success. It stores an empty list
					// together with the page count.
					for (int i = 0; i < items.length(); i++) {
						JSONObject AJSONObject = items.optJSONObject(i);

						StorageEntity tempEntity = new StorageEntity();
						tempEntity.setBtc_id(AJSONObject.optString("btc_id"));
						tempEntity.setBtc_num(AJSONObject.optString("btc_num"));
						tempEntity.setRbs_amount(AJSONObject
								.optString("rbs_amount"));
						tempEntity.setBtc_valid_date(AJSONObject
								.optString("btc_valid_date"));
						tempEntity.setPdt_name(AJSONObject
								.optString("pdt_name"));
						tempEntity.setPmd_name(AJSONObject
								.optString("pmd_name"));
						tempEntity.setPdt_regist_code(AJSONObject
								.optString("pdt_regist_code"));

						tempEntity.setBtc_check_time(AJSONObject
								.optString("btc_check_time"));
						tempEntity.setBtc_remark(AJSONObject
								.optString("btc_remark"));
						tempEntity.setRbs_check_amount(AJSONObject
								.optString("rbs_check_amount"));
						tempEntity.setIsCheked(AJSONObject
								.optString("isCheked"));

						// The flag is true only when isCheked reads exactly "1". A JSON number 1
						// also gives "1" through optString, while "true" or a missing key give
						// false.
						tempEntity.setBooisChecked(AJSONObject.optString(
								"isCheked").equals("1"));

						// The edit count starts from the already checked amount, so the editable
						// value begins at what the server last recorded.
						tempEntity.setEditCount(ConvertUtils.toInt(AJSONObject
								.optString("rbs_check_amount")));

						LogUtil.i("===rbs_check_amount=="
								+ AJSONObject.optString("rbs_check_amount")
								+ "==setEditCount="
								+ ConvertUtils.toInt(AJSONObject
										.optString("rbs_check_amount")));

						tempList.add(tempEntity);
					}
					LogUtil.i("======parsestorageList=size====="
							+ tempList.size());
					// The page count shares one slot with the kuwei, allocation, pici and both
					// collection-match parsers. Whichever of them ran last decides the value.
					DataHandle.getIns().setContactsTotalpage(pageCount);
					DataHandle.getIns().setStoragelist(tempList);

					code = true;
				} else {
					// This parser treats "0", not "1000", as the handled non-success code. Message
					// 10124 goes to both activities whatever screen made the request, and the
					// stored list is left as it was.
					if (codeString.equals("0")) {
						OrderDetailActivity.sendHandlerMessage(10124, null);
						PurchaseOrderConfirmActivity.sendHandlerMessage(10124,
								null);
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				// Exceptions are only logged, and code stays false. A throw after the list was
				// stored cannot happen here, because storing is the last step.
				LogUtil.i("=parsestorageList=e=" + e.getMessage());
			}
		}
		return code;
	}

	private static boolean parsekuweiList(String result) {
		LogUtil.i("=parsekuweiList=");
		boolean code = false;
		if (StringUtil.isStringEmpty(result)) {
			return code;
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				String codeString = jsonObj.optString("code");
				DataHandle.getIns().setCode(codeString);
				String msgString = jsonObj.optString("message");
				DataHandle.getIns().setMsg(msgString);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				// Same flow as the storage parser. It stores nothing if data or items is absent,
				// and only a complete loop replaces the kuwei list.
				if (codeString.equals("1")) {
					JSONObject jsonDataObj1 = jsonObj.optJSONObject("data");
					String pageCount = jsonDataObj1.optString("pageCount");
					JSONArray items = jsonDataObj1.optJSONArray("items");
					List<KuweiEntity> tempList = new ArrayList<KuweiEntity>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject AJSONObject = items.optJSONObject(i);

						KuweiEntity tempEntity = new KuweiEntity();
						tempEntity.setSth_id(AJSONObject.optString("sth_id"));
						tempEntity.setSth_name(AJSONObject
								.optString("sth_name"));
						tempEntity.setRbs_check_time(AJSONObject
								.optString("rbs_check_time"));
						tempEntity.setBtc_count(AJSONObject
								.optString("btc_count"));
						tempEntity
								.setStp_name(AJSONObject.optString("stp_name"));
						tempEntity.setSth_check_time(AJSONObject
								.optString("sth_check_time"));
						tempEntity.setPmd_count(AJSONObject
								.optString("pmd_count"));

						tempList.add(tempEntity);
					}
					LogUtil.i("======parsekuweiList=size=====" + tempList.size());
					DataHandle.getIns().setContactsTotalpage(pageCount);
					DataHandle.getIns().setKuweilist(tempList);

					code = true;
				} else {
					// Code "1000" returns true but keeps the previous list and page count, so the
					// screen shows the earlier data.
					if (codeString.equals("1000")) {
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				LogUtil.i("=parsekuweiList=e=" + e.getMessage());
			}
		}
		return code;
	}

	private static boolean parseallocationList(String result) {
		LogUtil.i("=parseallocationList=");
		boolean code = false;
		if (StringUtil.isStringEmpty(result)) {
			return code;
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				String codeString = jsonObj.optString("code");
				DataHandle.getIns().setCode(codeString);
				String msgString = jsonObj.optString("message");
				DataHandle.getIns().setMsg(msgString);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				// The list and page count are replaced together only after every item is read. An
				// exception before that keeps both old values.
				if (codeString.equals("1")) {
					JSONObject jsonDataObj1 = jsonObj.optJSONObject("data");
					String pageCount = jsonDataObj1.optString("pageCount");
					JSONArray items = jsonDataObj1.optJSONArray("items");
					List<AllocationEntity> tempList = new ArrayList<AllocationEntity>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject AJSONObject = items.optJSONObject(i);

						AllocationEntity tempEntity = new AllocationEntity();
						tempEntity.setAlc_id(AJSONObject.optString("alc_id"));
						tempEntity.setAlc_change_time(AJSONObject
								.optString("alc_change_time"));
						// optInt coerces numeric strings and falls back to 0. For example, "12"
						// gives 12, while a missing key or "abc" gives 0.
						tempEntity
								.setAlc_amount(AJSONObject.optInt("alc_amount"));
						tempEntity
								.setPdt_name(AJSONObject.optString("pdt_name"));
						tempEntity
								.setPmd_name(AJSONObject.optString("pmd_name"));
						tempEntity.setPmd_remark(AJSONObject
								.optString("pmd_remark"));
						tempEntity.setSth_name_out(AJSONObject
								.optString("sth_name_out"));
						tempEntity.setSth_name_in(AJSONObject
								.optString("sth_name_in"));
						tempEntity.setAlc_is_selftake(AJSONObject
								.optString("alc_is_selftake"));
						tempEntity.setStamp(AJSONObject.optString("stamp"));
						tempEntity.setEditable(AJSONObject
								.optString("editable"));
						tempList.add(tempEntity);
					}

					LogUtil.i("======parseallocationList=size====="
							+ tempList.size());
					DataHandle.getIns().setContactsTotalpage(pageCount);
					DataHandle.getIns().setAllocationlist(tempList);

					code = true;
				} else {
					if (codeString.equals("1000")) {
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				LogUtil.i("=parseallocationList=e=" + e.getMessage());
			}
		}
		return code;
	}

	private static boolean parsepiciList(String result) {
		LogUtil.i("=parsepiciList=");
		boolean code = false;
		if (StringUtil.isStringEmpty(result)) {
			return code;
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				String codeString = jsonObj.optString("code");
				DataHandle.getIns().setCode(codeString);
				String msgString = jsonObj.optString("message");
				DataHandle.getIns().setMsg(msgString);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				// Same rules as the other list parsers. The page count goes into the shared
				// contacts slot.
				if (codeString.equals("1")) {
					JSONObject jsonDataObj1 = jsonObj.optJSONObject("data");
					String pageCount = jsonDataObj1.optString("pageCount");
					JSONArray items = jsonDataObj1.optJSONArray("items");
					List<PiciEntity> tempList = new ArrayList<PiciEntity>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject AJSONObject = items.optJSONObject(i);

						PiciEntity tempEntity = new PiciEntity();
						tempEntity.setPmd_id(AJSONObject.optString("pmd_id"));
						tempEntity.setPmd_name(AJSONObject
								.optString("pmd_name"));
						// Logs every batch name, so long lists produce one log line per item.
						LogUtil.i("================pmd_name"
								+ AJSONObject.optString("pmd_name"));
						tempEntity
								.setPdt_name(AJSONObject.optString("pdt_name"));
						tempEntity.setCheck_time(AJSONObject
								.optString("check_time"));
						tempEntity.setCount(AJSONObject.optString("count"));
						tempEntity.setChecked_count(AJSONObject
								.optString("checked_count"));
						tempEntity.setPdt_regist_code(AJSONObject
								.optString("pdt_regist_code"));
						tempEntity.setAddup_amount(AJSONObject
								.optString("addup_amount"));
						tempList.add(tempEntity);
					}
					LogUtil.i("======parsepiciList=size====="
							+ tempList.size());
					DataHandle.getIns().setContactsTotalpage(pageCount);
					DataHandle.getIns().setPicilist(tempList);

					code = true;
				} else {
					if (codeString.equals("1000")) {
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				LogUtil.i("=parsepiciList=e=" + e.getMessage());
			}
		}
		return code;
	}

	private static boolean parsecollectionmatchList(String result) {
		LogUtil.i("=parsecollectionmatchList=");
		boolean code = false;
		if (StringUtil.isStringEmpty(result)) {
			return code;
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				String codeString = jsonObj.optString("code");
				DataHandle.getIns().setCode(codeString);
				String msgString = jsonObj.optString("message");
				DataHandle.getIns().setMsg(msgString);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				// Only these five keys are read. Any other field in an item is dropped.
				if (codeString.equals("1")) {
					JSONObject jsonDataObj1 = jsonObj.optJSONObject("data");
					String pageCount = jsonDataObj1.optString("pageCount");
					JSONArray items = jsonDataObj1.optJSONArray("items");
					List<CollectionMatchEntity> tempList = new ArrayList<CollectionMatchEntity>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject AJSONObject = items.optJSONObject(i);

						CollectionMatchEntity tempEntity = new CollectionMatchEntity();
						tempEntity.setPse_id(AJSONObject.optString("pse_id"));
						tempEntity
								.setPse_sum(AJSONObject.optString("pse_sum"));
						tempEntity.setPse_pay_date(AJSONObject
								.optString("pse_pay_date"));
						tempEntity.setCst_id(AJSONObject.optString("cst_id"));
						tempEntity
								.setCst_name(AJSONObject.optString("cst_name"));

						tempList.add(tempEntity);
					}
					LogUtil.i("======parsecollectionmatchList=size====="
							+ tempList.size());
					DataHandle.getIns().setContactsTotalpage(pageCount);
					DataHandle.getIns().setCollectionmatchlist(tempList);

					code = true;
				} else {
					if (codeString.equals("1000")) {
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				LogUtil.i("=parsecollectionmatchList=e=" + e.getMessage());
			}
		}
		return code;
	}

	private static boolean parsecollectionmatchpriceList(String result) {
		LogUtil.i("=parsecollectionmatchpriceList=");
		boolean code = false;
		if (StringUtil.isStringEmpty(result)) {
			return code;
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				String codeString = jsonObj.optString("code");
				DataHandle.getIns().setCode(codeString);
				String msgString = jsonObj.optString("message");
				DataHandle.getIns().setMsg(msgString);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				// Success stores this list in its own slot, while the page count still goes into
				// the shared contacts slot.
				if (codeString.equals("1")) {
					JSONObject jsonDataObj1 = jsonObj.optJSONObject("data");
					String pageCount = jsonDataObj1.optString("pageCount");
					JSONArray items = jsonDataObj1.optJSONArray("items");
					List<CollectionMatchPriceEntity> tempList = new ArrayList<CollectionMatchPriceEntity>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject AJSONObject = items.optJSONObject(i);

						CollectionMatchPriceEntity tempEntity = new CollectionMatchPriceEntity();
						tempEntity.setRcs_id(AJSONObject.optString("rcs_id"));
						tempEntity
								.setRcs_num(AJSONObject.optString("rcs_num"));
						tempEntity.setRcs_total_price(AJSONObject
								.optString("rcs_total_price"));
						tempEntity.setRcs_purchaser(AJSONObject
								.optString("rcs_purchaser"));
						tempEntity.setRcs_type(AJSONObject
								.optString("rcs_type"));
						tempEntity
								.setClm_name(AJSONObject.optString("clm_name"));
						tempEntity.setAddress(AJSONObject
								.optString("address"));
						tempEntity.setRcs_is_selftake(AJSONObject
								.optString("rcs_is_selftake"));
						tempEntity.setRcs_remark(AJSONObject
								.optString("rcs_remark"));
						// This field is filled from the ose_id key, not from a key named
						// rcs_ose_id.
						tempEntity.setRcs_ose_id(AJSONObject
								.optString("ose_id"));
						tempEntity.setUsr_name(AJSONObject
								.optString("usr_name"));
						tempEntity.setRcs_receipt_date(AJSONObject
								.optString("rcs_receipt_date"));
						tempList.add(tempEntity);
					}
					LogUtil.i("======parsecollectionmatchpriceList=size====="
							+ tempList.size());
					DataHandle.getIns().setContactsTotalpage(pageCount);
					DataHandle.getIns().setCollectionmatchpricelist(tempList);

					code = true;
				} else {
					if (codeString.equals("1000")) {
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				LogUtil.i("=parsecollectionmatchpriceList=e="
						+ e.getMessage());
			}
		}
		return code;
	}

	private static boolean parseapplyticketList(String result) {
		LogUtil.i("=parseapplyticketList=");
		boolean code = false;
		if (StringUtil.isStringEmpty(result)) {
			return code;
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				String codeString = jsonObj.optString("code");
				DataHandle.getIns().setCode(codeString);
				String msgString = jsonObj.optString("message");
				DataHandle.getIns().setMsg(msgString);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				// On code "1" the whole page replaces the stored apply-ticket list. A partial page
				// is never stored.
				if (codeString.equals("1")) {
					JSONObject jsonDataObj1 = jsonObj.optJSONObject("data");
					String pageCount = jsonDataObj1.optString("pageCount");
					JSONArray items = jsonDataObj1.optJSONArray("items");
					List<ApplyTicketEntity> tempList = new ArrayList<ApplyTicketEntity>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject AJSONObject = items.optJSONObject(i);

						ApplyTicketEntity tempEntity = new ApplyTicketEntity();
						tempEntity.setOse_id(AJSONObject.optString("ose_id"));
						tempEntity.setOse_num(AJSONObject.optString("ose_num"));
						tempEntity
								.setPdt_name(AJSONObject.optString("pdt_name"));
						tempEntity
								.setPdt_unit(AJSONObject.optString("pdt_unit"));
						tempEntity
								.setPmd_name(AJSONObject.optString("pmd_name"));
						tempEntity.setOse_amount(AJSONObject
								.optString("ose_amount"));
						tempEntity.setOse_create_time(AJSONObject
								.optString("ose_create_time"));

						tempEntity.setOse_is_invoiced(AJSONObject
								.optString("ose_is_invoiced"));
						tempEntity.setOse_is_apply(AJSONObject
								.optString("ose_is_apply"));

						tempEntity
								.setClm_name(AJSONObject.optString("clm_name"));
						tempEntity.setBsnman_name(AJSONObject
								.optString("bsnman_name"));

						tempEntity.setBsnman_code(AJSONObject
								.optString("bsnman_code"));

						tempEntity
								.setCst_name(AJSONObject.optString("cst_name"));
						tempEntity
								.setDpt_name(AJSONObject.optString("dpt_name"));
						tempEntity
								.setUsr_name(AJSONObject.optString("usr_name"));
						tempList.add(tempEntity);
					}
					LogUtil.i("======parseapplyticketList=size====="
							+ tempList.size());
					// Unlike most parsers here, this page count has its own slot, so the other
					// list parsers do not overwrite it.
					DataHandle.getIns().setApplyticketTotalpage(pageCount);
					DataHandle.getIns().setApplyTicketEntityList(tempList);

					code = true;
				} else {
					if (codeString.equals("1000")) {
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				LogUtil.i("=parseapplyticketList=e=" + e.getMessage());
			}
		}
		return code;
	}

	private static boolean parseticketorderList(String result) {
		LogUtil.i("=parseticketorderList=");
		boolean code = false;
		if (StringUtil.isStringEmpty(result)) {
			return code;
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				String codeString = jsonObj.optString("code");
				DataHandle.getIns().setCode(codeString);
				String msgString = jsonObj.optString("message");
				DataHandle.getIns().setMsg(msgString);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				// Every field is read as a string, so numeric or boolean values arrive as their
				// text. A missing key becomes "".
				if (codeString.equals("1")) {
					JSONObject jsonDataObj1 = jsonObj.optJSONObject("data");
					String pageCount = jsonDataObj1.optString("pageCount");
					JSONArray items = jsonDataObj1.optJSONArray("items");
					List<TicketOrderEntity> tempList = new ArrayList<TicketOrderEntity>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject AJSONObject = items.optJSONObject(i);

						TicketOrderEntity tempEntity = new TicketOrderEntity();
						tempEntity.setOse_id(AJSONObject.optString("ose_id"));
						tempEntity.setOse_num(AJSONObject.optString("ose_num"));
						tempEntity.setOse_strike_price(AJSONObject
								.optString("ose_strike_price"));
						tempEntity.setOse_amount(AJSONObject
								.optString("ose_amount"));
						tempEntity.setOse_is_urgent(AJSONObject
								.optString("ose_is_urgent"));

						tempEntity.setOse_is_selftake(AJSONObject
								.optString("ose_is_selftake"));

						tempEntity.setOse_is_paid(AJSONObject
								.optString("ose_is_paid"));

						tempEntity.setOse_is_invoiced(AJSONObject
								.optString("ose_is_invoiced"));

						// The setter and the JSON key are both spelled ose_is_aplly. Renaming
						// either one breaks the mapping without any error, because optString then
						// returns "".
						tempEntity.setOse_is_aplly(AJSONObject
								.optString("ose_is_aplly"));

						tempEntity.setOse_is_delivered(AJSONObject
								.optString("ose_is_delivered"));

						tempEntity.setOse_is_reached(AJSONObject
								.optString("ose_is_reached"));
						tempEntity.setOse_remark(AJSONObject
								.optString("ose_remark"));
						tempEntity.setOse_reach_time(AJSONObject
								.optString("ose_reach_time"));
						tempEntity.setOse_deliver_time(AJSONObject
								.optString("ose_deliver_time"));
						tempEntity.setOse_create_time(AJSONObject
								.optString("ose_create_time"));
						tempEntity.setPtg_id(AJSONObject.optString("ptg_id"));
						tempEntity.setPtg_name(AJSONObject
								.optString("ptg_name"));
						tempEntity.setPdt_id(AJSONObject.optString("pdt_id"));
						tempEntity
								.setPdt_name(AJSONObject.optString("pdt_name"));
						tempEntity
								.setPdt_unit(AJSONObject.optString("pdt_unit"));
						tempEntity.setPmd_id(AJSONObject.optString("pmd_id"));
						tempEntity
								.setPmd_name(AJSONObject.optString("pmd_name"));
						tempEntity.setPmd_remark(AJSONObject
								.optString("pmd_remark"));
						tempEntity.setAst_id(AJSONObject.optString("ast_id"));
						tempEntity
								.setAst_name(AJSONObject.optString("ast_name"));
						tempEntity.setAse_id(AJSONObject.optString("ase_id"));
						tempEntity
								.setAse_name(AJSONObject.optString("ase_name"));
						tempEntity.setCreator_name(AJSONObject
								.optString("creator_name"));

						tempEntity.setClm_id(AJSONObject.optString("clm_id"));
						tempEntity
								.setClm_name(AJSONObject.optString("clm_name"));
						tempEntity
								.setClm_tel(AJSONObject.optString("clm_tel"));
						tempEntity.setClm_mobile(AJSONObject
								.optString("clm_mobile"));
						tempEntity
								.setCst_name(AJSONObject.optString("cst_name"));
						tempEntity
								.setDpt_name(AJSONObject.optString("dpt_name"));
						tempEntity.setCst_address(AJSONObject
								.optString("cst_address"));

						tempEntity.setBsnman_id(AJSONObject
								.optString("bsnman_id"));
						tempEntity.setBsnman_name(AJSONObject
								.optString("bsnman_name"));
						tempEntity.setBsnman_tel(AJSONObject
								.optString("bsnman_tel"));
						tempEntity.setBsnman_mobile(AJSONObject
								.optString("bsnman_mobile"));
						tempEntity.setBsnman_cst_name(AJSONObject
								.optString("bsnman_cst_name"));
						tempEntity.setBsnman_dpt_name(AJSONObject
								.optString("bsnman_dpt_name"));
						tempEntity.setBsnman_address(AJSONObject
								.optString("bsnman_address"));
						tempEntity.setBsnman_code(AJSONObject
								.optString("bsnman_code"));

						tempList.add(tempEntity);
					}
					LogUtil.i("======parseticketorderList=size====="
							+ tempList.size());
					// This page count also has its own slot and is written just before the list,
					// after every item has parsed.
					DataHandle.getIns().setTicketorderTotalpage(pageCount);
					DataHandle.getIns().setTicketorderList(tempList);

					code = true;
				} else {
					if (codeString.equals("1000")) {
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				LogUtil.i("=parseticketorderList=e=" + e.getMessage());
			}
		}
		return code;
	}

}
