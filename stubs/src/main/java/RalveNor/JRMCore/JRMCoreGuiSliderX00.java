// Stand-in for the core mod's RalveNor.JRMCore.JRMCoreGuiSliderX00: the shared slider position (0..1) of its menu slider.
package RalveNor.JRMCore;

public class JRMCoreGuiSliderX00 {
    public static float sliderValue;
}
