/*
 * Holds the shared names, numbers and enums that the app's screens, services and storage must
 * agree on: SharedPreferences keys, Intent extra keys, push payload field names, request codes,
 * refresh intervals and numeric ids for menus, inbox folders and agenda items. Most members are
 * compile-time constants, and Java inlines those into each class that reads them, so changing one
 * means rebuilding those readers. A few fields are plain non-final statics, and any code may
 * reassign them at run time. Two static helpers read the application Context from BaseApplication
 * and the boolean resource isGeneric to tell a build where the user picks a school apart from a
 * build with a fixed app id.
 */
package com.ixlavio.scolarit.coba.utils;

import android.content.Context;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseApplication;

/**
 * Only static members are declared, so callers use the class name and never need an instance.
 */
public class Constants {

    /**
     * The values of these three keys equal their constant names, so any lookup that uses the
     * string instead of the constant must match it exactly, including case.
     */
    public static final String WEBSERVICE_URL = "WEBSERVICE_URL";
    public static final String CURRENT_ENV = "CURRENT_ENV";
    public static final String CURRENT_SERVER = "CURRENT_SERVER";
    /**
     * Not final, so an assignment anywhere changes the document file name for every later reader
     * in the same process.
     */
    public static String PREF_USER_LOCAL_DOCUMENT_FILE = "user_document.pdf";
    /**
     * Unlike the document name above, this name has no extension.
     */
    public static final String PREF_USER_LOCAL_HELP_FILE = "coba_aide";


    public final static String AZURE_ACCESS_CODE = "<AZURE_ACCESS_CODE>";

