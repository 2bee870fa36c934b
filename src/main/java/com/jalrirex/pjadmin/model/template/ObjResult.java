package com.jalrirex.pjadmin.model.template;

/**
 * The common part of every server answer: code 0 means success, message is shown to the user.
 */
public class ObjResult {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ObjResult{code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
