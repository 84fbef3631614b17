/*
 * Shows one door's text in a modal information dialog titled with the door number; rudolphText
 * puts a fixed prefix before the text.
 */
import javax.swing.JOptionPane;

public class Fenster {
	
	//Zeigt die Texte der Türchen als Dialoge an
	public void rudolphText(int nummer, String text){
		JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), "Rudolph ... " + text,
				nummer + ". T\u00fcrchen", JOptionPane.INFORMATION_MESSAGE);
	}
	
	public void fensterText(int nummer, String text){
		JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), text,
				nummer +".T\u00fcrchen", JOptionPane.INFORMATION_MESSAGE);
	}

	
}
