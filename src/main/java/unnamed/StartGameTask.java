/*
 * Timer task that runs the verifier check and, on zero, displays the session canvas, halts its
 * ticker and restarts its sequence by sending the canvas its own replay command, then sets
 * sessionRunning to false. A non-zero result destroys the MIDlet and signals that it has ended;
 * any throwable stops the task with nothing reported.
 */
package unnamed;

import java.util.TimerTask;

final class StartGameTask extends TimerTask {

    private final Emocolor midlet;

    StartGameTask(Emocolor midlet) {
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
            // The ticker must be halted first, or it would call advance() while the replayed
            // sequence's new ticker runs.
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
