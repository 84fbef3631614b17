/*
 * Builds the calendar window: a header label with the days left until the next 24 December, and a
 * grid of 24 numbered buttons. Each button has its own listener that opens one door through a
 * shared helper: a text dialog from Fenster, an image from MediaContent, or a number game from
 * RateSpiel. Each listener then disables its button, so a door opens only once per run. The last
 * door loads its animated image itself, and the frame is shown only after every button and
 * listener is in place.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Adventskalender extends JFrame {

	// Versionsnummer für die Serialisierung
	private static final long serialVersionUID = 1L;

	/**
	 * Header strip above the grid; it holds only the countdown label.
	 */
	JPanel infoPanel = new JPanel();
	JPanel buttonField = new JPanel();
	/**
	 * The countdown text is computed once, when the object is built, so it does not change while
	 * the window stays open.
	 */
	JLabel infoText = new JLabel(writeSubTxt(LocalDate.now()));

	// Ratespiel
	RateSpiel Raten = new RateSpiel();

	/**
	 * One helper instance of each kind is shared by all listeners; none of them keeps state
	 * between calls.
	 */
	Fenster fenster = new Fenster();
	
	MediaContent image = new MediaContent();

	// Konstruktor der Klasse
	public Adventskalender() {

		// Fenster
		setTitle("Adventskalender 2014");
		setSize(700, 1000);
		// Closing this main window ends the whole program, including any image frames still open.
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		// Container
		Container contentPane = this.getContentPane();
		contentPane.setLayout(new BorderLayout());

		// Infofeld erzeugen
		contentPane.add(infoPanel, BorderLayout.PAGE_START);

		// Hinweistext einfügen
		infoPanel.add(infoText);

		// Button Panel erstellen
		contentPane.add(buttonField, BorderLayout.CENTER);

		// Six rows of four give exactly the 24 cells the loop below fills, row by row from the top
		// left, so door 5 starts the second row.
		buttonField.setLayout(new GridLayout(6, 4));

		// Final so the anonymous listeners can capture it; index i holds the button for door i +
		// 1.
		final List<JButton> buttons = new ArrayList<JButton>();

		for (int i = 0; i < 24; i++) {
			// The label is i + 1, so index 0 shows "1", and the door numbers passed to the dialogs
			// match these labels.
			JButton button = new JButton("" + (i + 1));
			buttons.add(button);
			buttonField.add(button);
		}

		/*
		 * Adventskalender Logik
		 */
		buttons.get(0).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				fenster.rudolphText(1, "Geht zum Weihnachtsmann!");
				// The dialogs are modal, so the button is disabled only after the user closes the
				// message.
				buttons.get(0).setEnabled(false);

			}
		});

		buttons.get(1).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Hidden number 3, and the prompt asks for a number from 1 to 8. The call returns
				// after a correct guess or a cancel.
				Raten.guessGame(3, 8);
				// Disabled only once guessGame returns, so cancelling the game also uses up the
				// door.
				buttons.get(1).setEnabled(false);
			}
		});

		buttons.get(2).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// setImageButton opens a separate non-modal frame and returns at once, so the
				// button is disabled while the image is still showing.
				image.setImageButton("original.jpg");
				
				
				buttons.get(2).setEnabled(false);
			}
		});

		buttons.get(3).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// This variant blocks in a modal dialog until the user closes it.
				image.setImageOptionplane("Christmas-Kitten-Gift-Wallpaper.jpg");
				buttons.get(3).setEnabled(false);
			}
		});

		buttons.get(4).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				image.setImageButton("rudolf_png_stock_by_jumpfer_stock-d6x8dzv.png");
				
				buttons.get(4).setEnabled(false);
			}
		});

		buttons.get(5).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Hidden number 5, and the prompt asks for a number from 1 to 15.
				Raten.guessGame(5, 15);
				buttons.get(5).setEnabled(false);
			}
		});

		buttons.get(6).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				image.setImageOptionplane("ChristmasKitten1.jpg");
				
				buttons.get(6).setEnabled(false);
			}
		});

		buttons.get(7).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				fenster.rudolphText(8, "hat die Geschenke gegessen!");
				buttons.get(7).setEnabled(false);
			}
		});

		buttons.get(8).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				image.setImageButton("christmas-minions.jpg");
				
				buttons.get(8).setEnabled(false);
			}
		});

		buttons.get(9).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				image.setImageOptionplane("santas-kittens-animal-hd-wallpaper-2880x1800-8045.jpg");
				
				buttons.get(9).setEnabled(false);
			}
		});

		buttons.get(10).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// fensterText shows the text as given, without the prefix that rudolphText adds.
				fenster.fensterText(11,
						"Der Weihnachtsmann bringt seine Kleidung zur Reinigung");
				buttons.get(10).setEnabled(false);
			}
		});

		buttons.get(11).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				fenster.rudolphText(12, "hat sich verlaufen");
				buttons.get(11).setEnabled(false);
			}
		});

		buttons.get(12).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Hidden number 3 in a range of 1 to 5.
				Raten.guessGame(3, 5);
				buttons.get(12).setEnabled(false);
			}
		});

		buttons.get(13).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				image.setImageButton("203068_3005_1024x2000.jpg");
				
				buttons.get(13).setEnabled(false);
			}
		});

		buttons.get(14).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				image.setImageOptionplane("107983-a3c2c740-6b82-11e3-a2e8-5f9004cff6ef.jpg");
				
				buttons.get(14).setEnabled(false);
			}
		});

		buttons.get(15).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				image.setImageButton("ei-131332.jpg");
				
				buttons.get(15).setEnabled(false);
			}
		});

		buttons.get(16).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Hidden number 8 in a range of 1 to 10.
				Raten.guessGame(8, 10);
				buttons.get(16).setEnabled(false);
			}
		});

		buttons.get(17).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				image.setImageOptionplane("free-christmas-kitten-santa-wallpaper_1600x1200_88026.jpg");
				
				buttons.get(17).setEnabled(false);
			}
		});

		buttons.get(18).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				fenster.rudolphText(19, "hat sich zum S\u00fcdpol verlaufen!");
				buttons.get(18).setEnabled(false);
			}
		});

		buttons.get(19).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				fenster.rudolphText(20, "ist schon ganz aufgeregt!");
				buttons.get(19).setEnabled(false);
			}
		});

		buttons.get(20).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				fenster.fensterText(21, "Nur noch 3 Tage!");
				buttons.get(20).setEnabled(false);
			}
		});

		buttons.get(21).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				image.setImageButton("christmas,funnyanimals,funnyconversations,funnydecember2013,funnykids,funnypeople-ef8240eb8332d538ad85f65c407bfb2f_h.jpg");
				
				buttons.get(21).setEnabled(false);
			}
		});

		buttons.get(22).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				fenster.rudolphText(23,
						"Letzter Check am Schlitten!");
				buttons.get(22).setEnabled(false);
			}
		});

		buttons.get(23).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				
				// The resource is looked up relative to MediaContent, the same way the
				// MediaContent helpers do it, but the dialog gets its own title.
				URL systemResource = MediaContent.class.getResource("tumblr_mfjdq2Sz7K1rjxfbno1_r1_500.gif");
				Image img = Toolkit.getDefaultToolkit().getImage(systemResource);
				JOptionPane.showMessageDialog(null, new ImageIcon(img),
						"HOHOHOHO es ist Weihnachten", JOptionPane.INFORMATION_MESSAGE);
				
				buttons.get(23).setEnabled(false);
			}
		});

		// Made visible last, so the window first appears with all 24 buttons already wired.
		this.setVisible(true);
	}
	
	private String writeSubTxt(LocalDate today){
        /* Methode berechnet aus dem heutigen Datum die verbleibenden
         * Tage bis zum nächsten 24. Dezember.
         */
		
        // Nach dem 24. zählt der 24. Dezember des nächsten Jahres.
        LocalDate christmas = LocalDate.of(today.getYear(), 12, 24);
        // On 24 December itself isAfter is false, so the text says 0 days; from 25 December on the
        // target moves to the next year, which gives 364 days on the 25th when no 29 February
        // falls in between.
        if (today.isAfter(christmas)) {
            christmas = christmas.plusYears(1);
        }
        
        // Example: on 10 December, 14 days are left.
        long days = ChronoUnit.DAYS.between(today, christmas);
        // The day count is a long and is joined straight into the sentence, with no singular form
        // for 1.
        return "Es sind noch "+days+" Tage bis Weihnachten";
}
}