    public final static String WEBSERVICE_PROJECT = "scolarit";
    /**
     * Prefixed with the package name so this broadcast action string does not collide with actions
     * defined by other apps.
     */
    public static final String ACTION_ALARM = "com.ixlavio.scolarit.coba.broadcast.action_alarm";
    public final static String STATE_BRIGHTNESS = "STATE_BRIGHTNESS";
    public final static String STATE_BRIGHTNESS_MODE = "STATE_BRIGHTNESS_MODE";
    /**
     * Each PREF_ value below equals its constant name. Renaming a constant is harmless, but
     * changing a string makes values already stored on devices unreachable under the new key.
     */
    public final static String PREF_LAST_REFRESH = "PREF_LAST_REFRESH";
    public final static String PREF_TOKEN = "PREF_TOKEN";
    public final static String PREF_TOKEN_VALIDITY = "PREF_TOKEN_VALIDITY";
    public final static String PREF_USER_TYPE = "PREF_USER_TYPE";
    public final static String PREF_USER_SOFTWARE = "PREF_USER_SOFTWARE";
    public final static String PREF_USER_LOCKER = "PREF_USER_LOCKER";
    public final static String PREF_USER_STEP = "PREF_USER_STEP";
    public final static String PREF_USER_BARCODE_URL = "PREF_USER_BARCODE_URL";
    public final static String PREF_USER_STICKER_URL = "PREF_USER_STICKER_URL";
    public final static String PREF_USER_PICTURE_URL = "PREF_USER_PICTURE_URL";
    /**
     * Stored under keys separate from the three URL keys above, so a local copy and a remote
     * address can be read and cleared independently.
     */
    public final static String PREF_USER_BARCODE_URL_LOCAL = "PREF_USER_BARCODE_URL_LOCAL";
    public final static String PREF_USER_STICKER_URL_LOCAL = "PREF_USER_STICKER_URL_LOCAL";
    public final static String PREF_USER_PICTURE_URL_LOCAL = "PREF_USER_PICTURE_URL_LOCAL";
    public final static String PREF_USER_ID = "PREF_USER_ID";
    public final static String PREF_USER_FIRSTNAME = "PREF_USER_FIRSTNAME";
    public final static String PREF_USER_LASTNAME = "PREF_USER_LASTNAME";
    public final static String PREF_USER_LOGIN = "PREF_USER_LOGIN";
    public final static String PREF_USER_EMAIL = "PREF_USER_EMAIL";
    public final static String PREF_USER_HIDE_FOLLOWUP_POINTS = "PREF_USER_HIDE_FOLLOWUP_POINTS";
    public final static String PREF_USER_SHOW_RANG5 = "PREF_USER_SHOW_RANG5";
    public final static String PREF_USER_SHOW_AVERAGE = "PREF_USER_SHOW_AVERAGE";
    public final static String PREF_USER_SHOW_STUDENT_DOCUMENT = "PREF_USER_SHOW_STUDENT_DOCUMENT";
    public final static String PREF_USER_LIST_PHOTO = "PREF_USER_LIST_PHOTO";
    public final static String PREF_USER_INFO_TAKE_PHOTO = "PREF_USER_INFO_TAKE_PHOTO";
    public final static String PREF_USER_PERIOD_SCHEDULE = "PREF_USER_PERIOD_SCHEDULE";
    public final static String PREF_USER_HELP_FILE = "PREF_USER_HELP_FILE";
    public final static String PREF_USER_CAN_REPORT_ABSENCE = "PREF_USER_CAN_REPORT_ABSENCE";
    public final static String PREF_USER_CAN_UPDATE_TASK = "PREF_USER_CAN_UPDATE_TASK";
    public final static String PREF_USER_CAN_UPDATE_NOTE = "PREF_USER_CAN_UPDATE_NOTE";
    public final static String PREF_USER_CAN_UPDATE_MEETING = "PREF_USER_CAN_UPDATE_MEETING";
    /**
     * Six numbered keys, each stored on its own, so adding a seventh value needs a new constant
     * rather than a longer list.
     */
    public final static String PREF_USER_CARD_VALUE1 = "PREF_USER_CARD_VALUE1";
    public final static String PREF_USER_CARD_VALUE2 = "PREF_USER_CARD_VALUE2";
    public final static String PREF_USER_CARD_VALUE3 = "PREF_USER_CARD_VALUE3";
    public final static String PREF_USER_CARD_VALUE4 = "PREF_USER_CARD_VALUE4";
    public final static String PREF_USER_CARD_VALUE5 = "PREF_USER_CARD_VALUE5";
    public final static String PREF_USER_CARD_VALUE6 = "PREF_USER_CARD_VALUE6";
    public final static String PREF_USER_SOLDE = "PREF_USER_SOLDE";
    public final static String PREF_TITLE = "PREF_TITLE";
    public final static String PREF_BLOCK_SERVICE = "PREF_BLOCK_SERVICE";
    public final static String PREF_ENABLED_SERVICE = "PREF_ENABLED_SERVICE";
    public final static String PREF_TOKEN_APP_VERSION = "PREF_TOKEN_APP_VERSION";
    public final static String EXTRA_FORCE_UPDATE = "EXTRA_FORCE_UPDATE";
    public final static String PREF_TOKEN_PUSH = "PREF_TOKEN_PUSH";
    /**
     * These PREF_LOCAL_ keys and the PREF_SCHOOL_ keys that follow are distinct strings, so the
     * local and remote entries for the same image never overwrite each other.
     */
    public final static String PREF_LOCAL_SCHOOL_PHOTO_INFO = "PREF_LOCAL_SCHOOL_PHOTO_INFO";
    public final static String PREF_LOCAL_SCHOOL_LOGO_TOOLBAR = "PREF_LOCAL_SCHOOL_LOGO_TOOLBAR";
    public final static String PREF_LOCAL_SCHOOL_LOGO_LOGIN = "PREF_LOCAL_SCHOOL_LOGO_LOGIN";
    public final static String PREF_LOCAL_SCHOOL_PHOTO_HOME = "PREF_LOCAL_SCHOOL_PHOTO_HOME";
    public final static String PREF_SCHOOL_PHOTO_INFO = "PREF_SCHOOL_PHOTO_INFO";
    public final static String PREF_SCHOOL_LOGO_TOOLBAR = "PREF_SCHOOL_LOGO_TOOLBAR";
    public final static String PREF_SCHOOL_LOGO_LOGIN = "PREF_SCHOOL_LOGO_LOGIN";
    public final static String PREF_SCHOOL_PHOTO_HOME = "PREF_SCHOOL_PHOTO_HOME";
    public final static String PREF_FIREBASE_TOKEN = "PREF_FIREBASE_TOKEN";
    public final static String PREF_WEBSERVICE_VERSION = "PREF_WEBSERVICE_VERSION";
    public final static String PREF_DEFAULT_LANG = "PREF_DEFAULT_LANG";
    public final static String PREF_SUPPORTED_LANGS = "PREF_SUPPORTED_LANGS";
    public final static String PREF_ACCEPTED_CGU = "PREF_ACCEPTED_CGU";
    public final static String PREF_RESET_MIGRATION_Q = "PREF_RESET_MIGRATION_Q";
    public final static String PREF_COLOR_SET = "PREF_COLOR_SET";
    public final static String PREF_USER_INBOX_SIGN = "PREF_USER_INBOX_SIGN";
    public final static String PREF_DATE_LOGIN = "PREF_DATE_LOGIN";
    public final static String PREF_ENABLED_STUDENT_SERVICE = "PREF_ENABLED_STUDENT_SERVICE";
    public final static String PREF_ABSENCE_IS_PRIMAIRE = "PREF_ABSENCE_IS_PRIMAIRE";
    /**
     * Not final, unlike its neighbours, so its value can be changed at run time.
     */
    public static String PREF_LAST_SEND_FOLLOWUP = "PREF_LAST_SEND_FOLLOWUP";
    public final static String PREF_SELECTED_USER = "PREF_SELECTED_USER";
    public final static String PREF_SERVICES_DISPLAY_BY_STUDENT = "PREF_SERVICES_DISPLAY_BY_STUDENT";

