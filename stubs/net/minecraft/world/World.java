// Stand-in for Minecraft's World: block states and tile entities by position (air elsewhere), entities and sounds played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    public final Random field_73012_v = new Random();
    public final List<SoundEvent> playedSounds = new ArrayList<SoundEvent>();
    private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<BlockPos, TileEntity>();

    public World(boolean isRemote, int dimension) {
        this.field_72995_K = isRemote;
        this.field_73011_w = new WorldProvider(dimension);
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }

    /**
     * Always returns true and never calls onBlockAdded or notifies neighbours; Minecraft's returns
     * false when nothing changes and does both.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        IBlockState old = func_180495_p(pos);
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (old.func_177230_c() != block) {
            if (!field_72995_K) {
                old.func_177230_c().func_180663_b(this, pos, old);
            }
            func_175713_t(pos);
            if (block.hasTileEntity(state)) {
                func_175690_a(pos, block.createTileEntity(this, state));
            }
        }
        return true;
    }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        func_175713_t(pos);
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tiles.put(pos, tile);
        tile.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tiles.remove(pos);
        if (tile != null) {
            tile.func_145843_s();
        }
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) {
            return false;
        }
        // Drops one plain item at the block centre; Minecraft's uses the block's drops, count and
        // a random spot.
        if (dropBlock) {
            Item item = state.func_177230_c().func_180660_a(state, field_73012_v, 0);
            if (item != Items.field_190931_a) {
                func_72838_d(new EntityItem(this, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, new ItemStack(item)));
            }
        }
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * Every position counts as loaded here, unlike in Minecraft.
     */
    public boolean func_175667_e(BlockPos pos) { return true; }

    /**
     * Block events are dropped; Minecraft queues them for the block's eventReceived.
     */
    public void func_175641_c(BlockPos pos, Block block, int eventId, int eventParam) {
    }

    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        return true;
    }

    /**
     * Tests each entity's position, edges included; Minecraft's tests whether its bounding box
     * intersects the box.
     */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<T>();
        for (Entity e : field_72996_f) {
            if (type.isInstance(e) && e.field_70165_t >= box.field_72340_a && e.field_70165_t <= box.field_72336_d && e.field_70163_u >= box.field_72338_b && e.field_70163_u <= box.field_72337_e && e.field_70161_v >= box.field_72339_c && e.field_70161_v <= box.field_72334_f) {
                found.add((T) e);
            }
        }
        return found;
    }

    public MinecraftServer func_73046_m() { return FMLCommonHandler.instance().getMinecraftServerInstance(); }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(sound);
    }
}
