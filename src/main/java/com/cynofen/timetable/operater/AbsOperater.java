/*
 * Base class for timetable operations: init receives the context, attributes and TimetableView,
 * and every void method here does nothing, so a subclass gets behaviour only from the methods it
 * overrides.
 */
package com.cynofen.timetable.operater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cynofen.timetable.TimetableView;

public abstract class AbsOperater {
  public void init(Context context, AttributeSet attrs, TimetableView source){

  }

  public  void updateSlideView(){

  }

  public void updateDateView(){

  }

  public void showView(){

  }

  public void changeWeek(int week,boolean isCurWeek){

  }

  public void changeWeekbat(int week,boolean smooth){

  }

  /**
   * Both layout getters return null unless a subclass overrides them.
   */
  public LinearLayout getFlagLayout() {
    return null;
  }

  public LinearLayout getDateLayout() {
    return null;
  }

  public void setWeekendsVisiable(boolean weekendsVisiable) {

  }
}
