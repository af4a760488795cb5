/*
 * Three DOWN presses and FIRE reach page 13, and FIRE there opens page 27, which shows a mudra
 * title and then page 28, where a picture slides in. RIGHT and LEFT then step through
 * instructions, benefits and the neighbouring mudras, and FIRE returns to page 13.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MudrasTest {

    @Test
    public void slideInInstructionsBenefitsNextAndPrevious() {
        Phone.startAtMenu();
        for (int i = 0; i < 3; i++) {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.FIRE);
        assertEquals(13, MenuScreen.currentPage);
        Phone.press(Phone.FIRE);
        assertEquals(27, MenuScreen.currentPage);
        Phone.waitFor(() -> Phone.bright(0, 104, 208, 12) > 0); // GYAN MUDRA
        Phone.waitPage(28);
        Phone.press(Phone.RIGHT); // no key while the picture slides in
        assertTrue(Phone.shows("Bring the thumb and the index finger"));
        // The key is pressed again and again, since presses during a slide have no effect and one
        // press may fall inside it.
        Phone.waitFor(() -> {
            Phone.press(Phone.RIGHT);
            return Phone.shows("It cures insomnia"); // BENEFITS
        });
        Phone.press(Phone.RIGHT); // slides out, and the next one in
        Phone.waitFor(() -> Phone.shows("Touch the points of the little finger"));
        Phone.waitFor(() -> {
            Phone.press(Phone.LEFT);
            return Phone.shows("Bring the thumb and the index finger");
        });
        Phone.waitFor(() -> {
            Phone.press(Phone.FIRE);
            return MenuScreen.currentPage == 13;
        });
    }
}
