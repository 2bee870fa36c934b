/*
 * Screen for choosing an audit leader. onCreate sets the layout, binds views, sets up the title
 * bar and then starts loading. Row taps go to LeaderItemClickListener, and the leader request is
 * answered through ChooseAuditLeaderCallback, which gets this activity.
 */
package com.jalrirex.pjadmin.ui.task;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.PersonAdapter;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.PersonInfo;

import java.util.List;

/**
 * 选择审核领导
 */
public class ChooseAuditLeaderAct extends BaseActivity {

    @Bind(R.id.department_list)
    ListView departmentList;
    List<PersonInfo> personList;
    PersonAdapter departmentAdapter;

    private void initView() {
        titleTv.setText("选择审核领导");
        departmentList.setOnItemClickListener(new LeaderItemClickListener(this));
        loadLeaders();
    }

    private void loadLeaders() {
        TaskApi.getInstance().getAuditLeaders(new ChooseAuditLeaderCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_department);
        // ButterKnife.bind must run before initView, because initView sets a listener on
        // departmentList, which stays null until it is bound.
        ButterKnife.bind(this);
        pageName = "选择审核领导页";
        initTitleBar();
        initView();
    }
}
