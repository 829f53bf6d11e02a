/*
 * Creates and registers the mod's nine sound events and keeps them in static fields for the rest
 * of the mod to play. Each name becomes a location under the stargatefighters namespace, and the
 * same name string is given as the registry name.
 */
package ru.pelbevia.stargatefighters.utils.handlers;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SoundHandler {

    /**
     * Every field stays null until registerSounds runs, so any code that plays these sounds
     * depends on it having run first.
     */
    public static SoundEvent PERSONAL_SHIELD_ACTIVATED_SOUND;
    public static SoundEvent TELEPORT_SOUND;
    public static SoundEvent BUTTON_CONSOLE;
    public static SoundEvent CRYSTAL_CHANGE;
    public static SoundEvent REACTOR_BUZZ;
    public static SoundEvent SHIELD_CORE;
    public static SoundEvent SHIELD_DISENGAGE;
    public static SoundEvent SHIELD_ENGAGE;
    public static SoundEvent SHIELD_HIT;


    public static void registerSounds() {
        PERSONAL_SHIELD_ACTIVATED_SOUND = registerSound("player.shield.personal_shield");
        TELEPORT_SOUND = registerSound("player.asgard.teleport");
        BUTTON_CONSOLE = registerSound("block.console.press");
        CRYSTAL_CHANGE = registerSound("block.console.crystal_change");
        REACTOR_BUZZ = registerSound("block.reactor.buzz");
        SHIELD_CORE = registerSound("block.shield.shield_core");
        SHIELD_DISENGAGE = registerSound("block.shield.shield_disengage");
        SHIELD_ENGAGE = registerSound("block.shield.shield_engage");
        SHIELD_HIT = registerSound("block.shield.hit");
    }

    private static SoundEvent registerSound(String name) {

        // For example, block.shield.hit becomes the location stargatefighters:block.shield.hit.
        ResourceLocation location = new ResourceLocation("stargatefighters", name);
        SoundEvent event = new SoundEvent(location);
        event.setRegistryName(name);

        // The sound goes straight into the sound registry, and the same object is returned and
        // stored in the field.
        ForgeRegistries.SOUND_EVENTS.register(event);

        return event;
    }

}
