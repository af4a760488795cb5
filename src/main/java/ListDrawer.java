/*
 * Draws lists of title strings with an array of GlyphFont objects, where the selected row is drawn
 * with the next font after the one used for other rows. One variant pins the selected row at a
 * fixed height inside a fixed clip band; the other makes the selected row sway sideways, using the
 * static frame counter shared by every call. It also reads a two-dimensional short table from a
 * bundled resource.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ListDrawer {

    /**
     * Shared by all callers; each drawAnimatedList call advances it once, so it cycles 1, 2, 3, 0.
     */
    static int frame = 0;

  
    public final static void drawSelectedList(
            GlyphFont[] myFont,
            Graphics g,
            String[] titles, // list data
            int x, // list x
            int[] y,
            int currentIndex, // selected index
            int scrollThumbHeight,
            Image scrollThumb,
            int scrollThumbX,
            int scrollThumbY,
            Image scrollBar,
            int totalHeight)
    {

        int i;

        // The selected row goes at y 95 whatever y[currentIndex] holds, and the other rows go at
        // y[i]; both fonts clip to the band from y 72 down 115 pixels.
        for (i = 0; i < titles.length; i++) {
            if (i == currentIndex) {
                myFont[1].setClip(0, 72, 208, 115);
                myFont[1].drawString(g, titles[i], x, 95, totalHeight, false);
                System.out.println("inside drawList 2");
            } else {
                myFont[0].setClip(0, 72, 208, 115);
                myFont[0].drawString(g, titles[i], x, y[i], totalHeight, false);
            }
        }
    }

     public final static void drawAnimatedList(
            GlyphFont[] myFont, int fontNo,
            Graphics g,
            String[] titles, // list data
            int x, // list x
            int y, // list y
            int currentIndex, // selected index
            int rowHeightSpace, // in pixel
            Image scrollThumb,
            int scrollThumbX,
            int scrollThumbY,
            Image scrollBar,
            int totalHeight)
    {
      
        // four-step cycle that shakes the selected row left and right
        frame++;

        // Keeps frame in 0..3, giving x offsets of -1, 0, +1, 0 for a one-pixel sway.
        if (frame > 3) {
            frame = 0;
        }

        // Row i sits at y + i*rowHeightSpace + 2, e.g. y 80 and spacing 20 put row 2 at 122;
        // myFont needs at least fontNo+2 entries.
        for (int i = 0; i < titles.length; i++) {
            if (i == currentIndex) {

                if (frame == 1) {
                    myFont[fontNo + 1].drawString(g, titles[i], x-1, y + (i * rowHeightSpace) + 2, totalHeight, true);
                } else if (frame == 2) {

                    myFont[fontNo + 1].drawString(g, titles[i], x, y + (i * rowHeightSpace) + 2, totalHeight, true);
                } else if (frame == 3) {

                    myFont[fontNo + 1].drawString(g, titles[i], x+1, y + (i * rowHeightSpace) + 2, totalHeight, true);
                } else if (frame == 0) {
                    myFont[fontNo + 1].drawString(g, titles[i], x, y + (i * rowHeightSpace) + 2, totalHeight, true);
                }

            } else {
                myFont[fontNo].drawString(g, titles[i], x, y + (i * rowHeightSpace) + 2, totalHeight, true);
            }
        }
        System.out.println("inside drawList 5");
    }

    public static final short[][] loadShortTable(String file) throws Exception {
		DataInputStream      in    = new DataInputStream( 
			ListDrawer.class.getResourceAsStream( file ) ); 
		
		try {
			// header holds row count then column count
			short[][] table = new short[ in.readShort() ][ in.readShort() ];
			for ( int i = 0; i < table.length; ++i )
				for ( int j = 0; j < table[ i ].length; ++j )
					table  [ i ][ j ] = in.readShort();

			return table;	
		} finally {
			// Runs even when a read fails, so a short resource still closes the stream.
			in.close();
		}
	}
  
   
}
