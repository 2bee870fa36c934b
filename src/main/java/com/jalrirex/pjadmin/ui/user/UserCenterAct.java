/*
 * User center screen. It shows the stored user's avatar, real name, gender and department, sends
 * an index-message request, and sends menu taps to messages, password management, about and
 * logout. Changing the avatar runs a chain of steps: a popup offers camera, album or cancel, and
 * the chosen image goes to the system crop activity. The cropped bitmap is then written to
 * temp_head_crop.jpg under RequestHeaders.IMAGE_DIR, and that file is uploaded with a callback
 * built from this activity. Logout clears the stored login and appeal state, finishes all
 * activities and starts LoginAct.
 */
package com.jalrirex.pjadmin.ui.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.api2.MemberApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.FinalButtonEntity;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.ui.AboutActivity;
import com.jalrirex.pjadmin.utils.SerializableUtil;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowSelectButton;
import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ocean.util.AppTool;
import com.ocean.util.BitmapUtil;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心页
 */
public class UserCenterAct extends BaseActivity {

    private static final String IMAGE_TYPE = "image/*";// 设置图片格式为image
    /**
     * REQUEST_CROP is passed by cropImage; the other two codes are only read in onActivityResult
     * within this class.
     */
    private static final int REQUEST_CAMERA = 1;// 相机
    private static final int REQUEST_GALLERY = 2;// 本地相册
    private static final int REQUEST_CROP = 3;// 剪切完成

