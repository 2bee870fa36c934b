/*
 * Attaches five layout views of ApealDispatchAct to its fields: the department, leader and handler
 * labels, the clickable handler row, and the arrangement text box. Each lookup fails with the
 * quoted field name if the id is absent or the view has another type, so a layout that lacks any
 * of them stops binding. unbind sets all five fields back to null.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ApealDispatchAct$$ViewBinder<T extends ApealDispatchAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bumen_text, "field 'bumenText'");
    target.bumenText = finder.castView(view, R.id.bumen_text, "field 'bumenText'");
    view = finder.findRequiredView(source, R.id.lingdao_text, "field 'lingdaoText'");
    target.lingdaoText = finder.castView(view, R.id.lingdao_text, "field 'lingdaoText'");
    view = finder.findRequiredView(source, R.id.person_text, "field 'personText'");
    target.personText = finder.castView(view, R.id.person_text, "field 'personText'");
    view = finder.findRequiredView(source, R.id.layout_person, "field 'layoutPerson'");
    target.layoutPerson = finder.castView(view, R.id.layout_person, "field 'layoutPerson'");
    view = finder.findRequiredView(source, R.id.content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.content, "field 'etContent'");
  }

  @Override public void unbind(T target) {
    target.bumenText = null;
    target.lingdaoText = null;
    target.personText = null;
    target.layoutPerson = null;
    target.etContent = null;
  }
}
