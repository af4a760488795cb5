/*
 * Two UP presses wrap from the starting selection to the about entry on page 7, whose text begins
 * with a break; the left soft key returns to page 3.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AboutTest {

    @Test
    public void aboutTextThenBackToTheMenu() {
        Phone.startAtMenu();
        Phone.press(Phone.UP);
        Phone.press(Phone.UP);
        Phone.press(Phone.FIRE);
        assertEquals(7, MenuScreen.currentPage);
        assertTrue(Phone.shows("^YogaAtWork"));
        Phone.waitFor(() -> Phone.bright(0, 42, 208, 12) > 0); // its first line under the empty one
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(3, MenuScreen.currentPage);
    }
}
