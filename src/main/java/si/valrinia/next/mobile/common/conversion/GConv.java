package si.valrinia.next.mobile.common.conversion;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class GConv {
    /**
     * Convert datetime String to another datetime String.
     * @param datetime DateTime String to be converted.
     * @param fromFormat Initial format of saidDateTime.
     * @param toFormat Target format of saidDateTime.
     * @return Converted DateTime
     */
    public static String dtStrToDtStr(String datetime, String fromFormat, String toFormat) {
        // Parse errors from dtStrToDt propagate; unlike dtToDtStr there is no null or empty
        // handling here.
        return dtStrToDt(datetime, fromFormat).toString(DateTimeFormat.forPattern(toFormat));
    }

    /**
     * Convert DateTime to String using specific format.
     * @param datetime DateTime to be converted.
     * @param toFormat Target format of saidDateTime.
     * @return Converted DateTime
     */
    public static String dtToDtStr(DateTime datetime, String toFormat) {
        // A null DateTime yields an empty string instead of an exception, and toFormat is then not
        // used.
        return datetime == null? "" : datetime.toString(DateTimeFormat.forPattern(toFormat));
    }

    /**
     * Parse String to provided DateTime.
     * @param datetime String to be parsed
     * @param fromFormat Format of datetime String
     * @return Converted DateTime
     */
    public static DateTime dtStrToDt(String datetime, String fromFormat) {
        return DateTime.parse(datetime, DateTimeFormat.forPattern(fromFormat));
    }

    /**
     * Parse strings to provided DateTime.
     * @param date Date string
     * @param time Time string
     * @param fromFormat Format of datetime String
     * @return Converted DateTime
     */
    public static DateTime dtStrToDt(String date, String time, String fromFormat) {
        // Date and time are joined with exactly one space, so fromFormat must describe both halves
        // with a space between, e.g. "dd.MM.yyyy HH:mm".
        return DateTime.parse(date + " " + time, DateTimeFormat.forPattern(fromFormat));
    }
}
