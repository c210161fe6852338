// Stand-in for commons-io's FileUtils under its obfuscated name (org.a.a.a.a_2): a(File) is
// deleteDirectory, which deletes a directory with all it holds and does nothing when it is absent.
package org.a.a.a;

import java.io.File;
import java.io.IOException;

public class a_2 {

    private a_2() {
    }

    public static void a(File directory) throws IOException {
        if (!directory.exists()) {
            return;
        }
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    a(child);
                } else if (!child.delete()) {
                    throw new IOException("Unable to delete file: " + child);
                }
            }
        }
        if (!directory.delete()) {
            throw new IOException("Unable to delete directory " + directory + ".");
        }
    }
}
