/*
 * Connects ApealDistributeAct's five view fields to views in its layout: bind looks up each
 * required id in the source and assigns it, casting to the field's type, and unbind nulls the same
 * five fields so the activity drops its view references.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ApealDistributeAct$$ViewBinder<T extends com.jalrirex.pjadmin.ui.appeal.ApealDistributeAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description if its id is absent, so binding stops at
   * the first missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    // main is declared as a plain View, so no castView step is needed.
    target.main = (View) view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.audit_person_text, "field 'auditPersonText'");
    target.auditPersonText = finder.castView(view, R.id.audit_person_text, "field 'auditPersonText'");
    view = finder.findRequiredView(source, R.id.audit_layout_person, "field 'auditLayoutPerson'");
    target.auditLayoutPerson = finder.castView(view, R.id.audit_layout_person, "field 'auditLayoutPerson'");
  }

  @Override public void unbind(T target) {
    target.main = null;
    target.container = null;
    target.add = null;
    target.auditPersonText = null;
    target.auditLayoutPerson = null;
  }
}
