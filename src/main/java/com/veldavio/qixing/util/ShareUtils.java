/*
 * Wraps the social share SDK: each public method builds a UMWeb or UMImage payload from an
 * activity and a target SHARE_MEDIA, then fires a ShareAction with a listener. The image overloads
 * funnel into realShareImg, which either takes the caller's listener or supplies a default one
 * that only logs. Every share overload except the URL-based shareImg first asks for storage,
 * location and phone permissions when the target is QQ, but starts the share straight away without
 * waiting for the answer. With the built-in listeners, only a SINA result raises a success toast.
 */
package com.veldavio.qixing.util;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.veldavio.qixing.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    public static void shareWeb(Activity activity, String url, String title, String description, String imgUrl, int imgResId, SHARE_MEDIA platform) {
        // requestPermissions returns at once, so the share below runs whether or not the
        // permissions are granted.
        if (platform == SHARE_MEDIA.QQ) {
            requestPermission(activity);
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        // StringUtil.isEmpty also treats the text "null" as empty, so an imgUrl of null, "" or
        // "null" falls back to the bundled share logo; anything else is loaded as a network image.
        if (StringUtil.isEmpty(imgUrl)) {
            UMImage image = new UMImage(activity, R.drawable.share_logo);//本地图片
            image.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(image);  //缩略图
        } else {
            UMImage image = new UMImage(activity, imgUrl);//网络图片
            image.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(image);  //缩略图
        }
        web.setDescription(description);//描述
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.e("第三方分享", "onResult");
                        //解决微博分享不调用结果问题
                        if (share_media.name().equals("SINA")) {
                            ToastUtil.showToast("分享成功");
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    /**
     * Same flow as the overload above, but the thumbnail is always the launcher icon and each
     * callback stage logs an empty message.
     */
    public static void shareWeb(Activity activity, String url, String title, String description, SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.QQ) {
            requestPermission(activity);
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));  //本地图片
        web.setDescription(description);//描述
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("ShareUtils", "");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.e("ShareUtils", "");
                        Log.e("第三方分享", "onResult");
                        //解决微博分享不调用结果问题
                        if (share_media.name().equals("SINA")) {
                            ToastUtil.showToast("分享成功");
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.e("ShareUtils", "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.e("ShareUtils", "");
                    }
                })
                .share();
    }


    /**
     * Shares a bitmap that also serves as its own thumbnail, then hands off to the realShareImg
     * that supplies the default listener.
     */
    public static void shareImg(Activity activity, Bitmap bitmap, String img, String content, SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.QQ) {
            requestPermission(activity);
        }
        UMImage image = new UMImage(activity, bitmap);//bitmap文件
        image.setThumb(image);
        image.setDescription(content);//描述
        realShareImg(activity, image, img, content, platform);
    }

    /**
     * Unlike the overload above, no thumbnail is set and the caller's listener receives every
     * callback.
     */
    public static void shareImg(Activity activity, Bitmap bitmap, String img, String content, SHARE_MEDIA platform, UMShareListener listener) {
        if (platform == SHARE_MEDIA.QQ) {
            requestPermission(activity);
        }
        UMImage image = new UMImage(activity, bitmap);//bitmap文件
        image.setDescription(content);//描述
        realShareImg(activity, image, img, content, platform, listener);
    }


    /**
     * Loads the image from img_url; no permission request is made here, even for QQ.
     */
    public static void shareImg(Activity activity, String img_url, String img, String content, SHARE_MEDIA platform) {
        UMImage image = null;//网络图片
        image = new UMImage(activity, img_url);//网络图片
        image.setDescription(content);//描述
        realShareImg(activity, image, img, content, platform);
    }

    /**
     * Final step for every image share: the img argument travels as share text next to the image,
     * and listener receives all callbacks from the SDK.
     */
    private static void realShareImg(Activity activity, UMImage uMImage, String img, String content, SHARE_MEDIA platform, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(img)
                .withMedia(uMImage)
                .setCallback(listener)
                .share();
    }

    private static void realShareImg(Activity activity, UMImage uMImage, String img, String content, SHARE_MEDIA platform) {
        // Default listener used when the caller passes none: it logs each stage and toasts only on
        // a SINA result.
        realShareImg(activity, uMImage, img, content, platform, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("第三方分享", "onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.e("第三方分享", "onResult");
                //解决微博分享不调用结果问题
                if (platform.name().equals("SINA")) {
                    ToastUtil.showToast("分享成功");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e("第三方分享", "onError");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.e("第三方分享", "onCancel");
            }
        });
    }


    //分享是需要的权限
    public static void requestPermission(Activity activity) {
        // Runtime permissions exist only from API 23, so older devices skip the request and rely
        // on install-time grants.
        if (Build.VERSION.SDK_INT >= 23) {
            //申请存储、定位和电话状态权限
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};

            // 123 is the request code; the outcome is delivered to the activity's
            // onRequestPermissionsResult, which this class does not read.
            ActivityCompat.requestPermissions(activity, mPermissionList, 123);
        }
    }


}
