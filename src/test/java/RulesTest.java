/*
 * Checks GlyphFont and the table and wrapping helpers against the app's own resources, loaded once
 * by starting the app. Drawing goes to an off-screen black image, so any light pixels come from
 * the draw alone.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the pages rest on, with the fonts and tables as the app loads them.
 */
public class RulesTest {

    /**
     * fonts[2], the font that Phone.shows codes its strings with.
     */
    static GlyphFont font;

    @BeforeClass
    public static void startApp() {
        Phone.start();
        font = MenuScreen.fonts[2];
    }

    @Test
    public void toBytesCodesGlyphsSpacesBreaksAndMissingCharacters() {
        // A is glyph 0, b is 27 and the full stop is 62; the curly quote is not in the map, so it
        // codes as GAP.
        assertArrayEquals(new byte[] {0, 27, GlyphFont.SPACE, GlyphFont.BREAK, GlyphFont.GAP, 62},
                font.toBytes("Ab ^\u2018."));
    }

    @Test
    public void lineBreaksAtCaretsAtTheWidthAndForEmptyText() {
        // The bytes are a, BREAK, BREAK, b: each break starts a line just after itself, at 2 and
        // 3.
        assertArrayEquals(new int[] {0, 2, 3}, font.lineBreaks(font.toBytes("a^^b"), 160));
        assertArrayEquals(new int[] {0}, font.lineBreaks(font.toBytes("ab cd ef"), 160));
        // At width 0, the space at 5 finds ab cd too wide, so cd starts at 3; at the end, cd ef is
        // too wide, so ef starts at 6.
        assertArrayEquals("a word wider than the line stays whole", new int[] {0, 3, 6},
                font.lineBreaks(font.toBytes("ab cd ef"), 0));
        assertArrayEquals(new int[] {0}, font.lineBreaks(new byte[0], 160));
    }

    @Test
    public void falseDrawsInsideTheClipAndTrueOnTheWholeScreen() {
        // The clip band runs from y 72 to 186, and y 100 lies inside it.
        int[] inBand = draw("A", 0, 100, Graphics.TOP | Graphics.LEFT, false);
        assertTrue(Phone.count(inBand) > 0);
        // The test relies on the A drawn from y 55 ending above 72; with true the clip is the 208
        // x 208 base screen instead.
        assertEquals(0, Phone.count(draw("A", 0, 55, Graphics.TOP | Graphics.LEFT, false)));
        assertTrue(Phone.count(draw("A", 0, 55, Graphics.TOP | Graphics.LEFT, true)) > 0);
    }

    @Test
    public void anchorsTakeTheStringsOwnWidthAndHeight() {
        // BOTTOM | RIGHT subtracts the string's width and tallest glyph from 104 and 150, so the
        // text ends just left of and above that point.
        int[] rgb = draw("PRESS", 104, 150, Graphics.BOTTOM | Graphics.RIGHT, true);
        int left = 208, top = 208, right = 0, bottom = 0;
        for (int i = 0; i < rgb.length; i++) {
            if (Phone.light(rgb[i])) {
                left = Math.min(left, i % 208);
                right = Math.max(right, i % 208);
                top = Math.min(top, i / 208);
                bottom = Math.max(bottom, i / 208);
            }
        }
        assertTrue(right < 104 && right > 98 && left < 80);
        assertTrue(bottom < 150 && bottom > 143 && top < 143);
    }

    @Test
    public void loadShortTableReadsRowsAndFailsOnAMissingResource() throws Exception {
        short[][] table = ListDrawer.loadShortTable("/description.cpl");
        assertEquals("a row for each character of the text font", 85, table.length);
        assertEquals(4, table[0].length);
        // Any exception type passes.
        try {
            ListDrawer.loadShortTable("/missing.cpl");
            throw new AssertionError("no exception");
        } catch (Exception expected) {
        }
    }

    @Test
    public void wrapTextBreaksAtCaretsAndStaysUnderTheWidth() {
        // The space before the caret stays on line one, and the second caret gives an empty line.
        Vector lines = MenuScreen.wrapText("a ^^b", 160);
        assertArrayEquals(new Object[] {"a ", "", "b"}, lines.toArray());
        assertArrayEquals(new Object[] {""}, MenuScreen.wrapText("", 160).toArray());
        lines = MenuScreen.wrapText("Sit comfortably and place your palm on the thighs. Keep your back straight.", 160);
        assertTrue(lines.size() > 1);
        for (int i = 0; i < lines.size(); i++) {
            assertTrue(MenuScreen.smallFont.stringWidth((String) lines.elementAt(i)) < 150);
        }
    }

    /**
     * Draws s on a black 208 x 208 image, with the menu's band (0, 72, 208, 115) as the clip.
     */
    private static int[] draw(String s, int x, int y, int anchor, boolean whole) {
        Image image = Image.createImage(208, 208);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 208, 208);
        font.setClip(0, 72, 208, 115);
        font.drawString(g, s, x, y, anchor, whole);
        return Phone.rgb(image, 0, 0, 208, 208);
    }
}
