// Stand-in for Forge's net.minecraftforge.client.event.RenderTooltipEvent (plain, for the finalmod tests).
package net.minecraftforge.client.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderTooltipEvent extends Event {
    private final ItemStack itemStack;

    protected RenderTooltipEvent(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public static class Color extends RenderTooltipEvent {
        /**
         * Forge's Color also keeps the colours it was built with for its original-value getters;
         * here a setter overwrites the only copy.
         */
        private int background;
        private int borderStart;
        private int borderEnd;

        public Color(ItemStack stack, int background, int borderStart, int borderEnd) {
            super(stack);
            this.background = background;
            this.borderStart = borderStart;
            this.borderEnd = borderEnd;
        }

        public int getBackground() {
            return background;
        }

        public void setBackground(int background) {
            this.background = background;
        }

        public int getBorderStart() {
            return borderStart;
        }

        public void setBorderStart(int borderStart) {
            this.borderStart = borderStart;
        }

        public int getBorderEnd() {
            return borderEnd;
        }

        public void setBorderEnd(int borderEnd) {
            this.borderEnd = borderEnd;
        }
    }
}
