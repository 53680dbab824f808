/*
 * Holds in one shared object the data that the app's screens pass to each other. This covers login
 * details, the user's module lists and many result lists (contacts, contracts, warehouses,
 * batches, orders, payments and more), together with their total page counts and single selected
 * or detail objects. getIns() creates the one instance on first use, and every other member is a
 * plain field with a getter and a setter. Data moves when one caller stores it with a setter and a
 * later caller reads the same field back through the getter. Getters return the stored list, map
 * or array itself, and setters keep the reference they are given, so a change made through any
 * holder is visible to all. clear() resets only a small part of this state; everything else stays
 * until it is overwritten.
 */
package com.yg.aiorder.logic;

import android.app.Activity;

import com.yg.aiorder.entnty.AddressBean;
import com.yg.aiorder.entnty.AddressDetailBean;
import com.yg.aiorder.entnty.AgreementSaleBean;
import com.yg.aiorder.entnty.AgreementSaleDetailBean;
import com.yg.aiorder.entnty.AllocationDetailBean;
import com.yg.aiorder.entnty.AllocationEntity;
import com.yg.aiorder.entnty.ApplyJudgeBean;
import com.yg.aiorder.entnty.ApplyOrderSaleListBean;
import com.yg.aiorder.entnty.ApplyTicketEntity;
import com.yg.aiorder.entnty.Ast_CstListBean;
import com.yg.aiorder.entnty.Ast_UsrListBean;
import com.yg.aiorder.entnty.BarCodeEntity;
import com.yg.aiorder.entnty.BatchDetailBean;
import com.yg.aiorder.entnty.BatchEntity;
import com.yg.aiorder.entnty.ChartBean;
import com.yg.aiorder.entnty.CityEntity;
import com.yg.aiorder.entnty.CollectionMatchEntity;
import com.yg.aiorder.entnty.CollectionMatchPriceEntity;
import com.yg.aiorder.entnty.ComPConfirmEntity;
import com.yg.aiorder.entnty.CompanyEntity;
import com.yg.aiorder.entnty.ContactReadBean;
import com.yg.aiorder.entnty.ContactsEntity;
import com.yg.aiorder.entnty.ContactsListEntity;
import com.yg.aiorder.entnty.ContractDetailEntity;
import com.yg.aiorder.entnty.ContractListBean;
import com.yg.aiorder.entnty.ContractListEntity;
import com.yg.aiorder.entnty.ContractNameEntity;
import com.yg.aiorder.entnty.DepartmentEntity;
import com.yg.aiorder.entnty.ExpressBean;
import com.yg.aiorder.entnty.GroupBatchByModelBean;
import com.yg.aiorder.entnty.GroupBatchByPdtBean;
import com.yg.aiorder.entnty.HetongEntity;
import com.yg.aiorder.entnty.InnerContactEntity;
import com.yg.aiorder.entnty.InsidepartEntity;
import com.yg.aiorder.entnty.KuweiEntity;
import com.yg.aiorder.entnty.LinkManTypeBean;
import com.yg.aiorder.entnty.ListBsnManBean;
import com.yg.aiorder.entnty.ListChanTermBean;
import com.yg.aiorder.entnty.ListStoreHouseBean;
import com.yg.aiorder.entnty.MailsEntity;
import com.yg.aiorder.entnty.MaterialDetailBean;
import com.yg.aiorder.entnty.MaterielListBean;
import com.yg.aiorder.entnty.ModeEntity;
import com.yg.aiorder.entnty.NoStoreOrderEntity;
import com.yg.aiorder.entnty.OrderManageEntity;
import com.yg.aiorder.entnty.OrderPurchaseDetailBean;
import com.yg.aiorder.entnty.OrderSaleDetailBean;
import com.yg.aiorder.entnty.OrderSaleListBean;
import com.yg.aiorder.entnty.PayMentSaleListBean;
import com.yg.aiorder.entnty.PiciEntity;
import com.yg.aiorder.entnty.ProductModelBean;
import com.yg.aiorder.entnty.ProductNameBean;
import com.yg.aiorder.entnty.ProductNameEntity;
import com.yg.aiorder.entnty.ProductTagBean;
import com.yg.aiorder.entnty.ProductTypeEntity;
import com.yg.aiorder.entnty.ProvinceEntity;
import com.yg.aiorder.entnty.PurchaseEntivy;
import com.yg.aiorder.entnty.PurchaseListBean;
import com.yg.aiorder.entnty.PurchaseNoConfirmEntity;
import com.yg.aiorder.entnty.QrCodePmdBean;
import com.yg.aiorder.entnty.QrcodeAddEntity;
import com.yg.aiorder.entnty.QuEntity;
import com.yg.aiorder.entnty.ReceiptSaleDetailDean;
import com.yg.aiorder.entnty.ShouhuoListEntity;
import com.yg.aiorder.entnty.StorageEntity;
import com.yg.aiorder.entnty.StoreHourse_ListByModelBean;
import com.yg.aiorder.entnty.TicketOrderEntity;
import com.yg.aiorder.entnty.UpdateInfo;
import com.yg.aiorder.entnty.UserInfo;
import com.yg.aiorder.util.MultiPhotoPicker.model.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No constructor is declared, so Java supplies a public no-argument one. getIns() is the way to
 * reach the shared instance; an object made with new DataHandle() would carry its own separate,
 * empty copy of every field.
 */
