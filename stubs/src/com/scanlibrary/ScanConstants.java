/*
 * STAND-IN for the document scanner library (com.scanlibrary), which no registry serves: the keys its
 * ScanActivity reads and answers with.
 */
package com.scanlibrary;

public class ScanConstants {
    public static final String PICTURE_SIZE = "pictureSize";
    public static final String SCANNED_RESULT = "scannedResult";
}
