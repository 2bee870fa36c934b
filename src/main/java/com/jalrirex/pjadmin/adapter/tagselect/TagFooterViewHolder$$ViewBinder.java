/*
 * Looks up the three required views of TagFooterViewHolder by id, R.id.gridView, R.id.title and
 * R.id.linearLayout, and casts each into its field. unbind sets all three to null so the holder no
 * longer references them.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class TagFooterViewHolder$$ViewBinder<T extends TagFooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.title = null;
    target.linearLayout = null;
  }
}
