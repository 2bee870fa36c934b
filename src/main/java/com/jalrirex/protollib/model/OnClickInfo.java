package com.jalrirex.protollib.model;

/**
 * The label of a clicked control, sent with an action log.
 */
public class OnClickInfo {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
