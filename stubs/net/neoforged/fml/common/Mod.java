// Stand-in for NeoForge's annotation on a mod's main class.
package net.neoforged.fml.common;

/**
 * This stub has no runtime retention, unlike NeoForge's, so reflection cannot see it.
 */
public @interface Mod {
    String value();
}