    @Bind(R.id.title_left_img)
    LinearLayout titleLeftImg;
    @Bind(R.id.user_avater)
    RoundedImageView userAvater;
    @Bind(R.id.iv_unread)
    ImageView ivUnread;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_sex)
    TextView userSex;
    @Bind(R.id.user_department)
    TextView userDepartment;
    @Bind(R.id.user_message)
    LinearLayout userMessage;
    @Bind(R.id.user_pwd)
    LinearLayout userPwd;
    @Bind(R.id.user_about)
    LinearLayout userAbout;
    @Bind(R.id.user_loginout)
    TextView userLoginout;
    @Bind(R.id.user_msg_unread)
    TextView userMsgUnread;
    @Bind(R.id.main)
    RelativeLayout main;

    /**
     * Taken from UserUtil in onCreate just before initViews reads its avatar, names and gender.
     */
    UserInfo user;
    PopupWindowSelectButton avatarPopup;// 头像选择栏
    AlertDialog alertDialog;
    private List<FinalButtonEntity> buttonEntities = new ArrayList<FinalButtonEntity>();// 头像数据
    /**
     * Holds the latest cropped bitmap taken from the crop result.
     */
    Bitmap avatarBitmap = null;

    private void initViews() {
        // This sends getIndexMessage with a callback built from this activity; the profile text
        // below comes from the stored user, not from that reply.
        fetchUserInfo();
        titleLeftImg.setOnClickListener(this);
        userAvater.setOnClickListener(this);
        userMessage.setOnClickListener(this);
        userPwd.setOnClickListener(this);
        userAbout.setOnClickListener(this);
        userLoginout.setOnClickListener(this);
        // Loading is skipped when the stored avatar URL fails ObjTool.isNotNull, which leaves the
        // layout's default image.
        if(ObjTool.isNotNull(user.getAvatar())) {
            ImageLoader.getInstance().displayImage(user.getAvatar(), userAvater, CustomApplication.avatarImageOptions);
        }
        userName.setText(user.getRealname());
        userSex.setText(user.getGenderStr());
        userDepartment.setText(user.getName());
    }

    private void fetchUserInfo() {
        MemberApi.getInstance().getIndexMessage(new UnreadMsgCallback(this));
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Stored login is cleared first, then the appeal status, and all open activities are
        // finished before LoginAct is started.
        UserUtil.getInstance().loginOut();
        SerializableUtil.clearApealStatus(context);
        finishAllActivities();
        TranTool.toActClearTop(context, LoginAct.class, null, true);
    }

    /**
     * 头像选择弹窗事件
     */
    PopupWindowSelectButton.OnItemClickListener popupItemClickListener = new AvatarPickListener(this);

    /**
     * 显示头像选择弹窗
     */
    private void showAvatarPopup() {
        // The entries are built only when ObjTool.isNotNull rejects the list, so once it is
        // filled, later popups reuse the same three entries instead of appending more.
        if (!ObjTool.isNotNull(buttonEntities)) {
            FinalButtonEntity buttonEntity;
            // Index 0 gets the take_phone action, index 1 gets choose_phone and index 2 gets
            // cancel, each with its own label.
            for (int i = 0; i < 3; i++) {
                buttonEntity = new FinalButtonEntity();
                if (i == 0) {
                    buttonEntity.setNext_action("take_phone");
                    buttonEntity.setNext_action_name("拍照");
                } else if (i == 1) {
                    buttonEntity.setNext_action("choose_phone");
                    buttonEntity.setNext_action_name("从相册中选");
                } else {
                    buttonEntity.setNext_action("cancel");
                    buttonEntity.setNext_action_name("取消");
                }
                buttonEntities.add(buttonEntity);
            }
        }
        // A new popup is made on every call, each wired to the same listener field.
        avatarPopup = new PopupWindowSelectButton(UserCenterAct.this, popupItemClickListener);
        avatarPopup.setData(buttonEntities);
        LogUtils.e("choosePopWin height: " + avatarPopup.getHeight());
        // The popup is anchored to the root view with bottom and horizontal-centre gravity and
        // zero offsets, so it sits at the bottom centre of the window.
        avatarPopup.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        showLoadingDialog();
        // This uploads the file written in the crop branch of onActivityResult, so the file name
        // here must match the one given to storeToSD.
        MemberApi.getInstance().uploadAvatar( RequestHeaders.IMAGE_DIR, "temp_head_crop.jpg",uploadCallback);
    }

    ObjectCallback<SingleResult<String>> uploadCallback = new UploadAvatarCallback(this);

    /**
     * 裁剪图片
     * @param uri 要裁剪的图片
     */
    public void cropImage(Uri uri) {
        // Uses the system crop action with a 1:1 aspect ratio and a 180 by 180 output; return-data
        // asks for the bitmap in the result extras under "data", which the REQUEST_CROP branch
        // reads.
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");  //设置要裁剪的图片
        intent.putExtra("crop", "true");    //发送裁剪信号
        intent.putExtra("aspectX", 1);  //X方向上的比例
        intent.putExtra("aspectY", 1);  //Y方向上的比例
        intent.putExtra("outputX", 180);    //裁剪区的宽
        intent.putExtra("outputY", 180);    //裁剪区的高
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // No branch reads resultCode; each step goes on only when its intent data or file is
        // present.
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The camera branch ignores the returned intent and instead looks for
                // temp_head.jpg in IMAGE_DIR; cropping starts only if that file exists.
                String fileName = RequestHeaders.IMAGE_DIR + "temp_head.jpg";
                if(FileTool.isFileExist(fileName)) {
                    File file = new File(fileName);
                    cropImage(Uri.fromFile(file));
                }
                break;
            case REQUEST_GALLERY:
                // A gallery result carries the picked image's Uri in data, and a null intent skips
                // cropping.
                if (data != null) {
                    cropImage(data.getData());
                }
                break;
            case REQUEST_CROP:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        avatarBitmap = (Bitmap) bundle.getParcelable("data");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                        try {
                            // The bitmap is written to temp_head_crop.jpg; on IOException the
                            // error is reported and logged, and the upload below still runs.
                            BitmapUtil.storeToSD(RequestHeaders.IMAGE_DIR + "temp_head_crop.jpg",avatarBitmap);
                        } catch (IOException e) {
                            reportError(e, context);
                            LogUtils.e(context.getClass().getName() + ":onActivityResult()" + e.getMessage());
                        }
                        uploadAvatar();
                    }
                }
                break;
        }
        // The superclass receives every result after the switch, including request codes this
        // class does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.user_avater:
                // The photo and crop files live under IMAGE_DIR, so the avatar flow starts only
                // when FileTool reports an SD card; otherwise just a toast appears.
                if(FileTool.isSDExist()) {
                    showAvatarPopup();
                    // clickInfo comes from the base class; its label is set just before it is
                    // turned into JSON for the action log.
                    clickInfo.setLabel("修改头像");
                    MATool.getInstance().sendActionLog(context, pageName, "btn_click",JSONHelper.toJSON(clickInfo));
                } else {
                    AppTool.tsMsg(context, "请插入SD卡后再进行操作");
                }
                break;
            case R.id.user_message:
                TranTool.toAct(context, UserMessageAct.class);
                break;
            case R.id.user_pwd:
                // Opened without the isForget extra, so ManagerPwdAct reads false.
                TranTool.toAct(context, ManagerPwdAct.class);
                break;
            case R.id.user_about:
                TranTool.toAct(context, AboutActivity.class);
                break;
            case R.id.user_loginout:
                logout();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_center);
        ButterKnife.bind(this);
        pageName = "用户中心页";
        // This must come before initViews, which reads the user's fields.
        user = UserUtil.getInstance().getUser();
        initViews();
    }
}
