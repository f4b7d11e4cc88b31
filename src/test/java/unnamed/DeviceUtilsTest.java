/*
 * Unit tests on DeviceUtils' string, enum-name, index and flag helpers, and on the message and
 * stack trace that NullChecks.checkNotNullParameter produces.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import runtime.NullChecks;

public class DeviceUtilsTest {

    @Test
    public void stringHelpers() {
        assertEquals("id7", DeviceUtils.concat("id", 7));
        assertEquals("a1-2", DeviceUtils.concat("a", 1, "-", 2));
        assertEquals("id7", DeviceUtils.joinNumber("id", 7));
        assertEquals("x", DeviceUtils.builderOf("x").toString());
        // 3038 equals (97 + 1) × 31, where 97 is "a".hashCode().
        assertEquals(3038, DeviceUtils.hashStep("a", 1, 31));
    }

    @Test
    public void enumHelpers() {
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9}, DeviceUtils._values());
        assertEquals("DeviceOrientation.landscapeLeft", DeviceUtils.orientationName(3));
        assertEquals("TextCapitalization.words", DeviceUtils.capitalizationName(2));
        assertEquals(2L, DeviceUtils.toIndex(3));
        // Both values fit 1 << (n - 1): 5 gives 16 and 28 gives 2^27. The inputs 0 and 29, just
        // outside that range, throw NullPointerException.
        assertEquals(16, DeviceUtils.toFlag(5));
        assertEquals(134217728, DeviceUtils.toFlag(28));
        assertThrows(NullPointerException.class, () -> DeviceUtils.toFlag(29));
        assertThrows(NullPointerException.class, () -> DeviceUtils.toFlag(0));
    }

    @Test
    public void nullParameterNamesTheCaller() {
        NullChecks.checkNotNullParameter("value", "name");
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> NullChecks.checkNotNullParameter(null, "name"));
        // The message names the lambda that made the call and the parameter "name".
        assertEquals("Parameter specified as non-null is null: method unnamed.DeviceUtilsTest"
                + ".lambda$nullParameterNamesTheCaller$2, parameter name", e.getMessage());
        // The top frame belongs to the calling test class, not to NullChecks.
        assertEquals(DeviceUtilsTest.class.getName(), e.getStackTrace()[0].getClassName());
    }
}
