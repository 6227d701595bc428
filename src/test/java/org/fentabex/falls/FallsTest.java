/*
 * Drives the Falls mod through stubbed screen renders and checks the images it draws. startGame
 * runs the stub game start once, which builds Falls so that render events posted on
 * NeoForge.EVENT_BUS reach it. Each call to frame posts one render event with a GuiGraphics that
 * records every blit as x, y and size. Falling images persist between calls, so each test runs
 * many frames, and clearImages resets that shared state before every test.
 */
package org.fentabex.falls;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class FallsTest {
    private static final Minecraft mc = Minecraft.getInstance();

    @BeforeClass
    public static void startGame() {
        Main.main(new String[0]);
    }

    @Before
    public void clearImages() {
        frame(new TitleScreen(), 1, -100); // drops every image
        // Puts the cursor far left of every screen, so it pushes no image in tests that don't
        // place it.
        mc.mouseHandler.xpos = -10000;
    }

    private static List<int[]> frame(Screen screen, int screenWidth, int screenHeight) {
        screen.width = screenWidth;
        screen.height = screenHeight;
        List<int[]> drawn = new ArrayList<>();
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, new GuiGraphics() {
            @Override
            public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
                // These checks fail the test at once if an image uses another texture folder or is
                // not a square of 13 to 19 pixels.
                assertTrue(texture.toString().matches("falls:textures/gui/falling/.+\\.png"));
                assertTrue(width >= 13 && width <= 19 && height == width);
                drawn.add(new int[] {x, y, width});
            }
        }));
        return drawn;
    }

    @Test
    public void titleScreenDrawsTheModsImages() {
        List<int[]> drawn = new ArrayList<>();
        for (int i = 0; i < 200; i++) drawn.addAll(frame(new TitleScreen(), 320, 240));
        assertTrue(drawn.stream().map(image -> image[2]).distinct().count() > 1);
    }

    @Test
    public void imagesFallWithSwayAndAreDroppedBelowTheScreen() {
        int lowest = 0, rightmost = 0;
        for (int i = 0; i < 400; i++) {
            for (int[] image : frame(new TitleScreen(), 1, 60)) {
                // No image is drawn more than 40 below the bottom of the 60-high screen. With a
                // width of 1, an x above 5 can only come from sideways sway.
                assertTrue(image[1] <= 60 + 40);
                lowest = Math.max(lowest, image[1]);
                rightmost = Math.max(rightmost, image[0]);
            }
        }
        assertTrue(lowest > 90 && rightmost > 5);
    }

    @Test
    public void containerScreensSpawnFewerAndSlowerImages() {
        List<int[]> title = null, container = null;
        // A height of 100000 keeps every image on screen, so after 1000 frames the last frame
        // shows how many images exist and how far they have fallen.
        for (int i = 0; i < 1000; i++) title = frame(new TitleScreen(), 100, 100000);
        clearImages();
        for (int i = 0; i < 1000; i++) container = frame(new AbstractContainerScreen() {}, 100, 100000);
        assertTrue(container.size() > 0 && title.size() > 2 * container.size());
        assertTrue(container.stream().allMatch(image -> image[1] < 430) && title.stream().anyMatch(image -> image[1] > 430));
    }

    @Test
    public void cursorPushesImagesAwayYetTheyFallPastIt() {
        mc.getWindow().guiScale = 2;
        // Window pixels 20,100 at GUI scale 2 put the cursor at 10,50 in screen coordinates, and
        // every image must stay more than 10 from that point.
        mc.mouseHandler.xpos = 20;
        mc.mouseHandler.ypos = 100;
        int lowest = 0;
        for (int i = 0; i < 600; i++) {
            for (int[] image : frame(new TitleScreen(), 1, 200)) {
                assertTrue(Math.hypot(image[0] - 10, image[1] - 50) > 10);
                lowest = Math.max(lowest, image[1]);
            }
        }
        assertTrue(lowest > 80);
    }
}
