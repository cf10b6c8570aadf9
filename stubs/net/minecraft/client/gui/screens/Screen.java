// Stand-in for an open game screen, such as a menu.
package net.minecraft.client.gui.screens;

public class Screen {
}
