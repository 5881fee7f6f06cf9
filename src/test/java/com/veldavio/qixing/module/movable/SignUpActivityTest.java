/*
 * Drives the sign-up form opened with the intent extras MovableDetailsActivity sends, for a
 * person, a team and a refused entry sent again. Each test calls open() first, which resets shared
 * library state and the backend store, logs in the seeded user and waits for the form rows.
 * Helpers find a field by its label, pick from a chooser, then submit; results are read back from
 * the backend's entries table or the latest toast.
 */
package com.veldavio.qixing.module.movable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.module.movable.view.activity.SignUpActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.qixing.testsupport.FreshApp;
import com.veldavio.qixing.testsupport.ViewTexts;
import com.veldavio.qixing.widget.image.SelectImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen qualifier gives the form room to lay out all its rows for the label lookups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SignUpActivityTest {
    private SignUpActivity activity;

    /** Opens the form as MovableDetailsActivity does, as 小明. */
    private void open(boolean individual, int activityId, MovableDetailsBean bean) {
        // Must run before the activity is built, so utilcode tracks this test's screens and bound
        // clicks are not left disabled by an earlier test.
        FreshApp.prepare();
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class);
        intent.putExtra("extra_individual", individual);
        intent.putExtra("extra_activity_id", activityId);
        intent.putExtra("extra_bean", bean);
        activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        // The form rows are built only after the backend answers, so no field can be found before
        // this wait ends.
        Backend.waitFor(() -> ((android.view.ViewGroup) activity.findViewById(R.id.ll_form)).getChildCount() > 0);
    }

    private EditText field(String name) {
        // A field is located through its label: the label's parent row holds the et_value input.
        return ((View) Ui.text(activity.findViewById(R.id.ll_form), name).getParent()).findViewById(R.id.et_value);
    }

    private void choose(String name, String option) {
        field(name).performClick();
        // Idling lets the picker opened by the click appear before its option is searched for and
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.text(activity.getWindow().getDecorView(), option).performClick();
    }

    /** Fills in 501's personal fields. */
    private void fillPerson() {
        choose("报名组别 *", "少儿组");
        choose("报名赛区 *", "北京市");
        field("选手姓名 *").setText("小明");
        choose("选手性别 *", "男");
    }

    @Test
    public void aPersonSignsUpAndTheEntryWaitsForReview() {
        open(true, 501, null);
        // A personal sign-up shows no team-name row, so the label lookup gives null.
        assertNull(Ui.text(activity.findViewById(R.id.ll_form), "队伍名称 *"));
        assertEquals("上传参赛照片", ViewTexts.of(activity.getWindow().getDecorView(), R.id.tv_image).get(0));

        fillPerson();
        activity.findViewById(R.id.btn_submit).performClick();

        Backend.waitFor(() -> activity.isFinishing());
        // Entry id 6 is absent before submitting (the empty-field test asserts this), so a row
        // found there was created by this submit.
        assertEquals("PERSONAL", Backend.server().field("entries", "entryId", "6", "activityWay"));
        assertEquals("VERIFYING", Backend.server().field("entries", "entryId", "6", "activityUserStatus"));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsAskedFor() {
        open(true, 501, null);
        choose("报名组别 *", "少儿组");
        choose("报名赛区 *", "北京市");

        activity.findViewById(R.id.btn_submit).performClick();

        // The toast names the empty required field, and no entry row is stored.
        assertEquals("请填写选手姓名", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.server().field("entries", "entryId", "6", "activityWay"));
    }

    @Test
    public void aTeamAlsoFillsInTheTeamsFields() {
        open(false, 501, null);
        fillPerson();
        field("队伍名称 *").setText("星光队");

        activity.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> activity.isFinishing());
        assertEquals("TEAM", Backend.server().field("entries", "entryId", "6", "activityWay"));
    }

    @Test
    public void aRefusedEntryComesBackFilledInAndIsSentAgain() {
        // The refused entry's fixed and configured values are meant to come back already filled
        // in.
        MovableDetailsBean refused = new Gson().fromJson("{\"activityWay\":\"PERSONAL\",\"baseOptionList\":{\"fixedObj\":"
                + "[{\"name\":\"报名组别\",\"value\":\"成人组\"}],\"configObj\":[{\"name\":\"选手姓名\",\"value\":\"小明\"}]}}", MovableDetailsBean.class);
        open(true, 505, refused);
        // Values appear in form order; the empty third field is the track name, filled in below.
        assertEquals(Arrays.asList("成人组", "小明", ""), ViewTexts.of(activity.findViewById(R.id.ll_form), R.id.et_value));

        field("参赛曲目 *").setText("月亮代表我的心");
        activity.findViewById(R.id.btn_submit).performClick();

        // Sending again moves the existing entry 3 back to VERIFYING rather than waiting on a new
        // row.
        Backend.waitFor(() -> "VERIFYING".equals(Backend.server().field("entries", "entryId", "3", "activityUserStatus")));
    }

    @Test
    public void aPictureThatCannotBeUploadedIsReportedAndTheFormStays() {
        open(true, 501, null);
        fillPerson();
        LocalMedia media = new LocalMedia();
        // The file is never created, so the picture upload fails.
        media.setPath(new File(activity.getCacheDir(), "gone.png").getPath());
        media.setAndroidQToPath(media.getPath());
        ((SelectImageView) activity.findViewById(R.id.select_image)).getSelList().add(media);

        activity.findViewById(R.id.btn_submit).performClick();

        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the failure the loading dialog is gone and the activity stays open.
        assertNull(Ui.text(activity.getWindow().getDecorView(), "加载中..."));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withAPictureItIsUploadedAndTheSignUpAnnounced() throws IOException {
        open(true, 501, null);
        fillPerson();
        File file = File.createTempFile("entry", ".png");
        // A few bytes so the picture file exists and has content to upload.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        ((SelectImageView) activity.findViewById(R.id.select_image)).getSelList().add(media);

        activity.findViewById(R.id.btn_submit).performClick();

        Backend.waitFor(() -> activity.isFinishing());
        // The entry is stored only after the picture upload succeeds, followed by this toast.
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.server().field("entries", "entryId", "6", "activityUserStatus").equals("VERIFYING"));
    }
}
