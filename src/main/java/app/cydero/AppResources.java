/*
 * Holds fixed integer resource identifiers as public static final int constants, grouped into the
 * nested classes Layout, Drawable, Id, String and Xml, so callers can write a name such as
 * AppResources.Layout.main instead of a bare number. There are no methods and no mutable state.
 * Every value is a compile-time constant, so javac copies it into each class that reads it, and a
 * changed value reaches a caller only after that caller is recompiled. Nothing checks the numbers,
 * so a constant that does not match the running package's resource table selects another resource
 * or makes the lookup fail. Inside AppResources the nested class String hides java.lang.String, so
 * code placed in this class that needs text must write java.lang.String.
 */
package app.cydero;

/** Class that knows all the resources of the app.
* 
* It consists of nested classes with all available resources.
* 
* Here are two examples how the resources can be used:
* 
* <pre>setContentView(AppResources.Layout.main);
*imageView.setImageResource(AppResources.Drawable.ic_launcher);</pre>
*/
public final class AppResources {
	
	
	/** Class that contains all the layout resources */
	public static final class Layout {			
		
		/**
		 * The 50 layout constants fill every value from 2130903040 to 2130903089 exactly once, so
		 * no number between those bounds is unused and none repeats. Declaration order is not
		 * value order: preferencecustomled (2130903077) is declared before main (2130903074).
		 */
		public final static int preferencecustomled = 2130903077;
		public final static int main = 2130903074;
		public final static int blink = 2130903062;
		public final static int adslayout = 2130903061;
		public final static int widget_layout = 2130903089;
		public final static int image_textview_small = 2130903070;		
		public final static int infopreference = 2130903071;
		public final static int infopreferencetext = 2130903072;
		public final static int whatsnew = 2130903085;
		public final static int listview = 2130903073;
		public final static int free_apps = 2130903068;
		public final static int predifined_apps = 2130903076;
		public final static int user_defined_apps = 2130903084;
		public final static int manage_apps = 2130903075;
		public final static int preferencenightmode = 2130903078;
		public final static int test_blinker = 2130903083;
		public final static int image_textview = 2130903069;
		public final static int tab_scrolling = 2130903082;
		
		/**
		 * Across the whole Layout class, ascending value follows the alphabetical order of the
		 * names. The abs__ layouts therefore take the low block 2130903040 to 2130903060, and
		 * adslayout (2130903061) is the first value after them.
		 */
		public final static int abs__action_bar_home = 2130903040;
		public final static int abs__action_bar_tab = 2130903041;
		public final static int abs__action_bar_tab_bar_view = 2130903042;
		public final static int abs__action_bar_title_item = 2130903043;
		public final static int abs__action_menu_item_layout = 2130903044;
		public final static int abs__action_menu_layout = 2130903045;
		public final static int abs__action_mode_bar = 2130903046;
		public final static int abs__action_mode_close_item = 2130903047;
		public final static int abs__activity_chooser_view = 2130903048;
		public final static int abs__activity_chooser_view_list_item = 2130903049;
		public final static int abs__list_menu_item_checkbox = 2130903050;
		public final static int abs__list_menu_item_icon = 2130903051;
		public final static int abs__list_menu_item_radio = 2130903052;
		public final static int abs__popup_menu_item_layout = 2130903053;
		public final static int abs__screen_action_bar = 2130903054;
		public final static int abs__screen_action_bar_overlay = 2130903055;
		public final static int abs__screen_simple = 2130903056;
		public final static int abs__screen_simple_overlay_action_mode = 2130903057;
		public final static int abs__search_dropdown_item_icons_2line = 2130903058;
		public final static int abs__search_view = 2130903059;
		public final static int abs__simple_dropdown_hint = 2130903060;
		/**
		 * color_colorselectview through colorview are 2130903063 to 2130903067. They sit between
		 * blink (2130903062) and free_apps (2130903068) because the values follow name order, not
		 * the line order of this class.
		 */
		public final static int color_colorselectview = 2130903063;
		public final static int color_hexview = 2130903064;
		public final static int color_hsvview = 2130903065;
		public final static int color_rgbview = 2130903066;
		public final static int colorview = 2130903067;
		/**
		 * seek_bar_preference and the two sherlock_spinner layouts take 2130903079 to 2130903081.
		 * They are declared after the abs__ block yet numbered among the other layouts, so a
		 * line's position here says nothing about its value.
		 */
		public final static int seek_bar_preference = 2130903079;
		public final static int sherlock_spinner_dropdown_item = 2130903080;
		public final static int sherlock_spinner_item = 2130903081;
		/**
		 * widget_info_item, widget_info_layout and widget_info_layout_header are 2130903086 to
		 * 2130903088. widget_layout (2130903089), declared far above, is the highest layout value.
		 */
		public final static int widget_info_item = 2130903086;
		public final static int widget_info_layout = 2130903087;
		public final static int widget_info_layout_header = 2130903088;
		
	}	
	
	
	/** Class that contains all drawable resources */
	public static final class Drawable {
		/**
		 * The 160 drawable constants cover every value from 2130837504 to 2130837663 once, with no
		 * gaps and no repeated numbers. As in Layout, rising value follows the alphabetical order
		 * of the names.
		 */
		public final static int ic_launcher_grey = 2130837640;
		public final static int transparentback = 2130837655;
		/**
		 * google_admob_banner_snoview_old (2130837629) is one above google_admob_banner_snoview
		 * (2130837628) because a suffixed name sorts after its shorter stem. ic_launcher
		 * (2130837639) and ic_launcher_grey (2130837640) follow the same pattern.
		 */
		public final static int google_admob_banner_snoview_old = 2130837629;
		public final static int appoint_ads = 2130837616;
		public final static int icon = 2130837641;
		public final static int sel_button_round = 2130837643;
		public final static int sel_button_round_widget = 2130837644;
		public final static int google_admob_banner_snoview = 2130837628;        
		public final static int button_sel = 2130837622;
		public final static int button_sel_header = 2130837623;
		public final static int divider = 2130837627;
		public final static int btn_sel = 2130837621;
		public final static int btn_not_sel = 2130837620;
		public final static int transparentbackrepeat = 2130837656;
		public final static int ic_action_add = 2130837632;
		public final static int ic_action_content_discard = 2130837634;
		public final static int ic_action_battery = 2130837633;
		public final static int ic_audio_ring_notif_vibrate_am = 2130837638;
		public final static int ic_action_volume = 2130837637;
		/**
		 * The three battery_ drawables are consecutive, 2130837617 to 2130837619, in name order.
		 * battery_full is therefore the middle value, although it is declared between the other
		 * two in a different order.
		 */
		public final static int battery_20percent = 2130837617;
		public final static int battery_pluged_in = 2130837619;
		public final static int battery_full = 2130837618;
		public final static int ic_action_no_signal = 2130837635;
		public final static int ic_action_silent_mode = 2130837636;
		/**
		 * hex32 (2130837630) and hsv32 (2130837631) are adjacent, while rgb32 (2130837642) is
		 * eleven higher. The ten names from ic_action_add to icon sort between them.
		 */
		public final static int rgb32 = 2130837642;
		public final static int hsv32 = 2130837631;
		public final static int hex32 = 2130837630;

		/**
		 * color_hue (2130837624), color_seekselector (2130837625) and color_selector (2130837626)
		 * follow name order, which is why color_hue is the lowest of the three although it is
		 * declared second.
		 */
		public final static int color_seekselector = 2130837625;
		public final static int color_hue = 2130837624;
		public final static int color_selector = 2130837626;
		
		/**
		 * The nine tab_ drawables run from tab_holo at 2130837646 to 2130837654.
		 * tab_unselected_pressed_focused_holo (2130837653) belongs in this run but is declared at
		 * the end of the class.
		 */
		public final static int tab_unselected_pressed_holo = 2130837654;
		public final static int tab_selected_pressed_focused_holo = 2130837649;
		public final static int tab_holo = 2130837646;
		public final static int tab_unselected_focused_holo = 2130837651;
		public final static int tab_unselected_holo = 2130837652;
		public final static int tab_selected_pressed_holo = 2130837650;
		public final static int tab_selected_focused_holo = 2130837647;
		public final static int tab_selected_holo = 2130837648;
		
