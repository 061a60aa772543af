/*
 * Plain code-and-message holder with no Gson annotations; code is a boxed Integer, so it may be
 * null.
 */
package com.brivitra.r_sales.models.others;

public class Response {

    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
