/*
 * A list that measures itself tall enough to show every item, so it can sit inside a scrolling
 * parent without scrolling on its own.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不受父容器影响的 ListView
 *
 */
public class NoScrollListView extends ListView {


    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {

        // Shifting by two keeps the size clear of the two mode bits of a MeasureSpec; AT_MOST with
        // this bound lets the list take its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);


    }
}
