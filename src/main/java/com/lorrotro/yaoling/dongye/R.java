package com.lorrotro.yaoling.dongye;

public final class R {
	public static final class attr {
		public static final int bgColor = 2130837779;
		public static final int civ_border_color = 2130837778;
		public static final int civ_border_overlay = 2130837777;
		public static final int civ_border_width = 2130837776;
		public static final int civ_circle_background_color = 2130837784;
		public static final int closeVisibilty = 2130837782;
		public static final int edit = 2130837781;
		public static final int editVisibility = 2130837783;
		public static final int info = 2130837787;
		public static final int textColor = 2130837786;
		public static final int title = 2130837785;
		public static final int titleColor = 2130837780;
	}
	public static final class styleable {
		
		public static final int[] CircleImageView = {
			2130837778, 2130837777, 2130837776, 2130837784
		};
		public static final int CircleImageView_civ_border_color = 0;
		public static final int CircleImageView_civ_border_overlay = 1;
		public static final int CircleImageView_civ_border_width = 2;
		public static final int CircleImageView_civ_circle_background_color = 3;
		
		public static final int[] InfoView = {
			2130837781, 2130837783, 2130837787, 2130837786, 2130837785
		};
		public static final int InfoView_edit = 0;
		public static final int InfoView_editVisibility = 1;
		public static final int InfoView_info = 2;
		public static final int InfoView_textColor = 3;
		public static final int InfoView_title = 4;
		
		public static final int[] TitleView = {
			2130837779, 2130837782, 2130837785, 2130837780
		};
		public static final int TitleView_bgColor = 0;
		public static final int TitleView_closeVisibilty = 1;
		public static final int TitleView_title = 2;
		public static final int TitleView_titleColor = 3;
	}
}
