/*
 * Holds a static server-side pre-initialization hook that receives the FML pre-init event; its
 * body is empty.
 */
package RalveNor.JRMCore.server.config;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class JGConfigsServer {
    public static void preInitServer(FMLPreInitializationEvent event){
    }
}
