/*
 * Runs a card-pager effect driven by scroll callbacks. The constructor registers the object as the
 * pager's page change listener. On each scroll step it finds the outgoing and incoming cards from
 * the adapter and blends their elevation, and their scale when scaling is on, by the scroll
 * fraction. The current card gets the highest elevation, the adapter's base elevation times
 * MAX_ELEVATION_FACTOR, and with scaling on it is drawn at 1.1 times its size.
 */
package com.telvalor.widget;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.telvalor.adapter.CardAdapter;

/**
 * 卡片翻页效果：当前卡片的阴影最高，开启缩放时当前卡片放大显示，滑动时在相邻两张卡片间过渡
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

	private final ViewPager mViewPager;
	private final CardAdapter mAdapter;
	/**
	 * This is the previous positionOffset. Comparing it with the next one tells which way the user
	 * is dragging.
	 */
	private float mLastOffset;
	private boolean mScalingEnabled;

	public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
		mViewPager = viewPager;
		viewPager.addOnPageChangeListener(this);
		mAdapter = adapter;
	}

	/**
	 * 当前卡片放大 10%
	 */
	public void enableScaling(boolean enable) {
		mScalingEnabled = enable;
		// Only the card that is showing now is animated. Other cards are rescaled by
		// onPageScrolled once scrolling starts.
		CardView currentCard = mAdapter.getCount() > 0 ? mAdapter.getCardViewAt(mViewPager.getCurrentItem()) : null;
		if (currentCard != null) {
			float scale = enable ? 1.1f : 1f;
			currentCard.animate().scaleY(scale).scaleX(scale);
		}
	}

	@Override
	public void transformPage(View page, float position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		int realCurrentPosition;
		int nextPosition;
		float realOffset;
		// A shrinking offset means a drag towards the previous page. The card on the right
		// (position + 1) is then the one leaving, and the fraction is flipped.
		boolean goingLeft = mLastOffset > positionOffset;
		float baseElevation = mAdapter.getBaseElevation();
		if (goingLeft) {
			realCurrentPosition = position + 1;
			nextPosition = position;
			realOffset = 1 - positionOffset;
		} else {
			nextPosition = position + 1;
			realCurrentPosition = position;
			realOffset = positionOffset;
		}
		// At the last page, position + 1 does not exist, so the step is skipped.
		if (nextPosition > mAdapter.getCount() - 1 || realCurrentPosition > mAdapter.getCount() - 1) {
			return;
		}
		CardView currentCard = mAdapter.getCardViewAt(realCurrentPosition);
		if (currentCard != null) {
			if (mScalingEnabled) {
				// With realOffset 0.25, the leaving card scales to 1.075 and the arriving card to
				// 1.025. The two always add up to 2.1.
				currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
				currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
			}
			// At offset 0 this gives base × MAX_ELEVATION_FACTOR, and at offset 1 just base. The
			// arriving card follows the reverse curve.
			currentCard.setCardElevation(baseElevation + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
		}
		CardView nextCard = mAdapter.getCardViewAt(nextPosition);
		if (nextCard != null) {
			if (mScalingEnabled) {
				nextCard.setScaleX((float) (1 + 0.1 * realOffset));
				nextCard.setScaleY((float) (1 + 0.1 * realOffset));
			}
			nextCard.setCardElevation(baseElevation + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * realOffset);
		}
		// This is saved after the update, so that the next callback can detect the direction.
		mLastOffset = positionOffset;
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
