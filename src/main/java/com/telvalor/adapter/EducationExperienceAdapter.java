/*
 * Binds each study-experience record to one row of adapter_education_experience: the school name,
 * a summary line, and a divider that is hidden under the final row. Taps on root_layout go to the
 * base adapter's child-click listener.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.StudyExperience;
import com.yc.everydaymeeting.R;

import java.util.List;

public class EducationExperienceAdapter extends BaseQuickAdapter<StudyExperience, BaseViewHolder> {
    private List<StudyExperience> data;

    public EducationExperienceAdapter(@Nullable List<StudyExperience> data

    ) {
        super(R.layout.adapter_education_experience, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyExperience item) {

        // The last row is the one whose layout position plus one equals the list size. For
        // example, with 3 records the row at position 2 hides last_line.
        if (data.size() == helper.getLayoutPosition() + 1) {
            helper.setVisible(R.id.last_line, false);
        } else {
            helper.setVisible(R.id.last_line, true);
        }
        helper.setText(R.id.tv_schoolName, item.getSchoolName());
        helper.setText(R.id.tv_time_domainName, item.getStartStudyTime() + "~"
                + item.getEndStudyTime() + ","
                + item.getSchoolName() + "," + item.getEducation());
        helper.addOnClickListener(R.id.root_layout);

    }
}
