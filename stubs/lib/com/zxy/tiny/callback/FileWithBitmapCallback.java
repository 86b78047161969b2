// Stand-in for Tiny (com.zxy.tiny.callback.FileWithBitmapCallback): result of a compression to a
// file, called on the main thread.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
