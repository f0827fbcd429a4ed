/*
 * Displays a file passed in the "file" intent extra, either as a zoomable image or as a scrollable
 * PDF, inside a single container layout. The file's extension decides the path: JPG and PNG are
 * decoded to a bitmap, with JPG then turned upright by its EXIF orientation, while PDF is handed
 * to the PDF view. Both viewers are created up front, and whichever one is shown replaces the
 * container's children.
 */
package si.valrinia.next.mobile.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.IOException;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.io.EFileExtension;
import si.valrinia.next.mobile.common.io.GFile;

import uk.co.senab.photoview.PhotoViewAttacher;

public class APicture extends ABase {

    private Activity activity = this;

    private LinearLayout viewLayout;
    private ImageView viewImage;
    private PDFView viewPdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout();

        viewLayout = (LinearLayout) findViewById(R.id.Picture_LinearLayout);
        viewImage = new ImageView(activity);
        // The PDF view is built with no attribute set, because it is added in code rather than
        // inflated.
        viewPdf = new PDFView(this, null);

        GFile file = (GFile)getIntent().getSerializableExtra("file");

        // The context is set before the extension is read or the file decoded, since the GFile
        // arrives deserialized from the intent.
        file.setContext(getApplicationContext());

        // Extensions other than JPG, PNG and PDF match no case, so the container stays as
        // inflated.
        switch (file.getExtension()) {
                case JPG:
                case PNG:
                    displayImage(file);
                    break;
                case PDF:
                    displayPdf(file);
                    break;
        }
    }

    private void setLayout() {

        setContentView(R.layout.picture);
    }

    private void displayImage(GFile file) {
        Bitmap bitmap = file.convertToImage(true, getPixelResolution());

        // Only JPG is rotated by its EXIF tag; PNG bitmaps are shown as decoded. The returned
        // bitmap replaces the old reference, because rotateBitmap may recycle the original.
        if(file.getExtension() == EFileExtension.JPG) {
            bitmap = rotateBitmap(bitmap, rotateImage(file));
        }

        viewImage.setImageBitmap(bitmap);
        // PhotoViewAttacher adds pinch zoom and panning to the image view.
        new PhotoViewAttacher(viewImage);
        viewLayout.removeAllViews();
        viewLayout.addView(viewImage);
    }

    private void displayPdf(GFile file) {
        // Loads the file from its directory and file name; pages scroll vertically, a double tap
        // zooms and page 0 opens first.
        viewPdf.fromFile(new File(file.getDirectory(), file.getFileName()))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .load();
        viewLayout.removeAllViews();
        viewLayout.addView(viewPdf);
    }

    private int rotateImage(GFile file) {
        // ORIENTATION_UNDEFINED is returned when the tag is missing or the file cannot be read;
        // rotateBitmap's default case then leaves the bitmap as it is.
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;

        try {
            orientation = new ExifInterface(file.getFileExternal().getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return orientation;
    }

    private Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();

        // Each EXIF value maps to a matrix that undoes the stored orientation; NORMAL and unknown
        // values return the input bitmap unchanged, without building a copy.
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return bitmap;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // A 180 degree turn followed by a horizontal mirror amounts to a vertical flip.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // TRANSPOSE and TRANSVERSE combine a quarter turn with a horizontal mirror,
                // applied after the rotation.
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                // A quarter turn swaps the dimensions; for example, a 4000x3000 bitmap comes out
                // 3000x4000.
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }

        try {
            // The source is recycled only after the rotated copy exists, so callers must use the
            // returned bitmap. On OutOfMemoryError the source is kept and returned unrotated.
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return rotatedBitmap;
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }

        return bitmap;
    }
}
