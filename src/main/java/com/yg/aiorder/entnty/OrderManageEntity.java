/*
 * Flat mutable order record in which every field is a String, including amounts, prices, times and
 * flags, each with an unchecked getter and setter. Related pairs such as pdt_id/pdt_name,
 * clm_id/clm_name and bsnman_id/bsnman_name are separate fields that nothing keeps in step. No
 * method derives one field from another, so status, the ose_is_ flags and can_modify hold only
 * what the caller sets.
 */
package com.yg.aiorder.entnty;

public class OrderManageEntity {
	/**
	 * ose_id and ose_num are independent strings; setting one never fills in the other.
	 */
	private String ose_id;
	private String ose_num;     //订单编号
	private String pdt_id;      //产品
	private String pdt_name;
	
	/**
	 * The class fixes no set of status values and never derives status from the ose_is_ flags.
	 */
	private String status;         //订单状态

	private String pmd_id;      //畜禽生产模式ID
	private String pmd_name;    //模式名称
	/**
	 * Amount and price are text, so a line total needs parsing: "3" and "12.5" give 3 × 12.5 =
	 * 37.5 via Double.parseDouble. A null value makes that call throw NullPointerException, and
	 * non-numeric text throws NumberFormatException. OrderInsideJudgeBean holds the same names as
	 * int and Double, so copying between the two needs conversion.
	 */
	private String ose_amount;  //数量
	private String ose_strike_price;//成交单价
	private String ose_create_time; //创建时间
	
	private String ptg_id;          //标签ID
	private String ptg_name;        //标签
	private String ast_id;          //畜禽生产阶段ID
	private String ast_name;        //生长阶段
	private String ase_id;          //畜禽生产环节ID
	private String ase_name;        //生产环节
	private String clm_id;          //承运商
	private String clm_name;        //承运商
	private String cst_name;        //收货人名称
	/**
	 * This class performs no lookup by salesman; dpt_name holds whatever the caller sets.
	 */
	private String dpt_name;        //签收部门(客户部门 根据业务员id获取)
	private String cst_address;     //收货地址   //出货详情
	private String cst_id;     		//客户ID
	private String creator_name;    //创建人姓名
	private String ose_remark;      //备注
	/**
	 * Flags are strings, so test them with "1".equals(getOse_is_selftake()), which returns false
	 * instead of throwing when the field is null.
	 */
	private String ose_is_selftake; //是否亲自提货，否:0，是:1
	private String ose_reach_time;	//到达时间
	/**
	 * The out, delivered and reached flags are independent; nothing here rejects reached "1" while
	 * delivered is "0".
	 */
	private String ose_is_out;//调货信息  是否出库0否，1是
	private String ose_is_delivered;   //是否已发货
	private String ose_is_reached;	   //是否到达
	/**
	 * The accessor names follow this field spelling, so bean introspection and name-based mappers
	 * see a property called ose_is_aplly.
	 */
	private String ose_is_aplly;        //是否需要申请出货
	private String ose_is_invoiced;		//是否开票标识，0否，1是
	
