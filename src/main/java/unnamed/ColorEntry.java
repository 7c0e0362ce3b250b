package unnamed;

/**
 * One colour of the table in Emocolor: its red, green and blue channels (0 to 255) and its name.
 */
public final class ColorEntry {

    private final int red;
    private final int green;
    private final int blue;
    private final String name;

    public ColorEntry(int red, int green, int blue, String name) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.name = name;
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
