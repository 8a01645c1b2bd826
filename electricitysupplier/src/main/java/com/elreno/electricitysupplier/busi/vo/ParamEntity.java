/*
 * Holds one attribute as plain strings: its code, name, value and position, plus the code, name
 * and position of the group it belongs to. Each getter and setter reads or writes its field
 * directly, with no checks or defaults, so any field may be null until set.
 */
package com.elreno.electricitysupplier.busi.vo;

public class ParamEntity
{
    private String attrCode;

    private String attrName;

    private String attrValue;

    /**
     * The sequence is stored as text, so ordering by it directly compares characters: "10" sorts
     * before "9" unless it is parsed to a number first.
     */
    private String attrSeq;

    private String attrGroupCode;

    private String attrGroupName;

    private String attrGroupSeq;

    public String getAttrCode()
    {
        return attrCode;
    }

    public void setAttrCode(String attrCode)
    {
        this.attrCode = attrCode;
    }

    public String getAttrName()
    {
        return attrName;
    }

    public void setAttrName(String attrName)
    {
        this.attrName = attrName;
    }

    public String getAttrValue()
    {
        return attrValue;
    }

    public void setAttrValue(String attrValue)
    {
        this.attrValue = attrValue;
    }

    public String getAttrSeq()
    {
        return attrSeq;
    }

    public void setAttrSeq(String attrSeq)
    {
        this.attrSeq = attrSeq;
    }

    public String getAttrGroupCode()
    {
        return attrGroupCode;
    }

    public void setAttrGroupCode(String attrGroupCode)
    {
        this.attrGroupCode = attrGroupCode;
    }

    public String getAttrGroupName()
    {
        return attrGroupName;
    }

    public void setAttrGroupName(String attrGroupName)
    {
        this.attrGroupName = attrGroupName;
    }

    public String getAttrGroupSeq()
    {
        return attrGroupSeq;
    }

    public void setAttrGroupSeq(String attrGroupSeq)
    {
        this.attrGroupSeq = attrGroupSeq;
    }

    @Override
    public String toString()
    {
        // String concatenation prints an unset field as the word null, so output such as
        // attrValue=null marks a field that was never assigned.
        return "ParamEntity [attrCode=" + attrCode + ", attrName=" + attrName + ", attrValue=" + attrValue + ", attrSeq=" + attrSeq
            + ", attrGroupCode=" + attrGroupCode + ", attrGroupName=" + attrGroupName + ", attrGroupSeq=" + attrGroupSeq + "]";
    }

}