		/**
		 * The seven vpi__ drawables take the top of the range, 2130837657 to 2130837663, with
		 * vpi__tab_indicator lowest. Pressed names sort after the plain ones, so
		 * vpi__tab_selected_pressed_holo (2130837660) is above vpi__tab_selected_holo
		 * (2130837659).
		 */
		public final static int vpi__tab_unselected_pressed_holo = 2130837663;
		public final static int vpi__tab_selected_pressed_holo = 2130837660;
		public final static int vpi__tab_indicator = 2130837657;
		public final static int vpi__tab_unselected_focused_holo = 2130837661;
		public final static int vpi__tab_unselected_holo = 2130837662;

		public final static int vpi__tab_selected_focused_holo = 2130837658;
		public final static int vpi__tab_selected_holo = 2130837659;
		/**
		 * The 112 abs__ drawables start the class range at 2130837504 and end with
		 * abs__toast_frame at 2130837615. appoint_ads (2130837616) is the first value without that
		 * prefix.
		 */
		public final static int abs__ab_bottom_solid_dark_holo = 2130837504;
		public final static int abs__ab_bottom_solid_inverse_holo = 2130837505;
		public final static int abs__ab_bottom_solid_light_holo = 2130837506;
		public final static int abs__ab_bottom_transparent_dark_holo = 2130837507;
		public final static int abs__ab_bottom_transparent_light_holo = 2130837508;
		public final static int abs__ab_share_pack_holo_dark = 2130837509;
		public final static int abs__ab_share_pack_holo_light = 2130837510;
		public final static int abs__ab_solid_dark_holo = 2130837511;
		public final static int abs__ab_solid_light_holo = 2130837512;
		public final static int abs__ab_solid_shadow_holo = 2130837513;
		public final static int abs__ab_stacked_solid_dark_holo = 2130837514;
		public final static int abs__ab_stacked_solid_light_holo = 2130837515;
		public final static int abs__ab_stacked_transparent_dark_holo = 2130837516;
		public final static int abs__ab_stacked_transparent_light_holo = 2130837517;
		public final static int abs__ab_transparent_dark_holo = 2130837518;
		public final static int abs__ab_transparent_light_holo = 2130837519;
		public final static int abs__activated_background_holo_dark = 2130837520;
		public final static int abs__activated_background_holo_light = 2130837521;
		/**
		 * The eight abs__btn_cab_done_ values pair dark and light within each state, for example
		 * default dark 2130837522 and default light 2130837523. Swapping the _dark and _light
		 * suffix on these names moves the value by one.
		 */
		public final static int abs__btn_cab_done_default_holo_dark = 2130837522;
		public final static int abs__btn_cab_done_default_holo_light = 2130837523;
		public final static int abs__btn_cab_done_focused_holo_dark = 2130837524;
		public final static int abs__btn_cab_done_focused_holo_light = 2130837525;
		public final static int abs__btn_cab_done_holo_dark = 2130837526;
		public final static int abs__btn_cab_done_holo_light = 2130837527;
		public final static int abs__btn_cab_done_pressed_holo_dark = 2130837528;
		public final static int abs__btn_cab_done_pressed_holo_light = 2130837529;
		public final static int abs__cab_background_bottom_holo_dark = 2130837530;
		public final static int abs__cab_background_bottom_holo_light = 2130837531;
		public final static int abs__cab_background_top_holo_dark = 2130837532;
		public final static int abs__cab_background_top_holo_light = 2130837533;
		public final static int abs__ic_ab_back_holo_dark = 2130837534;
		public final static int abs__ic_ab_back_holo_light = 2130837535;
		public final static int abs__ic_cab_done_holo_dark = 2130837536;
		public final static int abs__ic_cab_done_holo_light = 2130837537;
		public final static int abs__ic_clear = 2130837538;
		public final static int abs__ic_clear_disabled = 2130837539;
		public final static int abs__ic_clear_holo_light = 2130837540;
		public final static int abs__ic_clear_normal = 2130837541;
		public final static int abs__ic_clear_search_api_disabled_holo_light = 2130837542;
		public final static int abs__ic_clear_search_api_holo_light = 2130837543;
		public final static int abs__ic_commit_search_api_holo_dark = 2130837544;
		public final static int abs__ic_commit_search_api_holo_light = 2130837545;
		public final static int abs__ic_go = 2130837546;
		public final static int abs__ic_go_search_api_holo_light = 2130837547;
		public final static int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
		public final static int abs__ic_menu_moreoverflow_holo_light = 2130837549;
		public final static int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
		public final static int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
		public final static int abs__ic_menu_share_holo_dark = 2130837552;
		public final static int abs__ic_menu_share_holo_light = 2130837553;
		public final static int abs__ic_search = 2130837554;
		public final static int abs__ic_search_api_holo_light = 2130837555;
		public final static int abs__ic_voice_search = 2130837556;
		public final static int abs__ic_voice_search_api_holo_light = 2130837557;
		public final static int abs__item_background_holo_dark = 2130837558;
		public final static int abs__item_background_holo_light = 2130837559;
		public final static int abs__list_activated_holo = 2130837560;
		public final static int abs__list_divider_holo_dark = 2130837561;
		public final static int abs__list_divider_holo_light = 2130837562;
		public final static int abs__list_focused_holo = 2130837563;
		public final static int abs__list_longpressed_holo = 2130837564;
		public final static int abs__list_pressed_holo_dark = 2130837565;
		public final static int abs__list_pressed_holo_light = 2130837566;
		public final static int abs__list_selector_background_transition_holo_dark = 2130837567;
		public final static int abs__list_selector_background_transition_holo_light = 2130837568;
		public final static int abs__list_selector_disabled_holo_dark = 2130837569;
		public final static int abs__list_selector_disabled_holo_light = 2130837570;
		public final static int abs__list_selector_holo_dark = 2130837571;
		public final static int abs__list_selector_holo_light = 2130837572;
		public final static int abs__menu_dropdown_panel_holo_dark = 2130837573;
		public final static int abs__menu_dropdown_panel_holo_light = 2130837574;
		public final static int abs__progress_bg_holo_dark = 2130837575;
		public final static int abs__progress_bg_holo_light = 2130837576;
		public final static int abs__progress_horizontal_holo_dark = 2130837577;
		public final static int abs__progress_horizontal_holo_light = 2130837578;
		public final static int abs__progress_medium_holo = 2130837579;
		public final static int abs__progress_primary_holo_dark = 2130837580;
		public final static int abs__progress_primary_holo_light = 2130837581;
		public final static int abs__progress_secondary_holo_dark = 2130837582;
		public final static int abs__progress_secondary_holo_light = 2130837583;
		public final static int abs__search_dropdown_dark = 2130837584;
		public final static int abs__search_dropdown_light = 2130837585;
		public final static int abs__spinner_48_inner_holo = 2130837586;
		public final static int abs__spinner_48_outer_holo = 2130837587;
		public final static int abs__spinner_ab_default_holo_dark = 2130837588;
		public final static int abs__spinner_ab_default_holo_light = 2130837589;
		public final static int abs__spinner_ab_disabled_holo_dark = 2130837590;
		public final static int abs__spinner_ab_disabled_holo_light = 2130837591;
		public final static int abs__spinner_ab_focused_holo_dark = 2130837592;
		public final static int abs__spinner_ab_focused_holo_light = 2130837593;
		public final static int abs__spinner_ab_holo_dark = 2130837594;
		public final static int abs__spinner_ab_holo_light = 2130837595;
		public final static int abs__spinner_ab_pressed_holo_dark = 2130837596;
		public final static int abs__spinner_ab_pressed_holo_light = 2130837597;
		public final static int abs__tab_indicator_ab_holo = 2130837598;
		public final static int abs__tab_selected_focused_holo = 2130837599;
		public final static int abs__tab_selected_holo = 2130837600;
		public final static int abs__tab_selected_pressed_holo = 2130837601;
		public final static int abs__tab_unselected_pressed_holo = 2130837602;
		public final static int abs__textfield_search_default_holo_dark = 2130837603;
		public final static int abs__textfield_search_default_holo_light = 2130837604;
		public final static int abs__textfield_search_right_default_holo_dark = 2130837605;
		public final static int abs__textfield_search_right_default_holo_light = 2130837606;
		public final static int abs__textfield_search_right_selected_holo_dark = 2130837607;
		public final static int abs__textfield_search_right_selected_holo_light = 2130837608;
		public final static int abs__textfield_search_selected_holo_dark = 2130837609;
		public final static int abs__textfield_search_selected_holo_light = 2130837610;
		public final static int abs__textfield_searchview_holo_dark = 2130837611;
		public final static int abs__textfield_searchview_holo_light = 2130837612;
		public final static int abs__textfield_searchview_right_holo_dark = 2130837613;
		public final static int abs__textfield_searchview_right_holo_light = 2130837614;
		public final static int abs__toast_frame = 2130837615;
		/**
		 * ic_launcher, sel_wiget and tab_unselected_pressed_focused_holo are appended after the
		 * abs__ block. Their values, 2130837639, 2130837645 and 2130837653, still lie among their
		 * name neighbours, not at the end of the range.
		 */
		public final static int ic_launcher = 2130837639;
		public final static int sel_wiget = 2130837645;
		public final static int tab_unselected_pressed_focused_holo = 2130837653;
	}	
	
	
	/** Class that contains all the id resources */
	public static final class Id {		
		
