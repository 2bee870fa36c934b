/*
 * Copies the views of the inflated appeal-details layout into the matching package-private fields
 * of a ViewApealInfo, and clears them again. bind looks up each view by resource id through the
 * ButterKnife Finder in the given source and casts it to the field's declared type. unbind sets
 * the same fields back to null. The fields assigned in bind and cleared in unbind must stay in
 * step with the @Bind fields of ViewApealInfo, so adding, renaming or retyping a bound field there
 * needs the matching line in both methods here.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

/**
 * The type parameter is bounded by ViewApealInfo, so this binder works for any T of that type: it
 * only touches fields declared on ViewApealInfo, which T inherits.
 */
public class ViewApealInfo$$ViewBinder<T extends ViewApealInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails
   * with an exception whose message names the field from the description string, instead of
   * leaving the field null. castView likewise fails if the found view does not match the field's
   * type, for example if apeal_tv_status were not a TextView. source is the object the Finder
   * searches, which is the view itself when binding goes through ButterKnife.bind(this).
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line follows the same pattern: find by id, then cast to the target field's type; the
    // quoted description is only used to build the error message.
    target.apealBegintime = finder.castView(finder.findRequiredView(source, R.id.apeal_begintime, "field 'apealBegintime'"), R.id.apeal_begintime, "field 'apealBegintime'");
    target.apealEndtime = finder.castView(finder.findRequiredView(source, R.id.apeal_endtime, "field 'apealEndtime'"), R.id.apeal_endtime, "field 'apealEndtime'");
    target.apealIvStatus = finder.castView(finder.findRequiredView(source, R.id.apeal_iv_status, "field 'apealIvStatus'"), R.id.apeal_iv_status, "field 'apealIvStatus'");
    target.apealTvStatus = finder.castView(finder.findRequiredView(source, R.id.apeal_tv_status, "field 'apealTvStatus'"), R.id.apeal_tv_status, "field 'apealTvStatus'");
    target.apealTitle = finder.castView(finder.findRequiredView(source, R.id.apeal_title, "field 'apealTitle'"), R.id.apeal_title, "field 'apealTitle'");
    target.apealDes = finder.castView(finder.findRequiredView(source, R.id.apeal_des, "field 'apealDes'"), R.id.apeal_des, "field 'apealDes'");
    target.apealTvNo = finder.castView(finder.findRequiredView(source, R.id.apeal_tv_no, "field 'apealTvNo'"), R.id.apeal_tv_no, "field 'apealTvNo'");
    target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    target.apealTvName = finder.castView(finder.findRequiredView(source, R.id.apeal_tv_name, "field 'apealTvName'"), R.id.apeal_tv_name, "field 'apealTvName'");
    target.apealTvPhone = finder.castView(finder.findRequiredView(source, R.id.apeal_tv_phone, "field 'apealTvPhone'"), R.id.apeal_tv_phone, "field 'apealTvPhone'");
    target.apealTvZeren = finder.castView(finder.findRequiredView(source, R.id.apeal_tv_zeren, "field 'apealTvZeren'"), R.id.apeal_tv_zeren, "field 'apealTvZeren'");
    target.layoutZeren = finder.castView(finder.findRequiredView(source, R.id.layout_zeren, "field 'layoutZeren'"), R.id.layout_zeren, "field 'layoutZeren'");
    target.apealTvTime = finder.castView(finder.findRequiredView(source, R.id.apeal_tv_time, "field 'apealTvTime'"), R.id.apeal_tv_time, "field 'apealTvTime'");
    target.layoutTime = finder.castView(finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'"), R.id.layout_time, "field 'layoutTime'");
    target.apealTvBeizhu = finder.castView(finder.findRequiredView(source, R.id.apeal_tv_beizhu, "field 'apealTvBeizhu'"), R.id.apeal_tv_beizhu, "field 'apealTvBeizhu'");
    target.apealLableBeizhu = finder.castView(finder.findRequiredView(source, R.id.apeal_lable_beizhu, "field 'apealLableBeizhu'"), R.id.apeal_lable_beizhu, "field 'apealLableBeizhu'");
    target.layoutBeizhu = finder.castView(finder.findRequiredView(source, R.id.layout_beizhu, "field 'layoutBeizhu'"), R.id.layout_beizhu, "field 'layoutBeizhu'");
    target.recordTitle = finder.castView(finder.findRequiredView(source, R.id.record_title, "field 'recordTitle'"), R.id.record_title, "field 'recordTitle'");
    target.recordTime = finder.castView(finder.findRequiredView(source, R.id.record_time, "field 'recordTime'"), R.id.record_time, "field 'recordTime'");
    target.recordList = finder.castView(finder.findRequiredView(source, R.id.record_list, "field 'recordList'"), R.id.record_list, "field 'recordList'");
    target.layoutRecord = finder.castView(finder.findRequiredView(source, R.id.layout_record, "field 'layoutRecord'"), R.id.layout_record, "field 'layoutRecord'");
    target.fulfilReviewList = finder.castView(finder.findRequiredView(source, R.id.fulfil_review_list, "field 'fulfilReviewList'"), R.id.fulfil_review_list, "field 'fulfilReviewList'");
    target.layoutFulfilReview = finder.castView(finder.findRequiredView(source, R.id.layout_fulfil_review, "field 'layoutFulfilReview'"), R.id.layout_fulfil_review, "field 'layoutFulfilReview'");
    target.apealPingjiaTv = finder.castView(finder.findRequiredView(source, R.id.apeal_pingjia_tv, "field 'apealPingjiaTv'"), R.id.apeal_pingjia_tv, "field 'apealPingjiaTv'");
    target.apealPingjiaList = finder.castView(finder.findRequiredView(source, R.id.apeal_pingjia_list, "field 'apealPingjiaList'"), R.id.apeal_pingjia_list, "field 'apealPingjiaList'");
    target.apealPingjiaAdd = finder.castView(finder.findRequiredView(source, R.id.apeal_pingjia_add, "field 'apealPingjiaAdd'"), R.id.apeal_pingjia_add, "field 'apealPingjiaAdd'");
    target.layoutApealPingjia = finder.castView(finder.findRequiredView(source, R.id.layout_apeal_pingjia, "field 'layoutApealPingjia'"), R.id.layout_apeal_pingjia, "field 'layoutApealPingjia'");
    target.apealChuli = finder.castView(finder.findRequiredView(source, R.id.apeal_chuli, "field 'apealChuli'"), R.id.apeal_chuli, "field 'apealChuli'");
    // mainView is declared as a plain View, so the found view is assigned directly with no cast.
    target.mainView = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
    // This id is written in camel case, unlike the others, and must match the layout exactly as
    // written.
    target.layoutWatchAttachment = finder.castView(finder.findRequiredView(source, R.id.layoutWatchAttachment, "field 'layoutWatchAttachment'"), R.id.layoutWatchAttachment, "field 'layoutWatchAttachment'");
    target.layoutFujian = finder.castView(finder.findRequiredView(source, R.id.layout_fujian, "field 'layoutFujian'"), R.id.layout_fujian, "field 'layoutFujian'");
    target.apealTvDeleteRemark = finder.castView(finder.findRequiredView(source, R.id.apeal_tv_delete_remark, "field 'apealTvDeleteRemark'"), R.id.apeal_tv_delete_remark, "field 'apealTvDeleteRemark'");
    target.layoutDeleteRemark = finder.castView(finder.findRequiredView(source, R.id.layout_delete_remark, "field 'layoutDeleteRemark'"), R.id.layout_delete_remark, "field 'layoutDeleteRemark'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds references to the views. After
   * this, any code in ViewApealInfo that reads these fields without a null check would throw a
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind assigns them. The order has no effect, but
    // each field bound above needs its own line here.
    target.apealBegintime = null;
    target.apealEndtime = null;
    target.apealIvStatus = null;
    target.apealTvStatus = null;
    target.apealTitle = null;
    target.apealDes = null;
    target.apealTvNo = null;
    target.container = null;
    target.apealTvName = null;
    target.apealTvPhone = null;
    target.apealTvZeren = null;
    target.layoutZeren = null;
    target.apealTvTime = null;
    target.layoutTime = null;
    target.apealTvBeizhu = null;
    target.apealLableBeizhu = null;
    target.layoutBeizhu = null;
    target.recordTitle = null;
    target.recordTime = null;
    target.recordList = null;
    target.layoutRecord = null;
    target.fulfilReviewList = null;
    target.layoutFulfilReview = null;
    target.apealPingjiaTv = null;
    target.apealPingjiaList = null;
    target.apealPingjiaAdd = null;
    target.layoutApealPingjia = null;
    target.apealChuli = null;
    target.mainView = null;
    target.layoutWatchAttachment = null;
    target.layoutFujian = null;
    target.apealTvDeleteRemark = null;
    target.layoutDeleteRemark = null;
  }
}
