/*
 * Receives the person list for the leader-picking screen and, when the reply code is 0, stores it
 * on the activity and binds it to the activity's list view through a new PersonAdapter; network
 * errors are ignored.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.adapter.PersonAdapter;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

class ChooseAuditLeaderCallback extends ObjectCallback<ListResult<PersonInfo>> {
    final ChooseAuditLeaderAct activity;

    ChooseAuditLeaderCallback(ChooseAuditLeaderAct chooseAuditLeaderAct) {
        this.activity = chooseAuditLeaderAct;
    }

    /**
     * A null reply or a nonzero code leaves the activity's list and adapter unchanged, so the
     * screen keeps whatever it showed before.
     */
    public void handleLeaderList(ListResult<PersonInfo> listResult) {
        if (listResult != null) {
            if (listResult.getCode() == 0) {
                activity.personList = listResult.getData();

                // Storing the adapter on the activity is what lets LeaderItemClickListener answer
                // taps; until this runs, taps are ignored.
                activity.departmentAdapter = new PersonAdapter(activity.context, activity.personList);
                activity.departmentList.setAdapter(activity.departmentAdapter);
            }
        }
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
    }

    @Override
    public void onResponse(ListResult<PersonInfo> response) {
        handleLeaderList(response);
    }
}
