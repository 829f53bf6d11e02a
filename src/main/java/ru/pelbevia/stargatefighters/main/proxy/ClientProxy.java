/*
 * Client-side setup run during Forge start-up: preInit binds the key bindings, renderers for the
 * reactor and the first console part, and the fade overlay listener, and init then adds a LayerPS
 * layer to the player renderers. modelFromOBJ loads and bakes an OBJ model on request.
 */
package ru.pelbevia.stargatefighters.main.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.pelbevia.stargatefighters.armor.layers.LayerPS;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityConsolePart1;
import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityReactor;
import ru.pelbevia.stargatefighters.blocks.tileentity.render.RenderConsolePart1;
import ru.pelbevia.stargatefighters.blocks.tileentity.render.RenderReactor;
import ru.pelbevia.stargatefighters.main.Keybinds;
import ru.pelbevia.stargatefighters.utils.PlayerFadeOutRenderEvent;

public class ClientProxy extends CommonProxy {

    /**
     * Each binding ties one tile entity class to a single renderer instance used for all tiles of
     * that class.
     */
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Reference names this proxy for the server too, which has no key bindings or renderers.
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) return;
        Keybinds.register();
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityReactor.class, new RenderReactor());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityConsolePart1.class, new RenderConsolePart1());
        // Registering the class itself subscribes only its static methods, which suits
        // PlayerFadeOutRenderEvent, whose handler is static.
        MinecraftForge.EVENT_BUS.register(PlayerFadeOutRenderEvent.class);
    }

    @Override
    public void init() {
        // Reference names this proxy for the server too, which has no player renderers.
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) return;
        // The skin map holds one renderer per player model, so each gets its own LayerPS and the
        // layer shows whatever model a player uses.
        for (RenderPlayer renderPlayer : Minecraft.func_71410_x().func_175598_ae().getSkinMap().values()) {
            renderPlayer.func_177094_a(new LayerPS());
        }
    }

    /**
     * Loads the OBJ at loc and bakes it in its default state with the default texture getter; a
     * load failure propagates as the declared Exception.
     */
    public static IBakedModel modelFromOBJ(ResourceLocation loc) throws Exception {
        IModel model = OBJLoader.INSTANCE.loadModel(loc);
        return model.bake(model.getDefaultState(), DefaultVertexFormats.field_176599_b, ModelLoader.defaultTextureGetter());
    }
}
