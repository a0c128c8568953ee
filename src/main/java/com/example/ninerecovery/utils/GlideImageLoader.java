package com.example.ninerecovery.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;

import java.io.File;

/**
 * Glide loading for the banner (a url per page) and for the image picker (a local file path).
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is whatever the banner holds; a failed load shows the launcher icon instead.
        Glide.with(context).load(path).error(R.mipmap.ic_launcher).into(imageView);
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are not passed on, so Glide sizes the image to the view.
        Glide.with(activity).load(new File(path)).error(R.mipmap.ic_launcher).into(imageView);
    }
}
