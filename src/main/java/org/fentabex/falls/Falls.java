/*
 * Draws small PNG images that drift down over any open GUI screen. At client setup the PNG files
 * in the mod's falling texture folder are listed into a shared static list, and only then is a
 * post-render screen listener registered. Each frame that listener may spawn one image, then moves
 * every image, pushes it away from the cursor, drops it once it is off screen and draws it. Spawn
 * rate and fall speed depend on the screen type.
 */
package org.fentabex.falls;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(Falls.MODID)
public class Falls {
    public static final String MODID = "falls";
    private static final Minecraft mc = Minecraft.getInstance();
    private static final Random random = new Random();
    /**
     * Shared across all screens and never cleared, so images keep falling when the screen changes
     * and leave only by falling past the bottom.
     */
    private static final List<FallingImage> fallingObjects = new ArrayList<>();
    private static final List<ResourceLocation> textures = new ArrayList<>();

    public Falls(IEventBus modEventBus) {
        modEventBus.addListener(this::onClientSetup);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        loadTextures();
        // Registered after the textures are loaded; with no textures the handler still moves and
        // draws existing images but never spawns new ones.
        NeoForge.EVENT_BUS.addListener(this::onRenderGui);
    }

    private void onRenderGui(ScreenEvent.Render.Post event) {
        int screenWidth = event.getScreen().width;
        int screenHeight = event.getScreen().height;

        // Chance per rendered frame: 12% on the title screen, 2% on container screens and 3% on
        // any other screen.
        float spawnChance = 0.03F;
        if (event.getScreen() instanceof TitleScreen) {
            spawnChance = 0.12F;
        } else if (event.getScreen() instanceof AbstractContainerScreen) {
            spawnChance = 0.02F;
        }

        if (!textures.isEmpty() && random.nextFloat() < spawnChance) {
            ResourceLocation texture = textures.get(random.nextInt(textures.size()));
            float x = random.nextInt(screenWidth);
            float speed;

            if (event.getScreen() instanceof AbstractContainerScreen) {
                speed = 0.15F + random.nextFloat() * 0.3F;
            } else {
                // Container screens fall at 0.15 to 0.45 pixels per frame, and other screens at
                // 0.5 to 2.0.
                speed = 0.5F + random.nextFloat() * 1.5F;
            }

            float scale = 0.8F + random.nextFloat() * 0.4F;

            // Starts 20 pixels above the top edge so it slides into view.
            fallingObjects.add(new FallingImage(texture, x, -20, speed, scale));
        }

        // The cursor position is in window pixels, so dividing by the GUI scale gives screen
        // coordinates; for example, 600 at scale 3 becomes 200.
        double mouseX = mc.mouseHandler.xpos() / mc.getWindow().getGuiScale();
        double mouseY = mc.mouseHandler.ypos() / mc.getWindow().getGuiScale();

        Iterator<FallingImage> iterator = fallingObjects.iterator();
        while (iterator.hasNext()) {
            FallingImage obj = iterator.next();
            obj.update();

            // The only removal path, once an image is 40 pixels below the bottom edge.
            if (obj.y > screenHeight + 40) {
                iterator.remove();
                continue;
            }

            // Push images near the cursor away from it
            double dx = obj.x - mouseX;
            double dy = obj.y - mouseY;
            double dist = Math.sqrt(dx * dx + dy * dy);
            double maxRadius = 30;
            // The lower bound avoids dividing by zero; for example, at distance 15 the strength is
            // (1 - 0.5) * 6 = 3 pixels along the direction away from the cursor.
            if (dist < maxRadius && dist > 0.0001) {
                double strength = (1 - (dist / maxRadius)) * 6;
                obj.x += (dx / dist) * strength;
                obj.y += (dy / dist) * strength;
            }

            RenderSystem.setShader(GameRenderer::getPositionTexShader);
            RenderSystem.setShaderTexture(0, obj.texture);

            // For example, scale 1.1 gives round(17.6) = 18 pixels per side.
            int size = Math.round(16 * obj.scale);
            if (size > 24) size = 24;

            // Passing size as the texture dimensions draws the whole texture scaled into a size by
            // size square.
            event.getGuiGraphics().blit(obj.texture, (int)obj.x, (int)obj.y, 0.0F, 0.0F, size, size, size, size);
        }
    }

    private void loadTextures() {
        try {
            String path = "/assets/falls/textures/gui/falling/";
            URL url = getClass().getResource(path);
            if (url != null) {
                // If listing fails, the error is printed and textures keeps only the entries added
                // so far.
                Path dir = Paths.get(url.toURI());
                List<String> files = Files.list(dir)
                    .map(p -> p.getFileName().toString())
                    .filter(name -> name.endsWith(".png"))
                    .collect(Collectors.toList());

                for (String file : files) {
                    textures.add(ResourceLocation.fromNamespaceAndPath(
                        MODID,
                        "textures/gui/falling/" + file
                    ));
                }
            }
        } catch (IOException | URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private static class FallingImage {
        ResourceLocation texture;
        float x, y, speed;
        float time;
        float scale;
        float angle;

        public FallingImage(ResourceLocation texture, float x, float y, float speed, float scale) {
            this.texture = texture;
            this.x = x;
            this.y = y;
            this.speed = speed;
            this.scale = scale;
            this.angle = random.nextFloat() * 360F;
        }

        /**
         * Called once per frame: the image falls by speed and sways sideways by sin(time) * 0.5,
         * and time grows by 0.05 each frame, so one sway lasts about 126 frames.
         */
        public void update() {
            this.y += this.speed;
            this.time += 0.05F;
            this.x += (float)Math.sin(this.time) * 0.5F;
            this.angle += 0.8F;
        }
    }
}
