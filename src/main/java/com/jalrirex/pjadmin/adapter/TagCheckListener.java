/*
 * Single-choice tag toggle. On a checkbox click it clears every tag in the footer adapter, then
 * gives the clicked tag the box's new state. It reports the change to the adapter's callback with
 * the adapter's tag type and then redraws.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.jalrirex.pjadmin.model.TagBean;

class TagCheckListener implements View.OnClickListener {
    final TagFooterAdapter adapter;
    final TagBean tag;

    TagCheckListener(TagFooterAdapter tagFooterAdapter, TagBean tagBean) {
        adapter = tagFooterAdapter;
        tag = tagBean;
    }

    public void onClick(View v) {
        for (int i = 0; i < adapter.tags.size(); i++) {
            adapter.tags.get(i).setChecked(false);
        }
        // Unchecking the only checked box therefore leaves no tag checked.
        tag.setChecked(((CheckBox) v).isChecked());
        adapter.callback.updateSelection(adapter.tagType, tag, ((CheckBox) v).isChecked());
        adapter.notifyDataSetChanged();
    }
}
