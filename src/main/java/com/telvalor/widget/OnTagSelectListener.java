/*
 * The callback FlowTagLayout uses for checked tags. It passes a copy of the checked adapter
 * positions in the order they were checked, which is empty when nothing is checked.
 */
package com.telvalor.widget;

import java.util.List;

/**
 * FlowTagLayout 中选中的标签变化：selectedList 为选中标签的位置
 */
public interface OnTagSelectListener {
	void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
