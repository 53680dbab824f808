package com.yg.aiorder.httputil;

import com.google.gson.Gson;
import com.yg.aiorder.entnty.AllocationListNoReach;
import com.yg.aiorder.entnty.AllocationListStoreInBean;
import com.yg.aiorder.entnty.AllocationListStoreOutBean;
import com.yg.aiorder.entnty.ArchiveArchListBean;
import com.yg.aiorder.entnty.ArchiveListBean;
import com.yg.aiorder.entnty.BackPmdBean;
import com.yg.aiorder.entnty.ListBindApplyBean;
import com.yg.aiorder.entnty.ListByBindApply;
import com.yg.aiorder.entnty.MainModeBean;
import com.yg.aiorder.entnty.MainStoreHouseBean;
import com.yg.aiorder.entnty.NoticeListBean;
import com.yg.aiorder.entnty.OrderSaleListNoReach;
import com.yg.aiorder.entnty.OrderSaleMergeJudgeBean;
import com.yg.aiorder.entnty.QueryRegistNumBean;
import com.yg.aiorder.entnty.ReceiptSaleListNoReach;
import com.yg.aiorder.entnty.ScanRequestResultBean;
import com.yg.aiorder.entnty.listRelateBsnmanList;
import com.yg.aiorder.entnty.listRelatedBsnmanList;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.StringUtil;
import org.json.JSONObject;

/**
 * Private static helpers that parse JSON response strings into bean objects and store
 * them in the shared data handlers.
 */
public class AODParseUtil {
	/**
	 * Single deserializer shared by every parse method in this class.
	 */
	private static Gson gson;