		/**
		 * mainView, clockText and batteryText are 2131165243 to 2131165245, followed directly by
		 * image0 at 2131165246. Together with the image IDs they form one unbroken run of thirteen
		 * values.
		 */
		public final static int mainView = 2131165243;
		public final static int clockText = 2131165244;
		public final static int batteryText = 2131165245;
		/**
		 * image0 to image9 are consecutive, so image0 plus k equals imageK for k from 0 to 9. For
		 * example, 2131165246 + 9 = 2131165255 = image9. This identity holds only while the ten
		 * values stay adjacent.
		 */
		public final static int image0 = 2131165246;
		public final static int image1 = 2131165247;
		public final static int image2 = 2131165248;
		public final static int image3 = 2131165249;
		public final static int image4 = 2131165250;
		public final static int image5 = 2131165251;
		public final static int image6 = 2131165252;
		public final static int image7 = 2131165253;
		public final static int image8 = 2131165254;
		public final static int image9 = 2131165255;
		/**
		 * colorview_tabColors (2131165256) opens a run of colour-picker IDs that continues with
		 * color_hex_edit at 2131165257 and reaches color_rgb_seekAlpha at 2131165271. The other
		 * members of that run are declared much further down.
		 */
		public final static int colorview_tabColors = 2131165256;
		
		
		// google emial gmail 
		public final static int stock_emailOnButton = 2131165382;
		/**
		 * Each On/Off/ColorTable trio in this class takes three consecutive values in that order,
		 * so ColorTable equals OnButton plus 2. Here the trio is 2131165382, 2131165383 and
		 * 2131165384.
		 */
		public final static int stock_emailOffButton = 2131165383;
		public final static int stock_emailColorTable = 2131165384;
		/**
		 * For gmail the label, settings, profunction and trio values form one run: gmail_label
		 * 2131165275, gmail_settings 2131165276, profunction_gmail 2131165277, then gmailOnButton
		 * 2131165278 to gmailColorTable 2131165280.
		 */
		public final static int gmailOnButton = 2131165278;
		public final static int gmailOffButton = 2131165279;
		public final static int gmailColorTable = 2131165280;
		
		// whatsapp	
		public final static int whatsapp_container = 2131165363;
		
		/**
		 * gtalk repeats that layout one step higher: label 2131165281, settings 2131165282,
		 * profunction_gtalk 2131165283 and the trio 2131165284 to 2131165286. gtalk_container
		 * (2131165377) is numbered far away, next to gmail_container (2131165378).
		 */
		public final static int gtalk_container = 2131165377;
		public final static int gtalk_settings = 2131165282;
		public final static int gtalkOnButton = 2131165284;
		public final static int gtalkOffButton = 2131165285;
		public final static int gtalkColorTable = 2131165286;
		public final static int gtalk_label = 2131165281;
	
		public final static int gmail_container = 2131165378;
		public final static int gmail_settings = 2131165276;
		public final static int gmail_label = 2131165275;
		
		/**
		 * android_email_container 2131165379, stock_email_label 2131165380 and
		 * stock_email_settings 2131165381 lead straight into the stock_email trio at 2131165382.
		 * These names carry two prefixes but share one run of numbers.
		 */
		public final static int android_email_container = 2131165379;
		public final static int stock_email_settings = 2131165381;
		public final static int stock_email_label = 2131165380;

		/**
		 * aqua_container (2131165392) is the lowest aqua value. aqua_mail_label,
		 * aqua_mail_settings and aqua_mail follow at 2131165393 to 2131165395, then the trio at
		 * 2131165396 to 2131165398, so aqua_mail is declared first but is not the lowest.
		 */
		public final static int aqua_mail = 2131165395;
		public final static int aqua_container = 2131165392;
		public final static int aqua_mail_settings = 2131165394;
		public final static int aqua_mailOnButton = 2131165396;
		public final static int aqua_mailOffButton = 2131165397;
		public final static int aqua_mailColorTable = 2131165398;
		public final static int aqua_mail_label = 2131165393;
		
		/**
		 * fb_container (2131165349) is just below facebook_label (2131165350) and fb_settings
		 * (2131165351). profunction_facebook (2131165352) and the facebook trio at 2131165353 to
		 * 2131165355 follow.
		 */
		public final static int facebook_label = 2131165350;
		public final static int fb_msg_container = 2131165356;
		public final static int facebookMessenger_label = 2131165357;
		/**
		 * sms_gosms_settings (2131165293) comes right after sms_gosms_label (2131165292) and
		 * before smsOnButton (2131165294). Unlike gmail, no profunction_ ID sits between settings
		 * and the trio.
		 */
		public final static int sms_gosms_settings = 2131165293;
		public final static int smsOnButton = 2131165294;
		public final static int smsOffButton = 2131165295;
		public final static int smsColorTable = 2131165296;
				
	
		/**
		 * callLabel 2131165287 and callSettings 2131165288 precede the call trio at 2131165289 to
		 * 2131165291. Call and sms together fill 2131165287 to 2131165296 without a gap.
		 */
		public final static int call_container = 2131165347;
		public final static int callSettings = 2131165288;
		public final static int callOnButton = 2131165289;
		public final static int callOffButton = 2131165290;
		public final static int callColorTable = 2131165291;
		public final static int callLabel = 2131165287;
		
	
		/**
		 * The snoview IDs run from snoview_container (2131165340) to snoviewColorTable
		 * (2131165346). The trio lines here are written in reverse, so line order is the opposite
		 * of value order.
		 */
		public final static int snoview_label = 2131165341;
		public final static int snoviewColorTable = 2131165346;
		public final static int snoviewOffButton = 2131165345;
		public final static int snoviewOnButton = 2131165344;
		public final static int snoview_container = 2131165340;
		public final static int fb_container = 2131165349;
	
		/**
		 * whatsapp_settings (2131165365) sits between whatsapp_label (2131165364) and
		 * profunction_whatsapp (2131165366). The trio lines are written ColorTable, Off, On, but
		 * the values still rise On 2131165367, Off 2131165368, ColorTable 2131165369.
		 */
		public final static int whatsapp_settings = 2131165365;
		public final static int whatsappColorTable = 2131165369;
		public final static int whatsappOffButton = 2131165368;
		public final static int whatsappOnButton = 2131165367;
		public final static int whatsapp_label = 2131165364;
		

