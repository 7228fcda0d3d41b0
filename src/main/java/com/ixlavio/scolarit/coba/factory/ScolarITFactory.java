/*
 * Chooses per-user screens, labels and permissions from the current user software (COL or
 * otherwise) and user type, both read from Utils on every call, so results follow whoever is
 * signed in at that moment. No state is kept between calls. Most methods branch first on software
 * and then on type, with a default that leaves the generic choice in place, and some also read
 * DatabaseManager or Prefs. Callers get back plain lists, string resources, fragments, or
 * ViewPagerAdapter instances filled with tabs in display order.
 */
package com.ixlavio.scolarit.coba.factory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.fragment.AbsencesFragment;
import com.ixlavio.scolarit.coba.fragment.AddAbsenceFragment;
import com.ixlavio.scolarit.coba.fragment.chart.EvaluationBarChartFragment;
import com.ixlavio.scolarit.coba.fragment.chart.EvaluationDecileFragment;
import com.ixlavio.scolarit.coba.fragment.chart.EvaluationMeanDeviationChartFragment;
import com.ixlavio.scolarit.coba.fragment.chart.EvaluationPieChartFragment;
import com.ixlavio.scolarit.coba.fragment.contact.InboxContactChildrenFragment;
import com.ixlavio.scolarit.coba.fragment.contact.InboxContactDepartmentFragment;
import com.ixlavio.scolarit.coba.fragment.contact.InboxContactParentFragment;
import com.ixlavio.scolarit.coba.fragment.contact.InboxContactStudentFragment;
import com.ixlavio.scolarit.coba.fragment.contact.InboxContactTeacherFragment;
import com.ixlavio.scolarit.coba.model.HomeObject;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.InfoStudent;
import com.ixlavio.scolarit.coba.model.SettingsItem;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Differentiate features by user software (COL or other) and user type
 */
public class ScolarITFactory {

    private static final String TAG = ScolarITFactory.class.getName();

    /**
     * Builds the home-screen tiles. Each HomeObject gets a feature, a line number (0 or 1), a sort
     * order, and title and icon resources; per-user tweaks then relabel, drop or move tiles before
     * the list is sorted by order.
     */
    public static List<HomeObject> generateHomeFragment() {
        List<HomeObject> tmpList = new ArrayList<>();

        HomeObject mails = new HomeObject(Constants.FEATURE.EMAILS, 0, 0, R.string.sidebar_mail_linebreak, R.drawable.ic_menu_email);
        HomeObject sendMessage = new HomeObject(Constants.FEATURE.SEND_MESSAGE, 0, 1, R.string.sidebar_send_message_linebreak, R.drawable.ic_menu_email);
        HomeObject agenda = new HomeObject(Constants.FEATURE.AGENDA, 0, 2, R.string.sidebar_agenda_linebreak, R.drawable.ic_menu_horaire);
        HomeObject resources = new HomeObject(Constants.FEATURE.SESSION, 1, 3, R.string.sidebar_session_linebreak, R.drawable.ic_menu_cours);
        HomeObject id = new HomeObject(Constants.FEATURE.STUDENT_ID, 1, 4, R.string.sidebar_id_card_linebreak, R.drawable.ic_menu_idcard);
        HomeObject canceledSessions = new HomeObject(Constants.FEATURE.CANCELED_SESSIONS, 1, 5, R.string.sidebar_canceled_sessions_linebreak, R.drawable.ic_menu_cancel);
        HomeObject absences = new HomeObject(Constants.FEATURE.ABSENCES, 1, 6, R.string.sidebar_absence_linebreak, R.drawable.ic_menu_cancel);
        // Follow-ups and search share order 7; the stable sort keeps their insertion order, so
        // follow-ups come first when both are present.
        HomeObject followups = new HomeObject(Constants.FEATURE.SUIVI, 1, 7, R.string.sidebar_followup_linebreak, R.drawable.ic_menu_suivi);
        HomeObject searchDocument = new HomeObject(Constants.FEATURE.RECHERCHE, 1, 7, R.string.sidebar_search_linebreak, R.drawable.ic_menu_search);

        // Insertion order matters only for ties, since the list is sorted afterwards.
        tmpList.add(mails);
        tmpList.add(sendMessage);
        tmpList.add(agenda);
        tmpList.add(resources);
        tmpList.add(id);
        tmpList.add(canceledSessions);
        tmpList.add(absences);
        tmpList.add(followups);
        tmpList.add(searchDocument);

        // COL teachers only get a relabelled canceled-sessions tile; every other COL user keeps
        // the defaults.
        if (Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL) {
            switch (Utils.getUserType()) {
                case TEACHER:
                    canceledSessions.setTitle(R.string.sidebar_canceled_sessions_teacher_linebreak);
                    break;
                default:
                    break;
            }
        } else {
            switch (Utils.getUserType()) {
                case TEACHER:
                    absences.setTitle(R.string.sidebar_absence_teacher_linebreak);
                    // After removal a non-COL teacher sees eight tiles, with search as the only
                    // order-7 entry.
                    tmpList.remove(followups);
                    resources.setLineNumber(0);
                    resources.setOrder(3);
                    break;
                case STUDENT:
                case PARENT:
                    resources.setLineNumber(0);
                    break;
                default:
                    break;
            }
        }

        // Compares with < and > instead of subtracting orders, so there is no overflow;
        // Collections.sort is stable, leaving equal orders in insertion order.
        Collections.sort(tmpList, (home1, home2) -> {
            if (home1.getOrder() > home2.getOrder()) {
                return 1;
            } else if (home1.getOrder() < home2.getOrder()) {
                return -1;
            } else {
                return 0;
            }
        });

        return tmpList;
    }

