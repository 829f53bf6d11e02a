// Stand-in for Forge's CapabilityEnergy: the Forge Energy capability, present from the start.
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityEnergy {
    public static final Capability<IEnergyStorage> ENERGY = new Capability<IEnergyStorage>(null, null);
}