		public final static int facebookOnButton = 2131165353;
		public final static int facebookOffButton = 2131165354;
		public final static int facebookColorTable = 2131165355;
		public final static int fb_settings = 2131165351;
		
		/**
		 * fbMessenger_settings (2131165358) is one above facebookMessenger_label (2131165357) and
		 * one below profunction_facebookMessenger (2131165359). That puts the facebookMessenger
		 * trio at 2131165360 to 2131165362, with fb_msg_container at 2131165356.
		 */
		public final static int fbMessenger_settings = 2131165358;
		public final static int facebookMessengerOnButton = 2131165360;
		public final static int facebookMessengerOffButton = 2131165361;
		public final static int facebookMessengerColorTable = 2131165362;
			
		public final static int snoview_settings = 2131165342;
		/**
		 * widget_button (2131165445) is one below words (2131165446), the highest Id value,
		 * although it is declared among the messenger IDs.
		 */
		public final static int widget_button = 2131165445;
	
		/**
		 * The whatsapp_groups IDs follow straight after the whatsapp trio: container 2131165370,
		 * label 2131165371, settings 2131165372, profunction 2131165373, then the trio 2131165374
		 * to 2131165376.
		 */
		public final static int whatsapp_groups_label = 2131165371;
		public final static int whatsapp_groups_container = 2131165370;
		public final static int whatsapp_groups_settings = 2131165372;
		public final static int whatsapp_groupsOnButton = 2131165374;
		public final static int whatsapp_groupsOffButton = 2131165375;
		public final static int whatsapp_groupsColorTable = 2131165376;
		/**
		 * nitrodesk_container (2131165399) and nitrodesk_label (2131165400) are declared after the
		 * trio but hold the two lowest nitrodesk values. Settings follows at 2131165401 and the
		 * trio at 2131165402 to 2131165404.
		 */
		public final static int nitrodesk_settings = 2131165401;
		public final static int nitrodeskOnButton = 2131165402;
		public final static int nitrodeskOffButton = 2131165403;
		public final static int nitrodeskColorTable = 2131165404;
		public final static int nitrodesk_container = 2131165399;
		public final static int nitrodesk_label = 2131165400;
		/**
		 * k9mail_container 2131165385, k9mail_label 2131165386 and k9mail_settings 2131165387 come
		 * first. The bare k9mail ID, declared further down, takes 2131165388 before the trio
		 * starts at 2131165389.
		 */
		public final static int k9mail_container = 2131165385;
		public final static int k9mail_label = 2131165386;
			
		public final static int k9mail_settings = 2131165387;
		public final static int k9mailOnButton = 2131165389;
		public final static int k9mailOffButton = 2131165390;
		public final static int k9mailColorTable = 2131165391;
	
		/**
		 * cydero_label is 2131165428 and the cydero trio is 2131165429 to 2131165431. No settings
		 * or container ID with this prefix appears in the class.
		 */
		public final static int cydero_label = 2131165428;
		
		public final static int cyderoOnButton = 2131165429;
		public final static int cyderoOffButton = 2131165430;
		public final static int cyderoColorTable = 2131165431;
	
		/**
		 * The five seekBarPref IDs form the run 2131165422 to 2131165426 in the value order
		 * UnitsRight, Value, UnitsLeft, BarContainer, SeekBar. The two Units IDs are declared
		 * further down.
		 */
		public final static int seekBarPrefValue = 2131165423;
		public final static int seekBarPrefSeekBar = 2131165426;
		public final static int seekBarPrefBarContainer = 2131165425;
		/**
		 * imageVib (2131165334) and imageSound (2131165335) follow imageView (2131165332) and
		 * textView (2131165333) in value, although those two are declared elsewhere in the class.
		 */
		public final static int imageSound = 2131165335;
		public final static int imageVib = 2131165334;
		/**
		 * startTimeButton (2131165420) is one below endTimeButton (2131165421). editTextLEDOn,
		 * editTextLEDOff and startTimeTextView fill 2131165417 to 2131165419 directly beneath
		 * them.
		 */
		public final static int endTimeButton = 2131165421;
		public final static int startTimeButton = 2131165420;
	
		/**
		 * bluetooth_container (2131165415) and no_phone_sig_container (2131165414) belong to the
		 * container run 2131165411 to 2131165416. Their label, settings and trio IDs are numbered
		 * far lower.
		 */
		public final static int bluetooth_container = 2131165415;
		public final static int no_phone_sig_container = 2131165414;
		public final static int no_phone_signalOnButton = 2131165318;
		public final static int no_phone_signalOffButton = 2131165319;
		public final static int no_phone_signalColorTable = 2131165320;
		/**
		 * For no_phone_signal the label is 2131165315, settings 2131165316, profunction 2131165317
		 * and the trio 2131165318 to 2131165320. The trio lines are declared before the settings
		 * and label lines.
		 */
		public final static int no_phone_signalSettings = 2131165316;
		public final static int no_phone_signal_label = 2131165315;
		
		/**
		 * bluetooth_settings (2131165322) follows bluetooth_label (2131165321), then
		 * profunction_bluetooth (2131165323) and the trio at 2131165324 to 2131165326. This places
		 * the bluetooth IDs right after the no_phone_signal trio.
		 */
		public final static int bluetooth_settings = 2131165322;
		
		public final static int imageView = 2131165332;
		public final static int bluetoothOnButton = 2131165324;
		public final static int bluetoothOffButton = 2131165325;
		public final static int bluetoothColorTable = 2131165326;
		
		public final static int bluetooth_label = 2131165321;
		/**
		 * silentMode_label through silentModeColorTable run 2131165327 to 2131165331 in
		 * declaration order, and imageView continues the run at 2131165332.
		 */
		public final static int silentMode_label = 2131165327;
		public final static int silentMode_settings = 2131165328;
		public final static int silentModeOnButton = 2131165329;
		public final static int silentModeOffButton = 2131165330;
		public final static int silentModeColorTable = 2131165331;
		
		/**
		 * battery_low_settings (2131165298) is one above batteryLow_label (2131165297).
		 * profunction_battery (2131165299) then precedes the battLow trio at 2131165300 to
		 * 2131165302, even though these five names use three different prefixes.
		 */
		public final static int battery_low_settings = 2131165298;
		public final static int batteryLow_label = 2131165297;
		public final static int battLowOnButton = 2131165300;
		public final static int battLowOffButton = 2131165301;
		public final static int battLowColorTable = 2131165302;
		
		/**
		 * battWhileCharging follows the same shape: label 2131165303, settings 2131165304,
		 * profunction 2131165305, trio 2131165306 to 2131165308.
		 */
		public final static int battWhileCharging_settings = 2131165304;
		public final static int battWhileCharging_label = 2131165303;
		public final static int battWhileChargingOnButton = 2131165306;
		public final static int battWhileChargingOffButton = 2131165307;
		public final static int battWhileChargingColorTable = 2131165308;
		
		/**
		 * The two charging containers are adjacent, 2131165412 and 2131165413, inside the
		 * container run rather than next to their settings IDs.
		 */
		public final static int battWhileCharging_container = 2131165412;
		public final static int battChargingCompl_container = 2131165413;
		
		/**
		 * battChargingCompl continues directly after battWhileCharging: label 2131165309, settings
		 * 2131165310, profunction 2131165311, trio 2131165312 to 2131165314. The run ends one
		 * below no_phone_signal_label.
		 */
		public final static int battChargingCompl_settings = 2131165310;
		public final static int battChargingCompl_label = 2131165309;
		public final static int battChargingComplOnButton = 2131165312;
		public final static int battChargingComplOffButton = 2131165313;
		public final static int battChargingComplColorTable = 2131165314;
		
