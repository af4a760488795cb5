/*
 * UP and DOWN wrap between the basics and exit entries, and the right soft key on page 9 returns
 * to the menu. The left soft key leaves the basics steps, and FIRE on the menu then resumes them
 * on page 24 at the same step.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest {

    @Test
    public void selectionWrapsFireOpensAndSoftKeyLeftSectionResumes() {
        Phone.startAtMenu();
        Phone.press(Phone.UP); // from basics, round to exit
        Phone.press(Phone.FIRE);
        assertEquals(9, MenuScreen.currentPage);
        Phone.press(Phone.RIGHT_SOFT);
        assertEquals(3, MenuScreen.currentPage);
        Phone.press(Phone.DOWN); // from exit, round to basics
        Phone.press(Phone.FIRE);
        assertEquals(5, MenuScreen.currentPage);

        Phone.press(Phone.FIRE);
        // Page 23's title gives way to page 24 without a key.
        Phone.waitPage(24);
        Phone.press(Phone.RIGHT);
        assertTrue(Phone.shows("^Step 3: Inhale slowly"));
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(3, MenuScreen.currentPage);
        Phone.press(Phone.FIRE);
        assertEquals(24, MenuScreen.currentPage);
        Phone.press(Phone.UP); // any key: the page rebuilds its text
        assertTrue(Phone.shows("^Step 3: Inhale slowly"));
    }
}
