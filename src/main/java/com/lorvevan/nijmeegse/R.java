package com.lorvevan.nijmeegse;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int fb_permissions=0x7f080000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int radio_colors=0x7f050001;
        public static final int text=0x7f050000;
    }
    public static final class dimen {
        public static final int title=0x7f060000;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int balloon_disclosure=0x7f020001;
        public static final int balloon_overlay_bg_selector=0x7f020002;
        public static final int balloon_overlay_close=0x7f020003;
        public static final int balloon_overlay_focused=0x7f020004;
        public static final int balloon_overlay_unfocused=0x7f020005;
        public static final int close=0x7f020006;
        public static final int drinkingwater=0x7f020007;
        public static final int facebook=0x7f020008;
        public static final int facebook_icon=0x7f020009;
        public static final int finish=0x7f02000a;
        public static final int firstaid=0x7f02000b;
        public static final int gear=0x7f02000c;
        public static final int help=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int mannetje2=0x7f020010;
        public static final int maw=0x7f020011;
        public static final int regroup=0x7f020012;
        public static final int route=0x7f020013;
        public static final int route_pressed=0x7f020014;
        public static final int routebutton=0x7f020015;
        public static final int segment_button=0x7f020016;
        public static final int segment_grey=0x7f020017;
        public static final int segment_grey_focus=0x7f020018;
        public static final int segment_grey_press=0x7f020019;
        public static final int segment_radio_grey_left=0x7f02001a;
        public static final int segment_radio_grey_left_focus=0x7f02001b;
        public static final int segment_radio_grey_left_press=0x7f02001c;
        public static final int segment_radio_grey_middle=0x7f02001d;
        public static final int segment_radio_grey_middle_focus=0x7f02001e;
        public static final int segment_radio_grey_middle_press=0x7f02001f;
        public static final int segment_radio_grey_right=0x7f020020;
        public static final int segment_radio_grey_right_focus=0x7f020021;
        public static final int segment_radio_grey_right_press=0x7f020022;
        public static final int segment_radio_left=0x7f020023;
        public static final int segment_radio_middle=0x7f020024;
        public static final int segment_radio_right=0x7f020025;
        public static final int segment_radio_white_left=0x7f020026;
        public static final int segment_radio_white_left_focus=0x7f020027;
        public static final int segment_radio_white_left_press=0x7f020028;
        public static final int segment_radio_white_middle=0x7f020029;
        public static final int segment_radio_white_middle_focus=0x7f02002a;
        public static final int segment_radio_white_middle_press=0x7f02002b;
        public static final int segment_radio_white_right=0x7f02002c;
        public static final int segment_radio_white_right_focus=0x7f02002d;
        public static final int segment_radio_white_right_press=0x7f02002e;
        public static final int segment_white=0x7f02002f;
        public static final int segment_white_focus=0x7f020030;
        public static final int lorvevan_logo=0x7f020031;
        public static final int splash=0x7f020032;
        public static final int splashnew=0x7f020033;
        public static final int toggle_button=0x7f020034;
        public static final int toilets=0x7f020035;
    }
    public static final class id {
        public static final int aboutmenu=0x7f040021;
        public static final int adView=0x7f04001f;
        public static final int afstand30Button=0x7f04001a;
        public static final int afstand40Button=0x7f04001b;
        public static final int afstand50Button=0x7f04001c;
        public static final int afstandmButton=0x7f04001d;
        public static final int balloon_close=0x7f040001;
        public static final int balloon_disclosure=0x7f040007;
        public static final int balloon_inner_layout=0x7f040000;
        public static final int balloon_item_snippet=0x7f040009;
        public static final int balloon_item_title=0x7f040008;
        public static final int balloon_main_layout=0x7f040006;
        public static final int cancelbutton=0x7f04000b;
        public static final int dag1Button=0x7f040015;
        public static final int dag2Button=0x7f040016;
        public static final int dag3Button=0x7f040017;
        public static final int dag4Button=0x7f040018;
        public static final int facebookButton=0x7f04001e;
        public static final int facebookpostbox=0x7f04000a;
        public static final int helpmenu=0x7f040024;
        public static final int imageView2=0x7f040002;
        public static final int nijmeegsemapview=0x7f040020;
        public static final int postbutton=0x7f04000c;
        public static final int routemenu=0x7f040022;
        public static final int segment_afstand=0x7f040019;
        public static final int segment_dag=0x7f040014;
        public static final int settingsmenu=0x7f040023;
        public static final int tableRow1=0x7f04000d;
        public static final int tableRow2=0x7f04000e;
        public static final int tableRow3=0x7f04000f;
        public static final int tableRow4=0x7f040010;
        public static final int tableRow5=0x7f040012;
        public static final int tableRow6=0x7f040013;
        public static final int tableRow7=0x7f040011;
        public static final int textView1=0x7f040003;
        public static final int textView2=0x7f040004;
        public static final int textView3=0x7f040005;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int balloon_overlay=0x7f030001;
        public static final int facebook=0x7f030002;
        public static final int help=0x7f030003;
        public static final int main=0x7f030004;
        public static final int nijmeegsemap=0x7f030005;
        public static final int splash=0x7f030006;
    }
    public static final class menu {
        public static final int mainmenu=0x7f090000;
        public static final int nijmeegsemapmenu=0x7f090001;
    }
    public static final class string {
        public static final int Wandelroute=0x7f070002;
        public static final int aboutmenu=0x7f07001a;
        public static final int abouttext=0x7f07002c;
        public static final int afstand30=0x7f070028;
        public static final int afstand40=0x7f070029;
        public static final int afstand50=0x7f07002a;
        public static final int afstandM=0x7f07002b;
        public static final int app_name=0x7f070001;
        public static final int cancel=0x7f07000a;
        public static final int copyright=0x7f07002d;
        public static final int dag1=0x7f070024;
        public static final int dag2=0x7f070025;
        public static final int dag3=0x7f070026;
        public static final int dag4=0x7f070027;
        public static final int design=0x7f07002e;
        public static final int ehbo=0x7f07000f;
        public static final int facebookwarning=0x7f070007;
        public static final int facebookwarningmessage=0x7f070008;
        public static final int fbdesc=0x7f070000;
        public static final int fbdescription=0x7f070018;
        public static final int fblink=0x7f070016;
        public static final int fbname=0x7f070017;
        public static final int fboff=0x7f07000e;
        public static final int fbon=0x7f07000d;
        public static final int fbpostloading=0x7f070019;
        public static final int helpmenu=0x7f07001b;
        public static final int imaw=0x7f070023;
        public static final int irodekruis=0x7f070021;
        public static final int irustplaats=0x7f070020;
        public static final int itoilets=0x7f07001e;
        public static final int iwater=0x7f07001f;
        public static final int iwedren=0x7f070022;
        public static final int kiesafstand=0x7f070004;
        public static final int kiesdag=0x7f070003;
        public static final int legenda=0x7f07001c;
        public static final int loadingmap=0x7f070006;
        public static final int mapsettings=0x7f07000c;
        public static final int maw=0x7f070015;
        public static final int menu=0x7f07001d;
        public static final int post=0x7f07000b;
        public static final int prefixmessage=0x7f070009;
        public static final int rodekruis=0x7f070014;
        public static final int rustplaats=0x7f070011;
        public static final int toilets=0x7f070010;
        public static final int toonroute=0x7f070005;
        public static final int water=0x7f070012;
        public static final int wedren=0x7f070013;
    }
    public static final class styleable {
        public static final int CompoundButton_android_button=0;
        public static final int[] CompoundButton={
            0x01010107
        };
    }
}
