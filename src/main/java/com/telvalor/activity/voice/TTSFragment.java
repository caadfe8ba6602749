/*
 * Fragment that turns text into speech and plays it. A tap on the start button while idle or
 * synthesizing posts an UPDATE_VOICE_CONTENT event carrying the voiceId argument. When a
 * RELEASE_VOICE event arrives, its text goes to the shared SpeechSynthesizer, which first cancels
 * any running job. SyListener writes the returned audio bytes to a timestamped file and plays it
 * through Player. mState (0 idle, 1 synthesizing, 3 playing, 4 paused) chooses the button image in
 * updateBtn. The synthesizer is set up in onResume and destroyed in onDestroyView, which also
 * deletes the result file.
 */
package com.telvalor.activity.voice;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.qq.wx.voice.synthesizer.SpeechSynthesizer;
import com.qq.wx.voice.synthesizer.SpeechSynthesizerListener;
import com.qq.wx.voice.synthesizer.SpeechSynthesizerResult;
import com.qq.wx.voice.synthesizer.SpeechSynthesizerState;
import com.telvalor.base.BaseEventBusFragment;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音合成并播放的页面
 */

public class TTSFragment extends BaseEventBusFragment implements
		MediaPlayer.OnCompletionListener {

	// APP ID
	private String appID = "YOUR_APP_ID";

	// UI
	@BindView(R.id.syn_start)
	Button mStartBtn;// 播放按钮

	// 语音合成监听
	private SyListener mListener = new SyListener();
	// 要合成的数据
	private String mSynWords = null;
	// 音频输出格式，0为mp3
	private int voiceFormat = 0;

	// 当前状态：0空闲，1合成中，3播放中，4暂停
	private int mState = 0;
	// 合成结果文件
	private String resFile = null;
	private Player mPlayer;
	private String testText;

	/**
	 * The voiceId stored here is what playOrPause later sends with its content request.
	 */
	public static TTSFragment newInstance(String voiceId){
		Bundle bundle = new Bundle();
		bundle.putString("voiceId", voiceId);
		TTSFragment ttsFragment = new TTSFragment();
		ttsFragment.setArguments(bundle);
		return ttsFragment;
	}

	public TTSFragment() {
		super();
		// This placeholder text stays until an event or the "content" argument replaces it.
		testText = "没有播放内容！";
	}
	@Override
	protected void onEventComming(EventCenter eventCenter) {
		// Only RELEASE_VOICE events act. The data is cast to String, and any exception in this
		// block, a failed cast included, is dropped without changing state.
		if(eventCenter.getEventCode() == EventCenter.RELEASE_VOICE){
			try{
				testText = (String) eventCenter.getData();
				mSynWords = testText;
				// 合成前先cancel
				SpeechSynthesizer.shareInstance().cancel();
				// 开始合成&播放
				int ret = SpeechSynthesizer.shareInstance().start(mSynWords);
				// A nonzero return means synthesis did not begin, so mState keeps its old value
				// and only a toast is shown.
				if (ret != 0) {
					Toast.makeText(
							getActivity(),
							"启动语音合成失败",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// The audio arrives later through SyListener.onGetResult, which moves the state on
				// to playing or back to idle.
				mState = 1;
				updateBtn(mState);
			}catch (Exception e){
			}
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void initView() {
		// A new player for each view, as onDestroyView releases the last one. The fragment is the
		// completion listener, so finished playback resets it to idle.
		mPlayer = new Player();
		mPlayer.init(this);
	}

	@Override
	public void initPresenter() {
	}

	@Override
	public int getLayoutRes() {
		return R.layout.syn_demo;
	}

	@Override
	public void onDestroyView() {
		// Playback is released and the state goes back to idle, then the result file is removed,
		// then the shared synthesizer is destroyed; onResume runs init again.
		mPlayer.release();
		mState = 0;
		if (resFile != null) {
			File file = new File(resFile);
			if (file.exists()) {
				file.delete();
			}
			resFile = null;
		}
		SpeechSynthesizer.shareInstance().destroy();
		super.onDestroyView();
	}

	// 初始化页面显示中的各button状态
	private void initSynUI() {
		// Arguments are null when the fragment was built without newInstance; testText then keeps
		// its earlier value.
		if(getArguments()!=null){
			testText = getArguments().getString("content");
		}

		// Each onResume sets a new listener, and it replaces the old one, so taps never run twice.
		mStartBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playOrPause();
			}
		});
	}

	private void playOrPause() {
		// Worked cycle: tap in state 0 requests content; after playback starts (3), a tap pauses
		// (4); the next tap resumes (3).
		if (mState == 0 || mState == 1) {
			// 请求要播放的语音内容
			EventBus.getDefault()
					.post(new EventCenter<String>(
							EventCenter.UPDATE_VOICE_CONTENT,getArguments().getString("voiceId")));

		} else if (mState == 2 || mState == 4) {
			// State changes only when Player reports success, so a failed start or pause leaves
			// the button as it was.
			if (mPlayer.play()) {
				mState = 3;
				updateBtn(mState);
			}
		} else if (mState == 3) {
			if (mPlayer.pause()) {
				mState = 4;
				updateBtn(mState);
			}
		}
	}

	// 初始化语音合成sdk
	private void initSyn() {
		// These settings are applied again on every resume, because onDestroyView destroys the
		// shared instance.
		SpeechSynthesizer.shareInstance().setListener(mListener);
		// format值
		SpeechSynthesizer
				.shareInstance().setFormat(voiceFormat);

		// 音量
		SpeechSynthesizer.shareInstance().setVolume(1.0f);
		SpeechSynthesizer.shareInstance().setOpenLogCat(true);
		int ret = SpeechSynthesizer.shareInstance().init(getActivity(),
				appID);
		// On failure only a toast is shown, and the button still responds to taps.
		if (ret != 0) {
			Toast.makeText(getActivity(), "初始化语音合成失败", Toast.LENGTH_SHORT)
					.show();
			return;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		initSynUI();
		initSyn();
	}

	// 更新btn状态
	private void updateBtn(int state) {
		// 状态变化时，按钮作相应变化
		if ( state == 0) {
			// Each state enables the button; only state 3 shows the pause image and all others
			// show play. The null checks cover calls that come while the view is not bound.
			if (mStartBtn != null) {
				mStartBtn.setEnabled(true);
				mStartBtn.setBackgroundResource(R.drawable.synplay);
			}
			// Going back to idle deletes the last result file, so a file lasts only until its
			// playback ends or fails.
			if(resFile != null){
				File file = new File(resFile);
				if (file.exists()) {
					file.delete();
				}
				resFile = null;
			}
		}
		if ( state == 1) {
			if (mStartBtn != null) {
				mStartBtn.setEnabled(true);
				mStartBtn.setBackgroundResource(R.drawable.synplay);
			}
		}
		if ( state == 2) {
			if (mStartBtn != null) {
				mStartBtn.setEnabled(true);
				mStartBtn.setBackgroundResource(R.drawable.synplay);
			}
		}
		if ( state == 3) {
			if (mStartBtn != null) {
				mStartBtn.setEnabled(true);
				mStartBtn.setBackgroundResource(R.drawable.synpause);
			}
		}
		if (state == 4) {
			if (mStartBtn != null) {
				mStartBtn.setEnabled(true);
				mStartBtn.setBackgroundResource(R.drawable.synplay);
			}
		}
	}

	// 语音合成监听器
	class SyListener implements SpeechSynthesizerListener {

		@Override
		public void onGetVoiceRecordState(SpeechSynthesizerState state) {

		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onGetResult(SpeechSynthesizerResult result) {
			// A null or empty speech array, or a failed write, gives null here and returns the
			// state to idle.
			resFile = writeWavFile(result.speech);
			if (resFile == null) {
				mState = 0;
				updateBtn(mState);
				return;
			}
			try {
				// A true result from playFile means start() succeeded, so the state becomes 3.
				// False gives 0, which also deletes the file through updateBtn.
				mState = mPlayer.playFile(resFile) ? 3 : 0;
				updateBtn(mState);
			} catch (Exception e) {
				e.printStackTrace();
				mState = 0;
				updateBtn(mState);
			}
		}

		// 失败返回
		@Override
		public void onGetError(int error) {
			// Every error code is handled the same way: back to idle.
			mState = 0;
			updateBtn(mState);
		}

		// 文件生成工具
		@SuppressLint("SimpleDateFormat")
		private String writeWavFile(byte[] data) {

			if (data == null || data.length == 0) {
				return null;
			}

			String dirPath = MyURL.SDPATH + "/voice/";
			File file = new File(dirPath);
			if (!file.exists())// 文件夹不存在则创建
			{
				file.mkdirs();
			}
			Date curDate = new Date();
			SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
			String FileName = Format.format(curDate);

			// The suffix follows voiceFormat: 0 gives mp3, 1 gives wav, 2 gives amr, and any other
			// value keeps mp3.
			String currentVoice = ".mp3";
			if (voiceFormat == 0) {
				currentVoice = ".mp3";
			} else if (voiceFormat == 1) {
				currentVoice = ".wav";
			} else if (voiceFormat == 2) {
				currentVoice = ".amr";
			}

			String result = dirPath + "/" + FileName + currentVoice;
			File recordingFile = new File(result);
			// A failure here is only logged. Opening the FileOutputStream below decides success,
			// and if that fails the method returns null.
			if (!recordingFile.exists()) {
				try {
					recordingFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			FileOutputStream fos;
			try {
				fos = new FileOutputStream(recordingFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				fos = null;
			}

			if (fos == null) {
				return null;
			}

			// If the write fails, the stream is closed quietly and null is returned, so
			// onGetResult goes back to idle.
			try {
				// 写入文件
				fos.write(data);
				fos.close();// 关闭写入流
			} catch (IOException e) {
				e.printStackTrace();
				try {
					fos.close();
				} catch (IOException ignored) {
				}
				return null;
			}
			// The path is returned only after a successful write.
			return result;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		Log.d("onCompletion", "Thread: " + android.os.Process.myTid()
				+ " name: " + Thread.currentThread().getName());
		// When playback finishes, the state returns to idle, and updateBtn deletes the played
		// file.
		mState = 0;
		updateBtn(mState);
	}

	@Override
	public boolean isBindEventBusHere() {
		return true;
	}
}