		/**
		 * calendar_rem_container 2131165405 and the label and settings at 2131165406 and
		 * 2131165407 lead into the calendar trio at 2131165408 to 2131165410. The label and
		 * settings lines are declared near the end of the class.
		 */
		public final static int calendar_rem_container = 2131165405;
		public final static int calendar_reminderOnButton = 2131165408;
		public final static int calendar_reminderOffButton = 2131165409;
		public final static int calendar_reminderColorTable = 2131165410;
		
		public final static int mainLayout = 2131165274;
		
		/**
		 * llColorView 2131165272, imgColorView 2131165273 and mainLayout 2131165274 close the
		 * colour-picker run that begins at colorview_tabColors, just before gmail_label.
		 */
		public final static int llColorView = 2131165272;
		public final static int imgColorView = 2131165273;
		/**
		 * Within each colour channel the tv ID is one below the seek ID, from color_rgb_tvRed
		 * 2131165264 and color_rgb_seekRed 2131165265 up to tvAlpha 2131165270 and seekAlpha
		 * 2131165271. color_rgb_imgpreview (2131165263) precedes all eight.
		 */
		public final static int color_rgb_seekRed = 2131165265;
		public final static int color_rgb_tvRed = 2131165264;
		public final static int color_rgb_seekGreen = 2131165267;
		public final static int color_rgb_tvGreen = 2131165266;
		public final static int color_rgb_seekBlue = 2131165269;
		public final static int color_rgb_tvBlue = 2131165268;
		public final static int color_rgb_seekAlpha = 2131165271;
		public final static int color_rgb_tvAlpha = 2131165270;
		public final static int color_rgb_imgpreview = 2131165263;
		
		/**
		 * none through disableHome take 2131165184 to 2131165201 without a gap; these are the
		 * lowest values in the class. top (2131165188) is one above bottom (2131165187) although
		 * it is declared first.
		 */
		public final static int none = 2131165184;
		public final static int triangle = 2131165185;
		public final static int underline = 2131165186;
		
		public final static int top = 2131165188;
		public final static int bottom = 2131165187;
		public final static int x = 2131165189;
		public final static int y = 2131165190;
		public final static int z = 2131165191;
		public final static int wrap_content = 2131165192;
		/**
		 * normal (2131165193) is followed in value by listMode, tabMode, useLogo and showHome
		 * (2131165194 to 2131165197), all declared further down, and then by homeAsUp at
		 * 2131165198.
		 */
		public final static int normal = 2131165193;
		
		public final static int homeAsUp = 2131165198;
		public final static int showTitle = 2131165199;
		public final static int showCustom = 2131165200;
		public final static int disableHome = 2131165201;
		
		/**
		 * k9mail (2131165388) is the value between k9mail_settings and k9mailOnButton, although it
		 * is declared apart from the other k9mail IDs.
		 */
		public final static int k9mail = 2131165388;
		
		/**
		 * Each of the twelve profunction_ IDs sits one below its trio's OnButton, for example
		 * profunction_gtalk 2131165283 and gtalkOnButton 2131165284. sms_gosms_label in this group
		 * does not follow that pattern.
		 */
		public final static int profunction_gmail = 2131165277;
		public final static int profunction_gtalk = 2131165283;
		public final static int sms_gosms_label = 2131165292;
		public final static int profunction_snoview = 2131165343;
		
		public final static int profunction_bluetooth = 2131165323;
		public final static int profunction_battery = 2131165299;
		public final static int profunction_battChargingCompl = 2131165311;
		public final static int profunction_battWhileCharging = 2131165305;
		public final static int profunction_no_phone_signal = 2131165317;
		public final static int profunction_facebook = 2131165352;
		public final static int profunction_facebookMessenger = 2131165359;
		public final static int profunction_whatsapp = 2131165366;
		public final static int profunction_whatsapp_groups = 2131165373;
		/**
		 * scrolling_tabs (2131165337) and pager (2131165338) lie between listView (2131165336) and
		 * listview_apps (2131165339). listView and listview_apps are distinct IDs.
		 */
		public final static int pager = 2131165338;
		public final static int scrolling_tabs = 2131165337;
		
		
		/**
		 * adView is 2131165242, one below mainView. The abs__ IDs below it run from abs__home at
		 * 2131165202 to abs__search_voice_btn at 2131165241.
		 */
		public final static int adView = 2131165242;
		public final static int textView = 2131165333;
		public final static int listMode = 2131165194;
		/**
		 * description (2131165427) fills the value between seekBarPrefSeekBar (2131165426) and
		 * cydero_label (2131165428).
		 */
		public final static int description = 2131165427;
		public final static int startTimeTextView = 2131165419;
		/**
		 * From whatsNewTextView at 2131165432 to words at 2131165446 the values are unbroken.
		 * widgetLayout is 2131165434, and app_logo, appInfo and order_country reach 2131165437,
		 * followed by the widget_ and empty_view IDs.
		 */
		public final static int whatsNewTextView = 2131165432;
		public final static int whatsNewExtTextView = 2131165433;
		public final static int appInfo = 2131165436;
		public final static int order_country = 2131165437;
		public final static int app_logo = 2131165435;
		public final static int widget_info = 2131165444;
		public final static int seekBarPrefUnitsRight = 2131165422;
		public final static int seekBarPrefUnitsLeft = 2131165424;
		public final static int listView = 2131165336;
		public final static int listview_apps = 2131165339;
		/**
		 * empty_view (2131165440) lies between widget_listview (2131165439) and
		 * widget_title_wrapper (2131165441), inside the widget run rather than beside listView.
		 */
		public final static int empty_view = 2131165440;
		public final static int words = 2131165446;
		public final static int widget_listview = 2131165439;
		public final static int widget_header_bottom_line = 2131165442;
		public final static int widget_title_wrapper = 2131165441;
		public final static int widget_background = 2131165438;
		
		/**
		 * The abs__ lines are listed by name, but their values do not follow that order:
		 * abs__action_bar (2131165224) is above abs__action_bar_container (2131165223), and
		 * abs__home (2131165202) is the lowest of them.
		 */
		public final static int abs__action_bar = 2131165224;
		public final static int abs__action_bar_container = 2131165223;
		public final static int abs__action_bar_subtitle = 2131165209;
		public final static int abs__action_bar_title = 2131165208;
		public final static int abs__action_context_bar = 2131165225;
		public final static int abs__action_menu_divider = 2131165204;
		public final static int abs__action_menu_presenter = 2131165205;
		public final static int abs__action_mode_bar = 2131165229;
		public final static int abs__action_mode_bar_stub = 2131165228;
		public final static int abs__action_mode_close_button = 2131165212;
		public final static int abs__activity_chooser_view_content = 2131165213;
		public final static int abs__checkbox = 2131165220;
		public final static int abs__content = 2131165226;
		public final static int abs__default_activity_button = 2131165216;
		public final static int abs__expand_activities_button = 2131165214;
		public final static int abs__home = 2131165202;
		public final static int abs__icon = 2131165218;
		public final static int abs__image = 2131165215;
		public final static int abs__imageButton = 2131165210;
		public final static int abs__list_item = 2131165217;
		public final static int abs__progress_circular = 2131165206;
		public final static int abs__progress_horizontal = 2131165207;
		public final static int abs__radio = 2131165221;
		public final static int abs__search_badge = 2131165232;
		public final static int abs__search_bar = 2131165231;
		public final static int abs__search_button = 2131165233;
		public final static int abs__search_close_btn = 2131165238;
		public final static int abs__search_edit_frame = 2131165234;
		public final static int abs__search_go_btn = 2131165240;
		public final static int abs__search_mag_icon = 2131165235;
		public final static int abs__search_plate = 2131165236;
		public final static int abs__search_src_text = 2131165237;
		public final static int abs__search_voice_btn = 2131165241;
		public final static int abs__shortcut = 2131165222;
		public final static int abs__split_action_bar = 2131165227;
		public final static int abs__submit_area = 2131165239;
		public final static int abs__textButton = 2131165211;
		public final static int abs__title = 2131165219;
		public final static int abs__up = 2131165203;
		/**
		 * The lines from here to the end of Id are also listed by name rather than by value; for
		 * example, color_hex_btnSave (2131165258) is declared before color_hex_edit (2131165257).
		 */
		public final static int batteryLow_container = 2131165411;
		public final static int calendar_reminder_label = 2131165406;
		public final static int calendar_reminder_settings = 2131165407;
		public final static int color_hex_btnSave = 2131165258;
		public final static int color_hex_edit = 2131165257;
		public final static int color_hex_txtError = 2131165259;
		/**
		 * color_hsv_alpha 2131165260, color_hsv_value 2131165261 and color_hsv_hue 2131165262 rise
		 * in that order, so hue is the highest even though it sorts between alpha and value by
		 * name.
		 */
		public final static int color_hsv_alpha = 2131165260;
		public final static int color_hsv_hue = 2131165262;
		public final static int color_hsv_value = 2131165261;
		/**
		 * editTextLEDOff (2131165418) is one above editTextLEDOn (2131165417), so the On field of
		 * this pair is the lower value.
		 */
		public final static int editTextLEDOff = 2131165418;
		public final static int editTextLEDOn = 2131165417;
		public final static int edit_query = 2131165230;
		public final static int showHome = 2131165197;
		public final static int silentMode_container = 2131165416;
		/**
		 * sms_container (2131165348) sits between call_container (2131165347) and fb_container
		 * (2131165349), not beside the sms label and trio at 2131165292 to 2131165296.
		 */
		public final static int sms_container = 2131165348;
		public final static int tabMode = 2131165195;
		public final static int useLogo = 2131165196;
		public final static int widgetLayout = 2131165434;
		public final static int widget_app_logo = 2131165443;
		
	}		
	

