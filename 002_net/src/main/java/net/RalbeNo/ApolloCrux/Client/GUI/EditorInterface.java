/*
 * Opens a Swing window for adjusting shared values while the game runs: thirteen entries of
 * SUBEvents.testVariables, every entry of GuiColor.colorCodes and a display number. Each
 * test-variable row has minus and plus buttons, which actionPerformed tells apart by caption; they
 * step by a size chosen with the Add More buttons. A text field on each row writes the value
 * directly on every key release. Colour fields parse hex into GuiColor, the bottom field passes a
 * number to DisplayUtils.setDisplayResolution, and loadEditor creates the window.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Utils.DisplayUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;

public class EditorInterface extends JFrame implements ActionListener
{    
	/**
	 * When true, loadEditor opens at most one window; when false, each call opens another.
	 */
	public static boolean openOnLaunch = false;
	private JFrame frame;
	private JPanel panel;
	/**
	 * One label per test variable, indexed like SUBEvents.testVariables so listeners can update
	 * the matching text.
	 */
	private ArrayList<JLabel> testVariablePanels = new ArrayList<>();
	private ArrayList<JLabel> colorCodePanels = new ArrayList<>();
	JLabel addMore;

    public EditorInterface()
    {
    	FileWalker.tickTestVariables();

        //Create a new JFrame container.
        frame = new JFrame();

        //Set size of window
        frame.setSize(500, 1000);

        //Allow the window to close.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        //Name the title bar.
        frame.setTitle("Editor Interface");
        
        panel = new JPanel();
        frame.add(panel);
        // Null layout, so every component below is placed by explicit setBounds pixel coordinates.
        panel.setLayout(null);
        
        // The list is empty at construction, so this always fills indices 0 to 12 with
        // placeholders that the next loop replaces with set, which cannot grow a list.
        // SUBEvents.testVariables must hold at least 13 entries or get throws.
        if(this.testVariablePanels.size() < 12)
        {
            for(int i = 0; i <= 12; i++)
            {
            	double value = SUBEvents.testVariables.get(i);

            	this.testVariablePanels.add(i, new JLabel("Variable #" + i + ": " + value));
            }
        }
        
        for(int i = 0; i <= 12; i++)
        {
        	// Effectively final copy of the index for the key listener.
        	final int finalI = i;
        	
            JButton button1 = new JButton("-");
            // The caption becomes tv-N and actionPerformed parses N back out of it, so changing
            // this text breaks the button.
            button1.setText("tv-" + i);
            button1.addActionListener(this);
            // Rows sit 40 pixels apart from y 55, so row 12 lands at 535, above the factor row at
            // 575.
            button1.setBounds(165, 55 + i * 40, 50, 30);
            panel.add(button1);

            JButton button2 = new JButton("+");
            button2.setText("tv+" + i);
            button2.addActionListener(this);
            button2.setBounds(220, 55 + i * 40, 50, 30);
            panel.add(button2);
            
        	double value = SUBEvents.testVariables.get(i);
            this.testVariablePanels.set(i, new JLabel("Variable #" + i + ": " + value));
            this.testVariablePanels.get(i).setBounds(10, 55 + i * 40, 200, 30);
            panel.add(this.testVariablePanels.get(i));
            
            JTextField textField = new JTextField(20);
            textField.setFont(textField.getFont().deriveFont(12f));
            textField.setToolTipText("Directly set Test Variable #" + i);
            textField.addKeyListener(new KeyAdapter() {
            	@Override
            	public void keyReleased(KeyEvent e)
            	{
            		String content = textField.getText();
            		
            		// Applies only text that Methods.isFloateric accepts; unlike the buttons, this
            		// path does not call FileWalker.generateTestVariables.
            		if(Methods.isFloateric(content))
            		{
            			SUBEvents.testVariables.set(finalI, Double.valueOf(content));
            			testVariablePanels.get(finalI).setText("Variable #" + finalI + ": " + Double.valueOf(content));
            		}
            	}
			});
            textField.setBounds(275, 55 + i * 40, 50, 30);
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
	    
	    // Starts at 1, since increaseFactor starts at 0.
	    addMore = new JLabel("Add More Factor: " + getIncreaseFactor());
	    addMore.setBounds(10, 575, 200, 30);
	    panel.add(addMore);
        
        // Same placeholder fill for the colour labels; an empty colorCodes list produces no colour
        // rows.
        if(this.colorCodePanels.size() < GuiColor.colorCodes.size())
        {
            for(int i = 0; i < GuiColor.colorCodes.size(); i++)
            {
            	double value = GuiColor.colorCodes.get(i);
            	
            	this.colorCodePanels.add(i, new JLabel("Color Code #" + i + ": 0x" + value));
            }
        }
        
        for(int i = 0; i < GuiColor.colorCodes.size(); i++)
        {
        	final int finalI = i;
        	int value = GuiColor.colorCodes.get(i);
            this.colorCodePanels.set(i, new JLabel("Color Code #" + i + ": 0x" + value));
            // Colour rows start at y 635, which is (int) (12.7 * 50), again 40 pixels apart.
            this.colorCodePanels.get(i).setBounds(10, (int) (12.7 * 50) + i * 40, 200, 30);
            panel.add(this.colorCodePanels.get(i));
            
            JTextField textField = new JTextField(20);
            textField.setFont(textField.getFont().deriveFont(12f));
            textField.setToolTipText("Directly set Color Code #" + i);
            textField.addKeyListener(new KeyAdapter() {
            	@Override
            	public void keyReleased(KeyEvent e)
            	{
            		String content = textField.getText();
        			// Parses the text as base 16 on every key release; non-hex text, including a
        			// 0x prefix, makes Integer.parseInt throw before the label is updated.
        			GuiColor.setColor(finalI, content);
        			colorCodePanels.get(finalI).setText("Color Code #" + finalI + ": 0x" + content);
            	}
			});
            textField.setBounds(275, (int) (12.7 * 50) + i * 40, 100, 30);
            panel.add(textField);
        }
        
        JTextField textField = new JTextField(20);
        textField.setFont(textField.getFont().deriveFont(12f));
        textField.setToolTipText("Set Display #");
        textField.addKeyListener(new KeyAdapter() {
        	@Override
        	public void keyReleased(KeyEvent e)
        	{
        		String content = textField.getText();
        		
        		if(Methods.isNumeric(content))
        		{
        			DisplayUtils.setDisplayResolution(Integer.parseInt(content));
        		}
        	}
		});
        // Sits below the other rows at y 920 and is applied only when Methods.isNumeric accepts
        // the text.
        textField.setBounds(275, 920, 50, 30);
        panel.add(textField);

        //Show the window.
        frame.setVisible(true);
    }
    
    /**
     * Maps the step index to a step size: -3 gives 0.01, -2 gives 0.05, -1 gives 0.10, 0 gives 1,
     * 1 gives 5, 2 gives 10, 3 gives 50, 4 gives 100, and any other index gives 1.
     */
    double getIncreaseFactor()
    {
    	return increaseFactor == -3 ? 0.01 : increaseFactor == -2 ? 0.05 : increaseFactor == -1 ? 0.10 :
    		   increaseFactor == -1 ? 0.50 : increaseFactor == 0 ? 1 : increaseFactor == 1 ? 5 :
    		   increaseFactor == 2 ? 10 : increaseFactor == 3 ? 50 : increaseFactor == 4 ? 100 : 1;
    }
    
    /**
     * Step index, kept within -3..4 by the Add More buttons.
     */
    private int increaseFactor = 0;
 	@Override
    public void actionPerformed(ActionEvent e)
    {
        // Only JButtons register this listener, so the cast holds; dispatch is by caption.
        JButton button = (JButton) e.getSource();
        
        if(button.getText().contains("tv-"))
        {
        	// Caption tv-3 splits around tv- into an empty string and 3.
        	int finalI = Integer.parseInt(button.getText().split("tv-")[1]);
        	double value = SUBEvents.testVariables.get(finalI) - getIncreaseFactor();
        	SUBEvents.testVariables.set(finalI, value);
	        FileWalker.generateTestVariables(12);
            this.testVariablePanels.get(finalI).setText("Variable #" + finalI + ": " + value);
        }
        
        if(button.getText().contains("tv+"))
        {
        	// split takes a regular expression in which v+ means one or more v, so tv+3 splits at
        	// tv, leaving +3, which Integer.parseInt reads as 3.
        	int finalI = Integer.parseInt(button.getText().split("tv+")[1]);
        	double value = SUBEvents.testVariables.get(finalI) + getIncreaseFactor();
        	SUBEvents.testVariables.set(finalI, value);
	        FileWalker.generateTestVariables(12);
            this.testVariablePanels.get(finalI).setText("Variable #" + finalI + ": " + value);
        }
        
        if(button.getText().equals("buttonMore1"))
        {
        	increaseFactor--;
        	// Stepping below -3 wraps to 4.
        	if(increaseFactor < -3) increaseFactor = 4;
        	addMore.setText("Add More Factor: " + getIncreaseFactor());
        }
        
        if(button.getText().equals("buttonMore2"))
        {
        	increaseFactor++;
        	// Stepping above 4 wraps to 0, so this button alone cycles through 0..4.
        	if(increaseFactor > 4) increaseFactor = 0;
        	addMore.setText("Add More Factor: " + getIncreaseFactor());
        }
    }
    
    static boolean hasOpened = false;
    
	public static void loadEditor()
	{
		// Skips only when both flags are set.
		if(EditorInterface.openOnLaunch && hasOpened) return;
		
	    new EditorInterface();
	    hasOpened = true;
	}
    
    /**
     * Opens the window through loadEditor when run on its own.
     */
    public static void main(String args[])
    {
        //Show the GUI.
    	loadEditor();
    }
}
