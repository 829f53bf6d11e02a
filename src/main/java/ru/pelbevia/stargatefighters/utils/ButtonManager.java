package ru.pelbevia.stargatefighters.utils;

/**
 * The console's 15 buttons, five on the top face of each part (0 = base, 1 and 2), each a small
 * rectangle in hit coordinates.
 */
public class ButtonManager {

    /**
     * Indexed by button id - 1: part, minX, minZ, maxX, maxZ.
     */
    private static final float[][] BUTTONS = new float[15][];

    public static void init() {
        for (int i = 0; i < BUTTONS.length; i++) {
            float minX = 0.05F + (i % 5) * 0.19F;
            BUTTONS[i] = new float[] {i / 5, minX, 0.35F, minX + 0.15F, 0.65F};
        }
    }

    /**
     * The id (1 to 15) of the button under the hit on the given part, or -1.
     */
    public static int contains(float hitX, float hitZ, int part) {
        for (int i = 0; i < BUTTONS.length; i++) {
            float[] b = BUTTONS[i];
            if (b[0] == part && hitX >= b[1] && hitX <= b[3] && hitZ >= b[2] && hitZ <= b[4]) {
                return i + 1;
            }
        }
        return -1;
    }
}
