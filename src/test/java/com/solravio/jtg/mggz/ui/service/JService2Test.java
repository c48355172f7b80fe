package com.solravio.jtg.mggz.ui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.testing.Screens.EventCodes;

import cn.jpush.android.api.JPushInterface;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.activity.InsMessageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class JService2Test {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final EventCodes events = new EventCodes();

    private void deliver(String action, String extras) {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(action)
                .setPackage(context.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void attendanceNotificationPlaysItsSound() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        deliver(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"sendType\":\"attendance\",\"sound\":\"signedin\"}");
        assertEquals(1, players.size());
        assertEquals(R.raw.signedin, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void snapShotNotificationPostsItsEvents() {
        EventBus.getDefault().register(events);
        deliver(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"sendType\":\"snapShot\",\"likeUserUid\":\"u1\"}");
        EventBus.getDefault().unregister(events);
        assertEquals(Arrays.asList(8, 16), events.codes);
    }

    @Test
    public void openedSnapShotNotificationStartsThatUsersPostMessages() {
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"sendType\":\"snapShot\",\"likeUserUid\":\"u1\"}");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InsMessageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u1", started.getStringExtra("likeUserUid"));
    }
}
