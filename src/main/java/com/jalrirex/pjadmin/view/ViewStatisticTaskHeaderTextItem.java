/*
 * Header cell view that inflates its own layout when constructed and then shows one line of text
 * given through setData.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;

public class ViewStatisticTaskHeaderTextItem extends BaseFrameLayout {
    private TextView textView;
    
    public ViewStatisticTaskHeaderTextItem(Context context) {
        super(context);
        init(context);
    }

    public ViewStatisticTaskHeaderTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewStatisticTaskHeaderTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        // Stores the context in the field inherited from the base class before inflating.
        this.mContext=mContext;
        // With this view passed as root, the layout is attached as its children and the returned
        // view is this view itself.
        View v=LayoutInflater.from(mContext).inflate(R.layout.view_statistic_task_header_text_item, this);
        initView(v);
    }

    private void initView(View v) {
        this.textView=(TextView) v.findViewById(R.id.header_item_text);
        
    }

    /**
     * Works on any instance, because every constructor runs init and so finds the text view first.
     */
    public void setData(String headerText){
        this.textView.setText(headerText);
    }
 
}
