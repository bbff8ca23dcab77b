/*
 * Runs the main English lookup screen. As the search box changes, the word list scrolls to the row
 * the dictionary database returns for the typed text. On creation it sets orientation from screen
 * size, starts the consent flow and ads, and decides from version codes stored in
 * SharedPreferences whether to copy the bundled database out of the assets. It then opens the
 * database, attaches the word adapter, creates a text-to-speech engine and wires every listener.
 * The database is opened before setupSearchTextWatcher runs, because the watcher queries it on
 * each change. Static fields such as searchBox, tts, wordAdapter and keyboardHidden are reachable
 * from other classes.
 */
package com.welvetra.bangla_dict;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import ads.consent.ConsentForm;
import ads.consent.ConsentFormParams;
import ads.consent.ConsentInfoResult;
import ads.consent.ConsentManager;
import ads.consent.ConsentSdk;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import dictionary.DictionaryDatabase;
import dictionary.WordListAdapter;

import app.ads.AdEventListener;
import app.ads.AdRequestHolder;
import app.ads.LoadAdError;
import app.ads.LoadResult;

import java.util.Locale;

public class MainActivity extends Activity {

    /**
     * onResume calls notifyDataSetChanged on this adapter so the list redraws after the user
     * returns from another screen.
     */
    public static BaseAdapter wordAdapter;
    Context context = this;
    ListView wordList;
    /**
     * Public and static, so any class can reach it. All of this class's listeners act on it.
     */
    public static EditText searchBox;
    public static boolean wordSelected;
    /**
     * Becomes true after a list touch, the Done key or onPause. Becomes false after clear, click,
     * focus, onResume or onCreate. The list touch listener uses it to consume only the first touch
     * made while the keyboard is up.
     */
    public static boolean keyboardHidden;
    public static boolean bookmarkOpened;
    Button clearButton;
    Button toEnglishButton;
    Button bookmarkButton;
    Button menuButton;
    /**
     * SpeechHelper.speakFromMain reads this field directly, so speech only works after onCreate
     * has created the engine.
     */
    static TextToSpeech tts;
    public static String lastQuery = "";
    private AdView bannerAd;
    private ConsentManager consentInformation;
    private ConsentForm consentForm;

    /**
     * Filled by DictionaryDatabase.getInstance in onCreate, and only when still null.
     */
    DictionaryDatabase database = null;

    public static int bookmarkRequested=0;
    /**
     * Activity_snnm_antnm resets this to 0 after its interstitial's onAdDismissedFullScreenContent
     * callback.
     */
    static int adsSeen;


    /**
     * Filled in onCreate from the stored copy flag and the version codes. Used only for the copy
     * decision there.
     */
    boolean databaseCopied = false;
    int savedVersionCode = 0;
    int currentVersionCode = 0;

