/*
 * Timer task that checks the shared MIDlet instance with the verifier; zero puts the main list on
 * the display, any other value destroys the MIDlet and signals it ended, and any throwable is
 * swallowed.
 */
package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Display;

final class ShowSplashTask extends TimerTask {

    private final Emocolor midlet;

    ShowSplashTask(Emocolor midlet) {
        this.midlet = midlet;
    }

    public final void run() {
        try {
            byte bc;
            if ((bc = LicenseCheck.verifier.verify(
                             Emocolor.instance)) != (byte)0) {

                this.midlet.destroyApp(true);
                this.midlet.notifyDestroyed();
                return;
            }

            Display.getDisplay(
                  Emocolor.instance).setCurrent(
                  Emocolor.getMainList(this.midlet));
        } catch (Throwable t) {
            return;
        }
    }
}
