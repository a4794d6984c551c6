/*
 * Checks that the exit button starts the loader with the launch values and then ends the program,
 * by running the real window in a separate JVM whose main method clicks exit. The child gets a
 * temporary home folder and six -D values. The test waits for it to end with status 0, then reads
 * the line the loader logs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExitTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    // the child JVM: the real window, and a click on its exit button
    public static void main(String[] args) {
        EventQueue.invokeLater(() -> new NewFrame().exitb.doClick());
    }

    @Test
    public void exitStartsTheLoaderWithTheLaunchValuesAndEnds() throws Exception {
        // Deleted first so that a line left by an earlier run can't pass the check.
        File log = new File("target/GrLoader.log");
        log.delete();
        Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "-Duser.home=" + home.getRoot(),
                "-Dlvl=1", "-Dcase=2", "-Dpage=3", "-Dchoice=4", "-DfromwhereLoader=5", "-Dusr=6",
                "ExitTest").inheritIO().start();
        boolean ended = child.waitFor(30, TimeUnit.SECONDS);
        child.destroyForcibly();
        assertTrue("the program did not end", ended);
        assertEquals(0, child.exitValue());

        // Polls for up to 20 seconds (200 × 100 ms) for the log to get content, since the line may
        // be written after the child has ended.
        for (int t = 0; t < 200 && log.length() == 0; t++) {
            Thread.sleep(100);
        }
        assertEquals("lvl=1 case=2 page=3 choice=4 fromwhereLoader=5 usr=6",
                Files.readAllLines(log.toPath()).get(0));
    }
}
