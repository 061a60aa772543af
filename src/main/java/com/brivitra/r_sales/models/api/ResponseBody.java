package com.brivitra.r_sales.models.api;

/**
 * What ApiRequests and ApiRequests2 hand each ResponseListener: status 1 with the reply as object on
 * HTTP 200, otherwise status 0 with the error message.
 */
public class ResponseBody {
    private int code;
    private int status;
    private String message;
    private Object object;
    private int check;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
