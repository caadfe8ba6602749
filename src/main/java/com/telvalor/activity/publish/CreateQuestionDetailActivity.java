/*
 * Lets the user set a question's title and its answer options in an editable list that starts with
 * two entries. Each option is a QuanToupiaoOptionEntity in mlist, shown through OptionAdapter.
 * Typing in a row writes the text back into that row's entity, and tapping a row's delete icon
 * removes the entity and redraws the list. MyUtil.reSetListViewHeight is called on the list each
 * time the row count changes.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.bean.EventCenter;
import com.telvalor.base.BaseEventBusActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.BaseViewHolder;
import com.yc.everydaymeeting.model.QuanToupiaoOptionEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

import org.devio.takephoto.model.TResult;

public class CreateQuestionDetailActivity extends BaseEventBusActivity {

	@BindView(R.id.titleTv)
	EditText titleTv;
	@BindView(R.id.objectTv)
	TextView objectTv;
	@BindView(R.id.optionListView)
	ListView optionListView;
	@BindView(R.id.option3_Et)
	TextView option3Et;
	private OptionAdapter oaAdapter;
	private ArrayList<QuanToupiaoOptionEntity> mlist;


	@Override
	public void initContentView() {
		baseSetContentView(R.layout.activity_create_question_detail);
	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void initView() {
		setToolbarTitle("问题设置");
		oaAdapter = new OptionAdapter();
		// mlist is created before setAdapter because the ListView queries getCount, which reads
		// mlist, as soon as the adapter is attached.
		mlist = new ArrayList<>();
		optionListView.setAdapter(oaAdapter);
		// Two starting options; getView ignores these hint names and sets each row's hint from its
		// position instead.
		QuanToupiaoOptionEntity entity = new QuanToupiaoOptionEntity();
		entity.setVoteHintName("选项1");
		mlist.add(entity);
		QuanToupiaoOptionEntity entity1 = new QuanToupiaoOptionEntity();
		entity1.setVoteHintName("选项2");
		mlist.add(entity1);
		oaAdapter.notifyDataSetChanged();
		MyUtil.reSetListViewHeight(optionListView);
	}

	@Override
	public void initPresenter() {

	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields to views in the layout; until this runs those fields are
		// null.
		ButterKnife.bind(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void takeCancel() {
		super.takeCancel();
	}

	@Override
	public void takeFail(TResult result, String msg) {
		super.takeFail(result, msg);
	}

	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		result.getImages();
	}


	class OptionAdapter extends BaseAdapter {


		@Override
		public int getCount() {
			return mlist.size();
		}

		@Override
		public QuanToupiaoOptionEntity getItem(int position) {
			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			BaseViewHolder viewHolder = null;
			// Row views are recycled: a new row inflates the layout and stores its holder in the
			// tag, and a reused row reads the holder back from the tag.
			if (convertView == null) {
				viewHolder = new BaseViewHolder();
				convertView = LayoutInflater.from(CreateQuestionDetailActivity.this)//加载布局
						.inflate(R.layout.quan_toupiao_option_layout, null);
				viewHolder.imageView = (ImageView) convertView.findViewById(R.id.icon);
				viewHolder.editView = (EditText) convertView.findViewById(R.id.option_Et);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (BaseViewHolder) convertView.getTag();
			}
			QuanToupiaoOptionEntity entity = getItem(position);
			// The EditText's tag holds the watcher added when the row was last bound. It is
			// removed before setText, because otherwise a recycled row's old watcher would copy
			// this row's text into the entity of the position it showed before.
			Object oldWatcher = viewHolder.editView.getTag();
			if (oldWatcher instanceof TextWatcher) {
				viewHolder.editView.removeTextChangedListener((TextWatcher) oldWatcher);
			}
			viewHolder.editView.setText(Sys.isCheckNull(entity.getVoteName()));
			// Hints count from one, so position 2 gets the hint for option 3.
			viewHolder.editView.setHint("选项" + (position + 1));//设置占位文本
			TextWatcher watcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Any exception is swallowed, for instance when position no longer indexes
					// mlist after rows have been removed.
					try {
						mlist.get(position).setVoteName(s.toString());
					} catch (Exception e) {
					}
				}
			};
			viewHolder.editView.addTextChangedListener(watcher);
			viewHolder.editView.setTag(watcher);
			// The first two rows keep an invisible delete icon, which still takes up space but
			// gets no taps, so removal through the icon cannot take the list below two rows. With
			// three rows, only index 2 can be deleted.
			if (position == 1 || position == 0) {
				viewHolder.imageView.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.imageView.setVisibility(View.VISIBLE);
			}
			viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is the one captured when this row was bound; notifyDataSetChanged
					// rebinds the rows, so the remaining icons get their updated positions.
					mlist.remove(position);
					notifyDataSetChanged();
					MyUtil.reSetListViewHeight(optionListView);
				}
			});

			return convertView;
		}

	}
}
