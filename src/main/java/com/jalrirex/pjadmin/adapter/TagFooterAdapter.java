/*
 * Supplies an AdapterView with one checkable row per TagBean, from a list held by reference and
 * swapped by setTags. getView reuses convertView with a ViewHolder kept in its tag, shows each
 * tag's name and checked flag, and gives the CheckBox a TagCheckListener built from this adapter
 * and the bean. The callback and tagType are only stored here.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.tagselect.TagSelectCallback;
import com.jalrirex.pjadmin.model.TagBean;
import com.ocean.util.ObjTool;

import java.util.List;

@SuppressWarnings("unchecked")
public class TagFooterAdapter extends BaseAdapter{
    List<TagBean> tags;
    private Context context;
    TagSelectCallback callback;
    String tagType;

    public TagFooterAdapter(Context context, List<TagBean> tags, TagSelectCallback callback, String type){
        this.tags=tags;
        this.context=context;
        this.callback=callback;
        this.tagType=type;
    }

    public void clear(){
        if(ObjTool.isNotNull(tags)){
            tags.clear();
            notifyDataSetChanged();
        }
    }

    public void setTags(List<TagBean> tags){
        // A list that ObjTool.isNotNull rejects is ignored and the current tags stay.
        if(ObjTool.isNotNull(tags)){
            this.tags=tags;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // Inflating only for a null convertView and keeping the holder in its tag means the view
        // lookups run once per row view, not on every call.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.view_count_item,parent,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }

        TagBean tagBean=tags.get(position);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        viewHolder.title.setText("" + tagBean.getName());
        // Checked state and listener are reset on every call so a reused row shows this bean's
        // state and reports to this bean.
        viewHolder.title.setChecked(tagBean.isChecked());
        viewHolder.title.setOnClickListener(new TagCheckListener(this, tagBean));
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.title)
        CheckBox title;
        @Bind(R.id.container)
        RelativeLayout container;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
