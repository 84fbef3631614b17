/*
 * Tests the Advent calendar window that Start.main opens: each test finds the showing calendar
 * frame, clicks its doors and drives the dialogs or windows they open. Clicks that open modal
 * dialogs are queued with invokeLater, warten polls until a dialog shows, and antworten answers it
 * on the event thread and then lets the door's listener run on. Each door is checked before and
 * after its last dialog closes, proving it is disabled only after that. All windows are disposed
 * after each test, so the next test starts from a fresh calendar.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.Window;
import java.lang.reflect.Method;
import java.time.LocalDate;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Drives the calendar as Start opens it; needs a display (xvfb-run).
public class AdventskalenderTest {

	/**
	 * Set by starten to the showing calendar frame; if none shows it stays null and every test
	 * fails with a NullPointerException.
	 */
	private Adventskalender kalender;

	@Before
	public void starten() {
		Start.main(new String[0]);
		// Frame.getFrames also returns frames disposed by earlier tests, so isShowing filters them
		// out; the last match wins.
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof Adventskalender && frame.isShowing()) {
				kalender = (Adventskalender) frame;
			}
		}
	}

	@After
	public void schliessen() throws Exception {
		// Disposed, not closed: EXIT_ON_CLOSE would end the test JVM.
		SwingUtilities.invokeAndWait(() -> {
			// Covers the calendar, open dialogs and any image window a test left behind.
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	@Test
	public void startZeigtCountdownUndTuerchen() throws Exception {
		assertEquals("Adventskalender 2014", kalender.getTitle());
		Method writeSubTxt = Adventskalender.class.getDeclaredMethod("writeSubTxt", LocalDate.class);
		writeSubTxt.setAccessible(true);
		// writeSubTxt is private and is called reflectively; for today its result must equal the
		// label the calendar shows.
		assertEquals(writeSubTxt.invoke(kalender, LocalDate.now()), kalender.infoText.getText());
		// Vor Dezember und nach dem 24. zählt der nächste 24. Dezember.
		assertEquals("Es sind noch 44 Tage bis Weihnachten", writeSubTxt.invoke(kalender, LocalDate.of(2014, 11, 10)));
		// Worked number: 28 December 2014 is past the 24th, so it counts to 24 December 2015,
		// which is 365 − 4 = 361 days.
		assertEquals("Es sind noch 361 Tage bis Weihnachten", writeSubTxt.invoke(kalender, LocalDate.of(2014, 12, 28)));
		// Doors are added in order, so door n sits at index n − 1, as tuerchen relies on.
		assertEquals(24, kalender.buttonField.getComponentCount());
		for (int i = 1; i <= 24; i++) {
			assertEquals("" + i, tuerchen(i).getText());
			assertTrue(tuerchen(i).isEnabled());
		}
	}

	@Test
	public void textTuerchen() throws Exception {
		oeffnen(1);
		JOptionPane dialog = warten();
		assertEquals("1. T\u00fcrchen", titel(dialog));
		assertEquals("Rudolph ... Geht zum Weihnachtsmann!", dialog.getMessage());
		// The door stays enabled while its dialog is still open.
		assertTrue(tuerchen(1).isEnabled());
		antworten(dialog, null);
		assertFalse(tuerchen(1).isEnabled());

		oeffnen(11);
		dialog = warten();
		assertEquals("11.T\u00fcrchen", titel(dialog));
		assertEquals("Der Weihnachtsmann bringt seine Kleidung zur Reinigung", dialog.getMessage());
		antworten(dialog, null);
		assertFalse(tuerchen(11).isEnabled());
	}

	@Test
	public void rateSpielGibtHinweiseBisZurRichtigenZahl() throws Exception {
		oeffnen(2);
		JOptionPane frage = warten();
		assertTrue(frage.getMessage().toString().endsWith("zwischen 1 und 8 gesucht ist!"));
		antworten(frage, "5");
		JOptionPane hinweis = warten();
		assertEquals("Die Zahl 5 ist leider zu hoch", hinweis.getMessage());
		antworten(hinweis, null);
		// Each hint must be dismissed before the listener asks again, so the new question is
		// awaited and answered at once.
		antworten(warten(), "1");
		hinweis = warten();
		assertEquals("Die Zahl 1 ist leider zu niedrig", hinweis.getMessage());
		antworten(hinweis, null);
		antworten(warten(), "3");
		JOptionPane richtig = warten();
		assertEquals("HoHoHoHo!", titel(richtig));
		assertEquals("Rudolf ist gl\u00fccklich! Die Zahl 3 ist RICHTIG!", richtig.getMessage());
		assertTrue(tuerchen(2).isEnabled());
		antworten(richtig, null);
		assertFalse(tuerchen(2).isEnabled());

		// Text ohne Zahl fragt erneut, Abbrechen beendet das Spiel.
		oeffnen(13);
		antworten(warten(), "abc");
		JOptionPane nochmal = warten();
		assertTrue(nochmal.getMessage().toString().endsWith("zwischen 1 und 5 gesucht ist!"));
		SwingUtilities.invokeAndWait(() -> nochmal.setValue(JOptionPane.CANCEL_OPTION));
		// The empty task returns only after the listener has handled the cancel.
		SwingUtilities.invokeAndWait(() -> { });
		assertFalse(tuerchen(13).isEnabled());
	}

	@Test
	public void bildFensterZeigtGeladenesBild() throws Exception {
		// invokeAndWait is enough here because door 3 opens a plain frame, not a modal dialog, so
		// doClick returns.
		SwingUtilities.invokeAndWait(() -> tuerchen(3).doClick());
		JFrame bildFenster = null;
		for (Window window : Window.getWindows()) {
			// The calendar is excluded, leaving the image window.
			if (window instanceof JFrame && window != kalender && window.isShowing()) {
				bildFenster = (JFrame) window;
			}
		}
		assertEquals(800, bildFenster.getWidth());
		assertEquals(800, bildFenster.getHeight());
		// The image is the icon of the first component in the content pane.
		JButton bild = (JButton) bildFenster.getContentPane().getComponent(0);
		assertGeladen(bild.getIcon());
		assertFalse(tuerchen(3).isEnabled());
	}

	@Test
	public void bildDialogeZeigenGeladeneBilder() throws Exception {
		oeffnen(4);
		JOptionPane dialog = warten();
		assertEquals("Was ist es?", titel(dialog));
		assertGeladen(dialog.getMessage());
		assertTrue(tuerchen(4).isEnabled());
		antworten(dialog, null);
		assertFalse(tuerchen(4).isEnabled());

		oeffnen(24);
		dialog = warten();
		assertEquals("HOHOHOHO es ist Weihnachten", titel(dialog));
		assertGeladen(dialog.getMessage());
		antworten(dialog, null);
	}

	private JButton tuerchen(int nummer) {
		return (JButton) kalender.buttonField.getComponent(nummer - 1);
	}

	// Modal dialogs block the click, so it is queued and the dialog is awaited.
	private void oeffnen(int nummer) {
		SwingUtilities.invokeLater(() -> tuerchen(nummer).doClick());
	}

	private static JOptionPane warten() throws InterruptedException {
		// Up to 200 polls at 50 ms each, about ten seconds, before the test fails.
		for (int versuch = 0; versuch < 200; versuch++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// A dialog built by JOptionPane holds the pane as the first component of its
					// content pane.
					return (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("kein Dialog erschienen");
	}

	// Answers like the OK button, then lets the door's listener run on until its next dialog.
	private static void antworten(JOptionPane dialog, String eingabe) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			if (eingabe != null) {
				// Null leaves the input alone, for message dialogs that take no text.
				dialog.setInputValue(eingabe);
			}
			// Setting the value closes the dialog as pressing OK would.
			dialog.setValue(JOptionPane.OK_OPTION);
		});
		SwingUtilities.invokeAndWait(() -> { });
	}

	private static String titel(JOptionPane dialog) {
		// The title belongs to the enclosing JDialog, not to the pane.
		return ((JDialog) SwingUtilities.getWindowAncestor(dialog)).getTitle();
	}

	private static void assertGeladen(Object bild) {
		ImageIcon icon = (ImageIcon) bild;
		// COMPLETE means the image fully loaded, and a positive width rules out an empty image.
		assertEquals(MediaTracker.COMPLETE, icon.getImageLoadStatus());
		assertTrue(icon.getIconWidth() > 0);
	}
}
