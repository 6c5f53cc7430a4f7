// Stand-in for the core mod's RalveNor.JRMCore.JRMCoreGuiHandler: the client GUI event handler object put on the event bus.
package RalveNor.JRMCore;

public class JRMCoreGuiHandler {
    public JRMCoreGuiHandler() {
    }
}
