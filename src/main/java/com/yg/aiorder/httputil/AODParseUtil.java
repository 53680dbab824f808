/*
 * Turns server JSON replies into app objects. parse(int, String, String) picks one private parser
 * by request-type constant and returns whether the reply was accepted. Before dispatching, it
 * rebuilds the static database manager and Gson instance and reloads the current user, and the
 * parsers then use these fields directly. Most parsers first copy the envelope's code and message
 * into DataHandle. On code "1" they build entities from data and store them in DataHandle or
 * FDataHandle; on "1000" they report success without storing anything; on any other code they
 * report failure. Several parsers follow different code rules, noted where they occur, and login
 * replies also rewrite the stored user record and SharedPreferences.
 */
package com.yg.aiorder.httputil;

import com.google.gson.Gson;
import com.yg.aiorder.comment.Constant;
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
import com.yg.aiorder.util.ConvertUtils;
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
import com.yg.aiorder.entnty.AllocationEntity;
import com.yg.aiorder.entnty.ApplyTicketEntity;
import com.yg.aiorder.entnty.CollectionMatchEntity;
import com.yg.aiorder.entnty.CollectionMatchPriceEntity;
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.entnty.PiciEntity;
import com.yg.aiorder.entnty.StorageEntity;
import com.yg.aiorder.entnty.TicketOrderEntity;
import com.yg.aiorder.entnty.WuliaoEntity;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.ui.storageconfirm.PurchaseOrderConfirmActivity;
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
import com.yg.aiorder.entnty.AllocationDetailBean;
import com.yg.aiorder.entnty.BatchEntity;
import com.yg.aiorder.entnty.ExpressBean;
import com.yg.aiorder.entnty.ListChanTermBean;
import com.yg.aiorder.entnty.MaterialDetailBean;
import com.yg.aiorder.entnty.MaterielListBean;
import com.yg.aiorder.entnty.OrderSaleDetailBean;
import com.yg.aiorder.entnty.OrderSaleListBean;
import com.yg.aiorder.entnty.ProductModelBean;
import com.yg.aiorder.entnty.QrCodePmdBean;
import com.yg.aiorder.entnty.ApplyOrderSaleListBean;
import com.yg.aiorder.entnty.BatchDetailBean;
import com.yg.aiorder.entnty.CustomerListManu;
import com.yg.aiorder.entnty.GroupBatchByModelBean;
import com.yg.aiorder.entnty.GroupBatchByPdtBean;
import com.yg.aiorder.entnty.LinkManTypeBean;
import com.yg.aiorder.entnty.ListBsnManBean;
import com.yg.aiorder.entnty.ListStoreHouseBean;
import com.yg.aiorder.entnty.PayMentSaleListBean;
import com.yg.aiorder.entnty.PdtTagPvdBean;
import com.yg.aiorder.entnty.ReceiptListByPmtListBean2;
import com.yg.aiorder.entnty.ReceiptSaleDetailDean;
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

/**
 * Every member is static, so there is a single parsing context shared by all callers. The three
 * fields below are replaced at the start of each parse call and then read by whichever private
 * parser that call selects. The private parsers therefore rely on being reached through parse(int,
 * String, String), which sets those fields first.
 */
public class AODParseUtil {

	/**
	 * Shared Gson instance used by the parsers that map a payload string straight onto a bean
	 * class. It stays null until the first dispatch assigns it, and every dispatch replaces it
	 * with a new instance.
	 */
	private static Gson gson;

	/**
	 * Database helper built from the application context at the start of every dispatch.
	 * parseLogin uses it to remove the old user record and insert the new one.
	 */
	private static SQLiteDataBaseManager manager;
	/**
	 * Current user as read from the database at the start of each dispatch. Because it is loaded
	 * before the selected parser runs, a login handled in the same call is not reflected here
	 * until the next dispatch reloads it.
	 */
	private static UserInfo userInfo;

