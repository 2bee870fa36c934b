/*
 * Binds the nine views of the StatisticMainActivity layout to that activity's fields by resource
 * id, and sets those fields back to null on unbind.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.ViewTimeFliter;

public class StatisticMainActivity$$ViewBinder<T extends com.jalrirex.pjadmin.ui.statistic.StatisticMainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up with findRequiredView and then cast to the field's type with
        // castView, in that order. A missing id or a view of the wrong type makes binding fail,
        // and the quoted field name identifies which field caused it.
        view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
        target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
        view = finder.findRequiredView(source, R.id.statistic_appeal, "field 'statisticAppeal'");
        target.statisticAppeal = finder.castView(view, R.id.statistic_appeal, "field 'statisticAppeal'");
        view = finder.findRequiredView(source, R.id.statistic_task, "field 'statisticTask'");
        target.statisticTask = finder.castView(view, R.id.statistic_task, "field 'statisticTask'");
        view = finder.findRequiredView(source, R.id.statistic_zhengwu, "field 'statisticZhengwu'");
        target.statisticZhengwu = finder.castView(view, R.id.statistic_zhengwu, "field 'statisticZhengwu'");
        view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
        target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
        // viewtimeFliter must resolve to the custom ViewTimeFliter type, because the activity
        // calls its time setters and its listener setter directly.
        view = finder.findRequiredView(source, R.id.viewtimeFliter, "field 'viewtimeFliter'");
        target.viewtimeFliter = finder.castView(view, R.id.viewtimeFliter, "field 'viewtimeFliter'");
        view = finder.findRequiredView(source, R.id.split_time, "field 'splitTime'");
        target.splitTime = finder.castView(view, R.id.split_time, "field 'splitTime'");
        // listview must be an ExpandableListView, because the activity gives it an expandable
        // adapter and expands its first group.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.header_bottom, "field 'headerBottom'");
        target.headerBottom = finder.castView(view, R.id.header_bottom, "field 'headerBottom'");
    }

    @Override
    public void unbind(T target) {
        // Unbind clears every field that bind set, so the activity keeps no view references
        // afterwards. Those fields must not be used again until the next bind.
        target.layoutTop = null;
        target.statisticAppeal = null;
        target.statisticTask = null;
        target.statisticZhengwu = null;
        target.emptyText = null;
        target.viewtimeFliter = null;
        target.splitTime = null;
        target.listview = null;
        target.headerBottom = null;
    }
}
