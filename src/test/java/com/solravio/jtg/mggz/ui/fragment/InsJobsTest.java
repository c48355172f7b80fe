/*
 * Tests the site posts feature against the stub `server`: publishing with location, tags and a
 * photo, creating a nickname, likes, comments and replies, the owner's messages, loading many
 * comments, a sales sign-in, and deleting or reporting posts. Before each test, the camera and
 * storage permissions are granted, the device location is fixed to one point, and the photo picker
 * is primed with three bytes. Individual tests then switch between two seeded accounts with
 * `logIn`. Results are checked both on screen and in the server's lists, including the uploaded
 * photo's bytes fetched back over HTTP. The helpers open a post's menu, pick a report reason and
 * read tag chips.
 */
package com.solravio.jtg.mggz.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.api.RequestManager;
import app.testing.Screens;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.ui.activity.CreateInsNameActivity;
import com.solravio.jtg.mggz.ui.activity.InsDetailActivity;
import com.solravio.jtg.mggz.ui.activity.InsMessageActivity;
import com.solravio.jtg.mggz.ui.activity.PeripheralPOIActivity;
import com.solravio.jtg.mggz.ui.activity.PersonalInsActivity;
import com.solravio.jtg.mggz.ui.activity.PublishInsActivity;
import com.solravio.jtg.mggz.ui.activity.PublishInsSignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.BackendServer;