public class DataHandle {
	/**
	 * Stays null until the first getIns() call creates the instance; no code in this class
	 * reassigns it after that.
	 */
	private static DataHandle ins = null;// 数据处理的单例
	/**
	 * Starts as an empty map, so getLoginInfo() returns a usable map even before any login data is
	 * stored. setLoginInfo() swaps in the caller's map rather than copying its entries into this
	 * one.
	 */
	private Map<String, String> loginInfo = new HashMap<String, String>();// 登录信息
	/**
	 * Every list field from here through orderpurchaseListBeanList starts as an empty ArrayList,
	 * so calling its getter before its setter yields an empty list, not null. A setter can still
	 * store null, which is why clear() checks before clearing.
	 */
	private List<ModeEntity> modelist = new ArrayList<ModeEntity>();// 功能模块
	private List<ContactsListEntity> contactsmainList = new ArrayList<ContactsListEntity>();// 我的联系人下的主联系人
	private List<ContactsEntity> contactsList = new ArrayList<ContactsEntity>();// 我的联系人下的联系人
	private List<InnerContactEntity> innercontactsList = new ArrayList<InnerContactEntity>();// 我的联系人下的内部联系人
	private List<CompanyEntity> companylist = new ArrayList<CompanyEntity>();// 公司
	private List<HetongEntity> hetonglist = new ArrayList<HetongEntity>();// 合同
	private List<DepartmentEntity> departmentlist = new ArrayList<DepartmentEntity>();// 部门
	private List<InsidepartEntity> insidepartlist = new ArrayList<InsidepartEntity>();// 内部部门
	private List<ProductNameEntity> productnamelist = new ArrayList<ProductNameEntity>();// 代表产品
	private List<ProductTypeEntity> producttypelist = new ArrayList<ProductTypeEntity>();// 代表产品类型
	private List<PurchaseNoConfirmEntity> pnoconfirmcomlist = new ArrayList<PurchaseNoConfirmEntity>();// 采购清单未确认公司
	private List<ComPConfirmEntity> pnoconfirmtypelist = new ArrayList<ComPConfirmEntity>();// 采购清单未确认类型
	private List<ShouhuoListEntity> shouhuolist = new ArrayList<ShouhuoListEntity>();// 收货清单
	private List<OrderManageEntity> ordermanagelist = new ArrayList<OrderManageEntity>();// 订单清单
	private List<MailsEntity> mailslist = new ArrayList<MailsEntity>();// 邮政清单
	private List<ContractListEntity> contracttypelist = new ArrayList<ContractListEntity>();// 合同列表种类名称清单
	private List<ContractNameEntity> contractnamelist = new ArrayList<ContractNameEntity>();// 合同名称
	private List<StorageEntity> storagelist = new ArrayList<StorageEntity>();// 建立入库单  [入库仓库列表]
	private List<KuweiEntity> kuweilist = new ArrayList<KuweiEntity>();// 建立入库单  [库位列表]
	private List<AllocationEntity> allocationlist = new ArrayList<AllocationEntity>();// 调拨清单
	private List<PiciEntity> picilist = new ArrayList<PiciEntity>();// 产品批次清单
	private List<CollectionMatchEntity> collectionmatchlist = new ArrayList<CollectionMatchEntity>();// 收款信息匹配清单
	private List<CollectionMatchPriceEntity> collectionmatchpricelist = new ArrayList<CollectionMatchPriceEntity>();// 收款信息匹配清单的金额信息
	/**
	 * Holds plain id strings rather than entity objects. The list is only ever replaced whole
	 * through setRcsidlist, and clear() leaves it untouched.
	 */
	private List<String> rcsidlist = new ArrayList<String>();// 批次产品id
	/**
	 * The province, city and district lists are three independent fields. Replacing one does not
	 * empty the other two, so a caller that changes the province must reset the city and district
	 * lists itself.
	 */
	private List<ProvinceEntity> provinceList = new ArrayList<ProvinceEntity>();// 省列表
	private List<CityEntity> cityList = new ArrayList<CityEntity>();// 市列表
	private List<QuEntity> quList = new ArrayList<QuEntity>();// 区列表
	private List<ApplyTicketEntity> applyTicketEntityList = new ArrayList<ApplyTicketEntity>();// 申请单据列表
	private List<TicketOrderEntity> ticketorderList = new ArrayList<TicketOrderEntity>();// 单据记录列表

	/**
	 * A zero-length array rather than null, so a loop over getUsrmodellist() before the modules
	 * are stored runs zero times.
	 */
	private String[] usrmodellist = new String[0];// 用户拥有的模块
	private List<AddressBean> addressBeanList = new ArrayList<AddressBean>();// 寄收件人列表
	private List<ContractListBean> contractListBeanList = new ArrayList<ContractListBean>();// 合同列表
	private List<AgreementSaleBean> agreementSaleBeanList = new ArrayList<AgreementSaleBean>();//销售合同列表
	private List<Ast_CstListBean> ast_cstListBeanList = new ArrayList<Ast_CstListBean>();//资产客户列表
	private List<Ast_UsrListBean> ast_usrListBeanList = new ArrayList<Ast_UsrListBean>();//资产客户信息列表
	private List<ProductTagBean> productTagBeanList = new ArrayList<ProductTagBean>();//产品标签列表
	private List<ProductNameBean> productNameBeanList = new ArrayList<ProductNameBean>();//产品名称列表
	private List<ProductModelBean> productModelBeanList = new ArrayList<ProductModelBean>();//产品型号列表
	private List<ExpressBean> expressBeanList = new ArrayList<ExpressBean>();//快递列表
	private List<MaterielListBean> materielListBeanList = new ArrayList<MaterielListBean>();//产品物料列表
	private List<StoreHourse_ListByModelBean> storeHourse_listByModelBeanList = new ArrayList<StoreHourse_ListByModelBean>();//按型号存放仓库列表
	private List<BatchEntity> batchEntityList = new ArrayList<BatchEntity>();//批次信息列表
	private List<OrderSaleListBean> orderSaleListBeanList = new ArrayList<OrderSaleListBean>();//销售订单列表
	private List<ListChanTermBean> listChanTermBeanList = new ArrayList<ListChanTermBean>();//频道合约项目列表
	private List<ListBsnManBean> listBsnManBeanList = new ArrayList<ListBsnManBean>();//业务客户经理列表
	private List<ApplyOrderSaleListBean> applyOrderSaleListBeanList = new ArrayList<ApplyOrderSaleListBean>();//待审批销售订单列表
	private List<PayMentSaleListBean> payMentSaleListBeanList = new ArrayList<PayMentSaleListBean>();//回款管理列表
	private List<ListStoreHouseBean> listStoreHouseBeanList = new ArrayList<ListStoreHouseBean>();//所有仓库列表
	private List<GroupBatchByPdtBean> groupBatchByPdtBeanList = new ArrayList<GroupBatchByPdtBean>();//仓库产品批次列表
	private List<GroupBatchByModelBean> groupBatchByModelBeanList = new ArrayList<GroupBatchByModelBean>();//同型号使用仓库列表
	private List<LinkManTypeBean> linkManTypeBeanList = new ArrayList<LinkManTypeBean>();//vip联系人等级列表
	private List<PurchaseListBean> orderpurchaseListBeanList = new ArrayList<PurchaseListBean>();//采购订单列表


