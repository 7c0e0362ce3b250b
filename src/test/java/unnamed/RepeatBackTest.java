/*
 * Runs a rectangle-rainbow Blue session to its end, restarts it with Repeat, and then leaves with
 * Back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RepeatBackTest {

    @Test
    public void repeatRestartsTheRunAndBackShowsTheMenuThenTheRefusedCheckEndsTheApp() {
        Emocolor app = Host.mainMenu();
        app.setShape(Strings.rectRainbowValue);
        FadeCanvas session = Host.session(app);
        int w = session.getWidth();
        int h = session.getHeight();
        // Thirteen advances, for stages 2 to 14, reach the last stage. After that the Repeat
        // command appears and the corner shows the final colour.
        for (int stage = 2; stage <= 14; stage++) {
            Host.advance(session);
        }
        Host.waitFor(() -> Host.command("Repeat") != null);
        assertEquals(0xA300FB, Host.pixel(1, 1));
        Host.press("Repeat");
        // Repeat starts over from a white background with a blue centre, and the Repeat command
        // stays gone while the run is under way.
        Host.waitFor(() -> Host.pixel(1, 1) == 0xFFFFFF && Host.pixel(w / 2, h / 2) == 0x0000FF);
        assertNull(Host.command("Repeat"));
        Host.advance(session);
        // One advance after the restart turns the centre red, the first colour of the table.
        Host.waitFor(() -> Host.pixel(w / 2, h / 2) == 0xFF0000);
        Host.press("Back");
        Host.waitFor(() -> Host.current() == Emocolor.getMainList(app));
        Host.waitFor(Host::ended);
    }
}
