import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts: it shows one MainCanvas and ends the app when asked.
 */
public final class MainMidlet extends MIDlet {

    /**
     * Set in the constructor, so tests reach the running MIDlet before startApp.
     */
    static MainMidlet instance;
    private MainCanvas canvas;

    public MainMidlet() {
        instance = this;
    }

    protected void startApp() {
        // Created once; a resume shows the same canvas again.
        if (canvas == null) {
            canvas = new MainCanvas();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * Stops the canvas loop and tells the phone that the app has ended.
     */
    public void exitApp() {
        canvas.thread = null;
        notifyDestroyed();
    }
}
