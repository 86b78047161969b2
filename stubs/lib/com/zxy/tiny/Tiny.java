// Stand-in for Tiny (com.zxy.tiny.Tiny): compresses an image (a file path or a content Uri) off
// the main thread: decodes it scaled down to at most FileCompressOptions.maxSide pixels on its
// longer side, writes it as JPEG at FileCompressOptions.quality, and calls back on the main
// thread with the bitmap and the written file.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
    }

    public FileCompressEngine source(String path) {
        return new FileCompressEngine(path, null);
    }

    public FileCompressEngine source(Uri uri) {
        return new FileCompressEngine(null, uri);
    }

    public static class FileCompressOptions {
        public int quality = 76;
        public int maxSide = 1280;
        /** Where to write; null = a new file in the app's cache folder. */
        public String outfile;
    }

    public class FileCompressEngine {
        private final String path;
        private final Uri uri;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(String path, Uri uri) {
            this.path = path;
            this.uri = uri;
        }

        public FileCompressEngine asFile() {
            return this;
        }

        public FileCompressEngine withOptions(FileCompressOptions compressOptions) {
            options = compressOptions;
            return this;
        }

        public void compress(final FileWithBitmapCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    String outfile = null;
                    Throwable error = null;
                    try {
                        bitmap = decode();
                        File out = options.outfile != null ? new File(options.outfile) : newOutFile();
                        OutputStream os = new FileOutputStream(out);
                        try {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os)) {
                                throw new IOException("could not encode " + out);
                            }
                        } finally {
                            os.close();
                        }
                        outfile = out.getAbsolutePath();
                    } catch (Throwable t) {
                        error = t;
                    }
                    final Bitmap resultBitmap = bitmap;
                    final String resultFile = outfile;
                    final Throwable resultError = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(resultError == null, resultBitmap, resultFile, resultError);
                        }
                    });
                }
            }).start();
        }

        private InputStream open() throws IOException {
            if (uri == null) {
                return new FileInputStream(path);
            }
            if (application == null) {
                throw new IllegalStateException("Tiny.getInstance().init(Application) was not called");
            }
            return application.getContentResolver().openInputStream(uri);
        }

        private Bitmap decode() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = open();
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (longer / (decode.inSampleSize * 2) >= options.maxSide) {
                decode.inSampleSize *= 2;
            }
            in = open();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in, null, decode);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                throw new IOException("not an image: " + (uri != null ? uri : path));
            }
            longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > options.maxSide) {
                float scale = options.maxSide / (float) longer;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            return bitmap;
        }

        private File newOutFile() {
            File dir = application != null ? new File(application.getCacheDir(), "tiny")
                    : new File(System.getProperty("java.io.tmpdir"), "tiny");
            dir.mkdirs();
            return new File(dir, "tiny-" + System.currentTimeMillis() + ".jpg");
        }
    }
}
