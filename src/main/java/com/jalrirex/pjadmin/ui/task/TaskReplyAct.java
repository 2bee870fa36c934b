/*
 * Screen for replying to a task. It requires the task_id and base_task_id extras and closes at
 * once if either is missing. The right title button starts an attachment upload, with events going
 * to TaskReplyUploadListener. submit validates the trimmed reply and sends it, with the attachment
 * files and both ids, through TaskApi.replyTask. Image, file and storage-permission results are
 * passed on to the attachment view.
 */
package com.jalrirex.pjadmin.ui.task;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.view.AttachmentSelectView;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/**
 * @ClassName: TaskReplyAct
 * @Description: 任务回复页
 */
public class TaskReplyAct extends BaseActivity {
    @Bind(R.id.content)
    EditText etContent; //任务回复内容

    private String taskId; //任务id
    private String baseTaskId;//基础任务id
    private String content;  //回复内容
    @Bind(R.id.attacmentselectview)
    AttachmentSelectView attachmentSelectView; //附件view

    @Override
    protected void onCreate(Bundle savedInstanceState) {//任务回复页面
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_reply);
        pageName = "\u4efb\u52a1\u56de\u590d\u9875";
        ButterKnife.bind(this);

        taskId = getIntent().getStringExtra("task_id");
        baseTaskId = getIntent().getStringExtra("base_task_id");
        // When an id is missing, the title bar and views are never set up before finish, so
        // nothing below may assume they were.
        if (!ObjTool.isNotNull(taskId) || !ObjTool.isNotNull(baseTaskId)) {
            AppTool.tsMsg(context, "\u6570\u636e\u5f02\u5e38");
            finish();
        } else {
            initTitleBar();
            initViews();
        }
    }

    private void initViews() {
        titleTv.setText("\u4efb\u52a1\u56de\u590d");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("\u5b8c\u6210");
        titleRightTv.setOnClickListener(this);
        // The attachment view gets the root layout and the "task_result" tag, unlike "task" on the
        // release screen.
        attachmentSelectView.initContext(this, findViewById(R.id.layout), new TaskReplyUploadListener(this), "task_result");
    }

    final void submit() {
        // The trimmed reply is kept in the content field; empty or whitespace-only text only shows
        // a message.
        content = etContent.getText().toString().trim();
        if (!ObjTool.isNotNull(content)) {
            AppTool.tsMsg(context, "\u8bf7\u586b\u5199\u56de\u590d\u5185\u5bb9");
        } else {
            // The same in-flight flag as on the release screen: once set, later calls send
            // nothing.
            if (!disableBackPress) {
                disableBackPress = true;
                showProgress("\u6570\u636e\u63d0\u4ea4\u4e2d,\u8bf7\u7a0d\u540e...");
                //回复任务发起提交信息
                TaskApi.getInstance().replyTask(attachmentSelectView.getFileArrray(), taskId, baseTaskId, content, new TaskReplyCallback(this));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && ObjTool.isNotNull(data)) {
            // Codes 2 and 103 equal TaskReleaseAct's image and file request constants; 533 turns a
            // missing path into the text "null".
            if (requestCode == 2) {//选择图片
                if (resultCode == RESULT_OK) {
                    ArrayList<String> files = data.getStringArrayListExtra("select_result");
                    attachmentSelectView.onImgSelect(requestCode, files);
                }
            } else if (requestCode == 103) {//选择文件
                String path = String.valueOf(data.getStringExtra("result_file_path"));
                attachmentSelectView.onFileSelect(requestCode, path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                TaskReplyAct.this.attachmentSelectView.doUpload(1);

                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 101 equals TaskReleaseAct's storage permission code; only the first grant result is
        // checked before reopening the image picker.
        if (requestCode == 101) {//存储权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TaskReplyAct.this.attachmentSelectView.pickImage(this);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
