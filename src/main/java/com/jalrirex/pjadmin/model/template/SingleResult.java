/*
 * Generic response holder for one item: it adds a single data value and an Integer result to
 * ObjResult. Both are set and read without checks and stay null until set, and toString prints
 * both.
 */
package com.jalrirex.pjadmin.model.template;

/**
 * 单个数据返回对象实体（服务器统一格式）
 */
public class SingleResult<T> extends ObjResult {

    private T data;
    private Integer result;

    public T getData() {
        return data;
    }

    public Integer getResult() {
        return result;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "SingleResult{" +
                "data=" + data +
                ", result=" + result +
                '}';
    }

}
