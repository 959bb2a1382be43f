package net.velsadex.i7app;

/**
 * Clase con todos los datos referenciados relacionados con la interfaz
 * de usuario.
 */
public final class R {

    private R() {}

    public static final class color {

        private color() {}

        public static int colorPrimary = 0x7f050004;

        public static int error = 0x7f050010;

        public static int ic_launcher_background = 0x7f050011;

        public static int polygon_view_circle_bck = 0x7f050014;
    }

    public static final class dimen {

        private dimen() {}

        public static int button_corners = 0x7f060000;

        public static int button_elevation = 0x7f060001;

        public static int dialog_corners = 0x7f060009;

        public static int dialog_elevation = 0x7f06000a;

        public static int dialog_title_height = 0x7f06000b;

        public static int polygon_circle_stroke_width = 0x7f06001b;

        public static int polygon_circle_width = 0x7f06001c;

        public static int polygon_stroke_width = 0x7f06001d;

        public static int recent_doc_sent_icon = 0x7f06001e;

        public static int regular_padding = 0x7f06001f;

        public static int regular_padding_1_5x = 0x7f060020;

        public static int regular_padding_2 = 0x7f060021;

        public static int regular_padding_half = 0x7f060022;

        public static int rounded_corner_shape_text_border = 0x7f060023;

        public static int rounded_corner_shape_text_corners = 0x7f060024;

        public static int textfield_corners = 0x7f06002c;

        public static int textfield_stroke = 0x7f06002d;

        public static int textfield_vertical_padding = 0x7f06002e;
    }

    public static final class drawable {

        private drawable() {}

        public static int atras = 0x7f070001;

        public static int baseline_visibility_24 = 0x7f070002;

        public static int baseline_visibility_off_24 = 0x7f070003;

        public static int circle = 0x7f070004;

        public static int i7_v = 0x7f07001c;

        public static int ic_launcher_background = 0x7f070023;

        public static int ic_launcher_foreground = 0x7f070024;

        public static int logo_blanco = 0x7f070026;

        public static int logo_vertical = 0x7f070027;
    }

    public static final class font {

        private font() {}

        public static int oak_sans_semibold = 0x7f080000;
    }

    public static final class id {

        private id() {}

        public static int cancelButton = 0x7f09002e;

        public static int cropButton = 0x7f090033;

        public static int polygonView = 0x7f09004c;

        public static int sourceFrame = 0x7f090051;

        public static int sourceImageView = 0x7f090052;
    }

    public static final class layout {

        private layout() {}

        public static int activity_crop_receipt = 0x7f0b0000;
    }

    public static final class mipmap {

        private mipmap() {}

        public static int ic_launcher = 0x7f0c0000;

        public static int ic_launcher_round = 0x7f0c0001;
    }

    public static final class string {

        private string() {}

        public static int account_token_type = 0x7f0d0000;

        public static int account_type = 0x7f0d0001;

        public static int action_sign_in_short = 0x7f0d0002;

        public static int app_name = 0x7f0d0004;

        public static int captura_cancel_btn = 0x7f0d0010;

        public static int captura_crop_btn = 0x7f0d0011;

        public static int captura_doc_type_sel_hint = 0x7f0d0012;

        public static int captura_error_no_doc_type = 0x7f0d0013;

        public static int captura_error_no_images = 0x7f0d0014;

        public static int captura_error_no_work = 0x7f0d0015;

        public static int captura_error_pdf = 0x7f0d0016;

        public static int captura_result_msg = 0x7f0d0017;

        public static int captura_result_title = 0x7f0d0018;

        public static int captura_send_btn = 0x7f0d0019;

        public static int captura_topbar_name = 0x7f0d001a;

        public static int captura_work_sel_hint = 0x7f0d001b;

        public static int delete_image_msg = 0x7f0d0052;

        public static int delete_image_title = 0x7f0d0053;

        public static int delete_images_hint = 0x7f0d0054;

        public static int dialog_btn_cancel = 0x7f0d0056;

