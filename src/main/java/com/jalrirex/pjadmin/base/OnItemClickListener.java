/*
 * Callback for a list item tap; it receives the tapped view, its position and the item of type T.
 */
package com.jalrirex.pjadmin.base;

import android.view.View;

/**
 * 列表项点击
 */
public interface OnItemClickListener<T> {
    public void onItemClick(View view, int position, T t);
}
