/*
 * Writes six named integer fields read in the calendar's own time zone; milliseconds and the zone
 * itself are not written.
 */
package ads.media;

import java.io.IOException;
import java.util.Calendar;

/**
 * Writes a calendar as an object of its year, month (0-based), day, hour, minute and second, or
 * null.
 */
public final class CalendarTypeAdapter extends TypeAdapter<Calendar> {
    @Override
    public void write(JsonWriter out, Calendar value) throws IOException {
        // Null gets an explicit JSON null instead of an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("year").value(value.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March is written as 2.
        out.name("month").value(value.get(Calendar.MONTH));
        out.name("dayOfMonth").value(value.get(Calendar.DAY_OF_MONTH));
        // HOUR_OF_DAY is the 24-hour field: 3 PM is written as 15.
        out.name("hourOfDay").value(value.get(Calendar.HOUR_OF_DAY));
        out.name("minute").value(value.get(Calendar.MINUTE));
        out.name("second").value(value.get(Calendar.SECOND));
        out.endObject();
    }
}
