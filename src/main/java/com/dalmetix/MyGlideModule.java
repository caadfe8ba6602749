/*
 * Configures Glide through its module hooks: it sets the view tag id Glide stores its requests
 * under and puts the disk cache in a named folder of the app's internal cache with a size cap,
 * while registerComponents adds nothing.
 */
package com.dalmetix;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

public class MyGlideModule implements GlideModule {

    public static final String DEFAULT_SAVE_IMAGE_PATH = MyURL.SDPATH + "Images";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide keeps its request on each target view under this id, so code that calls the plain
        // setTag on those views does not clash with it.
        ViewTarget.setTagId(R.id.glide_tag_id);
        // The factory takes the second argument as a folder name inside the app's internal cache
        // directory, so the SDPATH-based string names that folder rather than pointing at external
        // storage.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DEFAULT_SAVE_IMAGE_PATH, 50 * 1024 * 1024));//配置内部磁盘缓存，最大缓存空间即50M
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

}
