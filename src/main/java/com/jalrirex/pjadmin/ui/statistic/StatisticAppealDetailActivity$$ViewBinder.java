/*
 * Attaches the eighteen view fields of StatisticAppealDetailActivity to the views of its inflated
 * layout and detaches them again. bind resolves each id through the finder against source, which
 * for an activity is the view tree set by setContentView. It therefore only works after the layout
 * is inflated, which is why the activity calls ButterKnife.bind right after setContentView. unbind
 * nulls exactly the same fields, so the activity stops holding references to those views.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class StatisticAppealDetailActivity$$ViewBinder<T extends com.jalrirex.pjadmin.ui.statistic.StatisticAppealDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_touxiang, "field 'userTouxiang'");
    target.userTouxiang = finder.castView(view, R.id.user_touxiang, "field 'userTouxiang'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_bumen, "field 'userBumen'");
    target.userBumen = finder.castView(view, R.id.user_bumen, "field 'userBumen'");
    view = finder.findRequiredView(source, R.id.user_xingbie, "field 'userXingbie'");
    target.userXingbie = finder.castView(view, R.id.user_xingbie, "field 'userXingbie'");
    view = finder.findRequiredView(source, R.id.user_time, "field 'userTime'");
    target.userTime = finder.castView(view, R.id.user_time, "field 'userTime'");
    view = finder.findRequiredView(source, R.id.layout_user, "field 'layoutUser'");
    target.layoutUser = finder.castView(view, R.id.layout_user, "field 'layoutUser'");
    view = finder.findRequiredView(source, R.id.apeal_begintime, "field 'apealBegintime'");
    target.apealBegintime = finder.castView(view, R.id.apeal_begintime, "field 'apealBegintime'");
    view = finder.findRequiredView(source, R.id.apeal_endtime, "field 'apealEndtime'");
    target.apealEndtime = finder.castView(view, R.id.apeal_endtime, "field 'apealEndtime'");
    view = finder.findRequiredView(source, R.id.apeal_iv_status, "field 'apealIvStatus'");
    target.apealIvStatus = finder.castView(view, R.id.apeal_iv_status, "field 'apealIvStatus'");
    view = finder.findRequiredView(source, R.id.apeal_tv_status, "field 'apealTvStatus'");
    target.apealTvStatus = finder.castView(view, R.id.apeal_tv_status, "field 'apealTvStatus'");
    view = finder.findRequiredView(source, R.id.apeal_title, "field 'apealTitle'");
    target.apealTitle = finder.castView(view, R.id.apeal_title, "field 'apealTitle'");
    view = finder.findRequiredView(source, R.id.apeal_des, "field 'apealDes'");
    target.apealDes = finder.castView(view, R.id.apeal_des, "field 'apealDes'");
    view = finder.findRequiredView(source, R.id.apeal_tv_no, "field 'apealTvNo'");
    target.apealTvNo = finder.castView(view, R.id.apeal_tv_no, "field 'apealTvNo'");
    view = finder.findRequiredView(source, R.id.apeal_tv_leimu, "field 'apealTvLeimu'");
    target.apealTvLeimu = finder.castView(view, R.id.apeal_tv_leimu, "field 'apealTvLeimu'");
    view = finder.findRequiredView(source, R.id.apeal_tv_name, "field 'apealTvName'");
    target.apealTvName = finder.castView(view, R.id.apeal_tv_name, "field 'apealTvName'");
    view = finder.findRequiredView(source, R.id.apeal_tv_phone, "field 'apealTvPhone'");
    target.apealTvPhone = finder.castView(view, R.id.apeal_tv_phone, "field 'apealTvPhone'");
    view = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.main_view, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound. After this call every view field of
    // the activity is null, so no code that touches them may run after unbinding.
    target.userTouxiang = null;
    target.userName = null;
    target.userBumen = null;
    target.userXingbie = null;
    target.userTime = null;
    target.layoutUser = null;
    target.apealBegintime = null;
    target.apealEndtime = null;
    target.apealIvStatus = null;
    target.apealTvStatus = null;
    target.apealTitle = null;
    target.apealDes = null;
    target.apealTvNo = null;
    target.apealTvLeimu = null;
    target.apealTvName = null;
    target.apealTvPhone = null;
    target.mainView = null;
    target.emptyText = null;
  }
}
