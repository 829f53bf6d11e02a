/*
 * Runs a shield generator block that stores Forge energy, holds a 72-slot inventory whose slot 1
 * is the shield core, and exposes OpenComputers callbacks. Each server tick while active, it
 * spends energy in proportion to the radius, then damages and pushes every entity found in a thin
 * shell around that radius, and randomly wears the core. It turns itself off when energy runs out,
 * the core is missing, or the core is worn out. State reaches clients as a full compound from
 * func_189515_b, sent every 50 ticks and after each state change. onLoad must run before the first
 * sync so that targetPoint exists.
 */
package ru.pelbevia.stargatefighters.blocks.tileentity;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.Environment;
import li.cil.oc.api.network.Message;
import li.cil.oc.api.network.Node;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntityLockableLoot;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import ru.pelbevia.stargatefighters.blocks.CustomEnergyStorage;
import ru.pelbevia.stargatefighters.blocks.containers.ContainerShieldGenerator;
import ru.pelbevia.stargatefighters.blocks.tileentity.render.RenderSGShield;
import ru.pelbevia.stargatefighters.init.InitItems;
import ru.pelbevia.stargatefighters.main.Main;
import ru.pelbevia.stargatefighters.main.packets.PacketKnock;
import ru.pelbevia.stargatefighters.main.packets.SPacketSyncTileEntity;
import ru.pelbevia.stargatefighters.utils.handlers.PacketHandler;
import ru.pelbevia.stargatefighters.utils.handlers.SoundHandler;

@Optional.Interface(iface = "li.cil.oc.api.network.Environment", modid = "opencomputers")
public class TileEntityShieldGenerator extends TileEntityLockableLoot implements ITickable, Environment {
    /**
     * Slot 1 holds the core that the tick checks and wears. func_145839_a rebuilds the list at 72
     * empty stacks before loading, so slots absent from the compound end up empty.
     */
    private NonNullList<ItemStack> chestContents = NonNullList.func_191197_a(72, ItemStack.field_190927_a);
    /**
     * Raised and lowered by the open and close hooks, and recounted from nearby players every 200
     * ticks so the value cannot drift.
     */
    public int numPlayersUsing;
    public int ticksSinceSync;
    public float lidAngle;
    public float prevLidAngle;

    /**
     * Flipped by toggleShield, and cleared by the tick when energy is at most 1, when slot 1 holds
     * no SHIELD_CORE, or when the core's damage passes 500.
     */
    public boolean isActive = false;
    public float shieldStage = 0.001F;
    /**
     * Sets the damage shell, the per-tick cost and the receive limit. setShieldRadius accepts only
     * values above 10 and up to 200.
     */
    public float shieldRadius = 10F;
    private int capacity = 105000;
    private int energyTimer;
    /**
     * Copy of the stored amount, refreshed each server tick. The compound saves this copy rather
     * than the storage, and onLoad pushes it back into the storage.
     */
    public int energy = 0;
    private boolean isEnergyReceive = false;
    /**
     * Compared with the amount at the start of the next tick. For example, ending a tick at 1000
     * and starting the next at 1500 sets isEnergyReceive to true, while 1000 sets it to false.
     */
    private int lastEnergy = 0;

    public float shieldRadiusClient = 10F;
    public boolean isGuiChange = false;
    /**
     * Latch that makes the engage sound play once per activation and the disengage sound once per
     * shutdown.
     */
    public boolean isSoundPlayed = false;

    /**
     * Built only on the server in onLoad, as a 512-block range in this dimension. Every sync
     * packet targets it.
     */
    public NetworkRegistry.TargetPoint targetPoint;

