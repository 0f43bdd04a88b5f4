package com.dranolix.bridgecsdk;

public final class R {
	private R() {}

	public static final class drawable {
		public static final int ouni_loading_01 = 2130968621;
		public static final int ouni_loading_02 = 2130968622;
		public static final int ouni_loading_03 = 2130968623;
		public static final int ouni_loading_04 = 2130968624;
		public static final int ouni_loading_05 = 2130968625;
		public static final int ouni_loading_06 = 2130968626;
		public static final int ouni_loading_07 = 2130968627;
		public static final int ouni_loading_08 = 2130968628;
		public static final int ouni_loading_09 = 2130968629;
		public static final int ouni_updata_background = 2130968630;
		public static final int ouni_updata_bt = 2130968631;
		public static final int ouni_updata_icon = 2130968632;
		public static final int ouni_updata_loading = 2130968633;
		public static final int ouni_updata_loading1 = 2130968634;
		public static final int ouni_updata_loading2 = 2130968635;
		public static final int ouni_upload_loading = 2130968636;
		public static final int ouni_upload_loading_bg = 2130968637;

		private drawable() {}
	}
	public static final class id {
		public static final int ouni_auth_bottom_tip1 = 2131034207;
		public static final int ouni_auth_bottom_tip2 = 2131034208;
		public static final int ouni_auth_bottom_tip3 = 2131034209;
		public static final int ouni_auth_bottom_tip4 = 2131034210;
		public static final int ouni_auth_logo = 2131034211;
		public static final int ouni_auth_logolayout = 2131034212;
		public static final int ouni_auth_rootlayout = 2131034213;
		public static final int ouni_auth_tip1 = 2131034214;
		public static final int ouni_auth_tip2 = 2131034215;
		public static final int ouni_auth_tip3 = 2131034216;
		public static final int ouni_auth_tip4 = 2131034217;
		public static final int ouni_auth_tiplayout = 2131034218;
		public static final int ouni_auth_tiplayout_bottom = 2131034219;
		public static final int ouni_updata_content = 2131034220;
		public static final int ouni_updata_download = 2131034221;
		public static final int ouni_updata_loading_img = 2131034222;
		public static final int ouni_updata_real = 2131034223;
		public static final int ouni_updata_speed = 2131034224;
		public static final int ouni_updata_sum = 2131034225;
		public static final int ouni_upload_loading_iv = 2131034226;
		public static final int ouni_upload_loading_llay = 2131034227;
		public static final int ouni_upload_loading_tv = 2131034228;

		private id() {}
	}
	public static final class layout {
		public static final int ouni_auth_layout = 2131099687;
		public static final int ouni_updata_layout = 2131099688;
		public static final int ouni_upload_loading_view = 2131099689;

		private layout() {}
	}
	public static final class string {
		public static final int app_name = 2131165184;

		private string() {}
	}
	public static final class xml {
		public static final int ouni_file_paths = 2131361792;

		private xml() {}
	}
}
