/*
 * Pairs an Integer code with its name; BusiCustomerExpectCompRspBO returns lists of these.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import java.io.Serializable;

/**
 * 售后方式的编码和名称
 */
public class AfsComponentBO implements Serializable {

    private static final long serialVersionUID = 2040290969041353813L;

    /** 编码 */
    private Integer code;

    /** 名称 */
    private String name;

    /**
     * Null if unset; compare codes with equals, not ==, because Integer identity holds only inside
     * the small cached range.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AfsComponentBO [code=" + code + ", name=" + name + "]";
    }
}
