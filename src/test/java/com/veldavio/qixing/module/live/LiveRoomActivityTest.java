/*
 * Robolectric tests that drive LiveRoomActivity against the Backend helper and the process-wide IM
 * SDK singleton. Each test builds lesson parameters with liveLesson, which resets the backend,
 * logs the student in and fetches the live parameters, and then opens the room with open. Group
 * messages come in through sendAsTeacher, which switches the shared IM login to another user and
 * back. Results are read from the chat RecyclerView with shows, polled by Backend.waitFor because
 * delivery is asynchronous.
 */
package com.veldavio.qixing.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.module.live.bean.LiveParamBean;
import com.veldavio.qixing.module.live.view.LiveRoomActivity;
import com.veldavio.qixing.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    @Test
    public void roomShowsTheClassJoinsItsGroupChatsAndGoesOnWhenTheStreamFails() {
        LiveParamBean bean = liveLesson();
        List<DataSource> played = new ArrayList<>();
        // Records every data source handed to a media player and supplies no media info for it,
        // which is the failing-stream case the test name refers to.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return null;
        });

        LiveRoomActivity room = open(bean).get();
        ((EditText) room.findViewById(R.id.et_message_input)).setText("老师好");
        room.findViewById(R.id.btn_send).performClick();
        RecyclerView chat = room.findViewById(R.id.rvChat);
        Backend.waitFor(() -> shows(chat, "老师好"));
        sendAsTeacher(bean.groupId, "同学们好");
        Backend.waitFor(() -> shows(chat, "同学们好"));
        // Exactly two rows means the student's own message and the incoming one, each shown once
        // and with no duplicate from the echo.
        assertEquals(2, chat.getAdapter().getItemCount());

        assertEquals("成套动作", ((TextView) room.findViewById(R.id.tvClassName)).getText().toString());
        assertEquals(bean.desc, ((TextView) room.findViewById(R.id.tvClassDesc)).getText().toString());
        // A single entry equal to the lesson's stream URL shows the room asked for that stream
        // once, with no retry or second source.
        assertEquals(Collections.singletonList(DataSource.toDataSource(bean.liveStreamUrl)), played);
        // Checks that the room keeps running after the player failed.
        assertFalse(room.isFinishing());
    }

    @Test
    public void aRoomLeftEarlierLeavesTheMessagesOfTheNextVisitAlone() {
        LiveParamBean bean = liveLesson();
        // The first room goes through its whole lifecycle before the second opens, so listeners or
        // state it left behind would show up as a missing message below.
        open(bean).destroy();
        RecyclerView chat = open(bean).get().findViewById(R.id.rvChat);

        sendAsTeacher(bean.groupId, "同学们好");

        Backend.waitFor(() -> shows(chat, "同学们好"));
    }

    @Test
    public void messagesOfTheUsersOtherGroupsStayOutOfTheRoom() {
        LiveParamBean bean = liveLesson();
        RecyclerView chat = open(bean).get().findViewById(R.id.rvChat);
        // The student now belongs to a second group too, and that group's traffic must not reach
        // the room.
        V2TIMManager.getInstance().joinGroup("other-class", null, null);

        sendAsTeacher("other-class", "别的班");
        sendAsTeacher(bean.groupId, "同学们好");

        Backend.waitFor(() -> shows(chat, "同学们好"));
        // One row proves the message sent to the other group was filtered out.
        assertEquals(1, chat.getAdapter().getItemCount());
    }

    @Test
    public void backFromAPlayingRoomClosesIt() {
        LiveParamBean bean = liveLesson();
        // A 60-second media info lets the shadow player prepare the stream, so the room is playing
        // when back is pressed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<LiveRoomActivity> room = open(bean);
        // Idling runs the queued preparation and start callbacks before the back press.
        shadowOf(Looper.getMainLooper()).idle();

        room.get().onBackPressed();
        // Drives the rest of the lifecycle that a real finish would trigger.
        room.pause().stop().destroy();

        assertTrue(room.get().isFinishing());
    }

    /** Sends text to the group as the teacher, another user of this process, then logs back in. */
    private static void sendAsTeacher(String groupId, String text) {
        // The room listens as whichever user is logged in, so the current user is saved here and
        // restored below.
        V2TIMManager im = V2TIMManager.getInstance();
        String student = im.getLoginUser();
        im.login("100837", "", null);
        im.joinGroup(groupId, null, null);
        // The text is wrapped in a JSON object under a msg key, and the room's rows show that
        // text.
        im.sendGroupTextMessage("{\"msg\":\"" + text + "\"}", groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        // Logging back in as the saved student leaves the room's user as it was for later
        // assertions.
        im.login(student, "", null);
    }

    private static LiveParamBean liveLesson() {
        // Every test starts from a reset backend, so lessons and logins do not leak between tests.
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        // Blocks until the live-parameter call for catalog 1043 answers and takes its result data.
        LiveParamBean bean = BaseApi.getApi().sendLiveParam(Collections.<String, Object>singletonMap("courseCatalogId", 1043))
                .blockingFirst().resultData;
        // The title is set here, so the class-name assertion compares against this value.
        bean.title = "成套动作";
        return bean;
    }

    private static ActivityController<LiveRoomActivity> open(LiveParamBean bean) {
        // The lesson travels as the data extra, and setup runs create, start, resume and makes the
        // window visible.
        return Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class).putExtra("data", bean)).setup();
    }

    /**
     * Only attached child views are checked, so a message counts only once its row has been laid
     * out, not merely added to the adapter.
     */
    private static boolean shows(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.tvRowText)).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
