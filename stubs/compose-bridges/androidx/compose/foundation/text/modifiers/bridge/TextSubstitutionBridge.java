// Hands on to the getters of foundation's text substitution values (TextAnnotatedStringNode.TextSubstitutionValue
// and TextStringSimpleNode.TextSubstitutionValue), which are internal to Kotlin callers.
package androidx.compose.foundation.text.modifiers.bridge;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;

public final class TextSubstitutionBridge {
    private TextSubstitutionBridge() {
    }

    /** The text a substitution value shows: its substitution while that is showing, else its original. */
    public static Object shownText(Object value) {
        if (value instanceof TextStringSimpleNode.TextSubstitutionValue) {
            TextStringSimpleNode.TextSubstitutionValue simple = (TextStringSimpleNode.TextSubstitutionValue) value;
            return simple.isShowingSubstitution() ? simple.getSubstitution() : simple.getOriginal();
        }
        TextAnnotatedStringNode.TextSubstitutionValue annotated = (TextAnnotatedStringNode.TextSubstitutionValue) value;
        return annotated.isShowingSubstitution() ? annotated.getSubstitution() : annotated.getOriginal();
    }
}
