/*
 * Runs all the screens of a menu-driven yoga guide as one page state machine. currentPage picks
 * the page, and both handleKey and paint switch on it. handleKey reacts to the key it is given,
 * but some pages also advance timers, load resources or move animations on every call. paint draws
 * the page and runs the frame-timed title and loading pages, and it may change the page itself.
 * The two methods share fields: page, list and step indexes, pageTimer, frameCounter, and the
 * static textData and textLineIndexes, which handleKey encodes with fonts[2] and paint then draws.
 * The constructor must load the fonts before any text is built.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * *******************************************
 * MenuScreen
 * *******************************************
 */
public final class MenuScreen
{

    /**
     * Page numbers used by handleKey and paint: 1 splash, 2 title, 3 main menu, 4 asan list, 5
     * breathing list, 6 tips, 7 about, 8 quick mode entry, 9 exit, 13 mudra list, 20 asan number,
     * 21 asan steps, 22 quick mode poses, 23 breathing title, 24 breathing steps, 25 asan loading,
     * 26 tips loading, 27 mudra title, 28 mudra show. It is static, so every instance shares it.
     */
    public static int currentPage = 1; // current page 
    /**
     * Counts paint calls and wraps after 10000. handleKey tests frameCounter % 10 on pages 21 and
     * 22, so their animations step only on calls made while the count is a multiple of ten. The
     * count goes 9999, 10000, then 0, so at the wrap two counts in a row are multiples of ten.
     */
    private int frameCounter = 0;
    /**
     * Full-screen backdrop of the exercise pages 21 and 22. The constructor loads it.
     */
    private Image backgroundImage = null;
    /**
     * Static table of four GlyphFont objects, filled by loadFonts. Slots 0 and 1 come from the
     * menu glyph table and slots 2 and 3 from the description table. Slot 2 draws almost every
     * string and encodes all page text. If it fails to load, most handleKey and paint cases throw
     * and end in their catch blocks.
     */
    static GlyphFont fonts[];

    /**
     * *******************************************
     * Simple Navigation List Fields *******************************************
     */
    private String menuLabels[] =
    {
        "basics", "tutorial", "quick mode", "mudras", "tips", "about", "exit"
    };
    /**
     * menuLabels, this array and pageTargets are read by the same menu index. Entry i is labelled
     * menuLabels[i] and opens page pageTargets[i], so "tips" at index 4 leads to the tips loading
     * page 26. pageTargets needs an entry for every label. These offsets are static and are
     * rotated by 25 on each up or down press on page 3, so they keep their arrangement between
     * visits and across instances.
     */
    private static int menuOffsets[] =
    {
        95, 120, 145, 170, 195, 220, 70
    };
    /**
     * Highlighted main-menu entry, 0 to 6, wrapping at both ends. On fire it is compared with
     * returnMode to decide whether a content page is resumed or opened fresh.
     */
    private int menuIndex = 0;
    /**
     * Stays 25 in this class. It seeds menuY and is passed to every list drawer, less 60 for the
     * main menu.
     */
    private int menuBaseY = 25;
    /**
     * A 10 by 10 mutable image made in the constructor and passed to every ListDrawer call in
     * paint.
     */
    private Image blankImage = null;
    /**
     * ************************************************ PAGE NUMBERS FOR MENU
     * *********************************************
     */
    private int pageTargets[] =
    {
        5, 4, 8, 13, 26, 7, 9
    };

    /**
     * *******************************************
     * Simple Navigation Fields *******************************************
     */
    private String asanNames[] =
    {
        "Asan 1", "Asan 2", "Asan 3", "Asan 4", "Asan 5", "Asan 6", "Asan 7", "Asan 8",
        "Asan 9", "Asan 10", "Asan 11"
    };
    /**
     * Copied from menuBaseY when the instance is built, so it is 25. paint adds 10, 50 or 30 to it
     * for the asan, breathing and mudra lists.
     */
    int menuY = menuBaseY;
    /**
     * True while browsing asans in quick mode. Page 20 then builds only each asan's benefits text
     * and hands over to page 22 instead of 21. Page 8 and resuming quick mode from the menu set
     * it. The soft keys on pages 8 and 22, the normal menu path and resuming the tutorial clear
     * it.
     */
    boolean quickMode = false;
    /**
     * Pages per asan, indexed like asanNames: the instruction steps plus a final benefits page.
     * Asan 0 has 9 entries, shown as STEP 1 / 8 to 8 / 8 and then BENEFITS. It sizes each row of
     * poseImages and bounds stepIndex on pages 21 and 22.
     */
    private int stepCounts[] =
    {
        9, 8, 6, 6, 8, 7, 8, 8, 6, 5, 6
    };

    /**
     * *******************************************
     * Asan list Fields*****************************************
     */
    private int asanIndex = 0;
    /**
     * *******************************************
     * Exercise List state **********
     * *********************************************
     */
    private int stepIndex = 0;
    /**
     * Static cache with one row per asan, eleven in all. Each row stays null until loadPoseImages
     * first fills it from poseFrames, and it is then kept and shared by all instances. paint
     * indexes a row by stepIndex or benefitIndex, so the row must be filled before page 21 or 22
     * draws.
     */
    public static final Image[][] poseImages = new Image[11][];// array of images for current exercise
    /**
     * For each asan, one {x, y} pair per pose frame. paint draws the pose image at x - 16, y - 63,
     * so asan 0 step 0 at (88, 94) lands at (72, 31). Unlike poseImages, page 20 rebuilds the
     * current asan's row on every call.
     */
    public static final int[][][] poseCoords = new int[11][][];
    /**
     * pose1.png, loaded on page 20 the first time it is needed. loadPoseImages stores it for every
     * frame numbered 1, so the asans that start and end on that pose share one image.
     */
    public Image firstPoseImage = null;
    /**
     * Drawn under the pose at (73, 152), but only for asans 0 to 8.
     */
    public Image reflectionImage = null;
    /**
     * Strip drawn across the top of pages 21 and 22, under the step or asan title.
     */
    public Image headerImage = null;
    /**
     * *******************************************
     * breathing tips Fields
     * *********************************************
     */
    private int breathStepCounts[] =
    {
        4, 3, 5
    };
    /**
     * Selected breathing technique, 0 to 2, indexing breathNames, breathStepCounts and the text
     * set that page 23 builds. It wraps in the list on page 5 and is clamped when paging on page
     * 24. breathStepCounts (4, 3, 5) equals the number of texts page 23 loads for each technique,
     * and the last of them is the benefits page.
     */
    int breathIndex = 0;
    /**
     * Labels for the page 5 list and titles on pages 23 and 24. Its length of 3 bounds
     * breathIndex.
     */
    String breathNames[] =
    {
        "SAHAJ PRANAYAMA", "KAPALBHATI", "ANULOMA VILOMA"
    };
    /**
     * Frame numbers for the current asan, rebuilt on each page 20 call and passed to
     * loadPoseImages. 1 means firstPoseImage and any other n means /pose<n>.png. Numbers repeat
     * freely; asan 0 returns to 3 and then to 1.
     */
    int poseFrames[] = null;

    /**
     * ************************************************Mudra
     * Fields*****************************************
     */
    public int mudraIndex = 0;
    /**
     * One image per mudra, by the same index as mudraNames. Page 27 fills all seven when slot 0 is
     * null, so once slot 0 has loaded, a later slot that failed is not tried again.
     */
    public Image mudraImages[] = new Image[7];
    /**
     * Two texts per mudra: index 0 the instructions and index 1 the benefits. This is why
     * stepIndex on pages 27 and 28 only takes 0 or 1. Page 27 refills all seven on each call.
     */
    public String mudraTexts[][] = new String[7][];
    /**
     * Labels for the page 13 list and titles of pages 27 and 28. The list wraps over its seven
     * entries.
     */
    String mudraNames[] =
    {
        "GYAN MUDRA", "PRAN MUDRA", "KALESVARA MUDRA", "APAN MUDRA", "LINGA MUDRA", "SHUNYA MUDRA",
        "MRITSANJIVANI MUDRA"
    };
    /**
     * Resource base names, matched to mudraNames by position. Page 27 loads "/" + name + ".png"
     * into the same slot of mudraImages.
     */
    String mudraFileNames[] =
    {
        "gyanmudra", "pranmudra", "surabhimudra", "apanmudra", "lingamudra", "shunyamudra", "mritsanjivanimudra"
    };
    /**
     * Horizontal centre of the mudra image on page 28. It starts at -50 and moves 10 per handleKey
     * call. It stops at 104, the middle of the 208-pixel screen, and once past 258 it jumps back
     * to -50 for the next mudra.
     */
    private int mudraImageX = -50;
    /**
     * False while the image slides. Page 28 ignores keys until it turns true, and setting it false
     * again starts the slide-out.
     */
    boolean mudraFinished = false;
    /**
     * Records that the image already stopped at the centre on this pass, so the slide-out can
     * carry it past 104 without being clamped again. It is cleared when the image wraps to -50.
     */
    boolean mudraAnimDone = false;
    /**
     * Direction of the mudra change made when a slide-out ends: true steps back one mudra and
     * false steps forward.
     */
    boolean mudraReverse = false;

