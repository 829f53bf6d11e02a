/*
 * Shared constants: the mod's identity strings for the @Mod annotation, proxy class names, and
 * integer IDs for its two GUIs.
 */
package ru.pelbevia.stargatefighters.main;

public class Reference {

	public static final String MODID = "stargatefighters";
    public static final String NAME = "Stargate Fighters";
    public static final String VERSION = "1.3";
    public static final String ACCEPTED_VERSIONS = "1.12.2, 1.12.1, 1.12";
    public static final String CLIENT = "ru.pelbevia.stargatefighters.main.proxy.ClientProxy";
    public static final String COMMON = "ru.pelbevia.stargatefighters.main.proxy.ClientProxy";
    
    /**
     * GUI IDs must stay distinct from each other.
     */
    public static final int GUI_SHIELD_GENERATOR = 1;
    public static final int GUI_BEAMER = 2;
}
