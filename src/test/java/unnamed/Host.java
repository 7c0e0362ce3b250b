package unnamed;

import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEMutableImage;
import org.microemu.device.ui.CommandUI;

/**
 * Runs Emocolor in MicroEmulator's headless emulator, in this JVM, and acts on it as a user does:
 * soft-key commands, list picks, keys and taps go through the emulator's display.
 */
final class Host {

    static Emocolor start() {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.Emocolor",
                                    "--propertiesjad", "src/main/resources/META-INF/MANIFEST.MF"});
        waitFor(() -> current() instanceof SplashCanvas);
        return Emocolor.instance;
    }

    /**
     * Starts the app and begins behind the licence check: the splash's timeout is cancelled and the
     * main menu shown, as ShowSplashTask does once the check is behind it.
     */
    static Emocolor mainMenu() {
        Emocolor app = start();
        SplashCanvas.getTimer((SplashCanvas) current()).cancel();
        app.showMainMenu();
        waitFor(() -> current() == Emocolor.getMainList(app));
        return app;
    }

    static DisplayAccess display() {
        MIDletAccess access = MIDletBridge.getMIDletAccess();
        return access == null ? null : access.getDisplayAccess();
    }

    static Displayable current() {
        return display() == null ? null : display().getCurrent();
    }

    static boolean ended() {
        return MIDletBridge.getCurrentMIDlet() != Emocolor.instance;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pause(20);
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The command with this label on the current screen, or null. */
    static Command command(String label) {
        for (Object ui : display().getCurrentUI().getCommandsUI()) {
            Command c = ((CommandUI) ui).getCommand();
            if (c.getLabel().equals(label)) {
                return c;
            }
        }
        return null;
    }

    /** Presses the soft key of the command with this label on the current screen. */
    static void press(String label) {
        Command c = command(label);
        if (c == null) {
            throw new AssertionError("no command " + label + " on " + current());
        }
        display().commandAction(c, current());
    }

    /** Picks an item of the current implicit list. */
    static void pick(String item) {
        List list = (List) current();
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(item)) {
                list.setSelectedIndex(i, true);
                display().commandAction(List.SELECT_COMMAND, list);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Picks an item of the current list and waits for the screen with this title. */
    static Displayable open(String item, String title) {
        pick(item);
        waitFor(() -> current() != null && title.equals(current().getTitle()));
        return current();
    }

    /** Moves a session on to its next stage, as its ticker does when a stage's time is over. */
    static void advance(FadeCanvas session) {
        session.ticker.halt();
        session.advance();
    }

    static String items(List list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            text.append(i == 0 ? "" : ", ").append(list.getString(i));
        }
        return text.toString();
    }

    /** The RGB of a point of the current screen, as the emulator last painted it; full screen starts at 0, 0. */
    static int pixel(int x, int y) {
        J2SEDeviceDisplay screen = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
        BufferedImage image = (BufferedImage) ((J2SEMutableImage) screen.getDisplayImage()).getImage();
        boolean full = screen.isFullScreenMode();
        return image.getRGB(full ? x : screen.getDisplayPaintable().x + x, full ? y : screen.getDisplayPaintable().y + y)
               & 0xFFFFFF;
    }

    /** The RGB of a point of a session that is not on screen, painted into an image of its size. */
    static int paint(FadeCanvas session, int x, int y) {
        Image image = Image.createImage(session.getWidth(), session.getHeight());
        session.paint(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /**
     * A Blue session in the configured style, built as Emocolor builds it from the Colors list, then
     * shown and restarted as StartGameTask does once the licence check is behind it.
     */
    static FadeCanvas session(Emocolor app) {
        ColorEntry blue = Emocolor.getColor(Strings.blue);
        FadeCanvas session = new FadeCanvas(app, new Strings(), "Blue", blue.getRed(), blue.getGreen(),
                                            blue.getBlue(), app.getBackground(), app.getShape());
        Emocolor.getDisplay(app).setCurrent(session);
        waitFor(() -> current() == session);
        session.ticker.halt();
        session.commandAction(session.replayCommand, session);
        return session;
    }
}
