/*
 * Binds the EditText with id content to ApealDeleteAct.etContent, failing with the quoted field
 * name if it is missing or of another type. unbind clears that field again.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ApealDeleteAct$$ViewBinder<T extends ApealDeleteAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.content, "field 'etContent'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
  }
}
