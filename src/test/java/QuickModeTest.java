/*
 * Two DOWN presses and FIRE open page 4, and FIRE there opens page 22, the benefits of one asan,
 * which RIGHT and LEFT move to the next and previous asan. The right soft key leaves, and FIRE on
 * the menu resumes page 22.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuickModeTest {

    @Test
    public void benefitsPageAcrossAsansAndResumedInQuickMode() {
        Phone.startAtMenu();
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        Phone.waitPage(4);
        Phone.press(Phone.FIRE);
        Phone.waitPage(22);
        assertTrue(Phone.shows("Loosens up and relaxes"));
        Phone.press(Phone.RIGHT);
        Phone.waitPage(22);
        assertTrue(Phone.shows("Keeps the muscles around the shoulders strong and flexible. Helps"));
        Phone.press(Phone.LEFT);
        Phone.waitPage(22);
        assertTrue(Phone.shows("Loosens up and relaxes"));

        Phone.press(Phone.RIGHT_SOFT);
        assertEquals(3, MenuScreen.currentPage);
        Phone.press(Phone.FIRE);
        assertEquals(22, MenuScreen.currentPage);
        Phone.press(Phone.RIGHT);
        // Waits out any stay on page 20, then expects page 22 again.
        Phone.waitFor(() -> MenuScreen.currentPage != 20);
        assertEquals(22, MenuScreen.currentPage);
    }
}