	/** Class that contains all the string resources */
	public static final class String {
		
		//whatsnew
		public final static int whatsnew = 2131034131;
		/**
		 * whatsnew, whatsnewSNOView, info, led_on and led_off are consecutive, 2131034131 to
		 * 2131034135, even though they fall under different group comments.
		 */
		public final static int whatsnewSNOView = 2131034132;
		//info
		public final static int info = 2131034133;
		//titel
		public final static int app_name = 2131034112;
		//leds
		public final static int led_pos = 2131034156;
		/**
		 * led_on and led_off are adjacent. led_pos (2131034156) follows up, center and down at
		 * 2131034153 to 2131034155 and precedes led_pos_desc at 2131034157.
		 */
		public final static int led_on = 2131034134;
		public final static int led_off = 2131034135;
		public final static int up = 2131034153;
		public final static int center = 2131034154;
		public final static int down = 2131034155;
		/**
		 * activate (2131034190) and deactivate (2131034191) are adjacent values, although they are
		 * declared in different groups.
		 */
		public final static int activate = 2131034190;
		public final static int test = 2131034145;
		public final static int exit = 2131034141;
		public final static int stop_test = 2131034137;
		//apps
		public final static int snoview = 2131034142;
		/**
		 * calendar_reminder (2131034240) is one above all (2131034239) and one below charging_led
		 * (2131034241), apart from the message strings declared around it.
		 */
		public final static int calendar_reminder = 2131034240;
		/**
		 * google_talk_message through hike_message fill 2131034161 to 2131034168 in the order
		 * google_talk, gmail, whatsapp, whatsapp_groups, facebook, greader, bluetooth, hike,
		 * although these lines are scattered through the class.
		 */
		public final static int whatsapp_message = 2131034163;
		public final static int whatsapp_groups_message = 2131034164;
		public final static int google_talk_message = 2131034161;
		//test
		public final static int shutdown_screen_to_test_the_led = 2131034136;
		/**
		 * shutdown_screen_to_test_the_led, stop_test and alternative_screen_led are 2131034136 to
		 * 2131034138. user_defined_color, use_screen_led and exit continue the run to 2131034141.
		 */
		public final static int alternative_screen_led = 2131034138;
		//app
		public final static int facebook_message = 2131034165;
		/**
		 * sms_gosms_chomp_sms at 2131034271 through touchdown_nitrodesk at 2131034288 form one
		 * unbroken run that mixes names from several groups, for example android_email 2131034276,
		 * k9_mail 2131034277 and k_mail_email 2131034278.
		 */
		public final static int facebook_messenger = 2131034272;
		public final static int touchdown_nitrodesk = 2131034288;
		public final static int aquamail = 2131034279;
		public final static int gmail_message = 2131034162;
		public final static int android_email = 2131034276;
		public final static int k_mail_email = 2131034278;
		public final static int k9_mail = 2131034277;
		/**
		 * ledblinkerpro (2131034143) starts a run through sms at 2131034150 that includes
		 * is_running_in_background, test, missed_call, feedback_problem, send_email and settings.
		 * snoview (2131034142) is just below it.
		 */
		public final static int ledblinkerpro = 2131034143;
		/**
		 * silentMode (2131034326) is followed in value by screen_on_apps_support, its _desc and
		 * autostart at 2131034327 to 2131034329.
		 */
		public final static int silentMode = 2131034326;
		public final static int bluetooth_message = 2131034167;
		public final static int sms = 2131034150;
		public final static int sms_gosms_chomp_sms = 2131034271;
		public final static int settings = 2131034149;
		public final static int use_screen_led = 2131034140;
		public final static int send_email = 2131034148;
		public final static int feedback_problem = 2131034147;
		public final static int missed_call = 2131034146;
		//service
		public final static int is_running_in_background = 2131034144;
		public final static int user_defined_color = 2131034139;
		/**
		 * activate_screen_led (2131034252) precedes cydero_led_cleared, app_already_exist,
		 * app_deleted, really_delete and app_added at 2131034253 to 2131034257.
		 */
		public final static int activate_screen_led = 2131034252;
		public final static int deactivate = 2131034191;
		/**
		 * blink_screen_led (2131034152) is one above its summary string (2131034151), the reverse
		 * of the order in which the two are declared.
		 */
		public final static int blink_screen_led = 2131034152;
		//accessibility
		public final static int blink_screen_led_summary = 2131034151;
		public final static int hint = 2131034172;
		public final static int hint_accessibility_service = 2131034174;
		public final static int hint_accessibility_service_start = 2131034175;
		public final static int enable_cydero_here = 2131034173;
		public final static int common = 2131034176;
		/**
		 * blinkfrequency (2131034178) is one above blinkfrequencyDesc (2131034177), but
		 * overwrite_system_led (2131034169) is one below its _desc (2131034170). No fixed offset
		 * links a string to its description, so look each one up by name.
		 */
		public final static int blinkfrequency = 2131034178;
		public final static int blinkfrequencyDesc = 2131034177;
		public final static int crash_toast_text = 2131034179;
		//colors
		public final static int color_select_color = 2131034113;
		/**
		 * app_name (2131034112) is the lowest string value. The colour strings through prefOK
		 * follow at 2131034113 to 2131034117, and the abs__ strings begin at 2131034118.
		 */
		public final static int color_old_color = 2131034114;
		public final static int color_new_color = 2131034115;
		public final static int color_hex_invalid = 2131034116;
		public final static int prefOK = 2131034117;
		public final static int autostart = 2131034329;
		