    /**
     * These hold file names with a .png extension, not preference keys, even though the constant
     * names resemble the PREF_SCHOOL_ keys above.
     */
    public final static String PREF_SCHOOL_PHOTO_INFO_KEY = "photo_infos.png";
    public final static String PREF_SCHOOL_PHOTO_HOME_KEY = "photo_home.png";
    public final static String PREF_SCHOOL_LOGO_TOOLBAR_KEY = "logo_toolbar.png";
    public final static String PREF_SCHOOL_LOGO_LOGIN_KEY = "logo_login.png";

    //preference for notification
    public final static String PREF_NOTIFICATION_NEW_ABSENCE = "notification_session_absence";
    /**
     * These values are lowercase and differ from their constant names, so a lookup written as a
     * literal must use the value shown here, not the constant's name.
     */
    public final static String PREF_NOTIFICATION_NEW_MOVE = "notification_session_move";
    public final static String PREF_NOTIFICATION_NEW_FOLLOW_UP = "notification_session_follow_up";
    public final static String PREF_NOTIFICATION_NEW_CANCELED_SESSION = "notification_canceled_session";
    public final static String PREF_NOTIFICATION_NEW_RESULT = "notification_new_result";
    public final static String PREF_NOTIFICATION_NEW_DOC = "notification_new_doc";
    public final static String PREF_NOTIFICATION_NEW_RESOURCE = "notification_new_resource";
    public final static String PREF_NOTIFICATION_NEW_COLLEGE_MESSAGE = "notification_new_college_message";
    public final static String PREF_NOTIFICATION_NEW_MESSAGE = "notification_new_message";
    public final static String PREF_NOTIFICATION_AUTO_REMINDER = "notification_agenda_auto";
    /**
     * Negative, so adding it to an event time gives an earlier moment: 10:00 plus -15 minutes
     * gives 09:45.
     */
    public final static int AUTO_REMINDER_MINUTES = -15;

