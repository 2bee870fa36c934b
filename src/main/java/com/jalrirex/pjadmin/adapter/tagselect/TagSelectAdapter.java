/*
 * Shows grouped tag choices in a sectioned RecyclerView: each TagEntity is a section with a title
 * header, its data items as cells, and a footer listing the sub-options of the chosen item.
 * Choices live in checkedItems. A section's main pick is stored under the section key, and its
 * sub-pick under the key of the section's first data item. Item views report taps through
 * onSelectionChanged, and footers get this adapter as their callback. Changes that affect layout
 * end with notifyDataSetChanged so every section rebinds. Callers read the picks with
 * getCheckedItems and validate them with checkAllSelected.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.model.TagEntity;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述：分组标签选择适配器
 */
public class TagSelectAdapter extends SectionedRecyclerViewAdapter implements TagSelectCallback {
    /**
     * Sections in display order. The caller's list is kept by reference, so the caller and this
     * adapter share the TagEntity and TagBean objects whose flags and sub_data the adapter
     * changes.
     */
    List<TagEntity> tagEntities;
    /**
     * Holds at most one TagBean per key, so putting a new bean under a section key replaces that
     * section's earlier pick.
     */
    HashMap<String, TagBean> checkedItems = new HashMap<>();
    protected Context context = null;
    private boolean multiSelect = false;
    /**
     * Column count for the footer's sub-option grid; the constructor always overwrites this
     * default.
     */
    private int gridColumns = 4;

