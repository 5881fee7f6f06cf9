/*
 * Holds the app's save folder path, a qixing directory under external storage.
 */
package com.veldavio.qixing.constant;

import android.os.Environment;

import java.io.File;

public interface FileConstant {
    String SAVE = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qixing";
}
