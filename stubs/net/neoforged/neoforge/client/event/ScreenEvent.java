// Stand-in for NeoForge's screen event that Falls listens to.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public class ScreenEvent {
    public static class Render {
        public static class Post extends Event {
            private final Screen screen;
            private final GuiGraphics guiGraphics;

            /**
             * Takes no mouse position or partial tick, unlike NeoForge's constructor.
             */
            public Post(Screen screen, GuiGraphics guiGraphics) {
                this.screen = screen;
                this.guiGraphics = guiGraphics;
            }

            public Screen getScreen() {
                return screen;
            }

            public GuiGraphics getGuiGraphics() {
                return guiGraphics;
            }
        }
    }
}
