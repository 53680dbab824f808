/*
 * Holds a model id, a model name and the id of the product it belongs to, all as plain strings.
 * Unlike ProductModelBean, it has no remark and does no normalisation.
 */
package com.yg.aiorder.entnty;

public class ProductTypeEntity {

        private String pmd_id;
        private String pmd_name;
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

        public String getPmd_pdt_id() {
            return pmd_pdt_id;
        }

        public void setPmd_pdt_id(String pmd_pdt_id) {
            this.pmd_pdt_id = pmd_pdt_id;
        }
}