		/**
		 * nightmode (2131034188) and nightmode_desc (2131034189) are adjacent, and from and to sit
		 * just below them at 2131034186 and 2131034187.
		 */
		public final static int nightmode = 2131034188;
		/**
		 * onlyInProVersion (2131034192) is followed by webDE_message, gmxDE_message,
		 * buying_version and then the message strings from twitter to tango, up to 2131034203.
		 */
		public final static int onlyInProVersion = 2131034192;
		public final static int buying_version = 2131034195;
		public final static int instagram_message = 2131034197;
		public final static int twitter_message = 2131034196;
		public final static int tapatalk_message = 2131034199;
		public final static int handcent_message = 2131034201;
		public final static int tango_message = 2131034203;
		public final static int kontakteplus_message = 2131034202;
		public final static int xing_message = 2131034198;
		/**
		 * buy_button, buy_google_play, buy_androidpit and buy_amazon take 2131034211 to 2131034214
		 * in declaration order. buy_app (2131034356) stands apart from them.
		 */
		public final static int buy_button = 2131034211;
		public final static int buy_google_play = 2131034212;
		public final static int buy_androidpit = 2131034213;
		public final static int buy_amazon = 2131034214;           
		/**
		 * left_top, right_top, left_bottom and right_bottom are 2131034207 to 2131034210 in this
		 * order, so both top entries are lower than both bottom entries.
		 */
		public final static int left_top = 2131034207;
		public final static int right_top = 2131034208;
		public final static int left_bottom = 2131034209;
		public final static int right_bottom = 2131034210;
		public final static int from = 2131034186;
		public final static int to = 2131034187;
		/**
		 * vibration_summary (2131034183) is one below vibration (2131034184), with skype_message
		 * at 2131034182 and set_clock at 2131034185 on either side.
		 */
		public final static int vibration = 2131034184;
		public final static int vibration_summary = 2131034183;
		public final static int set_clock = 2131034185;
		public final static int skype_message = 2131034182;
		/**
		 * led_fade_in_summary (2131034204) is below led_fade_in (2131034205), and user_defined at
		 * 2131034206 comes directly before left_top.
		 */
		public final static int led_fade_in = 2131034205;
		public final static int led_fade_in_summary = 2131034204;
		public final static int overwrite_system_led = 2131034169;
		public final static int overwrite_system_led_desc = 2131034170;
		/**
		 * status_icon (2131034297) and its _desc (2131034298) follow sleeps at 2131034296 and
		 * precede sound_summary at 2131034299.
		 */
		public final static int status_icon = 2131034297;
		public final static int status_icon_desc = 2131034298;
		/**
		 * small, middle and large are consecutive, 2131034233 to 2131034235. led_size and
		 * led_size_desc sit just below them at 2131034231 and 2131034232.
		 */
		public final static int middle = 2131034234;
		/**
		 * The seven weekday strings are consecutive from monday at 2131034357 to sunday at
		 * 2131034363, so adding 0 to 6 to monday's value yields monday through sunday in order.
		 */
		public final static int friday = 2131034361;
		public final static int saturday = 2131034362;
		public final static int sunday = 2131034363;
		public final static int monday = 2131034357;
		public final static int thuesday = 2131034358;
		public final static int wednesday = 2131034359;
		/**
		 * last (2131034238) and all (2131034239) are adjacent, and multi_screen_led and its _desc
		 * sit just below them at 2131034236 and 2131034237.
		 */
		public final static int last = 2131034238;
		public final static int buy_app = 2131034356;
		public final static int yahoo_messenger = 2131034274;
		public final static int mysms_sms_anywhere = 2131034273;
		public final static int new_notification = 2131034323;
		/**
		 * repeat_sound_enabled (2131034345) is one below repeat_sound_disabled (2131034346), and
		 * the vibration pair follows the same pattern at 2131034347 and 2131034348.
		 */
		public final static int repeat_sound_disabled = 2131034346;
		public final static int repeat_sound_enabled = 2131034345;
		public final static int repeat_vibration_enabled = 2131034347;
		public final static int settings_vibration = 2131034335;
		public final static int settings_sound = 2131034334;
		/**
		 * The seven vibrate_length_ strings are 2131034336 to 2131034342 in declaration order:
		 * off, default, short, long, very_short, minimal, very_long. Their values do not rise with
		 * length.
		 */
		public final static int vibrate_length_off = 2131034336;
		public final static int vibrate_length_default = 2131034337;
		public final static int vibrate_length_short = 2131034338;
		public final static int vibrate_length_long = 2131034339;
		public final static int vibrate_length_very_short = 2131034340;
		public final static int vibrate_length_minimal = 2131034341;
		public final static int vibrate_length_very_long = 2131034342;
		public final static int repeat_vibration_disabled = 2131034348;
		public final static int only_with_hardware_led = 2131034343;
		public final static int repeat = 2131034344;
		public final static int only_with_screen_led = 2131034246;
		/**
		 * running_in_foreground, run_in_foreground and its _desc are 2131034330 to 2131034332.
		 * permanent_icon_warning at 2131034333 leads into settings_sound and settings_vibration at
		 * 2131034334 and 2131034335.
		 */
		public final static int permanent_icon_warning = 2131034333;
		public final static int running_in_foreground = 2131034330;
		public final static int run_in_foreground = 2131034331;
		public final static int run_in_foreground_desc = 2131034332;
		public final static int screen_on_apps_support = 2131034327;
		public final static int screen_on_apps_support_desc = 2131034328;
		/**
		 * new_notification (2131034323) is just below show_popup and show_popup_desc (2131034324,
		 * 2131034325), which are followed by silentMode at 2131034326.
		 */
		public final static int show_popup = 2131034324;
		public final static int show_popup_desc = 2131034325;
		/**
		 * no_blink, only_with_screen_led and cydero_lite_warning (2131034245 to 2131034247)
		 * precede popup_workaround and its _desc, and test_no_success and manage_user_defined_apps
		 * continue the run to 2131034251.
		 */
		public final static int popup_workaround = 2131034248;
		public final static int popup_workaround_desc = 2131034249;
		/**
		 * rate_app (2131034258) is just below no_timeout, timeout and timeout_desc (2131034259 to
		 * 2131034261). screen_led_warning, talkback_warning, custom_blink_title and invalid_value
		 * then reach 2131034265.
		 */
		public final static int no_timeout = 2131034259;
		public final static int timeout = 2131034260;
		public final static int timeout_desc = 2131034261;
		public final static int permanent_sound_desc = 2131034301;
	
		/**
		 * disable_back_button (2131034376) and its _desc are followed by
		 * hint_access_listener_start at 2131034378, the highest string value in the class.
		 */
		public final static int disable_back_button = 2131034376;
		public final static int disable_back_button_desc = 2131034377;
		public final static int fotmob_message = 2131034216;
		/**
		 * warning, k9_warning, aquamail_warning and k10_warning are 2131034352 to 2131034355, with
		 * cat_predefined just below at 2131034351 and buy_app just above at 2131034356.
		 */
		public final static int warning = 2131034352;
		public final static int freetextplus_message = 2131034217;
		public final static int k9_warning = 2131034353;
		public final static int k10_warning = 2131034355;
		public final static int social_network_overview = 2131034286;
		
		/**
		 * fotmob_message, freetextplus_message and heytell_message take 2131034216 to 2131034218.
		 * landscape and landscape_desc follow, and groupme_message at 2131034221 ends just before
		 * cat_free.
		 */
		public final static int heytell_message = 2131034218;
		public final static int aquamail_warning = 2131034354;
		public final static int large_on_screen_led_desc = 2131034181;
		public final static int groupme_message = 2131034221;
		public final static int touch_messenger = 2131034287;
		public final static int nightmode_desc = 2131034189;
		public final static int landscape = 2131034219;
		public final static int landscape_desc = 2131034220;
		public final static int greader_message = 2131034166;
		public final static int hike_message = 2131034168;	
		
