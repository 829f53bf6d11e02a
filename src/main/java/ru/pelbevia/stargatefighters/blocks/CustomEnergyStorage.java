/*
 * EnergyStorage with setters that write energy and maxReceive directly, past the limits that
 * receiving and extracting apply.
 */
package ru.pelbevia.stargatefighters.blocks;

import net.minecraftforge.energy.EnergyStorage;

public class CustomEnergyStorage extends EnergyStorage
{
	public CustomEnergyStorage(int capacity, int maxTransfer)
	{
		super(capacity, maxTransfer);
	}

	public void setEnergy(int energy)
	{
		this.energy = energy;
	}

	public void consumeEnergy(int amount)
	{
		// Never goes below zero: with 30 stored, consuming 50 leaves 0.
		this.energy = Math.max(0, this.energy - amount);
	}

	public void setMaxReceive(int maxReceive)
	{
		this.maxReceive = maxReceive;
	}
}
