package app.cydero;

/**
 * One day of the night mode schedule: its preference key, its day label and the label of the
 * following day.
 */
public class ScheduleEntry {

	public final String key;
	public final int dayLabelRes;
	public final int nextDayLabelRes;

	public ScheduleEntry(String key, int dayLabelRes, int nextDayLabelRes) {
		this.key = key;
		this.dayLabelRes = dayLabelRes;
		this.nextDayLabelRes = nextDayLabelRes;
	}
}