    /**
     * Fills a fresh adapter with contact tabs whose order is the order of the addFragment calls;
     * each call passes the fragment, a tab title and a second string. Student tabs get true as
     * their extra flag for teachers only. Users outside the listed cases, such as a COL parent,
     * get an adapter with no tabs.
     */
    public static ViewPagerAdapter generateInboxContactPager(FragmentManager fragmentManager, ArrayList<InboxReceiver> receiverList) {
        LangUtils langUtils = LangUtils.getInstance();
        ViewPagerAdapter adapter = new ViewPagerAdapter(fragmentManager);

        if (Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL) {
            switch (Utils.getUserType()) {
                case STUDENT:
                    adapter.addFragment(InboxContactStudentFragment.newInstance(receiverList,false), langUtils.getString(R.string.inbox_contact_fragment_student), langUtils.getString(R.string.ga_screen_activity_inbox_contact_students));
                    adapter.addFragment(InboxContactTeacherFragment.newInstance(receiverList), langUtils.getString(R.string.inbox_contact_fragment_teacher), langUtils.getString(R.string.ga_screen_activity_inbox_contact_teachers));
                    break;
                case TEACHER:
                    adapter.addFragment(InboxContactStudentFragment.newInstance(receiverList,true), langUtils.getString(R.string.inbox_contact_fragment_student_for_teacher), langUtils.getString(R.string.ga_screen_activity_inbox_contact_students));
                    adapter.addFragment(InboxContactDepartmentFragment.newInstance(receiverList), langUtils.getString(R.string.inbox_contact_fragment_department), langUtils.getString(R.string.ga_screen_activity_inbox_contact_department));
                    adapter.addFragment(InboxContactTeacherFragment.newInstance(receiverList), langUtils.getString(R.string.inbox_contact_fragment_teacher), langUtils.getString(R.string.ga_screen_activity_inbox_contact_teachers));
                    break;
                default:
                    break;
            }
        } else {
            // Non-COL students also get a parent tab, and parents reach students through the
            // children fragment instead.
            switch (Utils.getUserType()) {
                case STUDENT:
                    adapter.addFragment(InboxContactStudentFragment.newInstance(receiverList,false), langUtils.getString(R.string.inbox_contact_fragment_student), langUtils.getString(R.string.ga_screen_activity_inbox_contact_students));
                    adapter.addFragment(InboxContactTeacherFragment.newInstance(receiverList), langUtils.getString(R.string.inbox_contact_fragment_teacher), langUtils.getString(R.string.ga_screen_activity_inbox_contact_teachers));
                    adapter.addFragment(InboxContactParentFragment.newInstance(receiverList), langUtils.getString(R.string.inbox_contact_fragment_parent), langUtils.getString(R.string.ga_screen_activity_inbox_contact_parents));
                    break;
                case TEACHER:
                    adapter.addFragment(InboxContactStudentFragment.newInstance(receiverList,true), langUtils.getString(R.string.inbox_contact_fragment_student_for_teacher), langUtils.getString(R.string.ga_screen_activity_inbox_contact_students));
                    adapter.addFragment(InboxContactTeacherFragment.newInstance(receiverList), langUtils.getString(R.string.inbox_contact_fragment_teacher), langUtils.getString(R.string.ga_screen_activity_inbox_contact_teachers));
                    break;
                case PARENT:
                    adapter.addFragment(InboxContactChildrenFragment.newInstance(receiverList), langUtils.getString(R.string.inbox_contact_fragment_student_parent), langUtils.getString(R.string.ga_screen_activity_inbox_contact_students));
                    adapter.addFragment(InboxContactTeacherFragment.newInstance(receiverList), langUtils.getString(R.string.inbox_contact_fragment_teacher), langUtils.getString(R.string.ga_screen_activity_inbox_contact_teachers));
                    break;
                default:
                    break;
            }
        }

        return adapter;
    }

