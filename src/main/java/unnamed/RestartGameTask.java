/*
 * Timer task that, when the verifier's check returns zero, shows the session canvas, halts its
 * ticker and replays it from the first stage by passing the canvas its own replay command, then
 * clears the MIDlet's sessionRunning flag. A non-zero check destroys the MIDlet instead, and any
 * throwable ends the task silently.
 */
package unnamed;

import java.util.TimerTask;

final class RestartGameTask extends TimerTask {

    private final Emocolor midlet;

    RestartGameTask(Emocolor midlet) {
        this.midlet = midlet;
    }

    public final void run() {
        try {
            byte sh;
            if ((sh = LicenseCheck.verifier.check())
                != (byte)0) {
                this.midlet.destroyApp(true);
                this.midlet.notifyDestroyed();
                return;
            }

            Emocolor.getDisplay(
                    this.midlet).setCurrent(
                                            Emocolor.getSession(
                                                           this.midlet));
            // Halting before replay keeps the old ticker from calling advance() alongside the new
            // one that replay starts.
            Emocolor.getSession(
                                 this.midlet).ticker.halt();
            Emocolor.getSession(
                    this.midlet).commandAction(
                                               Emocolor.getSession(
                                                 this.midlet).replayCommand,
                                               Emocolor.getDisplay(
                                                         this.midlet).getCurrent());

            this.midlet.sessionRunning = false;
        } catch (Throwable t) {
            return;
        }
    }
}
