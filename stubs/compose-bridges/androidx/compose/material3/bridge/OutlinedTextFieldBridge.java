// Hands on to androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField(String, Function1, Modifier, ..., TextFieldColors,
// Composer, int, int, int, int) with the composer and the $changed/$default masks unchanged, for decompiled-style Kotlin
// callers that hold an explicit composer; and OutlinedTextFieldDefaults.colors with the text, container, cursor, border and
// label colors given and every other color left at its default ("colors-0hiis_0", a JVM name mangled for its Color
// parameters, so looked up once by name), whose $changed R8 dropped (it goes on as 0).
package androidx.compose.material3.bridge;

import bridge.BridgeFailures;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldBridge {
    private static volatile Method colorsMethod;

    private OutlinedTextFieldBridge() {
    }

    public static void OutlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix,
            Function2 suffix, Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, Composer composer, int changed,
            int changed1, int changed2, int defaults) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
                leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1,
                changed2, defaults);
    }

    // Parameter slots of the 43 colors: focusedText 0, unfocusedText 1, focusedContainer 4, unfocusedContainer 5, cursor 8,
    // focusedBorder 11, unfocusedBorder 12, focusedLabel 23, unfocusedLabel 24 (slot 10 is the selection colors); the
    // two $default masks mark all the others.
    public static TextFieldColors colors(long focusedTextColor, long unfocusedTextColor, long focusedContainerColor,
            long unfocusedContainerColor, long cursorColor, long focusedBorderColor, long unfocusedBorderColor,
            long focusedLabelColor, long unfocusedLabelColor, Composer composer) {
        Object[] args = new Object[51];
        for (int i = 0; i < 43; i++) {
            args[i] = i == 10 ? null : (Object) 0L;
        }
        args[0] = focusedTextColor;
        args[1] = unfocusedTextColor;
        args[4] = focusedContainerColor;
        args[5] = unfocusedContainerColor;
        args[8] = cursorColor;
        args[11] = focusedBorderColor;
        args[12] = unfocusedBorderColor;
        args[23] = focusedLabelColor;
        args[24] = unfocusedLabelColor;
        args[43] = composer;
        for (int i = 44; i < 49; i++) {
            args[i] = 0;
        }
        args[49] = 2122311372;
        args[50] = 4095;
        try {
            Method m = colorsMethod;
            if (m == null) {
                Class<?>[] types = new Class<?>[51];
                for (int i = 0; i < 43; i++) {
                    types[i] = i == 10 ? TextSelectionColors.class : long.class;
                }
                types[43] = Composer.class;
                for (int i = 44; i < 51; i++) {
                    types[i] = int.class;
                }
                m = OutlinedTextFieldDefaults.class.getMethod("colors-0hiis_0", types);
                colorsMethod = m;
            }
            return (TextFieldColors) m.invoke(OutlinedTextFieldDefaults.INSTANCE, args);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
