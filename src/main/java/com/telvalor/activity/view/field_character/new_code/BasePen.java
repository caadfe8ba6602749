/*
 * Base for canvas pens: subclasses must implement draw, and touch events are declined unless
 * overridden.
 */
package com.telvalor.activity.view.field_character.new_code;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class BasePen{

  public abstract void draw(Canvas canvas);

  public boolean onTouchEvent(MotionEvent event, Canvas canvas){
      return false;
  }
}
