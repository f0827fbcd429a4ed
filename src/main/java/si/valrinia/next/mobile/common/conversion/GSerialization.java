/*
 * Holds one shared Gson instance that turns objects into JSON text and back, writing null fields
 * explicitly and sending each Joda DateTime through a nested adapter. The adapter writes a
 * DateTime as "/Date(millis+hh00)/" and reads that form back. When reading, it rebuilds the zone
 * from a whole-hour offset, or uses UTC when no offset is present. Errors caught inside the
 * adapter print a stack trace and give null instead of being thrown.
 */
package si.valrinia.next.mobile.common.conversion;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import si.valrinia.next.mobile.common.misc.GGlobals;

public class GSerialization {
    /**
     * Static and shared by serialize and deserialize, so both directions use the same DateTime
     * format.
     */
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new JavaNetDateTimeAdapter())
            .serializeNulls()
            .create();

    public static String serialize(Object object) {
        return gson.toJson(object);
    }

    /**
     * T is not checked against type; a mismatch shows up as a ClassCastException where the result
     * is assigned.
     */
    public static <T> T deserialize(Type type, String jsonString) {
        return gson.fromJson(jsonString, type);
    }

    /** Converts DateTime to and from the "/Date(millis+hhmm)/" JSON format. */
    private static class JavaNetDateTimeAdapter extends TypeAdapter<DateTime> {
        /**
         * Matches every character that is not a sign or digit, so stripping it turns
         * "/Date(1000+0200)/" into "1000+0200".
         */
        private static Pattern datePattern = Pattern.compile("[^+\\-0-9]");

        public DateTime read(JsonReader reader) {
            try {
                // A JSON null has to be consumed with nextNull before returning, so the reader
                // moves past that token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }

                String string = reader.nextString();
                // An empty string gives null instead of failing to parse.
                if (string == null || string.isEmpty()) {
                    return null;
                }

                string = datePattern.matcher(string).replaceAll("");
                // A value without an offset is in UTC, so "/Date(1000)/" gives 1000 ms UTC.
                if (string.length() < 6 || "+-".indexOf(string.charAt(string.length() - 5)) < 0) {
                    return new DateTime(Long.parseLong(string), DateTimeZone.UTC);
                }
                // Otherwise the input ends in a five-character offset (sign plus hhmm); everything
                // before it is the millisecond timestamp.
                String timestamp = string.substring(0, string.length() - 5);
                // Takes only the sign and the two hour digits, so "+0200" gives "+02"; the two
                // minute digits are not read.
                String timezone = string.substring(string.length() - 5, string.length() - 2);
                try {
                    DecimalFormat dateFormat = new DecimalFormat("+#;-#");
                    // The "+#;-#" pattern accepts a leading plus or minus, so "+02" parses to 2
                    // and "-05" parses to -5.
                    int offset = dateFormat.parse(timezone).intValue();
                    return new DateTime(Long.parseLong(timestamp), DateTimeZone.forOffsetHours(offset));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return null;
                } catch (ParseException e) {
                    e.printStackTrace();
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        public void write(JsonWriter writer, DateTime value) {
            try {
                if (value == null) {
                    // The String cast selects the overload that writes a JSON null.
                    writer.value((String) null);
                } else {
                    long timestamp = value.getMillis();
                    // Integer division turns the offset into whole hours; a +05:30 zone gives
                    // 19800000 ms, which becomes 5 and is written as "+0500".
                    int offset = value.getZone().getOffset(timestamp) / 60 / 60 / 1000;
                    // For 1000 ms in a UTC+2 zone this writes "/Date(1000+0200)/"; the minutes are
                    // always written as 00.
                    writer.value(String.format(GGlobals.LOCALE_SL, "/Date(%d%s%02d00)/", timestamp, offset >= 0 ? "+" : "-", Math.abs(offset)));
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
