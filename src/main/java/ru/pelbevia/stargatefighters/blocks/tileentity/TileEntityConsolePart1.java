/*
 * Tile entity with no state or behaviour beyond TileEntity.
 */
package ru.pelbevia.stargatefighters.blocks.tileentity;

import net.minecraft.tileentity.TileEntity;

public class TileEntityConsolePart1 extends TileEntity {
}
