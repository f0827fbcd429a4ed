/*
 * Names one file by a directory and a file name, and uses an Android Context to reach it. The
 * Internal methods work in the app's private files directory and ignore the directory. The
 * External methods work in the app-specific external files directory under that directory name.
 * Loads return the whole file as a byte array or null, saves return a boolean, and IOExceptions
 * are printed instead of thrown. Two constructors generate a time-based name and write bytes at
 * once, copied from another GFile or from a given array. The Context is transient, so after Java
 * deserialization setContext must be called before any file access.
 */
package si.valrinia.next.mobile.common.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import si.valrinia.next.mobile.common.misc.GGlobals;

public class GFile implements Serializable {
    /**
     * Type codes for the two writing constructors: FILE picks a FILE_ name with no extension, and
     * PICTURE picks an IMG_ name ending in .jpg.
     */
    public final static transient int FILE = 0;      // Save in Downloads dir
    public final static transient int PICTURE = 1;   // Save in Pictures dir

    private String directory = "";        // Parent directory where file is saved.
    private String fileName = "";         // Name of the file.
    /**
     * Not serialized; a deserialized instance holds null here until setContext is called.
     */
    private transient Context context;

    // For internal app storage only
    public GFile(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
    }

    // For app-specific external storage
    public GFile(String directory, String fileName, Context context) {
        this.directory = directory;
        this.fileName = fileName;
        this.context = context;
    }

    // For external usage, imports file data from different GFile object
    public GFile(GFile file, int type) {
        this.directory = file.directory;
        switch (type) {
            case FILE:
                this.fileName = generateRandomFileName();
                break;
            case PICTURE:
                this.fileName = generateRandomImageName();
                break;
            default:
                // An unknown type throws before any name is set or any data is written.
                throw new IllegalStateException("File type not supported");
        }
        this.context = file.context;

        // The result of saveExternal is not kept; existsExternal shows whether the copy was
        // written.
        saveExternal(file.loadExternal());
    }

