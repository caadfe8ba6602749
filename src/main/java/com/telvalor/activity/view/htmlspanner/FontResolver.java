/*
 * Looks up a FontFamily by name or by generic family, with a default choice.
 */
package com.telvalor.activity.view.htmlspanner;

public interface FontResolver {
	public FontFamily getFont(String name);
	public FontFamily getSansSerifFont();
	public FontFamily getSerifFont();
	public FontFamily getMonoSpaceFont();
	public FontFamily getDefaultFont();
}
