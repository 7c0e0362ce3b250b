/*
 * Canvas that shows a centred logo on white, or a short message when the screen is too small,
 * until a key or pointer press dismisses it. Both images load in the constructor and are both null
 * if loading fails. paint() switches to the second image the first time the screen can hold it.
 * restartTimer() arms a 4-second SplashTimeoutTask; dismissing cancels the timer and calls the
 * MIDlet's scheduleSplash().
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class SplashCanvas
    extends Canvas {
    
    private final Emocolor midlet;
    private final Displayable nextScreen;
    private Image logoImage;
    private Image smallLogo;
    private Timer timer;

    SplashCanvas(Emocolor midlet, Displayable nextScreen) {
        super();
        this.timer = new Timer();
        this.midlet = midlet;
        this.nextScreen = nextScreen;

        try {
            this.logoImage = Image.createImage("/splash.png");
            this.smallLogo = Image.createImage("/splash_l.png");
        } catch (IOException ioe) {
            this.logoImage = null;
            this.smallLogo = null;
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so a new one is always created after cancelling the
     * old one.
     */
    final void restartTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.timer = new Timer();
        SplashTimeoutTask tt = new SplashTimeoutTask(this);
        this.timer.schedule(tt, 4000);
    }

    private void dismiss() {
        this.timer.cancel();
        this.midlet.scheduleSplash();
    }

    public final void paint(Graphics g) {
        // With no image loaded, the width never fits, so the text below is shown instead.
        int sw = this.logoImage == null ? Integer.MAX_VALUE : this.logoImage.getWidth();
        int sh = this.logoImage == null ? 0 : this.logoImage.getHeight();
        int w = this.getWidth();
        int h = this.getHeight();

        // The second image replaces the first only once, because it is nulled right after the
        // swap.
        if (this.smallLogo != null) {
            if (w >= this.smallLogo.getWidth() &&
                h >= this.smallLogo.getHeight()) {
                this.logoImage = this.smallLogo;
                this.smallLogo = null;
                sw = this.logoImage.getWidth();
                sh = this.logoImage.getHeight();
            }
        }

        final int bandHeight = 45;
        final Font smallFont = Font.getFont(Font.FACE_SYSTEM,
                                            Font.STYLE_BOLD,
                                            Font.SIZE_SMALL);
        g.setColor(0xffffff);
        g.fillRect(0, 0, w, h);

        // The logo is drawn only when it fits the width and the screen is at least 45 pixels tall.
        if (sw <= w && bandHeight <= h) {
            final int top = (h - sh) / 2;
            // A taller-than-screen logo is drawn from (h - 45) / 2 and then covered with white
            // below a 45-pixel band; e.g. h = 100 and sh = 200 draw at y = 27 and blank from y =
            // 72.
            if (sh > h) {
                g.drawImage(this.logoImage, w / 2, (h - bandHeight) / 2, Graphics.HCENTER | Graphics.TOP);

                g.setColor(0xffffff);
                g.fillRect(0, (h - bandHeight) / 2 + bandHeight, w, sh - bandHeight);
            } else {
                g.drawImage(this.logoImage, w / 2, top, Graphics.HCENTER | Graphics.TOP);
            }
        } else {
            g.setColor(0);
            g.setFont(smallFont);
            g.drawString("screen too small", w / 2,
                                  h / 2, Graphics.HCENTER |
                                  Graphics.TOP);
        }
    }

    public final void keyPressed(int keyCode) {
        this.dismiss();
    }

    public final void pointerPressed(int x, int y) {
        this.dismiss();
    }

    /**
     * These static helpers let SplashTimeoutTask reach the private timer and dismiss logic.
     */
    static Timer getTimer(SplashCanvas canvas) {
        return canvas.timer;
    }

    static void dismiss(SplashCanvas canvas) {
        canvas.dismiss();
    }

}
