/*
 * Checks the paid live room as seen by the logged-in viewer. The tests cover another user joining
 * the IM group or linking mics through TRTC, and asking for camera and mic before linking. They
 * also cover the wake lock as the activity goes to the background and comes back. The main looper
 * is idled after the room is built so its setup work has run before the events are driven.
 */
package com.veldavio.qixing.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.live.view.LivePayActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LivePayActivityTest {

    @Test
    public void anotherViewerEnteringTheRoomIsAnnounced() {
        Ui.loggedIn();
        LivePayActivity room = Robolectric.buildActivity(LivePayActivity.class).setup().get();
        // Running posted main-thread work finishes the room's setup before other users act.
        shadowOf(Looper.getMainLooper()).idle();
        V2TIMManager im = V2TIMManager.getInstance();

        // The IM client is switched to user 2, named 小红 and joined to group 442159, then switched
        // back to user 1, so the room sees another member join.
        im.login("2", "", null);
        V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        profile.setNickname("小红");
        im.setSelfInfo(profile, null);
        im.joinGroup("442159", null, null);
        im.login("1", "", null);

        Backend.waitFor(() -> Ui.text(room.findViewById(R.id.rv_im_msg), "通知：小红加入直播") != null);
    }

    @Test
    public void anotherViewerLinkingMicsGetsATileUntilTheyStop() {
        Ui.loggedIn();
        LivePayActivity room = Robolectric.buildActivity(LivePayActivity.class).setup().get();
        RecyclerView tiles = room.findViewById(R.id.rv_video);
        shadowOf(Looper.getMainLooper()).idle();

        // A second TRTCCloud instance on a wrapped context acts as another viewer in room 442159.
        TRTCCloud other = TRTCCloud.sharedInstance(new ContextWrapper(room.getApplication()));
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = "2";
        params.roomId = 442159;
        params.role = TRTCCloudDef.TRTCRoleAudience;
        other.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // Entering as audience and then switching to anchor is how that viewer links mics, which
        // gives them a tile.
        other.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        Backend.waitFor(() -> tiles.getAdapter().getItemCount() == 1);

        other.exitRoom();
        // Leaving the room removes that viewer's tile.
        Backend.waitFor(() -> tiles.getAdapter().getItemCount() == 0);
    }

    @Test
    public void grantingCameraAndMicAfterLinkMicAsksTheAnchorBeforeAnyTile() {
        Ui.loggedIn();
        LivePayActivity room = Robolectric.buildActivity(LivePayActivity.class).setup().get();
        RecyclerView tiles = room.findViewById(R.id.rv_video);
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.btn_linkmic).performClick();
        // Without camera and mic permission, linking mics only shows this toast.
        assertEquals("请先打开摄像头与麦克风权限", ShadowToast.getTextOfLatestToast());

        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        shadowOf(room.getApplication()).grantPermissions(asked);
        // The grant is recorded and the result is then passed to the activity's permission
        // callback.
        room.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("等待主播接受......", ShadowToast.getTextOfLatestToast());
        // Once granted, the request waits for the anchor to accept, and no tile is added yet.
        assertEquals(0, tiles.getAdapter().getItemCount());
    }

    @Test
    public void theScreenMaySleepWhileTheRoomIsInTheBackground() {
        Ui.loggedIn();
        ActivityController<LivePayActivity> room = Robolectric.buildActivity(LivePayActivity.class).setup();

        room.pause().stop();
        // Stopping the room releases the wake lock so the screen may sleep.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        room.restart().resume();
        // Coming back to the foreground takes the wake lock again.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
