/*
 * Binds UserMessageAct's views. bind looks up the views with the ids recyclerview and main in the
 * given source and assigns them to the target's fields, and unbind sets those fields back to null.
 */
package com.jalrirex.pjadmin.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class UserMessageAct$$ViewBinder<T extends UserMessageAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.main = null;
  }
}
