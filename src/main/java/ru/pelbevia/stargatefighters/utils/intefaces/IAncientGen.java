/*
 * Contract for toggling a generator and reading or setting its float status.
 */
package ru.pelbevia.stargatefighters.utils.intefaces;

public interface IAncientGen {
    void toggleGen();
    void setGenStatus(float status);
    float getGenStatus();

}
