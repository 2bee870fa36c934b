/*
 * Binds ApealRegAct's tag selector, four text inputs and attachment selector to their layout ids,
 * casting each view to its field type, and clears all six fields in unbind.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.AttachmentSelectView;
import com.jalrirex.pjadmin.view.TagSelectView;

public class ApealRegAct$$ViewBinder<T extends com.jalrirex.pjadmin.ui.appeal.ApealRegAct> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type stops binding with the quoted field name, so field
   * order only decides which error is reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selectView, "field 'selectView'");
    target.selectView = finder.castView(view, R.id.selectView, "field 'selectView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.attacmentselectview, "field 'attachmentSelectView'");
    target.attachmentSelectView = finder.castView(view, R.id.attacmentselectview, "field 'attachmentSelectView'");
  }

  /**
   * Must null exactly the fields bind sets so the activity releases every bound view.
   */
  @Override public void unbind(T target) {
    target.selectView = null;
    target.name = null;
    target.phone = null;
    target.title = null;
    target.content = null;
    target.attachmentSelectView = null;
  }
}