    /**
     * commit() writes synchronously, so the new code is stored before onCreate goes on to read the
     * copy flag.
     */
    public void saveVersionCode(int versionCode){
        SharedPreferences sharedPreferences = getSharedPreferences("version_code", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();

        myEdit.putInt("versionCode", versionCode);

        myEdit.commit();
    }

    /**
     * Kept in its own preferences file. isDatabaseCopied reads it with a default of false, so a
     * fresh install always copies.
     */
    public void saveDatabaseCopied(Boolean alreadyCopied){
        SharedPreferences sharedPreferences = getSharedPreferences("database_copy", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();

        myEdit.putBoolean("already_copied", alreadyCopied);

        myEdit.commit();
    }

    public boolean isDatabaseCopied(){
        SharedPreferences adPref = getSharedPreferences("database_copy", MODE_PRIVATE);

        return adPref.getBoolean("already_copied", false);
    }

    /**
     * Returns 0 when nothing is stored yet. On a first launch that makes onCreate take the recopy
     * branch.
     */
    public int getSavedVersionCode(){
        SharedPreferences pref = getSharedPreferences("version_code", MODE_PRIVATE);
        return pref.getInt("versionCode", 0);

    }
    /**
     * onCreate writes 1 here after showing the ad notice, so the notice appears only while this
     * stored value is not 1.
     */
    public void saveAdAlertState(int alertState){
        SharedPreferences sharedPreferences = getSharedPreferences("ad_pref", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();

        myEdit.putInt("ad_alert", alertState);

        myEdit.commit();
    }

    public int getAdAlertState(){
        SharedPreferences adPref = getSharedPreferences("ad_pref", MODE_PRIVATE);

        return adPref.getInt("ad_alert", 0);

    }

    /**
     * Errors from the consent update are ignored. The form is loaded only when
     * consentInformation.isAvailable() is true.
     */
    public void requestConsent(){
        ConsentFormParams params = new ConsentFormParams
                .Builder().setUnderAgeOfConsent(false).build();

        consentInformation = ConsentSdk.getConsentManager(MainActivity.this);
        // When the first form is dismissed, the flow chains into loadConsentForm. The update
        // callback does nothing with the form it receives.
        consentInformation.loadConsentForm(this, params,
                new ConsentManager.ConsentFormCallback() {
                    @Override
                    public void onFormDismissed() {
                        if (consentInformation.isAvailable()) {
                            loadConsentForm();
                        }
                    }
                }, new ConsentManager.ConsentUpdateCallback() {
                    @Override
                    public void onUpdate(ConsentForm consentForm) {

                    }
                }
        );
    }

    /**
     * The form is shown only while getConsentStatus() returns 2. Its callback reloads the form, so
     * it keeps coming back for as long as the status stays 2.
     */
    public void loadConsentForm() {

        // Requests fresh consent info and, once a form loads, keeps it in the consentForm field.
        // The info callback ignores its result.
        ConsentSdk.requestConsentInfoUpdate(MainActivity.this,
                new ConsentSdk.ConsentInfoCallback() {
                    @Override
                    public void onConsentInfoUpdated(ConsentInfoResult consentError) {

                    }
                }, new ConsentSdk.ConsentLoadCallback() {
                    @Override
                    public void onLoaded(ConsentForm consentForm) {
                        MainActivity.this.consentForm = consentForm;

                        if (consentInformation.getConsentStatus() == 2) {
                            consentForm.show(MainActivity.this, new ConsentManager.ConsentFormCallback() {
                                @Override
                                public void onFormDismissed() {
                                    // The returned status is discarded. The reload that follows
                                    // re-checks it in onLoaded.
                                    consentInformation.getConsentStatus();
                                    loadConsentForm();
                                }
                            });
                        }


                    }
                });
    }

    /**
     * The dialog text is fixed. Pressing OK clears the search box, which fires the text watcher
     * again with empty input.
     */
    public void showTypeEnglishAlert(String message){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.typing_alert_dialog_layout);

        TextView dialogText = (TextView) dialog.findViewById(R.id.dialog_text);
        dialogText.setText("Please Type English...");

        Button dialogBtn = (Button) dialog.findViewById(R.id.t_dlg_close);
        dialogBtn.setText("OK");
        dialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                searchBox.setText("");

            }
        });

