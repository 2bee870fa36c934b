/*
 * Generic response holder for list data: it adds a list of items, an Integer result and a
 * PagingInfo to what ObjResult holds. Each field is set and read through plain accessors with no
 * checks, so any of them may be null until set.
 */
package com.jalrirex.pjadmin.model.template;

import com.jalrirex.pjadmin.model.PagingInfo;

import java.util.List;

/**
 * 数据列表返回对象实体（服务器统一格式）
 */
public class ListResult<T> extends ObjResult {
    
    private List<T> data;
    private Integer result;
    private PagingInfo paging;

    public List<T> getData() {
        return data;
    }

    public PagingInfo getPaging() {
        return paging;
    }

    public Integer getResult() {
        return result;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setPaging(PagingInfo paging) {
        this.paging = paging;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ListResult{" +
                "data=" + data +
                ", result=" + result +
                ", paging=" + paging +
                '}';
    }
}
