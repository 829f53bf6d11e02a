/*
 * Client-side key handling: register() creates a key binding that defaults to G and registers it.
 * onEvent then runs on each key input and sends a PacketToggleGen to the server whenever
 * genActivate.func_151468_f() returns true. register() must run before any key event, or
 * genActivate is still null when onEvent reads it.
 */
package ru.pelbevia.stargatefighters.main;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.pelbevia.stargatefighters.main.packets.PacketToggleGen;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;

@Mod.EventBusSubscriber(Side.CLIENT)
public class Keybinds {

    public static KeyBinding genActivate;

    public static void register() {
        genActivate = new KeyBinding("key.ancient.genActivate", Keyboard.KEY_G, "key.categories.stargatefighters");

        ClientRegistry.registerKeyBinding(genActivate);
    }

    /**
     * receiveCanceled means this still runs for key events that another handler has cancelled.
     */
    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void onEvent(InputEvent.KeyInputEvent e)
    {
        if (genActivate.func_151468_f())
            PacketHandler.INSTANCE.sendToServer(new PacketToggleGen());
    }
}
