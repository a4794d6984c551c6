/*
 * Tests the exercise screen of the real frame by pressing its buttons and clicking its labels the
 * way a user would. It covers the instructions shown before the first game, filling and clearing
 * answer slots, scoring and the history line written at the end, the help steps for a wrong
 * answer, going home, and the rules defineexercise keeps. playToTheEnd plays a fixed game of eight
 * right answers, one wrong answer and one empty slot.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

public class PlayTest extends FrameTestBase {

    private void press(JButton b) throws Exception {
        edt(() -> { b.doClick(); return null; });
    }

    private void answer(int k) throws Exception {
        // Clicks number button k, which puts k into the next free answer slot.
        click(frame.textbuttonLabel[k]);
    }

    private void playToExercises() throws Exception {
        press(frame.playb);
        press(frame.gob);
    }

    // slots 1..8 right, 9 wrong, 10 left empty, then the end
    private void playToTheEnd() throws Exception {
        playToExercises();
        for (int i = 1; i < 9; i++) {
            answer(frame.theRezult[i]);
        }
        // r % 10 + 1 is never r for a positive r and stays in 1..10. For example, a right answer
        // of 4 gives 5, and 10 gives 1.
        answer(frame.theRezult[9] % 10 + 1);
        press(frame.theendb);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // Polls every 50 ms for up to 5 seconds, for changes that show up after the press has
        // returned.
        for (int t = 0; t < 100 && !done.getAsBoolean(); t++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void playShowsInstructionsFirstThenTenExercises() throws Exception {
        press(frame.playb);
        assertTrue(shown(frame.instructionsLabel));
        assertTrue(shown(frame.gob) && frame.gob.isEnabled());
        assertFalse(shown(frame.textnumberLabel[1][0]));

        press(frame.gob);
        assertFalse(shown(frame.instructionsLabel));
        for (int i = 1; i < 11; i++) {
            assertTrue(shown(frame.textnumberLabel[i][0]));
            assertEquals("το", frame.textnumberLabel[i][0].getText());
            // Each row shows the dividend number[i][1] in column 2 and the divisor number[i][2] in
            // its fraction label.
            assertEquals(Integer.toString(frame.number[i][2]), frame.fractionLabel[i][2].getText());
            assertEquals(Integer.toString(frame.number[i][1]), frame.textnumberLabel[i][2].getText());
        }
        assertFalse(shown(frame.textnumberLabel[11][0]));
        assertSame(frame.IconG, frame.answerLabel[1][1].getIcon());
    }

    @Test
    public void numberButtonsFillTheNextFreeSlotAndAClickClearsOne() throws Exception {
        playToExercises();
        answer(3);
        answer(5);
        assertEquals("3", frame.textnumberLabel[1][3].getText());
        assertEquals("5", frame.textnumberLabel[2][3].getText());
        assertSame(frame.IconG, frame.answerLabel[3][1].getIcon());

        // Clearing slot 1 moves the IconG marker back to it and sets slot 3 to IconO. The next
        // answer then fills slot 1, the first free one, and the marker returns to slot 3.
        click(frame.textnumberLabel[1][3]);
        assertEquals("", frame.textnumberLabel[1][3].getText());
        assertSame(frame.IconG, frame.answerLabel[1][1].getIcon());
        assertSame(frame.IconO, frame.answerLabel[3][1].getIcon());

        answer(7);
        assertEquals("7", frame.textnumberLabel[1][3].getText());
        assertSame(frame.IconG, frame.answerLabel[3][1].getIcon());
    }

    @Test
    public void instructionsButtonShowsThemAndCloseHidesThem() throws Exception {
        playToExercises();
        press(frame.instructions1b);
        assertTrue(shown(frame.instructionsLabel));
        assertTrue(frame.lineLabel[1].getText().startsWith("Αν θέλεις να διορθώσεις"));

        press(frame.exithelpb);
        assertFalse(shown(frame.instructionsLabel));
        assertFalse(shown(frame.lineLabel[1]));
    }

    @Test
    public void endScoresWritesHistoryAndShowsTheRightAnswers() throws Exception {
        playToTheEnd();
        assertEquals(8, frame.theSuccesses);
        assertTrue(frame.lineLabel[1].getText().startsWith("Είχες 8 σωστές απαντήσεις"));
        List<String> lines = Files.readAllLines(historyFile().toPath());
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches("\\d\\d-\\d\\d-\\d{4},8,\\d+"));
        for (int i = 1; i < 11; i++) {
            // Slot 9, which is wrong, and slot 10, which is empty, get IconR and show the right
            // answer in column 4.
            assertEquals(i > 8, frame.answerLabel[i][1].getIcon() == frame.IconR);
            assertEquals(i > 8, shown(frame.textnumberLabel[i][4]));
        }
        assertEquals(Integer.toString(frame.theRezult[10]), frame.textnumberLabel[10][4].getText());
        // With 8 right answers, the first star is shown and the second is not.
        assertTrue(shown(frame.starLabel[1]));
        assertFalse(shown(frame.starLabel[2]));
    }

    @Test
    public void helpOpensOnlyForAWrongAnswerAndStepsShowTheDivision() throws Exception {
        playToTheEnd();
        press(frame.exithelpb);
        // After the end, the number buttons no longer fill slots, so slot 10 stays empty.
        answer(frame.theRezult[10]);
        assertEquals("", frame.textnumberLabel[10][3].getText());
        click(frame.textnumberLabel[1][3]);
        assertFalse(shown(frame.baseLabel));

        click(frame.textnumberLabel[9][3]);
        assertTrue(shown(frame.baseLabel));
        // Presses whichever of the two go buttons is shown.
        JButton go = shown(frame.go1b) ? frame.go1b : frame.go2b;
        press(go);
        waitFor(() -> frame.texthelpLabel[1].getText().startsWith("Για να βρούμε"));
        press(go);
        // The second step shows the division; for example, dividend 24 and divisor 4 give "24 : 4
        // = ".
        String division = frame.number[9][1] + " : " + frame.number[9][2] + " = ";
        waitFor(() -> division.equals(frame.texthelpLabel[3].getText()));
    }

    @Test
    public void homeGoesBackAndPlayAgainSkipsTheInstructions() throws Exception {
        playToTheEnd();
        press(frame.exithelpb);
        press(frame.homeb);
        assertTrue(shown(frame.infoLabel1) && shown(frame.historyb));
        assertTrue(frame.playb.isEnabled());
        assertFalse(shown(frame.textnumberLabel[1][0]));

        // The second play skips the instructions and shows the exercises at once.
        press(frame.playb);
        assertTrue(shown(frame.textnumberLabel[1][0]));
        assertFalse(shown(frame.instructionsLabel));
        assertFalse(shown(frame.gob));
    }

    @Test(timeout = 10000)
    public void defineexerciseDrawsTenExercisesWithinTheRules() {
        // Draws 1000 sets so that a rule broken by only some draws shows up. The timeout fails the
        // test if all the runs take more than 10 seconds.
        for (int run = 0; run < 1000; run++) {
            frame.defineexercise();
            assertEquals(10, frame.allexercises);
            // The array is indexed by divisor, so divisors 2..6 fit, and each divisor may appear
            // at most three times in one set.
            int[] sameDivisor = new int[7];
            for (int i = 1; i < 11; i++) {
                int divisor = frame.number[i][2];
                assertTrue(divisor >= 2 && divisor <= 6);
                assertEquals(divisor * frame.theRezult[i], frame.number[i][1]);
                assertTrue(frame.number[i][1] <= 60);
                // Neighbouring rows never share a divisor; for i = 1 this compares with row 0.
                assertNotEquals(frame.number[i - 1][2], divisor);
                assertTrue(++sameDivisor[divisor] <= 3);
            }
        }
    }
}
