/*
 * Lists the file types that GFile.getExtension recognises from a name's suffix.
 */
package si.valrinia.next.mobile.common.io;

public enum EFileExtension {
    JPG,
    PNG,
    PDF,
    TXT,
    ZIP,
}
