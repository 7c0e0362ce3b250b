/*
 * Canvas that grows coloured shapes from the screen centre or fills the screen with one colour
 * while a progress bar runs along the bottom. advance() picks the colour and duration of the next
 * stage, resets startTime and starts a FrameTicker thread. That thread repaints every
 * frameInterval milliseconds and calls advance() again once the stage and its hold time are over.
 * paint() sizes the shape or bar from the time elapsed since startTime, so the ticker thread and
 * the UI thread share the colour, timing and step fields. The back command halts the ticker and
 * returns to the main menu; replay resets the sequence.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class FadeCanvas
    extends Canvas implements CommandListener {

    /**
     * Compared with Strings.rectangleValue, rectRainbowValue and circleRainbowValue; any other
     * value makes advance() start nothing and paint() draw nothing.
     */
    private short style;
    /**
     * In the rainbow styles, phase 1 makes the next stage show the initial colour and phase 2
     * makes it show the colour for the current step, so the two alternate.
     */
    private short phase;
    /**
     * Rainbow styles count finished colours here and stop at 7; the rectangle style uses 0 and 1
     * only, as a started flag.
     */
    private int step;
    private int screenWidth;
    private int screenHeight;
    private int barThickness;
    private Emocolor midlet;
    private Strings strings;
    private Command backCommand;
    Command replayCommand;
    private int currentRed;
    private int currentGreen;
    private int currentBlue;
    private int initRed;
    private int initGreen;
    private int initBlue;
    /**
     * Rainbow styles clear the screen only once per run, so the last full-size shape stays visible
     * behind the next one as it grows.
     */
    private boolean needsBackground;
    /**
     * Growth time of one rainbow stage in milliseconds; extraTime is added to the ticker's limit,
     * so each finished shape is held for one more second.
     */
    private int stepDuration;
    private int frameInterval;
    private int extraTime;
    private int elapsed;
    private int shapeHeight;
    private int shapeWidth;
    private int offsetX;
    private int offsetY;
    FrameTicker ticker;
    private int backgroundRed;
    private int backgroundGreen;
    private int backgroundBlue;
    private long startTime;
    private int tickInterval;
    private int totalDuration;

    /**
     * The background value picks white, black or gray; any other value leaves the background
     * components at their default of zero, which is black.
     */
    public FadeCanvas(Emocolor midlet, Strings strings,
                      String label, int initRed,
                      int initGreen, int initBlue,
                      short background, short style) {

        super();

        this.screenWidth = getWidth();
        this.screenHeight = getHeight();
        // One sixty-fourth of the height, e.g. 5 pixels on a 320-pixel-high screen.
        this.barThickness = this.screenHeight >> 6;
        this.stepDuration = 1500;
        this.frameInterval = 50;
        this.extraTime = 1000;
        this.startTime = System.currentTimeMillis();
        this.needsBackground = true;
        this.step = 0;
        this.midlet = midlet;
        this.strings = strings;
        this.initRed = initRed;
        this.initGreen = initGreen;
        this.initBlue = initBlue;
        this.style = style;

        if (background == Strings.whiteValue) {
            this.backgroundRed = 255;
            this.backgroundBlue = 255;
            this.backgroundGreen = 255;
        }

        if (background == Strings.blackValue) {
            this.backgroundRed = 0;
            this.backgroundBlue = 0;
            this.backgroundGreen = 0;
        }

        if (background == Strings.grayValue) {
            this.backgroundRed = 162;
            this.backgroundBlue = 162;
            this.backgroundGreen = 162;
        }
        this.backCommand = new Command(
                                        this.strings.getString(
                                                            Strings.back),
                                                            Command.BACK, 1);
        this.replayCommand = new Command(this.strings.getString(Strings.repeatLabel),
                                         Command.ITEM, 1);
        // Starting in phase 1 makes the first stage show the initial colour, and this advance()
        // call starts the first ticker at once.
        this.phase = 1;
        this.advance();
        this.addCommand(this.backCommand);
        this.setCommandListener(this);
    }

    public final void requestRepaint() {
        this.repaint();
    }

    // Picks the next colour to grow on screen and starts a ticker for it;
    // once the sequence is over, offers the replay command.
    public final void advance() {
        // Trace: initial colour, colour 0, initial colour, colour 1 and so on up to colour 6,
        // which is 14 stages of 2500 ms each; after colour 6, step is 7 and the ticker's next call
        // adds the replay command.
        if (this.style == Strings.rectRainbowValue || 
            this.style == Strings.circleRainbowValue) {
            if (this.step < 7) {
                switch (this.phase) {
                case 0:
                    this.currentRed = 255;
                    this.currentGreen = 255;
                    this.currentBlue = 255;

                    this.phase = 1;
                    this.totalDuration = this.stepDuration;
                    this.tickInterval =
                        this.frameInterval;
                    break;
                case 1:
                    this.currentRed = this.initRed;
                    this.currentGreen = this.initGreen;
                    this.currentBlue = this.initBlue;
                    this.phase = 2;
                    this.totalDuration =
                        this.stepDuration;
                    this.tickInterval = this.frameInterval;
                    break;
                case 2:
                    this.currentRed =
                        Emocolor.getColor(
                                      this.step).getRed();
                    this.currentGreen =
                        Emocolor.getColor(
                                      this.step).getGreen();
                    this.currentBlue =
                        Emocolor.getColor(
                                      this.step).getBlue();
                    this.phase = 1;
                    this.step++;
                    this.totalDuration =
                        this.stepDuration;
                    this.tickInterval = this.frameInterval;
                    break;
                }
                // Each stage restarts the clock, so paint() measures growth from this stage's
                // start.
                this.startTime = System.currentTimeMillis();
                // The ticker outlives the growth by extraTime and then calls advance() from its
                // own thread; the field is overwritten after the previous ticker has already
                // returned.
                this.ticker = new FrameTicker(this, this.totalDuration + this.extraTime,
                                            this.tickInterval);
                this.ticker.start();                                     
            } else {
                this.addCommand(this.replayCommand);
            }
        }
        if (this.style == Strings.rectangleValue) {
            // The rectangle style is a single 12000 ms stage (1500 << 3); setting step to 1 makes
            // the ticker's closing call add the replay command.
            if (this.step == 0) {
                this.step = 1;
                this.currentRed = this.initRed;
                this.currentGreen = this.initGreen;
                this.currentBlue = this.initBlue;
                this.startTime = System.currentTimeMillis();
                this.totalDuration =
                    this.stepDuration << 3;
                this.tickInterval = this.frameInterval;
                this.ticker = new FrameTicker(this, this.totalDuration + this.extraTime,
                                            this.tickInterval);
                this.ticker.start();      
            } else {
                this.addCommand(this.replayCommand);
            }
        }
    }

    protected final void paint(Graphics g) {
        // After a size change the bar thickness is recomputed and the screen is cleared, because
        // the rainbow styles would otherwise keep stale drawing from the old size.
        if (this.screenWidth != this.getWidth() 
            || this.screenHeight != this.getHeight()) { 
            this.screenWidth = this.getWidth();
            this.screenHeight = this.getHeight();
            this.barThickness = this.screenHeight >> 6;
            g.setColor(this.backgroundRed,
                       this.backgroundGreen,
                       this.backgroundBlue);
            g.fillRect(0, 0, this.screenWidth,
                       this.screenHeight);
        }

        if (this.style == Strings.rectangleValue) {
            g.setColor(this.currentRed,
                       this.currentGreen,
                       this.currentBlue);
            g.fillRect(0, 0, this.screenWidth,
                       this.screenHeight);

            // Only exact black gets white text and bar; every other colour, however dark, gets
            // black.
            if (this.currentRed + this.currentGreen +
                this.currentBlue == 0) {
                g.setColor(0xffffff);
            } else {
                g.setColor(0);
            }

            this.elapsed = (int)(
                          System.currentTimeMillis() -
                          this.startTime);
            // Clamping keeps the bar at full width once time is up; the end message is shown from
            // then on.
            if (this.elapsed > this.totalDuration) {
                this.elapsed = this.totalDuration;
                g.drawString(this.strings.getString(
                             Strings.endSession),
                             this.screenWidth >> 1,
                             this.screenHeight >> 1,
                             (Graphics.HCENTER |
                        Graphics.TOP));
            }

            // Bar width is elapsed times width over duration, e.g. 6000 of 12000 ms on a
            // 240-pixel-wide screen gives 120.
            g.fillRect(0,
                   this.screenHeight -
                   this.barThickness,
                   this.elapsed *
                   this.screenWidth /
                   this.totalDuration,
                   this.barThickness);
        }

        if (this.style == Strings.rectRainbowValue || 
            this.style == Strings.circleRainbowValue) {
            if (this.needsBackground) {
                g.setColor(this.backgroundRed,
                       this.backgroundGreen,
                       this.backgroundBlue);
                g.fillRect(0,
                   0,
                   this.screenWidth,
                   this.screenHeight);
                this.needsBackground = false;
            }

            g.setColor(this.currentRed,
                       this.currentGreen,
                       this.currentBlue);

            this.elapsed = (int)(
                          System.currentTimeMillis() -
                          this.startTime);

            if (this.elapsed > this.totalDuration) {
                this.elapsed = this.totalDuration;
            }
            // Shape size scales with elapsed time and is centred: 750 of 1500 ms on 240 by 320
            // gives 120 by 160 at offset 60, 80.
            this.shapeHeight =
                this.elapsed * this.screenHeight / this.totalDuration;
            this.shapeWidth =
                this.elapsed * this.screenWidth / this.totalDuration;

            this.offsetX = (this.screenWidth - this.shapeWidth) / 2;
            this.offsetY = (this.screenHeight - this.shapeHeight) / 2;

            if (this.style == Strings.rectRainbowValue) {
                g.fillRect(this.offsetX, this.offsetY, this.shapeWidth,
                   this.shapeHeight);
            } else {                        
                g.fillRoundRect(this.offsetX, this.offsetY, this.shapeWidth,
                   this.shapeHeight, 800, 800);
            }

            // The end message only appears during the final stage, once its clamped time equals
            // stepDuration; this relies on rainbow stages using stepDuration as their total.
            if (this.step >= 7) {
                if (this.elapsed == this.stepDuration) {
                    g.setColor(0);
                    g.drawString(this.strings.getString(
                             Strings.endSession),
                             this.screenWidth >> 1,
                             this.screenHeight >> 1,
                             (Graphics.HCENTER |
                        Graphics.TOP));
                }
            }
        }
    }

    public final void commandAction(
        Command c, Displayable d) {
        // Halting first stops the old ticker from calling advance() after the screen has been
        // left.
        if (c == this.backCommand) {
            this.ticker.halt();
            this.midlet.scheduleMainMenu();
            return;
        }

        // Replay does not halt the ticker itself; it is offered only after the sequence ends, and
        // the timer tasks halt the ticker before they send this command.
        if (c == this.replayCommand) {
            this.removeCommand(this.replayCommand);
            this.step = 0;
            this.startTime = System.currentTimeMillis();
            // Setting this flag makes the next paint clear away the previous run's shapes.
            this.needsBackground = true;
            this.phase = 1;
            this.advance();
            return;
        }
    }
}