    /**
     * *******************************************
     * Font Class Fields ***********************************************
     */
    Vector textLines;
    /**
     * Platform small plain system font. wrapText measures candidate lines with it, so that line
     * breaking depends on the device's font metrics, not on the glyph fonts.
     */
    public static final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Static and shared by all instances: the encoded text and line breaks of whatever text was
     * built last, which the text pages in paint read. They must be built before any page that
     * scrolls or draws text is shown.
     */
    static byte[] textData;
    /**
     * Break entries built by fonts[2].lineBreaks from textData. Scrolling and the arrows compare
     * scrollOffset with its length minus 2, so with 4 entries scrollOffset runs from 0 to 2.
     */
    static int[] textLineIndexes;
    /**
     * Texts for the current asan, set on page 20. In normal mode there is one per step, ending
     * with the benefits; in quick mode there is only the benefits text. Pages 21 and 22 index it
     * with stepIndex or 0, so page 20 has to rebuild it whenever asanIndex or quickMode changes.
     */
    String poseTexts[] = new String[1];
    /**
     * Used by two pages. Page 26 fills it with the general tips and page 23 with the steps of the
     * chosen breathing technique. It is read with tipIndex on page 6 and with stepIndex on page
     * 24.
     */
    String tipTexts[] = new String[1];
    /**
     * Each button array holds one image, in slot 0, loaded in the first splash loading stage.
     */
    Image[] backButtons = new Image[1];
    Image[] nextButtons = new Image[1];
    Image[] asanButtons = new Image[1];
    /**
     * Centre footer button of the breathing steps page.
     */
    Image basicButton;
    /**
     * Centre footer button of the tips and mudra pages.
     */
    Image mudraButton;
    /**
     * Right-hand footer button on the about page and the content pages.
     */
    Image menuButton;
    /**
     * *******************************************
     * Custom Fields *****************************************
     */
    Image handLockImage;
    /**
     * Backdrop of pages 2 and 3. paint checks it for null because it loads in a later splash stage
     * than the first frames that can reach page 2.
     */
    Image introImage;
    /**
     * Drawn twice, 208 pixels apart, at scrollX, so that it scrolls as an endless band on pages 2
     * and 3. bottomImage is drawn the same way lower down.
     */
    Image topImage;
    Image bottomImage;
    /**
     * Top and bottom panel of the text pages, loaded in the third splash stage.
     */
    Image panelImage;
    /**
     * Backdrop of every list, title and text page from page 4 on.
     */
    Image menuBackground;
    /**
     * Title image centred on page 2.
     */
    Image typoImage;
    /**
     * Footer drawn over the pose area on pages 21 and 22, under the text and buttons.
     */
    Image panelOverlay = null;
    /**
     * One counter shared by the splash and the timed pages 20, 23, 25, 26 and 27. Each page
     * increments it, in handleKey or in paint, and resets it to 0 as it moves on. Page 25 is the
     * exception: it leaves the counter at 20, so page 20 then counts only from 20 to 38. The
     * counter is a byte, and its largest value is 38.
     */
    byte pageTimer;
    /**
     * Menu index of the content page last left with pendingReturn set: 0 breathing steps, 1 asan
     * steps, 2 quick mode, 4 tips. Pressing fire on that same menu entry resumes the page.
     */
    byte returnMode;
    /**
     * Which pose frame the benefits page of page 21 shows. Moving right to the next asan resets it
     * to 0.
     */
    byte benefitIndex;
    /**
     * Current general tip, kept within 0 to tipTexts.length - 1 on page 6. Page 26 resets it to 0.
     */
    byte tipIndex;
    /**
     * The hand-lock image is drawn at this value plus 25, and only for asan 4. Before each asan
     * entry it is reset to 213, which puts the image at x 238, off the 208-pixel screen. From step
     * 2 on, paint subtracts 5 per frame while it is above 130, so it stops at 128 and the image
     * rests at x 153.
     */
    int handOffsetX = 250;
    /**
     * Set when a content page goes back to the menu, so that fire can resume that page. Page 3
     * checks it together with returnMode, and page 5 also checks it. Any other menu choice clears
     * it.
     */
    boolean pendingReturn;
    /**
     * About-page text, a single string in which '^' marks forced breaks, as wrapText treats them.
     * It is encoded when the about entry is chosen on the menu.
     */
    public String[] introText =
    {
        "^YogaAtWork  ^^Copyright  ^Example Soft ^^Support & Information ^^info@examplesoft.example ^^www.examplesoft.example"
    };
    /**
     * Shared by pages 2 and 3, so the banners keep their place between them. paint moves it 2
     * pixels left per frame and, after -208, starts it again at 0.
     */
    int scrollX = 0;
    /**
     * Index of the first text entry drawn on pages 21, 22 and 28, changed by up and down. It is
     * reset to 0 when the step, asan or mudra changes.
     */
    private int scrollOffset = 0;
    /**
     * Vertical base of the splash text lines, drawn at logoY + 30, + 60 and + 80.
     */
    int logoY = 25;
    /**
     * Shown centred on a white screen during the first 51 splash frames.
     */
    Image logoImage;
    /**
     * Counts splash frames while the logo shows. It is only incremented while it is 50 or less, so
     * it stops at 51 and the byte does not overflow.
     */
    byte logoTimer;
    /**
     * Scroll arrows for pages 21, 22 and 28, loaded with downArrow in the third splash stage.
     */
    Image upArrow;
    Image downArrow;

