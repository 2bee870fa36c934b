/*
 * Binds the patrol list activity's twelve view fields to their layout ids through ButterKnife's
 * Finder, and clears them again on unbind. bind looks up each required view in the source, casts
 * it to the field's type and assigns it. The field name passed with each lookup labels the error
 * ButterKnife raises when a view is missing or has the wrong type. The activity calls bind after
 * setContentView, so the views exist in the source by then.
 */
package com.jalrirex.pjadmin.ui.patrol;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.ViewDynamicTagFliter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * T may be the activity or a subclass; the target fields are package-private, which lets this
 * binder in the same package assign them directly.
 */
public class PatrolListActivity$$ViewBinder<T extends PatrolListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line follows one pattern: find the view by id, cast it, assign it. The id is passed
        // to the cast as well so a failure can name both the id and the field.
        target.recycleTag = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_tag, "field 'recycleTag'"), R.id.recycle_tag, "field 'recycleTag'");
        target.layoutPatrolAddSplit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_patrol_add_split, "field 'layoutPatrolAddSplit'"), R.id.layout_patrol_add_split, "field 'layoutPatrolAddSplit'");
        target.emptyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'"), R.id.empty_text, "field 'emptyText'");
        // The view under this id must be an XRecyclerView, because the list callbacks call its
        // refresh and load-more methods.
        target.recyclerview = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.patrolAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.patrol_add, "field 'patrolAdd'"), R.id.patrol_add, "field 'patrolAdd'");
        // The filter panel is a ViewDynamicTagFliter, which several helper listeners read for
        // visibility, times and selected tags.
        target.viewDynamicTagFliter = (ViewDynamicTagFliter) finder.castView((View) finder.findRequiredView(source, R.id.viewDynamicTagFliter, "field 'viewDynamicTagFliter'"), R.id.viewDynamicTagFliter, "field 'viewDynamicTagFliter'");
        target.titleLeftImg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg'"), R.id.title_left_img, "field 'titleLeftImg'");
        target.titleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        target.tvTitleRight0 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right0, "field 'tvTitleRight0'"), R.id.tv_title_right0, "field 'tvTitleRight0'");
        target.tvTitleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.layoutTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"), R.id.layout_top, "field 'layoutTop'");
        target.headerTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.header_top, "field 'headerTop'"), R.id.header_top, "field 'headerTop'");
    }

    /**
     * After unbind every one of these fields is null, so code that reads them afterwards gets no
     * view.
     */
    @Override
    public void unbind(T target) {
        target.recycleTag = null;
        target.layoutPatrolAddSplit = null;
        target.emptyText = null;
        target.recyclerview = null;
        target.patrolAdd = null;
        target.viewDynamicTagFliter = null;
        target.titleLeftImg = null;
        target.titleTv = null;
        target.tvTitleRight0 = null;
        target.tvTitleRight = null;
        target.layoutTop = null;
        target.headerTop = null;
    }
}
