/*
 * Keeps one shared, lazily created instance that stores business beans by reference. Code that
 * calls a setter and code that later calls the matching getter work on the same object. Each
 * getter and setter pair stands alone: nothing here loads, validates, copies or clears data. A
 * value therefore stays until it is replaced, and a read before any set returns null. The one
 * exception is rcs_ids, which starts as an empty list.
 */
package com.yg.aiorder.logic;

import com.yg.aiorder.entnty.AddressBean;
import com.yg.aiorder.entnty.AllocationListNoReach;
import com.yg.aiorder.entnty.AllocationListStoreInBean;
import com.yg.aiorder.entnty.AllocationListStoreOutBean;
import com.yg.aiorder.entnty.ArchiveArchListBean;
import com.yg.aiorder.entnty.ArchiveListBean;
import com.yg.aiorder.entnty.BackPmdBean;
import com.yg.aiorder.entnty.CustomerListManu;
import com.yg.aiorder.entnty.ListBindApplyBean;
import com.yg.aiorder.entnty.ListByBindApply;
import com.yg.aiorder.entnty.ListStoreHouseBean;
import com.yg.aiorder.entnty.MainModeBean;
import com.yg.aiorder.entnty.MainStoreHouseBean;
import com.yg.aiorder.entnty.NoticeListBean;
import com.yg.aiorder.entnty.OrderSaleListNoReach;
import com.yg.aiorder.entnty.OrderSaleMergeJudgeBean;
import com.yg.aiorder.entnty.PdtTagPvdBean;
import com.yg.aiorder.entnty.QueryRegistNumBean;
import com.yg.aiorder.entnty.ReceiptListByPmtListBean2;
import com.yg.aiorder.entnty.ReceiptSaleListNoReach;
import com.yg.aiorder.entnty.ScanRequestResultBean;
import com.yg.aiorder.entnty.WuliaoEntity;
import com.yg.aiorder.entnty.listRelateBsnmanList;
import com.yg.aiorder.entnty.listRelatedBsnmanList;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务数据类
 */

public class FDataHandle {
    /**
     * Assigned on the first getIns call and never cleared or replaced anywhere in this class.
     */
    private static FDataHandle ins;

    /**
     * Starts as an empty list, so getRcs_ids returns a list even before any set. Callers that add
     * to it change this shared list directly.
     */
    private List<String> rcs_ids = new ArrayList<>();//所有可以跳转打印的销售订单id
    private MainModeBean mainModeBean;
    private ListBindApplyBean listBindApplyBean;//业务员对象
    private ListByBindApply listByBindApply;//客户档案中的客户对象
    private OrderSaleMergeJudgeBean orderSaleMergeJudgeBean;
    private MainStoreHouseBean mainStoreHouseBean;//入库货品中的批次
    private ReceiptListByPmtListBean2 receiptListByPmtListBean2;

    private CustomerListManu customerListManu;
    private PdtTagPvdBean pdtTagPvdBean;
    private AddressBean addressBean;//客户对应地址
    /**
     * This field and the next have nearly identical names and types but are separate slots.
     * Setting one does not update the other.
     */
    private listRelateBsnmanList listRelateBsnmanList;//对应客户的业务员
    private listRelatedBsnmanList listRelatedBsnmanList;//对应客户的业务员
    private ScanRequestResultBean scanRequestResultBean;

    private AllocationListStoreInBean allocationListStoreInBean;//调拨入库货品对象
    private ListStoreHouseBean selectliststorebean;//销售模式中查看库存
    private AllocationListStoreOutBean allocationListStoreOutBean;//调拨出库对象
    private OrderSaleListNoReach orderSaleListNoReach;
    private AllocationListNoReach allocationListNoReach;//入库所需要订单和入库单
    private ReceiptSaleListNoReach receiptSaleListNoReach;//退货单中的销售订单
    private WuliaoEntity wuliaoEntity;

    private NoticeListBean noticeListBean;

    private ArchiveListBean archiveListBean;
    private ArchiveArchListBean archiveArchListBean;

    private QueryRegistNumBean queryRegistNumBean;

    private BackPmdBean backPmdBean;

    /**
     * Creates the instance only while ins is null, so every later call returns that same object
     * and all the state below is shared.
     */
    public static FDataHandle getIns() {
        if (ins == null) ins = new FDataHandle();
        return ins;
    }

    /**
     * Returns null until setQueryRegistNumBean has been called. As with every bean getter here,
     * callers must check before use.
     */
    public QueryRegistNumBean getQueryRegistNumBean() {
        return queryRegistNumBean;
    }

    /**
     * Stores the reference as given. Passing null clears the slot for every later reader.
     */
    public void setQueryRegistNumBean(QueryRegistNumBean queryRegistNumBean) {
        this.queryRegistNumBean = queryRegistNumBean;
    }

    public ScanRequestResultBean getScanRequestResultBean() {
        return scanRequestResultBean;
    }

    public void setScanRequestResultBean(ScanRequestResultBean scanRequestResultBean) {
        this.scanRequestResultBean = scanRequestResultBean;
    }

    public MainStoreHouseBean getMainStoreHouseBean() {
        return mainStoreHouseBean;
    }

    public void setMainStoreHouseBean(MainStoreHouseBean mainStoreHouseBean) {
        this.mainStoreHouseBean = mainStoreHouseBean;
    }

    public OrderSaleMergeJudgeBean getOrderSaleMergeJudgeBean() {
        return orderSaleMergeJudgeBean;
    }

    public void setOrderSaleMergeJudgeBean(OrderSaleMergeJudgeBean orderSaleMergeJudgeBean) {
        this.orderSaleMergeJudgeBean = orderSaleMergeJudgeBean;
    }

