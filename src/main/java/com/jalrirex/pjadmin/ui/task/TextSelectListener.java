/*
 * Callback with a single method that receives the selected text string.
 */
package com.jalrirex.pjadmin.ui.task;

public interface TextSelectListener {
    void onSelected(String text);
}
