/*
 * Lets tag views report a keyed choice, a toggle at a section and position, or extra data back to
 * their adapter.
 */
package com.jalrirex.pjadmin.adapter.tagselect;

import com.jalrirex.pjadmin.model.TagBean;

public interface TagSelectCallback {
    /**
     * 更新选择
     */
    void updateSelection(String section, TagBean userId, boolean isSelected);

    void onSelectionChanged(int section, int position, boolean isChecked);

    void onExtraData(Object theNote);
}