    /**
     * The only public field, so code can read or replace it directly as well as through
     * getPicimgs/setPicimgs. Both routes reach the same reference, and a direct assignment is seen
     * by the getter.
     */
    public List<ImageItem> picimgs = new ArrayList<ImageItem>();//批次产品的照片
    private List<PurchaseEntivy> purchaselist = new ArrayList<PurchaseEntivy>();// 采购列表
	/**
	 * Package-private and only grown by addActivity(). No method here removes an entry, so an
	 * Activity stays listed until some caller edits the list returned by getActivityList().
	 */
	List<Activity> activityList = new ArrayList<Activity>();//所有开启的Activity
	/**
	 * Defaults to false, so getNetworkConnect() reports no connection until
	 * setNetworkConnect(true) is called.
	 */
	private boolean isNetworkConnect = false;//网络连接 true,ok; false,no

	/**
	 * Builds the instance on the first call and returns that same object on every later call, so
	 * all callers share one set of fields.
	 */
	public static DataHandle getIns() {
		if (ins == null) {
			ins = new DataHandle();
		}
		return ins;
	}
	/**
	 * Returns the live list, so adding to or clearing the result changes what both this getter and
	 * the public field hold afterwards.
	 */
	public List<ImageItem> getPicimgs() {
		return picimgs;
	}

	/**
	 * 设置图片列表
	 * @param picimgs
	 */
	public void setPicimgs(List<ImageItem> picimgs) {
		// Keeps the caller's list itself, not a copy. Null is accepted here, after which
		// getPicimgs() returns null and clearPicImgs() becomes a no-op.
		this.picimgs = picimgs;
	}
	/**
	 * 清空图片列表内容
	 */
	public void clearPicImgs(){
		// The null check covers a list left null by setPicimgs(null) or a direct write to the
		// public field. Otherwise the existing list is emptied in place, so every other holder of
		// that same reference sees it empty too.
		if(picimgs!=null)
			picimgs.clear();
	}

	/**
	 * Stored and returned exactly as given; nothing here checks its format or clears it.
	 */
	private String usr_item_id;//绑定引用的id

	/**
	 * Count1 to Count4 are four independent string slots. Each setter writes only its own field,
	 * and all four stay null until set.
	 */
	private String Count1;

	private String Count2;

	private String Count3;

	private String Count4;

	/**
	 * Held as a plain string. This class never parses, expires or resets it, and clear() leaves it
	 * in place.
	 */
	private String cookie;

	/**
	 * code, result and msg are kept as raw strings without parsing. clear() does not reset them,
	 * so an earlier value stays readable until it is overwritten.
	 */
	private String code;

	private String result;

	/**
	 * Single-object slots such as this one start null and hold whatever the last setter stored;
	 * getters do not build a default object.
	 */
	private QrcodeAddEntity qrsdentity;//对象

	/**
	 * The only single-object field that clear() resets to null; contacts, the contract slots and
	 * the other entity slots survive a clear().
	 */
	private CompanyEntity conmany;// 新建合同[公司对象]

	private ContactsEntity contacts;// 新建合同[联系人对象]

	private KuweiEntity kuweientity;

	private String imgUrl;

	private ContractNameEntity contractNamentity;// 出库依据信息[合同信息]

	private ContractDetailEntity contractDetailEntity;// 合同详情

	/**
	 * A role id kept as text; any comparison a caller makes against it is a string comparison.
	 */
	private String usr_role_id;//用户角色id

	//用户信息
	private UserInfo userInfo;
	private String msg;
	//更新版本信息
	private UpdateInfo update;
	/**
	 * 联系人总页数
	 */
	private String contactsTotalpage;

	/**
	 * 申请单据总页数
	 */

	private String applyticketTotalpage;

	/**
	 * 平台单据总页数
	 */
	private String ticketorderTotalpage;
	/**
	 * 内部联系人总页数
	 */
	private String InnercontactsTotalpage;
	/**
	 * 用户联系人
	 */
	private ContactsListEntity newcontactsBean;

	/**
	 * 未分配入库单
	 */
	private NoStoreOrderEntity noStoreOrderEntity;

	/**
	 * 收货回单
	 */
	private ReceiptSaleDetailDean receiptSaleDetailDean;

	/**
	 * 扫码返回
	 */
	private BarCodeEntity barCodeEntity;

	/**
	 * The viewer and admin flags are stored as Strings, not booleans, so callers test them by
	 * comparing text, and both are null until set.
	 */
	private String usr_is_viewer;

	private String usr_is_admin;

	/**
	 * 省列表
	 * @return
	 */
	public List<ProvinceEntity> getProvinceList() {
		return provinceList;
	}
	/**
	 * Replaces the reference only; cityList and quList keep their old contents.
	 */
	public void setProvinceList(List<ProvinceEntity> provinceList) {
		this.provinceList = provinceList;
	}

	/**
	 * 市列表
	 * @return
	 */
	public List<CityEntity> getCityList() {
		return cityList;
	}
	public void setCityList(List<CityEntity> cityList) {
		this.cityList = cityList;
	}
	/**
	 * 区列表
	 * @return
	 */
	public List<QuEntity> getQuList() {
		return quList;
	}
	public void setQuList(List<QuEntity> quList) {
		this.quList = quList;
	}

	/**
	 * Returns null until setUsr_role_id has run, because the field has no initializer.
	 */
	public String getUsr_role_id() {
		return usr_role_id;
	}
	public void setUsr_role_id(String usr_role_id) {
		this.usr_role_id = usr_role_id;
	}
	public String getUsr_item_id() {
		return usr_item_id;
	}
	public void setUsr_item_id(String usr_item_id) {
		this.usr_item_id = usr_item_id;
	}

	public String getCount1() {
		return Count1;
	}
	public void setCount1(String count1) {
		// The field name starts with a capital letter and the parameter does not, so the plain
		// assignment needs no this. to tell them apart; the same applies to Count2 to Count4.
		Count1 = count1;
	}
	public String getCount2() {
		return Count2;
	}
	public void setCount2(String count2) {
		Count2 = count2;
	}
	public String getCount3() {
		return Count3;
	}
	public void setCount3(String count3) {
		Count3 = count3;
	}
	public String getCount4() {
		return Count4;
	}
	public void setCount4(String count4) {
		Count4 = count4;
	}


	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public KuweiEntity getKuweientity() {
		return kuweientity;
	}
	public void setKuweientity(KuweiEntity kuweientity) {
		this.kuweientity = kuweientity;
	}
	/**
	 * Returns the last stored QrcodeAddEntity, or null if nothing has been stored yet.
	 */
	public QrcodeAddEntity getQrsdentity() {
		return qrsdentity;
	}
	public void setQrsdentity(QrcodeAddEntity qrsdentity) {
		this.qrsdentity = qrsdentity;
	}
	public List<HetongEntity> getHetonglist() {
		return hetonglist;
	}
	public void setHetonglist(List<HetongEntity> hetonglist) {
		this.hetonglist = hetonglist;
	}
	public ContactsEntity getContacts() {
		return contacts;
	}
	public void setContacts(ContactsEntity contacts) {
		this.contacts = contacts;
	}

