/*
 * Lists assessments page by page for a time range plus optional filter tags. beginTime, endTime
 * and the selections in viewLogFliter form the shared query state, which loadFirstPage and
 * loadNextPage read to request 15 items per page. The first start, confirming the filter, pulling
 * to refresh and returning from a successful add all restart at page 1. A tag row mirrors the
 * active filters, with the time range last. Back and the title buttons close an open filter panel
 * before doing anything else.
 */
package com.jalrirex.pjadmin.ui.appraise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.AppraiseListAdapter;
import com.jalrirex.pjadmin.adapter.LogFliterAdpter;
import com.jalrirex.pjadmin.api2.AssessmentApi;
import com.jalrirex.pjadmin.api2.WorkLogApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.AppraiseInfo;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewLogFliter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ocean.util.DateTool;
import com.ocean.util.TranTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppraiseListActivity extends BaseActivity {
    /**
     * Request code for AppraiseAddActivity. onActivityResult reloads only when the activity
     * returns with this code and RESULT_OK.
     */
    static final int REQUEST_ADD_APPRAISE = 1222;
    @Bind(R.id.recycle_tag)
    RecyclerView recycleTag;
    @Bind(R.id.layout_appraise_add_split)
    LinearLayout layoutAppraiseAddSplit;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.appraise_add)
    ImageView appraiseAdd;
    @Bind(R.id.viewLogFliter)
    ViewLogFliter viewLogFliter;
    private LogFliterAdpter tagAdapter;
    List<TagEntity> tagEntities;
    /**
     * One-based page number sent with each list request. It is reset to 1 on every reload from the
     * start and incremented before each load-more.
     */
    int pageNo = 1;
    @Bind(R.id.layout_top)
    RelativeLayout layoutTop;
    /**
     * Range bounds in seconds, multiplied by 1000 before they are formatted as dates.
     */
    long beginTime;
    long endTime;
    AppraiseListAdapter appraiseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_appraise_list);
        pageName = "巡逻队考核管理列表页";
        ButterKnife.bind(this);
        initViews();
        // The list request and the filter-conditions request start together. loadLogs(false)
        // fetches conditions without opening the panel.
        showLoadingDialog();
        loadFirstPage();
        loadLogs(false);

    }

    /**
     * With cached tagEntities and showFilter set, the panel opens at once from the cache. The
     * conditions request is sent in every case, and TagListCallback receives the same flag.
     */
    private void loadLogs(boolean showFilter){
        if(tagEntities != null && showFilter){
            dismissProgress();
            showFilterTags(tagEntities);
        }
        WorkLogApi.getInstance().getLogCondition(new TagListCallback(this,showFilter));
    }

    /**
     * Builds the tag row from the selected filter tags plus one final tag for the time range,
     * formatted as yyyy-MM-dd HH:mm on both bounds. HashMap iteration has no defined order, but
     * the range tag is always last. A null map clears the adapter and leaves only the range tag.
     */
    private void showTimeTags(HashMap<String,TagBean> beans){
        if(beans == null){
            tagAdapter.clear();
            List<TagBean> tagBeans = new ArrayList<TagBean>();
            TagBean t = new TagBean();
            // The 1000L factor keeps the product in long arithmetic, so seconds such as
            // 1,700,000,000 become 1,700,000,000,000 milliseconds.
            t.setName(DateTool.parseDateString(beginTime*1000L
                    ,"yyyy-MM-dd HH:mm")+"  至  "+ DateTool.parseDateString(endTime*1000L
                    ,"yyyy-MM-dd HH:mm"));
            tagBeans.add(t);
            tagAdapter.setTags(tagBeans);
            return;
        }
        List<TagBean> tagBeans = new ArrayList<TagBean>();
        for(Map.Entry<String,TagBean> t :  beans.entrySet()){
            tagBeans.add(t.getValue());
        }
        TagBean t = new TagBean();
        t.setName(DateTool.parseDateString(beginTime*1000L
                ,"yyyy-MM-dd HH:mm")+"  至  "+ DateTool.parseDateString(endTime*1000L
                ,"yyyy-MM-dd HH:mm"));
        tagBeans.add(t);
        tagAdapter.setTags(tagBeans);
    }

    void showFilterTags(List<TagEntity> tags) {
        viewLogFliter.setData(tags);
        viewLogFliter.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        initTitleBar();
        titleTv.setText("巡逻队考核管理");
        // The back arrow closes an open filter panel first and only finishes the screen when the
        // panel is hidden.
        titleLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewLogFliter.getVisibility() == View.VISIBLE){
                    viewLogFliter.setVisibility(View.GONE);
                }else {
                    finish();
                }
            }
        });
        titleRightImg.setVisibility(View.VISIBLE);
        // The right icon closes the panel if it is open. Otherwise it shows the loading dialog and
        // fetches conditions with showFilter set to true, so the panel is displayed.
        titleRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewLogFliter.getVisibility() == View.VISIBLE){
                    viewLogFliter.setVisibility(View.GONE);
                }else{
                    showLoadingDialog();
                    loadLogs(true);
                }

            }
        });
        layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewLogFliter.getVisibility() == View.VISIBLE){
                    viewLogFliter.setVisibility(View.GONE);
                }
            }
        });
        // Both views route to onClick, which acts only on the appraise_add id.
        layoutAppraiseAddSplit.setOnClickListener(this);
        appraiseAdd.setOnClickListener(this);
        LinearLayoutManager
                tagManager = new LinearLayoutManager(this);
        tagManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleTag.setLayoutManager(tagManager);
        tagAdapter = new LogFliterAdpter();
        recycleTag.setAdapter(tagAdapter);
        // Confirming the filter copies its range into beginTime and endTime before reloading,
        // because loadFirstPage reads those fields. It also re-enables load-more, so paging can
        // resume from page 1.
        viewLogFliter.setListener(new ViewLogFliter.DoneListener() {
            @Override
            public void onDone() {
                beginTime = viewLogFliter.getBeginTime();
                endTime = viewLogFliter.getEndTime();
                showTimeTags(viewLogFliter.getSelectTags());
                pageNo = 1;
                recyclerview.setLoadingMoreEnabled(true);
                loadFirstPage();
            }
        });

        LinearLayoutManager
                layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(17);
        recyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerview.setLoadingMoreEnabled(true);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                recyclerview.setLoadingMoreEnabled(true);
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // pageNo is advanced before the request, so loadNextPage asks for the following
                // page.
                pageNo++;
                loadNextPage();
            }
        });
        appraiseAdapter = new AppraiseListAdapter(this);
        appraiseAdapter.setOnItemClickListener(new AppraiseListAdapter.ItemClickListener(){

            @Override
            public void onItemClick(View view, int position) {
                if(appraiseAdapter != null){
                    Bundle bundle = new Bundle();
                    // The bundle key must match the extra that AppraiseDetailActivity reads, and
                    // getItem(position) picks the tapped record.
                    bundle.putString("assessmentId",appraiseAdapter.getItem(position).getAssessmentId());
                    TranTool.toAct(context,AppraiseDetailActivity.class,bundle);
                }
            }
        });
        recyclerview.setAdapter(appraiseAdapter);
        emptyText.setVisibility(View.VISIBLE);
        // The starting range comes from TimeTool.getEarlyMonth and is pushed into the filter view,
        // so the panel and the list begin with the same bounds.
        TimeRangeInfo range = TimeTool.getEarlyMonth();
        beginTime = range.getStartTime();
        endTime = range.getEndTime();
        viewLogFliter.setBeginTime(beginTime);
        viewLogFliter.setEndTime(endTime);
        showTimeTags(viewLogFliter.getSelectTags());
    }

    final void loadFirstPage(){
        pageNo = 1;
        // Replies for page 1 go to listCallback, while later pages use logCallback.
        AssessmentApi.getInstance().getAssessmentList(beginTime,endTime,buildQueryParams(),pageNo,15,listCallback);
    }

    final void loadNextPage(){
        AssessmentApi.getInstance().getAssessmentList(beginTime,endTime,buildQueryParams()
                ,pageNo,15,logCallback);
    }
    public HashMap<String,String> buildQueryParams(){
        // Returns null before the filter view is bound; otherwise returns the selected tags as
        // request parameters.
        return viewLogFliter != null ? viewLogFliter.getSelectTags2Param() : null;
    }

    ObjectCallback<ListResult<AppraiseInfo>> listCallback = new AppraiseListCallback(this);
    ObjectCallback<ListResult<AppraiseInfo>> logCallback = new LogListCallback(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.appraise_add:
                Intent intent = new Intent(context,AppraiseAddActivity.class);
                startActivityForResult(intent,REQUEST_ADD_APPRAISE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful add, the range goes back to the getEarlyMonth default while the
        // chosen filter tags stay, and the list reloads from page 1 so the new record can appear.
        if(requestCode == REQUEST_ADD_APPRAISE && resultCode == RESULT_OK){
            showLoadingDialog();
            TimeRangeInfo range = TimeTool.getEarlyMonth();
            beginTime = range.getStartTime();
            endTime = range.getEndTime();
            viewLogFliter.setBeginTime(beginTime);
            viewLogFliter.setEndTime(endTime);
            showTimeTags(viewLogFliter.getSelectTags());
            recyclerview.setLoadingMoreEnabled(true);
            loadFirstPage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the filter panel before it can leave the screen.
        if(viewLogFliter.getVisibility() == View.VISIBLE){
            viewLogFliter.setVisibility(View.GONE);
        }else
            super.onBackPressed();
    }
}
