/*
 * Holds one float status for the ancient generator, which starts at 0. Toggling sets exactly 0 to
 * 1 and sets any other value, such as 0.5 or 1, to 0.
 */
package ru.pelbevia.stargatefighters.utils;

import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

public class AncientGen implements IAncientGen {

    @Override
    public void toggleGen() {
        if (genAncient == 0f) {
            genAncient = 1f;
        } else {
            genAncient = 0f;
        }
    }

    @Override
    public void setGenStatus(float genStatus) {
        this.genAncient = genStatus;

    }

    @Override
    public float getGenStatus() {
        return this.genAncient;
    }

    private float genAncient = 0f;
}
