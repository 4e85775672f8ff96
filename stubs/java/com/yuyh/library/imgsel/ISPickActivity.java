/*
 * Stand-in for ImageSelector's picking screens (JitPack only, not served here): a transparent
 * Activity that starts the system gallery (ACTION_GET_CONTENT for images, several at once when
 * allowed) or the camera (ACTION_IMAGE_CAPTURE into a cache file through the app's
 * ".fileprovider"), copies each picked image into the cache dir, crops it to a centred square when
 * asked, and finishes with the paths under "result": a list for the gallery, one path for the
 * camera. Cancelling returns RESULT_CANCELED.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ISPickActivity extends Activity {

    static final String EXTRA_CAMERA = "is_camera";
    static final String EXTRA_MULTI = "is_multi";
    static final String EXTRA_MAX = "is_max";
    static final String EXTRA_CROP = "is_crop";
    static final String EXTRA_STATUS_BAR = "is_status_bar";
    private static final String RESULT = "result";
    private static final String STATE_PHOTO = "is_photo";
    private static final int PICK = 1;

    private boolean camera;
    private boolean crop;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        camera = in.getBooleanExtra(EXTRA_CAMERA, false);
        crop = in.getBooleanExtra(EXTRA_CROP, false);
        if (in.getIntExtra(EXTRA_STATUS_BAR, 0) != 0) {
            getWindow().setStatusBarColor(in.getIntExtra(EXTRA_STATUS_BAR, 0));
        }
        if (savedInstanceState != null) {
            String saved = savedInstanceState.getString(STATE_PHOTO);
            photo = saved == null ? null : new File(saved);
            return;
        }
        Intent pick;
        if (camera) {
            photo = newCacheFile("jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getBooleanExtra(EXTRA_MULTI, true));
        }
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString(STATE_PHOTO, photo.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            if (camera) {
                File file = crop ? cropSquare(photo) : photo;
                setResult(RESULT_OK, new Intent().putExtra(RESULT, file.getPath()));
            } else {
                ArrayList<String> paths = new ArrayList<>();
                for (Uri uri : picked(data)) {
                    File file = copy(uri);
                    // Cropping here always cuts the centred square of the picked image, with no
                    // crop screen for the user and no output size. The library opens a crop screen
                    // instead.
                    paths.add((crop ? cropSquare(file) : file).getPath());
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT, paths));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The picked images in order, at most the allowed number (one when several are not allowed). */
    private ArrayList<Uri> picked(Intent data) {
        boolean multi = getIntent().getBooleanExtra(EXTRA_MULTI, true);
        int max = multi ? getIntent().getIntExtra(EXTRA_MAX, 9) : 1;
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            // Images past the limit are dropped without notice, since the system picker does not
            // enforce the limit. The library's own gallery stops the selection at the limit
            // instead.
            for (int i = 0; i < clip.getItemCount() && uris.size() < max; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File copy(Uri uri) throws IOException {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = newCacheFile(ext == null ? "jpg" : ext);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private File cropSquare(File source) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        File file = newCacheFile("jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private File newCacheFile(String ext) {
        return new File(getCacheDir(), "is_" + System.nanoTime() + "." + ext);
    }
}
