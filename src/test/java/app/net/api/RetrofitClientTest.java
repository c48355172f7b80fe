/*
 * Checks RetrofitClient against a MockWebServer that each test's base URL points at. Unauthorized
 * and forbidden answers must post app events. One call must hand back its body as the raw string,
 * while the token call parses its body into TokenResponse. setUp points the client at the running
 * server and registers an EventCodes collector; tearDown unregisters that collector before
 * shutting the server down.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.testing.Screens.EventCodes;

import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.mggz.entity.TokenResponse;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own server and its
     * own queue of responses.
     */
    private final MockWebServer server = new MockWebServer();
    private final EventCodes events = new EventCodes();

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitClient.setBaseUrl(server.url("/app/").toString());
        EventBusHelper.register(events);
    }

    @After
    public void tearDown() throws Exception {
        EventBusHelper.unregister(events);
        server.shutdown();
    }

    /**
     * Enqueues one answer with that status and a JSON body, then makes one blocking call. For a
     * non-2xx status, blockingFirst throws retrofit's HttpException, a RuntimeException, and
     * swallowing it lets a test chain several calls.
     */
    private void callWithStatus(int status) {
        server.enqueue(new MockResponse().setResponseCode(status).setBody("{\"code\":1}"));
        try {
            RetrofitClient.getApiService().getUserLoginIndex(new HashMap<>()).blockingFirst();
        } catch (RuntimeException ignored) {
            // 401/403 arrive as HttpException; the interceptor has already acted
        }
    }

    @Test
    public void unauthorizedAndForbiddenPostTheirEvents() {
        callWithStatus(401);
        callWithStatus(403);
        callWithStatus(200);
        // Only the 401 and 403 calls post events, in call order: 401 gives code 2, 403 gives code
        // 5, and the 200 adds nothing.
        assertEquals(java.util.Arrays.asList(2, 5), events.codes);
    }

    @Test
    public void qualifiedBodyGetsStringOthersGetParsedEntity() throws Exception {
        String json = "{\"access_token\":\"abc\",\"code\":0}";
        server.enqueue(new MockResponse().setBody(json));
        // The JSON comes back verbatim, so this call's body is handed over as a string without
        // being parsed.
        assertEquals(json, RetrofitClient.getApiService().getUserLoginIndex(new HashMap<>()).blockingFirst());

        server.enqueue(new MockResponse().setBody(json));
        TokenResponse token = RetrofitClient.getApiService()
                .requestAccessToken(Collections.singletonMap("Authorization", "Basic x"),
                        Collections.<String, Object>singletonMap("grant_type", "password"))
                .blockingFirst();
        assertEquals("abc", token.getAccess_token());
        // The first recorded request is the getUserLoginIndex call. Taking and dropping it leaves
        // the token request to be checked, and that request's path lies outside the /app/ base.
        server.takeRequest();
        assertTrue(server.takeRequest().getPath().startsWith("/auth/oauth/token"));
    }
}
