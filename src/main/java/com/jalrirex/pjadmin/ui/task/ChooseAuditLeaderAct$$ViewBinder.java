/*
 * Binds ChooseAuditLeaderAct's departmentList field to the view with id department_list, and sets
 * the field back to null on unbind.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ChooseAuditLeaderAct$$ViewBinder<T extends ChooseAuditLeaderAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout. castView then assigns the found view as the field's ListView type.
        view = finder.findRequiredView(source, R.id.department_list, "field 'departmentList'");
        target.departmentList = finder.castView(view, R.id.department_list, "field 'departmentList'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field stops the activity from holding the view after unbinding.
        target.departmentList = null;
    }
}
