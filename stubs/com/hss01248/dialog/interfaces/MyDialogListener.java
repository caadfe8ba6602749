// Stand-in for DialogUtil's MyDialogListener (library not served): told which button of a StyledDialog was pressed and what was typed or chosen.
package com.hss01248.dialog.interfaces;

import android.widget.EditText;

import java.util.List;

public abstract class MyDialogListener {

    public abstract void onFirst();

    public abstract void onSecond();

    public void onThird() {
    }

    /** Input dialogs: the first button was pressed with these texts. */
    public void onGetInput(CharSequence input1, CharSequence input2) {
    }

    /** Input dialogs: false keeps the dialog open. */
    public boolean onInputValid(CharSequence input1, CharSequence input2, EditText editText1, EditText editText2) {
        return true;
    }

    /** Multi-choice dialogs: the checked state of each item. */
    public void onGetChoose(boolean[] states) {
    }

    /** Multi-choice dialogs: the checked items' indexes and texts. */
    public void onChoosen(List<Integer> selectedIndex, List<CharSequence> selectedStrs, boolean[] states) {
    }
}
