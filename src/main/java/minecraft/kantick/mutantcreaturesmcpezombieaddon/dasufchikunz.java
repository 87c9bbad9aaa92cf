/*
 * Extracts a zip file into a destination directory, dropping each entry's top-level folder.
 * Returns true when every entry has been written and false on any IOException, including the path
 * checks below; files written before a failure stay on disk.
 */
package minecraft.kantick.mutantcreaturesmcpezombieaddon;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class dasufchikunz {
    public static Boolean dasufchikunz(String source, String destination) {
        ZipInputStream zipIn = null;
        try {
            File entryFile;
            final int BUFFER_SIZE = 8196;
            zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(source)));
            ZipEntry ze = null;
            byte[] buffer = new byte[BUFFER_SIZE];
            String destPath = new File(destination).getCanonicalPath();
            while ((ze = zipIn.getNextEntry()) != null) {
                // Drop the top-level folder from the entry path
                String modifiedZeName = ze.getName();
                // With no slash, indexOf gives -1 and the name is kept whole; for example
                // pack/textures/a.png becomes textures/a.png, and pack/ becomes the empty string,
                // which resolves to the destination itself.
                int splitOffset = modifiedZeName.indexOf("/");
                modifiedZeName = modifiedZeName.substring(splitOffset + 1);
                entryFile = new File(destination, modifiedZeName);
                String entryPath = entryFile.getCanonicalPath();
                // Canonical paths resolve .. segments, so an entry such as pack/../../x that lands
                // outside destination aborts the whole extraction with false.
                if (!entryPath.equals(destPath) && !entryPath.startsWith(destPath + File.separator))
                    throw new FileNotFoundException("Invalid path: " + entryFile.getAbsolutePath());
                File dir;
                if (ze.isDirectory())
                    dir = entryFile;
                else
                    dir = entryFile.getParentFile();

                // Parents are created for file entries too, so a file listed without a separate
                // folder entry still gets its directories.
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;

                FileOutputStream fout = new FileOutputStream(entryFile);
                try {
                    int size;
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each loop copies exactly one file.
                    while ((size = zipIn.read(buffer)) != -1) {
                        fout.write(buffer, 0, size);
                    }
                } finally {
                    fout.close();
                }
            }

        } catch (IOException e) {
            return false;
        } finally {
            if (zipIn != null) {
                try {
                    zipIn.close();
                } catch (IOException e) {
                }
            }
        }
        return true;
    }
}
