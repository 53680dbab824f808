/*
 * Unlike the neighbouring beans, it uses typed fields: a primitive int amount, a boxed Double
 * price and two Boolean flags with defaults. Those defaults apply from construction, and each
 * setter replaces them without checks.
 */
package com.yg.aiorder.entnty;

public class OrderInsideJudgeBean {

	private String ose_id;
	private String ase_name;
	private String ase_model_name;
	private String pdt_name;
	private String pmd_name;
	/**
	 * A primitive int starting at 0, so an amount that was never set cannot be told apart from an
	 * explicit zero.
	 */
	private int ose_amount=0;
	/**
	 * A boxed Double, null until set; using it in arithmetic while null unboxes and throws
	 * NullPointerException.
	 */
	private Double ose_strike_price;
	/**
	 * hetong starts true and dingdan starts false. The setters accept null, and after
	 * setHetong(null) a test like if (bean.getHetong()) throws NullPointerException on unboxing.
	 */
	private Boolean hetong = true;
	private Boolean dingdan = false;
	
	
	public Boolean getHetong() {
		return hetong;
	}
	public void setHetong(Boolean hetong) {
		this.hetong = hetong;
	}
	public Boolean getDingdan() {
		return dingdan;
	}
	public void setDingdan(Boolean dingdan) {
		this.dingdan = dingdan;
	}
	public String getOse_id() {
		return ose_id;
	}
	public void setOse_id(String ose_id) {
		this.ose_id = ose_id;
	}
	public String getAse_name() {
		return ase_name;
	}
	public void setAse_name(String ase_name) {
		this.ase_name = ase_name;
	}
	public String getAse_model_name() {
		return ase_model_name;
	}
	public void setAse_model_name(String ase_model_name) {
		this.ase_model_name = ase_model_name;
	}
	public String getPdt_name() {
		return pdt_name;
	}
	public void setPdt_name(String pdt_name) {
		this.pdt_name = pdt_name;
	}
	public String getPmd_name() {
		return pmd_name;
	}
	public void setPmd_name(String pmd_name) {
		this.pmd_name = pmd_name;
	}
	public int getOse_amount() {
		return ose_amount;
	}
	public void setOse_amount(int ose_amount) {
		this.ose_amount = ose_amount;
	}
	public Double getOse_strike_price() {
		return ose_strike_price;
	}
	public void setOse_strike_price(Double ose_strike_price) {
		this.ose_strike_price = ose_strike_price;
	}
	
	
	
	
}
