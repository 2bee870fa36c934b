/*
 * ButterKnife binder for ApealAct. bind looks up each view by id in source, casts it to the
 * field's declared type and assigns it to the target. unbind nulls the same eight fields. Every
 * lookup is required, so a missing id or a view of the wrong type throws during bind, before
 * ApealAct's own setup touches these fields.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.ColumItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApealAct$$ViewBinder<T extends ApealAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.<RoundedImageView>castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.columnItemView, "field 'columnItemView'");
    target.columnItemView = finder.<ColumItemView>castView(view, R.id.columnItemView, "field 'columnItemView'");
    view = finder.findRequiredView(source, R.id.recycle_tag, "field 'recycleTag'");
    target.recycleTag = finder.<RecyclerView>castView(view, R.id.recycle_tag, "field 'recycleTag'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.layout_order, "field 'layoutOrder'");
    target.layoutOrder = finder.<LinearLayout>castView(view, R.id.layout_order, "field 'layoutOrder'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'ivOrder'");
    target.ivOrder = finder.<ImageView>castView(view, R.id.iv_order, "field 'ivOrder'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.<TextView>castView(view, R.id.tv_order, "field 'tvOrder'");
    // appealAdd is declared as a plain View, so no cast is done and any view type with this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.appeal_add, "field 'appealAdd'");
    target.appealAdd = view;
  }

  /**
   * Drops every reference set in bind so the target no longer holds on to the view tree.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.columnItemView = null;
    target.recycleTag = null;
    target.viewpager = null;
    target.layoutOrder = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.appealAdd = null;
  }
}
