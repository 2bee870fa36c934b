/*
 * Shows the server's about-us page. onCreate sets up the title bar and WebView, then asks
 * MemberApi for the content; AboutContentCallback is given this activity and loadContent puts the
 * returned HTML into the WebView.
 */
package com.jalrirex.pjadmin.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.MemberApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.ContentInfo;

/**
 * 关于我们: shows the HTML content the server returns.
 */
public class AboutActivity extends BaseActivity {

	ContentInfo contentInfo;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);
		pageName = "关于我们页";
		initTitleBar();
		titleTv.setText("关于我们");
		webView = (WebView) findViewById(R.id.about_web);
		// The callback holds this activity, so webView must already be set before the request
		// starts.
		MemberApi.getInstance().getAboutUs(new AboutContentCallback(this));
	}

	void loadContent(String html) {
		// With a null base URL, relative links and images in the HTML have no origin to resolve
		// against.
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
}
