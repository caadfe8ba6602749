/*
 * Contract for views that can be shown and hidden on request.
 */
package com.yc.everydaymeeting.expandlistview;

public interface ViewBaseAction {
	public void show();
	
	public void hide();
}
