/*
 * Fills the emptyText and listview fields of a StatisticTaskGerenDetailActivity from the given
 * source by id, failing at bind time if either id is absent, and nulls both on unbind.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class StatisticTaskGerenDetailActivity$$ViewBinder<T extends StatisticTaskGerenDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
        target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    /**
     * Clears the same two fields that bind set.
     */
    @Override public void unbind(T target) {
        target.emptyText = null;
        target.listview = null;
    }
}
