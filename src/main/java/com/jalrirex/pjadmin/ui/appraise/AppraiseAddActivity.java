/*
 * Screen for publishing a new assessment record. The user picks a person and an assessment type
 * from two popup choosers, enters a score and a reason, chooses add or minus, and may tick a
 * checkbox. setBeAssessor and setAppraiseType store the choices and show their names.
 * submitAppraise checks the type, score and reason, then shows a loading dialog and sends
 * everything through AssessmentApi.addAssessment, with AppraiseAddCallback handling the reply.
 */
package com.jalrirex.pjadmin.ui.appraise;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.AssessmentApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.AppraiseTypeInfo;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowChooseAppraiseType;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowChoosePerson;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

public class AppraiseAddActivity extends BaseActivity {

    @Bind(R.id.layout_appraise)
    View mainView;
    //被评价人
    @Bind(R.id.add_assessor_name)
    TextView addAssessorName;
    @Bind(R.id.add_appraise_layout_choose_name)
    LinearLayout addAppraiseLayoutChooseName;
    //类型
    @Bind(R.id.add_type_name)
    TextView addTypeName;
    @Bind(R.id.add_appraise_layout_choose_type)
    LinearLayout addAppraiseLayoutChooseType;

    //加分减分
    @Bind(R.id.add)
    RadioButton add;
    @Bind(R.id.minus)
    RadioButton minus;
    @Bind(R.id.choose_surface)
    RadioGroup chooseSurface;

    //评估分值
    @Bind(R.id.add_appraise_input_score)
    EditText addAppraiseInputScore;
    //评估内容
    @Bind(R.id.add_appraise_input_content)
    EditText addAppraiseInputContent;
    @Bind(R.id.add_appraise_check)
    CheckBox addAppraiseCheck;
    @Bind(R.id.add_appraise_check_text)
    TextView addAppraiseCheckText;
    //提交
    @Bind(R.id.add_appraise_submit)
    TextView addAppraiseSubmit;

    /**
     * This is created on first use in showTypeChooser and kept for later opens.
     */
    private PopupWindowChooseAppraiseType typeChooser;


    /**
     * This holds the chosen assessment type; submitAppraise stops with a prompt while it is null.
     */
    private  AppraiseTypeInfo appraiseType;

    /**
     * This is created on the first tap on the name row and reused after that.
     */
    private PopupWindowChoosePerson personChooser;
    /**
     * The person assessed; null until one is chosen, and then sent as beAssessorId.
     */
    private PersonInfo beAssessor;

    /**
     * One callback instance is shared by every submit from this screen.
     */
    ObjectCallback<SingleResult<String>> submitCallback = new AppraiseAddCallback(this);


    /**
     * type must not be null, since its name is read at once.
     */
    final void setAppraiseType(AppraiseTypeInfo type){
        appraiseType = type;
        addTypeName.setText(type.getAssessmentTypeName());
    }

    /**
     * person must not be null, since its real name is read at once.
     */
    final void setBeAssessor(PersonInfo person){
        beAssessor = person;
        addAssessorName.setText(person.getReal_name());
    }

    private void initViews(){
        initTitleBar();
        titleTv.setText("发布新的考核记录");
        addAppraiseLayoutChooseName.setOnClickListener(this);
        addAppraiseLayoutChooseType.setOnClickListener(this);
        addAppraiseSubmit.setOnClickListener(this);

        // The check state is also read directly at submit time as isShow.
        addAppraiseCheck.setOnCheckedChangeListener(new AppraiseAddCheckListener(this));
    }


    private void submitAppraise(){
        // Both inputs are trimmed, so text made only of spaces becomes an empty string before the
        // checks.
        String inputScore = this.addAppraiseInputScore.getText().toString().trim();
        String inputContent = this.addAppraiseInputContent.getText().toString().trim();
        // The type is checked before the score and the reason, so only the first missing item is
        // reported.
        if(this.appraiseType ==null){
            AppTool.tsMsg(context,"请选择考核类型");
            return;
        }

        if(!ObjTool.isNotNull(inputScore)){
            // The prompt's wording follows the add radio button: add points when it is checked,
            // deduct points otherwise.
            AppTool.tsMsg(context,add.isChecked()?"请输入加分分值":"请输入减分分值");
            return;
        }

        if(!ObjTool.isNotNull(inputContent)){
            AppTool.tsMsg(context,add.isChecked()?"请输入加分理由":"请输入减分理由");
            return;
        }

        // isPlus is 1 only when add is checked, so minus or no selection both send 0.
        int isPlus = add.isChecked()?1:0;
        int isShow = addAppraiseCheck.isChecked()?1:0;


        showLoadingDialog();
        // No assessed person is required, because a null beAssessor is sent as an empty string.
        // The score goes out as the trimmed text and is not parsed to a number here.
        AssessmentApi.getInstance().addAssessment(beAssessor == null ? "" : beAssessor.getId(),appraiseType.getAssessmentTypeId(),inputContent,isPlus,inputScore,isShow, submitCallback);
    }




    public void showTypeChooser(AppraiseTypeInfo type){
        if(typeChooser==null){
            // context is cast to Activity for the popup's constructor.
            typeChooser = new PopupWindowChooseAppraiseType((Activity) context, new AppraiseTypeChooseListener(this));
        }
        // The current type is passed in, which is null on the first open until a type is chosen.
        typeChooser.setData(type);
        typeChooser.showAtLocation(mainView, Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
    }






    /*****
     *
     * action callback
     *
     *****/
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_appraise_layout_choose_name:
                if(personChooser==null){
                    personChooser = new PopupWindowChoosePerson((Activity) context, new AppraisePersonChooseListener(this));
                }
                // The people of the user's own department.
                personChooser.setData(0, UserUtil.getInstance().getUser().getDepartment_id(), false, false, "", beAssessor);
                personChooser.showAtLocation(mainView, Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
                break;
            case R.id.add_appraise_layout_choose_type:
                showTypeChooser(appraiseType);
                break;
            case R.id.add_appraise_submit:
                submitAppraise();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_appraise_add);
        pageName = "添加考核页";
        // This must follow setContentView so the ids exist, and must come before initViews, which
        // attaches listeners to the bound views.
        ButterKnife.bind(this);
        initViews();

    }
}
