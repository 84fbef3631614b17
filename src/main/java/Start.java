/**
 * Entry point; constructing the calendar builds and shows its window.
 */
public class Start {
	
	public static void main(String[] args) {
		 new Adventskalender();
	}
	
}
