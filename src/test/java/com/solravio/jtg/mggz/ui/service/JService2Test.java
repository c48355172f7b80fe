package com.solravio.jtg.mggz.ui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class JService2Test {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event event) {
        events.add(event.getEventCode());
    }

    private void deliver(String extras) {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .setPackage(context.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void attendanceNotificationPlaysItsSound() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        deliver("{\"sendType\":\"attendance\",\"sound\":\"signedin\"}");
        assertEquals(1, players.size());
        assertEquals(R.raw.signedin, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void snapShotNotificationPostsItsEvents() {
        EventBus.getDefault().register(this);
        deliver("{\"sendType\":\"snapShot\",\"likeUserUid\":\"u1\"}");
        EventBus.getDefault().unregister(this);
        assertEquals(Arrays.asList(8, 16), events);
    }
}
