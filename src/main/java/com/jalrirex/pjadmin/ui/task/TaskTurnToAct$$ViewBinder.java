/*
 * Connects the five view fields of TaskTurnToAct to its layout: bind finds each by resource ID,
 * casting all but main to the field's type, and unbind sets the same five fields back to null. The
 * string with each lookup names the field and is what ButterKnife reports if the view is absent.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.ViewSingleTask;

public class TaskTurnToAct$$ViewBinder<T extends TaskTurnToAct> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.main = finder.findRequiredView(source, R.id.main, "field 'main'");
        target.layoutBefore = finder.castView((View) finder.findRequiredView(source, R.id.layout_before, "field 'layoutBefore'"), R.id.layout_before, "field 'layoutBefore'");
        target.beforeDepartment = finder.castView((View) finder.findRequiredView(source, R.id.beforeDepartment, "field 'beforeDepartment'"), R.id.beforeDepartment, "field 'beforeDepartment'");
        target.beforePeople = finder.castView((View) finder.findRequiredView(source, R.id.beforePeople, "field 'beforePeople'"), R.id.beforePeople, "field 'beforePeople'");
        // The layout element with this ID must be a ViewSingleTask, or the cast fails.
        target.viewSingleTask = finder.castView((View) finder.findRequiredView(source, R.id.viewSingleTask, "field 'viewSingleTask'"), R.id.viewSingleTask, "field 'viewSingleTask'");
    }

    @Override public void unbind(T target)
    {
        target.main = null;
        target.layoutBefore = null;
        target.beforeDepartment = null;
        target.beforePeople = null;
        target.viewSingleTask = null;
    }
}
