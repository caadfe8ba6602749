/*
 * Registers the fragment with the default EventBus in onCreate and unregisters it in onDestroy
 * when isBindEventBusHere() returns true. Non-null EventCenter events reach onEventComming on the
 * main thread.
 */
package com.telvalor.base;

import android.os.Bundle;

import com.dallavex.bean.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接收 EventBus 事件的 Fragment：isBindEventBusHere() 返回 true 时注册，事件交给 onEventComming
 */
public abstract class BaseEventBusFragment extends BaseUinFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration spans onCreate to onDestroy, not the view's lifetime, so events can arrive
		// while the fragment has no view; onEventComming must allow for that.
		if (isBindEventBusHere()) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (isBindEventBusHere()) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Delivered on the UI thread; null events are dropped.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventCenter eventCenter) {
		if (null != eventCenter) {
			onEventComming(eventCenter);
		}
	}

	/**
	 * 收到事件
	 */
	protected abstract void onEventComming(EventCenter eventCenter);

	/**
	 * 是否注册 EventBus
	 */
	public abstract boolean isBindEventBusHere();
}
