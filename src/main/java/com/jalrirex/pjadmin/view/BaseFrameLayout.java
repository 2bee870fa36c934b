/*
 * Base FrameLayout that keeps the Context plus pageName and wCat for subclasses, prepares two
 * slide animations for a loading view, and owns one progress dialog that is created on first show
 * and reused after.
 */
package com.jalrirex.pjadmin.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.jalrirex.protollib.model.OnClickInfo;

public class BaseFrameLayout extends FrameLayout {
    protected OnClickInfo onClickInfo = new OnClickInfo();
    protected Context mContext;
    //当前显示的pagname
    protected String pageName="";
    protected String wCat="";
    private ProgressDialog progressDialog;
    private TranslateAnimation mShowAnimation;
    private TranslateAnimation mHideAnimation;
    protected View loadingView;

    public BaseFrameLayout(Context context) {
        super(context);
        sinit(context);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        sinit(context);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sinit(context);
    }


    /**
     * Runs from every constructor, so mContext is set before any subclass constructor body runs.
     */
    void sinit(Context context){
        mContext = context;
        initAnimation();
    }

    private void initAnimation() {
        // Slides the view down from one of its own heights above into place over 100 ms.
        mShowAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Slides from place up by its own height over 300 ms; disLoading does not run it and just
        // hides the view.
        mHideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mShowAnimation.setDuration(100);
        mHideAnimation.setDuration(300);
    }

    protected void showLoading(View v) {
        v.startAnimation(mShowAnimation);
        v.setVisibility(View.VISIBLE);
    }

    protected void disLoading(View v) {
        // Accepts null, and only views currently shown are set to GONE.
        if (v != null && v.isShown()) {
            v.setVisibility(View.GONE);
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showProgressDialog() {
        // Created lazily with mContext and kept, so later calls only update the message and show
        // it again; being cancelable, the user can close it with back.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("数据加载中,请稍后...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    protected void showProgressDialog(String message){
        if(progressDialog == null)
            progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
