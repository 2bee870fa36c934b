/*
 * Binds the CheckBox title and RelativeLayout container of a TagFooterAdapter.ViewHolder by id
 * from source, failing on a missing or mistyped view, and unbind nulls both; ButterKnife finds
 * this class by the holder's name plus $$ViewBinder.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class TagFooterAdapter$ViewHolder$$ViewBinder<T extends TagFooterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.title = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'");
        target.container = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container, "field \'container\'"), R.id.container, "field \'container\'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.container = null;
    }
}
