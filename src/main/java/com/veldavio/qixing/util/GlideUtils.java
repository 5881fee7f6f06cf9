package com.veldavio.qixing.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.veldavio.qixing.R;

/**
 * Loads images into views with Glide; a missing image shows the placeholder.
 */
public class GlideUtils {

    public static void setImageView(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(imageView);
    }

    /**
     * An animated image from the app's resources; Glide plays it when it is a GIF.
     */
    public static void setGifImageView(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
