/*
 * Fills the seven view fields of a StatisticTaskJiedaoActivity from the given source by resource
 * id and clears them on unbind. Every lookup uses findRequiredView, so a layout without one of
 * these ids fails at bind time, with the quoted field name in the error.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.ViewStatisticTaskHeader;
import com.jalrirex.pjadmin.view.ViewTimeFliter;

public class StatisticTaskJiedaoActivity$$ViewBinder<T extends StatisticTaskJiedaoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in field declaration order, each finding the view and then casting it to the
     * field's type; a view of a different class under the id fails at that cast.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
        target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
        view = finder.findRequiredView(source, R.id.viewtimeFliter, "field 'viewtimeFliter'");
        target.viewtimeFliter = finder.castView(view, R.id.viewtimeFliter, "field 'viewtimeFliter'");
        view = finder.findRequiredView(source, R.id.split_time, "field 'splitTime'");
        target.splitTime = finder.castView(view, R.id.split_time, "field 'splitTime'");
        view = finder.findRequiredView(source, R.id.layout_split_time, "field 'layoutSplitTime'");
        target.layoutSplitTime = finder.castView(view, R.id.layout_split_time, "field 'layoutSplitTime'");
        view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
        target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
        view = finder.findRequiredView(source, R.id.viewStatisticTaskHeader, "field 'viewStatisticTaskHeader'");
        target.viewStatisticTaskHeader = finder.castView(view, R.id.viewStatisticTaskHeader, "field 'viewStatisticTaskHeader'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
    }

    /**
     * Sets back to null each of the seven fields bind assigned, keeping the two methods in step.
     */
    @Override public void unbind(T target) {
        target.layoutTop = null;
        target.viewtimeFliter = null;
        target.splitTime = null;
        target.layoutSplitTime = null;
        target.emptyText = null;
        target.viewStatisticTaskHeader = null;
        target.container = null;
    }
}
