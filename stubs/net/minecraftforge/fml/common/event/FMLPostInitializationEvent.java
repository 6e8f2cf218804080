// Stand-in for Forge's last loading event.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
