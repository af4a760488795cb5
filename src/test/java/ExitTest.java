/*
 * Page 9 asks whether to exit: the right soft key returns to the menu, and the left soft key
 * clears the canvas thread and ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void noStaysAndYesEndsTheMidlet() {
        Phone.startAtMenu();
        MainCanvas canvas = (MainCanvas) Phone.display().getCurrent();
        Phone.press(Phone.UP);
        Phone.press(Phone.FIRE);
        assertEquals(9, MenuScreen.currentPage);
        Phone.press(Phone.RIGHT_SOFT); // NO
        assertEquals(3, MenuScreen.currentPage);
        Phone.press(Phone.FIRE);
        assertEquals(9, MenuScreen.currentPage);
        Phone.press(Phone.LEFT_SOFT); // YES
        // exitApp clears the thread before it calls notifyDestroyed; the wait below covers the
        // emulator dropping the MIDlet.
        assertNull(canvas.thread);
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != MainMidlet.instance);
    }
}
