/*
 * Searches the server's published music by title and lists the hits. Every edit of the toolbar
 * search box goes to search, and so does an empty search when the screen opens; search cancels the
 * request still running and replaces the rows with the items that carry a radio record. A tap
 * turns every listed song into a MusicInfo, hands the whole list to MusicPlayer starting at the
 * tapped row, and opens PlayingActivity. A META_CHANGED broadcast redraws the rows so the playing
 * icon follows the current song.
 */
package com.telvalor.music.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinRadio;
import com.telvalor.music.fragment.NetMoreFragment;
import com.telvalor.music.info.MusicInfo;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.telvalor.music.service.MediaService;
import com.yc.everydaymeeting.service.MusicPlayer;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Music: the published songs whose title holds the words typed in the toolbar; a tap plays the
 * list from that song, the row's button opens its menu.
 */
public class NetSearchWordsActivity extends BaseAppCompatActivity {
    private MusicAdapter adapter;

    /**
     * Redraws all rows so convert can move the playing icon. It uses adapter, so it is registered
     * only after initView has created the adapter.
     */
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_net_search_words);
    }

    @Override
    public void initView() {
        setToolbarTitle("音乐");
        RecyclerView list = (RecyclerView) findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicAdapter(new ArrayList<UinCommandStarDetailNew>());
        list.setAdapter(adapter);
        searchView.setVisibility(View.VISIBLE);
        searchView.setHint("搜索音乐");
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends one request per edit; typing "ab" searches for "a" and then for "ab", and
                // the cancel in search drops the first.
                search(s.toString());
            }
        });
        // Registered here and removed in onDestroy, so it listens for the whole life of the
        // screen, also while it is in the background.
        registerReceiver(statusReceiver, new IntentFilter(MediaService.META_CHANGED));
    }

    @Override
    public void initPresenter() {
        // Sends the first request with an empty title, before anything is typed.
        search("");
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    private void search(String words) {
        // Requests are tagged with this activity. Cancelling the tag drops an earlier search still
        // in flight, so its late answer cannot replace the results for newer words.
        OkGo.getInstance().cancelTag(this);
        OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getPublishListNew.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("type", "object")
                .params("menuType", "发布")
                .params("objectType", "音乐")
                .params("title", words)
                .params("page", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                        List<UinCommandStarDetailNew> songs = new ArrayList<>();
                        // A null list from the server becomes an empty one, which clears the rows.
                        if (response.body().list != null) {
                            for (UinCommandStarDetailNew item : response.body().list) {
                                // Items without a radio record are dropped here; convert and
                                // playFrom call getRadio() without a null check and rely on this.
                                if (item.getRadio() != null) {
                                    songs.add(item);
                                }
                            }
                        }
                        adapter.setNewData(songs);
                    }
                });
    }

    /**
     * An id that does not parse as a long, such as "a1" or null, becomes -1 instead of throwing.
     */
    private static MusicInfo toMusicInfo(UinRadio radio) {
        MusicInfo info = new MusicInfo();
        try {
            info.songId = Long.parseLong(radio.getId());
        } catch (NumberFormatException e) {
            info.songId = -1;
        }
        info.musicName = radio.getTitle();
        info.artist = radio.getAuthor();
        info.albumName = radio.getAlbum();
        info.albumData = radio.getIcon();
        info.lrc = radio.getLyrics();
        info.setIslocal(false);
        info.setData(radio.getSource());
        return info;
    }

    /**
     * Plays the found songs, starting at the tapped one.
     */
    private void playFrom(int position) {
        // Builds the queue from the full list, not just the tapped song: ids holds the order, and
        // infos maps each id to its song. Songs with the same id, such as two whose ids both
        // failed to parse to -1, share one map entry, the later one.
        HashMap<Long, MusicInfo> infos = new HashMap<>();
        List<UinCommandStarDetailNew> songs = adapter.getData();
        long[] ids = new long[songs.size()];
        for (int i = 0; i < songs.size(); i++) {
            MusicInfo info = toMusicInfo(songs.get(i).getRadio());
            ids[i] = info.songId;
            infos.put(info.songId, info);
        }
        // position is the tapped row's index; no header is added to the adapter, so it matches the
        // index in ids, which both follow adapter.getData().
        MusicPlayer.playAll(infos, ids, position, false);
        startActivity(new Intent(this, PlayingActivity.class));
    }

    private class MusicAdapter extends BaseQuickAdapter<UinCommandStarDetailNew, BaseViewHolder> {

        MusicAdapter(List<UinCommandStarDetailNew> data) {
            super(R.layout.fragment_musci_common_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final UinCommandStarDetailNew item) {
            final UinRadio radio = item.getRadio();
            helper.setText(R.id.viewpager_list_toptext, radio.getTitle());
            helper.setText(R.id.viewpager_list_bottom_text, radio.getAuthor());
            // Compares as text: a current audio id of 42 becomes "42", which matches a radio id
            // "42" but not "042".
            boolean playing = String.valueOf(MusicPlayer.getCurrentAudioId()).equals(radio.getId());
            helper.setGone(R.id.play_state, playing);
            if (playing) {
                helper.setImageResource(R.id.play_state, R.drawable.song_play_icon);
            }
            if (radio.getIcon() != null) {
                // Only the first comma-separated part is loaded: "a.jpg,b.jpg" loads "a.jpg".
                MyUtil.loadImageDymic(radio.getIcon().split(",")[0], (ImageView) helper.getView(R.id.playbar_img), 1);
            }
            helper.getView(R.id.music_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it stays right after the list changes.
                    playFrom(helper.getLayoutPosition());
                }
            });
            helper.getView(R.id.viewpager_list_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetMoreFragment.newInstance(toMusicInfo(radio), 0).show(getSupportFragmentManager(), "music");
                }
            });
        }
    }
}
