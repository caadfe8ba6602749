// Stand-in for SearchBox's SearchFragment (library not served): a search box dialog; searching hands the keyword to the listener.
package com.wyt.searchbox;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wyt.searchbox.custom.IOnSearchClickListener;

public class SearchFragment extends DialogFragment {

    private IOnSearchClickListener listener;
    private EditText input;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(IOnSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(getContext());
        input.setHint("搜索");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button button = new Button(getContext());
        button.setText("搜索");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        row.addView(button);
        return row;
    }

    /**
     * Search history is neither shown nor saved here, whereas the library's dialog lists and
     * stores earlier keywords; the trimmed keyword, even an empty one, goes straight to the
     * listener.
     */
    private void search() {
        String keyword = input.getText().toString().trim();
        dismiss();
        if (listener != null) {
            listener.OnSearchClick(keyword);
        }
    }
}
