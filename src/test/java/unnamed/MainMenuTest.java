/*
 * Checks the main menu's five entries in order and that Exit ends the app. The app counts as ended
 * once the emulator's current MIDlet is no longer this Emocolor instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class MainMenuTest {

    @Test
    public void listsTheJobsInOrderAndExitEndsTheApp() {
        Host.mainMenu();
        assertEquals("Emotion, Colors, Configuration, Instructions, About", Host.items((List) Host.current()));
        Host.press("Exit");
        Host.waitFor(Host::ended);
    }
}