/** Posts (工地随拍): a nickname first; publish a post with text, tags and photos; like, comment and reply; the owner's messages; delete and report. */
@RunWith(RobolectricTestRunner.class)
public class InsJobsTest extends Screens {

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Latitude, longitude and address in one string; the address prefills publishing, and the
        // latitude 29.8683 is saved with the sign-in.
        locatedAt("29.8683,121.544,浙江省宁波市鄞州区天童南路588号");
        // These three bytes are the photo the picker returns, read back from the server after
        // publishing.
        picked(new byte[] {7, 8, 9});
    }

    @Test
    public void publishAPostWithTagsAndPhotosAndSeeItInTheList() throws Exception {
        logIn("13900000000");

        Activity host = host(InsFragment.newInstance());
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        await(() -> text(rows.getChildAt(0), R.id.tv_content).equals("今天主体结构封顶了，大家辛苦！"));
        // The feed shows a notice dialog when it opens; it is dismissed before publishing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_know));
        click(host.findViewById(R.id.iv_publish));
        Activity publish = next(host);
        await(() -> text(publish, R.id.tv_address).equals("浙江省宁波市鄞州区天童南路588号"));
        click(publish.findViewById(R.id.tv_address));
        // Tapping the address starts the nearby-places screen; instead of driving it, the test
        // delivers its result, an address that the saved post must carry.
        Intent place = shadowOf(publish).getNextStartedActivity();
        assertEquals(PeripheralPOIActivity.class, screenClass(place));
        shadowOf(publish).receiveResult(place, Activity.RESULT_OK, new Intent().putExtra("select", "浙江省宁波市鄞州区天童南路600号"));
        ((EditText) publish.findViewById(R.id.et_content)).setText("钢筋绑扎完成，准备浇筑");
        click(publish.findViewById(R.id.ll_tips));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.flow) != null);
        ViewGroup tags = ShadowDialog.getLatestDialog().findViewById(R.id.flow);
        // Tag children 1 and 2 are selected, and they appear on the post as the chips 安全生产 and
        // 施工进度.
        click(tags.getChildAt(1));
        click(tags.getChildAt(2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        click(((ViewGroup) publish.findViewById(R.id.nine_photo)).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        back(publish, next(publish));
        // The subtitle button publishes and finishes the screen; the feed then shows the new post
        // first under the poster's nickname.
        click(publish.findViewById(R.id.subtitle));
        await(publish::isFinishing);
        back(host, publish);

        await(() -> text(rows.getChildAt(0), R.id.tv_content).equals("钢筋绑扎完成，准备浇筑"));
        assertEquals("安全生产", chip(rows.getChildAt(0), 0));
        assertEquals("施工进度", chip(rows.getChildAt(0), 1));
        assertEquals("钢筋老王", text(rows.getChildAt(0), R.id.tv_name));
        Map<String, Object> post = server.list("snapshots").get(0);
        assertEquals("浙江省宁波市鄞州区天童南路600号", post.get("address"));
        String url = (String) ((List<?>) post.get("media")).get(0);
        // The stored media entry is a path; it is fetched from the server address with "/app/"
        // replaced by "/jtg-web", and must hold exactly the three picked bytes, followed by end of
        // stream.
        try (InputStream in = new URL(server.url().replace("/app/", "/jtg-web") + url).openStream()) {
            byte[] got = new byte[3];
            new DataInputStream(in).readFully(got);
            assertArrayEquals(new byte[] {7, 8, 9}, got);
            assertEquals(-1, in.read());
        }
    }

    @Test
    public void aNewPosterCreatesANicknameBeforePublishing() {
        // A user without a post nickname is added, so tapping publish opens nickname creation
        // instead of the publish screen.
        server.list("users").add(BackendServer.obj("phone", "13700000000", "password", "123456", "userUid", "u3", "name", "李四"));
        logIn("13700000000");
        Activity host = host(InsFragment.newInstance());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_know));
        click(host.findViewById(R.id.iv_publish));
        CreateInsNameActivity create = next(host);
        click(create.findViewById(R.id.btn_ensure));
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        EditText name = create.findViewById(R.id.et_name);
        name.setText("钢筋老王");
        click(create.findViewById(R.id.btn_ensure));
        // A name already used by another poster is refused on the screen's state line; a free one
        // finishes with 创建成功.
        await(() -> text(create, R.id.tv_state).equals("该昵称已被使用"));
        name.setText("木工小陈");
        click(create.findViewById(R.id.btn_ensure));
        await(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals("u3", server.list("insUsers").stream().filter(u -> "木工小陈".equals(u.get("nickName"))).findFirst().get().get("userUid"));
        back(host, create);
        // After the nickname exists, returning to the feed goes on to the publish screen.
        assertEquals(PublishInsActivity.class, screenClass(shadowOf(host).getNextStartedActivity()));
    }

    @Test
    public void likeCommentAndReplyOnAPostThenTheOwnerSeesTheMessages() {
        logIn("13800000000");
        InsDetailActivity detail = Robolectric.buildActivity(InsDetailActivity.class, new Intent().putExtra("insId", "shot1")).setup().get();
        await(() -> text(detail, R.id.tv_content).equals("今天主体结构封顶了，大家辛苦！"));
        // The first like, with no nickname yet, opens a naming screen; the like is only counted
        // when tapped again after naming.
        click(detail.findViewById(R.id.ll_like));
        Activity name = next(detail);
        ((EditText) name.findViewById(R.id.name)).setText("老李");
        click(name.findViewById(R.id.tv_ensure));
        await(name::isFinishing);
        click(detail.findViewById(R.id.ll_like));
        await(() -> text(detail, R.id.tv_like).equals("赞 1") && detail.findViewById(R.id.like_list).getVisibility() == View.VISIBLE);

        ((EditText) detail.findViewById(R.id.et_comment)).setText("辛苦了！");
        click(detail.findViewById(R.id.tv_edit_comment));
        RecyclerView comments = detail.findViewById(R.id.comment);
        await(() -> text(comments.getChildAt(0), R.id.tv_content).equals("辛苦了！"));
        assertEquals("评论 1", text(detail, R.id.tv_comment));
        click(comments.getChildAt(0));
        // Tapping a comment turns the box into a reply to its author, shown in the hint.
        assertEquals("回复老李：", ((EditText) detail.findViewById(R.id.et_comment)).getHint().toString());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("下周开始砌墙");
        click(detail.findViewById(R.id.tv_edit_comment));
        // A reply row reads 回复, the target name and the text, joined by full-width spaces; it is
        // stored with the first comment's id as `sourceCommentId`.
        await(() -> text(comments.getChildAt(1), R.id.tv_content).equals("回复　老李　下周开始砌墙"));
        Map<String, Object> reply = server.list("snapComments").get(1);
        assertEquals(server.list("snapComments").get(0).get("snapCommentSid"), reply.get("sourceCommentId"));
        // Commenting leaves a result intent carrying the post under "ins".
        assertTrue(shadowOf(detail).getResultIntent().hasExtra("ins"));

        // Switching to the post's owner, the messages list the like first and the reply third.
        logIn("13900000000");
        InsMessageActivity messages = Robolectric.buildActivity(InsMessageActivity.class, new Intent().putExtra("likeUserUid", "")).setup().get();
        RecyclerView rows = messages.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 2);
        assertEquals("赞了你的随手拍", text(rows.getChildAt(0), R.id.tv_content));
        assertEquals("评论了你：下周开始砌墙", text(rows.getChildAt(2), R.id.tv_content));
        assertEquals("老李", text(rows.getChildAt(0), R.id.tv_name));
        click(rows.getChildAt(0));
        assertEquals("shot1", shadowOf(messages).getNextStartedActivity().getStringExtra("insId"));
        // Opening the messages leaves no unread flag on the server.
        assertEquals(false, RequestManager.getInsUnreadCount().blockingFirst().getData().isHasNewMessage());
    }

    @Test
    public void aCommentPostedAfterLoadingMoreCommentsShowsOnce() {
        server.list("snapComments").clear();
        // Exactly 26 comments are seeded on shot1, so the test can check that all are shown before
        // it posts a 27th.
        for (int i = 1; i <= 26; i++) server.list("snapComments").add(BackendServer.obj("snapCommentSid", "c" + i, "shotSid", "shot1", "createId", "u2",
                "comment", "评论" + i, "sourceCommentId", "", "parentCommentId", "", "createDate", "2024-06-02 08:00:00"));
        logIn("13900000000");
        MyApplication.getInstance().getCacheHelper().put("ins_id", "su2"); // the poster's nickname id, which the posts tab keeps
        InsDetailActivity detail = Robolectric.buildActivity(InsDetailActivity.class, new Intent().putExtra("insId", "shot1")).setup().get();
        RecyclerView comments = detail.findViewById(R.id.comment);
        await(() -> rows(comments).size() == 26);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("明天浇筑");
        click(detail.findViewById(R.id.tv_edit_comment));
        // The new comment is awaited at the end of the list.
        await(() -> rows(comments).get(rows(comments).size() - 1).contains("明天浇筑"));
        List<String> shown = rows(comments);
        server.list("snapComments").clear(); // the other tests count the comments they add
        // 27 rows, all different, so the posted comment shows once rather than being added twice.
        assertEquals(27, shown.size());
        assertEquals(27, shown.stream().distinct().count());
    }

    @Test
    public void signInWithAPostAndSeeItInMyVisitRecords() {
        logIn("13800000000");
        Activity sign = Robolectric.buildActivity(PublishInsSignInActivity.class).setup().get();
        // The sign-in screen loads the team's project and the fixed location before it can submit.
        await(() -> text(sign, R.id.project_name).equals("项目：幸福小区二期") && !text(sign, R.id.tv_address).isEmpty());
        ((EditText) sign.findViewById(R.id.et_content)).setText("拜访甲方项目部");
        click(((ViewGroup) sign.findViewById(R.id.nine_photo)).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        back(sign, next(sign));
        click(sign.findViewById(R.id.subtitle));
        await(sign::isFinishing);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = server.list("salesSigns").get(0);
        // The sign-in is saved with the team t1 and the latitude from `locatedAt`.
        assertEquals("t1", saved.get("teamJid"));
        assertEquals(29.8683, (Double) saved.get("lat"), 0);

        Activity profile = Robolectric.buildActivity(PersonalInsActivity.class, new Intent().putExtra("worker_id", "u1").putExtra("worker_name", "张三")).setup().get();
        click(profile.findViewById(R.id.sign_in));
        Activity visits = next(profile);
        RecyclerView rows = visits.findViewById(R.id.recyclerView);
        await(() -> text(rows.getChildAt(0), R.id.tv_content).equals("拜访甲方项目部"));
        // On the profile's visit records, the sign-in carries the chip 拜访足迹 and its one photo.
        assertEquals("拜访足迹", chip(rows.getChildAt(0), 0));
        assertEquals(1, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.nine_photo)).getChildCount());
    }

    @Test
    public void deleteOwnPostsAndReportOthersPostsFromTheirMenus() {
        // Inserting each at the front leaves b at index 0 and a at index 1 in the feed.
        for (String sid : new String[] {"a", "b"}) {
            server.list("snapshots").add(0, BackendServer.obj("shotSid", sid, "createId", "u1", "content", "帖子" + sid, "tag", new ArrayList<>(),
                    "media", new ArrayList<>(), "likes", new ArrayList<>(), "createDate", "2024-06-02 08:00:00"));
        }
        logIn("13900000000");
        Activity feed = host(InsFragment.newInstance());
        RecyclerView rows = feed.findViewById(R.id.recyclerView);
        await(() -> text(rows.getChildAt(1), R.id.tv_content).equals("帖子a"));
        // As another user, b is reported with the first reason and a with the second; they are
        // stored as AD and FAKE.
        report(rows.getChildAt(0), 0);
        report(rows.getChildAt(1), 1);
        await(() -> server.list("snapReportRecords").size() == 2);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("b AD", "a FAKE"),
                server.list("snapReportRecords").stream().map(r -> r.get("shotSid") + " " + r.get("reportType")).collect(Collectors.toList()));

        // As the posts' owner, the same menu offers only 删除: b is deleted from the feed and a from
        // its detail screen.
        logIn("13800000000");
        Activity mine = host(InsFragment.newInstance());
        RecyclerView own = mine.findViewById(R.id.recyclerView);
        await(() -> text(own.getChildAt(0), R.id.tv_content).equals("帖子b"));
        assertEquals("删除", menu(own.getChildAt(0).findViewById(R.id.iv_more)));
        await(() -> text(own.getChildAt(0), R.id.tv_content).equals("帖子a"));
        click(own.getChildAt(0));
        InsDetailActivity detail = next(mine);
        await(() -> detail.findViewById(R.id.more_action).isShown());
        assertEquals("删除", menu(detail.findViewById(R.id.more_action)));
        await(detail::isFinishing);
        back(mine, detail);
        // Once both are gone, the top post is no longer one of the seeded 帖子 posts, and no post by
        // u1 remains on the server.
        await(() -> !text(own.getChildAt(0), R.id.tv_content).startsWith("帖子"));
        assertTrue(server.list("snapshots").stream().noneMatch(p -> "u1".equals(p.get("createId"))));
    }

    /** Taps the post's shown more button and the one entry of its menu; returns that entry. */
    private static String menu(View more) {
        assertTrue(more.isShown());
        click(more);
        TextView entry = (TextView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        click(entry);
        return text(entry);
    }

    /** Reports the feed row's post with the reason at that place in the report dialog. */
    private static void report(View row, int reason) {
        // For someone else's post the menu entry is 举报; the dialog then loads three reasons before
        // one is picked.
        assertEquals("举报", menu(row.findViewById(R.id.iv_more)));
        await(() -> reasons() != null && reasons().getChildCount() == 3);
        click(reasons().getChildAt(reason));
        // the report button beside cancel (each reason row holds a tv_report too)
        click(((View) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).getParent()).findViewById(R.id.tv_report));
    }

    /**
     * The reasons list of the report dialog showing at that moment.
     */
    private static RecyclerView reasons() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
    }

    /**
     * A post's tags are the children of its `flow` view, in the order they were chosen.
     */
    private static String chip(View row, int index) {
        return text(((ViewGroup) row.findViewById(R.id.flow)).getChildAt(index));
    }
}