    public ListByBindApply getListByBindApply() {
        return listByBindApply;
    }

    public void setListByBindApply(ListByBindApply listByBindApply) {
        this.listByBindApply = listByBindApply;
    }

    public ListBindApplyBean getListBindApplyBean() {
        return listBindApplyBean;
    }

    public void setListBindApplyBean(ListBindApplyBean listBindApplyBean) {
        this.listBindApplyBean = listBindApplyBean;
    }

    public MainModeBean getMainModeBean() {
        return mainModeBean;
    }

    public void setMainModeBean(MainModeBean mainModeBean) {
        this.mainModeBean = mainModeBean;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes are seen by every later
     * reader.
     */
    public List<String> getRcs_ids() {
        return rcs_ids;
    }

    /**
     * Replaces the list reference. Passing null makes later getRcs_ids calls return null instead
     * of an empty list.
     */
    public void setRcs_ids(List<String> rcs_ids) {
        this.rcs_ids = rcs_ids;
    }

    public ReceiptListByPmtListBean2 getReceiptListByPmtListBean2() {
        return receiptListByPmtListBean2;
    }

    public void setReceiptListByPmtListBean2(ReceiptListByPmtListBean2 receiptListByPmtListBean2) {
        this.receiptListByPmtListBean2 = receiptListByPmtListBean2;
    }

    public ArchiveArchListBean getArchiveArchListBean() {
        return archiveArchListBean;
    }

    public void setArchiveArchListBean(ArchiveArchListBean archiveArchListBean) {
        this.archiveArchListBean = archiveArchListBean;
    }

    public ArchiveListBean getArchiveListBean() {
        return archiveListBean;
    }

    public void setArchiveListBean(ArchiveListBean archiveListBean) {
        this.archiveListBean = archiveListBean;
    }

    public NoticeListBean getNoticeListBean() {
        return noticeListBean;
    }

    public void setNoticeListBean(NoticeListBean noticeListBean) {
        this.noticeListBean = noticeListBean;
    }

    public WuliaoEntity getWuliaoEntity() {
        return wuliaoEntity;
    }

    public void setWuliaoEntity(WuliaoEntity wuliaoEntity) {
        this.wuliaoEntity = wuliaoEntity;
    }

    public ReceiptSaleListNoReach getReceiptSaleListNoReach() {
        return receiptSaleListNoReach;
    }

    public void setReceiptSaleListNoReach(ReceiptSaleListNoReach receiptSaleListNoReach) {
        this.receiptSaleListNoReach = receiptSaleListNoReach;
    }

    public AllocationListNoReach getAllocationListNoReach() {
        return allocationListNoReach;
    }

    public void setAllocationListNoReach(AllocationListNoReach allocationListNoReach) {
        this.allocationListNoReach = allocationListNoReach;
    }

    public OrderSaleListNoReach getOrderSaleListNoReach() {
        return orderSaleListNoReach;
    }

    public void setOrderSaleListNoReach(OrderSaleListNoReach orderSaleListNoReach) {
        this.orderSaleListNoReach = orderSaleListNoReach;
    }

    public AllocationListStoreOutBean getAllocationListStoreOutBean() {
        return allocationListStoreOutBean;
    }

    public void setAllocationListStoreOutBean(AllocationListStoreOutBean allocationListStoreOutBean) {
        this.allocationListStoreOutBean = allocationListStoreOutBean;
    }

    /**
     * The accessor names follow the field name selectliststorebean, not the type
     * ListStoreHouseBean, so search for this name when looking for callers.
     */
    public ListStoreHouseBean getSelectliststorebean() {
        return selectliststorebean;
    }

    public void setSelectliststorebean(ListStoreHouseBean selectliststorebean) {
        this.selectliststorebean = selectliststorebean;
    }

    public AllocationListStoreInBean getAllocationListStoreInBean() {
        return allocationListStoreInBean;
    }

    public void setAllocationListStoreInBean(AllocationListStoreInBean allocationListStoreInBean) {
        this.allocationListStoreInBean = allocationListStoreInBean;
    }

    /**
     * Reads the Related slot only. getListRelateBsnmanList reads a different field.
     */
    public listRelatedBsnmanList getListRelatedBsnmanList() {
        return listRelatedBsnmanList;
    }

    public void setListRelatedBsnmanList(listRelatedBsnmanList listRelatedBsnmanList) {
        this.listRelatedBsnmanList = listRelatedBsnmanList;
    }

    /**
     * Reads the Relate slot only. Values stored through setListRelatedBsnmanList are not seen
     * here.
     */
    public listRelateBsnmanList getListRelateBsnmanList() {
        return listRelateBsnmanList;
    }

    public void setListRelateBsnmanList(listRelateBsnmanList listRelateBsnmanList) {
        this.listRelateBsnmanList = listRelateBsnmanList;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public PdtTagPvdBean getPdtTagPvdBean() {
        return pdtTagPvdBean;
    }

    public void setPdtTagPvdBean(PdtTagPvdBean pdtTagPvdBean) {
        this.pdtTagPvdBean = pdtTagPvdBean;
    }

    public CustomerListManu getCustomerListManu() {
        return customerListManu;
    }

    public void setCustomerListManu(CustomerListManu customerListManu) {
        this.customerListManu = customerListManu;
    }

    public BackPmdBean getBackPmdBean() {
        return backPmdBean;
    }

    /**
     * Like every setter here, it overwrites the previous bean with no null check and no copy.
     */
    public void setBackPmdBean(BackPmdBean backPmdBean) {
        this.backPmdBean = backPmdBean;
    }
}
