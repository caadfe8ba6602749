/*
 * Contract that receives list scroll notifications: each scroll with its state, and the idle
 * state.
 */
package com.dalmetix.widgets.videolist.visibility.calculator;

public interface ListItemsVisibilityCalculator {

  void onScrolled(final int scrollState);

  void onScrollStateIdle();
}