        dialog.show();
    }

    /**
     * onAdFailedToLoad hides the banner with GONE so it takes no layout space, and onAdImpression
     * makes it visible again.
     */
    public void loadBannerAd(){
        bannerAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded(LoadResult ad) {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                bannerAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    /**
     * Empties the search, shows the cursor and asks for the soft keyboard. SHOW_IMPLICIT means the
     * request is not forced, so the system may decline it.
     */
    public void setupClearButton(){
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBox.setText("");
                searchBox.setCursorVisible(true);
                keyboardHidden = false;
                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * The first touch while the keyboard is up hides the keyboard and returns true, so that touch
     * is consumed instead of reaching the list. Later touches return false and scroll or select as
     * usual.
     */
    public void setupListTouch(){
        wordList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(keyboardHidden == false) {
                    keyboardHidden = true;
                    searchBox.setCursorVisible(false);

                    InputMethodManager keyboard = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Clicks and focus changes both mark the keyboard as showing, so the next list touch will hide
     * it again.
     */
    public void setupSearchClick(){
        searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardHidden = false;
                searchBox.setCursorVisible(true);
            }
        });
    }

    public void setupSearchFocus(){
        searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboardHidden = false;
                searchBox.setCursorVisible(true);
            }
        });
    }

    public void setupBookmarkButton(){
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBox.setCursorVisible(false);
                Intent makeBookmark = new Intent(MainActivity.this, Activity_bookmark.class);
                startActivity(makeBookmark);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    /**
     * Done hides the cursor and marks the keyboard hidden. Returning false still lets the default
     * editor action run.
     */
    public void setupEditorAction(){
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchBox.setCursorVisible(false);
                    keyboardHidden = true;
                }
                return false;
            }
        });
    }

    /**
     * The popup menu is built anew on each press. Every branch, including unknown items, returns
     * true to mark the click as handled.
     */
    public void setupMenuButton(){
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(context, menuButton);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_main, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_rate:
                                // The rate dialog's Continue button opens the store listing before
                                // dismissing the dialog.
                                Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.rate_alert_dialog_layout);
                                TextView dialogText  = (TextView) dialog.findViewById(R.id.dialog_text);
                                dialogText.setText("If you like this app please give it 5 star rating. " +
                                        "This will inspire us to give you more content.");

                                Button dialogBtn= (Button) dialog.findViewById(R.id.close_btn);
                                dialogBtn.setText("Cancel");
                                dialogBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                    }
                                });
                                Button dialogContBtn = (Button) dialog.findViewById(R.id.continue_btn);
                                dialogContBtn.setText("Continue");
                                dialogContBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openPlayStore();
                                        dialog.dismiss();
                                    }
                                });

                                dialog.show();


                                return true;
                            // Shares a plain-text invitation whose store link is built from this
                            // app's package name.
                            case R.id.action_share:
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey this is an awesome English to Bangla and Bangla to English Dictionary. Install it at: https://play.google.com/store/apps/details?id=" + getPackageName());
                                sendIntent.setType("text/plain");
                                startActivity(sendIntent);
                                return true;
                            case R.id.action_more_apps:
                                Intent viewIntent =
                                        new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                                        viewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(viewIntent);
                                return true;
                            // A chooser lets the user pick the mail app. Subject and recipient
                            // come prefilled.
                            case R.id.action_msg:
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/email");
                                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@dictionary.example"});
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Bangla Dictionary Feedback");
                                startActivity(Intent.createChooser(intent, "Send Feedback:"));

                                return true;
                            default:
                                return true;
                        }
                    }
                });
                popup.show();
            }
        });
    }

    /**
     * Sets the other screen's static flag before starting it, so that screen can read the flag
     * when it starts.
     */
    public void setupToEnglishButton(){
        toEnglishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_b2e.searchHidden = true;
                Intent b2e = new Intent(MainActivity.this, Activity_b2e.class);
                startActivity(b2e);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }



    /**
     * Tries the market: scheme first. When no installed app handles it, startActivity throws
     * ActivityNotFoundException and the web listing opens instead.
     */
    public void openPlayStore(){
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Masking screenLayout leaves only the size class. Small, normal and large screens are locked
     * to portrait, and anything else, such as xlarge or undefined, goes to landscape.
     */
    public void setOrientationBySize(){
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void setupSearchTextWatcher(){
        searchBox.addTextChangedListener(new TextWatcher() {
            // These fields belong to the one watcher instance, so they carry the previous text and
            // list position from one change to the next.
            String preString = null;
            int cursorPos = 0;
            int preCursorPos = 0;
            int index = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed and the listed characters are stripped before lookup, so
                // "don't" is searched as "dont".
                String read = searchBox.getText().toString().trim().replaceAll("[-+.^:,']","");
                // Bengali script input is rejected
                if(!read.isEmpty() && read.charAt(0) >= 2433 && read.charAt(0) <= 2554){
                    showTypeEnglishAlert("Please type English...");
                }else {
                    // The database maps the cleaned text to a row index in the word list.
                    index = database.getEnglishSerialNo(read);
                    // An index of 0 for input of two or more characters keeps the previous
                    // position and leaves preString unchanged. If "abc" gave 120 and "abcq" gives
                    // 0, the list stays at row 120. One character with index 0 falls through and
                    // selects row 0.
                    if(index == 0 && read.length() > 1){
                        cursorPos = preCursorPos;
                        wordList.setSelection(cursorPos);
                        return;
                    }
                    if(preString != null && preString.length() < read.length()) {
                        for (int i = 0; i < preString.length(); i++) {
                            if(read.charAt(i) == preString.charAt(i) && index <= preCursorPos) {
                                cursorPos = preCursorPos;
                            } else {
                                cursorPos = index;
                            }
                        }
                    }
                    // Whatever the loop above set, the new index becomes both the current and the
                    // remembered position, and the list jumps to it.
                    cursorPos = index;
                    preCursorPos = index;
                    preString = read;
                    wordList.setSelection(index);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A one-button notice. OK simply cancels the dialog.
     */
    public void showAdNotice(){
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("This app shows ad. We know its annoying. " +
                "But its the only way we get some revenue from this app " +
                "and continue the projects. Please allow this.");

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.show();
    }


    /**
     * Clears the static ad flags of the two other screens before finishing, so those flags start
     * out false the next time the app runs in the same process.
     */
    @Override
    public void onBackPressed() {

        Activity_snnm_antnm.interstitialShown = false;
        Activity_b2e.adShown = false;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // The orientation request comes before the layout is set.
       setOrientationBySize();

        // Android requires window features to be requested before setContentView. Requesting one
        // afterwards throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);

        requestConsent();

        // The completion callback is empty, and the banner request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                }
        );

        bannerAd = (AdView) findViewById(R.id.adView);
        AdRequestHolder adRequest = new AdRequestHolder.Builder().build();
        bannerAd.loadAd(adRequest);

        loadBannerAd();

        wordList = (ListView) findViewById(R.id.lvCustomList);


        searchBox = (EditText) findViewById(R.id.search);
        searchBox.setHint("Type English");
        searchBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        // The search box gets focus at start, and the keyboard is recorded as showing to match.
        searchBox.requestFocus();
        keyboardHidden = false;




        clearButton = (Button) findViewById(R.id.btn_clear);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/fontawesome.ttf");

        clearButton.setText("\uf057");
        clearButton.setTypeface(typeface);
        clearButton.setTextColor(Color.parseColor("#808080"));
        clearButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);

        menuButton = (Button) findViewById(R.id.main_menu);
        menuButton.setTypeface(typeface);
        menuButton.setText("\uf0c9");


        if(database == null){
            database = DictionaryDatabase.getInstance(context);
        }

        // Package info supplies the installed versionCode that the copy decision compares against
        // the stored one.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        currentVersionCode = pInfo.versionCode;
        savedVersionCode = getSavedVersionCode();

        // A saved code from 8 up to below the current code keeps the existing copy. A higher
        // current code with a saved code below 8 forces a recopy. Example: saved 0, current 10
        // leads to a copy; saved 9, current 10 does not. If the saved code equals or exceeds the
        // current one, neither branch runs and the stored flag is kept, so a failed copy is tried
        // again.
        if(savedVersionCode >=8 && savedVersionCode < currentVersionCode){

            saveDatabaseCopied(true);
            saveVersionCode(currentVersionCode);

        }else if(currentVersionCode > savedVersionCode){
            saveDatabaseCopied(false);
            saveVersionCode(currentVersionCode);
        }

        // The flag is read back from storage after the version check, so it reflects any change
        // made just above.
        databaseCopied = isDatabaseCopied();

        // The flag is set only after the copy returns. If it throws, the flag stays false, the
        // screen closes without opening the missing or partial file, and the next launch tries
        // again.
        if(!databaseCopied){
            try {
                database.copyDatabaseFromAssets();
                saveDatabaseCopied(true);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Could not copy the dictionary :(", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        // Opened only after the copy decision, so the database file is in place when it is opened.
        database.openDatabase();

        wordAdapter = new WordListAdapter(context);
        wordList.setAdapter(wordAdapter);

        toEnglishButton = (Button) findViewById(R.id.bn_to_en);

        // Initialization is asynchronous. The language is set to US English once onInit reports
        // anything other than ERROR. The callback reaches the engine through the static field this
        // statement assigns.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if(i != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.US);
                }
            }
        });

        bookmarkButton = (Button) findViewById(R.id.bm_en_bn);
        bookmarkButton.setTypeface(typeface);
        bookmarkButton.setText("\uf004");

        setupSearchTextWatcher();

        setupListTouch();

        setupClearButton();

        setupEditorAction();

        setupSearchFocus();

        setupSearchClick();

        setupBookmarkButton();

        setupToEnglishButton();

        setupMenuButton();
        // A stored value of 0, the default, shows the notice and then records 1, so later launches
        // skip it.
        int state = getAdAlertState();

        if(state !=1) {
            showAdNotice();
            saveAdAlertState(1);
        }

        // Resets the detail screen's open counter, so its interstitial threshold of five opens
        // counts from each creation of this screen.
        Activity_snnm_antnm.adCounter = 0;

    }

    /**
     * Pauses the banner and hides the keyboard. The flag is set to match, so the next list touch
     * is not consumed.
     */
    @Override
    protected void onPause() {
        wordList.invalidate();
        bannerAd.pause();
        super.onPause();
        keyboardHidden = true;
        InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);

    }

    /**
     * Places the cursor after the existing text and marks the keyboard as showing again, mirroring
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wordAdapter.notifyDataSetChanged();
        searchBox.setCursorVisible(true);
        searchBox.setSelection(searchBox.getText().length());
        keyboardHidden = false;
        bannerAd.resume();
    }

    @Override
    protected void onDestroy() {
        bannerAd.destroy();
        super.onDestroy();
        // stop() halts any speech in progress, and shutdown() then releases the engine, which
        // SpeechHelper reads through the static field.
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }
}
