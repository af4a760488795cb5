/*
 * One DOWN and FIRE open the asan list on page 4, and selecting the second asan loads on page 25,
 * shows its title on page 20 and its steps on page 21. The steps text stays within the 160 pixels
 * from x 24, and DOWN and UP scroll it. RIGHT and LEFT move through steps, benefits and
 * neighbouring asans, and FIRE returns to the list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class TutorialTest {

    @Test
    public void asanStepsScrollBenefitsAndBackToTheList() {
        Phone.startAtMenu();
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertEquals(4, MenuScreen.currentPage);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertEquals(25, MenuScreen.currentPage); // loading
        Phone.waitPage(20);
        Phone.waitFor(() -> Phone.bright(0, 94, 208, 17) > 0); // "asan 2"
        Phone.waitPage(21);
        assertTrue(Phone.shows("Sit comfortably and place your palm"));
        Phone.waitFor(() -> Phone.bright(24, 168, 160, 24) > 0);
        // The 24-pixel strips at each side, x 0 to 23 and 184 to 207, stay dark.
        assertEquals("lines within 160 px", 0, Phone.bright(0, 168, 24, 24) + Phone.bright(184, 168, 24, 24));

        int[] firstLines = Phone.screen(0, 168, 208, 24);
        Phone.press(Phone.DOWN);
        // Scrolling shows as a change in the 24 rows from y 168, and UP restores them exactly.
        Phone.waitFor(() -> !Arrays.equals(firstLines, Phone.screen(0, 168, 208, 24)));
        Phone.press(Phone.UP);
        Phone.waitFor(() -> Arrays.equals(firstLines, Phone.screen(0, 168, 208, 24)));

        Phone.press(Phone.RIGHT);
        assertTrue(Phone.shows("Take right arm behind"));
        Phone.press(Phone.LEFT);
        Phone.press(Phone.LEFT); // from step 1, back to the asan before
        Phone.waitPage(21);
        Phone.press(Phone.RIGHT);
        assertTrue(Phone.shows("Slowly and gently lower the head"));
        // Seven more RIGHT presses pass steps 2 to 8 and reach the benefits.
        for (int step = 2; step < 9; step++) {
            Phone.press(Phone.RIGHT);
        }
        assertTrue(Phone.shows("Loosens up and relaxes")); // BENEFITS
        Phone.press(Phone.RIGHT); // on to the next asan
        assertEquals(20, MenuScreen.currentPage);
        Phone.waitPage(21);
        Phone.press(Phone.RIGHT);
        assertTrue(Phone.shows("Take right arm behind"));

        Phone.press(Phone.FIRE);
        assertEquals(4, MenuScreen.currentPage);
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(3, MenuScreen.currentPage);
        Phone.press(Phone.FIRE); // the list again, not an asan it never loaded
        assertEquals(4, MenuScreen.currentPage);
    }
}
