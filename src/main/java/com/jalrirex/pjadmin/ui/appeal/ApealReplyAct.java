/*
 * Screen where the user writes a reply to an appeal, attaches images or files and sends it.
 * onCreate reads the appeal and base task ids from the intent and closes the screen if either is
 * missing; otherwise it sets up the title bar and the attachment view. The attachment view is
 * given an ApealReplyUploadListener built on this activity. submit sends the text, the attachment
 * list and both ids through AppealApi, and ApealReplyCallback receives the answer. Picker results
 * and the image permission reply are handed back to the attachment view.
 */
package com.jalrirex.pjadmin.ui.appeal;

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
import com.jalrirex.pjadmin.api2.AppealApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.view.AttachmentSelectView;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

public class ApealReplyAct extends BaseActivity {

    @Bind(R.id.content)
    EditText etContent;
    @Bind(R.id.attacmentselectview)
    AttachmentSelectView attachmentSelectView;

    /**
     * Both ids have passed ObjTool.isNotNull in onCreate before initView or submit can run.
     */
    private String appealId;
    private String baseTaskId;
    private String content;

    private void initView(){
        titleTv.setText("诉求回复");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("完成");
        titleRightTv.setOnClickListener(this);
        attachmentSelectView.initContext(this, findViewById(R.id.layout), new ApealReplyUploadListener(this), "appeal_result");
    }

    final void submit(){
        content = etContent.getText().toString().trim();
        // The content is trimmed first, so text made only of spaces counts as empty.
        if(!ObjTool.isNotNull(content)){
            AppTool.tsMsg(context, "请填写回复内容");
        }else{
            // disableBackPress also blocks a second submit: while it is set, further calls send
            // nothing until it is cleared again.
            if(!disableBackPress){
                disableBackPress = true;
                showProgress("数据提交中,请稍后...");
                AppealApi.getInstance().reply(attachmentSelectView.getFileArrray(), appealId, baseTaskId, content, new ApealReplyCallback(this));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && ObjTool.isNotNull(data)){
            // Request code 2 carries the picked image paths as a string list under
            // "select_result".
            if(requestCode==2){
                if(resultCode == -1 ){
                    ArrayList<String> pics = data.getStringArrayListExtra("select_result");
                    attachmentSelectView.onImgSelect(requestCode, pics);
                }
            }else if(requestCode == 103){
                // String.valueOf turns a missing extra into the text "null", so path is never a
                // null reference.
                String path = String.valueOf(data.getStringExtra("result_file_path"));
                attachmentSelectView.onFileSelect(requestCode, path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The right title text starts an attachment upload through the attachment view instead
            // of calling submit directly.
            case R.id.tv_title_right:
                attachmentSelectView.doUpload(1);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apeal_reply);
        pageName = "诉求回复页";
        ButterKnife.bind(this);

        appealId = getIntent().getStringExtra("appeal_id");
        baseTaskId = getIntent().getStringExtra("base_task_id");
        if(!ObjTool.isNotNull(appealId) || !ObjTool.isNotNull(baseTaskId)){
            AppTool.tsMsg(context, "数据异常");
            finish();
        }else{
            initTitleBar();
            initView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            // Only the first grant result is checked; if permission is refused, nothing happens.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                attachmentSelectView.pickImage(this);
            }
        }else{
            super.onRequestPermissionsResult(requestCode ,permissions ,grantResults);
        }
    }
}
