// Stand-in for Forge's PlayerEvent: an event about a player; Clone carries the player being replaced.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    private final EntityPlayer player;

    public PlayerEvent(EntityPlayer player) {
        super(player);
        this.player = player;
    }

    public EntityPlayer getEntityPlayer() { return player; }

    public static class Clone extends PlayerEvent {
        private final EntityPlayer original;

        /**
         * wasDeath is dropped here, whereas Forge's Clone keeps it for isWasDeath().
         */
        public Clone(EntityPlayer newPlayer, EntityPlayer original, boolean wasDeath) {
            super(newPlayer);
            this.original = original;
        }

        public EntityPlayer getOriginal() { return original; }
    }
}
