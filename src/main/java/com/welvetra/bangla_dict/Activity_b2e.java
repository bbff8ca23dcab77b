/*
 * Bangla-to-English search screen. Each edit of the search field is cleaned, checked for Latin
 * input and looked up with getBanglaSerialNo, and the list scrolls to the result. Cursor and
 * keyboard visibility are tracked in the shared cursorHidden flag, which the touch, click, focus,
 * editor, resume and pause handlers all update. On back, the query and list position go into
 * MainActivity statics so the screen can reopen where it was. An interstitial is shown only if it
 * has loaded and the screen has been visible for at least 30 seconds since the last onResume.
 */
package com.welvetra.bangla_dict;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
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

import dictionary.BnToEnListAdapter;
import dictionary.DictionaryDatabase;

import java.util.Locale;

public class Activity_b2e extends Activity
{
    Context context = this;
    DictionaryDatabase dictionary = null;
    /**
     * Static, so it can be reached through the class; every onCreate reassigns it.
     */
    public static EditText searchField;
    public static BaseAdapter adapter;

    ListView listView;
    Button clearButton;
    Button backButton;
    Button bookmarkButton;
    /**
     * Static and shared by every instance; the init listener reads it, and onDestroy stops and
     * shuts it down.
     */
    static TextToSpeech tts;
    private AdView adView;

    public String searchText = "";
    public int cursorPosition = 0;
    /**
     * True while the list has taken over input, with the cursor hidden and the keyboard dismissed;
     * the list touch handler acts only while it is false.
     */
    public static boolean cursorHidden = false;
    public static boolean searchHidden = false;
    /**
     * Last accepted query after cleaning; it stays null until the first lookup that passes the
     * no-match check.
     */
    String previousText = null;
    int selectionStart = 0;
    /**
     * Position last scrolled to by a successful lookup; a longer query with no match jumps back to
     * it.
     */
    int lastSelection = 0;
    /**
     * Result of getBanglaSerialNo for the current text; a 0 result for a query longer than one
     * character is treated as no match.
     */
    int matchIndex = 0;

    private long startTime = 0;