    /**
     * Starts from the evaluation label and overrides it per user. For teachers in either software,
     * a non-null evaluation id picks the works label and null picks the student-list label.
     * Example: a non-COL student gets works whatever the id, while a COL student keeps the
     * evaluation label.
     */
    public static String getSessionButtonString(String evalutationId) {
        LangUtils langUtils = LangUtils.getInstance();
        String sessionButtonString = langUtils.getString(R.string.session_widget_button_go_evaluation);

        if (Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL) {
            switch (Utils.getUserType()) {
                case TEACHER:
                    sessionButtonString = langUtils.getString(evalutationId != null ? R.string.session_widget_button_works : R.string.session_widget_button_go_student_list);
                    break;
                default:
                    break;
            }
        } else {
            switch (Utils.getUserType()) {
                case STUDENT:
                case PARENT:
                    sessionButtonString = langUtils.getString(R.string.session_widget_button_works);
                    break;
                case TEACHER:
                    sessionButtonString = langUtils.getString(evalutationId != null ? R.string.session_widget_button_works : R.string.session_widget_button_go_student_list);
                    break;
                default:
                    break;
            }
        }

        return sessionButtonString;
    }

    /**
     * Any software other than COL gets the works title.
     */
    public static String getChartActivityTitle() {
        LangUtils langUtils = LangUtils.getInstance();
        return Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL ? langUtils.getString(R.string.evaluation_chart_activity) : langUtils.getString(R.string.evaluation_chart_works_activity);
    }

    /**
     * Adding an absence requires PED software and the teacher type together, so a COL teacher gets
     * false.
     */
    public static boolean canUserAddAbsence(){
        return Utils.getUserSoftware() == Utils.USER_SOFTWARE.PED && Utils.getUserType() == Utils.USER_TYPE.TEACHER;
    }

    /**
     * Same rule as canUserAddAbsence: PED teacher only.
     */
    public static boolean canUserAddFollowUp(){
        return Utils.getUserSoftware() == Utils.USER_SOFTWARE.PED && Utils.getUserType() == Utils.USER_TYPE.TEACHER;
    }

    /**
     * Step and total-note visibility key on different software values, so a PED user sees steps
     * and a COL user sees the total.
     */
    public static boolean isEvaluationStepVisible() {
        return Utils.getUserSoftware() == Utils.USER_SOFTWARE.PED;
    }

