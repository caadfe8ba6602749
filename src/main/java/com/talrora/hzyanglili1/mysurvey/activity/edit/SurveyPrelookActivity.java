/*
 * Loads one survey's questions and builds the form in code. Each question gets a title line, then
 * an edit text for fill-in questions, check boxes when the type text contains 多, or radio buttons
 * otherwise; options are split on commas. The submit button is shown only in answer mode, and its
 * visibility also decides whether the answer widgets are enabled. On submit, answers are read back
 * from answerViews by index, which must stay aligned with questions. Any empty required answer
 * stops the submit with a toast; otherwise every answer is sent as a JSON array of questionId and
 * answer objects.
 */
package com.talrora.hzyanglili1.mysurvey.activity.edit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talrora.hzyanglili1.mysurvey.entity.Question;
import com.talrora.hzyanglili1.mysurvey.entity.UinSurveyQuestion;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷：按 "survey_id" 取出问题逐题显示；"action_type" 为2时可作答并提交，否则只是预览
 */
public class SurveyPrelookActivity extends BaseAppCompatActivity {
    public static final int ACTION_ANSWER = 2;

    private LinearLayout questionLayout;
    private Button submitBtn;
    private int surveyId;
    /**
     * Replaced as a whole on each load; entry i belongs with answerViews entry i.
     */
    private List<UinSurveyQuestion> questions = new ArrayList<>();
    /**
     * 每题的作答控件：RadioGroup、装着CheckBox的LinearLayout或EditText
     */
    private List<View> answerViews = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_survey_prelook);
    }

    @Override
    public void initView() {
        setToolbarTitle(Sys.isCheckNull(getIntent().getStringExtra("title")));
        // Falls back to 0 when the extra is missing, and that value is still sent as surveyId.
        surveyId = getIntent().getIntExtra("survey_id", 0);
        questionLayout = (LinearLayout) findViewById(R.id.questionLayout);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        // Answer mode is on only when action_type is exactly 2; the survey list opens this screen
        // without the extra, so it is a preview there.
        submitBtn.setVisibility(getIntent().getIntExtra("action_type", 0) == ACTION_ANSWER ? View.VISIBLE : View.GONE);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initPresenter() {
        OkGo.<LzyResponse<UinSurveyQuestion>>post(MyURL.kBaseURL + "survey/getSurveyQuestionList.do")
                .tag(this)
                .params("surveyId", surveyId)
                .execute(new DialogCallback<LzyResponse<UinSurveyQuestion>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSurveyQuestion>> response) {
                        // A null list becomes an empty one, so showQuestions just clears the form.
                        questions = response.body().list == null ? new ArrayList<UinSurveyQuestion>() : response.body().list;
                        showQuestions();
                    }
                });
    }

    private void showQuestions() {
        // Clearing both lists together keeps answerViews aligned with questions when the survey is
        // loaded again.
        questionLayout.removeAllViews();
        answerViews.clear();
        for (int i = 0; i < questions.size(); i++) {
            UinSurveyQuestion question = questions.get(i);
            TextView titleTv = new TextView(this);
            // Questions are numbered from 1, and a required one (required == 1) gets a trailing
            // star, for example "3. Age *".
            titleTv.setText((i + 1) + ". " + Sys.isCheckNull(question.getText()) + (question.getRequired() == 1 ? " *" : ""));
            questionLayout.addView(titleTv);
            // For example, "A,B,C" gives three options.
            String[] options = Sys.isCheckNull(question.getOptionTexts()).split(",");
            View answerView;
            // Fill-in questions are recognised by the numeric type matching the TIANKONG
            // constant's ordinal; multiple choice is recognised from the separate types text.
            if (question.getType() == Question.QuestionType.TIANKONG.ordinal()) {
                answerView = new EditText(this);
            } else if (Sys.isCheckNull(question.getTypes()).contains("多")) {
                LinearLayout boxes = new LinearLayout(this);
                boxes.setOrientation(LinearLayout.VERTICAL);
                for (String option : options) {
                    CheckBox checkBox = new CheckBox(this);
                    checkBox.setText(option);
                    boxes.addView(checkBox);
                }
                answerView = boxes;
            } else {
                RadioGroup group = new RadioGroup(this);
                for (String option : options) {
                    RadioButton radioButton = new RadioButton(this);
                    radioButton.setText(option);
                    group.addView(radioButton);
                }
                answerView = group;
            }
            // Enabled only in answer mode. Enabling a layout does not reach its children, so the
            // loop below sets each option as well; RadioGroup is a LinearLayout, so radio buttons
            // are covered too.
            answerView.setEnabled(submitBtn.getVisibility() == View.VISIBLE);
            if (answerView instanceof LinearLayout) {
                for (int j = 0; j < ((LinearLayout) answerView).getChildCount(); j++) {
                    ((LinearLayout) answerView).getChildAt(j).setEnabled(answerView.isEnabled());
                }
            }
            questionLayout.addView(answerView);
            answerViews.add(answerView);
        }
    }

    /**
     * 一题的答案：选中的选项（多选用逗号隔开）或填写的文字
     */
    private String answerOf(View answerView) {
        StringBuilder answer = new StringBuilder();
        if (answerView instanceof EditText) {
            // Trimmed, so an answer of only spaces counts as empty.
            answer.append(((EditText) answerView).getText().toString().trim());
        } else if (answerView instanceof RadioGroup) {
            RadioGroup group = (RadioGroup) answerView;
            // With nothing chosen the checked id is -1, findViewById returns null, and the answer
            // stays empty.
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            if (checked != null) {
                answer.append(((RadioButton) checked).getText());
            }
        } else {
            // Only the check-box container reaches this branch, because edit texts and radio
            // groups are tested first.
            LinearLayout boxes = (LinearLayout) answerView;
            for (int j = 0; j < boxes.getChildCount(); j++) {
                CheckBox checkBox = (CheckBox) boxes.getChildAt(j);
                if (checkBox.isChecked()) {
                    // A comma goes only between chosen options, so checking B and D gives "B,D".
                    answer.append(answer.length() > 0 ? "," : "").append(checkBox.getText());
                }
            }
        }
        return answer.toString();
    }

    private void submit() {
        List<JSONObject> answers = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            String answer = answerOf(answerViews.get(i));
            // Stops at the first required question with an empty answer, numbered from 1, and
            // sends nothing.
            if (questions.get(i).getRequired() == 1 && answer.isEmpty()) {
                showToast("请回答第" + (i + 1) + "题");
                return;
            }
            JSONObject item = new JSONObject();
            item.put("questionId", questions.get(i).getId());
            item.put("answer", answer);
            answers.add(item);
        }
        // The answers go up as one form parameter holding a JSON array string, each element
        // carrying questionId and answer.
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "survey/saveSurveyAnswer.do")
                .tag(this)
                .params("surveyId", surveyId)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("answers", JSON.toJSONString(answers))
                .execute(new DialogCallback<LzyResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        MyUtil.showToast(response.body().resultInfo);
                        // The screen closes only after the server reports success.
                        finish();
                    }
                });
    }
}
