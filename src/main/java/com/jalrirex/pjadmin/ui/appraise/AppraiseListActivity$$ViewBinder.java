/*
 * Wires AppraiseListActivity's seven view fields to the views with matching ids. bind finds each
 * view in source, casts it to the field's type and assigns it, and unbind nulls the same fields.
 * Ids and field names must stay in step with the @Bind annotations in AppraiseListActivity, whose
 * initViews relies on every field being set.
 */
package com.jalrirex.pjadmin.ui.appraise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.ViewLogFliter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AppraiseListActivity$$ViewBinder<T extends AppraiseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong class makes the lookup or the cast fail with the quoted
    // field description, which stops binding at that field.
    view = finder.findRequiredView(source, R.id.layout_appraise_add_split, "field 'layoutAppraiseAddSplit'");
    target.layoutAppraiseAddSplit = finder.castView(view, R.id.layout_appraise_add_split, "field 'layoutAppraiseAddSplit'");
    view = finder.findRequiredView(source, R.id.recycle_tag, "field 'recycleTag'");
    target.recycleTag = finder.castView(view, R.id.recycle_tag, "field 'recycleTag'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.appraise_add, "field 'appraiseAdd'");
    target.appraiseAdd = finder.castView(view, R.id.appraise_add, "field 'appraiseAdd'");
    view = finder.findRequiredView(source, R.id.viewLogFliter, "field 'viewLogFliter'");
    target.viewLogFliter = finder.castView(view, R.id.viewLogFliter, "field 'viewLogFliter'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is reset here, so the two lists must keep the same members.
    target.layoutAppraiseAddSplit = null;
    target.recycleTag = null;
    target.emptyText = null;
    target.recyclerview = null;
    target.appraiseAdd = null;
    target.viewLogFliter = null;
    target.layoutTop = null;
  }
}
