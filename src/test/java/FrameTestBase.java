/*
 * Base for the window tests. Before each test it points user.home at a fresh temporary folder,
 * sets usr to 7 and builds a NewFrame on the Swing thread. After each test it disposes the frame
 * and puts user.home back. Subclasses use edt to run frame work on the Swing thread and wait for
 * it.
 */
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// builds the real NewFrame on the Swing thread, with its home folder in a temporary folder
public abstract class FrameTestBase {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    protected NewFrame frame;
    private String oldHome;

    @Before
    public void openFrame() throws Exception {
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getRoot().getPath());
        System.setProperty("usr", "7");
        frame = edt(() -> new NewFrame());
    }

    @After
    public void closeFrame() throws Exception {
        edt(() -> { frame.dispose(); return null; });
        System.setProperty("user.home", oldHome);
        System.clearProperty("usr");
    }

    protected File historyFile() {
        // The 7 in the file name matches the usr value that openFrame sets.
        return new File(home.getRoot(), "Mtesting19/Files/AGreek/MData19/history7.txt");
    }

    protected static <T> T edt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        // get returns the callable's value or rethrows what it threw, wrapped in an
        // ExecutionException, so a failed assertion inside still fails the test.
        return task.get();
    }

    protected static void click(Component c) throws Exception {
        edt(() -> {
            // A plain MOUSE_CLICKED at (1, 1) with one click reaches the component's mouse
            // listeners, which doClick can't do for labels.
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
            return null;
        });
    }

    // the program hides a part by giving it no size or moving it off the window
    protected static boolean shown(Component c) {
        return c.getWidth() > 0 && c.getX() >= 0;
    }
}
