/*
 * Grid layout manager that sizes itself to its items, so a RecyclerView can wrap its content
 * instead of filling its parent. onMeasure calls measureScrapChild for every adapter item. That
 * method takes the item's view from the recycler, writes its size plus margins into the shared
 * mMeasuredDimension array, and returns the view. Along the scroll axis, onMeasure sums the size
 * of the first item of each row or column; across it, it keeps the first item's size.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * The same array serves every measureScrapChild call. If a call writes nothing, because the
     * position is past the item count or an exception occurs, the previous item's size stays and
     * is counted again.
     */
    private int[] mMeasuredDimension = new int[2];//测量得到的item宽高

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * 测量item(childView)的宽高
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        // Positions at or beyond getItemCount() are skipped, leaving measuredDimension untouched.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // The layout manager's padding is taken from the parent spec, and the child's
                    // LayoutParams width or height then decides the child spec.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // The measured view goes back to the recycler so later layout can reuse it
                    // rather than inflate another.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int measureWidth = 0;
        int measureHeight = 0;
        // With zero items both sizes stay 0 unless the matching spec mode is EXACTLY.
        int count = getItemCount();
        int cloumns = getSpanCount();
        for (int i = 0; i < count; i++) {
            // The size part of these specs is the loop index. With UNSPECIFIED mode the child is
            // measured unbounded unless its LayoutParams give a fixed size.
            final int childWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            final int childHeightSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            measureScrapChild(recycler, i, childWidthSpec, childHeightSpec, mMeasuredDimension);
            if (getOrientation() == GridLayoutManager.HORIZONTAL) {//水平滑动
                if (i % cloumns == 0) {//第一列
                    measureWidth = measureWidth + mMeasuredDimension[0];//宽相加
                }
                if (i == 0) {
                    measureHeight = mMeasuredDimension[1];//第一个item，记录高
                }
            } else {//垂直滑动
                // Only the first item of each row adds height. For example, 3 spans and 7 items
                // 120 px tall add at i = 0, 3 and 6, giving 360; the other items in a row have no
                // effect.
                if (i % cloumns == 0) {
                    measureHeight = measureHeight + mMeasuredDimension[1];//高相加
                }
                if (i == 0) {
                    measureWidth = mMeasuredDimension[0];//第一个item,记录宽
                }
            }
        }
        //测量结束提交
        switch (widthMode) {
            // EXACTLY takes the parent's size and then falls through to break. AT_MOST and
            // UNSPECIFIED keep the summed content size, even when it is larger than an AT_MOST
            // limit.
            case View.MeasureSpec.EXACTLY:
                measureWidth = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                measureHeight = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }
}
