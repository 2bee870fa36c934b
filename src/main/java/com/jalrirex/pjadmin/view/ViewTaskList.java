/*
 * Shows a pull-to-refresh list of tasks for one status and filter set. A caller passes the query
 * to loadData, which stores it, works out how long ago this status was last refreshed and puts the
 * list into its refreshing state. loadNetData then sends the stored query to TaskApi, with
 * TaskListCallback receiving the result. Row clicks and refresh events go to helper listeners
 * built around this view.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.TaskListAdapter;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.utils.SpRefreshTimeUtil;
import com.jalrirex.pjadmin.utils.SpServerTimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.util.HashMap;

public class ViewTaskList extends BaseFrameLayout {

    XRecyclerView mRecyclerView;

    TaskListAdapter mAdapter;

    TextView emptyText;

    public boolean isPullFresh = false;

    int currPage = 1;

    private String statu = "";

    private int times;
    private String topData = "";
    private String bottomData = "";
    private boolean isYaoWen = false;

    public long hisTime = 0;
    private String strTime;// 默认的刷新时间

    private int refreshTime;

    private String galleyId = "";
    private String uuid = "";

    private TextView huanyihuan = null;

    private int threshold = 20;

    private Handler handler = new Handler();

    public boolean isNeedRefresh = true;

    private HashMap<String, String> selectTags;//筛选条件


    public ViewTaskList(Context context) {
        super(context);
        init(context);
    }

    public ViewTaskList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewTaskList(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so the layout and list exist before any other method runs.
     */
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
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(17);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Only pull-to-refresh is on; paging by scrolling to the bottom is disabled.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new TaskListLoadingListener(this));
        mAdapter = new TaskListAdapter(getContext());
        mAdapter.setItemClickListener(new TaskListItemClickListener(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 网络加载数据
     */
    final void loadNetData() {
        // Uses the status, filters and time condition last stored by loadData, newest first
        // ("desc"); before loadData runs, the status is empty and the filter map is null.
        TaskApi.getInstance().getTaskList(statu, selectTags, timeCondition, "desc", new TaskListCallback(this));
    }

    private String timeCondition = "";

    /**
     * Stores the query for later fetches, records page_from as the page name, and then starts a
     * refresh.
     */
    public void loadData(String status, HashMap<String, String> selectTags, String timeCondition, String page_from, boolean yaoWen) {
        LogUtils.e("+++++++++++++++status: " + status);
        this.statu = status;
        this.selectTags = selectTags;
        this.timeCondition = timeCondition;
        this.pageName = page_from;
        isYaoWen = yaoWen;
        // Prefers the refresh time saved for this status; a status that was never refreshed falls
        // back to the server's current time.
        strTime = ObjTool.isNotNull(SpRefreshTimeUtil.get(this.statu)) ? SpRefreshTimeUtil.get(this.statu) : "" + SpServerTimeUtil.getSystemTime();
        // hisTime is the local millisecond clock, shifted by the server offset (gTimeDiff is
        // scaled by 1000), minus strTime parsed as a long.
        hisTime = System.currentTimeMillis() + SpServerTimeUtil.gTimeDiff() * 1000L - StringTool.strIntoLong(strTime);
        // Does not call loadNetData itself; the fetch depends on the refresh path, including the
        // loading listener set in initRecyclerview.
        mRecyclerView.setRefreshing(true);
    }
}
