/*
 * A grid that measures itself tall enough to show every row, so it can sit inside a scrolling
 * parent without scrolling on its own.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不受父容器影响的 GridView
 *
 */
public class NoScrollGridView extends GridView {
    
    
    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context) {
        super(context);
    }
    
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        
        // The bound is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits; AT_MOST with this bound gives the grid its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(  
                Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);  
        super.onMeasure(widthSpec, expandSpec);


    }
}
