/*
 * Binds the single TextView of a filter row into a LogFliterAdpter.FliterViewHolder. bind requires
 * the view to be present and casts it into selectCheckbox, and unbind sets that field back to
 * null.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class LogFliterAdpter$FliterViewHolder$$ViewBinder<T extends LogFliterAdpter.FliterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_checkbox, "field 'selectCheckbox'");
    target.selectCheckbox = finder.castView(view, R.id.select_checkbox, "field 'selectCheckbox'");
  }

  @Override public void unbind(T target) {
    target.selectCheckbox = null;
  }
}