    //intent extra
    public final static String EXTRA_URL = "EXTRA_URL";
    public final static String EXTRA_DATA = "EXTRA_DATA";
    public final static String EXTRA_SESSION_KEY = "EXTRA_SESSION_KEY";
    public final static String EXTRA_DATE = "EXTRA_DATE";
    public final static String EXTRA_OPEN_FRAGMENT = "EXTRA_OPEN_FRAGMENT";
    public final static String EXTRA_NOTIFICATIONS = "EXTRA_NOTIFICATIONS";
    /**
     * The value is the singular EXTRA_NOTIFICATION_DELETE, which differs from the constant's name,
     * so a sender and a receiver only match when both use this constant.
     */
    public final static String EXTRA_NOTIFICATIONS_DELETE = "EXTRA_NOTIFICATION_DELETE";
    public final static String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";
    public final static String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_FOLDER_ID = "EXTRA_FOLDER_ID";
    public static final String EXTRA_AUTO_OPEN_NEWS = "EXTRA_AUTO_OPEN_NEWS";
    public static final String EXTRA_STUDENT_KEY = "EXTRA_STUDENT_KEY";
    public static final String EXTRA_STUDENT_SCHOOL_KEY = "EXTRA_STUDENT_SCHOOL_KEY";
    public static final String EXTRA_NEWS_CATEGORY_KEY = "EXTRA_NEWS_CATEGORY_KEY";
    public static final String EXTRA_NEWS_KEY = "EXTRA_NEWS_KEY";
    public static final String EXTRA_SEND_TO_ALL = "EXTRA_SEND_TO_ALL";
    public static final String EXTRA_NOTIFICATION_FROM_TOOLBAR = "EXTRA_NOTIFICATION_FROM_TOOLBAR";
    public static final String EXTRA_NOTIFICATIONS_SET_READ_OPEN = "EXTRA_NOTIFICATIONS_SET_READ_OPEN";
    public static final String EXTRA_PUSH_DATA_1 = "EXTRA_PUSH_DATA_1";
    public static final String EXTRA_PUSH_DATA_2 = "EXTRA_PUSH_DATA_2";
    public static final String EXTRA_RESOURCE_TYPE = "EXTRA_RESOURCE_TYPE";
    public static final String EXTRA_RESOURCE_TYPE_DOCUMENT = "EXTRA_RESOURCE_TYPE_DOCUMENT";
    public static final String EXTRA_RESOURCE_TYPE_LINK = "EXTRA_RESOURCE_TYPE_LINK";
    public static final String EXTRA_NEED_SELECTION = "EXTRA_NEED_SELECTION";

    //intent extra inbox
    public static final String EXTRA_INBOX_MODE = "EXTRA_INBOX_MODE";
    /**
     * Each inbox extra key equals its constant name, so these keys are unique among themselves and
     * distinct from the general extras above.
     */
    public static final String EXTRA_INBOX_MESSAGE_KEY = "EXTRA_INBOX_MESSAGE_KEY";
    public static final String EXTRA_INBOX_TO = "EXTRA_INBOX_TO";
    public static final String EXTRA_INBOX_CC = "EXTRA_INBOX_CC";
    public static final String EXTRA_INBOX_CCI = "EXTRA_INBOX_CCI";
    public static final String EXTRA_INBOX_SUBJECT = "EXTRA_INBOX_SUBJECT";
    public static final String EXTRA_INBOX_ATTACHMENT_LIST = "EXTRA_INBOX_ATTACHMENT_LIST";
    public static final String EXTRA_INBOX_CONTACT_TYPE = "EXTRA_INBOX_CONTACT_TYPE";
    public static final String EXTRA_INBOX_ATTACHMENT = "EXTRA_INBOX_ATTACHMENT";
    public static final String EXTRA_INBOX_URGENT = "EXTRA_INBOX_URGENT";
    public static final String EXTRA_LIST_INBOX_RECEIVER = "EXTRA_LIST_INBOX_RECEIVER";
    public static final String EXTRA_LIST_INBOX_ALLOW_SHOW_PARENT = "EXTRA_LIST_INBOX_ALLOW_SHOW_PARENT";

    //intent agenda extra
    public static final String EXTRA_AGENDA_ID = "EXTRA_AGENDA_ID";
    public static final String EXTRA_AGENDA_TYPE = "EXTRA_AGENDA_TYPE";
    public static final String EXTRA_AGENDA_DAY_TO_SHOW = "EXTRA_AGENDA_DAY_TO_SHOW";
    public static final String EXTRA_AGENDA_CALENDAR = "EXTRA_AGENDA_CALENDAR";
    public static final String EXTRA_AGENDA_HOUR = "EXTRA_AGENDA_HOUR";
    public static final String EXTRA_AGENDA_COMPOSE_TYPE = "EXTRA_AGENDA_COMPOSE_TYPE";
    public static final String EXTRA_AGENDA_COMPOSE_KEY = "EXTRA_AGENDA_COMPOSE_KEY";
    public static final String EXTRA_AGENDA_COMPOSE_AGENDA_ITEM = "EXTRA_AGENDA_COMPOSE_AGENDA_ITEM";
    public static final String EXTRA_AGENDA_SHOW_CREATION = "EXTRA_AGENDA_SHOW_CREATION";

