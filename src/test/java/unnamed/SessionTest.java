/*
 * Checks how a Blue session paints in each shape, reading the emulator's screen while the test
 * moves stages on by hand. The app is started once for the whole class. Shape and background carry
 * over from one test to the next, so each test sets the shape it needs before Host.session builds
 * the session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class SessionTest {

    private static final int BLUE = 0x0000FF;
    private static Emocolor app;

    @BeforeClass
    public static void behindTheCheck() {
        app = Host.mainMenu();
    }

    @Test
    public void rectangleFillsTheScreenUnderAGrowingProgressBar() {
        app.setShape(Strings.rectangleValue);
        FadeCanvas session = Host.session(app);
        int w = session.getWidth();
        int h = session.getHeight();
        // After 600 ms the progress bar along the bottom row must be started but still under a
        // quarter of the width, and a second later it must be wider.
        Host.pause(600);
        assertEquals(BLUE, Host.pixel(w / 2, h / 2));
        int bar = barWidth(w, h);
        assertTrue("bar " + bar, bar > 0 && bar < w / 4);
        Host.pause(1000);
        assertTrue(barWidth(w, h) > bar);
        assertNull(Host.command("Repeat"));
    }

    @Test
    public void aSessionThatGrowsTallerFillsItsNewHeight() {
        app.setShape(Strings.rectangleValue);
        FadeCanvas session = Host.session(app);
        session.setFullScreenMode(true);
        int w = session.getWidth();
        int h = session.getHeight();
        // Full screen makes the session taller, so blue at the new bottom-right corner shows that
        // the fill covers the added height.
        Host.waitFor(() -> Host.pixel(w - 1, h - 1) == BLUE);
    }

    /**
     * Counts black pixels along the bottom row from the left. The first non-black pixel marks the
     * bar's end, and a row that is black all the way across returns w.
     */
    private static int barWidth(int w, int h) {
        int x = 0;
        while (x < w && Host.pixel(x, h - 1) == 0) {
            x++;
        }
        return x;
    }

    @Test
    public void rectRainbowGrowsRectanglesThatFillTheScreen() {
        rainbow(Strings.rectRainbowValue, 0xA300FB);
    }

    @Test
    public void circleRainbowGrowsOvalsThatLeaveTheCorners() {
        rainbow(Strings.circleRainbowValue, 0xA2A2A2);
    }

    /** Stage by stage, as the ticker advances the run: the chosen colour alternates with the table. */
    private static void rainbow(short shape, int cornerAtEnd) {
        app.setBackground(Strings.grayValue);
        app.setShape(shape);
        FadeCanvas session = Host.session(app);
        int w = session.getWidth();
        int h = session.getHeight();
        Host.waitFor(() -> Host.pixel(1, 1) == 0xA2A2A2 && Host.pixel(w / 2, h / 2) == BLUE);
        // The thirteen expected centre colours: table colours alternate with blue, and three blue
        // stages come before the last colour.
        int[] stages = {0xFF0000, BLUE, 0xFB6B02, BLUE, 0xFFFF00, BLUE, 0x00FF00, BLUE, 0x40E0D0, BLUE, BLUE, BLUE,
                        0xA300FB};
        for (int i = 0; i < stages.length; i++) {
            Host.advance(session);
            int colour = stages[i];
            Host.waitFor(() -> Host.pixel(w / 2, h / 2) == colour);
        }
        // Repeat is checked before the end screen appears, and is then expected to show up after
        // it.
        assertNull(Host.command("Repeat"));
        // Rectangles fill the screen, so the corner ends in the last colour, while ovals leave the
        // corners in the gray background. In both cases some black must appear just below the
        // centre.
        Host.waitFor(() -> Host.pixel(1, 1) == cornerAtEnd && blackNear(w / 2, h / 2 + 2));
        Host.waitFor(() -> Host.command("Repeat") != null);
    }

    /**
     * Searches a block 41 pixels wide and 10 high for a pure black pixel: 20 pixels to either side
     * of x, and downward from y.
     */
    private static boolean blackNear(int x, int y) {
        for (int dx = -20; dx <= 20; dx++) {
            for (int dy = 0; dy < 10; dy++) {
                if (Host.pixel(x + dx, y + dy) == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