    public static boolean isEvaluationTotalNoteVisible() {
        return Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL;
    }

    /**
     * Always returns the same nine items in a fixed order; only the boolean last argument changes
     * per user, built from feature availability through NavigationManager and the software and
     * type flags. Summaries switch to plural wording when the database holds more than one
     * student.
     */
    public static List<SettingsItem> generateSettings() {
        LangUtils langUtils = LangUtils.getInstance();

        boolean userSoftwareIsCol = Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL;

        // Each flag compares against a different user type, so at most one is true for a given
        // call.
        boolean userTypeIsParent = Utils.getUserType() == Utils.USER_TYPE.PARENT;
        boolean userTypeIsStudent = Utils.getUserType() == Utils.USER_TYPE.STUDENT;
        boolean userTypeIsTeacher = Utils.getUserType() == Utils.USER_TYPE.TEACHER;

        // Only the count is used, to pick singular or plural summaries; for example, two stored
        // students select the plural absence and follow-up texts.
        int studentListNumber = DatabaseManager.getInstance().getStudentList().size();

        List<SettingsItem> tmp = new ArrayList<>();
        tmp.add(new SettingsItem("notification_new_message",
                langUtils.getString(R.string.preference_notification_new_message),
                langUtils.getString(R.string.preference_notification_new_message_summary), NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.EMAILS)));
        // The college-message item is passed true unconditionally.
        tmp.add(new SettingsItem("notification_new_college_message",
                langUtils.getString(R.string.preference_notification_new_college_message),
                langUtils.getString(R.string.preference_notification_new_college_message_summary), true));

