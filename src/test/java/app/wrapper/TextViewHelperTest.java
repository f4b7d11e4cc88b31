/*
 * Checks under Robolectric that TextViewHelper.setAutoSizeTextSize puts a plain TextView into
 * uniform auto-sizing, then reads the minimum, maximum and step back through the view's own
 * auto-size getters and compares them with the values passed in.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewHelperTest {

    @Test
    public void setsUniformAutoSizeInPixels() {
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        TextViewHelper.setAutoSizeTextSize(textView, 10, 100, 10);
        assertEquals(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM, textView.getAutoSizeTextType());
        assertEquals(10, textView.getAutoSizeMinTextSize());
        assertEquals(100, textView.getAutoSizeMaxTextSize());
        assertEquals(10, textView.getAutoSizeStepGranularity());
    }
}
