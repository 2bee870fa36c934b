/*
 * Lets a user gather image and file attachments, shows them in two adapters, and uploads them one
 * at a time. initContext supplies the host Activity, the anchor for the source popup, the result
 * listener and the module name. Picks come back through onImgSelect and onFileSelect, which the
 * host calls with the request codes this view starts. doUpload walks the image list and then the
 * file list through uploadImgs, skipping items that already have a URL, and the getters read those
 * URLs back as JSON arrays.
 */
package com.jalrirex.pjadmin.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.AttachmentFileAdapter;
import com.jalrirex.pjadmin.adapter.ItemImgSelectAdapter;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.FileItem;
import com.jalrirex.pjadmin.model.FinalButtonEntity;
import com.jalrirex.pjadmin.utils.FileUtils;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowSelectButton;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONArray;

public class AttachmentSelectView extends BaseFrameLayout implements View.OnClickListener{
    /** Request code for picking a file from the device's storage.*/
    public static final int FILE_SELECT_CODE = 103;
    /**
     * Request code given to the image picker in pickImage; onImgSelect ignores results under any
     * other code.
     */
    public static final int REQUEST_IMAGE = 2;
    /**
     * Request code used when pickImage asks for storage read access.
     */
    public static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    public static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    //选择后回调上下文
    UploadListener uploadListerner;
    /**
     * Host Activity set by initContext; permission requests, the rationale dialog and the
     * BaseActivity cast in onClick all need it set.
     */
    Activity activity;
    //外部provider弹框依附view
    private View popshowLayout;
    @Bind(R.id.tv_addattachment)
    TextView tvAddattachment;
    @Bind(R.id.attachment_gridview)
    NoScrollGridView attachmentGridview;
    @Bind(R.id.attachment_listview)
    NoScrollListView attachmentListview;
    @Bind(R.id.uploadAttachment)
    TextView uploadAttachment;

    AttachmentFileAdapter attachmentFileAdpter;
    ItemImgSelectAdapter imgSelectAdpter;
    //上次的图片选择路径列表
    ArrayList<String> mSelectPath;

    /**
     * Sent as the type field of each upload request; empty until initContext sets it.
     */
    String moduleName="";

    int uploadType;//上传类型，1：直接处理；0：需要触发其他流程
    /**
     * 附件上传结果回调
     */
    public interface UploadListener {
        void onUploadSuccess();
        void onUploadFail();
    }
    public AttachmentSelectView(Context context) {
        super(context);
        init(context);
    }

