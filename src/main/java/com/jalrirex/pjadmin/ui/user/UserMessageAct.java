/*
 * Shows the user's message list with pull-to-refresh and paging. Helper classes in this package
 * receive the activity and work on its package-visible fields. MessageLoadingListener sets pageNo
 * and picks one of the two callbacks, and loadMessages requests pages of 15. The callbacks fill
 * the adapter and clear firstLoad, and MessageItemClickListener marks messages read and opens the
 * details.
 */
package com.jalrirex.pjadmin.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.MessageListAdapter;
import com.jalrirex.pjadmin.api2.MemberApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.MsgInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class UserMessageAct extends BaseActivity{
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.main)
    RelativeLayout main;

    MessageListAdapter adapter;
    /**
     * Starts empty and is handed to the adapter, and the callbacks later replace it with only the
     * latest page.
     */
    List<MsgInfo> messages = new ArrayList<>();
    int pageNo = 1;
    /**
     * Stays true until the first refresh or load-more response arrives, and while it is true,
     * onResume and the tap handler start no refresh.
     */
    boolean firstLoad = true;

    ObjectCallback<ListResult<MsgInfo>> refreshCallback = new MessageRefreshCallback(this);
    ObjectCallback<ListResult<MsgInfo>> loadMoreCallback = new MessageLoadMoreCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_message);
        ButterKnife.bind(this);

        pageName = "我的消息页";
        firstLoad = true;
        initTitleBar();

        initView();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads page 1, except while the first load that onCreate
        // started is still running.
        if(!firstLoad){
            recyclerview.setRefreshing(true);
        }
    }

    void loadMessages(ObjectCallback<ListResult<MsgInfo>> callback){
        // pageNo is read when this runs, so callers must set it first, as MessageLoadingListener
        // does.
        MemberApi.getInstance().getMessageList(pageNo, 15, callback);
    }


    final void markAsRead(String id){
        MemberApi.getInstance().readMessage(id, new MessageReadCallback(this));
    }


    private void initView() {
        titleTv.setText("我的消息");
        recyclerview = (XRecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(17);
        recyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);

        // The listener is attached before setRefreshing(true) below, so the first refresh has a
        // listener to run through.
        recyclerview.setLoadingListener(new MessageLoadingListener(this));
        adapter = new MessageListAdapter(context, messages, new MessageItemClickListener(this));
        recyclerview.setAdapter(adapter);

        recyclerview.setRefreshing(true);
    }

}
