/*
 * Lists selected TagBean names in a RecyclerView, one item_tag_show row each, with a delete image
 * per row. The adapter keeps its own tags list, filled by copying from setTags and emptied by
 * clear, and both call notifyDataSetChanged. Each bind attaches a TagShowClickListener that holds
 * the adapter and the row's position.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.TagBean;

import java.util.ArrayList;
import java.util.List;

public class TagShowAdpter extends RecyclerView.Adapter<TagShowAdpter.TagViewHolder> {

    /**
     * Owned by the adapter. setTags copies entries in, so later additions or removals in the
     * caller's list do not change it.
     */
    List<TagBean> tags = new ArrayList<TagBean>();


    TagSelectCallback listener;

    public TagShowAdpter(TagSelectCallback listener) {
        this.listener = listener;
    }


    static class TagViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.select_checkbox)
        TextView selectCheckbox;
        @Bind(R.id.img_del)
        ImageView imgDel;



        public TagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }



    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @Override
    public int getItemCount() {
        return tags.size();
    }

    public TagViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_tag_show, parent, false);

        return new TagViewHolder(view);
    }

    public void clear(){
        tags.clear();
        notifyDataSetChanged();
    }

    public void bindItemViewHolder(TagViewHolder holder, int position) {

        holder.selectCheckbox.setText(tags.get(position).getName());

        holder.imgDel.setOnClickListener(new TagShowClickListener(this, position));
    }



    public void setTags(List<TagBean> tagBeanList){
        // A null list is ignored and leaves the current tags shown, while an empty list clears
        // them.
        if(tagBeanList != null){
            tags.clear();
            tags.addAll(tagBeanList);
            notifyDataSetChanged();
        }
    }
}
