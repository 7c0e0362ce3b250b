/*
 * Holds every user-visible text of the application in one array and hands texts out by short id.
 * Each id is taken from a shared counter during class initialization, in declaration order, so ids
 * run 0 to 51 with no gaps and stringCount ends up as the total. The constructor fills the slots,
 * and getString checks the id against the array length before returning. The nine color ids also
 * act as positions in the MIDlet's color table, and the configuration ids double as background and
 * shape codes.
 */
package unnamed;

public final class Strings {

    /**
     * Static initializers run in textual order, so each field below takes the current counter
     * value and advances it; moving a declaration changes its id and every id after it.
     */
    private static short nextIndex = 0;
	// COLORS EN
    static final short red = nextIndex++;
    static final short orange = nextIndex++;
    static final short yellow = nextIndex++;
    static final short green = nextIndex++;
    static final short turquoise = nextIndex++;
    static final short blue = nextIndex++;
    static final short violet = nextIndex++;
    static final short black = nextIndex++;
    static final short white = nextIndex++;
    // COMMANDS
    static final short exit = nextIndex++;
    static final short back = nextIndex++;
    static final short select = nextIndex++;
    static final short backgroundLabel = nextIndex++;
    static final short shapeLabel = nextIndex++;
    static final short repeatLabel = nextIndex++;
    // ITEMS
    static final short appTitle = nextIndex++;
    static final short emotionsTitle = nextIndex++;
    static final short colorsTitle = nextIndex++;
    static final short emotionMenu = nextIndex++;
    static final short instructionsMenu = nextIndex++;
    static final short aboutMenu = nextIndex++;
    static final short configurationMenu = nextIndex++;
    static final short colorsMenu = nextIndex++;
    // CONFIG
    static final short whiteValue = nextIndex++;
    static final short blackValue = nextIndex++;
    static final short grayValue = nextIndex++;
    static final short rectangleValue = nextIndex++;
    static final short rectRainbowValue = nextIndex++;
    static final short circleRainbowValue = nextIndex++;
    // INSTRUCTIONS
    static final short instructionsTitle = nextIndex++;
    // ABOUT
    static final short aboutTitle = nextIndex++;
    static final short appName = nextIndex++;
    static final short versionLabel = nextIndex++;
    static final short copyrightText = nextIndex++;
    static final short rightsText = nextIndex++;
    static final short websiteText = nextIndex++;
    static final short instructionsText = nextIndex++;
    // SESSION
    static final short endSession = nextIndex++;
    // EMOTIONS
    static final short aggression = nextIndex++;
    static final short anger = nextIndex++;
    static final short frustration = nextIndex++;
    static final short doubt = nextIndex++;
    static final short grief = nextIndex++;
    static final short repression = nextIndex++;
    static final short criticism = nextIndex++;
    static final short fear = nextIndex++;
    static final short guilt = nextIndex++;
    static final short shame = nextIndex++;
    static final short sorrow = nextIndex++;
    static final short lies = nextIndex++;
    static final short illusion = nextIndex++;
    static final short attachment = nextIndex++;

    /**
     * Initialized after every id above has been assigned, so it equals the number of ids, 52.
     */
    private static short stringCount = nextIndex;
    /**
     * One slot per id; an id that the constructor does not assign would come back from getString
     * as null.
     */
    private String strings[];

