/*
 * Customer holder with three String fields. It can only be built through the three-argument
 * constructor, because declaring that constructor removes Java's default no-argument one.
 */
package com.yg.aiorder.entnty;

public class CpnKhBean {
    private String cpnId;//客户id
    private String cpnName;//客户名称
    private String cpnAddress;//客户地址

    /**
     * Arguments are stored as given, nulls included, and the setters can replace them later.
     */
    public CpnKhBean(String cpnId, String cpnName, String cpnAddress) {
        this.cpnId = cpnId;
        this.cpnName = cpnName;
        this.cpnAddress = cpnAddress;
    }

    public String getCpnId() {
        return cpnId;
    }

    public void setCpnId(String cpnId) {
        this.cpnId = cpnId;
    }

    public String getCpnName() {
        return cpnName;
    }

    public void setCpnName(String cpnName) {
        this.cpnName = cpnName;
    }

    public String getCpnAddress() {
        return cpnAddress;
    }

    public void setCpnAddress(String cpnAddress) {
        this.cpnAddress = cpnAddress;
    }
}
