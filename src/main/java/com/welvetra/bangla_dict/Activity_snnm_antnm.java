/*
 * Shows a detail screen for one word, filling three text views with the title, word-and-meaning
 * and related-words strings passed in the launching intent's extras. It also loads a banner ad and
 * counts opens in the static adCounter. From the fifth open on, it also loads a full-screen
 * interstitial. A back press closes the screen and shows that interstitial if one has finished
 * loading. Dismissing the interstitial resets this counter and MainActivity.adsSeen, so the count
 * starts again.
 */
package com.welvetra.bangla_dict;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdError;
import app.ads.AdEventListener;
import app.ads.AdRequestHolder;
import app.ads.FullScreenContentCallback;
import app.ads.LoadAdError;
import app.ads.LoadResult;

public class Activity_snnm_antnm extends Activity {



    Button backButton;
    Typeface fontAwesome;

    /**
     * Static, so it counts opens of this screen across instances. MainActivity.onCreate sets it to
     * 0, and the onAdDismissedFullScreenContent callback in showInterstitialAd resets it as well.
     */
    static int adCounter;
    /**
     * Static, so the value is shared by every instance of this screen. It becomes true when the
     * interstitial appears and false when it fails to show. MainActivity.onBackPressed also clears
     * it.
     */
    static boolean interstitialShown;
    /**
     * Stays null until the load callback delivers an ad, and is set back to null on a failed load
     * or once the ad is on screen. As a result, onBackPressed only shows an ad that has loaded and
     * has not been shown yet.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;

    public void bindBackButton(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The banner callbacks add nothing to the superclass behaviour, so a failed banner load leaves
     * the view as it is.
     */
    public void setupAdListener(){
        adView.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded(LoadResult ad) {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    /**
     * Loading is asynchronous: the ad only arrives later in onAdLoaded. A back press before then
     * finds interstitialAd still null and closes the screen without an ad.
     */
    public void loadInterstitial(AdRequestHolder adRequest){
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(ad);
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                interstitialAd = null;
            }

        });
    }

    /**
     * Called from onBackPressed right after show(). Dismissal resets both open counters to 0 and
     * finishes this screen.
     */
    public void showInterstitialAd(){
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                interstitialAd = null;
                interstitialShown = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                MainActivity.adsSeen = 0;
                adCounter = 0;
                finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                interstitialShown = false;
            }
        });
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Only a loaded, not yet shown ad passes this check. When none is ready, the screen just
        // closes with the slide animation below.
        if (interstitialAd != null) {
            interstitialAd.show(Activity_snnm_antnm.this);
            showInterstitialAd();
        }

        // Replaces the default closing transition with a slide, matching the slide MainActivity
        // uses when opening screens.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snnm_antnm);
        getActionBar().hide();

        adView = (AdView) findViewById(R.id.adView_2);
        AdRequestHolder adRequest = new AdRequestHolder.Builder()
                .build();
        adView.loadAd(adRequest);
        setupAdListener();
        // The count is static and reset to 0 in MainActivity.onCreate. For example, opens one to
        // four give counts 1 to 4 and load nothing. The fifth open gives 5 and starts a load, and
        // every later open also loads until a dismissed interstitial resets the count to 0.
        adCounter++;
        if (adCounter >= 5) {
            loadInterstitial(adRequest);
        }

        backButton = (Button) findViewById(R.id.s_a_back);
        fontAwesome = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/fontawesome.ttf");
        backButton.setTypeface(fontAwesome);
        // The escaped character is a glyph from the icon font loaded above, so it only renders as
        // an icon with that typeface set.
        backButton.setText("\uf053 Back       ");

        // All three strings are read by key from the launching intent, so the caller must supply
        // those extras.
        Bundle extras = getIntent().getExtras();
        String mainWordAndMeaning = extras.getString("main_word_and_meaning");
        String snnmAntmWithMeaning = extras.getString("snnm_antm_with_meaning");
        String title = extras.getString("title");



        TextView dialogText = (TextView) findViewById(R.id.word_label);
        dialogText.setText(title);

        TextView wordLabel = (TextView) findViewById(R.id.eng_word_label);
        wordLabel.setText(mainWordAndMeaning);

        TextView snnmAntmText = (TextView) findViewById(R.id.dialog_text);
        snnmAntmText.setText(snnmAntmWithMeaning);

        bindBackButton();

    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the superclass teardown so it stops its work while the
        // activity still exists.
        adView.destroy();
        super.onDestroy();
    }
}
