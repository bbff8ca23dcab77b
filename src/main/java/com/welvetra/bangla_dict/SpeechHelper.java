/*
 * Speaks text through the text-to-speech engine held in the static tts field of MainActivity or
 * Activity_b2e, so that screen must have created its engine first. QUEUE_FLUSH drops any speech
 * still queued.
 */
package com.welvetra.bangla_dict;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;

public class SpeechHelper extends Activity {
    TextToSpeech tts;
    public void speakFromMain(Context context, String toSpeak){
        tts = MainActivity.tts;
        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    public void speakFromB2e(Context context, String toSpeak){
        tts = Activity_b2e.tts;
        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
