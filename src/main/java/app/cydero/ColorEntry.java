package app.cydero;

/**
 * One active blink: the colour it shows and the key it blinks under. Two entries are equal when
 * their keys are, whatever their colours, so an entry built with any colour finds or removes the
 * one stored under its key.
 */
public class ColorEntry {

	public final int color;
	public final String key;

	public ColorEntry(int color, String key) {
		this.color = color;
		this.key = key;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ColorEntry && LedHelper.equalsNullSafe(key, ((ColorEntry) o).key);
	}

	@Override
	public int hashCode() {
		return key == null ? 0 : key.hashCode();
	}
}