    //about interstitial ad
    private long resumeTime = 0;
    /**
     * Set only on back press. visibleSeconds holds whole seconds since the last onResume.
     */
    private long elapsedTime = 0;
    long visibleSeconds = 0;
    long lastAdTime = 0;
    /**
     * Null until a load succeeds, after a failed load and after the ad is dismissed; onBackPressed
     * checks it before showing.
     */
    private InterstitialAd mInterstitialAd;
    public static boolean adShown = false;


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Orientation and the window feature are set before setContentView, because
        // requestWindowFeature throws if it is called after content is set.
        lockOrientation();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_b2e);
        adView = findViewById(R.id.b2e_adView);
        // One request is used for both the banner and the interstitial load.
        AdRequestHolder adRequest = new AdRequestHolder.Builder().build();
        adView.loadAd(adRequest);
        setupAdListener();
        loadInterstitialAd(adRequest);

        listView = (ListView) findViewById(R.id.lvCustomList_b2e);
        searchField = (EditText) findViewById(R.id.search_b2e);
        if(dictionary==null) dictionary = DictionaryDatabase.getInstance(context);

        searchField.setHint("Type Bangla");
        searchField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        searchField.requestFocus();
        cursorHidden = false;

        clearButton = (Button) findViewById(R.id.btn_clear_b2e);
        Typeface fontAwesome = Typeface.createFromAsset(context.getAssets(), "font/fontawesome.ttf");
        clearButton.setText("\uf057");
        clearButton.setTypeface(fontAwesome);
        clearButton.setTextColor(Color.parseColor("#808080"));
        clearButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

        adapter = new BnToEnListAdapter(context);
        listView.setAdapter(adapter);

        backButton = (Button) findViewById(R.id.btn_en_bn);
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is set to US English only when initialisation did not fail; on
                // ERROR no language is set.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.US);
                }
            }
        });

        // Restores what onBackPressed saved. This runs before setupTextWatcher, so setText starts
        // no lookup and the saved list position is applied directly.
        String lastQuery = MainActivity.lastQuery;
        cursorPosition = MainActivity.bookmarkRequested;
        if (!lastQuery.isEmpty()) {
            searchField.setText(lastQuery);
            listView.setSelection(cursorPosition);
            lastSelection = cursorPosition;

            // Puts the cursor after the restored text so typing continues at the end.
            searchField.setSelection(searchField.getText().length());
        }

        bookmarkButton = (Button) findViewById(R.id.bm_en_bn);
        bookmarkButton.setTypeface(fontAwesome);
        bookmarkButton.setText("\uf004"); // to show "open bookmark" indicator

        MainActivity.bookmarkOpened = true;

        setupTextWatcher();
        setupTouchListener();
        setupClearButton();
        setupEditorActionListener();
        setupFocusListener();
        setupSearchClickListener();
        setupBackButton();
        setupBookmarkButton();
    }

    public void showTypingAlert(String msg)
    {
        final Dialog msgDlg = new Dialog(context);
        msgDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgDlg.setContentView(R.layout.typing_alert_dialog_layout);

        TextView dlgText = (TextView) msgDlg.findViewById(R.id.dialog_text);
        dlgText.setText("Please Type Bangla...");

        Button cancel_btn = (Button) msgDlg.findViewById(R.id.t_dlg_close);
        cancel_btn.setText("OK");
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field runs the text watcher again with an empty query, which passes
                // the Latin check and scrolls the list to the lookup result for empty text.
                msgDlg.dismiss();

                // clear the search field
                searchField.setText("");
            }
        });

        msgDlg.show();
    }

    public void setupAdListener(){

        adView.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded(LoadResult ad) {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed banner load removes the view from layout; it becomes visible again only
                // when a later impression is recorded.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    public void setupClearButton(){

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text runs the text watcher, which repositions the list for the
                // empty query.
                searchField.setText("");
                searchField.setCursorVisible(true);
                cursorHidden = false;

                // show keyboard
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
            }
        });

    }

    public void setupTouchListener(){

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // only hide cursor if it is not hidden yet
                if(!cursorHidden) {
                    cursorHidden = true;
                    searchField.setCursorVisible(false);

                    // hide keyboard
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                    // Returning true consumes this first touch, so it only hides the keyboard and
                    // does not scroll or click the list; later touches return false and reach the
                    // list normally.
                    return true;
                }

                return false;
            }
        });
    }

    public void setupBackButton(){

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // handle your back button click
                onBackPressed();
            }
        });

    }

    public void setupBookmarkButton(){

        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //show bookmark list activity
                Intent intent = new Intent(Activity_b2e.this, Activity_bookmark_b2e.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        });

    }

    public void setupSearchClickListener(){
        searchField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field undoes a hide caused by a list touch or by the Done key.
                cursorHidden = false;
                searchField.setCursorVisible(true);
            }

        });
    }

    public void setupFocusListener() {
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus, so any focus change shows the cursor
                // again.
                cursorHidden = false;
                searchField.setCursorVisible(true);
            }
        });

    }

    public void setupEditorActionListener(){

        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchField.setCursorVisible(false);
                    cursorHidden = true;
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs after the cursor is hidden.
                return false;
            }
        });

    }

    //lock activity's orientation according to the screen size
    public void lockOrientation() {
        // Only xlarge or an undefined size gets landscape.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_SMALL
                && ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_NORMAL)
                && ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            // on a large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }



    public void setupTextWatcher(){
        // add text watcher to track editbox event
        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            //when it is typed character by character
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count)
            {
                // The field is read again instead of using the text argument, then trimmed and
                // stripped of the listed punctuation; for example " a.b " becomes "ab".
                String typed = searchField.getText().toString().trim();
                typed = typed.replaceAll("[-+.^:,']","");

                if(!typed.isEmpty()){

                    // replace YYA by YA
                    for(int i=0; i<typed.length(); i++) {
                        char c = typed.charAt(i);
                        if (c == '\u09df')
                            typed = typed.replace( typed.charAt(i), '\u09af');
                    }

                }

                if(!typed.isEmpty()) {
                    char c = typed.charAt(0);

                    // Only the first character is checked. Codes 65 to 122 run from ASCII 'A' to
                    // 'z', so text that starts with a Latin letter shows the alert and skips the
                    // lookup.
                    if (c >= 65 && c <= 122) {
                        showTypingAlert("Please type Bangla...");
                        return;
                    }
                }


                matchIndex = dictionary.getBanglaSerialNo(typed);
                // For a query of two or more characters with no match, the list stays at the last
                // good position and the method returns before previousText and lastSelection
                // change; a single character with a 0 result still scrolls to 0.
                if(matchIndex == 0 && typed.length()>1 ){
                    selectionStart = lastSelection;
                    listView.setSelection(selectionStart);
                    return;
                }

                if(previousText!=null && previousText.length() < typed.length()){
                    for(int i=0; i<previousText.length(); i++){
                        if(typed.charAt(i) != previousText.charAt(i) || matchIndex>lastSelection){
                            selectionStart = matchIndex;
                            continue;
                        }

                        selectionStart = lastSelection;
                    }
                }

                selectionStart = matchIndex;
                lastSelection = selectionStart;
                previousText = typed;

                // cursorPosition is what onBackPressed saves as the position to restore.
                cursorPosition = selectionStart;
                listView.setSelection(selectionStart);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        //to keep the current state as last state for quick transition
        MainActivity.wordSelected = true;
        MainActivity.lastQuery = searchText = searchField.getText().toString();
        // onCreate reads lastQuery and bookmarkRequested back, so the next opening restores this
        // text and list position.
        MainActivity.bookmarkRequested = cursorPosition;

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        // resumeTime is reset in every onResume, so only the latest visible stretch counts, not
        // the total time spent on the screen.
        elapsedTime = SystemClock.elapsedRealtime() - resumeTime;
        // Integer division drops the remainder: 29,999 ms gives 29 and no ad, while 30,000 ms
        // gives 30 and the ad is shown.
        visibleSeconds = elapsedTime/1000;


        //show interstitial ad on the basis of time delay
        if(mInterstitialAd != null && visibleSeconds >= 30){
            mInterstitialAd.show(Activity_b2e.this);
            // Attaches the counter-reset and clear handlers to the ad that was just shown.
            setupInterstitialCallback();
            // Set once show is called, not when onAdShowedFullScreenContent fires.
            adShown = true;
        }

        // The activity finishes whether or not an ad was shown.
        this.finish();
    }

    public void loadInterstitialAd(AdRequestHolder adRequest){
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";

        InterstitialAd.load(
                this,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // Loading is asynchronous, so a back press before this callback finds null
                        // and shows no ad.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);
                        mInterstitialAd = null;
                    }
                }
        );

    }

    public void setupInterstitialCallback(){

        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Resets counters kept by other screens once the interstitial is actually on
                // screen.
                MainActivity.adsSeen = 0;
                Activity_snnm_antnm.adCounter = 0;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Dropping the reference after dismissal makes the null check in onBackPressed
                // skip this ad from then on.
                mInterstitialAd = null;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws the list each time the screen comes back to the front.
        adapter.notifyDataSetChanged();
        searchField.setCursorVisible(true);
        searchField.setSelection(searchField.getText().length());
        cursorHidden = false;

        // Starts the visibility clock that onBackPressed uses for the 30-second interstitial
        // check.
        resumeTime = SystemClock.elapsedRealtime();
        adView.resume();
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
        // Marks the cursor hidden, so a later list touch is not consumed; onResume clears the flag
        // again.
        cursorHidden = true;

        // hide keyboard
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
        // tts is static, so this stops whichever engine any instance assigned last.
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }


}