	/**
	 * Parses a response made of code, message and data. Returns true for code "1" with non-empty
	 * data, and for code "1000". Returns false for an empty result, an empty data field, any other
	 * code, or text that is not a JSON object.
	 */
	private static boolean parseOslistRelateBsman(String result) {
		LogUtil.i("=parseOslistRelateBsman=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			// optString yields "" for a missing code. That matches neither "1" nor "1000", so the
			// call returns false instead of throwing.
			String code = object.optString("code");
			// Code and message are stored before any branch, so callers can read them even when
			// this returns false.
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				// optString returns a nested object as its JSON text, which Gson then maps onto
				// the bean.
				String data = object.optString("data");
				LogUtil.i("=parsePdtTagPvdList==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				// Gson errors are caught here, not by the outer catch, so a malformed data payload
				// still returns true. The setter has not run in that case, so the slot keeps its
				// earlier bean.
				try {
					listRelateBsnmanList bean = gson.fromJson(data, listRelateBsnmanList.class);
					// The setter runs before the null check, so a null from Gson clears the stored
					// bean rather than keeping the old one.
					FDataHandle.getIns().setListRelateBsnmanList(bean);
					if (bean == null) {
						LogUtil.i("=parseOslistRelateBsman=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseOslistRelateBsman==e=" + e);
				}
			} else {
				// Code "1000" counts as success without data: parseResult stays true and no bean
				// is written, so the previously stored bean stays in place.
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parsePdtTagPvdList=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same contract as parseOslistRelateBsman. On code "1" with data it stores a
	 * listRelatedBsnmanList bean.
	 */
	private static boolean parseOslistRelatedBsman(String result) {
		LogUtil.i("=parseOslistRelatedBsman=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			String code = object.optString("code");
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				String data = object.optString("data");
				LogUtil.i("=parseOslistRelatedBsman==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				try {
					listRelatedBsnmanList bean = gson.fromJson(data, listRelatedBsnmanList.class);
					FDataHandle.getIns().setListRelatedBsnmanList(bean);
					if (bean == null) {
						LogUtil.i("=parseOslistRelatedBsman=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseOslistRelatedBsman==e=" + e);
				}
			} else {
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parsePdtTagPvdList=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same contract as parseOslistRelateBsman. On code "1" with data it stores an
	 * AllocationListStoreInBean.
	 */
	private static boolean parseAllocationListStoreIn(String result) {
		LogUtil.i("=parseAllocationListStoreIn=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			String code = object.optString("code");
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				String data = object.optString("data");
				LogUtil.i("=parseAllocationListStoreIn==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				try {
					AllocationListStoreInBean bean = gson.fromJson(data, AllocationListStoreInBean.class);
					FDataHandle.getIns().setAllocationListStoreInBean(bean);
					if (bean == null) {
						LogUtil.i("=parseAllocationListStoreIn=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseAllocationListStoreIn==e=" + e);
				}
			} else {
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parseAllocationListStoreIn=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same contract as parseOslistRelateBsman. On code "1" with data it stores an
	 * AllocationListStoreOutBean.
	 */
	private static boolean parseAllocationListStoreOut(String result) {
		LogUtil.i("=parseAllocationListStoreOut=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			String code = object.optString("code");
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				String data = object.optString("data");
				LogUtil.i("=parseAllocationListStoreOut==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				try {
					AllocationListStoreOutBean bean = gson.fromJson(data, AllocationListStoreOutBean.class);
					FDataHandle.getIns().setAllocationListStoreOutBean(bean);
					if (bean == null) {
						LogUtil.i("=parseAllocationListStoreOut=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseAllocationListStoreOut==e=" + e);
				}
			} else {
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parseAllocationListStoreOut=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same contract as parseOslistRelateBsman. On code "1" with data it stores an
	 * OrderSaleListNoReach bean.
	 */
	private static boolean parseOrderSaleListNoReach(String result) {
		LogUtil.i("=parseOrderSaleListNoReach=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			String code = object.optString("code");
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				String data = object.optString("data");
				LogUtil.i("=parseOrderSaleListNoReach==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				try {
					OrderSaleListNoReach bean = gson.fromJson(data, OrderSaleListNoReach.class);
					FDataHandle.getIns().setOrderSaleListNoReach(bean);
					if (bean == null) {
						LogUtil.i("=parseOrderSaleListNoReach=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseOrderSaleListNoReach==e=" + e);
				}
			} else {
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parseAllocationListStoreOut=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same contract as parseOslistRelateBsman. On code "1" with data it stores an
	 * AllocationListNoReach bean.
	 */
	private static boolean parseAllocationListNoReach(String result) {
		LogUtil.i("=parseAllocationListNoReach=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			String code = object.optString("code");
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				String data = object.optString("data");
				LogUtil.i("=parseAllocationListNoReach==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				try {
					AllocationListNoReach bean = gson.fromJson(data, AllocationListNoReach.class);
					FDataHandle.getIns().setAllocationListNoReach(bean);
					if (bean == null) {
						LogUtil.i("=parseAllocationListNoReach=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseAllocationListNoReach==e=" + e);
				}
			} else {
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parseAllocationListNoReach=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same contract as parseOslistRelateBsman. On code "1" with data it stores a
	 * ReceiptSaleListNoReach bean.
	 */
	private static boolean parseReceiptSaleListNoReach(String result) {
		LogUtil.i("=parseReceiptSaleListNoReach=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			String code = object.optString("code");
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				String data = object.optString("data");
				LogUtil.i("=parseReceiptSaleListNoReach==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				try {
					ReceiptSaleListNoReach bean = gson.fromJson(data, ReceiptSaleListNoReach.class);
					FDataHandle.getIns().setReceiptSaleListNoReach(bean);
					if (bean == null) {
						LogUtil.i("=parseReceiptSaleListNoReach=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseReceiptSaleListNoReach==e=" + e);
				}
			} else {
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parseAllocationListNoReach=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same contract as parseOslistRelateBsman. On code "1" with data it stores a BackPmdBean.
	 */
	private static boolean parseAllocationBackListNoReach(String result) {
		LogUtil.i("=parseAllocationListNoReach=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			String code = object.optString("code");
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				String data = object.optString("data");
				LogUtil.i("=parseAllocationListNoReach==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				try {
					BackPmdBean bean = gson.fromJson(data, BackPmdBean.class);
					FDataHandle.getIns().setBackPmdBean(bean);
					if (bean == null) {
						LogUtil.i("=parseAllocationListNoReach=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseAllocationListNoReach==e=" + e);
				}
			} else {
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parseAllocationListNoReach=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same contract as parseOslistRelateBsman. On code "1" with data it stores a NoticeListBean.
	 */
	private static boolean parseNoticeList(String result) {
		LogUtil.i("=parseNoticeList=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			String code = object.optString("code");
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				String data = object.optString("data");
				LogUtil.i("=parseNoticeList==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				try {
					NoticeListBean bean = gson.fromJson(data, NoticeListBean.class);
					FDataHandle.getIns().setNoticeListBean(bean);
					if (bean == null) {
						LogUtil.i("=parseNoticeList=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseReceiptSaleListNoReach==e=" + e);
				}
			} else {
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parseAllocationListNoReach=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same contract as parseOslistRelateBsman. On code "1" with data it stores an ArchiveListBean.
	 */
	private static boolean parseArchivesList(String result) {
		LogUtil.i("=parseArchivesList=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			String code = object.optString("code");
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				String data = object.optString("data");
				LogUtil.i("=parseArchivesList==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				try {
					ArchiveListBean bean = gson.fromJson(data, ArchiveListBean.class);
					FDataHandle.getIns().setArchiveListBean(bean);
					if (bean == null) {
						LogUtil.i("=parseArchivesList=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseArchivesList==e=" + e);
				}
			} else {
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parseAllocationListNoReach=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same contract as parseOslistRelateBsman. On code "1" with data it stores an
	 * ArchiveArchListBean.
	 */
	private static boolean parseArchivesArchList(String result) {
		LogUtil.i("=parseArchivesArchList=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		boolean parseResult = true;
		try {
			JSONObject object = new JSONObject(result);
			String code = object.optString("code");
			DataHandle.getIns().setCode(code);
			String msg = object.optString("message");
			DataHandle.getIns().setMsg(msg);
			LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
			if (code.equals("1")) {
				String data = object.optString("data");
				LogUtil.i("=parseArchivesArchList==data=");
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				try {
					ArchiveArchListBean bean = gson.fromJson(data, ArchiveArchListBean.class);
					FDataHandle.getIns().setArchiveArchListBean(bean);
					if (bean == null) {
						LogUtil.i("=parseArchivesArchList=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseArchivesArchList==e=" + e);
				}
			} else {
				if (!code.equals("1000")) {
					parseResult = false;
				}
			}
		} catch (Exception e) {
			LogUtil.i("=parseArchivesArchList=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Unlike the parsers above, this maps the whole response onto the bean with no code check. It
	 * leaves DataHandle code and message unchanged, so any status must be read from the bean. A
	 * null or non-object result makes the JSONObject constructor throw, and the method returns
	 * false.
	 */
	private static boolean parseMainModule(String result) {
		LogUtil.i("=parseMainModule=");

		boolean parseResult = true;
		JSONObject object;
		try {
			// Parsing here first rejects anything that is not a JSON object, such as a top-level
			// array, before Gson sees it.
			object = new JSONObject(result);
			String data = object.toString();
			MainModeBean bean = gson.fromJson(data, MainModeBean.class);
			LogUtil.i("=parseMainModule=bean==" + bean.toString());
			FDataHandle.getIns().setMainModeBean(bean);
			if (bean == null) {
				LogUtil.i("=parseMainModule=bean==null====");
			}
		} catch (Exception e) {
			LogUtil.i("=parseMainModule=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same whole-response contract as parseMainModule, with no code check and no DataHandle
	 * update. It stores a ListBindApplyBean.
	 */
	private static boolean parseMinePayMentSaleList(String result) {
		LogUtil.i("=parseMinePayMentSaleList=");

		boolean parseResult = true;
		JSONObject object;
		try {
			object = new JSONObject(result);
			String data = object.toString();
			ListBindApplyBean bean = gson.fromJson(data, ListBindApplyBean.class);
			LogUtil.i("=parseMinePayMentSaleList=bean==" + bean.toString());
			FDataHandle.getIns().setListBindApplyBean(bean);
			if (bean == null) {
				LogUtil.i("=parseMinePayMentSaleList=bean==null====");
			}
		} catch (Exception e) {
			LogUtil.i("=parseMinePayMentSaleList=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same whole-response contract as parseMainModule, with no code check and no DataHandle
	 * update. It stores a ListByBindApply bean.
	 */
	private static boolean parseListByBindApply(String result) {
		LogUtil.i("=parseListByBindApply=");

		boolean parseResult = true;
		JSONObject object;
		try {
			object = new JSONObject(result);
			String data = object.toString();
			ListByBindApply bean = gson.fromJson(data, ListByBindApply.class);
			LogUtil.i("=parseListByBindApply=bean==" + bean.toString());
			FDataHandle.getIns().setListByBindApply(bean);
			if (bean == null) {
				LogUtil.i("=parseListByBindApply=bean==null====");
			}
		} catch (Exception e) {
			LogUtil.i("=parseListByBindApply=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same whole-response contract as parseMainModule, with no code check and no DataHandle
	 * update. It stores an OrderSaleMergeJudgeBean.
	 */
	private static boolean parseTicketApplyJudge(String result) {
		LogUtil.i("=parseTicketApplyJudge=");

		boolean parseResult = true;
		JSONObject object;
		try {
			object = new JSONObject(result);
			String data = object.toString();
			OrderSaleMergeJudgeBean bean = gson.fromJson(data, OrderSaleMergeJudgeBean.class);
			LogUtil.i("=parseTicketApplyJudge=bean==" + bean.toString());
			FDataHandle.getIns().setOrderSaleMergeJudgeBean(bean);
			if (bean == null) {
				LogUtil.i("=parseTicketApplyJudge=bean==null====");
			}
		} catch (Exception e) {
			LogUtil.i("=parseTicketApplyJudge=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same whole-response contract as parseMainModule, with no code check and no DataHandle
	 * update. It stores a MainStoreHouseBean.
	 */
	private static boolean parseListMainStoerHouse(String result) {
		LogUtil.i("=parseListMainStoerHouse=result=" + result);

		boolean parseResult = true;
		JSONObject object;
		try {
			object = new JSONObject(result);
			String data = object.toString();
			MainStoreHouseBean bean = gson.fromJson(data, MainStoreHouseBean.class);
			LogUtil.i("=parseListMainStoerHouse=bean==" + bean.toString());
			FDataHandle.getIns().setMainStoreHouseBean(bean);
			if (bean == null) {
				LogUtil.i("=parseListMainStoerHouse=bean==null====");
			}
		} catch (Exception e) {
			LogUtil.i("=parseListMainStoerHouse=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same whole-response contract as parseMainModule, with no code check and no DataHandle
	 * update. It stores a ScanRequestResultBean.
	 */
	private static boolean parseScanResultInfo(String result) {
		LogUtil.i("=parseScanResultInfo=result=" + result);
		boolean parseResult = true;
		JSONObject object;
		try {
			object = new JSONObject(result);
			String data = object.toString();
			ScanRequestResultBean bean = gson.fromJson(data, ScanRequestResultBean.class);
			LogUtil.i("=parseScanResultInfo=bean==" + bean.toString());
			FDataHandle.getIns().setScanRequestResultBean(bean);
			if (bean == null) {
				LogUtil.i("=parseScanResultInfo=bean==null====");
			}
		} catch (Exception e) {
			LogUtil.i("=parseScanResultInfo=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Same whole-response contract as parseMainModule, with no code check and no DataHandle
	 * update. It stores a QueryRegistNumBean.
	 */
	private static boolean parseQueryRegistNum(String result) {
		LogUtil.i("=parseQueryRegistNum=result=" + result);
		boolean parseResult = true;
		JSONObject object;
		try {
			object = new JSONObject(result);
			String data = object.toString();
			QueryRegistNumBean bean = gson.fromJson(data, QueryRegistNumBean.class);
			LogUtil.i("=parseQueryRegistNum=bean==" + bean.toString());
			FDataHandle.getIns().setQueryRegistNumBean(bean);
			if (bean == null) {
				LogUtil.i("=parseQueryRegistNum=bean==null====");
			}
		} catch (Exception e) {
			LogUtil.i("=parseQueryRegistNum=e=" + e.getMessage());
			parseResult = false;
		}
		return parseResult;
	}

}