    //EXTRA for student
    public static final String EXTRA_SELECTED_SCHOOL_NAME = "EXTRA_SELECTED_SCHOOL_NAME";
    /**
     * PIWIK is kept as it stands in the name and the value.
     */
    public static final String EXTRA_SELECTED_SCHOOL_PIWIK_PROJECT_ID = "EXTRA_SELECTED_SCHOOL_PIWIK_PROJECT_ID";
    public static final String EXTRA_SELECTED_PERIOD = "EXTRA_SELECTED_PERIOD";
    public static final String EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY = "EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY";
    public static final String EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY_DARK = "EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY_DARK";
    public static final String EXTRA_SELECTED_SCHOOL_OPEN_INFORMATION = "EXTRA_SELECTED_SCHOOL_OPEN_INFORMATION";

    //EXTRA for evaluations
    public static final String EXTRA_EVALUATION_KEY = "EXTRA_EVALUATION_KEY";
    /**
     * Evaluation extras are keys only; the kind of value each one carries is set by the code that
     * puts it into the Intent.
     */
    public static final String EXTRA_EVALUATION_SKILL = "EXTRA_EVALUATION_SKILL";
    public static final String EXTRA_EVALUATION_STEP = "EXTRA_EVALUATION_STEP";

    //EXTRA for follow up
    public static final String EXTRA_FOLLOWUP_KEY = "EXTRA_FOLLOWUP_KEY";

    //EXTRA for student list
    public static final String EXTRA_STUDENT_KEY_LIST = "EXTRA_STUDENT_KEY_LIST";
    /**
     * Listed next to the key list, so an Intent can carry keys and names side by side.
     */
    public static final String EXTRA_STUDENT_NAME_LIST = "EXTRA_STUDENT_NAME_LIST";

    //notification channels
    public static final String FIREBASE_NOTIFICATION_CHANNEL_PUSH = "scolarit_channel_push";
    /**
     * When used as a NotificationChannel id on Android 8 and later, a channel persists under its
     * id, so changing one of these strings creates a new channel and leaves the user's settings on
     * the old one.
     */
    public static final String FIREBASE_NOTIFICATION_CHANNEL_REMINDER = "scolarit_channel_reminder";


    //EXTRA for informations
    public static final String EXTRA_HOUR_HEIGHT = "EXTRA_HOUR_HEIGHT";

    //help
    public final static String HELP_SINGLE_USE_SESSION_EVALUATION_BUTTON = "HELP_SINGLE_USE_SESSION_EVALUATION_BUTTON";

    //Firebase Notification
    public final static String FIREBASE_NOTIFICATION_TITLE = "title";
    /**
     * A lookup in a received data map succeeds only when these strings equal the sent field names
     * exactly. They are lowercase, unlike the Intent extras.
     */
    public final static String FIREBASE_NOTIFICATION_MESSAGE = "message";
    public final static String FIREBASE_NOTIFICATION_CATEGORY = "category";
    public final static String FIREBASE_NOTIFICATION_EXTRA1 = "extra_1";
    public final static String FIREBASE_NOTIFICATION_EXTRA2 = "extra_2";
    public final static String FIREBASE_NOTIFICATION_SEND_TO_ALL = "send_to_all";

    //Secret menu
    public final static String SECRET_DEMO_SERVER = "https://school.example/mobile/";
    public final static String SECRET_DEMO_ACCOUNT_LOGIN = "CompteDemo";
    public final static String SECRET_DEMO_ACCOUNT_PASSWORD = "<DEMO_ACCOUNT_PASSWORD>";
    public final static String SECRET_DEMO_ACCOUNT_REAL_LOGIN = "<DEMO_ACCOUNT_REAL_LOGIN>";
    public final static String SECRET_DEMO_ACCOUNT_REAL_PASSWORD = "<DEMO_ACCOUNT_REAL_PASSWORD>";
    /**
     * Test and prod values come in separate login and password pairs, with a second pair set for
     * the server switch, so each switch depends on its own two constants.
     */
    public final static String SECRET_LOGIN_SWITCH_TEST = "testenv";
    public final static String SECRET_LOGIN_SWITCH_PROD = "prodenv";
    public final static String SECRET_PASSWORD_SWITCH_TEST = "<SWITCH_TEST_PASSWORD>";
    public final static String SECRET_PASSWORD_SWITCH_PROD = "<SWITCH_PROD_PASSWORD>";
    public final static String SECRET_LOGIN_SWITCH_SERVER_TEST = "testserver";
    public final static String SECRET_LOGIN_SWITCH_SERVER_PROD = "prodserver";
    public final static String SECRET_PASSWORD_SWITCH_SERVER_TEST = "<SWITCH_SERVER_TEST_PASSWORD>";
    public final static String SECRET_PASSWORD_SWITCH_SERVER_PROD = "<SWITCH_SERVER_PROD_PASSWORD>";

