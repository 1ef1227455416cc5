/*
 * A generic response envelope that also carries the parse-failure flag from ParserException.
 * setNullObject marks it as failed with respCode Integer.MIN_VALUE and DEFAYLT_ERROR in both
 * message fields. isDefayltError then reports true only when both message fields hold that text.
 */
package com.solsarix.szfjzxy.bean.response.base;

public class CppResultBase<T> extends ParserException {

    public int respCode;
    /**
     * 消息说明
     */
    public String respMsg;
    public String response;
    public T data;
    /**
     * 旧版错误返回参数名
     */
    public String message;

    public void setResponse(String response) {
        this.response = response;
    }

    public final String DEFAYLT_ERROR = "数据异常!";

    public void setNullObject() {
        this.respCode = Integer.MIN_VALUE;
        this.respMsg = DEFAYLT_ERROR;
        this.message = DEFAYLT_ERROR;
    }

    public boolean isDefayltError() {
        return DEFAYLT_ERROR.equals(this.message) && DEFAYLT_ERROR.equals(this.respMsg);
    }

}
