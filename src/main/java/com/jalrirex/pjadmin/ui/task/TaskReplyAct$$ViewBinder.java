/*
 * Binds the reply screen's content field and attachment view into TaskReplyAct and nulls both on
 * unbind. The layout id content fills the field etContent, and attacmentselectview keeps its
 * layout spelling.
 */
package com.jalrirex.pjadmin.ui.task;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class TaskReplyAct$$ViewBinder<T extends com.jalrirex.pjadmin.ui.task.TaskReplyAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.content, "field 'etContent'"), R.id.content, "field 'etContent'");
    target.attachmentSelectView = finder.castView(finder.findRequiredView(source, R.id.attacmentselectview, "field 'attachmentSelectView'"), R.id.attacmentselectview, "field 'attachmentSelectView'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.attachmentSelectView = null;
  }
}
