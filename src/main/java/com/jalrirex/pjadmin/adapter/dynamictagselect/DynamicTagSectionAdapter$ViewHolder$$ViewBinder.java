/*
 * Connects DynamicTagSectionAdapter.ViewHolder to its row. bind looks up the required R.id.title
 * view in the source and casts it into the textView field, and unbind sets that field back to
 * null.
 */
package com.jalrirex.pjadmin.adapter.dynamictagselect;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class DynamicTagSectionAdapter$ViewHolder$$ViewBinder<T extends DynamicTagSectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'textView'");
    target.textView = finder.castView(view, R.id.title, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