		public static final int app_added = 2131034257;
		public static final int app_already_exist = 2131034254;
		public static final int app_deleted = 2131034255;
		public static final int really_delete = 2131034256;
		/**
		 * shows_all_notifications (2131034349) and its _desc (2131034350) come right after
		 * repeat_vibration_disabled (2131034348).
		 */
		public static final int shows_all_notifications = 2131034349;
		public static final int sleeps = 2131034296;
		/**
		 * battery_status_low (2131034160) follows news and new_app_snoview at 2131034158 and
		 * 2131034159 and sits one below google_talk_message.
		 */
		public static final int battery_status_low = 2131034160;
		public static final int not_activated = 2131034295;
		public static final int show_time = 2131034290;
		public static final int show_time_desc = 2131034289;
		public static final int low_battery = 2131034291;
		public static final int low_battery_desc = 2131034292;
		public static final int sound_summary = 2131034299;
		public static final int sound = 2131034300;
		public static final int permanent_sound = 2131034302;
		public static final int sounds_and_vibration = 2131034304;
		public static final int shows_all_notifications_desc = 2131034350;
		public static final int other = 2131034305;
		public static final int led_size_desc = 2131034232;
		public static final int multi_screen_led = 2131034236;
		public static final int multi_screen_led_desc = 2131034237;
		public static final int led_size = 2131034231;
		public static final int extended = 2131034303;
		/**
		 * no_repeat (2131034307), secs5 to secs30, and min1 to min60 form one unbroken run ending
		 * at 2131034320, so each entry equals no_repeat plus its position in the run. For example,
		 * min5 = 2131034307 + 7 = 2131034314.
		 */
		public static final int min1 = 2131034311;
		public static final int min2 = 2131034312;
		public static final int min3 = 2131034313;
		public static final int min5 = 2131034314;
		public static final int min10 = 2131034315;
		public static final int min20 = 2131034316;
		public static final int min30 = 2131034317;
		public static final int min40 = 2131034318;
		public static final int min50 = 2131034319;
		public static final int min60 = 2131034320;
		public static final int secs5 = 2131034308;
		public static final int secs15 = 2131034309;
		public static final int secs30 = 2131034310;
		public static final int social_network_overview_click = 2131034285;
		public static final int no_repeat = 2131034307;
		/**
		 * repeat_count and its _desc (2131034371, 2131034372) are followed by nexus5_warning and
		 * show_battery_desc, with show_battery at 2131034375, one above its description.
		 */
		public static final int repeat_count = 2131034371;
		public static final int repeat_count_desc = 2131034372;
		/**
		 * time_apply, manage_predefined_apps, reset_colors and led_brightness, each with its _desc
		 * where one exists, fill 2131034364 to 2131034370 without a gap.
		 */
		public static final int reset_colors = 2131034367;
		public static final int reset_colors_desc = 2131034368;
		public static final int manage_predefined_apps = 2131034365;
		public static final int manage_predefined_apps_desc = 2131034366;
		public static final int user_defined = 2131034206;
		public static final int time_apply = 2131034364;
		public static final int no_blink = 2131034245;
		public static final int cydero_lite_warning = 2131034247;
		public static final int test_no_success = 2131034250;
		public static final int invalid_value = 2131034265;
		public static final int choose_category = 2131034268;
		public static final int enabled_apps_overview = 2131034270;
		public static final int manage_user_defined_apps = 2131034251;
		public static final int cat_predefined = 2131034351;
		public static final int talkback_warning = 2131034263;
		public static final int screen_led_warning = 2131034262;
		
		public static final int ChatOn_message = 2131034215;
		/**
		 * The 13 abs__ strings fill 2131034118 to 2131034130 but not in declaration order: the two
		 * share strings are 2131034124 and 2131034125, and the searchview descriptions run search,
		 * query, clear from 2131034126.
		 */
		public static final int abs__action_bar_home_description = 2131034118;
		public static final int abs__action_bar_up_description = 2131034119;
		public static final int abs__action_menu_overflow_description = 2131034120;
		public static final int abs__action_mode_done = 2131034121;
		public static final int abs__activity_chooser_view_see_all = 2131034122;
		public static final int abs__activitychooserview_choose_application = 2131034123;
		public static final int abs__searchview_description_clear = 2131034128;
		public static final int abs__searchview_description_query = 2131034127;
		public static final int abs__searchview_description_search = 2131034126;
		public static final int abs__searchview_description_submit = 2131034129;
		public static final int abs__searchview_description_voice = 2131034130;
		public static final int abs__shareactionprovider_share_with = 2131034124;
		public static final int abs__shareactionprovider_share_with_application = 2131034125;
		public static final int accessibility_description = 2131034171;
		public static final int all = 2131034239;
		public static final int andlytics_message = 2131034200;
		/**
		 * cat_free 2131034222 and cat_other 2131034223 come first, then cat_communication to
		 * cat_tools at 2131034224 to 2131034230 in name order. cat_predefined (2131034351) is the
		 * one category string outside this run.
		 */
		public static final int cat_communication = 2131034224;
		public static final int cat_free = 2131034222;
		public static final int cat_mail = 2131034225;
		public static final int cat_messenger = 2131034226;
		public static final int cat_news = 2131034227;
		public static final int cat_other = 2131034223;
		public static final int cat_social = 2131034228;
		public static final int cat_sport = 2131034229;
		public static final int cat_tools = 2131034230;
		/**
		 * charging_led and charging_led_while_charging (2131034241, 2131034242) precede
		 * faster_led_change_method and its _desc at 2131034243 and 2131034244.
		 */
		public static final int charging_led = 2131034241;
		public static final int charging_led_while_charging = 2131034242;
		public static final int custom_blink_title = 2131034264;
		public static final int ebay = 2131034283;
		public static final int faster_led_change_method = 2131034243;
		public static final int faster_led_change_method_desc = 2131034244;
		public static final int gmxDE_message = 2131034194;
		public static final int hint_access_listener_start = 2131034378;
		public static final int icq = 2131034282;
		public static final int im_plus = 2131034275;
		public static final int large = 2131034235;
		/**
		 * large_on_screen_led (2131034180) is one below its _desc (2131034181) and one above
		 * crash_toast_text (2131034179).
		 */
		public static final int large_on_screen_led = 2131034180;
		public static final int led_brightness = 2131034369;
		public static final int led_brightness_desc = 2131034370;
		public static final int led_pos_desc = 2131034157;
		public static final int cydero_enabled = 2131034293;
		public static final int cydero_enabled_desc = 2131034294;
		public static final int cydero_led_cleared = 2131034253;
		public static final int maildroid = 2131034281;
		public static final int new_app_snoview = 2131034159;
		public static final int news = 2131034158;
		public static final int nexus5_warning = 2131034373;
		public static final int no_phone_signal = 2131034306;
		public static final int pakete = 2131034284;
		/**
		 * permanent_vibration (2131034267) is one above permanent_vibration_desc (2131034266), the
		 * same inverted pairing seen with show_battery and show_battery_desc.
		 */
		public static final int permanent_vibration = 2131034267;
		public static final int permanent_vibration_desc = 2131034266;
		public static final int random = 2131034269;
		public static final int rate_app = 2131034258;
		public static final int show_battery = 2131034375;
		public static final int show_battery_desc = 2131034374;
		public static final int small = 2131034233;
		public static final int sound_repeat = 2131034321;
		public static final int sound_repeat_desc = 2131034322;
		/**
		 * thursday is 2131034360, three above monday at 2131034357, although it is declared apart
		 * from the other six weekdays.
		 */
		public static final int thursday = 2131034360;
		public static final int webDE_message = 2131034193;
		public static final int yahoo_mail = 2131034280;
	}
	
	
	/** Class that contains all the xml resources */
	public static final class Xml {
		/**
		 * The six xml constants are consecutive, 2130968577 to 2130968582, in declaration order:
		 * the three preferences entries come first, then settings_preferences and the two widget_
		 * entries.
		 */
		public final static int preferences = 2130968577;
		public final static int preferences_manage_apps = 2130968578;
		public final static int preferences_night_mode = 2130968579;
		public final static int settings_preferences = 2130968580;
		/**
		 * widget_info_provider (2130968581) and widget_provider (2130968582) are the two highest
		 * xml values. Like every constant in this class, they stay fixed in a compiled caller
		 * until that caller is rebuilt.
		 */
		public final static int widget_info_provider = 2130968581;
		public final static int widget_provider = 2130968582;
	}
	
}
