/*
 * Copies views from the activity's layout into the LogDetailActivity fields marked with Bind, and
 * clears them again later. bind is given a ButterKnife Finder and a source to search. For each id
 * it calls findRequiredView, casts the result to the field's declared type with castView and
 * stores it on the target. unbind sets every one of those eighteen fields back to null. The
 * activity calls ButterKnife.bind(this) after setContentView, so each id must already exist in the
 * inflated layout. A new bound field needs its own lookup pair here and a null assignment in
 * unbind.
 */
package com.jalrirex.pjadmin.ui.log;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.NoScrollListView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Generic over T so it also serves subclasses of LogDetailActivity; it writes the fields directly,
 * so they must be at least package-visible, as they are in the activity.
 */
public class LogDetailActivity$$ViewBinder<T extends LogDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a missing
    // view stops binding there instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.item_log_touxiang, "field 'itemLogTouxiang'");
    // castView casts to the declared type of itemLogTouxiang, a RoundedImageView, and reports the
    // same description if the view is of another type.
    target.itemLogTouxiang = finder.castView(view, R.id.item_log_touxiang, "field 'itemLogTouxiang'");
    view = finder.findRequiredView(source, R.id.detail_log_name, "field 'detailLogName'");
    target.detailLogName = finder.castView(view, R.id.detail_log_name, "field 'detailLogName'");
    view = finder.findRequiredView(source, R.id.detail_log_type, "field 'detailLogType'");
    target.detailLogType = finder.castView(view, R.id.detail_log_type, "field 'detailLogType'");
    view = finder.findRequiredView(source, R.id.detail_order_time, "field 'detailOrderTime'");
    target.detailOrderTime = finder.castView(view, R.id.detail_order_time, "field 'detailOrderTime'");
    view = finder.findRequiredView(source, R.id.detail_log_bumen, "field 'detailLogBumen'");
    target.detailLogBumen = finder.castView(view, R.id.detail_log_bumen, "field 'detailLogBumen'");
    view = finder.findRequiredView(source, R.id.detail_log_xingbie, "field 'detailLogXingbie'");
    target.detailLogXingbie = finder.castView(view, R.id.detail_log_xingbie, "field 'detailLogXingbie'");
    view = finder.findRequiredView(source, R.id.detail_log_time, "field 'detailLogTime'");
    target.detailLogTime = finder.castView(view, R.id.detail_log_time, "field 'detailLogTime'");
    view = finder.findRequiredView(source, R.id.log_detail_des, "field 'logDetailDes'");
    target.logDetailDes = finder.castView(view, R.id.log_detail_des, "field 'logDetailDes'");
    view = finder.findRequiredView(source, R.id.log_detail_attachment, "field 'logDetailAttachment'");
    target.logDetailAttachment = finder.castView(view, R.id.log_detail_attachment, "field 'logDetailAttachment'");
    view = finder.findRequiredView(source, R.id.log_layout_detail_attachment, "field 'logLayoutDetailAttachment'");
    target.logLayoutDetailAttachment = finder.castView(view, R.id.log_layout_detail_attachment, "field 'logLayoutDetailAttachment'");
    view = finder.findRequiredView(source, R.id.log_detail_fabu_time, "field 'logDetailFabuTime'");
    target.logDetailFabuTime = finder.castView(view, R.id.log_detail_fabu_time, "field 'logDetailFabuTime'");
    view = finder.findRequiredView(source, R.id.log_detail_xiugai_time, "field 'logDetailXiugaiTime'");
    target.logDetailXiugaiTime = finder.castView(view, R.id.log_detail_xiugai_time, "field 'logDetailXiugaiTime'");
    view = finder.findRequiredView(source, R.id.log_detail_pingjia_tv, "field 'logDetailPingjiaTv'");
    target.logDetailPingjiaTv = finder.castView(view, R.id.log_detail_pingjia_tv, "field 'logDetailPingjiaTv'");
    view = finder.findRequiredView(source, R.id.log_detail_pingjia_list, "field 'logDetailPingjiaList'");
    target.logDetailPingjiaList = finder.castView(view, R.id.log_detail_pingjia_list, "field 'logDetailPingjiaList'");
    view = finder.findRequiredView(source, R.id.layout_log_detail_pingjia, "field 'layoutLogDetailPingjia'");
    target.layoutLogDetailPingjia = finder.castView(view, R.id.layout_log_detail_pingjia, "field 'layoutLogDetailPingjia'");
    view = finder.findRequiredView(source, R.id.log_detail_pingjia_add, "field 'logDetailPingjiaAdd'");
    target.logDetailPingjiaAdd = finder.castView(view, R.id.log_detail_pingjia_add, "field 'logDetailPingjiaAdd'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    // mainView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.mainView = view;
  }

  /**
   * Nulls the same fields in the same order bind set them, so the target keeps no view references
   * after unbinding; any read afterwards gives null.
   */
  @Override
  public void unbind(T target) {
    target.itemLogTouxiang = null;
    target.detailLogName = null;
    target.detailLogType = null;
    target.detailOrderTime = null;
    target.detailLogBumen = null;
    target.detailLogXingbie = null;
    target.detailLogTime = null;
    target.logDetailDes = null;
    target.logDetailAttachment = null;
    target.logLayoutDetailAttachment = null;
    target.logDetailFabuTime = null;
    target.logDetailXiugaiTime = null;
    target.logDetailPingjiaTv = null;
    target.logDetailPingjiaList = null;
    target.layoutLogDetailPingjia = null;
    target.logDetailPingjiaAdd = null;
    target.emptyText = null;
    target.mainView = null;
  }
}
