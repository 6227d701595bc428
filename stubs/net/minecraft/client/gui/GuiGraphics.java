// Stand-in for Minecraft's GUI drawing: prints each image drawn.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.println(texture + " at " + x + "," + y + " size " + width);
    }
}
