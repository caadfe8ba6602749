/*
 * Shows a single-choice list built from the arguments that newInstance puts in a Bundle: the
 * choices and the checked one. A tap hands the choice to the OnResultListener and then removes
 * this fragment from its manager, which closes the list. The listener is a plain field set by the
 * caller, not an argument.
 */
package com.telvalor.activity.view.mricheditor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lists the choices for one font setting (e.g. the font families) with the current one checked;
 * picking one reports it and closes the list.
 */
public class FontSettingFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_VALUES = "values";
    public static final String ARG_CHECKED = "checked";

    public interface OnResultListener {
        void onResult(String result);
    }

    RecyclerView rvContainer;

    private Unbinder unbinder;
    private OnResultListener onResultListener;

    public static FontSettingFragment newInstance(String type, ArrayList<String> values, String checked) {
        FontSettingFragment fragment = new FontSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putStringArrayList(ARG_VALUES, values);
        args.putString(ARG_CHECKED, checked);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.onResultListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.rv_container);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The unbinder is kept so onDestroyView can release the binding. The rest of the method
        // configures rvContainer, while the local recyclerView is what gets returned.
        unbinder = ButterKnife.bind(this, recyclerView);
        // Missing arguments give an empty list, which shows no rows, and a null checked value.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        final ArrayList<String> values = args.getStringArrayList(ARG_VALUES) == null ? new ArrayList<String>() : args.getStringArrayList(ARG_VALUES);
        final String checked = args.getString(ARG_CHECKED);
        rvContainer.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        rvContainer.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
                tv.setPadding(pad, pad, pad, pad);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final String value = values.get(position);
                TextView tv = (TextView) holder.itemView;
                // Exact, case-sensitive match; a null checked value leaves every row unchecked.
                boolean isChecked = value.equals(checked);
                tv.setText(isChecked ? value + "  ✓" : value);
                tv.setTextColor(isChecked ? Color.rgb(66, 145, 241) : Color.DKGRAY);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports before removing, so the listener gets the choice even though the
                        // fragment then goes away; without a listener the list still closes.
                        if (onResultListener != null) {
                            onResultListener.onResult(value);
                        }
                        // getFragmentManager is null once the fragment is detached, and then
                        // nothing is removed.
                        if (getFragmentManager() != null) {
                            getFragmentManager().beginTransaction().remove(FontSettingFragment.this).commitAllowingStateLoss();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return values.size();
            }
        });
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after unbinding, so the next onCreateView starts from a fresh binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
