/*
 * Fills the nine view fields of a TaskChildListAdapter.ViewHolder: four TextViews and a
 * LinearLayout with action_ ids, and three TextViews and a LinearLayout with status_ ids. bind
 * looks up each id in source and casts it to its field's type, and unbind sets all nine back to
 * null.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

/**
 * ButterKnife resolves this class from the holder's binary name followed by $$ViewBinder, so
 * renaming or moving the holder requires renaming this class too.
 */
public class TaskChildListAdapter$ViewHolder$$ViewBinder<T extends TaskChildListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * If the layout lacks an id, findRequiredView fails; if the view there has another type,
     * castView fails; either way the quoted field name ends up in the error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.actionName=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.action_name, "field \'actionName\'"),R.id.action_name, "field \'actionName\'");
        target.actionInfo=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.action_info, "field \'actionInfo\'"),R.id.action_info, "field \'actionInfo\'");
        target.actionFujian=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.action_fujian, "field \'actionFujian\'"),R.id.action_fujian, "field \'actionFujian\'");
        target.actionNextAction=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.action_nextAction, "field \'actionNextAction\'"),R.id.action_nextAction, "field \'actionNextAction\'");
        target.actionLayout=(LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.action_layout, "field \'actionLayout\'"),R.id.action_layout, "field \'actionLayout\'");
        target.statusName=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.status_name, "field \'statusName\'"),R.id.status_name, "field \'statusName\'");
        target.statusFujian=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.status_fujian, "field \'statusFujian\'"),R.id.status_fujian, "field \'statusFujian\'");
        target.statusInfo=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.status_info, "field \'statusInfo\'"),R.id.status_info, "field \'statusInfo\'");
        target.statusLayout=(LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.status_layout, "field \'statusLayout\'"),R.id.status_layout, "field \'statusLayout\'");
    }

    @Override
    public void unbind(T target) {
        target.actionName=null;
        target.actionInfo=null;
        target.actionFujian=null;
        target.actionNextAction=null;
        target.actionLayout=null;
        target.statusName=null;
        target.statusFujian=null;
        target.statusInfo=null;
        target.statusLayout=null;
    }
}
