import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * Starts the app in MicroEmulator the way the phone does and drives it with key codes.
 */
final class Phone {

    /**
     * Raw key codes as keyPressed receives them; the soft keys are -6 and -7.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    static void start() {
        // Every pixel rectangle in the tests assumes this 208 x 208 screen; the system class
        // loader makes the app's statics the ones the tests read.
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "208", "208", "MainMidlet"});
        waitFor(() -> MainMidlet.instance != null && display().getCurrent() instanceof MainCanvas);
    }

    /**
     * Starts the app and goes from the splash through the title to the main menu.
     */
    static void startAtMenu() {
        start();
        // Waiting for a non-white corner means the splash logo has gone, so the light row is the
        // prompt.
        waitFor(() -> bright(0, 196, 208, 12) > 0 && pixel(0, 0) != 0xFFFFFF); // "PRESS JOYSTICK"
        press(FIRE);
        press(FIRE);
        waitPage(3);
    }

    static Display display() {
        return Display.getDisplay(MainMidlet.instance);
    }

    /**
     * Holds the key until a paint has handed it to the menu, then lets it go.
     */
    static void press(int key) {
        DisplayAccess access = MIDletBridge.getMIDletAccess(MainMidlet.instance).getDisplayAccess();
        access.keyPressed(key);
        // Waits for the event thread to handle the press before polling keyCode.
        onEventThread(() -> { });
        // Releasing before the canvas has taken the key would lose it.
        waitFor(() -> MainCanvas.keyCode != key);
        access.keyReleased(key);
    }

    static void waitPage(int page) {
        waitFor(() -> MenuScreen.currentPage == page);
    }

    static void waitFor(BooleanSupplier condition) {
        // Every wait gives up after 15 seconds and names the page it stuck on.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out on page " + MenuScreen.currentPage);
            }
            sleep(5);
        }
    }

    /**
     * Whether the text that the menu built last starts with start.
     */
    static boolean shows(String start) {
        // Compares glyph codes, not characters: any two characters the font lacks both code as GAP
        // and match.
        byte[] want = MenuScreen.fonts[2].toBytes(start);
        byte[] data = MenuScreen.textData;
        if (data == null || data.length < want.length) {
            return false;
        }
        for (int i = 0; i < want.length; i++) {
            if (data[i] != want[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Screen pixels (RGB) in the rectangle, read between two paints.
     */
    static int[] screen(int x, int y, int w, int h) {
        int[][] rgb = new int[1][];
        // Read on the event thread, so the image is not taken in the middle of a paint.
        onEventThread(() -> rgb[0] = rgb(((J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay()).getDisplayImage(), x, y, w, h));
        return rgb[0];
    }

    /**
     * The image's pixels (RGB) in the rectangle.
     */
    static int[] rgb(Image image, int x, int y, int w, int h) {
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, x, y, w, h);
        for (int i = 0; i < rgb.length; i++) {
            // Alpha is dropped, so a white pixel equals 0xFFFFFF.
            rgb[i] &= 0xFFFFFF;
        }
        return rgb;
    }

    static int pixel(int x, int y) {
        return screen(x, y, 1, 1)[0];
    }

    /**
     * How many pixels in the rectangle are light, as the glyphs are.
     */
    static int bright(int x, int y, int w, int h) {
        return count(screen(x, y, w, h));
    }

    static int count(int[] rgb) {
        int n = 0;
        for (int c : rgb) {
            if (light(c)) {
                n++;
            }
        }
        return n;
    }

    static boolean light(int c) {
        // White sums to 765 and counts; grey 0x808080 sums to 384 and does not.
        return ((c >> 16) & 0xFF) + ((c >> 8) & 0xFF) + (c & 0xFF) > 400;
    }

    private static void onEventThread(Runnable task) {
        CountDownLatch done = new CountDownLatch(1);
        display().callSerially(() -> {
            task.run();
            done.countDown();
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
