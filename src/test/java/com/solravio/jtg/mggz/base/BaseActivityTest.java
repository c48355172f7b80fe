/*
 * Checks two BaseActivity behaviours on a minimal subclass. The wait dialog is counted, so
 * overlapping showLoading calls keep it up until as many hideLoading calls have come. handleError
 * toasts the server's msg for an HTTP 400 and the ErrorMessages text for other errors.
 */
package com.solravio.jtg.mggz.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.solravio.jtg.app.helper.ErrorMessages;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Public and static so Robolectric can instantiate it; it only supplies a framework layout.
     */
    public static class PlainActivity extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    /**
     * JUnit makes a new test instance per test, so each test gets a freshly set-up activity.
     */
    private final PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();

    private Dialog shownAfterDelay() {
        // The dialog appears only after a delay, so the looper runs 300 ms forward before the
        // latest dialog is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void overlappingLoadingsKeepTheWaitDialogUntilTheLastEnds() {
        activity.showLoading();
        activity.showLoading();
        Dialog wait = shownAfterDelay();
        assertTrue(wait.isShowing());
        activity.hideLoading();
        assertTrue(wait.isShowing());
        activity.hideLoading();
        assertFalse(wait.isShowing());
        // An extra hideLoading with nothing showing must not push the count below zero. At minus
        // one, the next showLoading would only bring it back to zero and show nothing, and the
        // following assertion rules that out.
        activity.hideLoading();
        activity.showLoading();
        assertTrue(shownAfterDelay().isShowing());
        activity.hideLoading();
        assertFalse(wait.isShowing());
    }

    @Test
    public void handleErrorShowsTheServerMessageOfA400() {
        ResponseBody body = ResponseBody.create(MediaType.get("application/json"), "{\"code\":1,\"msg\":\"手机号已注册\"}");
        // Response.error builds a failed response whose JSON body carries msg, and msg is the text
        // expected in the toast.
        activity.handleError(new HttpException(Response.error(400, body)));
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
        SocketTimeoutException timeout = new SocketTimeoutException();
        activity.handleError(timeout);
        // Non-HTTP errors fall back to ErrorMessages, so the expected text comes from that same
        // helper rather than a fixed string.
        assertEquals(ErrorMessages.getErrorMessage(timeout), ShadowToast.getTextOfLatestToast());
    }
}