    static
    {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    /**
     * *******************************************
     * Constructor ***********************************************
     */
    public MenuScreen() // MenuScreen constructor
    {
        // One try covers every image load, so a missing file skips the loads after it and leaves
        // those fields null. loadFonts still runs after the catch.
        try
        {
            logoImage = Image.createImage("/logo.png");
            backgroundImage = Image.createImage("/bg.png");
            reflectionImage = Image.createImage("/reflection.png");
            blankImage = Image.createImage(10, 10);
            headerImage = Image.createImage("/header.png");
            Image.createImage("/header2.png");
        }
        catch (Exception e)
        {
            System.out.println("MenuScreen:MenuScreen():e=" + e);
        }
        // Runs even when image loading failed, because paint and every text-building case in
        // handleKey need fonts[2].
        loadFonts();
    }

    /**
     * *******************************************
     * MenuScreen.handleKey() ***********************************************
     */
    public final void handleKey(int key) // MenuScreen key handler method
    {
        // Every page runs inside one try, so any exception, such as a null image or font or an
        // index past an array, ends the call with a log line. clearKeyCode still runs afterwards.
        // Several pages act whatever key arrived, such as counting pageTimer or sliding the mudra
        // image, so they depend on this method being called repeatedly, not only on key presses.
        try
        {

            // Key codes used throughout: -1 up, -2 down, -3 left, -4 right, -5 fire, and -6 and -7
            // the soft keys. Each page reacts only to the codes listed in its case.
            switch (currentPage) // Switch statement for press menu pages
            {
                case 1:
                    try
                    {
                        // Splash loading is spread over calls by the value of pageTimer before it
                        // is incremented. The call that sees 1 loads the buttons, 2 the backdrops
                        // and the remaining buttons, and 3 the panel and arrows. The first call,
                        // at 0, loads nothing. Because one try covers the switch, a failed load
                        // ends the rest of its stage.
                        switch (pageTimer)  //depends on the timer
                        {
                            case 1:
                                // The button arrays have length 1, so this loop runs once and
                                // fills slot 0 of each.
                                for (int i = 0; i < nextButtons.length; i++)
                                {
                                    backButtons[0] = Image.createImage("/buttons/back" + 0 + ".png");
                                    nextButtons[0] = Image.createImage("/buttons/next" + 0 + ".png");
                                    asanButtons[0] = Image.createImage("/buttons/asans" + 0 + ".png");
                                }
                                break;
                            case 2:  // loading the images in second stage
                                introImage = Image.createImage("/intro.png");
                                topImage = Image.createImage("/top.png");
                                bottomImage = Image.createImage("/bottom.png");
                                menuButton = Image.createImage("/buttons/menu.png");
                                typoImage = Image.createImage("/yogatypo_5x92.png");
                                menuBackground = Image.createImage("/menu_bg.png");
                                mudraButton = Image.createImage("/buttons/mudra.png");
                                basicButton = Image.createImage("/buttons/basic.png");
                                panelOverlay = Image.createImage("/panel.png");
                                break;
                            case 3:
                                panelImage = Image.createImage("/panel1.png");
                                upArrow = Image.createImage("/au.png");
                                downArrow = Image.createImage("/ad.png");
                                break;
                        }
                    }
                    catch (Exception e)
                    {
                    }

                    // Fire is ignored until pageTimer reaches 20, the count at which paint
                    // replaces the progress bar with the prompt. Load failures above are swallowed
                    // and do not hold the count back.
                    if (pageTimer < 20) // how long to delay before page changes
                    {
                        pageTimer++;
                    }
                    else
                    {
                        switch (key)
                        {
                            case -5: // fire
                                // Leaving the splash resets pageTimer, so the next timed page
                                // counts from 0.
                                setPage(2);
                                pageTimer = 0;
                                break;
                        }
                    }


                    break; // MenuScreen case 1: MENU

                case 2:
                    switch (key)
                    {
                        case -5: // fire
                            setPage(3);
                            break;
                    }
                    break; // MenuScreen case 2: MENU
                case 3:
                    switch (key) // MenuScreen.handleKey(): SWITCH KEY
                    {
                        // CENTER FIRE = JOYSTICK PRESS
                        case -5:
                            // Fire either resumes the content page the user backed out of or opens
                            // the entry fresh. Resuming needs pendingReturn set and the
                            // highlighted entry to be the one stored in returnMode. For example,
                            // backing out of tips stores 4, and fire on "tips" (index 4) goes
                            // straight to page 6 with the same tipIndex instead of reloading the
                            // tips.
                            if (pendingReturn && returnMode == menuIndex)
                            {
                                pendingReturn = false;
                                if (pageTargets[menuIndex] == 4)
                                {
                                    // Resuming the tutorial returns to page 21 with the old
                                    // asanIndex and stepIndex. quickMode is cleared because page
                                    // 21 is the normal step view.
                                    quickMode = false;
                                    setPage(21);
                                }
                                else if (pageTargets[menuIndex] == 5)
                                {
                                    setPage(24);
                                }
                                else if (pageTargets[menuIndex] == 8)
                                {
                                    // Resuming quick mode goes straight to the animated page 22
                                    // and skips the asan list.
                                    quickMode = true;
                                    setPage(22);
                                }
                                else if (pageTargets[menuIndex] == 26)
                                {
                                    setPage(6);
                                }

                            }
                            else
                            {
                                // Opening an entry fresh clears the resume state and the asan
                                // indexes, so the asan list starts at asan 0 and step 0.
                                quickMode = false;
                                scrollOffset = 0;
                                pendingReturn = false;

                                // Opens the page mapped to the entry; for example, "mudras" at
                                // index 3 opens page 13.
                                setPage(pageTargets[menuIndex]);
                                stepIndex = 0;
                                asanIndex = 0;
                            }
                            // The about text is encoded here because page 7 only draws the shared
                            // textData and builds nothing itself.
                            if (menuIndex == 5)
                            {// menu entry "about"
                                textLines = null;
                                textLines = new Vector();
                                textLines = wrapText(introText[0], 200);
                                textData = fonts[2].toBytes(introText[0]);
                                textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            }

                            break;

                        case -2: // down
                            // Down wraps from the last entry, 6, to 0. Every offset then drops by
                            // 25, and one that falls below 25 is set to 195. From the starting
                            // {95, 120, 145, 170, 195, 220, 70}, one press gives {70, 95, 120,
                            // 145, 170, 195, 45}.
                            if (menuIndex < menuLabels.length - 1)
                            {
                                menuIndex++;
                            }
                            else
                            {
                                menuIndex = 0;
                            }
                            for (int i = 0; i < menuOffsets.length; i++)
                            {
                                menuOffsets[i] -= 25;
                                if (menuOffsets[i] < 25)
                                {
                                    menuOffsets[i] = 195;
                                }
                            }
                            break;
                        case -1: // up
                            // Up wraps from 0 to 6. An offset at 220 or more is set to 45 before
                            // the shared +25, so it comes back as 70. From the starting offsets,
                            // one press gives {120, 145, 170, 195, 220, 70, 95}.
                            if (menuIndex > 0)
                            {
                                menuIndex--;
                            }
                            else
                            {
                                menuIndex = menuLabels.length - 1;
                            }
                            for (int i = 0; i < menuOffsets.length; i++)
                            {
                                if (menuOffsets[i] >= 220)
                                {
                                    menuOffsets[i] = 45;
                                }
                                menuOffsets[i] += 25;
                            }
                            break;
                    }
                    break; // MenuScreen case 3: LIST
                case 4: // ASANS
                    switch (key)
                    {
                        // Either soft key goes back to the menu without setting pendingReturn, so
                        // the list itself is not resumed.
                        case -7: // soft keys
                        case -6:
                            setPage(3);
                            break;
                        case -5: // fire
                            // Resets the hand-lock slide and shows the loading page. Page 25 loads
                            // the hand image and then moves to page 20, which builds the chosen
                            // asan.
                            handOffsetX = 213;
                            setPage(25);

                            break;
                        case -2: // down
                            // Up and down wrap over the eleven asans.
                            if (asanIndex < asanNames.length - 1)
                            {
                                asanIndex++;
                            }
                            else
                            {
                                asanIndex = 0;
                            }
                            break;
                        case -1: // up
                            if (asanIndex > 0)
                            {
                                asanIndex--;
                            }
                            else
                            {
                                asanIndex = asanNames.length - 1;
                            }
                            break;
                    }
                    break; // MenuScreen case 4: LIST

                case 5: // basics - breathing techs
                    switch (key)
                    {
                        case -7: // soft keys
                        case -6:
                            // Going back to the menu also resets mudraIndex and stepIndex.
                            mudraIndex = 0;
                            stepIndex = 0;
                            setPage(3);
                            break;
                        case -5: // fire
                            // Usually shows the technique title on page 23, which builds the
                            // texts. With pendingReturn set it goes straight to the steps on page
                            // 24, using the texts that are already built.
                            if (!pendingReturn)
                                setPage(23);
                            else
                                setPage(24);
                            break;
                        case -2: // down
                            if (breathIndex < breathNames.length - 1)
                            {
                                breathIndex++;
                            }
                            else
                            {
                                breathIndex = 0;
                            }
                            break;
                        case -1: // up
                            if (breathIndex > 0)
                            {
                                breathIndex--;
                            }
                            else
                            {
                                breathIndex = breathNames.length - 1;
                            }
                            break;
                    }
                    break;
                // MenuScreen case 5: LIST
                case 6: // TIPS
                    switch (key)
                    {
                        case -7: // right soft key
                            // Both -7 and fire store the tips entry, menu index 4, for resuming.
                            // -6 is not handled on this page.
                            pendingReturn = true;
                            returnMode = 4;
                            setPage(3);
                            break;
                        case -5: // fire
                            pendingReturn = true;
                            returnMode = 4;
                            setPage(3);
                            break;
                        case -4:    // TIP FORWARD
                            // Right moves to the next tip but stops at the last one. The text is
                            // encoded again even when the index did not change.
                            if (tipIndex < tipTexts.length - 1)
                            {
                                tipIndex++;
                                scrollOffset = 0;
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(tipTexts[tipIndex], 200);
                            textData = fonts[2].toBytes(tipTexts[tipIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        case -3://BACK WARD
                            // Left stops at the first tip and, like right, always encodes the
                            // current tip again.
                            if (tipIndex > 0)
                            {
                                tipIndex--;
                                scrollOffset = 0;
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(tipTexts[tipIndex], 200);
                            textData = fonts[2].toBytes(tipTexts[tipIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        case -2: // down
                            // Scrolling stops at textLineIndexes.length - 2, the same bound paint
                            // uses for the down arrow.
                            if (scrollOffset < textLineIndexes.length - 2)
                            {
                                scrollOffset++;
                            }
                            break;
                        case -1: // up
                            if (scrollOffset > 0)
                            {
                                scrollOffset--;
                            }
                            break;
                    }
                    break;
                // MenuScreen case 6: LIST
                case 7: // about
                    switch (key)
                    {
                        // Only the soft keys leave the about page; up and down are not handled
                        // here.
                        case -7:
                            setPage(3);
                            break;
                        case -6:
                            setPage(3);
                            break;
                    }
                    break;
                // MenuScreen case 7: LIST
                case 8: // quick mode
                    // A pass-through page. The first call here sets quickMode and, unless the key
                    // is a soft key, moves at once to the asan list with step 0 and the hand slide
                    // reset. A soft key instead stores menu index 2 for resuming and returns to
                    // the menu.
                    quickMode = true;

                    switch (key)
                    {
                        case -7:
                            quickMode = false;
                            pendingReturn = true;
                            returnMode = 2;
                            setPage(3);
                            break;
                        case -6:
                            quickMode = false;

                            pendingReturn = true;
                            returnMode = 2;
                            setPage(3);
                            break;
                    }
                    if (quickMode)
                    {//in quick mode to display aasan pics
                        stepIndex = 0;
                        handOffsetX = 213;
                        setPage(4);

                    }
                    break;
                // MenuScreen case 8: LIST
                case 9: // exit
                    // -6 ends the application through MainMidlet.instance.exitApp and -7 returns
                    // to the menu. paint labels them YES at the bottom left and NO at the bottom
                    // right.
                    switch (key)
                    {
                        case -7:
                            setPage(3);
                            break;
                        case -6:
                            MainMidlet.instance.exitApp();
                            break;
                    }
                    break;
                case 13:
                    switch (key)
                    {
                        case -7: // soft keys
                        // Returning to the menu resets mudraIndex and stepIndex, so the next visit
                        // starts at the first mudra.
                        case -6:
                            mudraIndex = 0;
                            stepIndex = 0;
                            setPage(3);
                            break;
                        case -5: // fire
                            // Prepares a fresh slide-in from -50 before the title page 27, which
                            // loads the images and texts.
                            mudraImageX = -50;
                            mudraFinished = false;
                            mudraAnimDone = false;
                            setPage(27);
                            break;
                        case -2: // down
                            if (mudraIndex < mudraNames.length - 1)
                            {
                                mudraIndex++;
                            }
                            else
                            {
                                mudraIndex = 0;
                            }
                            break;
                        case -1: // up
                            if (mudraIndex > 0)
                            {
                                mudraIndex--;
                            }
                            else
                            {
                                mudraIndex = mudraNames.length - 1;
                            }
                            break;
                    }
                    break;
                case 20:
                    // Running index for filling poseFrames one entry at a time.
                    int p;
                    try
                    {
                        // Pose 1 is shared by most asans, so it is loaded once here before any row
                        // is built. If it fails it stays null, and loadPoseImages stores null for
                        // the frames numbered 1.
                        if (firstPoseImage == null)
                            firstPoseImage = Image.createImage("/pose1.png");
                    }
                    catch (Exception e)
                    {
                    }
                    // Builds the chosen asan's frame list, pose positions and texts, then encodes
                    // the text for stepIndex. This repeats on every call while page 20 shows,
                    // until paint's timer moves on, so it does not depend on the key. In quick
                    // mode poseTexts has only one entry, so stepIndex must be 0 here.
                    switch (asanIndex)
                    {

                        case 0:
                            // Asan 0 uses frames 1, 3, 6, 7, 8, 9, 3, 1, 1. Step 0 and the
                            // benefits page share pose 1, and steps 1 and 6 share pose 3.
                            p = 0;
                            poseFrames = new int[9];
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 3;
                            p++;
                            poseFrames[p] = 6;
                            p++;
                            poseFrames[p] = 7;
                            p++;
                            poseFrames[p] = 8;
                            p++;
                            poseFrames[p] = 9;
                            p++;
                            poseFrames[p] = 3;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 1;

                            // One pair per frame, in the same order as poseFrames.
                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    88, 94
                                },
                                {
                                    88, 99
                                },
                                {
                                    88, 98
                                },
                                {
                                    88, 96
                                },
                                {
                                    88, 96
                                },
                                {
                                    88, 98
                                },
                                {
                                    88, 99
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                            };
                            // Normal mode keeps one text per step, ending with the benefits; quick
                            // mode keeps only that benefits text.
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably and place your palm on the thighs. ^Keep your back straight.",
                                    "Slowly and gently lower the head forward.",
                                    "Slowly bend the neck and head to the right as shown",
                                    "Now slowly bend the neck and head in the top right direction facing the ceiling as shown.",
                                    "Now slowly bend the neck and head to the top left direction facing the ceiling as shown.",
                                    "Slowly bend the neck and head to the left as shown",
                                    "Slowly and gently lower the head forward.",
                                    "Relax and rotate the neck and head anticlockwise. ^Repeat 5 times in each direction.",
                                    "Loosens up and relaxes the head, neck and shoulders. Helps reduce tension and calms the mind."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Loosens up and relaxes the head, neck and shoulders. Helps reduce tension and calms the mind."
                                };
                            }

                            // Encodes the text for the current step into the shared textData,
                            // which the next paint of page 21 or 22 draws.
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        // Asan 1 repeats frames 10 and 11 over two steps each, so consecutive
                        // steps can show the same pose.
                        case 1:
                            p = 0;
                            poseFrames = new int[8];
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 10;
                            p++;
                            poseFrames[p] = 10;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 11;
                            p++;
                            poseFrames[p] = 11;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 1;

                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    88, 94
                                },
                                {
                                    88, 96
                                },
                                {
                                    88, 96
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 96
                                },
                                {
                                    88, 96
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                            };
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably and place your palm on the thighs. ^Keep your back straight",
                                    "Take right arm behind and hold the chair as shown.",
                                    "With left arm, grip the chair and slowly twist the upper waist to look behind you. Hold 10-25 sec",
                                    "Release and slowly return to the start position.",
                                    "Take left arm behind and hold the chair as shown.",
                                    "With right arm, grip the chair and slowly twist the upper waist to look behind you. Hold 10-25 sec",
                                    "Release and slowly return to the start position. Repeat the same movement 5 times.",
                                    "Keeps the muscles around the shoulders strong and flexible. Helps to remove the \u2018hunch\u2019."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Keeps the muscles around the shoulders strong and flexible. Helps to remove the \u2018hunch\u2019."
                                };
                            }

                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        // Frame 12 is drawn 17 pixels higher than usual (y 77 instead of 94).
                        // Frame 13 is also 17 pixels further left (x 71 instead of 88).
                        case 2:
                            p = 0;
                            poseFrames = new int[6];
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 12;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 13;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 1;

                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    88, 94
                                },
                                {
                                    88, 77
                                },
                                {
                                    88, 94
                                },
                                {
                                    71, 77
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                            };
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably and place your palm on the thighs. ^Keep your back straight.",
                                    "Hold the chair with one arm. Stretch the right arm up and bend sideways as shown",
                                    "Hold for 10-25 seconds and slowly return to the start position.",
                                    "Stretch the left arm up and bend sideways as shown. Hold for 10-25 seconds.",
                                    "Release and Repeat 3 times in ^each direction.",
                                    "Loosens the shoulder muscles. Stretches the sides and upper back muscles. Tones the sides."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Loosens the shoulder muscles. Stretches the sides and upper back muscles. Tones the sides."
                                };
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;

                        // Frame 14 appears twice. Its x of 81 places it 7 pixels left of the usual
                        // 88, and frame 15 sits 3 pixels left.
                        case 3:
                            p = 0;
                            poseFrames = new int[6];
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 14;
                            p++;
                            poseFrames[p] = 15;
                            p++;
                            poseFrames[p] = 14;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 1;

                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    88, 94
                                },
                                {
                                    81, 94
                                },
                                {
                                    85, 94
                                },
                                {
                                    81, 94
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                            };
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably and place your palm on the thighs. ^Keep your back straight.",
                                    "Interlock the hands behind the head as shown.",
                                    "Supporting the neck and head, slowly push the elbows behind. Hold for 10-25 seconds.",
                                    "Come back to the previous ^position.",
                                    "Release and Repeat the movement 5 times.",
                                    "Exercises the ball and socket joint so that movement of the arms is possible in all directions."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Exercises the ball and socket joint so that movement of the arms is possible in all directions."
                                };
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        // Asan 4 is the one that paint overlays with the sliding hand-lock image
                        // from step 2 on.
                        case 4:
                            p = 0;
                            poseFrames = new int[8];
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 16;
                            p++;
                            poseFrames[p] = 16;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 17;
                            p++;
                            poseFrames[p] = 17;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 1;

                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    88, 94
                                },
                                {
                                    88, 96
                                },
                                {
                                    88, 96
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 96
                                },
                                {
                                    88, 96
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                            };
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably and place your palm on the thighs. ^Keep your back straight.",
                                    "Bend your left arm up and behind the head. Twist your right arm behind as shown.",
                                    "Interlock the fingers as shown. Hold for 10-25 sec.",
                                    "Slowly come back to your ^original position.",
                                    "Bend your right arm up and behind the head. Twist your left arm behind as shown.",
                                    "Interlock the fingers as shown. Hold for 10-25 sec.",
                                    "Slowly come back to your ^original position.",
                                    "Keeps the muscles around the shoulder's strong and flexible which prevents 'frozen shoulder'."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Keeps the muscles around the shoulder's strong and flexible which prevents 'frozen shoulder'."
                                };
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        // Asan 5's fourth frame is 14, the pose file asan 3 also uses, drawn at
                        // the same x of 81.
                        case 5:
                            p = 0;
                            poseFrames = new int[7];
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 18;
                            p++;
                            poseFrames[p] = 19;
                            p++;
                            poseFrames[p] = 14;
                            p++;
                            poseFrames[p] = 18;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 1;


                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                                {
                                    81, 94
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                            };
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably and place your palm on the thighs. ^Keep your back straight",
                                    "Place both the hands on your shoulders and slowly bring both the elbows together in front.",
                                    "Slowly rotate the elbows and shoulders clockwise, raising them up over the head.",
                                    "Slowly rotate the elbows down to come inline with the shoulder's.",
                                    "Slowly rotate the elbow's to bring them together in the front as in step 2.",
                                    "Release and Repeat the same movement anticlockwise. Repeat 5 times in each direction.",
                                    "Exercises the ball and socket joint so that movement of the arms is possible in all directions."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Exercises the ball and socket joint so that movement of the arms is possible in all directions."
                                };
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        // Asan 6 alternates two-frame stretches, 20 and 21, then 22 and 23, with
                        // returns to pose 1. Frames 21 and 23 sit one pixel higher.
                        case 6:
                            p = 0;
                            poseFrames = new int[8];
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 20;
                            p++;
                            poseFrames[p] = 21;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 22;
                            p++;
                            poseFrames[p] = 23;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 1;

                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 93
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 93
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                            };
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably and place your palm on the thighs. ^Keep your back straight.",
                                    "Take left arm behind the head and hold it with the right arm.",
                                    "With right hand, gently pull the elbow and stretch the shoulder as shown. Hold for 10-25 secs.",
                                    "Slowly come back to the ^original position.",
                                    "Take right arm behind the head and hold it with the left arm.",
                                    "With left hand, gently pull the elbow and stretch the shoulder as shown. Hold position for 10-25 secs.",
                                    "Slowly come back to the original position. Repeat the movement 5 times.",
                                    "Helps to improve flexibility, strength and blood circulation in the arms."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Helps to improve flexibility, strength and blood circulation in the arms."
                                };
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        // Same pattern with frames 24 to 27. Frame 26 moves to (82, 95) and frame
                        // 27 to (83, 92).
                        case 7:
                            p = 0;
                            poseFrames = new int[8];
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 24;
                            p++;
                            poseFrames[p] = 25;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 26;
                            p++;
                            poseFrames[p] = 27;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 1;

                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 92
                                },
                                {
                                    88, 94
                                },
                                {
                                    82, 95
                                },
                                {
                                    83, 92
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                            };
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably and place your palm on the thighs. ^Keep your back straight.",
                                    "Bend right arm behind the head. Hold the wrist with the left hand.",
                                    "Pull down, stretching the elbow and shoulder. Hold for 10-25 secs.",
                                    "Slowly come back to the ^original position.",
                                    "Bend left arm behind the head. Hold the wrist with the right hand.",
                                    "Pull down, stretching the elbow and shoulder. Hold for 10-25 secs.",
                                    "Release and Repeat the ^exercise 3 times.",
                                    "Helps to improve flexibility, strength and blood circulation in the arms."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Helps to improve flexibility, strength and blood circulation in the arms."
                                };
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        // Frame 29 is drawn 29 pixels higher than the others (y 65 against 94).
                        case 8:
                            p = 0;
                            poseFrames = new int[6];
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 28;
                            p++;
                            poseFrames[p] = 29;
                            p++;
                            poseFrames[p] = 28;
                            p++;
                            poseFrames[p] = 1;
                            p++;
                            poseFrames[p] = 1;

                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 65
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                                {
                                    88, 94
                                },
                            };
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably and place your palm on the thighs. ^Keep your back straight.",
                                    "Interlock the fingers, palm turned outwards and stretch both arms forward.",
                                    "Raise both the arms up, keeping the back straight. Hold for 10-25 seconds.",
                                    "Bring the arms down to the previous position with palm turned outwards.",
                                    "Release and repeat the movement 5 times.",
                                    "Keeps the muscles around the shoulders strong and flexible."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Keeps the muscles around the shoulders strong and flexible."
                                };
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        // Asans 9 and 10 do not use frame 1. They start from frame 30 and use (87,
                        // 97) for every frame.
                        case 9:
                            p = 0;
                            poseFrames = new int[5];

                            poseFrames[p] = 30;
                            p++;
                            poseFrames[p] = 31;
                            p++;
                            poseFrames[p] = 32;
                            p++;
                            poseFrames[p] = 30;
                            p++;
                            poseFrames[p] = 30;
                            p++;
                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    87, 97
                                },
                                {
                                    87, 97
                                },
                                {
                                    87, 97
                                },
                                {
                                    87, 97
                                },
                                {
                                    87, 97
                                },
                            };
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably at your desk holding the arms of the chair. ^Keep your back straight.",
                                    "Raise both your legs. Bend the toes inwards. Hold the posture for 10-25 seconds.",
                                    "Now keeping the legs in the same position, strectch the toes and feet outwards. Hold 10-25 secs.",
                                    "Come back to the original position and repeat the movement 5 times.",
                                    "Helps to circulate blood freely in the ankles, feet and legs."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Helps to circulate blood freely in the ankles, feet and legs."
                                };
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;

                        // Frame 33 comes on both sides of frame 34, so the pose goes out and comes
                        // back.
                        case 10:
                            p = 0;
                            poseFrames = new int[6];
                            poseFrames[p] = 30;
                            p++;
                            poseFrames[p] = 33;
                            p++;
                            poseFrames[p] = 34;
                            p++;
                            poseFrames[p] = 33;
                            p++;
                            poseFrames[p] = 30;
                            p++;
                            poseFrames[p] = 30;
                            p++;
                            poseCoords[asanIndex] = new int[][]
                            {
                                {
                                    87, 97
                                },
                                {
                                    87, 97
                                },
                                {
                                    87, 97
                                },
                                {
                                    87, 97
                                },
                                {
                                    87, 97
                                },
                                {
                                    87, 97
                                },
                            };
                            if (!quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Sit comfortably at your desk holding the arms of the chair. ^Keep your back straight.",
                                    "Raise the right leg up.",
                                    "Now raise the leg gently towards the chest. Hold the leg with both arms, pulling up to the chest.",
                                    "Hold for 10-25 secs. Come back to the previous position.",
                                    "Come back to the original position. Repeat same movement with the other leg.",
                                    "Helps rejuvenate legs and stretch muscles of the upper thighs and calf."
                                };
                            }
                            else if (quickMode)
                            {
                                poseTexts = new String[]
                                {
                                    "Helps rejuvenate legs and stretch muscles of the upper thighs and calf."
                                };
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;

                    } // end of the asanIndex switch statement 
                    // Fills this asan's image row only on its first visit. Later visits reuse the
                    // row even though the frame list above is rebuilt each time.
                    loadPoseImages(asanIndex, poseFrames, poseImages);
                    break;

                // Step view of one asan. Right and left move through its pages and, at either end,
                // on to the next or previous asan by way of page 20. Fire goes back to the asan
                // list, and the soft keys store menu index 1 for resuming.
                case 21: // EXERCISES
                    switch (key)
                    {
                        case -7:
                            pendingReturn = true;
                            returnMode = 1;
                            setPage(3);
                            break;
                        case -6:
                            pendingReturn = true;
                            returnMode = 1;
                            setPage(3);
                            break;

                        case -5: // fire
                            stepIndex = 0;
                            setPage(4);
                            break;

                        case -4: // right
                            // Right moves one step at a time up to the benefits page, stepCounts -
                            // 1. From there it moves to the next asan at step 0, through page 20's
                            // title.
                            if (stepIndex < stepCounts[asanIndex] - 1)
                            {
                                scrollOffset = 0;
                                stepIndex++;
                            }
                            else
                            {
                                // asanIndex < 10 keeps the move within the eleven asans, so on
                                // asan 10's benefits page right does nothing.
                                if (asanIndex < 10)
                                {
                                    asanIndex++;
                                    benefitIndex = 0;
                                    stepIndex = 0;
                                    scrollOffset = 0;
                                    setPage(20);

                                }

                            }
                            System.out.println("FRAME " + stepIndex);
                            if (textLines == null)
                            {
                                textLines = new Vector();
                            }
                            // When the asan has just changed, poseTexts still belongs to the old
                            // asan, so this encodes that asan's first text. Page 20 replaces it on
                            // its next call.
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        case -3: // left
                            if (stepIndex > 0)
                            {
                                stepIndex--;
                                scrollOffset = 0;
                            }
                            else
                            {
                                // Left from step 0 moves to the previous asan at its step 0, not
                                // at its benefits page; asan 3 step 0 goes to asan 2 step 0.
                                if (asanIndex > 0)
                                {
                                    asanIndex--;
                                    stepIndex = 0;
                                    scrollOffset = 0;
                                    setPage(20);
                                }
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(poseTexts[stepIndex], 160);
                            textData = fonts[2].toBytes(poseTexts[stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        case -2: // down
                            if (scrollOffset < textLineIndexes.length - 2)
                            {
                                scrollOffset++;
                            }
                            break;
                        case -1: // up
                            if (scrollOffset > 0)
                            {
                                scrollOffset--;
                            }
                            break;

                    }
                    // on the benefits step, cycle through the pose frames
                    if (stepIndex == stepCounts[asanIndex] - 1 && (frameCounter % 10) == 0)
                    {
                        // benefitIndex runs over 0..stepCounts-2, advancing whenever frameCounter,
                        // which paint increments, is a multiple of 10. For asan 0 it goes 0 to 7
                        // and back to 0.
                        benefitIndex++;
                        if (benefitIndex >= stepCounts[asanIndex] - 1)
                            benefitIndex = 0;
                    }
                    break; // MenuScreen case 21: LIST

                case 22: //exercises all
                    // Quick mode animates the asan by moving stepIndex through all its pose frames
                    // whenever frameCounter is a multiple of 10, wrapping after stepCounts - 1.
                    // For asan 2, with 6 pages, it shows frames 0 to 5 and starts over.
                    if ((frameCounter % 10) == 0)
                    {
                        stepIndex++;
                        if (stepIndex > stepCounts[asanIndex] - 1)
                            stepIndex = 0;
                    }
                    switch (key)
                    {
                        case -7:
                            quickMode = false;
                            pendingReturn = true;
                            returnMode = 2;
                            setPage(3);
                            break;
                        case -6:
                            quickMode = false;
                            pendingReturn = true;
                            returnMode = 2;
                            setPage(3);
                            break;
                        case -5: // fire
                            // Fire returns to the asan list with quickMode still set, so choosing
                            // an asan there leads back to page 22.
                            stepIndex = 0;
                            setPage(4);
                            break;
                        case -4: // right
                            // Left and right change only the asan, since quick mode has no steps
                            // to page through.
                            if (asanIndex < 10)
                            {
                                asanIndex++;
                                stepIndex = 0;
                                scrollOffset = 0;
                                setPage(20);
                            }
                            break;
                        case -3: // left
                            if (asanIndex > 0)
                            {
                                asanIndex--;
                                stepIndex = 0;
                                scrollOffset = 0;
                                setPage(20);
                            }
                            break;
                        case -2: // down
                            if (scrollOffset < textLineIndexes.length - 2)
                            {
                                scrollOffset++;
                            }
                            break;
                        case -1: // up
                            if (scrollOffset > 0)
                            {
                                scrollOffset--;
                            }
                            break;
                    }
                    textLines = null;
                    textLines = new Vector();
                    // Quick mode always shows poseTexts[0], the single benefits text, and encodes
                    // it again on every call.
                    textLines = wrapText(poseTexts[0], 160);
                    textData = fonts[2].toBytes(poseTexts[0]);
                    textLineIndexes = fonts[2].lineBreaks(textData, 160);
                    break;

                // Builds the step texts of the selected technique and encodes the first. This runs
                // on every call while paint shows the title for 30 frames before page 24. Each set
                // has breathStepCounts[breathIndex] entries, and the last is the benefits.
                case 23: // breathing tip transition
                    switch (breathIndex)
                    {
                        case 0:
                            tipTexts = new String[]
                            {
                                "^Step 1: Sit comfortably with back straight and hands resting on your knees. ^Relax your body. ^^Step 2: Focus your attention on the navel region - the point of fire in the body.",
                                "^Step 3: Inhale slowly and deeply through both the nostrils. ^^Step 4: Lock your chin on the jugular notch and hold your breath as long as comfortable.",
                                "^Step 5: Raise your chin and slowly exhale through the mouth. ^Repeat 3 times.",
                                "^1. Reduces anxiety and stress. ^^2. Increases body temperature, burns calories and helps reduce weight."
                            };

                            textData = fonts[2].toBytes(tipTexts[0]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        case 1:
                            tipTexts = new String[]
                            {
                                "Step 1: Sit comfortably with back straight and hands resting on your knees. ^^Step 2: Exhale forcefully and rapidly through the nose in quick succession, pulling the stomach in towards the spine as you exhale.",
                                "^Step 3: Inhalation will be automatic and passive between two exhalations. ^^Step 4: Practice 50 exhalations at a stretch. Repeat 3 times.",
                                "1. Reduces anxiety, stress while building the metabolic rate, the cardio-respiratory endurance and stamina. ^^2. Improves digestion and excretion. ^^3. Helps in countering sinus and migraine problems."
                            };

                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(tipTexts[0], 160);
                            textData = fonts[2].toBytes(tipTexts[0]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                        case 2:
                            tipTexts = new String[]
                            {
                                "^Step 1: Sit comfortably with back straight and hands resting on your knees. ^^Step 2: Bend the forefinger and middle finger of your right hand.",
                                "^Step 3: Place the thumb on the right nostril and press the ring finger on the left nostril. Breathe in through the right nostril closing the left. ^^Step 4: Hold breath closing both nostrils.",
                                "^Step 5: Place the ring finger on the left nostril and press the right nostril with the thumb. Exhale through the left nostril. ^^Step 6: Reverse the position of the fingers as in step 3.",
                                "^Step 7: Breathe in through the left nostril, hold the breath and exhale through the right nostril. ^^Note: Count to 2 when inhaling, hold breath for the count of 8 and exhale to the count of 4 to maintain 2:8:4 ratio.",
                                "^1. Reduces anxiety and calms the mind, while improving concentration. ^^2. Body absorbs a larger quantity of oxygen and expels carbon dioxide which refreshes and revitalizes the body."
                            };

                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(tipTexts[0], 160);
                            textData = fonts[2].toBytes(tipTexts[0]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);
                            break;
                    }
                    System.out.println("basics intialized>..................");
                    break;
                // Step view of one breathing technique. Right and left move through its texts and,
                // at the ends, on to the next or previous technique through page 23. Fire returns
                // to the technique list, and the soft keys store menu index 0 for resuming.
                case 24: // breathing tips
                    switch (key)
                    {
                        case -7:
                            pendingReturn = true;
                            returnMode = 0;
                            setPage(3);
                            break;
                        case -6:
                            pendingReturn = true;
                            returnMode = 0;
                            setPage(3);
                            break;
                        case -5: // fire
                            stepIndex = 0;
                            setPage(5);
                            break;

                        case -4: // right
                            if (stepIndex < breathStepCounts[breathIndex] - 1)
                            {
                                stepIndex++;

                            }
                            else
                            {
                                // Only techniques 0 and 1 have a next one, so on technique 2's
                                // benefits page right does nothing.
                                if (breathIndex < 2)
                                {
                                    breathIndex++;
                                    stepIndex = 0;
                                    setPage(23);
                                }
                            }
                            break;
                        case -3: // left
                            if (stepIndex > 0)
                            {
                                stepIndex--;

                            }
                            else
                            {
                                // Left from step 0 moves to the previous technique at its step 0.
                                if (breathIndex > 0)
                                {
                                    breathIndex--;
                                    stepIndex = 0;
                                    setPage(23);
                                }
                            }
                            break;
                    }
                    // Encodes tipTexts[stepIndex] again after every call. When the technique just
                    // changed, tipTexts is still the old set and stepIndex is 0; page 23 rebuilds
                    // it on its next call.
                    textLines = null;
                    textLines = new Vector();
                    textLines = wrapText(tipTexts[stepIndex], 200);
                    textData = fonts[2].toBytes(tipTexts[stepIndex]);
                    textLineIndexes = fonts[2].lineBreaks(textData, 160);

                    break;

                // Loading page. pageTimer goes up on every call, the hand-lock image loads when it
                // reaches 2, and once it reaches 20 the page moves to page 20. pageTimer is left
                // at 20, which shortens page 20's title time.
                case 25: // hand lock
                    pageTimer++;
                    try
                    {
                        switch (pageTimer)
                        {
                            case 2: // loading the images in second stage
                                handLockImage = Image.createImage("/handlock.png");
                                break;
                        }
                    }
                    catch (Exception e)
                    {
                    }
                    if (pageTimer < 20)
                    {
                    }
                    else
                    {
                        setPage(20);
                        handOffsetX = 213;
                    }
                    break;

                case 26: // basics - tips
                    // Loads the general tips and encodes the first one. This repeats on every call
                    // while paint shows the loading bar, so tipIndex stays 0 until page 6 takes
                    // over.
                    pendingReturn = false;
                    tipIndex = 0;
                    tipTexts = new String[]
                    {
                        "^1: Do not exercise with a full stomach. ^^2: The exercising should not be taken to the point of exhaustion. ^^3: Bend or stretch as much as you can without straining yourself.",
                        "^4: Walking is a wonderful exercise. Walk at your own comfortable pace, however, do not walk briskly after a meal. ^^5. Meditate or spend a minimum of 5 minutes in silence everyday.",
                        "^6: Recollect 10 positive events everyday. This helps to keep life in its correct perspective. ^^7: Eat plenty of fruits, and vegetables.",
                        "^8: Lying in bed keeping the legs at an incline, either along a wall or a pillow helps to reduce fatigue and improves circulation of the lower limbs. ^^9: Exercise your brain. Read, study, solve problems, and learn new skills.",
                        "^10: Drink warm water daily after getting up in the morning. It helps relieve constipation and mucous collection in the throat."
                    };
                    textLines = null;
                    textLines = new Vector();
                    textLines = wrapText(tipTexts[0], 220);
                    textData = fonts[2].toBytes(tipTexts[0]);
                    textLineIndexes = fonts[2].lineBreaks(textData, 160);
                    break;
                case 27:
                    // Loads all mudra images when slot 0 is still null. There is no catch here, so
                    // a missing file ends the call through the outer catch, and the next call
                    // tries again only if slot 0 is still null.
                    if (mudraImages[0] == null)
                    {
                        for (int i = 0; i < mudraFileNames.length; i++)
                        {
                            mudraImages[i] = Image.createImage("/" + mudraFileNames[i] + ".png");
                        }
                    }
                    // Rebuilt on every call while the title shows. Each entry holds the
                    // instructions and then the benefits.
                    mudraTexts[0] = new String[]
                    {
                        "Bring the thumb and the index finger together in gentle contact, not pressing hard, keeping the other fingers upright.", "It cures insomnia and mental disorders, and dissipates tension, depression and drowsiness."
                    };
                    mudraTexts[1] = new String[]
                    {
                        "Touch the points of the little finger and the ring finger to the tip of the thumb lightly. Keep the index and middle finger upright.", "It energizes the body and improves its vitality. It helps to improve eyesight. A must for those who feel nervous, tired and weak."
                    };
                    mudraTexts[2] = new String[]
                    {
                        "Bend all the fingers of one hand and join them with respective fingers of the other. Keep the middle finger's upright and the thumbs outwards as shown.", "This controls rheumatic inflammation and sharpens your intellect."
                    };
                    mudraTexts[3] = new String[]
                    {
                        "Join the middle finger and the ring finger with the tip of the thumb, the forefinger and the little finger should be held upright.", "Provides relief in urinary problems and eases difficulty in labor and delivery. It facilitates the discharge of waste matter from the body."
                    };
                    mudraTexts[4] = new String[]
                    {
                        "Join both the palms and lock the facing fingers together, keeping locked thumb upright.", "Makes the body resistant to colds, coughs and chest infections by generating heat in the body, and destroying accumulated phlegm in the chest."
                    };
                    mudraTexts[5] = new String[]
                    {
                        "Bring the middle finger down to touch the palm and bring the padding of the thumb on top of it, keeping the other fingers straight up. Do this for 40 minutes a day.",
                        "This mudra is ideal for ailments of the ear, and also helps those of the nose and the throat. Even five minutes of this mudra will help an earache."
                    };
                    mudraTexts[6] = new String[]
                    {
                        "Fold the forefinger down and touch the ring and middle finger to the tip of the thumb. Keep the little finger erect.",
                        "It regulates complications of ^the heart."
                    };
                    textLines = null;
                    textLines = new Vector();
                    // stepIndex must be 0 or 1 here, one of the two texts per mudra.
                    textLines = wrapText(mudraTexts[mudraIndex][stepIndex], 160);
                    textData = fonts[2].toBytes(mudraTexts[mudraIndex][stepIndex]);
                    textLineIndexes = fonts[2].lineBreaks(textData, 160);

                    break;
                case 28: // mudra show
                    // While mudraFinished is false the image moves 10 pixels per call and keys are
                    // ignored. The slide-in from -50 reaches 110 on the 16th call and is clamped
                    // to 104. After mudraFinished is cleared again, the image moves on from 104
                    // and passes 258 at 264 after another 16 calls.
                    if (mudraFinished == false)
                    {
                        // slide the mudra image in, stop at the centre, then slide it out
                        mudraImageX += 10;
                        if ((mudraImageX > 104) && !mudraAnimDone)
                        {
                            mudraImageX = 104;
                            mudraFinished = true;
                            mudraAnimDone = true;
                        }
                        // Past the right edge: the next slide-in starts from -50, the mudra
                        // changes in the direction mudraReverse names, and the text starts again
                        // at the instructions.
                        if (mudraImageX > 258)
                        {
                            mudraImageX = -50;
                            mudraAnimDone = false;
                            stepIndex = 0;
                            scrollOffset = 0;
                            if (mudraReverse && mudraIndex > 0)
                            {
                                mudraIndex--;
                                scrollOffset = 0;
                            }
                            else
                            {
                                if (mudraIndex < mudraImages.length - 1)
                                {
                                    mudraIndex++;
                                }
                            }
                            textLines = null;
                            textLines = new Vector();
                            textLines = wrapText(mudraTexts[mudraIndex][stepIndex], 160);
                            textData = fonts[2].toBytes(mudraTexts[mudraIndex][stepIndex]);
                            textLineIndexes = fonts[2].lineBreaks(textData, 160);

                        }
                    }
                    else
                    {

                        switch (key)
                        {
                            case -7: // soft keys
                            case -6:
                                mudraIndex = 0;
                                stepIndex = 0;
                                scrollOffset = 0;
                                setPage(3);
                                break;

                            case -5: // fire

                                // Fire returns to the mudra list with the current mudra still
                                // selected.
                                stepIndex = 0;
                                scrollOffset = 0;
                                setPage(13);
                                break;

                            case -4:    // Mudra FORWARD
                                // Right first shows the benefits text (stepIndex 1). From the
                                // benefits of any mudra but the last, it starts the slide-out to
                                // the next one. The text is encoded now for the current mudra and
                                // step; the new mudra's text follows when the slide-out ends.
                                if (stepIndex < 1)
                                {
                                    scrollOffset = 0;
                                    stepIndex++;
                                }
                                else if (mudraIndex < mudraImages.length - 1)
                                {

                                    mudraReverse = false;
                                    mudraFinished = false;
                                }
                                if (textLines == null)
                                {
                                    textLines = new Vector();
                                }
                                textLines = wrapText(mudraTexts[mudraIndex][stepIndex], 160);
                                textData = fonts[2].toBytes(mudraTexts[mudraIndex][stepIndex]);
                                textLineIndexes = fonts[2].lineBreaks(textData, 160);
                                break;
                            case -3://BACK WARD
                                // Left goes from the benefits back to the instructions. From the
                                // instructions it starts a slide-out to the previous mudra, which
                                // then opens at its instructions.
                                if (stepIndex > 0)
                                {
                                    stepIndex--;
                                    scrollOffset = 0;
                                }
                                else if (mudraIndex > 0)
                                {

                                    mudraReverse = true;
                                    mudraFinished = false;
                                }
                                textLines = null;
                                textLines = new Vector();
                                textLines = wrapText(mudraTexts[mudraIndex][stepIndex], 160);
                                textData = fonts[2].toBytes(mudraTexts[mudraIndex][stepIndex]);
                                textLineIndexes = fonts[2].lineBreaks(textData, 160);
                                break;
                            case -2: // down
                                // Page 28 scrolls only when there are more than 3 line entries,
                                // the same condition paint uses for its arrows.
                                if (scrollOffset < textLineIndexes.length - 2 && (textLineIndexes.length > 3))
                                {
                                    scrollOffset++;
                                }
                                break;
                            case -1: // up
                                if (scrollOffset > 0 && (textLineIndexes.length > 3))
                                {
                                    scrollOffset--;
                                }
                                break;
                        }
                    }
                    break;
            } ///MenuScreen.handleKey():switch keys

        }
        catch (Exception e)
        {

            System.out.println("Exception:MenuScreen:update():" + "iCurrentPage=" + currentPage + "=e=" + e);

        }

        // Runs after every call, including calls that ended in the catch above.
        clearKeyCode();
    }    // MenuScreen.handleKey()

    /**
     * Fills row asan of the static image cache once. The row is sized by stepCounts and
     * gets one image per entry of frames. Frame number 1 reuses firstPoseImage; any other number n
     * loads /pose<n>.png, so asan 0 step 2 (frame 6) uses pose6.png. frames.length must not exceed
     * stepCounts[asan]. Once the row exists, later calls leave it alone, even if some slots
     * are still null.
     */
    public final void loadPoseImages(int asan, int frames[], Image image[][])
    {
        try
        {
            if (image[asan] == null)
            {
                image[asan] = new Image[stepCounts[asan]];

                for (int i = 0; i < frames.length; i++)
                {
                    if (frames[i] == 1)
                        image[asan][i] = firstPoseImage;
                    else
                    {
                        if (image[asan][i] == null)
                            image[asan][i] = Image.createImage("/pose" + frames[i] + ".png");
                    }

                }
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception:loadImages:asan=" + asan + " " + e);
        }
    }

    /**
     * *******************************************
     * paint *******************************************
     */
    public final void paint(Graphics g)
    {
        // paint also runs the frame-timed parts of the pages. It advances frameCounter and the
        // title timers of pages 20, 23, 26 and 27, and it can call setPage itself, so the page can
        // change without a key press.
        frameCounter++;
        if (frameCounter > 10000)
        {
            frameCounter = 0;
        }

        // Clears the whole 208 by 208 area to black before any page draws.
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 208, 208);
        // One try covers all pages, so a null image or an index error stops the rest of that page
        // for this frame and logs the page number.
        try
        {
            // Draw depends on the state of the menu page starting at MENU //

            /////////////////////////////////////////////////////////////
            //                          MENU                           //
            /////////////////////////////////////////////////////////////
            switch (currentPage)
            {
                case 1: // MENU PAGE
                    // The white logo screen lasts until logoTimer passes 50, and then the green
                    // credit screen shows with a loading bar. handleKey advances pageTimer, not
                    // paint, so the bar follows the splash loading. At 9 pixels per step it spans
                    // x 18 to 189 by pageTimer 19, and at 20 the prompt replaces it.
                    if (logoTimer <= 50)
                    {
                        g.setColor(255, 255, 255);
                        g.fillRect(0, 0, 208, 208);
                        g.drawImage(logoImage, 104, 104, Graphics.VCENTER | Graphics.HCENTER);
                        logoTimer++;
                    }
                    else
                    {
                        g.setColor(0, 75, 65);

                        g.fillRect(0, 0, 208, 208);

                        g.setColor(255, 252, 179);
                        fonts[2].drawString(g, "CERTIFIED BY", 104, logoY + 30, Graphics.TOP | Graphics.HCENTER, true);
                        fonts[2].drawString(g, "THE YOGA INSTITUTE", 104, logoY + 60, Graphics.TOP | Graphics.HCENTER, true);
                        g.setFont(smallFont);
                        g.setColor(246, 255, 99);
                        fonts[2].drawString(g, "Oldest yoga institute in the world", 104, logoY + 60 + 20, Graphics.TOP | Graphics.HCENTER, true);
                        if (pageTimer < 20)
                            g.fillRect(18, 195, 9 * pageTimer, 2); // loading progress bar
                        else
                        {
                            fonts[2].drawString(g, "PRESS JOYSTICK", 104, 208, Graphics.BOTTOM | Graphics.HCENTER, true);
                        }
                    }
                    break;
                // Title screen: the intro backdrop, the scrolling banners and the title image,
                // drawn in that order so that the title lies on top.
                case 2:
                    g.setColor(0, 75, 65);

                    g.fillRect(0, 0, 208, 208);
                    if (introImage != null)
                    {
                        g.drawImage(introImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    }

                    g.drawImage(topImage, scrollX, 20, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(topImage, scrollX + 208, 20, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(bottomImage, scrollX, 145, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(bottomImage, scrollX + 208, 145, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(typoImage, 104, 104, Graphics.VCENTER | Graphics.HCENTER);

                    // Moves the banners 2 pixels per frame, while the second copy 208 pixels to
                    // the right fills the gap. The offset reaches -208 and then starts again at 0,
                    // so the band loops.
                    scrollX -= 2;
                    if (scrollX < -208)
                    {
                        scrollX = 0;
                    }
                    fonts[2].drawString(g, "PRESS JOYSTICK", 104, 208, Graphics.BOTTOM | Graphics.HCENTER, true);
                    break;
                // The menu list is drawn before the banners, so the banners cover any part of the
                // list that reaches their rows.
                case 3: // MENU PAGE		    
                    if (introImage != null)
                    {
                        g.drawImage(introImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    }

                    // menuOffsets and menuIndex come from the key handler. The value passed from
                    // menuBaseY - 60 is -35.
                    ListDrawer.drawSelectedList(fonts, g, menuLabels, 104, menuOffsets, menuIndex, 5, blankImage, (menuBaseY) - 60, 10, null, Graphics.TOP | Graphics.HCENTER);
                    g.drawImage(topImage, scrollX, 20, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(topImage, scrollX + 208, 20, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(bottomImage, scrollX, 145, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(bottomImage, scrollX + 208, 145, Graphics.TOP | Graphics.LEFT);
                    scrollX -= 2;
                    if (scrollX < -208)
                    {
                        scrollX = 0;
                    }
                    fonts[2].drawString(g, "Example Soft", 104, 208, Graphics.BOTTOM | Graphics.HCENTER, true);
                    break; // MENU		


                /////////////////////////////////////////////////////////////
                //                          ASANS                          //
                /////////////////////////////////////////////////////////////
                case 4:
                    // Asan list, drawn with font index 2 from menuY + 10 (35), with asanIndex
                    // selected.
                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

                    fonts[1].drawString(g, "asans", 104, 5, Graphics.TOP | Graphics.HCENTER, true);
                    ListDrawer.drawAnimatedList(fonts, 2, g, asanNames, 72, menuY + 10, asanIndex, 15, blankImage, menuBaseY, 10, null, Graphics.TOP | Graphics.LEFT);
                    break; // ASANS


                /////////////////////////////////////////////////////////////
                //                       BREATHING LIST                    //
                /////////////////////////////////////////////////////////////
                case 5:
                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

                    fonts[1].drawString(g, "breathing", 104, 10, Graphics.TOP | Graphics.HCENTER, true);
                    fonts[1].drawString(g, "techniques", 104, 30, Graphics.TOP | Graphics.HCENTER, true);
                    ListDrawer.drawAnimatedList(fonts, 2, g, breathNames, 104, menuY + 50, breathIndex, 15, blankImage, menuBaseY, 10, null, Graphics.TOP | Graphics.HCENTER);
                    fonts[2].drawString(g, "Example Soft", 104, 208, Graphics.BOTTOM | Graphics.HCENTER, true);
                    break; // BREATHING LIST


                /////////////////////////////////////////////////////////////
                //                        TIPS TEXT page                   //
                /////////////////////////////////////////////////////////////
                case 6:
                    // Tips page: panels at top and bottom, buttons only where a move is possible,
                    // and then the encoded tip from textData.
                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

                    g.drawImage(panelImage, 0, 208, Graphics.BOTTOM | Graphics.LEFT);
                    g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    fonts[2].drawString(g, "TIPS", 104, 2, Graphics.TOP | Graphics.HCENTER, true);

                    // There is no next button on the last tip and no back button on the first,
                    // matching the limits in handleKey.
                    if (tipIndex != tipTexts.length - 1)
                    {
                        g.drawImage(nextButtons[0], 118, 208, Graphics.BOTTOM | Graphics.LEFT);
                    }

                    if (tipIndex != 0)
                    {
                        g.drawImage(backButtons[0], 91, 208, Graphics.BOTTOM | Graphics.RIGHT);
                    }

                    fonts[2].drawText(g, textData, textLineIndexes, 5, 30, 0, 12, Graphics.TOP | Graphics.LEFT, true);

                    g.drawImage(mudraButton, 104, 208, Graphics.BOTTOM | Graphics.HCENTER);
                    break; // TIPS
                /////////////////////////////////////////////////////////////
                //                   ABOUT page              //
                /////////////////////////////////////////////////////////////
                case 7:
                    // About page. It draws the textData built when the about entry was chosen,
                    // centred on x 104.
                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

                    g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    fonts[2].drawString(g, "ABOUT", 104, 2, Graphics.TOP | Graphics.HCENTER, true);
                    fonts[2].drawText(g, textData, textLineIndexes, 104, 30, 0, 12, Graphics.TOP | Graphics.HCENTER, true);
                    g.drawImage(panelImage, 0, 208, Graphics.BOTTOM | Graphics.LEFT);
                    g.drawImage(menuButton, 207, 208, Graphics.BOTTOM | Graphics.RIGHT);
                    break; // About
                case 9: //exit
                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                    fonts[2].drawString(g, "DO YOU REALLY WANT", 104, 104, Graphics.TOP | Graphics.HCENTER, true);
                    fonts[2].drawString(g, "TO EXIT?", 104, 119, Graphics.TOP | Graphics.HCENTER, true);
                    fonts[2].drawString(g, "YES", 1, 208, Graphics.BOTTOM | Graphics.LEFT, true);
                    fonts[2].drawString(g, "NO", 207, 208, Graphics.BOTTOM | Graphics.RIGHT, true);
                    fonts[2].drawString(g, "Example Soft", 104, 208, Graphics.BOTTOM | Graphics.HCENTER, true);
                    break;
                // Mudra list from menuY + 30, with mudraIndex selected.
                case 13:

                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

                    fonts[1].drawString(g, "mudras", 104, 10, Graphics.TOP | Graphics.HCENTER, true);
                    ListDrawer.drawAnimatedList(fonts, 2, g, mudraNames, 104, menuY + 30, mudraIndex, 15, blankImage, menuBaseY, 11, null, Graphics.TOP | Graphics.HCENTER);
                    break; // Mudra list

                /////////////////////////////////////////////////////////////
                //                      Number Page                  //
                /////////////////////////////////////////////////////////////
                case 20:

                    // Shows the asan number for a fixed number of frames. At pageTimer 38 the page
                    // resets the timer and scrollOffset and opens page 22 in quick mode or page 21
                    // otherwise. Coming from page 25 the count starts at 20, so only 18 frames
                    // show; after left or right on page 21 or 22 it starts at 0.
                    pageTimer++;

                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

                    // asanIndex starts at 0, so asan 0 is titled "asan 1".
                    fonts[1].drawString(g, "asan" + ' ' + (asanIndex + 1), 104, 94, Graphics.TOP | Graphics.HCENTER, true);

                    if (pageTimer < 38)
                    {
                    }
                    else
                    {
                        scrollOffset = 0;
                        pageTimer = 0;
                        if (quickMode)
                        {
                            setPage(22);
                        }
                        else
                        {
                            setPage(21);
                        }
                    }
                    fonts[2].drawString(g, "Example Soft", 104, 208, Graphics.BOTTOM | Graphics.HCENTER, true);
                    break;


                    ///////////////////////////////////////////
                    //            Exercise CASE 21:       //
                    ///////////////////////////////////////////
                case 21:
                    // Draw order matters: background, header, reflection and pose first, then the
                    // footer overlay, text, arrows and buttons on top.
                    g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(headerImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    // Asans 9 and 10 are drawn without the reflection.
                    if (asanIndex <= 8)
                        g.drawImage(reflectionImage, 73, 152, Graphics.TOP | Graphics.LEFT);
                    // Instruction steps show STEP k / n with n = stepCounts - 1; asan 2 shows STEP
                    // 1 / 5 to 5 / 5. The last page shows BENEFITS and draws the cycling
                    // benefitIndex frame instead of stepIndex.
                    if (stepIndex < stepCounts[asanIndex] - 1)
                    {
                        fonts[2].drawString(g, "STEP " + (stepIndex + 1) + " / " + (stepCounts[asanIndex] - 1), 5, 3, Graphics.TOP | Graphics.LEFT, true);
                        // The pose goes at its stored point less (16, 63).
                        g.drawImage(poseImages[asanIndex][stepIndex], poseCoords[asanIndex][stepIndex][0] - 16, poseCoords[asanIndex][stepIndex][1] - 63, Graphics.TOP | Graphics.LEFT);
                    }
                    else
                    {
                        fonts[2].drawString(g, "BENEFITS", 5, 3, Graphics.TOP | Graphics.LEFT, true);
                        g.drawImage(poseImages[asanIndex][benefitIndex], poseCoords[asanIndex][benefitIndex][0] - 16, poseCoords[asanIndex][benefitIndex][1] - 63, Graphics.TOP | Graphics.LEFT);
                    }

                    g.drawImage(panelOverlay, 0, 208, Graphics.BOTTOM | Graphics.LEFT);
                    // A separate try, so that a text error still lets the arrows and buttons draw.
                    try
                    {
                        fonts[2].drawText(g, textData, textLineIndexes, 104, 168, scrollOffset, 2, Graphics.TOP | Graphics.HCENTER, true);
                    }
                    catch (Exception e)
                    {
                        System.out.println("EXCEPTION ****** " + e);
                    }
                    // Uses the same bound as the key handler. With 4 break entries, scrollOffset 0
                    // and 1 show the down arrow, and 1 and 2 show the up arrow.
                    if (scrollOffset >= 0 && scrollOffset < textLineIndexes.length - 2)
                        g.drawImage(downArrow, 207, 193, Graphics.BOTTOM | Graphics.RIGHT);
                    if (scrollOffset > 0 && scrollOffset <= textLineIndexes.length - 2)
                        g.drawImage(upArrow, 207, 172, Graphics.TOP | Graphics.RIGHT);


                    // No next button on asan 10's benefits page and no back button on asan 0 step
                    // 0, matching the limits in handleKey.
                    if (asanIndex != 10 || stepIndex < stepCounts[asanIndex] - 1)
                    {
                        g.drawImage(nextButtons[0], 118, 208, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    if (asanIndex != 0 || stepIndex != 0)
                    {
                        g.drawImage(backButtons[0], 91, 208, Graphics.BOTTOM | Graphics.RIGHT);
                    }
                    g.drawImage(asanButtons[0], 104, 208, Graphics.BOTTOM | Graphics.HCENTER);
                    g.drawImage(menuButton, 207, 208, Graphics.BOTTOM | Graphics.RIGHT);

                    if (asanIndex == 4)
                    {

                        // Hand slide for asan 4. It only moves left while the page shows and is
                        // not reset here, so going back below step 2 leaves it where it stopped.
                        if (stepIndex >= 2 && handOffsetX > 130)
                            handOffsetX -= 5;
                        g.drawImage(handLockImage, handOffsetX + 25, 55, Graphics.TOP | Graphics.LEFT);
                    }

                    break;




                ///////////////////////////////////////////
                //            Exercise CASE Quick Mode:  //
                ///////////////////////////////////////////
                case 22:
                    // Quick mode view: the pose frame that handleKey animates through stepIndex,
                    // the asan name as title, and the benefits text. Next and back depend only on
                    // asanIndex, since there are no steps.
                    g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(headerImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(panelImage, 0, 208, Graphics.BOTTOM | Graphics.LEFT);
                    if (asanIndex <= 8)
                        g.drawImage(reflectionImage, 73, 152, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(poseImages[asanIndex][stepIndex], poseCoords[asanIndex][stepIndex][0] - 16, poseCoords[asanIndex][stepIndex][1] - 63, Graphics.TOP | Graphics.LEFT);

                    fonts[2].drawString(g, asanNames[asanIndex], 5, 3, Graphics.TOP | Graphics.LEFT, true);

                    g.drawImage(panelOverlay, 0, 208, Graphics.BOTTOM | Graphics.LEFT);

                    if (asanIndex != 10)
                    {
                        g.drawImage(nextButtons[0], 118, 208, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    System.out.println("ex selector " + stepIndex);
                    if (asanIndex != 0)
                    {
                        g.drawImage(backButtons[0], 91, 208, Graphics.BOTTOM | Graphics.RIGHT);
                    }


                    g.drawImage(asanButtons[0], 104, 208, Graphics.BOTTOM | Graphics.HCENTER);
                    g.drawImage(menuButton, 207, 208, Graphics.BOTTOM | Graphics.RIGHT);

                    fonts[2].drawText(g, textData, textLineIndexes, 104, 168, scrollOffset, 2, Graphics.TOP | Graphics.HCENTER, true);
                    if (scrollOffset >= 0 && scrollOffset < textLineIndexes.length - 2)
                        g.drawImage(downArrow, 207, 193, Graphics.BOTTOM | Graphics.RIGHT);
                    if (scrollOffset > 0 && scrollOffset <= textLineIndexes.length - 2)
                        g.drawImage(upArrow, 207, 172, Graphics.TOP | Graphics.RIGHT);

                    if (asanIndex == 4)
                    {

                        // Same hand slide as page 21, driven here by the animated stepIndex, so it
                        // starts once the animation first reaches frame 2.
                        if (stepIndex >= 2 && handOffsetX > 130)
                            handOffsetX -= 5;
                        g.drawImage(handLockImage, handOffsetX + 25, 55, Graphics.TOP | Graphics.LEFT);
                    }


                    break;

                /////////////////////////////////////////////////////////////
                //   CASE 23:  breathing jump                //
                /////////////////////////////////////////////////////////////
                case 23:

                    // Technique title for 30 frames, then page 24. Meanwhile handleKey builds the
                    // texts.
                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                    pageTimer++;

                    fonts[2].drawString(g, breathNames[breathIndex], 104, 104, Graphics.TOP | Graphics.HCENTER, true);

                    if (pageTimer < 30)
                    {
                    }
                    else
                    {
                        pageTimer = 0;
                        setPage(24);
                    }
                    fonts[2].drawString(g, "Example Soft", 104, 208, Graphics.BOTTOM | Graphics.HCENTER, true);
                    break;


                /////////////////////////////////////////////////////////////
                //      breathing Exercise steps                          //
                /////////////////////////////////////////////////////////////
                case 24:
                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

                    g.drawImage(panelImage, 0, 208, Graphics.BOTTOM | Graphics.LEFT);
                    g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    // The title is the technique name on the step pages and BENEFITS on the last
                    // page, breathStepCounts - 1.
                    if (stepIndex < breathStepCounts[breathIndex] - 1)
                    {
                        fonts[2].drawString(g, breathNames[breathIndex], 104, 2, Graphics.TOP | Graphics.HCENTER, true);
                    }
                    else
                    {
                        fonts[2].drawString(g, "BENEFITS", 104, 2, Graphics.TOP | Graphics.HCENTER, true);
                    }
                    // Next is hidden only on technique 2's benefits page and back only on
                    // technique 0's first step, matching the handleKey limits.
                    if (breathIndex != breathNames.length - 1 || stepIndex < breathStepCounts[breathIndex] - 1)
                        g.drawImage(nextButtons[0], 118, 208, Graphics.BOTTOM | Graphics.LEFT);
                    if (breathIndex != 0 || stepIndex != 0)
                        g.drawImage(backButtons[0], 91, 208, Graphics.BOTTOM | Graphics.RIGHT);
                    g.drawImage(basicButton, 104, 208, Graphics.BOTTOM | Graphics.HCENTER);
                    g.drawImage(menuButton, 207, 208, Graphics.BOTTOM | Graphics.RIGHT);

                    fonts[2].drawText(g, textData, textLineIndexes, 5, 30, 0, 12, Graphics.TOP | Graphics.LEFT, true);
                    break;
                /////////////////////////////////////////////////////////////
                //   CASE 25:  exercise Loading                //
                /////////////////////////////////////////////////////////////
                case 25:
                    // The bar grows 9 pixels for each handleKey call on this page. The widest
                    // drawn is 171 pixels at pageTimer 19, because at 20 the key handler moves to
                    // page 20.
                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                    fonts[2].drawString(g, "L O A D I N G ", 104, 104, Graphics.TOP | Graphics.HCENTER, true);
                    g.setColor(246, 255, 99);
                    g.fillRect(18, 183, 9 * pageTimer, 2);
                    fonts[2].drawString(g, "Example Soft", 104, 208, Graphics.BOTTOM | Graphics.HCENTER, true);
                    break;
                /////////////////////////////////////////////////////////////
                //   CASE 26:  tips Loading                //
                /////////////////////////////////////////////////////////////
                case 26:
                    // Here paint does the counting. The bar grows 8 pixels per frame, and at
                    // pageTimer 19, after drawing 152 pixels, the page resets the timer and shows
                    // tips page 6.
                    pageTimer++;
                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                    fonts[2].drawString(g, "L O A D I N G ", 104, 104, Graphics.TOP | Graphics.HCENTER, true);
                    g.setColor(246, 255, 99);
                    g.fillRect(18, 183, 8 * pageTimer, 2);
                    if (pageTimer >= 19)
                    {
                        pageTimer = 0;
                        setPage(6);
                    }
                    fonts[2].drawString(g, "Example Soft", 104, 208, Graphics.BOTTOM | Graphics.HCENTER, true);
                    break;
                case 27: //mudra pre
                    // Mudra title for 30 frames, then page 28, where the image slides in.
                    pageTimer++;

                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

                    fonts[2].drawString(g, mudraNames[mudraIndex], 104, 104, Graphics.TOP | Graphics.HCENTER, true);

                    if (pageTimer < 30)
                    {
                    }
                    else
                    {
                        pageTimer = 0;
                        setPage(28);
                    }
                    fonts[2].drawString(g, "Example Soft", 104, 208, Graphics.BOTTOM | Graphics.HCENTER, true);
                    break;

                case 28: // mudra show
                    g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(panelImage, 0, 208, Graphics.BOTTOM | Graphics.LEFT);
                    g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    // stepIndex 0 shows the mudra name as title and 1 shows BENEFITS.
                    if (stepIndex < 1)
                        fonts[2].drawString(g, mudraNames[mudraIndex], 104, 2, Graphics.TOP | Graphics.HCENTER, true);
                    else
                        fonts[2].drawString(g, "BENEFITS", 104, 2, Graphics.TOP | Graphics.HCENTER, true);
                    // Drawn centred on mudraImageX, which handleKey animates.
                    g.drawImage(mudraImages[mudraIndex], mudraImageX, 30, Graphics.TOP | Graphics.HCENTER);
                    try
                    {
                        fonts[2].drawText(g, textData, textLineIndexes, 104, 140, scrollOffset, 3, Graphics.TOP | Graphics.HCENTER, true);
                    }
                    catch (Exception e)
                    {
                        System.out.println("EXCEPTION ****** " + e);
                    }

                    if (textLineIndexes.length > 3 && scrollOffset >= 0 && scrollOffset < textLineIndexes.length - 2)
                        g.drawImage(downArrow, 104, 193, Graphics.BOTTOM | Graphics.HCENTER);
                    if (textLineIndexes.length > 3 && scrollOffset > 0 && scrollOffset <= textLineIndexes.length - 2)
                        g.drawImage(upArrow, 104, 132, Graphics.TOP | Graphics.HCENTER);

                    // Next is hidden only on the last mudra's benefits and back only on the first
                    // mudra's instructions.
                    if (mudraIndex != mudraNames.length - 1 || stepIndex < 1)
                        g.drawImage(nextButtons[0], 118, 208, Graphics.BOTTOM | Graphics.LEFT);
                    if (mudraIndex != 0 || stepIndex != 0)
                        g.drawImage(backButtons[0], 91, 208, Graphics.BOTTOM | Graphics.RIGHT);
                    g.drawImage(mudraButton, 104, 208, Graphics.BOTTOM | Graphics.HCENTER);
                    g.drawImage(menuButton, 207, 208, Graphics.BOTTOM | Graphics.RIGHT);
                    break;

            }


        }
        catch (Exception ex)
        {
            System.out.println("Exception:MenuScreen:paint():=" + "currentPage=" + currentPage + "=e=" + ex);
        }


    }

    /**
     * *******************************************
     * MenuScreen.loadFonts *******************************************
     */
    public final void loadFonts()
    {
        // Starts a new table, and createFont fills only empty slots, so every call rebuilds all
        // four fonts. Because fonts is static, this also replaces the fonts of any other instance.
        // Fonts 0 and 1 each have their own try. Fonts 2 and 3 share one, so a failure on font 2
        // also skips font 3.
        fonts = new GlyphFont[4];
        try
        {
            // 36 characters: lowercase a to z, then digits 0 to 9. There are no capitals or
            // punctuation.
            final byte[] menuMap =
            {
                'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
            };
            // Each table row is copied column by column. Columns 0 and 1 go into cx and cy as
            // ints, and columns 2 and 3 go into cw and ch through a byte cast. The cast keeps only
            // the low 8 bits, so those two columns must lie in -128 to 127.
            short[][] menuTable = ListDrawer.loadShortTable("/menufont.cpl");
            byte[] cw = new byte[menuTable.length];
            for (int i = 0; i < menuTable.length; i++)
            {
                cw[i] = (byte) menuTable[i][2];
            }
            byte[] ch = new byte[menuTable.length];
            for (int i = 0; i < menuTable.length; i++)
            {
                ch[i] = (byte) menuTable[i][3];
            }
            int[] cx = new int[menuTable.length];
            for (int i = 0; i < menuTable.length; i++)
            {
                cx[i] = menuTable[i][0];
            }
            int[] cy = new int[menuTable.length];
            for (int i = 0; i < menuTable.length; i++)
            {
                cy[i] = menuTable[i][1];
            }

            // Font 0 pairs this map and table with /menu.png.
            createFont(0, "/menu.png", (byte) 12, (byte) 5, menuMap, cw, ch, cx, cy, (byte) 26, (byte) 1, 208, 208);
        }
        catch (Exception e)
        {
            System.out.println("Exception:MenuScreen:MenuScreen():=" + e);
        }

        try
        {
            final byte[] menuMap =
            {
                'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
            };
            // Font 1 reads the same table file again and differs from font 0 only in its image,
            // /menu1.png.
            short[][] menuTable = ListDrawer.loadShortTable("/menufont.cpl");
            byte[] cw = new byte[menuTable.length];
            for (int i = 0; i < menuTable.length; i++)
            {
                cw[i] = (byte) menuTable[i][2];
            }
            byte[] ch = new byte[menuTable.length];
            for (int i = 0; i < menuTable.length; i++)
            {
                ch[i] = (byte) menuTable[i][3];
            }
            int[] cx = new int[menuTable.length];
            for (int i = 0; i < menuTable.length; i++)
            {
                cx[i] = menuTable[i][0];
            }
            int[] cy = new int[menuTable.length];
            for (int i = 0; i < menuTable.length; i++)
            {
                cy[i] = menuTable[i][1];
            }

            createFont(1, "/menu1.png", (byte) 12, (byte) 5, menuMap, cw, ch, cx, cy, (byte) 26, (byte) 1, 208, 208);
        }
        catch (Exception e)
        {
            System.out.println("Exception:MenuScreen:MenuScreen():=" + e);
        }

        try
        {
            // 85 characters: A to Z, a to z, 0 to 9 and 23 punctuation marks. Neither space nor
            // '^' is in the map.
            final byte[] descriptionMap =
            {
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
                'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r',
                's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', ',', '?', '!',
                '@', '\'', '-', '_','(', ')', ':', ';', '/', '%', '*', '#', '+', '<', '=', '>', '"', '$', '&'
            };
            // Same column layout as the menu table, copied the same way, with the same byte range
            // for columns 2 and 3.
            short[][] descriptionTable = ListDrawer.loadShortTable("/description.cpl");
            byte[] cw = new byte[descriptionTable.length];
            for (int j = 0; j < descriptionTable.length; j++)
            {
                cw[j] = (byte) descriptionTable[j][2];
            }
            byte[] ch = new byte[descriptionTable.length];
            for (int j = 0; j < descriptionTable.length; j++)
            {
                ch[j] = (byte) descriptionTable[j][3];
            }
            int[] cx = new int[descriptionTable.length];
            for (int j = 0; j < descriptionTable.length; j++)
            {
                cx[j] = descriptionTable[j][0];
            }
            int[] cy = new int[descriptionTable.length];
            for (int j = 0; j < descriptionTable.length; j++)
            {
                cy[j] = descriptionTable[j][1];
            }
            // Fonts 2 and 3 share descriptionMap and the description table and differ only in
            // their image file.
            createFont(2, "/description.png", (byte) 12, (byte) 1, descriptionMap, cw, ch, cx, cy, (byte) 36, (byte) 0, 208, 208);
            createFont(3, "/description1.png", (byte) 12, (byte) 1, descriptionMap, cw, ch, cx, cy, (byte) 36, (byte) 0, 208, 208);
        }
        catch (Exception e)
        {
            System.out.println("Exception:MenuScreen:MenuScreen():small font:=" + e);
        }
    }

    /**
     * sets the current screen for drawing
     */
    public final void setPage(int iPage)
    {
        // Only switches the page. The new page does its set-up in its own handleKey case or paint
        // case on the next call.
        currentPage = iPage;
    }

    /**
     * Clears the key code held by the canvas.
     */
    public final void clearKeyCode()
    {
        // -1111111 matches none of the key codes, -1 to -7, that handleKey tests.
        MainCanvas.keyCode = -1111111;
    }


    /**
     * createFont, creates the font at the given index if it is not loaded yet
     */
    private static final void createFont(int index, String file, byte lineHeight, byte spacing, byte map[], byte cw[], byte ch[], int cx[], int cy[], byte flags, byte scaling, int baseWidth, int baseHeight)
    {
        // Fills the slot only when it is empty. loadFonts makes a fresh array before calling this,
        // so each slot is empty when it is filled.
        if (fonts[index] == null)
        {
            fonts[index] = new GlyphFont(file, lineHeight, spacing, map, cw, ch, cx, cy, flags, scaling, baseWidth, baseHeight);
        }
    } // MenuScreen.createFont

    /**
     * Splits the text into lines no wider than width - 10 pixels; '^' forces a line break.
     */
    public static final Vector wrapText(String text, int width)
    {
        // Scans the text once, collecting a word up to a space. The word, with its trailing space,
        // joins the line if the two together measure under width - 10 in smallFont; otherwise the
        // line is closed and the word starts the next one. A word wider than the limit is never
        // split and becomes its own line. Null text throws NullPointerException, and empty text
        // gives one empty line at the widths used here.
        Vector lines = new Vector(0);
        int length = text.length();
        int pos = 0;
        StringBuffer line = new StringBuffer();
        StringBuffer word = new StringBuffer();
        while (pos < length)
        {
            char ch = text.charAt(pos);
            pos++;
            // A '^' closes the current line even when it is empty, so "^^" gives a blank line. The
            // word being collected is kept and joins the next line, so "ab^cd" returns an empty
            // line followed by "abcd".
            if (ch == '^')
            {
                lines.addElement(line.toString());
                line.delete(0, line.length());
                continue;
            }
            if (ch != ' ')
            {
                word.append(ch);
                continue;
            }
            // The space stays with its word, so lines keep trailing spaces and are measured with
            // them.
            word.append(ch);
            if (smallFont.stringWidth(line.toString() + word.toString()) < width - 10)
            {
                line.append(word);
                word.delete(0, word.length());
                continue;
            }
            lines.addElement(line.toString());
            line.delete(0, line.length());
            line.append(word);
            word.delete(0, word.length());
        }
        // Adds what is left. The last word joins the line if it fits; otherwise the line and the
        // word are added as separate elements. Either way at least one element is returned.
        if (smallFont.stringWidth(line.toString() + word.toString()) < width - 10)
        {
            if (word.length() > 0 && word.charAt(0) == '^')
            {
                word.deleteCharAt(0);
            }
            line.append(word);
            lines.addElement(line.toString());
        }
        else
        {
            if (word.length() > 0 && word.charAt(0) == '^')
            {
                word.deleteCharAt(0);
            }
            lines.addElement(line.toString());
            lines.addElement(word.toString());
        }
        return lines;
    }
}
