/*
 * Holds fixed integer resource identifiers as literal constants, grouped into nested classes by
 * use: flip-view defaults, timing values, a styleable attribute array with its indices, a layout
 * id, and seek-bar view ids. Nothing is computed; the values only refer to the intended resources
 * while they equal the identifiers in the app's resource table.
 */
package app.cydero;

public final class ResourceIds {

	public static final class FlipDefaults {
		public static final int default_fiv_isAnimated = 2131296261;
		public static final int default_fiv_isFlipped = 2131296262;
		public static final int default_fiv_isRotationReversed = 2131296263;
	}

	public static final class FlipImageViewStyleable {
		/**
		 * Lists the attribute ids. The FlipImageView_* constants below are positions in this
		 * array, for example FlipImageView_flipDuration (3) picks the fourth element and
		 * FlipImageView_reverseRotation (6) picks the last.
		 */
		public static final int[] FlipImageView = 
				new int[] { 2130772000, 
				2130772001, 
				2130772002, 
				2130772003, 
				2130772004,
				2130772005, 
				2130772006 };
		public static final int FlipImageView_isAnimated = 0;
		public static final int FlipImageView_isFlipped  = 1;
		public static final int FlipImageView_flipDrawable  = 2;
		public static final int FlipImageView_flipDuration = 3;
		public static final int FlipImageView_flipInterpolator = 4;
		public static final int FlipImageView_flipRotations = 5;
		public static final int FlipImageView_reverseRotation = 6;
    }

	public static final class FlipTimingIds {
		public static final int default_fiv_duration = 2131361797;
		public static final int default_fiv_rotations = 2131361798;
    }
	
	public static final class LayoutIds {
		public static final int seek_bar_preference = 2130903079;
    }
	
	public static final class SeekBarIds {
		public static final int none = 2131165184;
		
		public static final int x = 2131165189;
		public static final int y = 2131165190;
		public static final int z = 2131165191;
		
		
		/**
		 * Identifies the views inside the seek_bar_preference layout.
		 */
		public static final int seekBarPrefSeekBar = 2131165426;
		public static final int seekBarPrefValue = 2131165423;
		public static final int seekBarPrefUnitsLeft = 2131165424;
		public static final int seekBarPrefUnitsRight = 2131165422;
		public static final int seekBarPrefBarContainer = 2131165425;
		
	}
}