	private String ose_type;    //订单类型
	/**
	 * The bsnman_ id, name and code are three separately set strings with no consistency check.
	 */
	private String bsnman_id;           //业务员id
	private String bsnman_name;         //业务员姓名
	private String bsnman_code;         //业务员code
	private String ose_deliver_time;    //签收时间
	private String dbl_num;				//签收单号
	/**
	 * can_modify is a textual flag set directly by the caller; it is not computed from status or
	 * the ose_is_ flags.
	 */
	private String can_modify;
	
	
	public String getOse_is_aplly() {
		return ose_is_aplly;
	}
	public void setOse_is_aplly(String ose_is_aplly) {
		this.ose_is_aplly = ose_is_aplly;
	}
	public String getOse_is_invoiced() {
		return ose_is_invoiced;
	}
	public void setOse_is_invoiced(String ose_is_invoiced) {
		this.ose_is_invoiced = ose_is_invoiced;
	}
	public String getBsnman_id() {
		return bsnman_id;
	}
	public void setBsnman_id(String bsnman_id) {
		this.bsnman_id = bsnman_id;
	}
	public String getBsnman_name() {
		return bsnman_name;
	}
	public void setBsnman_name(String bsnman_name) {
		this.bsnman_name = bsnman_name;
	}
	public String getBsnman_code() {
		return bsnman_code;
	}
	public void setBsnman_code(String bsnman_code) {
		this.bsnman_code = bsnman_code;
	}
	public String getOse_deliver_time() {
		return ose_deliver_time;
	}
	public void setOse_deliver_time(String ose_deliver_time) {
		this.ose_deliver_time = ose_deliver_time;
	}
	public String getDbl_num() {
		return dbl_num;
	}
	public void setDbl_num(String dbl_num) {
		this.dbl_num = dbl_num;
	}
	public String getOse_id() {
		return ose_id;
	}
	public void setOse_id(String ose_id) {
		this.ose_id = ose_id;
	}
	public String getOse_num() {
		return ose_num;
	}
	public void setOse_num(String ose_num) {
		this.ose_num = ose_num;
	}
	public String getPdt_id() {
		return pdt_id;
	}
	public void setPdt_id(String pdt_id) {
		this.pdt_id = pdt_id;
	}
	public String getPdt_name() {
		return pdt_name;
	}
	public void setPdt_name(String pdt_name) {
		this.pdt_name = pdt_name;
	}
	public String getPmd_id() {
		return pmd_id;
	}
	public void setPmd_id(String pmd_id) {
		this.pmd_id = pmd_id;
	}
	public String getPmd_name() {
		return pmd_name;
	}
	public void setPmd_name(String pmd_name) {
		this.pmd_name = pmd_name;
	}
	public String getOse_amount() {
		return ose_amount;
	}
	public void setOse_amount(String ose_amount) {
		this.ose_amount = ose_amount;
	}
	public String getOse_strike_price() {
		return ose_strike_price;
	}
	public void setOse_strike_price(String ose_strike_price) {
		this.ose_strike_price = ose_strike_price;
	}
	public String getOse_create_time() {
		return ose_create_time;
	}
	public void setOse_create_time(String ose_create_time) {
		this.ose_create_time = ose_create_time;
	}
	public String getPtg_id() {
		return ptg_id;
	}
	public void setPtg_id(String ptg_id) {
		this.ptg_id = ptg_id;
	}
	public String getPtg_name() {
		return ptg_name;
	}
	public void setPtg_name(String ptg_name) {
		this.ptg_name = ptg_name;
	}
	public String getAst_id() {
		return ast_id;
	}
	public void setAst_id(String ast_id) {
		this.ast_id = ast_id;
	}
	public String getAst_name() {
		return ast_name;
	}
	public void setAst_name(String ast_name) {
		this.ast_name = ast_name;
	}
	public String getAse_id() {
		return ase_id;
	}
	public void setAse_id(String ase_id) {
		this.ase_id = ase_id;
	}
	public String getAse_name() {
		return ase_name;
	}
	public void setAse_name(String ase_name) {
		this.ase_name = ase_name;
	}
	public String getClm_id() {
		return clm_id;
	}
	public void setClm_id(String clm_id) {
		this.clm_id = clm_id;
	}
	public String getClm_name() {
		return clm_name;
	}
	public void setClm_name(String clm_name) {
		this.clm_name = clm_name;
	}
	public String getCst_name() {
		return cst_name;
	}
	public void setCst_name(String cst_name) {
		this.cst_name = cst_name;
	}
	public String getDpt_name() {
		return dpt_name;
	}
	public void setDpt_name(String dpt_name) {
		this.dpt_name = dpt_name;
	}
	public String getCst_address() {
		return cst_address;
	}
	public void setCst_address(String cst_address) {
		this.cst_address = cst_address;
	}
	public String getCreator_name() {
		return creator_name;
	}
	public void setCreator_name(String creator_name) {
		this.creator_name = creator_name;
	}
	public String getOse_remark() {
		return ose_remark;
	}
	public void setOse_remark(String ose_remark) {
		this.ose_remark = ose_remark;
	}
	
	public String getOse_is_selftake() {
		return ose_is_selftake;
	}
	public void setOse_is_selftake(String ose_is_selftake) {
		this.ose_is_selftake = ose_is_selftake;
	}
	public String getOse_reach_time() {
		return ose_reach_time;
	}
	public void setOse_reach_time(String ose_reach_time) {
		this.ose_reach_time = ose_reach_time;
	}
	public String getOse_is_out() {
		return ose_is_out;
	}
	public void setOse_is_out(String ose_is_out) {
		this.ose_is_out = ose_is_out;
	}
	
	public String getOse_is_delivered() {
		return ose_is_delivered;
	}
	public void setOse_is_delivered(String ose_is_delivered) {
		this.ose_is_delivered = ose_is_delivered;
	}
	public String getOse_is_reached() {
		return ose_is_reached;
	}
	public void setOse_is_reached(String ose_is_reached) {
		this.ose_is_reached = ose_is_reached;
	}
	public String getOse_type() {
		return ose_type;
	}
	public void setOse_type(String ose_type) {
		this.ose_type = ose_type;
	}
	public String getCst_id() {
		return cst_id;
	}
	public void setCst_id(String cst_id) {
		this.cst_id = cst_id;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getCan_modify() {
		return can_modify;
	}
	public void setCan_modify(String can_modify) {
		this.can_modify = can_modify;
	}
	
	
	
	
	
	
}