        public static int dialog_btn_ok = 0x7f0d0057;

        public static int dialog_error_title = 0x7f0d0058;

        public static int dialog_info_title = 0x7f0d0059;

        public static int error_camera_permission_not_granted_msg = 0x7f0d005b;

        public static int error_code_creating_put_doc_request = 0x7f0d005c;

        public static int error_code_no_company = 0x7f0d005d;

        public static int error_code_no_local_data = 0x7f0d005e;

        public static int error_code_no_token = 0x7f0d005f;

        public static int error_code_no_user_location = 0x7f0d0060;

        public static int error_email_required = 0x7f0d0061;

        public static int error_incorrect_login = 0x7f0d0062;

        public static int error_invalid_email = 0x7f0d0063;

        public static int error_invalid_password = 0x7f0d0064;

        public static int error_no_internet = 0x7f0d0065;

        public static int error_pass_required = 0x7f0d0066;

        public static int error_permission_not_granted_title = 0x7f0d0067;

        public static int error_server = 0x7f0d0068;

        public static int error_title = 0x7f0d0069;

        public static int error_unknown = 0x7f0d006a;

        public static int home_capture_button = 0x7f0d006c;

        public static int home_company_sel_hint = 0x7f0d006d;

        public static int home_recent_docs_button = 0x7f0d006e;

        public static int home_topbar_name = 0x7f0d006f;

        public static int login_btn_login = 0x7f0d0072;

        public static int login_email = 0x7f0d0073;

        public static int login_email_hint = 0x7f0d0074;

        public static int login_hint = 0x7f0d0075;

        public static int login_pass = 0x7f0d0076;

        public static int login_pass_hint = 0x7f0d0077;

        public static int login_progress_signing_in = 0x7f0d0078;

        public static int login_title = 0x7f0d0079;

        public static int no_location_dialog_msg = 0x7f0d007b;

        public static int no_location_dialog_retry = 0x7f0d007c;

        public static int no_location_dialog_settings = 0x7f0d007d;

        public static int no_location_dialog_title = 0x7f0d007e;

        public static int no_location_unresolved_settings = 0x7f0d007f;

        public static int notif_channel_desc = 0x7f0d0081;

        public static int notif_channel_id = 0x7f0d0082;

        public static int notif_channel_name = 0x7f0d0083;

        public static int permission_camera_not_granted = 0x7f0d0086;

        public static int permission_gallery_not_granted = 0x7f0d0087;

        public static int recent_docs_delete_msg = 0x7f0d008a;

        public static int recent_docs_delete_title = 0x7f0d008b;

        public static int recent_docs_doc_type_title = 0x7f0d008c;

        public static int recent_docs_no_docs = 0x7f0d008d;

        public static int recent_docs_not_sent_option_delete = 0x7f0d008e;

        public static int recent_docs_not_sent_option_retry = 0x7f0d008f;

        public static int recent_docs_not_sent_options = 0x7f0d0090;

        public static int recent_docs_retry_ok = 0x7f0d0091;

        public static int recent_docs_sent_state_title = 0x7f0d0092;

        public static int recent_docs_topbar_name = 0x7f0d0093;

        public static int recent_docs_work_title = 0x7f0d0094;

        public static int select_images_dialog_camera = 0x7f0d0096;

        public static int select_images_dialog_gallery = 0x7f0d0097;

        public static int select_images_dialog_msg = 0x7f0d0098;

        public static int select_images_hint = 0x7f0d0099;

        public static int send_doc_worker_text = 0x7f0d009b;
    }

    public static final class style {

        private style() {}

        public static int Theme_i7app = 0x7f0e0012;
    }

    public static final class xml {

        private xml() {}

        public static int authenticator = 0x7f100000;

        public static int backup_rules = 0x7f100001;

        public static int data_extraction_rules = 0x7f100002;

        public static int filepaths = 0x7f100003;

        public static int network_security_config = 0x7f100004;
    }
}
