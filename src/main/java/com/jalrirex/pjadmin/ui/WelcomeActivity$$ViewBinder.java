package com.jalrirex.pjadmin.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

/**
 * Binds logoIv to R.id.iv_logo, and findRequiredView fails if that view is absent. unbind drops
 * the reference.
 */
public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'logoIv'");
    target.logoIv = finder.castView(view, R.id.iv_logo, "field 'logoIv'");
  }

  @Override public void unbind(final T target) {
    target.logoIv = null;
  }
}
