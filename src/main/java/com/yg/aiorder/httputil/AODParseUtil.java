package com.yg.aiorder.httputil;

import com.google.gson.Gson;
import com.yg.aiorder.AppApplication;
import com.yg.aiorder.db.SQLiteDataBaseManager;
import com.yg.aiorder.entnty.CityEntity;
import com.yg.aiorder.entnty.ModeEntity;
import com.yg.aiorder.entnty.ProvinceEntity;
import com.yg.aiorder.entnty.QuEntity;
import com.yg.aiorder.entnty.UpdateInfo;
import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;
import com.yg.aiorder.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns raw server replies into DataHandle state, picking a parser by request type number. Every
 * parser here first stores the reply's code and message on DataHandle and only then decides
 * success, so the caller can read them even when false is returned. JSON errors are caught, logged
 * and reported as false.
 */
public class AODParseUtil {

	/**
	 * These static fields are replaced on every call to parse(type, ...), so they only hold values
	 * for the reply currently being handled.
	 */
	private static Gson gson;

	private static SQLiteDataBaseManager manager;
	private static UserInfo userInfo;

	/**
	 * Returns true only when the parser chosen for type accepts the reply. Several types share one
	 * parser, for example 1001 and 1003 both go through parseLogin, and many types only need the
	 * generic code check.
	 */
	public static boolean parse(final int type, String result, String sort) {
		boolean isReqResult = false;
		// A new database manager and Gson are created per call and the stored user is reloaded, so
		// each parse sees the user row as it is in the database at that moment.
		manager = new SQLiteDataBaseManager(AppApplication.getIns());
		gson = new Gson();
		userInfo = manager.getUserInfo();
		switch (type) {
		case 1001:
		case 1003:
			isReqResult = parseLogin(result);
			break;
		case 1002:
		case 9208:
			isReqResult = parse(result);
			break;
		case 1004:
			isReqResult = parseModeList(result);
			break;
		case 1006:
			isReqResult = parse(result);
			break;
		case 1007:
			isReqResult = parseCompanyList(result);
			break;
		case 1008:
			isReqResult = parseDepartmentList(result);
			break;
		case 1009:
			isReqResult = parse(result);
			break;
		case 1010:
			isReqResult = parsePurchaseList(result);
			break;
		case 1011:
			isReqResult = parseInsidepartList(result);
			break;
		case 1012:
			isReqResult = parseProductnameList(result);
			break;
		case 1013:
			isReqResult = parseProducttypeList(result);
			break;
		case 1014:
			isReqResult = parseHetongList(result);
			break;
		case 1015:
			isReqResult = parse(result);
			break;
		case 1016:
			isReqResult = parseQrcodeinfo(result);
			break;
		case 1017:
			isReqResult = parse(result);
			break;
		case 1018:
			isReqResult = parsePnocinfirmcomList(result);
			break;
		case 1019:
			isReqResult = parsePnocinfirmtypeList(result);
			break;
		case 1020:
			isReqResult = parseshouhuoList(result);
			break;
		case 1021:
			isReqResult = parse(result);
			break;
		case 1022:
			isReqResult = parseordermanageList(result);
			break;
		case 1023:
			isReqResult = parsecontractDetail(result);
			break;
		case 1024:
			isReqResult = parsemailsList(result);
			break;
		case 1025:
			isReqResult = parse(result);
			break;
		case 1026:
			isReqResult = parse(result);
			break;
		case 1027:
			isReqResult = parsecontracttypeList(result);
			break;
		case 1028:
			isReqResult = parsecontractnameList(result);
			break;
		case 1029:
		case 1030:
		case 1032:
		case 1033:
		case 1035:
		case 1039:
		case 1040:
		case 1043:
		case 1044:
		case 1045:
		case 1047:
		case 1048:
		case 1049:
		case 1053:
		case 1056:
		case 1057:
		case 1058:
		case 1059:
		case 1062:
		case 1064:
		case 1066:
		case 1067:
		case 1068:
		case 1069:
		case 1070:
		case 1072:
		case 1074:
		case 1075:
		case 1076:
		case 1079:
		case 1080:
		case 1088:
		case 1089:
		case 1090:
		case 1091:
		case 1094:
		case 1097:
		case 1099:
		case 1100:
		case 1103:
		case 1104:
		case 1105:
		case 1108:
		case 1111:
		case 1112:
		case 1113:
		case 1116:
		case 1120:
		case 1128:
		case 1131:
		case 1132:
		case 1133:
		case 1134:
		case 1136:
		case 1137:
		case 1139:
		case 1144:
		case 1145:
		case 1148:
		case 1151:
		case 1152:
			isReqResult = parse(result);
			break;
		case 1031:
			isReqResult = parsewuliaoList(result);
			break;
		case 1034:
			isReqResult = parsestorageList(result);
			break;
		case 1036:
			isReqResult = parsekuweiList(result);
			break;
		case 1037:
			isReqResult = parseallocationList(result);
			break;
		case 1038:
			isReqResult = parsepiciList(result);
			break;
		case 1041:
			isReqResult = parsecollectionmatchList(result);
			break;
		case 1042:
			isReqResult = parsecollectionmatchpriceList(result);
			break;
		case 1046:
			isReqResult = parseapplyticketList(result);
			break;
		case 1050:
			isReqResult = parseticketorderList(result);
			break;
		case 1054:
			isReqResult = parsebarcode10805List(result);
			break;
		case 1055:
			isReqResult = parsenostoreorderList(result);
			break;
		case 1060:
			isReqResult = parseChartList(result);
			break;
		case 1061:
			isReqResult = parseContactsRead(result);
			break;
		case 1063:
			isReqResult = parseLinkManAddressList(result);
			break;
		case 1065:
			isReqResult = parseAddressDetail(result);
			break;
		case 1071:
			isReqResult = parseContractList(result);
			break;
		case 1073:
			isReqResult = parseContractNameModify(result);
			break;
		case 1077:
			isReqResult = parseAgreementSaleList(result);
			break;
		case 1078:
			isReqResult = parseAgreementSaleDetail(result);
			break;
		case 1081:
			isReqResult = parseContractAstList(result);
			break;
		case 1082:
			isReqResult = parseContractUsrList(result);
			break;
		case 1083:
			isReqResult = parseProductTagList(result);
			break;
		case 1084:
			isReqResult = parseProductList(result);
			break;
		case 1085:
			isReqResult = parseProductModelList(result);
			break;
		case 1086:
			isReqResult = parseExpressList(result);
			break;
		case 1087:
			isReqResult = parseMaterielList(result);
			break;
		case 1092:
			isReqResult = parseMaterielDetail(result);
			break;
		case 1093:
			isReqResult = parseAllocationDetail(result);
			break;
		case 1095:
			isReqResult = parseStoreHourse_ListByModel(result);
			break;
		case 1096:
			isReqResult = parseBatchNumsList(result);
			break;
		case 1098:
			isReqResult = parseQrCodePmdDetail(result);
			break;
		case 1101:
			isReqResult = parseOrderSaleList(result);
			break;
		case 1102:
			isReqResult = parseOrderSaleDetail(result);
			break;
		case 1106:
			isReqResult = parseListChanTerm(result);
			break;
		case 1107:
			isReqResult = parseListBsnManList(result);
			break;
		case 1109:
			isReqResult = parseApplyOrderSaleList(result);
			break;
		case 1110:
			isReqResult = parseTicketApplyJudge(result);
			break;
		case 1114:
			isReqResult = parsePayMentSaleList(result);
			break;
		case 1115:
			isReqResult = parseReceiptListByPmtList(result);
			break;
		case 1117:
			isReqResult = parseReceiptSaleDetail(result);
			break;
		case 1119:
			isReqResult = parseListBystoreHouseBatch(result);
			break;
		case 1121:
			isReqResult = parseBatchDetail(result);
			break;
		case 1122:
			isReqResult = parseGroupBatchByPdt(result);
			break;
		case 1123:
			isReqResult = parseGroupBatchByModel(result);
			break;
		case 1124:
			isReqResult = parseLinkManTypeList(result);
			break;
		case 1125:
			isReqResult = parseOrderPurchaseDetail(result);
			break;
		case 1126:
			isReqResult = parseCustomerListManu(result);
			break;
		case 1127:
			isReqResult = parsePdtTagPvdList(result);
			break;
		case 1129:
			isReqResult = parseOslistRelateBsman(result);
			break;
		case 1130:
			isReqResult = parseOslistRelatedBsman(result);
			break;
		case 1135:
			isReqResult = parseAllocationListStoreIn(result);
			break;
		case 1138:
			isReqResult = parseAllocationListStoreOut(result);
			break;
		case 1140:
			isReqResult = parseOrderSaleListNoReach(result);
			break;
		case 1141:
			isReqResult = parseAllocationListNoReach(result);
			break;
		case 1142:
			isReqResult = parseReceiptSaleListNoReach(result);
			break;
		case 1143:
			isReqResult = parseNoticeList(result);
			break;
		case 1146:
			isReqResult = parseArchivesList(result);
			break;
		case 1147:
			isReqResult = parseArchivesArchList(result);
			break;
		case 1149:
			isReqResult = parseMainModule(result);
			break;
		case 1150:
			isReqResult = parseListByBindApply(result);
			break;
		case 1153:
			isReqResult = parseListMainStoerHouse(result);
			break;
		case 1154:
			isReqResult = parseQueryRegistNum(result);
			break;
		case 1155:
			isReqResult = parseAllocationBackListNoReach(result);
			break;
		case 7015:
		case 7017:
			isReqResult = parseUploadImg(result);
			break;
		case 7016:
			isReqResult = parseUpdate(result);
			break;
		case 10041:
			isReqResult = parseProvinceList(result);
			break;
		case 10042:
			isReqResult = parseCityList(result);
			break;
		case 10043:
			isReqResult = parseQuList(result);
			break;
		case 10051:
			isReqResult = parseInnerContactsList(result);
			break;
		case 10101:
			isReqResult = parseOrderPurchaseList(result);
			break;
		case 10981:
			isReqResult = parseScanResultInfo(result);
			break;
		case 11141:
			isReqResult = parseMinePayMentSaleList(result);
			break;
		case 100500:
			isReqResult = parseContactsList(result);
			break;
		case 100501:
			isReqResult = parseContactsList2(result);
			break;
		// A type with no case never reads the reply and leaves isReqResult false.
		default:
			break;
		}
		return isReqResult;
	}