    //Firebase Push
    public final static String PUSH_TOKEN_LOGIN = "androidapp";
    public final static String PUSH_TOKEN_PASSWORD = "<PUSH_TOKEN_PASSWORD>";
    /**
     * Numeric code for the Android platform, kept as an int rather than a name.
     */
    public final static int PUSH_OS_ANDROID = 1;

    /**
     * Request codes must differ within one screen so that onActivityResult and
     * onRequestPermissionsResult can tell results apart. When a request is started from a support
     * Fragment, the code must fit in the lower 16 bits, and 101 to 109 do.
     */
    public final static int REQUEST_CODE_ASK_PERMISSIONS = 101;
    public final static int REQUEST_CODE_AGENDA_SELECTION = 102;
    public final static int REQUEST_CODE_ADD_FOLLOW_UP = 103;
    public final static int REQUEST_CODE_NOTIFICATION = 104;
    public final static int REQUEST_CODE_COMPOSE_AGENDA = 105;
    public final static int REQUEST_CODE_INBOX_PREFERENCE = 106;
    public final static int REQUEST_CODE_CHANGE_PHOTO = 107;
    public final static int REQUEST_CODE_EDIT_AGENDA = 108;
    public static final int REQUEST_CODE_ASK_NOTIFICATION_PERMISSIONS = 109;


    /**
     * This range, 70 to 73, does not overlap 101 to 109 above or the values 1 and 2 used by
     * REQUEST_CAMERA and SELECT_FILE below.
     */
    public static final int REQUEST_CODE_CHOOSE_CONTACT_TO = 70;
    public static final int REQUEST_CODE_CHOOSE_CONTACT_CC = 71;
    public static final int REQUEST_CODE_CHOOSE_CONTACT_CCI = 72;
    public static final int REQUEST_CODE_CHOOSE_ATTACHMENTS = 73;


    /**
     * Not final, so both values can be reassigned at run time. They are not inlined, and readers
     * see the current value.
     */
    public static int ABSENCE_TYPE_ABSENT = 1;
    public static int ABSENCE_TYPE_LATE = 2;

    /**
     * Two page modes numbered from 0.
     */
    public static final int INFORMATIONS_PAGE_MODE_INFOS = 0;
    public static final int INFORMATIONS_PAGE_MODE_NEWS = 1;


    //picture
    public final static String PICTURE_BARCODE_NAME = "barcode_image";
    public final static String PICTURE_IMAGE_NAME = "picture_image";

    /**
     * The file name includes the .json extension, unlike the picture names above.
     */
    public final static String TRANSLATION_FILE_NAME  = "translations.json";

    /**
     * 20,000,000 in decimal: as a byte count this is 20 MB, about 19.07 MiB, not 20 × 1,048,576.
     */
    public static final int MAX_ATTACHMENT_SIZE = 20000000;
    /**
     * REQUEST_CAMERA and SELECT_FILE reuse 1 and 2, which do not clash with the other request
     * codes in this class.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int SELECT_FILE = 2;

    /**
     * The products are computed in int and then widened to long: 30 × 60 × 1000 = 1,800,000 ms, or
     * 30 minutes. 24 × 60 × 60 × 1000 = 86,400,000 ms still fits in an int, but a span of 25 days
     * or more would overflow, since 2,160,000,000 is greater than 2,147,483,647, unless one
     * operand is written as a long, such as 1000L.
     */
    public static final long INTERVAL_BETWEEN_UPDATES_DEFAULT = 30 * 60 * 1000;
    public static final long INTERVAL_BETWEEN_UPDATES_TRANSLATION = 24 * 60 * 60 * 1000;
    public static final long INTERVAL_BETWEEN_UPDATES_INFO = 24 * 60 * 60 * 1000;
    public static final long INTERVAL_BETWEEN_UPDATES_USER = 30 * 60 * 1000;
    /**
     * A character count, not pixels.
     */
    public final static int CHART_DESCRIPTION_MAX_CHARACTERS = 15;
    public static final int CANCELED_SESSION_DAYS_TO_LOAD = 15;
    /**
     * A compile-time false constant, so javac drops code inside if (Constants.DEBUG) blocks from
     * every class that reads it, and flipping it needs a rebuild.
     */
    public static final boolean DEBUG = false;