    /**
     * Rebuilds checkedItems from checked flags already set on the beans. For each section, the
     * first checked data item is stored under the section key. Then the first checked bean in the
     * section's own sub_data is stored under that item's key.
     */
    public TagSelectAdapter(Context context, List<TagEntity> tags, int gridColumns) {
        this.gridColumns = gridColumns;
        this.context = context;
        this.tagEntities = tags;
        checkedItems.clear();
        if (ObjTool.isNotNull(tagEntities)) {
            int size = tagEntities.size();
            for (int i = 0; i < size; i++) {
                TagEntity entry = tagEntities.get(i);
                if (ObjTool.isNotNull(entry.getData())) {
                    List<TagBean> tagBeanList = entry.getData();
                    int szTagBean = tagBeanList.size();
                    for (int j = 0; j < szTagBean; j++) {
                        if (tagBeanList.get(j).isChecked()) {
                            checkedItems.put(entry.getKey(), tagBeanList.get(j));
                            if (ObjTool.isNotNull(entry.getSub_data())) {
                                List<TagBean> tagBeanSubList = entry.getSub_data();
                                int sz = tagBeanSubList.size();
                                for (int k = 0; k < sz; k++) {
                                    if (tagBeanSubList.get(k).isChecked()) {
                                        checkedItems.put(tagBeanList.get(j).getKey(), tagBeanSubList.get(k));
                                        break;
                                    }
                                }
                            }
                            // Stops at the first checked item, so any later checked flags in the
                            // same section are ignored.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares by reference, not by id, so an item counts as selected only if it is the very
     * object stored for its section.
     */
    private boolean isSelected(int section, TagBean item) {
        String mKey = tagEntities.get(section).getKey();
        return checkedItems.get(mKey) != null && checkedItems.get(mKey) == item;
    }

    protected LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    protected TagHeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.view_count_header, parent, false);
        return new TagHeaderViewHolder(view);
    }

    @Override
    public void onSelectionChanged(final int section, final int position, final boolean isSelected) {
        LogUtils.e("section=" + section + ",postion=" + position + ",isSelect=" + isSelected);
        // Drops any sub-pick stored under the tapped item's key and unchecks all of its
        // sub-options before applying the new state, so a re-selected item starts with no sub
        // choice.
        checkedItems.remove(tagEntities.get(section).getData().get(position).getKey());
        if (ObjTool.isNotNull(tagEntities.get(section).getData().get(position).getSub_data())) {
            for (TagBean tagBean : tagEntities.get(section).getData().get(position).getSub_data()) {
                tagBean.setChecked(false);
            }
        }
        if (isSelected) {
            // Putting the item under the section key replaces any previous pick there, which keeps
            // one choice per section.
            checkedItems.put(tagEntities.get(section).getKey(), tagEntities.get(section).getData().get(position));
            List<TagBean> sub_data = tagEntities.get(section).getData().get(position).getSub_data();
            // Copying the item's sub_data onto the section makes bindFooter show these
            // sub-options; setting it to null in the other branch hides the footer.
            tagEntities.get(section).setSub_data(sub_data);
        } else {
            //如果存在要移除子项
            checkedItems.remove(tagEntities.get(section).getKey());
            tagEntities.get(section).setSub_data(null);
        }

        // Rebinds everything, because the old cell, the new cell and the footer can all change.
        notifyDataSetChanged();
    }

    @Override
    public void onExtraData(Object object) {
    }

    protected void bindCountItem(CountItemViewHolder holder, int section, int position) {
        final TagBean item = tagEntities.get(section).getData().get(position);
        final boolean isSelected = isSelected(section, item);
        holder.bind(section, position, item.getName(), isSelected);
    }

    /**
     * 更新选择
     */
    @Override
    public void updateSelection(String section, TagBean item, boolean isSelected) {
        // Only edits the map. Unlike onSelectionChanged, this does not call notifyDataSetChanged,
        // so views that are already bound are not redrawn here.
        if (isSelected) {
            checkedItems.put(section, item);
        } else {
            checkedItems.remove(section);
        }
    }

    protected void bindFooter(TagFooterViewHolder holder, int section) {
        List<TagBean> data = tagEntities.get(section).getSub_data();
        // Every section has a footer because hasFooterInSection returns true, so sections without
        // sub-options hide its views instead of dropping the footer.
        if (ObjTool.isNotNull(data)) {
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.gridView.setVisibility(View.VISIBLE);

            if (ObjTool.isNotNull(tagEntities.get(section).getData())) {
                // Title and key come from the first data item, not the chosen one;
                // checkAllSelected later looks up that same key for the sub-pick.
                holder.bind(data, gridColumns, tagEntities.get(section).getData().get(0).getTitle(), tagEntities.get(section).getData().get(0).getKey());
            }
        } else {
            holder.linearLayout.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.gridView.setVisibility(View.GONE);
        }
    }

    protected void bindHeader(TagHeaderViewHolder holder, int section) {
        holder.setTitle(" · " + tagEntities.get(section).getTitle());
    }

    protected TagFooterViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.view_count_footer, parent, false);
        return new TagFooterViewHolder(context, view, this);
    }

    protected CountItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.view_count_item, parent, false);
        return new CountItemViewHolder(view, this);
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Returns 0 when the list, the section or its data is null, so such a section shows only
        // its header and its footer.
        if (ObjTool.isNotNull(tagEntities) && ObjTool.isNotNull(tagEntities.get(section))
                && ObjTool.isNotNull(tagEntities.get(section).getData())) {
            return tagEntities.get(section).getData().size();
        }
        return 0;
    }

