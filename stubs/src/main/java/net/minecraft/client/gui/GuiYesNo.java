// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiYesNo: two lines of text with confirm and cancel buttons; the answer goes to the callback with the question's id.
package net.minecraft.client.gui;

public class GuiYesNo extends GuiScreen {
    protected GuiYesNoCallback field_146355_a;
    protected String field_146351_f;
    private final String message2;
    protected String field_146352_g;
    protected String field_146356_h;
    protected int field_146357_i;
    private int ticksUntilEnable;

    /**
     * Only this six-argument constructor exists here; the real class also has one that fills in
     * the localised yes and no labels.
     */
    public GuiYesNo(GuiYesNoCallback callback, String message1, String message2, String confirm, String cancel, int id) {
        this.field_146355_a = callback;
        this.field_146351_f = message1;
        this.message2 = message2;
        this.field_146352_g = confirm;
        this.field_146356_h = cancel;
        this.field_146357_i = id;
    }

    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 155, field_146295_m / 6 + 96, 150, 20, field_146352_g));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 5, field_146295_m / 6 + 96, 150, 20, field_146356_h));
        if (ticksUntilEnable > 0) func_146350_a(ticksUntilEnable);
    }

    /** Button 0 answers yes, any other no. */
    protected void func_146284_a(GuiButton button) {
        field_146355_a.func_73878_a(button.field_146127_k == 0, field_146357_i);
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_73732_a(field_146289_q, field_146351_f, field_146294_l / 2, 70, 0xFFFFFF);
        func_73732_a(field_146289_q, message2, field_146294_l / 2, 90, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** Disables the buttons for the given number of ticks. */
    public void func_146350_a(int ticks) {
        ticksUntilEnable = ticks;
        for (Object button : field_146292_n) {
            ((GuiButton) button).field_146124_l = false;
        }
    }

    public void func_73876_c() {
        if (ticksUntilEnable > 0 && --ticksUntilEnable == 0) {
            for (Object button : field_146292_n) {
                ((GuiButton) button).field_146124_l = true;
            }
        }
    }
}