    public Strings()
    {
        // The order of the assignments below does not matter, since each text goes to the slot
        // named by its id.
        strings = new String[stringCount];
        //Colors
        strings[red] = "Red";
        strings[orange] = "Orange";
        strings[yellow] = "Yellow";
        strings[green] = "Green";
        strings[turquoise] = "Turquoise";
        strings[blue] = "Blue";
        strings[violet] = "Violet";
        strings[black] = "Black";
        strings[white] = "White";
		// Commands
        strings[exit] = "Exit";
        strings[back] = "Back";
        strings[select] = "Select";
        strings[backgroundLabel] = "Background";
        strings[shapeLabel] = "Shape";
        strings[repeatLabel] = "Repeat";
        //Items
        strings[appTitle] = "Emocolor";
        strings[colorsTitle] = "Colors";
        strings[emotionsTitle] = "Emotions";
        strings[emotionMenu] = "Emotion";
        strings[aboutMenu] = "About";
        strings[instructionsMenu] = "Instructions";
        strings[configurationMenu] = "Configuration";
        strings[colorsMenu] = "Colors";
        // Config
        strings[whiteValue] = "White";
        strings[blackValue] = "Black";
        strings[grayValue] = "Gray";
        strings[rectangleValue] = "Rectangle";
        strings[rectRainbowValue] = "Rect Rainbow";
        strings[circleRainbowValue] = "Circle Rainbow";
        // Instructions
        strings[instructionsTitle] = "Instructions";
		// About
        strings[aboutTitle] = "About";
        strings[appName] = "Emocolor";
        strings[versionLabel] = "Version";
        strings[copyrightText] = "Copyright \u00A9 2012";
        strings[rightsText] = "All rights reserved.";
        strings[websiteText] = "www.exampledev.example";
        strings[endSession] = "END Session";
		// EMOTIONS
        strings[fear] = "Fear";
        strings[aggression] = "Aggression";
        strings[criticism] = "Criticism";
        strings[doubt] = "Doubt";
        strings[shame] = "Shame";
        strings[guilt] = "Guilt";
        strings[anger] = "Anger";
        strings[frustration] = "Frustration";
        strings[lies] = "Lies";
        strings[repression] = "Repression";
        strings[grief] = "Grief";
        strings[sorrow] = "Sorrow";
        strings[illusion] = "Illusion";
        strings[attachment] = "Attachment";
        // Shown whole as the body of the Instructions form; the keys, commands and menu names it
        // describes belong to TherapyCanvas and Emocolor, so changes there should be reflected
        // here.
        strings[instructionsText] = "Emocolor is easy self-help color therapy application. It can improve and balance your emotional state.\n" +
                "Choose 'Emotions' from the main menu and then select the item from Emotions list. Therapy session begins! Concentrate your mind and gaze at the colors, blinking as you need to. " +
                "When the session ends then End Session message is displayed. By pressing Repeat you can repeat the session for as long as you feel comfortable. You can interrupt the session by pressing 'Back'.\n" +
                "Specific colors and combinations can psychologically effect the majority of people regardless of their culture or past. However, sometimes this depends on nationality, past experiences and personal preference. " +
                "Therefore, if you do not feel any effect from choosen Emotion, try to select a color directly from the 'Colors' menu. Also, you can use 'Colors' menu if your emotion is not in the Emotions list.\n" +
                "There are 3 types of therapy available. By default you get full screen color with small progress bar. Second one is sequence of colored rectangles. " +
                "In last type circles are used instead rectangles. You can select therapy types in the 'Configuration' menu. " +
                "You can switch therapy types by pressing 'left', 'right' buttons OR 'select' (if 'shape' is displayed on second button). " +
                "You can also select background color for circle therapy by pressing 'up', 'down' OR 'select' (if 'background' is displayed on second button).\n" +
                "Cautions:\n" +
                "1) Never use color therapy instead of conventional care for serious ailments!\n" +
                "2) If you suffer from epilepsy, use caution when using last two therapy types!\n" +
                "3) Keep the mobile device backlight on.\n";
    }


    /**
     * Rejects ids below 0 or at or beyond the array length: getString(52) throws
     * IllegalArgumentException naming the limit 52, instead of an array index exception.
     */
    final String getString(int id) {
        if (id < 0 || id >= strings.length) {
            throw new IllegalArgumentException("id=" + id +
                                               " is out of bounds. max=" +
                                               strings.length);
        }

        return this.strings[id];
    }
}
