package com.tencent.tmgp.jlymf;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        /** 对话框宽 */
        public static final int dialog_width = 0x7f070000;
        public static final int dialog_second_width = 0x7f070001;
        public static final int dialog_height = 0x7f070002;
        /** 对话框内部左右默认间距 */
        public static final int dialog_horizontal_padding = 0x7f070003;
        /** 对话框内部上下默认间距 */
        public static final int dialog_vertical_padding = 0x7f070004;
        /** 账号列表每项高度 */
        public static final int account_list_item_height = 0x7f070005;
        /** 删除账号icon的宽度 */
        public static final int delete_icon_width = 0x7f070008;
        /** 输入框每项的左右边距 */
        public static final int edittext_horizontal_padding = 0x7f070006;
        /** 基本文字的左右内边距 */
        public static final int text_horizontal_padding = 0x7f070007;
        /** 小红点大小 */
        public static final int reddot_size = 0x7f07000c;
        /** 对话框标题文字的大小 */
        public static final int font_size_dialog_title = 0x7f070009;
        /** 对话框其他文字的大小 */
        public static final int font_size_dialog_other = 0x7f07000a;
        public static final int font_size_dialog_other_en = 0x7f07000e;
        public static final int font_size_dialog_password_text = 0x7f07000d;
        /** 按钮上字体的大小 */
        public static final int font_size_on_button = 0x7f07000b;
    }
    public static final class color {
        /** 透明色 */
        public static final int transparent = 0x7f060000;
        /** 对话框主体色 */
        public static final int dialog_main_color = 0x7f060001;
        /** 按钮上文字的颜色 */
        public static final int dialog_button_text_color = 0x7f060002;
        /** 对话框里面文字的颜色 */
        public static final int dialog_text_color = 0x7f060003;
        /** 对话框里面灰色文字的颜色 */
        public static final int dialog_text_gray_color = 0x7f060004;
        /** 分隔线颜色 */
        public static final int dividing_line_color = 0x7f060005;
    }
    public static final class drawable {
        /** 关闭按钮 */
        public static final int btn_close = 0x7f020000;
        public static final int icon = 0x7f020001;
        /** 广告图片 */
        public static final int ui_ad = 0x7f020002;
        /** 对话框一级按钮 */
        public static final int solravik_first_btn_normal = 0x7f020003;
        public static final int solravik_first_btn_press = 0x7f020004;
        public static final int solravik_first_btn_selector = 0x7f020005;
        /** 绑定账号 */
        public static final int solravik_icon_account_bind = 0x7f020006;
        /** 退出账号 */
        public static final int solravik_icon_account_exit = 0x7f020007;
        /** 修改密码 */
        public static final int solravik_icon_account_password = 0x7f020008;
        public static final int solravik_icon_anonymous = 0x7f020009;
        /** 返回键 */
        public static final int solravik_icon_back = 0x7f02000a;
        /** 默认背景 */
        public static final int solravik_icon_background = 0x7f02000b;
        public static final int solravik_icon_checked = 0x7f02000c;
        /** 删除账号 */
        public static final int solravik_icon_delete = 0x7f02000d;
        public static final int solravik_icon_down = 0x7f02000e;
        /** 头像 */
        public static final int solravik_icon_head_default = 0x7f02000f;
        public static final int solravik_icon_loading = 0x7f020010;
        public static final int solravik_icon_login_rec_tip = 0x7f020011;
        /** logo 横屏 */
        public static final int solravik_icon_logo_horizontal = 0x7f020012;
        /** logo 竖屏 */
        public static final int solravik_icon_logo_vertical = 0x7f020013;
        public static final int solravik_icon_more = 0x7f020014;
        /** 支付宝支付 */
        public static final int solravik_icon_pay_alipay = 0x7f020015;
        /** 微信支付 */
        public static final int solravik_icon_pay_weixin = 0x7f020016;
        public static final int solravik_icon_phone = 0x7f020017;
        public static final int solravik_icon_qq = 0x7f020018;
        public static final int solravik_icon_unchecked = 0x7f020019;
        public static final int solravik_icon_up = 0x7f02001a;
        public static final int solravik_icon_weixin = 0x7f02001b;
        public static final int solravik_icon_solravik = 0x7f02001c;
        /** 输入框背景 */
        public static final int solravik_input_background = 0x7f02001d;
        /** 二级按钮 */
        public static final int solravik_second_btn_normal = 0x7f02001e;
        public static final int solravik_second_btn_press = 0x7f02001f;
        public static final int solravik_second_btn_selector = 0x7f020020;
        public static final int solravik_shape_pop_bg = 0x7f020021;
        public static final int solravik_shape_rect = 0x7f020022;
    }
    public static final class anim {
        public static final int solravik_loading = 0x7f040000;
    }
    public static final class id {
        public static final int image_ad = 0x7f090000;
        public static final int image_close = 0x7f090001;
        public static final int username = 0x7f090002;
        public static final int password = 0x7f090004;
        public static final int txt_username = 0x7f090003;
        public static final int txt_password = 0x7f090005;
        public static final int tips = 0x7f090006;
        public static final int tv_account = 0x7f090007;
        public static final int ll_delete_account = 0x7f090008;
        public static final int et_login_input_account = 0x7f090009;
        public static final int ll_login_account_delete = 0x7f09000a;
        public static final int et_login_password = 0x7f09000c;
        public static final int ll_login_delete = 0x7f09000d;
        public static final int tv_login_hint = 0x7f09000b;
        public static final int rl_back = 0x7f090010;
        public static final int tv_register = 0x7f09000f;
        public static final int et_input_account = 0x7f090011;
        public static final int ll_account_delete = 0x7f090012;
        public static final int ll_verify_code = 0x7f090013;
        public static final int et_phone_code = 0x7f090014;
        public static final int tv_time_code = 0x7f090015;
        public static final int et_password = 0x7f090016;
        public static final int bt_login_right_now = 0x7f09000e;
        public static final int ll_delete = 0x7f090017;
        public static final int ll_account = 0x7f090019;
        public static final int iv_down_pull = 0x7f09001b;
        public static final int ll_pull_down = 0x7f09001a;
        public static final int tv_choose_others = 0x7f09001c;
        public static final int ll_login_base = 0x7f09001d;
        public static final int rl_fast_login = 0x7f09001e;
        public static final int rl_phone_login = 0x7f09001f;
        public static final int rl_fj_login = 0x7f090020;
        public static final int rl_more_login = 0x7f090021;
        public static final int ll_login_more = 0x7f090022;
        public static final int rl_qq_login = 0x7f090023;
        public static final int rl_wx_login = 0x7f090024;
        public static final int dialog_loading_img = 0x7f090025;
        public static final int dialog_txt = 0x7f090026;
        public static final int rl_pay_by_weixin = 0x7f09002a;
        public static final int rl_pay_by_alipay = 0x7f09002b;
        public static final int rl_phone_register = 0x7f09002d;
        public static final int et_input_phone = 0x7f09002c;
        public static final int rl_account_register = 0x7f09002f;
        public static final int tv_phone_register = 0x7f09002e;
        public static final int tv_account_register = 0x7f090030;
        public static final int ll_phone_register = 0x7f090031;
        public static final int bt_right_now = 0x7f090032;
        public static final int ll_account_register = 0x7f090033;
        public static final int et_regist_password = 0x7f090034;
        public static final int ll_pwd_delete = 0x7f090035;
        public static final int bt_complete_regist = 0x7f090036;
        public static final int ll_weither_show_password = 0x7f090037;
        public static final int iv_weither_show_password = 0x7f090038;
        public static final int tv_show_protocol = 0x7f09003a;
        public static final int iv_weither_agree_protocol = 0x7f090039;
        public static final int tv_logout_hint = 0x7f09003b;
        public static final int bt_cancel = 0x7f09003c;
        public static final int bt_confirm = 0x7f09003d;
        public static final int iv_title_icon = 0x7f09003e;
        public static final int tv_user_name = 0x7f09003f;
        public static final int bt_bind_right_now = 0x7f090018;
        public static final int ll_bind_account = 0x7f090040;
        public static final int ll_account_password = 0x7f090041;
        public static final int ll_exit_account = 0x7f090042;
        public static final int lv_account = 0x7f090044;
        public static final int tv_user_tip = 0x7f090043;
        public static final int bt_modify_right_now = 0x7f090029;
        public static final int et_old_password = 0x7f090027;
        public static final int et_new_password = 0x7f090028;
    }
    public static final class layout {
        public static final int plugin_ads = 0x7f030000;
        public static final int plugin_login = 0x7f030001;
        public static final int solravik_account_listview_item = 0x7f030002;
        public static final int solravik_dialog_account_login = 0x7f030003;
        public static final int solravik_dialog_bind_account = 0x7f030004;
        public static final int solravik_dialog_choose_account = 0x7f030005;
        public static final int solravik_dialog_choose_login_style = 0x7f030006;
        public static final int solravik_dialog_loading = 0x7f030007;
        public static final int solravik_dialog_modify_password = 0x7f030008;
        public static final int solravik_dialog_pay_method = 0x7f030009;
        public static final int solravik_dialog_phone_login = 0x7f03000a;
        public static final int solravik_dialog_phone_register = 0x7f03000b;
        public static final int solravik_dialog_register = 0x7f03000c;
        public static final int solravik_dialog_tip = 0x7f03000d;
        public static final int solravik_dialog_usercenter = 0x7f03000e;
        public static final int solravik_pop_history_account = 0x7f03000f;
    }
    public static final class style {
        public static final int Theme_myDialog = 0x7f080000;
        public static final int dialog_tran = 0x7f080001;
        public static final int LoadingDialog = 0x7f080002;
        public static final int AlertDialogStyle = 0x7f080003;
    }
    public static final class string {
        public static final int app_name = 0x7f050015;
        public static final int plugin_login_title = 0x7f050000;
        public static final int plugin_login_account = 0x7f050001;
        public static final int plugin_login_password = 0x7f050002;
        public static final int plugin_login = 0x7f050003;
        public static final int plugin_cancel = 0x7f050004;
        public static final int plugin_pay_content = 0x7f050005;
        public static final int plugin_pay = 0x7f050006;
        public static final int plugin_rank = 0x7f050007;
        public static final int plugin_achievement = 0x7f050008;
        public static final int plugin_center = 0x7f050009;
        public static final int plugin_showTool = 0x7f05000a;
        public static final int plugin_hideTool = 0x7f05000b;
        public static final int plugin_realNameRegister = 0x7f05000c;
        public static final int plugin_antiAddictionQuery = 0x7f05000d;
        public static final int plugin_exit = 0x7f05000e;
        public static final int plugin_pause = 0x7f05000f;
        public static final int plugin_sure = 0x7f050010;
        public static final int plugin_accountSwitch = 0x7f050011;
        public static final int plugin_logout = 0x7f050012;
        public static final int plugin_submitLoginGameRole = 0x7f050013;
        public static final int plugin_tips = 0x7f050014;
        public static final int login_right_now = 0x7f050016;
        public static final int regist_solravik = 0x7f050017;
        public static final int register_and_login = 0x7f050018;
        public static final int regist_account = 0x7f050019;
        public static final int regist_password = 0x7f05001a;
        public static final int phone_code = 0x7f05001b;
        public static final int phone_hint = 0x7f05001c;
        public static final int phone_cn = 0x7f05001e;
        public static final int wrong_mobile = 0x7f05001d;
        public static final int regist_input_account_hint = 0x7f05001f;
        public static final int username_hint = 0x7f050020;
        public static final int password_hint = 0x7f050021;
        public static final int password_old_hint = 0x7f050022;
        public static final int password_new_hint = 0x7f050023;
        public static final int login_user_others = 0x7f050024;
        public static final int phone_code_hint = 0x7f050025;
        public static final int username_undesirable = 0x7f050026;
        public static final int password_undesirable = 0x7f050027;
        public static final int account_modify_pass = 0x7f05002a;
        public static final int account_ok = 0x7f050029;
        public static final int account_bind = 0x7f050028;
        public static final int account_exit = 0x7f05002b;
        public static final int account_modify = 0x7f05002c;
        public static final int account_pass_modify_success = 0x7f05002d;
        public static final int account_bind_hint = 0x7f05002e;
        public static final int account_bind_pass_hint = 0x7f05002f;
        public static final int network_loading = 0x7f050030;
        public static final int check_network = 0x7f050031;
        public static final int login_choose_title = 0x7f050032;
        public static final int regist_show_password = 0x7f050033;
        public static final int regist_protocol = 0x7f050034;
        public static final int regist_agree_protocol = 0x7f050035;
        public static final int cancel = 0x7f050037;
        public static final int confirm = 0x7f050036;
        public static final int logout_account = 0x7f050038;
        public static final int login_fast = 0x7f050039;
        public static final int login_phone = 0x7f05003a;
        public static final int login_fj = 0x7f05003b;
        public static final int login_more = 0x7f05003c;
        public static final int login_qq = 0x7f05003d;
        public static final int login_wx = 0x7f05003e;
        public static final int delete_account_tip = 0x7f05003f;
        public static final int user_center = 0x7f050040;
        public static final int code_send_success = 0x7f050041;
        public static final int code_phone_exsit = 0x7f050042;
        public static final int login_account_passowrd_hint = 0x7f050045;
        public static final int login_account_username_hint = 0x7f050044;
        public static final int user_tip = 0x7f050043;
        public static final int login_account_register = 0x7f050046;
        public static final int register_input_code_tip = 0x7f050047;
        public static final int pay_title_tip = 0x7f050048;
        public static final int register_account_title_phone = 0x7f050049;
        public static final int register_account_title_account = 0x7f05004a;
        public static final int account_bind_success = 0x7f05004b;
    }
}
