/*
 * Locates the SDK's crash directory and deletes files or whole directory trees, renaming each
 * entry before removing it.
 */
package com.lantevan.pgyersdk.util;

import android.content.Context;

import com.lantevan.pgyersdk.PgyerSdk;

import java.io.File;

public class FileUtils {

    public static File getCrashDir() {
        // Requires PgyerSdk.context to be set before the first call.
        Context context = PgyerSdk.context;
        File file = context.getExternalFilesDir("crash");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Children are deleted before their directory, since a directory must be empty to delete; a
     * path that does not exist is neither file nor directory and is left alone.
     */
    public static void deleteRecursively(File file) {
        if (file.isFile()) {
            renameAndDelete(file);
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                renameAndDelete(file);
                return;
            }
            for (int i = 0; i < childFiles.length; i++) {
                deleteRecursively(childFiles[i]);
            }
            renameAndDelete(file);
        }
    }

    // renames to a unique name before deleting
    public static boolean renameAndDelete(File file) {
        if (file != null) {
            File thisFile = file;
            String newName =
                    file.getParent() + File.separator + System.currentTimeMillis();
            File to = new File(newName);
            thisFile.renameTo(to);
            // The new name is the parent path plus the current time in milliseconds; if the rename
            // fails, the new path does not exist and false is returned.
            return to.delete();
        }
        return false;
    }
}
