/*
 * Copies six row views of a MessageListAdapter.ViewHolder out of its layout into the holder's
 * fields, and unbind sets the same six fields back to null.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

/**
 * ButterKnife finds this class by the holder's binary name plus $$ViewBinder, so renaming or
 * moving the holder means renaming this class to match.
 */
public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{

    /**
     * Each id must exist in source and hold a view of the field's type: findRequiredView fails on
     * a missing id and castView on a wrong type, and both put the quoted field name in the error.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivUnread=(ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivUnread, "field \'ivUnread\'"),R.id.ivUnread, "field \'ivUnread\'");
        target.title=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field \'title\'"),R.id.title, "field \'title\'");
        target.content=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.content, "field \'content\'"),R.id.content, "field \'content\'");
        target.time=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.time, "field \'time\'"),R.id.time, "field \'time\'");
        target.tvWatch=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvWatch, "field \'tvWatch\'"),R.id.tvWatch, "field \'tvWatch\'");
        target.tvDeal=(TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvDeal, "field \'tvDeal\'"),R.id.tvDeal, "field \'tvDeal\'");
    }

    @Override
    public void unbind(T target) {
        target.ivUnread=null;
        target.title=null;
        target.content=null;
        target.time=null;
        target.tvWatch=null;
        target.tvDeal=null;
    }
}
