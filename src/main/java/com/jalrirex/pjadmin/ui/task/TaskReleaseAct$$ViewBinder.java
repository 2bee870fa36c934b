/*
 * Binds the task release screen's thirteen views from the layout into TaskReleaseAct's fields and
 * clears them again. bind looks up each id in the source with findRequiredView, which fails naming
 * the quoted field if the view is missing, then casts it to the field's declared type. unbind sets
 * the same fields back to null, so the two methods must list exactly the same fields.
 */
package com.jalrirex.pjadmin.ui.task;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

/**
 * T is bound to TaskReleaseAct, so every target field named here must exist on that activity and
 * stay non-private for the direct assignments to compile.
 */
public class TaskReleaseAct$$ViewBinder<T extends com.jalrirex.pjadmin.ui.task.TaskReleaseAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each description string appears only in the error raised when the id is absent or the cast
    // fails, so it should keep matching the field name.
    target.selectView = finder.castView(finder.findRequiredView(source, R.id.selectView, "field 'selectView'"), R.id.selectView, "field 'selectView'");
    target.taskName = finder.castView(finder.findRequiredView(source, R.id.taskName, "field 'taskName'"), R.id.taskName, "field 'taskName'");
    target.startTime = finder.castView(finder.findRequiredView(source, R.id.startTime, "field 'startTime'"), R.id.startTime, "field 'startTime'");
    target.selectStartTime = finder.castView(finder.findRequiredView(source, R.id.selectStartTime, "field 'selectStartTime'"), R.id.selectStartTime, "field 'selectStartTime'");
    target.endTime = finder.castView(finder.findRequiredView(source, R.id.endTime, "field 'endTime'"), R.id.endTime, "field 'endTime'");
    target.selectEndTime = finder.castView(finder.findRequiredView(source, R.id.selectEndTime, "field 'selectEndTime'"), R.id.selectEndTime, "field 'selectEndTime'");
    target.beizhuTips = finder.castView(finder.findRequiredView(source, R.id.beizhu_tips, "field 'beizhuTips'"), R.id.beizhu_tips, "field 'beizhuTips'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    // The layout id is spelled attacmentselectview while the field is attachmentSelectView; the id
    // must stay as the layout spells it.
    target.attachmentSelectView = finder.castView(finder.findRequiredView(source, R.id.attacmentselectview, "field 'attachmentSelectView'"), R.id.attacmentselectview, "field 'attachmentSelectView'");
    target.typeTotal = finder.castView(finder.findRequiredView(source, R.id.type_total, "field 'typeTotal'"), R.id.type_total, "field 'typeTotal'");
    target.typeDept = finder.castView(finder.findRequiredView(source, R.id.type_dept, "field 'typeDept'"), R.id.type_dept, "field 'typeDept'");
    target.chooseSurface = finder.castView(finder.findRequiredView(source, R.id.choose_surface, "field 'chooseSurface'"), R.id.choose_surface, "field 'chooseSurface'");
    target.layoutChooseType = finder.castView(finder.findRequiredView(source, R.id.layout_choose_type, "field 'layoutChooseType'"), R.id.layout_choose_type, "field 'layoutChooseType'");
  }

  /**
   * Nulling every reference lets the destroyed activity's view tree be released; a field added to
   * bind but not here would keep its view reachable.
   */
  @Override public void unbind(T target) {
    target.selectView = null;
    target.taskName = null;
    target.startTime = null;
    target.selectStartTime = null;
    target.endTime = null;
    target.selectEndTime = null;
    target.beizhuTips = null;
    target.content = null;
    target.attachmentSelectView = null;
    target.typeTotal = null;
    target.typeDept = null;
    target.chooseSurface = null;
    target.layoutChooseType = null;
  }
}
