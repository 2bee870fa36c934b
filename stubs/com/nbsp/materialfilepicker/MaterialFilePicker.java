// Stand-in for MaterialFilePicker (com.nbsp): builds the intent for FilePickerActivity.
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.util.regex.Pattern;

public class MaterialFilePicker {

    private Activity activity;
    private int requestCode;
    private Pattern filter;
    private boolean filterDirectories = true;
    private boolean showHidden;

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** false: folders are always listed; true: the pattern applies to folders as well. */
    public MaterialFilePicker withFilterDirectories(boolean directoriesFilter) {
        filterDirectories = directoriesFilter;
        return this;
    }

    /** Matched against the file name. */
    public MaterialFilePicker withFilter(Pattern pattern) {
        filter = pattern;
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean show) {
        showHidden = show;
        return this;
    }

    public void start() {
        if (activity == null) {
            throw new RuntimeException("You must pass Activity by calling withActivity method");
        }
        Intent intent = new Intent(activity, FilePickerActivity.class);
        // The raw Pattern goes into this extra, where the library puts one filter object that
        // combines the pattern with the hidden-file rule.
        intent.putExtra(FilePickerActivity.ARG_FILTER, filter);
        intent.putExtra(FilePickerActivity.ARG_FILTER_DIRECTORIES, filterDirectories);
        intent.putExtra(FilePickerActivity.ARG_SHOW_HIDDEN, showHidden);
        activity.startActivityForResult(intent, requestCode);
    }
}
