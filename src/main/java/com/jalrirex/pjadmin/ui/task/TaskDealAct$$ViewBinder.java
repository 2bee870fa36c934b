/*
 * Wires TaskDealAct's eleven view fields to the views with matching ids when ButterKnife.bind
 * runs, and nulls every one of them in unbind.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.ViewSingleTask;

public class TaskDealAct$$ViewBinder<T extends TaskDealAct>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each castView casts to the declared type of the target field. A field's type in TaskDealAct
    // must therefore match the view class in the layout, or binding fails at runtime with the
    // quoted field name.
    target.replyPeople = finder.castView((View) finder.findRequiredView(source, R.id.replyPeople, "field 'replyPeople'"), R.id.replyPeople, "field 'replyPeople'");
    target.replyContent = finder.castView((View) finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'"), R.id.replyContent, "field 'replyContent'");
    target.disagree = finder.castView((View) finder.findRequiredView(source, R.id.disagree, "field 'disagree'"), R.id.disagree, "field 'disagree'");
    target.agree = finder.castView((View) finder.findRequiredView(source, R.id.agree, "field 'agree'"), R.id.agree, "field 'agree'");
    target.chooseSurface = finder.castView((View) finder.findRequiredView(source, R.id.choose_surface, "field 'chooseSurface'"), R.id.choose_surface, "field 'chooseSurface'");
    target.beizhuTips = finder.castView((View) finder.findRequiredView(source, R.id.beizhu_tips, "field 'beizhuTips'"), R.id.beizhu_tips, "field 'beizhuTips'");
    target.opinion = finder.castView((View) finder.findRequiredView(source, R.id.opinion, "field 'opinion'"), R.id.opinion, "field 'opinion'");
    target.disagreeLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.disagreeLinearLayout, "field 'disagreeLinearLayout'"), R.id.disagreeLinearLayout, "field 'disagreeLinearLayout'");
    target.viewSingleTask = finder.castView((View) finder.findRequiredView(source, R.id.viewSingleTask, "field 'viewSingleTask'"), R.id.viewSingleTask, "field 'viewSingleTask'");
    target.contentLayout = finder.castView((View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'");
    // main is only looked up, not cast, because its field is declared as a plain View.
    target.main = (View) finder.findRequiredView(source, R.id.main, "field 'main'");
  }

  /**
   * Clears every field set in bind, so any field added to bind also needs clearing here.
   */
  @Override public void unbind(T target) {
    target.replyPeople = null;
    target.replyContent = null;
    target.disagree = null;
    target.agree = null;
    target.chooseSurface = null;
    target.beizhuTips = null;
    target.opinion = null;
    target.disagreeLinearLayout = null;
    target.viewSingleTask = null;
    target.contentLayout = null;
    target.main = null;
  }
}