    /**
     * Needs BaseApplication to have a context available. In a generic build it returns the stored
     * selected school name, or null when none has been saved yet, so callers must handle null. In
     * any other build it returns the app_id string resource and never reads preferences. It
     * repeats the isGeneric resource lookup instead of calling isGeneric().
     */
    public static String getAppId() {
        Context context = BaseApplication.getAppContext();
        if (context.getResources().getBoolean(R.bool.isGeneric)) {
            return Prefs.getString(Constants.EXTRA_SELECTED_SCHOOL_NAME, null);
        } else {
            return context.getResources().getString(R.string.app_id);
        }
    }

    /**
     * Reads the same boolean resource as getAppId, so both always agree for a given build.
     */
    public static boolean isGeneric() {
        return BaseApplication.getAppContext().getResources().getBoolean(R.bool.isGeneric);
    }

    /**
     * Positions follow declaration order shifted by one: HEADER_HOME has ordinal 0 and position
     * -1, HOME has ordinal 1 and position 0, and LOGOUT has ordinal 18 and position 17. Inserting
     * an entry in the middle requires renumbering every later entry by hand.
     */
    public enum MENU_FRAGMENT {
        HEADER_HOME(-1),
        HOME(0),
        EMAILS(1),
        SEND_MESSAGE(2),
        AGENDA(3),
        SESSION(4),
        ID_CARD(5),
        CANCELED_SESSIONS(6),
        ABSENCES(7),
        FOLLOW_UP(8),
        SEARCH(9),
        INFORMATION(10),
        ABOUT(11),
        PHOTO(12),
        SETTINGS(13),
        REFRESH(14),
        SUGGESTION(15),
        HELP(16),
        LOGOUT(17);

        /**
         * The initial -1 is always replaced by the constructor argument, so it never survives.
         */
        private int menuPosition = -1;

        MENU_FRAGMENT(int menuPosition) {
            this.menuPosition = menuPosition;
        }

        public int getMenuPosition() {
            return menuPosition;
        }
    }

    /**
     * Ids are not contiguous, and TRASH has ordinal 3 but id 99, so conversions to and from
     * numbers must use getId rather than ordinal().
     */
    public enum INBOX_FOLDER {
        INBOX(1),
        SENT(2),
        DRAFT(3),
        TRASH(99);
        private int id = 0;

        INBOX_FOLDER(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run from 1 to 3, each equal to ordinal() + 1, so TO is 1 and CCI is 3.
     */
    public enum INBOX_RECIPIENT_TYPE {
        TO(1),
        CC(2),
        CCI(3);
        private int id = 0;

        INBOX_RECIPIENT_TYPE(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Carries no explicit id, so a value can only be told apart by name or ordinal, and reordering
     * the constants changes every ordinal.
     */
    public enum INBOX_MODE {
        NORMAL,
        EDIT_DRAFT,
        REPLY,
        FORWARD
    }

    /**
     * Declaration order differs from the ids: RDV has ordinal 2 but id 1, and NOTE has ordinal 0
     * but id 2, so only getId gives the numeric type.
     */
    public enum COMPOSE_AGENDA {
        NOTE(2),
        TASK(3),
        RDV(1);
        private int id = 0;

        COMPOSE_AGENDA(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Three choices with no ids, so callers compare the constants directly.
     */
    public enum INBOX_SELECTION {
        ALL,
        STUDENT,
        PARENT
    }

    /**
     * Seventeen constants with no ids. FEATURE.valueOf throws IllegalArgumentException for any
     * name not listed here, including a name that differs only in case.
     */
    public enum FEATURE {
        EMAILS,
        AGENDA,
        SESSION,
        CANCELED_SESSIONS,
        EVALUATIONS,
        STUDENT_ID,
        STUDENT_LIST,
        SEND_MESSAGE,
        ABSENCES,
        SUIVI,
        RECHERCHE,
        SESSION_RESOURCES,
        LECON,
        INFO_INFO,
        INFO_REPONDANT,
        INFO_MEDICAL,
        CHANGE_PHOTO
    }

    /**
     * Two environments, with no id or label attached.
     */
    public enum ENV {
        TEST,
        PROD;
    }
}
