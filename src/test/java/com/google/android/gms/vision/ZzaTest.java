/*
 * Tests zza under Robolectric, expecting a to give a key the same number every time, b to return
 * that key, and a new instance to continue the same count.
 */
package com.google.android.gms.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzaTest {

    @Test
    public void keysGetTheNextSharedIndexOnceAndMapBack() {
        zza map = new zza();
        int first = map.a(40);
        int second = map.a(7);

        assertEquals(first, map.a(40));
        assertEquals(first + 1, second);
        assertEquals(40, map.b(first));
        assertEquals(7, map.b(second));
        assertEquals("the counter is shared", second + 1, new zza().a(40));
        // A number that a never gave out is expected to throw NullPointerException instead of
        // returning a default.
        assertThrows(NullPointerException.class, () -> map.b(second + 100));
    }
}
