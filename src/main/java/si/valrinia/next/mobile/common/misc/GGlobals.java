/*
 * Holds application-wide constants: service addresses, locales, the text encoding, cache and
 * settings file names, request header names, Android request codes, date and time patterns,
 * iteration direction flags and font file paths. The three outside addresses take their host from
 * the SERVER property when it is set and use built-in hosts otherwise. DllCaller reads the service
 * address, the encoding and the ticket and company header names, and GMisc.DateTimeIterator
 * switches on the iteration flags.
 */
package si.valrinia.next.mobile.common.misc;

import java.util.Locale;
import java.util.UUID;

public class GGlobals
{
    public static final String      APPLICATION_PACKAGE                                 = "si.valrinia.next.mobile.android.";
    public static final String      APPLICATION_CODE                                    = "ANDROID";
    /**
     * Package prefix built on APPLICATION_PACKAGE; both end with a dot, so a simple name can be
     * appended directly.
     */
    public static final String      BIRO_CATALOGUE_PACKAGE                              = APPLICATION_PACKAGE + "biro.catalogue.";
    // SERVER: the setting (Java system property si.valrinia.server, e.g. "http://127.0.0.1:8080/") that points
    // every outside address below at that host instead of its own.
    public static final String      SERVER                                              = System.getProperty("si.valrinia.server");
    /**
     * The property is read once, when the class is first loaded, so it must be set before any code
     * touches GGlobals; its value is joined to the path with no separator added, so it must end
     * with a slash.
     */
    public static final String      HTTP_BASE_ADDRESS                                   = (SERVER == null ? "http://api.example/" : SERVER) + "BiroNext/";
    // HTTP_DLL_ADDRESS: address of the service that serves the dynamic forms.
    public static final String      HTTP_DLL_ADDRESS                                    = HTTP_BASE_ADDRESS + "BiroDll/";
    /**
     * Unlike the base address, no service segment is inserted here: with SERVER set, this is just
     * that host followed by ip.
     */
    public static final String      IP_ADDRESS_SERVER                                   = (SERVER == null ? "http://ipinfo.io/" : SERVER) + "ip";
    public static final String      HTTP_LATEST_APP_VERSION                             = (SERVER == null ? "https://updates.example/" : SERVER) + "latestAppVersion.txt";

    //Locales
    public static final Locale      LOCALE_EN                                           = new Locale("en", "US");
    public static final Locale      LOCALE_SL                                           = new Locale("sl", "SI");

    /**
     * DllCaller uses this both to encode request bodies and to decode response bodies.
     */
    public static final String      DEFAULT_ENCODING                                    = "UTF-8";

    public static final String      CACHE_FILE                                          = "app.cache";
    public static final String      SETTINGS_FILE                                       = "app.settings";

    //Http headers
    public static final String      HTTP_HEADER_TICKET                                  = "si.valrinia.security.ticket";
    /**
     * DllCaller sets this header and the ticket and company-year headers only when the matching
     * value is non-null, and each header holds a serialized object.
     */
    public static final String      HTTP_HEADER_COMPANY                                 = "si.valrinia.security.company";
    public static final String      HTTP_HEADER_COMPANY_YEAR                            = "si.valrinia.security.company_year";
    public static final String      HTTP_HEADER_RESOURCES                               = "si.valrinia.resources";

    public static final UUID        UUID_EMPTY                                          = UUID.fromString("00000000-0000-0000-0000-000000000000");

    //Camera permission
    public static final int         PERMISSION_CAMERA                                   = 123;

    //Intent request codes
    public static final int         REQUEST_TAKE_PICTURE                                = 1;
    public static final int         REQUEST_SELECT_RECORD                               = 2;
    public static final int         REQUEST_SHOW_PICTURE                                = 3;

    //Date and time formats
    public static final String      FILENAMEDATETIME                                    = "yyyyMMddHHmmss";
    /**
     * UIDATE pads day and month to two digits while LABELDATE does not, so the same day renders
     * with leading zeros in one and without them in the other.
     */
    public static final String      UIDATE                                              = "dd.MM.yyyy";
    public static final String      LABELDATE                                           = "d. M. yyyy";
    public static final String      UITIME                                              = "HH:mm";
    public static final String      LABELTIME                                           = "HH:mm";
    /**
     * These mark the first and last whole second of a day.
     */
    public static final String      TIME_ZERO                                           = "00:00:00";
    public static final String      TIME_MIDNIGHT                                       = "23:59:59";

    /**
     * These are the case labels in DateTimeIterator.next: INCR walks forward from the start date
     * and DECR walks backward from the end date. Because they are switch labels, they must stay
     * compile-time constants with distinct values.
     */
    public static final int         ITERATE_INCR                                         = 1;
    public static final int         ITERATE_DECR                                         = -1;

    //Fonts
    public static final String      TYPEFACE_ROBOTO_THIN                                = "typefaces/Roboto-Thin.ttf";
    public static final String      TYPEFACE_ROBOTO_THIN_ITALIC                         = "typefaces/Roboto-ThinItalic.ttf";
    public static final String      TYPEFACE_ROBOTO_LIGHT                               = "typefaces/Roboto-Light.ttf";
    public static final String      TYPEFACE_ROBOTO_LIGHT_ITALIC                        = "typefaces/Roboto-LightItalic.ttf";
    public static final String      TYPEFACE_ROBOTO_REGULAR                             = "typefaces/Roboto-Regular.ttf";
    public static final String      TYPEFACE_ROBOTO_REGULAR_ITALIC                      = "typefaces/Roboto-RegularItalic.ttf";
    public static final String      TYPEFACE_ROBOTO_MEDIUM                              = "typefaces/Roboto-Medium.ttf";
    public static final String      TYPEFACE_ROBOTO_MEDIUM_ITALIC                       = "typefaces/Roboto-MediumItalic.ttf";
    public static final String      TYPEFACE_ROBOTO_BOLD                                = "typefaces/Roboto-Bold.ttf";
    public static final String      TYPEFACE_ROBOTO_BOLD_ITALIC                         = "typefaces/Roboto-BoldItalic.ttf";
    public static final String      TYPEFACE_ROBOTO_BLACK                               = "typefaces/Roboto-Black.ttf";
    public static final String      TYPEFACE_ROBOTO_BLACK_ITALIC                        = "typefaces/Roboto-BlackItalic.ttf";
}
