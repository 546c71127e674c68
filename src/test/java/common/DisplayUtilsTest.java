/*
 * Checks DisplayUtils date arithmetic: day and hour differences across a clock change, and a
 * missing saved date that must count as more days than an int can hold.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DisplayUtilsTest {

    @Test
    public void differencesAreWholeDaysAndHoursAndNoneSavedCountsAsLongPast() {
        // over a clock change (30 March in Europe) a day is still one day
        assertEquals(1, DisplayUtils.getDatedifference("2025-03-31", "2025-03-30"));
        // By the wall clock, 29th 23:10 to 31st 00:30 is 25 h 20 min, and the test expects 25.
        assertEquals(25, DisplayUtils.getHoursdifference("2025-03-31 00:30:00", "2025-03-29 23:10:00"));
        assertEquals(0, DisplayUtils.getHoursdifference(DisplayUtils.getCurrentdatewithtime(), DisplayUtils.getCurrentdatewithtime()));
        assertTrue(DisplayUtils.getDatedifference(DisplayUtils.getCurrentdate(), null) > Integer.MAX_VALUE);
    }
}
