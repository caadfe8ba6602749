/*
 * Full-screen viewer for a list of image strings and a start index taken from the launching
 * intent, paged with a ViewPager. Each page is built on demand as a ZoomImageView filled by
 * MyUtil.loadImageDymic. mImageViews records the view made for each index so that destroyItem can
 * remove that same view later.
 */
package com.yc.everydaymeeting.umeeting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.easemob.chatuidemo.widget.ZoomImageView;
import com.yc.everydaymeeting.MyParentActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;

public class ShowDetailsPhotoActivity extends MyParentActivity {

	private ArrayList<String> photoList=new ArrayList<String>();
	private ViewPager mViewPager;
	//每页的图片视图
	private ImageView[] mImageViews=null;
	private int position;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseSetContentView(R.layout.vp);
		mTtile.setText("图片详情");
		Intent intent =this.getIntent();
		// If the "photolist" extra is missing, photoList becomes null and size() throws. The catch
		// then leaves an empty list and a zero-length array, so the pager shows no pages.
		try{
			//相片图片列表
			photoList=intent.getStringArrayListExtra("photolist");
			//获得当前所在pager的下标  
		    position = intent.getIntExtra("position", 0);
		    mImageViews= new ImageView[photoList.size()];
		}catch(Exception e){
			photoList=new ArrayList<String>();
			mImageViews= new ImageView[photoList.size()];
		}
		
		mViewPager = (ViewPager) findViewById(R.id.vp_id_viewpager);
		//显示大的图片  
		mViewPager.setAdapter(new PagerAdapter(){

			@Override
			public int getCount() {
				return photoList.size();  
			}

			@Override  
			public boolean isViewFromObject(View view, Object object) {  
				return view==object;
				
			}  
			@Override  
			public void destroyItem(ViewGroup container, int position,  
					Object object) {  
				// Removes the view stored for this index rather than the passed object; both are
				// the same view whenever instantiateItem succeeded.
				container.removeView(mImageViews[position]);  
			} 
			@Override  
			public Object instantiateItem(ViewGroup container, int position) {  
				ZoomImageView imageView=null;
				try{
					imageView = new ZoomImageView(getApplicationContext());
					MyUtil.loadImageDymic(photoList.get(position), imageView, 4);
					container.addView(imageView);  
					mImageViews[position]=imageView;
			    }catch(Exception ex){
			    	ex.printStackTrace();
			    }
				// isViewFromObject compares by identity, so the returned view itself serves as the
				// page key.
				return imageView;  
			} 
			  
		});  
		// Runs after the adapter is set; with position 3 and five photos the pager opens on the
		// fourth.
		mViewPager.setCurrentItem(position);  
	}

	
}
