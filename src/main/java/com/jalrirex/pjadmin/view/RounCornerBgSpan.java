/*
 * A span that replaces its text with a white rendition over a rounded rectangle, widened by the
 * corner radius on each side. getSize reports that widened width to the layout, and draw paints at
 * the same width. The nested builder collects text parts, each with an optional colour, and joins
 * them with a separator into one Spannable. It attaches a span to each coloured, non-empty part.
 * The radius and separator are read at build time and apply to every part.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its text in white on a rounded background of one colour. TextPartsBuilder joins text
 * parts, each with or without such a background.
 */
public class RounCornerBgSpan extends ReplacementSpan {

    public static final String DEFAULT_SEPARATOR = " ";

    private final int bgColor;
    private final int radius;

    public RounCornerBgSpan(int bgColor, int radius) {
        this.bgColor = bgColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Filling fm with the paint's own metrics keeps the line height that of normal text.
            paint.getFontMetricsInt(fm);
        }
        // Text width plus the radius on both sides: 40.4 px of text with radius 6 gives 40 + 12 =
        // 52.
        return Math.round(paint.measureText(text, start, end)) + 2 * radius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour is saved here and restored
        // at the end.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * radius;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setColor(bgColor);
        // The box runs from ascent to descent around the baseline y, not from the line's top to
        // its bottom.
        canvas.drawRoundRect(new RectF(x, y + metrics.ascent, x + width, y + metrics.descent), radius, radius, paint);
        paint.setColor(Color.WHITE);
        // Inset by the radius, so the text sits centred in the widened box.
        canvas.drawText(text, start, end, x + radius, y, paint);
        paint.setColor(color);
    }

    public static class TextPartsBuilder {

        private final Context context;
        private final List<CharSequence> parts = new ArrayList<>();
        private final List<Integer> colors = new ArrayList<>();
        /**
         * In pixels; setCornersRadiusRes converts a dimension resource to pixels.
         */
        private int cornersRadius = 0;
        private String separator = "";

        public TextPartsBuilder(Context context) {
            this.context = context;
        }

        public TextPartsBuilder setCornersRadius(int radius) {
            this.cornersRadius = radius;
            return this;
        }

        public TextPartsBuilder setCornersRadiusRes(int dimenRes) {
            this.cornersRadius = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public TextPartsBuilder setSeparator(String separator) {
            this.separator = separator;
            return this;
        }

        /** A part drawn on a rounded background of bgColor. */
        public TextPartsBuilder addTextPart(CharSequence text, int bgColor) {
            // A null part becomes empty. This keeps parts and colors index-aligned.
            parts.add(text == null ? "" : text);
            colors.add(bgColor);
            return this;
        }

        /** A plain part. */
        public TextPartsBuilder addTextPart(CharSequence text) {
            parts.add(text == null ? "" : text);
            // A null colour marks a plain part for build.
            colors.add(null);
            return this;
        }

        public Spannable build() {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < parts.size(); i++) {
                if (i > 0) {
                    // The separator goes only between parts, even next to empty ones.
                    builder.append(separator);
                }
                int start = builder.length();
                builder.append(parts.get(i));
                Integer color = colors.get(i);
                // Empty parts get no span, because SpannableStringBuilder rejects zero-length
                // SPAN_EXCLUSIVE_EXCLUSIVE spans.
                if (color != null && builder.length() > start) {
                    builder.setSpan(new RounCornerBgSpan(color, cornersRadius), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return builder;
        }
    }
}
