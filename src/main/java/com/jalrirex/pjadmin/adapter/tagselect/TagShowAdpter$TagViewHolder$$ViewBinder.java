/*
 * Binds TagShowAdpter.TagViewHolder's two fields, the R.id.select_checkbox text view and the
 * R.id.img_del image. Each is looked up as a required view and cast to its field type, and unbind
 * sets both to null.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class TagShowAdpter$TagViewHolder$$ViewBinder<T extends TagShowAdpter.TagViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_checkbox, "field 'selectCheckbox'");
    target.selectCheckbox = finder.castView(view, R.id.select_checkbox, "field 'selectCheckbox'");
    view = finder.findRequiredView(source, R.id.img_del, "field 'imgDel'");
    target.imgDel = finder.castView(view, R.id.img_del, "field 'imgDel'");
  }

  @Override public void unbind(T target) {
    target.selectCheckbox = null;
    target.imgDel = null;
  }
}