	// Generic response: succeeds for any code other than "0"
	private static boolean parse(String result) {
		// A missing "code" field reads as an empty string. That is not "0", so it counts as
		// success. Only an explicit "0", an empty reply or unparseable JSON give false.
		boolean isSuccess = false;
		LogUtil.i("=parse=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (!code.equals("0")) {
					isSuccess = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parse=e=" + e.getMessage());
			}
		}
		return isSuccess;
	}

	/**
	 * Code "1" is a full login: the session fields from data are copied into DataHandle, shared
	 * preferences and the database. Code "1000" returns true without touching stored state. Any
	 * other code returns false.
	 */
	private static boolean parseLogin(String result) {
		boolean isSuccess = false;
		LogUtil.i("=parseLogin=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// Deleting before insertUserInfo at the end keeps at most one stored user row.
					manager.deleteUserInfo();
					JSONObject data = obj.optJSONObject("data");
					Map<String, String> loginInfo = new HashMap<>();
					loginInfo.put("username", "");
					loginInfo.put("pwd", data.optString("usr_password"));
					DataHandle.getIns().setLoginInfo(loginInfo);
					UserInfo info = new UserInfo();
					info.setId(data.optString("usr_id"));
					MySharedPreferences.getIns().putString("usr_id", data.optString("usr_id"));
					info.setName(data.optString("usr_name"));
					MySharedPreferences.getIns().putString("usr_name", data.optString("usr_name"));
					info.setModeId(data.optString("modeId"));
					MySharedPreferences.getIns().putString("modeId", data.optString("modeId"));
					info.setToken(data.optString("usr_token"));
					MySharedPreferences.getIns().putString("usr_token", data.optString("usr_token"));
					info.setAgencuId(data.optString("usr_agency_id"));
					MySharedPreferences.getIns().putString("usr_agency_id", data.optString("usr_agency_id"));
					// Each mdl_id entry is copied as a string, so three module ids give a
					// String[3] for setUsrmodellist. If mdl_id or data is absent, the null access
					// throws and the handler returns false.
					JSONArray items = obj.optJSONObject("data").optJSONArray("mdl_id");
					String[] mod = new String[items.length()];
					for (int i = 0; i < items.length(); i++) {
						mod[i] = items.optString(i).toString();
					}
					LogUtil.i("----mod----:" + mod.length);
					DataHandle.getIns().setUsr_item_id(data.optString("usr_item_id"));
					DataHandle.getIns().setUsr_role_id(data.optString("usr_role_id"));
					DataHandle.getIns().setUsr_is_admin(data.optString("usr_is_admin"));
					DataHandle.getIns().setUsr_is_viewer(data.optString("usr_is_viewer"));
					DataHandle.getIns().setCookie(data.optString("cookie"));
					// Preferences are written only when the cookie differs from the saved one.
					// DataHandle always receives the value from this reply.
					if (!MySharedPreferences.getIns().getString("cookie", "").equals(data.optString("cookie"))) {
						MySharedPreferences.getIns().putString("cookie", data.optString("cookie"));
					}
					DataHandle.getIns().setUsrmodellist(mod);
					MySharedPreferences.setShortName(info.getName());
					manager.insertUserInfo(info);
				} else if (!code.equals("1000")) {
					return isSuccess;
				}
				isSuccess = true;
			} catch (Exception e) {
				LogUtil.i("=parseLogin=e=" + e.getMessage());
			}
		}
		return isSuccess;
	}

	/**
	 * Unlike the list parsers, this succeeds for every code except "0". Only "1" reads data and
	 * sets the image URL, so any other non-zero code returns true and leaves the previous URL in
	 * DataHandle.
	 */
	private static boolean parseUploadImg(String result) {
		boolean isSuccess = false;
		LogUtil.i("=parseUploadImg=");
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
					DataHandle.getIns().setImgUrl(data.optString("url"));
					LogUtil.i("=parseUploadIMG==" + DataHandle.getIns().getImgUrl());
				} else if (code.equals("0")) {
					return isSuccess;
				}
				isSuccess = true;
			} catch (Exception e) {
				LogUtil.i("=parseUploadImg=e=" + e.getMessage());
			}
		}
		return isSuccess;
	}

	/**
	 * Same code rule as parseUploadImg: "0" fails, "1" stores a new UpdateInfo, and any other code
	 * succeeds without changing the stored one.
	 */
	private static boolean parseUpdate(String result) {
		boolean isSuccess = false;
		LogUtil.i("=parseUpdate=");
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
					UpdateInfo info = new UpdateInfo();
					info.setUrl(data.optString("avn_url"));
					info.setVersion(data.optString("avn_version"));
					info.setVersion_info(data.optString("avn_version_inf"));
					info.setVersion_min(data.optString("avn_version_min"));
					DataHandle.getIns().setUpdate(info);
				} else if (code.equals("0")) {
					return isSuccess;
				}
				isSuccess = true;
			} catch (Exception e) {
				LogUtil.i("=parseUpdate=e=" + e.getMessage());
			}
		}
		return isSuccess;
	}

	/**
	 * Code "1" replaces the mode list and the four counts. "1000" returns true and leaves the
	 * earlier values in place. Any other code returns false.
	 */
	private static boolean parseModeList(String result) {
		boolean isSuccess = false;
		LogUtil.i("=parseModeList=");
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
					List<ModeEntity> list = new ArrayList<>();
					// An empty items array yields an empty list, which still replaces the previous
					// one. A missing data or items field throws, and the method returns false.
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.optJSONObject(i);
						ModeEntity entity = new ModeEntity();
						entity.setMdl_id(item.optString("mdl_id"));
						entity.setMdl_name(item.optString("mdl_name"));
						list.add(entity);
					}
					// The counts are kept as the raw strings from the reply; a missing field
					// becomes an empty string.
					DataHandle.getIns().setCount1(data.optString("count1"));
					DataHandle.getIns().setCount2(data.optString("count2"));
					DataHandle.getIns().setCount3(data.optString("count3"));
					DataHandle.getIns().setCount4(data.optString("count4"));
					DataHandle.getIns().setModelist(list);
					LogUtil.i("modelist:" + list.size());
				} else if (!code.equals("1000")) {
					return isSuccess;
				}
				isSuccess = true;
			} catch (Exception e) {
				LogUtil.i("=parseModeList=e=" + e.getMessage());
			}
		}
		return isSuccess;
	}

	/**
	 * Code "1" replaces the province list. "1000" returns true and keeps whatever list DataHandle
	 * already had. Other codes return false.
	 */
	private static boolean parseProvinceList(String result) {
		boolean isSuccess = false;
		LogUtil.i("=parseProvinceList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// An empty items array stores an empty list. A missing data or items field
					// throws, and the method returns false.
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					List<ProvinceEntity> list = new ArrayList<>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.optJSONObject(i);
						ProvinceEntity entity = new ProvinceEntity();
						entity.setPvc_id(item.optString("pvc_id"));
						entity.setPvc_name(item.optString("pvc_name"));
						list.add(entity);
					}
					DataHandle.getIns().setProvinceList(list);
				} else if (!code.equals("1000")) {
					return isSuccess;
				}
				isSuccess = true;
			} catch (Exception e) {
				LogUtil.i("=parseProvinceList=e=" + e.getMessage());
			}
		}
		return isSuccess;
	}

	/**
	 * Uses the same code rule as parseProvinceList. Each city keeps cty_pid exactly as read; no
	 * filtering by province is done here.
	 */
	private static boolean parseCityList(String result) {
		boolean isSuccess = false;
		LogUtil.i("=parseCityList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					List<CityEntity> list = new ArrayList<>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.optJSONObject(i);
						CityEntity entity = new CityEntity();
						entity.setCty_id(item.optString("cty_id"));
						entity.setCty_name(item.optString("cty_name"));
						entity.setCty_pid(item.optString("cty_pid"));
						list.add(entity);
					}
					DataHandle.getIns().setCityList(list);
				} else if (!code.equals("1000")) {
					return isSuccess;
				}
				isSuccess = true;
			} catch (Exception e) {
				LogUtil.i("=parseCityList=e=" + e.getMessage());
			}
		}
		return isSuccess;
	}

	/**
	 * Uses the same code rule as parseProvinceList. Each entry keeps dst_cid exactly as read, and
	 * the whole list replaces the previous one even if it mixes values from several cities.
	 */
	private static boolean parseQuList(String result) {
		boolean isSuccess = false;
		LogUtil.i("=parseQuList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					List<QuEntity> list = new ArrayList<>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.optJSONObject(i);
						QuEntity entity = new QuEntity();
						entity.setDst_id(item.optString("dst_id"));
						entity.setDst_name(item.optString("dst_name"));
						entity.setDst_cid(item.optString("dst_cid"));
						list.add(entity);
					}
					DataHandle.getIns().setQuList(list);
				} else if (!code.equals("1000")) {
					return isSuccess;
				}
				isSuccess = true;
			} catch (Exception e) {
				LogUtil.i("=parseQuList=e=" + e.getMessage());
			}
		}
		return isSuccess;
	}

}
