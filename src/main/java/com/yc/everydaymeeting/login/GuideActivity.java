/*
 * Shows the guide images in a ViewPager and reveals the start button only on the last page.
 * Tapping it sets isFirstIn to false in wc_preferences, opens MainActivity with a slide transition
 * and finishes this screen.
 */
package com.yc.everydaymeeting.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.telvalor.activity.main.MainActivity;
import com.yc.everydaymeeting.R;

/**
 * 首次启动的引导页：翻完引导图后进入主界面，之后启动不再显示
 */
public class GuideActivity extends FragmentActivity {

	/**
	 * Page count and order come from this array; the button logic keys off its last index.
	 */
	private static final int[] GUIDE_PICS = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

	private ViewPager viewPager;
	private Button startBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		startBtn = (Button) findViewById(R.id.guide_start_btn);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return GUIDE_PICS.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key object is its ImageView, as instantiateItem returns the view it
				// added.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(GuideActivity.this);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setImageResource(GUIDE_PICS[position]);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Balances addView in instantiateItem, since ViewPager detaches pages that scroll
				// out of range.
				container.removeView((View) object);
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// With three pictures the button shows only at position 2 and hides again on
				// swiping back.
				startBtn.setVisibility(position == GUIDE_PICS.length - 1 ? View.VISIBLE : View.GONE);
			}
		});
		// The listener is not called for the first page, so the one-picture case is set here.
		startBtn.setVisibility(GUIDE_PICS.length == 1 ? View.VISIBLE : View.GONE);
		startBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goHome();
			}
		});
	}

	private void goHome() {
		// 引导结束，SplashActivity之后直接进入主界面
		SharedPreferences preferences = getSharedPreferences("wc_preferences", MODE_PRIVATE);
		// commit writes synchronously, so the flag is stored before MainActivity starts.
		preferences.edit().putBoolean("isFirstIn", false).commit();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
		finish();
	}
}
