package com.jalrirex.pjadmin.resources;

import com.jalrirex.pjadmin.R;

/**
 * Attribute arrays for obtainStyledAttributes. Entries are in the index order the views read
 * them, which is also ascending id order (attrs/column0..6 in res/values/attrs.xml).
 */
public class StyleableAttrs {

    /** ColumItemView: 0 lineWrapText, 1 maxItems, 2 lineDrawable, 3 moreDrawable, 4 textSize, 5 itemHeight, 6 textColor. */
    public static final int[] ColumItemView = {
            R.attr.column0LineWrapText,
            R.attr.column1MaxItems,
            R.attr.column2LineDrawable,
            R.attr.column3MoreDrawable,
            R.attr.column4TextSize,
            R.attr.column5ItemHeight,
            R.attr.column6TextColor
    };
}