	/**
	 * Entry point for every reply. It assigns manager, gson and userInfo first, then routes the
	 * raw text to the parser registered for the request type and returns that parser's boolean.
	 * Several types share one parser, so adding a new request type only needs a case here if its
	 * reply shape matches an existing parser. A type with no case reaches default and returns
	 * false without touching DataHandle, so the code and message from the previous reply stay
	 * visible to callers.
	 */
	public static boolean parse(final int type, String result, String sort) {
		boolean isReqResult = false;
		// Built fresh before the switch because parseLogin deletes and inserts through it. If a
		// parser ran before this assignment, it would use the manager left by the previous call,
		// or null on the very first call.
		manager = new SQLiteDataBaseManager(AppApplication.getIns());
		gson = new Gson();
		// Loaded before dispatch, so it reflects the database as it was before this reply was
		// processed.
		userInfo = manager.getUserInfo();
		switch (type) {
		// Both login variants share one parser and therefore the same storage side effects: user
		// record, SharedPreferences and DataHandle login fields.
		case Constant.HTTP_TYPE.LOGIN:
		case Constant.HTTP_TYPE.LOGIN_VISITOR:
			isReqResult = parseLogin(result);
			break;
		// These replies only carry an outcome. parse(String) records code and message and accepts
		// every code except "0".
		case Constant.HTTP_TYPE.CHANGE:
		case Constant.HTTP_TYPE.TUISONG:
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.MODELIST:
			isReqResult = parseModeList(result);
			break;
		case Constant.HTTP_TYPE.MODIFYCONTACT:
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.COMPANY:
			isReqResult = parseCompanyList(result);
			break;
		case Constant.HTTP_TYPE.DEPARTMENT:
			isReqResult = parseDepartmentList(result);
			break;
		case Constant.HTTP_TYPE.ADDCONTACT:
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.PURCHASEORDERL:
			isReqResult = parsePurchaseList(result);
			break;
		case Constant.HTTP_TYPE.INSIDEPART:
			isReqResult = parseInsidepartList(result);
			break;
		case Constant.HTTP_TYPE.PRODUCENAME:
			isReqResult = parseProductnameList(result);
			break;
		case Constant.HTTP_TYPE.PRODUCETYPE:
			isReqResult = parseProducttypeList(result);
			break;
		case Constant.HTTP_TYPE.HETONG:
			isReqResult = parseHetongList(result);
			break;
		case Constant.HTTP_TYPE.CREATEORDERPURCHASE:
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.QRCODESD:
			isReqResult = parseQrcodeinfo(result);
			break;
		case Constant.HTTP_TYPE.MODIFYORDERPURCHASE:
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.PNOCONFIRMCOM:
			isReqResult = parsePnocinfirmcomList(result);
			break;
		case Constant.HTTP_TYPE.PNOCONFIRMTYPE:
			isReqResult = parsePnocinfirmtypeList(result);
			break;
		case Constant.HTTP_TYPE.SHOUHUOLIST:
			isReqResult = parseshouhuoList(result);
			break;
		case Constant.HTTP_TYPE.SHOUHUOCONFIRM:
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.ORDERMANAGELIST:
			isReqResult = parseordermanageList(result);
			break;
		case Constant.HTTP_TYPE.CONTRACTDETAIL:
			isReqResult = parsecontractDetail(result);
			break;
		case Constant.HTTP_TYPE.MAILSLIST:
			isReqResult = parsemailsList(result);
			break;
		case Constant.HTTP_TYPE.ADDMAIL:
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.MODIFYMAIL:
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.CONTRACTTYPELIST:
			isReqResult = parsecontracttypeList(result);
			break;
		case Constant.HTTP_TYPE.CONTRACTNAMELIST:
			isReqResult = parsecontractnameList(result);
			break;
		// Every action type in this run shares the generic parser. For example, a reply with code
		// "2" returns true because only "0" is rejected, so a caller that needs to tell outcomes
		// apart must read the code that was stored in DataHandle.
		case Constant.HTTP_TYPE.CREATEORDER:
		case Constant.HTTP_TYPE.MODIFYORDER:
		case Constant.HTTP_TYPE.ORDERREACHCONFIRM:
		case Constant.HTTP_TYPE.WULIAOREACHCONFIRM:
		case Constant.HTTP_TYPE.PICISTORAGE:
		case Constant.HTTP_TYPE.PICIPANDIAN:
		case Constant.HTTP_TYPE.ADDALLOCATION:
		case Constant.HTTP_TYPE.COLLECTMATCH:
		case Constant.HTTP_TYPE.PURCHASECONFIRM:
		case Constant.HTTP_TYPE.BUSRELATION:
		case Constant.HTTP_TYPE.APPLYTICKET:
		case Constant.HTTP_TYPE.TICKETARRIVE:
		case Constant.HTTP_TYPE.MODIFYPWD:
		case Constant.HTTP_TYPE.DIAOBOINSTORE:
		case Constant.HTTP_TYPE.ORDEROUTCONFIRM:
		case Constant.HTTP_TYPE.DIAOBOOUTCONFIRM:
		case Constant.HTTP_TYPE.PURCHASEINCONFIRM:
		case Constant.HTTP_TYPE.FEEDBACK:
		case Constant.HTTP_TYPE.CREATELINKMAN:
		case Constant.HTTP_TYPE.LINKMANRELATE:
		case Constant.HTTP_TYPE.ADDRESSMODIFY:
		case Constant.HTTP_TYPE.ADDRESSADD:
		case Constant.HTTP_TYPE.LINKMANDELETE:
		case Constant.HTTP_TYPE.ADDRESSDELETE:
		case Constant.HTTP_TYPE.LINKMANMODIFY:
		case Constant.HTTP_TYPE.CONTRACTADD:
		case Constant.HTTP_TYPE.CONTRACTNAMEDELETE:
		case Constant.HTTP_TYPE.CONTRACTRELATECUSTOMER:
		case Constant.HTTP_TYPE.CONTRACTRELATEUSER:
		case Constant.HTTP_TYPE.ADDSALEAGREEMENT:
		case Constant.HTTP_TYPE.MODIFYSALEAGREEMENT:
		case Constant.HTTP_TYPE.MATERIELCREATE:
		case Constant.HTTP_TYPE.MATERIELMODIFY:
		case Constant.HTTP_TYPE.MATERIELREACH:
		case Constant.HTTP_TYPE.MATERIELDROP:
		case Constant.HTTP_TYPE.ALLOCATIONINSTORE:
		case Constant.HTTP_TYPE.EDITALLOCATION:
		case Constant.HTTP_TYPE.ALLOCATIONDROP:
		case Constant.HTTP_TYPE.ALLOCATIONREACH:
		case Constant.HTTP_TYPE.ORDERSALECREATE:
		case Constant.HTTP_TYPE.ORDERSALEMODIFY:
		case Constant.HTTP_TYPE.ORDERSALEDROP:
		case Constant.HTTP_TYPE.ORDERSALEREACH:
		case Constant.HTTP_TYPE.TICKETSALE_APPLY:
		case Constant.HTTP_TYPE.ORDERSALERELATE:
		case Constant.HTTP_TYPE.ORDERSALECASH:
		case Constant.HTTP_TYPE.PAYMENTSALERELATE:
		case Constant.HTTP_TYPE.BATCHCHECK:
		case Constant.HTTP_TYPE.ORDERPURCHASEDROP:
		case Constant.HTTP_TYPE.RELATEOBJECT:
		case Constant.HTTP_TYPE.PURCHASEORDERCONFIRM:
		case Constant.HTTP_TYPE.PURCHASEORDERRECEIVE:
		case Constant.HTTP_TYPE.PURCHASESTOREIN:
		case Constant.HTTP_TYPE.ALLOCATIONSTOREIN:
		case Constant.HTTP_TYPE.ORDERSALESTOREOUT:
		case Constant.HTTP_TYPE.ALLOCATIONSTOREOUT:
		case Constant.HTTP_TYPE.LOGOUT:
		case Constant.HTTP_TYPE.APPLYTICKETVOCHER:
		case Constant.HTTP_TYPE.ARCHIVESARCHADOPT:
		case Constant.HTTP_TYPE.ADDTOBINDAPPLY:
		case Constant.HTTP_TYPE.DROPBINDAPPLY:
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.WULIAOLIST:
			isReqResult = parsewuliaoList(result);
			break;
		// This list type goes to a parser with its own code rules: "0" is accepted after notifying
		// two screens, and "1000" is rejected.
		case Constant.HTTP_TYPE.STORAGELIST:
			isReqResult = parsestorageList(result);
			break;
		case Constant.HTTP_TYPE.KUWEILIST:
			isReqResult = parsekuweiList(result);
			break;
		case Constant.HTTP_TYPE.ALLOCATION:
			isReqResult = parseallocationList(result);
			break;
		case Constant.HTTP_TYPE.PICILIST:
			isReqResult = parsepiciList(result);
			break;
		case Constant.HTTP_TYPE.COLLECTIONMATCH:
			isReqResult = parsecollectionmatchList(result);
			break;
		case Constant.HTTP_TYPE.COLLECTIONMATCHPRICE:
			isReqResult = parsecollectionmatchpriceList(result);
			break;
		case Constant.HTTP_TYPE.APPLYTICKETLIST:
			isReqResult = parseapplyticketList(result);
			break;
		case Constant.HTTP_TYPE.TICKETORDER:
			isReqResult = parseticketorderList(result);
			break;
		case Constant.HTTP_TYPE.BARCODE10805:
			isReqResult = parsebarcode10805List(result);
			break;
		case Constant.HTTP_TYPE.NOSTOREORDERLIST:
			isReqResult = parsenostoreorderList(result);
			break;
		case Constant.HTTP_TYPE.CHARTLIST:
			isReqResult = parseChartList(result);
			break;
		case Constant.HTTP_TYPE.CONTACTREAD:
			isReqResult = parseContactsRead(result);
			break;
		case Constant.HTTP_TYPE.LINKMANADDRESSLIST:
			isReqResult = parseLinkManAddressList(result);
			break;
		case Constant.HTTP_TYPE.ADDRESSDETAIL:
			isReqResult = parseAddressDetail(result);
			break;
		case Constant.HTTP_TYPE.CONTRACTLIST:
			isReqResult = parseContractList(result);
			break;
		case Constant.HTTP_TYPE.CONTRACTNAMEMODIFY:
			isReqResult = parseContractNameModify(result);
			break;
		case Constant.HTTP_TYPE.AGREEMENTSALE:
			isReqResult = parseAgreementSaleList(result);
			break;
		case Constant.HTTP_TYPE.AGREEMENTSALEDETAIL:
			isReqResult = parseAgreementSaleDetail(result);
			break;
		case Constant.HTTP_TYPE.CONTRACTASTLIST:
			isReqResult = parseContractAstList(result);
			break;
		case Constant.HTTP_TYPE.CONTRACTUSRLIST:
			isReqResult = parseContractUsrList(result);
			break;
		case Constant.HTTP_TYPE.PRODUCETAGLIST:
			isReqResult = parseProductTagList(result);
			break;
		case Constant.HTTP_TYPE.PRODUCELIST:
			isReqResult = parseProductList(result);
			break;
		case Constant.HTTP_TYPE.PRODUCTMODELLIST:
			isReqResult = parseProductModelList(result);
			break;
		case Constant.HTTP_TYPE.EXPRESSLIST:
			isReqResult = parseExpressList(result);
			break;
		case Constant.HTTP_TYPE.MATERIELLIST:
			isReqResult = parseMaterielList(result);
			break;
		case Constant.HTTP_TYPE.MATERIELDETAILS:
			isReqResult = parseMaterielDetail(result);
			break;
		case Constant.HTTP_TYPE.ALLOCATIONDETAILS:
			isReqResult = parseAllocationDetail(result);
			break;
		// This parser fills the same kuwei list and page-count slot as KUWEILIST, so whichever of
		// the two replies was parsed last is what readers of that list see.
		case Constant.HTTP_TYPE.STOREHOURSE_LISTBYMODEL:
			isReqResult = parseStoreHourse_ListByModel(result);
			break;
		case Constant.HTTP_TYPE.BATCHNUMS:
			isReqResult = parseBatchNumsList(result);
			break;
		case Constant.HTTP_TYPE.QRCODEPMDREAD:
			isReqResult = parseQrCodePmdDetail(result);
			break;
		case Constant.HTTP_TYPE.ORDERSALELIST:
			isReqResult = parseOrderSaleList(result);
			break;
		case Constant.HTTP_TYPE.ORDERSALEDETAIL:
			isReqResult = parseOrderSaleDetail(result);
			break;
		case Constant.HTTP_TYPE.LISTCHANTREM:
			isReqResult = parseListChanTerm(result);
			break;
		case Constant.HTTP_TYPE.LISTBSNMAN:
			isReqResult = parseListBsnManList(result);
			break;
		case Constant.HTTP_TYPE.APPLYORDERSALELIST:
			isReqResult = parseApplyOrderSaleList(result);
			break;
		// APPLYSALEJUDGE is handled by parseTicketApplyJudge. That parser maps the whole envelope
		// into OrderSaleMergeJudgeBean and never checks the code.
		case Constant.HTTP_TYPE.APPLYSALEJUDGE:
			isReqResult = parseTicketApplyJudge(result);
			break;
		case Constant.HTTP_TYPE.PAYMENTSALELIST:
			isReqResult = parsePayMentSaleList(result);
			break;
		case Constant.HTTP_TYPE.RECEIPTLISTBYPPMTLIST:
			isReqResult = parseReceiptListByPmtList(result);
			break;
		case Constant.HTTP_TYPE.RECEIPTSALEDETAIL:
			isReqResult = parseReceiptSaleDetail(result);
			break;
		case Constant.HTTP_TYPE.LISTBYSTOREHOUSEBATCH:
			isReqResult = parseListBystoreHouseBatch(result);
			break;
		case Constant.HTTP_TYPE.BATCHDETAIL:
			isReqResult = parseBatchDetail(result);
			break;
		case Constant.HTTP_TYPE.GROUPBATHBYPDT:
			isReqResult = parseGroupBatchByPdt(result);
			break;
		case Constant.HTTP_TYPE.GROUPBATHBYMODEL:
			isReqResult = parseGroupBatchByModel(result);
			break;
		case Constant.HTTP_TYPE.LINKMANTYPELIST:
			isReqResult = parseLinkManTypeList(result);
			break;
		case Constant.HTTP_TYPE.ORDERPURCHASEDETAIL:
			isReqResult = parseOrderPurchaseDetail(result);
			break;
		case Constant.HTTP_TYPE.CUSTOMERLISTMANU:
			isReqResult = parseCustomerListManu(result);
			break;
		case Constant.HTTP_TYPE.PDTTAGPVDLIST:
			isReqResult = parsePdtTagPvdList(result);
			break;
		case Constant.HTTP_TYPE.OSLISTRELATEBSMANLIST:
			isReqResult = parseOslistRelateBsman(result);
			break;
		case Constant.HTTP_TYPE.OSLISTRELATEDBSMANLIST:
			isReqResult = parseOslistRelatedBsman(result);
			break;
		case Constant.HTTP_TYPE.ALLOCATIONLISTSTOREIN:
			isReqResult = parseAllocationListStoreIn(result);
			break;
		case Constant.HTTP_TYPE.ALLOCATIONLISTSTOREOUT:
			isReqResult = parseAllocationListStoreOut(result);
			break;
		case Constant.HTTP_TYPE.ORDERSALELISTNOREACH:
			isReqResult = parseOrderSaleListNoReach(result);
			break;
		case Constant.HTTP_TYPE.ALLOCATIONLISTNOREACH:
			isReqResult = parseAllocationListNoReach(result);
			break;
		case Constant.HTTP_TYPE.RECEIPTSALELISTNOREACH:
			isReqResult = parseReceiptSaleListNoReach(result);
			break;
		case Constant.HTTP_TYPE.NOTICELIST:
			isReqResult = parseNoticeList(result);
			break;
		case Constant.HTTP_TYPE.ARCHIVESLIST:
			isReqResult = parseArchivesList(result);
			break;
		case Constant.HTTP_TYPE.ARCHIVESARCHLIST:
			isReqResult = parseArchivesArchList(result);
			break;
		// MAINMODELLIST, and later LISTBYBINDAPPLY, STOREHOUSELISTMAIN, QUERYREGISTERNUM,
		// SCANREQUESTRESULTINFO and MINEPAYMENTSALELIST, use parsers that map the entire reply
		// with Gson. They succeed whenever the text is a JSON object that maps without an
		// exception.
		case Constant.HTTP_TYPE.MAINMODELLIST:
			isReqResult = parseMainModule(result);
			break;
		case Constant.HTTP_TYPE.LISTBYBINDAPPLY:
			isReqResult = parseListByBindApply(result);
			break;
		case Constant.HTTP_TYPE.STOREHOUSELISTMAIN:
			isReqResult = parseListMainStoerHouse(result);
			break;
		case Constant.HTTP_TYPE.QUERYREGISTERNUM:
			isReqResult = parseQueryRegistNum(result);
			break;
		// This allocation list type is parsed into BackPmdBean by parseAllocationBackListNoReach
		// and stored in FDataHandle.
		case Constant.HTTP_TYPE.ALLOCATIONBACKLISTSTOREIN:
			isReqResult = parseAllocationBackListNoReach(result);
			break;
		// Image and file uploads share one parser. It keeps the returned URL and rejects only code
		// "0".
		case Constant.HTTP_TYPE.UPLOAD_IMG:
		case Constant.HTTP_TYPE.UPLOAD_FILE:
			isReqResult = parseUploadImg(result);
			break;
		case Constant.HTTP_TYPE.UPDATE:
			isReqResult = parseUpdate(result);
			break;
		case Constant.HTTP_TYPE.PROVINCELIST:
			isReqResult = parseProvinceList(result);
			break;
		case Constant.HTTP_TYPE.CITYLIST:
			isReqResult = parseCityList(result);
			break;
		case Constant.HTTP_TYPE.QULIST:
			isReqResult = parseQuList(result);
			break;
		case Constant.HTTP_TYPE.INNERCONTACTSLIST:
			isReqResult = parseInnerContactsList(result);
			break;
		case Constant.HTTP_TYPE.ORDERPURCHASEORDERL:
			isReqResult = parseOrderPurchaseList(result);
			break;
		case Constant.HTTP_TYPE.SCANREQUESTRESULTINFO:
			isReqResult = parseScanResultInfo(result);
			break;
		case Constant.HTTP_TYPE.MINEPAYMENTSALELIST:
			isReqResult = parseMinePayMentSaleList(result);
			break;
		case Constant.HTTP_TYPE.CONTACTSLIST:
			isReqResult = parseContactsList(result);
			break;
		case Constant.HTTP_TYPE.CONTACTSLIST2:
			isReqResult = parseContactsList2(result);
			break;
		// Unknown types fall through with isReqResult still false.
		default:
			break;
		}
		// Carries the selected parser's verdict back to the network layer, or false when no case
		// matched.
		return isReqResult;
	}

