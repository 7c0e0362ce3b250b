/*
 * Opens Instructions and About from the main menu, reads the text of each form's first item, and
 * checks that Back returns to the main list each time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class FormsTest {

    @Test
    public void instructionsAndAboutShowTheirTextAndBackReturnsToTheMenu() {
        Emocolor app = Host.mainMenu();
        assertTrue(open("Instructions").startsWith("Emocolor is easy self-help color therapy application."));
        Host.press("Back");
        Host.waitFor(() -> Host.current() == Emocolor.getMainList(app));
        assertEquals("Emocolor\nVersion 1.0.0\nCopyright \u00A9 2012\nwww.exampledev.example\nExampleDev", open("About"));
        Host.press("Back");
        Host.waitFor(() -> Host.current() == Emocolor.getMainList(app));
    }

    /**
     * Host.open picks the item and waits for a screen titled with the same word, so this helper
     * only works where the item label and the form title match.
     */
    private static String open(String item) {
        return ((StringItem) ((Form) Host.open(item, item)).get(0)).getText();
    }
}