    /**
     * Returns true for energy on every side, including a null side.
     */
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityEnergy.ENERGY) {
            return true;
        }
        return super.hasCapability(capability, facing);
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityEnergy.ENERGY) {
            // Every side gets the same storage object.
            return CapabilityEnergy.ENERGY.cast(stored);
        }
        return super.getCapability(capability, facing);
    }

    /**
     * Field initializers run in declaration order, so capacity is already 105000 here. The tick
     * overwrites the receive limit on every server tick.
     */
    public CustomEnergyStorage stored = new CustomEnergyStorage(capacity, 1000);

    @Override
    public int func_70302_i_() {
        return 72;
    }

    @Override
    public int func_70297_j_() {
        return 1;
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack itemstack : this.chestContents) {
            if (!itemstack.func_190926_b()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String func_70005_c_() {
        return "shield_generator";
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.chestContents = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);

        if (!this.func_184283_b(compound)) {
            ItemStackHelper.func_191283_b(compound, this.chestContents);
        }

        if(compound.func_74764_b("isActive")) {
            this.isActive = compound.func_74767_n("isActive");
        }
        if(compound.func_74764_b("shieldStage")) {
            this.shieldStage = compound.func_74760_g("shieldStage");
        }
        if(compound.func_74764_b("shieldRadius")) {
            this.shieldRadius = compound.func_74760_g("shieldRadius");
        }
        if(compound.func_74764_b("lastEnergy")) {
            this.lastEnergy = compound.func_74762_e("lastEnergy");
        }
        if(compound.func_74764_b("isEnergyReceive")) {
            this.isEnergyReceive = compound.func_74767_n("isEnergyReceive");
        }
        if(compound.func_74764_b("energy")) {
            this.energy = compound.func_74762_e("energy");
        }
        if(this.node != null && compound.func_74764_b("node")) {
            this.node.load(compound.func_74775_l("node"));
        }

    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);

        if (!this.func_184282_c(compound)) {
            ItemStackHelper.func_191282_a(compound, this.chestContents);
        }

        compound.func_74757_a("isActive", this.isActive);
        compound.func_74776_a("shieldStage", this.shieldStage);
        compound.func_74776_a("shieldRadius", this.shieldRadius);
        compound.func_74768_a("lastEnergy", this.lastEnergy);
        compound.func_74757_a("isEnergyReceive", this.isEnergyReceive);
        compound.func_74768_a("energy", this.energy);
        if(this.node != null) {
            NBTTagCompound nodeCompound = new NBTTagCompound();
            this.node.save(nodeCompound);
            compound.func_74782_a("node", nodeCompound);
        }

        return compound;
    }

    @Override
    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn)
    {
        return new ContainerShieldGenerator(playerInventory, this, playerIn);
    }

    @Override
    public String func_174875_k() {
        return "stargatefighters:generator_shield";
    }

    @Override
    public void onLoad() {
        if(!RenderSGShield.containsShield(this)) {
            RenderSGShield.addShield(this);
        }
        if(!this.field_145850_b.field_72995_K) {
            this.targetPoint = new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.getDimension(), this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), 512D);
        }
        this.stored.setEnergy(this.energy);
        super.onLoad();
    }

    @Override
    public void onChunkUnload() {
        if(this.node != null) {
            this.node.remove();
        }
        if(RenderSGShield.containsShield(this)) {
            RenderSGShield.removeShield(this);
        }
        super.onChunkUnload();
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return this.chestContents;
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // Carries the full compound built by func_189517_E_.
        return new SPacketUpdateTileEntity(this.field_174879_c, 3, this.func_189517_E_());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return this.func_189515_b(new NBTTagCompound());
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet) {
        super.onDataPacket(networkManager, packet);
        // Applies the packet's compound through handleUpdateTag, which takes the same read path as
        // loading.
        this.handleUpdateTag(packet.func_148857_g());
    }

    /**
     * Makes joinOrCreateNetwork happen once per instance, on its first server tick.
     */
    private boolean addedToNetwork = false;

    @Override
    public void func_73660_a() {
        if(!RenderSGShield.containsShield(this)) {
            RenderSGShield.addShield(this);
        }

        if(!this.field_145850_b.field_72995_K) {
            if(!this.addedToNetwork) {
                Main.ocWrapper.joinOrCreateNetwork(this);
                this.addedToNetwork = true;
            }

            // The cast applies to the radius before the multiply. A radius of 10.7 gives 10 * 5 +
            // 500 = 550, and a radius of 200 gives 1500.
            this.stored.setMaxReceive((int) this.shieldRadius * 5 + 500);

            this.energy = this.stored.getEnergyStored();
            this.isEnergyReceive = this.energy > this.lastEnergy;

            if (this.isActive) {
                if(!this.isSoundPlayed) {
                    this.isSoundPlayed = true;
                    Main.proxy.playSoundOnPosition(SoundHandler.SHIELD_ENGAGE, SoundCategory.BLOCKS, this.func_174877_v().func_177958_n() + 0.5D, this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p() + 0.5D, 100F, 1.0F, Math.round(this.shieldRadius));
                }

                if(this.stored.getEnergyStored() > 0) {
                    // Costs 5 per whole block of radius per tick, for example 50 at radius 10. A
                    // full 105000 then lasts 2100 ticks with no input.
                    this.stored.consumeEnergy(5 * (int) this.shieldRadius);
                }

                // None of these three checks leaves the branch, so the entity and player passes
                // below still run for the rest of this tick.
                if (this.stored.getEnergyStored() <= 1) {
                    this.isActive = false;
                    PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(this.func_189515_b(new NBTTagCompound()), this.field_174879_c), this.targetPoint);
                }
                if(!this.func_190576_q().get(1).func_77973_b().equals(InitItems.SHIELD_CORE)) {
                    this.isActive = false;
                    PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(this.func_189515_b(new NBTTagCompound()), this.field_174879_c), this.targetPoint);
                }

                // Damage has to climb past 500, which takes 501 wear increments from zero.
                if(this.func_190576_q().get(1).func_77952_i() > 500) {
                    this.isActive = false;
                    this.func_190576_q().set(1, new ItemStack(InitItems.SHIELD_CORE_EMPTY));
                    PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(this.func_189515_b(new NBTTagCompound()), this.field_174879_c), this.targetPoint);
                }

                // Push back and damage non-player entities at the shield boundary
                try {
                    // Walks the world's loaded entity list by index and skips players, which the
                    // next loop handles. A NoSuchMethodError thrown anywhere in this pass is
                    // swallowed and ends the pass for this tick only.
                    List<Entity> loadedEntities = this.func_145831_w().field_72996_f;
                    if (!loadedEntities.isEmpty()) {
                        for (int e = 0; e < loadedEntities.size(); e++) {
                            Entity entity = loadedEntities.get(e);
                            if (!(entity instanceof EntityPlayer)) {
                                double distance = entity.func_180425_c().func_185332_f(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p());
                                // The shell is an open band. At radius 10 it runs from 7.5 to
                                // 11.2.
                                if (distance > this.shieldRadius - 2.5D && distance < this.shieldRadius + 1.2D) {


                                    entity.func_70097_a(Main.SHIELD_DAMAGE, 10F);

                                    // The height cutoff is 0.6 times the radius above the block,
                                    // 70 for a block at y 64 with radius 10. Entities at or below
                                    // it have field_70159_w and field_70179_y set, not added, to
                                    // +2 when their field_70165_t or field_70161_v is greater than
                                    // the block's coordinate, and to -2 otherwise.
                                    if (entity.func_180425_c().func_177956_o() <= this.func_174877_v().func_177956_o() + 0.6D * this.shieldRadius) {
                                        int offsetX = entity.field_70165_t > this.func_174877_v().func_177958_n() ? 2 : -2;
                                        int offsetZ = entity.field_70161_v > this.func_174877_v().func_177952_p() ? 2 : -2;
                                        entity.field_70159_w = offsetX;
                                        entity.field_70179_y = offsetZ;

                                    }

                                    // With the same example, field_70181_x gets +4 above y 70 and
                                    // -4 at or below y 58. Entities between these heights get
                                    // neither change.
                                    if (entity.func_180425_c().func_177956_o() > this.func_174877_v().func_177956_o() + 0.6D * this.shieldRadius) {
                                        entity.field_70181_x += 4D;
                                    }
                                    if (entity.func_180425_c().func_177956_o() <= this.func_174877_v().func_177956_o() - 0.6D * this.shieldRadius) {
                                        entity.field_70181_x -= 4D;
                                    }

                                    if (!(entity instanceof EntityItem)) {
                                        Main.proxy.playSoundOnPosition(SoundHandler.SHIELD_HIT, SoundCategory.PLAYERS, entity.field_70165_t + 0.5D, entity.field_70163_u, entity.field_70161_v + 0.5D, 0.3F, 1.0F, 10);
                                    }

                                    // A 10% chance per entity per tick, so wearing out a core
                                    // takes about 5010 entity-ticks in the shell.
                                    if (new Random().nextInt(100) < 10) {
                                        this.func_190576_q().get(1).func_77964_b(this.func_190576_q().get(1).func_77952_i() + 1);
                                    }

                                }
                            }
                        }

                    }
                }
                catch (NoSuchMethodError e) {

                }

                List<EntityPlayerMP> players = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v();
                for(EntityPlayerMP player : players) {
                    double distance = player.func_180425_c().func_185332_f(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p());

                    // Players use the same shell as other entities. They are handled in this
                    // separate loop over the server's player list, not the world entity list, so
                    // players in other worlds are skipped.
                    if(player.field_70170_p == this.field_145850_b && distance > this.shieldRadius - 2.5D && distance < this.shieldRadius + 1.2D) {

                        // Players whose chest slot holds Items.field_185160_cR first take
                        // DamageSource.field_188406_j damage of field_70143_R / 100, then
                        // func_189103_N is called on them.
                        if(player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b().equals(Items.field_185160_cR)) {
                            player.func_70097_a(DamageSource.field_188406_j, player.field_70143_R / 100F);
                            player.func_189103_N();
                        }

                        player.func_70097_a(Main.SHIELD_DAMAGE, 10F);
                        // Players wear the core at 43% per tick, so about 1165 player-ticks wear
                        // out a fresh core.
                        if(new Random().nextInt(100) < 43) {
                            this.func_190576_q().get(1).func_77964_b(this.func_190576_q().get(1).func_77952_i() + 1);
                        }
                        Main.proxy.playSoundOnPosition(SoundHandler.SHIELD_HIT, SoundCategory.PLAYERS, player.field_70165_t + 0.5D, player.field_70163_u, player.field_70161_v + 0.5D, 0.3F, 1.0F, 20);
                        // Sent only to this player, carrying the generator's position.
                        PacketHandler.INSTANCE.sendTo(new PacketKnock(this.func_174877_v()), player);
                    }
                }
            }
            else {
                if(this.isSoundPlayed) {
                    // Resetting the latch lets the next activation play the engage sound again.
                    Main.proxy.playSoundOnPosition(SoundHandler.SHIELD_DISENGAGE, SoundCategory.BLOCKS, this.func_174877_v().func_177958_n() + 0.5D, this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p() + 0.5D,  100F, 1.0F, Math.round(this.shieldRadius));
                    this.isSoundPlayed = false;
                }
            }
        }

        if(!this.field_145850_b.field_72995_K) {
            // Kept after this tick's drain, so the next tick's comparison sees only the input.
            this.lastEnergy = this.stored.getEnergyStored();
            // Counts up to 50, then resets and syncs. This periodic sync runs whatever other syncs
            // were sent during the tick.
            if(this.energyTimer < 50) {
                energyTimer++;
            }
            if(energyTimer >= 50) {
                energyTimer = 0;
                PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(this.func_189515_b(new NBTTagCompound()), this.field_174879_c), this.targetPoint);
            }
        }

        // Because of short-circuiting, ticksSinceSync advances only while numPlayersUsing is
        // nonzero. Adding the coordinate sum spreads the recount over different ticks for
        // different blocks. At (100, 64, -20) the sum is 144, so the recount fires when
        // ticksSinceSync is 56, 256 and so on. The box reaches 5 blocks past each face.
        if (!this.field_145850_b.field_72995_K && this.numPlayersUsing != 0 && (++this.ticksSinceSync + this.field_174879_c.func_177958_n() + this.field_174879_c.func_177956_o() + this.field_174879_c.func_177952_p()) % 200 == 0) {
            this.numPlayersUsing = 0;

            for (EntityPlayer entityplayer : this.field_145850_b.func_72872_a(EntityPlayer.class, new AxisAlignedBB(this.field_174879_c.func_177958_n() - 5.0F, this.field_174879_c.func_177956_o() - 5.0F, this.field_174879_c.func_177952_p() - 5.0F, this.field_174879_c.func_177958_n() + 1 + 5.0F, this.field_174879_c.func_177956_o() + 1 + 5.0F, this.field_174879_c.func_177952_p() + 1 + 5.0F))) {
                if (entityplayer.field_71070_bA instanceof ContainerShieldGenerator) {
                    // Counts only players whose open container is backed by this exact instance.
                    if (((ContainerShieldGenerator) entityplayer.field_71070_bA).getChestInventory() == this) {
                        ++this.numPlayersUsing;
                    }
                }
            }
        }

        this.prevLidAngle = this.lidAngle;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
        // Passes id 1 and the new count to func_175641_c, then calls func_175685_c. func_174886_c
        // mirrors this with a decrement.
        ++this.numPlayersUsing;
        this.field_145850_b.func_175641_c(this.field_174879_c, this.func_145838_q(), 1, this.numPlayersUsing);
        this.field_145850_b.func_175685_c(this.field_174879_c, this.func_145838_q(), false);
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
        --this.numPlayersUsing;
        this.field_145850_b.func_175641_c(this.field_174879_c, this.func_145838_q(), 1, this.numPlayersUsing);
        this.field_145850_b.func_175685_c(this.field_174879_c, this.func_145838_q(), false);
    }

    @Override
    public void func_145843_s() {
        // Detaches the node before the base class handles the removal.
        if(this.node != null) {
            this.node.remove();
        }
        super.func_145843_s();
    }

    /**
     * Created for every instance, clients included, before any method runs. Every use in this
     * class checks it for null.
     */
    private Node node = Main.ocWrapper.createNode(this, "shield_generator");

    @Optional.Method(modid = "opencomputers")
    public Node node() {
        return this.node;
    }

    @Optional.Method(modid = "opencomputers")
    public void onConnect(Node node) {

    }

    @Optional.Method(modid = "opencomputers")
    public void onDisconnect(Node node) {

    }

    @Optional.Method(modid = "opencomputers")
    public void onMessage(Message message) {

    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] setShieldRadius(Context context, Arguments args) {
        double radius = args.checkDouble(0);
        if(radius <= 200D && radius > 10D) {
            this.shieldRadius = (float) radius;
            PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(this.func_189515_b(new NBTTagCompound()), this.field_174879_c), this.targetPoint);
        }
        return new Object[0];
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getShieldRadius(Context context, Arguments args) {
        return new Object[]{this.shieldRadius};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] isShieldActive(Context context, Arguments args) {
        return new Object[]{this.isActive};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] isEnergyReceive(Context context, Arguments args) {
        // Reflects the comparison made at the start of the last server tick.
        return new Object[]{this.isEnergyReceive};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] toggleShield(Context context, Arguments args) {
        // Flips the shield without checking energy or the core. Turning it on with at most 1
        // energy stored turns it off again on the next tick.
        this.isActive = !this.isActive;
        PacketHandler.INSTANCE.sendToAllTracking(new SPacketSyncTileEntity(this.func_189515_b(new NBTTagCompound()), this.field_174879_c), this.targetPoint);
        return new Object[0];
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getEnergyStored(Context context, Arguments args) {
        // Reads the live storage, not the copy kept in energy.
        return new Object[]{this.stored.getEnergyStored()};
    }

    @Optional.Method(modid = "opencomputers")
    @Callback
    public Object[] getMaxEnergyStored(Context context, Arguments args) {
        // Reports the capacity field that was passed to the storage when it was built.
        return new Object[]{this.capacity};
    }
}
