package unnamed;

/**
 * One colour of the table in Emocolor: its red, green and blue channels, 0 to 255. The name that
 * Emocolor passes with them is read nowhere.
 */
public final class ColorEntry {

    private final int red;
    private final int green;
    private final int blue;

    public ColorEntry(int red, int green, int blue, String name) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public final int getRed() {
        return this.red;
    }

    public final int getGreen() {
        return this.green;
    }

    public final int getBlue() {
        return this.blue;
    }
}
