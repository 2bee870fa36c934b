/*
 * Forms the top-level statistics payload: a StatisticDataTypeInfo held as button, and a list of
 * named groups, each holding StatisticDataHeaderInfo entries. Both outer getters and
 * MainBean.getDataList return the stored references, which are null until set.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;
import java.util.List;

public class StatisticMainInfo implements Serializable {

    private StatisticDataTypeInfo button;
    private List<MainBean> main;

    public StatisticDataTypeInfo getButton() {
        return button;
    }

    public List<MainBean> getMain() {
        return main;
    }

    public void setButton(StatisticDataTypeInfo button) {
        this.button = button;
    }

    public void setMain(List<MainBean> main) {
        this.main = main;
    }

    @Override
    public String toString() {
        // StatisticDataTypeInfo and MainBean do not override toString. Their parts of this text
        // therefore show the default class-and-hash form, not field values.
        return "StatisticMainInfo{" +
                "button=" + button +
                ", main=" + main +
                '}';
    }

    /**
     * One named group of header entries. Its name getter goes through StringTool.getNoNullString,
     * but its list getter does not.
     */
    public static class MainBean implements Serializable {
        private String name;
        private List<StatisticDataHeaderInfo> dataList;

        public List<StatisticDataHeaderInfo> getDataList() {
            return dataList;
        }

        public String getName() {
            return StringTool.getNoNullString(name);
        }

        public void setDataList(List<StatisticDataHeaderInfo> dataList) {
            this.dataList = dataList;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
