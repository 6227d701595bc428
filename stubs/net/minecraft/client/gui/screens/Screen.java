// Stand-in for Minecraft's GUI screen and its size.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public int width, height;
}