	/**
	 * Returns the live list, so callers that add ids to it change the shared copy directly.
	 */
	public List<String> getRcsidlist() {
		return rcsidlist;
	}
	public void setRcsidlist(List<String> rcsidlist) {
		this.rcsidlist = rcsidlist;
	}
	public List<CollectionMatchPriceEntity> getCollectionmatchpricelist() {
		return collectionmatchpricelist;
	}
	/**
	 * Replaces the whole amount list; the match list in collectionmatchlist is set separately and
	 * is not kept in step with it.
	 */
	public void setCollectionmatchpricelist(
			List<CollectionMatchPriceEntity> collectionmatchpricelist) {
		this.collectionmatchpricelist = collectionmatchpricelist;
	}
	public List<CollectionMatchEntity> getCollectionmatchlist() {
		return collectionmatchlist;
	}
	public void setCollectionmatchlist(
			List<CollectionMatchEntity> collectionmatchlist) {
		this.collectionmatchlist = collectionmatchlist;
	}
	public List<PiciEntity> getPicilist() {
		return picilist;
	}
	public void setPicilist(List<PiciEntity> picilist) {
		this.picilist = picilist;
	}
	public List<AllocationEntity> getAllocationlist() {
		return allocationlist;
	}
	public void setAllocationlist(List<AllocationEntity> allocationlist) {
		this.allocationlist = allocationlist;
	}

	public List<KuweiEntity> getKuweilist() {
		return kuweilist;
	}
	public void setKuweilist(List<KuweiEntity> kuweilist) {
		this.kuweilist = kuweilist;
	}
	public List<StorageEntity> getStoragelist() {
		return storagelist;
	}
	public void setStoragelist(List<StorageEntity> storagelist) {
		this.storagelist = storagelist;
	}


	public ContractNameEntity getContractNamentity() {
		return contractNamentity;
	}
	public void setContractNamentity(ContractNameEntity contractNamentity) {
		this.contractNamentity = contractNamentity;
	}

	public List<ContractNameEntity> getContractnamelist() {
		return contractnamelist;
	}
	public void setContractnamelist(List<ContractNameEntity> contractnamelist) {
		this.contractnamelist = contractnamelist;
	}


	/**
	 * Reads contractListEntity, which is declared further down; Java allows a method to use a
	 * field declared later in the class.
	 */
	public ContractListEntity getContractListEntity() {
		return contractListEntity;
	}
	public void setContractListEntity(ContractListEntity contractListEntity) {
		this.contractListEntity = contractListEntity;
	}

	/**
	 * A single ContractListEntity, separate from contracttypelist, which holds many values of the
	 * same type. Storing one here does not add it to that list.
	 */
	private ContractListEntity contractListEntity;



	public List<ContractListEntity> getContracttypelist() {
		return contracttypelist;
	}
	public void setContracttypelist(List<ContractListEntity> contracttypelist) {
		this.contracttypelist = contracttypelist;
	}
	public List<MailsEntity> getMailslist() {
		return mailslist;
	}
	public void setMailslist(List<MailsEntity> mailslist) {
		this.mailslist = mailslist;
	}

	public ContractDetailEntity getContractDetailEntity() {
		return contractDetailEntity;
	}
	public void setContractDetailEntity(ContractDetailEntity contractDetailEntity) {
		this.contractDetailEntity = contractDetailEntity;
	}


	public List<OrderManageEntity> getOrdermanagelist() {
		return ordermanagelist;
	}
	public void setOrdermanagelist(List<OrderManageEntity> ordermanagelist) {
		this.ordermanagelist = ordermanagelist;
	}
	public List<ShouhuoListEntity> getShouhuolist() {
		return shouhuolist;
	}
	public void setShouhuolist(List<ShouhuoListEntity> shouhuolist) {
		this.shouhuolist = shouhuolist;
	}
	/**
	 * 类型
	 * @return
	 */
	public List<ComPConfirmEntity> getPnoconfirmtypelist() {
		return pnoconfirmtypelist;
	}

	public void setPnoconfirmtypelist(List<ComPConfirmEntity> pnoconfirmtypelist) {
		this.pnoconfirmtypelist = pnoconfirmtypelist;
	}

	/**
	 * 公司
	 * @return
	 */
	public List<PurchaseNoConfirmEntity> getPnoconfirmcomlist() {
		// Returns the live company list; the matching type list must be read through
		// getPnoconfirmtypelist.
		return pnoconfirmcomlist;
	}
	public void setPnoconfirmcomlist(
			List<PurchaseNoConfirmEntity> pnoconfirmcomlist) {
		this.pnoconfirmcomlist = pnoconfirmcomlist;
	}
	public List<ProductTypeEntity> getProducttypelist() {
		return producttypelist;
	}
	public void setProducttypelist(List<ProductTypeEntity> producttypelist) {
		this.producttypelist = producttypelist;
	}
	public List<ProductNameEntity> getProductnamelist() {
		return productnamelist;
	}
	public void setProductnamelist(List<ProductNameEntity> productnamelist) {
		this.productnamelist = productnamelist;
	}
	public List<InsidepartEntity> getInsidepartlist() {
		return insidepartlist;
	}
	public void setInsidepartlist(List<InsidepartEntity> insidepartlist) {
		this.insidepartlist = insidepartlist;
	}



	public List<PurchaseEntivy> getPurchaselist() {
		return purchaselist;
	}
	public void setPurchaselist(List<PurchaseEntivy> purchaselist) {
		this.purchaselist = purchaselist;
	}

	public List<DepartmentEntity> getDepartmentlist() {
		return departmentlist;
	}
	public void setDepartmentlist(List<DepartmentEntity> departmentlist) {
		this.departmentlist = departmentlist;
	}
	public CompanyEntity getConmany() {
		return conmany;
	}
	public void setConmany(CompanyEntity conmany) {
		this.conmany = conmany;
	}
	public List<CompanyEntity> getCompanylist() {
		return companylist;
	}
	public void setCompanylist(List<CompanyEntity> companylist) {
		this.companylist = companylist;
	}
	/**
	 * This and the other early page totals (applyticket, ticketorder, inner contacts) are Strings
	 * that start null, while the totals declared at the end of the class are ints that start at 0.
	 * Callers must convert these before doing arithmetic on them.
	 */
	public String getContactsTotalpage() {
		return contactsTotalpage;
	}
	public void setContactsTotalpage(String contactsTotalpage) {
		this.contactsTotalpage = contactsTotalpage;
	}
	public List<ContactsEntity> getContactsList() {
		return contactsList;
	}
	public void setContactsList(List<ContactsEntity> contactsList) {
		this.contactsList = contactsList;
	}

