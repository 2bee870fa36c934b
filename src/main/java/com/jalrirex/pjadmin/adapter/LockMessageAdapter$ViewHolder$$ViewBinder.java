/*
 * Wires the title and content TextViews of one lock-message row into a
 * LockMessageAdapter.ViewHolder. bind finds each required id in the source and casts it into its
 * field. unbind sets both fields back to null.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class LockMessageAdapter$ViewHolder$$ViewBinder<T extends LockMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lock_msg_title, "field 'lockMsgTitle'");
    target.lockMsgTitle = finder.castView(view, R.id.lock_msg_title, "field 'lockMsgTitle'");
    view = finder.findRequiredView(source, R.id.lock_msg_content, "field 'lockMsgContent'");
    target.lockMsgContent = finder.castView(view, R.id.lock_msg_content, "field 'lockMsgContent'");
  }

  @Override public void unbind(T target) {
    target.lockMsgTitle = null;
    target.lockMsgContent = null;
  }
}
