/*
 * Shows the flow records of one task in a plain list without pull-to-refresh. setData stores the
 * task id pair, marks the view as on its first load and requests the records from TaskApi through
 * the shared getWater callback. fillData later wraps listData in a fresh adapter. onRefresh
 * repeats the request only after the first-load flag has been cleared.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.LiuShuiListAdapter;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.model.WaterInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class ViewTaskLiuShui extends BaseFrameLayout {

    private XRecyclerView mRecyclerView;

    private LiuShuiListAdapter adapter;

    TextView emptyText;

    List<WaterInfo> listData = new ArrayList<>();

    private String task_id;

    private String base_task_id;

    /**
     * While true, onRefresh sends no request; setData sets it again before each new load.
     */
    boolean isFirst = true;

    /**
     * One callback instance serves both setData and onRefresh.
     */
    ObjectCallback<ListResult<WaterInfo>> getWater = new WaterInfoListCallback(this);


    public ViewTaskLiuShui(Context context) {
        super(context);
        init(context);
    }

    public ViewTaskLiuShui(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewTaskLiuShui(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    /**
     * A null listData is skipped, which keeps whatever adapter is already attached; otherwise a
     * new adapter replaces the old one.
     */
    final void fillData() {
        if (ObjTool.isNotNull(listData)) {
            adapter = new LiuShuiListAdapter(listData);
            mRecyclerView.setAdapter(adapter);
        }
    }

    private void init(Context mContext) {
        pageName ="";
        this.mContext = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_refreshlist, this);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        initRecyclerview(view);
    }

    private void initRecyclerview(View view) {
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Refreshing is driven by outside calls to onRefresh, not by the pull gesture.
        mRecyclerView.setPullRefreshEnabled(false);
    }

    /**
     * 网络加载数据
     */

    public void onRefresh() {
        // Needs both ids and a finished first load; before setData the ids are null, so nothing
        // happens.
        if(ObjTool.isNotNull(task_id) && !isFirst && ObjTool.isNotNull(base_task_id))
            TaskApi.getInstance().getTaskWaterList(task_id,base_task_id,getWater);
    }

    public void setData(String task_id,String base_task_id){
        isFirst = true;
        this.task_id = task_id;
        this.base_task_id = base_task_id;
        TaskApi.getInstance().getTaskWaterList(task_id,base_task_id,getWater);
    }

}