	// Generic response: succeeds for any code other than "0"
	private static boolean parse(String result) {
		// Worked cases: code "1" or "1000" gives true, code "0" gives false, and a body without a
		// code key yields an empty string, which also gives true. An empty result, or text that is
		// not a JSON object, leaves isSuccess false.
		boolean isSuccess = false;
		LogUtil.i("=parse=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				// Stored before any branching so callers can show the server's message even when
				// this method returns false.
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
	 * Handles a login reply. On code "1" it replaces the stored user with one built from data,
	 * mirrors the identifiers into SharedPreferences, and publishes role flags, cookie and module
	 * ids through DataHandle. Code "1000" succeeds without changing anything, and any other code
	 * returns false.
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
					// The old record is removed before data is read. A payload that throws partway
					// through, for example one with no data object or no mdl_id array, therefore
					// leaves no stored user, and the method returns false.
					manager.deleteUserInfo();
					JSONObject data = obj.optJSONObject("data");
					Map<String, String> loginInfo = new HashMap<>();
					loginInfo.put("username", "");
					loginInfo.put("pwd", data.optString("usr_password"));
					DataHandle.getIns().setLoginInfo(loginInfo);
					UserInfo info = new UserInfo();
					info.setId(data.optString("usr_id"));
					// Each identifier goes to both the UserInfo bean and SharedPreferences as soon
					// as it is read. Preferences written before a later step throws therefore keep
					// the new values even though insertUserInfo never runs.
					MySharedPreferences.getIns().putString("usr_id", data.optString("usr_id"));
					info.setName(data.optString("usr_name"));
					MySharedPreferences.getIns().putString("usr_name", data.optString("usr_name"));
					info.setModeId(data.optString("modeId"));
					MySharedPreferences.getIns().putString("modeId", data.optString("modeId"));
					info.setToken(data.optString("usr_token"));
					MySharedPreferences.getIns().putString("usr_token", data.optString("usr_token"));
					info.setAgencuId(data.optString("usr_agency_id"));
					MySharedPreferences.getIns().putString("usr_agency_id", data.optString("usr_agency_id"));
					// Module ids are copied one by one into a plain array; for example, ["3","7"]
					// becomes {"3","7"}. A missing mdl_id key makes items null, so the length call
					// throws and the login is reported as failed.
					JSONArray items = obj.optJSONObject("data").optJSONArray("mdl_id");
					String[] mod = new String[items.length()];
					for (int i = 0; i < items.length(); i++) {
						mod[i] = items.optString(i).toString();
					}
					LogUtil.i("----mod----:" + mod.length);
					// Item, role, admin and viewer flags are kept only in DataHandle as the raw
					// strings from the reply, not in preferences or the database.
					DataHandle.getIns().setUsr_item_id(data.optString("usr_item_id"));
					DataHandle.getIns().setUsr_role_id(data.optString("usr_role_id"));
					DataHandle.getIns().setUsr_is_admin(data.optString("usr_is_admin"));
					DataHandle.getIns().setUsr_is_viewer(data.optString("usr_is_viewer"));
					DataHandle.getIns().setCookie(data.optString("cookie"));
					// The cookie preference is rewritten only when it differs from the stored one,
					// while DataHandle always receives the new value.
					if (!MySharedPreferences.getIns().getString("cookie", "").equals(data.optString("cookie"))) {
						MySharedPreferences.getIns().putString("cookie", data.optString("cookie"));
					}
					DataHandle.getIns().setUsrmodellist(mod);
					MySharedPreferences.setShortName(info.getName());
					// Insertion is the last step on the success path, after preferences and
					// DataHandle are filled, so a newly stored user means the whole payload was
					// read.
					manager.insertUserInfo(info);
				} else if (!code.equals("1000")) {
					return isSuccess;
				}
				// Reached either after a complete code "1" login or for code "1000".
				isSuccess = true;
			} catch (Exception e) {
				LogUtil.i("=parseLogin=e=" + e.getMessage());
			}
		}
		return isSuccess;
	}

	/**
	 * Unlike most parsers here, this one fails only on code "0". Code "1" stores data.url in
	 * DataHandle, and any other code, including "1000" or a missing code, returns true without
	 * storing anything.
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
					// On code "1" a missing data object makes data null, so this line throws and
					// the call returns false.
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
	 * Reads a version-check reply into an UpdateInfo that carries URL, version, version text and
	 * minimum version. Success rules match parseUploadImg: only "0" fails, and other codes besides
	 * "1" succeed while leaving the previous UpdateInfo in DataHandle.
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
	 * Builds the module list plus four count values from one reply. Code "1000" succeeds but
	 * leaves the list and counts from the previous call, and other codes return false.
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
				// Each module keeps only its id and name; every other key on the item is ignored.
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					List<ModeEntity> list = new ArrayList<>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.optJSONObject(i);
						ModeEntity entity = new ModeEntity();
						entity.setMdl_id(item.optString("mdl_id"));
						entity.setMdl_name(item.optString("mdl_name"));
						list.add(entity);
					}
					// The counts are stored only after the whole item loop completes. A malformed
					// item therefore throws before this point and leaves both the counts and the
					// list from the previous call.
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
	 * The province, city and district parsers share one shape. On "1" they replace the DataHandle
	 * list with ids and names, on "1000" they succeed and leave the old list, and on other codes
	 * they return false.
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
					// optJSONObject and optJSONArray return null for absent keys. A reply without
					// data or items therefore throws on the length call and returns false instead
					// of storing an empty list.
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					List<ProvinceEntity> list = new ArrayList<>();
					for (int i = 0; i < items.length(); i++) {
						JSONObject item = items.optJSONObject(i);
						ProvinceEntity entity = new ProvinceEntity();
						entity.setPvc_id(item.optString("pvc_id"));
						entity.setPvc_name(item.optString("pvc_name"));
						list.add(entity);
					}
					// The list replaces the stored provinces only after every item was read, so a
					// bad element never leaves a half-filled list.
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
	 * Cities carry cty_pid in addition to id and name, copied as sent. No filtering by province
	 * happens here.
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
	 * Districts carry dst_cid in addition to id and name, copied as sent, and the list is stored
	 * only after all items were read.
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


	/*
	 * Parsers that turn JSON response strings into entities and store them in DataHandle.
	 */
	private static boolean parseContactsList(String result) {
		// The page count is kept as the raw pageCount string, so an absent key gives an empty
		// string rather than zero. Callers converting it must handle that.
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
				// Only code "1" builds a list. Code "1000" also sets back to true below but stores
				// nothing, and any other code leaves back false.
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					String pagecount = data.optString("pageCount");
					JSONArray items = data.optJSONArray("items");
					List<ContactsEntity> list = new ArrayList<ContactsEntity>();
					for (int i=0;i<items.length();i++) {
						JSONObject item = items.optJSONObject(i);
						ContactsEntity entity = new ContactsEntity();
						// Every field is copied with optString, so a key the server omits becomes
						// an empty string on the entity, never null.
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
					// setContactsTotalpage is also written by the company, purchase, mail,
					// storage, allocation and several other list parsers. Its value reflects
					// whichever of them ran last.
					DataHandle.getIns().setContactsTotalpage(pagecount);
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
	 * A second contacts listing that fills ContactsListEntity rows into the contactsmain list. It
	 * shares the contacts page-count slot with parseContactsList and the other parsers that write
	 * it.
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
						// Both the entity's cst_name and its cpn_name come from the same cpn_name
						// key, so the two fields always hold equal values.
						entity.setCst_name(item.optString("cpn_name"));
						entity.setClm_tel(item.optString("clm_tel"));
						entity.setLkt_name(item.optString("lkt_name"));
						entity.setClm_mobile(item.optString("clm_mobile"));
						entity.setCpn_name(item.optString("cpn_name"));
						entity.setCpn_id(item.optString("cpn_id"));
						list.add(entity);
					}
					DataHandle.getIns().setContactsTotalpage(pagecount);
					// Stored into a list separate from parseContactsList, so the two contact
					// screens do not overwrite each other's rows, only the shared page count.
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
		// Reads a single contact's detail object rather than a list, so no page count is involved.
		// The bean replaces the stored ContactReadBean only on code "1".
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
				// A missing data object makes data null on code "1". The first optString then
				// throws, and back stays false.
				if (code.equals("1")) {

					JSONObject data = obj.optJSONObject("data");
					ContactReadBean entity = new ContactReadBean();

					entity.setClm_name(data.optString("clm_name"));
					entity.setClm_mobile(data.optString("clm_mobile"));
					entity.setClm_tel(data.optString("clm_tel"));
					entity.setClm_change_time(data.optString("clm_change_time"));
					entity.setDpt_id(data.optString("dpt_id"));
					entity.setDpt_name(data.optString("dpt_name"));
					// The entity's customer id and name are filled from the cpn_id and cpn_name
					// keys, not from cst_ keys.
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

	/**
	 * Inner contacts use their own page-count and list slots, separate from the external contact
	 * parsers. Each row keeps mobile, name and two messaging handles.
	 */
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
					// This page count is a string from optString and lives in the inner-contacts
					// slot, so paging external contacts does not disturb it.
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

	/**
	 * Company rows keep only id, name and address. Code "1000" succeeds without replacing the
	 * stored company list.
	 */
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
					// The company page count is written into the contacts page-count slot, not a
					// company-specific one.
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
	 * The reply has no page count, so the department list is treated as the complete set and
	 * replaces the stored one on code "1".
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

	/**
	 * Builds purchase rows with display fields, two derived prices and two string arrays per row.
	 * The list is stored only after every row parsed, and the page count goes to the shared
	 * contacts slot.
	 */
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
						// Temp_price uses optDouble, which gives NaN when ope_strike_price is
						// absent or not numeric.
						entity.setTemp_price(item.optDouble("ope_strike_price"));
						entity.setTemp_totalprice(ConvertUtils.toDouble(item.optString("ope_strike_price"))
								* ConvertUtils.toDouble(item.optString("ope_amount")));

						// Selection state is set to false on every reload, so checks made before a
						// refresh do not carry over.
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
					// The page count is written before the list, but both happen after the loop,
					// so a failed row leaves both values from the previous call.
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
	 * Maps the data member onto OrderPurchaseDetailBean with Gson instead of copying fields by
	 * hand. Code "1000" succeeds without storing, and codes other than "1" and "1000" return
	 * false.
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
					// optString gives the data object back as JSON text for Gson; an absent key
					// yields an empty string and the early false below.
					String strjson = obj.optString("data");
					LogUtil.i("==data=json="+strjson);
					if(StringUtil.isStringEmpty(strjson))
					{
						return false;
					}else{
						try {
							OrderPurchaseDetailBean odductpurchase = gson.fromJson(strjson, OrderPurchaseDetailBean.class);
							// The bean is stored before the log line reads its array. A bean whose
							// absolute_verify_item is null is therefore kept, and the exception
							// from the length call is caught by the inner handler, so the method
							// still returns true.
							DataHandle.getIns().setOrderPurchaseDetailBean(odductpurchase);
							if(odductpurchase == null)
							{
								LogUtil.i("==bean==null====");
							}else{
								LogUtil.i("=PurchaseDetailData="+"getAbsolute_verify_item.length="+odductpurchase.getAbsolute_verify_item().length);
							}

						} catch (Exception e) {
							e.printStackTrace();
							LogUtil.i("=parseOrderPurchaseDetail==e="+e);
						}
					}

					// Reached for any non-empty data, whether or not Gson succeeded. A mapping
					// error therefore still reports success and leaves the previously stored bean
					// in place.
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

	/**
	 * Order purchase rows use their own list and page slot, separate from parsePurchaseList. Only
	 * display fields are copied, with no derived prices or arrays.
	 */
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
					// optInt turns a missing or non-numeric pageCount into 0.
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
					// This int page count goes to orderPurchaseListPage, not the shared contacts
					// slot.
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

	/**
	 * Fills ptg id/name pairs with no paging. Code "1000" keeps the earlier list.
	 */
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

	/**
	 * Product rows keep their group and type ids and the registration code. The stored list is
	 * replaced only when the whole items array parsed.
	 */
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

	/**
	 * Product type rows link each model id and name to its product through pmd_pdt_id. Code "1000"
	 * succeeds and keeps the old list.
	 */
	private static boolean parseProducttypeList(String result) {
		boolean issuccess = false;
		LogUtil.i("=parseProducttypeList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject job = new JSONObject(result);
				String code = job.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = job.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// job is rebound to the data object, so the envelope is no longer reachable
					// after this line. An absent data key makes job null, the next call throws,
					// and the method returns false.
					job = job.optJSONObject("data");
					JSONArray jsonArray = job.optJSONArray("items");
					List<ProductTypeEntity> typeList = new ArrayList<ProductTypeEntity>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject oj = jsonArray.optJSONObject(i);
						ProductTypeEntity entity = new ProductTypeEntity();
						entity.setPmd_id(oj.optString("pmd_id"));
						entity.setPmd_name(oj.optString("pmd_name"));
						entity.setPmd_pdt_id(oj.optString("pmd_pdt_id"));
						typeList.add(entity);
					}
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
	 * Contract rows keep contract id, model name, product id, unit price as a string, provider
	 * name and contract name. Same success rules as parseProducttypeList.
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
	 * Reads one object, not a list: data's fields are copied into a new QrcodeAddEntity that
	 * replaces the stored one on code "1".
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
					// If the reply has no data object, job becomes null and the following
					// optString throws, so the result is false and the stored entity is unchanged.
					job = job.optJSONObject("data");

					entity.setPtg_id(job.optString("ptg_id"));
					entity.setPtg_name(job.optString("ptg_name"));
					entity.setPdt_id(job.optString("pdt_id"));
					entity.setPdt_name(job.optString("pdt_name"));
					entity.setAmt_id(job.optString("amt_id"));
					entity.setPmd_name(job.optString("pmd_name"));
					entity.setPmd_id(job.optString("pmd_id"));
					entity.setPdt_regist_code(job.optString("pdt_regist_code"));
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
	 * Confirms the code and that data can be read, but copies nothing into DataHandle. Only code
	 * and message are recorded, and codes other than "1" and "1000" return false.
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
	 * Each row keeps a pvd id, a name and a count string exactly as sent. The page count goes to
	 * the shared contacts slot.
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
					// As in the other contacts-slot parsers, the page value written here is
					// replaced by the next parser that uses that slot.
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
	 * Each row carries a yearly target and the finished amount toward it, both kept as strings
	 * with no arithmetic here.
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
	 * Per-product rows with a count string. Same code rules and shared page slot as the provider
	 * list above.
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
	 * Builds detailed order rows with order, product, contract, contact, salesman and status
	 * fields. The page count shares the contacts slot, and the list replaces ordermanagelist on
	 * code "1".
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
						// The entity setter spelled setOse_is_aplly is filled from the key spelled
						// ose_is_apply.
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
					// Nothing is stored until every row has been read, so a malformed row leaves
					// both the page count and the list unchanged.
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
	 * Reads one contract detail object into a new ContractDetailEntity. The unit price stays a
	 * string, and a missing data object makes the call return false.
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
	 * Mail rows carry content, self-take flag, three time strings and contact and customer info.
	 * The logged size helps confirm how many rows the list setter received.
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
	 * Contract type rows keep only id and name. The page count still goes to the shared contacts
	 * slot.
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
	 * Contract name rows keep model name, unit price and bidding enterprise alongside the id and
	 * name, copied as strings.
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

	/**
	 * Uses early returns rather than one flag. Empty input, empty data on "1", or any code other
	 * than "1" or "1000" returns false directly, and the mapped entity goes to FDataHandle rather
	 * than DataHandle.
	 */
	private static boolean parsewuliaoList(String result) {
		LogUtil.i("=parsewuliaoList=");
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
				if (codeString.equals("1")) {
					// optString renders the data object as JSON text for Gson; a missing data key
					// yields an empty string and the early false.
					String jsonData = jsonObj.optString("data");
					LogUtil.i("=parsewuliaoList==data=");
					if (StringUtil.isStringEmpty(jsonData)) {
						return false;
					}

					// a failed gson mapping is only logged; the call still counts as parsed
					try {
						WuliaoEntity entity = gson.fromJson(jsonData,
								WuliaoEntity.class);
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
					// Code "1000" succeeds without touching FDataHandle, so the earlier
					// WuliaoEntity remains.
					if (codeString.equals("1000")) {
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				LogUtil.i("=parsewuliaoList=e=" + e.getMessage());
				// A reply that is not a JSON object lands here and is reported as false.
				code = false;
			}
		}
		return code;
	}

	/**
	 * Unlike the other list parsers, this one rejects code "1000" and accepts code "0", after
	 * notifying two screens. Code "1" builds StorageEntity rows with editable counts and a checked
	 * flag.
	 */
	private static boolean parsestorageList(String result) {
		LogUtil.i("=parsestorageList=");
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
				if (codeString.equals("1")) {
					JSONObject jsonDataObj1 = jsonObj.optJSONObject("data");
					// The page count is a string and goes to the shared contacts slot along with
					// the storage list.
					String pageCount = jsonDataObj1.optString("pageCount");
					JSONArray items = jsonDataObj1.optJSONArray("items");
					List<StorageEntity> tempList = new ArrayList<StorageEntity>();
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

						// A value of "1" in isCheked marks the row as checked; "0", an empty
						// string or any other text leaves it unchecked.
						tempEntity.setBooisChecked(AJSONObject.optString(
								"isCheked").equals("1"));

						// The editable count starts from rbs_check_amount converted to int. For
						// example, "5" seeds 5 if ConvertUtils.toInt parses plain decimals.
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
					DataHandle.getIns().setContactsTotalpage(pageCount);
					DataHandle.getIns().setStoragelist(tempList);

					code = true;
				} else {
					// Code "0" is treated as handled rather than as an error. Every other code
					// besides "1" returns false, including "1000".
					if (codeString.equals("0")) {
						// Message 10124, with no payload, is sent through each screen's static
						// sender before this returns true. Nothing is stored in DataHandle on this
						// path.
						OrderDetailActivity.sendHandlerMessage(10124, null);
						PurchaseOrderConfirmActivity.sendHandlerMessage(10124,
								null);
						code = true;
					} else {
						return code;
					}
				}
			} catch (Exception e) {
				LogUtil.i("=parsestorageList=e=" + e.getMessage());
			}
		}
		return code;
	}

	/**
	 * Location rows carry name, two check times, a batch count, a type name and a model count.
	 * Code "1000" succeeds and keeps the old kuwei list.
	 */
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

	/**
	 * Allocation rows carry outgoing and incoming location names, the self-take flag, a stamp and
	 * an editable flag. The page count shares the contacts slot.
	 */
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

	/**
	 * Batch rows keep model and product names, check time, total and checked counts, registration
	 * code and an add-up amount, all as strings.
	 */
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

	/**
	 * Payment rows keep id, sum, pay date and customer, copied as strings with no numeric
	 * conversion.
	 */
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

	/**
	 * Receipt rows carry number, total price, purchaser, type, contact, address, self-take flag,
	 * remark, linked order, user and receipt date.
	 */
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
						// The entity's rcs_ose_id field is filled from the plain ose_id key.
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

	/**
	 * Invoice-application rows keep order, product, invoicing and apply flags, contact, salesman
	 * and customer fields. Their page count has its own applyticket slot.
	 */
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
					// Unlike most list parsers above, the page count is stored in a dedicated
					// slot, so it is not replaced by contacts-slot parsers.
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

	/**
	 * Builds detailed order rows with payment, invoice, delivery and reach flags, contract,
	 * contact and a full salesman block. Page count and list use their own ticketorder slots.
	 */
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

						// This parser reads the key spelled ose_is_aplly, while
						// parseordermanageList reads ose_is_apply into the same-named setter.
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
					// Stored after the loop, so the page count and the list always come from the
					// same reply.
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



	/**
	 * Reads one scan result with a bar code and batch number into a new BarCodeEntity. Code "1000"
	 * succeeds without storing, and other codes return false.
	 */
	private static boolean parsebarcode10805List(String result){
		LogUtil.i("=parsebarcode10805List=");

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
					// A missing data object leaves dataJsonObject null, so the first optString
					// throws and the call returns false.
					JSONObject dataJsonObject=jsonObject.optJSONObject("data");

					BarCodeEntity entity=new BarCodeEntity();
					entity.setPmd_bar_code(dataJsonObject.optString("pmd_bar_code"));
					entity.setBtc_num(dataJsonObject.optString("btc_num"));
					DataHandle.getIns().setBarCodeEntity(entity);
					// This log line reads the entity back from DataHandle, which confirms the
					// setter stored it.
					LogUtil.i("==setBarCodeEntity(entity)===="+DataHandle.getIns().getBarCodeEntity().getBtc_num());
					// 扫码成功

					flag = true;
				}else if(code.equals("1000")){
					flag = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parsebarcode10805List=e="+e.getMessage());
			}
		}
		return flag;
	}


	/**
	 * Maps the data member onto NoStoreOrderEntity with Gson and stores it in DataHandle. An empty
	 * data string on code "1" returns false before any mapping.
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

					// optString gives Gson the data object as text; an absent key yields an empty
					// string and the early false.
					String dataJsonObject=jsonObject.optString("data");
					LogUtil.i("=parseAllocationListStoreIn==data=");
					if(StringUtil.isStringEmpty(dataJsonObject)){
						return false;
					}
					// a Gson failure is only logged; the response still counts as handled
					try {
						NoStoreOrderEntity bean =gson.fromJson(dataJsonObject, NoStoreOrderEntity.class);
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
	 * Chart entries keep id, name and URL. The page count is an int with its own chart slot.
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

					// A missing or non-numeric pageCount becomes 0 through optInt.
					int pagecount=dataJsonObject.optInt("pageCount");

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
	 * Address rows keep id, name, mobile and linked address text. The int page count goes to the
	 * address-list slot.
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
	 * Reads one address detail into a new AddressDetailBean, holding names and ids for province,
	 * city and district plus the street address.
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
	 * Contract list rows keep type id, name, change time, count and create stamp. The int page
	 * count has its own contract-list slot.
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
	 * Keeps only the new ast_change_time from the modify reply. No entity is built, and code
	 * "1000" leaves the stored time as it was.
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
	 * Agreement rows keep id, name, model name, an attachment flag, a status and the unit price
	 * string. The page count uses its own agreement slot.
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
	 * Reads one agreement detail into a new AgreementSaleDetailBean, covering the sold model
	 * chain, a second at_-prefixed model chain, buy and give quantities, and three stamps.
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
					// The at_-prefixed keys describe a second model, product and group triple,
					// stored in the same bean beside the primary one.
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
	 * Customer rows for a contract keep the bind flag isBind and car_adp exactly as sent. The int
	 * page count has its own slot.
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
	 * User rows for a contract mirror the customer rows: bind flag isBind and uar_adp are copied
	 * as sent.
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
	 * Group rows keep only id and name, and only the tag list is stored in DataHandle.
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
	 * Product rows keep id, name and the group and type ids. Code "1000" succeeds and keeps the
	 * previous product list.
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








	/*
	 * Parses JSON server responses into beans and stores them in DataHandle.
	 */



    /**
     * 产品规格列表
     */
    private static boolean parseProductModelList(String result) {
        // Returns false at once for empty input, then follows the usual pattern: "1" stores the
        // model list, "1000" succeeds without storing, and other codes return false.
        boolean ret = false;
        LogUtil.i("=parseProductModelList=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        // code starts empty and is set only inside the try. If result is not valid JSON, the catch
        // runs before DataHandle's code is updated, so the stored code is the one from the
        // previous reply.
        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            // Each row links a model id, name and remark to its product through pmd_pdt_id, and
            // the whole list replaces the stored one only after all rows were read.
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                ProductModelBean entity;
                List<ProductModelBean> resultList = new ArrayList<ProductModelBean>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new ProductModelBean();
                    String pmd_id = itemObj.optString("pmd_id");
                    entity.setPmd_id(pmd_id);
                    String pmd_name = itemObj.optString("pmd_name");
                    entity.setPmd_name(pmd_name);
                    String  pmd_remark = itemObj.optString("pmd_remark");
                    entity.setPmd_remark(pmd_remark);
                    String pmd_pdt_id = itemObj.optString("pmd_pdt_id");
                    entity.setPmd_pdt_id(pmd_pdt_id);
                    resultList.add(entity);
                }
                DataHandle.getIns().setProductModelBeanList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseProductModelList=e=" + e.getMessage());
        }

        return ret;
    }


    // 交付信息列表
    private static boolean parseExpressList(String result) {
        // Carrier rows keep only id and name. A missing items array throws on its length and the
        // call returns false.
        boolean ret = false;
        LogUtil.i("=parseExpressList=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                ExpressBean entity;
                List<ExpressBean> resultList = new ArrayList<ExpressBean>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new ExpressBean();
                    String ecp_id = itemObj.optString("ecp_id");
                    entity.setEcp_id(ecp_id);
                    String ecp_name = itemObj.optString("ecp_name");
                    entity.setEcp_name(ecp_name);
                    resultList.add(entity);
                }
                DataHandle.getIns().setExpressBeanList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseExpressList=e=" + e.getMessage());
        }

        return ret;
    }

    /**
     * Material rows carry content, self-take flag, contact, address, editable flag, stamp and
     * company name. The int page count goes to its own materiel slot.
     */
    private static boolean parseMaterielList(String result) {
        boolean ret = false;
        LogUtil.i("=parseMaterielList=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                // optInt makes an absent pageCount 0, stored after the loop together with the
                // list.
                int pagecount = dataObj.optInt("pageCount");
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                MaterielListBean entity;
                List<MaterielListBean> resultList = new ArrayList<MaterielListBean>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new MaterielListBean();
                    String mtr_id = itemObj.optString("mtr_id");
                    entity.setMtr_id(mtr_id);
                    String mtr_change_time = itemObj.optString("mtr_change_time");
                    entity.setMtr_change_time(mtr_change_time);
                    String mtr_content = itemObj.optString("mtr_content");
                    entity.setMtr_content(mtr_content);
                    String mtr_is_selftake = itemObj.optString("mtr_is_selftake");
                    entity.setMtr_is_selftake(mtr_is_selftake);
                    String clm_name = itemObj.optString("clm_name");
                    entity.setClm_name(clm_name);
                    String  address = itemObj.optString("address");
                    entity.setAddress(address);
                    String  editable = itemObj.optString("editable");
                    entity.setEditable(editable);
                    String  stamp = itemObj.optString("stamp");
                    entity.setStamp(stamp);
                    String cpn_name = itemObj.optString("cpn_name");
                    entity.setCpn_name(cpn_name);
                    resultList.add(entity);
                }
                DataHandle.getIns().setMaterielListTotalPage(pagecount);
                DataHandle.getIns().setMaterielListBeanList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseMaterielList=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * Reads one material detail into a new MaterialDetailBean, including contact and address ids,
     * editable and reachable flags, shipment id and number, carrier name, stamps and a URL.
     */
    private static boolean parseMaterielDetail(String result) {
        boolean ret = false;
        LogUtil.i("=parseMaterielDetail=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                MaterialDetailBean entity = new MaterialDetailBean();
                String mtr_change_time = dataObj.optString("mtr_change_time");
                entity.setMtr_change_time(mtr_change_time);
                String mtr_content = dataObj.optString("mtr_content");
                entity.setMtr_content(mtr_content);
                String mtr_is_selftake = dataObj.optString("mtr_is_selftake");
                entity.setMtr_is_selftake(mtr_is_selftake);
                String clm_id = dataObj.optString("clm_id");
                entity.setClm_id(clm_id);
                String clm_name = dataObj.optString("clm_name");
                entity.setClm_name(clm_name);
                String ads_id = dataObj.optString("ads_id");
                entity.setAds_id(ads_id);
                String  address = dataObj.optString("address");
                entity.setAddress(address);
                String  editable = dataObj.optString("editable");
                entity.setEditable(editable);
                String  reachable = dataObj.optString("reachable");
                entity.setReachable(reachable);
                String eps_id = dataObj.optString("eps_id");
                entity.setEps_id(eps_id);
                String eps_num = dataObj.optString("eps_num");
                entity.setEps_num(eps_num);
                String ecp_name = dataObj.optString("ecp_name");
                entity.setEcp_name(ecp_name);
                String create_stamp = dataObj.optString("create_stamp");
                entity.setCreate_stamp(create_stamp);
                String modify_stamp = dataObj.optString("modify_stamp");
                entity.setModify_stamp(modify_stamp);
                String url = dataObj.optString("url");
                entity.setUrl(url);
                String  cpn_name = dataObj.optString("cpn_name");
                entity.setCpn_name(cpn_name);
                DataHandle.getIns().setMaterialDetailBean(entity);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseMaterielDetail=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * Reads one allocation detail into a new AllocationDetailBean. The amount stays a string here,
     * unlike the list parser, which uses optInt. Both the target and the sth_id_out warehouse ids
     * and names are kept.
     */
    private static boolean parseAllocationDetail(String result) {
        boolean ret = false;
        LogUtil.i("=parseAllocationDetail=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                AllocationDetailBean entity = new AllocationDetailBean();
                String alc_change_time = dataObj.optString("alc_change_time");
                entity.setAlc_change_time(alc_change_time);
                String alc_amount = dataObj.optString("alc_amount");
                entity.setAlc_amount(alc_amount);
                String alc_is_selftake = dataObj.optString("alc_is_selftake");
                entity.setAlc_is_selftake(alc_is_selftake);
                String alc_remark = dataObj.optString("alc_remark");
                entity.setAlc_remark(alc_remark);
                String  ptg_id = dataObj.optString("ptg_id");
                entity.setPtg_id(ptg_id);
                String ptg_name = dataObj.optString("ptg_name");
                entity.setPtg_name(ptg_name);
                String  pdt_id = dataObj.optString("pdt_id");
                entity.setPdt_id(pdt_id);
                String pdt_name = dataObj.optString("pdt_name");
                entity.setPdt_name(pdt_name);
                String pmd_id = dataObj.optString("pmd_id");
                entity.setPmd_id(pmd_id);
                String pmd_name = dataObj.optString("pmd_name");
                entity.setPmd_name(pmd_name);
                String  pmd_remark = dataObj.optString("pmd_remark");
                entity.setPmd_remark(pmd_remark);
                String sth_id = dataObj.optString("sth_id");
                entity.setSth_id(sth_id);
                String sth_name = dataObj.optString("sth_name");
                entity.setSth_name(sth_name);
                String sth_id_out = dataObj.optString("sth_id_out");
                entity.setSth_id_out(sth_id_out);
                String sth_name_out = dataObj.optString("sth_name_out");
                entity.setSth_name_out(sth_name_out);
                String cst_id = dataObj.optString("cst_id");
                entity.setCst_id(cst_id);
                String cst_name = dataObj.optString("cst_name");
                entity.setCst_name(cst_name);
                String ase_id = dataObj.optString("ase_id");
                entity.setAse_id(ase_id);
                String ase_name = dataObj.optString("ase_name");
                entity.setAse_name(ase_name);
                String ast_name = dataObj.optString("ast_name");
                entity.setAst_name(ast_name);
                String clm_id = dataObj.optString("clm_id");
                entity.setClm_id(clm_id);
                String clm_name = dataObj.optString("clm_name");
                entity.setClm_name(clm_name);
                String ads_id = dataObj.optString("ads_id");
                entity.setAds_id(ads_id);
                String  address = dataObj.optString("address");
                entity.setAddress(address);
                String ecp_id = dataObj.optString("ecp_id");
                entity.setEcp_id(ecp_id);
                String ecp_name = dataObj.optString("ecp_name");
                entity.setEcp_name(ecp_name);
                String  editable = dataObj.optString("editable");
                entity.setEditable(editable);
                String  reachable = dataObj.optString("reachable");
                entity.setReachable(reachable);
                String eps_id = dataObj.optString("eps_id");
                entity.setEps_id(eps_id);
                String eps_num = dataObj.optString("eps_num");
                entity.setEps_num(eps_num);
                String eps_ecp_name = dataObj.optString("eps_ecp_name");
                entity.setEps_ecp_name(eps_ecp_name);
                String create_stamp = dataObj.optString("create_stamp");
                entity.setCreate_stamp(create_stamp);
                String modify_stamp = dataObj.optString("modify_stamp");
                entity.setModify_stamp(modify_stamp);
                String url = dataObj.optString("url");
                entity.setUrl(url);
                String  ast_id = dataObj.optString("ast_id");
                entity.setAst_id(ast_id);
                DataHandle.getIns().setAllocationDetailBean(entity);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseAllocationDetail=e=" + e.getMessage());
        }

        return ret;
    }




    // 根据型号获取仓库信息列表
    private static boolean parseStoreHourse_ListByModel(String result) {
        // Reuses KuweiEntity and the kuwei list for per-warehouse quantities of a model. A reply
        // here therefore replaces whatever parsekuweiList stored.
        boolean ret = false;
        LogUtil.i("=parseStoreHourse_ListByModel=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                String totalpage = dataObj.optString("pageCount");
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                KuweiEntity entity;
                List<KuweiEntity> resultList = new ArrayList<KuweiEntity>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new KuweiEntity();
                    String sth_id = itemObj.optString("sth_id");
                    entity.setSth_id(sth_id);
                    String sth_name = itemObj.optString("sth_name");
                    entity.setSth_name(sth_name);
                    // The quantity arrives as amount and is stored in the entity's pmd_count
                    // field. The check-time and count fields that parsekuweiList fills stay at
                    // their defaults.
                    String amount = itemObj.optString("amount");
                    entity.setPmd_count(amount);
                    resultList.add(entity);
                }
                LogUtil.i("======parsekuweiList=size====="+resultList.size());
                // The page count goes to the shared contacts slot, like parsekuweiList.
                DataHandle.getIns().setContactsTotalpage(totalpage);
                DataHandle.getIns().setKuweilist(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseStoreHourse_ListByModel=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * 批号和台数信息列表
     */
    private static boolean parseBatchNumsList(String result) {
        // Builds batch-number rows for a model. There is no paging, and the list replaces the
        // stored batch list on code "1".
        boolean ret = false;
        LogUtil.i("=parseBatchNumsList=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                BatchEntity entity;
                List<BatchEntity> resultList = new ArrayList<BatchEntity>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new BatchEntity();
                    // The batch number key btc_num fills the entity's btc_id field, and amount
                    // fills rbs_amount, so a reader of btc_id gets the batch number.
                    String btc_id = itemObj.optString("btc_num");
                    entity.setBtc_id(btc_id);
                    String rbs_amount = itemObj.optString("amount");
                    entity.setRbs_amount(rbs_amount);
                    resultList.add(entity);
                }
                DataHandle.getIns().setBatchEntityList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseBatchNumsList=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * 解码二维码后的产品详情
     */
    private static boolean parseQrCodePmdDetail(String result) {
        // Maps the data member onto QrCodePmdBean with Gson. Code "1000" succeeds without storing,
        // and other codes return false.
        boolean ret = false;
        LogUtil.i("=parseQrCodePmdDetail=");
        if (StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";

        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                String dataStr = jsonObj.optString("data");
                LogUtil.i("=parseQrCodePmdDetail==data=");
                // An empty data string on code "1" returns false before ret is set. A Gson error
                // on non-empty data is only logged, and the call still returns true.
                if(!StringUtil.isStringEmpty(dataStr)) {
                    try {
                        QrCodePmdBean bean = gson.fromJson(dataStr, QrCodePmdBean.class);
                        DataHandle.getIns().setQrCodePmdBean(bean);
                        LogUtil.i("==QrCodePmdBean==" + bean);
                        if (bean == null) {
                            LogUtil.i("=parsePdtTagPvdList=bean==null====");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.i("=parsePdtTagPvdList==e="+e);
                    }
                } else {
                    return ret;
                }
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseQrCodePmdDetail=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * 订货单列表
     */
    private static boolean parseOrderSaleList(String result) {
        // Builds sale order rows with an own int page slot. Rows carry product, customer, contact,
        // user, self-take flag, stamp, editable flag and status.
        boolean ret = false;
        LogUtil.i("=parseOrderSaleList=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                int pagecount = dataObj.optInt("pageCount");
                // The page total is stored before the items are read. If an item throws, the new
                // total stays in DataHandle beside the previous list.
                DataHandle.getIns().setOrderSaleListTotalPage(pagecount);
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                OrderSaleListBean entity;
                List<OrderSaleListBean> resultList = new ArrayList<OrderSaleListBean>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new OrderSaleListBean();
                    String ose_id = itemObj.optString("ose_id");
                    entity.setOse_id(ose_id);
                    String ose_change_time = itemObj.optString("ose_change_time");
                    entity.setOse_change_time(ose_change_time);
                    String pdt_name = itemObj.optString("pdt_name");
                    entity.setPdt_name(pdt_name);
                    String pmd_name = itemObj.optString("pmd_name");
                    entity.setPmd_name(pmd_name);
                    String pmd_remark = itemObj.optString("pmd_remark");
                    entity.setPmd_remark(pmd_remark);
                    String  ose_amount = itemObj.optString("ose_amount");
                    entity.setOse_amount(ose_amount);
                    String cst_name = itemObj.optString("cst_name");
                    entity.setCst_name(cst_name);
                    String clm_name = itemObj.optString("clm_name");
                    entity.setClm_name(clm_name);
                    String  usr_name = itemObj.optString("usr_name");
                    entity.setUsr_name(usr_name);
                    String  ose_is_selftake = itemObj.optString("ose_is_selftake");
                    entity.setOse_is_selftake(ose_is_selftake);
                    String  stamp = itemObj.optString("stamp");
                    entity.setStamp(stamp);
                    String editable = itemObj.optString("editable");
                    entity.setEditable(editable);
                    // The status key fills the status field; the local name here does not match
                    // the key it reads.
                    String  ost_id = itemObj.optString("status");
                    entity.setStatus(ost_id);
                    resultList.add(entity);
                }
                DataHandle.getIns().setOrderSaleListBeanList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseOrderSaleList=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * 订货单详情
     */
    private static boolean parseOrderSaleDetail(String result) {
        // Reads one sale order detail into a new OrderSaleDetailBean, covering price and amount
        // strings, the product chain, the contract, customer, contact, address, warehouse, carrier
        // and shipment, stamps, and reachable and editable flags.
        boolean ret = false;
        LogUtil.i("=parseOrderSaleDetail=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                OrderSaleDetailBean entity = new OrderSaleDetailBean();
                String ose_change_time = dataObj.optString("ose_change_time");
                entity.setOse_change_time(ose_change_time);
                String ose_type = dataObj.optString("ose_type");
                entity.setOse_type(ose_type);
                String ose_strike_price = dataObj.optString("ose_strike_price");
                entity.setOse_strike_price(ose_strike_price);
                String ose_amount = dataObj.optString("ose_amount");
                entity.setOse_amount(ose_amount);
                String ose_is_selftake = dataObj.optString("ose_is_selftake");
                entity.setOse_is_selftake(ose_is_selftake);
                String ose_code = dataObj.optString("ose_code");
                entity.setOse_code(ose_code);
                String ose_remark = dataObj.optString("ose_remark");
                entity.setOse_remark(ose_remark);
                String ptg_id = dataObj.optString("ptg_id");
                entity.setPtg_id(ptg_id);
                String  ptg_name = dataObj.optString("ptg_name");
                entity.setPtg_name(ptg_name);
                String pdt_id = dataObj.optString("pdt_id");
                entity.setPdt_id(pdt_id);
                String pdt_name = dataObj.optString("pdt_name");
                entity.setPdt_name(pdt_name);
                String pmd_id = dataObj.optString("pmd_id");
                entity.setPmd_id(pmd_id);
                String  pmd_name = dataObj.optString("pmd_name");
                entity.setPmd_name(pmd_name);
                String  pmd_remark = dataObj.optString("pmd_remark");
                entity.setPmd_remark(pmd_remark);
                String  ast_id = dataObj.optString("ast_id");
                entity.setAst_id(ast_id);
                String  ast_name = dataObj.optString("ast_name");
                entity.setAst_name(ast_name);
                String ase_id = dataObj.optString("ase_id");
                entity.setAse_id(ase_id);
                String  ase_name = dataObj.optString("ase_name");
                entity.setAse_name(ase_name);
                String  cst_id = dataObj.optString("cst_id");
                entity.setCst_id(cst_id);
                String  cst_name = dataObj.optString("cst_name");
                entity.setCst_name(cst_name);
                // The usr_id and usr_name keys fill the bean's bsnman fields, so salesman data is
                // read from the user keys in this reply.
                String usr_id = dataObj.optString("usr_id");
                entity.setBsnman_id(usr_id);
                String usr_name = dataObj.optString("usr_name");
                entity.setBsnman_name(usr_name);
                String  clm_id = dataObj.optString("clm_id");
                entity.setClm_id(clm_id);
                String  clm_name = dataObj.optString("clm_name");
                entity.setClm_name(clm_name);
                String  ads_id = dataObj.optString("ads_id");
                entity.setAds_id(ads_id);
                String  address = dataObj.optString("address");
                entity.setAddress(address);
                String  sth_id = dataObj.optString("sth_id");
                entity.setSth_id(sth_id);
                String  sth_name = dataObj.optString("sth_name");
                entity.setSth_name(sth_name);
                String ecp_id = dataObj.optString("ecp_id");
                entity.setEcp_id(ecp_id);
                String ecp_name = dataObj.optString("ecp_name");
                entity.setEcp_name(ecp_name);
                String  eps_id = dataObj.optString("eps_id");
                entity.setEps_id(eps_id);
                String  eps_num = dataObj.optString("eps_num");
                entity.setEps_num(eps_num);
                String eps_ecp_name = dataObj.optString("eps_ecp_name");
                entity.setEps_ecp_name(eps_ecp_name);
                String  url = dataObj.optString("url");
                entity.setUrl(url);
                String  create_stamp = dataObj.optString("create_stamp");
                entity.setCreate_stamp(create_stamp);
                String  modify_stamp = dataObj.optString("modify_stamp");
                entity.setModify_stamp(modify_stamp);
                String reachable = dataObj.optString("reachable");
                entity.setReachable(reachable);
                String editable = dataObj.optString("editable");
                entity.setEditable(editable);
                DataHandle.getIns().setOrderSaleDetailBean(entity);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseOrderSaleDetail=e=" + e.getMessage());
        }

        return ret;
    }


    /**
     * 渠道商列表
     */
    private static boolean parseListChanTerm(String result) {
        // Channel customer rows keep id, name, address, contract type and the adopt flag. The int
        // page count has its own slot.
        boolean ret = false;
        LogUtil.i("=parseListChanTerm=");
        if(StringUtil.isStringEmpty(result)) {
            return ret;
        }

        String code = "";
        String msg = "";
        try {
            JSONObject jsonObj = new JSONObject(result);
            code = jsonObj.optString("code");
            DataHandle.getIns().setCode(code);
            msg = jsonObj.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if(code.equals("1")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                int pagecount = dataObj.optInt("pageCount");
                // As in parseOrderSaleList, the page count is stored before the loop, so a bad row
                // updates the count but leaves the old list.
                DataHandle.getIns().setListChanTermTotalPage(pagecount);
                JSONArray jsonArray = dataObj.optJSONArray("items");
                int jsonArrayLength = jsonArray.length();
                JSONObject itemObj;
                ListChanTermBean entity;
                List<ListChanTermBean> resultList = new ArrayList<ListChanTermBean>();
                for(int i=0; i<jsonArrayLength; i++) {
                    itemObj = jsonArray.optJSONObject(i);
                    entity = new ListChanTermBean();
                    String cst_id = itemObj.optString("cst_id");
                    entity.setCst_id(cst_id);
                    String cst_name = itemObj.optString("cst_name");
                    entity.setCst_name(cst_name);
                    String cst_address = itemObj.optString("cst_address");
                    entity.setCst_address(cst_address);
                    String  ast_id = itemObj.optString("ast_id");
                    entity.setAst_id(ast_id);
                    String  ast_name = itemObj.optString("ast_name");
                    entity.setAst_name(ast_name);
                    String  adopt = itemObj.optString("adopt");
                    entity.setAdopt(adopt);
                    resultList.add(entity);
                }
                DataHandle.getIns().setListChanTermBeanList(resultList);
                ret = true;
            } else if(code.equals("1000")) {
                ret = true;
            }

        } catch (Exception e) {
            LogUtil.i("=parseListChanTerm=e=" + e.getMessage());
        }

        return ret;
    }


	// Private parsers that turn JSON response strings into beans and store them in the app's data holders.
    /**
     * 业务员
     */
    private static boolean parseListBsnManList(String result) {
        // Salesman rows keep user id and name, a type name, contract type and the adopt flag. Code
        // "1" and "1000" both end in true, other codes return false, and any exception returns
        // false from the catch.
        LogUtil.i("=parseListBsnManList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setListBsnManTotalPage(pagecount);
                JSONArray listBsnMan = data.optJSONArray("items");
                List<ListBsnManBean> items = new ArrayList<ListBsnManBean>();
                for (int i = 0; i < listBsnMan.length(); i++) {
                    JSONObject o = listBsnMan.optJSONObject(i);
                    ListBsnManBean bean = new ListBsnManBean();
                    bean.setUsr_id(o.optString("usr_id"));
                    bean.setUsr_name(o.optString("usr_name"));
                    bean.setUst_name(o.optString("ust_name"));
                    bean.setAst_id(o.optString("ast_id"));
                    bean.setAst_name(o.optString("ast_name"));
                    bean.setAdopt(o.optString("adopt"));
                    items.add(bean);
                }
                DataHandle.getIns().setListBsnManBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            // Reached for code "1" after the list was stored, or for "1000" with nothing stored.
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseListBsnManList=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 申请单列表
     */
    private static boolean parseApplyOrderSaleList(String result) {
        // Application rows carry order, product, amount, a customer title, salesman id and name,
        // and a stamp. The int page count is stored before the loop.
        LogUtil.i("=parseApplyOrderSaleList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setApplyOrderSaleListTotalPage(pagecount);
                JSONArray applyOrderSaleList = data.optJSONArray("items");
                List<ApplyOrderSaleListBean> items = new ArrayList<ApplyOrderSaleListBean>();
                for (int i = 0; i < applyOrderSaleList.length(); i++) {
                    JSONObject o = applyOrderSaleList.optJSONObject(i);
                    ApplyOrderSaleListBean bean = new ApplyOrderSaleListBean();
                    bean.setOse_id(o.optString("ose_id"));
                    bean.setOse_change_time(o.optString("ose_change_time"));
                    bean.setPdt_name(o.optString("pdt_name"));
                    bean.setPmd_name(o.optString("pmd_name"));
                    bean.setPmd_remark(o.optString("pmd_remark"));
                    bean.setOse_amount(o.optString("ose_amount"));
                    bean.setCst_title(o.optString("cst_title"));
                    bean.setBsnman_name(o.optString("bsnman_name"));
                    bean.setBsnman_id(o.optString("bsnman_id"));
                    bean.setStamp(o.optString("stamp"));
                    items.add(bean);
                }
                DataHandle.getIns().setApplyOrderSaleListBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseApplyOrderSaleList=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 回款单列表
     */
    private static boolean parsePayMentSaleList(String result) {
        // Payment sale rows keep source, pay date, status name, change time and remark as strings.
        // The sum is numeric.
        LogUtil.i("=parsePayMentSaleList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setPayMentSaleListTotalPage(pagecount);
                JSONArray paymentSaleList = data.optJSONArray("items");
                List<PayMentSaleListBean> items = new ArrayList<PayMentSaleListBean>();
                for (int i = 0; i < paymentSaleList.length(); i++) {
                    JSONObject o = paymentSaleList.optJSONObject(i);
                    PayMentSaleListBean bean = new PayMentSaleListBean();
                    bean.setPse_id(o.optString("pse_id"));
                    bean.setPse_from(o.optString("pse_from"));
                    // pse_sum is read with optDouble, so a missing or non-numeric sum becomes NaN
                    // rather than 0.
                    bean.setPse_sum(o.optDouble("pse_sum"));
                    bean.setPse_pay_date(o.optString("pse_pay_date"));
                    bean.setPst_name(o.optString("pst_name"));
                    bean.setPse_change_time(o.optString("pse_change_time"));
                    bean.setPse_change_time(o.optString("pse_change_time"));
                    bean.setPse_remark(o.optString("pse_remark"));
                    items.add(bean);
                }
                DataHandle.getIns().setPayMentSaleListBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parsePayMentSaleList=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 根据回款单列表查询收讫单列表
     */
    private static boolean parseReceiptListByPmtList(String result) {
        // Maps data into ReceiptListByPmtListBean2 with Gson and stores it in FDataHandle. An
        // empty data string returns false, and a Gson error is only logged.
        LogUtil.i("=parseReceiptListByPmtList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;
        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                String vcdata = job.optString("data");
                LogUtil.i("=parseArchivesArchList==data=");
                if (StringUtil.isStringEmpty(vcdata)) {
                    return flag;

                }
                try {
                    ReceiptListByPmtListBean2 bean = gson
                            .fromJson(vcdata, ReceiptListByPmtListBean2.class);
                    // Stored even when Gson returns null, so a reader of FDataHandle must allow a
                    // null bean.
                    FDataHandle.getIns().setReceiptListByPmtListBean2(bean);
                    if (bean == null) {
                        LogUtil.i("=parseArchivesArchList=bean==null===="
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("=parseArchivesArchList==e=" + e);
                }
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseReceiptListByPmtList=e=" + e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 收讫单详情
     */
    private static boolean parseReceiptSaleDetail(String result) {
        // Reads a receipt header plus its nested order rows into one ReceiptSaleDetailDean. Code
        // "1000" succeeds without storing, and other codes return false.
        LogUtil.i("=parseReceiptSaleDetail=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                ReceiptSaleDetailDean bean = new ReceiptSaleDetailDean();
                JSONObject data = job.optJSONObject("data");
                bean.setRcs_num(data.optString("rcs_num"));
                bean.setRcs_title(data.optString("rcs_title"));
                bean.setRcs_from(data.optString("rcs_from"));
                bean.setRcs_type(data.optString("rcs_type"));
                bean.setRcs_sum(data.optString("rcs_sum"));
                bean.setRcs_change_time(data.optString("rcs_change_time"));

                // The nested orders reuse OrderSaleListBean, with a smaller set of keys than
                // parseOrderSaleList fills. A missing items array throws here, and nothing is
                // stored.
                JSONArray orderSaleList = data.optJSONArray("items");
                List<OrderSaleListBean> items = new ArrayList<OrderSaleListBean>();

                for (int i = 0; i < orderSaleList.length(); i++) {
                    JSONObject o = orderSaleList.optJSONObject(i);
                    OrderSaleListBean bean2 = new OrderSaleListBean();
                    bean2.setOse_id(o.optString("ose_id"));
                    bean2.setPdt_name(o.optString("pdt_name"));
                    bean2.setPmd_name(o.optString("pmd_name"));
                    bean2.setPmd_remark(o.optString("pmd_remark"));
                    bean2.setOse_amount(o.optString("ose_amount"));
                    bean2.setCst_name(o.optString("cst_name"));
                    bean2.setClm_name(o.optString("clm_name"));
                    bean2.setUsr_name(o.optString("usr_name"));
                    bean2.setStamp(o.optString("stamp"));
                    bean2.setOse_is_selftake(o.optString("ose_is_selftake"));
                    bean2.setEditable(o.optString("editable"));

                    items.add(bean2);
                }
                // The row list is attached to the header before the bean is stored, so DataHandle
                // never receives a header without its rows from this reply.
                bean.setOrderSaleList(items);
                DataHandle.getIns().setReceiptSaleDetailDean(bean);

            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseReceiptSaleDetail=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 批次管理--根据库房获取批次库存
     */
    private static boolean parseListBystoreHouseBatch(String result) {
        // Batch stock rows for one warehouse carry checker, check time and amount, system amount
        // and valid date. The int page count is stored before the loop.
        LogUtil.i("=parseListBystoreHouseBatch=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                int pagecount = data.optInt("pageCount");
                // As in other parsers of this form, a row that throws after this line leaves the
                // new page count beside the old list.
                DataHandle.getIns().setListstorehouseTotalPage(pagecount);
                JSONArray liststorehouse = data.optJSONArray("items");
                List<ListStoreHouseBean> items = new ArrayList<ListStoreHouseBean>();
                for (int i = 0; i < liststorehouse.length(); i++) {
                    JSONObject o = liststorehouse.optJSONObject(i);
                    ListStoreHouseBean bean = new ListStoreHouseBean();
                    bean.setBtc_id(o.optString("btc_id"));
                    bean.setBtc_num(o.optString("btc_num"));
                    bean.setRbs_amount(o.optString("rbs_amount"));
                    bean.setPdt_name(o.optString("pdt_name"));
                    bean.setPmd_name(o.optString("pmd_name"));
                    bean.setPmd_remark(o.optString("pmd_remark"));
                    bean.setChecker(o.optString("checker"));
                    bean.setRbs_check_time(o.optString("rbs_check_time"));
                    bean.setIsChecked(o.optString("isChecked"));
                    bean.setRbs_check_amount(o.optString("rbs_check_amount"));
                    bean.setRbs_system_amount(o.optString("rbs_system_amount"));
                    bean.setBtc_valid_date(o.optString("btc_valid_date"));
                    items.add(bean);
                }
                DataHandle.getIns().setListStoreHouseBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseListBystoreHouseBatch=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 批次管理详情
     */
    private static boolean parseBatchDetail(String result) {
        // Reads one batch's detail into a new BatchDetailBean, with product chain, customer,
        // registration code, production and valid dates and a stamp.
        LogUtil.i("=parseBatchDetail=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                BatchDetailBean bean = new BatchDetailBean();
                bean.setBtc_num(data.optString("btc_num"));
                bean.setPdt_name(data.optString("pdt_name"));
                bean.setPmd_name(data.optString("pmd_name"));
                bean.setPmd_remark(data.optString("pmd_remark"));
                bean.setCst_name(data.optString("cst_name"));
                bean.setPdt_regist_code(data.optString("pdt_regist_code"));
                bean.setBtc_prod_date(data.optString("btc_prod_date"));
                bean.setBtc_valid_date(data.optString("btc_valid_date"));
                bean.setStamp(data.optString("stamp"));
                DataHandle.getIns().setBatchDetailBean(bean);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseBatchDetail=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 库存查询--按商品统计
     */
    private static boolean parseGroupBatchByPdt(String result) {
        // Stock totals grouped by product: each row keeps id, name, unit and an amount string. The
        // int page count has its own slot.
        LogUtil.i("=parseGroupBatchByPdt=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setGroupbatchbypdtTotalPage(pagecount);
                JSONArray groupBatchByPdtList = data.optJSONArray("items");
                List<GroupBatchByPdtBean> items = new ArrayList<GroupBatchByPdtBean>();
                for (int i = 0; i < groupBatchByPdtList.length(); i++) {
                    JSONObject o = groupBatchByPdtList.optJSONObject(i);
                    GroupBatchByPdtBean bean = new GroupBatchByPdtBean();
                    bean.setPdt_id(o.optString("pdt_id"));
                    bean.setPdt_name(o.optString("pdt_name"));
                    bean.setPdt_unit(o.optString("pdt_unit"));
                    bean.setAmount(o.optString("amount"));
                    items.add(bean);
                }
                DataHandle.getIns().setGroupBatchByPdtBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseGroupBatchByPdt=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 库存查询--按型号统计
     */
    private static boolean parseGroupBatchByModel(String result) {
        // Stock totals grouped by model: each row keeps id, name, remark, unit and an amount
        // string, with a separate page slot from the product grouping.
        LogUtil.i("=parseGroupBatchByModel=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                int pagecount = data.optInt("pageCount");
                DataHandle.getIns().setGroupbatchbyModelTotalPage(pagecount);
                JSONArray groupBatchByModelList = data.optJSONArray("items");
                List<GroupBatchByModelBean> items = new ArrayList<GroupBatchByModelBean>();
                for (int i = 0; i < groupBatchByModelList.length(); i++) {
                    JSONObject o = groupBatchByModelList.optJSONObject(i);
                    GroupBatchByModelBean bean = new GroupBatchByModelBean();
                    bean.setPmd_id(o.optString("pmd_id"));
                    bean.setPmd_name(o.optString("pmd_name"));
                    bean.setPmd_remark(o.optString("pmd_remark"));
                    bean.setPdt_unit(o.optString("pdt_unit"));
                    bean.setAmount(o.optString("amount"));
                    items.add(bean);
                }
                DataHandle.getIns().setGroupBatchByModelBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseGroupBatchByModel=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 联系人类型查询，末尾追加一个空的"不选"项
     */
    private static boolean parseLinkManTypeList(String result) {
        // Contact type rows keep id and name only. There is no paging, and the list is replaced on
        // code "1".
        LogUtil.i("=parseLinkManTypeList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }

        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                JSONObject data = job.optJSONObject("data");
                JSONArray linkManTypeList = data.optJSONArray("items");
                List<LinkManTypeBean> items = new ArrayList<LinkManTypeBean>();
                for (int i = 0; i < linkManTypeList.length(); i++) {
                    JSONObject o = linkManTypeList.optJSONObject(i);
                    LinkManTypeBean bean = new LinkManTypeBean();
                    bean.setLkt_id(o.optString("lkt_id"));
                    bean.setLkt_name(o.optString("lkt_name"));
                    items.add(bean);

                }
                // The extra entry goes after the server's types and is added only on code "1". On
                // "1000" the stored list stays as it was.
                LinkManTypeBean bean1 = new LinkManTypeBean();
                bean1.setLkt_id("");
                bean1.setLkt_name("不选");
                items.add(bean1);
                DataHandle.getIns().setLinkManTypeBeanList(items);
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseLinkManTypeList=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 客户列表
     */
    private static boolean parseCustomerListManu(String result) {
        // Maps data into CustomerListManu with Gson and stores it in FDataHandle. An empty data
        // string returns false, and a mapping error is only logged, so the call still returns true
        // and the earlier bean stays.
        LogUtil.i("=parseCustomerListManu=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;
        }
        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                String vcdata = job.optString("data");
                LogUtil.i("=parseCustomerListManu==data=");
                if (StringUtil.isStringEmpty(vcdata)) {
                    return flag;

                }
                try {
                    CustomerListManu bean = gson.fromJson(vcdata,
                            CustomerListManu.class);
                    FDataHandle.getIns().setCustomerListManu(bean);
                    if (bean == null) {
                        LogUtil.i("=parseCustomerListManu=bean==null===="
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("=parseOrderPurchaseDetail==e=" + e);
                }
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parseCustomerListManu=e="+e.getMessage());
            return flag;
        }
        return flag;
    }

    /**
     * 商品标签列表
     */
    private static boolean parsePdtTagPvdList(String result) {
        // Maps data into PdtTagPvdBean with Gson and stores it in FDataHandle, with the same
        // empty-data and error rules as parseCustomerListManu.
        LogUtil.i("=parsePdtTagPvdList=");
        boolean flag = false;
        if (StringUtil.isStringEmpty(result)) {
            return flag;

        }
        JSONObject job;
        try {
            job = new JSONObject(result);
            final String code = job.optString("code");
            DataHandle.getIns().setCode(code);
            final String msg = job.optString("message");
            DataHandle.getIns().setMsg(msg);
            LogUtil.i("=msg=" + DataHandle.getIns().getMsg());
            if (code.equals("1")) {
                String vcdata = job.optString("data");
                LogUtil.i("=parsePdtTagPvdList==data=");
                if (StringUtil.isStringEmpty(vcdata)) {
                    return flag;

                }
                try {
                    PdtTagPvdBean bean = gson.fromJson(vcdata,
                            PdtTagPvdBean.class);
                    FDataHandle.getIns().setPdtTagPvdBean(bean);
                    if (bean == null) {
                        LogUtil.i("=parsePdtTagPvdList=bean==null===="
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i("=parsePdtTagPvdList==e=" + e);
                }
            } else if (code.equals("1000")) {
                // code 为 1000 时同样视为成功
            } else {
                return flag;
            }
            flag = true;
        } catch (Exception e) {
            LogUtil.i("=parsePdtTagPvdList=e="+e.getMessage());
            return flag;
        }
        return flag;
    }


	/*
	 * Private static helpers that parse JSON response strings into bean objects and store
	 * them in the shared data handlers.
	 */

	private static boolean parseOslistRelateBsman(String result) {
		// Maps data into listRelateBsnmanList with Gson and stores it in FDataHandle. Empty input
		// returns false before any parsing.
		LogUtil.i("=parseOslistRelateBsman=");
		if (StringUtil.isStringEmpty(result)) {
			return false;
		}
		// parseResult starts true and is cleared only for codes other than "1" and "1000", or when
		// an exception reaches the outer catch.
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
				LogUtil.i("=parsePdtTagPvdList==data=");
				// An empty data string on code "1" returns false directly, bypassing parseResult.
				if (StringUtil.isStringEmpty(data)) {
					return false;
				}

				// A Gson error on non-empty data is caught here and only logged, so the method
				// still returns true and FDataHandle keeps its previous bean.
				try {
					listRelateBsnmanList bean = gson.fromJson(data, listRelateBsnmanList.class);
					FDataHandle.getIns().setListRelateBsnmanList(bean);
					if (bean == null) {
						LogUtil.i("=parseOslistRelateBsman=bean==null====");
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.i("=parseOslistRelateBsman==e=" + e);
				}
			} else {
				// Worked cases: "1000" keeps parseResult true with nothing stored, while "0" or
				// "2" set it to false.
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
	 * Same flow as parseOslistRelateBsman, but maps into listRelatedBsnmanList and stores it
	 * through the related-salesman setter of FDataHandle.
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
	 * Maps data into AllocationListStoreInBean with Gson for FDataHandle. Empty input or empty
	 * data returns false, "1000" succeeds without storing, and other codes return false.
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
	 * Maps data into AllocationListStoreOutBean for FDataHandle, with the same code and empty-data
	 * rules as the store-in variant.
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
	 * Maps data into OrderSaleListNoReach for FDataHandle. A Gson error only logs, so the result
	 * stays true and the earlier bean remains.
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
	 * Maps data into AllocationListNoReach for FDataHandle, with the same code rules: "1" and
	 * "1000" succeed, and any other code or unreadable reply fails.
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
	 * Maps data into ReceiptSaleListNoReach for FDataHandle. An empty data string on code "1"
	 * returns false before mapping.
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
	 * Serves the ALLOCATIONBACKLISTSTOREIN type and maps data into BackPmdBean for FDataHandle,
	 * with the same flow as the other no-reach parsers.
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
	 * Maps data into NoticeListBean for FDataHandle. Code "1000" keeps the previous bean and still
	 * returns true.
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
	 * Maps data into ArchiveListBean for FDataHandle, with the same empty-data and code rules as
	 * the parsers above.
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
	 * Maps data into ArchiveArchListBean for FDataHandle. A Gson failure on non-empty data still
	 * reports success.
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
	 * Unlike the parsers above, this one maps the whole reply, envelope included, onto
	 * MainModeBean and never reads code or message. DataHandle's code therefore keeps the value
	 * from an earlier reply, and the result is false only when the text is not a JSON object or a
	 * later step throws.
	 */
	private static boolean parseMainModule(String result) {
		LogUtil.i("=parseMainModule=");

		boolean parseResult = true;
		JSONObject object;
		try {
			object = new JSONObject(result);
			// The text handed to Gson is the re-serialized JSONObject, so Gson sees the full
			// envelope rather than just the data member.
			String data = object.toString();
			MainModeBean bean = gson.fromJson(data, MainModeBean.class);
			LogUtil.i("=parseMainModule=bean==" + bean.toString());
			FDataHandle.getIns().setMainModeBean(bean);
			if (bean == null) {
				LogUtil.i("=parseMainModule=bean==null====");
			}
		} catch (Exception e) {
			LogUtil.i("=parseMainModule=e=" + e.getMessage());
			// Any exception, including unparsable input, ends here as false, and FDataHandle is
			// left unchanged if it was thrown before the setter.
			parseResult = false;
		}
		return parseResult;
	}

	/**
	 * Maps the whole reply onto ListBindApplyBean and stores it through setListBindApplyBean,
	 * without checking code or recording the message.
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
	 * Maps the whole reply onto ListByBindApply for FDataHandle. Success depends only on the reply
	 * being a JSON object that Gson maps without error.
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
	 * Maps the whole reply onto OrderSaleMergeJudgeBean for FDataHandle. Any judgement carried in
	 * the reply is left for readers of the bean to interpret.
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
	 * Maps the whole reply onto MainStoreHouseBean for FDataHandle, with no code check.
	 */
	private static boolean parseListMainStoerHouse(String result) {
		// This logs the raw reply text in full at entry, unlike most parsers, which log only the
		// message.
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
	 * Maps the whole scan reply onto ScanRequestResultBean for FDataHandle. The raw text is logged
	 * first and the code is not checked.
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
	 * Maps the whole reply onto QueryRegistNumBean for FDataHandle. It returns true whenever the
	 * text parses as JSON and the mapping and logging steps complete.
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
