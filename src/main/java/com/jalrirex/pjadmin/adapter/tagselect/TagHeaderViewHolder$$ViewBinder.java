/*
 * Binds TagHeaderViewHolder.textView to the required R.id.title view, cast to TextView, and unbind
 * sets the field back to null.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class TagHeaderViewHolder$$ViewBinder<T extends TagHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'textView'");
    target.textView = finder.castView(view, R.id.title, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
