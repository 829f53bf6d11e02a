// Stand-in for Minecraft's ItemCameraTransforms: how an item is held or shown.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public enum TransformType {
        NONE, FIXED
    }
}
