import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Bitmap font: glyph i is character map[i], the rectangle (cx[i], cy[i], cw[i], ch[i]) of one
 * image. Text is coded by toBytes as glyph indexes, with SPACE, GAP and BREAK for the characters
 * that the map lacks.
 */
public final class GlyphFont {

    /**
     * Negative, so every code >= 0 indexes the glyph arrays; with byte codes the map can hold at
     * most 128 glyphs.
     */
    static final byte SPACE = -1; // ' ', where a line may wrap
    static final byte GAP = -2; // any other character the map lacks
    static final byte BREAK = -3; // '^', which ends the line

    private final Image image;
    private final int lineHeight;
    private final int spacing;
    private final byte[] map;
    private final byte[] cw;
    private final byte[] ch;
    private final int[] cx;
    private final int[] cy;
    private final int baseWidth;
    private final int baseHeight;
    private int clipX, clipY, clipWidth, clipHeight;

    /**
     * spacing is the gap between glyphs. No caller gives flags or scaling a behaviour, so they
     * are not kept.
     */
    public GlyphFont(String file, byte lineHeight, byte spacing, byte[] map, byte[] cw, byte[] ch, int[] cx, int[] cy, byte flags, byte scaling, int baseWidth, int baseHeight) {
        try {
            this.image = Image.createImage(file);
        } catch (IOException e) {
            // A font that fails to load stops construction with an unchecked exception.
            throw new RuntimeException("GlyphFont: " + file + ": " + e);
        }
        this.lineHeight = lineHeight;
        this.spacing = spacing;
        this.map = map;
        this.cw = cw;
        this.ch = ch;
        this.cx = cx;
        this.cy = cy;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    /**
     * The clip used by the draws that pass false.
     */
    public void setClip(int x, int y, int w, int h) {
        clipX = x;
        clipY = y;
        clipWidth = w;
        clipHeight = h;
    }

    public byte[] toBytes(String s) {
        byte[] data = new byte[s.length()];
        for (int i = 0; i < data.length; i++) {
            char c = s.charAt(i);
            // The map is searched after this default, so a map entry for ' ' or '^' wins over
            // SPACE or BREAK, and with duplicate entries the last index wins.
            data[i] = c == ' ' ? SPACE : c == '^' ? BREAK : GAP;
            for (int j = 0; j < map.length; j++) {
                if (map[j] == c) {
                    data[i] = (byte) j;
                }
            }
        }
        return data;
    }

    /**
     * Where each line of data starts: a line ends after a BREAK, and before a word that would
     * take it past width pixels. A word wider than a whole line stays alone on its line.
     */
    public int[] lineBreaks(byte[] data, int width) {
        // Starts only increase and stay within 0..data.length, so data.length + 1 slots always
        // suffice.
        int[] starts = new int[data.length + 1];
        int lines = 1;
        int wordStart = 0;
        // The extra pass at i == data.length ends the last word as a space would, so it is
        // measured too.
        for (int i = 0; i <= data.length; i++) {
            if (i < data.length && data[i] != SPACE && data[i] != BREAK) {
                continue;
            }
            // Only a word after the first on its line can move down; the width runs from the line
            // start through this word.
            if (wordStart > starts[lines - 1] && width(data, starts[lines - 1], i) > width) {
                starts[lines++] = wordStart;
            }
            if (i < data.length && data[i] == BREAK) {
                // A trailing BREAK gives a last start equal to data.length, an empty line, as
                // "a^^b" gives {0, 2, 3}.
                starts[lines++] = i + 1;
            }
            wordStart = i + 1;
        }
        int[] result = new int[lines];
        System.arraycopy(starts, 0, result, 0, lines);
        return result;
    }

    public void drawString(Graphics g, String s, int x, int y, int anchor, boolean b) {
        byte[] data = toBytes(s);
        draw(g, data, 0, data.length, x, y, anchor, b);
    }

    /**
     * Draws the lines firstLine to firstLine + lineCount - 1 that exist, lineHeight apart from y.
     */
    public void drawText(Graphics g, byte[] data, int[] lineStarts, int x, int y, int firstLine, int lineCount, int anchor, boolean b) {
        for (int line = firstLine; line < firstLine + lineCount && line < lineStarts.length; line++) {
            int end = line + 1 < lineStarts.length ? lineStarts[line + 1] : data.length;
            draw(g, data, lineStarts[line], end, x, y + (line - firstLine) * lineHeight, anchor, b);
        }
    }

    /**
     * Draws data[from..to), less its trailing spaces and breaks, anchored on its own width and
     * height: inside the whole base screen when whole is true, else inside the clip of setClip.
     */
    private void draw(Graphics g, byte[] data, int from, int to, int x, int y, int anchor, boolean whole) {
        while (to > from && (data[to - 1] == SPACE || data[to - 1] == BREAK)) {
            to--;
        }
        int height = 0;
        for (int i = from; i < to; i++) {
            // Only glyphs count, so a line of spaces and gaps has height 0.
            if (data[i] >= 0 && ch[data[i]] > height) {
                height = ch[data[i]];
            }
        }
        if ((anchor & Graphics.HCENTER) != 0) {
            // Width leaves out the last gap: glyphs 5 and 7 wide with spacing 1 give 6 + 8 - 1 =
            // 13.
            x -= width(data, from, to) / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x -= width(data, from, to);
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= height / 2;
        } else if ((anchor & Graphics.BOTTOM) != 0) {
            y -= height;
        }
        // The caller's clip is kept and put back after the glyphs, since setClip replaces the clip
        // rather than narrowing it.
        int oldX = g.getClipX();
        int oldY = g.getClipY();
        int oldWidth = g.getClipWidth();
        int oldHeight = g.getClipHeight();
        if (whole) {
            g.setClip(0, 0, baseWidth, baseHeight);
        } else {
            g.setClip(clipX, clipY, clipWidth, clipHeight);
        }
        for (int i = from; i < to; i++) {
            byte code = data[i];
            if (code >= 0) {
                g.drawRegion(image, cx[code], cy[code], cw[code], ch[code], Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
            }
            // Spaces and gaps move x on without drawing.
            x += advance(code);
        }
        g.setClip(oldX, oldY, oldWidth, oldHeight);
    }

    private int width(byte[] data, int from, int to) {
        int w = 0;
        for (int i = from; i < to; i++) {
            w += advance(data[i]);
        }
        // The spacing after the last glyph is dropped; an empty range gives 0.
        return w > 0 ? w - spacing : 0;
    }

    /**
     * A glyph's width and the gap after it; a break takes no room, a missing character a third
     * of the line height.
     */
    private int advance(byte code) {
        if (code == BREAK) {
            return 0;
        }
        // With lineHeight 12 a missing character takes 4 pixels plus spacing.
        return (code >= 0 ? cw[code] : lineHeight / 3) + spacing;
    }
}
