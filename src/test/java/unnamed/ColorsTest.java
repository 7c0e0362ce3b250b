/*
 * Opens the Colors list and checks its items in order. It then picks Blue and paints the new
 * session off screen to read its centre pixel, and waits for the refused licence check to end the
 * app.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class ColorsTest {

    @Test
    public void blueBuildsABlueSessionThenTheRefusedCheckEndsTheApp() {
        Emocolor app = Host.mainMenu();
        List list = (List) Host.open("Colors", "Colors");
        assertEquals("Red, Orange, Yellow, Green, Turquoise, Blue, Violet, Black, White", Host.items(list));
        Host.pick("Blue");
        FadeCanvas session = Emocolor.getSession(app);
        // Host.paint draws the session into an image of its own size, so the pixel can be read
        // whether or not the session is on screen.
        assertEquals(0x0000FF, Host.paint(session, session.getWidth() / 2, session.getHeight() / 2));
        Host.waitFor(Host::ended);
    }
}
