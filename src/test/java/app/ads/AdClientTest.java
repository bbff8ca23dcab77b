/*
 * Robolectric tests of the ad client layer. They check how AdError nests its causes when converted
 * to JSON and to a ResponseError. They check that AdView runs load, pause and resume through its
 * tasks, and that after destroy those calls are logged under the "Ads" tag instead of thrown. They
 * also check that AdLoader runs its callback on the calling thread or on another thread depending
 * on two flags, and that two constants keep fixed values.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.loader.AdLoader;

import adclient.ClientSettings;

import app.resources.LayoutIds;

import client.ResponseError;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ww;
import com.google.android.gms.internal.ads.xy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdClientTest {

    /** Job 14: JSON keeps the whole cause chain; a ResponseError keeps one level of cause. */
    @Test
    public void errorCauseChain() throws Exception {
        // The chain is three levels deep: error (code 3) has cause middle (code 2), which has
        // cause root (code 1).
        AdError root = new AdError(1, "root", "net");
        AdError error = new AdError(3, "No fill.", "ads", new AdError(2, "middle", "ads", root));

        JSONObject json = error.toJson();
        // Each level sits under the key "Cause", so two steps down reach root.
        assertEquals("root", json.getJSONObject("Cause").getJSONObject("Cause").getString("Message"));
        // root has no cause, and that slot reads back as the text "null" through getString.
        assertEquals("null", json.getJSONObject("Cause").getJSONObject("Cause").getString("Cause"));
        // toString must equal the JSON indented by two spaces, so changing either format breaks
        // this line.
        assertEquals(json.toString(2), error.toString());

        // The conversion keeps only one level of cause: response.cause is middle, and middle's own
        // cause is null even though middle was built with root.
        ResponseError response = error.toResponseError();
        assertEquals(3, response.code);
        assertEquals("middle", response.cause.message);
        assertNull(response.cause.cause);
        // An error that has no cause converts to a ResponseError with a null cause.
        assertNull(root.toResponseError().cause);
    }

    /** Job 15: the view's calls run through the tasks; after destroy they are reported, not thrown. */
    @Test
    public void adViewTasks() {
        // Null attributes build the view from code, with no layout.
        AdView view = new AdView(RuntimeEnvironment.getApplication(), null);
        List<String> events = new ArrayList<>();
        view.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded(LoadResult ad) {
                events.add("loaded");
            }

            @Override
            public void onAdImpression() {
                events.add("impression");
            }
        });
        AdRequestHolder request = new AdRequestHolder.Builder().build();
        view.loadAd(request);
        view.pause();
        view.resume();
        // Idling the main looper lets any queued work run before the recorded events are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "impression"), events);
        // adImpl keeps the same AdRequest object that the holder wraps, compared by identity.
        assertSame(request.getAdRequest(), view.adImpl.request);
        // An empty "Ads" log means none of the calls before destroy were reported.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());

        // After destroy, loadAd and resume are each logged under their method name rather than
        // thrown; pause is not called here, so exactly two reports appear.
        view.destroy();
        view.loadAd(request);
        view.resume();
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Ads");
        assertEquals(2, reports.size());
        assertTrue(reports.get(0).msg.startsWith("BaseAdView.loadAd"));
        assertTrue(reports.get(0).throwable instanceof IllegalStateException);
        assertTrue(reports.get(1).msg.startsWith("BaseAdView.resume"));
    }

    /** Job 16: a load runs inline, or on the executor when both flags are on. */
    @Test
    public void loaderRunsInlineOrOnExecutor() throws Exception {
        AdRequestHolder request = new AdRequestHolder.Builder().build();
        CompletableFuture<Thread> inline = new CompletableFuture<>();
        // With only xy.j set, the callback runs on the calling thread before load returns, so
        // getNow already holds that thread.
        xy.j.set(true);
        AdLoader.load(RuntimeEnvironment.getApplication(), AdRequestInfo.BANNER, request, signal -> {
            // The signal starts with the package name and the format name, separated by
            // semicolons.
            assertTrue(signal.startsWith("com.welvetra.bangla_dict;BANNER;"));
            inline.complete(Thread.currentThread());
        });
        assertSame(Thread.currentThread(), inline.getNow(null));

        // Adding ww.Fb turns the second flag on, which moves the callback to a different thread.
        ClientSettings.getFlags().putBoolean(ww.Fb, true);
        try {
            CompletableFuture<Thread> background = new CompletableFuture<>();
            // A null request is accepted here; this callback ignores the signal.
            AdLoader.load(RuntimeEnvironment.getApplication(), AdRequestInfo.INTERSTITIAL, null,
                    signal -> background.complete(Thread.currentThread()));
            // get waits up to 10 seconds for the callback thread.
            assertNotSame(Thread.currentThread(), background.get(10, TimeUnit.SECONDS));
        } finally {
            // Both flags are reset in finally, so later tests start with them off even if an
            // assertion above fails.
            xy.j.set(false);
            ClientSettings.getFlags().clear();
        }
        // An AdLoader built with a supplier returns that supplier's value from getSignal.
        assertEquals("device-signal", new AdLoader(() -> "device-signal").getSignal());
    }

    /** Job 19: the constants keep their values. */
    @Test
    public void constants() {
        assertEquals("additional_video_csi", AdCsiConstants.csiKeys[0].name);
        // The test fixes this generated id value so that a change to it is caught.
        assertEquals(2131165280, LayoutIds.layoutRes);
    }
}
