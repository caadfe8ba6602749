/*
 * Shows each ObjectStatusEntity as a draggable row whose name is edited in place. A row's name
 * field and red remove button are built in code the first time its view holder is bound, and
 * reused on later binds. The single TextWatcher on each field writes typed text into whichever
 * entity the field's tag holds at that moment. Rebinding clears the tag before setting the text,
 * then tags the new entity, so the new text never lands in the entity shown before.
 */
package com.telvalor.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.ObjectStatusEntity;
import com.yc.everydaymeeting.R;

import java.util.List;

/**
 * The editable status names of an object type, one per row: the name can be typed in, the row
 * dragged by its handle (addLayout) to reorder, and removed with its "－" (iv_jian).
 */
public class ControlObjectStatusAdapter extends BaseItemDraggableAdapter<ObjectStatusEntity, BaseViewHolder> {

    public ControlObjectStatusAdapter(List<ObjectStatusEntity> data) {
        super(R.layout.adapter_control_draggable_model, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ObjectStatusEntity item) {
        LinearLayout addLayout = (LinearLayout) holder.getView(R.id.addLayout);
        EditText nameEt;
        // An empty addLayout means this recycled holder has never been bound, so its views are
        // created here once; later binds of the same holder find them already in place.
        if (addLayout.getChildCount() == 0) {
            addLayout.setOrientation(LinearLayout.HORIZONTAL);
            addLayout.setGravity(Gravity.CENTER_VERTICAL);
            nameEt = new EditText(mContext);
            nameEt.setHint("状态名称");
            // Zero width with weight 1 lets the name field take all the space left beside the
            // remove button.
            addLayout.addView(nameEt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView remove = new TextView(mContext);
            // Giving the remove TextView the iv_jian id is what lets addOnClickListener below find
            // it and route its taps to the adapter's child-click listener.
            remove.setId(R.id.iv_jian);
            remove.setText("－");
            remove.setTextColor(Color.RED);
            remove.setGravity(Gravity.CENTER);
            remove.setPadding(24, 12, 24, 12);
            addLayout.addView(remove);
            final EditText et = nameEt;
            nameEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The entity is read from the tag at each change rather than captured from
                    // item, because the holder is later bound to other items; a captured item
                    // would keep receiving text typed into other rows.
                    Object bound = et.getTag();
                    if (bound instanceof ObjectStatusEntity) {
                        ((ObjectStatusEntity) bound).setName(s.toString());
                    }
                }
            });
        } else {
            // Relies on the name field being the first child added to addLayout above.
            nameEt = (EditText) addLayout.getChildAt(0);
        }
        // The tag names the row's current item, so typing always goes to the item shown.
        nameEt.setTag(null);
        // setText fires afterTextChanged, and the tag is null at this point, so that call writes
        // nothing and the previously shown entity keeps its own name.
        nameEt.setText(item.getName());
        nameEt.setTag(item);
        holder.addOnClickListener(R.id.iv_jian);
    }
}
