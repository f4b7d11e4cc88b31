/*
 * Turns on uniform auto-sizing for a TextView, with the minimum, maximum and step all given in
 * pixels.
 */
package app.wrapper;

import android.util.TypedValue;
import android.widget.TextView;

public final class TextViewHelper {
    public static void setAutoSizeTextSize(
            TextView textView,
            int autoSizeMinTextSize,
            int autoSizeMaxTextSize,
            int autoSizeStepGranularity
    ) {
        // The unit is fixed to pixels, so callers must convert dp or sp values first.
        textView.setAutoSizeTextTypeUniformWithConfiguration(
                autoSizeMinTextSize,
                autoSizeMaxTextSize,
                autoSizeStepGranularity,
                TypedValue.COMPLEX_UNIT_PX
        );
    }
}
