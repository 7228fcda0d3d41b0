/*
 * Pins number formatting under a French default locale: formatDouble rounds to two decimals with a
 * comma (3.14159 gives 3,14) and drops a zero fraction, while cleanDouble strips only an all-zero
 * fraction and keeps the dot.
 */
package com.ixlavio.scolarit.coba.utils;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The marks and means shown in the evaluations go through these helpers. */
@RunWith(RobolectricTestRunner.class)
public class NumberUtilsTest {

    @Test
    public void marksKeepTwoDecimalsAndDropZeros() {
        Locale.setDefault(Locale.FRANCE);
        assertEquals("3,14", NumberUtils.formatDouble(3.14159));
        assertEquals("2", NumberUtils.formatDouble(2.0));
        assertEquals("5", NumberUtils.cleanDouble("5.00"));
        assertEquals("5.10", NumberUtils.cleanDouble("5.10"));
    }
}
