/*
 * Moves files whose names match a pattern from one directory tree into another, and all the work
 * happens inside the constructor. copyDirectory lists each source folder through ExtensionFilter,
 * creates missing subfolders and recurses into them. copyFile copies a file only when the
 * destination has no file of that name, then carries over its modification time and deletes the
 * source. Source folders are left in place.
 */
package app.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilteredCopier {
    final String extension;
    public FilteredCopier(String src, String dest,String extension) throws IOException {
        // The pattern is kept as given, and file names are compared as they are.
        this.extension=extension;
        // extension is assigned first because ExtensionFilter reads it while the folders are
        // listed.
        copyDirectory(src, dest);
    }

    private void copyDirectory(String in, String out) throws IOException {
        String files[];
        File sh_in = new File(in);
        File sh_out = new File(out);
        // Does nothing unless the source is an existing directory and the destination already
        // exists.
        if (sh_in.exists() && sh_in.isDirectory() && sh_out.exists()) {
            files = sh_in.list(new ExtensionFilter(this));
            for (String file : files) {
                String sub_in = sh_in.getAbsolutePath() + File.separator + file;
                String sub_out = sh_out.getAbsolutePath() + File.separator + file;
                File f_test = new File(sub_in);
                long sub_in_lm = f_test.lastModified();
                if (f_test.isDirectory()) {
                    File out_sub=new File(sub_out);
                    boolean created = !out_sub.exists();
                    if (created) {
                        out_sub.mkdir();
                    }
                    copyDirectory(sub_in, sub_out);
                    // Applied after the recursion, because adding entries changes a folder's
                    // modification time; a folder that already existed keeps its own time.
                    if (created) {
                        out_sub.setLastModified(sub_in_lm);
                    }
                } else {
                    copyFile(sub_in, sub_out,sub_in_lm);
                }
            }
        }
    }

    private void copyFile(String sub_in, String sub_out,long last_modified) throws IOException {
        File file_in = new File(sub_in);
        File file_out = new File(sub_out);
        if (file_in.exists() && file_in.isFile()) {
            // An existing destination file is never overwritten, and in that case the source file
            // stays where it is.
            if(!file_out.exists()) {
                // A copy that fails leaves no partial file behind.
                try (InputStream in = new FileInputStream(file_in);
                     OutputStream out = new FileOutputStream(file_out)) {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    out.flush();
                } catch (IOException e) {
                    file_out.delete();
                    throw e;
                }
                file_out.setLastModified(last_modified);
                // The source is removed only after a full copy, so a successful call moves the
                // file.
                file_in.delete();
            }
        }
    }
}
