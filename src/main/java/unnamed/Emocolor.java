/*
 * Builds the MIDlet's menus and lookup tables in the constructor, then routes every list and form
 * command through commandAction. startApp puts a splash canvas on screen. The main list offers
 * five entries whose positions are recorded in static indexes, and each selection either pushes a
 * new List or Form or opens the configuration canvas. Picking an emotion or a color turns an index
 * into an entry of the nine-entry colors table and builds a FadeCanvas with the current background
 * and shape, which a timer task then receives. Background and shape are kept here so the
 * configuration canvas and later sessions share them.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class Emocolor extends MIDlet implements CommandListener {

    /**
     * Supplies every visible label; its short ids also serve as positions in colors, because the
     * nine color ids are declared first in Strings.
     */
    private Strings strings;
	private TherapyCanvas canvas;
    private static Command exitCommand;
    private static Command backCommand;
    private static Command selectCommand;
    private List mainList;
    private List emotionList;
    private List colorList;
    private Form messageForm;
    /**
     * Counter used while filling mainList; each menu index below takes its value before the
     * increment, so it equals that entry's list position.
     */
    private static short itemIndex;
    private static short instructionsIndex;
    private static short aboutIndex;
    private static short emotionIndex;
    private static short colorIndex;
    private static short configIndex;
    private static String[] emotionNames;
    /**
     * Parallel to emotionNames: each entry is a color id from Strings, used directly as an index
     * into colors.
     */
    private static short[] emotionColors;
    private static String[] colorNames;
    /**
     * Parallel to colorNames; entry i holds color id i, since red through white are ids 0 to 8 in
     * Strings.
     */
    private static short[] colorValues;
    /**
     * Nine RGB entries ordered to match the Strings color ids red to white, so
     * colors[strings.violet] is the violet entry.
     */
    private static ColorEntry[] colors;
    private FadeCanvas session;
    private Display display;
    /**
     * Background and shape hold Strings ids such as whiteValue and rectangleValue; TherapyCanvas
     * reads and changes them, and each FadeCanvas receives them.
     */
    private short background;
    private short shape;
    /**
     * Shared by the menu-building loops and selection handling; it is overwritten with the list
     * selection before every use.
     */
    private int selectedIndex;
    /**
     * Set by the constructor so code without a reference can reach the running MIDlet.
     */
    static Emocolor instance;
    private String contentName;
    /**
     * Set true when a FadeCanvas is built; while it stays true, further emotion or color
     * selections are ignored. Only this class is shown setting it, and being public, other code
     * may clear it.
     */
    public boolean sessionRunning;
    
    public Emocolor() {
        sessionRunning = false;
        instance = this;
        
        // Reads an application descriptor property; when its value differs from the expected name,
        // destroyApp and notifyDestroyed are called.
        contentName = getAppProperty("IA-X-contentName");
        if (!contentName.equals("EXAMPLEDEV_Emocolor_OVI")) {
            this.destroyApp(true);
            this.notifyDestroyed();
        }
        
        strings = new Strings();
        exitCommand = new Command(strings.getString(strings.exit), Command.EXIT, 1);
        backCommand = new Command(strings.getString(strings.back), Command.BACK, 1);
        selectCommand = new Command(strings.getString(strings.select), Command.ITEM, 1);

        // Entry order must follow the color ids in Strings; reordering either one makes emotion
        // and color lookups pick the wrong RGB values.
        colors = new ColorEntry[9];

        colors[0] = new ColorEntry(0xFF, 0X00, 0X00, strings.getString(strings.red));
        colors[1] = new ColorEntry(0xFB, 0x6B, 0x02, strings.getString(strings.orange));
        colors[2] = new ColorEntry(0XFF, 0xFF, 0X00, strings.getString(strings.yellow));
        colors[3] = new ColorEntry(0X00, 0xFF, 0X00, strings.getString(strings.green));
        colors[4] = new ColorEntry(0x40, 0xE0, 0xD0, strings.getString(strings.turquoise));
        colors[5] = new ColorEntry(0X00, 0X00, 0XFF, strings.getString(strings.blue));
        colors[6] = new ColorEntry(0xA3, 0x00, 0xFB, strings.getString(strings.violet));
        colors[7] = new ColorEntry(0X00, 0X00, 0X00, strings.getString(strings.black));
        colors[8] = new ColorEntry(0XFF, 0XFF, 0XFF, strings.getString(strings.white));

        emotionNames = new String[14];
        emotionNames[0] = strings.getString(strings.aggression);
        emotionNames[1] = strings.getString(strings.anger);
        emotionNames[2] = strings.getString(strings.attachment);
        emotionNames[3] = strings.getString(strings.criticism);
        emotionNames[4] = strings.getString(strings.doubt);
        emotionNames[5] = strings.getString(strings.fear);
        emotionNames[6] = strings.getString(strings.frustration);
        emotionNames[7] = strings.getString(strings.grief);
        emotionNames[8] = strings.getString(strings.guilt);
        emotionNames[9] = strings.getString(strings.illusion);
        emotionNames[10] = strings.getString(strings.lies);
        emotionNames[11] = strings.getString(strings.repression);
        emotionNames[12] = strings.getString(strings.shame);
        emotionNames[13] = strings.getString(strings.sorrow);

        // Example: Criticism sits at position 3, its color id is strings.red, which is 0, so a
        // session for it uses colors[0], pure red.
        emotionColors = new short[14];
        emotionColors[0] = strings.green;
        emotionColors[1] = strings.green;
        emotionColors[2] = strings.yellow;
        emotionColors[3] = strings.red;
        emotionColors[4] = strings.violet;
        emotionColors[5] = strings.green;
        emotionColors[6] = strings.green;
        emotionColors[7] = strings.red;
        emotionColors[8] = strings.blue;
        emotionColors[9] = strings.orange;
        emotionColors[10] = strings.orange;
        emotionColors[11] = strings.orange;
        emotionColors[12] = strings.violet;
        emotionColors[13] = strings.red;

        colorNames = new String[9];
        colorNames[0] = strings.getString(strings.red);
        colorNames[1] = strings.getString(strings.orange);
        colorNames[2] = strings.getString(strings.yellow);
        colorNames[3] = strings.getString(strings.green);
        colorNames[4] = strings.getString(strings.turquoise);
        colorNames[5] = strings.getString(strings.blue);
        colorNames[6] = strings.getString(strings.violet);
        colorNames[7] = strings.getString(strings.black);
        colorNames[8] = strings.getString(strings.white);

        colorValues = new short[9];
        colorValues[0] = strings.red;
        colorValues[1] = strings.orange;
        colorValues[2] = strings.yellow;
        colorValues[3] = strings.green;
        colorValues[4] = strings.turquoise;
        colorValues[5] = strings.blue;
        colorValues[6] = strings.violet;
        colorValues[7] = strings.black;
        colorValues[8] = strings.white;

        // Defaults are a plain rectangle on white until the configuration canvas changes them.
        shape = strings.rectangleValue;
        background = strings.whiteValue;


        mainList = new List(strings.getString(strings.appTitle), List.IMPLICIT);
        // Pairing each append with itemIndex++ keeps the indexes equal to list positions: emotion
        // 0, colors 1, configuration 2, instructions 3, about 4.
        itemIndex = 0;
        mainList.append(strings.getString(strings.emotionMenu), null);
        emotionIndex = itemIndex++;
        mainList.append(strings.getString(strings.colorsMenu), null);
        colorIndex = itemIndex++;
        mainList.append(strings.getString(strings.configurationMenu), null);
        configIndex = itemIndex++;
        mainList.append(strings.getString(strings.instructionsMenu), null);
        instructionsIndex = itemIndex++;
        mainList.append(strings.getString(strings.aboutMenu), null);
        aboutIndex = itemIndex++;
        
        mainList.addCommand(exitCommand);
        mainList.addCommand(selectCommand);
        mainList.setCommandListener(this);

        display = Display.getDisplay(this);
    }

    /**
     * Valid indexes are 0 to 8; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static ColorEntry getColor(int index)
    {
        return colors[index];
    }

    public final short getBackground()
    {
        return background;
    }

    public final short getShape()
    {
        return shape;
    }

    public final void setBackground(short bg)
    {
        background = bg;
    }

    public final void setShape(short sh)
    {
        shape = sh;
    }

    /**
     * Builds a fresh List on each call, so nothing from a previous visit to the color menu is
     * kept.
     */
    private void showColorMenu()
    {
        colorList = new List(strings.getString(strings.colorsTitle), List.IMPLICIT);
        for(selectedIndex = 0; selectedIndex < colorNames.length; selectedIndex ++)
        {
            colorList.append(colorNames[selectedIndex], null);
        }
        colorList.addCommand(backCommand);
        colorList.addCommand(selectCommand);
        colorList.setCommandListener(this);
        display.setCurrent(colorList);
    }
    
    /**
     * Schedules a ShowSplashTask holding this MIDlet to run 200 ms later on a new Timer thread.
     */
    public final void scheduleSplash()
    {
        Timer timer = new Timer();
        ShowSplashTask showSplash = new ShowSplashTask(this);
        timer.schedule(showSplash, 200);
    }

    public final void showMainMenu()
    {
        display.setCurrent(mainList);
    }

    /**
     * Puts the main list up at once and schedules an ExitOnFailTask holding this MIDlet 500 ms
     * later on its own Timer.
     */
    public final void scheduleMainMenu()
    {
        Timer timerFail = new Timer();
        ExitOnFailTask exitIfNotStarted = new ExitOnFailTask(this);
        timerFail.schedule(exitIfNotStarted, 500);
        display.setCurrent(mainList);
    }



    // Overridden methods
    public void startApp() {
        // Runs on first start and again on every resume, each time creating a new splash canvas
        // and restarting its timer.
        SplashCanvas splashScreen = new SplashCanvas(this, this.mainList);
        Display.getDisplay(this).setCurrent(splashScreen);
        splashScreen.restartTimer();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void commandAction(Command c, Displayable s) {
        // The checks on the displayable are separate ifs, not else-ifs, so each screen's block
        // runs on its own match; comparing with a list not yet built gives false because
        // equals(null) returns false.
        if(s.equals(mainList))
        {
            if (c == List.SELECT_COMMAND || c == selectCommand) {
                // The selected position is compared against the indexes fixed in the constructor.
                selectedIndex = ((List) s).getSelectedIndex();
                if(selectedIndex == emotionIndex)
                {
                    emotionList = new List(strings.getString(strings.emotionsTitle), List.IMPLICIT);
                    // The loop reuses selectedIndex as its counter; the else-if chain has already
                    // picked this branch, so no later comparison sees the changed value.
                    for(selectedIndex = 0; selectedIndex < emotionNames.length; selectedIndex ++)
                    {
                        emotionList.append(emotionNames[selectedIndex], null);
                    }
                    emotionList.addCommand(backCommand);
                    emotionList.addCommand(selectCommand);
                    emotionList.setCommandListener(this);
                    display.setCurrent(emotionList);
                }
                else if(selectedIndex == colorIndex)
                {
                    showColorMenu();
                }
                else if(selectedIndex == configIndex)
                {
					canvas = new TherapyCanvas();
					canvas.initialize(this, strings);
                    display.setCurrent(canvas);
                }
                else if(selectedIndex == instructionsIndex)
                {
                    // Instructions and About share messageForm, so the single back handler at the
                    // end of commandAction serves both.
                    messageForm = new Form(strings.getString(strings.instructionsTitle));
                    messageForm.append(strings.getString(strings.instructionsText));
                    messageForm.addCommand(backCommand);
                    messageForm.setCommandListener(this);
                    display.setCurrent(messageForm);
                }
                else if(selectedIndex == aboutIndex)
                {
                    messageForm = new Form(strings.getString(strings.aboutTitle));
                    // Version and vendor come from the application descriptor properties.
                    messageForm.append(strings.getString(strings.appName) + "\n"
                                      + strings.getString(strings.versionLabel) + " " + getAppProperty("MIDlet-Version") + "\n"
                                      + strings.getString(strings.copyrightText) + "\n"
                                      + strings.getString(strings.websiteText) + "\n" + getAppProperty("MIDlet-Vendor"));

                    messageForm.addCommand(backCommand);
                    messageForm.setCommandListener(this);
                    display.setCurrent(messageForm);
                }
            }
            else if(c == exitCommand)
            {
                this.destroyApp(false);
                this.notifyDestroyed();
            }
        }

        if(s.equals(emotionList))
        {
            if (c == List.SELECT_COMMAND || c == selectCommand) {
                selectedIndex = ((List) s).getSelectedIndex();
                // The guard keeps a second selection from starting another session while one is
                // marked running.
                if(!sessionRunning)
                {
                    sessionRunning = true;
 					// The emotion's color id picks the RGB triple; background and shape are passed
 					// by value, so configuration changes made later do not reach this session.
 					session = new FadeCanvas(this, strings,
											 emotionNames[selectedIndex],
											 colors[emotionColors[selectedIndex]].getRed(),
											 colors[emotionColors[selectedIndex]].getGreen(),
											 colors[emotionColors[selectedIndex]].getBlue(),
											 background, shape);
                    Timer timer = new Timer();
                    // StartGameTask receives this MIDlet and runs 100 ms later on a new Timer.
                    StartGameTask startGameTask = new StartGameTask(this);
                    timer.schedule(startGameTask, 100);
					
                }
            }
            else if(c == backCommand)
            {
                display.setCurrent(mainList);
            }
        }

        if(s.equals(colorList))
        {
            if (c == List.SELECT_COMMAND || c == selectCommand) {
                selectedIndex = ((List) s).getSelectedIndex();
                if(!sessionRunning)
                {
                    sessionRunning = true;
 					session = new FadeCanvas(this, strings,
											 colorNames[selectedIndex],
											 colors[colorValues[selectedIndex]].getRed(),
											 colors[colorValues[selectedIndex]].getGreen(),
											 colors[colorValues[selectedIndex]].getBlue(),
											 background, shape);
                    Timer timer = new Timer();
                    // Color selections schedule RestartGameTask instead of StartGameTask, with the
                    // same 100 ms delay.
                    RestartGameTask restartGameTask = new RestartGameTask(this);
                    timer.schedule(restartGameTask, 100);
                }
            }
            else if(c == backCommand)
            {
                display.setCurrent(mainList);
            }
        }

        if(s.equals(messageForm))
        {
            if(c == backCommand)
            {
                display.setCurrent(mainList);
            }
        }
    }
    /**
     * These static accessors take an instance and hand its private session, display and main list
     * to other code in the package.
     */
    static FadeCanvas getSession(Emocolor parent)
    {
        return parent.session;
    }
    static Display getDisplay(Emocolor parent)
    {
        return parent.display;
    }
    static List getMainList(Emocolor parent)
    {
        return parent.mainList;
    }

}
