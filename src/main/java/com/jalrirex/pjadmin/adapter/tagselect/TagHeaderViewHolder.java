/*
 * Header row holding a single title TextView, bound from R.id.title at construction and set
 * through setTitle.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class TagHeaderViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.title)
    TextView textView;

    public TagHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setTitle(String title) {
        textView.setText(title);
    }
}
