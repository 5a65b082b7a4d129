/*
 * Checks that getNextRepeatDate(level) returns local midnight today plus days[level] days, in
 * epoch milliseconds, for levels 0 to 9. Level 4, for example, must give midnight seven days
 * ahead.
 */
package pl.talratia.history;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

import pl.talratia.history.fiche.FicheRepeatHelper;

public class FicheRepeatHelperTest {
    @Test
    public void eachLevelIsLocalMidnightItsDaysAfterToday() {
        int[] days = {1, 3, 5, 7, 14, 28, 56, 112, 224, 448};
        FicheRepeatHelper helper = new FicheRepeatHelper();
        for (int level = 0; level < days.length; level++) {
            Calendar date = Calendar.getInstance();
            date.set(Calendar.HOUR_OF_DAY, 0);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);
            // Calendar.add carries over month and year ends.
            date.add(Calendar.DATE, days[level]);
            assertEquals("level " + level, date.getTimeInMillis(), helper.getNextRepeatDate(level));
        }
    }
}
