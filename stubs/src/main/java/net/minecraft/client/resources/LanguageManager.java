// Stand-in for Minecraft 1.7.10 net.minecraft.client.resources.LanguageManager: the client's languages; the code only hands it to the language screen.
package net.minecraft.client.resources;

public class LanguageManager {
}
