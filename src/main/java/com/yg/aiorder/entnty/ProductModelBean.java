/*
 * Holds a product model: its id, name, remark and the id of its owning product. Only the remark
 * getter does more than return the stored value.
 */
package com.yg.aiorder.entnty;

import com.yg.aiorder.util.StringUtil;

public class ProductModelBean {

    private String pmd_id;
    private String pmd_name;
    private String pmd_remark;
    private String pmd_pdt_id;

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

    /**
     * Whenever StringUtil.isStringEmpty reports the stored remark as empty, the getter returns ""
     * in its place. The field itself still keeps whatever the setter was given.
     */
    public String getPmd_remark() {
        return StringUtil.isStringEmpty(pmd_remark)?"":pmd_remark;
    }

    public void setPmd_remark(String pmd_remark) {
        this.pmd_remark = pmd_remark;
    }

    public String getPmd_pdt_id() {
        return pmd_pdt_id;
    }

    public void setPmd_pdt_id(String pmd_pdt_id) {
        this.pmd_pdt_id = pmd_pdt_id;
    }

}
