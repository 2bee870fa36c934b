/*
 * Edits an existing work log passed in as a Parcelable under "data", showing its text and
 * attachments and sending changes back through WorkLogApi.editLog. If the extra is missing,
 * onCreate shows a toast and finishes at once. Otherwise it sets up the title bar, whose right
 * button gets a LogEditUploadClickListener, and fills the editor and AttachmentSelectView from the
 * log. Picker and permission results arrive in onActivityResult and onRequestPermissionsResult and
 * are handed to attachmentSelectView. submitLog takes the local and network file arrays from that
 * view and sends them with the text, with the reply going to submitCallback.
 */
package com.jalrirex.pjadmin.ui.log;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.WorkLogApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.FileItem;
import com.jalrirex.pjadmin.model.LogDetailInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.AttachmentSelectView;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class LogEditActivity extends BaseActivity {

    @Bind(R.id.log_edit_des)
    EditText logEditDes;
    @Bind(R.id.log_edit_attachment)
    LinearLayout logEditAttachment;
    @Bind(R.id.log_edit_attachment_delete)
    TextView logEditAttachmentDelete;
    @Bind(R.id.log_layout_edit_attachment)
    LinearLayout logLayoutEditAttachment;
    @Bind(R.id.attacmentselectview)
    AttachmentSelectView attachmentSelectView;

    LogDetailInfo logDetailInfo;

    ObjectCallback<SingleResult<String>> submitCallback=new LogEditSubmitCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_log_edit);

        logDetailInfo=getIntent().getParcelableExtra("data");

        pageName="日志编辑页";
        ButterKnife.bind(this);

        // initTitleBar3 and fillAttachments both dereference logDetailInfo, so they run only when
        // it is present.
        if(logDetailInfo!=null) {
            initTitleBar3();
            fillAttachments();
        }else{
            AppTool.tsMsg(context,"数据异常");
            finish();
        }
    }

    private void initTitleBar3(){
        initTitleBar();
        titleTv.setText("日志编辑");
        titleRightTv.setText("完成");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setOnClickListener(new LogEditUploadClickListener(this));
    }



    private void fillAttachments(){
        logEditDes.setText(logDetailInfo.getContent());
        if (ObjTool.isNotNull(logDetailInfo.getContent())) {
            // Puts the cursor after the last character; with null or empty content it goes to
            // position 0 instead.
            logEditDes.setSelection(logDetailInfo.getContent().length());
        } else {
            logEditDes.setSelection(0);
        }

        // Each list stays null when the log has no attachment of that kind, and null rather than
        // an empty list is then passed to initContext.
        List<FileItem> pictures=null;
        List<FileItem> normal=null;
        if(ObjTool.isNotNull(logDetailInfo.getAttachments())){
            int size=logDetailInfo.getAttachments().size();
            for (int i = 0; i < size; i++) {
                // Attachments are split by MIME type. A trimmed type starting with "image/", such
                // as "image/png", goes to pictures; anything else, such as "application/pdf", goes
                // to normal.
                if(logDetailInfo.getAttachments().get(i).getMime_type().trim().startsWith("image/")){//图片
                    if(pictures==null){
                        pictures=new ArrayList<>();
                    }
                    FileItem item=new FileItem();
                    // The attachment id, not its path, is stored as fileurl; progress 100 and net
                    // true are set the same way for both kinds.
                    item.setFileurl(logDetailInfo.getAttachments().get(i).getId());
                    item.setFileName(logDetailInfo.getAttachments().get(i).getName());
                    item.setFilepath(logDetailInfo.getAttachments().get(i).getPath());
                    item.setProgress(100);
                    item.setNet(true);
                    pictures.add(item);
                }else{
                    if(normal==null){
                        normal=new ArrayList<>();
                    }
                    FileItem item=new FileItem();
                    item.setFileurl(logDetailInfo.getAttachments().get(i).getId());
                    item.setFileName(logDetailInfo.getAttachments().get(i).getName());
                    item.setFilepath(logDetailInfo.getAttachments().get(i).getPath());
                    item.setProgress(100);
                    item.setNet(true);
                    normal.add(item);
                }
            }
        }
        // The view receives the activity, the layout_log view, both lists, an upload listener and
        // the "worklog" string in one call.
        attachmentSelectView.initContext(LogEditActivity.this, findViewById(R.id.layout_log), pictures, normal,new LogEditUploadListener(this),"worklog");
    }

    /**提交*/
    final void submitLog(){
        // The content is trimmed first, so text of only spaces counts as empty and is refused with
        // a toast.
        String text=logEditDes.getText().toString().trim();
        if (!ObjTool.isNotNull(text)) {
            AppTool.tsMsg(context, "请输入日志内容");
            return;
        }
        // disableBackPress also guards against double submits. Once it is set, further taps return
        // here, and no second editLog request is sent until it is cleared.
        if(disableBackPress){
            return;
        }
        disableBackPress=true;
        showProgress("提交中..");
        // Newly picked local files and network files are passed separately, along with the log id
        // and the trimmed text; the result goes to submitCallback.
        WorkLogApi.getInstance().editLog(attachmentSelectView.getLocalFileArrray(),attachmentSelectView.getNetFileArrray(),logDetailInfo.getLogId(),text,submitCallback);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case 101:
                // Request 101 opens the image picker only when the first permission was granted. A
                // denial does nothing, and other codes go to super.
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    attachmentSelectView.pickImage(this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are used only with RESULT_OK and non-null data. Code 2 carries a list of picked
        // images under "select_result", and code 103 carries a single file path under
        // "result_file_path". super is always called.
        if (resultCode == Activity.RESULT_OK && ObjTool.isNotNull(data)) {
            if (requestCode == 2) {//多图选择
                if (resultCode == RESULT_OK) {
                    ArrayList<String> files = data.getStringArrayListExtra("select_result");
                    attachmentSelectView.onImgSelect(requestCode, files);
                }
            } else if (requestCode == 103) {//选取文件
                String filepath = String.valueOf(data.getStringExtra("result_file_path"));
                attachmentSelectView.onFileSelect(requestCode,filepath);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
