// Stand-in for Forge's ICapabilitySerializable: a provider that saves itself to a tag.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;

public interface ICapabilitySerializable<T extends NBTBase> extends ICapabilityProvider {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
