/*
 * Drives the Configuration preview with keys, soft-key commands and taps, and reads three pixels
 * after each step. It then checks that a Colors session built afterwards uses the configured
 * background and shape. Every step ends in shows, because the emulator repaints on its own thread
 * and a pixel read straight after an input could still show the old state. key, tap and shows all
 * act on the preview field, so it must be set before any of them runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ConfigurationTest {

    private static final int WHITE = 0xFFFFFF;
    private static final int BLACK = 0x000000;
    private static final int GRAY = 0xA2A2A2;
    private static final int RED = 0xFF0000;
    private static final int YELLOW = 0xFFFF00;

    private Canvas preview;

    @Test
    public void keysTapsAndFireStepTheChoiceAndTheNextSessionUsesIt() {
        Emocolor app = Host.mainMenu();
        Host.pick("Configuration");
        Host.waitFor(() -> Host.current() instanceof TherapyCanvas);
        preview = (Canvas) Host.current();
        int w = preview.getWidth();
        int h = preview.getHeight();
        // Starting state: a white background, with red both in the centre and at the box corner.
        shows(WHITE, RED, RED);

        // Down and Up toggle the background between white and black, while Right and Left toggle
        // only the centre between red and yellow.
        key(Canvas.DOWN);
        shows(BLACK, RED, RED);
        key(Canvas.UP);
        shows(WHITE, RED, RED);
        key(Canvas.RIGHT);
        shows(WHITE, YELLOW, RED);
        key(Canvas.LEFT);
        shows(WHITE, RED, RED);

        // Fire steps the choice that the last command selected, and the expected pixels record
        // which of the three values each press moved.
        key(Canvas.FIRE);
        shows(BLACK, RED, RED);
        Host.press("Background");
        key(Canvas.FIRE);
        shows(BLACK, YELLOW, BLACK);
        Host.press("Shape");
        key(Canvas.FIRE);
        shows(GRAY, YELLOW, GRAY);

        // Taps at the top and bottom tenth of the height bring back the two earlier states. The
        // tap at 70% of the width turns the centre and corner red, and the one at 30% undoes it.
        tap(w / 2, h / 10);
        shows(BLACK, YELLOW, BLACK);
        tap(w / 2, h * 9 / 10);
        shows(GRAY, YELLOW, GRAY);
        tap(w * 7 / 10, h / 2);
        shows(GRAY, RED, RED);
        tap(w * 3 / 10, h / 2);
        shows(GRAY, YELLOW, GRAY);

        // Full screen makes the canvas taller, so gray at the new bottom-left shows that the added
        // strip is painted with the background too.
        preview.setFullScreenMode(true);
        preview.repaint();
        Host.waitFor(() -> Host.pixel(1, preview.getHeight() - 1) == GRAY);
        Host.press("Back");
        Host.waitFor(() -> Host.current() == Emocolor.getMainList(app));
        Host.open("Colors", "Colors");
        Host.pick("Blue");
        FadeCanvas session = Emocolor.getSession(app);
        // A gray corner in the session and the circle-rainbow shape show that the last preview
        // state was kept after Back.
        assertEquals(GRAY, Host.paint(session, 1, 1));
        assertEquals(Strings.circleRainbowValue, app.getShape());
    }

    private void key(int gameAction) {
        Host.display().keyPressed(preview.getKeyCode(gameAction));
    }

    private void tap(int x, int y) {
        Host.display().pointerPressed(x, y);
    }

    /** The preview's background, the centre of its box and the box's top-left corner. */
    private void shows(int background, int center, int boxCorner) {
        int w = preview.getWidth();
        int h = preview.getHeight();
        // All three pixels must match in the same poll; waitFor retries every 20 ms and fails
        // after 8 seconds.
        Host.waitFor(() -> Host.pixel(1, 1) == background && Host.pixel(w / 2, h / 2) == center
                     && Host.pixel(w / 5 + 2, h / 5 + 2) == boxCorner);
    }
}
