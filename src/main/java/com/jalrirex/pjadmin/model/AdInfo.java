/*
 * Serializable holder for two image values, one per aspect-ratio field; getters pass each value
 * through StringTool.getNoNullString, while toString prints the raw fields.
 */
package com.jalrirex.pjadmin.model;

import com.ocean.util.StringTool;

import java.io.Serializable;

public class AdInfo implements Serializable
{
    private String img4_3;
    private String img16_9;

    public String getImg16_9()
    {
        return StringTool.getNoNullString(img16_9);
    }

    public String getImg4_3()
    {
        return StringTool.getNoNullString(img4_3);
    }

    public void setImg16_9(String img16_9)
    {
        this.img16_9 = img16_9;
    }

    public void setImg4_3(String img4_3)
    {
        this.img4_3 = img4_3;
    }

    @Override
    public String toString()
    {
        // Reads the fields directly, so an unset image prints as null here even though its getter
        // does not return the field as is.
        return "AdInfo{" +
                "img4_3='" + img4_3 + '\'' +
                ", img16_9='" + img16_9 + '\'' +
                '}';
    }
}
