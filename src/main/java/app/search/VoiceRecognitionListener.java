/*
 * Speech recognizer listener that drives two Compose states and hands the recognized text to a
 * callback. Only onError, onResults and onRmsChanged do work, and the other callbacks are empty.
 * Both onError and onResults first clear the listening flag and reset the level to zero, so
 * activity stops showing however recognition ends. The callback is read from a state when results
 * arrive, so whichever Function1 is stored at that moment receives the text.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class VoiceRecognitionListener implements RecognitionListener {

    public final MutableState rmsLevel;
    public final Context context;
    public final String noSpeechMessage;
    public final String permissionMessage;
    public final String errorMessage;
    public final MutableState listening;
    public final MutableState onResult;

    public VoiceRecognitionListener(MutableState rmsLevel, Context context,
            String noSpeechMessage, String permissionMessage, String errorMessage,
            MutableState listening, MutableState onResult) {
        this.rmsLevel = rmsLevel;
        this.context = context;
        this.noSpeechMessage = noSpeechMessage;
        this.permissionMessage = permissionMessage;
        this.errorMessage = errorMessage;
        this.listening = listening;
        this.onResult = onResult;
    }

    @Override
    public final void onBeginningOfSpeech() { }

    @Override
    public final void onBufferReceived(byte[] buffer) { }

    @Override
    public final void onEndOfSpeech() { }

    @Override
    public final void onError(int error) {
        listening.setValue(Boolean.FALSE);
        rmsLevel.setValue(0.0f);
        Log.w("SearchScreen", "Voice recognition error: " + error);
        // 5 = client error, 6 = speech timeout, 7 = no match, 8 = recognizer busy, 9 = missing permission
        switch (error) {
            case 9:
                // A duration of 0 is Toast.LENGTH_SHORT, as in the other toasts here.
                Toast.makeText(context, permissionMessage, 0).show();
                return;
            case 7:
            case 6:
                Toast.makeText(context, noSpeechMessage, 0).show();
                return;
            // Busy and client errors only reset state and log, with no toast.
            case 8:
            case 5:
                return;
            default:
                Toast.makeText(context, errorMessage, 0).show();
                return;
        }
    }

    @Override
    public final void onEvent(int eventType, Bundle params) { }

    @Override
    public final void onPartialResults(Bundle partialResults) { }

    @Override
    public final void onReadyForSpeech(Bundle params) { }

    @Override
    public final void onResults(Bundle results) {
        listening.setValue(Boolean.FALSE);
        rmsLevel.setValue(0.0f);
        ArrayList<String> matches;
        // Only the first recognition candidate is used. A null bundle, a missing
        // "results_recognition" list or an empty list all yield the empty string, which is still
        // delivered. Surrounding whitespace is trimmed, so "  hello " arrives as "hello".
        String text = results != null && (matches = results.getStringArrayList("results_recognition")) != null
                ? CollectionsKt.firstOrNull(matches)
                : null;
        if (text == null) {
            text = "";
        }
        String trim = StringsKt.trim((CharSequence) text).toString();
        ((Function1) onResult.getValue()).invoke(trim);
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
        // Maps about -2 to 10 dB onto 0 to 1 and clamps the result. For example, -2 gives 0, 4
        // gives 0.5 and 10 gives 1, while 20 gives 22/12 clamped to 1 and -5 clamps to 0.
        rmsLevel.setValue(RangesKt.coerceIn((rmsdB + 2.0f) / 12.0f, 0.0f, 1.0f));
    }
}
