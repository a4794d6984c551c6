/*
 * Tests the history screen of the real frame against a history file written beforehand: showing
 * the last ten records, scrolling back with the down arrow, clearing the history, and starting
 * with no file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;

import org.junit.Test;

public class HistoryTest extends FrameTestBase {

    private void writeHistory(int records) throws Exception {
        File file = historyFile();
        file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            for (int i = 1; i <= records; i++) {
                // Record i is "dd-11-2026,i % 11,56 + i", so record 1 is 01-11-2026,1,57. Writing
                // "\n" gives the same line ending on every platform.
                out.print(String.format("%02d-11-2026,%d,%d\n", i, i % 11, 56 + i));
            }
        }
    }

    private String row(int j) {
        return frame.texthistoryLabel[j][1].getText() + "," + frame.texthistoryLabel[j][2].getText()
                + "," + frame.texthistoryLabel[j][3].getText();
    }

    @Test
    public void startShowsTheChoicesScreen() throws Exception {
        edt(() -> {
            assertEquals("1/ν  ΑΡΙΘΜΟΥ  ΜΕΧΡΙ  ΤΟ  60 ", frame.infoLabel1.getText());
            assertTrue(shown(frame.infoLabel1));
            assertTrue(shown(frame.playb) && frame.playb.isEnabled());
            assertTrue(shown(frame.exitb) && frame.exitb.isEnabled());
            assertTrue(shown(frame.historyb) && shown(frame.newhistoryb));
            return null;
        });
    }

    @Test
    public void historyShowsTheLastTenAndScrollsBack() throws Exception {
        writeHistory(12);
        edt(() -> { frame.historyb.doClick(); return null; });
        // With 12 records the table shows records 3 to 12. Record 12 has 68 seconds, which shows
        // as 1 minute and 8 seconds.
        assertEquals("03-11-2026,3,59 s.", row(1));
        assertEquals("12-11-2026,1,1  m. and 8 s.", row(10));
        assertTrue(shown(frame.downarrowLabel));

        // One step down shows records 2 to 11, and record 11 has 67 seconds.
        click(frame.downarrowLabel);
        assertEquals("02-11-2026,2,58 s.", row(1));
        assertEquals("11-11-2026,0,1  m. and 7 s.", row(10));
    }

    @Test
    public void clearHistoryEmptiesTheFileAndTheTable() throws Exception {
        writeHistory(3);
        edt(() -> { frame.historyb.doClick(); return null; });
        assertTrue(shown(frame.texthistoryLabel[3][1]));

        edt(() -> { frame.newhistoryb.doClick(); return null; });
        // Clearing leaves the file with no bytes and hides the table's rows.
        assertEquals(0, historyFile().length());
        assertFalse(shown(frame.texthistoryLabel[1][1]));
    }

    @Test
    public void historyWithNoFileCreatesItEmpty() throws Exception {
        edt(() -> { frame.historyb.doClick(); return null; });
        // Opening the history with no file creates an empty one.
        assertTrue(historyFile().exists());
        assertEquals(0, historyFile().length());
        assertFalse(shown(frame.texthistoryLabel[1][1]));
    }
}