    // For external usage, creates new file for specified type and saves data into it
    public GFile(byte[] data, int type, Context context) {
        switch (type) {
            case FILE:
                // DIRECTORY_DOWNLOADS and DIRECTORY_PICTURES serve only as folder names here;
                // getFileExternal places them inside the app-specific external directory, not in
                // the shared public folders.
                this.directory = Environment.DIRECTORY_DOWNLOADS;
                this.fileName = generateRandomFileName();
                break;
            case PICTURE:
                this.directory = Environment.DIRECTORY_PICTURES;
                this.fileName = generateRandomImageName();
                break;
            default:
                throw new IllegalStateException("File type not supported");
        }
        this.context = context;

        saveExternal(data);
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Resolves inside Context.getFilesDir; the directory plays no part.
     */
    public File getFileInternal() {
        return new File(context.getFilesDir(), fileName);
    }

    /**
     * Context.getExternalFilesDir(directory) gives the app-specific external folder of that name.
     */
    public File getFileExternal() {
        return new File(context.getExternalFilesDir(directory), fileName);
    }

    public Uri getUriInternal() {
        return Uri.fromFile(getFileInternal());
    }

    public Uri getUriExternal() {
        return Uri.fromFile(getFileExternal());
    }

    public boolean existsInternal() {
        return getFileInternal().exists();
    }

    /**
     * Returns false when storage is not mounted, without touching the file.
     */
    public boolean existsExternal() {
        return isExternalStorageReadable() && getFileExternal().exists();
    }

    /**
     * Returns null when the file cannot be opened; if reading fails after the buffer is made, that
     * buffer is returned as it stands.
     */
    public byte[] loadInternal() {
        byte[] fileData = null;
        FileInputStream anInput = null;

        try {
            // Load input stream.
            anInput = context.openFileInput(fileName);

            // Load file data.
            fileData = new byte[(int)anInput.getChannel().size()];
            // The buffer size comes from the stream's channel size, and a single read call fills
            // it.
            anInput.read(fileData);

            // Close reference.
            anInput.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again after the close in the try has no effect on a FileInputStream; this
            // close matters when an exception skipped the one in the try.
            if (anInput != null) {
                try {
                    anInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fileData;
    }

    /**
     * Returns null without opening anything when external storage is neither mounted nor mounted
     * read-only; the buffer length comes from File.length.
     */
    public byte[] loadExternal() {
        byte[] fileData = null;
        if (!isExternalStorageReadable()) return fileData;
        FileInputStream anInput = null;

        try {
            // Get file.
            File aFile = getFileExternal();

            // Load input stream.
            anInput = new FileInputStream(aFile);

            // Load file data.
            fileData = new byte[(int)aFile.length()];
            anInput.read(fileData);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (anInput != null) {
                try {
                    anInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fileData;
    }

    /**
     * MODE_PRIVATE replaces any existing file of that name with fileData.
     */
    public boolean saveInternal(byte[] fileData) {
        // Stays false when the output stream could not be opened, written or closed.
        boolean saveSuccessFlag = false;
        FileOutputStream anOutput = null;

        try {

            // Load output stream.
            anOutput = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            // Save file data.
            anOutput.write(fileData);

            // Close the reference.
            anOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
            // This false is fixed before the finally block runs, so the flag set there cannot
            // change it.
            return false;
        } finally {
            if (anOutput != null) {
                try {
                    anOutput.close();
                    // Success is reported only once the stream closes without error.
                    saveSuccessFlag = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return saveSuccessFlag;
    }

    /**
     * FileOutputStream creates the file or truncates an existing one; the method returns false at
     * once when storage is not mounted writable.
     */
    public boolean saveExternal(byte[] fileData) {
        boolean saveSuccessFlag = false;
        if (!isExternalStorageWritable()) return saveSuccessFlag;
        FileOutputStream anOutput = null;

        try {
            // Waits one millisecond before writing; an interrupt is only printed and the write
            // still goes ahead.
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        try {
            // Get file.
            File aFile = getFileExternal();

            // Load output stream.
            anOutput = new FileOutputStream(aFile);

            // Save file data.
            anOutput.write(fileData);
        } catch (IOException ion) {
            ion.printStackTrace();
            return false;
        } finally {
            if (anOutput != null) {
                try {
                    anOutput.close();
                    // As in saveInternal, true means that both the write and the close succeeded.
                    saveSuccessFlag = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return saveSuccessFlag;
    }

    /**
     * File.delete gives false when the file is missing or cannot be removed.
     */
    public boolean deleteInternal() {
        return getFileInternal().delete();
    }

    /**
     * Gives false without trying when storage is not writable.
     */
    public boolean deleteExternal() {
        return isExternalStorageWritable() && getFileExternal().delete();
    }

    public EFileExtension getExtension() {
        EFileExtension aFileExtension = null;
        // With no dot, lastIndexOf gives -1 and the whole name is taken, so FILE_ names from
        // generateRandomFileName map to null; "Photo.JPEG" lowercases to "jpeg" and maps to JPG.
        String aString = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();  // Get file extension.

        switch (aString) {  // Try to map file extension.
            case "jpeg":
            case "jpg": aFileExtension = EFileExtension.JPG; break;
            case "png": aFileExtension = EFileExtension.PNG; break;
            case "pdf": aFileExtension = EFileExtension.PDF; break;
            case "txt": aFileExtension = EFileExtension.TXT; break;
            case "zip": aFileExtension = EFileExtension.ZIP; break;
        }

        // Null when the suffix matches none of the cases.
        return aFileExtension;
    }

    /**
     * Decodes the external file into a Bitmap, optionally scaled to twice the display size given
     * as {width, height}.
     */
    public Bitmap convertToImage(boolean scale, int[] physicalDisplayDims) {
        // Convert byte array to image.
        int dataLength = (int)getFileExternal().length();
        Bitmap aBitmap;
        if (scale) {
            // Using Bitmap options.
            BitmapFactory.Options anOptions = new BitmapFactory.Options();
            anOptions.inPurgeable = true;

            // Decode bitmap from file.
            byte[] imageData = loadExternal();
            // The decode length comes from the file's size on disk, read before loadExternal runs.
            Bitmap original = BitmapFactory.decodeByteArray(imageData, 0, dataLength);

            // Get bitmap original height, width.
            int originalHeight = original.getHeight();
            int originalWidth = original.getWidth();

            // Get dimensions of the drawable container.
            int containerHeight = physicalDisplayDims[1] * 2;
            // Scaling targets twice the display dimensions; index 0 is the width and index 1 is
            // the height.
            int containerWidth = physicalDisplayDims[0] * 2;

            // Scale bitmap to container dimensions.
            double imageRatio = (double) originalWidth / originalHeight;
            // A 1000x2000 image on a 1080x1920 display has ratio 0.5, so the result is 1920x3840;
            // a 2000x1000 image has ratio 2 and gives 2160x1080. A square image takes the wide
            // branch.
            if (imageRatio < 1) {   // Tall image
                aBitmap = Bitmap.createScaledBitmap(original, (int)(containerHeight * imageRatio), containerHeight, true);
            } else {                // Wide image
                aBitmap = Bitmap.createScaledBitmap(original, containerWidth, (int)(containerWidth / imageRatio), true);
            }
        } else {
            // Decode bitmap from file.
            byte[] imageData = loadExternal();
            // The unscaled path returns the decoded bitmap at its stored size.
            aBitmap = BitmapFactory.decodeByteArray(imageData, 0, dataLength);
        }
        return aBitmap;
    }

    /**
     * The name is the current time in the GGlobals.FILENAMEDATETIME pattern followed by epoch
     * millis, with no extension.
     */
    public static String generateRandomFileName() {
        // Generate unique identifier (for file name)
        DateTime dateTime = new DateTime();
        // Epoch millis make names differ per millisecond, as for images.
        String str = dateTime.toString(DateTimeFormat.forPattern(GGlobals.FILENAMEDATETIME)) + String.valueOf(System.currentTimeMillis());

        // Create filename.
        return "FILE_" + str;
    }

    /**
     * Uses the same scheme as generateRandomFileName, with an IMG_ prefix and a .jpg suffix that
     * getExtension maps to JPG; two calls in the same millisecond can produce the same name.
     */
    public static String generateRandomImageName() {
        // Generate unique identifier (for image name)
        DateTime dateTime = new DateTime();
        String str = dateTime.toString(DateTimeFormat.forPattern(GGlobals.FILENAMEDATETIME)) + String.valueOf(System.currentTimeMillis());

        // Create filename.
        return "IMG_" + str + ".jpg";
    }

    /* Checks if external storage is available to at least read */
    private boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // A read-only mount counts as readable here, while the writable check below accepts only
        // MEDIA_MOUNTED.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /* Checks if external storage is available for read and write */
    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}
