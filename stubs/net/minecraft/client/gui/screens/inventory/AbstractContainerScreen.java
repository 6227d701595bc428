// Stand-in for Minecraft's container screens (chests, inventories).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

/**
 * This stub can be made with no arguments, unlike Minecraft's, which needs a menu, inventory and
 * title.
 */
public abstract class AbstractContainerScreen extends Screen {
}
