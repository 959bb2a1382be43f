package net.velsadex.i7app;

/**
 * Clase con todos los datos referenciados relacionados con la interfaz
 * de usuario.
 */
public final class R {
  private R() {
  }

  public static final class color {
    public static int colorPrimary = 2131034116;

    public static int error = 2131034128;

    public static int ic_launcher_background = 2131034129;

    public static int polygon_view_circle_bck = 2131034132;

    private color() {
    }
  }

  public static final class dimen {
    public static int button_corners = 2131099648;

    public static int button_elevation = 2131099649;

    public static int dialog_corners = 2131099657;

    public static int dialog_elevation = 2131099658;

    public static int dialog_title_height = 2131099659;

    public static int polygon_circle_stroke_width = 2131099675;

    public static int polygon_circle_width = 2131099676;

    public static int polygon_stroke_width = 2131099677;

    public static int recent_doc_sent_icon = 2131099678;

    public static int regular_padding = 2131099679;

    public static int regular_padding_1_5x = 2131099680;

    public static int regular_padding_2 = 2131099681;

    public static int regular_padding_half = 2131099682;

    public static int rounded_corner_shape_text_border = 2131099683;

    public static int rounded_corner_shape_text_corners = 2131099684;

    public static int textfield_corners = 2131099692;

    public static int textfield_stroke = 2131099693;

    public static int textfield_vertical_padding = 2131099694;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int atras = 2131165185;

    public static int baseline_visibility_24 = 2131165186;

    public static int baseline_visibility_off_24 = 2131165187;

    public static int circle = 2131165188;

    public static int i7_v = 2131165212;

    public static int ic_launcher_background = 2131165219;

    public static int ic_launcher_foreground = 2131165220;

    public static int logo_blanco = 2131165222;

    public static int logo_vertical = 2131165223;

    private drawable() {
    }
  }

  public static final class font {
    public static int oak_sans_semibold = 2131230720;

    private font() {
    }
  }

  public static final class id {
    public static int cancelButton = 2131296302;

    public static int cropButton = 2131296307;

    public static int polygonView = 2131296332;

    public static int sourceFrame = 2131296337;

    public static int sourceImageView = 2131296338;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_crop_receipt = 2131427328;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131492864;

    public static int ic_launcher_round = 2131492865;

    private mipmap() {
    }
  }

  public static final class string {
    public static int account_token_type = 2131558400;

    public static int account_type = 2131558401;

    public static int action_sign_in_short = 2131558402;

    public static int app_name = 2131558404;

    public static int captura_cancel_btn = 2131558416;

    public static int captura_crop_btn = 2131558417;

    public static int captura_doc_type_sel_hint = 2131558418;

    public static int captura_error_no_doc_type = 2131558419;

    public static int captura_error_no_images = 2131558420;

    public static int captura_error_no_work = 2131558421;

    public static int captura_error_pdf = 2131558422;

    public static int captura_result_msg = 2131558423;

    public static int captura_result_title = 2131558424;

    public static int captura_send_btn = 2131558425;

    public static int captura_topbar_name = 2131558426;

    public static int captura_work_sel_hint = 2131558427;

    public static int delete_image_msg = 2131558482;

    public static int delete_image_title = 2131558483;

    public static int delete_images_hint = 2131558484;

    public static int dialog_btn_cancel = 2131558486;

    public static int dialog_btn_ok = 2131558487;

    public static int dialog_error_title = 2131558488;

    public static int dialog_info_title = 2131558489;

    public static int error_camera_permission_not_granted_msg = 2131558491;

    public static int error_code_creating_put_doc_request = 2131558492;

    public static int error_code_no_company = 2131558493;

    public static int error_code_no_local_data = 2131558494;

    public static int error_code_no_token = 2131558495;

    public static int error_code_no_user_location = 2131558496;

    public static int error_email_required = 2131558497;

    public static int error_incorrect_login = 2131558498;

    public static int error_invalid_email = 2131558499;

    public static int error_invalid_password = 2131558500;

    public static int error_no_internet = 2131558501;

    public static int error_pass_required = 2131558502;

    public static int error_permission_not_granted_title = 2131558503;

    public static int error_server = 2131558504;

    public static int error_title = 2131558505;

    public static int error_unknown = 2131558506;

    public static int home_capture_button = 2131558508;

    public static int home_company_sel_hint = 2131558509;

    public static int home_recent_docs_button = 2131558510;

    public static int home_topbar_name = 2131558511;

    public static int login_btn_login = 2131558514;

    public static int login_email = 2131558515;

    public static int login_email_hint = 2131558516;

    public static int login_hint = 2131558517;

    public static int login_pass = 2131558518;

    public static int login_pass_hint = 2131558519;

    public static int login_progress_signing_in = 2131558520;

    public static int login_title = 2131558521;

    public static int no_location_dialog_msg = 2131558523;

    public static int no_location_dialog_retry = 2131558524;

    public static int no_location_dialog_settings = 2131558525;

    public static int no_location_dialog_title = 2131558526;

    public static int no_location_unresolved_settings = 2131558527;

    public static int notif_channel_desc = 2131558529;

    public static int notif_channel_id = 2131558530;

    public static int notif_channel_name = 2131558531;

    public static int permission_camera_not_granted = 2131558534;

    public static int permission_gallery_not_granted = 2131558535;

    public static int recent_docs_delete_msg = 2131558538;

    public static int recent_docs_delete_title = 2131558539;

    public static int recent_docs_doc_type_title = 2131558540;

    public static int recent_docs_no_docs = 2131558541;

    public static int recent_docs_sent_state_title = 2131558542;

    public static int recent_docs_topbar_name = 2131558543;

    public static int recent_docs_work_title = 2131558544;

    public static int select_images_dialog_camera = 2131558546;

    public static int select_images_dialog_gallery = 2131558547;

    public static int select_images_dialog_msg = 2131558548;

    public static int select_images_hint = 2131558549;

    public static int send_doc_worker_text = 2131558551;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_i7app = 2131623954;

    private style() {
    }
  }

  public static final class xml {
    public static int authenticator = 2131755008;

    public static int backup_rules = 2131755009;

    public static int data_extraction_rules = 2131755010;

    public static int filepaths = 2131755011;

    public static int network_security_config = 2131755012;

    private xml() {
    }
  }
}
