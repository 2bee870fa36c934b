// Stand-in for MaterialFilePicker's FilePickerActivity (com.nbsp): browses folders from external storage and returns the tapped file's path.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * One Activity with a plain ListView stands in for the library's toolbar screen of per-folder
 * fragments, so opening a folder reloads the same list.
 */
public class FilePickerActivity extends Activity {

    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_FILTER_DIRECTORIES = "arg_filter_directories";
    public static final String ARG_SHOW_HIDDEN = "arg_show_hidden";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private final List<File> entries = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView title;
    private File root;
    private File current;
    private Pattern filter;
    private boolean filterDirectories;
    private boolean showHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = (Pattern) getIntent().getSerializableExtra(ARG_FILTER);
        filterDirectories = getIntent().getBooleanExtra(ARG_FILTER_DIRECTORIES, true);
        showHidden = getIntent().getBooleanExtra(ARG_SHOW_HIDDEN, false);

        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setPadding(24, 24, 24, 24);
        box.addView(title);
        ListView listView = new ListView(this);
        box.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(box);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File f = entries.get(position);
                if (f.isDirectory()) {
                    open(f);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, f.getPath()));
                    finish();
                }
            }
        });
        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    private void open(File dir) {
        current = dir;
        title.setText(dir.getPath());
        entries.clear();
        names.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory() && accept(f, filterDirectories)) {
                    entries.add(f);
                    names.add(f.getName() + "/");
                }
            }
            for (File f : files) {
                if (f.isFile() && accept(f, true)) {
                    entries.add(f);
                    names.add(f.getName());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private boolean accept(File f, boolean usePattern) {
        if (f.isHidden() && !showHidden) {
            return false;
        }
        return !usePattern || filter == null || filter.matcher(f.getName()).matches();
    }

    /** Back goes up a folder until the start folder, then closes the picker. */
    @Override
    public void onBackPressed() {
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            open(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