	/**
	 * Returns the array itself, so writing into an element changes the stored module list.
	 */
	public String[] getUsrmodellist() {
		return usrmodellist;
	}
	public void setUsrmodellist(String[] usrmodellist) {
		this.usrmodellist = usrmodellist;
	}

	/**
	 * Returns the live module list, which clear() empties in place.
	 */
	public List<ModeEntity> getModelist() {
		return modelist;
	}

	public void setModelist(List<ModeEntity> modelist) {
		this.modelist = modelist;
	}

	/**
	 * Returns the live map, so put or remove calls on the result change the shared login data.
	 */
	public Map<String, String> getLoginInfo() {
		return loginInfo;
	}

	public void setLoginInfo(Map<String, String> loginInfo) {
		this.loginInfo = loginInfo;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}


	/**
	 * Only stores the flag; nothing here checks the network itself.
	 */
	public void setNetworkConnect(boolean b) {
		isNetworkConnect = b;

	}
	/**
	 * Reports only what the last setNetworkConnect call stored, or false if it was never called.
	 */
	public boolean getNetworkConnect() {
		return isNetworkConnect;
	}

	/**
	 * Exposes the list itself, so removing entries or finishing the listed activities is up to the
	 * caller.
	 */
	public List<Activity> getActivityList() {
		return activityList;
	}
	public void addActivity(Activity activity) {
		// Appends without a duplicate check, so adding the same Activity twice lists it twice.
		this.activityList.add(activity);
	}

	/**
	 * Returns null until setUserInfo runs, and clear() does not reset it.
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * Returns the last stored code string, or null if none was set.
	 */
	public String getCode() {
		return this.code;
	}
	public String getInnercontactsTotalpage() {
		return InnercontactsTotalpage;
	}
	public void setInnercontactsTotalpage(String innercontactsTotalpage) {
		// Assigns the capitalized field InnercontactsTotalpage from the lowercase parameter.
		InnercontactsTotalpage = innercontactsTotalpage;
	}
	public List<InnerContactEntity> getInnercontactsList() {
		return innercontactsList;
	}
	public void setInnercontactsList(List<InnerContactEntity> innercontactsList) {
		this.innercontactsList = innercontactsList;
	}
	public BarCodeEntity getBarCodeEntity() {
		return barCodeEntity;
	}
	public void setBarCodeEntity(BarCodeEntity barCodeEntity) {
		this.barCodeEntity = barCodeEntity;
	}
	public String getUsr_is_viewer() {
		return usr_is_viewer;
	}
	public void setUsr_is_viewer(String usr_is_viewer) {
		this.usr_is_viewer = usr_is_viewer;
	}
	public String getUsr_is_admin() {
		return usr_is_admin;
	}
	public void setUsr_is_admin(String usr_is_admin) {
		this.usr_is_admin = usr_is_admin;
	}
    public NoStoreOrderEntity getNoStoreOrderEntity() {
		return noStoreOrderEntity;
	}
	public void setNoStoreOrderEntity(NoStoreOrderEntity noStoreOrderEntity) {
		this.noStoreOrderEntity = noStoreOrderEntity;
	}
	/**
	 * Resets only four lists and one object: the module list, contacts list, receipt list and
	 * contract-name list are emptied in place, and the new-contract company is set to null. Every
	 * other field, including login info, cookie, user info and all other lists, keeps its value.
	 */
	public void clear(){
		// Each list is checked for null because its setter may have stored null; clearing a null
		// list would throw.
		if (modelist != null) {
			// clear() empties the existing list rather than assigning a new one, so anyone still
			// holding this reference sees it empty.
			modelist.clear();
		}
		if (contactsList != null) {
			contactsList.clear();
		}
		if (shouhuolist != null) {
			shouhuolist.clear();
		}
		if (contractnamelist != null) {
			contractnamelist.clear();
		}
		// Resets the company chosen for a new contract; the contact chosen for a new contract
		// stays set.
		if (conmany != null) {
			conmany = null;
		}
	}
	public List<TicketOrderEntity> getTicketorderList() {
		return ticketorderList;
	}
	/**
	 * Replaces the reference; the page total for this list is stored separately through
	 * setTicketorderTotalpage.
	 */
	public void setTicketorderList(List<TicketOrderEntity> ticketorderList) {
		this.ticketorderList = ticketorderList;
	}
	public String getTicketorderTotalpage() {
		return ticketorderTotalpage;
	}
	public void setTicketorderTotalpage(String ticketorderTotalpage) {
		this.ticketorderTotalpage = ticketorderTotalpage;
	}
	/**
	 * Returns the last stored update info, or null if none has been set.
	 */
	public UpdateInfo getUpdate() {
		return update;
	}
	public void setUpdate(UpdateInfo update) {
		this.update = update;
	}
	public List<ApplyTicketEntity> getApplyTicketEntityList() {
		return applyTicketEntityList;
	}
	public void setApplyTicketEntityList(List<ApplyTicketEntity> applyTicketEntityList) {
		this.applyTicketEntityList = applyTicketEntityList;
	}
	public String getApplyticketTotalpage() {
		return applyticketTotalpage;
	}
	public void setApplyticketTotalpage(String applyticketTotalpage) {
		this.applyticketTotalpage = applyticketTotalpage;
	}
	/**
	 * 　长连接的cookie
	 * @return
	 */
	public String getCookie() {
		// Returns null until setCookie has been called.
		return cookie;
	}
	public void setCookie(String cookie) {
		this.cookie = cookie;
	}
	/**
	 * 图表消息列表
	 * @return
	 */
	public List<ChartBean> getChartBeanList() {
		// chartBeanList is the only list field with no initializer, so this returns null until
		// setChartBeanList has run; callers need a null check.
		return chartBeanList;
	}
	public void setChartBeanList(List<ChartBean> chartBeanList) {
		this.chartBeanList = chartBeanList;
	}
	/**
	 * 图表列表总页数
	 * @return
	 */
	public int getChartlistTotalPage() {
		// An int field, so this returns 0 until a value is set.
		return chartlistTotalPage;
	}
	public void setChartlistTotalPage(int chartlistTotalPage) {
		this.chartlistTotalPage = chartlistTotalPage;
	}
	/**
	 * 联系人
	 * @return
	 */
	public ContactReadBean getContactReadBean() {
		return contactReadBean;
	}
	public void setContactReadBean(ContactReadBean contactReadBean) {
		this.contactReadBean = contactReadBean;
	}
	/**
	 * 联系人列表
	 * @return
	 */
	public List<ContactsListEntity> getContactsmainList() {
		return contactsmainList;
	}
	public void setContactsmainList(List<ContactsListEntity> contactsmainList) {
		this.contactsmainList = contactsmainList;
	}
	/**
	 * 用户联系人
	 * @return
	 */
	public ContactsListEntity getNewcontactsBean() {
		return newcontactsBean;
	}
	public void setNewcontactsBean(ContactsListEntity newcontactsBean) {
		this.newcontactsBean = newcontactsBean;
	}
	/**
	 * 地址
	 * @return
	 */
	public AddressBean getAddressBean() {
		// A single AddressBean, separate from addressBeanList; storing one does not add it to that
		// list.
		return addressBean;
	}
	public void setAddressBean(AddressBean addressBean) {
		this.addressBean = addressBean;
	}
	/**
	 * 地址列表总页数
	 * @return
	 */
	public int getAddressListTotalPage() {
		// Returns 0 until set, because int fields default to zero.
		return addressListTotalPage;
	}
	public void setAddressListTotalPage(int addressListTotalPage) {
		this.addressListTotalPage = addressListTotalPage;
	}
	/**
	 * 地址列表
	 * @return
	 */
	public List<AddressBean> getAddressBeanList() {
		return addressBeanList;
	}
	public void setAddressBeanList(List<AddressBean> addressBeanList) {
		this.addressBeanList = addressBeanList;
	}
	/**
	 * 地址列表详细
	 * @return
	 */
	public AddressDetailBean getAddressDetailBean() {
		return addressDetailBean;
	}
	public void setAddressDetailBean(AddressDetailBean addressDetailBean) {
		this.addressDetailBean = addressDetailBean;
	}
	/**
	 * 合同列表
	 * @return
	 */
	public List<ContractListBean> getContractListBeanList() {
		return contractListBeanList;
	}
	public void setContractListBeanList(
			List<ContractListBean> contractListBeanList) {
		this.contractListBeanList = contractListBeanList;
	}
	/**
	 * 合同列表总页数
	 * @return
	 */
	public int getContractlistTotalPage() {
		return contractlistTotalPage;
	}
	public void setContractlistTotalPage(int contractlistTotalPage) {
		this.contractlistTotalPage = contractlistTotalPage;
	}
	/**
	 * 资产客户最大更改时间
	 * @return
	 */
	public String getAst_change_time() {
		// A string rather than a date type; any ordering a caller applies to it works on text.
		return ast_change_time;
	}
	public void setAst_change_time(String ast_change_time) {
		this.ast_change_time = ast_change_time;
	}
	/**
	 * 销售合同列表
	 * @return
	 */
	public List<AgreementSaleBean> getAgreementSaleBeanList() {
		return agreementSaleBeanList;
	}
	public void setAgreementSaleBeanList(
			List<AgreementSaleBean> agreementSaleBeanList) {
		this.agreementSaleBeanList = agreementSaleBeanList;
	}
	/**
	 * Returns 0 until setAgreementSaleTotalPage runs.
	 */
	public int getAgreementSaleTotalPage() {
		return agreementSaleTotalPage;
	}
	public void setAgreementSaleTotalPage(int agreementSaleTotalPage) {
		this.agreementSaleTotalPage = agreementSaleTotalPage;
	}
	public AgreementSaleDetailBean getAgreementSaleDetailBean() {
		return agreementSaleDetailBean;
	}
	public void setAgreementSaleDetailBean(
			AgreementSaleDetailBean agreementSaleDetailBean) {
		this.agreementSaleDetailBean = agreementSaleDetailBean;
	}
	public int getAst_cstlistTotalPage() {
		return ast_cstlistTotalPage;
	}
	public void setAst_cstlistTotalPage(int ast_cstlistTotalPage) {
		this.ast_cstlistTotalPage = ast_cstlistTotalPage;
	}
	/**
	 * Returns the live customer list; the paired total is held separately in ast_cstlistTotalPage.
	 */
	public List<Ast_CstListBean> getAst_cstListBeanList() {
		return ast_cstListBeanList;
	}
	public void setAst_cstListBeanList(List<Ast_CstListBean> ast_cstListBeanList) {
		this.ast_cstListBeanList = ast_cstListBeanList;
	}
	public int getAst_usrlistTotalPage() {
		return ast_usrlistTotalPage;
	}

