package com.telvalor.activity.view.mricheditor;

/**
 * The editing actions of the rich text editor. The names are also the keys the editor page
 * reports its current style under.
 */
public enum ActionType {
    NONE, BOLD, ITALIC, UNDERLINE, SUBSCRIPT, SUPERSCRIPT, STRIKETHROUGH, NORMAL,
    H1, H2, H3, H4, H5, H6,
    JUSTIFY_LEFT, JUSTIFY_CENTER, JUSTIFY_RIGHT, JUSTIFY_FULL,
    ORDERED, UNORDERED, INDENT, OUTDENT, LINE, BLOCK_QUOTE, BLOCK_CODE, CODE_VIEW,
    FAMILY, SIZE, LINE_HEIGHT, FORE_COLOR, BACK_COLOR, IMAGE, LINK, TABLE
}
