/*
 * Builds a NewFrame on the Swing event thread and shows it, with the window's close button set to
 * do nothing by default.
 */
import java.awt.EventQueue;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class Mtesting19 {
	
	public static void main(String[] args) {
		// Swing components should be created and shown on the event dispatch thread, so the work
		// is queued there.
		EventQueue.invokeLater(new Runnable() { 
			public void run()  
			{ 
				// create instance
				JFrame newFrame = new NewFrame(); 
				// set default operation
				newFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				 newFrame.setVisible(true);
			}  
		});
	}

}
