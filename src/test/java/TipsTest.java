/*
 * Four DOWN presses select tips; FIRE shows loading page 26 before tips page 6, where RIGHT and
 * LEFT step through the tips and FIRE returns to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TipsTest {

    @Test
    public void tipsPagesAndAFreshVisitStartsAtTheFirst() {
        Phone.startAtMenu();
        for (int i = 0; i < 4; i++) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE);
        assertEquals(26, MenuScreen.currentPage); // loading
        Phone.waitPage(6);
        assertTrue(Phone.shows("^1: Do not exercise"));
        Phone.press(Phone.RIGHT);
        assertTrue(Phone.shows("^4: Walking"));
        Phone.press(Phone.LEFT);
        assertTrue(Phone.shows("^1: Do not exercise"));
        // Four pages on from the first, the text starts at tip 10.
        for (int i = 0; i < 4; i++) {
            Phone.press(Phone.RIGHT);
        }
        assertTrue(Phone.shows("^10: Drink warm water"));
        Phone.press(Phone.FIRE);
        assertEquals(3, MenuScreen.currentPage);

        // A visit to about in between does not keep the tips position: tips start again at tip 1.
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE); // about
        Phone.press(Phone.LEFT_SOFT);
        Phone.press(Phone.UP);
        Phone.press(Phone.FIRE); // tips again
        Phone.waitPage(6);
        assertTrue(Phone.shows("^1: Do not exercise"));
        Phone.press(Phone.RIGHT);
        assertTrue(Phone.shows("^4: Walking"));
    }
}
