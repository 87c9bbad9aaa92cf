/*
 * Copies an input stream into the file at a path and reports the outcome as a Boolean instead of
 * throwing.
 */
package minecraft.kantick.mutantcreaturesmcpezombieaddon;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Writes a stream to a file and closes both. Returns false on any IOException; the file may then
 * be left part written.
 */
public class dasufchikcr_fi {
    public static Boolean dasufchikcr_fi(InputStream in, String destination) {
        final int BUFFER_SIZE = 8196;
        byte[] buffer = new byte[BUFFER_SIZE];
        // If the file cannot be opened, in is still closed, as it is already a resource of this
        // try.
        try (InputStream input = in; FileOutputStream fout = new FileOutputStream(destination)) {
            int size;
            while ((size = input.read(buffer)) != -1) {
                fout.write(buffer, 0, size);
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }
}
