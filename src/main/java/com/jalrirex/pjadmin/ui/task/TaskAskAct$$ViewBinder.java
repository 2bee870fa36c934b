/*
 * Binds TaskAskAct's content EditText and hint TextView by id when ButterKnife.bind runs, and
 * clears both in unbind. findRequiredView and castView fail with the quoted field name if a view
 * is missing or has the wrong type.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class TaskAskAct$$ViewBinder<T extends TaskAskAct>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.etContent = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'etContent'"), R.id.content, "field 'etContent'");
    target.tvHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.tvHint = null;
  }


}
