/*
 * Binds the views of LogAddActivity's layout to its fields, and clears them again, in
 * ButterKnife's ViewBinder form. bind looks each view up by resource id through the Finder, which
 * fails with the quoted field name if a required view is absent, and then casts it to the field's
 * type. unbind sets the same ten fields back to null. The fields mirror the @Bind annotations on
 * LogAddActivity, so adding, removing or retyping a bound view there needs the same change here.
 */
package com.jalrirex.pjadmin.ui.log;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.AttachmentSelectView;

public class LogAddActivity$$ViewBinder<T extends LogAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // mainView is typed as a plain View, so it is the only field that skips castView.
        target.mainView = (View) finder.findRequiredView(source, R.id.layout_log, "field 'mainView'");
        target.addOrderTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_order_time, "field 'addOrderTime'"), R.id.add_order_time, "field 'addOrderTime'");
        target.addTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_time, "field 'addTime'"), R.id.add_time, "field 'addTime'");
        target.addLayoutChooseTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_layout_choose_time, "field 'addLayoutChooseTime'"), R.id.add_layout_choose_time, "field 'addLayoutChooseTime'");
        target.attachmentSelectView = (AttachmentSelectView) finder.castView((View) finder.findRequiredView(source, R.id.attacmentselectview, "field 'attachmentSelectView'"), R.id.attacmentselectview, "field 'attachmentSelectView'");
        target.addInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.add_input, "field 'addInput'"), R.id.add_input, "field 'addInput'");
        target.addSubmit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_submit, "field 'addSubmit'"), R.id.add_submit, "field 'addSubmit'");
        target.layoutTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"), R.id.layout_top, "field 'layoutTop'");
        target.addDepartmentName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_department_name, "field 'addDepartmentName'"), R.id.add_department_name, "field 'addDepartmentName'");
        target.addLayoutChooseDepartment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_layout_choose_department, "field 'addLayoutChooseDepartment'"), R.id.add_layout_choose_department, "field 'addLayoutChooseDepartment'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the activity's references to the views after unbind.
        target.mainView = null;
        target.addOrderTime = null;
        target.addTime = null;
        target.addLayoutChooseTime = null;
        target.attachmentSelectView = null;
        target.addInput = null;
        target.addSubmit = null;
        target.layoutTop = null;
        target.addDepartmentName = null;
        target.addLayoutChooseDepartment = null;
    }
}
