package prilatia.android.ryujincomputing;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int john_smeaton=0x7f020001;
        public static final int koncri=0x7f020002;
    }
    public static final class id {
        public static final int AbsoluteLayout1=0x7f050026;
        public static final int LinearLayout1=0x7f05002e;
        public static final int Space1=0x7f050019;
        public static final int Space10=0x7f050024;
        public static final int Space2=0x7f05001a;
        public static final int Space3=0x7f05001b;
        public static final int Space4=0x7f05001c;
        public static final int Space5=0x7f05001d;
        public static final int Space6=0x7f05001e;
        public static final int Space7=0x7f050021;
        public static final int Space8=0x7f050023;
        public static final int Space9=0x7f050022;
        public static final int cancel=0x7f050028;
        public static final int cancel_btn=0x7f050008;
        public static final int cancel_button=0x7f050030;
        public static final int delBtn=0x7f050000;
        public static final int end_pray=0x7f05002b;
        public static final int inside_layout=0x7f050004;
        public static final int job_selector_btn=0x7f050006;
        public static final int label_case_name=0x7f050001;
        public static final int label_total_volume=0x7f050002;
        public static final int linearLayout1=0x7f050005;
        public static final int linearLayout2=0x7f050010;
        public static final int linearLayout3=0x7f05000d;
        public static final int linearLayout4=0x7f050013;
        public static final int msg=0x7f050031;
        public static final int name_of_case=0x7f050027;
        public static final int new_case=0x7f050020;
        public static final int newcase_btn=0x7f050035;
        public static final int pray=0x7f05001f;
        public static final int pray_btn=0x7f050032;
        public static final int previous_btn=0x7f050033;
        public static final int previous_case=0x7f050025;
        public static final int regist=0x7f050029;
        public static final int reset_button=0x7f05002f;
        public static final int return_btn=0x7f050007;
        public static final int scrollv=0x7f050003;
        public static final int select_btn=0x7f050034;
        public static final int settings_btn=0x7f050036;
        public static final int smeaton=0x7f05002a;
        public static final int tBase=0x7f050037;
        public static final int tCancelBtn=0x7f050015;
        public static final int tDepth=0x7f05000f;
        public static final int tDivide=0x7f050012;
        public static final int tHeight=0x7f05002d;
        public static final int tLine1=0x7f050039;
        public static final int tLine2=0x7f05003b;
        public static final int tLine3=0x7f05003d;
        public static final int tOkBtn=0x7f050014;
        public static final int tRadius=0x7f05000c;
        public static final int tWidth=0x7f05002c;
        public static final int textView1=0x7f05000b;
        public static final int textView2=0x7f050011;
        public static final int textView3=0x7f05000e;
        public static final int textView4=0x7f05000a;
        public static final int textView5=0x7f050016;
        public static final int textView6=0x7f050017;
        public static final int textView7=0x7f050018;
        public static final int topLayout=0x7f050009;
        public static final int tv1=0x7f050038;
        public static final int tv2=0x7f05003a;
        public static final int tv3=0x7f05003c;
        public static final int tv4=0x7f05003e;
    }
    public static final class layout {
        public static final int casecontent=0x7f030000;
        public static final int caseselector=0x7f030001;
        public static final int circle=0x7f030002;
        public static final int main=0x7f030003;
        public static final int newcase=0x7f030004;
        public static final int pray=0x7f030005;
        public static final int rectangle=0x7f030006;
        public static final int settings=0x7f030007;
        public static final int top=0x7f030008;
        public static final int triangle=0x7f030009;
        public static final int triangle2=0x7f03000a;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int base=0x7f040014;
        public static final int blabel_cancel=0x7f040008;
        public static final int blabel_circle=0x7f040010;
        public static final int blabel_delete_case=0x7f04002b;
        public static final int blabel_delete_part=0x7f04002a;
        public static final int blabel_end_pray=0x7f04000a;
        public static final int blabel_job_selector=0x7f040012;
        public static final int blabel_new_case=0x7f040002;
        public static final int blabel_new_regist=0x7f040009;
        public static final int blabel_pray=0x7f040003;
        public static final int blabel_previous_case=0x7f040001;
        public static final int blabel_rectangle=0x7f040011;
        public static final int blabel_reset=0x7f04000c;
        public static final int blabel_return=0x7f040029;
        public static final int blabel_settings=0x7f04002d;
        public static final int blabel_triangle=0x7f04000f;
        public static final int case_name_label=0x7f040007;
        public static final int cd_smeaton=0x7f04000b;
        public static final int circleTitle=0x7f040022;
        public static final int circle_special=0x7f040027;
        public static final int clistCircle=0x7f04001c;
        public static final int clistRectangle=0x7f04001b;
        public static final int clistTriangle=0x7f040019;
        public static final int clistTriangle2=0x7f04001a;
        public static final int prilatia_description=0x7f04002c;
        public static final int depth=0x7f040017;
        public static final int depth_special=0x7f040028;
        public static final int divide=0x7f040024;
        public static final int height=0x7f040015;
        public static final int hint_new_case=0x7f040006;
        public static final int labelCaseSelect=0x7f040025;
        public static final int labelLine1=0x7f04001d;
        public static final int labelLine2=0x7f04001e;
        public static final int labelLine3=0x7f04001f;
        public static final int label_case_name=0x7f04000d;
        public static final int label_total_volume=0x7f04000e;
        public static final int label_unit_explanation=0x7f040026;
        public static final int mr_prilatia=0x7f040004;
        public static final int new_case_label=0x7f040005;
        public static final int radius=0x7f040023;
        public static final int rectangleTitle=0x7f040020;
        public static final int regist=0x7f040016;
        public static final int slabel_return=0x7f040013;
        public static final int tWidth=0x7f040021;
        public static final int triangleTitle=0x7f040018;
    }
}
