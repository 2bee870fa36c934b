/*
 * Binds the nine view fields of a task row holder to their layout ids and clears them again. bind
 * looks up each id in the source with findRequiredView, which throws when the view is missing,
 * then castView converts it to the field's type. The quoted field name is used in the failure
 * message. unbind nulls every field so the holder stops referencing the row's views.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class TaskListAdapter$ViewHolder$$ViewBinder<T extends TaskListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The order of lookups does not matter, but every field set here must also be nulled in
        // unbind. Any new @Bind field in the holder needs a line in both methods.
        view = (View) finder.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart'");
        target.tvTimeStart = finder.castView(view, R.id.tv_time_start, "field 'tvTimeStart'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd'");
        target.tvTimeEnd = finder.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'");
        view = (View) finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
        target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
        target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
        view = (View) finder.findRequiredView(source, R.id.tv_person_liable, "field 'tvPersonLiable'");
        target.tvPersonLiable = finder.castView(view, R.id.tv_person_liable, "field 'tvPersonLiable'");
        view = (View) finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
        target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
        view = (View) finder.findRequiredView(source, R.id.layout_tags, "field 'layoutTags'");
        target.layoutTags = finder.castView(view, R.id.layout_tags, "field 'layoutTags'");
    }

    @Override
    public void unbind(T target) {
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.layoutTime = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvTag = null;
        target.tvPersonLiable = null;
        target.tvNo = null;
        target.layoutTags = null;
    }
}
