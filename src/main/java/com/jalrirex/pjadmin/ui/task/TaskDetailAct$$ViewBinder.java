/*
 * Binds TaskDetailAct's ViewPager and ColumItemView fields by id when ButterKnife.bind runs, and
 * clears them in unbind. castView fails with the quoted field name if a layout view's type does
 * not match.
 */
package com.jalrirex.pjadmin.ui.task;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.ColumItemView;

public class TaskDetailAct$$ViewBinder<T extends TaskDetailAct>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.columnItemView = finder.castView((View) finder.findRequiredView(source, R.id.columnItemView, "field 'columnItemView'"), R.id.columnItemView, "field 'columnItemView'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.columnItemView = null;
  }
}
