package ru.pelbevia.stargatefighters.blocks.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.energy.CapabilityEnergy;

/**
 * An endless source: each server tick it fills every neighbour that takes energy on the side
 * facing it.
 */
public class TileEntityInfinityReactor extends TileEntity implements ITickable
{
	@Override
	public void func_73660_a()
	{
		if(!field_145850_b.field_72995_K)
		{
			for (EnumFacing facing : EnumFacing.field_82609_l)
			{
				TileEntity tile = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing));
				if (tile != null && tile.hasCapability(CapabilityEnergy.ENERGY, facing.func_176734_d()))
				{
					tile.getCapability(CapabilityEnergy.ENERGY, facing.func_176734_d()).receiveEnergy(Integer.MAX_VALUE, false);
				}
			}
		}
	}
}
