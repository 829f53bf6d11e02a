/*
 * Attaches the ancient-gen capability to every player entity so that Forge saves and loads it with
 * that entity. Each provider wraps one IAncientGen taken from the capability's default instance.
 * It answers queries only for GEN_CAP. It passes saving and loading to the storage registered with
 * the capability, so the saved form is whatever that storage writes.
 */
package ru.pelbevia.stargatefighters.utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.pelbevia.stargatefighters.main.Reference;
import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

@Mod.EventBusSubscriber
public class AncientGenProvider
        implements ICapabilitySerializable<NBTBase> {

    @CapabilityInject(IAncientGen.class)
    public static final Capability<IAncientGen> GEN_CAP = null;

    /**
     * This runs for each new provider, so a provider can only be built after the capability is
     * registered. Before that, this line fails on the null field.
     */
    private IAncientGen instance = GEN_CAP.getDefaultInstance();

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == GEN_CAP;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        // Any other capability gets null, which matches the answer from hasCapability.
        return capability == GEN_CAP ? GEN_CAP.<T>cast(this.instance) : null;
    }

    @Override
    public NBTBase serializeNBT() {
        // The side argument is null because the stored state is the same for every side.
        return GEN_CAP.getStorage().writeNBT(GEN_CAP, this.instance, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        GEN_CAP.getStorage().readNBT(GEN_CAP, this.instance, null, nbt);
    }

    /**
     * The method is static, so the class-level subscriber picks it up. Each new player entity gets
     * its own provider under the key ancient_gen in the mod's ID, which is why each player's
     * status is separate.
     */
    @SubscribeEvent
    public static void attachCapability(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(new ResourceLocation(Reference.MODID, "ancient_gen"), new AncientGenProvider());
        }
    }
}
