// Stand-in for DialogUtil's MyItemDialogListener (library not served): told which item of a StyledDialog list was picked.
package com.hss01248.dialog.interfaces;

public abstract class MyItemDialogListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