    public AttachmentSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AttachmentSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public static String getPath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = { "_data" };
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                // Eat it
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Inflates the layout into this view and binds the annotated fields before initView, since
     * initView reads those fields.
     */
    private void init(Context mContext){
        this.mContext = mContext;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.view_attachment_select, this);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        uploadAttachment.setOnClickListener(this);
        tvAddattachment.setOnClickListener(this);
        imgSelectAdpter = new ItemImgSelectAdapter(getContext(), new PathRemoveListener(this));
        attachmentGridview.setAdapter(imgSelectAdpter);
        attachmentFileAdpter = new AttachmentFileAdapter(getContext());
        attachmentListview.setAdapter(attachmentFileAdpter);
    }

    /**
     * 根据pathList 生成FileItem
     * @param selectPath
     * @return
     */
    private List<FileItem> makeFileToItem(ArrayList<String> selectPath){
        mSelectPath = selectPath;
        List<FileItem> fileItem = null;
        // When ObjTool.isNotNull rejects the list, null is returned and handed to the adapter as
        // is.
        if(ObjTool.isNotNull(selectPath)){
            fileItem = new ArrayList<>();
            for(int i=0;i<selectPath.size();i++){
                // Reuses the item the image adapter already holds for this path so its stored
                // state, such as an uploaded URL, carries over; only new paths get a fresh item.
                FileItem item = imgSelectAdpter.findByPath(selectPath.get(i));
                if(item==null){
                    item = new FileItem();
                    item.setFilepath(selectPath.get(i));
                    item.setFileName(FileUtils.getFileName(selectPath.get(i)));
                }
                fileItem.add(item);
            }
        }

        return fileItem;
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // If Android reports that a rationale should be shown, a dialog explains it and
        // PermissionRequestClickListener gets the permission and code for its positive button,
        // while cancel just closes the dialog; otherwise the request goes straight to the system.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new PermissionRequestClickListener(this,permission,requestCode))
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * 选择上传文件
     */
    private void showFileSelectDialog(final Context context) {
        // The popup is built with an Activity, so this view must sit in an Activity context;
        // AttachmentSourceClickListener receives the choice among the entries below, whose
        // next_action values are image, file and cancel.
        PopupWindowSelectButton pop = new PopupWindowSelectButton((Activity) getContext(), new AttachmentSourceClickListener(this,context));
        List<FinalButtonEntity> datas = new ArrayList<FinalButtonEntity>();

        FinalButtonEntity e = new FinalButtonEntity();
        e.setNext_action("image");
        e.setNext_action_name("图片");

        FinalButtonEntity e1 = new FinalButtonEntity();
        e1.setNext_action("file");
        e1.setNext_action_name("文件");

        FinalButtonEntity e2 = new FinalButtonEntity();
        e2.setNext_action("cancel");
        e2.setNext_action_name("取消");

        datas.add(e);
        datas.add(e1);
        datas.add(e2);

        pop.setData(datas);
        pop.showAtLocation(popshowLayout, Gravity.BOTTOM, 0, 0);
    }

    public void onFileSelect(int requestCode,final String path){
        if(requestCode== FILE_SELECT_CODE){
            //文件路径
            LogUtils.e("path: " + path);
            // A path already in the file list is ignored, so picking the same file twice adds it
            // once.
            if(!attachmentFileAdpter.containsFilepath(path)){
                File tempFile = new File(path);
                // File.length is 0 both for empty files and for paths that do not exist, so both
                // get the toast and are not added.
                if(tempFile.length()==0){
                    AppTool.tlMsg(getContext(),"请选择不为空的文件");
                }else{
                    FileItem item = new FileItem();
                    item.setFilepath(path);
                    item.setFileName(FileUtils.getFileName(path));
                    // Added straight into the adapter's own list, then the list view is told to
                    // redraw.
                    attachmentFileAdpter.getFileItems().add(item);
                    attachmentFileAdpter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 处理图片选择器回调的数据
     * @param code
     * @param resultIntent
     */
    public void onImgSelect(int code, ArrayList<String> resultIntent){
        //选择图片回调
        if(code == REQUEST_IMAGE){
            // The whole image list is replaced, not appended to, since the picker was started with
            // mSelectPath already selected.
            imgSelectAdpter.setItems(makeFileToItem(resultIntent));
        }
    }

    public void pickImage(Context context){
        // On API 16 and up without read access, only the permission request happens and the picker
        // is not opened on this call.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, mContext.getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            MultiImageSelector selector = MultiImageSelector.create(context);
            selector.showCamera(true);
            // Up to nine images in multi-select mode, with a camera entry.
            selector.count(9);
            selector.multi();
            // 原始数据。ps 已经被选择的图片，再次进入时会被选中状态。
            selector.origin(mSelectPath);
            // The result returns to the Activity under REQUEST_IMAGE and must be passed on to
            // onImgSelect.
            selector.start((Activity)context, REQUEST_IMAGE);
        }
    }

    /**
     * 依次上传附件
     * @param items  待上传的附件列表
     * @param index  当前上传位置
     * @param mode   0：图片列表；1：文件列表
     */
    final void uploadImgs(final List<FileItem> items,final int index,final int mode) {
        // Called on every step, but the dialog is created once and reused, so it stays up until
        // the end. Past the end of the image list (mode 0) the walk restarts at index 0 of the
        // file list (mode 1); past the end of the file list the dialog closes and, only when
        // uploadType is 1, the listener hears success.
        showProgressDialog("附件上传中..");
        if(index>=items.size()){
            if(mode==0){
                uploadImgs(attachmentFileAdpter.getFileItems(),0,1);
            }else if(mode == 1){
                dismissProgressDialog();
                if(uploadType==1){
                    uploadListerner.onUploadSuccess();
                }
            }
            return;
        }
        FileItem item = items.get(index);
        // Items that already carry a URL are stepped over by recursing to the next index, or on to
        // the file list or completion at the end. Example: images [A with URL, B without] and
        // index 0 skips to index 1, where B is uploaded.
        if (ObjTool.isNotNull(item.getFileurl())) {//已经有路径的忽略掉
            int nextIndex = index+1;
            if(mode==0){
                if(nextIndex<items.size()){
                    uploadImgs(items,nextIndex,0);
                }else if(nextIndex==items.size()){
                    uploadImgs(attachmentFileAdpter.getFileItems(),0,1);
                }
            }else if(mode==1){
                if(nextIndex<items.size()){
                    uploadImgs(items,nextIndex,1);
                }else{
                    dismissProgressDialog();
                    if(uploadType==1){
                        uploadListerner.onUploadSuccess();
                    }
                }
            }
        } else {
            // The request gets the file under the enclosure field with its name, moduleName as
            // type, and an UploadCallback holding this view, the item, index, mode and list; this
            // branch does not move to the next index itself.
            File file = new File(item.getFilepath());
            OkHttpUtils.g().b(RequestHeaders.getHeaders())
                    .a("http://upload.example:22519/Api/file/enclosure")
                    .a("enclosure", file.getName(),
                            file)
                    .a("type",moduleName)
                    .a()
                    .b(new UploadCallback(this,item,index,mode,items));
        }
    }

    public void doUpload(int uploadType){
        // Stored for uploadImgs, which calls onUploadSuccess at the end only when this is 1.
        this.uploadType = uploadType;
        //执行图片文件上传
        if(ObjTool.isNotNull(imgSelectAdpter.getItems())){
            uploadImgs(imgSelectAdpter.getItems(),0,0);
        }else if(ObjTool.isNotNull(attachmentFileAdpter.getFileItems())){
            uploadImgs(attachmentFileAdpter.getFileItems(),0,1);
        }else{
            if(uploadType==0){
                dismissProgressDialog();
                AppTool.tlMsg(getContext().getApplicationContext(),"暂无附件需要上传");
            }else if(uploadType==1){
                dismissProgressDialog();
                uploadListerner.onUploadSuccess();
            }
        }
    }

    /**
     * 获取所有图片地址
     * @return
     */
    public JSONArray getFileArrray(){
        // Collects uploaded URLs, images first then files; items still without a URL are left out.
        JSONArray jsonArray = new JSONArray();
        for(int i =0;i<imgSelectAdpter.getItems().size();i++){
            FileItem item = imgSelectAdpter.getFileItem(i);
            if(ObjTool.isNotNull(item.getFileurl())){
                jsonArray.put(item.getFileurl());
            }
        }

        for(int i =0;i<attachmentFileAdpter.getFileItems().size();i++){
            FileItem item = attachmentFileAdpter.getFileItem(i);
            if(ObjTool.isNotNull(item.getFileurl())){
                jsonArray.put(item.getFileurl());
            }
        }
        return jsonArray;
    }
    public JSONArray getLocalFileArrray(){
        JSONArray jsonArray = new JSONArray();
        for(int i =0;i<imgSelectAdpter.getItems().size();i++){
            FileItem item = imgSelectAdpter.getFileItem(i);
            // Same walk as getFileArrray, keeping only URLs whose item has isNet false.
            if(ObjTool.isNotNull(item.getFileurl())&&!item.isNet()){
                jsonArray.put(item.getFileurl());
            }
        }

        for(int i =0;i<attachmentFileAdpter.getFileItems().size();i++){
            FileItem item = attachmentFileAdpter.getFileItem(i);
            if(ObjTool.isNotNull(item.getFileurl())&&!item.isNet()){
                jsonArray.put(item.getFileurl());
            }
        }
        return jsonArray;
    }
    public JSONArray getNetFileArrray(){
        JSONArray jsonArray = new JSONArray();
        for(int i =0;i<imgSelectAdpter.getItems().size();i++){
            FileItem item = imgSelectAdpter.getFileItem(i);
            // Keeps only URLs whose item has isNet true; with getLocalFileArrray it splits what
            // getFileArrray returns.
            if(ObjTool.isNotNull(item.getFileurl())&&item.isNet()){
                jsonArray.put(item.getFileurl());
            }
        }

        for(int i =0;i<attachmentFileAdpter.getFileItems().size();i++){
            FileItem item = attachmentFileAdpter.getFileItem(i);
            if(ObjTool.isNotNull(item.getFileurl())&&item.isNet()){
                jsonArray.put(item.getFileurl());
            }
        }
        return jsonArray;
    }
    public void initContext(Activity activity, View popshowView, UploadListener udloadListerner, String moduleName){
        // Both lists are emptied, so calling this again discards earlier picks and any uploaded
        // URLs.
        this.activity = activity;
        this.popshowLayout= popshowView;
        this.uploadListerner = udloadListerner;
        this.moduleName = moduleName;
        imgSelectAdpter.clear();
        attachmentFileAdpter.clearItems();
    }

    public void initContext(Activity activity, View popshowView,List<FileItem> defImgs,List<FileItem> defFiles,UploadListener udloadListerner,String moduleName){
        this.activity = activity;
        this.popshowLayout= popshowView;
        this.uploadListerner = udloadListerner;
        this.moduleName = moduleName;
        imgSelectAdpter.clear();
        attachmentFileAdpter.clearItems();
        // Default images seed mSelectPath from their paths so the picker pre-selects them, and
        // both adapters get fresh list copies rather than the caller's lists.
        if(ObjTool.isNotNull(defImgs)){
            int size = defImgs.size();
            List<String> pathlist = new ArrayList<>();
            for(int i=0;i<size;i++){
                pathlist.add(defImgs.get(i).getFilepath());
            }
            mSelectPath = new ArrayList<>(pathlist);
            imgSelectAdpter.setItems(new ArrayList<>(defImgs));
        }
        if(ObjTool.isNotNull(defFiles)){
            attachmentFileAdpter.setItems(new ArrayList<FileItem>(defFiles));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_addattachment:
                ((BaseActivity)activity).hideKeyboard();
                showFileSelectDialog(getContext());
                break;
            case R.id.uploadAttachment:
                // The view's own upload button uses type 0, so the listener is not told of
                // success.
                uploadType=0;
                doUpload(uploadType);
                break;
        }
    }
}
