/*
 * Connects TaskAct's view fields to their layout views by id and nulls every one of them on
 * unbind. Each binding looks the view up with findRequiredView, which fails with the quoted field
 * description if the id is absent. castView then converts the result to the field's declared type.
 */
package com.jalrirex.pjadmin.ui.task;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.ColumItemView;

public class TaskAct$$ViewBinder<T extends TaskAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id matches the @Bind annotation on the same field in TaskAct, for example
        // R.id.recycle_tag for recycleTag. Changing an id in one place without the other breaks
        // the lookup.
        view = finder.findRequiredView(source, R.id.columnItemView, "field 'columnItemView'");
        target.columnItemView = finder.castView(view, R.id.columnItemView, "field 'columnItemView'");
        view = finder.findRequiredView(source, R.id.recycle_tag, "field 'recycleTag'");
        target.recycleTag = finder.castView(view, R.id.recycle_tag, "field 'recycleTag'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.layout_order, "field 'layoutOrder'");
        target.layoutOrder = finder.castView(view, R.id.layout_order, "field 'layoutOrder'");
        view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
        target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
        view = finder.findRequiredView(source, R.id.iv_order, "field 'ivOrder'");
        target.ivOrder = finder.castView(view, R.id.iv_order, "field 'ivOrder'");
        view = finder.findRequiredView(source, R.id.appeal_add, "field 'appealAdd'");
        // appealAdd is declared as a plain View, so the found view is assigned directly without
        // castView.
        target.appealAdd = view;
        view = finder.findRequiredView(source, R.id.tv_reg_hint, "field 'tvRegHint'");
        target.tvRegHint = finder.castView(view, R.id.tv_reg_hint, "field 'tvRegHint'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears the same eight fields that bind sets, so a field added to one method has
        // to be added to the other.
        target.columnItemView = null;
        target.recycleTag = null;
        target.viewpager = null;
        target.layoutOrder = null;
        target.tvOrder = null;
        target.ivOrder = null;
        target.appealAdd = null;
        target.tvRegHint = null;
    }
}
