/*
 * Checks how GSerialization reads the server's "/Date(millis±hhmm)/" strings into Joda DateTime.
 * Millis are the instant; an offset, when present, sets the zone, otherwise UTC.
 */
package si.valrinia.next.mobile.common.conversion;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GSerializationTest {

    @Test
    public void serverDatesWithOrWithoutAnOffset() {
        // "+0100" gives the same instant in a +01:00 zone.
        assertEquals(new DateTime(1796425200000L, DateTimeZone.forOffsetHours(1)), GSerialization.deserialize(DateTime.class, "\"/Date(1796425200000+0100)/\""));
        // Without an offset the zone is UTC.
        assertEquals(new DateTime(1796425200000L, DateTimeZone.UTC), GSerialization.deserialize(DateTime.class, "\"/Date(1796425200000)/\""));
        // A one-digit value such as 5 parses too.
        assertEquals(new DateTime(5, DateTimeZone.UTC), GSerialization.deserialize(DateTime.class, "\"/Date(5)/\""));
    }
}