    @Override
    protected int getSectionCount() {
        return ObjTool.isNotNull(tagEntities) ? tagEntities.size() : 0;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return true;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        bindCountItem((CountItemViewHolder) holder, section, position);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
        bindFooter((TagFooterViewHolder) holder, section);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        bindHeader((TagHeaderViewHolder) holder, section);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * 取消已选中的标签
     */
    public void deselectTag(final TagBean tagBean) {
        // Keys are collected here and removed after the loop, because removing from a HashMap
        // while iterating its entrySet would make the iterator throw
        // ConcurrentModificationException.
        List<String> removeKeys = new ArrayList<>();
        for (Map.Entry mEntry : checkedItems.entrySet()) {
            String mKey = (String) mEntry.getKey();
            TagBean mValue = (TagBean) mEntry.getValue();
            // Matches by id and name rather than by reference, so a separate bean with equal
            // fields can deselect the stored one.
            if (tagBean.getId().equals(mValue.getId()) && tagBean.getName().equals(mValue.getName())) {
                removeKeys.add(mKey);
                mValue.setChecked(false);
                // The matching section is searched only when the passed bean has sub_data. The
                // search clears the sub-pick stored under the item's key and hides the footer.
                if (ObjTool.isNotNull(tagBean.getSub_data()) && ObjTool.isNotNull(tagEntities)) {
                    tagLabel:
                    for (TagEntity mTagEntity : tagEntities) {
                        if (mKey.equals(mTagEntity.getKey())) {
                            if (ObjTool.isNotNull(mTagEntity.getData())) {
                                for (TagBean mDataBean : mTagEntity.getData()) {
                                    if (mDataBean.getId().equals(tagBean.getId()) && mDataBean.getName().equals(tagBean.getName())) {
                                        if (ObjTool.isNotNull(mDataBean.getSub_data())) {
                                            //存在子项
                                            for (TagBean mSubDataBean : mDataBean.getSub_data()) {
                                                if (mSubDataBean.isChecked()) {
                                                    // For example, if section key "a" maps to an item
                                                    // with key "x" and one of its sub-options is
                                                    // checked, both "a" and "x" end up in removeKeys.
                                                    removeKeys.add(mDataBean.getKey());
                                                }
                                                mSubDataBean.setChecked(false);
                                            }
                                            mTagEntity.setSub_data(null);
                                        }
                                        break tagLabel;
                                    }
                                }
                            }

                            break tagLabel;
                        }
                    }
                }

                // Only the first matching entry is handled.
                break;
            }
        }
        for (String key : removeKeys) {
            checkedItems.remove(key);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空选择
     */
    public void clearSelection() {
        // Also resets every checked flag and each section's sub_data, so the shared beans and the
        // footers agree with the now empty map.
        checkedItems.clear();
        if (ObjTool.isNotNull(tagEntities)) {
            for (TagEntity mTagEntity : tagEntities) {
                if (ObjTool.isNotNull(mTagEntity.getData())) {
                    for (TagBean mTagBean : mTagEntity.getData()) {
                        mTagBean.setChecked(false);
                        if (ObjTool.isNotNull(mTagBean.getSub_data())) {
                            for (TagBean mSubTagBean : mTagBean.getSub_data()) {
                                mSubTagBean.setChecked(false);
                            }
                        }
                    }
                }
                if (ObjTool.isNotNull(mTagEntity.getSub_data())) {
                    for (TagBean mSubTagBean : mTagEntity.getSub_data()) {
                        mSubTagBean.setChecked(false);
                    }
                    mTagEntity.setSub_data(null);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取所有选中的标签
     */
    public HashMap<String, TagBean> getCheckedItems() {
        // Returns the adapter's own map, not a copy, so a caller's edits change what is shown and
        // what checkAllSelected checks.
        return checkedItems;

    }

    /**
     * 检查是否都选择了标签
     */
    public boolean checkAllSelected() {
        // Stops at the first section with a missing pick, shows a message naming it through
        // AppTool.tlMsg, and returns false.
        if (tagEntities == null) {
            AppTool.tlMsg(CustomApplication.getInstance(), "没有初始化条件数据");
            return false;
        }
        // Each section needs its key in the map. If its first data item has sub_data, that item's
        // key is needed too. Example: with sections "a" and "b" and only "a" in the map, i=0
        // passes and i=1 fails, naming the title of "b".
        for (int i = 0; i < tagEntities.size(); i++) {
            if (!checkedItems.containsKey(tagEntities.get(i).getKey())) {
                AppTool.tlMsg(CustomApplication.getInstance(), "您还未选择" + tagEntities.get(i).getTitle());
                return false;
            } else if (ObjTool.isNotNull(tagEntities.get(i).getData())
                    && ObjTool.isNotNull(tagEntities.get(i).getData().get(0).getSub_data())
                    && !checkedItems.containsKey(tagEntities.get(i).getData().get(0).getKey())) {
                AppTool.tlMsg(CustomApplication.getInstance(), "您还未选择" + tagEntities.get(i).getData().get(0).getTitle());
                return false;
            }
        }
        return true;
    }
}
