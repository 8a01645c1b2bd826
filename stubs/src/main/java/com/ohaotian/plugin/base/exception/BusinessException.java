/*
 * Stand-in for the business exception of the company's plug-in library: an unchecked exception
 * that carries a message code.
 */
package com.ohaotian.plugin.base.exception;

public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String msgCode;

    public BusinessException(String msgCode, String message) {
        super(message);
        this.msgCode = msgCode;
    }

    public String getMsgCode() {
        return msgCode;
    }
}
