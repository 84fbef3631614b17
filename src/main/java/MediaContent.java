/*
 * Loads an image found relative to this class and shows it either on a button filling a new 800 by
 * 800 frame, or in a modal dialog with a fixed question as its title. Each call loads the image
 * again and opens its own window.
 */
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/* Die Klasse zeigt die Bildinhalte der Adventstürchen an.
 * Dadurch wird der Hauptcode entlastet
 * 
 */


public class MediaContent extends Panel {
	
	public MediaContent(){
		
	}
	
	public void setImageButton(String bildInhalt) {
		
		URL systemResource = MediaContent.class.getResource(bildInhalt);
		Image img = Toolkit.getDefaultToolkit().getImage(systemResource);
		JFrame frame = new JFrame();
		JButton button = new JButton(new ImageIcon(img));
		frame.add(button);
		frame.setSize(800, 800);
		frame.setVisible(true);
	}
	
	public void setImageOptionplane(String bildInhalt) {
		
		URL systemResource = MediaContent.class.getResource(bildInhalt);
		Image img = Toolkit.getDefaultToolkit().getImage(systemResource);
		JOptionPane.showMessageDialog(null, new ImageIcon(img),
				"Was ist es?", JOptionPane.INFORMATION_MESSAGE);
	}
}
