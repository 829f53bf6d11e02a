/*
 * Saves the ancient-gen status as a single float tag and restores it from that tag.
 */
package ru.pelbevia.stargatefighters.utils;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

import ru.pelbevia.stargatefighters.utils.intefaces.IAncientGen;

public class AncientGenStorage implements Capability.IStorage<IAncientGen> {

    @Override
    public NBTBase writeNBT(Capability<IAncientGen> capability, IAncientGen instance, EnumFacing side) {
        return new NBTTagFloat(instance.getGenStatus());
    }

    @Override
    public void readNBT(Capability<IAncientGen> capability, IAncientGen instance, EnumFacing side, NBTBase nbt) {
        // The cast accepts any numeric tag, and its value passes through func_150288_h into
        // setGenStatus. A tag that is not numeric throws ClassCastException here.
        instance.setGenStatus(((NBTPrimitive) nbt).func_150288_h());
    }


}
