/*
 * Compound view that shows a status type's title followed by the name of its first data entry. It
 * hides itself when there is nothing to show.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.ApealInfo;
import com.ocean.util.ObjTool;

public class ApealTypeView extends BaseFrameLayout{

    private View view;
    private TextView tvType;
    private TextView tvValue;

    public ApealTypeView(Context context) {
        super(context);
        init(context);
    }

    public ApealTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ApealTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Because this is passed as the root, the layout is attached here and inflate returns
        // this, so view is this component itself. Setting its visibility therefore shows or hides
        // the whole view.
        view = LayoutInflater.from(context).inflate(R.layout.view_apeal_type_view,this);
        tvType = (TextView) view.findViewById(R.id.apeal_type_text);
        tvValue = (TextView) view.findViewById(R.id.apeal_type_value);
    }

    /**
     * The title is always set, with ":" appended. The view stays visible only when the data list
     * is non-empty and its first entry has a name. Later entries are ignored.
     */
    public void setData(ApealInfo.StatusTypeBean data){
        tvType.setText(data.getTitle()+":");
        if(ObjTool.isNotNull(data.getData())){
            view.setVisibility(VISIBLE);
            if(ObjTool.isNotNull(data.getData().get(0).getName())){
                tvValue.setText(""+data.getData().get(0).getName());
            }else {
                view.setVisibility(GONE);
            }
        }else {
            view.setVisibility(GONE);
        }
    }

}
