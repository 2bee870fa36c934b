/*
 * Binds TaskDistributeAct's main view and its container and add layouts by id when
 * ButterKnife.bind runs, and clears them in unbind. main is not cast because its field is a plain
 * View.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class TaskDistributeAct$$ViewBinder<T extends TaskDistributeAct>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.main = (View) finder.findRequiredView(source, R.id.main, "field 'main'");
    target.container = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    target.add = finder.castView((View) finder.findRequiredView(source, R.id.add, "field 'add'"), R.id.add, "field 'add'");
  }

  @Override public void unbind(T target) {
    target.main = null;
    target.container = null;
    target.add = null;
  }
}
