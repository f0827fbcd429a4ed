/*
 * STAND-IN for the document scanner library (com.scanlibrary), which no registry serves. The real one drives the
 * device's camera; this one makes a plain placeholder picture at the asked size (ScanConstants.PICTURE_SIZE: S, M
 * or L) and answers with a content Uri of it in ScanConstants.SCANNED_RESULT, as the scanner does.
 */
package com.scanlibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String size = getIntent().getStringExtra(ScanConstants.PICTURE_SIZE);
        int width = "S".equals(size) ? 600 : "L".equals(size) ? 2400 : 1200;
        Bitmap picture = Bitmap.createBitmap(width, width * 4 / 3, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);

        File file = new File(getCacheDir(), "scan_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra(ScanConstants.SCANNED_RESULT,
                    FileProvider.getUriForFile(this, getPackageName() + ".scanlibrary", file)));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        finish();
    }
}
