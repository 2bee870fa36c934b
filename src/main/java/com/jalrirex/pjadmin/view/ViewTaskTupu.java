/*
 * Shows a task's graph page in an embedded WebView. init inflates the layout and configures the
 * WebView once. setData loads the page for a task on the first call and only reloads it after
 * that. onDetachedFromWindow removes and destroys the WebView when the view leaves the window.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

public class ViewTaskTupu extends BaseFrameLayout {

    private LinearLayout main;
    private WebView webView;
    private String url;

    public ViewTaskTupu(Context context) {
        super(context);
        init(context);
    }

    public ViewTaskTupu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewTaskTupu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        pageName = "";
        this.mContext = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_task_tupu, this);
        initView(view);
    }

    private void initView(View view) {
        main = (LinearLayout) view.findViewById(R.id.tupu_main);
        webView = (WebView) view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // RequestHeaders.USER_AGENT is appended to the default agent string rather than replacing
        // it.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + RequestHeaders.USER_AGENT);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // Pinch zoom stays on through the built-in controls, while the on-screen zoom buttons are
        // hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Wide viewport together with overview mode fits pages that are wider than the view to its
        // width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webView.getSettings().setDatabaseEnabled(true);
        String dir = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setDomStorageEnabled(true);
        //缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置应用缓存
        webView.getSettings().setAppCacheEnabled(true);

        //设置应用缓存的大小20M
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 20);
        // The app cache goes in the app's private cache directory, with the limit set above of
        // 1024 * 1024 * 20 = 20,971,520 bytes.
        String appCaceDir = mContext.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCaceDir);
        webView.getSettings().setAllowFileAccess(true);
        //设置启用缓存
        webView.getSettings().setAppCacheEnabled(true);

        // Page loading events go to TupuWebViewClient, which is built with a reference to this
        // view.
        webView.setWebViewClient(new TupuWebViewClient(this));

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the WebView from its parent before destroy, and then nulling the field,
        // releases it; the null check keeps a second detach from touching it again.
        if (ObjTool.isNotNull(webView) && ObjTool.isNotNull(main)) {
            main.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    public void setData(String task_id, String base_task_id) {
        // url is built only once, so later calls reload the first task's page and ignore the ids
        // passed in; the first load sends RequestHeaders.getHeaders().
        if(url == null) {
            url = "http://admin.example:22519/Api/task/atlas/task_id/" + task_id + "/base_task_id/" + base_task_id;
            webView.loadUrl(url, RequestHeaders.getHeaders());
        }else{
            webView.reload();
        }
        LogUtils.e("url==" + url);

    }


}
