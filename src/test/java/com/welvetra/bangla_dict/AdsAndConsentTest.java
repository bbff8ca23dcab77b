/*
 * Screen-level tests of ads and consent, built on the AppTest helpers. They check that the consent
 * form appears once at first start. They check that banner visibility follows the ad listener
 * callbacks on both search screens. They also check when a back press shows an interstitial: after
 * a 30-second stay on the Bangla screen, and after enough openings of the related-words screen.
 * Several tests set static counters on the activities directly before acting, then read those
 * counters back.
 */
package com.welvetra.bangla_dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import ads.consent.ConsentForm;
import ads.consent.ConsentManager;
import ads.consent.ConsentSdk;

import app.ads.LoadAdError;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class AdsAndConsentTest extends AppTest {

    /** Job 11: consent is requested at start; the form shows once while required, then no more. */
    @Test
    public void consentFormShownOnceWhileRequired() {
        // Statuses are compared by ordinal because getConsentStatus returns an int; before any
        // screen starts, the status is REQUIRED.
        ConsentManager consent = ConsentSdk.getConsentManager(RuntimeEnvironment.getApplication());
        assertEquals(ConsentManager.ConsentState.REQUIRED.ordinal(), consent.getConsentStatus());
        // The first start shows the form once, and afterwards the status is NOT_REQUIRED.
        startMain();
        assertEquals(1, ConsentForm.timesShown(RuntimeEnvironment.getApplication()));
        assertEquals(ConsentManager.ConsentState.NOT_REQUIRED.ordinal(), consent.getConsentStatus());
        // A second start leaves the count at 1, because consent is no longer required.
        startMain();
        assertEquals(1, ConsentForm.timesShown(RuntimeEnvironment.getApplication()));
    }

    /** Job 12: banners show on impression and hide on a load failure, on both search screens. */
    @Test
    public void bannersShowOnImpressionHideOnFailure() {
        AdView banner = startMain().findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The loaded ad is the banner's only child view.
        assertEquals(1, banner.getChildCount());
        // A failure with code 3 hides the banner, and a later impression shows it again, so
        // visibility follows the most recent callback.
        banner.getAdListener().onAdFailedToLoad(new LoadAdError(3, "No fill.", "stand-in"));
        assertEquals(View.GONE, banner.getVisibility());
        banner.getAdListener().onAdImpression();
        assertEquals(View.VISIBLE, banner.getVisibility());

        AdView bangla = BanglaListTest.startBangla().findViewById(R.id.b2e_adView);
        assertEquals(View.VISIBLE, bangla.getVisibility());
        bangla.getAdListener().onAdFailedToLoad(new LoadAdError(3, "No fill.", "stand-in"));
        assertEquals(View.GONE, bangla.getVisibility());
    }

    /** Job 12: back on the Bangla screen shows the interstitial only after 30 s there. */
    @Test
    public void banglaBackShowsInterstitialAfterThirtySeconds() {
        Activity_b2e early = BanglaListTest.startBangla();
        // The Bangla screen's back press reads and resets this counter, even though it lives on
        // Activity_snnm_antnm.
        Activity_snnm_antnm.adCounter = 3;
        // A back press right after opening, with no clock advance, comes before 30 seconds and
        // leaves the counter at 3.
        early.onBackPressed();
        idle();
        assertEquals(3, Activity_snnm_antnm.adCounter);

        Activity_b2e bangla = BanglaListTest.startBangla();
        Activity_snnm_antnm.adCounter = 3;
        MainActivity.adsSeen = 2;
        // Advancing the main looper clock by 31 seconds passes the 30-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        bangla.onBackPressed();
        // adShown is already true when onBackPressed returns, before any idle.
        assertTrue(Activity_b2e.adShown);
        idle();
        // Showing the interstitial resets both adCounter and MainActivity.adsSeen to 0.
        assertEquals(0, Activity_snnm_antnm.adCounter);
        assertEquals(0, MainActivity.adsSeen);
    }

    /** Job 12: from the fifth opening of the related-words screen, back shows the interstitial. */
    @Test
    public void fifthRelatedWordsScreenShowsInterstitial() {
        MainActivity main = startMain();
        View synonym = row(main.findViewById(R.id.lvCustomList), 2).findViewById(R.id.synonym);
        // Each of the first four open-and-back rounds raises adCounter by one, so it reads 1
        // through 4 and no interstitial appears.
        for (int opening = 1; opening <= 4; opening++) {
            synonym.performClick();
            next(main, Activity_snnm_antnm.class).onBackPressed();
            idle();
            assertEquals(opening, Activity_snnm_antnm.adCounter);
        }
        synonym.performClick();
        Activity_snnm_antnm fifth = next(main, Activity_snnm_antnm.class);
        // On the fifth back press the interstitial shows, the counter returns to 0 and the screen
        // finishes.
        fifth.onBackPressed();
        idle();
        assertTrue(Activity_snnm_antnm.interstitialShown);
        assertEquals(0, Activity_snnm_antnm.adCounter);
        assertTrue(fifth.isFinishing());

        // Going back from the main screen clears interstitialShown again and finishes
        // MainActivity.
        main.onBackPressed();
        assertEquals(false, Activity_snnm_antnm.interstitialShown);
        assertTrue(main.isFinishing());
    }
}
