/*
 * Holds one pushed message: an id, a numeric type code, the push time as a string, and a free-form
 * map of content. The map's keys and value types are not fixed here, so readers must cast each
 * value themselves.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 推送消息
 */
public class ResultVO implements Serializable {

    private static final long serialVersionUID = 1306889379651372354L;

    /** 消息ID */
    private String id;

    /** 消息类型 */
    private Integer type;

    /** 推送时间 */
    private String time;

    /** 消息内容 */
    private Map<String,Object> result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Map<String,Object> getResult() {
        return result;
    }

    /**
     * Keeps the given map reference, so later edits to that map show through getResult.
     */
    public void setResult(Map<String,Object> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResultVO [id=" + id + ", type=" + type + ", time=" + time + ", result=" + result + "]";
    }
}
