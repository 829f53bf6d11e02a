// Stand-in for Minecraft's EnumActionResult enum.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL
}