	public void setAst_usrlistTotalPage(int ast_usrlistTotalPage) {
		this.ast_usrlistTotalPage = ast_usrlistTotalPage;
	}
	public List<Ast_UsrListBean> getAst_usrListBeanList() {
		return ast_usrListBeanList;
	}
	public void setAst_usrListBeanList(List<Ast_UsrListBean> ast_usrListBeanList) {
		this.ast_usrListBeanList = ast_usrListBeanList;
	}
	public List<ProductTagBean> getProductTagBeanList() {
		return productTagBeanList;
	}
	public void setProductTagBeanList(List<ProductTagBean> productTagBeanList) {
		this.productTagBeanList = productTagBeanList;
	}
	public List<ProductNameBean> getProductNameBeanList() {
		return productNameBeanList;
	}
	public void setProductNameBeanList(List<ProductNameBean> productNameBeanList) {
		this.productNameBeanList = productNameBeanList;
	}
	public List<ProductModelBean> getProductModelBeanList() {
		return productModelBeanList;
	}
	public void setProductModelBeanList(List<ProductModelBean> productModelBeanList) {
		this.productModelBeanList = productModelBeanList;
	}
	public List<ExpressBean> getExpressBeanList() {
		return expressBeanList;
	}
	public void setExpressBeanList(List<ExpressBean> expressBeanList) {
		this.expressBeanList = expressBeanList;
	}
	public List<MaterielListBean> getMaterielListBeanList() {
		return materielListBeanList;
	}
	public void setMaterielListBeanList(List<MaterielListBean> materielListBeanList) {
		this.materielListBeanList = materielListBeanList;
	}
	/**
	 * The total for the materiel list is kept apart from the list, so setting one does not update
	 * the other.
	 */
	public int getMaterielListTotalPage() {
		return materielListTotalPage;
	}
	public void setMaterielListTotalPage(int materielListTotalPage) {
		this.materielListTotalPage = materielListTotalPage;
	}
	/**
	 * 产品名字物料
	 * @return
	 */
	public MaterialDetailBean getMaterialDetailBean() {
		return materialDetailBean;
	}
	public void setMaterialDetailBean(MaterialDetailBean materialDetailBean) {
		this.materialDetailBean = materialDetailBean;
	}
	/**
	 * 调拨信息
	 * @return
	 */
	public AllocationDetailBean getAllocationDetailBean() {
		return allocationDetailBean;
	}
	public void setAllocationDetailBean(AllocationDetailBean allocationDetailBean) {
		this.allocationDetailBean = allocationDetailBean;
	}
	/**
	 * Returns the live list of warehouses by model; its page total lives in
	 * storeHourse_listByModelTotalPage.
	 */
	public List<StoreHourse_ListByModelBean> getStoreHourse_listByModelBeanList() {
		return storeHourse_listByModelBeanList;
	}

