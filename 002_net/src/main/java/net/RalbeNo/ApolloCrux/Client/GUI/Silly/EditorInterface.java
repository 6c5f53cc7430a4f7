/*
 * Swing window for tuning shared client values live: thirteen entries of SUBEvents.testVariables
 * and every entry of GuiColor.colorCodes. Test variable rows have minus and plus buttons handled
 * in actionPerformed, which finds the row from the button text, plus a text field that writes a
 * parsed number directly. The button step comes from increaseFactor through getIncreaseFactor.
 * Colour rows have a hex text field and three 0 to 255 sliders whose values live in colorChannels.
 * loadEditor creates the window.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Silly;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;

public class EditorInterface extends JFrame implements ActionListener {

    /**
     * The window actually shown; the EditorInterface instance itself is never made visible and
     * serves only as the ActionListener for the buttons.
     */
    private JFrame frame;
    private JPanel panel;
    private ArrayList<JLabel> testVariablePanels = new ArrayList<>();
    private ArrayList<JLabel> colorCodePanels = new ArrayList<>();
    private ArrayList<JSlider> colorChannelSliders = new ArrayList<>();
    /**
     * One {R, G, B} array per colour code, at the same index as colorCodePanels; slider listeners
     * write into these arrays directly.
     */
    private ArrayList<int[]> colorChannels = new ArrayList<>();
    JLabel addMore;
    /**
     * Step index from -3 to 4, turned into an amount by getIncreaseFactor; 0 gives a step of 1.
     */
    private int increaseFactor = 0;
    public EditorInterface() {
        frame = new JFrame();
        frame.setSize(600, 800);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setTitle("Editor Interface");

        panel = new JPanel();
        frame.add(panel);
        // Null layout, so every component below is placed by setBounds in pixels: rows are 40
        // apart, starting at y 55 for test variables and y 635 for colours.
        panel.setLayout(null);

        // Fills indices 0 to 12 so the set calls in the next loop have an entry to replace;
        // SUBEvents.testVariables must already hold at least 13 values or get throws.
        if(testVariablePanels.size() < 12) {
            for (int i = 0; i <= 12; i++) {
                double value = SUBEvents.testVariables.get(i);
                testVariablePanels.add(i, new JLabel("" + "Variable #" + i + ": " + value));
            }
        }

        for(int i = 0; i <= 12; i++){
            final int finalI = i;
            JButton button1 = new JButton("-");
            // Button text is replaced with tv-i or tv+i because actionPerformed identifies the
            // button and its variable index by this text.
            button1.setText("tv-" + i);
            button1.addActionListener(this);
            button1.setBounds(165, 55 + (i * 40), 50, 30);
            panel.add(button1);

            JButton button2 = new JButton("+");
            button2.setText("tv+" + i);
            button2.addActionListener(this);

            button2.setBounds(220, 55 + (i * 40), 50, 30);
            panel.add(button2);

            double value = SUBEvents.testVariables.get(i);
            testVariablePanels.set(finalI, new JLabel("" + "Variable #" + i + ": " + value));

            testVariablePanels.get(finalI).setBounds(10, 55 + (i * 40), 200, 30);
            panel.add(this.testVariablePanels.get(finalI));

            JTextField textField = new JTextField(20);
            textField.setFont(textField.getFont().deriveFont(12f)); // Set the desired size here
            textField.setToolTipText("Directly set Test Variable #" + i);
            textField.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    String newText = textField.getText();
                    // Text that Methods.isFloateric rejects is ignored, leaving the variable and
                    // its label unchanged.
                    if(Methods.isFloateric(newText)) {
                        SUBEvents.testVariables.set(finalI, Double.valueOf(newText));
                        testVariablePanels.get(finalI).setText("" + "Variable #" + finalI + ": " + Double.valueOf(newText));
                    }
                }
            });
            textField.setBounds(275, 55 + (i * 40), 50, 30);
            panel.add(textField);
        }

        JButton buttonMore1 = new JButton("-");
        buttonMore1.setText("buttonMore1");
        buttonMore1.addActionListener(this);
        buttonMore1.setBounds(165, 575, 50, 30);
        panel.add(buttonMore1);

        JButton buttonMore2 = new JButton("+");
        buttonMore2.setText("buttonMore2");
        buttonMore2.addActionListener(this);

        buttonMore2.setBounds(220, 575, 50, 30);
        panel.add(buttonMore2);

        this.addMore = new JLabel("" + "Add More Factor: " + getIncreaseFactor());

        addMore.setBounds(10, 575, 200, 30);
        panel.add(this.addMore);

        // Rows are built from whatever GuiColor.colorCodes holds when the window opens; an empty
        // list gives no colour rows.
        if(colorCodePanels.size() < GuiColor.colorCodes.size()) {
            for (int i = 0; i < GuiColor.colorCodes.size(); i++) {
                double value = GuiColor.colorCodes.get(i);
                colorCodePanels.add(i, new JLabel("" + "Color Code #" + i + ": 0x" + (value)));
                // Channels start at zero rather than at the current colour, so moving any slider
                // first replaces the colour with one built from these zeros plus the moved
                // channel.
                colorChannels.add(new int[]{0, 0, 0});
            }
        }

        // Add some labels
        for(int i = 0; i < GuiColor.colorCodes.size(); i++){
            final int finalI = i;
            int value = GuiColor.colorCodes.get(i);
            colorCodePanels.set(i, new JLabel("" + "Color Code #" + i + ": 0x" + Integer.toHexString(value)));

            colorCodePanels.get(i).setBounds(10, 635 + (i * 40), 200, 30);
            panel.add(this.colorCodePanels.get(i));

            int[] channel = colorChannels.get(i);
            for(int chan = 0; chan < 3; chan++){
                final int finalChan = chan;
                JSlider slider = new JSlider(JSlider.HORIZONTAL, 0, 255, channel[chan]);
                slider.setBounds(260 + (105 * chan), 635 + (i * 40), 100, 30);
                // Each slider shares the row's channel array, so the colour is rebuilt from all
                // three current channel values whenever one moves.
                slider.addChangeListener((e) -> {
                    JSlider source = (JSlider) e.getSource();
                    channel[finalChan] = source.getValue();
                    GuiColor.setColor(finalI, GLUtils.colorFromRGB( channel[0], channel[1], channel[2]));
                });
                panel.add(slider);

                JLabel jLabel = new JLabel( ((chan == 0) ? "R" : ((chan == 1) ? "G" : "B")) + ": " + channel[chan]);
                jLabel.setBounds(260 + (105 * chan), 630 + (i * 40), 200, 30);
                panel.add(jLabel);
            }
            colorChannels.set(i, channel);

            JTextField textField = new JTextField(20);
            textField.setBounds(160, 635 + (i * 40), 100, 30);
            textField.setFont(textField.getFont().deriveFont(12f)); // Set the desired size here
            textField.setToolTipText("Directly set Color Code #" + i);
            textField.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    String newText = textField.getText();

                    // Goes through GuiColor.getColorCode, which parses bare hex such as ff8800;
                    // text with a 0x prefix or non-hex characters makes parseInt throw, so the
                    // colour and label stay as they were.
                    GuiColor.setColor(finalI, newText);
                    colorCodePanels.get(finalI).setText("" + "Color Code #" + finalI + ": 0x" + newText);


                }
            });
            panel.add(textField);

        }

        frame.setVisible(true);
    }

    /**
     * Maps the step index to the amount added or subtracted: -3 gives 0.01, -2 gives 0.05, -1
     * gives 0.1, 0 gives 1, 1 gives 5, 2 gives 10, 3 gives 50, 4 gives 100, anything else 1.
     */
    double getIncreaseFactor(){
        return
                (increaseFactor == -3) ? 0.01 :( (increaseFactor == -2) ?
                        0.05 : ((increaseFactor == -1) ?
                        0.1 : ((increaseFactor == -1) ?
                        0.5 :((increaseFactor == 0) ?
                        1 :((increaseFactor == 1) ?
                        5 :((increaseFactor == 2) ?
                        10 :((increaseFactor == 3) ?
                        50 :((increaseFactor == 4) ?
                        100 :
                        1))))))));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JButton button = (JButton) e.getSource();
        if(button.getText().contains("tv-")){
            final int finalI = Integer.parseInt(button.getText().split("tv-")[1]);

            double value = SUBEvents.testVariables.get(finalI);
            // Example: with increaseFactor 1 the step is 5, so a value of 2.0 becomes -3.0.
            value -= getIncreaseFactor();

            SUBEvents.testVariables.set(finalI, value);

            FileWalker.generateTestVariables(12);

            testVariablePanels.get(finalI).setText("" + "Variable #" + finalI + ": " + value);

        }

        if(button.getText().contains("tv+")){
            final int finalI = Integer.parseInt(button.getText().split("tv+")[1]);

            double value = SUBEvents.testVariables.get(finalI);
            value += getIncreaseFactor();

            SUBEvents.testVariables.set(finalI, value);

            FileWalker.generateTestVariables(12);

            testVariablePanels.get(finalI).setText("" + "Variable #" + finalI + ": " + value);

        }
        // Stepping down runs 0, -1, -2, -3, then wraps to 4, 3 and so on.
        if(button.getText().equals("buttonMore1")){
            increaseFactor--;
            if(increaseFactor < -3){
                increaseFactor = 4;
            }
            addMore.setText("" + "Add More Factor: " + getIncreaseFactor());
        }
        // Stepping up runs 0 to 4 and then wraps back to 0, so the negative steps are reached only
        // with the minus button.
        if(button.getText().equals("buttonMore2")){
            increaseFactor++;
            if(increaseFactor > 4){
                increaseFactor = 0;
            }
            addMore.setText("" + "Add More Factor: " + getIncreaseFactor());
        }

    }

    /**
     * When true, loadEditor opens at most one window; when false, each call opens a new one.
     */
    public static boolean openOnLaunch = false;
    static boolean hasOpened = false;
    public static void loadEditor(){

        if(openOnLaunch && hasOpened) return;

        new EditorInterface();
        hasOpened = true;
    }

    public static void main(String... args){
        loadEditor();
    }

}
