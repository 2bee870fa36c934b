/*
 * Provides a time-range filter panel with begin and end fields, each of which opens a date-time
 * picker. beginTime and endTime hold whole seconds, with 0 meaning unset, and setBeginTime and
 * setEndTime keep these fields and their labels in step. The pickers are built on first use and
 * reused after that, and their callbacks check that the end stays after the begin. The confirm
 * button notifies the DoneListener and hides the panel, while tapping the empty area hides it
 * without notifying.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.utils.SpServerTimeUtil;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.ocean.util.AppTool;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.Date;

public class ViewTimeFliter extends BaseFrameLayout implements View.OnClickListener {

    private View contentView;
    private TextView tvConfirm;

    View empty;

    private TextView tvBeginTime;
    private TextView tvEndTime;

    private View layoutChooseTime;

    TimePickerView beginTimePickerView;
    TimePickerView endTimePickerView;

    public ViewTimeFliter(Context context) {
        super(context);
        init(context);
    }

    public ViewTimeFliter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewTimeFliter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both hold seconds since the epoch (picker dates divided by 1000); 0 means no time has been
     * chosen.
     */
    long beginTime;
    long endTime;

    private synchronized void chooseEndTime(long endTime) {
        // Built once; later calls reuse the same picker and listener, so the listener reads the
        // field values current at pick time, not those from when it was created.
        if (!ObjTool.isNotNull(endTimePickerView)) {
            //时间选择器
            endTimePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
            endTimePickerView.setCyclic(false);
            //可取消
            endTimePickerView.setCancelable(true);
            endTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int index, Date date) {
                    // An end equal to or before a set begin is refused: the end is cleared and the
                    // picker stays open, so begin 1700000000 with a picked end of 1700000000
                    // fails.
                    if (beginTime >= date.getTime() / 1000 && beginTime > 0) {
                        AppTool.tlMsg(mContext, "结束时间必须大于开始时间");
                        setEndTime(0);
                    }else {
                        setEndTime(date.getTime() / 1000);
                        endTimePickerView.dismiss();
                    }
                }
            });
        }
        // A stored end of 0 passes null instead of a date; otherwise the seconds are turned back
        // into milliseconds.
        Date date = endTime > 0 ? new Date(endTime * 1000) : null;
        endTimePickerView.setIndex(0);
        // Years run from 2001 to the year of the server's current time, so later years cannot be
        // picked.
        endTimePickerView.setRange(2001, TimeTool.getYear(SpServerTimeUtil.getSystemTime()));
        endTimePickerView.setTime(date);
        endTimePickerView.show();
    }

    private synchronized void chooseStartTime(long beginTime) {
        if (!ObjTool.isNotNull(beginTimePickerView)) {
            //时间选择器
            beginTimePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
            beginTimePickerView.setCyclic(false);
            //可取消
            beginTimePickerView.setCancelable(true);
            beginTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int index, Date date) {
                    // A begin pick is always accepted; only a set end at or before it is cleared,
                    // with a prompt to pick the end again.
                    if (endTime <= date.getTime() / 1000 && endTime > 0) {
                        AppTool.tlMsg(mContext, "请重新选择截止时间");
                        setEndTime(0);
                    }

                    setBeginTime(date.getTime() / 1000);
                    beginTimePickerView.dismiss();
                }
            });
        }
        Date date = beginTime > 0 ? new Date(beginTime * 1000) : null;
        beginTimePickerView.setIndex(0);
        beginTimePickerView.setRange(2001, TimeTool.getYear(SpServerTimeUtil.getSystemTime()));
        beginTimePickerView.setTime(date);
        beginTimePickerView.show();
    }


    /**
     * Shared by all three constructors; the begin and end times start at 0.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_time_fliter, this);
        initView(view);
    }

    private void initView(View view) {
        contentView = view.findViewById(R.id.time_content_layout);
        layoutChooseTime = view.findViewById(R.id.layout_choose_time);
        tvBeginTime = (TextView) view.findViewById(R.id.choose_begin_time);
        tvEndTime = (TextView) view.findViewById(R.id.choose_end_time);
        tvConfirm = (TextView) view.findViewById(R.id.bottom_confirm);

        tvBeginTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        empty = view.findViewById(R.id.empty_translate);
        empty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewTimeFliter.this.getVisibility() == VISIBLE) {
                    ViewTimeFliter.this.setVisibility(GONE);
                }
            }
        });
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_begin_time:
                chooseStartTime(beginTime);
                break;
            case R.id.choose_end_time:
                chooseEndTime(endTime);
                break;
            case R.id.bottom_confirm:
                // Confirm hands no values to the listener; the chosen range is available through
                // getBeginTime and getEndTime.
                if (listener != null) {
                    listener.onDone();
                }
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Values of 0 or below clear the label; positive seconds are shown as "yyyy-MM-dd HH:mm", so
     * seconds within the minute are not displayed.
     */
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
        if (beginTime > 0) {
            tvBeginTime.setText(DateTool.parseDateString(beginTime * 1000, "yyyy-MM-dd HH:mm"));
        } else {
            tvBeginTime.setText("");
        }
    }

    /**
     * Setting 0 is how both picker callbacks clear the end time; the label follows the same format
     * rule as setBeginTime.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        if (endTime > 0) {
            tvEndTime.setText(DateTool.parseDateString(endTime * 1000, "yyyy-MM-dd HH:mm"));
        } else {
            tvEndTime.setText("");
        }
    }

    /**
     * Optional; while it is null, confirm only hides the panel.
     */
    private DoneListener listener;

    public void setListener(DoneListener listener) {
        this.listener = listener;
    }

    public interface DoneListener {
        void onDone();
    }
}