        tmp.add(new SettingsItem("notification_new_resource",
                langUtils.getString(R.string.preference_notification_new_resource),
                langUtils.getString(R.string.preference_notification_new_resource_summary),
                NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.SESSION) && userTypeIsStudent));

        // Results, canceled sessions and the agenda reminder all need a COL student plus the
        // matching feature; new resources need only a student.
        tmp.add(new SettingsItem("notification_new_result",
                langUtils.getString(R.string.preference_notification_new_result),
                langUtils.getString(R.string.preference_notification_new_result_summary),
                NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.EVALUATIONS) && userTypeIsStudent && userSoftwareIsCol));

        tmp.add(new SettingsItem("notification_canceled_session",
                langUtils.getString(R.string.preference_notification_canceled_session),
                langUtils.getString(R.string.preference_notification_canceled_session_summary),NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.CANCELED_SESSIONS) && userTypeIsStudent && userSoftwareIsCol));

        // Session moves depend only on being a COL student, with no feature check.
        tmp.add(new SettingsItem("notification_session_move",
                langUtils.getString(R.string.preference_notification_session_move),
                langUtils.getString(R.string.preference_notification_session_move_summary),
                userTypeIsStudent && userSoftwareIsCol));

        // Absence notices apply to non-COL parents when absences are enabled for at least one
        // user.
        tmp.add(new SettingsItem("notification_session_absence",
                langUtils.getString(R.string.preference_notification_absence),
                langUtils.getString(studentListNumber > 1 ? R.string.preference_notification_absence_summary_plural : R.string.preference_notification_absence_summary),
                NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.ABSENCES) && userTypeIsParent && !userSoftwareIsCol));

        // Students get their own follow-up wording, others get plural or singular by student
        // count; the flag excludes COL and teachers.
        tmp.add(new SettingsItem("notification_session_follow_up",
                langUtils.getString(R.string.preference_notification_follow_up),
                langUtils.getString(userTypeIsStudent ? R.string.preference_notification_follow_up_student : (studentListNumber > 1 ? R.string.preference_notification_follow_up_summary_plural : R.string.preference_notification_follow_up_summary)),
                NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.SUIVI) && !userSoftwareIsCol && !userTypeIsTeacher));

        tmp.add(new SettingsItem("notification_agenda_auto",
                langUtils.getString(R.string.preference_notification_auto_reminder),
                langUtils.getString(R.string.preference_notification_auto_reminder_summary),
                NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.AGENDA) && userTypeIsStudent && userSoftwareIsCol));
        return tmp;
    }

    /**
     * Chooses by user type only: teachers get the add form and everyone else the list, regardless
     * of software.
     */
    public static Fragment generateAbsenceFragment(){
        return Utils.getUserType() == Utils.USER_TYPE.TEACHER ? new AddAbsenceFragment() : new AbsencesFragment();
    }

    /**
     * Horizontal layouts get the single-line titles and others the line-break variants; for
     * example, a vertical teacher menu gives sidebar_absence_teacher_linebreak, the same title the
     * home tiles use for non-COL teachers.
     */
    public static int generateAbsenceMenuTitle(boolean isHoriontal){
        boolean isTeacher = Utils.getUserType() == Utils.USER_TYPE.TEACHER;

        return isHoriontal ? (isTeacher ? R.string.sidebar_absence_teacher : R.string.sidebar_absence) : (isTeacher ? R.string.sidebar_absence_teacher_linebreak : R.string.sidebar_absence_linebreak);
    }

    /**
     * Appends chart tabs to the adapter passed in and returns that same adapter. Pie and bar tabs
     * are always added; PED software adds a mean-deviation tab when averages are shown, then a
     * decile tab. Example: PED with averages hidden yields pie, bar, decile, while COL yields pie
     * and bar.
     */
    public static ViewPagerAdapter getChartFragmentAdapter(ViewPagerAdapter adapter, String idEvaluation, String fromProfile, String idCategory, String studentKey) {
        LangUtils langUtils = LangUtils.getInstance();

        // A null student from the database is handled below as the fallback case.
        InfoStudent student = DatabaseManager.getInstance().getInfoStudent(studentKey);
        Logg.i(TAG, "infoStudent=" + student);

        // The student's own display-average setting wins; with no stored record for studentKey the
        // saved preference is used, defaulting to false when unset.
        boolean displayMeanDeviation = false;
        if (student != null) {
            displayMeanDeviation = student.isDisplayAverage();
        } else {
            displayMeanDeviation = Prefs.getBoolean("PREF_USER_SHOW_AVERAGE", false);
        }

        // Each tab receives the same evaluation, profile, category and student arguments.
        adapter.addFragment(EvaluationPieChartFragment.newInstance(idEvaluation, fromProfile, idCategory, studentKey), langUtils.getString(R.string.evaluation_tablayout_pie_chart_title), langUtils.getString(R.string.ga_screen_activity_evaluation_chart_pie));
        adapter.addFragment(EvaluationBarChartFragment.newInstance(idEvaluation, fromProfile, idCategory, studentKey), langUtils.getString(R.string.evaluation_tablayout_bar_chart_title), langUtils.getString(R.string.ga_screen_activity_evaluation_chart_bar));
        // The mean-deviation tab, when added, sits between bar and decile.
        if (Utils.getUserSoftware() == Utils.USER_SOFTWARE.PED) {
            if (displayMeanDeviation) {
                adapter.addFragment(EvaluationMeanDeviationChartFragment.newInstance(idEvaluation, fromProfile, idCategory, studentKey), langUtils.getString(R.string.evaluation_tablayout_mean_deviation_chart_title), langUtils.getString(R.string.ga_screen_activity_evaluation_chart_mean_deviation));
            }
            adapter.addFragment(EvaluationDecileFragment.newInstance(idEvaluation, fromProfile, idCategory, studentKey), langUtils.getString(R.string.evaluation_tablayout_deciles_chart_title), langUtils.getString(R.string.ga_screen_activity_evaluation_chart_decile));
        }
        return adapter;
    }

    /**
     * Follow-ups show for any non-teacher when the feature is enabled for at least one user;
     * unlike the follow-up settings item, software is not checked.
     */
    public static boolean canShowFollowUp(){
        return Utils.getUserType() != Utils.USER_TYPE.TEACHER && NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.SUIVI);
    }
}
