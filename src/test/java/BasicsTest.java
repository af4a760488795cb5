/*
 * Walks the basics techniques. FIRE on the menu opens page 5, and DOWN then FIRE opens page 23,
 * which shows a technique's title and then moves on to page 24 with its steps without a key. RIGHT
 * pages through steps and benefits and on to the next technique, LEFT from the first steps goes
 * back to the one before, and FIRE returns to page 5.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BasicsTest {

    @Test
    public void techniqueTitleStepsBenefitsAndBack() {
        Phone.startAtMenu();
        Phone.press(Phone.FIRE);
        assertEquals(5, MenuScreen.currentPage);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertEquals(23, MenuScreen.currentPage);
        Phone.waitFor(() -> Phone.bright(0, 104, 208, 12) > 0); // KAPALBHATI
        Phone.waitPage(24);
        assertTrue(Phone.shows("Step 1: Sit comfortably"));
        Phone.press(Phone.RIGHT);
        assertTrue(Phone.shows("^Step 3: Inhalation"));
        Phone.press(Phone.RIGHT);
        assertTrue(Phone.shows("1. Reduces anxiety, stress")); // BENEFITS
        Phone.press(Phone.RIGHT);
        assertEquals(23, MenuScreen.currentPage); // ANULOMA VILOMA
        Phone.waitPage(24);
        // Unlike the first technique's text, this one starts with a break.
        assertTrue(Phone.shows("^Step 1: Sit comfortably with back straight and hands resting on your knees. ^^Step 2: Bend"));
        Phone.press(Phone.LEFT);
        assertEquals(23, MenuScreen.currentPage); // KAPALBHATI again
        Phone.waitPage(24);
        assertTrue(Phone.shows("Step 1: Sit comfortably"));
        Phone.press(Phone.FIRE);
        assertEquals(5, MenuScreen.currentPage);
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(3, MenuScreen.currentPage);
    }
}
