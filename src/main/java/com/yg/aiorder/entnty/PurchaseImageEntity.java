/*
 * Carries only the two arrays of verification items that PurchaseEntivy also holds, for use where
 * those lists are needed alone.
 */
package com.yg.aiorder.entnty;

public class PurchaseImageEntity {

    /**
     * The arrays are stored and returned as the same references, so changing an element through
     * either the setter's argument or the getter's result changes this bean too.
     */
    private String[] absolute_verify_item;
    private String[] relative_verify_item;

    public String[] getAbsolute_verify_item() {
        return absolute_verify_item;
    }

    public void setAbsolute_verify_item(String[] absolute_verify_item) {
        this.absolute_verify_item = absolute_verify_item;
    }

    public String[] getRelative_verify_item() {
        return relative_verify_item;
    }

    public void setRelative_verify_item(String[] relative_verify_item) {
        this.relative_verify_item = relative_verify_item;
    }
}
