/*
 * Handles activity registration: it loads the enrollment form for SignUpContract views and submits
 * the filled-in form map. A submission either posts the map as is, or first uploads the picked
 * media through uploadFile. In that case it joins the returned urls into programUrl and adds the
 * first item's size before posting. Every successful submission shows the same toast, posts a
 * SignEvent on the default EventBus and finishes SignUpActivity.
 */
package com.veldavio.qixing.module.movable.presenter;

import android.app.Activity;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.main.bean.UploadFile;
import com.veldavio.qixing.module.main.imp.UploadFileCallback;
import com.veldavio.qixing.module.movable.bean.EntryFormBean;
import com.veldavio.qixing.module.movable.bean.SignEvent;
import com.veldavio.qixing.module.movable.contract.SignUpContract;
import com.veldavio.qixing.module.movable.model.SignUpModel;
import com.veldavio.qixing.module.movable.view.activity.SignUpActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SignUpPresenter extends BasePresenter<SignUpContract.View> implements SignUpContract.Presenter{

    private final SignUpModel signUpModel = new SignUpModel();

    @Override
    public void exerciseMatchEnrollmentForm(int activityId, String activityWay) {
        dataCompose(RetrofitManager.getRetrofitManager().getHomeService().exerciseMatchEnrollmentForm(activityId,activityWay), new BaseSubscriber<CommonResponse<EntryFormBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<EntryFormBean> entryFormBeanCommonResponse) {
                view.showEntryFor(entryFormBeanCommonResponse.resultData);
            }
        });
    }

    /**
     * Submits a registration whose media url is already known. The url is written into the
     * caller's map under programUrl, replacing any earlier value, and the map is then posted. This
     * method is not part of SignUpContract, so callers need the concrete type.
     */
    public void sendParticipate(Map<String, Object> map,String programUrl) {
        map.put("programUrl",programUrl);
        dataCompose(BaseApi.getApi().eventRegistration(map), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                view.showToast("报名成功");
                // The SignEvent is posted before SignUpActivity is finished, so subscribers learn
                // of the registration as the form closes.
                EventBus.getDefault().post(new SignEvent());
                ActivityUtils.finishActivity(SignUpActivity.class);
            }
        });
    }


    @Override
    public void eventRegistration(Activity currentActivity, Map<String, Object> map, List<LocalMedia> mList) {
        if (mList.size() > 0) {
            List<UploadFile> files = new ArrayList<>();
            for (LocalMedia media : mList) {

                UploadFile uploadFile;
                // From Android Q (API 29) the item's Android Q copy path is used; older versions
                // use the real path, or the plain path when the real one is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    // When no file name is set, the name is the text after the last slash, so
                    // a/b/c.jpg gives c.jpg; a path with no slash gives lastIndexOf -1 and the
                    // whole path becomes the name.
                    String eventImgeName = media.getFileName() == null ? media.getAndroidQToPath().substring(media.getAndroidQToPath().lastIndexOf("/") + 1, media.getAndroidQToPath().length()) : media.getFileName();
                    uploadFile = new UploadFile(eventImgeName,media.getAndroidQToPath());
                }else{
                    String eventImge = media.getRealPath() == null ? media.getPath() : media.getRealPath();
                    String eventImgeName = media.getFileName() == null ? eventImge.substring(eventImge.lastIndexOf("/") + 1, eventImge.length()) : media.getFileName();
                    uploadFile = new UploadFile(eventImgeName, eventImge);
                }
                files.add(uploadFile);
            }
            // The loader appears only when an upload is needed; uploadFail hides it again.
            view.showLoading("");
            uploadFile(currentActivity, files, new UploadFileCallback() {
                @Override
                public void uploadSuccess(List<String> urls) {
                    // join uploaded urls with ';' and drop the trailing separator
                    StringBuilder eventImgs = new StringBuilder();
                    for (String url : urls) {
                        eventImgs.append(url).append(";");
                    }
                    // For urls u1 and u2 the builder holds u1;u2; and programUrl becomes u1;u2,
                    // replacing any programUrl already in the map.
                    map.put("programUrl",eventImgs.toString().substring(0, eventImgs.toString().length() - 1));
                    // Width and height come only from the first picked item, even when several
                    // files were uploaded.
                    map.put("imageW", mList.get(0).getWidth());
                    map.put("imageH", mList.get(0).getHeight());
                    // The registration is posted only after uploadSuccess delivers the urls, so
                    // programUrl is set before the map is sent.
                    dataCompose(BaseApi.getApi().eventRegistration(map), new BaseSubscriber<CommonResponse>(view) {
                        @Override
                        protected void onSuccess(CommonResponse commonResponse) {
                            view.showToast("报名成功");
                            EventBus.getDefault().post(new SignEvent());
                            ActivityUtils.finishActivity(SignUpActivity.class);
                        }
                    });
                }

                @Override
                public void uploadFail(String error) {
                    // On upload failure the map is not posted; the loader is hidden and the error
                    // text is shown as is.
                    view.hideLoading();
                    view.showToast(error);
                }
            });

        } else {

            // Same success handling as the upload path, but programUrl and the image size in the
            // map are left untouched.
            dataCompose(BaseApi.getApi().eventRegistration(map), new BaseSubscriber<CommonResponse>(view) {
                @Override
                protected void onSuccess(CommonResponse commonResponse) {
                    view.showToast("报名成功");
                    EventBus.getDefault().post(new SignEvent());
                    ActivityUtils.finishActivity(SignUpActivity.class);
                }
            });
        }


    }
}
