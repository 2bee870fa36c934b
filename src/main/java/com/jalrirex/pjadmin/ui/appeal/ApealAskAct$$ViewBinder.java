/*
 * ButterKnife binder that assigns the required EditText with id content to ApealAskAct.etContent,
 * throwing in bind if it is missing or of another type, and clears it in unbind.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ApealAskAct$$ViewBinder<T extends ApealAskAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'etContent'");
    target.etContent = finder.<EditText>castView(view, R.id.content, "field 'etContent'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
  }
}
