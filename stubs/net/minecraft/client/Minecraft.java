// Stand-in for Minecraft's client: cursor (window pixels) and GUI scale.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public final MouseHandler mouseHandler = new MouseHandler();
    private final Window window = new Window();

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public static class MouseHandler {
        /**
         * These are public, writable fields, unlike the game's client, so tests can place the
         * cursor directly.
         */
        public double xpos, ypos;

        public double xpos() {
            return xpos;
        }

        public double ypos() {
            return ypos;
        }
    }

    public static class Window {
        public double guiScale = 1;

        public double getGuiScale() {
            return guiScale;
        }
    }
}
