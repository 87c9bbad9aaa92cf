/*
 * Tests dasufchikunz, which takes a zip path and a destination folder and returns whether
 * unpacking succeeded, using small zips built in a temporary folder that JUnit deletes after each
 * test.
 */
package minecraft.kantick.mutantcreaturesmcpezombieaddon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class dasufchikunzTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a zip holding each named entry, with its name as content. */
    private String zip(String... names) throws IOException {
        File zip = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                // Each entry's content is its own name, so a test can check that the bytes land in
                // the right file.
                out.write(name.getBytes());
            }
        }
        return zip.getPath();
    }

    @Test
    public void entryWithoutFolderIsKeptWhole() throws IOException {
        File dest = tmp.newFolder();
        assertTrue(dasufchikunz.dasufchikunz(zip("readme.txt"), dest.getPath()));
        assertEquals("readme.txt", new String(Files.readAllBytes(new File(dest, "readme.txt").toPath())));
    }

    @Test
    public void entryLeavingTheDestinationIsRefused() throws IOException {
        File dest = new File(tmp.newFolder(), "dest");
        // top/../../x resolves one level above dest, so dest's parent is where an escaped file
        // would land; the grandparent is checked too, and false must come back.
        assertFalse(dasufchikunz.dasufchikunz(zip("top/../../x"), dest.getPath()));
        assertFalse(new File(dest.getParentFile().getParentFile(), "x").exists());
        assertFalse(new File(dest.getParentFile(), "x").exists());
    }

    @Test
    public void missingSourceFails() {
        // A zip that does not exist must give false rather than throw.
        assertFalse(dasufchikunz.dasufchikunz(new File(tmp.getRoot(), "none.zip").getPath(), tmp.getRoot().getPath()));
    }
}
