// Stand-in for Forge's ClientRegistry: keeps the key bindings and the tile entity renderers.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();
    public static final Map<Class<?>, TileEntitySpecialRenderer<?>> renderers = new HashMap<Class<?>, TileEntitySpecialRenderer<?>>();

    public static void registerKeyBinding(KeyBinding key) { keyBindings.add(key); }

    /**
     * The renderer is only stored here, whereas Forge registers it with the game's tile entity
     * dispatcher.
     */
    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> renderer) {
        renderers.put(tileEntityClass, renderer);
    }
}
