/*
 * Shows a preview of the current background and shape on a full-screen canvas and lets the user
 * change both with direction keys, touches or FIRE. initialize must run before the canvas is
 * shown; it copies the settings from the MIDlet, sizes a centred rectangle and installs the
 * commands. Every change is written back through the MIDlet's setters before repainting, so the
 * next therapy session uses it. The second soft command switches whether FIRE changes the
 * background or the shape.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class TherapyCanvas extends Canvas implements CommandListener
{
	/**
	 * Both hold Strings ids: background is whiteValue, blackValue or grayValue; shape is
	 * rectangleValue, rectRainbowValue or circleRainbowValue.
	 */
	private short background;
	private short shape;
	private Emocolor app;

	private int canvasWidth;
	private int canvasHeight;
	private int red;
	private int green;
	private int blue;
	/**
	 * The preview rectangle covers the middle 60% of each axis with a 20% margin; the inner fields
	 * describe the bar or inner shape drawn within it.
	 */
	private int rectX;
	private int rectY;
	private int rectWidth;
	private int rectHeight;
	private int innerX;
	private int innerY;
	private int innerWidth;
	private int innerHeight;
	/**
	 * Holds Strings.backgroundLabel or Strings.shapeLabel and decides what FIRE changes.
	 */
	private int commandMode;

	private Command backCommand;
	private Command backgroundCommand;
	private Command shapeCommand;

	public final void initialize(Emocolor parent, Strings strings)
	{
		this.app = parent;
        background = app.getBackground();
        shape = app.getShape();
        canvasWidth = this.getWidth();
        canvasHeight = this.getHeight();
        // Example on a 240 by 320 canvas: rectX 48, rectY 64, rectWidth 144, rectHeight 192.
        rectX = 20 * canvasWidth / 100;
        rectY = 20 * canvasHeight / 100;
        rectWidth = 60 * canvasWidth / 100;
        rectHeight = 60 * canvasHeight / 100;
        backCommand = new Command(strings.getString(strings.back), Command.BACK, 1);
        backgroundCommand = new Command(strings.getString(strings.backgroundLabel), Command.ITEM, 1);
        shapeCommand = new Command(strings.getString(strings.shapeLabel), Command.ITEM, 1);
        this.addCommand(backCommand);
        this.addCommand(backgroundCommand);
		// Starts with FIRE changing the background, matching the Background command that is
		// attached.
		commandMode = strings.backgroundLabel;
        this.setCommandListener(this);
	}

	protected final void paint(Graphics g)
    {
        // Recomputes the layout whenever the canvas size differs from the one last measured.
        if(canvasWidth != this.getWidth() || canvasHeight != this.getHeight())
        {
            canvasWidth = this.getWidth();
            canvasHeight = this.getHeight();
            rectX = 20 * canvasWidth / 100;
            rectY = 20 * canvasHeight / 100;
            rectWidth = 60 * canvasWidth / 100;
            rectHeight = 60 * canvasHeight / 100;
        }
        // An id other than these three leaves red, green and blue at their previous values, which
        // are zero before the first paint.
        if(background == Strings.whiteValue)
        {
            red = 255;
            blue = 255;
            green = 255;
        }
        if(background == Strings.blackValue)
        {
            red = 0;
            blue = 0;
            green = 0;
        }
        if(background == Strings.grayValue)
        {
            red = 162;
            blue = 162;
            green = 162;
        }
        g.setColor(red, green, blue);
        g.fillRect(0, 0, canvasWidth, canvasHeight);

        // The outer shape is always red; the rectangle adds a black bar, and the rainbow shapes
        // add a yellow inner shape.
        g.setColor(0xFF, 0, 0);
        if(shape == Strings.rectangleValue)
        {
            g.fillRect(rectX, rectY, rectWidth, rectHeight);
            innerX = rectX;
            // The bar covers the bottom 10 pixels of the rectangle and 60% of its width; with the
            // example sizes it starts at y 246 and is 86 pixels wide.
            innerY = rectY + rectHeight - 10;
            innerWidth = 60 * rectWidth / 100;
            innerHeight = 10;
            g.setColor(0, 0, 0);
            g.fillRect(innerX, innerY, innerWidth, innerHeight);
        }
        else if(shape == Strings.rectRainbowValue)
        {
            // The inner shape is inset by 20% and sized at 60% of the outer one; with the example
            // sizes it sits at 76, 102 and measures 86 by 115.
            innerX = rectX + 20 * rectWidth / 100;
            innerY = rectY + 20 * rectHeight / 100;
            innerWidth = 60 * rectWidth / 100;
            innerHeight = 60 * rectHeight / 100;
            g.fillRect(rectX, rectY, rectWidth, rectHeight);
            g.setColor(0xFF, 0xFF, 0);
            g.fillRect(innerX, innerY, innerWidth, innerHeight);
        }
        else if(shape == Strings.circleRainbowValue)
        {
            innerX = rectX + 20 * rectWidth / 100;
            innerY = rectY + 20 * rectHeight / 100;
            innerWidth = 60 * rectWidth / 100;
            innerHeight = 60 * rectHeight / 100;
            g.fillRoundRect(rectX, rectY, rectWidth, rectHeight, 500, 500);
            g.setColor(0xFF, 0xFF, 0);
            g.fillRoundRect(innerX, innerY, innerWidth, innerHeight, 500, 500);
        }
    }

    /**
     * Steps white, black, gray and back to white; used by DOWN and by FIRE in background mode. Any
     * other id is left unchanged.
     */
    private void cycleBackground()
    {
        if(background == Strings.whiteValue)
        {
            background = Strings.blackValue;
            app.setBackground(background);
            repaint();
        }
        else if(background == Strings.blackValue)
        {
            background = Strings.grayValue;
            app.setBackground(background);
            repaint();
        }
        else if(background == Strings.grayValue)
        {
            background = Strings.whiteValue;
            app.setBackground(background);
            repaint();
        }
    }
    /**
     * Steps rectangle, circle rainbow, rect rainbow and back, the reverse of the RIGHT key order;
     * used by LEFT and by FIRE in shape mode.
     */
    private void cycleShape()
    {
        if(shape == Strings.rectangleValue)
        {
            shape = Strings.circleRainbowValue;
            app.setShape(shape);
            repaint();
        }
        else if(shape == Strings.rectRainbowValue)
        {
            shape = Strings.rectangleValue;
            app.setShape(shape);
            repaint();
        }
        else if(shape == Strings.circleRainbowValue)
        {
            shape = Strings.rectRainbowValue;
            app.setShape(shape);
            repaint();
        }
    }

    protected final void keyPressed(int keyCode)
    {
        // getGameAction maps the key code to a direction, so whichever key the device assigns to a
        // direction works here.
        switch (this.getGameAction(keyCode))
        {
            // UP steps white, gray, black, the reverse of cycleBackground, so UP and DOWN undo
            // each other.
            case UP:
                if(background == Strings.whiteValue)
                {
                    background = Strings.grayValue;
                    app.setBackground(background);
                    repaint();
                }
                else if(background == Strings.blackValue)
                {
                    background = Strings.whiteValue;
                    app.setBackground(background);
                    repaint();
                }
                else if(background == Strings.grayValue)
                {
                    background = Strings.blackValue;
                    app.setBackground(background);
                    repaint();
                }
                break;
            case RIGHT:
                if(shape == Strings.rectangleValue)
                {
                    // Rect rainbow
                    shape = Strings.rectRainbowValue;
                    app.setShape(shape);
                    repaint();
                }
                else if(shape == Strings.rectRainbowValue)
                {
                    // Circle rainbow
                    shape = Strings.circleRainbowValue;
                    app.setShape(shape);
                    repaint();
                }
                else if(shape == Strings.circleRainbowValue)
                {
                    // Rect black
                    shape = Strings.rectangleValue;
                    app.setShape(shape);
                    repaint();
                }
                break;
			case LEFT:
				cycleShape();
				break;
			case DOWN:
				cycleBackground();
				break;
			case FIRE:
				if(commandMode == Strings.shapeLabel)
				{
					cycleShape();
				}
				else
				{
					cycleBackground();
				}
				break;
			default:
				break;
        }
    }

    /**
     * Touches strictly inside the preview change the shape, the left half acting as LEFT and the
     * right half as RIGHT; touches on its edge or outside change the background, the top half
     * acting as UP and the bottom half as DOWN.
     */
    public final void pointerPressed(int x, int y)
    {
        if(x > rectX && x < rectX + rectWidth
            && y > rectY && y < rectY + rectHeight)
        {
            if(x < canvasWidth / 2)
            {
                // The direction is turned back into a key code so that getGameAction in keyPressed
                // maps it to the same action.
                keyPressed(this.getKeyCode(Canvas.LEFT));
            }
            else
            {
                keyPressed(this.getKeyCode(Canvas.RIGHT));
            }
        }
        else
        {
            if(y < canvasHeight / 2)
            {
                keyPressed(this.getKeyCode(Canvas.UP));
            }
            else
            {
                keyPressed(this.getKeyCode(Canvas.DOWN));
            }
        }
    }

    /**
     * The attached command names what FIRE currently changes; pressing it switches the mode and
     * swaps in the other command, so only one of the two is attached at a time.
     */
    public final void commandAction(Command c, Displayable s) {
        if(c == backCommand)
        {
            // Settings have already been saved through the setters, so returning needs no further
            // storing.
            app.showMainMenu();
        }
        else if(c == backgroundCommand)
        {
            this.removeCommand(backgroundCommand);
            this.addCommand(shapeCommand);
			commandMode = Strings.shapeLabel;
        }
        else if(c == shapeCommand)
        {
            this.removeCommand(shapeCommand);
            this.addCommand(backgroundCommand);
			commandMode = Strings.backgroundLabel;
        }
    }
}
