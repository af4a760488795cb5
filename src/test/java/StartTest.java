/*
 * The app opens on a white logo screen, then a title screen with text near y 55 and 85 that later
 * shows PRESS JOYSTICK. Two FIRE presses then pass through page 2 to the menu on page 3.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void splashThenTitleThenMenu() {
        Phone.start();
        Phone.waitFor(() -> Phone.pixel(0, 0) == 0xFFFFFF); // the logo, on white
        // Any colour other than white in the corner marks the end of the logo.
        Phone.waitFor(() -> Phone.pixel(0, 0) != 0xFFFFFF);
        assertTrue("CERTIFIED BY", Phone.bright(0, 55, 208, 12) > 0);
        assertTrue("THE YOGA INSTITUTE", Phone.bright(0, 85, 208, 12) > 0);
        Phone.waitFor(() -> Phone.bright(0, 196, 208, 12) > 0); // PRESS JOYSTICK
        Phone.press(Phone.FIRE);
        assertEquals(2, MenuScreen.currentPage);
        Phone.press(Phone.FIRE);
        assertEquals(3, MenuScreen.currentPage);
        Phone.waitFor(() -> Phone.bright(0, 95, 208, 17) > 0); // the selected label
    }
}
