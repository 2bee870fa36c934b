/*
 * Shows a title with an optional orange state label in two ways: as a small HTML page loaded into
 * a WebView, or as spanned text in a TextView. Both paths add the label only when
 * ObjTool.isNotNull accepts the state; otherwise only the title is shown. In the HTML path every
 * size is a dimension resource read in device pixels, converted with DPUtil.px2dip and written as
 * CSS px, so the page scales the same way as the native layout.
 */
package com.jalrirex.pjadmin.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.RounCornerBgSpan;
import com.ocean.util.ObjTool;

/**
 * 倒计时格式化
 */
public class CountDownFormatUtil {

    /**
     * title and state are concatenated into the markup as raw HTML, so any tags they contain are
     * rendered. bgColor is placed directly into the body's CSS background-color value.
     */
    public static void setTitle(Context context, WebView textView, String title, String state, String bgColor) {
        StringBuilder body = new StringBuilder();
        body.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />")
                .append("<style>")
                .append(" img{width:100%;")
                .append("height:auto;")
                .append(" display: block;\tmargin:0 auto;} ")
                .append(" body {background-color: "+bgColor+"; font-size: "+ DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.text_size_18))+"px; color:#222222;text-align: justify;line-height:133%; letter-spacing:1px} ")
                .append(" h1, h6{margin:0;padding:0;font-weight:normal} h1{font-size:"+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp22))+"px;font-weight:bold;line-height:"+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp27))+"px;color:#222} ")
                .append(" </style>")
                .append("</head>")
                .append("<body style=\"margin: 0;padding: 0;\">")
                .append("<ul style=\"display: inline-block;width: 100%;" +
                        "font-family:Helvetica Neue, Helvetica, Hiragino Sans GB, Microsoft YaHei, Arial, sans-serif;" +
                        "margin: 0 auto;padding: 0;\">" +
                        " <li style=\"display: inline-block;width: 100%;font-size: "+ DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.text_size_18))+"px;vertical-align:text-top;\">");
        if (ObjTool.isNotNull(state)) {
            // The label is an inline-block span whose left padding (dp25) is much wider than its
            // right padding (dp6). This leaves room for the clock icon from the app assets, which
            // is drawn dp14 square at offset dp6 by dp5 behind the text.
            body.append("<span class=\"state\" style=\"display:inline-block;padding:"+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp1))+"px "+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp6))+"px "+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp1))+"px "+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp25))+"px;" +
                    "margin-right:"+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp5))+"px;" +
                    "background:#EC6941 url(file:///android_asset/icon_clockq.png) no-repeat "+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp6))+"px "+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp5))+"px; " +
                    "background-size: "+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp14))+"px "+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp14))+"px;" +
                    "color: #fff;font-size: "+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.text_size_12))+"px;" +
                    "border-radius: "+DPUtil.px2dip(context,context.getResources().getDimension(R.dimen.dp3))+"px\">" + state + "</span>");
        }
        body.append(title + " </li>").append("</ul>")
                .append("</body></html>");
        textView.loadDataWithBaseURL(null, body.toString(), "text/html", "utf-8", null);
    }

    public static void setTitle(Context context, TextView textView, String title, String state) {
        if (ObjTool.isNotNull(state)) {
            // Vertical centering keeps the shrunken label and the full-size title aligned on one
            // line.
            textView.setGravity(Gravity.CENTER_VERTICAL);
            RounCornerBgSpan.TextPartsBuilder builderTitle = new RounCornerBgSpan.TextPartsBuilder(context)
                    .setCornersRadius(context.getResources().getDimensionPixelOffset(R.dimen.dp2))
                    .setSeparator(RounCornerBgSpan.DEFAULT_SEPARATOR);
            // The leading space pads the label text inside its rounded background, because the
            // background span starts at index 0.
            SpannableString spannableString = new SpannableString(" " + state);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
            // Scales the label to 70 percent of the TextView's text size, for example 18sp becomes
            // 12.6sp. Both spans cover the whole label, including the leading space.
            RelativeSizeSpan r1 = new RelativeSizeSpan(0.7f);
            spannableString.setSpan(r1, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The label is added first with the same orange background as the HTML version, and
            // the plain title is added after it. The builder then assembles the parts in that
            // order.
            builderTitle.addTextPart(spannableString, Color.parseColor("#EC6941"));
            builderTitle.addTextPart(title);
            textView.setText(builderTitle.build());
        } else {
            textView.setText(title);
        }
    }

}
