/*
 * Copies a named asset into the app's database directory once, in 8 KB chunks; a failed copy
 * removes its partial file so the next call tries again.
 */
package com.daltedor.yixiuge.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 将assets中的数据库文件复制到应用的数据库目录(context.getDatabasePath), where the SQLite helpers
 * open it by name. A file already there is kept.
 */
public class MoveAssets2DataFolder {

    public void copyAssetsFileToData(Context context, String fileName) {
        File dbFile = context.getDatabasePath(fileName);
        // An existing file is never overwritten, even if the asset has changed.
        if (dbFile.exists()) {
            return;
        }
        File dir = dbFile.getParentFile();
        // The parent directory has to exist before FileOutputStream can create the file.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(fileName);
            out = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the asset, which stops the loop.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Without this, a truncated file would pass the exists check above and never be copied
            // again.
            dbFile.delete();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
