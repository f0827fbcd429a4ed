/*
 * Static helpers for form input check that a date range is ordered, validate and parse numeric
 * text for a requested number class, check string length, compare dates by calendar day and fill a
 * spinner through CArrayAdapter. Validators return null for acceptable input and otherwise a
 * message that starts with the caller's display name. DateTimeIterator walks a date range one day
 * at a time in either direction and advances its own stored bounds as it goes.
 */
package si.valrinia.next.mobile.common.misc;

import android.app.Activity;
import android.content.Context;
import android.widget.Spinner;

import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.common.view.CArrayAdapter;

public class GMisc {

    /**
     * Returns true when fromDate is before or equal to toDate, so a range whose two ends are
     * identical passes.
     */
    public static boolean validateDates(DateTime fromDate, DateTime toDate) {
        return !fromDate.isAfter(toDate);
    }

    /**
     * Empty input, an unsupported type and a number that parses all return null. A comma is turned
     * into a dot first, so "3,5" passes as a float or double but fails as an int with the
     * whole-number message. Out-of-range values, such as "300" for a byte, fail too.
     */
    public static <T> String validateNumber(String displayName, String number, Class<T> type, Context context) {
        String error = null;

        if (!number.isEmpty()) {
            number = number.replace(',', '.');

            if (type.equals(byte.class) || type.equals(Byte.class)) {
                try { Byte.parseByte(number); }
                catch(NumberFormatException e) { error = displayName + " " + context.getString(R.string.has_to_be_a_valid_whole_number) +  "."; }
            }
            else if (type.equals(short.class) || type.equals(Short.class)) {
                try { Short.parseShort(number); }
                catch(NumberFormatException e) { error = displayName + " " + context.getString(R.string.has_to_be_a_valid_whole_number) +  "."; }
            }
            else if (type.equals(int.class) || type.equals(Integer.class)) {
                try { Integer.parseInt(number); }
                catch(NumberFormatException e) { error = displayName + " " + context.getString(R.string.has_to_be_a_valid_whole_number) +  "."; }
            }
            else if (type.equals(long.class) || type.equals(Long.class)) {
                try { Long.parseLong(number); }
                catch(NumberFormatException e) { error = displayName + " " + context.getString(R.string.has_to_be_a_valid_whole_number) +  "."; }
            }
            else if (type.equals(float.class) || type.equals(Float.class)) {
                try { Float.parseFloat(number); }
                catch(NumberFormatException e) { error = displayName + " " + context.getString(R.string.has_to_be_a_valid_decimal_number) +  "."; }
            }
            else if (type.equals(double.class) || type.equals(Double.class)) {
                try { Double.parseDouble(number); }
                catch(NumberFormatException e) { error = displayName + " " + context.getString(R.string.has_to_be_a_valid_decimal_number) +  "."; }
            }
        }

        return error;
    }

    /**
     * Replaces commas with dots and converts the text to the boxed type that matches type, reading
     * empty input as zero: "1,5" with Double gives 1.5, and "" with Integer gives 0. When parsing
     * fails, the stack trace is printed and null is returned, as with "1,5" and Integer. For any
     * other type the comma-replaced text itself is returned, and empty text stays empty. A null
     * number throws before the try block is reached.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseNumber(String number, Class<T> type) {
        T retval = null;
        number = number.replace(',', '.');
        // Empty input parses as zero for numeric types
        String conv = number.isEmpty() ? "0" : number;

        try {
            if (type.equals(byte.class) || type.equals(Byte.class)) {
                retval = (T)Byte.valueOf(conv);
            }
            else if (type.equals(short.class) || type.equals(Short.class)) {
                retval = (T)Short.valueOf(conv);
            }
            else if (type.equals(int.class) || type.equals(Integer.class)) {
                retval = (T)Integer.valueOf(conv);
            }
            else if (type.equals(long.class) || type.equals(Long.class)) {
                retval = (T)Long.valueOf(conv);
            }
            else if (type.equals(float.class) || type.equals(Float.class)) {
                retval = (T)Float.valueOf(conv);
            }
            else if (type.equals(double.class) || type.equals(Double.class)) {
                retval = (T)Double.valueOf(conv);
            }
            else {
                retval = (T)number;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return retval;
    }

    // Checks whether two dates fall on the same day.
    public static boolean isEqual(DateTime from, DateTime to) {
        // Each value is cut to the start of its own day, in its own time zone, before the
        // comparison, so the time of day is ignored.
        return from.withTimeAtStartOfDay().isEqual(to.withTimeAtStartOfDay());
    }

    /**
     * Checks that the length of the specified string does not exceed the specified length and
     * returns null if it does not or an error message as string if it does.
     *
     * @param prop property display name
     * @param must second part of the message
     * @param s string to analyse
     * @param length maximum length of the specified string
     * @param characters text describing string length
     * @return error message as string
     */
    public static String validateStringLength(String prop, String must, String s, int length, String characters) {
        String error = null;

        if (s.length() > length) {
            // For example, prop "Name", must "may have at most", length 10 and characters
            // "characters" give "Name may have at most 10 characters."; a string exactly length
            // long passes.
            error = prop + " " + must + " " + length + " " + characters + ".";
        }

        return error;
    }

    // Populate a spinner view with data from a list.
    public static <T> void  populateSpinner(Activity activity, Spinner view, List<T> data) {
        CArrayAdapter<T> adapter = new CArrayAdapter<>(activity, R.layout.misc_spinner_item_white, data);
        adapter.setDropDownViewResource(R.layout.misc_spinner_dropdown_item);
        view.setAdapter(adapter);
    }

    public static void setFontViews(Activity activity) {
    }

    /**
     * Iterates over every day from from to to, inclusive of both ends. The iterator moves the
     * stored from or to itself, so the range is used up after one pass and a second iterator
     * starts where the first one stopped. factor must be ITERATE_INCR or ITERATE_DECR, the only
     * cases that next handles.
     */
    public static class DateTimeIterator implements Iterable<DateTime> {
        private DateTime from;
        private DateTime to;
        private int factor;

        public DateTimeIterator(DateTime from, DateTime to, int factor) {
            this.from = from;
            this.to = to;
            this.factor = factor;
        }

        @Override
        public Iterator<DateTime> iterator() {
            return new Iterator<DateTime>() {
                @Override
                public boolean hasNext() {
                    // Iteration continues while from is not after to. With from Monday 08:00 and
                    // to Wednesday 07:00, forward steps yield Monday and Tuesday only, because
                    // Wednesday 08:00 is already past to.
                    return from.isEqual(to) || to.isAfter(from);
                }

                @Override
                public DateTime next() {
                    DateTime next = null;

                    switch (factor) {
                        case GGlobals.ITERATE_INCR:
                            next = from;
                            from = from.plusDays(1);
                            break;
                        case GGlobals.ITERATE_DECR:
                            next = to;
                            to = to.minusDays(1);
                            break;
                    }

                    return next;
                }

                @Override
                public void remove() {
                    throw new UnsupportedOperationException();
                }
            };
        }
    }
}
