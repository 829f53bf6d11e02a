/*
 * Container that shows the beamer's three slots above the player's inventory. Building it calls
 * tile.func_174889_b(player) and closing it calls tile.func_174886_c(player) for the same player,
 * so the two calls pair up per viewer. Container slots 0 to 2 are tile slots 0 to 2, slots 3 to 29
 * are the main inventory and slots 30 to 38 are the hotbar; shift-clicks move nothing.
 */
package ru.pelbevia.stargatefighters.blocks.containers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.pelbevia.stargatefighters.blocks.tileentity.TileEntityBeamer;

public class ContainerBeamer extends Container {

	private final TileEntityBeamer tile;

	public ContainerBeamer(InventoryPlayer playerInv, TileEntityBeamer tile, EntityPlayer player) {
		this.tile = tile;
		tile.func_174889_b(player);
		// Module, control microplate and console stone.
		for (int i = 0; i < 3; i++) {
			this.func_75146_a(new Slot(tile, i, 62 + i * 18, 35));
		}
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				// The index col + row * 9 + 9 skips the hotbar's 0 to 8: row 1, col 2 is index 20,
				// drawn at x 44, y 102.
				this.func_75146_a(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			this.func_75146_a(new Slot(playerInv, col, 8 + col * 18, 142));
		}
	}

	public IInventory getChestInventory() {
		return this.tile;
	}

	@Override
	public void func_75134_a(EntityPlayer player) {
		super.func_75134_a(player);
		this.tile.func_174886_c(player);
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		// Any player may keep it open, whatever their position.
		return true;
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		// Shift-click moves nothing.
		return ItemStack.field_190927_a;
	}
}
