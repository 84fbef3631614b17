import javax.swing.JOptionPane;

public class RateSpiel {

	public RateSpiel() {
	}

	/**
	 * Asks again until the guess equals number, with a too high or too low hint after each wrong
	 * guess. Cancelling the guess dialog ends the game.
	 */
	public void guessGame(int number, int max) {

		Integer numberGuess = guessNumber(max);
		while (numberGuess != null && number != numberGuess) {
			if (number < numberGuess) {

				JOptionPane.showMessageDialog(null, "Die Zahl " + numberGuess
						+ " ist leider zu hoch", "Rudolph weint...",
						JOptionPane.ERROR_MESSAGE);
				numberGuess = guessNumber(max);
			} else if (number > numberGuess) {
				JOptionPane.showMessageDialog(null, "Die Zahl " + numberGuess
						+ " ist leider zu niedrig", "Rudolph weint..",
						JOptionPane.ERROR_MESSAGE);
				numberGuess = guessNumber(max);
			}
		}
		if (numberGuess == null) {
			return;
		}
		JOptionPane
				.showMessageDialog(null, "Rudolf ist gl\u00fccklich! Die Zahl "
						+ numberGuess + " ist RICHTIG!", "HoHoHoHo!",
						JOptionPane.INFORMATION_MESSAGE);
	}

	private static Integer guessNumber(int max) {

		String input = JOptionPane.showInputDialog("HoHoHoHo! Rudolph braucht deine Hilfe. "
				+ "Rate welche Zahl zwischen 1 und " + max  + " gesucht ist!");
		// Cancelling the dialog gives null; non-numeric text asks again.
		if (input == null) {
			return null;
		}
		try {
			return Integer.parseInt(input);
		} catch (NumberFormatException e) {
			return guessNumber(max);
		}
	}

}
