package com.evberio.bencao.ui;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f04000e;
        public static final int blue=0x7f040001;
        public static final int gray=0x7f04000d;
        public static final int green=0x7f040002;
        public static final int pink=0x7f040010;
        public static final int red=0x7f040000;
        public static final int screen_background_black=0x7f040004;
        public static final int solid_blue=0x7f040007;
        public static final int solid_green=0x7f040008;
        public static final int solid_red=0x7f040006;
        public static final int solid_white=0x7f04000a;
        public static final int solid_yellow=0x7f040009;
        public static final int trans_50_white=0x7f04000b;
        public static final int transparent_background=0x7f040005;
        public static final int white=0x7f04000c;
        public static final int white_alpha50=0x7f04000f;
        public static final int yellow=0x7f040003;
    }
    public static final class dimen {
        public static final int font_bigsize=0x7f050002;
        public static final int font_size=0x7f050001;
        public static final int grid_ItemSpaceHR=0x7f050003;
        public static final int grid_ItemSpaceVE=0x7f050004;
        public static final int title_font_size=0x7f050000;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_click=0x7f020001;
        public static final int about_down=0x7f020002;
        public static final int bg=0x7f020003;
        public static final int buttom_bg=0x7f020004;
        public static final int exit=0x7f020005;
        public static final int exit_click=0x7f020006;
        public static final int exit_down=0x7f020007;
        public static final int help=0x7f020008;
        public static final int help_click=0x7f020009;
        public static final int help_down=0x7f02000a;
        public static final int home=0x7f02000b;
        public static final int home_click=0x7f02000c;
        public static final int home_down=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int line=0x7f02000f;
        public static final int list_bg=0x7f020010;
        public static final int list_click=0x7f020011;
        public static final int list_title=0x7f020012;
        public static final int next_click=0x7f020013;
        public static final int next_down=0x7f020014;
        public static final int next_on=0x7f020015;
        public static final int pre_click=0x7f020016;
        public static final int pre_down=0x7f020017;
        public static final int pre_on=0x7f020018;
        public static final int search=0x7f020019;
        public static final int search_click=0x7f02001a;
        public static final int search_down=0x7f02001b;
        public static final int set=0x7f02001c;
        public static final int set_click=0x7f02001d;
        public static final int title_bg=0x7f02001e;
        public static final int welcome=0x7f02001f;
    }
    public static final class id {
        public static final int about_button=0x7f07000f;
        public static final int adLayout=0x7f070003;
        public static final int exit_button=0x7f070011;
        public static final int health_list=0x7f07000c;
        public static final int help_button=0x7f070010;
        public static final int home_button=0x7f07000e;
        public static final int listView=0x7f070004;
        public static final int list_text=0x7f07000d;
        public static final int menu_buttom=0x7f070002;
        public static final int next_button=0x7f070008;
        public static final int pre_button=0x7f070007;
        public static final int search=0x7f070009;
        public static final int search_button=0x7f07000b;
        public static final int search_edit=0x7f07000a;
        public static final int title=0x7f070001;
        public static final int top=0x7f070000;
        public static final int top_title=0x7f070006;
        public static final int whole_ui=0x7f070005;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int bencao=0x7f030001;
        public static final int content_item=0x7f030002;
        public static final int health_item=0x7f030003;
        public static final int menu_item=0x7f030004;
        public static final int welcome=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
}
