/*
 * Wraps a voice message that holds a single sound element with a file path and a length in
 * seconds. The bubble shows a label with the length. A tap starts playback through the shared
 * MediaUtil player; a tap during playback asks the player to stop. The listener's playing flag and
 * the label are reset only in the player's onStop callback, so the bubble's state follows the
 * player rather than the taps.
 */
package com.telvalor.timutil.model;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.telvalor.timutil.ChatAdapter;
import com.telvalor.timutil.MediaUtil;
import com.yc.everydaymeeting.MyApplication;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * A voice clip; the bubble shows its length, a tap plays it (and a second tap stops it).
 */
public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * @param duration length in seconds
     */
    public VoiceMessage(long duration, String filePath) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(filePath);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;
        setBubbleBackground(viewHolder, context);
        // Only element 0 is read, so the sound must be the first element of the message.
        final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        final TextView tv = new TextView(MyApplication.getContext());
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setText(label(elem.getDuration(), false));
        getBubbleView(viewHolder).addView(tv);
        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
            // Each bind creates a new listener, so this flag belongs to one bound bubble and
            // starts as false.
            private boolean playing;

            @Override
            public void onClick(View v) {
                if (playing) {
                    // Only stop is requested here; the flag and label are cleared in onStop, not
                    // at this point.
                    MediaUtil.getInstance().stop();
                    return;
                }
                try {
                    // The FileInputStream is opened before play is called, so a missing file
                    // throws here and goes to the toast branch.
                    MediaUtil.getInstance().play(new FileInputStream(elem.getPath()), new MediaUtil.EventListener() {
                        @Override
                        public void onStop() {
                            playing = false;
                            tv.setText(label(elem.getDuration(), false));
                        }
                    });
                    // The flag and label change only after play returns, so a file that cannot be
                    // opened leaves both unchanged.
                    playing = true;
                    tv.setText(label(elem.getDuration(), true));
                } catch (FileNotFoundException e) {
                    Toast.makeText(context, "语音文件不存在", Toast.LENGTH_SHORT).show();
                }
            }
        });
        showStatus(viewHolder);
    }

    private static String label(long duration, boolean playing) {
        // For a length of 5 the result is "语音 " or "播放中 " followed by 5 and a double-quote mark.
        return (playing ? "播放中 " : "语音 ") + duration + "\"";
    }

    @Override
    public String getSummary() {
        return summary("[语音]");
    }
}
