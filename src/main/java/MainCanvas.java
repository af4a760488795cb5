/*
 * Full-screen canvas whose low-priority thread requests a repaint about every 50 ms. Each paint
 * folds the key bitmasks, hands the last key code to the MenuScreen, then paints it.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public final class MainCanvas extends FullCanvas implements Runnable {

    Thread thread;
    private MenuScreen game;
    /**
     * Key callbacks set this and paint reads it; -111111111 means no key is down.
     */
    public static volatile int keyCode = -111111111;
    static int heldKeys = 0;
    public int pressedKeys = 0;
    public int releasedKeys = 0;

    public MainCanvas() {
        game = new MenuScreen();
        this.thread = new Thread(this);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    public final void showNotify() {
    }

    public final void hideNotify() {
    }

    public final void paint(Graphics g) {
        updateKeys();
        game.handleKey(keyCode);
        game.paint(g);
    }

    public final void keyPressed(int keyCode) {

        MainCanvas.keyCode = keyCode;
    }

    public final void keyReleased(int keyCode) {
        MainCanvas.keyCode = -111111111;
    }

    public final void run() {
        // Loops while thread is non-null; nothing here sets it to null.
        while (this.thread != null) {
            try {
                repaint();
                Thread.sleep(50);
            } catch (Exception e) {
                System.out.println("Exception:MainCanvas:run()=" + e);
            }
        }

    }

    public final void updateKeys() {
        // Update the held keys      
        heldKeys |= pressedKeys;
        // Applied after the press bits, so a key both pressed and released within one frame ends
        // up not held.
        heldKeys &= ~releasedKeys;

        pressedKeys = 0;
        releasedKeys = 0;

    }
}
