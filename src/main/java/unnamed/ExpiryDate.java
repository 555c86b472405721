/*
 * Date helpers that share a pattern with semicolons between the time fields. getDateFiveDaysAhead
 * formats the current time plus five days. isExpired parses such a string and reports whether it
 * is no later than now.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ExpiryDate {
    private static ExpiryDate instance;

    private ExpiryDate() {
    }

    public static String getDateFiveDaysAhead(int year, int dayMonthYear) {
        String toDate = "";

        // Semicolons keep colons out of the value; SaveFile uses the colon as its field separator
        // and writes its recDate with this same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH;mm;ss");

        Calendar cal = Calendar.getInstance();

        cal.add(cal.DAY_OF_YEAR, 5);

        toDate = sdf.format(cal.getTime());

        return toDate;
    }

    public static ExpiryDate getInstance() {
        if (instance == null) {
            instance = new ExpiryDate();
        }

        return instance;
    }

    public static boolean isExpired(String date) {
        boolean result = true;

        if (!date.equals("")) {
            // Colons become semicolons so that strings written with either separator parse against
            // the pattern.
            date = date.replace(":", ";");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH;mm;ss");
            Calendar cal = Calendar.getInstance();
            long diff = 0L;
            try {
                // The difference is in seconds. If parsing fails it stays 0, and the date counts
                // as expired.
                diff = (sdf.parse(date).getTime() - cal.getTimeInMillis()) / 1000L;
            } catch (ParseException localParseException) {
            }

            if (diff <= 0L)
                result = true;
            else
                result = false;
        } else {
            // An empty string counts as expired.
            result = true;
        }

        return result;
    }
}