	/**
	 * 按产品型号查询存放仓库
	 * @param storeHourse_listByModelBeanList
	 */
	public void setStoreHourse_listByModelBeanList(
			List<StoreHourse_ListByModelBean> storeHourse_listByModelBeanList) {
		this.storeHourse_listByModelBeanList = storeHourse_listByModelBeanList;
	}
	public int getStoreHourse_listByModelTotalPage() {
		return storeHourse_listByModelTotalPage;
	}
	public void setStoreHourse_listByModelTotalPage(
			int storeHourse_listByModelTotalPage) {
		this.storeHourse_listByModelTotalPage = storeHourse_listByModelTotalPage;
	}
	public List<BatchEntity> getBatchEntityList() {
		return batchEntityList;
	}
	public void setBatchEntityList(List<BatchEntity> batchEntityList) {
		this.batchEntityList = batchEntityList;
	}
	/**
	 * 扫码
	 * @return
	 */
	public QrCodePmdBean getQrCodePmdBean() {
		// Returns null until a scan result has been stored through setQrCodePmdBean.
		return qrCodePmdBean;
	}
	public void setQrCodePmdBean(QrCodePmdBean qrCodePmdBean) {
		this.qrCodePmdBean = qrCodePmdBean;
	}
	/**
	 * 销售订单列表
	 * @return
	 */
	public List<OrderSaleListBean> getOrderSaleListBeanList() {
		return orderSaleListBeanList;
	}
	public void setOrderSaleListBeanList(
			List<OrderSaleListBean> orderSaleListBeanList) {
		this.orderSaleListBeanList = orderSaleListBeanList;
	}
	/**
	 * Defaults to 0 until a total is stored.
	 */
	public int getOrderSaleListTotalPage() {
		return orderSaleListTotalPage;
	}
	public void setOrderSaleListTotalPage(int orderSaleListTotalPage) {
		this.orderSaleListTotalPage = orderSaleListTotalPage;
	}
	public List<ListChanTermBean> getListChanTermBeanList() {
		return listChanTermBeanList;
	}
	public void setListChanTermBeanList(List<ListChanTermBean> listChanTermBeanList) {
		this.listChanTermBeanList = listChanTermBeanList;
	}
	public int getListChanTermTotalPage() {
		return listChanTermTotalPage;
	}
	public void setListChanTermTotalPage(int listChanTermTotalPage) {
		this.listChanTermTotalPage = listChanTermTotalPage;
	}
	/**
	 * A single ListChanTermBean, separate from listChanTermBeanList; the two are set
	 * independently.
	 */
	public ListChanTermBean getListChanTermBean() {
		return listChanTermBean;
	}
	public void setListChanTermBean(ListChanTermBean listChanTermBean) {
		this.listChanTermBean = listChanTermBean;
	}
	/**
	 * A single ListBsnManBean, separate from listBsnManBeanList and set independently of it.
	 */
	public ListBsnManBean getListBsnManBean() {
		return listBsnManBean;
	}
	public void setListBsnManBean(ListBsnManBean listBsnManBean) {
		this.listBsnManBean = listBsnManBean;
	}
	public int getListBsnManTotalPage() {
		return listBsnManTotalPage;
	}
	public void setListBsnManTotalPage(int listBsnManTotalPage) {
		this.listBsnManTotalPage = listBsnManTotalPage;
	}
	public List<ListBsnManBean> getListBsnManBeanList() {
		return listBsnManBeanList;
	}
	public void setListBsnManBeanList(List<ListBsnManBean> listBsnManBeanList) {
		this.listBsnManBeanList = listBsnManBeanList;
	}
	public OrderSaleDetailBean getOrderSaleDetailBean() {
		return orderSaleDetailBean;
	}
	public void setOrderSaleDetailBean(OrderSaleDetailBean orderSaleDetailBean) {
		this.orderSaleDetailBean = orderSaleDetailBean;
	}
	public List<ApplyOrderSaleListBean> getApplyOrderSaleListBeanList() {
		return applyOrderSaleListBeanList;
	}
	public void setApplyOrderSaleListBeanList(
			List<ApplyOrderSaleListBean> applyOrderSaleListBeanList) {
		this.applyOrderSaleListBeanList = applyOrderSaleListBeanList;
	}
	public int getApplyOrderSaleListTotalPage() {
		return applyOrderSaleListTotalPage;
	}
	public void setApplyOrderSaleListTotalPage(int applyOrderSaleListTotalPage) {
		this.applyOrderSaleListTotalPage = applyOrderSaleListTotalPage;
	}
	/**
	 * Returns null until setApplyJudgeBean has run.
	 */
	public ApplyJudgeBean getApplyJudgeBean() {
		return applyJudgeBean;
	}
	public void setApplyJudgeBean(ApplyJudgeBean applyJudgeBean) {
		this.applyJudgeBean = applyJudgeBean;
	}
	public List<PayMentSaleListBean> getPayMentSaleListBeanList() {
		return payMentSaleListBeanList;
	}
	public void setPayMentSaleListBeanList(
			List<PayMentSaleListBean> payMentSaleListBeanList) {
		this.payMentSaleListBeanList = payMentSaleListBeanList;
	}
	public int getPayMentSaleListTotalPage() {
		return payMentSaleListTotalPage;
	}
	public void setPayMentSaleListTotalPage(int payMentSaleListTotalPage) {
		this.payMentSaleListTotalPage = payMentSaleListTotalPage;
	}
	/**
	 * Returns null until a receipt detail has been stored.
	 */
	public ReceiptSaleDetailDean getReceiptSaleDetailDean() {
		return receiptSaleDetailDean;
	}
	public void setReceiptSaleDetailDean(ReceiptSaleDetailDean receiptSaleDetailDean) {
		this.receiptSaleDetailDean = receiptSaleDetailDean;
	}
	public int getListstorehouseTotalPage() {
		return liststorehouseTotalPage;
	}
	public void setListstorehouseTotalPage(int liststorehouseTotalPage) {
		this.liststorehouseTotalPage = liststorehouseTotalPage;
	}
	public List<ListStoreHouseBean> getListStoreHouseBeanList() {
		return listStoreHouseBeanList;
	}
	public void setListStoreHouseBeanList(
			List<ListStoreHouseBean> listStoreHouseBeanList) {
		this.listStoreHouseBeanList = listStoreHouseBeanList;
	}
	public List<GroupBatchByPdtBean> getGroupBatchByPdtBeanList() {
		return groupBatchByPdtBeanList;
	}
	public void setGroupBatchByPdtBeanList(
			List<GroupBatchByPdtBean> groupBatchByPdtBeanList) {
		this.groupBatchByPdtBeanList = groupBatchByPdtBeanList;
	}
	/**
	 * Returns 0 until set, like every int total in this class.
	 */
	public int getGroupbatchbypdtTotalPage() {
		return groupbatchbypdtTotalPage;
	}
	public void setGroupbatchbypdtTotalPage(int groupbatchbypdtTotalPage) {
		this.groupbatchbypdtTotalPage = groupbatchbypdtTotalPage;
	}
	public BatchDetailBean getBatchDetailBean() {
		return batchDetailBean;
	}
	public void setBatchDetailBean(BatchDetailBean batchDetailBean) {
		this.batchDetailBean = batchDetailBean;
	}
	public List<GroupBatchByModelBean> getGroupBatchByModelBeanList() {
		return groupBatchByModelBeanList;
	}
	public void setGroupBatchByModelBeanList(
			List<GroupBatchByModelBean> groupBatchByModelBeanList) {
		this.groupBatchByModelBeanList = groupBatchByModelBeanList;
	}
	public int getGroupbatchbyModelTotalPage() {
		return groupbatchbyModelTotalPage;
	}
	public void setGroupbatchbyModelTotalPage(int groupbatchbyModelTotalPage) {
		this.groupbatchbyModelTotalPage = groupbatchbyModelTotalPage;
	}
	public List<LinkManTypeBean> getLinkManTypeBeanList() {
		return linkManTypeBeanList;
	}
	public void setLinkManTypeBeanList(List<LinkManTypeBean> linkManTypeBeanList) {
		this.linkManTypeBeanList = linkManTypeBeanList;
	}
	public OrderPurchaseDetailBean getOrderPurchaseDetailBean() {
		return orderPurchaseDetailBean;
	}
	public void setOrderPurchaseDetailBean(
			OrderPurchaseDetailBean orderPurchaseDetailBean) {
		this.orderPurchaseDetailBean = orderPurchaseDetailBean;
	}
	public List<PurchaseListBean> getOrderpurchaseListBeanList() {
		return orderpurchaseListBeanList;
	}
	public void setOrderpurchaseListBeanList(
			List<PurchaseListBean> orderpurchaseListBeanList) {
		this.orderpurchaseListBeanList = orderpurchaseListBeanList;
	}
	/**
	 * The name differs from the other totals (no "Total"), but it holds the page total for the
	 * purchase order list paired with orderpurchaseListBeanList.
	 */
	public int getOrderPurchaseListPage() {
		return OrderPurchaseListPage;
	}
	public void setOrderPurchaseListPage(int orderPurchaseListPage) {
		// Assigns the capitalized field from the lowercase parameter without this.
		OrderPurchaseListPage = orderPurchaseListPage;
	}
	/**
	 * Returns the single model bean stored by setProductModelBean, separate from
	 * productModelBeanList.
	 */
	public ProductModelBean getProductModelBean() {
		return productModelBean;
	}
	public void setProductModelBean(ProductModelBean productModelBean) {
		this.productModelBean = productModelBean;
	}
	/**
	 * The fields from here to the end are declared after the methods that use them. Java allows
	 * this; ints start at 0 and object references at null.
	 */
	private MaterialDetailBean materialDetailBean;
	private AllocationDetailBean allocationDetailBean;
	private int materielListTotalPage;
	private int addressListTotalPage;
	/**
	 * Kept as a string and returned as given; nothing here compares or updates it.
	 */
	private String ast_change_time;// 资产客户最大更改时间
	private int agreementSaleTotalPage;
	private AgreementSaleDetailBean agreementSaleDetailBean;
	private int ast_usrlistTotalPage;
	private int ast_cstlistTotalPage;
	private int contractlistTotalPage;
	private int orderSaleListTotalPage;
	private int listChanTermTotalPage;
	private int listBsnManTotalPage;//业务经理
	private int applyOrderSaleListTotalPage;//待审批销售订单
	private int payMentSaleListTotalPage;//回款管理
	private int liststorehouseTotalPage;//仓库
	private int groupbatchbyModelTotalPage;//批次同型号产品
	private int groupbatchbypdtTotalPage;//批次同产品名字
	private int OrderPurchaseListPage;//采购订单表
	/**
	 * Page total for storeHourse_listByModelBeanList; 0 until set.
	 */
	private int storeHourse_listByModelTotalPage;

	/**
	 * Detail slot for one address, separate from addressBeanList.
	 */
	private AddressBean addressBean;//地址详情
	private AddressDetailBean addressDetailBean;//地址详情
	private ListChanTermBean listChanTermBean;//频道合约项目实体
	private ListBsnManBean listBsnManBean;//业务经理实体
	private QrCodePmdBean qrCodePmdBean;//扫码返回内容
	private OrderSaleDetailBean orderSaleDetailBean;//订单详情
	private ApplyJudgeBean applyJudgeBean;//判隐内容
	/**
	 * Holds one ProductModelBean, unrelated to the entries of productModelBeanList.
	 */
	private ProductModelBean productModelBean;//根据序列码反查型号全称
	private OrderPurchaseDetailBean orderPurchaseDetailBean;//采购订单详情

	private BatchDetailBean batchDetailBean;//批次详情

	/**
	 * Has no initializer, unlike the lists declared at the top, so it stays null until
	 * setChartBeanList is called.
	 */
	private List<ChartBean> chartBeanList;
	private ContactReadBean contactReadBean;
	/**
	 * Page total for chartBeanList; 0 until set.
	 */
	private int chartlistTotalPage;
}
