/*
 * Follows the same path as the Colors test through the Emotion list: it checks the fourteen
 * entries in alphabetical order and that Anger's session paints green at its centre. It then waits
 * for the refused licence check to end the app.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class EmotionTest {

    @Test
    public void angerBuildsAGreenSessionThenTheRefusedCheckEndsTheApp() {
        Emocolor app = Host.mainMenu();
        List list = (List) Host.open("Emotion", "Emotions");
        assertEquals("Aggression, Anger, Attachment, Criticism, Doubt, Fear, Frustration, Grief, Guilt, Illusion,"
                     + " Lies, Repression, Shame, Sorrow", Host.items(list));
        Host.pick("Anger");
        FadeCanvas session = Emocolor.getSession(app);
        assertEquals(0x00FF00, Host.paint(session, session.getWidth() / 2, session.getHeight() / 2));
        Host.waitFor(Host::ended);
    }
}
