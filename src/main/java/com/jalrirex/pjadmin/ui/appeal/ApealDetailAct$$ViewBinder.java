/*
 * Binds the viewPager and columnItemView fields of ApealDetailAct by id, raising the ButterKnife
 * error that names the field when a view is missing or has another type. unbind nulls both fields
 * so the screen stops referencing them.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ApealDetailAct$$ViewBinder<T extends ApealDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.columnItemView, "field 'columnItemView'");
    target.columnItemView = finder.castView(view, R.id.columnItemView, "field 'columnItemView'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.columnItemView = null;
  }
}
